/*
 * Specialises the shared chat bubble base with one extra child: the poll-or-vote display under key
 * 20, directly after the base's last key, 19. createResourceObject builds the nested
 * N4PollOrVoteDisplayConfig for the value 1210 and passes everything else to the base class. The
 * nested type extends the poll-or-vote display type, reports states, narrows applyStates to itself
 * and copies itself reflectively. It adds no keys and does not override getKeyName.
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
public class N4ChatPollOrVoteMessageBubbleType
extends N4ChatMessageBubbleBaseType
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_PollOrVoteDisplay 						= 20;

	@Override
	public String getUIDLName()
	{
		return "ChatPollOrVoteMessageBubble";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////
	
	public N4PollOrVoteDisplayConfig				get_PollOrVoteDisplay								()	{ return (N4PollOrVoteDisplayConfig)			getResourceObject(KEY_PollOrVoteDisplay);				}
	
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
		case KEY_PollOrVoteDisplay:
			return "PollOrVoteDisplay";
	
		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch(key)
		{
		case 1210:
			// Only the argument 1210 is handled here. It produces the N4PollOrVoteDisplayConfig
			// that get_PollOrVoteDisplay casts to.
			return new N4PollOrVoteDisplayConfig();
	
		default:
			return super.createResourceObject(key);
		}
	}
	
	/**
	 * Overrides neither getKeyName nor createResourceObject, so its keys and children come from
	 * N4PollOrVoteDisplayType's chain.
	 */
	public static final class N4PollOrVoteDisplayConfig
	extends N4PollOrVoteDisplayType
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
			return "PollOrVoteDisplay";
		}

		@Override
		public boolean hasStates()
		{
			// Reports states even though the bubble holding it inherits its own state answer from
			// the base.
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
		public N4PollOrVoteDisplayConfig applyStates	(N4States states) throws N4ResourceStateException
		{
			// Narrows the parent's result. The cast throws if the parent returns a different type.
			return (N4PollOrVoteDisplayConfig)super.applyStates(states);
		}
		
		
		
	}
}
