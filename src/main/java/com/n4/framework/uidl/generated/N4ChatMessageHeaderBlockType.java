/*
 * Describes a chat message header block as a flow box with two plain-box spacers around a header,
 * and nests three levels of configuration types beneath it. Each level's createResourceObject
 * builds the next level for one value and defers all others to the parent: 1203 builds
 * N4HeaderConfig, 1204 builds N4ContentConfig and 1205 builds N4SenderAndChannelInfoConfig. The
 * typed getters cast to the types those branches create. N4HeaderConfig and N4ContentConfig report
 * states and narrow applyStates to their own types. N4HeaderConfig also checks a required
 * chatSenderType state before the parent's checks.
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
public class N4ChatMessageHeaderBlockType
extends N4FlowBoxType
{
// KEYS ////////////////////////////////////////////////////////////////////////////////////////////
	
    public static final int KEY_SelectionAreaSpacer 					= 13;
    /**
     * KEY_Header is 14 here but 16 in the bubble base, so the key numbers are only meaningful
     * within their own type.
     */
    public static final int KEY_Header 								= 14;
    public static final int KEY_TimeAreaSpacer 						= 15;

	@Override
	public String getUIDLName()
	{
		return "ChatMessageHeaderBlock";
	}

// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

	public 	N4BoxType								get_SelectionAreaSpacer							()	{ return (N4BoxType)					getResourceObject(KEY_SelectionAreaSpacer);		}
    
	/**
	 * The cast throws ClassCastException unless the stored header is an N4HeaderConfig or a
	 * subclass of it.
	 */
	public 	N4HeaderConfig 							get_Header										()	{ return (N4HeaderConfig)			getResourceObject	(KEY_Header);			}
    
    public 	N4BoxType								get_TimeAreaSpacer								()	{ return (N4BoxType)					getResourceObject(KEY_TimeAreaSpacer);		}
    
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
		case KEY_SelectionAreaSpacer:
			return "SelectionAreaSpacer";
		
		case KEY_Header:
			return "Header";
			
		case KEY_TimeAreaSpacer:
			return "TimeAreaSpacer";

		default:
			return super.getKeyName(key);
		}
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch(key)
		{
		// Only the argument 1203 is handled at this level. Every other value reaches
		// N4FlowBoxType's createResourceObject.
		case 1203:
			return new N4HeaderConfig();
	
		default:
			return super.createResourceObject(key);
		}
	}

// Inner types ////////////////////////////////////////////////////////////////////////////////////////////////

	public static final class N4HeaderConfig
	extends N4FlowBoxType
	implements N4HasChatSenderTypeTrait
	{
	// KEYS ////////////////////////////////////////////////////////////////////////////////////////////

		public static final int KEY_IdentityAreaSpacer 					= 13;
	    /**
	     * Keys restart at 13 inside this nested type. The same numbers as the outer block's keys
	     * therefore name different children, and getKeyName here resolves them.
	     */
	    public static final int KEY_Content 							= 14;
	    public static final int KEY_SpacerSpacer 						= 15;
		
		@Override
		public String getUIDLName()
		{
			return "Header";
		}

		/**
		 * Among the four types in this file, only this level and N4ContentConfig report states.
		 * The outer block and N4SenderAndChannelInfoConfig keep the parent's answer.
		 */
		@Override
		public boolean hasStates()
		{
			return true;
		}
		
	// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////

		public 	N4BoxType								get_IdentityAreaSpacer							()	{ return (N4BoxType)					getResourceObject(KEY_IdentityAreaSpacer);		}
	    
		public 	N4ContentConfig 						get_Content										()	{ return (N4ContentConfig)			getResourceObject	(KEY_Content);			}
	    
		public 	N4BoxType								get_SpacerSpacer								()	{ return (N4BoxType)					getResourceObject	(KEY_SpacerSpacer);			}

	
	// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

		@Override
		public void checkStates(long state)
		throws N4ResourceStateException
		{
			// Uses the same chatSenderType mask that N4ChatMessageType passes to
			// checkRequiredState.
			checkRequiredState("chatSenderType", state, 206158430208L);
			// Runs after the local check, so if checkRequiredState throws, the parent's checks are
			// never reached.
			super.checkStates(state);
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
		public N4HeaderConfig applyStates	(N4States states) throws N4ResourceStateException
		{
			// Narrows the parent's result. The cast throws if the parent returns something other
			// than an N4HeaderConfig.
			return (N4HeaderConfig)super.applyStates(states);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				// Reflective copy via the runtime class's public no-argument constructor; failures
				// become N4ResourceException.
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
			case KEY_IdentityAreaSpacer:
				return "IdentityAreaSpacer";
			
			case KEY_Content:
				return "Content";
				
			case KEY_SpacerSpacer:
				return "SpacerSpacer";
	
			default:
				return super.getKeyName(key);
			}
		}
		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch(key)
			{
			case 1204:
				// The argument 1204 yields the N4ContentConfig that get_Content casts to; other
				// values go to the parent.
				return new N4ContentConfig();
		
			default:
				return super.createResourceObject(key);
			}
		}

	// Inner type N4ContentConfig /////////////////////////////////////////////////////////////////////////////////////////
		public static final class N4ContentConfig
		extends N4FlowBoxType
		{
		// KEYS ////////////////////////////////////////////////////////////////////////////////////////////

			public static final int KEY_SenderAndChannelInfo 					= 13;
		    /**
		     * Keys restart at 13 again at this level.
		     */
		    public static final int KEY_ContextHeader 							= 14;
		    
		    /**
		     * The same numeric value is also used by STATE_withHeader in the bubble base and by
		     * STATE_handledState_handled in N4ChatMessageType.
		     */
		    public static final long STATE_withSenderInfoAndContextHeader = 1099511627776L;	//1 << 40
		    /**
		     * The group is one bit wide, so the mask equals the flag and isolates only that bit.
		     */
		    public static final long STATE_withSenderInfoAndContextHeader_MASK = 1099511627776L;
			
			@Override
			public String getUIDLName()
			{
				return "Content";
			}

			@Override
			public boolean hasStates()
			{
				// Unlike the enclosing N4HeaderConfig, this level overrides neither checkStates
				// nor checkRequiredState.
				return true;
			}
			
		// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////
						
			public 	N4SenderAndChannelInfoConfig		opt_SenderAndChannelInfo										()	{ return (N4SenderAndChannelInfoConfig)			optResourceObject(KEY_SenderAndChannelInfo);	}
		    
			/**
			 * Both children at this level are read with optResourceObject.
			 */
			public 	N4ActionTemplateBoxType				opt_ContextHeader												()	{ return (N4ActionTemplateBoxType)			optResourceObject			(KEY_ContextHeader);		}
		    
		// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

			public void readStateMapData(
					BinaryReaderWriter	brw
					)
			throws N4ResourceException
			{
				// Passes the reader unchanged to readStateMap.
				this.readStateMap(brw);
			}

			@Override
			public N4ContentConfig applyStates	(N4States states) throws N4ResourceStateException
			{
				// Narrows the parent's result. The cast throws if the parent returns a different
				// type.
				return (N4ContentConfig)super.applyStates(states);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					// Uses the runtime class's public no-argument constructor; failures are
					// wrapped in N4ResourceException.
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
				case KEY_SenderAndChannelInfo:
					return "SenderAndChannelInfo";
				
				case KEY_ContextHeader:
					return "ContextHeader";
					
		
				default:
					return super.getKeyName(key);
				}
			}
			@Override
			protected N4ResourceObjectBase createResourceObject(int key)
			{
				switch(key)
				{
				case 1205:
					// The argument 1205 yields the innermost N4SenderAndChannelInfoConfig; other
					// values go to the parent.
					return new N4SenderAndChannelInfoConfig();
			
				default:
					return super.createResourceObject(key);
				}
			}
			
			/**
			 * Innermost level. It overrides neither hasStates nor createResourceObject, so its
			 * children are built by N4FlowBoxType.
			 */
			public static final class N4SenderAndChannelInfoConfig
			extends N4FlowBoxType
			{
			// KEYS ////////////////////////////////////////////////////////////////////////////////////////////

				public static final int KEY_Sender 					= 13;
				/**
				 * Keys restart at 13 here as well.
				 */
				public static final int KEY_Channel 				= 14;
			    
				
				@Override
				public String getUIDLName()
				{
					return "SenderAndChannelInfo";
				}

				
				
			// PROPERTY ACCESS /////////////////////////////////////////////////////////////////////////////////
							
				public 	N4TextBoxType							opt_Sender					()					{ return (N4TextBoxType)			optResourceObject(KEY_Sender);	}
			    
				/**
				 * Sender is read with optResourceObject, while Channel is read with
				 * getResourceObject.
				 */
				public 	N4IconBoxType							get_Channel					()					{ return (N4IconBoxType)			getResourceObject	(KEY_Channel);	}
			    
			// OVERRIDES /////////////////////////////////////////////////////////////////////////////////////

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						// Reflective copy of the runtime class; failures are wrapped in
						// N4ResourceException.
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
					case KEY_Sender:
						return "Sender";
					
					case KEY_Channel:
						return "Channel";
					
			
					default:
						return super.getKeyName(key);
					}
				}
			}
		}
	}
}
