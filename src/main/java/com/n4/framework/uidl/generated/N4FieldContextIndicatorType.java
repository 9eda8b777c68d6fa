/*
 * Describes the indicator icon of a field context: an actionable, stateful icon box with one
 * child, a context tooltip popover. The tooltip holds no keys of its own. Its get_Context resolves
 * the field-context structure through findPath from N4InputFieldsType along a fixed path, applying
 * the caller's states to the first step only. State reading and applyStates use the same
 * delegation as the other stateful types.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4FieldContextIndicatorType extends N4IconBoxType implements N4ActionableTrait {

    public static final int KEY_ContextTooltip = 15;

    public N4FieldContextIndicatorType.N4ContextTooltipConfig get_ContextTooltip() {
        return (N4FieldContextIndicatorType.N4ContextTooltipConfig)this.getResourceObject(KEY_ContextTooltip);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        // The state map is read entirely by the inherited readStateMap.
        this.readStateMap(reader);
    }

    @Override
    public N4FieldContextIndicatorType applyStates(N4States states) throws N4ResourceStateException {
        // Narrows the return type only; the cast throws ClassCastException if the superclass
        // returns another class.
        return (N4FieldContextIndicatorType)super.applyStates(states);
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
            case KEY_ContextTooltip:
                return "ContextTooltip";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch (key) {
            // Creation id 813 builds the tooltip; other ids fall to N4IconBoxType.
            case 813:
                return new N4FieldContextIndicatorType.N4ContextTooltipConfig();
            default:
                return super.createResourceObject(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "FieldContextIndicator";
    }

    @Override
    public boolean hasStates() {
        // Returns true unconditionally, alongside the state-reading overrides above.
        return true;
    }

    public static final class N4ContextTooltipConfig extends N4PopoverType {

        public N4InputFieldsType.N4StructureConfig.N4ContextConfig get_Context(N4States states) {
            // The array has one entry for each of the two path steps: the caller's states for the
            // first step and null for the second.
            N4States[] path = new N4States[]{states, null};
            // The class argument is N4InputFieldsType, whose nested StructureConfig.ContextConfig
            // is the type the result is cast to.
            return (N4InputFieldsType.N4StructureConfig.N4ContextConfig)this.findPath(N4InputFieldsType.class, new int[]{1, 1}, path);
        }

        /**
         * Public no-arg constructor, required by the reflective createNewInstance.
         */
        public N4ContextTooltipConfig() {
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
        public String getUIDLName() {
            return "ContextTooltip";
        }
    }
}
