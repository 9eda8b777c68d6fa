package com.n4.framework.view;

/**
 * A special handler that tries to handle the Idle screen and lock screen timeout events.
 * 
 * Has no methods.
 */
public interface N4LockOrIdleScreenIdleHandler extends N4IdleHandler {
} // interface
