/*
 * Describes a sheet root-view container with an outer shadow and a vertical position read as plain
 * values, a background stack element child, and root views found by type through findPath.
 * getLayers appends an extra layer holding the stack element to the inherited layers. The
 * container has a fullScreen flag, and the nested N4StackElementConfig checks a level group. The
 * stack element also keeps a supported-state list for that group, read after the parent's lists
 * and carried over by clone and apply.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SheetRVContainerType extends N4RootViewContainerType implements N4HasOuterShadowTrait {
	
	
	public static final int KEY_outerShadow = 13;
	@Override
	public N4OuterShadow get_outerShadow() {
		// Read with get rather than getResourceObject and cast to N4OuterShadow.
		return (N4OuterShadow) get(KEY_outerShadow);
	}
	
	public static final int KEY_verticalPosition = 14;
	public int get_verticalPosition() {
		return getInt(KEY_verticalPosition);
	}
	
	public static final int KEY_backgroundStack_StackElement = 15;
	public N4StackElementConfig get_backgroundStack_StackElement() {
		return (N4StackElementConfig) getResourceObject(KEY_backgroundStack_StackElement);
	}
	
	public N4RootViewsConfig get_RootViews_Root() {
		return (N4RootViewsConfig) findPath(N4RootViewsConfig.class, null, null);
	}
	
	public static final long STATE_fullScreen = 1L << 40;
	public static final long STATE_fullScreen_MASK = 1L << 40;
	
	
	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}
	
	@Override
	public N4SheetRVContainerType applyStates(N4States states) throws N4ResourceStateException {
		return (N4SheetRVContainerType) super.applyStates(states);
	}
	
	/**
	 * A single static layer, shared by all instances, lists only KEY_backgroundStack_StackElement
	 * (15). getLayers merges it with the superclass layers through N4Layer.combine on each call.
	 */
	private static final N4Layer[] m_layers = new N4Layer[] {
		new N4Layer(1, -1, new int[] { KEY_backgroundStack_StackElement } ) };
	@Override
	public N4Layer[] getLayers() {
		return N4Layer.combine(super.getLayers(), m_layers);
	}
	
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}
	
	@Override
	public String getKeyName(int key) {
		switch (key) {
			case KEY_outerShadow:
				return "outerShadow";
			case KEY_verticalPosition:
				return "verticalPosition";
			case KEY_backgroundStack_StackElement:
				return "backgroundStack_StackElement";
			default:
				return super.getKeyName(key);
		}
	}
	
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch(key) {
			case 758:
				return new N4StackElementConfig();
			default: return super.createResourceObject(key);
		}
	}
	
	public static final class N4StackElementConfig extends N4StyledBoxType implements N4HasOuterShadowTrait {
		
		
		
		
		/**
		 * Each class has its own key space, so outerShadow is 10 here but 13 in the enclosing
		 * class.
		 */
		public static final int KEY_outerShadow = 10;
		@Override
		public N4OuterShadow get_outerShadow() {
			return (N4OuterShadow) get(KEY_outerShadow);
		}
		
		/**
		 * The level group is a 3-bit number in bits 40 to 42, not one bit per value: background1
		 * is 0x100_0000_0000, background2 is 0x200_0000_0000, background3 is 0x300_0000_0000 and
		 * background4 is 0x400_0000_0000. To test a level, compare (states & STATE_level_MASK) for
		 * equality rather than testing single bits.
		 */
		public static final long STATE_level_background1 = 1L << 40;
		public static final long STATE_level_background2 = 1L << 41;
		public static final long STATE_level_background3 = 3L << 40;
		public static final long STATE_level_background4 = 4L << 40;
		public static final long STATE_level_MASK = 7L << 40;
		
		/**
		 * The field is null until readSupportedStateListsData or apply sets it.
		 * getSupportedStatesForStateGroupLevel returns this array itself.
		 */
		private long m_supportedStatesForStateGroupLevel[];
		
		@Override
		public void checkStates(long stateMask) throws N4ResourceStateException {
			checkRequiredState("level", stateMask, STATE_level_MASK);
			super.checkStates(stateMask);
		}
		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}
		@Override
		public N4StackElementConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4StackElementConfig) super.applyStates(states);
		}
		public long[] getSupportedStatesForStateGroupLevel() {
			return m_supportedStatesForStateGroupLevel;
		}
		/**
		 * The clone shares the same array reference as this object.
		 */
		@Override
		public N4UIDLResourceElement clone() {
			N4StackElementConfig clone = (N4StackElementConfig) super.clone();
			clone.m_supportedStatesForStateGroupLevel = m_supportedStatesForStateGroupLevel;
			return clone;
		}
		/**
		 * Takes the other element's level list only when it is non-null, so applying an element
		 * that never read one keeps the current list.
		 */
		@Override
		public void apply(N4ResourceObject other) {
			super.apply(other);
			if (other instanceof N4StackElementConfig) {
				long[] s = ((N4StackElementConfig) other).m_supportedStatesForStateGroupLevel;
				if (s != null) {
					m_supportedStatesForStateGroupLevel = s;
				}
			}
		}
		/**
		 * The parent's lists are read first, so the level list must follow them in the stream.
		 */
		@Override
		public void readSupportedStateListsData(BinaryReaderWriter reader) throws N4ResourceException {
			super.readSupportedStateListsData(reader);
			m_supportedStatesForStateGroupLevel = readSupportedStateList(reader);
		}
		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}
		@Override
		public String getKeyName(int key) {
			switch (key) {
				case KEY_outerShadow:
					return "outerShadow";
				default:
					return super.getKeyName(key);
			}
		}
		@Override
		public String getUIDLName() {
			return "StackElement";
		}
		@Override
		public boolean hasStates() {
			return true;
		}
	}
	@Override
	public String getUIDLName() {
		return "SheetRVContainer";
	}
	@Override
	public boolean hasStates() {
		return true;
	}
}
