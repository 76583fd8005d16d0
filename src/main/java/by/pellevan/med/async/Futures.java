package by.pellevan.med.async;

import android.os.Handler;

public final class Futures
{
	/**
	 * A future that already holds the value and hands it over on the handler's thread.
	 */
	public static <T> Future<T> result(final T value, final Handler handler)
	{
		return new Future<T>()
		{
			@Override
			public void then(final Listener<T> listener)
			{
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						listener.onResult(value);
					}
				});
			}
		};
	}
}
