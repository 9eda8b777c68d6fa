/*
 * Gives typed access to an activity block's last-activity child and its optional
 * additional-elements container, and declares that container as a nested type. When a child must
 * be built, createResourceObject maps resource type id 1173 to the nested
 * N4AdditionalElementsContainerConfig and hands every other id to the parent. getKeyName likewise
 * names only its own two keys before falling back. The nested type repeats the same pattern with
 * four keys of its own.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * An activity block showing the last activity ({@link N4ActivityElementType}) and an optional
 * container for additional elements. It is held by an {@link N4ActivityBlockElementType}.
 */
public class N4ActivityBlockType  extends N4FlowBoxType
{

	public static final int KEY_LastActivity = 0x000D;
	public static final int KEY_AdditionalElementsContainer = 0x000E;

	public N4ActivityElementType get_LastActivity()
	{
		return (N4ActivityElementType)getResourceObject(KEY_LastActivity);
	}

	/**
	 * Uses optResourceObject rather than getResourceObject, matching the opt_ prefix that marks
	 * this child as optional.
	 */
	public N4AdditionalElementsContainerConfig opt_AdditionalElementsContainer()
	{
		return (N4AdditionalElementsContainerConfig)optResourceObject(KEY_AdditionalElementsContainer);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch( Exception ex )
		{
			throw new N4ResourceException(ex);
		}
	}
	
	@Override
	public String getKeyName(int key)
	{
	    switch( key )
	    {
	    case KEY_LastActivity: return "LastActivity";
	    case KEY_AdditionalElementsContainer: return "AdditionalElementsContainer";
	    }

		return super.getKeyName(key);
	}

	// the argument is a resource type id
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
	    switch( key )
	    {
	    // Only this id is handled here; an id for any other type, including N4ActivityElementType,
	    // is left to super.createResourceObject.
	    case 1173:
	        return new N4AdditionalElementsContainerConfig();
	    }

	    return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "ActivityBlock";
	}


	public static final class N4AdditionalElementsContainerConfig extends N4FlowBoxType
	{

		/**
		 * Key numbering is separate for each class: 0x000d here is the same value as
		 * KEY_LastActivity in the outer class, but each class resolves it through its own
		 * getKeyName.
		 */
		public static final int KEY_maxActivitiesShown = 0x000d;
		public static final int KEY_ObjectElement = 0x000e;
		public static final int KEY_TopActivitiesContainer = 0x000f;
		public static final int KEY_CreateActivity = 0x0010;

		/**
		 * Read with getInt, so the count comes back as a plain int rather than as a resource
		 * object.
		 */
		public int get_maxActivitiesShown()
		{
			return getInt(KEY_maxActivitiesShown);
		}

		public N4ObjectElementType opt_ObjectElement()
		{
			return (N4ObjectElementType)optResourceObject(KEY_ObjectElement);
		}

		public N4TopActivitiesContainerType opt_TopActivitiesContainer()
		{
			return (N4TopActivitiesContainerType)optResourceObject(KEY_TopActivitiesContainer);
		}

		public N4ActivityElementType opt_CreateActivity()
		{
			return (N4ActivityElementType)optResourceObject(KEY_CreateActivity);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();
			}
			catch( Exception ex )
			{
				throw new N4ResourceException(ex);
			}
		}
		
		@Override
		public String getKeyName(int key)
		{
		    switch( key )
		    {
		    case KEY_maxActivitiesShown: return "maxActivitiesShown";
		    case KEY_ObjectElement: return "ObjectElement";
		    case KEY_TopActivitiesContainer: return "TopActivitiesContainer";
		    case KEY_CreateActivity: return "CreateActivity";
		    }

			return super.getKeyName(key);
		}

		@Override
		public String getUIDLName()
		{
			return "AdditionalElementsContainer";
		}

	}

}
