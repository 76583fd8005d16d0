package by.pellevan.med.async;

/**
 * A value that arrives later, handed to the listener given to then().
 */
public interface Future<T>
{
	void then(Listener<T> listener);

	interface Listener<T>
	{
		void onResult(T value);
	}
}
