/*
 * Describes the InputMethodVerticalSelectionBandItem resource, a selection band item with an
 * additionalInfo entry, an optional icon container and a Value text box. The icon container's
 * concrete class is the nested N4IconContainerConfig, which createResourceObject returns for key
 * 757. checkStates checks the alignment group first and then the parent's groups. getLayers
 * appends a layer holding the additionalInfo tag after the parent's layers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

/**
 * This is a generated class type for the UIDL class InputMethodVerticalSelectionBandItem.
 */
public class N4InputMethodVerticalSelectionBandItemType extends N4SelectionBandItemType
{
	/** The tag for the property IconContainer */
	public static final int KEY_IconContainer = 14;
	/** The tag for the property Value */
	public static final int KEY_Value = 15;
	/** The tag for the property additionalInfo_Info */
	public static final int KEY_additionalInfo_Info = 13;

	/** The state mask for the state alignment */
	public static final long STATE_alignment_MASK = 0x600000000000L;
	/** The state alignment/alignmentCentered */
	public static final long STATE_alignment_alignmentCentered = 0x400000000000L;
	/** The state alignment/alignmentLeft */
	public static final long STATE_alignment_alignmentLeft = 0x200000000000L;

	/**
	 * Filled once by the static initializer with a single layer for the additionalInfo tag, and
	 * shared by all instances.
	 */
	private static final N4Layer[] m_layers;

	static {
		m_layers = new N4Layer[] {
			new N4Layer(1, 1, 
					new int[] { N4InputMethodVerticalSelectionBandItemType.KEY_additionalInfo_Info })
		};
	}	
	
	public N4InputMethodVerticalSelectionBandItemType()
	{
	}
	public N4InputMethodAdditionalInfoType get_additionalInfo_Info()
	{
		 return (N4InputMethodAdditionalInfoType) getResourceObject(KEY_additionalInfo_Info);
	}
	/**
	 * This is the only accessor in this class that goes through optResourceObject.
	 */
	public N4IconContainerConfig opt_IconContainer()
	{
		 return (N4IconContainerConfig) optResourceObject(KEY_IconContainer);
	}
	public N4TextBoxType get_Value()
	{
		 return (N4TextBoxType) getResourceObject(KEY_Value);
	}
	@Override
	public void checkStates(long filter) throws N4ResourceStateException
	{
      // STATE_alignment_MASK is 0x600000000000, the OR of alignmentCentered 0x400000000000 and
      // alignmentLeft 0x200000000000, so one mask covers both alternatives of the alignment group.
      checkRequiredState("alignment", filter, STATE_alignment_MASK);
		// Runs after the local check, so the parent checks its own state groups against the same
		// filter.
		super.checkStates(filter);
	}
	@Override
	public N4Layer[] getLayers() {
		return N4Layer.combine(super.getLayers(), m_layers);
	}	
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
	public String getKeyName(int key)
	{
			switch (key)
			{
			case KEY_additionalInfo_Info:
				return "additionalInfo_Info";
			case KEY_IconContainer:
				return "IconContainer";
			case KEY_Value:
				return "Value";
			}
			return super.getKeyName(key);
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
			// Key 757 is the only key served here; all other keys go to the parent factory.
			case 757:
				return new N4IconContainerConfig();			
			default:
				return super.createResourceObject(key);
		}
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodVerticalSelectionBandItem";
	}
	/**
	 * Nested config for IconContainer, holding one Icon under tag 8. Its tag is resolved by its
	 * own getKeyName before the N4BoxType parent is asked.
	 */
	public static final class N4IconContainerConfig extends N4BoxType
	{
		/** The tag for the property Icon */
		public static final int KEY_Icon = 8;

		
		public N4IconContainerConfig()
		{
		}
		public N4IconBoxType get_Icon()
		{
			 return (N4IconBoxType) getResourceObject(KEY_Icon);
		}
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
		public String getKeyName(int key)
		{
				switch (key)
				{
				case KEY_Icon:
					return "Icon";
				}
				return super.getKeyName(key);
		}
		@Override
		public String getUIDLName()
		{
			return "IconContainer";
		}
	}
}
