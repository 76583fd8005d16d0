/*
 * Bidding interstitial that loads an MTGBidInterstitialVideoHandler from the line item's RTB token
 * and later shows that same handler. It uses the base class for threading and callbacks. Unlike
 * the non-bidding class it keeps no shared storage, so only the instance that fetched can show.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.InterstitialPlugin;
import by.pellevan.med.plugins.PluginDeps;

import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;

final class MintegralRtbInterstitial extends MintegralInterstitialBase
{
		final static InterstitialPlugin.Factory factory = new Factory()
		{
			@Override
			public InterstitialPlugin create(LineItem lineItem, PluginDeps deps)
			{
				return new MintegralRtbInterstitial(lineItem, deps);
			}
		};

		private MTGBidInterstitialVideoHandler _interstitial;

		private MintegralRtbInterstitial(LineItem lineItem, PluginDeps deps)
		{
			super(lineItem, deps);
		}

		@Override
		protected void fetchOnMain(String placementId, String adUnitId)
		{
			// A new handler is made on every fetch, replacing any earlier one held by this
			// instance.
			this._interstitial = new MTGBidInterstitialVideoHandler(this._deps.contextReference.getAppContext(), placementId, adUnitId);
			this._interstitial.setInterstitialVideoListener(this);
			// Loading uses the bid token from the line item; the result arrives through the base
			// callbacks as itemReady or a failure.
			this._interstitial.loadFromBid(this._lineItem.getRtbToken());
		}

		@Override
		protected void showOnMain()
		{
			// Null when show runs before any fetch on this instance; not ready while the bid load
			// is pending or after it failed. Both cases report code -888.
			if(this._interstitial != null && this._interstitial.isBidReady())
			{
				this._showListener.interstitialShowRequested();
				this._interstitial.showFromBid();
			}
			else
			{
				String msg = "Mintegral rtb interstitial is " + (this._interstitial == null ? "null" : "not ready");
				this._showListener.interstitialShowFailed(-888, msg);
			}
		}
	}
