/*
 * Describes a sequenced compound editor as a tree of keyed child resources. It holds a Header, a
 * FieldContainer (with optional Back and Divider and a FieldArea) and a ValueContainer (with Value
 * and Return). It also holds an optional Context and an optional Footer that shows steps. Each
 * class names its own keys in getKeyName and defers other keys to its superclass, while
 * createResourceObject maps the ids 956 to 961 onto the nested config classes. The FieldArea's
 * input field is located with findPath by type rather than by key. Back and Step read their state
 * maps through readStateMapData and apply them through applyStates, and Step defines current,
 * invalid and access-limitation flags.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SequencedCompoundEditorType extends N4FieldBasedEditorType {
	
	
	/**
	 * Keys start at 14 here rather than 13. getKeyName covers 14 to 18 and passes every other
	 * number to super.getKeyName.
	 */
	public static final int KEY_Header = 14;
	public N4EditorOrPickerHeaderType get_Header() {
		return (N4EditorOrPickerHeaderType) getResourceObject(KEY_Header);
	}
	
	public static final int KEY_FieldContainer = 15;
	public N4FieldContainerConfig get_FieldContainer() {
		return (N4FieldContainerConfig) getResourceObject(KEY_FieldContainer);
	}
	
	public static final int KEY_ValueContainer = 16;
	public N4ValueContainerConfig get_ValueContainer() {
		return (N4ValueContainerConfig) getResourceObject(KEY_ValueContainer);
	}
	
	public static final int KEY_Context = 17;
	public N4FieldContextElementType opt_Context() {
		return (N4FieldContextElementType) optResourceObject(KEY_Context);
	}
	
	public static final int KEY_Footer = 18;
	public N4FooterConfig opt_Footer() {
		return (N4FooterConfig) optResourceObject(KEY_Footer);
	}
	
	/**
	 * This is a single-bit state group at bit 41 (0x200_0000_0000). The mask equals the flag, so
	 * states & STATE_overview_MASK is either 0 or STATE_overview.
	 */
	public static final long STATE_overview = 1L << 41;
	public static final long STATE_overview_MASK = 1L << 41;
	
	
	/**
	 * Calls the runtime class's public no-argument constructor and wraps any reflection failure in
	 * N4ResourceException, as each nested class below does too.
	 */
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
			case KEY_Header:
				return "Header";
			case KEY_FieldContainer:
				return "FieldContainer";
			case KEY_ValueContainer:
				return "ValueContainer";
			case KEY_Context:
				return "Context";
			case KEY_Footer:
				return "Footer";
			default:
				return super.getKeyName(key);
		}
	}
	
	/**
	 * Three ids are matched as literals: 956 builds the field container, 959 the value container
	 * and 960 the footer. Ids 957, 958 and 961 are handled by the nested classes that own those
	 * children, and anything else goes to the superclass.
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch(key) {
			case 956:
				return new N4FieldContainerConfig();
			case 959:
				return new N4ValueContainerConfig();
			case 960:
				return new N4FooterConfig();
			default: return super.createResourceObject(key);
		}
	}
	
	/**
	 * This class overrides no createResourceObject, so every id for its Value and Return children
	 * goes to the inherited factory.
	 */
	public static final class N4ValueContainerConfig extends N4FlowBoxType {
		
		
		public static final int KEY_Value = 13;
		public N4ObjectValueTemplateBoxType get_Value() {
			return (N4ObjectValueTemplateBoxType) getResourceObject(KEY_Value);
		}
		
		public static final int KEY_Return = 14;
		public N4ReturnType get_Return() {
			return (N4ReturnType) getResourceObject(KEY_Return);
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
				case KEY_Value:
					return "Value";
				case KEY_Return:
					return "Return";
				default:
					return super.getKeyName(key);
			}
		}
		
		@Override
		public String getUIDLName() {
			return "ValueContainer";
		}
		
	}
	/**
	 * Back and Divider are optional and read through optResourceObject, while FieldArea is read
	 * through getResourceObject.
	 */
	public static final class N4FieldContainerConfig extends N4FlowBoxType {
		
		
		public static final int KEY_Back = 13;
		public N4BackConfig opt_Back() {
			return (N4BackConfig) optResourceObject(KEY_Back);
		}
		
		public static final int KEY_Divider = 14;
		public N4DividerType opt_Divider() {
			return (N4DividerType) optResourceObject(KEY_Divider);
		}
		
		public static final int KEY_FieldArea = 15;
		public N4FieldAreaConfig get_FieldArea() {
			return (N4FieldAreaConfig) getResourceObject(KEY_FieldArea);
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
				case KEY_Back:
					return "Back";
				case KEY_Divider:
					return "Divider";
				case KEY_FieldArea:
					return "FieldArea";
				default:
					return super.getKeyName(key);
			}
		}
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			switch(key) {
				case 957:
					return new N4BackConfig();
				case 958:
					return new N4FieldAreaConfig();
				default: return super.createResourceObject(key);
			}
		}
		
		public static final class N4FieldAreaConfig extends N4BoxType {
			
			
			/**
			 * The input field is found through findPath by class, with the other two arguments
			 * null, not by key. That is why InputField has no KEY constant and no getKeyName
			 * entry.
			 */
			public N4InputFieldType get_InputField() {
				return (N4InputFieldType) findPath(N4InputFieldType.class, null, null);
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
			public String getUIDLName() {
				return "FieldArea";
			}
			
		}
		/**
		 * The back action is an icon box with the actionable trait and no keys of its own.
		 * hasStates returning true enables state handling for it.
		 */
		public static final class N4BackConfig extends N4IconBoxType implements N4ActionableTrait {
			
			
			
			@Override
			public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
				readStateMap(reader);
			}
			
			@Override
			public N4BackConfig applyStates(N4States states) throws N4ResourceStateException {
				return (N4BackConfig) super.applyStates(states);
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
			public String getUIDLName() {
				return "Back";
			}
			
			@Override
			public boolean hasStates() {
				return true;
			}
		}
		@Override
		public String getUIDLName() {
			return "FieldContainer";
		}
		
	}
	public static final class N4FooterConfig extends N4FlowBoxType {
		
		
		/**
		 * Read as a plain int through getInt rather than as a child resource.
		 */
		public static final int KEY_maxStepsShown = 13;
		public int get_maxStepsShown() {
			return getInt(KEY_maxStepsShown);
		}
		
		public static final int KEY_Step = 14;
		public N4StepConfig get_Step() {
			return (N4StepConfig) getResourceObject(KEY_Step);
		}
		
		public static final int KEY_Separator = 15;
		public N4IconBoxType get_Separator() {
			return (N4IconBoxType) getResourceObject(KEY_Separator);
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
				case KEY_maxStepsShown:
					return "maxStepsShown";
				case KEY_Step:
					return "Step";
				case KEY_Separator:
					return "Separator";
				default:
					return super.getKeyName(key);
			}
		}
		
		@Override
		protected N4ResourceObjectBase createResourceObject(int key) {
			switch(key) {
				case 961:
					return new N4StepConfig();
				default: return super.createResourceObject(key);
			}
		}
		
		/**
		 * One footer step, with Icon and Text children and three state groups spread over bits 40
		 * to 43.
		 */
		public static final class N4StepConfig extends N4FlowBoxType implements N4ActionableTrait {
			
			
			public static final int KEY_Icon = 13;
			public N4IconBoxType get_Icon() {
				return (N4IconBoxType) getResourceObject(KEY_Icon);
			}
			
			public static final int KEY_Text = 14;
			public N4TextBoxType get_Text() {
				return (N4TextBoxType) getResourceObject(KEY_Text);
			}
			
			public static final long STATE_current = 1L << 40;
			public static final long STATE_current_MASK = 1L << 40;
			
			public static final long STATE_invalid = 1L << 41;
			public static final long STATE_invalid_MASK = 1L << 41;
			
			/**
			 * This is a two-bit group in bits 42 and 43: readOnly is 1L << 42 (0x400_0000_0000)
			 * and locked is 1L << 43 (0x800_0000_0000). The mask 3L << 42 (0xC00_0000_0000) covers
			 * both, so states & STATE_accessLimitation_MASK isolates this group without touching
			 * current (bit 40) or invalid (bit 41).
			 */
			public static final long STATE_accessLimitation_locked = 1L << 43;
			public static final long STATE_accessLimitation_readOnly = 1L << 42;
			public static final long STATE_accessLimitation_MASK = 3L << 42;
			
			
			@Override
			public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
				readStateMap(reader);
			}
			
			/**
			 * Casts the result of super.applyStates to N4StepConfig so callers keep the concrete
			 * type. A different class from super would throw ClassCastException.
			 */
			@Override
			public N4StepConfig applyStates(N4States states) throws N4ResourceStateException {
				return (N4StepConfig) super.applyStates(states);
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
					case KEY_Icon:
						return "Icon";
					case KEY_Text:
						return "Text";
					default:
						return super.getKeyName(key);
				}
			}
			
			@Override
			public String getUIDLName() {
				return "Step";
			}
			
			@Override
			public boolean hasStates() {
				return true;
			}
		}
		@Override
		public String getUIDLName() {
			return "Footer";
		}
		
	}
	@Override
	public String getUIDLName() {
		return "SequencedCompoundEditor";
	}
	
}
