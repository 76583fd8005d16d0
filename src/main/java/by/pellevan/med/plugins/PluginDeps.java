package by.pellevan.med.plugins;

import android.os.Handler;

/**
 * What the host hands every plugin it creates.
 */
public final class PluginDeps
{
	public final ContextReference contextReference;
	public final Handler mainHandler;
	/**
	 * The handler of the host's plugin thread.
	 */
	public final Handler handler;
	public final PluginPrivacy privacy;
	public final PluginLog log;

	public PluginDeps(ContextReference contextReference, Handler mainHandler, Handler handler, PluginPrivacy privacy, PluginLog log)
	{
		this.contextReference = contextReference;
		this.mainHandler = mainHandler;
		this.handler = handler;
		this.privacy = privacy;
		this.log = log;
	}
}
