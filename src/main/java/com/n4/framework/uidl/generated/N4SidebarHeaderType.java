/*
 * Describes a sidebar header as a flow box with five optional child slots. Each slot is read
 * through a typed accessor that casts what optResourceObject returns for a numeric key. getKeyName
 * turns those keys into names, and createResourceObject turns numeric type codes into the three
 * nested config classes; anything else goes up to the superclass. Each nested config marks itself
 * as stateful, reads its state map through readStateMap and narrows applyStates to its own type.
 * Every class rebuilds itself reflectively in createNewInstance.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SidebarHeaderType extends N4FlowBoxType {
	
	// Keys
	public static final int KEY_Home = 13;
	public static final int KEY_Divider = 14;
	public static final int KEY_Logo = 15;
	public static final int KEY_Search = 16;
	public static final int KEY_Pin = 17;

	// Accessors
	public N4HomeConfig opt_Home() {
		// The cast throws ClassCastException if the slot holds another type; all the opt_
		// accessors here read through optResourceObject, while the nested classes' get_ accessors
		// use getResourceObject.
		return (N4HomeConfig) optResourceObject(KEY_Home);
	}

	public N4DividerType opt_Divider() {
		return (N4DividerType) optResourceObject(KEY_Divider);
	}

	public N4ImageBoxType opt_Logo() {
		return (N4ImageBoxType) optResourceObject(KEY_Logo);
	}

	public N4SearchConfig opt_Search() {
		return (N4SearchConfig) optResourceObject(KEY_Search);
	}

	public N4PinConfig opt_Pin() {
		return (N4PinConfig) optResourceObject(KEY_Pin);
	}

	public String getUIDLName() {
		return "SidebarHeader";
	}

	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Because of getClass(), this calls the public no-argument constructor of the runtime
			// class, so a subclass gets its own type. A missing constructor or a failure inside it
			// is rethrown wrapped in N4ResourceException.
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	public String getKeyName(int key) {

		// Unknown keys fall through to the superclass, so names for inherited keys come from
		// there.
		switch (key) {
		case KEY_Home:
			return "Home";

		case KEY_Divider:
			return "Divider";

		case KEY_Logo:
			return "Logo";

		case KEY_Search:
			return "Search";

		case KEY_Pin:
			return "Pin";

		}
		return super.getKeyName(key);
	}

	protected N4ResourceObjectBase createResourceObject(int name) {
		// Three numeric type codes build the nested config classes; any other code is resolved by
		// the superclass.
		switch (name) {
		case 714:
			return new N4HomeConfig();

		case 715:
			return new N4SearchConfig();

		case 716:
			return new N4PinConfig();

		}
		return super.createResourceObject(name);
	}

	/**
	 * Home slot config: a box whose Icon and Badge children are read with getResourceObject, and
	 * which carries states.
	 */
	public final static class N4HomeConfig extends N4BoxType implements N4ActionableTrait {

		public static final int KEY_Icon = 8;
		public static final int KEY_Badge = 9;

		// Accessors
		public N4IconBoxType get_Icon() {
			return (N4IconBoxType) getResourceObject(KEY_Icon);
		}

		public N4BadgeType get_Badge() {
			return (N4BadgeType) getResourceObject(KEY_Badge);
		}

		public String getUIDLName() {
			return "Home";
		}

		public boolean hasStates() {
			return true;
		}

		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			readStateMap(in);
		}

		/**
		 * Narrows the return type for callers; the cast throws if the superclass returns an object
		 * of another class.
		 */
		public N4HomeConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4HomeConfig) super.applyStates(states);
		}

		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		public String getKeyName(int key) {

			switch (key) {
			case KEY_Icon:
				return "Icon";

			case KEY_Badge:
				return "Badge";

			}
			return super.getKeyName(key);
		}

	}

	/**
	 * Search slot config built on a flow box, so its keys start at 13, like the outer class's.
	 */
	public final static class N4SearchConfig extends N4FlowBoxType implements N4ActionableTrait {

		public static final int KEY_Icon = 13;
		public static final int KEY_Label = 14;

		// Accessors
		public N4IconBoxType get_Icon() {
			return (N4IconBoxType) getResourceObject(KEY_Icon);
		}

		public N4TextBoxType get_Label() {
			return (N4TextBoxType) getResourceObject(KEY_Label);
		}

		public String getUIDLName() {
			return "Search";
		}

		public boolean hasStates() {
			return true;
		}

		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			readStateMap(in);
		}

		public N4SearchConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4SearchConfig) super.applyStates(states);
		}

		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		public String getKeyName(int key) {

			switch (key) {
			case KEY_Icon:
				return "Icon";

			case KEY_Label:
				return "Label";

			}
			return super.getKeyName(key);
		}

	}

	/**
	 * Pin slot config adds no keys of its own; on top of N4IconBoxType it only turns on states and
	 * gives its own name.
	 */
	public final static class N4PinConfig extends N4IconBoxType implements N4ActionableTrait {

		public String getUIDLName() {
			return "Pin";
		}

		public boolean hasStates() {
			return true;
		}

		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			readStateMap(in);
		}

		public N4PinConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4PinConfig) super.applyStates(states);
		}

		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

	}

}
