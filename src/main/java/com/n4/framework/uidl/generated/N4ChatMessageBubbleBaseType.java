/*
 * Shared base for chat message bubbles: a flow box that adds a pinoekel object, height limits,
 * header, attachment-info and action-bar children, a context menu and four single-bit states. Its
 * keys run from 13 to 19. The poll-or-vote and template bubbles continue at 20. It reports that it
 * has states, passes readStateMapData to readStateMap and narrows applyStates to its own type. It
 * also adds one layer listing the context-menu key on top of whatever layers the parent returns.
 */
package com.n4.framework.uidl.generated;

import java.lang.reflect.Constructor;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Base type: N4FlowBoxType
 */
public class N4ChatMessageBubbleBaseType
extends N4FlowBoxType
implements N4HasPinoekelTrait
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_pinoekel 		= 13;
    public static final int KEY_minHeight 		= 14;
    public static final int KEY_maxHeight 		= 15;
    public static final int KEY_Header 			= 16;
    public static final int KEY_AttachmentInfo 	= 17;
    public static final int KEY_ActionBar 		= 18;
    /**
     * This is the highest key in the base. Both subclass bubbles use 20 for their own child, so a
     * new key added here would collide with theirs.
     */
    public static final int KEY_contextMenu_ContextMenu = 19;

    /**
     * A single static layer shared by all instances; its key list holds only the context-menu key.
     */
    private static final N4Layer[] m_layers =
	{
		new N4Layer(1,2,
				new int[]{KEY_contextMenu_ContextMenu}
				),
	};

    public static final long STATE_withHeader 							= 1099511627776L;	//1 << 40
    /**
     * Each mask equals its flag because every state group here is one bit wide. For example, a
     * state of (1 << 40) | (1 << 42) masked with STATE_withHeader_MASK gives 1099511627776, and
     * masked with STATE_withAttachmentInfo_MASK gives 0.
     */
    public static final long STATE_withHeader_MASK 						= 1099511627776L;
	
    public static final long STATE_withAttachmentInfo 					= 2199023255552L;	//1 << 41
    public static final long STATE_withAttachmentInfo_MASK 				= 2199023255552L;
	
    public static final long STATE_withActions 							= 4398046511104L;	//1 << 42
    public static final long STATE_withActions_MASK 					= 4398046511104L;
	
    public static final long STATE_deliveryFailed 						= 8796093022208L;	//1 << 43
    public static final long STATE_deliveryFailed_MASK 					= 8796093022208L;
	
	
	@Override
	public String getUIDLName()
	{
		return "ChatMessageBubbleBase";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

    public N4pinoekel 							get_pinoekel										()	{ return (N4pinoekel)						getResourceObject	(KEY_pinoekel);		}
    
    public int									get_minHeight										()	{ return getInt		(KEY_minHeight);						}
    
    public int									get_maxHeight										()	{ return getInt		(KEY_maxHeight);						}
    
    /**
     * Header, AttachmentInfo and ActionBar are read with optResourceObject. The other children
     * here use getResourceObject.
     */
    public N4ChatMessageBubbleHeaderType 		opt_Header											()	{ return (N4ChatMessageBubbleHeaderType)			optResourceObject	(KEY_Header);			}
    
    public N4AttachmentInfoBoxType 					opt_AttachmentInfo								()	{ return (N4AttachmentInfoBoxType)					optResourceObject	(KEY_AttachmentInfo);		}
    
    public N4ChatMessageBubbleActionBarType 		opt_ActionBar									()	{ return (N4ChatMessageBubbleActionBarType)			optResourceObject	(KEY_ActionBar);			}
    
    /**
     * Its key is the only one listed in m_layers.
     */
    public N4SwipeInContextMenuType			 		get_contextMenu_ContextMenu						()	{ return (N4SwipeInContextMenuType)					getResourceObject	(KEY_contextMenu_ContextMenu);	}
        
// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// The runtime class is used, so each subclass bubble is copied as its own type and
			// needs a public no-argument constructor.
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
		case KEY_pinoekel:
			return "pinoekel";
		
		case KEY_minHeight:
			return "minHeight";
			
		case KEY_maxHeight:
			return "maxHeight";
			
		case KEY_Header:
			return "Header";
			
		case KEY_AttachmentInfo:
			return "AttachmentInfo";
			
		case KEY_ActionBar:
			return "ActionBar";
	
		case KEY_contextMenu_ContextMenu:
			return "contextMenu_ContextMenu";
	
		default:
			return super.getKeyName(key);
		}
	}
	
	/**
	 * The subclass bubbles do not override this, so they also report states.
	 */
	@Override
	public boolean hasStates()
	{
		return true;
	}
	
	
	/**
	 * Passes the reader to readStateMap unchanged; reading errors surface as N4ResourceException.
	 */
	public void readStateMapData(
			BinaryReaderWriter	brw
			)
	throws N4ResourceException
	{
		this.readStateMap(brw);
	}

	
	@Override
	public N4ChatMessageBubbleBaseType applyStates	(N4States states) throws N4ResourceStateException
	{
		// Subclasses do not override this method, so callers holding a template or poll-or-vote
		// bubble get a result typed as this base and must cast it themselves.
		return (N4ChatMessageBubbleBaseType)super.applyStates(states);
	}

	@Override
	public N4Layer[] getLayers()
	{
		// Combines the parent's layers with m_layers on each call. The subclass bubbles do not
		// override this, so they inherit the context-menu layer too.
		return N4Layer.combine(super.getLayers(), m_layers);
	}
}
