/*
 * One affected entry in a collection change, holding its position, new value and old value. What
 * the position means depends on positionType, and each typed getter throws when asked for another
 * kind. Clones copy each object field through N4Object.cloneCopy with the requested clone mode.
 */
package com.n4.framework.event;

import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;

import java.io.Serializable;

public class CollectionChangedItemsEntry implements N4Cloneable, Serializable {

	private static final long serialVersionUID = 2180532523854700946L;
	
	public final CollectionChangedItemsEntryPositionType positionType;
	/**
	 * Holds a Long for INDEX (as the index constructor stores it), the object itself for KEY, and
	 * null for NONE.
	 */
	private Object m_position;
	public final Object value;
	public final Object oldValue;
	public Object movedToIndexOrNewPositon;
	public String oldPKey;
	
	public CollectionChangedItemsEntry(CollectionChangedItemsEntryPositionType positionType, Object position, Object value, Object oldValue) {
		this.positionType = positionType;
		this.m_position = position;
		this.value = value;
		this.oldValue = oldValue;
	}
	
	public CollectionChangedItemsEntry(Object value, Object oldValue) {
		this(CollectionChangedItemsEntryPositionType.NONE, null, value, oldValue);
	}

	/**
	 * The index is boxed to a Long so that getIndex can unbox it again.
	 */
	public CollectionChangedItemsEntry(long index, Object value, Object oldValue) {
		this(CollectionChangedItemsEntryPositionType.INDEX, Long.valueOf(index), value, oldValue);
	}

	/**
	 * oldPKey is copied as the same String reference; every other object field goes through
	 * cloneCopy with the same mode.
	 */
	protected CollectionChangedItemsEntry(CollectionChangedItemsEntry sourceEntry, int cloneMode) {
		this.positionType = sourceEntry.positionType;
		this.m_position = N4Object.cloneCopy(sourceEntry.m_position, cloneMode);
		this.value = N4Object.cloneCopy(sourceEntry.value, cloneMode);
		this.oldValue = N4Object.cloneCopy(sourceEntry.oldValue, cloneMode);
		this.movedToIndexOrNewPositon = N4Object.cloneCopy(sourceEntry.movedToIndexOrNewPositon, cloneMode);
		this.oldPKey = sourceEntry.oldPKey;
	}
	
	/**
	 * Throws IllegalArgumentException unless the entry was created with an INDEX position.
	 */
	public long getIndex() {
		if(CollectionChangedItemsEntryPositionType.INDEX == positionType) {
			return ((Long)m_position).longValue();
		}
		throw new IllegalArgumentException("Can't return index because PositionType is not INDEX");
	}
	
	public String getID() {
		if(CollectionChangedItemsEntryPositionType.IDENTIFIER == positionType) {
			// The cast assumes an IDENTIFIER position was stored as a String.
			return (String)m_position;
		}
		throw new IllegalArgumentException("Can't return index because PositionType is not IDENTIFIER");
	}

	public Object getKey() {
		if(CollectionChangedItemsEntryPositionType.KEY == positionType) {
			return m_position;
		}
		throw new IllegalArgumentException("Can't return index because PositionType is not KEY");
	}
	
	// N4Cloneable
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}
	
	/**
	 * All three public clone methods route here with their own flag, so a subclass can override
	 * this one method to clone as its own type.
	 */
	protected Object _createClone(int cloneMode) {
		return new CollectionChangedItemsEntry(this, cloneMode);
	}
}
