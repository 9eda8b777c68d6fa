/*
 * Describes the expression builder bar as a tree of resource types. The bar holds an
 * OutputContainer, a flow box that in turn holds a ModeToggle and an Output text box. Each level
 * exposes its children through typed getters over getResourceObject and builds them in
 * createResourceObject from numeric ids (789, 790, 791), falling back to its superclass for any
 * other id. The ModeToggle is the stateful part: it carries icon names for increase, decrease,
 * reconcile and two transfer kinds, each with an overlay variant. It also reads a state map from
 * binary data and returns itself typed after applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ExpressionBuilderBarType extends N4StyledBoxType {

    /**
     * The same numbers recur with other meanings in the nested classes. For example, 13 is
     * ModeToggle in the container but transferLocationIcon in the toggle, so a key only has
     * meaning together with the object it is read from.
     */
    public static final int KEY_OutputContainer = 10;

    public N4ExpressionBuilderBarType.N4OutputContainerConfig get_OutputContainer() {
        // Throws ClassCastException if the object under key 10 is not an N4OutputContainerConfig.
        return (N4ExpressionBuilderBarType.N4OutputContainerConfig)this.getResourceObject(KEY_OutputContainer);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Reflecting on the runtime class gives any subclass a copy of its own type. Any
            // constructor lookup or invocation failure becomes N4ResourceException.
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_OutputContainer:
                return "OutputContainer";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch (key) {
            // Creation id 789 yields the container. Ids 790 and 791 are handled one level down, so
            // asking the bar for them falls through to N4StyledBoxType.
            case 789:
                return new N4ExpressionBuilderBarType.N4OutputContainerConfig();
            default:
                return super.createResourceObject(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "ExpressionBuilderBar";
    }

    /**
     * Adds two children to N4FlowBoxType at keys 13 and 14. Their getters cast whatever
     * getResourceObject returns, so a null passes through as null.
     */
    public static final class N4OutputContainerConfig extends N4FlowBoxType {

        public static final int KEY_ModeToggle = 13;
        public static final int KEY_Output = 14;

        public N4ExpressionBuilderBarType.N4OutputContainerConfig.N4ModeToggleConfig get_ModeToggle() {
            return (N4ExpressionBuilderBarType.N4OutputContainerConfig.N4ModeToggleConfig)this.getResourceObject(KEY_ModeToggle);
        }

        public N4ExpressionBuilderBarType.N4OutputContainerConfig.N4OutputConfig get_Output() {
            return (N4ExpressionBuilderBarType.N4OutputContainerConfig.N4OutputConfig)this.getResourceObject(KEY_Output);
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
                case KEY_ModeToggle:
                    return "ModeToggle";
                case KEY_Output:
                    return "Output";
                default:
                    return super.getKeyName(key);
            }
        }

        @Override
        protected N4ResourceObjectBase createResourceObject(int key) {
            switch (key) {
                // Ids 790 and 791 follow the bar's 789, one per nested config. Unmatched ids go to
                // N4FlowBoxType.
                case 790:
                    return new N4ExpressionBuilderBarType.N4OutputContainerConfig.N4ModeToggleConfig();
                case 791:
                    return new N4ExpressionBuilderBarType.N4OutputContainerConfig.N4OutputConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        @Override
        public String getUIDLName() {
            return "OutputContainer";
        }

        /**
         * Combines N4StyledBoxType with N4ActionableTrait. It is the only class in this file that
         * overrides hasStates.
         */
        public static final class N4ModeToggleConfig extends N4StyledBoxType implements N4ActionableTrait {

            /**
             * Keys 10 to 19 hold icon names as strings: five base icons, followed by their overlay
             * versions in the same order. An overlay key is therefore its base key plus 5; for
             * example, increaseIcon 10 becomes increaseIconForOverlay 15.
             */
            public static final int KEY_increaseIcon = 10;
            public static final int KEY_decreaseIcon = 11;
            public static final int KEY_reconcileIcon = 12;
            public static final int KEY_transferLocationIcon = 13;
            public static final int KEY_transferConditionIcon = 14;
            public static final int KEY_increaseIconForOverlay = 15;
            public static final int KEY_decreaseIconForOverlay = 16;
            public static final int KEY_reconcileIconForOverlay = 17;
            public static final int KEY_transferLocationIconForOverlay = 18;
            public static final int KEY_transferConditionIconForOverlay = 19;
            /**
             * Keys 20 and 21 hold object children rather than strings; they are read through
             * getResourceObject and cast.
             */
            public static final int KEY_anchoredSystemPopover = 20;
            public static final int KEY_Icon = 21;

            public String get_increaseIcon() {
                return getString(KEY_increaseIcon);
            }

            public String get_decreaseIcon() {
                return getString(KEY_decreaseIcon);
            }

            public String get_reconcileIcon() {
                return getString(KEY_reconcileIcon);
            }

            public String get_transferLocationIcon() {
                return getString(KEY_transferLocationIcon);
            }

            public String get_transferConditionIcon() {
                return getString(KEY_transferConditionIcon);
            }

            public String get_increaseIconForOverlay() {
                return getString(KEY_increaseIconForOverlay);
            }

            public String get_decreaseIconForOverlay() {
                return getString(KEY_decreaseIconForOverlay);
            }

            public String get_reconcileIconForOverlay() {
                return getString(KEY_reconcileIconForOverlay);
            }

            public String get_transferLocationIconForOverlay() {
                return getString(KEY_transferLocationIconForOverlay);
            }

            public String get_transferConditionIconForOverlay() {
                return getString(KEY_transferConditionIconForOverlay);
            }

            public N4anchoredSystemPopover get_anchoredSystemPopover() {
                return (N4anchoredSystemPopover)this.getResourceObject(KEY_anchoredSystemPopover);
            }

            /**
             * The icon child at key 21 is typed as a plain N4IconBoxType, unlike the string icon
             * names above.
             */
            public N4IconBoxType get_Icon() {
                return (N4IconBoxType)this.getResourceObject(KEY_Icon);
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
                // Each returned name is the field name after KEY_. Keys outside 10 to 21 go to
                // N4StyledBoxType.
                switch (key) {
                    case KEY_increaseIcon:
                        return "increaseIcon";
                    case KEY_decreaseIcon:
                        return "decreaseIcon";
                    case KEY_reconcileIcon:
                        return "reconcileIcon";
                    case KEY_transferLocationIcon:
                        return "transferLocationIcon";
                    case KEY_transferConditionIcon:
                        return "transferConditionIcon";
                    case KEY_increaseIconForOverlay:
                        return "increaseIconForOverlay";
                    case KEY_decreaseIconForOverlay:
                        return "decreaseIconForOverlay";
                    case KEY_reconcileIconForOverlay:
                        return "reconcileIconForOverlay";
                    case KEY_transferLocationIconForOverlay:
                        return "transferLocationIconForOverlay";
                    case KEY_transferConditionIconForOverlay:
                        return "transferConditionIconForOverlay";
                    case KEY_anchoredSystemPopover:
                        return "anchoredSystemPopover";
                    case KEY_Icon:
                        return "Icon";
                    default:
                        return super.getKeyName(key);
                }
            }

            /**
             * createNewInstance reaches this public no-arg constructor through getConstructor().
             */
            public N4ModeToggleConfig() {
            }

            @Override
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                // Reading is delegated entirely to the inherited readStateMap, and its
                // N4ResourceException passes through unchanged.
                this.readStateMap(reader);
            }

            @Override
            public N4ExpressionBuilderBarType.N4OutputContainerConfig.N4ModeToggleConfig applyStates(N4States states) throws N4ResourceStateException {
                // This covariant override only narrows the return type, so callers keep the
                // ModeToggle getters after applying states. The cast throws ClassCastException if
                // the superclass returns an object of another class.
                return (N4ExpressionBuilderBarType.N4OutputContainerConfig.N4ModeToggleConfig)super.applyStates(states);
            }

            @Override
            public String getUIDLName() {
                return "ModeToggle";
            }

            @Override
            public boolean hasStates() {
                // Returns true unconditionally, whereas the bar and the container leave hasStates
                // to their superclasses.
                return true;
            }
        }

        /**
         * Text box for the output. It adds only a character style, named for prompt or preset
         * text.
         */
        public static final class N4OutputConfig extends N4TextBoxType {

            public static final int KEY_promptOrPresetCharacterStyle = 14;

            public N4CharacterStyle get_promptOrPresetCharacterStyle() {
                // Reads through the generic get rather than getResourceObject, unlike the child
                // getters. A value of another type at key 14 makes the cast throw
                // ClassCastException.
                return (N4CharacterStyle)this.get(KEY_promptOrPresetCharacterStyle);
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
                    case KEY_promptOrPresetCharacterStyle:
                        return "promptOrPresetCharacterStyle";
                    default:
                        return super.getKeyName(key);
                }
            }

            /**
             * Public no-arg constructor, needed by the reflective createNewInstance.
             */
            public N4OutputConfig() {
            }

            @Override
            public String getUIDLName() {
                return "Output";
            }
        }
    }
}
