/*
 * Specialises the shared chat bubble base with one extra child: a template under key 20, directly
 * after the base's last key, 19. createResourceObject builds the nested N4TemplateConfig for the
 * value 1209 and hands every other value to the base class. The nested type extends the custom
 * template box type, reports states, narrows applyStates to itself and copies itself reflectively.
 * It adds no keys and does not override getKeyName.
 */
package com.n4.framework.uidl.generated;

import java.lang.reflect.Constructor;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Base type: N4ChatMessageBubbleBaseType
 */
public class N4ChatTemplateMessageBubbleType
extends N4ChatMessageBubbleBaseType
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_Template 						= 20;

	@Override
	public String getUIDLName()
	{
		return "ChatTemplateMessageBubble";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////
	
	public N4TemplateConfig				get_Template								()	{ return (N4TemplateConfig)			getResourceObject(KEY_Template);				}
	
// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Copies via the runtime class's public no-argument constructor; failures are wrapped
			// in N4ResourceException.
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
		case KEY_Template:
			return "Template";
	
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch(key)
		{
		case 1209:
			// Only the argument 1209 is handled here. It produces the N4TemplateConfig that
			// get_Template casts to.
			return new N4TemplateConfig();
	
		default:
			return super.createResourceObject(key);
		}
	}
	
	/**
	 * Overrides neither getKeyName nor createResourceObject, so its key names and children come
	 * from N4CustomTemplateBoxType's chain.
	 */
	public static final class N4TemplateConfig
	extends N4CustomTemplateBoxType
	implements N4ActionableTrait
	{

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
		public String getUIDLName()
		{
			return "Template";
		}

		@Override
		public boolean hasStates()
		{
			// Returns true regardless of the enclosing bubble's state answer.
			return true;
		}
		
		
		public void readStateMapData(
				BinaryReaderWriter	brw
				)
		throws N4ResourceException
		{
			// Passes the reader unchanged to readStateMap.
			this.readStateMap(brw);
		}
		
		@Override
		public N4TemplateConfig applyStates	(N4States states) throws N4ResourceStateException
		{
			// Narrows the parent's result. The cast throws if the parent returns a different type.
			return (N4TemplateConfig)super.applyStates(states);
		}
		
		
		
	}
}
