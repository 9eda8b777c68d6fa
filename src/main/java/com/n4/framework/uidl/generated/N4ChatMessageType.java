/*
 * Describes one chat message as a flow box holding an identity area, four bubble variants (text,
 * template, image, poll-or-vote) and a spacer. The message reports states. In checkStates it
 * requires a chatSenderType group and a two-bit handledState group before deferring to the parent.
 * createResourceObject builds the nested N4IdentityAreaConfig, a plain box with an optional
 * thumbnail image, for the value 1207, and get_IdentityArea casts to that type.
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
public class N4ChatMessageType
extends N4FlowBoxType
implements N4HasChatSenderTypeTrait
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_IdentityArea 					= 13;
    public static final int KEY_TextMessageBubble 				= 14;
    public static final int KEY_TemplateMessageBubble 			= 15;
    public static final int KEY_ImageMessageBubble 				= 16;
    public static final int KEY_PollOrVoteMessageBubble 		= 17;
    /**
     * Keys run from 13 to 18. Any other value is named by the parent's getKeyName.
     */
    public static final int KEY_Spacer 							= 18;
    
    public static final long STATE_handledState_unhandled 			= 2199023255552L;	//1 << 41
    public static final long STATE_handledState_handled 			= 1099511627776L;	//1 << 40
    /**
     * The mask ORs both flags: 1099511627776 | 2199023255552 = 3298534883328. Unlike the bubble
     * base's single-bit masks, each flag here differs from the group mask.
     */
    public static final long STATE_handledState_MASK 				= STATE_handledState_unhandled | STATE_handledState_handled;
	
	@Override
	public String getUIDLName()
	{
		return "ChatMessage";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

    public N4IdentityAreaConfig 				get_IdentityArea								()	{ return (N4IdentityAreaConfig)					getResourceObject	(KEY_IdentityArea);				}
    
    /**
     * All four bubble getters use getResourceObject, not optResourceObject, and each casts to its
     * own bubble type.
     */
    public N4ChatTextMessageBubbleType 			get_TextMessageBubble							()	{ return (N4ChatTextMessageBubbleType)			getResourceObject	(KEY_TextMessageBubble);		}
    
    public N4ChatTemplateMessageBubbleType 		get_TemplateMessageBubble						()	{ return (N4ChatTemplateMessageBubbleType)		getResourceObject	(KEY_TemplateMessageBubble);	}
    
    public N4ChatImageMessageBubbleType 		get_ImageMessageBubble							()	{ return (N4ChatImageMessageBubbleType)			getResourceObject	(KEY_ImageMessageBubble);		}
    
    public N4ChatPollOrVoteMessageBubbleType 	get_PollOrVoteMessageBubble						()	{ return (N4ChatPollOrVoteMessageBubbleType)	getResourceObject	(KEY_PollOrVoteMessageBubble);	}
    
    public N4ChatMessageSpacerType				get_Spacer										()	{ return (N4ChatMessageSpacerType)				getResourceObject	(KEY_Spacer);				}

// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

    
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflective copy via the runtime class; failures are wrapped in N4ResourceException.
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
		case KEY_IdentityArea:
			return "IdentityArea";
		case KEY_TextMessageBubble:
			return "TextMessageBubble";
		
		case KEY_TemplateMessageBubble:
			return "TemplateMessageBubble";
		
		case KEY_ImageMessageBubble:
			return "ImageMessageBubble";
			
		case KEY_PollOrVoteMessageBubble:
			return "PollOrVoteMessageBubble";

		case KEY_Spacer:
			return "Spacer";

		default:
			return super.getKeyName(key);
		}
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch(key)
		{
		case 1207:
			// Only the argument 1207 is handled here; any other value goes to N4FlowBoxType.
			return new N4IdentityAreaConfig();
	
		default:
			return super.createResourceObject(key);
		}
	}

	@Override
	public boolean hasStates()
	{
		// The nested N4IdentityAreaConfig does not override this and keeps N4BoxType's answer.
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
	public N4ChatMessageType applyStates	(N4States states) throws N4ResourceStateException
	{
		// Narrows the parent's result; the cast throws if the parent returns another type.
		return (N4ChatMessageType)super.applyStates(states);
	}

	@Override
	public void checkStates(long state)
	throws N4ResourceStateException
	{
		checkRequiredState("chatSenderType", state, 206158430208L);
		// Runs only if the chatSenderType check returns normally.
		checkRequiredState("handledState", state, STATE_handledState_MASK);
		// The parent's checks run last, after both local groups have been checked.
		super.checkStates(state);
	}
	
	
	public static final class N4IdentityAreaConfig
	extends N4BoxType
	{
	// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
		
	    public static final int KEY_Image 					= 8;

		@Override
		public String getUIDLName()
		{
			return "IdentityArea";
		}

	// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

		public N4ThumbnailImageBoxType	opt_Image	()	{ return (N4ThumbnailImageBoxType)			optResourceObject	(KEY_Image);				}
	    
	// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////
				
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				// Same reflective copy as the outer type, applied to the nested box.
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
			// Key 8 is this type's only child, and it is read with optResourceObject.
			case KEY_Image:
				return "Image";
			
			default:
				return super.getKeyName(key);
			}
		}
	}
}
