package by.pellevan.med.plugins;

import com.google.gson.JsonObject;

/**
 * What a bidding plugin sends to the auction.
 */
public interface RtbToken
{
	JsonObject getJsonToken();
}
