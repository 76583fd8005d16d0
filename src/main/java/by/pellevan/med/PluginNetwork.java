/*
 * Lists the ad networks a plugin config can name, here only Mintegral.
 */
package by.pellevan.med;

public enum PluginNetwork
{
	Mintegral
}
