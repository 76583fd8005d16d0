// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.out.AdLoad;

public class MTGInterstitialVideoHandler extends AdLoad
{
	private InterstitialVideoListener _listener;

	public MTGInterstitialVideoHandler(Context context, String placementId, String unitId)
	{
		super(placementId, unitId);
	}

	public void setInterstitialVideoListener(InterstitialVideoListener listener)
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
	 * Fires show, complete and close at once, where the SDK reports them as its full-screen ad
	 * plays.
	 */
	public void show()
	{
		if(!takeReady())
		{
			this._listener.onShowFail("Interstitial video is not ready");
			return;
		}
		this._listener.onAdShow();
		this._listener.onVideoComplete(this._placementId, this._unitId);
		this._listener.onAdClose(true);
	}
}
