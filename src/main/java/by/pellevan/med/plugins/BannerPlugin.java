package by.pellevan.med.plugins;

import android.view.View;

import by.pellevan.med.LineItem;

public interface BannerPlugin
{
	void fetch(PluginFetchListener fetchListener);

	/**
	 * The loaded banner, for the host to place.
	 */
	View getView();

	interface Factory
	{
		BannerPlugin create(LineItem lineItem, PluginDeps deps);
	}
}
