package com.n4.framework.util;

/**
 * Flags a Runnable as a background task.
 */
public interface N4BackgroundRunnable extends Runnable {
	
}
