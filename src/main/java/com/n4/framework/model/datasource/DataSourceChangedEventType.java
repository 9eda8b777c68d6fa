package com.n4.framework.model.datasource;

/**
 * Type of data source edit.
 */
public enum DataSourceChangedEventType
{
	/**
	 * One single new item inserted. Size increased by 1.
	 */
	ITEM_INSERTED,
	
	/**
	 * One single item moved inside the data source.
	 */
	ITEM_MOVED,
	
	/**
	 * One single item removed from the data source.
	 */
	ITEM_DELETED,
	
	/**
	 * All items removed from the data source.
	 */
	ITEMS_CLEARED,
	
	/**
	 * All items moved inside the data source by certain index offset. Note that the items referenced remain the same.
	 */
	ITEMS_MOVED,
	
	/**
	 * Multiple / range of items have been loaded.
	 */
	ITEMS_LOADED
}
