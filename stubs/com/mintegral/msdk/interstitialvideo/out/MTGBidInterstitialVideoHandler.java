// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

public class MTGBidInterstitialVideoHandler extends MTGInterstitialVideoHandler
{
	public MTGBidInterstitialVideoHandler(Context context, String placementId, String unitId)
	{
		super(context, placementId, unitId);
	}

	public void loadFromBid(String bidToken)
	{
		start(bidToken);
	}

	public boolean isBidReady()
	{
		return isReady();
	}

	public void showFromBid()
	{
		show();
	}
}
