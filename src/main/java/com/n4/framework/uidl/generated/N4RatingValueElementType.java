/*
 * Models one element of a rating: a styled box that is both actionable and selectable, reports
 * states, and holds a single Icon child under key 10. Copying, state-map reading and applyStates
 * follow the same reflective and narrowing pattern as the other types in this package.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;

public class N4RatingValueElementType extends N4StyledBoxType implements
		N4ActionableTrait, N4SelectableTrait {

	public N4RatingValueElementType() {
	}

	/**
	 * Looked up with getResourceObject under KEY_Icon and cast to an icon box.
	 */
	public N4IconBoxType get_Icon() {
		return (N4IconBoxType) getResourceObject(KEY_Icon);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public void readStateMapData(
			com.n4.framework.util.BinaryReaderWriter data)
			throws com.n4.framework.uidl.N4ResourceException {
		readStateMap(data);
	}
	
	/**
	 * The cast assumes the superclass returns an object of this class; callers then need no cast
	 * of their own.
	 */
	@Override
	public N4RatingValueElementType applyStates(N4States states) throws N4ResourceStateException {
		return (N4RatingValueElementType) super.applyStates(states);
	}

	@Override
	public String getUIDLName() {
		return "RatingValueElement";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	/**
	 * Numbering starts at 10 here, not at the 13 used by the flow-box types in this package.
	 * getKeyName names only this key and defers the rest.
	 */
	public static final int KEY_Icon = 10;

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_Icon:
			return "Icon";
		}
		return super.getKeyName(key);
	}

}
