/*
 * Models a dashboard component whose one child is a progress bar config, stored under key 11 and
 * created for id 1228. It sits on top of the state indicator and size states from
 * N4DashboardComponentBaseType. The nested N4ProgressBarConfig extends N4ProgressBarValueType,
 * reads its own state map, narrows applyStates to its own type and reports that it has states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DashboardProgressBarComponentType extends N4DashboardComponentBaseType
{
	/**
	 * One above the base's KEY_StateIndicator (10), so both children fit on the same object.
	 */
	public static final int KEY_ProgressBar = 11;

	public N4DashboardProgressBarComponentType.N4ProgressBarConfig get_ProgressBar()
	{
		return (N4DashboardProgressBarComponentType.N4ProgressBarConfig) getResourceObject(KEY_ProgressBar);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Builds a fresh object of the runtime class through its no-arg constructor;
			// reflection errors surface as N4ResourceException.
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
		if (key == KEY_ProgressBar)
			return "ProgressBar";
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Handles id 1228 only; other ids go to the base, which handles 1224.
		if (key == 1228)
			return new N4ProgressBarConfig();
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardProgressBarComponent";
	}

	public static final class N4ProgressBarConfig extends N4ProgressBarValueType implements N4ActionableTrait
	{
		@Override
		public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
		{
			readStateMap(r);
		}

		@Override
		public N4DashboardProgressBarComponentType.N4ProgressBarConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// Covariant override, so callers get an N4ProgressBarConfig with no cast. The cast
			// holds only if the parent's applyStates returns an object of this runtime class.
			return (N4DashboardProgressBarComponentType.N4ProgressBarConfig) super.applyStates(states);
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
			return "ProgressBar";
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}
	}

}
