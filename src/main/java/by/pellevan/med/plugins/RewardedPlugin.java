/*
 * Works like the interstitial contract, but its ShowListener also reports rewardedGot, which the
 * tests expect before rewardedDismissed.
 */
package by.pellevan.med.plugins;

import by.pellevan.med.LineItem;

public interface RewardedPlugin
{
	void fetch(PluginFetchListener fetchListener);

	void show(ShowListener showListener);

	interface Factory
	{
		RewardedPlugin create(LineItem lineItem, PluginDeps deps);
	}

	interface ShowListener
	{
		void rewardedShowRequested();

		void rewardedShowStarted();

		void rewardedClicked();

		void rewardedGot();

		void rewardedDismissed();

		void rewardedShowFailed(int code, String message);
	}
}
