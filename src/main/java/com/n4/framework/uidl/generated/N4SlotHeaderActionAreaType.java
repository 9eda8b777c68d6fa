/*
 * Describes the SlotHeaderActionArea element: a flow box with an integer maximum width target, an
 * action and a divider. The action is a nested icon-box config that carries its own state map and
 * an anchored system popover. createResourceObject maps container key 1154 to that nested config,
 * so that key yields the nested type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SlotHeaderActionAreaType extends N4FlowBoxType
{
	public static final int KEY_maxWidthTarget = 13;
	public static final int KEY_Action = 14;
	public static final int KEY_Divider = 15;

	public int get_maxWidthTarget()
	{
		return getInt(KEY_maxWidthTarget);
	}

	public N4ActionConfig get_Action()
	{
		return (N4ActionConfig) getResourceObject(KEY_Action);
	}

	public N4DividerType get_Divider()
	{
		return (N4DividerType) getResourceObject(KEY_Divider);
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
		switch(key)
		{
			case KEY_maxWidthTarget: return "maxWidthTarget";
			case KEY_Action: return "Action";
			case KEY_Divider: return "Divider";
			default: return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int containerKey)
	{
		switch(containerKey)
		{
			case 1154: return new N4ActionConfig();
			default: return super.createResourceObject(containerKey);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SlotHeaderActionArea";
	}

	/**
	 * Reports hasStates as true and reads its own state map when state map data is read.
	 */
	public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait
	{
		public static final int KEY_anchoredSystemPopover = 15;

		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
		{
			readStateMap(reader);
		}

		@Override
		public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// Narrows the return type to this class. The cast throws ClassCastException if the
			// parent's result is not an N4ActionConfig.
			return (N4ActionConfig) super.applyStates(states);
		}

		public N4anchoredSystemPopover get_anchoredSystemPopover()
		{
			// Key 15 is read on this nested object, so it does not clash with the outer area's
			// KEY_Divider, which is also 15.
			return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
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
			switch(key)
			{
				case KEY_anchoredSystemPopover: return "anchoredSystemPopover";
				default: return super.getKeyName(key);
			}
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public String getUIDLName()
		{
			return "Action";
		}
	}
}
