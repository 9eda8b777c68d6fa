/*
 * Describes a flow-box resource with three children read by integer key: a minimum action width,
 * an action entry and a divider. The nested N4ActionConfig extends the text-box type and reports
 * states. createResourceObject builds an N4ActionConfig when given the value 1211, which is the
 * type get_Action casts to. Both classes copy themselves reflectively through createNewInstance
 * and name their own keys in getKeyName. Any other key is left to the parent.
 */
package com.n4.framework.uidl.generated;

import java.lang.reflect.Constructor;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Base type: N4FlowBoxType
 */
public class N4ChatMessageBubbleActionBarType
extends N4FlowBoxType
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_minActionWidth = 13;
    public static final int KEY_Action = 14;
    /**
     * Keys start at 13 here. Any value other than 13 to 15 is named by N4FlowBoxType's getKeyName.
     */
    public static final int KEY_Divider = 15;

	@Override
	public String getUIDLName()
	{
		return "ChatMessageBubbleActionBar";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

    public int								get_minActionWidth							()	{ return getInt		(KEY_minActionWidth);		}
    
    /**
     * The cast throws ClassCastException if the object stored under KEY_Action is not an
     * N4ActionConfig or a subclass of it.
     */
    public N4ActionConfig 					get_Action									()	{ return (N4ActionConfig)			getResourceObject	(KEY_Action);				}
    
    public N4DividerType 					get_Divider									()	{ return (N4DividerType)			getResourceObject	(KEY_Divider);				}
    
// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// getClass() gives the runtime class, so a subclass is copied as itself. That class
			// must have a public no-argument constructor, or the lookup fails.
			Constructor<? extends N4ResourceObjectBase> construcotr = getClass().getConstructor();
			return construcotr.newInstance();
		}
		catch(Exception ex)
		{
			// Any reflective failure, such as a missing constructor or one that throws, is
			// rethrown wrapped in N4ResourceException.
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_minActionWidth:
			return "minActionWidth";
		
		case KEY_Action:
			return "Action";
		
		case KEY_Divider:
			return "Divider";

		default:
			return super.getKeyName(key);
		}
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch(key)
		{
		// Only the argument 1211 is handled here, producing an N4ActionConfig. Every other value
		// falls through to N4FlowBoxType's version.
		case 1211:
			return new N4ActionConfig();
	
		default:
			return super.createResourceObject(key);
		}
	}

// Inner types ////////////////////////////////////////////////////////////////////////////////////////////////

	public static final class N4ActionConfig
	extends N4TextBoxType
	implements N4ActionableTrait
	{
	// KEYS ////////////////////////////////////////////////////////////////////////////////////////////

	    public static final int KEY_anchoredSystemPopover = 14;
		
		@Override
		public String getUIDLName()
		{
			return "Action";
		}

		/**
		 * Returns true for the nested action only. The enclosing action bar does not override
		 * hasStates and keeps the parent's answer.
		 */
		@Override
		public boolean hasStates()
		{
			return true;
		}
		
	// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

		public N4anchoredSystemPopover get_anchoredSystemPopover()								{ return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);					}
	    	    
	// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

		
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				Constructor<? extends N4ResourceObjectBase> construcotr = getClass().getConstructor();
				return construcotr.newInstance();
			}
			catch(Exception ex)
			{
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
				case KEY_anchoredSystemPopover:
					return "anchoredSystemPopover";
	
				default:
					return super.getKeyName(key);
			}
		}

		
		
		/**
		 * Hands the reader straight to readStateMap. Any N4ResourceException raised while reading
		 * propagates to the caller.
		 */
		public void readStateMapData(
				BinaryReaderWriter	brw
				)
		throws N4ResourceException
		{
			this.readStateMap(brw);
		}

		@Override
		public N4ActionConfig applyStates	(N4States states) throws N4ResourceStateException
		{
			// Narrows the parent's result to N4ActionConfig. The cast throws ClassCastException if
			// the parent returns a different type.
			return (N4ActionConfig)super.applyStates(states);
		}
	}
}
