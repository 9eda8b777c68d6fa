package com.n4.framework.model.datasource;

import com.n4.framework.model.query.Group;

/**
 * Data object storing group attributes for convenience.
 * Used for maintaining group information at data level e.g. while data operation are performed in an asynchronous task scheduler.
 */
public class GroupInfo
{
	/**
	 * Group value.
	 */
	public final Object groupValue;
	
	/**
	 * Group size.
	 */
	public final int size;
	
	/**
	 * Group total - number of items served by the group.
	 */
	public final long total;
	
	/**
	 * Creates a new instance from 'group'.
	 * @param group Source group.
	 */
	public GroupInfo (Group<?> group)
	{
		// These are snapshot values read once, so later changes to the group are not reflected.
		// size counts the items held in the list, and total is the group's reported total; the two
		// can differ.
		this.groupValue = group.getGroupValue();
		this.size = group.getItems().size();
		this.total = group.getTotal();
	}
	
	/**
	 * 
	 * @param groupValue Group value.
	 * @param size Group size.
	 * @param total Group total.
	 */
	public GroupInfo(Object groupValue, int size, long total)
	{
		this.groupValue = groupValue;
		this.size = size;
		this.total = total;
	}
}
