/*
 * Shared fetch and show flow for Mintegral interstitials. fetch and show save their listener and
 * post to the main handler. There fetch reads the placement and ad unit ids from the line item
 * extras and passes them to the subclass. The same object is the SDK's InterstitialVideoListener
 * and turns load and show callbacks into calls on the saved listeners. fetch must precede load
 * callbacks and show must precede show callbacks, because those callbacks dereference the listener
 * fields.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.InterstitialPlugin;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.PluginFetchListener;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

abstract class MintegralInterstitialBase implements InterstitialPlugin, InterstitialVideoListener
{
		/**
		 * Set by fetch and show respectively and overwritten on every call, so callbacks always go
		 * to the latest listener.
		 */
		PluginFetchListener _fetchListener;
		ShowListener _showListener;

		final PluginDeps _deps;
		final LineItem _lineItem;

		MintegralInterstitialBase(LineItem lineItem, PluginDeps deps)
		{
			this._lineItem = lineItem;
			this._deps = deps;
		}

		@Override
		public void fetch(PluginFetchListener fetchListener)
		{
			this._fetchListener = fetchListener;
			this._deps.mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					String placementId;
					String adUnitId;
					try
					{
						// A missing key makes get return null and the chained getAsString throw;
						// the catch reports itemFailed with code -100 and the exception text
						// instead of failing on the main thread.
						placementId = _lineItem.getExtra().get(MintegralPlugin.PlacementIDKey).getAsString();
						adUnitId = _lineItem.getExtra().get(MintegralPlugin.AdUnitIDKey).getAsString();
					}
					catch(Exception ex)
					{
						_fetchListener.itemFailed(-100, ex.toString());
						return;
					}

					fetchOnMain(placementId, adUnitId);

				}
			});
		}

		abstract void fetchOnMain(String placementId, String adUnitId);

		@Override
		public void show(ShowListener showListener)
		{
			this._showListener = showListener;
			this._deps.mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					showOnMain();
				}
			});
		}

		abstract void showOnMain();

		/**
		 * Subclasses override this to store their handler first and then call super.
		 */
		public void onVideoLoadSuccess(String placementId, String unitId)
		{
				this._fetchListener.itemReady();
		}

		/**
		 * The general load success is ignored; readiness is reported only once the video itself
		 * has loaded.
		 */
		@Override
		public void onLoadSuccess(String placementId, String unitId)
		{

		}

		@Override
		public void onVideoLoadFail(String message)
		{
				// No-fill messages become itemNoFill; any other message becomes itemFailed with
				// code 100.
				if(MintegralPlugin.isNoFillMessage(message))
					this._fetchListener.itemNoFill();
				else
					this._fetchListener.itemFailed(100, message);
		}

		@Override
		public void onAdShow()
		{
				this._showListener.interstitialShowStarted();
		}

		@Override
		public void onAdClose(boolean isCompleteView)
		{
				this._showListener.interstitialDismissed();
		}

		@Override
		public void onShowFail(String message)
		{
				this._showListener.interstitialShowFailed(1, message);
		}

		@Override
		public void onVideoAdClicked(String placementId, String unitId)
		{
				this._showListener.interstitialClicked();
		}

		/**
		 * Completion, end card and reward-close callbacks have no interstitial counterpart and are
		 * ignored.
		 */
		@Override
		public void onVideoComplete(String placementId, String unitId)
		{

		}

		@Override
		public void onEndcardShow(String placementId, String unitId)
		{

		}

		@Override
		public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus)
		{

		}


	}
