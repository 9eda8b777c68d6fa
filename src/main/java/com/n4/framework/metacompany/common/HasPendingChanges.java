package com.n4.framework.metacompany.common;

/**
 * The Interface HasPendingChanges.
 */
public interface HasPendingChanges {

	/**
	 * Indicates whether there is a FYI role assigned to all participants.
	 * 
	 * @return the hasFYIRoleForAll value
	 */
	Boolean getHasFYIRoleForAll();

	/**
	 * Whether this item has any pending changes
	 * 
	 * @return the hasPendingChanges value
	 */
	Boolean getHasPendingChanges();

	/**
	 * the number of pending changes
	 * 
	 * @return the numberOfPendingChanges value
	 */
	Long getNumberOfPendingChanges();

	/**
	 * Indicates whether there is a FYI role assigned to all participants.
	 * 
	 * @param hasFYIRoleForAll the hasFYIRoleForAll to set
	 */
	void setHasFYIRoleForAll(Boolean hasFYIRoleForAll);

	/**
	 * Whether this item has any pending changes
	 * 
	 * @param hasPendingChanges the hasPendingChanges to set
	 */
	void setHasPendingChanges(Boolean hasPendingChanges);

	/**
	 * the number of pending changes
	 * 
	 * @param numberOfPendingChanges the numberOfPendingChanges to set
	 */
	void setNumberOfPendingChanges(Long numberOfPendingChanges);

}
