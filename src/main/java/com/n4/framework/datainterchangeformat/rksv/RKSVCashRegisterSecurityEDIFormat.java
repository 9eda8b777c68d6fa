/*
 * Holds a QR code image and a replacement-signature flag on top of the inherited cash-register
 * security data, using the same pattern of map construction, strict or loose comparison and NFON
 * writing as its superclass. The flag starts as false through _setupPropertyDefaults or through
 * the map constructor's else branch, unless the map supplies a value, while the QR code stays null
 * unless it is given. Comparison checks the two own fields before the superclass's. Serialization
 * writes them, when non-null, before the superclass's fields, and toNFON adds the type tag ahead
 * of everything.
 */
package com.n4.framework.datainterchangeformat.rksv;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.CashRegisterSecurityEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * 
 * RKSVCashRegisterSecurityEDIFormat
 */
public class RKSVCashRegisterSecurityEDIFormat extends CashRegisterSecurityEDIFormat implements  com.n4.framework.model.SupportsNFON {

	// =================================================================================================================
    // Constants

    private static final long serialVersionUID = 20200129110422372L;

	/**
	 * Map keys read by the map constructor; serializeToNFON writes the same names as literals, so
	 * the two must be kept in step.
	 */
	protected final static String PROPERTY_QRCODE = "qrCode";
	protected final static String PROPERTY_USESREPLACEMENTSIGNATURE = "usesReplacementSignature";
	

    // =================================================================================================================
    // Properties
	 
    @NFON_READ
    private EDIImage m_qrCode;
 
    /**
     * A boxed Boolean can be set to null through the setter, and serializeToNFON then omits it.
     */
    @NFON_READ
    private Boolean m_usesReplacementSignature;
 
    // =================================================================================================================
  	// Initialize default property values
  	  
    private final void _setupPropertyDefaults() {
    	// Gives the flag false rather than null, so a new object compares and serializes with an
    	// explicit false.
    	this.m_usesReplacementSignature = false;
  	}
  	 
    // =================================================================================================================
    // Constructors
	
	// default constructor
	public RKSVCashRegisterSecurityEDIFormat() {
		super();
		this._setupPropertyDefaults();
	}
	
 
    /**
    * This constructor initializes the given properties
    * 
    * @param m_qrCode
    */	
	public RKSVCashRegisterSecurityEDIFormat(final EDIImage m_qrCode) {
		super();
		this._setupPropertyDefaults();
		// A null image keeps the field null, while the flag keeps the false set by
		// _setupPropertyDefaults just above.
		if ( m_qrCode != null ) {
			this.m_qrCode = m_qrCode;
		}	
	}

	/**
     * Constructor from a Map (the map will be altered by this constructor)
     */
    public RKSVCashRegisterSecurityEDIFormat(final Map<String, Object> map) {
    	super(map);
        
		// Emptiness is checked after super(map); an empty map still gets the flag default and
		// returns without reading any keys.
		if ( map.isEmpty() ) {
			this._setupPropertyDefaults();
			return;
		}

		// Entries are removed from the caller's map, and a value of the wrong type throws
		// ClassCastException at its cast.
		Object tempQrCode = map.remove(PROPERTY_QRCODE);
		if ( tempQrCode != null ) {
			this.m_qrCode = (EDIImage)tempQrCode;
		}
		Object tempUsesReplacementSignature = map.remove(PROPERTY_USESREPLACEMENTSIGNATURE);
		if ( tempUsesReplacementSignature != null ) {
			// A missing or null entry gives false, the same default as _setupPropertyDefaults; for
			// example, a map holding only qrCode ends with usesReplacementSignature false.
			this.m_usesReplacementSignature = (Boolean)tempUsesReplacementSignature;
		} else this.m_usesReplacementSignature = false;

	}

	
	/**
	 * comparing this instance to another object
	 */
	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof RKSVCashRegisterSecurityEDIFormat)) return false;
		final RKSVCashRegisterSecurityEDIFormat $cast = (RKSVCashRegisterSecurityEDIFormat)other;
		return attributesEquals($cast,true);
	}
	
	@Override
	public boolean looseEquals(final Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof RKSVCashRegisterSecurityEDIFormat)) return false;
		final RKSVCashRegisterSecurityEDIFormat $cast = (RKSVCashRegisterSecurityEDIFormat)other;
		return attributesEquals($cast,false);
	}
	
	/**
	 * comparing all relevant properties
	 * @param other
	 * @param strict
	 * @return boolean
	 */
	protected boolean attributesEquals(final RKSVCashRegisterSecurityEDIFormat other, final boolean strict) {
		
		// Own fields are compared first, and the first mismatch returns false before the
		// superclass comparison runs.
		if ( !CompareHelper.strictOrLooseEquals(this.m_qrCode,other.m_qrCode,strict) ) return false;
		if ( !CompareHelper.strictOrLooseEquals(this.m_usesReplacementSignature,other.m_usesReplacementSignature,strict) ) return false;
		return super.attributesEquals(other, strict);
	}
	
	
    public void setQrCode(final EDIImage m_qrCode) {
        this.m_qrCode = m_qrCode;
    }
    public EDIImage getQrCode() {
        return this.m_qrCode;
    }
    
    /**
     * Passing null drops the flag from the NFON output, unlike the false default, which is
     * written.
     */
    public void setUsesReplacementSignature(final Boolean m_usesReplacementSignature) {
        this.m_usesReplacementSignature = m_usesReplacementSignature;
    }
    public Boolean getUsesReplacementSignature() {
        return this.m_usesReplacementSignature;
    }
    
	// =================================================================================================================
  	// NFON serialization

  	@Override
  	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
  		// Each own field is written only when non-null and before the superclass fields, so the
  		// flag is written unless it has been set to null.
  		if ( this.m_qrCode != null ) {
  			api.serializeValue("qrCode", this.m_qrCode);
  		}
  		if ( this.m_usesReplacementSignature != null ) {
  			api.serializeValue("usesReplacementSignature", this.m_usesReplacementSignature);
  		}
  		super.serializeToNFON(api);
  	}

  	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		// The type tag is written before any field from serializeToNFON.
		api.serializeValue("@type", "n4.datainterchangeformat.rksv.RKSVCashRegisterSecurityEDIFormat");
		this.serializeToNFON(api);
	}
	    
}
