/*
 * Describes the body content of a field editor as a flow box holding input fields (key 13) and
 * pickers (key 14). A third accessor finds an N4InputFieldType by type through findPath instead of
 * by key.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FieldEditorBodyContentType extends N4FlowBoxType {

    public static final int KEY_Fields = 13;
    public static final int KEY_Pickers = 14;

    public N4InputFieldsType get_Fields() {
        return (N4InputFieldsType)this.getResourceObject(KEY_Fields);
    }

    public N4PickersType get_Pickers() {
        return (N4PickersType)this.getResourceObject(KEY_Pickers);
    }

	public N4InputFieldType get_InputField() {
		// Passes only the class, with null for both the index path and the states, unlike the
		// tooltip lookup, which gives both. The result is cast to N4InputFieldType.
		return ((N4InputFieldType)(this.findPath(com.n4.framework.uidl.generated.N4InputFieldType.class, null, null)));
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
            case KEY_Fields:
                return "Fields";
            case KEY_Pickers:
                return "Pickers";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * Public no-arg constructor needed by createNewInstance.
     */
    public N4FieldEditorBodyContentType() {
    }

    @Override
    public String getUIDLName() {
        return "FieldEditorBodyContent";
    }
}
