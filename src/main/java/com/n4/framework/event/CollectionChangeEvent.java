/*
 * Describes a change to a collection: the kind of change and the affected entries. A MODIFIED
 * change also gets a selector that points into the changed element. Clones copy the fields and
 * share the item array.
 */
package com.n4.framework.event;

import com.n4.framework.model.common.NewPosition;
import com.n4.framework.util.StringHelper;

public class CollectionChangeEvent extends ChangeEvent {

	public CollectionChangeType type;
	public CollectionChangedItemsEntry[] items;
	public NewPosition position;
	public boolean ignoreAsChangeTracking;
	
	public CollectionChangeEvent(Object source, CollectionChangeType type, CollectionChangedItemsEntry... changedItems) {
		selector = "";
		this.source = source;
		this.type = type;
		this.items = changedItems;
	}
	
	/**
	 * For MODIFIED, the first item's position goes in brackets, followed by the inner change's
	 * selector; index 3 with "name" gives "[3].name", and identifier "a1" gives "[#i:a1].name".
	 * The root cause is the inner change's root cause, or else the inner change. The array must
	 * hold at least one item, and a NONE position throws. Other types get an empty selector.
	 */
	public CollectionChangeEvent(Object source, ChangeEvent change, CollectionChangeType type, CollectionChangedItemsEntry[] changedItems) {
		this.source = source;
		this.type = type;
		this.items = changedItems;
		
		if(CollectionChangeType.MODIFIED == type) {
			this.rootCause = change.rootCause != null ? change.rootCause : change;
			StringBuilder builder = new StringBuilder();
			builder.append('[');
			switch (changedItems[0].positionType) {
				case IDENTIFIER:
					builder.append("#i:").append(changedItems[0].getID());
					break;
				case INDEX:
					builder.append(changedItems[0].getIndex());
					break;
				case KEY:
					builder.append(changedItems[0].getKey().toString());
					break;
				case NONE:
					throw new IllegalArgumentException("Can't create change event without any valid position");
			}
			builder.append(']');
			if(!StringHelper.isEmpty(change.selector)) {
				builder.append('.');
				builder.append(change.selector);
			}
			selector = builder.toString();
		} else {
			selector = "";
		}
	}
	
	protected CollectionChangeEvent(CollectionChangeEvent sourceEvent)
	{
		super(sourceEvent);
		type = sourceEvent.type;
		items = sourceEvent.items;
		position = sourceEvent.position;
		ignoreAsChangeTracking = sourceEvent.ignoreAsChangeTracking;
	}
	
	@Override
	public ChangeEvent createEventClone() {
		return new CollectionChangeEvent(this);
	}
}
