// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MIntegralSDK
{
	public static final String TAG = "MintegralSDK";
	private static final String APP_ID = "appId";
	private static final String APP_KEY = "appKey";

	public enum PLUGIN_LOAD_STATUS
	{
		NOT_INITIALIZED, COMPLETED
	}

	private PLUGIN_LOAD_STATUS _status = PLUGIN_LOAD_STATUS.NOT_INITIALIZED;

	public Map<String, String> getMTGConfigurationMap(String appId, String appKey)
	{
		Map<String, String> map = new HashMap<>();
		map.put(APP_ID, appId);
		map.put(APP_KEY, appKey);
		return map;
	}

	/**
	 * Completes when the map holds an app id.
	 */
	public void init(Map<String, String> config, Context context)
	{
		if(!config.get(APP_ID).isEmpty())
			this._status = PLUGIN_LOAD_STATUS.COMPLETED;
	}

	public PLUGIN_LOAD_STATUS getStatus()
	{
		return this._status;
	}

	public void setConsentStatus(Context context, int status)
	{
		Log.i(TAG, "consent status " + status);
	}
}
