/*
 * Hands over the bidding token through a Future, so it can arrive later.
 */
package by.pellevan.med.plugins;

import by.pellevan.med.async.Future;

public interface RtbPlugin
{
	RtbPluginConfig getConfig();

	Future<RtbToken> getToken();

	interface Factory
	{
		RtbPlugin create(PluginDeps deps);
	}
}
