/*
 * Represents a template box resource with a TemplateStyles child object under key 17 and a
 * displayMode state packed into a long state mask. checkStates checks displayMode before the
 * superclass checks its own states, and readStateMapData hands the reader to readStateMap.
 * applyStates returns the superclass result narrowed to this type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ObjectValueTemplateBoxType extends N4PlatformTemplateBoxType {
	public final static int KEY_TemplateStyles = 17;
	public N4BasicTemplateStyleSetType get_TemplateStyles() {
		return (N4BasicTemplateStyleSetType)getResourceObject(KEY_TemplateStyles);
	}
	/**
	 * displayMode sits in bits 40 and 41: 0x10000000000 is 1 << 40, so the field holds 1 for
	 * singleLine, 2 for doubleLine and 3 for doubleLineSmall, and the mask 0x30000000000 covers
	 * both bits.
	 */
	public final static long STATE_displayMode_singleLine = 0x10000000000l;
	public final static long STATE_displayMode_doubleLine = 0x20000000000l;
	public final static long STATE_displayMode_doubleLineSmall = 0x30000000000l;
	public final static long STATE_displayMode_MASK = 0x30000000000l;
	public boolean hasStates() {
		return true;
	}
	public void checkStates(long propertyMask)
		throws N4ResourceStateException
	{
		// displayMode is checked against its own two-bit mask before the superclass runs its state
		// checks.
		checkRequiredState("displayMode", propertyMask, STATE_displayMode_MASK);
		super.checkStates(propertyMask);
	}
	public void readStateMapData(BinaryReaderWriter brw)
		throws N4ResourceException
	{
		readStateMap(brw);
	}
	public N4ObjectValueTemplateBoxType applyStates(N4States n4States)
		throws N4ResourceStateException
	{
		// The cast lets callers get this type back without casting themselves.
		return (N4ObjectValueTemplateBoxType)super.applyStates(n4States);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		N4ResourceObjectBase n4ResourceObjectBase = null;
		try {
			// Needs a public no-argument constructor; any reflective failure is rethrown as
			// N4ResourceException.
			n4ResourceObjectBase =
					getClass().getConstructor().newInstance();
		} catch (Exception err) {
			throw new N4ResourceException(err);
		}
		return n4ResourceObjectBase;
	}
	@Override
	public String getKeyName(int keyId) {
		switch(keyId) {
		case KEY_TemplateStyles:
			return "TemplateStyles";
		default:
			return super.getKeyName(keyId);
		}
	}
	@Override
	public String getUIDLName() {
		return "ObjectValueTemplateBox";
	}
}
