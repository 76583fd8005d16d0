/*
 * Result of one fetch: ready, no fill, or failure with a code.
 */
package by.pellevan.med.plugins;

public interface PluginFetchListener
{
	void itemReady();

	void itemNoFill();

	void itemFailed(int code, String message);
}
