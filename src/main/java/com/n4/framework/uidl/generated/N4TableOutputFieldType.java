/*
 * Defines the TableOutputField resource, a flow box with a Label slot at key 13 and a Value slot
 * at key 14. Only the label has a class declared here: N4LabelConfig, which adds a one-bit
 * iconOnly state to N4LabelBoxType and reads and applies state data.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TableOutputFieldType extends N4FlowBoxType {
    public static final int KEY_Label = 0xd; // 13
    public static final int KEY_Value = 0xe; // 14

    public N4LabelConfig get_Label() {
        return (N4LabelConfig) getResourceObject(KEY_Label);
    }

    /**
     * Value is cast to N4PlatformTemplateBoxType, and this class's factory has no case that builds
     * it.
     */
    public N4PlatformTemplateBoxType get_Value() {
        return (N4PlatformTemplateBoxType) getResourceObject(KEY_Value);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    
    protected N4ResourceObjectBase createResourceObject(int key) {
        // Only 868 maps to N4LabelConfig; it is not the Label slot key 13. Any other number goes
        // to N4FlowBoxType.
        if (key == 868) {
            return new N4LabelConfig();
        }
        return super.createResourceObject(key);
    }

    public String getKeyName(int key) {
        switch (key) {
        case KEY_Label:
            return "Label";
        case KEY_Value:
            return "Value";
        }
        return super.getKeyName(key);
    }

    public String getUIDLName() {
        return "TableOutputField";
    }

    public static final class N4LabelConfig extends N4LabelBoxType {
        /**
         * iconOnly is a single flag at bit 40, so the value and the mask are equal and (state &
         * STATE_iconOnly_MASK) != 0 tests it.
         */
        public static final long STATE_iconOnly = 1099511627776L; // iconOnly :: 0x10000000000
        public static final long STATE_iconOnly_MASK = 1099511627776L; // iconOnly

        public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException {
            readStateMap(brw);
        }

        public N4LabelConfig applyStates(N4States states) throws N4ResourceStateException {
            return (N4LabelConfig) super.applyStates(states);
        }

        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        public String getUIDLName() {
            return "Label";
        }

        public boolean hasStates() {
            return true;
        }
    }
}
