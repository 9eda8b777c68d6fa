/*
 * Describes the "ChangeVisualization" resource type of the UIDL model as a box with four typed
 * children, each looked up by an integer key and cast to the class its getter expects. Three
 * nested classes describe the object, text and collection variants. Each class's
 * createResourceObject maps the type ids it knows to new nested instances and hands every other id
 * to its superclass, so nested ids are resolved by the class that owns them. The object and text
 * variants declare states and check a required "operation" field before the inherited checks run.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

@SuppressWarnings("unused")
public class N4ChangeVisualizationType extends N4BoxType {

	/**
	 * These key numbers are scoped to this class, so the nested classes reuse 13 and up for their
	 * own children. Each typed getter casts the object stored under its key, so a child of another
	 * class under one of these keys fails with a ClassCastException.
	 */
	public final static int KEY_ValueChange = 8;
	public final static int KEY_ObjectChange = 9;
	public final static int KEY_TextChange = 10;
	public final static int KEY_CollectionChange = 11;


	@Override
	public String getUIDLName() {
		return "ChangeVisualization";
	}

	/**
	 * This is the only child whose type has no case in createResourceObject below.
	 */
	public N4ValueDisplayType get_ValueChange() {
		return (N4ValueDisplayType) getResourceObject(KEY_ValueChange);
	}

	public N4ObjectChangeConfig get_ObjectChange() {
		return (N4ObjectChangeConfig) getResourceObject(KEY_ObjectChange);
	}

	public N4TextChangeConfig get_TextChange() {
		return (N4TextChangeConfig) getResourceObject(KEY_TextChange);
	}

	public N4CollectionChangeConfig get_CollectionChange() {
		return (N4CollectionChangeConfig) getResourceObject(KEY_CollectionChange);
	}

	/**
	 * Reflection uses the runtime class, so a subclass of this non-final type gets a copy of its
	 * own class, provided it has a public no-argument constructor. Any reflective failure, such as
	 * a missing constructor or one that throws, is rethrown wrapped in an N4ResourceException.
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	/**
	 * Keys not listed here fall through to the superclass, so its keys keep their own names.
	 */
	@Override
	public String getKeyName(int key) {
		switch(key) {
			case KEY_ValueChange: return "ValueChange";
			case KEY_ObjectChange: return "ObjectChange";
			case KEY_TextChange: return "TextChange";
			case KEY_CollectionChange: return "CollectionChange";
		}
		return super.getKeyName(key);
	}

	/**
	 * Worked case: 1185 yields a fresh N4CollectionChangeConfig. Ids 1182 and 1184 belong to
	 * configs nested one level deeper, which their own parents map, so here they fall through to
	 * the superclass like any unknown id.
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int typeId) {
		switch(typeId) {
			case 1183: return new N4TextChangeConfig();
			case 1185: return new N4CollectionChangeConfig();
			case 1181: return new N4ObjectChangeConfig();
		}
		return super.createResourceObject(typeId);
	}

	/**
	 * A flow box holding the old and new object plus an optional augmentation row, with a required
	 * "operation" state. Its cast-returning applyStates lets callers keep the concrete type.
	 */
	public static final class N4ObjectChangeConfig extends N4FlowBoxType {

		public final static int KEY_OldObject = 13;
		public final static int KEY_NewObject = 14;
		public final static int KEY_AugmentationRow = 15;
		/**
		 * The operation field spans two bits: added is bit 40 and replaced is bit 41. Removed sets
		 * both bits and so equals the mask. Masking a state word therefore gives one of these
		 * three values; for example, a word with both bits set masks to 3298534883328, which is
		 * removed.
		 */
		public final static long STATE_operation_replaced = 2199023255552L;
		public final static long STATE_operation_removed = 3298534883328L;
		public final static long STATE_operation_added = 1099511627776L;
		public final static long STATE_operation_MASK = 3298534883328L;

		@Override
		public boolean hasStates() {
			return true;
		}

		public N4DimmedActionTemplateBoxType get_OldObject() {
			return (N4DimmedActionTemplateBoxType) getResourceObject(KEY_OldObject);
		}

		public N4NewObjectConfig get_NewObject() {
			return (N4NewObjectConfig) getResourceObject(KEY_NewObject);
		}

		/**
		 * Unlike the get_ accessors, this goes through optResourceObject.
		 */
		public N4AugmentationRowType opt_AugmentationRow() {
			return (N4AugmentationRowType) optResourceObject(KEY_AugmentationRow);
		}

		/**
		 * This class's own required field is checked first. A failure there throws before the
		 * superclass checks run.
		 */
		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			checkRequiredState("operation",states,N4ObjectChangeConfig.STATE_operation_MASK);

			super.checkStates(states);
		}

		/**
		 * The read is delegated unchanged to readStateMap; this class adds no extra state data.
		 */
		@Override
		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			super.readStateMap(in);
		}

		/**
		 * The narrowing cast assumes the superclass returns an instance of this class. Any other
		 * result ends in a ClassCastException.
		 */
		@Override
		public N4ObjectChangeConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4ObjectChangeConfig) super.applyStates(states);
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
			return "ObjectChange";
		}

		@Override
		public String getKeyName(int key) {
			switch(key) {
				case KEY_OldObject: return "OldObject";
				case KEY_NewObject: return "NewObject";
				case KEY_AugmentationRow: return "AugmentationRow";
			}
			return super.getKeyName(key);
		}

		/**
		 * Only 1182 is handled here; the parent type's createResourceObject does not list it.
		 */
		@Override
		protected N4ResourceObjectBase createResourceObject(int typeId) {
			switch(typeId) {
				case 1182: return new N4NewObjectConfig();
			}
			return super.createResourceObject(typeId);
		}

		/**
		 * Holds a single outer-shadow property on top of the action template box, which fulfils
		 * N4HasOuterShadowTrait.
		 */
		public static final class N4NewObjectConfig extends N4ActionTemplateBoxType implements N4HasOuterShadowTrait {

			public final static int KEY_outerShadow = 18;

			/**
			 * This reads through the plain get rather than getResourceObject and casts the result
			 * to N4OuterShadow.
			 */
			@Override
			public N4OuterShadow get_outerShadow() {
				return (N4OuterShadow)get(KEY_outerShadow);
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
				return "NewObject";
			}

			@Override
			public String getKeyName(int key) {
				switch(key) {
					case KEY_outerShadow: return "outerShadow";
				}
				return super.getKeyName(key);
			}

			
		}
	}

	/**
	 * Mirrors the object variant, with the same two-bit operation field, where bit 41 is named
	 * "updated" instead of "replaced". It also adds a dimmer layer.
	 */
	public static final class N4TextChangeConfig extends N4FlowBoxType implements N4ActionableTrait {

		public final static int KEY_Text = 13;
		public final static int KEY_AugmentationRow = 14;
		public final static int KEY_dimmer_Dimmer = 15;
		public final static long STATE_operation_updated = 2199023255552L;
		public final static long STATE_operation_removed = 3298534883328L;
		public final static long STATE_operation_added = 1099511627776L;
		public final static long STATE_operation_MASK = 3298534883328L;
		/**
		 * The static array is shared by every instance and names the dimmer child key. getLayers
		 * merges it with the superclass layers on each call rather than storing the result.
		 */
		private final static N4Layer[] m_layers = new N4Layer[] {
					new N4Layer(1, 2, new int[]{KEY_dimmer_Dimmer})
		};

		@Override
		public boolean hasStates() {
			return true;
		}

		public N4TextConfig get_Text() {
			return (N4TextConfig) getResourceObject(KEY_Text);
		}

		public N4AugmentationRowType opt_AugmentationRow() {
			return (N4AugmentationRowType) optResourceObject(KEY_AugmentationRow);
		}

		public N4StyledBoxType get_dimmer_Dimmer() {
			return (N4StyledBoxType) getResourceObject(KEY_dimmer_Dimmer);
		}

		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			checkRequiredState("operation",states,N4TextChangeConfig.STATE_operation_MASK);

			super.checkStates(states);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			super.readStateMap(in);
		}

		@Override
		public N4TextChangeConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4TextChangeConfig) super.applyStates(states);
		}

		/**
		 * The merge is recomputed on every call, so changes in the superclass layers are picked up
		 * without any cached copy.
		 */
		@Override
		public N4Layer[] getLayers() {
			return N4Layer.combine(super.getLayers(), m_layers);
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
			return "TextChange";
		}

		@Override
		public String getKeyName(int key) {
			switch(key) {
				case KEY_Text: return "Text";
				case KEY_AugmentationRow: return "AugmentationRow";
				case KEY_dimmer_Dimmer: return "dimmer_Dimmer";
			}
			return super.getKeyName(key);
		}

		/**
		 * Type id 1184 maps to the nested text config; every other id is left to the superclass.
		 */
		@Override
		protected N4ResourceObjectBase createResourceObject(int typeId) {
			if (typeId == 1184) return new N4TextConfig();
			return super.createResourceObject(typeId);
		}

		/**
		 * A structured text box whose multiline settings, line spacing and maximum lines, are read
		 * as ints through getInt to satisfy N4MultilineTrait.
		 */
		public static final class N4TextConfig extends N4StructuredTextBoxType implements N4MultilineTrait {

			public final static int KEY_lineSpacing = 12;
			public final static int KEY_maxLines = 13;

			@Override
			public int get_lineSpacing() {
				return getInt(KEY_lineSpacing);
			}

			@Override
			public int get_maxLines() {
				return getInt(KEY_maxLines);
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
				return "Text";
			}

			@Override
			public String getKeyName(int key) {
				switch(key) {
					case KEY_lineSpacing: return "lineSpacing";
					case KEY_maxLines: return "maxLines";
				}
				return super.getKeyName(key);
			}

			
		}
	}

	/**
	 * Declares no states, so it neither overrides hasStates nor checks states. It has no
	 * createResourceObject of its own. All five children are read through optResourceObject, and
	 * the keys are declared out of numeric order while spanning 13 to 17.
	 */
	public static final class N4CollectionChangeConfig extends N4FlowBoxType {

		public final static int KEY_Divider = 15;
		public final static int KEY_ImageListRemoved = 14;
		public final static int KEY_ObjectEnumerationRemoved = 13;
		public final static int KEY_ObjectEnumerationAdded = 16;
		public final static int KEY_ImageListAdded = 17;

		@Override
		public String getUIDLName() {
			return "CollectionChange";
		}

		public N4ObjectEnumerationValueType opt_ObjectEnumerationRemoved() {
			return (N4ObjectEnumerationValueType) optResourceObject(KEY_ObjectEnumerationRemoved);
		}

		public N4ImageListValueType opt_ImageListRemoved() {
			return (N4ImageListValueType) optResourceObject(KEY_ImageListRemoved);
		}

		public N4DividerType opt_Divider() {
			return (N4DividerType) optResourceObject(KEY_Divider);
		}

		public N4ObjectEnumerationValueType opt_ObjectEnumerationAdded() {
			return (N4ObjectEnumerationValueType) optResourceObject(KEY_ObjectEnumerationAdded);
		}

		public N4ImageListValueType opt_ImageListAdded() {
			return (N4ImageListValueType) optResourceObject(KEY_ImageListAdded);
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
		public String getKeyName(int key) {
			switch(key) {
				case KEY_ObjectEnumerationRemoved: return "ObjectEnumerationRemoved";
				case KEY_ImageListRemoved: return "ImageListRemoved";
				case KEY_Divider: return "Divider";
				case KEY_ObjectEnumerationAdded: return "ObjectEnumerationAdded";
				case KEY_ImageListAdded: return "ImageListAdded";
			}
			return super.getKeyName(key);
		}

		
	}
}
