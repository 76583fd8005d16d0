/*
 * Non-bidding interstitial that loads an MTGInterstitialVideoHandler and keeps loaded handlers in
 * a static storage keyed by line item, shared across instances. fetchOnMain skips loading when the
 * storage reports an ad for the line item. A successful load puts the handler into storage before
 * reporting ready. showOnMain takes the handler back out of storage, so a show can use a handler
 * that another instance loaded. Load and show callbacks are handled by the base class.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.InterstitialPlugin;
import by.pellevan.med.plugins.PluginAdStorage;
import by.pellevan.med.plugins.PluginDeps;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

final class MintegralInterstitial extends MintegralInterstitialBase
{
		final static InterstitialPlugin.Factory factory = new Factory()
		{
			@Override
			public InterstitialPlugin create(LineItem lineItem, PluginDeps deps)
			{
				return new MintegralInterstitial(lineItem, deps);
			}
		};

		/**
		 * Static, so every instance for the same line item consults the same stored handlers.
		 */
		private static final PluginAdStorage<MTGInterstitialVideoHandler> _storage = new PluginAdStorage<>();

		private MTGInterstitialVideoHandler _interstitial;

		private MintegralInterstitial(LineItem lineItem, PluginDeps deps)
		{
			super(lineItem, deps);
		}

		@Override
		protected void fetchOnMain(String placementId, String adUnitId)
		{
			if(_storage.hasAd(this._lineItem))
			{
				this._fetchListener.itemReady();
				return;
			}
			// Kept in the field only until load succeeds, when onVideoLoadSuccess hands it to the
			// storage.
			this._interstitial = new MTGInterstitialVideoHandler(this._deps.contextReference.getAppContext(), placementId, adUnitId);
			this._interstitial.setInterstitialVideoListener(this);
			this._interstitial.load();
		}

		@Override
		protected void showOnMain()
		{
			// Replaces whatever this instance loaded with the stored handler; a null result leads
			// to the failure branch with code -888.
			this._interstitial = _storage.dequeueAd(this._lineItem);
			if(this._interstitial != null && this._interstitial.isReady())
			{
				// the stored handler may have been loaded by another instance, so rebind the listener
				this._interstitial.setInterstitialVideoListener(this);
				this._showListener.interstitialShowRequested();
				this._interstitial.show();
			}
			else
			{
				String msg = "Mintegral interstitial is " + (this._interstitial == null ? "null" : "not ready");
				this._showListener.interstitialShowFailed(-888, msg);
			}
		}

		@Override
		public void onVideoLoadSuccess(String placementId, String unitId)
		{
			// Stored before calling super, so the handler is already in storage when the fetch
			// listener hears itemReady.
			_storage.swapAd(_lineItem, this._interstitial);
			super.onVideoLoadSuccess(placementId, unitId);
		}
}
