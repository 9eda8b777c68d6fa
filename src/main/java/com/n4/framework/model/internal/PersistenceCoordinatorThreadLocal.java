package com.n4.framework.model.internal;

/**
 * Allow temporary "turn off" of registration.
 *
 */
public class PersistenceCoordinatorThreadLocal {
	/**
	 * Per thread. An unset entry reads as null.
	 */
	private static final ThreadLocal<Boolean> s_threadLocal = new ThreadLocal<Boolean>();
	
	/**
	 * Set the setIgnoreRegistration flag to the passed state. The previous state is returned.
	 * @param ignoreRegistration
	 * @return the previous state
	 */
	public static boolean setIgnoreRegistration(boolean ignoreRegistration) {
		boolean retValue = false;
		Boolean oldValue = s_threadLocal.get();
		if(ignoreRegistration) {
			s_threadLocal.set(true);
		}
		else {
			// Clearing removes the entry instead of storing FALSE, so getIgnoreRegistration then
			// returns null. Callers should restore the returned previous state afterwards.
			s_threadLocal.remove();
		}
		if(oldValue != null)
			retValue = oldValue;
		
		return retValue;
	}
	
	/**
	 * Get the registration state
	 * @return registration state
	 */
	public static Boolean getIgnoreRegistration() {
		return s_threadLocal.get();
	}

}
