/*
 * Non-bidding rewarded ad that follows the interstitial flow. Loaded MTGRewardVideoHandler objects
 * go into a static storage keyed by line item, shared by all instances. fetch reports ready at
 * once when the storage already has one for the line item. show dequeues a handler, rebinds its
 * listener and plays it; when the handler is missing or not ready, it reports rewardedShowFailed
 * with code -888.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.PluginAdStorage;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.RewardedPlugin;

import com.mintegral.msdk.out.MTGRewardVideoHandler;

final class MintegralRewarded extends MintegralRewardedBase
{
		final static RewardedPlugin.Factory factory = new Factory()
		{
			@Override
			public RewardedPlugin create(LineItem lineItem, PluginDeps deps)
			{
				return new MintegralRewarded(lineItem, deps);
			}
		};

		private static final PluginAdStorage<MTGRewardVideoHandler> _storage = new PluginAdStorage<>();

		private MTGRewardVideoHandler _rewarded;

		private MintegralRewarded(LineItem lineItem, PluginDeps deps)
		{
			super(lineItem, deps);
		}

		@Override
		protected void fetchOnMain(String placementId, String adUnitId)
		{
			// Reports ready without loading; _rewarded stays unset here, which is harmless because
			// showOnMain reads only from the storage.
			if(_storage.hasAd(this._lineItem))
			{
				this._fetchListener.itemReady();
				return;
			}
			this._rewarded = new MTGRewardVideoHandler(this._deps.contextReference.getAppContext(), placementId, adUnitId);
			this._rewarded.setRewardVideoListener(this);
			this._rewarded.load();
		}

		@Override
		protected void showOnMain()
		{
			this._rewarded = _storage.dequeueAd(this._lineItem);
			if(this._rewarded != null && this._rewarded.isReady())
			{
				// Points callbacks at this instance, whose show listener was just set, rather than
				// at whichever instance loaded the handler.
				this._rewarded.setRewardVideoListener(this);
				this._showListener.rewardedShowRequested();
				this._rewarded.show("1");
			}
			else
			{
				String msg = "Mintegral rewarded is " + (this._rewarded == null ? "null" : "not ready");
				this._showListener.rewardedShowFailed(-888, msg);
			}
		}

		@Override
		public void onVideoLoadSuccess(String placementId, String unitId)
		{
			// Stores the handler before super reports itemReady, so a show triggered by that
			// signal finds it.
			_storage.swapAd(_lineItem, this._rewarded);
			super.onVideoLoadSuccess(placementId, unitId);
		}
}
