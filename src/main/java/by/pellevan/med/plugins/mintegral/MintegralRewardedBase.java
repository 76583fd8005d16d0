/*
 * Shared fetch and show flow for Mintegral rewarded ads, parallel to the interstitial base. fetch
 * and show record their listener and post work to the main handler, where fetch reads the ad unit
 * and placement ids from the line item extras. As the RewardVideoListener it turns SDK callbacks
 * into fetch and show listener calls. It also logs show, close, show failure and video completion
 * through deps.log with the line item.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.PluginFetchListener;
import by.pellevan.med.plugins.RewardedPlugin;

import com.mintegral.msdk.out.RewardVideoListener;

abstract class MintegralRewardedBase implements RewardedPlugin, RewardVideoListener
{
		PluginFetchListener _fetchListener;
		ShowListener _showListener;

		final LineItem _lineItem;
		final PluginDeps _deps;

		MintegralRewardedBase(LineItem lineItem, PluginDeps deps)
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
					String adUnitId;
					String placementId;
					try
					{
						// Either key missing makes getAsString throw on null; the catch reports
						// itemFailed -100 with the exception text and skips the subclass load.
						adUnitId = _lineItem.getExtra().get(MintegralPlugin.AdUnitIDKey).getAsString();
						placementId = _lineItem.getExtra().get(MintegralPlugin.PlacementIDKey).getAsString();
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

		@Override
		public void onVideoLoadSuccess(String placementId, String unitId)
		{
				this._fetchListener.itemReady();
		}

		/**
		 * Ignored; only onVideoLoadSuccess reports readiness.
		 */
		@Override
		public void onLoadSuccess(String placementId, String unitId)
		{

		}

		@Override
		public void onVideoLoadFail(String message)
		{
				// No-fill messages map to itemNoFill, everything else to itemFailed with code 100.
				if(MintegralPlugin.isNoFillMessage(message))
					this._fetchListener.itemNoFill();
				else
					this._fetchListener.itemFailed(100, message);
		}

		@Override
		public void onAdShow()
		{
			this._deps.log.logEvent(this._lineItem, "MintegralRewarded.onAdShow");
			this._showListener.rewardedShowStarted();
		}

		@Override
		public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount)
		{
			this._deps.log.logEvent(this._lineItem, "MintegralRewarded.onAdClose");
			this._showListener.rewardedDismissed();
		}

		@Override
		public void onShowFail(String message)
		{
			this._deps.log.logEvent(this._lineItem, "MintegralRewarded.onShowFail");
			this._showListener.rewardedShowFailed(1, message);
		}

		@Override
		public void onVideoAdClicked(String placementId, String unitId)
		{
				this._showListener.rewardedClicked();
		}

		@Override
		public void onVideoComplete(String placementId, String unitId)
		{
			this._deps.log.logEvent(this._lineItem, "MintegralRewarded.onVideoComplete");
			// Video completion is the only place the reward is granted.
			this._showListener.rewardedGot();
		}

		@Override
		public void onEndcardShow(String placementId, String unitId)
		{

		}
	}
