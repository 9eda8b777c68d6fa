/*
 * Describes the AxisSummaryHeader flow box, which has a required structured-text Label, an
 * optional Indicator icon, and one extra state bit for a multiline context. The Label type is
 * nested here, and the overridden factory creates it when it meets code 1114; the Indicator uses
 * the shared IconBox type. The nested Label type adds line-spacing and max-lines integers at its
 * own keys 12 and 13.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

// Type FlowBox, variant AxisSummaryHeader
public class N4AxisSummaryHeaderType extends N4FlowBoxType implements N4HasContentStateTrait {
    /**
     * The value and the mask are the same single bit (1L << 40), so this state is either set or
     * clear, with no other values in its group.
     */
    public static final long STATE_inMultilineContext = 0x10000000000L;
    public static final long STATE_inMultilineContext_MASK = 0x10000000000L;
    public static final int KEY_Label = 13;
    public static final int KEY_Indicator = 14;

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "AxisSummaryHeader";
    }

    /** {@inheritDoc} */
    @Override
    public String getKeyName(int keyID) {
        switch (keyID) {
            case 13: return "Label";
            case 14: return "Indicator";
        }
        return super.getKeyName(keyID);
    }

    public N4LabelConfig get_Label() {
        // The stored object must be an N4LabelConfig, which createResourceObject builds for code
        // 1114.
        return (N4LabelConfig) getResourceObject(KEY_Label);
    }

    public N4IconBoxType opt_Indicator() {
        // This is an optional lookup, unlike Label, and it yields the shared IconBox type rather
        // than a nested class.
        return (N4IconBoxType) optResourceObject(KEY_Indicator);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createResourceObject(int fourCharCode) {
        // Only 1114 is handled here. Every other code goes to the FlowBox factory, so any other
        // code gets whatever the parent produces.
        switch (fourCharCode) {
            case 1114: return new N4LabelConfig();
        }
        return super.createResourceObject(fourCharCode);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasStates() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        readStateMap(reader);
    }

    /** {@inheritDoc} */
    @Override
    public N4AxisSummaryHeaderType applyStates(N4States states) throws N4ResourceStateException {
        return (N4AxisSummaryHeaderType) super.applyStates(states);
    }

    // Type StructuredTextBox, variant Label
    public static final class N4LabelConfig extends N4StructuredTextBoxType implements N4MultilineTrait {
        /**
         * Key IDs belong to each class. The 12 and 13 here continue StructuredTextBox's keys and
         * are unrelated to the header's KEY_Label, which is also 13.
         */
        public static final int KEY_lineSpacing = 12;
        public static final int KEY_maxLines = 13;

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            return "Label";
        }

        /** {@inheritDoc} */
        @Override
        public String getKeyName(int keyID) {
            switch (keyID) {
                case 12: return "lineSpacing";
                case 13: return "maxLines";
            }
            return super.getKeyName(keyID);
        }

        public int get_lineSpacing() {
            return getInt(KEY_lineSpacing);
        }

        public int get_maxLines() {
            return getInt(KEY_maxLines);
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

}
