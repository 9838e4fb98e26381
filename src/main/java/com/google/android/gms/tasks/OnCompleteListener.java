package com.google.android.gms.tasks;

/**
 * Listener called when a
 * {@link com.google.android.gms.tasks.Task Task} completes. It is registered
 * with {@link com.google.android.gms.tasks.Task#addOnCompleteListener(
 * OnCompleteListener)}.
 * 
 */
public interface OnCompleteListener<TResult> {
}
