/*
 * Times code sections: pass the value from startLog to printLog, which logs the elapsed wall-clock
 * milliseconds at debug level.
 */
package com.n4.framework.util;

import android.util.Log;

public class TimeLog {
	
    private static final String LOG_TAG = TimeLog.class.getSimpleName();
	
	public final static long startLog() {
		return System.currentTimeMillis();
	}
	
	public final static void printLog(String tag, long startTimeMillis) {
		long time = System.currentTimeMillis() - startTimeMillis;
		Log.d(LOG_TAG, "Time for "+tag+": "+String.valueOf(time));
	}
}
