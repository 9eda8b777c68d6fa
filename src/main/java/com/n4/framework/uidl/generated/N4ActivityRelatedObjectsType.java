/*
 * Describes the ActivityRelatedObjects resource as a flow box with a Header slot and an Objects
 * slot. The header is a nested config made of a left divider, a text and a right divider. Each
 * class names its own slot ids in getKeyName and sends other ids to its parent. Only the outer
 * class and N4HeaderConfig add factory cases, for ids 1193 and 1194.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ActivityRelatedObjectsType extends N4FlowBoxType {

    public static final int KEY_Header = 13;
    public static final int KEY_Objects = 14;

    public N4HeaderConfig get_Header() {
        return (N4HeaderConfig) getResourceObject(13);
    }

    /**
     * No case in this file builds N4ObjectEnumerationValueType, so any instance read here comes
     * from a parent factory or from stored data.
     */
    public N4ObjectEnumerationValueType get_Objects() {
        return (N4ObjectEnumerationValueType) getResourceObject(14);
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
            return "Objects";
        default:
            return super.getKeyName(keyId);
        }
    }

    /**
     * Id 1193 gives a new N4HeaderConfig; every other id is left to N4FlowBoxType's factory.
     */
    protected N4ResourceObjectBase createResourceObject(int keyId) {
        switch (keyId) {
        case 1193:
            return new N4HeaderConfig();
        default:
            return super.createResourceObject(keyId);
        }
    }

    public String getUIDLName() {
        return "ActivityRelatedObjects";
    }

    /**
     * Only the left divider has its own nested type, built from id 1194. The right divider is read
     * as a plain N4DividerType.
     */
    public static final class N4HeaderConfig extends N4FlowBoxType {

        public static final int KEY_LeftDivider = 13;
        public static final int KEY_Text = 14;
        public static final int KEY_RightDivider = 15;

        public N4LeftDividerConfig get_LeftDivider() {
            return (N4LeftDividerConfig) getResourceObject(13);
        }

        public N4TextBoxType get_Text() {
            return (N4TextBoxType) getResourceObject(14);
        }

        public N4DividerType get_RightDivider() {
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
                return "LeftDivider";
            case 14:
                return "Text";
            case 15:
                return "RightDivider";
            default:
                return super.getKeyName(keyId);
            }
        }

        protected N4ResourceObjectBase createResourceObject(int keyId) {
            switch (keyId) {
            case 1194:
                return new N4LeftDividerConfig();
            default:
                return super.createResourceObject(keyId);
            }
        }

        public String getUIDLName() {
            return "Header";
        }

        /**
         * Extends N4DividerType rather than N4FlowBoxType, so names for ids other than 10 come
         * from N4DividerType. Its single extra slot uses key 10, below the 13-and-up keys of the
         * flow-box configs in this file.
         */
        public static final class N4LeftDividerConfig extends N4DividerType
            implements N4HasPinoekelTrait {

            public static final int KEY_pinoekel = 10;

            public N4pinoekel get_pinoekel() {
                return (N4pinoekel) getResourceObject(10);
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
                case 10:
                    return "pinoekel";
                default:
                    return super.getKeyName(keyId);
                }
            }

            public String getUIDLName() {
                return "LeftDivider";
            }
        }
    }
}
