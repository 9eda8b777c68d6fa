package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.util.CompareHelper;

import java.util.Map;

public class IndividualEntityEDIFormat extends EntityEDIFormat implements com.n4.framework.model.SupportsNFON {

	private static final long serialVersionUID = 20200318093120598L;
	protected static final String PROPERTY_ISPLACEHOLDERCUSTOMER = "isPlaceholderCustomer";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_ORGANIZATION = "organization";
    
	@com.n4.framework.NFON_READ
    private java.lang.Boolean m_isPlaceholderCustomer;
    
	@com.n4.framework.NFON_READ
    private com.n4.framework.model.common.Name m_name;
    
	@com.n4.framework.NFON_READ
    private OrganizationalEntityEDIFormat m_organization;
    

    /** Constructors **/
    public IndividualEntityEDIFormat() {
    }
    
    /**
     * Additional required constructors
     */
    public IndividualEntityEDIFormat(final com.n4.framework.model.common.Name name) {
        // Every inherited field stays null here. A null name leaves m_name null as well.
        if (name != null) {
            m_name = name;
        }
    }
    /**
     * super(properties) removes the base-class keys first, so only unclaimed keys remain in the
     * shared map when these three are read.
     */
    public IndividualEntityEDIFormat(final Map<String, Object> properties) {
    	super(properties);
		if (properties.isEmpty()) {
			return;
		}
        Object obj;
        
        obj = properties.remove(PROPERTY_ISPLACEHOLDERCUSTOMER);
        if (obj != null) {
        	m_isPlaceholderCustomer = (java.lang.Boolean) obj;
        }
        obj = properties.remove(PROPERTY_NAME);
        if (obj != null) {
        	m_name = (com.n4.framework.model.common.Name) obj;
        }
        obj = properties.remove(PROPERTY_ORGANIZATION);
        if (obj != null) {
        	// A nested entity format. It is compared and serialized as one nested value, not
        	// flattened into this object.
        	m_organization = (OrganizationalEntityEDIFormat) obj;
        }
    }
	
 	/* Equality overrides */
	@Override
	public boolean strictEquals(final Object x) {
		if (this == x)
			return true;
		if (x != null && x instanceof IndividualEntityEDIFormat) {
			return attributesEquals((IndividualEntityEDIFormat) x, true);
		} else {
			return false;
		}
	}

	@Override
	public boolean looseEquals(final Object x) {
		if (this == x)
			return true;
		if (x != null && x instanceof IndividualEntityEDIFormat) {
			return attributesEquals((IndividualEntityEDIFormat) x, false);
		} else {
			return false;
		}
	}

	/**
	 * This overloads rather than overrides the base method, because the parameter type is
	 * narrower. super.attributesEquals(x, strict) binds to EntityEDIFormat's version, which then
	 * compares the inherited fields.
	 */
	protected boolean attributesEquals(final IndividualEntityEDIFormat x, final boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_isPlaceholderCustomer, x.m_isPlaceholderCustomer, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_name, x.m_name, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_organization, x.m_organization, strict)) return false;
		return super.attributesEquals(x, strict);
	}

    /** IsPlaceholderCustomer **/
    /**
     * Sets the isPlaceholderCustomer attribute<p>
     *
     * True if the individual is marked as a placeholder customer.
     *
     */
    public void setIsPlaceholderCustomer(final java.lang.Boolean isPlaceholderCustomer) {
        m_isPlaceholderCustomer = isPlaceholderCustomer;
    }

    /**
     * Returns the isPlaceholderCustomer attribute<p>
     *
     * True if the individual is marked as a placeholder customer.
     *
     * @return m_isPlaceholderCustomer java.lang.Boolean
     */
    public java.lang.Boolean getIsPlaceholderCustomer() {
        return m_isPlaceholderCustomer;
    }
   
    /** Name **/
    /**
     * Sets the name attribute<p>
     *
     * The name of the individual.
     *
     */
    public void setName(final com.n4.framework.model.common.Name name) {
        m_name = name;
    }

    /**
     * Returns the name attribute<p>
     *
     * The name of the individual.
     *
     * @return m_name com.n4.framework.model.common.Name
     */
    public com.n4.framework.model.common.Name getName() {
        return m_name;
    }
   
    /** Organization **/
    /**
     * Sets the organization attribute<p>
     *
     * IndividualEntity can optionally be linked to an organizational entity which it works for.
     *
     */
    public void setOrganization(final OrganizationalEntityEDIFormat organization) {
        m_organization = organization;
    }

    /**
     * Returns the organization attribute<p>
     *
     * IndividualEntity can optionally be linked to an organizational entity which it works for.
     *
     * @return m_organization OrganizationalEntityEDIFormat
     */
    public OrganizationalEntityEDIFormat getOrganization() {
        return m_organization;
    }
   

	/**
	 * This class's three fields are written first, then the base-entity fields through super. Null
	 * fields are omitted.
	 */
	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		java.lang.Boolean isPlaceholderCustomer = m_isPlaceholderCustomer;
		if(isPlaceholderCustomer != null) {
			serializer.serializeValue(PROPERTY_ISPLACEHOLDERCUSTOMER, isPlaceholderCustomer);
		}
		com.n4.framework.model.common.Name name = m_name;
		if(name != null) {
			serializer.serializeValue(PROPERTY_NAME, name);
		}
		OrganizationalEntityEDIFormat organization = m_organization;
		if(organization != null) {
			serializer.serializeValue(PROPERTY_ORGANIZATION, organization);
		}
		super.serializeToNFON(serializer);
	}
	@Override
	public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		// The type tag comes before any attribute. serializeToNFON writes none.
		serializer.serializeValue("@type","n4.datainterchangeformat.common.IndividualEntityEDIFormat");
		serializeToNFON(serializer);
	}
}
