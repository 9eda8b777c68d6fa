/*
 * Describes the ValueAnchorField resource, an N4FlowBoxType that carries state flags as well as
 * keyed children. Bit masks split the long state value into size, validity and access-limitation
 * groups. checkStates passes three required groups to checkRequiredState before the parent's
 * checks run. Children nest three levels deep: LabelArea holds a label, ValueArea holds a Value
 * config, and Value holds single-line, double-line, template, image-list and status-badge
 * children. createResourceObject at each level builds the nested class for its own uiType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * N4ValueAnchorFieldType
 */
public class N4ValueAnchorFieldType extends N4FlowBoxType implements N4FocusActionableTrait, N4HasStatusLevelTrait 
{
	
	
	// states
	public static final long STATE_size_MASK= 0x30000000000L;
	/**
	 * Size uses bits 40 and 41, and its mask is the OR of its two values. accessLimitation uses
	 * bits 42 and 43, and validity uses bit 44, so the groups never overlap. For example, a state
	 * with bit 41 set and bit 40 clear, ANDed with STATE_size_MASK, gives STATE_size_doubleLine.
	 */
	public static final long STATE_size_singleLine= 0x10000000000L;
	public static final long STATE_size_doubleLine= 0x20000000000L;
	public static final long STATE_validity_MASK= 0x100000000000L;
	public static final long STATE_validity_invalid= 0x100000000000L;
	/**
	 * If both bits are set, the masked value is 0xC0000000000, which matches neither locked nor
	 * readOnly.
	 */
	public static final long STATE_accessLimitation_MASK= 0xC0000000000L;
	public static final long STATE_accessLimitation_locked= 0x80000000000L;
	public static final long STATE_accessLimitation_readOnly= 0x40000000000L;

	
	// keys
	public static final int KEY_LabelArea= 13;
	public static final int KEY_ValueArea= 14;

	
	//objects
	public N4LabelAreaConfig get_LabelArea() {
		return (N4LabelAreaConfig) getResourceObject(KEY_LabelArea);
	}
	public N4ValueAreaConfig get_ValueArea() {
		return (N4ValueAreaConfig) getResourceObject(KEY_ValueArea);
	}
	
	@Override
	public void checkStates(long ref) throws N4ResourceStateException {
		 // The size value passed is equal to STATE_size_MASK. This class declares no masks for the
		 // other two groups, and all three checks run before super.checkStates.
		 checkRequiredState("focusActionable", ref, 0x0030);
		 checkRequiredState("statusLevel", ref, 0x70000);
		 checkRequiredState("size", ref, 0x30000000000L);
		 super.checkStates(ref);
	}

	
	public void readStateMapData(BinaryReaderWriter reader)
			throws N4ResourceException {
		readStateMap(reader);
	}

	public N4ValueAnchorFieldType applyStates(N4States states)
			throws N4ResourceStateException {
		// Narrows the parent's result by a cast, so callers get this type, and it throws
		// ClassCastException if the parent returns another class.
		return (N4ValueAnchorFieldType)super.applyStates(states);
	}

	protected N4ResourceObjectBase createNewInstance() {
        try {
        	return this.getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
	}

	
	public String getKeyName(int key) {
		switch (key) {
			case KEY_LabelArea: return "LabelArea";
			case KEY_ValueArea: return "ValueArea";
			default: return super.getKeyName(key);
		}
	}
	
	protected N4ResourceObjectBase createResourceObject(int uiType) {
		// These two consecutive uiType values pick the area configs. The Value child inside
		// ValueArea is matched by N4ValueAreaConfig's own override, not here.
		if (uiType == 0x3b9) return new N4LabelAreaConfig();
		if (uiType == 0x3ba) return new N4ValueAreaConfig();
		return super.createResourceObject(uiType);
	}
	
	public String getUIDLName() { return "ValueAnchorField"; }
	
	public boolean hasStates() { return true; }
	
	public static final class N4LabelAreaConfig extends N4StyledBoxType {
		// keys
		public static final int KEY_Label= 10;
		
		//objects
		public N4LabelBoxType get_Label() {
			return (N4LabelBoxType) getResourceObject(KEY_Label);
		}
	

		protected N4ResourceObjectBase createNewInstance() {
	        try {
	        	return this.getClass().getConstructor().newInstance();
	        }
	        catch (Exception e) {
	            throw new N4ResourceException(e);
	        }
		}

		
		public String getKeyName(int key) {
			switch (key) {
				case KEY_Label: return "Label";
				default: return super.getKeyName(key);
			}
		}
		
		public String getUIDLName() { return "LabelArea"; }
	}
	
	public static final class N4ValueAreaConfig extends N4FlowBoxType {
		// keys
		public static final int KEY_Value= 13;
		
		//objects
		public N4ValueConfig get_Value() {
			return (N4ValueConfig) getResourceObject(KEY_Value);
		}
	

		protected N4ResourceObjectBase createNewInstance() {
	        try {
	        	return this.getClass().getConstructor().newInstance();
	        }
	        catch (Exception e) {
	            throw new N4ResourceException(e);
	        }
		}

		
		public String getKeyName(int key) {
			switch (key) {
				case KEY_Value: return "Value";
				default: return super.getKeyName(key);
			}
		}
		
		protected N4ResourceObjectBase createResourceObject(int uiType) {
			if (uiType == 0x3bb) return new N4ValueConfig();
			return super.createResourceObject(uiType);
		}
		
		public String getUIDLName() { return "ValueArea"; }
		
		/**
		 * Innermost level, reached as get_ValueArea().get_Value(). It extends N4StyledBoxType, so
		 * its keys start at 10, while its N4FlowBoxType parent starts at 13.
		 */
		public static final class N4ValueConfig extends N4StyledBoxType {
			// keys
			public static final int KEY_SingleLine= 10;
			public static final int KEY_DoubleLine= 11;
			public static final int KEY_Template= 12;
			public static final int KEY_ImageList= 13;
			public static final int KEY_StatusBadge= 14;
			
			//objects
			public N4SingleLineValueType get_SingleLine() {
				return (N4SingleLineValueType) getResourceObject(KEY_SingleLine);
			}
			public N4DoubleLineValueType get_DoubleLine() {
				return (N4DoubleLineValueType) getResourceObject(KEY_DoubleLine);
			}
			public N4ObjectValueTemplateBoxType get_Template() {
				return (N4ObjectValueTemplateBoxType) getResourceObject(KEY_Template);
			}
			public N4ImageListValueType get_ImageList() {
				return (N4ImageListValueType) getResourceObject(KEY_ImageList);
			}
			public N4StatusBadgeType get_StatusBadge() {
				return (N4StatusBadgeType) getResourceObject(KEY_StatusBadge);
			}
		

			protected N4ResourceObjectBase createNewInstance() {
		        try {
		        	return this.getClass().getConstructor().newInstance();
		        }
		        catch (Exception e) {
		            throw new N4ResourceException(e);
		        }
			}

			
			public String getKeyName(int key) {
				switch (key) {
					case KEY_SingleLine: return "SingleLine";
					case KEY_DoubleLine: return "DoubleLine";
					case KEY_Template: return "Template";
					case KEY_ImageList: return "ImageList";
					case KEY_StatusBadge: return "StatusBadge";
					default: return super.getKeyName(key);
				}
			}
			
			public String getUIDLName() { return "Value"; }
		}
	}

}
