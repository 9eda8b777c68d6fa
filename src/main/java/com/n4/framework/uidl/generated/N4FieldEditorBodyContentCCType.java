/*
 * Static component container for field-editor body content. It adds no keys or children of its own
 * and only supplies its UIDL name and reflective copying.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FieldEditorBodyContentCCType extends N4StaticComponentContainerType {

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    /**
     * createNewInstance calls this public no-arg constructor through getConstructor().
     */
    public N4FieldEditorBodyContentCCType() {
    }

    @Override
    public String getUIDLName() {
        return "FieldEditorBodyContentCC";
    }
}
