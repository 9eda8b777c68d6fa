/*
 * Holds the data of one additional entry, layered on inherited company identification data:
 * descriptive strings about the register, receipt and responsible person, a nested
 * RKSVCashRegisterSecurityEDIFormat, and a DateTime stamp. Values arrive through the
 * seven-argument constructor, through the setters, or from a Map whose entries are removed as they
 * are read, after the superclass constructor has run. Strict or loose comparison walks all eight
 * own fields in a fixed order, including the nested security object, and then hands off to the
 * superclass. NFON output writes each non-null own field before the superclass's fields, and
 * toNFON puts the type tag in front.
 */
package com.n4.framework.datainterchangeformat.rksv;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * 
 * RKSVDepAdditionalEntryEDIFormat
 */
public class RKSVDepAdditionalEntryEDIFormat extends CompanyIdentEDIFormat implements  com.n4.framework.model.SupportsNFON {

	// =================================================================================================================
    // Constants

    private static final long serialVersionUID = 20200129110422374L;

	/**
	 * Map keys for the map constructor; serializeToNFON repeats them as literals, so the names
	 * must be kept in step.
	 */
	protected final static String PROPERTY_DESCRIPTION = "description";
	protected final static String PROPERTY_RECEIPTNUMBER = "receiptNumber";
	protected final static String PROPERTY_REGISTERNAME = "registerName";
	protected final static String PROPERTY_REGISTERNUMBER = "registerNumber";
	protected final static String PROPERTY_REGISTERSERIALNUMBER = "registerSerialNumber";
	protected final static String PROPERTY_RESPONSIBLENAME = "responsibleName";
	protected final static String PROPERTY_SECURITYDATA = "securityData";
	protected final static String PROPERTY_TIMESTAMP = "timestamp";
	

    // =================================================================================================================
    // Properties
	 
    @NFON_READ
    private String m_description;
 
    @NFON_READ
    private String m_receiptNumber;
 
    @NFON_READ
    private String m_registerName;
 
    @NFON_READ
    private String m_registerNumber;
 
    @NFON_READ
    private String m_responsibleName;
 
    /**
     * The map constructor only casts the value stored under securityData, so it needs an instance
     * that is already built, not a raw map.
     */
    @NFON_READ
    private RKSVCashRegisterSecurityEDIFormat m_securityData;
 
    /**
     * Like securityData, this is taken from the map by cast only, so the map must hold a DateTime.
     */
    @NFON_READ
    private DateTime m_timestamp;
    /**
     * Set only through the map constructor or setRegisterSerialNumber, because the seven-argument
     * constructor has no parameter for it.
     */
    @NFON_READ
    private String m_registerSerialNumber;
 
    // =================================================================================================================
    // Constructors
	
	// default constructor
	public RKSVDepAdditionalEntryEDIFormat() {
		super();
	}
	
 
    /**
    * This constructor initializes the given properties
    * 
    * @param m_description
    * @param m_receiptNumber
    * @param m_registerName
    * @param m_registerNumber
    * @param m_responsibleName
    * @param m_securityData
    * @param m_timestamp
    */	
	public RKSVDepAdditionalEntryEDIFormat(
			final String m_description, 
			final String m_receiptNumber, 
			final String m_registerName, 
			final String m_registerNumber, 
			final String m_responsibleName, 
			final RKSVCashRegisterSecurityEDIFormat m_securityData, 
			final DateTime m_timestamp) {
		// Each null argument leaves its field null, so callers may pass null for any value they do
		// not have.
		super();
		if ( m_description != null ) {
			this.m_description = m_description;
		}	
		if ( m_receiptNumber != null ) {
			this.m_receiptNumber = m_receiptNumber;
		}	
		if ( m_registerName != null ) {
			this.m_registerName = m_registerName;
		}	
		if ( m_registerNumber != null ) {
			this.m_registerNumber = m_registerNumber;
		}	
		if ( m_responsibleName != null ) {
			this.m_responsibleName = m_responsibleName;
		}	
		if ( m_securityData != null ) {
			// The instance is stored by reference, so later changes to it show up through this
			// entry.
			this.m_securityData = m_securityData;
		}	
		if ( m_timestamp != null ) {
			this.m_timestamp = m_timestamp;
		}	
	}

	/**
     * Constructor from a Map (the map will be altered by this constructor)
     */
    public RKSVDepAdditionalEntryEDIFormat(final Map<String, Object> map) {
    	super(map);
        
		// Emptiness is tested after super(map) has run; an empty map leaves every own field null.
		if ( map.isEmpty() ) return;

		// Each key is removed from the caller's map whether or not its value is null. A value of
		// the wrong type throws ClassCastException at its cast, after the earlier fields have
		// already been set and their keys removed.
		Object tempDescription = map.remove(PROPERTY_DESCRIPTION);
		if ( tempDescription != null ) {
			this.m_description = (String)tempDescription;
		}
		Object tempReceiptnumber = map.remove(PROPERTY_RECEIPTNUMBER);
		if ( tempReceiptnumber != null ) {
			this.m_receiptNumber = (String)tempReceiptnumber;
		}
		Object tempRegistername = map.remove(PROPERTY_REGISTERNAME);
		if ( tempRegistername != null ) {
			this.m_registerName = (String)tempRegistername;
		}
		Object tempRegisternumber = map.remove(PROPERTY_REGISTERNUMBER);
		if ( tempRegisternumber != null ) {
			this.m_registerNumber = (String)tempRegisternumber;
		}
		Object tempRegistersn = map.remove(PROPERTY_REGISTERSERIALNUMBER);
		if ( tempRegistersn != null ) {
			this.m_registerSerialNumber = (String)tempRegistersn;
		}
		Object tempResponsiblename = map.remove(PROPERTY_RESPONSIBLENAME);
		if ( tempResponsiblename != null ) {
			this.m_responsibleName = (String)tempResponsiblename;
		}
		Object tempSecuritydata = map.remove(PROPERTY_SECURITYDATA);
		if ( tempSecuritydata != null ) {
			// The cast needs a built RKSVCashRegisterSecurityEDIFormat; a nested Map stored here
			// would throw ClassCastException.
			this.m_securityData = (RKSVCashRegisterSecurityEDIFormat)tempSecuritydata;
		}
		Object tempTimestamp = map.remove(PROPERTY_TIMESTAMP);
		if ( tempTimestamp != null ) {
			this.m_timestamp = (DateTime)tempTimestamp;
		}

	}

	
	/**
	 * comparing this instance to another object
	 */
	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof RKSVDepAdditionalEntryEDIFormat)) return false;
		final RKSVDepAdditionalEntryEDIFormat $cast = (RKSVDepAdditionalEntryEDIFormat)other;
		return attributesEquals($cast,true);
	}
	
	@Override
	public boolean looseEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof RKSVDepAdditionalEntryEDIFormat)) return false;
		final RKSVDepAdditionalEntryEDIFormat $cast = (RKSVDepAdditionalEntryEDIFormat)other;
		return attributesEquals($cast,false);
	}
	
	/**
	 * comparing all relevant properties
	 * @param other
	 * @param strict
	 * @return boolean
	 */
	protected boolean attributesEquals(final RKSVDepAdditionalEntryEDIFormat other, final boolean strict) {
		
		// Fields are compared in this order and the first mismatch returns false; for example, two
		// entries that differ only in timestamp pass seven checks, fail the eighth and never reach
		// the superclass.
		if ( !CompareHelper.strictOrLooseEquals(this.m_description,other.m_description,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_receiptNumber,other.m_receiptNumber,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_registerName,other.m_registerName,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_registerNumber,other.m_registerNumber,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_registerSerialNumber,other.m_registerSerialNumber,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_responsibleName,other.m_responsibleName,strict) ) return false;
		// The nested security data gets the same strict flag as the plain fields.
		if ( !CompareHelper.strictOrLooseEquals(this.m_securityData,other.m_securityData,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_timestamp,other.m_timestamp,strict) ) return false;
		return super.attributesEquals(other, strict);
	}
	
	
    /**
     * Setters store null as given, and a null field is skipped on serialization.
     */
    public void setDescription(final String m_description) {
        this.m_description = m_description;
    }
    public String getDescription() {
        return this.m_description;
    }
    
    public void setReceiptNumber(final String m_receiptNumber) {
        this.m_receiptNumber = m_receiptNumber;
    }
    public String getReceiptNumber() {
        return this.m_receiptNumber;
    }
    
    public void setRegisterName(final String m_registerName) {
        this.m_registerName = m_registerName;
    }
    public String getRegisterName() {
        return this.m_registerName;
    }
    
    public void setRegisterNumber(final String m_registerNumber) {
        this.m_registerNumber = m_registerNumber;
    }
    public String getRegisterNumber() {
        return this.m_registerNumber;
    }
    
    public void setRegisterSerialNumber(final String m_registerSerialNumber) {
        this.m_registerSerialNumber = m_registerSerialNumber;
    }
    public String getRegisterSerialNumber() {
        return this.m_registerSerialNumber;
    }
    
    public void setResponsibleName(final String m_responsibleName) {
        this.m_responsibleName = m_responsibleName;
    }
    public String getResponsibleName() {
        return this.m_responsibleName;
    }
    
    /**
     * Stores the reference as given, the same way the constructors do.
     */
    public void setSecurityData(final RKSVCashRegisterSecurityEDIFormat m_securityData) {
        this.m_securityData = m_securityData;
    }
    public RKSVCashRegisterSecurityEDIFormat getSecurityData() {
        return this.m_securityData;
    }
    
    public void setTimestamp(final DateTime m_timestamp) {
        this.m_timestamp = m_timestamp;
    }
    public DateTime getTimestamp() {
        return this.m_timestamp;
    }
    
	// =================================================================================================================
  	// NFON serialization

  	@Override
  	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
  		// Own fields are written in the same order in which attributesEquals compares them, each
  		// only when non-null, and all of them before the superclass fields.
  		if ( this.m_description != null ) {
  			api.serializeValue("description", this.m_description);
  		}
  		if ( this.m_receiptNumber != null ) {
  			api.serializeValue("receiptNumber", this.m_receiptNumber);
  		}
  		if ( this.m_registerName != null ) {
  			api.serializeValue("registerName", this.m_registerName);
  		}
  		if ( this.m_registerNumber != null ) {
  			api.serializeValue("registerNumber", this.m_registerNumber);
  		}
  		if ( this.m_registerSerialNumber != null ) {
  			api.serializeValue("registerSerialNumber", this.m_registerSerialNumber);
  		}
  		if ( this.m_responsibleName != null ) {
  			api.serializeValue("responsibleName", this.m_responsibleName);
  		}
  		if ( this.m_securityData != null ) {
  			// The nested object is handed to serializeValue whole rather than field by field.
  			api.serializeValue("securityData", this.m_securityData);
  		}
  		if ( this.m_timestamp != null ) {
  			api.serializeValue("timestamp", this.m_timestamp);
  		}
  		// Superclass fields follow, so inherited values appear after this class's fields in the
  		// output.
  		super.serializeToNFON(api);
  	}

  	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		// The type tag is written before any field from serializeToNFON.
		api.serializeValue("@type", "n4.datainterchangeformat.rksv.RKSVDepAdditionalEntryEDIFormat");
		this.serializeToNFON(api);
	}
	    
}
