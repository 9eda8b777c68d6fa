/*
 * Typed view of GridHeader, a flow box holding a left paging indicator, a title and a right paging
 * indicator, each a nested config class. createResourceObject returns these nested classes for
 * factory values 1142 to 1144, and the getters cast to them. Each nested class reports hasStates
 * as true and reads a state map, and its applyStates override returns the result typed as that
 * class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Config for the GridHeader UIDL element.
 */
public class N4GridHeaderType
   extends N4FlowBoxType
{
	/**
	 * getKeyName names exactly these three keys and defers any other key to N4FlowBoxType. The
	 * getters use the same numbers as literals.
	 */
	public static final int KEY_LeftPagingIndicator = 13;
	public static final int KEY_Title = 14;
	public static final int KEY_RightPagingIndicator = 15;

	public N4LeftPagingIndicatorConfig get_LeftPagingIndicator()
	{
		return (N4LeftPagingIndicatorConfig)getResourceObject(13);
	}

	public N4TitleConfig get_Title()
	{
		return (N4TitleConfig)getResourceObject(14);
	}

	public N4RightPagingIndicatorConfig get_RightPagingIndicator()
	{
		return (N4RightPagingIndicatorConfig)getResourceObject(15);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex) {
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 13:
			return "LeftPagingIndicator";
		case 14:
			return "Title";
		case 15:
			return "RightPagingIndicator";
		}
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		// Factory values 1142, 1143 and 1144 map in order to the left indicator, the title and the
		// right indicator. The slot keys 13, 14 and 15 are a separate numbering.
		case 1142:
			return new N4LeftPagingIndicatorConfig();
		case 1143:
			return new N4TitleConfig();
		case 1144:
			return new N4RightPagingIndicatorConfig();
		}
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "GridHeader";
	}
	/**
	 * The left and right indicator classes have identical bodies and differ only in their class
	 * and UIDL names.
	 */
	public static final class N4LeftPagingIndicatorConfig
     extends N4IconBoxType implements N4ActionableTrait
   {
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();

			}
			catch (Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
		{
			// Unlike the grid header itself, each nested config overrides hasStates and reads a
			// state map, but declares no state constants and no checkStates override of its own.
			readStateMap(r);
		}

		@Override
		public N4LeftPagingIndicatorConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// The narrowed return type lets callers keep the indicator type without a cast. The
			// cast assumes super.applyStates returns an instance of this class.
			return (N4LeftPagingIndicatorConfig)super.applyStates(states);
		}

		@Override
		public String getUIDLName()
		{
			return "LeftPagingIndicator";
		}
	}

	public static final class N4RightPagingIndicatorConfig
     extends N4IconBoxType implements N4ActionableTrait
   {
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();

			}
			catch (Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
		{
			readStateMap(r);
		}

		@Override
		public N4RightPagingIndicatorConfig applyStates(N4States states) throws N4ResourceStateException
		{
			return (N4RightPagingIndicatorConfig)super.applyStates(states);
		}

		@Override
		public String getUIDLName()
		{
			return "RightPagingIndicator";
		}
	}

	/**
	 * The title is a stateful text box and the only nested child here that does not derive from
	 * N4IconBoxType.
	 */
	public static final class N4TitleConfig
     extends N4TextBoxType implements N4ActionableTrait
   {
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();

			}
			catch (Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		@Override
		public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
		{
			readStateMap(r);
		}

		@Override
		public N4TitleConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// Same covariant narrowing as the indicators, so a resolved title stays typed as
			// N4TitleConfig.
			return (N4TitleConfig)super.applyStates(states);
		}

		@Override
		public String getUIDLName()
		{
			return "Title";
		}
	}
}
