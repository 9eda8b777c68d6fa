package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.recurrences.RecurringObject;
import com.n4.framework.model.PDORef;

/**
 * The Interface HasOccurrences.
 */
public interface HasOccurrences {

	/**
	 * The recurring definition that the occurrence is based-off
	 * 
	 * @return the basedOnRecurringObject value
	 */
	PDORef <RecurringObject> getBasedOnRecurringObject();

	/**
	 * Is this an active occurrence
	 * 
	 * @return the isActiveOccurrence value
	 */
	Boolean getIsActiveOccurrence();

}
