/*
 * Each test builds its plugins from a freshly registered record and a new Host. It then compares
 * the Host's recorded callbacks, each a method name with its arguments, against expected lists in
 * call order. What reaches the SDK is checked through the lines it logs under its tag. The failure
 * codes pinned here are -100 for a missing appId or missing extras, 100 for a failed load that is
 * not a no fill, and -888 for a show with nothing loaded.
 */
package by.pellevan.med.plugins.mintegral;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import by.pellevan.med.LineItem;
import by.pellevan.med.PluginNetwork;
import by.pellevan.med.async.Future;
import by.pellevan.med.plugins.BannerPlugin;
import by.pellevan.med.plugins.InterstitialPlugin;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.PluginReg;
import by.pellevan.med.plugins.RewardedPlugin;
import by.pellevan.med.plugins.RtbToken;

import com.google.gson.JsonObject;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.mtgbid.out.BidManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each job through MintegralPlugin.register() as the host uses it, then the branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MintegralPluginTest
{
	/**
	 * Calls of a full successful interstitial run: fetch ready, then show requested, started and
	 * dismissed, with no click in between.
	 */
	private static final List<String> SHOWN = asList("itemReady", "interstitialShowRequested", "interstitialShowStarted", "interstitialDismissed");
	/**
	 * The same for rewarded, with the reward before the dismissal.
	 */
	private static final List<String> REWARDED = asList("itemReady", "rewardedShowRequested", "rewardedShowStarted", "rewardedGot", "rewardedDismissed");

	private final PluginReg.Record _record = MintegralPlugin.register();
	private final Host _host = new Host();
	private final PluginDeps _deps = this._host.deps;

	/**
	 * A null appId leaves the key out of the config, so null tests a missing key and "" tests an
	 * empty value.
	 */
	private void init(String appId)
	{
		JsonObject config = new JsonObject();
		if(appId != null)
			config.addProperty("appId", appId);
		this._record.init.create(this._deps).init(config, this._host.listener());
	}

	/**
	 * Messages the SDK logged under its tag, in order; consent calls show up as "consent status
	 * N".
	 */
	private static List<String> sdkLog()
	{
		List<String> log = new ArrayList<>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(MIntegralSDK.TAG))
			log.add(item.msg);
		return log;
	}

	@Test
	public void registerGivesConfigAndEveryFactory()
	{
		// The other tests create every plugin from the record's factories.
		assertEquals(PluginNetwork.Mintegral, this._record.config.network);
		// One factory serves both banner kinds, since MintegralBanner picks bid or plain loading
		// from the line item's token.
		assertSame(this._record.banner, this._record.rtbBanner);
	}

	@Test
	public void initGivesSdkTheConsentThenInitializes()
	{
		init("app");
		assertEquals(asList("onInitialized"), this._host.takeEvents());
		// The Host starts with consent false, so the SDK gets status 0 during init.
		assertEquals(asList("consent status 0"), sdkLog());
	}

	@Test
	public void consentChangeAfterInitReachesSdk()
	{
		init("app");
		// Each change after init reaches the SDK, as status 1 for true and 0 for false.
		this._host.privacy.setCanCollectPersonalInfo(true);
		this._host.privacy.setCanCollectPersonalInfo(false);
		assertEquals(asList("consent status 0", "consent status 1", "consent status 0"), sdkLog());
	}

	@Test
	public void initWithoutAppIdFailsBeforeAnySdkCall()
	{
		init(null);
		init("");
		// Each message ends in null because the Throwable argument is null and the Host appends it
		// as text.
		List<String> failed = asList("onError -100 Mintegral appId is empty null", "onError -100 Mintegral appId is empty null");
		assertEquals(failed, this._host.takeEvents());
		// A consent change after failed inits logs nothing, so a failed init leaves nothing that
		// forwards consent to the SDK.
		this._host.privacy.setCanCollectPersonalInfo(true);
		assertTrue(sdkLog().isEmpty());
	}

	@Test
	public void interstitialFetchesThenShows()
	{
		assertEquals(SHOWN, this._host.fetchAndShow(this._record.interstitial.create(Host.lineItem("interstitial", null), this._deps)));
	}

	@Test
	public void rewardedFetchesThenShowsWithRewardBeforeDismiss()
	{
		assertEquals(REWARDED, this._host.fetchAndShow(this._record.rewarded.create(Host.lineItem("rewarded", null), this._deps)));
	}

	@Test
	public void rtbTokenHoldsBuyerIdAndVersion()
	{
		final List<JsonObject> tokens = new ArrayList<>();
		// The future delivers through the looper, so tokens stays empty until the idle that
		// follows.
		this._record.rtb.create(this._deps).getToken().then(new Future.Listener<RtbToken>()
		{
			@Override
			public void onResult(RtbToken value)
			{
				tokens.add(value.getJsonToken());
			}
		});
		this._host.takeEvents();
		// Reading the buyer id again must give the token's value, so the id has to stay the same
		// between calls.
		assertEquals(BidManager.getBuyerUid(RuntimeEnvironment.getApplication()), tokens.get(0).get("mintegralBuyerId").getAsString());
		assertEquals("MAL_13.1.01", tokens.get(0).get("mintegralSDKVersion").getAsString());
	}

	@Test
	public void rtbInterstitialFetchesFromTokenThenShows()
	{
		// The non-null token "bid" sends the load down the bid path, yet it ends in the same calls
		// as a plain load.
		assertEquals(SHOWN, this._host.fetchAndShow(this._record.rtbInterstitial.create(Host.lineItem("rtbInterstitial", "bid"), this._deps)));
	}

	@Test
	public void rtbRewardedFetchesFromTokenThenShows()
	{
		assertEquals(REWARDED, this._host.fetchAndShow(this._record.rtbRewarded.create(Host.lineItem("rtbRewarded", "bid"), this._deps)));
	}

	@Test
	public void bannersOfBothKindsFetchAndGiveView()
	{
		BannerPlugin banner = this._record.banner.create(Host.lineItem("banner", null), this._deps);
		BannerPlugin rtbBanner = this._record.rtbBanner.create(Host.lineItem("rtb-banner", "bid"), this._deps);
		banner.fetch(this._host.listener());
		rtbBanner.fetch(this._host.listener());
		// Both fetches post to the main thread, so both readies appear only once takeEvents idles
		// the looper.
		assertEquals(asList("itemReady", "itemReady"), this._host.takeEvents());
		// The view is non-null here only because the posted fetch has already run.
		assertNotNull(banner.getView());
		assertNotNull(rtbBanner.getView());
	}

	@Test
	public void missingExtrasFailWithMinus100()
	{
		// With empty extras, get returns null for each key, so getAsString throws and the fetch
		// reports -100 with the exception's text.
		LineItem lineItem = new LineItem(new JsonObject(), null);
		this._record.interstitial.create(lineItem, this._deps).fetch(this._host.listener());
		this._record.rewarded.create(lineItem, this._deps).fetch(this._host.listener());
		this._record.banner.create(lineItem, this._deps).fetch(this._host.listener());
		List<String> events = this._host.takeEvents();
		assertEquals(3, events.size());
		// Only the prefix is checked because the rest is the exception's toString.
		for(String event : events)
			assertTrue(event, event.startsWith("itemFailed -100 "));
	}

	@Test
	public void showWithNothingStoredOrFetchedFailsWithMinus888()
	{
		// The token "bid" lets this one line item feed both the bid and the plain plugins; none of
		// them was fetched.
		LineItem lineItem = Host.lineItem("unfetched", "bid");
		this._record.interstitial.create(lineItem, this._deps).show(this._host.listener());
		this._record.rewarded.create(lineItem, this._deps).show(this._host.listener());
		this._record.rtbInterstitial.create(lineItem, this._deps).show(this._host.listener());
		this._record.rtbRewarded.create(lineItem, this._deps).show(this._host.listener());
		// Each show fails with -888 and a message naming the plugin kind, because neither the
		// instance nor the store holds an ad.
		assertEquals(asList("interstitialShowFailed -888 Mintegral interstitial is null", "rewardedShowFailed -888 Mintegral rewarded is null",
				"interstitialShowFailed -888 Mintegral rtb interstitial is null", "rewardedShowFailed -888 Mintegral rtb rewarded is null"), this._host.takeEvents());
	}

	/**
	 * While the unit loads for another line item, a second instance is ready from the store without
	 * loading, and shows the handler that the first instance stored, which then has none.
	 */
	@Test
	public void secondInstanceShowsStoredHandler()
	{
		LineItem lineItem = Host.lineItem("stored", null);
		InterstitialPlugin interstitial = this._record.interstitial.create(lineItem, this._deps);
		RewardedPlugin rewarded = this._record.rewarded.create(lineItem, this._deps);
		interstitial.fetch(this._host.listener());
		this._host.takeEvents();
		rewarded.fetch(this._host.listener());
		this._host.takeEvents();

		// This is a new LineItem, so it is a different store key, but it has the same unit id, and
		// its pending load keeps that unit busy for the second instances.
		this._record.banner.create(Host.lineItem("stored", null), this._deps).fetch(this._host.listener());
		InterstitialPlugin secondInterstitial = this._record.interstitial.create(lineItem, this._deps);
		RewardedPlugin secondRewarded = this._record.rewarded.create(lineItem, this._deps);
		secondInterstitial.fetch(this._host.listener());
		secondRewarded.fetch(this._host.listener());
		secondInterstitial.show(this._host.listener());
		secondRewarded.show(this._host.listener());
		interstitial.show(this._host.listener());
		rewarded.show(this._host.listener());
		// Expected order: two readies from the store, then the shows of the stored handlers, then
		// -888 from the first instances whose handlers were taken, and last the banner's ready
		// once its load finishes on idle.
		List<String> events = new ArrayList<>(asList("itemReady", "itemReady"));
		// subList(1, 4) takes SHOWN's three show calls without itemReady, and subList(1, 5) does
		// the same for REWARDED's four.
		events.addAll(SHOWN.subList(1, 4));
		events.addAll(REWARDED.subList(1, 5));
		events.addAll(asList("interstitialShowFailed -888 Mintegral interstitial is null", "rewardedShowFailed -888 Mintegral rewarded is null", "itemReady"));
		assertEquals(events, this._host.takeEvents());
	}

	@Test
	public void loadFailuresGiveNoFillOrFailure100()
	{
		// A unit that is still loading and an empty bid answer are no fill; any other failure is 100.
		this._record.banner.create(Host.lineItem("busy", null), this._deps).fetch(this._host.listener());
		this._record.interstitial.create(Host.lineItem("busy", null), this._deps).fetch(this._host.listener());
		// An empty token is not null, so it takes the bid path and fails as an empty bid.
		this._record.rtbRewarded.create(Host.lineItem("empty-bid", ""), this._deps).fetch(this._host.listener());
		this._record.rtbBanner.create(Host.lineItem("empty-bid", ""), this._deps).fetch(this._host.listener());
		// Three no fills and one ready: only the first of the two fetches for unit busy loads, and
		// both empty-bid fetches give no fill. The ready comes last because that load finishes on
		// a later post.
		assertEquals(asList("itemNoFill", "itemNoFill", "itemNoFill", "itemReady"), this._host.takeEvents());

		// An empty unit id fails before any load starts, and the SDK's message passes through with
		// code 100.
		LineItem noUnit = Host.lineItem("", null);
		this._record.interstitial.create(noUnit, this._deps).fetch(this._host.listener());
		this._record.rewarded.create(noUnit, this._deps).fetch(this._host.listener());
		this._record.banner.create(noUnit, this._deps).fetch(this._host.listener());
		String failed = "itemFailed 100 Unit id is empty";
		assertEquals(asList(failed, failed, failed), this._host.takeEvents());
	}
}
