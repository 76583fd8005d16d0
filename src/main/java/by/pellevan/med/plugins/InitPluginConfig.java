/*
 * Bundles a plugin's network config with whether its init must wait for app start. It is built
 * through the nested Builder, where needsAppStarted stays false unless set.
 */
package by.pellevan.med.plugins;

public final class InitPluginConfig
{
	public final PluginConfig pluginConfig;
	/**
	 * The host runs init only once the app has started.
	 */
	public final boolean needsAppStarted;

	private InitPluginConfig(Builder builder)
	{
		this.pluginConfig = builder._pluginConfig;
		this.needsAppStarted = builder._needsAppStarted;
	}

	public static final class Builder
	{
		private final PluginConfig _pluginConfig;
		private boolean _needsAppStarted;

		public Builder(PluginConfig pluginConfig)
		{
			this._pluginConfig = pluginConfig;
		}

		public Builder needsAppStarted(boolean needsAppStarted)
		{
			this._needsAppStarted = needsAppStarted;
			return this;
		}

		/**
		 * Each call makes a new config from the builder's current values, so later setter calls
		 * leave configs already built unchanged.
		 */
		public InitPluginConfig build()
		{
			return new InitPluginConfig(this);
		}
	}
}
