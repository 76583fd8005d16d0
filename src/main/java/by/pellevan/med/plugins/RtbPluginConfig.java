/*
 * Wraps a plugin's network config for its bidding side; the Builder takes nothing but that config,
 * so build just wraps it.
 */
package by.pellevan.med.plugins;

public final class RtbPluginConfig
{
	public final PluginConfig pluginConfig;

	private RtbPluginConfig(PluginConfig pluginConfig)
	{
		this.pluginConfig = pluginConfig;
	}

	public static final class Builder
	{
		private final PluginConfig _pluginConfig;

		public Builder(PluginConfig pluginConfig)
		{
			this._pluginConfig = pluginConfig;
		}

		public RtbPluginConfig build()
		{
			return new RtbPluginConfig(this._pluginConfig);
		}
	}
}
