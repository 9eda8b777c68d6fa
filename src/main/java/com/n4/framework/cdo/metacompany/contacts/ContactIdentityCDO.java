/*
 * Custom data object that links an individual contact, a professional identity and an organization
 * contact, each kept as an optional reference. Values arrive through setters, through a copy
 * constructor used for cloning, or through a map constructor. The same property names key change
 * tracking, observing, map input and NFON output. Equality compares the three references with
 * CompareHelper in strict or loose mode and then defers to the parent's attributes.
 */
package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ContactIdentityCDO extends CustomDataObject implements SupportsNFON {
    /**
     * Property names shared by the map constructor, setters, observing and serialization, so
     * renaming one changes the key on every path.
     */
    protected static final String PROPERTY_CONTACT = "contact";
    protected static final String PROPERTY_IDENTITY = "identity";
    protected static final String PROPERTY_ORGANIZATIONCONTACT = "organizationContact";
	private static final long serialVersionUID = 20180124094923118L;

    @NFON_READ
    private IndividualContact m_contact;
    
    @NFON_READ
    private ProfessionalIdentity m_identity;
    
    @NFON_READ
    private OrganizationContact m_organizationContact;
    
    public ContactIdentityCDO() {
        
    }

    /**
     * Copies each reference with N4Object.cloneCopy, using the same cloneMode that was passed to
     * the parent constructor.
     */
    protected ContactIdentityCDO(ContactIdentityCDO other, int cloneMode) {
        super(other, cloneMode);
        m_contact = N4Object.cloneCopy(other.m_contact, cloneMode);
		m_identity = N4Object.cloneCopy(other.m_identity, cloneMode);
		m_organizationContact = N4Object.cloneCopy(other.m_organizationContact, cloneMode);
    }

    /**
     * Clone hook: builds the copy through the copy constructor, so clones keep the
     * ContactIdentityCDO type.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
		return new ContactIdentityCDO(this, cloneMode);
	}
	
	/**
	 * Runs the parent constructor on the map first, then removes each of the three keys it
	 * handles. The caller's map is changed and ends up holding only other keys. A present value of
	 * the wrong class throws ClassCastException at the cast; a missing or null value leaves the
	 * field null. The isEmpty checks only skip the removal once the map has no entries left.
	 */
	public ContactIdentityCDO(Map<String, Object> mapObject) {
        super(mapObject);
        
        if(!mapObject.isEmpty()) { 
        	Object oContact = mapObject.remove(PROPERTY_CONTACT);
			if (oContact != null) {
				m_contact = checkProperty(PROPERTY_CONTACT, null, (IndividualContact)oContact);
			}
        }
        
        if(!mapObject.isEmpty()) {
        	Object oIdentity = mapObject.remove(PROPERTY_IDENTITY);
			if (oIdentity != null) {
				m_identity = checkProperty(PROPERTY_IDENTITY, null, (ProfessionalIdentity)oIdentity);
			}        
        }
        
        if(!mapObject.isEmpty()) {
        	Object oOrgContact = mapObject.remove(PROPERTY_ORGANIZATIONCONTACT);
			if (oOrgContact != null) {
				m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT, null, (OrganizationContact)oOrgContact);
			}
        }        
    }
	
    /**
     * Strict mode: true for the same object, or for another ContactIdentityCDO whose attributes
     * compare equal with equalityMode true.
     */
    @Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		boolean result;
		if (obj == null || !(obj instanceof ContactIdentityCDO)) {
			result = false;
		} else {
			result = attributesEquals((ContactIdentityCDO)obj, true);
		}
		return result;
	}
    
    /**
     * Loose mode: the same checks as strictEquals, but passes false to attributesEquals.
     */
    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || !(obj instanceof ContactIdentityCDO)) {
            return false;
        }
        return attributesEquals((ContactIdentityCDO)obj, false);
    }	
    
    /**
     * Compares the three references in order and stops at the first difference. Only when all
     * three match does the parent's attribute comparison decide.
     */
    protected boolean attributesEquals(ContactIdentityCDO other, boolean equalityMode) {
		if (!CompareHelper.strictOrLooseEquals(m_contact, other.m_contact, equalityMode)) {
			return false;
		} else if(!CompareHelper.strictOrLooseEquals(m_identity, other.m_identity, equalityMode)) {
			return false;
		} else if(!CompareHelper.strictOrLooseEquals(m_organizationContact, other.m_organizationContact, equalityMode)) {
			return false;
		} else {
			return super.attributesEquals(other, equalityMode);
		}
	}    
    
    /**
     * Hands the old value, the new value and the property name to checkAndSetChangedValue, which
     * receives the assignment as a lambda instead of the field being set directly here.
     */
    public void setContact(IndividualContact m_contact) {
    	checkAndSetChangedValue(PROPERTY_CONTACT, this.m_contact, m_contact, v -> this.m_contact = v);
    }
    
    public IndividualContact getContact() {
    	return m_contact;
    }
    
    /**
     * Same pattern as setContact, under the identity property name.
     */
    public void setIdentity(ProfessionalIdentity m_identity) {
    	checkAndSetChangedValue(PROPERTY_IDENTITY, this.m_identity, m_identity, v -> this.m_identity = v);
    }
    
    public ProfessionalIdentity getIdentity() {
    	return m_identity;
    }
    
    /**
     * Same pattern as setContact, under the organization contact property name.
     */
    public void setOrganizationContact(OrganizationContact m_organizationContact) {
    	checkAndSetChangedValue(PROPERTY_ORGANIZATIONCONTACT, this.m_organizationContact, m_organizationContact, v -> this.m_organizationContact = v);
    }
    
    public OrganizationContact getOrganizationContact() {
    	return m_organizationContact;
    }

    /**
     * Passes each reference with its property name to checkForObserving when observing is
     * switched, then lets the parent handle its own state.
     */
    @Override
	protected void observingChanged(boolean isObserving) {
		checkForObserving(isObserving, PROPERTY_CONTACT, m_contact);
		checkForObserving(isObserving, PROPERTY_IDENTITY, m_identity);
		checkForObserving(isObserving, PROPERTY_ORGANIZATIONCONTACT, m_organizationContact);
		super.observingChanged(isObserving);
	}
    
    /**
     * Writes only the non-null references, each under its property name, then the parent's fields.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    	if (m_contact != null) {
    		serializer.serializeValue(PROPERTY_CONTACT, m_contact);
    	}
		if (m_identity != null) {
    		serializer.serializeValue(PROPERTY_IDENTITY, m_identity);
    	}
		if (m_organizationContact != null) {
    		serializer.serializeValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact);
    	}		
	
    	super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {
    	// The "@type" tag is written first, ahead of every field written by serializeToNFON.
    	nfonSerializer.serializeValue("@type", "n4.cdo.metacompany.contacts.ContactIdentityCDO");
    	serializeToNFON(nfonSerializer);
    }
	
	
}
