/*
 * Describes the "ChatMessageBlock" flow box, which holds a selection area, the message and a time
 * area. It declares two independent single-bit states that mark a block's position in its group.
 * This class adds no checkStates, so neither state is required here. The nested selection area
 * config, created for type id 1206, wraps a single selection handle.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

@SuppressWarnings("unused")
public class N4ChatMessageBlockType extends N4FlowBoxType implements N4SelectableTrait {

	public final static int KEY_SelectionArea = 13;
	public final static int KEY_Message = 14;
	public final static int KEY_TimeArea = 15;
	/**
	 * Each flag is one bit with its mask equal to itself: first-in-group is bit 40 and
	 * last-in-group is bit 41. Both can be set at once, for example for a block that is alone in
	 * its group, giving 3298534883328.
	 */
	public final static long STATE_isLastInGroup = 2199023255552L;
	public final static long STATE_isLastInGroup_MASK = 2199023255552L;
	public final static long STATE_isFirstInGroup = 1099511627776L;
	public final static long STATE_isFirstInGroup_MASK = 1099511627776L;

	/**
	 * hasStates is true even though this class does not override checkStates, so only the
	 * inherited checks apply to these bits.
	 */
	@Override
	public boolean hasStates() {
		return true;
	}

	public N4SelectionAreaConfig get_SelectionArea() {
		return (N4SelectionAreaConfig) getResourceObject(KEY_SelectionArea);
	}

	public N4ChatMessageType get_Message() {
		return (N4ChatMessageType) getResourceObject(KEY_Message);
	}

	public N4ChatTimeAreaType get_TimeArea() {
		return (N4ChatTimeAreaType) getResourceObject(KEY_TimeArea);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		super.readStateMap(in);
	}

	@Override
	public N4ChatMessageBlockType applyStates(N4States states) throws N4ResourceStateException {
		return (N4ChatMessageBlockType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "ChatMessageBlock";
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case KEY_SelectionArea: return "SelectionArea";
			case KEY_Message: return "Message";
			case KEY_TimeArea: return "TimeArea";
		}
		return super.getKeyName(key);
	}

	/**
	 * Only 1206 is mapped here; every other type id goes to the superclass.
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int typeId) {
		if (typeId == 1206) return new N4SelectionAreaConfig();
		return super.createResourceObject(typeId);
	}

	/**
	 * A plain box whose only child is the selection handle under key 8. It has no states and no
	 * createResourceObject of its own.
	 */
	public static final class N4SelectionAreaConfig extends N4BoxType {

		public final static int KEY_SelectionHandle = 8;


		public N4SelectionHandleType get_SelectionHandle() {
			return (N4SelectionHandleType) getResourceObject(KEY_SelectionHandle);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getUIDLName() {
			return "SelectionArea";
		}

		@Override
		public String getKeyName(int key) {
			switch(key) {
				case KEY_SelectionHandle: return "SelectionHandle";
			}
			return super.getKeyName(key);
		}

		
	}
}
