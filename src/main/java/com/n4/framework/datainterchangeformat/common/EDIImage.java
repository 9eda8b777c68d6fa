/*
 * Holds one image URI string as a value object that can be built empty, filled through the setter
 * or read from a property map, then compared and written in NFON form. The map constructor lets
 * the superclass read the map first, then takes out the imageURI entry. Both equality methods go
 * through attributesEquals with a strict or loose flag. toNFON writes the type tag before the
 * fields.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.util.Map;

public class EDIImage extends ValueObject implements com.n4.framework.model.SupportsNFON {

	private static final long serialVersionUID = 20190611184920504L;
	protected static final String PROPERTY_IMAGEURI = "imageURI";
    
	@com.n4.framework.NFON_READ
    private java.lang.String m_imageURI;
    

    /** Constructors **/
    public EDIImage() {
    }
    
    public EDIImage(final Map<String, Object> properties) {
    	super(properties);
		// An empty map skips every lookup, so the URI stays null.
		if (properties.isEmpty()) {
			return;
		}
        Object obj;
        
        // remove, not get, takes the key out of the caller's map once read; a non-String value
        // fails the cast with ClassCastException.
        obj = properties.remove(PROPERTY_IMAGEURI);
        if (obj != null) {
        	m_imageURI = (String) obj;
        }
    }
	
 	/* Equality overrides */
	@Override
	public boolean strictEquals(final Object x) {
		if (this == x)
			return true;
		if (x != null && x instanceof EDIImage) {
			return attributesEquals((EDIImage) x, true);
		} else {
			return false;
		}
	}

	@Override
	public boolean looseEquals(final Object x) {
		if (this == x)
			return true;
		if (x != null && x instanceof EDIImage) {
			return attributesEquals((EDIImage) x, false);
		} else {
			return false;
		}
	}

	protected boolean attributesEquals(final EDIImage x, final boolean strict) {
		// The URI is checked before the inherited attributes, so a mismatch here returns false
		// without comparing them.
		if(!CompareHelper.strictOrLooseEquals(m_imageURI, x.m_imageURI, strict)) return false;
		return super.attributesEquals(x, strict);
	}

    /** ImageURI **/
    /**
     * Sets the imageURI attribute<p>
     *
     * URI to website containing the entity image.
     *
     */
    public void setImageURI(final java.lang.String imageURI) {
        m_imageURI = imageURI;
    }

    /**
     * Returns the imageURI attribute<p>
     *
     * URI to website containing the entity image.
     *
     * @return m_imageURI java.lang.String
     */
    public java.lang.String getImageURI() {
        return m_imageURI;
    }
   

	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		java.lang.String imageURI = m_imageURI;
		// A null URI writes no imageURI entry, and the map constructor leaves the field null when
		// that key is absent.
		if(imageURI != null) {
			serializer.serializeValue(PROPERTY_IMAGEURI, imageURI);
		}
		// Fields from this class are written before the superclass fields.
		super.serializeToNFON(serializer);
	}
	@Override
	public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		serializer.serializeValue("@type","n4.datainterchangeformat.common.EDIImage");
		serializeToNFON(serializer);
	}
}
