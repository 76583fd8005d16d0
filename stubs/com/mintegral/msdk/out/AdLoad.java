// Stand-in for the Mintegral SDK (an ad service, not rebuilt): the load and show rules that its
// video handlers and banner view share.
package com.mintegral.msdk.out;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * A load finishes later on the main looper and makes the ad ready; a unit id loads once at a time.
 */
public abstract class AdLoad
{
	private static final Set<String> LOADING = new HashSet<>();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	protected final String _placementId;
	protected final String _unitId;
	private boolean _ready;

	protected AdLoad(String placementId, String unitId)
	{
		this._placementId = placementId;
		this._unitId = unitId;
	}

	protected abstract void onLoaded();

	protected abstract void onLoadFailed(String message);

	/**
	 * A plain load when the bid token is null.
	 */
	protected void start(String bidToken)
	{
		if(this._unitId.isEmpty())
			onLoadFailed("Unit id is empty");
		else if(bidToken != null && bidToken.isEmpty())
			onLoadFailed("EXCEPTION_RETURN_EMPTY: no bid for an empty token");
		else if(!LOADING.add(this._unitId))
			onLoadFailed("Current unit is loading!");
		else
			MAIN.post(new Runnable()
			{
				@Override
				public void run()
				{
					LOADING.remove(_unitId);
					_ready = true;
					onLoaded();
				}
			});
	}

	public void load()
	{
		start(null);
	}

	public boolean isReady()
	{
		return this._ready;
	}

	/**
	 * Whether the ad could show; it is no longer ready after.
	 */
	protected boolean takeReady()
	{
		boolean ready = this._ready;
		this._ready = false;
		return ready;
	}
}
