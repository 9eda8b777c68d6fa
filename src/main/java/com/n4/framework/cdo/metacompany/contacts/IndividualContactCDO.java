/*
 * Adds a clone hook and an NFON type tag on top of IndividualContactCDO_gen.
 */
package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

public class IndividualContactCDO extends IndividualContactCDO_gen
{
    private static final long serialVersionUID = 1200775553400294335L;

    public IndividualContactCDO()
    {
        super();
    }

    /**
     * Copy constructor for cloning; all copying happens in the parent constructor.
     */
    protected IndividualContactCDO(IndividualContactCDO other, int cloneMode)
    {
        super(other, cloneMode);
    }
    
    /**
     * Builds the copy as an IndividualContactCDO, so clones keep this subclass type.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
		return new IndividualContactCDO(this, cloneMode);
	}
    
    @Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
    	// Writes this class's "@type" tag first, then the fields via serializeToNFON.
    	nfonSerializer.serializeValue("@type", "n4.cdo.metacompany.contacts.IndividualContactCDO");
    	serializeToNFON(nfonSerializer);
    }

    @Override
    protected void fromPDO() {
    	
    }
    
    public void createNewProfessionalIdentity(OrganizationContact organizationContact)
    {
    	
    }

}
