/*
 * A styled box resource with three state groups, each given as value constants plus a MASK.
 * checkStates requires the anchorActivityState and colorTheme groups before it runs the superclass
 * checks; reducedHeight is not required here. Like the other stateful types, it reads its state
 * map and returns itself typed from applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SystemOverlayContentType extends N4StyledBoxType
{
	/**
	 * The reducedHeight value equals its own mask, so it is a single on-or-off flag.
	 */
	public static final long STATE_reducedHeight = 35184372088832L;
	public static final long STATE_reducedHeight_MASK = 35184372088832L;
	
	
	public static final long STATE_anchorActivityState_anchorIsActiveFocussed = 2199023255552L;
	public static final long STATE_anchorActivityState_anchorIsActiveEditing = 3298534883328L;
	public static final long STATE_anchorActivityState_anchorIsNotActive = 1099511627776L;
	/**
	 * This mask is equal to the anchorIsActiveEditing value.
	 */
	public static final long STATE_anchorActivityState_MASK = 3298534883328L;

	public static final long STATE_colorTheme_colorThemeDark = 13194139533312L;
	public static final long STATE_colorTheme_colorThemeLight = 4398046511104L;
	public static final long STATE_colorTheme_colorThemeEmbedded = 17592186044416L;
	public static final long STATE_colorTheme_colorThemeMedium = 8796093022208L;
	/**
	 * This mask equals Dark plus Embedded: 13194139533312 + 17592186044416 = 30786325577728.
	 */
	public static final long STATE_colorTheme_MASK = 30786325577728L;

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// The literals repeat the two MASK constants, so changing a mask means updating both
		// places; both required groups are checked before the superclass checks.
		checkRequiredState("anchorActivityState", states, 3298534883328L);
		checkRequiredState("colorTheme", states, 30786325577728L);
		super.checkStates(states);
	}
	
	@Override
	public void readStateMapData(BinaryReaderWriter binaryReader) throws N4ResourceException
	{
		readStateMap(binaryReader);
	}
	@Override
	public N4SystemOverlayContentType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4SystemOverlayContentType)super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SystemOverlayContent";
	}
	
	@Override
	public boolean hasStates()
	{
		return true;
	}

}
