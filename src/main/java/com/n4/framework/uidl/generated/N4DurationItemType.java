/*
 * Defines the DurationItem resource, a styled box that implements seven trait interfaces and
 * stores a draggable, a drop target, an outer shadow, a border strength and a complex label. It
 * adds two single-bit state flags and a status-level group checked in checkStates, and it reads
 * its state map like the other types that have states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DurationItemType extends N4StyledBoxType
		implements N4HasStatusLevelAndHighlightColorTrait, N4ActionableTrait, N4SelectableTrait, N4ObjectActivityIndicationTrait, N4DraggableTrait, N4DroptargetTrait, N4HasOuterShadowTrait {
	public static final int KEY_draggable = 10;
	public static final int KEY_droptarget = 11;
	public static final int KEY_outerShadow = 12;
	public static final int KEY_emphasisedBorderStrength = 13;
	public static final int KEY_Label = 14;

	/**
	 * Each flag is one bit with an equal mask: onlyPartialTrack is bit 41 and
	 * onlySingleTimeUnitShard is bit 40, so the two do not overlap.
	 */
	public static final long STATE_onlyPartialTrack = 1L << 41;
	public static final long STATE_onlyPartialTrack_MASK = 2199023255552L;

	public static final long STATE_onlySingleTimeUnitShard = 1L << 40;
	public static final long STATE_onlySingleTimeUnitShard_MASK = 1099511627776L;

	@Override
	public N4draggable get_draggable() {
		return (N4draggable) getResourceObject(KEY_draggable);
	}

	@Override
	public N4droptarget get_droptarget() {
		return (N4droptarget) getResourceObject(KEY_droptarget);
	}

	@Override
	public N4OuterShadow get_outerShadow() {
		return (N4OuterShadow) get(KEY_outerShadow);
	}

	public int get_emphasisedBorderStrength() {
		return getInt(KEY_emphasisedBorderStrength);
	}

	public N4ComplexLabelType get_Label() {
		return (N4ComplexLabelType) getResourceObject(KEY_Label);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		// 7864320 is 15 << 19, a mask over bits 19 to 22, written as a literal rather than a named
		// constant. The parent's checks run only after this one returns.
		checkRequiredState("statusLevelAndHighlightColor", states, 7864320);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	public N4DurationItemType applyStates(N4States states) throws N4ResourceStateException {
		return (N4DurationItemType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_draggable:
			return "draggable";
		case KEY_droptarget:
			return "droptarget";
		case KEY_outerShadow:
			return "outerShadow";
		case KEY_emphasisedBorderStrength:
			return "emphasisedBorderStrength";
		case KEY_Label:
			return "Label";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "DurationItem";
	}

	@Override
	public boolean hasStates() {
		return true;
	}
}
