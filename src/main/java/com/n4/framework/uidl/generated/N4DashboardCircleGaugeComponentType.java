/*
 * Models a dashboard component whose one extra child is a circle gauge config, added on top of the
 * state indicator and size states from N4DashboardComponentBaseType. The child is read through
 * get_CircleGauge under key 11, named by getKeyName, and built by createResourceObject when asked
 * for id 1227. The nested N4CircleGaugeConfig adds state-map reading, a narrowed applyStates and
 * hasStates on top of N4CircleGaugeType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DashboardCircleGaugeComponentType extends N4DashboardComponentBaseType
{
	/**
	 * One above the parent's KEY_StateIndicator (10), so the two children on this object get
	 * distinct keys.
	 */
	public static final int KEY_CircleGauge = 11;

	public N4DashboardCircleGaugeComponentType.N4CircleGaugeConfig get_CircleGauge()
	{
		return (N4DashboardCircleGaugeComponentType.N4CircleGaugeConfig) getResourceObject(KEY_CircleGauge);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflectively calls the runtime class's public no-arg constructor, so a subclass gets
			// a fresh instance of its own type. Any reflection failure is rethrown as
			// N4ResourceException, which must be unchecked because no throws clause is declared.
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
		if (key == KEY_CircleGauge)
			return "CircleGauge";
		// Any key but 11 is named by the parent chain; for example, 10 gives "StateIndicator".
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// Only id 1227 yields the nested config; every other id is passed up to the base
		// component.
		if (key == 1227)
			return new N4CircleGaugeConfig();
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "DashboardCircleGaugeComponent";
	}

	public static final class N4CircleGaugeConfig extends N4CircleGaugeType implements N4ActionableTrait
	{
		@Override
		public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
		{
			readStateMap(r);
		}

		@Override
		public N4DashboardCircleGaugeComponentType.N4CircleGaugeConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// Covariant override, so callers get an N4CircleGaugeConfig without casting. The cast
			// holds only if the parent's applyStates returns an object of this runtime class.
			return (N4DashboardCircleGaugeComponentType.N4CircleGaugeConfig) super.applyStates(states);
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
			return "CircleGauge";
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}
	}

}
