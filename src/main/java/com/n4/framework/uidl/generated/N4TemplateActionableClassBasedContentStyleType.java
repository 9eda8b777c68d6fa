/*
 * Defines the TemplateActionableClassBasedContentStyle resource, which adds only a one-bit action
 * state at bit 44 to N4TemplateClassBasedContentStyleType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TemplateActionableClassBasedContentStyleType extends N4TemplateClassBasedContentStyleType {

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getUIDLName() {
        return "TemplateActionableClassBasedContentStyle";
    }

    /**
     * action is a single flag, so the value and the mask are equal and (state & STATE_action_MASK)
     * != 0 tests it.
     */
    public static final long STATE_action = 17592186044416L; // action :: 0x100000000000
    public static final long STATE_action_MASK = 17592186044416L; // action
}
