package by.pellevan.med.plugins;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's consent as the host knows it. Plugins read it and hear of each change.
 */
public final class PluginPrivacy
{
	private final List<ConsentListener> _listeners = new ArrayList<>();
	private boolean _canCollectPersonalInfo;

	public PluginPrivacy(boolean canCollectPersonalInfo)
	{
		this._canCollectPersonalInfo = canCollectPersonalInfo;
	}

	public void addConsentListener(ConsentListener listener)
	{
		this._listeners.add(listener);
	}

	public boolean canCollectPersonalInfo()
	{
		return this._canCollectPersonalInfo;
	}

	/**
	 * The host's call when the user's consent changes: every listener is told.
	 */
	public void setCanCollectPersonalInfo(boolean canCollectPersonalInfo)
	{
		this._canCollectPersonalInfo = canCollectPersonalInfo;
		for(ConsentListener listener : this._listeners)
			listener.onConsentChanged();
	}

	public interface ConsentListener
	{
		void onConsentChanged();
	}
}
