/*
 * Describes the StartupUI element: a styled box with a logo, a list state indicator, left and
 * right actions, left and right auxiliary actions, and two top-corner logos. Each of the four
 * action slots uses its own nested icon-box config, which reads its own state map and reports
 * states. createResourceObject chooses among these configs by container keys 671 to 674. The outer
 * element also has states, with a single branded flag at bit 40.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4StartupUIType extends N4StyledBoxType
{
	/**
	 * getKeyName answers keys 10 to 17 here; any key outside that range falls to the parent's
	 * names.
	 */
	public static final int KEY_Logo = 10;
	public static final int KEY_StateIndicator = 11;
	public static final int KEY_LeftAction = 12;
	public static final int KEY_RightAction = 13;
	public static final int KEY_LeftAuxAction = 14;
	public static final int KEY_RightAuxAction = 15;
	public static final int KEY_LogoTopLeft = 16;
	public static final int KEY_LogoTopRight = 17;

	public N4ImageBoxType get_Logo()
	{
		return (N4ImageBoxType) getResourceObject(KEY_Logo);
	}

	public N4ListStateIndicatorType get_StateIndicator()
	{
		return (N4ListStateIndicatorType) getResourceObject(KEY_StateIndicator);
	}

	public N4LeftActionConfig get_LeftAction()
	{
		return (N4LeftActionConfig) getResourceObject(KEY_LeftAction);
	}

	public N4RightActionConfig get_RightAction()
	{
		return (N4RightActionConfig) getResourceObject(KEY_RightAction);
	}

	public N4LeftAuxActionConfig get_LeftAuxAction()
	{
		return (N4LeftAuxActionConfig) getResourceObject(KEY_LeftAuxAction);
	}

	public N4RightAuxActionConfig get_RightAuxAction()
	{
		return (N4RightAuxActionConfig) getResourceObject(KEY_RightAuxAction);
	}

	public N4ImageBoxType get_LogoTopLeft()
	{
		return (N4ImageBoxType) getResourceObject(KEY_LogoTopLeft);
	}

	public N4ImageBoxType get_LogoTopRight()
	{
		return (N4ImageBoxType) getResourceObject(KEY_LogoTopRight);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
	{
		// Delegates to readStateMap. Each of the four nested action configs does the same for its
		// own map.
		readStateMap(reader);
	}

	@Override
	public N4StartupUIType applyStates(N4States states) throws N4ResourceStateException
	{
		// Narrows the return type. The cast throws ClassCastException if the parent returns an
		// object of another class.
		return (N4StartupUIType) super.applyStates(states);
	}

	@Override
	public boolean hasStates()
	{
		return true;
	}

	/**
	 * Branded is a single bit, so the mask equals the flag, and (states & STATE_branded_MASK) != 0
	 * means branded. For example, a state word of 1L << 40 is branded and 0 is not.
	 */
	public static final long STATE_branded = 1L << 40;
	public static final long STATE_branded_MASK = 1L << 40;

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
			case KEY_Logo: return "Logo";
			case KEY_StateIndicator: return "StateIndicator";
			case KEY_LeftAction: return "LeftAction";
			case KEY_RightAction: return "RightAction";
			case KEY_LeftAuxAction: return "LeftAuxAction";
			case KEY_RightAuxAction: return "RightAuxAction";
			case KEY_LogoTopLeft: return "LogoTopLeft";
			case KEY_LogoTopRight: return "LogoTopRight";
			default: return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int containerKey)
	{
		// Keys 671 to 674 each yield a different nested action config, in the order left, right,
		// left auxiliary, right auxiliary. Other keys go to the parent.
		switch(containerKey)
		{
			case 671: return new N4LeftActionConfig();
			case 672: return new N4RightActionConfig();
			case 673: return new N4LeftAuxActionConfig();
			case 674: return new N4RightAuxActionConfig();
			default: return super.createResourceObject(containerKey);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "StartupUI";
	}

	/**
	 * Right auxiliary action, built for container key 674. The four action configs have the same
	 * body and differ only in class and UIDL name, so each slot is created and cast as its own
	 * type.
	 */
	public static final class N4RightAuxActionConfig extends N4IconBoxType implements N4ActionableTrait
	{
		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
		{
			readStateMap(reader);
		}

		@Override
		public N4RightAuxActionConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// The parent's result must be of this runtime class, or the cast throws.
			return (N4RightAuxActionConfig) super.applyStates(states);
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				// Uses the runtime class, so a new instance stays a right auxiliary action. The
				// implicit public constructor of this public static nested class satisfies
				// getConstructor.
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
			return "RightAuxAction";
		}
	}

	/**
	 * Left auxiliary action, built for container key 673, with the same state handling as the
	 * other action configs.
	 */
	public static final class N4LeftAuxActionConfig extends N4IconBoxType implements N4ActionableTrait
	{
		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
		{
			readStateMap(reader);
		}

		@Override
		public N4LeftAuxActionConfig applyStates(N4States states) throws N4ResourceStateException
		{
			return (N4LeftAuxActionConfig) super.applyStates(states);
		}

		@Override
		public boolean hasStates()
		{
			return true;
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
			return "LeftAuxAction";
		}
	}

	/**
	 * Right action, built for container key 672.
	 */
	public static final class N4RightActionConfig extends N4IconBoxType implements N4ActionableTrait
	{
		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
		{
			readStateMap(reader);
		}

		@Override
		public N4RightActionConfig applyStates(N4States states) throws N4ResourceStateException
		{
			return (N4RightActionConfig) super.applyStates(states);
		}

		@Override
		public boolean hasStates()
		{
			return true;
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
			return "RightAction";
		}
	}

	/**
	 * Left action, built for container key 671.
	 */
	public static final class N4LeftActionConfig extends N4IconBoxType implements N4ActionableTrait
	{
		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
		{
			readStateMap(reader);
		}

		@Override
		public N4LeftActionConfig applyStates(N4States states) throws N4ResourceStateException
		{
			return (N4LeftActionConfig) super.applyStates(states);
		}

		@Override
		public boolean hasStates()
		{
			return true;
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
			return "LeftAction";
		}
	}
}
