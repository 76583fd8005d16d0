package by.pellevan.med.plugins;

import by.pellevan.med.LineItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded ads of one plugin class, one per line item, shared by every instance of that class.
 */
public final class PluginAdStorage<T>
{
	private final Map<LineItem, T> _ads = new HashMap<>();

	public boolean hasAd(LineItem lineItem)
	{
		return this._ads.containsKey(lineItem);
	}

	/**
	 * Puts the ad in place of the one that the line item held, and returns that one.
	 */
	public T swapAd(LineItem lineItem, T ad)
	{
		return this._ads.put(lineItem, ad);
	}

	/**
	 * Takes the line item's ad out of the store, or null when it holds none.
	 */
	public T dequeueAd(LineItem lineItem)
	{
		return this._ads.remove(lineItem);
	}
}
