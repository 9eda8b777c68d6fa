/*
 * Describes an anchored field as a tree of resources: the outer type exposes a minimum height and
 * child resources by integer key, and three nested config classes describe the label-and-value
 * area, its value area and a components element. When a child is built from a type id,
 * createResourceObject at each level creates only its own nested classes and passes every other id
 * to the superclass. The outer type has state flags in bits 40 to 45 and reads a state map. It
 * checks two required state groups and adds one layer to the inherited layers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4AnchorFieldType extends N4FlowBoxType implements N4FocusActionableTrait, N4PositionInFlowTrait {

	/**
	 * readOnly is 2^40 and locked is 2^41, so the accessibility mask 3298534883328 is their sum.
	 * The preset and validity groups each hold one flag, so their masks equal that flag (2^44 and
	 * 2^45).
	 */
	public static final long STATE_accessibility_readOnly = 1099511627776L;
	public static final long STATE_accessibility_locked = 2199023255552L;
	public static final long STATE_accessibility_MASK = 3298534883328L;
	public static final long STATE_preset_valueIsDefault = 17592186044416L;
	public static final long STATE_preset_MASK = 17592186044416L;
	public static final long STATE_validity_invalid = 35184372088832L;
	public static final long STATE_validity_MASK = 35184372088832L;
	/**
	 * clear is 2^42 and filled is 2^43, and STATE_value_MASK is their sum, 13194139533312.
	 */
	public static final long STATE_value_clear = 4398046511104L;
	public static final long STATE_value_filled = 8796093022208L;
	public static final long STATE_value_MASK = 13194139533312L;
	public static final int KEY_minHeight = 13;
	public static final int KEY_LabelAndValueArea = 14;
	public static final int KEY_ContextIndicator = 15;
	public static final int KEY_NavigationIndicator = 16;
	public static final int KEY_ActionArea = 17;
	public static final int KEY_Components = 18;
	public static final int KEY_clearOverlay_ClearOverlay = 19;

	public int get_minHeight() {
		return getInt(KEY_minHeight);
	}

	public N4LabelAndValueAreaConfig get_LabelAndValueArea() {
		return (N4LabelAndValueAreaConfig)getResourceObject(KEY_LabelAndValueArea);
	}

	/**
	 * opt_ accessors go through optResourceObject, while get_ accessors use getResourceObject.
	 * Each result is cast, so a stored object of another type raises ClassCastException.
	 */
	public N4FieldContextIndicatorType opt_ContextIndicator() {
		return (N4FieldContextIndicatorType)optResourceObject(KEY_ContextIndicator);
	}

	public N4NavigationIndicatorType opt_NavigationIndicator() {
		return (N4NavigationIndicatorType)optResourceObject(KEY_NavigationIndicator);
	}

	public N4ActionAreaType opt_ActionArea() {
		return (N4ActionAreaType)optResourceObject(KEY_ActionArea);
	}

	public N4ComponentsConfig get_Components() {
		return (N4ComponentsConfig)getResourceObject(KEY_Components);
	}

	public N4ClearOverlayType get_clearOverlay_ClearOverlay() {
		return (N4ClearOverlayType)getResourceObject(KEY_clearOverlay_ClearOverlay);
	}

	@Override
	public void checkStates(long keyMask) throws N4ResourceStateException {
		// The focusActionable group uses a literal mask of 48, not a constant of this class. This
		// class's groups are checked before super.checkStates handles the inherited ones. Only
		// focusActionable and value are passed here, not accessibility, preset or validity.
		checkRequiredState("focusActionable", keyMask, 48L);
		checkRequiredState("value", keyMask, STATE_value_MASK);
		super.checkStates(keyMask);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4AnchorFieldType applyStates(N4States states) throws N4ResourceStateException {
		// Narrows the return type; the cast holds only when super.applyStates returns an instance
		// of this class.
		return (N4AnchorFieldType)super.applyStates(states);
	}

	/**
	 * One static layer shared by all instances, listing only the clear overlay key; getLayers
	 * merges it with the superclass layers on each call.
	 */
	private static final N4Layer[] m_layers = {
		new N4Layer(1, 1, new int[] { KEY_clearOverlay_ClearOverlay }),
	};

	@Override
	public String getUIDLName() {
		return "AnchorField";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	@Override
	public N4Layer[] getLayers() {
		return N4Layer.combine(super.getLayers(), m_layers);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Builds through the runtime class, so a subclass gets its own type. This needs a
			// public no-arg constructor. Any reflective failure, including an exception from the
			// constructor itself, is wrapped in N4ResourceException.
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		// For example, key 19 gives "clearOverlay_ClearOverlay", while 12 is not listed and goes
		// to super.getKeyName.
		switch (key) {
			case KEY_minHeight:
				return "minHeight";
			case KEY_LabelAndValueArea:
				return "LabelAndValueArea";
			case KEY_ContextIndicator:
				return "ContextIndicator";
			case KEY_NavigationIndicator:
				return "NavigationIndicator";
			case KEY_ActionArea:
				return "ActionArea";
			case KEY_Components:
				return "Components";
			case KEY_clearOverlay_ClearOverlay:
				return "clearOverlay_ClearOverlay";
			default:
				return super.getKeyName(key);
		}
	}

	// the argument is the resource type id, not a key
	@Override
	protected N4ResourceObjectBase createResourceObject(int typeId) {
		// Only 950 and 952 are built here. 951 is handled one level down by
		// N4LabelAndValueAreaConfig, so if it reached this switch it would go to super.
		switch (typeId) {
			case 950:
				return new N4LabelAndValueAreaConfig();
			case 952:
				return new N4ComponentsConfig();
			default:
				return super.createResourceObject(typeId);
		}
	}

	/**
	 * Its single key, Context, is numbered from 0 because this extends N4UIDLResourceElement
	 * rather than N4FlowBoxType.
	 */
	public static final class N4ComponentsConfig extends N4UIDLResourceElement {

		public static final int KEY_Context = 0;

		public N4FieldContextElementType get_Context() {
			return (N4FieldContextElementType)getResourceObject(KEY_Context);
		}

		@Override
		public String getUIDLName() {
			return "Components";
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
				case KEY_Context:
					return "Context";
				default:
					return super.getKeyName(key);
			}
		}
	}

	/**
	 * Created for type id 950; it reads a required label and value area at keys 13 and 14, and
	 * creates the value area for type id 951.
	 */
	public static final class N4LabelAndValueAreaConfig extends N4FlowBoxType {

		public static final int KEY_Label = 13;
		public static final int KEY_ValueArea = 14;

		public N4FieldLabelType get_Label() {
			return (N4FieldLabelType)getResourceObject(KEY_Label);
		}

		public N4ValueAreaConfig get_ValueArea() {
			return (N4ValueAreaConfig)getResourceObject(KEY_ValueArea);
		}

		@Override
		public String getUIDLName() {
			return "LabelAndValueArea";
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
				case KEY_ValueArea:
					return "ValueArea";
				default:
					return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int typeId) {
			switch (typeId) {
				case 951:
					return new N4ValueAreaConfig();
				default:
					return super.createResourceObject(typeId);
			}
		}

		/**
		 * All five children, keys 13 to 17, are read through optResourceObject. With no
		 * createResourceObject override here, they are built by the superclass.
		 */
		public static final class N4ValueAreaConfig extends N4FlowBoxType {

			public static final int KEY_Lock = 13;
			public static final int KEY_CallToAction = 14;
			public static final int KEY_ClearText = 15;
			public static final int KEY_Template = 16;
			public static final int KEY_ActivityElement = 17;

			public N4LockType opt_Lock() {
				return (N4LockType)optResourceObject(KEY_Lock);
			}

			public N4CallToActionType opt_CallToAction() {
				return (N4CallToActionType)optResourceObject(KEY_CallToAction);
			}

			public N4TextBoxType opt_ClearText() {
				return (N4TextBoxType)optResourceObject(KEY_ClearText);
			}

			public N4PlatformTemplateBoxType opt_Template() {
				return (N4PlatformTemplateBoxType)optResourceObject(KEY_Template);
			}

			public N4ActivityElementType opt_ActivityElement() {
				return (N4ActivityElementType)optResourceObject(KEY_ActivityElement);
			}

			@Override
			public String getUIDLName() {
				return "ValueArea";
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
					case KEY_Lock:
						return "Lock";
					case KEY_CallToAction:
						return "CallToAction";
					case KEY_ClearText:
						return "ClearText";
					case KEY_Template:
						return "Template";
					case KEY_ActivityElement:
						return "ActivityElement";
					default:
						return super.getKeyName(key);
				}
			}
		}

	}

}
