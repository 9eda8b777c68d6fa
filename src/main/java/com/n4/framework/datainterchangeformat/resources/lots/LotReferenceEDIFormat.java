/*
 * Holds a lot reference made of three optional strings (id, manufacturer, number) and moves it
 * between a mutable Map, NFON output and strict or loose comparison. The map constructor takes its
 * keys out of the map after the superclass constructor has run, so the caller's map keeps only the
 * entries left unread. Comparison checks the three fields in order and then hands off to the
 * superclass. Serialization writes each field only when it is non-null, before the superclass's
 * fields, and toNFON puts the type tag ahead of all of them.
 */
package com.n4.framework.datainterchangeformat.resources.lots;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * 
 * LotReferenceEDIFormat
 */
public class LotReferenceEDIFormat extends EDIFormat implements  com.n4.framework.model.SupportsNFON {

	// =================================================================================================================
    // Constants

    private static final long serialVersionUID = 20200422080721679L;

	/**
	 * Map keys read by the map constructor; serializeToNFON writes the same names as literals, so
	 * a rename must change both places.
	 */
	protected final static String PROPERTY_ID = "id";
	protected final static String PROPERTY_MANUFACTURER = "manufacturer";
	protected final static String PROPERTY_NUMBER = "number";
	

    // =================================================================================================================
    // Constructors
	
	// default constructor
	public LotReferenceEDIFormat() {
		super();
	}
	
 
    /**
    * This constructor initializes the given properties
    * 
    * @param m_id
    * @param m_number
    */	
	public LotReferenceEDIFormat(final String m_id, final String m_number) {
		// A null argument leaves its field null; manufacturer can only be set later, through
		// setManufacturer.
		super();
		if ( m_id != null ) {
			this.m_id = m_id;
		}	
		if ( m_number != null ) {
			this.m_number = m_number;
		}	
	}

	/**
     * Constructor from a Map (the map will be altered by this constructor)
     */
    public LotReferenceEDIFormat(final Map<String, Object> map) {
    	super(map);
        
		// Emptiness is tested after super(map) has run, so an empty map leaves all three fields
		// null.
		if ( map.isEmpty() ) return;

		// remove, not get, takes each entry out of the caller's map; a value that is not a String
		// throws ClassCastException at the cast, and an entry whose value is null leaves the field
		// null.
		Object tempId = map.remove(PROPERTY_ID);
		if ( tempId != null ) {
			this.m_id = (String)tempId;
		}
		Object tempManufacturer = map.remove(PROPERTY_MANUFACTURER);
		if ( tempManufacturer != null ) {
			this.m_manufacturer = (String)tempManufacturer;
		}
		Object tempNumber = map.remove(PROPERTY_NUMBER);
		if ( tempNumber != null ) {
			this.m_number = (String)tempNumber;
		}

	}

	
	/**
	 * comparing this instance to another object
	 */
	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) return true;
		// instanceof already rejects null, so the explicit null test only returns earlier.
		if ((other == null) || !(other instanceof LotReferenceEDIFormat)) return false;
		final LotReferenceEDIFormat $cast = (LotReferenceEDIFormat)other;
		// strict is true here and false in looseEquals; both share attributesEquals.
		return attributesEquals($cast,true);
	}
	
	@Override
	public boolean looseEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof LotReferenceEDIFormat)) return false;
		final LotReferenceEDIFormat $cast = (LotReferenceEDIFormat)other;
		return attributesEquals($cast,false);
	}
	
	/**
	 * comparing all relevant properties
	 * @param other
	 * @param strict
	 * @return boolean
	 */
	protected boolean attributesEquals(final LotReferenceEDIFormat other, final boolean strict) {
		
		// Checks stop at the first differing field, so the superclass comparison runs only when
		// id, manufacturer and number all match in the chosen mode.
		if ( !CompareHelper.strictOrLooseEquals(this.m_id,other.m_id,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_manufacturer,other.m_manufacturer,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_number,other.m_number,strict) ) return false;
		return super.attributesEquals(other, strict);
	}
	
	
    @NFON_READ
    private String m_id;
    /**
     * Setters accept null, and a null field is left out of the NFON output.
     */
    public void setId(final String m_id) {
        this.m_id = m_id;
    }
    public String getId() {
        return this.m_id;
    }
    
    @NFON_READ
    private String m_manufacturer;
    public void setManufacturer(final String m_manufacturer) {
        this.m_manufacturer = m_manufacturer;
    }
    public String getManufacturer() {
        return this.m_manufacturer;
    }
    
    @NFON_READ
    private String m_number;
    public void setNumber(final String m_number) {
        this.m_number = m_number;
    }
    public String getNumber() {
        return this.m_number;
    }
    
	// =================================================================================================================
  	// NFON serialization

  	@Override
  	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
  		// Each field is written only when non-null, and this class's fields come before the
  		// superclass's fields.
  		if ( this.m_id != null ) {
  			api.serializeValue("id", this.m_id);
  		}
  		if ( this.m_manufacturer != null ) {
  			api.serializeValue("manufacturer", this.m_manufacturer);
  		}
  		if ( this.m_number != null ) {
  			api.serializeValue("number", this.m_number);
  		}
  		super.serializeToNFON(api);
  	}

  	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		// The type tag is written first, so it comes before every field emitted by
		// serializeToNFON.
		api.serializeValue("@type", "n4.datainterchangeformat.resources.lots.LotReferenceEDIFormat");
		this.serializeToNFON(api);
	}
	    
}
