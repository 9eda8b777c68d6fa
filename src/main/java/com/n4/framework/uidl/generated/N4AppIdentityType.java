/*
 * Describes an app identity block as nested resources: an active perspective with an image, an
 * icon and a label container, and an optional home area with a home action and a toggle. Each
 * class maps its integer keys to names. Its createResourceObject builds only its direct nested
 * children from type ids (717, 718, 719, 720, 721) and passes any other id to the superclass. The
 * perspective, the home action and the toggle report hasStates true and read a state map.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4AppIdentityType extends N4FlowBoxType implements N4BorderCollapsingTrait {

	/**
	 * ActivePerspective is read through getResourceObject and Home through optResourceObject, and
	 * both casts throw ClassCastException on a mismatched object.
	 */
	public static final int KEY_ActivePerspective = 13;
	public static final int KEY_Home = 14;

	public N4ActivePerspectiveConfig get_ActivePerspective() {
		return (N4ActivePerspectiveConfig)getResourceObject(KEY_ActivePerspective);
	}

	public N4HomeConfig opt_Home() {
		return (N4HomeConfig)optResourceObject(KEY_Home);
	}

	@Override
	public String getUIDLName() {
		return "AppIdentity";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// The reflective copy needs the public no-arg constructor that each public nested
			// class here gets by default. Any failure is wrapped in N4ResourceException, which
			// reaches callers without a throws clause.
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			case KEY_ActivePerspective:
				return "ActivePerspective";
			case KEY_Home:
				return "Home";
			default:
				return super.getKeyName(key);
		}
	}

	// the argument is the resource type id, not a key
	@Override
	protected N4ResourceObjectBase createResourceObject(int typeId) {
		// 718, 720 and 721 are created by the nested classes' own createResourceObject, so if they
		// arrived here they would fall to super.
		switch (typeId) {
			case 717:
				return new N4ActivePerspectiveConfig();
			case 719:
				return new N4HomeConfig();
			default:
				return super.createResourceObject(typeId);
		}
	}

	public static final class N4ActivePerspectiveConfig extends N4FlowBoxType {

		/**
		 * A single flag at 2^40 whose mask equals it. No checkStates override exists here, so this
		 * class does not pass the group to checkRequiredState.
		 */
		public static final long STATE_withSubLabel = 1099511627776L;
		public static final long STATE_withSubLabel_MASK = 1099511627776L;
		public static final int KEY_Image = 13;
		public static final int KEY_Icon = 14;
		public static final int KEY_LabelContainer = 15;

		public N4ImageBoxType get_Image() {
			return (N4ImageBoxType)getResourceObject(KEY_Image);
		}

		public N4IconBoxType get_Icon() {
			return (N4IconBoxType)getResourceObject(KEY_Icon);
		}

		public N4LabelContainerConfig get_LabelContainer() {
			return (N4LabelContainerConfig)getResourceObject(KEY_LabelContainer);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}

		@Override
		public N4ActivePerspectiveConfig applyStates(N4States states) throws N4ResourceStateException {
			// The cast holds only when super.applyStates returns an N4ActivePerspectiveConfig.
			return (N4ActivePerspectiveConfig)super.applyStates(states);
		}

		@Override
		public String getUIDLName() {
			return "ActivePerspective";
		}

		@Override
		public boolean hasStates() {
			return true;
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			}
			catch(Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key) {
			switch (key) {
				case KEY_Image:
					return "Image";
				case KEY_Icon:
					return "Icon";
				case KEY_LabelContainer:
					return "LabelContainer";
				default:
					return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int typeId) {
			switch (typeId) {
				// 718 builds the label container, the only nested type this level creates; Image
				// and Icon ids go to super.
				case 718:
					return new N4LabelContainerConfig();
				default:
					return super.createResourceObject(typeId);
			}
		}

		/**
		 * Label is required through getResourceObject, while SubLabel is read through
		 * optResourceObject.
		 */
		public static final class N4LabelContainerConfig extends N4FlowBoxType {

			public static final int KEY_Label = 13;
			public static final int KEY_SubLabel = 14;

			public N4StructuredTextBoxType get_Label() {
				return (N4StructuredTextBoxType)getResourceObject(KEY_Label);
			}

			public N4StructuredTextBoxType opt_SubLabel() {
				return (N4StructuredTextBoxType)optResourceObject(KEY_SubLabel);
			}

			@Override
			public String getUIDLName() {
				return "LabelContainer";
			}

			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				}
				catch(Exception e) {
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key) {
				switch (key) {
					case KEY_Label:
						return "Label";
					case KEY_SubLabel:
						return "SubLabel";
					default:
						return super.getKeyName(key);
				}
			}
		}

	}

	public static final class N4HomeConfig extends N4FlowBoxType {

		public static final int KEY_HomeAction = 13;
		public static final int KEY_Toggle = 14;

		public N4HomeActionConfig get_HomeAction() {
			return (N4HomeActionConfig)getResourceObject(KEY_HomeAction);
		}

		public N4ToggleConfig opt_Toggle() {
			return (N4ToggleConfig)optResourceObject(KEY_Toggle);
		}

		@Override
		public String getUIDLName() {
			return "Home";
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			}
			catch(Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key) {
			switch (key) {
				case KEY_HomeAction:
					return "HomeAction";
				case KEY_Toggle:
					return "Toggle";
				default:
					return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int typeId) {
			// 720 and 721 build the two children; other ids go to the superclass.
			switch (typeId) {
				case 720:
					return new N4HomeActionConfig();
				case 721:
					return new N4ToggleConfig();
				default:
					return super.createResourceObject(typeId);
			}
		}

		public static final class N4HomeActionConfig extends N4FlowBoxType implements N4ActionableTrait {

			public static final int KEY_homeIcon = 13;
			public static final int KEY_backIcon = 14;
			public static final int KEY_Icon = 15;
			public static final int KEY_Label = 16;

			/**
			 * homeIcon and backIcon are plain strings read by getString, separate from the Icon
			 * child resource at key 15.
			 */
			public String get_homeIcon() {
				return getString(KEY_homeIcon);
			}

			public String get_backIcon() {
				return getString(KEY_backIcon);
			}

			public N4IconBoxType get_Icon() {
				return (N4IconBoxType)getResourceObject(KEY_Icon);
			}

			public N4StructuredTextBoxType get_Label() {
				return (N4StructuredTextBoxType)getResourceObject(KEY_Label);
			}

			/**
			 * HomeAction declares no STATE_ constants of its own, yet it reads a state map and
			 * reports hasStates true.
			 */
			@Override
			public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
				readStateMap(reader);
			}

			@Override
			public N4HomeActionConfig applyStates(N4States states) throws N4ResourceStateException {
				return (N4HomeActionConfig)super.applyStates(states);
			}

			@Override
			public String getUIDLName() {
				return "HomeAction";
			}

			@Override
			public boolean hasStates() {
				return true;
			}

			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				}
				catch(Exception e) {
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key) {
				switch (key) {
					case KEY_homeIcon:
						return "homeIcon";
					case KEY_backIcon:
						return "backIcon";
					case KEY_Icon:
						return "Icon";
					case KEY_Label:
						return "Label";
					default:
						return super.getKeyName(key);
				}
			}
		}

		/**
		 * Extends N4IconBoxType, so its own key starts at 15, not 13; lower keys are named by
		 * super.getKeyName.
		 */
		public static final class N4ToggleConfig extends N4IconBoxType implements N4ActionableTrait {

			public static final int KEY_anchoredSystemPopover = 15;

			public N4anchoredSystemPopover get_anchoredSystemPopover() {
				return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
			}

			@Override
			public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
				readStateMap(reader);
			}

			@Override
			public N4ToggleConfig applyStates(N4States states) throws N4ResourceStateException {
				// As in the other configs, the cast relies on super.applyStates returning this
				// class.
				return (N4ToggleConfig)super.applyStates(states);
			}

			@Override
			public String getUIDLName() {
				return "Toggle";
			}

			@Override
			public boolean hasStates() {
				return true;
			}

			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
				}
				catch(Exception e) {
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key) {
				switch (key) {
					case KEY_anchoredSystemPopover:
						return "anchoredSystemPopover";
					default:
						return super.getKeyName(key);
				}
			}
		}

	}

}
