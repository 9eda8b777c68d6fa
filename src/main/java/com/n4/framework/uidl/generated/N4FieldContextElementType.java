/*
 * Describes the element that shows context for an input field: three icon names, an optional
 * indicator icon and a multiline text child. It is stateful, with states packed as bit fields in a
 * long: source activity, source validity, a multi-line flag and a size. checkStates calls
 * checkRequiredState for the sourceActivity field before the inherited checks. readStateMapData
 * loads the state map, and applyStates returns this type after states are applied.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4FieldContextElementType extends N4FlowBoxType {

    public static final int KEY_infoIcon = 13;
    public static final int KEY_previewIcon = 14;
    public static final int KEY_conflictIcon = 15;
    public static final int KEY_Indicator = 16;
    public static final int KEY_Text = 17;

    /**
     * sourceActivity occupies bits 43 and 44; the mask is 2^43 + 2^44. notActive is bit 43 alone,
     * focussed is bit 44 alone, and editing sets both bits, so editing equals the mask itself. No
     * value is zero, so a long with both bits clear has no named activity.
     */
    public static final long STATE_sourceActivity_MASK = 26388279066624L;
    public static final long STATE_sourceActivity_sourceIsNotActive = 8796093022208L;
    public static final long STATE_sourceActivity_sourceIsActiveFocussed = 17592186044416L;
    public static final long STATE_sourceActivity_sourceIsActiveEditing = 26388279066624L;
    /**
     * sourceValidity occupies bits 45 and 46. invalid is bit 45, pendingly valid is bit 46, and
     * pendingly invalid sets both bits, equal to the mask.
     */
    public static final long STATE_sourceValidity_MASK = 105553116266496L;
    public static final long STATE_sourceValidity_sourceIsPendinglyValid = 70368744177664L;
    public static final long STATE_sourceValidity_sourceIsPendinglyInvalid = 105553116266496L;
    public static final long STATE_sourceValidity_sourceIsInvalid = 35184372088832L;
    /**
     * Single-bit flag at bit 47. The mask and the value are the same number, so the flag is either
     * set or clear.
     */
    public static final long STATE_sourceIsMultiLine_MASK = 140737488355328L;
    public static final long STATE_sourceIsMultiLine = 140737488355328L;
    /**
     * size is a three-bit field at bits 40 to 42 (mask 7 × 2^40) holding values 1 to 4 shifted
     * left by 40. singleLine is 1 × 2^40, doubleLine 2 × 2^40, large 3 × 2^40 and
     * largeAndTruncated 4 × 2^40. Because large shares bits with singleLine and doubleLine, test
     * with (states & STATE_size_MASK) == value. The four fields (40–42, 43–44, 45–46, 47) do not
     * overlap.
     */
    public static final long STATE_size_MASK = 7696581394432L;
    public static final long STATE_size_singleLine = 1099511627776L;
    public static final long STATE_size_doubleLine = 2199023255552L;
    public static final long STATE_size_large = 3298534883328L;
    public static final long STATE_size_largeAndTruncated = 4398046511104L;

    public String get_infoIcon() {
        return getString(KEY_infoIcon);
    }

    public String get_previewIcon() {
        return getString(KEY_previewIcon);
    }

    public String get_conflictIcon() {
        return getString(KEY_conflictIcon);
    }

    public N4IconBoxType opt_Indicator() {
        // This is the only accessor here read through optResourceObject rather than
        // getResourceObject. An absent Indicator is therefore handled as optResourceObject handles
        // it, not as the get_ accessors do.
        return (N4IconBoxType)this.optResourceObject(KEY_Indicator);
    }

    public N4FieldContextElementType.N4TextConfig get_Text() {
        return (N4FieldContextElementType.N4TextConfig)this.getResourceObject(KEY_Text);
    }

    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // The literal equals STATE_sourceActivity_MASK, so the required-state check covers bits 43
        // and 44. It runs first, so if it throws, super.checkStates is never reached.
        this.checkRequiredState("sourceActivity", states, 26388279066624L);
        super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        // Delegates entirely to the inherited readStateMap, and its N4ResourceException passes
        // through.
        this.readStateMap(reader);
    }

    @Override
    public N4FieldContextElementType applyStates(N4States states) throws N4ResourceStateException {
        // Only narrows the return type for callers. The cast throws ClassCastException if the
        // superclass returns another class.
        return (N4FieldContextElementType)super.applyStates(states);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_infoIcon:
                return "infoIcon";
            case KEY_previewIcon:
                return "previewIcon";
            case KEY_conflictIcon:
                return "conflictIcon";
            case KEY_Indicator:
                return "Indicator";
            case KEY_Text:
                return "Text";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch (key) {
            // Creation id 812 builds the text config. Every other id, including any for the
            // Indicator, goes to N4FlowBoxType.
            case 812:
                return new N4FieldContextElementType.N4TextConfig();
            default:
                return super.createResourceObject(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "FieldContextElement";
    }

    @Override
    public boolean hasStates() {
        // Returns true unconditionally, consistent with the state constants and state handling
        // above.
        return true;
    }

    /**
     * Same shape as the EmptyContentWithPrompt prompt config: the multiline trait values are read
     * as ints from keys 12 and 13.
     */
    public static final class N4TextConfig extends N4StructuredTextBoxType implements N4MultilineTrait {

        public static final int KEY_lineSpacing = 12;
        public static final int KEY_maxLines = 13;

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
                return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getKeyName(int key) {
            switch (key) {
                case KEY_lineSpacing:
                    return "lineSpacing";
                case KEY_maxLines:
                    return "maxLines";
                default:
                    return super.getKeyName(key);
            }
        }

        /**
         * Public no-arg constructor used by the reflective createNewInstance.
         */
        public N4TextConfig() {
        }

        @Override
        public String getUIDLName() {
            return "Text";
        }
    }
}
