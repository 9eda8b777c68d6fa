package com.n4.framework.event;

/**
 * ChangeListener: Listener for events about changed data.
 */

public interface ChangeListener {
	/**
	 * onChanged( event): 
	 * 
	 * Method to notify the listening node of changes on the source
	 * node of the event. 
	 */
	void onChanged( Event event);
}
