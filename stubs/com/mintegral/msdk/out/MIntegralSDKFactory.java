// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

public final class MIntegralSDKFactory
{
	private static final MIntegralSDK SDK = new MIntegralSDK();

	public static MIntegralSDK getMIntegralSDK()
	{
		return SDK;
	}
}
