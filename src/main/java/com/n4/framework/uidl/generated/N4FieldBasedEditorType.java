/*
 * Describes a field-based editor: an editor-or-picker base that adds one child, a set of input
 * fields under key 13. Its accessor, key naming and reflective copying follow the same pattern as
 * the other generated resource types.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FieldBasedEditorType extends N4EditorOrPickerBaseType {

    public static final int KEY_Fields = 13;

    public N4InputFieldsType get_Fields() {
        // The cast assumes key 13 holds an N4InputFieldsType; getKeyName maps the same key to
        // Fields.
        return (N4InputFieldsType)this.getResourceObject(KEY_Fields);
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
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * createNewInstance requires this public no-arg constructor.
     */
    public N4FieldBasedEditorType() {
    }

    @Override
    public String getUIDLName() {
        return "FieldBasedEditor";
    }
}
