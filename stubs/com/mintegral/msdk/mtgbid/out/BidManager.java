// Stand-in for the Mintegral SDK, an ad service: only what the plugin calls.
package com.mintegral.msdk.mtgbid.out;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class BidManager
{
	private static final String BUYER_UID = "buyerUid";

	/**
	 * An id made once for the app and kept in its preferences.
	 */
	public static String getBuyerUid(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("mintegral_bid", Context.MODE_PRIVATE);
		String buyerUid = preferences.getString(BUYER_UID, null);
		if(buyerUid == null)
		{
			buyerUid = UUID.randomUUID().toString();
			preferences.edit().putString(BUYER_UID, buyerUid).apply();
		}
		return buyerUid;
	}
}
