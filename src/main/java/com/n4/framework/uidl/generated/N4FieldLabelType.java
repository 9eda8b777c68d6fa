/*
 * Describes a field label as a flow box with an icon child at key 13 and a text child at key 14.
 * Both are fetched with getResourceObject and cast to their box types. Key names, the UIDL name
 * and reflective copying follow the shared pattern.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FieldLabelType extends N4FlowBoxType {

    public static final int KEY_Icon = 13;
    public static final int KEY_Text = 14;

    public N4IconBoxType get_Icon() {
        return (N4IconBoxType)this.getResourceObject(KEY_Icon);
    }

    public N4TextBoxType get_Text() {
        // This is a plain N4TextBoxType, not a multiline structured text box like the field
        // context text.
        return (N4TextBoxType)this.getResourceObject(KEY_Text);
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
            case KEY_Icon:
                return "Icon";
            case KEY_Text:
                return "Text";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * Public no-arg constructor, reached reflectively by createNewInstance.
     */
    public N4FieldLabelType() {
    }

    @Override
    public String getUIDLName() {
        return "FieldLabel";
    }
}
