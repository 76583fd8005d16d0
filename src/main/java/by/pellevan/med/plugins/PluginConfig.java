package by.pellevan.med.plugins;

import by.pellevan.med.PluginNetwork;

/**
 * The network that a plugin serves and the plugin's version.
 */
public final class PluginConfig
{
	public final PluginNetwork network;
	public final int version;

	public PluginConfig(PluginNetwork network, int version)
	{
		this.network = network;
		this.version = version;
	}
}
