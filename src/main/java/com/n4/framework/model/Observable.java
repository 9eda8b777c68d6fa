package com.n4.framework.model;

import com.n4.framework.event.ChangeListener;

import java.util.List;

/**
 * ChangeListener management, supports the observer's pattern.
 */
public interface Observable 
{
	/**
	 * isObserving
	 * 
	 * returns the current state of observing
	 * 
	 * @return boolean
	 */
	boolean isObserving();
	
	/**
	 * observe
	 * 
	 * enables or disables change events
	 * 
	 * @param in_enabled flag to set observing
	 */
	void observe(boolean in_enabled);
	
	/**
	 * addChangeListener
	 * 
	 * add a cl object to listen on changes of an observable instance
	 * 
	 * @param in_l cl instance we accept news from source instance
	 */
	void addChangeListener(ChangeListener in_l);
	
	/**
	 * addChangeListenerOnce
	 * 
	 * @param in_cl cl instance to add
	 */
	void addChangeListenerOnce(ChangeListener in_cl);
	
	/**
	 * removeChangeListener
	 * 
	 * Removes/deregisters a cl instance from this observable instance
	 * 
	 * @param in_l cl object to get removed
	 */
	void removeChangeListener(ChangeListener in_l);
	
	/**
	 * getChangeListeners
	 * 
	 * @return the list of listeners attached to this observable object
	 */
	List<ChangeListener> getChangeListeners();
}
