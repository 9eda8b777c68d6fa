/*
 * Defines the TemplateBasedActionListWithSelectionIndication resource. Like the action list type,
 * it supplies only its UIDL name and a reflective factory, and adds no slots or states to
 * N4TemplateBasedListType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TemplateBasedActionListWithSelectionIndicationType extends N4TemplateBasedListType {

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getUIDLName() {
        return "TemplateBasedActionListWithSelectionIndication";
    }
}
