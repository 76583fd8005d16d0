/*
 * Loads a Mintegral banner for one line item. fetch stores the listener, then on the main thread
 * reads the placement and unit ids from the extras. It creates the banner view and loads it from
 * the RTB token when there is one, or plainly otherwise. The class takes the SDK's banner
 * callbacks itself and passes them to that listener as itemReady, itemNoFill or itemFailed.
 * getView returns the view once the posted fetch has created it.
 */
package by.pellevan.med.plugins.mintegral;

import android.view.View;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.BannerPlugin;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.PluginFetchListener;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;

/**
 * Banner for bid and non-bid line items: a line item with an RTB token loads from it.
 */
final class MintegralBanner implements BannerPlugin, BannerAdListener
{
	final static BannerPlugin.Factory factory = new Factory()
	{
		@Override
		public BannerPlugin create(LineItem lineItem, PluginDeps deps)
		{
			return new MintegralBanner(lineItem, deps);
		}
	};

	private PluginFetchListener _fetchListener;
	private MTGBannerView _banner;

	private final LineItem _lineItem;
	private final PluginDeps _deps;

	private MintegralBanner(LineItem lineItem, PluginDeps deps)
	{
		this._lineItem = lineItem;
		this._deps = deps;
	}

	@Override
	public void fetch(PluginFetchListener fetchListener)
	{
		// Kept before posting because the SDK callbacks read this field.
		this._fetchListener = fetchListener;
		this._deps.mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				String placementId;
				String adUnitId;
				// A missing extra or a non-string value is reported as -100 and nothing loads.
				try
				{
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

	private void fetchOnMain(String placementId, String adUnitId)
	{
		this._banner = new MTGBannerView(this._deps.contextReference.getAppContext(), placementId, adUnitId);
		this._banner.setBannerAdListener(this);
		// An empty token is still not null, so it goes through loadFromBid.
		String rtbToken = this._lineItem.getRtbToken();
		if(rtbToken != null)
			this._banner.loadFromBid(rtbToken);
		else
			this._banner.load();
	}

	@Override
	public View getView()
	{
		// Null until the posted fetch has run on the main thread.
		return this._banner;
	}

	@Override
	public void onLoadSuccess()
	{
		this._fetchListener.itemReady();
	}

	@Override
	public void onLoadFailed(String message)
	{
		// No-fill messages, such as a unit that is still loading, become itemNoFill; every other
		// message becomes code 100, for example "itemFailed 100 Unit id is empty".
		if(MintegralPlugin.isNoFillMessage(message))
			this._fetchListener.itemNoFill();
		else
			this._fetchListener.itemFailed(100, message);
	}
}
