/*
 * Supplies the Mintegral bidding token. getToken builds a MintegralToken on the calling thread and
 * wraps it with Futures.result on deps.handler. The token is a JSON object holding the buyer id
 * from BidManager for the app context and a fixed SDK version string. It is built once in the
 * constructor and returned unchanged by each getJsonToken call.
 */
package by.pellevan.med.plugins.mintegral;

import androidx.annotation.NonNull;

import by.pellevan.med.async.Future;
import by.pellevan.med.async.Futures;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.RtbPlugin;
import by.pellevan.med.plugins.RtbPluginConfig;
import by.pellevan.med.plugins.RtbToken;

import com.google.gson.JsonObject;
import com.mintegral.msdk.mtgbid.out.BidManager;

class MintegralRtb implements RtbPlugin
{
	final static RtbPlugin.Factory factory = new RtbPlugin.Factory()
	{
		@Override
		public RtbPlugin create(PluginDeps deps)
		{
			return new MintegralRtb(deps);
		}
	};

	/**
	 * Uses the shared plugin config without extra settings.
	 */
	private final RtbPluginConfig _config = new RtbPluginConfig.Builder(MintegralPlugin.pluginConfig).build();

	public RtbPluginConfig getConfig()
	{
		return this._config;
	}

	private final PluginDeps _deps;

	private MintegralRtb(PluginDeps deps)
	{
		this._deps = deps;
	}

	@Override
	public Future<RtbToken> getToken()
	{
		// A new token, and a new BidManager lookup, is made on every call.
		return Futures.result(new MintegralToken(this._deps), this._deps.handler);
	}

	private static class MintegralToken implements RtbToken
	{
		@NonNull
		@Override
		public JsonObject getJsonToken()
		{
			return this._token;
		}

		private final JsonObject _token = new JsonObject();

		MintegralToken(PluginDeps deps)
		{
			// The buyer id is looked up once when the token is constructed.
			_token.addProperty("mintegralBuyerId", BidManager.getBuyerUid(deps.contextReference.getAppContext()));
			_token.addProperty("mintegralSDKVersion", "MAL_13.1.01");
		}
	}
}
