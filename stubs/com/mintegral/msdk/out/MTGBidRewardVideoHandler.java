// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.out;

import android.content.Context;

public class MTGBidRewardVideoHandler extends MTGRewardVideoHandler
{
	public MTGBidRewardVideoHandler(Context context, String placementId, String unitId)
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

	public void showFromBid(String rewardId)
	{
		show(rewardId);
	}
}
