/*
 * Callback interface whose one method, onResult, takes no arguments and returns nothing.
 */
package com.renvovia.callback;

public interface Callback {
	public void onResult();
}
