package by.pellevan.med;

import com.google.gson.JsonObject;

/**
 * A line item of the mediation waterfall, built by the host from its extras and, for a bid, its
 * RTB token.
 */
public final class LineItem
{
	private final JsonObject _extra;
	private final String _rtbToken;

	public LineItem(JsonObject extra, String rtbToken)
	{
		this._extra = extra;
		this._rtbToken = rtbToken;
	}

	public JsonObject getExtra()
	{
		return this._extra;
	}

	/**
	 * The RTB token, or null for a non-bid line item.
	 */
	public String getRtbToken()
	{
		return this._rtbToken;
	}
}
