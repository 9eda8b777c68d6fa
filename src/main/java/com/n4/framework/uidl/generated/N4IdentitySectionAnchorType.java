package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * 
 * Anchor field of an IdentitySection.
 * 
 */
public class N4IdentitySectionAnchorType extends N4AnchorFieldType {

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Built from the runtime class, so subclasses get their own type; reflection failures
        // surface as N4ResourceException.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "IdentitySectionAnchor";
    }
}
