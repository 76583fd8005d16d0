/*
 * Writes a plugin event to the Android info log with the line item's extras appended.
 */
package by.pellevan.med.plugins;

import android.util.Log;

import by.pellevan.med.LineItem;

public final class PluginLog
{
	private static final String TAG = "PluginLog";

	public void logEvent(LineItem lineItem, String event)
	{
		Log.i(TAG, event + " " + lineItem.getExtra());
	}
}
