package com.n4.framework.view.util;

/**
 * An event to describe the kind of events which can be fired by the {@link N4ListUIDataAdapter}
 * at callback for changes.
 */
public class N4ListUIDataAdapterEvent
{
	/**
	 * Instantiates a new {@link N4ListUIDataAdapterEvent} with the specified event type, index and corresponding item.
	 *
	 * @param type the event type.
	 * @param index the position (index) where the modification happened. 
	 * @param item the item which is added, message of the callback.
	 * @param moveTo the index where the item was moved.
	 */
	public N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType type, long index, Object item, long moveTo)
	{
		// index and moveTo are long and, unlike type and item, not final, so a receiver may change
		// them after construction.
		this.type = type;
		this.index = index;
		this.item = item;
		this.moveTo = moveTo;
	}

	/**
	 * Instantiates a new {@link N4ListUIDataAdapterEvent} with the specified event type, index and corresponding item.
	 *
	 * @param type the event type.
	 * @param index the position (index) where the modification happened. 
	 * @param item the item which is added, message of the callback.
	 */
	public N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType type, long index, Object item)
	{
		// moveTo defaults to 0, which is also a valid index, so it carries meaning only for event
		// types that set it.
		this(type, index, item, 0L);
	}

	/** A {@link N4ListUIDataAdapterEventType} is an enumeration which encapsulate a set of possible event types. */
	public final N4ListUIDataAdapterEventType type;
	
	/** the item itself wich is involved within the event (i.e.  the item which was added, removed, replaced, etc.) */
	public final Object item;

	/** the position (index) where the modification happened */
	public long index;

	/** the index where the item was moved */
	public long moveTo;
	
}
