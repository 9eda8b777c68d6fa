/*
 * Models one row of a dashboard summary table: a label read through get plus an icon and a value
 * read through opt accessors, keyed 13 to 15. Two separate state fields sit in bits 40–42: a
 * one-bit missing flag (bit 42) and a two-bit weight (bits 40–41). Weight uses emphasised as 1 and
 * deemphasised as 2, so 0x50000000000 means missing and emphasised. checkStates requires the
 * statusLevelAndHighlightColor field before the parent's checks, and the state-map overrides make
 * the row state-bearing.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DashboardSummaryTableEntryType extends N4FlowBoxType implements N4HasStatusLevelAndHighlightColorTrait, N4ActionableTrait
{
	public static final int KEY_Icon = 13;
	public static final int KEY_Label = 14;
	public static final int KEY_Value = 15;
	/**
	 * Flag and mask are the same single bit, so missing is simply on or off.
	 */
	public static final long STATE_missing = 0x40000000000L;
	public static final long STATE_missing_MASK = 0x40000000000L;
	/**
	 * Weight uses codes 1 and 2 in bits 40–41, with no constant for 3. It does not overlap
	 * STATE_missing, so both can be set at once.
	 */
	public static final long STATE_weight_MASK = 0x30000000000L;
	public static final long STATE_weight_deemphasised = 0x20000000000L;
	public static final long STATE_weight_emphasised = 0x10000000000L;

	public N4IconBoxType opt_Icon()
	{
		return (N4IconBoxType) optResourceObject(KEY_Icon);
	}

	public N4TextBoxType get_Label()
	{
		return (N4TextBoxType) getResourceObject(KEY_Label);
	}

	public N4TextBoxType opt_Value()
	{
		return (N4TextBoxType) optResourceObject(KEY_Value);
	}

	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		// The required field is checked by name with a literal mask before any inherited rule
		// runs.
		checkRequiredState("statusLevelAndHighlightColor", states, 0x780000L);
		super.checkStates(states);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
	{
		readStateMap(r);
	}

	@Override
	public N4DashboardSummaryTableEntryType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4DashboardSummaryTableEntryType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		// Keys 13–15 belong to this class; any other key, including the parent's, is named by
		// super.
		switch (key)
		{
		case KEY_Icon:
			return "Icon";
		case KEY_Label:
			return "Label";
		case KEY_Value:
			return "Value";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardSummaryTableEntry";
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

}
