// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.out;

import android.content.Context;
import android.view.View;

public class MTGBannerView extends View
{
	private BannerAdListener _listener;
	private final AdLoad _load;

	public MTGBannerView(Context context, String placementId, String unitId)
	{
		super(context);
		this._load = new AdLoad(placementId, unitId)
		{
			@Override
			protected void onLoaded()
			{
				_listener.onLoadSuccess();
			}

			@Override
			protected void onLoadFailed(String message)
			{
				_listener.onLoadFailed(message);
			}
		};
	}

	public void setBannerAdListener(BannerAdListener listener)
	{
		this._listener = listener;
	}

	public void load()
	{
		this._load.load();
	}

	public void loadFromBid(String bidToken)
	{
		this._load.start(bidToken);
	}
}
