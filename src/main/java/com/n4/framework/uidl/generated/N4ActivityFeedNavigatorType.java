/*
 * Describes the ActivityFeedNavigator resource as a flow box with two optional child containers,
 * each built as a nested config class with its own numbered slots. Each class pairs KEY_ constants
 * with typed accessors that read its slots by those numbers, and with a getKeyName switch that
 * names the same numbers. Classes that override createResourceObject map a separate range of ids
 * to new nested config instances and pass other ids to the parent type. Every class rebuilds
 * itself reflectively in createNewInstance. Only the TimeResolutionSwitcher config reports states
 * and reads a state map.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActivityFeedNavigatorType extends N4FlowBoxType {

    /**
     * Slot ids used by the accessors and by getKeyName. Both of those switch on the literal
     * numbers rather than on these constants, so changing a constant here changes nothing else.
     */
    public static final int KEY_TimelineSettingsContainer = 13;
    public static final int KEY_TimelineMarkerContainer = 14;

    /**
     * Reads slot 13 through optResourceObject, while the nested classes use getResourceObject. A
     * stored object of another type makes the cast throw ClassCastException, and a null result
     * passes through the cast unchanged.
     */
    public N4TimelineSettingsContainerConfig opt_TimelineSettingsContainer() {
        return (N4TimelineSettingsContainerConfig) optResourceObject(13);
    }

    public N4TimelineMarkerContainerConfig opt_TimelineMarkerContainer() {
        return (N4TimelineMarkerContainerConfig) optResourceObject(14);
    }

    /**
     * Uses getClass() rather than naming this class, so the new object has the runtime type. This
     * needs a public no-argument constructor. Any reflective failure, including an exception
     * thrown by the constructor, is rethrown wrapped in N4ResourceException.
     */
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    /**
     * Maps this class's slot ids to their UIDL key names; for example, 14 gives
     * "TimelineMarkerContainer". Every other id goes to N4FlowBoxType's getKeyName.
     */
    public String getKeyName(int keyId) {
        switch (keyId) {
        case 13:
            return "TimelineSettingsContainer";
        case 14:
            return "TimelineMarkerContainer";
        default:
            return super.getKeyName(keyId);
        }
    }

    /**
     * Builds children from ids in a different range from the slot keys: 1196 gives a new
     * N4TimelineSettingsContainerConfig and 1199 a new N4TimelineMarkerContainerConfig. Any other
     * id is left to N4FlowBoxType, so a nested type without a case here is built only if that
     * factory handles its id.
     */
    protected N4ResourceObjectBase createResourceObject(int keyId) {
        switch (keyId) {
        case 1196:
            return new N4TimelineSettingsContainerConfig();
        case 1199:
            return new N4TimelineMarkerContainerConfig();
        default:
            return super.createResourceObject(keyId);
        }
    }

    public String getUIDLName() {
        return "ActivityFeedNavigator";
    }

    /**
     * Config for the TimelineMarkerContainer slot. Its Header and MarkerContainer slots are read
     * with getResourceObject, and its factory adds id 1200 for N4MarkerContainerConfig.
     */
    public static final class N4TimelineMarkerContainerConfig extends N4FlowBoxType {

        /**
         * These are the same numbers as the outer KEY_ constants, but they name slots of this
         * nested object, not of the navigator.
         */
        public static final int KEY_Header = 13;
        public static final int KEY_MarkerContainer = 14;

        public N4TextBoxType get_Header() {
            return (N4TextBoxType) getResourceObject(13);
        }

        public N4MarkerContainerConfig get_MarkerContainer() {
            return (N4MarkerContainerConfig) getResourceObject(14);
        }

        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int keyId) {
            switch (keyId) {
            case 13:
                return "Header";
            case 14:
                return "MarkerContainer";
            default:
                return super.getKeyName(keyId);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int keyId) {
            switch (keyId) {
            case 1200:
                return new N4MarkerContainerConfig();
            default:
                return super.createResourceObject(keyId);
            }
        }

        public String getUIDLName() {
            return "TimelineMarkerContainer";
        }

        /**
         * Holds a Marker slot and a Divider slot. It has no createResourceObject override, so
         * every child it builds comes from N4FlowBoxType's factory.
         */
        public static final class N4MarkerContainerConfig extends N4FlowBoxType {

            public static final int KEY_Marker = 13;
            public static final int KEY_Divider = 14;

            public N4ActivityFeedNavigatorElementType get_Marker() {
                return (N4ActivityFeedNavigatorElementType) getResourceObject(13);
            }

            public N4DividerType get_Divider() {
                return (N4DividerType) getResourceObject(14);
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int keyId) {
                switch (keyId) {
                case 13:
                    return "Marker";
                case 14:
                    return "Divider";
                default:
                    return super.getKeyName(keyId);
                }
            }

            public String getUIDLName() {
                return "MarkerContainer";
            }
        }
    }

    /**
     * Config for the TimelineSettingsContainer slot, with three typed slots. Its factory builds
     * the switcher config from id 1197 and the jump point config from id 1198.
     */
    public static final class N4TimelineSettingsContainerConfig extends N4FlowBoxType {

        public static final int KEY_Header = 13;
        public static final int KEY_TimeResolutionSwitcher = 14;
        public static final int KEY_JumpPointContainer = 15;

        public N4TextBoxType get_Header() {
            return (N4TextBoxType) getResourceObject(13);
        }

        public N4TimeResolutionSwitcherConfig get_TimeResolutionSwitcher() {
            return (N4TimeResolutionSwitcherConfig) getResourceObject(14);
        }

        public N4JumpPointContainerConfig get_JumpPointContainer() {
            return (N4JumpPointContainerConfig) getResourceObject(15);
        }

        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int keyId) {
            switch (keyId) {
            case 13:
                return "Header";
            case 14:
                return "TimeResolutionSwitcher";
            case 15:
                return "JumpPointContainer";
            default:
                return super.getKeyName(keyId);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int keyId) {
            switch (keyId) {
            case 1197:
                return new N4TimeResolutionSwitcherConfig();
            case 1198:
                return new N4JumpPointContainerConfig();
            default:
                return super.createResourceObject(keyId);
            }
        }

        public String getUIDLName() {
            return "TimelineSettingsContainer";
        }

        /**
         * Like MarkerContainer, it has no factory override; unlike the others, it mixes a numeric
         * slot with two resource slots.
         */
        public static final class N4JumpPointContainerConfig extends N4FlowBoxType {

            public static final int KEY_maxJumpPointsShown = 13;
            public static final int KEY_JumpPoint = 14;
            public static final int KEY_Divider = 15;

            /**
             * Reads slot 13 as a plain int through getInt instead of as a resource object. The
             * value is returned with no range check here.
             */
            public int get_maxJumpPointsShown() {
                return getInt(13);
            }

            public N4ActivityFeedNavigatorElementType get_JumpPoint() {
                return (N4ActivityFeedNavigatorElementType) getResourceObject(14);
            }

            public N4DividerType get_Divider() {
                return (N4DividerType) getResourceObject(15);
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            public String getKeyName(int keyId) {
                switch (keyId) {
                case 13:
                    return "maxJumpPointsShown";
                case 14:
                    return "JumpPoint";
                case 15:
                    return "Divider";
                default:
                    return super.getKeyName(keyId);
                }
            }

            public String getUIDLName() {
                return "JumpPointContainer";
            }
        }

        /**
         * The only class in this file that reports states; it also implements N4ActionableTrait.
         */
        public static final class N4TimeResolutionSwitcherConfig extends N4FlowBoxType
            implements N4ActionableTrait {

            public static final int KEY_anchoredSystemPopover = 13;
            public static final int KEY_Label = 14;
            public static final int KEY_Switcher = 15;

            public N4anchoredSystemPopover get_anchoredSystemPopover() {
                return (N4anchoredSystemPopover) getResourceObject(13);
            }

            public N4TextBoxType get_Label() {
                return (N4TextBoxType) getResourceObject(14);
            }

            public N4IconBoxType get_Switcher() {
                return (N4IconBoxType) getResourceObject(15);
            }

            /**
             * Returns true unconditionally, whereas every other class in this file keeps the
             * inherited answer.
             */
            public boolean hasStates() {
                return true;
            }

            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
                } catch (Exception e) {
                    throw new N4ResourceException(e);
                }
            }

            /**
             * Narrows the inherited applyStates by casting its result, so callers get this type
             * without a cast of their own. An N4ResourceStateException from the parent passes
             * straight through.
             */
            public N4TimeResolutionSwitcherConfig applyStates(N4States states)
                throws N4ResourceStateException {
                return (N4TimeResolutionSwitcherConfig) super.applyStates(states);
            }

            /**
             * Passes the same reader straight to the inherited readStateMap.
             */
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
                readStateMap(reader);
            }

            public String getKeyName(int keyId) {
                switch (keyId) {
                case 13:
                    return "anchoredSystemPopover";
                case 14:
                    return "Label";
                case 15:
                    return "Switcher";
                default:
                    return super.getKeyName(keyId);
                }
            }

            public String getUIDLName() {
                return "TimeResolutionSwitcher";
            }
        }
    }
}
