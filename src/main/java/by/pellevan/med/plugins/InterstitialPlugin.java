/*
 * Contract for a full-screen ad made per line item by a Factory: fetch reports to
 * PluginFetchListener, and show reports its progress to ShowListener.
 */
package by.pellevan.med.plugins;

import by.pellevan.med.LineItem;

public interface InterstitialPlugin
{
	void fetch(PluginFetchListener fetchListener);

	void show(ShowListener showListener);

	interface Factory
	{
		InterstitialPlugin create(LineItem lineItem, PluginDeps deps);
	}

	interface ShowListener
	{
		void interstitialShowRequested();

		void interstitialShowStarted();

		void interstitialClicked();

		void interstitialDismissed();

		void interstitialShowFailed(int code, String message);
	}
}
