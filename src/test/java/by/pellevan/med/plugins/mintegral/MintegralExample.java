/*
 * Runs the plugin as a host would, and its steps share one Host and one registered record, so
 * their order matters. init and the consent change come before any fetch. Each fetch-and-show pair
 * reuses the same line item, so the second run starts from whatever the first left behind. The bid
 * token is taken before the bid line item is built from it.
 */
package by.pellevan.med.plugins.mintegral;

import by.pellevan.med.LineItem;
import by.pellevan.med.async.Future;
import by.pellevan.med.plugins.BannerPlugin;
import by.pellevan.med.plugins.PluginReg;
import by.pellevan.med.plugins.RtbToken;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: plays the mediation host under Robolectric and runs every job, printing each
 * callback that the plugin gives and what the plugin and the SDK stand-in log. It asserts nothing.
 * Start it with: mvn -q test -Dtest=MintegralExample
 */
@RunWith(RobolectricTestRunner.class)
public class MintegralExample
{
	private final Host _host = new Host();

	private void print(String step, Object result)
	{
		System.out.println(step + ": " + result);
	}

	@Test
	public void run()
	{
		// Routing Robolectric's log to standard out makes the plugin's and the SDK's Log calls
		// print beside the steps.
		ShadowLog.stream = System.out;
		PluginReg.Record record = MintegralPlugin.register();
		print("register", record.config.network + " " + record.config.version);

		JsonObject config = new JsonObject();
		config.addProperty("appId", "example-app");
		record.init.create(this._host.deps).init(config, this._host.listener());
		print("init", this._host.takeEvents());
		// The same config object is changed and reused; the tests expect an empty appId to give
		// onError with code -100.
		config.addProperty("appId", "");
		record.init.create(this._host.deps).init(config, this._host.listener());
		print("init with an empty appId", this._host.takeEvents());
		print("consent changes to", true);
		this._host.privacy.setCanCollectPersonalInfo(true);

		LineItem lineItem = Host.lineItem("example-unit", null);
		print("interstitial fetch and show", this._host.fetchAndShow(record.interstitial.create(lineItem, this._host.deps)));
		print("second interstitial fetch and show", this._host.fetchAndShow(record.interstitial.create(lineItem, this._host.deps)));
		print("rewarded fetch and show", this._host.fetchAndShow(record.rewarded.create(lineItem, this._host.deps)));
		print("second rewarded fetch and show", this._host.fetchAndShow(record.rewarded.create(lineItem, this._host.deps)));

		// A one-slot array lets the anonymous listener hand the token out, since it can capture
		// only effectively final locals.
		final String[] token = new String[1];
		record.rtb.create(this._host.deps).getToken().then(new Future.Listener<RtbToken>()
		{
			@Override
			public void onResult(RtbToken value)
			{
				token[0] = value.getJsonToken().toString();
			}
		});
		// The token arrives through the looper, so token[0] is set only after this idle.
		this._host.takeEvents();
		print("rtb token", token[0]);

		// The token's JSON text becomes the bid line item's RTB token, so the bid plugins below
		// load from it.
		LineItem bidItem = Host.lineItem("example-bid-unit", token[0]);
		print("rtb interstitial fetch and show", this._host.fetchAndShow(record.rtbInterstitial.create(bidItem, this._host.deps)));
		print("rtb rewarded fetch and show", this._host.fetchAndShow(record.rtbRewarded.create(bidItem, this._host.deps)));

		BannerPlugin banner = record.banner.create(lineItem, this._host.deps);
		banner.fetch(this._host.listener());
		// Concatenation runs takeEvents before getView, so the view printed is the one the fetch
		// created on the main thread.
		print("banner fetch", this._host.takeEvents() + ", view " + banner.getView());
		BannerPlugin rtbBanner = record.rtbBanner.create(bidItem, this._host.deps);
		rtbBanner.fetch(this._host.listener());
		print("rtb banner fetch", this._host.takeEvents() + ", view " + rtbBanner.getView());
	}
}
