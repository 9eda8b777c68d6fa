package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.util.Map;

public abstract class EntityEDIFormat extends ValueObject implements com.n4.framework.model.SupportsNFON {

	private static final long serialVersionUID = 20200518160720131L;
	protected static final String PROPERTY_ADDRESS = "address";
	protected static final String PROPERTY_EMAIL = "email";
	protected static final String PROPERTY_EMAILISVERIFIED = "emailIsVerified";
	protected static final String PROPERTY_ENTITYID = "entityID";
	protected static final String PROPERTY_EXTERNALENTITYID = "externalEntityID";
	protected static final String PROPERTY_FAX = "fax";
	protected static final String PROPERTY_GLOBALLOCATIONNUMBER = "globalLocationNumber";
	protected static final String PROPERTY_IMAGEURL = "imageURL";
	protected static final String PROPERTY_OBJECTID = "objectID";
	protected static final String PROPERTY_PHONE = "phone";
	protected static final String PROPERTY_TAXIDENTIFICATIONNUMBER = "taxIdentificationNumber";
	protected static final String PROPERTY_WEBSITE = "website";
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Address m_address;
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Email m_email;
    
	/**
	 * This is a boxed Boolean, so null means unset. Null is left out of NFON, which keeps it
	 * distinct from false.
	 */
	@com.n4.framework.NFON_READ
    private java.lang.Boolean m_emailIsVerified;
    
	@com.n4.framework.NFON_READ
    private java.lang.String m_entityID;
    
	@com.n4.framework.NFON_READ
    private java.lang.String m_externalEntityID;
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Phone m_fax;
    
	@com.n4.framework.NFON_READ
    private java.lang.String m_globalLocationNumber;
    
	@com.n4.framework.NFON_READ
    private java.lang.String m_imageURL;
    
	/**
	 * Deprecated, but the map constructor, attributesEquals and serializeToNFON still read,
	 * compare and write it. Stored values therefore keep round-tripping.
	 */
	@com.n4.framework.NFON_READ
	@Deprecated
    private java.lang.String m_objectID;
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Phone m_phone;
    
	@com.n4.framework.NFON_READ
    private java.lang.String m_taxIdentificationNumber;
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.model.common.WebAddress m_website;
    

    /** Constructors **/
    public EntityEDIFormat() {
    }
    
    /**
     * super(properties) runs first and removes its own keys. This constructor then removes its
     * twelve, so a subclass calling super(properties) sees only what is left.
     */
    public EntityEDIFormat(final Map<String, Object> properties) {
    	super(properties);
		// An empty map returns early and leaves every field null, the same as the no-arg
		// constructor.
		if (properties.isEmpty()) {
			return;
		}
        Object obj;
        
        // Each value is cast to the field's exact type. A wrong type throws ClassCastException
        // part way through, after earlier keys are already gone from the map. A null or absent key
        // leaves the field null.
        obj = properties.remove(PROPERTY_ADDRESS);
        if (obj != null) {
        	m_address = (com.n4.framework.model.common.Address) obj;
        }
        obj = properties.remove(PROPERTY_EMAIL);
        if (obj != null) {
        	m_email = (com.n4.framework.model.common.Email) obj;
        }
        obj = properties.remove(PROPERTY_EMAILISVERIFIED);
        if (obj != null) {
        	m_emailIsVerified = (java.lang.Boolean) obj;
        }
        obj = properties.remove(PROPERTY_ENTITYID);
        if (obj != null) {
        	m_entityID = (java.lang.String) obj;
        }
        obj = properties.remove(PROPERTY_EXTERNALENTITYID);
        if (obj != null) {
        	m_externalEntityID = (java.lang.String) obj;
        }
        obj = properties.remove(PROPERTY_FAX);
        if (obj != null) {
        	m_fax = (com.n4.framework.model.common.Phone) obj;
        }
        obj = properties.remove(PROPERTY_GLOBALLOCATIONNUMBER);
        if (obj != null) {
        	m_globalLocationNumber = (java.lang.String) obj;
        }
        obj = properties.remove(PROPERTY_IMAGEURL);
        if (obj != null) {
        	m_imageURL = (java.lang.String) obj;
        }
        obj = properties.remove(PROPERTY_OBJECTID);
        if (obj != null) {
        	m_objectID = (java.lang.String) obj;
        }
        obj = properties.remove(PROPERTY_PHONE);
        if (obj != null) {
        	m_phone = (com.n4.framework.model.common.Phone) obj;
        }
        obj = properties.remove(PROPERTY_TAXIDENTIFICATIONNUMBER);
        if (obj != null) {
        	m_taxIdentificationNumber = (java.lang.String) obj;
        }
        obj = properties.remove(PROPERTY_WEBSITE);
        if (obj != null) {
        	m_website = (com.n4.framework.model.common.WebAddress) obj;
        }
    }
	
 	/* Equality overrides */
	@Override
	public boolean strictEquals(final Object x) {
		if (this == x)
			return true;
		// This runs only for subclasses that do not override it. It compares just the fields
		// declared here and in ValueObject.
		if (x != null && x instanceof EntityEDIFormat) {
			return attributesEquals((EntityEDIFormat) x, true);
		} else {
			return false;
		}
	}

	@Override
	public boolean looseEquals(final Object x) {
		if (this == x)
			return true;
		if (x != null && x instanceof EntityEDIFormat) {
			return attributesEquals((EntityEDIFormat) x, false);
		} else {
			return false;
		}
	}

	/**
	 * Stops at the first differing field. The strict flag picks CompareHelper's strict or loose
	 * comparison for every field, including the deprecated objectID, and the same flag is passed
	 * to ValueObject.
	 */
	protected boolean attributesEquals(final EntityEDIFormat x, final boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_address, x.m_address, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_email, x.m_email, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_emailIsVerified, x.m_emailIsVerified, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_entityID, x.m_entityID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_externalEntityID, x.m_externalEntityID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_fax, x.m_fax, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_globalLocationNumber, x.m_globalLocationNumber, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_imageURL, x.m_imageURL, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_objectID, x.m_objectID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_phone, x.m_phone, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_taxIdentificationNumber, x.m_taxIdentificationNumber, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_website, x.m_website, strict)) return false;
		return super.attributesEquals(x, strict);
	}

    /** Address **/
    /**
     * Sets the address attribute<p>
     *
     * Address attached to this entity, one result.
     *
     */
    public void setAddress(final com.n4.framework.model.common.Address address) {
        // Setters store the given reference as is, with no check. Passing null clears the
        // attribute and drops it from NFON output.
        m_address = address;
    }

    /**
     * Returns the address attribute<p>
     *
     * Address attached to this entity, one result.
     *
     * @return m_address com.n4.framework.model.common.Address
     */
    public com.n4.framework.model.common.Address getAddress() {
        return m_address;
    }
   
    /** Email **/
    /**
     * Sets the email attribute<p>
     *
     * Email address attached to this entity.
     *
     */
    public void setEmail(final com.n4.framework.model.common.Email email) {
        m_email = email;
    }

    /**
     * Returns the email attribute<p>
     *
     * Email address attached to this entity.
     *
     * @return m_email com.n4.framework.model.common.Email
     */
    public com.n4.framework.model.common.Email getEmail() {
        return m_email;
    }
   
    /** EmailIsVerified **/
    /**
     * Sets the emailIsVerified attribute<p>
     *
     * True if the email is confirmed (double opting-in).
     *
     */
    public void setEmailIsVerified(final java.lang.Boolean emailIsVerified) {
        m_emailIsVerified = emailIsVerified;
    }

    /**
     * Returns the emailIsVerified attribute<p>
     *
     * True if the email is confirmed (double opting-in).
     *
     * @return m_emailIsVerified java.lang.Boolean
     */
    public java.lang.Boolean getEmailIsVerified() {
        return m_emailIsVerified;
    }
   
    /** EntityID **/
    /**
     * Sets the entityID attribute<p>
     *
     * ID of the entity, one result.
     *
     */
    public void setEntityID(final java.lang.String entityID) {
        m_entityID = entityID;
    }

    /**
     * Returns the entityID attribute<p>
     *
     * ID of the entity, one result.
     *
     * @return m_entityID java.lang.String
     */
    public java.lang.String getEntityID() {
        return m_entityID;
    }
   
    /** ExternalEntityID **/
    /**
     * Sets the externalEntityID attribute<p>
     *
     * External ID of the entity, one result.
     *
     */
    public void setExternalEntityID(final java.lang.String externalEntityID) {
        m_externalEntityID = externalEntityID;
    }

    /**
     * Returns the externalEntityID attribute<p>
     *
     * External ID of the entity, one result.
     *
     * @return m_externalEntityID java.lang.String
     */
    public java.lang.String getExternalEntityID() {
        return m_externalEntityID;
    }
   
    /** Fax **/
    /**
     * Sets the fax attribute<p>
     *
     * Fax number of the entity.
     *
     */
    public void setFax(final com.n4.framework.model.common.Phone fax) {
        m_fax = fax;
    }

    /**
     * Returns the fax attribute<p>
     *
     * Fax number of the entity.
     *
     * @return m_fax com.n4.framework.model.common.Phone
     */
    public com.n4.framework.model.common.Phone getFax() {
        return m_fax;
    }
   
    /** GlobalLocationNumber **/
    /**
     * Sets the globalLocationNumber attribute<p>
     *
     * GLN attached to the entity, one result.
     *
     */
    public void setGlobalLocationNumber(final java.lang.String globalLocationNumber) {
        m_globalLocationNumber = globalLocationNumber;
    }

    /**
     * Returns the globalLocationNumber attribute<p>
     *
     * GLN attached to the entity, one result.
     *
     * @return m_globalLocationNumber java.lang.String
     */
    public java.lang.String getGlobalLocationNumber() {
        return m_globalLocationNumber;
    }
   
    /** ImageURL **/
    /**
     * Sets the imageURL attribute<p>
     *
     * URL to website containing the entity image.
     *
     */
    public void setImageURL(final java.lang.String imageURL) {
        m_imageURL = imageURL;
    }

    /**
     * Returns the imageURL attribute<p>
     *
     * URL to website containing the entity image.
     *
     * @return m_imageURL java.lang.String
     */
    public java.lang.String getImageURL() {
        return m_imageURL;
    }
   
    /** ObjectID **/
    /**
     * Sets the objectID attribute<p>
     * Unique ID of object.
     *
     */
    @Deprecated
    public void setObjectID(final java.lang.String objectID) {
        m_objectID = objectID;
    }

    /**
     * Returns the objectID attribute<p>
     * Unique ID of object.
     *
     * @return m_objectID java.lang.String
     */
    @Deprecated
    public java.lang.String getObjectID() {
        return m_objectID;
    }
   
    /** Phone **/
    /**
     * Sets the phone attribute<p>
     *
     * Telephone number of the entity.
     *
     */
    public void setPhone(final com.n4.framework.model.common.Phone phone) {
        m_phone = phone;
    }

    /**
     * Returns the phone attribute<p>
     *
     * Telephone number of the entity.
     *
     * @return m_phone com.n4.framework.model.common.Phone
     */
    public com.n4.framework.model.common.Phone getPhone() {
        return m_phone;
    }
   
    /** TaxIdentificationNumber **/
    /**
     * Sets the taxIdentificationNumber attribute<p>
     *
     * Tax identification (VAT) number of the entity.
     *
     */
    public void setTaxIdentificationNumber(final java.lang.String taxIdentificationNumber) {
        m_taxIdentificationNumber = taxIdentificationNumber;
    }

    /**
     * Returns the taxIdentificationNumber attribute<p>
     *
     * Tax identification (VAT) number of the entity.
     *
     * @return m_taxIdentificationNumber java.lang.String
     */
    public java.lang.String getTaxIdentificationNumber() {
        return m_taxIdentificationNumber;
    }
   
    /** Website **/
    /**
     * Sets the website attribute<p>
     *
     * Web site of the entity.
     *
     */
    public void setWebsite(final com.n4.framework.model.common.WebAddress website) {
        m_website = website;
    }

    /**
     * Returns the website attribute<p>
     *
     * Web site of the entity.
     *
     * @return m_website com.n4.framework.model.common.WebAddress
     */
    public com.n4.framework.model.common.WebAddress getWebsite() {
        return m_website;
    }
   

	/**
	 * Subclasses call this after writing their own fields. The output order is subclass fields,
	 * then these in alphabetical key order, then ValueObject's. Null fields are omitted entirely.
	 */
	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		// Each field is read once into a local. The null check and the write then see the same
		// reference even if a setter runs between them.
		com.n4.framework.model.common.Address address = m_address;
		if(address != null) {
			serializer.serializeValue(PROPERTY_ADDRESS, address);
		}
		com.n4.framework.model.common.Email email = m_email;
		if(email != null) {
			serializer.serializeValue(PROPERTY_EMAIL, email);
		}
		java.lang.Boolean emailIsVerified = m_emailIsVerified;
		if(emailIsVerified != null) {
			serializer.serializeValue(PROPERTY_EMAILISVERIFIED, emailIsVerified);
		}
		java.lang.String entityID = m_entityID;
		if(entityID != null) {
			serializer.serializeValue(PROPERTY_ENTITYID, entityID);
		}
		java.lang.String externalEntityID = m_externalEntityID;
		if(externalEntityID != null) {
			serializer.serializeValue(PROPERTY_EXTERNALENTITYID, externalEntityID);
		}
		com.n4.framework.model.common.Phone fax = m_fax;
		if(fax != null) {
			serializer.serializeValue(PROPERTY_FAX, fax);
		}
		java.lang.String globalLocationNumber = m_globalLocationNumber;
		if(globalLocationNumber != null) {
			serializer.serializeValue(PROPERTY_GLOBALLOCATIONNUMBER, globalLocationNumber);
		}
		java.lang.String imageURL = m_imageURL;
		if(imageURL != null) {
			serializer.serializeValue(PROPERTY_IMAGEURL, imageURL);
		}
		java.lang.String objectID = m_objectID;
		if(objectID != null) {
			serializer.serializeValue(PROPERTY_OBJECTID, objectID);
		}
		com.n4.framework.model.common.Phone phone = m_phone;
		if(phone != null) {
			serializer.serializeValue(PROPERTY_PHONE, phone);
		}
		java.lang.String taxIdentificationNumber = m_taxIdentificationNumber;
		if(taxIdentificationNumber != null) {
			serializer.serializeValue(PROPERTY_TAXIDENTIFICATIONNUMBER, taxIdentificationNumber);
		}
		com.n4.framework.model.common.WebAddress website = m_website;
		if(website != null) {
			serializer.serializeValue(PROPERTY_WEBSITE, website);
		}
		super.serializeToNFON(serializer);
	}
}
