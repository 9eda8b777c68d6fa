package com.n4.framework.view;

/**
 * Idle callback. A true return keeps the idle job running.
 */
public interface N4IdleHandler {
	public boolean onIdle();	// false for finished idle job
} // class
