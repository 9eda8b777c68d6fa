/*
 * Describes the InputMethodVerticalSelectionBand resource: a selection band with states, a typed
 * Item, and two styled boxes for a selection frame foreground and background. getLayers appends
 * one layer per frame tag after the parent's layers. readStateMapData and applyStates both pass
 * through to the base class, and applyStates narrows its return type. The single flag,
 * showsPreselection, has a mask equal to its own bit, 0x10000000000.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * This is a generated class type for the UIDL class InputMethodVerticalSelectionBand.
 */
public class N4InputMethodVerticalSelectionBandType extends N4SelectionBandType
{
	/** The tag for the property Item */
	public static final int KEY_Item = 14;
	/** The tag for the property selectionFrameForeground_SelectionFrameForeground */
	public static final int KEY_selectionFrameForeground_SelectionFrameForeground = 12;
	/** The tag for the property selectionFrameBackground_SelectionFrameBackground */
	public static final int KEY_selectionFrameBackground_SelectionFrameBackground = 13;

	/** The state showsPreselection */
	public static final long STATE_showsPreselection = 0x10000000000L;
	/** The state mask for the state showsPreselection */
	public static final long STATE_showsPreselection_MASK = 0x10000000000L;
	
	/**
	 * Built once by the static block and shared by every instance.
	 */
	private static final N4Layer[] m_layers;
	
	static {
		// The two layers differ only in the sign of their second argument: 1 for the foreground
		// tag and -1 for the background tag.
		m_layers = new N4Layer[] {
			new N4Layer(1, 1, 
					new int[] { N4InputMethodVerticalSelectionBandType.KEY_selectionFrameForeground_SelectionFrameForeground }),
			new N4Layer(1, -1, 
					new int[] { N4InputMethodVerticalSelectionBandType.KEY_selectionFrameBackground_SelectionFrameBackground })
		};
	}
	
	public N4InputMethodVerticalSelectionBandType()
	{
	}
	@Override
	public boolean hasStates()
	{
		// Answers true for every instance of this class.
		return true;
	}
	
	public N4StyledBoxType get_selectionFrameForeground_SelectionFrameForeground()
	{
		 return (N4StyledBoxType) getResourceObject(KEY_selectionFrameForeground_SelectionFrameForeground);
	}
	public N4StyledBoxType get_selectionFrameBackground_SelectionFrameBackground()
	{
		 return (N4StyledBoxType) getResourceObject(KEY_selectionFrameBackground_SelectionFrameBackground);
	}
	public N4InputMethodVerticalSelectionBandItemType get_Item()
	{
		 return (N4InputMethodVerticalSelectionBandItemType) getResourceObject(KEY_Item);
	}
	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
	{
		readStateMap(reader);
		
	}
	@Override
	public N4InputMethodVerticalSelectionBandType applyStates(N4States states) throws N4ResourceStateException
	{
		 // Casts the parent's result to this class, so callers keep the typed accessors without a
		 // cast of their own.
		 return (N4InputMethodVerticalSelectionBandType) super.applyStates(states);
	}
   @Override
   public N4Layer[] getLayers() {
   	// The parent's layers are passed first and this class's two layers second.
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
			case KEY_selectionFrameForeground_SelectionFrameForeground:
				return "selectionFrameForeground_SelectionFrameForeground";
			case KEY_selectionFrameBackground_SelectionFrameBackground:
				return "selectionFrameBackground_SelectionFrameBackground";
			case KEY_Item:
				return "Item";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputMethodVerticalSelectionBand";
	}
}
