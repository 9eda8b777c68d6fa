/*
 * Models a dashboard component that shows a single value config under key 11, built for id 1230.
 * The nested N4ValueConfig extends N4StyledBoxType directly and keys its children 10 to 12. It
 * reads a title and an additional value through opt accessors and a label-box value through get.
 * It requires the statusLevel field in checkStates before its parent's checks and takes part in
 * state maps through readStateMapData and applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DashboardValueComponentType extends N4DashboardComponentBaseType
{
	public static final int KEY_Value = 11;

	public N4DashboardValueComponentType.N4ValueConfig get_Value()
	{
		return (N4DashboardValueComponentType.N4ValueConfig) getResourceObject(KEY_Value);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflectively creates an instance of the runtime class, wrapping failures in
			// N4ResourceException.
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
		if (key == KEY_Value)
			return "Value";
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Id 1230 yields N4ValueConfig; other ids go to the base, which handles 1224.
		if (key == 1230)
			return new N4ValueConfig();
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardValueComponent";
	}

	public static final class N4ValueConfig extends N4StyledBoxType implements N4HasStatusLevelTrait, N4ActionableTrait
	{
		/**
		 * Starts at 10, like the other direct N4StyledBoxType subclasses shown.
		 */
		public static final int KEY_Title = 10;
		/**
		 * Inside N4ValueConfig this field hides the outer KEY_Value; both equal 11, but each keys
		 * its own object.
		 */
		public static final int KEY_Value = 11;
		public static final int KEY_AdditionalValue = 12;

		public N4TextBoxType opt_Title()
		{
			return (N4TextBoxType) optResourceObject(KEY_Title);
		}

		public N4LabelBoxType get_Value()
		{
			return (N4LabelBoxType) getResourceObject(KEY_Value);
		}

		public N4TextBoxType opt_AdditionalValue()
		{
			return (N4TextBoxType) optResourceObject(KEY_AdditionalValue);
		}

		@Override
		public void checkStates(long states) throws N4ResourceStateException
		{
			// Checked before super.checkStates, so this class's required field is tested ahead of
			// any inherited rule.
			checkRequiredState("statusLevel", states, 0x70000L);
			super.checkStates(states);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
		{
			readStateMap(r);
		}

		@Override
		public N4ValueConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// Narrows the return type for callers; the cast holds only if super returns an
			// N4ValueConfig.
			return (N4ValueConfig) super.applyStates(states);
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
			switch (key)
			{
			case KEY_Title:
				return "Title";
			case KEY_Value:
				return "Value";
			case KEY_AdditionalValue:
				return "AdditionalValue";
			default:
				return super.getKeyName(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			// The same string as the key name for KEY_Value, so the UIDL name and the key name
			// match.
			return "Value";
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

	}

}
