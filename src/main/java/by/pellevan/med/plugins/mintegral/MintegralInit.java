/*
 * Initializes the Mintegral SDK after app start, reading the app id from the JSON config and
 * reporting success or failure to the listener. The factory builds an instance around the shared
 * plugin deps. init runs under RunMain and first checks the app id. It then registers a consent
 * listener so later privacy changes reach the SDK, pushes the current consent once, initializes
 * the SDK and checks its status. setConsent is static and takes deps explicitly, fetching the SDK
 * singleton from the factory on every call.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.annotation.RunMain;
import by.pellevan.med.plugins.InitPlugin;
import by.pellevan.med.plugins.InitPluginConfig;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.PluginPrivacy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.Map;

final class MintegralInit implements InitPlugin
{
	final static Factory factory = new Factory()
	{
		@Override
		public InitPlugin create(PluginDeps deps)
		{
			return new MintegralInit(deps);
		}
	};

	/**
	 * Derived from the shared pluginConfig, adding only the needsAppStarted flag.
	 */
	private final InitPluginConfig _config = new InitPluginConfig.Builder(MintegralPlugin.pluginConfig)
			.needsAppStarted(true)
			.build();

	public InitPluginConfig getConfig()
	{
		return this._config;
	}

	private final static String APP_KEY  = "YOUR_MINTEGRAL_APP_KEY";
	private final PluginDeps _deps;

	private MintegralInit(PluginDeps deps)
	{
		this._deps = deps;
	}

	@RunMain
	public void init(JsonObject config, Listener listener)
	{
		JsonElement appIdElement = config.get("appId");
		// A missing "appId" key yields null here rather than an exception, so it falls into the
		// empty-id branch below.
		String appId = appIdElement == null ? null : appIdElement.getAsString();
		if(appId == null || appId.isEmpty())
		{
			listener.onError(-100, "Mintegral appId is empty", null);
			return;
		}

		MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
		Map<String, String> initParams = mIntegralSDK.getMTGConfigurationMap(appId, APP_KEY);
		PluginPrivacy.ConsentListener consentListener = new PluginPrivacy.ConsentListener()
		{
			@Override
			public void onConsentChanged()
			{
				setConsent(_deps);
			}
		};
		// The listener is registered and then invoked by hand, so consent is applied to the SDK
		// before init runs and is re-applied on each later change.
		this._deps.privacy.addConsentListener(consentListener);
		consentListener.onConsentChanged();
		mIntegralSDK.init(initParams, this._deps.contextReference.getAppContext());

		// Status is read right after init returns; anything other than COMPLETED is reported as
		// error 2 with the status text.
		if(mIntegralSDK.getStatus() == MIntegralSDK.PLUGIN_LOAD_STATUS.COMPLETED)
			listener.onInitialized();
		else
			listener.onError(2, "Mintegral init status is " + mIntegralSDK.getStatus(), null);
	}

	static void setConsent(PluginDeps deps)
	{
		MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
		// Maps the privacy flag to the SDK's integer status: 1 when personal info may be
		// collected, 0 otherwise.
		int consentCode = deps.privacy.canCollectPersonalInfo() ? 1 : 0;
		sdk.setConsentStatus(deps.contextReference.getAppContext(), consentCode);
	}
}
