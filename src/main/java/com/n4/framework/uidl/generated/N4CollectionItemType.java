/*
 * Describes the CollectionItem UIDL resource. Typed getters read child resources by integer key,
 * and getKeyName maps those keys to names. The state constants, checkStates and readStateMapData
 * let an item carry a state map, which applyStates resolves. getLayers extends the superclass
 * layers with this class's own entry.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CollectionItemType extends N4StyledBoxType implements N4ActionableTrait, N4DraggableTrait, N4DroptargetTrait, N4ObjectActivityIndicationTrait, N4HasStatusLevelAndHighlightColorTrait, N4HasOuterShadowTrait


{
	public N4draggable get_draggable()
	{
		return (N4draggable)getResourceObject(KEY_draggable);
	}
	public N4droptarget get_droptarget()
	{
		return (N4droptarget)getResourceObject(KEY_droptarget);
	}
	public N4OuterShadow get_outerShadow()
	{
		// Reads through get rather than the getResourceObject used by the other three getters.
		return (N4OuterShadow)get(KEY_outerShadow);
	}
	public N4SwipeInContextMenuType get_contextMenu_ContextMenu()
	{
		return (N4SwipeInContextMenuType)getResourceObject(KEY_contextMenu_ContextMenu);
	}
	/**
	 * The selection values sit under STATE_state_MASK: single is 0x0001…, multi is 0x0002…, and
	 * active equals the whole mask, their bitwise OR. Masking any state word with STATE_state_MASK
	 * therefore yields one of these three values or zero.
	 */
	public static final long STATE_state_active = 0x00030000000000L;
	public static final long STATE_state_singleSelected = 0x00010000000000L;
	public static final long STATE_state_multiSelected = 0x00020000000000L;
	public static final long STATE_state_MASK = 0x00030000000000L;

	public void checkStates(long states) throws N4ResourceStateException
	{
		// The trait's own mask is checked before the superclass checks. A failure here throws
		// N4ResourceStateException, and the inherited checks never run.
		checkRequiredState("statusLevelAndHighlightColor",states,0x00000000780000L);

		super.checkStates(states);
	}
	public void readStateMapData(BinaryReaderWriter t) throws N4ResourceException
	{
		readStateMap(t);
	}
	public N4CollectionItemType applyStates(N4States states) throws N4ResourceStateException
	{
		// The cast holds only if the superclass returns an instance of this runtime class; any
		// other type raises ClassCastException.
		return (N4CollectionItemType)super.applyStates(states);
	}

	/**
	 * The entry's key list holds 13, the same number as KEY_contextMenu_ContextMenu.
	 */
	private static final N4Layer[] m_layers =
	{
		new N4Layer(1, 2, new int[] {13}),
	};
	public N4Layer[] getLayers()
	{
		return N4Layer.combine(super.getLayers(), m_layers);
	}


	public static final int KEY_draggable = 10;
	public static final int KEY_droptarget = 11;
	public static final int KEY_outerShadow = 12;
	public static final int KEY_contextMenu_ContextMenu = 13;

	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflecting on the runtime class makes a subclass produce an instance of itself, but
			// only if it has a public no-argument constructor. Every reflective failure is
			// wrapped, and since no throws clause is declared, N4ResourceException must be
			// unchecked.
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
		case KEY_draggable:
			return "draggable";
		case KEY_droptarget:
			return "droptarget";
		case KEY_outerShadow:
			return "outerShadow";
		case KEY_contextMenu_ContextMenu:
			return "contextMenu_ContextMenu";
		default:
		{
			return super.getKeyName(key);
		}
		}
	}
	public String getUIDLName()
	{
		return "CollectionItem";
	}

	public boolean hasStates()
	{
		return true;
	}
}
