package com.google.android.gms.tasks;

/**
 * Subclasses define listener registration; listeners may accept any supertype of TResult.
 */
public abstract class Task<TResult> {

	/**
	 * Registers a listener to be called when this task completes
	 * 
	 * @param listener
	 *            callback
	 */
	public abstract Task<TResult> addOnCompleteListener(
			OnCompleteListener<? super TResult> listener);

}
