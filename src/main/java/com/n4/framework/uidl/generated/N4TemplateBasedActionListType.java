/*
 * Defines the TemplateBasedActionList resource, which adds only its UIDL name and a factory that
 * builds the runtime class through reflection to N4TemplateBasedListType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TemplateBasedActionListType extends N4TemplateBasedListType {

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getUIDLName() {
        return "TemplateBasedActionList";
    }
}
