package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

/** Defines the class SalesVoucherDisplayObject
* @visibility public
*/
public class SalesVoucherDisplayObject
    extends com.n4.framework.model.DisplayObject
{

	/** 
	* Defines the serial UID
	*/
	private static final long serialVersionUID = 201911111925297443L;


	/**
	* Defines the attribute identityImage
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> m_identityImage;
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
	* Defines the attribute type
	*/
	@com.n4.framework.NFON_READ()
	private SalesVoucherType m_type;
	/**
	* Defines the attribute valueBalance
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.Money m_valueBalance;
	/**
	* Defines the attribute quantityBalance
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.Quantity<?> m_quantityBalance;
	/**
	* Defines the attribute initialValue
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.Money m_initialValue;
	/**
	* Defines the attribute initialQuantity
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.Quantity<?> m_initialQuantity;
	/**
	* Defines the attribute categoryNames
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.lang.DataList<String> m_categoryNames;
	/**
	* Defines the attribute resourceName
	*/
	@com.n4.framework.NFON_READ()
	private String m_resourceName;
	/**
	* Defines the attribute issueDate
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.DateTime m_issueDate;
	/**
	* Defines the attribute expirationDate
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.DateTime m_expirationDate;
	/**
	* Defines the attribute lastUsed
	*/
	@com.n4.framework.NFON_READ()
	private com.n4.framework.model.common.DateTime m_lastUsed;

    /**
    * Constructor.
    */
    public SalesVoucherDisplayObject()
    {
    }

    /**
    * Initialized Constructor.
    * @param parameters this map must contain all required attributes for initialization of the parent class, 
	*        if all are present and valid, they were removed from the map finally.
    */
    public SalesVoucherDisplayObject( final java.util.Map<String,Object> parameters )
    {
        // The parent constructor consumes its own keys first, and only the entries it leaves are
        // examined below.
        super( parameters );
        // If the parent used every entry, no display attributes were supplied and all fields stay
        // null.
        if (parameters.isEmpty()) {
        
            return;
        }
        // Because of erasure this cast checks only that the value is a PDORef. A reference to some
        // other target type passes here and fails only where a Document is expected.
        com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> identityImageLtyp = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>) parameters.remove("identityImage");
        if( identityImageLtyp != null )
        {
            m_identityImage = identityImageLtyp;
        }
        // Each recognised key is removed as it is read, so leftover entries were used by no level
        // of the hierarchy. A missing key and a null value both leave the field null.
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
        SalesVoucherType typeLtyp = (SalesVoucherType) parameters.remove("type");
        if( typeLtyp != null )
        {
            m_type = typeLtyp;
        }
        // A value of the wrong runtime type throws ClassCastException here, and the map then keeps
        // every key not yet removed.
        com.n4.framework.model.common.Money valueBalanceLtyp = (com.n4.framework.model.common.Money) parameters.remove("valueBalance");
        if( valueBalanceLtyp != null )
        {
            m_valueBalance = valueBalanceLtyp;
        }
        // The cast to Quantity<?> checks only the raw Quantity class; the unit type is not
        // verified.
        com.n4.framework.model.common.Quantity<?> quantityBalanceLtyp = (com.n4.framework.model.common.Quantity<?>) parameters.remove("quantityBalance");
        if( quantityBalanceLtyp != null )
        {
            m_quantityBalance = quantityBalanceLtyp;
        }
        com.n4.framework.model.common.Money initialValueLtyp = (com.n4.framework.model.common.Money) parameters.remove("initialValue");
        if( initialValueLtyp != null )
        {
            m_initialValue = initialValueLtyp;
        }
        com.n4.framework.model.common.Quantity<?> initialQuantityLtyp = (com.n4.framework.model.common.Quantity<?>) parameters.remove("initialQuantity");
        if( initialQuantityLtyp != null )
        {
            m_initialQuantity = initialQuantityLtyp;
        }
        // As with identityImage, erasure means only DataList is checked. A list holding non-String
        // elements is accepted here and fails later on element access.
        com.n4.framework.lang.DataList<String> categoryNamesLtyp = (com.n4.framework.lang.DataList<String>) parameters.remove("categoryNames");
        if( categoryNamesLtyp != null )
        {
            m_categoryNames = categoryNamesLtyp;
        }
        String resourceNameLtyp = (String) parameters.remove("resourceName");
        if( resourceNameLtyp != null )
        {
            m_resourceName = resourceNameLtyp;
        }
        com.n4.framework.model.common.DateTime issueDateLtyp = (com.n4.framework.model.common.DateTime) parameters.remove("issueDate");
        if( issueDateLtyp != null )
        {
            m_issueDate = issueDateLtyp;
        }
        // Nothing here relates expirationDate to issueDate; either may be set without the other,
        // and no ordering between them is enforced.
        com.n4.framework.model.common.DateTime expirationDateLtyp = (com.n4.framework.model.common.DateTime) parameters.remove("expirationDate");
        if( expirationDateLtyp != null )
        {
            m_expirationDate = expirationDateLtyp;
        }
        com.n4.framework.model.common.DateTime lastUsedLtyp = (com.n4.framework.model.common.DateTime) parameters.remove("lastUsed");
        if( lastUsedLtyp != null )
        {
            m_lastUsed = lastUsedLtyp;
        }
    }

    /**
    * Set the value of the property identityImage.
    * @param identityImage the new value of the property. May be null.
    */
    public void setIdentityImage( final com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> identityImage )
    {
        m_identityImage = identityImage;
    }

    /**
    * Returns the value of the identityImage property.
    * @return The value of the identityImage property.
    */
    public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document> getIdentityImage()
    {
        return m_identityImage;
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
    * Set the value of the property valueBalance.
    * @param valueBalance the new value of the property. May be null.
    */
    public void setValueBalance( final com.n4.framework.model.common.Money valueBalance )
    {
        m_valueBalance = valueBalance;
    }

    /**
    * Returns the value of the valueBalance property.
    * @return The value of the valueBalance property.
    */
    public com.n4.framework.model.common.Money getValueBalance()
    {
        return m_valueBalance;
    }

    /**
    * Set the value of the property quantityBalance.
    * @param quantityBalance the new value of the property. May be null.
    */
    public void setQuantityBalance( final com.n4.framework.model.common.Quantity<?> quantityBalance )
    {
        m_quantityBalance = quantityBalance;
    }

    /**
    * Returns the value of the quantityBalance property.
    * @return The value of the quantityBalance property.
    */
    public com.n4.framework.model.common.Quantity<?> getQuantityBalance()
    {
        return m_quantityBalance;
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
    * Set the value of the property initialQuantity.
    * @param initialQuantity the new value of the property. May be null.
    */
    public void setInitialQuantity( final com.n4.framework.model.common.Quantity<?> initialQuantity )
    {
        m_initialQuantity = initialQuantity;
    }

    /**
    * Returns the value of the initialQuantity property.
    * @return The value of the initialQuantity property.
    */
    public com.n4.framework.model.common.Quantity<?> getInitialQuantity()
    {
        return m_initialQuantity;
    }

    /**
    * Set the value of the property categoryNames.
    * @param categoryNames the new value of the property. May be null.
    */
    public void setCategoryNames( final com.n4.framework.lang.DataList<String> categoryNames )
    {
        m_categoryNames = categoryNames;
    }

    /**
    * Returns the value of the categoryNames property.
    * @return The value of the categoryNames property.
    */
    public com.n4.framework.lang.DataList<String> getCategoryNames()
    {
        return m_categoryNames;
    }

    /**
    * Set the value of the property resourceName.
    * @param resourceName the new value of the property. May be null.
    */
    public void setResourceName( final String resourceName )
    {
        m_resourceName = resourceName;
    }

    /**
    * Returns the value of the resourceName property.
    * @return The value of the resourceName property.
    */
    public String getResourceName()
    {
        return m_resourceName;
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

    /**
    * Set the value of the property expirationDate.
    * @param expirationDate the new value of the property. May be null.
    */
    public void setExpirationDate( final com.n4.framework.model.common.DateTime expirationDate )
    {
        m_expirationDate = expirationDate;
    }

    /**
    * Returns the value of the expirationDate property.
    * @return The value of the expirationDate property.
    */
    public com.n4.framework.model.common.DateTime getExpirationDate()
    {
        return m_expirationDate;
    }

    /**
    * Set the value of the property lastUsed.
    * @param lastUsed the new value of the property. May be null.
    */
    public void setLastUsed( final com.n4.framework.model.common.DateTime lastUsed )
    {
        m_lastUsed = lastUsed;
    }

    /**
    * Returns the value of the lastUsed property.
    * @return The value of the lastUsed property.
    */
    public com.n4.framework.model.common.DateTime getLastUsed()
    {
        return m_lastUsed;
    }
    /**
     * Attributes are written in the order listed here, and null ones are skipped entirely, so
     * unset and null cannot be told apart in the output.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if (m_identityImage != null) {
			serializer.serializeValue("identityImage", m_identityImage);
		}
		if (m_voucherID != null) {
			serializer.serializeValue("voucherID", m_voucherID);
		}
		if (m_externalVoucherID != null) {
			serializer.serializeValue("externalVoucherID", m_externalVoucherID);
		}
		if (m_type != null) {
			serializer.serializeValue("type", m_type);
		}
		if (m_valueBalance != null) {
			serializer.serializeValue("valueBalance", m_valueBalance);
		}
		// valueBalance and quantityBalance are written independently; either, both or neither may
		// appear.
		if (m_quantityBalance != null) {
			serializer.serializeValue("quantityBalance", m_quantityBalance);
		}
		if (m_initialValue != null) {
			serializer.serializeValue("initialValue", m_initialValue);
		}
		if (m_initialQuantity != null) {
			serializer.serializeValue("initialQuantity", m_initialQuantity);
		}
		// The list is written as a whole, and an empty but non-null list is still emitted.
		if (m_categoryNames != null) {
			serializer.serializeValue("categoryNames", m_categoryNames);
		}
		if (m_resourceName != null) {
			serializer.serializeValue("resourceName", m_resourceName);
		}
		if (m_issueDate != null) {
			serializer.serializeValue("issueDate", m_issueDate);
		}
		if (m_expirationDate != null) {
			serializer.serializeValue("expirationDate", m_expirationDate);
		}
		if (m_lastUsed != null) {
			serializer.serializeValue("lastUsed", m_lastUsed);
		}
		 
        // Parent attributes follow the voucher attributes; moving this call changes the field
        // order in the output.
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // A fixed literal, not derived from the class, so renaming or moving the class leaves the
        // written type name unchanged.
        String objectType = "n4.metacompany.ledger.SalesVoucherDisplayObject";
        // "@type" is written once, before any attribute. serializeToNFON itself never writes it,
        // so calling that alone yields untyped output.
        serializer.serializeValue("@type", objectType);
        serializeToNFON(serializer);
    }

}
