/*
 * Models a dashboard summary table. It has an int maxEntriesShown, a fallbackIcon string, an entry
 * of type N4DashboardSummaryTableEntryType and a divider config, keyed 13 to 16. Two one-bit
 * states, withIcons (bit 40) and withValues (bit 41), are independent and can be set together; for
 * example, 0x30000000000 sets both. The nested N4DividerConfig, created for id 1231, has its own
 * two-bit location state. Both classes read a state map and narrow applyStates to their own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DashboardSummaryTableType extends N4FlowBoxType implements N4ActionableTrait
{
	/**
	 * Value keys 13 and 14 and child keys 15 and 16 share one numbering. The two values are read
	 * with getInt and getString, not as resource objects.
	 */
	public static final int KEY_maxEntriesShown = 13;
	public static final int KEY_fallbackIcon = 14;
	public static final int KEY_Entry = 15;
	public static final int KEY_Divider = 16;
	/**
	 * Each flag is its own mask, so withIcons and withValues stand alone and may both be set.
	 */
	public static final long STATE_withIcons = 0x10000000000L;
	public static final long STATE_withIcons_MASK = 0x10000000000L;
	public static final long STATE_withValues = 0x20000000000L;
	public static final long STATE_withValues_MASK = 0x20000000000L;

	public int get_maxEntriesShown()
	{
		return getInt(KEY_maxEntriesShown);
	}

	public String get_fallbackIcon()
	{
		return getString(KEY_fallbackIcon);
	}

	public N4DashboardSummaryTableEntryType get_Entry()
	{
		return (N4DashboardSummaryTableEntryType) getResourceObject(KEY_Entry);
	}

	public N4DashboardSummaryTableType.N4DividerConfig get_Divider()
	{
		return (N4DashboardSummaryTableType.N4DividerConfig) getResourceObject(KEY_Divider);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
	{
		readStateMap(r);
	}

	@Override
	public N4DashboardSummaryTableType applyStates(N4States states) throws N4ResourceStateException
	{
		// Narrows the return type; the cast relies on the parent returning an object of this
		// runtime class.
		return (N4DashboardSummaryTableType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflective factory for the runtime class; failures become N4ResourceException.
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
		// Names the four keys 13–16; any other key is passed to super.
		switch (key)
		{
		case KEY_maxEntriesShown:
			return "maxEntriesShown";
		case KEY_fallbackIcon:
			return "fallbackIcon";
		case KEY_Entry:
			return "Entry";
		case KEY_Divider:
			return "Divider";
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Only 1231 yields the divider config; the entry uses the shared
		// N4DashboardSummaryTableEntryType and is not created here.
		if (key == 1231)
			return new N4DividerConfig();
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardSummaryTable";
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	public static final class N4DividerConfig extends N4DividerType
	{
		/**
		 * A two-bit location code: 1 is adjacentToEmphasisedEntry and 2 is
		 * betweenDeemphasisedEntries, with no constant for 3. These constants belong to
		 * N4DividerConfig, so the table's withIcons and withValues at the same bit positions do
		 * not apply here.
		 */
		public static final long STATE_location_MASK = 0x30000000000L;
		public static final long STATE_location_adjacentToEmphasisedEntry = 0x10000000000L;
		public static final long STATE_location_betweenDeemphasisedEntries = 0x20000000000L;

		@Override
		public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
		{
			readStateMap(r);
		}

		@Override
		public N4DividerConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// Covariant override: callers get an N4DividerConfig without a cast, provided super
			// returns this runtime class.
			return (N4DividerConfig) super.applyStates(states);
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
		public String getUIDLName()
		{
			return "Divider";
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}
	}

}
