// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.out;

import android.content.Context;

public class MTGRewardVideoHandler extends AdLoad
{
	private RewardVideoListener _listener;

	public MTGRewardVideoHandler(Context context, String placementId, String unitId)
	{
		super(placementId, unitId);
	}

	public void setRewardVideoListener(RewardVideoListener listener)
	{
		this._listener = listener;
	}

	@Override
	protected void onLoaded()
	{
		this._listener.onLoadSuccess(this._placementId, this._unitId);
		this._listener.onVideoLoadSuccess(this._placementId, this._unitId);
	}

	@Override
	protected void onLoadFailed(String message)
	{
		this._listener.onVideoLoadFail(message);
	}

	/**
	 * Rewards one of the reward id's reward on close.
	 */
	public void show(String rewardId)
	{
		if(!takeReady())
		{
			this._listener.onShowFail("Reward video is not ready");
			return;
		}
		this._listener.onAdShow();
		this._listener.onVideoComplete(this._placementId, this._unitId);
		this._listener.onAdClose(true, rewardId, 1);
	}
}
