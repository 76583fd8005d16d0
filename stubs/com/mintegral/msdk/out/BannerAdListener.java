// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.out;

public interface BannerAdListener
{
	void onLoadSuccess();

	void onLoadFailed(String message);
}
