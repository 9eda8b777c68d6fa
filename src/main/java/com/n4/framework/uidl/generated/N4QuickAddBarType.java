/*
 * Models the quick-add bar as a flow box with five child slots: Cancel, Option, Divider,
 * AllOptionsAnchor and Confirm. Each slot has an integer key and a typed accessor that casts what
 * the base class returns. createResourceObject builds the four nested config classes for their ids
 * and passes every other id to the superclass. getKeyName turns the local keys into names. Each
 * nested config has its own reflective copy factory, a state-map reader, an applyStates that
 * narrows the return type, and a fixed UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;

public class N4QuickAddBarType extends N4FlowBoxType {

	public N4QuickAddBarType() {
	}

	/**
	 * Required child, read with getResourceObject and cast, so a stored object of another type
	 * fails with ClassCastException.
	 */
	public N4CancelConfig get_Cancel() {
		return (N4CancelConfig) getResourceObject(KEY_Cancel);
	}

	public N4OptionConfig get_Option() {
		return (N4OptionConfig) getResourceObject(KEY_Option);
	}

	/**
	 * Divider and AllOptionsAnchor are read through optResourceObject, while Cancel, Option and
	 * Confirm use getResourceObject.
	 */
	public N4DividerType opt_Divider() {
		return (N4DividerType) optResourceObject(KEY_Divider);
	}

	public N4AllOptionsAnchorConfig opt_AllOptionsAnchor() {
		return (N4AllOptionsAnchorConfig) optResourceObject(KEY_AllOptionsAnchor);
	}

	public N4ConfirmConfig get_Confirm() {
		return (N4ConfirmConfig) getResourceObject(KEY_Confirm);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createResourceObject(
			int key) {
		// Ids 1047 to 1050 each map to one nested config class and are a separate numbering from
		// the KEY_ constants at the bottom. Divider has no case here, so its object comes from the
		// superclass like any unlisted id.
		switch (key) {
		case 1047:
			return new N4CancelConfig();
		case 1048:
			return new N4OptionConfig();
		case 1049:
			return new N4AllOptionsAnchorConfig();
		case 1050:
			return new N4ConfirmConfig();
		default:
			return super.createResourceObject(key);
		}
	}

	@Override
	public String getKeyName(int key) {
		// Only the five local keys are named here; any other key, such as one inherited from the
		// flow box, falls through to the superclass lookup.
		switch (key) {
		case KEY_Cancel:
			return "Cancel";
		case KEY_Option:
			return "Option";
		case KEY_Divider:
			return "Divider";
		case KEY_AllOptionsAnchor:
			return "AllOptionsAnchor";
		case KEY_Confirm:
			return "Confirm";
		}
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName() {
		return "QuickAddBar";
	}

	/**
	 * Config for the Cancel slot: an actionable icon box that reports states of its own.
	 */
	public static final class N4CancelConfig extends N4IconBoxType implements
			N4ActionableTrait {

		public N4CancelConfig() {
		}

		@Override
		protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
			// getClass() is the runtime class, so the copy has the same concrete type. A missing
			// public no-arg constructor or a throwing constructor surfaces as N4ResourceException
			// wrapping the reflection error.
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new com.n4.framework.uidl.N4ResourceException(e);
			}
		}

		@Override
		public void readStateMapData(
				com.n4.framework.util.BinaryReaderWriter data)
				throws com.n4.framework.uidl.N4ResourceException {
			readStateMap(data);
		}
		
		/**
		 * Narrows the return type only; the cast assumes the superclass returns an object of this
		 * class.
		 */
		@Override
		public N4CancelConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4CancelConfig) super.applyStates(states);
		}

		@Override
		public String getUIDLName() {
			return "Cancel";
		}

		@Override
		public boolean hasStates() {
			return true;
		}

		
	}

	public static final class N4OptionConfig extends N4LabelBoxType implements
			N4ActionableTrait, N4SelectableTrait {

		public N4OptionConfig() {
		}

		@Override
		protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new com.n4.framework.uidl.N4ResourceException(e);
			}
		}

		@Override
		public void readStateMapData(
				com.n4.framework.util.BinaryReaderWriter data)
				throws com.n4.framework.uidl.N4ResourceException {
			readStateMap(data);
		}
		
		@Override
		public N4OptionConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4OptionConfig) super.applyStates(states);
		}

		@Override
		public String getUIDLName() {
			return "Option";
		}

		@Override
		public boolean hasStates() {
			return true;
		}

		
	}

	/**
	 * Unlike Cancel and Confirm this config is also selectable, and it adds its own child key and
	 * a state flag.
	 */
	public static final class N4AllOptionsAnchorConfig extends
			N4IconBoxType implements N4ActionableTrait, N4SelectableTrait {

		public N4AllOptionsAnchorConfig() {
		}

		@Override
		protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new com.n4.framework.uidl.N4ResourceException(e);
			}
		}

		@Override
		public void readStateMapData(
				com.n4.framework.util.BinaryReaderWriter data)
				throws com.n4.framework.uidl.N4ResourceException {
			readStateMap(data);
		}
		
		@Override
		public N4AllOptionsAnchorConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4AllOptionsAnchorConfig) super.applyStates(states);
		}

		@Override
		public String getUIDLName() {
			return "AllOptionsAnchor";
		}

		@Override
		public boolean hasStates() {
			return true;
		}

		/**
		 * Key numbers are scoped to the class that holds them: 15 here is the popover, while the
		 * outer bar uses 15 for Divider.
		 */
		public static final int KEY_anchoredSystemPopover = 15;

		public N4anchoredSystemPopover get_anchoredSystemPopover() {
			return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
		}

		@Override
		public String getKeyName(int key) {
			switch (key) {
			case KEY_anchoredSystemPopover:
				return "anchoredSystemPopover";
			}
			return super.getKeyName(key);
		}

		/**
		 * Single-bit flag at bit 40 (2 to the 40th is 1099511627776), and value and mask are
		 * equal, so masking a state map leaves either 0 or this value.
		 */
		public static final long STATE_selectionListOpen = 1099511627776L;
		public static final long STATE_selectionListOpen_MASK = 1099511627776L;
	}

	public static final class N4ConfirmConfig extends N4IconBoxType implements
			N4ActionableTrait {

		public N4ConfirmConfig() {
		}

		@Override
		protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new com.n4.framework.uidl.N4ResourceException(e);
			}
		}

		@Override
		public void readStateMapData(
				com.n4.framework.util.BinaryReaderWriter data)
				throws com.n4.framework.uidl.N4ResourceException {
			readStateMap(data);
		}
		
		@Override
		public N4ConfirmConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4ConfirmConfig) super.applyStates(states);
		}

		@Override
		public String getUIDLName() {
			return "Confirm";
		}

		@Override
		public boolean hasStates() {
			return true;
		}

		
	}

	/**
	 * Keys 13 to 17 are this class's child slots; the accessors and getKeyName both switch on
	 * these same constants.
	 */
	public static final int KEY_Cancel = 13;
	public static final int KEY_Option = 14;
	public static final int KEY_Divider = 15;
	public static final int KEY_AllOptionsAnchor = 16;
	public static final int KEY_Confirm = 17;
}
