/*
 * Registers the Mintegral network with one shared config and factories for init, banner,
 * interstitial and rewarded. It adds an RTB set whose interstitial and rewarded use bid-based
 * handlers, while the banner factory is reused. It also holds the line-item extra keys and the
 * no-fill check used by the fetch code.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.PluginNetwork;
import by.pellevan.med.plugins.PluginConfig;
import by.pellevan.med.plugins.PluginReg;

public final class MintegralPlugin
{
	final static PluginConfig pluginConfig = new PluginConfig(PluginNetwork.Mintegral, 2020050401);

	public static PluginReg.Record register()
	{
		return new PluginReg.Record(pluginConfig, MintegralInit.factory, MintegralBanner.factory, MintegralInterstitial.factory, MintegralRewarded.factory)
				.withRtb(MintegralRtb.factory, MintegralBanner.factory, MintegralRtbInterstitial.factory, MintegralRtbRewarded.factory);
	}

	static final String PlacementIDKey = "PlacementID";
	static final String AdUnitIDKey = "AdUnitID";

	/**
	 * True when the message contains "EXCEPTION_RETURN_EMPTY" anywhere or exactly equals "Current
	 * unit is loading!"; for example, "a EXCEPTION_RETURN_EMPTY b" matches but "current unit is
	 * loading!" does not, since equals is case-sensitive.
	 */
	static boolean isNoFillMessage(String message)
	{
		return message.contains("EXCEPTION_RETURN_EMPTY") || message.equals("Current unit is loading!");
	}

}
