package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

/** Defines the class SalesVoucherDisplayInfo
* @visibility public
*/
public class SalesVoucherDisplayInfo
    extends com.n4.framework.model.DisplayInfo
{

	/** 
	* Defines the serial UID
	*/
	private static final long serialVersionUID = 20191111192529744L;


	/**
	* Defines the attribute type
	*/
	@com.n4.framework.NFON_READ()
	private SalesVoucherType m_type;
	/**
	* Defines the attribute initialValue
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.Money m_initialValue;
	/**
	* Defines the attribute voucherID
	*/
	@com.n4.framework.NFON_READ()
	private String m_voucherID;
	/**
	* Defines the attribute externalVoucherID
	*/
	@com.n4.framework.NFON_READ()
	private String m_externalVoucherID;
	/**
	* Defines the attribute issueDate
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.DateTime m_issueDate;

    /**
    * Constructor.
    */
    public SalesVoucherDisplayInfo()
    {
    }

    /**
    * Initialized Constructor.
    * @param parameters this map must contain all required attributes for initialization of the parent class, 
	*        if all are present and valid, they were removed from the map finally.
    */
    public SalesVoucherDisplayInfo( final java.util.Map<String,Object> parameters )
    {
        // The parent constructor runs first and takes its own keys out of the map, so only the
        // entries it left are read here.
        super( parameters );
        // Nothing left after the parent means no voucher attributes were given, and every field
        // here stays null.
        if (parameters.isEmpty()) {
        
            return;
        }
        // Each key is removed as it is read, so whatever stays in the map afterwards was used by
        // neither this class nor its parents. A value of the wrong type throws ClassCastException.
        SalesVoucherType typeLtyp = (SalesVoucherType) parameters.remove("type");
        // A missing key and a null value both leave the field null.
        if( typeLtyp != null )
        {
            m_type = typeLtyp;
        }
        com.n4.framework.model.common.Money initialValueLtyp = (com.n4.framework.model.common.Money) parameters.remove("initialValue");
        if( initialValueLtyp != null )
        {
            m_initialValue = initialValueLtyp;
        }
        String voucherIDLtyp = (String) parameters.remove("voucherID");
        if( voucherIDLtyp != null )
        {
            m_voucherID = voucherIDLtyp;
        }
        String externalVoucherIDLtyp = (String) parameters.remove("externalVoucherID");
        if( externalVoucherIDLtyp != null )
        {
            m_externalVoucherID = externalVoucherIDLtyp;
        }
        com.n4.framework.model.common.DateTime issueDateLtyp = (com.n4.framework.model.common.DateTime) parameters.remove("issueDate");
        if( issueDateLtyp != null )
        {
            m_issueDate = issueDateLtyp;
        }
    }

    /**
    * Set the value of the property type.
    * @param type the new value of the property. May be null.
    */
    public void setType( final SalesVoucherType type )
    {
        m_type = type;
    }

    /**
    * Returns the value of the type property.
    * @return The value of the type property.
    */
    public SalesVoucherType getType()
    {
        return m_type;
    }

    /**
    * Set the value of the property initialValue.
    * @param initialValue the new value of the property. May be null.
    */
    public void setInitialValue( final com.n4.framework.model.common.Money initialValue )
    {
        m_initialValue = initialValue;
    }

    /**
    * Returns the value of the initialValue property.
    * @return The value of the initialValue property.
    */
    public com.n4.framework.model.common.Money getInitialValue()
    {
        return m_initialValue;
    }

    /**
    * Set the value of the property voucherID.
    * @param voucherID the new value of the property. May be null.
    */
    public void setVoucherID( final String voucherID )
    {
        m_voucherID = voucherID;
    }

    /**
    * Returns the value of the voucherID property.
    * @return The value of the voucherID property.
    */
    public String getVoucherID()
    {
        return m_voucherID;
    }

    /**
    * Set the value of the property externalVoucherID.
    * @param externalVoucherID the new value of the property. May be null.
    */
    public void setExternalVoucherID( final String externalVoucherID )
    {
        m_externalVoucherID = externalVoucherID;
    }

    /**
    * Returns the value of the externalVoucherID property.
    * @return The value of the externalVoucherID property.
    */
    public String getExternalVoucherID()
    {
        return m_externalVoucherID;
    }

    /**
    * Set the value of the property issueDate.
    * @param issueDate the new value of the property. May be null.
    */
    public void setIssueDate( final com.n4.framework.model.common.DateTime issueDate )
    {
        m_issueDate = issueDate;
    }

    /**
    * Returns the value of the issueDate property.
    * @return The value of the issueDate property.
    */
    public com.n4.framework.model.common.DateTime getIssueDate()
    {
        return m_issueDate;
    }
	
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// Null attributes are left out of the output entirely, so an unset field and one set to
		// null serialize the same.
		if (m_type != null) {
			serializer.serializeValue("type", m_type);
		}
		if (m_initialValue != null) {
			serializer.serializeValue("initialValue", m_initialValue);
		}
		if (m_voucherID != null) {
			serializer.serializeValue("voucherID", m_voucherID);
		}
		if (m_externalVoucherID != null) {
			serializer.serializeValue("externalVoucherID", m_externalVoucherID);
		}
		if (m_issueDate != null) {
			serializer.serializeValue("issueDate", m_issueDate);
		}
		 
        // This class's attributes are written before the parent's, and moving this call changes
        // the field order in the output.
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // A fixed literal, not derived from the class, so renaming or moving the class leaves the
        // written type name unchanged.
        String objectType = "n4.metacompany.ledger.SalesVoucherDisplayInfo";
        // The type name is written before any attribute. Subclasses extend serializeToNFON rather
        // than toNFON, so "@type" appears only once.
        serializer.serializeValue("@type", objectType);
        serializeToNFON(serializer);
    }

}
