/*
 * Describes the AnchorFieldSet resource as a field set with one extra Content slot, whose nested
 * config holds an AnchorField. The outer class names slot 18 and builds N4ContentConfig from id
 * 850, passing other ids to N4FieldSetType. The nested config names slot 13 and adds no factory
 * cases.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4AnchorFieldSetType extends N4FieldSetType {

    public static final int KEY_Content = 18;

    public N4ContentConfig get_Content() {
        return (N4ContentConfig) getResourceObject(18);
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
        case 18:
            return "Content";
        default:
            return super.getKeyName(keyId);
        }
    }

    /**
     * Id 850 gives a new N4ContentConfig; any other id is built by N4FieldSetType's factory.
     */
    protected N4ResourceObjectBase createResourceObject(int keyId) {
        switch (keyId) {
        case 850:
            return new N4ContentConfig();
        default:
            return super.createResourceObject(keyId);
        }
    }

    public String getUIDLName() {
        return "AnchorFieldSet";
    }

    /**
     * Names other than the one for id 13 come from N4FieldSetContentType. With no
     * createResourceObject override, all of its child objects come from that type's factory.
     */
    public static final class N4ContentConfig extends N4FieldSetContentType {

        public static final int KEY_AnchorField = 13;

        public N4AnchorFieldType get_AnchorField() {
            return (N4AnchorFieldType) getResourceObject(13);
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
                return "AnchorField";
            default:
                return super.getKeyName(keyId);
            }
        }

        public String getUIDLName() {
            return "Content";
        }
    }
}
