/*
 * Describes the InputMethodHorizontalSelectionBand resource: a selection band with typed accessors
 * for an Item and an additionalInfo element container, whose concrete class is the nested
 * N4ElementContainerConfig. createResourceObject hands out that nested class for key 756 and
 * defers other keys to the parent. getLayers appends one extra layer, listing the container's tag,
 * after the parent's layers. getKeyName maps the two tags back to property names, and the nested
 * class repeats that pattern for its PrimaryInfo and SecondaryInfo children.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This is a generated class type for the UIDL class InputMethodHorizontalSelectionBand.
 */
public class N4InputMethodHorizontalSelectionBandType extends N4SelectionBandType
{
	/** The tag for the property Item */
	public static final int KEY_Item = 13;
	/** The tag for the property additionalInfo_ElementContainer */
	public static final int KEY_additionalInfo_ElementContainer = 12;

	/**
	 * Built once in the static block and shared by every instance of this class.
	 */
	private static final N4Layer[] m_layers;

	static {
		m_layers = new N4Layer[] {
			new N4Layer(1, 1, 
					new int[] { N4InputMethodHorizontalSelectionBandType.KEY_additionalInfo_ElementContainer })
		};
	}	
	
	public N4InputMethodHorizontalSelectionBandType()
	{
	}
	public N4ElementContainerConfig get_additionalInfo_ElementContainer()
	{
		 return (N4ElementContainerConfig) getResourceObject(KEY_additionalInfo_ElementContainer);
	}
	public N4InputMethodHorizontalSelectionBandItemType get_Item()
	{
		 return (N4InputMethodHorizontalSelectionBandItemType) getResourceObject(KEY_Item);
	}
	@Override
	public N4Layer[] getLayers() {
		// The parent's layers are passed first and this class's single layer second; how they are
		// merged is left to N4Layer.combine.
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
			case KEY_additionalInfo_ElementContainer:
				return "additionalInfo_ElementContainer";
			case KEY_Item:
				return "Item";
			}
			return super.getKeyName(key);
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
			// Only key 756 is mapped here; every other key falls through to the parent's factory.
			case 756:
				return new N4ElementContainerConfig();			
			default:
				return super.createResourceObject(key);
		}
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodHorizontalSelectionBand";
	}
	/**
	 * Nested config for the element container. Its tags 13 and 14 belong to this class alone and
	 * are named by its own getKeyName, separate from the outer class's tag 13.
	 */
	public static final class N4ElementContainerConfig extends N4FlowBoxType
	{
		/** The tag for the property PrimaryInfo */
		public static final int KEY_PrimaryInfo = 13;
		/** The tag for the property SecondaryInfo */
		public static final int KEY_SecondaryInfo = 14;

		
		public N4ElementContainerConfig()
		{
		}
		public N4InputMethodAdditionalInfoType get_PrimaryInfo()
		{
			 return (N4InputMethodAdditionalInfoType) getResourceObject(KEY_PrimaryInfo);
		}
		public N4InputMethodAdditionalInfoType get_SecondaryInfo()
		{
			 return (N4InputMethodAdditionalInfoType) getResourceObject(KEY_SecondaryInfo);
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
				case KEY_PrimaryInfo:
					return "PrimaryInfo";
				case KEY_SecondaryInfo:
					return "SecondaryInfo";
				}
				return super.getKeyName(key);
		}
		@Override
		public String getUIDLName()
		{
			return "ElementContainer";
		}
	}
}
