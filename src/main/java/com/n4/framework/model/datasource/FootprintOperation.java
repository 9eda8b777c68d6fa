package com.n4.framework.model.datasource;

/**
 * The operation, how an item modified the DataSource.
 */
public enum FootprintOperation
{
	/**
	 * An item was added by a client
	 */
	ADDED,
	
	/**
	 * An item was modified by a client
	 */
	MODIFIED,
	
	/**
	 * An item was removed by a client
	 */
	REMOVED
	
}
