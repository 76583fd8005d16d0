/*
 * Keeps only the application context of the context it is given, so an activity passed in is not
 * retained here.
 */
package by.pellevan.med.plugins;

import android.content.Context;

public final class ContextReference
{
	private final Context _appContext;

	public ContextReference(Context context)
	{
		this._appContext = context.getApplicationContext();
	}

	public Context getAppContext()
	{
		return this._appContext;
	}
}
