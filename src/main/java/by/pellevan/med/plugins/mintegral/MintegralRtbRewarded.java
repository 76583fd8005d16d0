/*
 * Bidding rewarded ad that loads an MTGBidRewardVideoHandler from the line item's RTB token and
 * shows that same handler. It relies on the rewarded base for threading, callbacks and reward
 * reporting, and keeps no shared storage.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.RewardedPlugin;

import com.mintegral.msdk.out.MTGBidRewardVideoHandler;

final class MintegralRtbRewarded extends MintegralRewardedBase
{
		final static RewardedPlugin.Factory factory = new Factory()
		{
			@Override
			public RewardedPlugin create(LineItem lineItem, PluginDeps deps)
			{
				return new MintegralRtbRewarded(lineItem, deps);
			}
		};

		private MTGBidRewardVideoHandler _rewarded;

		private MintegralRtbRewarded(LineItem lineItem, PluginDeps deps)
		{
			super(lineItem, deps);
		}

		@Override
		protected void fetchOnMain(String placementId, String adUnitId)
		{
			// A new handler replaces any earlier one on each fetch.
			this._rewarded = new MTGBidRewardVideoHandler(this._deps.contextReference.getAppContext(), placementId, adUnitId);
			this._rewarded.setRewardVideoListener(this);
			// Loads from the line item's bid token; success or failure reaches the fetch listener
			// through the base callbacks.
			this._rewarded.loadFromBid(this._lineItem.getRtbToken());
		}

		@Override
		protected void showOnMain()
		{
			// A missing handler or an unfinished bid load reports rewardedShowFailed with code
			// -888 instead of calling the SDK.
			if(this._rewarded != null && this._rewarded.isBidReady())
			{
				this._showListener.rewardedShowRequested();
				this._rewarded.showFromBid("1");
			}
			else
			{
				String msg = "Mintegral rtb rewarded is " + (this._rewarded == null ? "null" : "not ready");
				this._showListener.rewardedShowFailed(-888, msg);
			}
		}
	}
