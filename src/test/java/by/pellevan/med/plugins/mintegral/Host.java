/*
 * Plays the mediation host for the tests and the example. It builds PluginDeps over the
 * Robolectric application, with the main-looper handler as both main and plugin handler. One proxy
 * implements every listener interface and records each call as its method name followed by its
 * arguments. takeEvents drains the main looper, then returns and clears the record, so callbacks
 * that plugins or the SDK post appear only after it runs.
 */
package by.pellevan.med.plugins.mintegral;

import android.os.Handler;
import android.os.Looper;

import by.pellevan.med.LineItem;
import by.pellevan.med.plugins.ContextReference;
import by.pellevan.med.plugins.InitPlugin;
import by.pellevan.med.plugins.InterstitialPlugin;
import by.pellevan.med.plugins.PluginDeps;
import by.pellevan.med.plugins.PluginFetchListener;
import by.pellevan.med.plugins.PluginLog;
import by.pellevan.med.plugins.PluginPrivacy;
import by.pellevan.med.plugins.RewardedPlugin;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The mediation host's part, for the example and the tests: the deps that it hands the plugins, and
 * one listener of every kind that records each call with its arguments.
 */
final class Host implements InvocationHandler
{
	final PluginPrivacy privacy = new PluginPrivacy(false);
	final PluginDeps deps;
	private final List<String> _events = new ArrayList<>();
	private final Object _listener = Proxy.newProxyInstance(Host.class.getClassLoader(),
			new Class<?>[] {InitPlugin.Listener.class, PluginFetchListener.class, InterstitialPlugin.ShowListener.class, RewardedPlugin.ShowListener.class}, this);

	Host()
	{
		// Passing this one handler twice means plugin-thread work also runs when a test idles the
		// main looper.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		this.deps = new PluginDeps(new ContextReference(RuntimeEnvironment.getApplication()), mainHandler, mainHandler, this.privacy, new PluginLog());
	}

	static LineItem lineItem(String adUnitId, String rtbToken)
	{
		JsonObject extra = new JsonObject();
		extra.addProperty(MintegralPlugin.PlacementIDKey, "placement-" + adUnitId);
		extra.addProperty(MintegralPlugin.AdUnitIDKey, adUnitId);
		return new LineItem(extra, rtbToken);
	}

	@SuppressWarnings("unchecked")
	<T> T listener()
	{
		return (T) this._listener;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
	{
		StringBuilder event = new StringBuilder(method.getName());
		// args is null for methods without parameters, so itemReady is recorded as just its name,
		// while a call with -100 and message m becomes "itemFailed -100 m".
		for(int i = 0; args != null && i < args.length; i++)
			event.append(' ').append(args[i]);
		this._events.add(event.toString());
		// Every listener method returns void, so null is an acceptable result.
		return null;
	}

	List<String> fetchAndShow(InterstitialPlugin interstitial)
	{
		interstitial.fetch(listener());
		// Idling between fetch and show lets the load posted by the fetch finish, so show finds
		// the ad ready.
		List<String> events = takeEvents();
		interstitial.show(listener());
		events.addAll(takeEvents());
		return events;
	}

	List<String> fetchAndShow(RewardedPlugin rewarded)
	{
		rewarded.fetch(listener());
		List<String> events = takeEvents();
		rewarded.show(listener());
		events.addAll(takeEvents());
		return events;
	}

	/**
	 * Runs what the plugin and the SDK posted to the main looper, then takes the calls.
	 */
	List<String> takeEvents()
	{
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		List<String> events = new ArrayList<>(this._events);
		this._events.clear();
		return events;
	}
}
