/*
 * Concrete organization-contact CDO: it adds cloning through the copy constructor and NFON output
 * headed by a type tag, and leaves fromPDO empty.
 */
package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.model.N4Object;

import java.io.IOException;

public class OrganizationContactCDO extends com.n4.framework.cdo.metacompany.contacts.OrganizationContactCDO_gen {

    private static final long serialVersionUID = 5372545422968538979L;

    public OrganizationContactCDO() {
    }

    protected OrganizationContactCDO(com.n4.framework.cdo.metacompany.contacts.OrganizationContactCDO that, int cloneMode) {
        super(that, cloneMode);
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new OrganizationContactCDO(this, cloneMode);
    }

    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException {
        // The type tag is written before the properties that serializeToNFON adds.
        s.serializeValue("@type", "n4.cdo.metacompany.contacts.OrganizationContactCDO");
        serializeToNFON(s);
    }

    @Override
    protected void fromPDO() {
        // no op
    }
}
