/*
 * A value object carrying one optional footer text, with NFON reading and writing and strict or
 * loose equality built on top of ValueObject. The map constructor lets the base class consume its
 * keys first and then takes "text". serializeToNFON writes the text only when it is non-null, then
 * calls super. attributesEquals compares the text first and leaves the rest to the base class.
 */
package com.n4.framework.coreservices.printing.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;

import java.util.Map;

public class WidgetBasedDocumentFooterData extends ValueObject implements SupportsNFON {

	@NFON_READ
	private String m_text;

	protected static final String PROPERTY_TEXT = "text";


	/**
	 * Creates the object from an NFON property map, removing the keys it reads.
	 * @param obj The NFON to process.
	 */
	public WidgetBasedDocumentFooterData(Map<String, Object> obj) {
		// The base class removes its keys first, so a map holding only base keys is empty here and
		// the text stays null.
		super(obj);
		if (obj.isEmpty()) {
			return;
		}

		Object text = obj.remove(WidgetBasedDocumentFooterData.PROPERTY_TEXT);
		if (text != null) {
			// A "text" value that is not a String throws ClassCastException.
			m_text = ((String) text);
		}
	}

	@Override
	public boolean strictEquals(final Object obj){
		if (this == obj) {
			return true;
		} else if ((obj == null) || !(obj instanceof WidgetBasedDocumentFooterData)) {
			return false;
		}
		return (attributesEquals((WidgetBasedDocumentFooterData) obj, true));
	}

	@Override
	public boolean looseEquals(final Object obj){
		if (this == obj) {
			return true;
		} else if ((obj == null) || !(obj instanceof WidgetBasedDocumentFooterData)) {
			return false;
		}
		return (attributesEquals((WidgetBasedDocumentFooterData) obj, false));
	}

	protected boolean attributesEquals(final WidgetBasedDocumentFooterData obj, boolean strict) {
		// A text mismatch returns false before the base attributes are looked at.
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_text, obj.m_text, strict))) {
			return false;
		}
		return( super.attributesEquals(obj, strict) );
	}

	/**
	 * the text of the footer
	 */
	public void setText(final String value) {
		m_text = value;
	}

	/**
	 * the text of the footer
	 */
	public String getText() {
		return m_text;
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		// A null text is left out instead of written, so reading it back yields null again.
		if (m_text != null) {
			serializer.serializeValue(PROPERTY_TEXT, m_text);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		serializer.serializeValue("@type", "n4.coreservices.printing.generic.WidgetBasedDocumentFooterData");
		serializeToNFON(serializer);
	}

	public WidgetBasedDocumentFooterData() {
	}

	/**
	 * Passing null gives the same object as the no-argument constructor.
	 */
	public WidgetBasedDocumentFooterData(
			final String text) {
		super();
		if (text != null) {
			m_text = text;
		}
	}


	private static final long serialVersionUID = 20190620191321232L;

}
