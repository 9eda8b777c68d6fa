/*
 * Describes the CollectionSection resource tree. The section owns a Header and a Body, the Body
 * owns a HeaderArea and a Content, and the Content offers List, Cards, Tiles, Preview and Buttons
 * bodies. Each level resolves children by key and names its keys in getKeyName, handing unknown
 * keys to its superclass. The section and the Body also build their nested configs in
 * createResourceObject. Within this file, only the Body declares states, through its isHeader
 * flag.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CollectionSectionType extends N4SectionType 

{
	public N4HeaderConfig get_Header()
	{
		return (N4HeaderConfig)getResourceObject(KEY_Header);
	}
	public N4BodyConfig get_Body()
	{
		return (N4BodyConfig)getResourceObject(KEY_Body);
	}
	
	

	/**
	 * The getters look children up by these keys, while createResourceObject builds the same
	 * children from type ids 818 and 819. The two numberings are separate, so renumbering one does
	 * not move the other.
	 */
	public static final int KEY_Header = 14;
	public static final int KEY_Body = 15;

	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Each nested config is a public static class, so its default constructor is public
			// and this reflective copy works for it too. Any failure is rethrown as
			// N4ResourceException.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_Header:
			return "Header";
		case KEY_Body:
			return "Body";
		default:
		{
			return super.getKeyName(key);
		}
		}
	}
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		// resource type ids, not the key indices above
		switch(key)
		{
		case 818:
			return new N4HeaderConfig();
		case 819:
			return new N4BodyConfig();
		default:
		{
			return super.createResourceObject(key);
		}
		}
	}
	public String getUIDLName()
	{
		return "CollectionSection";
	}
		
	/**
	 * Adds three icon strings to the section header. Keys 15 to 17 belong to this nested class's
	 * own numbering, so KEY_addIcon and the outer KEY_Body can both be 15 without clashing.
	 */
	public final static class N4HeaderConfig extends N4SectionHeaderType 

	{
		public String get_addIcon()
		{
			return getString(KEY_addIcon);
		}
		public String get_confirmIcon()
		{
			return getString(KEY_confirmIcon);
		}
		public String get_cancelIcon()
		{
			return getString(KEY_cancelIcon);
		}
		
		

		public static final int KEY_addIcon = 15;
		public static final int KEY_confirmIcon = 16;
		public static final int KEY_cancelIcon = 17;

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
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_addIcon:
				return "addIcon";
			case KEY_confirmIcon:
				return "confirmIcon";
			case KEY_cancelIcon:
				return "cancelIcon";
			default:
			{
				return super.getKeyName(key);
			}
			}
		}
		public String getUIDLName()
		{
			return "Header";
		}

	}

	/**
	 * The one stateful level in this file: hasStates returns true, readStateMapData reads its
	 * state map from the binary stream, and applyStates narrows the superclass result to
	 * N4BodyConfig.
	 */
	public final static class N4BodyConfig extends N4ScrollContainerType 

	{
		public N4HeaderAreaConfig get_HeaderArea()
		{
			return (N4HeaderAreaConfig)getResourceObject(KEY_HeaderArea);
		}
		public N4ContentConfig get_Content()
		{
			return (N4ContentConfig)getResourceObject(KEY_Content);
		}
		public N4ActiveBackgroundType get_activeBackground_Background()
		{
			return (N4ActiveBackgroundType)getResourceObject(KEY_activeBackground_Background);
		}
		public N4ActiveBorderType get_activeBorder_Border()
		{
			return (N4ActiveBorderType)getResourceObject(KEY_activeBorder_Border);
		}
		/**
		 * STATE_isHeader equals its own mask, so it is a one-bit flag: a state word masked with
		 * STATE_isHeader_MASK is either 0 or STATE_isHeader.
		 */
		public static final long STATE_isHeader = 0x00010000000000L;
		public static final long STATE_isHeader_MASK = 0x00010000000000L;
	
		public void readStateMapData(BinaryReaderWriter t) throws N4ResourceException
		{
			readStateMap(t);
		}
		public N4BodyConfig applyStates(N4States states) throws N4ResourceStateException
		{
			// The cast relies on the superclass returning an object of this runtime class; any
			// other type raises ClassCastException.
			return (N4BodyConfig)super.applyStates(states);
		}

		/**
		 * The two entries list 13 and 14, the same numbers as KEY_activeBackground_Background and
		 * KEY_activeBorder_Border. getLayers merges them with the superclass layers through
		 * N4Layer.combine.
		 */
		private static final N4Layer[] m_layers =
		{
			new N4Layer(1, -1, new int[] {13}),
			new N4Layer(1, 1, new int[] {14}),
		};
		public N4Layer[] getLayers()
		{
			return N4Layer.combine(super.getLayers(), m_layers);
		}
	
		
	
		public static final int KEY_HeaderArea = 11;
		public static final int KEY_Content = 12;
		public static final int KEY_activeBackground_Background = 13;
		public static final int KEY_activeBorder_Border = 14;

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
		public String getKeyName(int key)
		{
			switch(key)
			{
			case KEY_HeaderArea:
				return "HeaderArea";
			case KEY_Content:
				return "Content";
			case KEY_activeBackground_Background:
				return "activeBackground_Background";
			case KEY_activeBorder_Border:
				return "activeBorder_Border";
			default:
			{
				return super.getKeyName(key);
			}
			}
		}
		/**
		 * Type ids 820 and 821 build the HeaderArea and Content configs. Every other id, including
		 * any for the Body's background and border children, goes to the superclass factory.
		 */
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			// resource type ids, not the key indices above
			switch(key)
			{
			case 820:
				return new N4HeaderAreaConfig();
			case 821:
				return new N4ContentConfig();
			default:
			{
				return super.createResourceObject(key);
			}
			}
		}
		public String getUIDLName()
		{
			return "Body";
		}

		public boolean hasStates()
		{
			return true;
		}
			
			
		/**
		 * Adds the collection edit-mode bar to the header area, under key 14 of this class's own
		 * numbering.
		 */
		public final static class N4HeaderAreaConfig extends N4HeaderAreaType 

		{
			public N4CollectionEditModeBarType get_CollectionEditModeBar()
			{
				return (N4CollectionEditModeBarType)getResourceObject(KEY_CollectionEditModeBar);
			}
			
			

			public static final int KEY_CollectionEditModeBar = 14;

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
			public String getKeyName(int key)
			{
				switch(key)
				{
				case KEY_CollectionEditModeBar:
					return "CollectionEditModeBar";
				default:
				{
					return super.getKeyName(key);
				}
				}
			}
			public String getUIDLName()
			{
				return "HeaderArea";
			}

		}

		/**
		 * Holds the five collection view bodies under consecutive keys 13 to 17. Each getter casts
		 * its child to a distinct body type, so a child of the wrong type under a key fails with
		 * ClassCastException.
		 */
		public final static class N4ContentConfig extends N4FlowBoxType 

		{
			public N4CollectionViewListBodyType get_List()
			{
				return (N4CollectionViewListBodyType)getResourceObject(KEY_List);
			}
			public N4CollectionViewCardsBodyType get_Cards()
			{
				return (N4CollectionViewCardsBodyType)getResourceObject(KEY_Cards);
			}
			public N4CollectionViewTilesBodyType get_Tiles()
			{
				return (N4CollectionViewTilesBodyType)getResourceObject(KEY_Tiles);
			}
			public N4CollectionViewPreviewBodyType get_Preview()
			{
				return (N4CollectionViewPreviewBodyType)getResourceObject(KEY_Preview);
			}
			public N4CollectionViewButtonsBodyType get_Buttons()
			{
				return (N4CollectionViewButtonsBodyType)getResourceObject(KEY_Buttons);
			}
			
			

			public static final int KEY_List = 13;
			public static final int KEY_Cards = 14;
			public static final int KEY_Tiles = 15;
			public static final int KEY_Preview = 16;
			public static final int KEY_Buttons = 17;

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
			public String getKeyName(int key)
			{
				switch(key)
				{
				case KEY_List:
					return "List";
				case KEY_Cards:
					return "Cards";
				case KEY_Tiles:
					return "Tiles";
				case KEY_Preview:
					return "Preview";
				case KEY_Buttons:
					return "Buttons";
				default:
				{
					return super.getKeyName(key);
				}
				}
			}
			public String getUIDLName()
			{
				return "Content";
			}

		}

	}

}
