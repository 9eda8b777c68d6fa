/*
 * Forwards framework error reports to Android's log at error level under the tag "N4", with the
 * stack trace when a throwable is given.
 */
package com.n4.android.framework.factory;

import android.util.Log;

import com.n4.framework.factory.N4ErrorHandler;

public class N4AndroidErrorHandler implements N4ErrorHandler {

	public void errorOccured(String message) {
		Log.e("N4", message);
		}
	
	public void errorOccured(String message, Throwable throwable) {
		Log.e("N4", message, throwable);
		}
	

	}
