package by.pellevan.med.plugins;

import com.google.gson.JsonObject;

public interface InitPlugin
{
	InitPluginConfig getConfig();

	/**
	 * Runs on the main thread with the network's config from the host.
	 */
	void init(JsonObject config, Listener listener);

	interface Factory
	{
		InitPlugin create(PluginDeps deps);
	}

	interface Listener
	{
		void onInitialized();

		void onError(int code, String message, Throwable error);
	}
}
