package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Model used for storing primary and other organization names
 */
public class OrganizationName
    extends SimpleDataObject
    implements SupportsNFON
{
	/* Attribute Keys: */
	protected static final String PROPERTY_COMMONNAME = "commonName";
	protected static final String PROPERTY_REGISTEREDBUSINESSNAME = "registeredBusinessName";
	
	/** static serial version id */
	private static final long serialVersionUID = 20170622175524278L;
     
	/**
	 * Common name of contact eg 'ACME' or 'W3C'
	 */
	@NFON_READ private String m_commonName;

	/**
	 * Registered business name of the organization eg 'ACME Corporation, Inc.' or 'W3C. Ltd.'
	 */
	@NFON_READ private String m_registeredBusinessName;

	/**
	 * Constructs an OrganizationName with optional dependencies.
	 */
	public OrganizationName() 
	{
	}

	/**
	 * Constructs an OrganizationName with required dependencies.
	 */
    public OrganizationName(String commonName)
    {
        // Only the common name is required. The registered business name stays null until it is
        // set.
        if (commonName != null) {
            m_commonName = checkProperty(PROPERTY_COMMONNAME, m_commonName, commonName);
        }
    }

    /**
     * helper to validate class invariants in cloning, later only delta changes can be applied
     * @param source
     * @param depth
     */
	protected OrganizationName(OrganizationName source, int depth) 
	{
        super(source, depth);
        
        // Strings are immutable, so copying the references yields an independent clone at any
        // depth.
        m_commonName = source.m_commonName;                 
        m_registeredBusinessName = source.m_registeredBusinessName;
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        return new OrganizationName(this, depth);
    }

	/**
	 * Constructs an OrganizationName from an NFON Dump.
	 * @param unknownFields ignored fields which are left over
	 */
	public OrganizationName(Map<String, Object> unknownFields) {
	    // The superclass reads its own fields from the map first. An empty map leaves both names
	    // null.
	    super(unknownFields);
	    // process unknownFields and initialize the members accordingly
	    if (unknownFields.isEmpty()) {
            // only this special case allows to skip the other initializations
	        return;
	    }
	    // Each key is removed once it is read. This class has no defaults, so an absent key leaves
	    // the field null.
	    Object fieldValue = unknownFields.remove(PROPERTY_COMMONNAME);
	    if (fieldValue != null) {
			m_commonName = checkProperty(PROPERTY_COMMONNAME, null, (String)fieldValue);
		}
    	fieldValue = unknownFields.remove(PROPERTY_REGISTEREDBUSINESSNAME);
	    if (fieldValue != null) {
			// A decoded value must be a String, otherwise this cast throws ClassCastException.
			m_registeredBusinessName = checkProperty(PROPERTY_REGISTEREDBUSINESSNAME, null, (String)fieldValue);
		}
	}
	
	@Override	
	public boolean strictEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OrganizationName))
        {
            return false;
        }
        return attributesEquals((OrganizationName)other, true);
	}
  
	@Override	
	public boolean looseEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OrganizationName))
        {
            return false;
        }
        return attributesEquals((OrganizationName)other, false);
	}

	/** optimization to reduce implementation redundancies */
    protected boolean attributesEquals(OrganizationName other, boolean strict)
    {
        // The common name is compared first, then the registered name, then the inherited
        // attributes.
        if (!CompareHelper.strictOrLooseEquals(this.m_commonName, other.m_commonName, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_registeredBusinessName, other.m_registeredBusinessName, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

	/**
	 * Sets common name of contact eg 'ACME' or 'W3C'
	 * @param commonName commonName attribute
	 */
	public void setCommonName(String commonName)
	{
		checkImmutable();
		// The old value is passed in alongside the new one. The assignment runs through the
		// callback so that the change can be tracked.
		checkAndSetChangedValue(PROPERTY_COMMONNAME, this.m_commonName, commonName,
                (String t) -> 
                {
                    this.m_commonName = t;
                });
	}

	/**
	 * Gets common name of contact eg 'ACME' or 'W3C'
	 * @return the common name of contact eg 'ACME' or 'W3C' attribute
	 */
	public String getCommonName() 
	{
		return this.m_commonName;
	}

	/**
	 * Sets the registered business name of the organization eg 'ACME Corporation, Inc.' or 'W3C. Ltd.'
	 * @param registeredBusinessName registeredBusinessName attribute
	 */
	public void setRegisteredBusinessName(String registeredBusinessName)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REGISTEREDBUSINESSNAME, this.m_registeredBusinessName, registeredBusinessName,
                (String t) -> 
                {
                    this.m_registeredBusinessName = t;
                });
	}

	/**
	 * Gets the registered business name of the organization eg 'ACME Corporation, Inc.' or 'W3C. Ltd.'
	 * @return the registered business name attribute
	 */
	public String getRegisteredBusinessName() 
	{
		return this.m_registeredBusinessName;
	}
  
	/**
	 * There is no observingChanged override, because both attributes are plain strings with
	 * nothing nested to observe.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		// Null names are left out of the output, so absent and null read back the same.
		if (this.m_commonName != null) 
		{
	        serializer.serializeValue(PROPERTY_COMMONNAME, this.m_commonName);
		}
		if (this.m_registeredBusinessName != null) 
		{
	        serializer.serializeValue(PROPERTY_REGISTEREDBUSINESSNAME, this.m_registeredBusinessName);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any attribute.
        serializer.serializeValue("@type", "n4.model.common.OrganizationName");
		serializeToNFON(serializer);
	}
}
