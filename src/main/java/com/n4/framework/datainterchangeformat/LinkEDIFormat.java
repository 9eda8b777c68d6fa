/*
 * Holds a link's href, HTTP method and relation as a value object that can be built from arguments
 * or from a name-value map, compared strictly or loosely, and written to NFON. The map constructor
 * lets the ValueObject base see the whole map first and then takes out its own three keys.
 * Serialization writes the "@type" tag, then each non-null field, then whatever the base class
 * adds. Equality checks this class's fields first and only then defers to the base comparison.
 */
package com.n4.framework.datainterchangeformat;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents link to HATEOAS REST API.
 */
@SuppressWarnings("serial")
public class LinkEDIFormat extends ValueObject implements SupportsNFON {

	protected static final String PROPERTY_HREF = "href";
	protected static final String PROPERTY_METHOD = "method";
	protected static final String PROPERTY_REL = "rel";

	private static final long serialVersionUID = 20190611184920475L;

	@NFON_READ
	private String m_href;
	@NFON_READ
	private String m_method;
	@NFON_READ
	private String m_rel;

	public LinkEDIFormat() {
		super();
	}

	/**
	 * A null argument leaves that field unset, the same state the no-argument constructor gives;
	 * nothing is validated or trimmed.
	 */
	public LinkEDIFormat(String href, String method, String rel) {
		super();
		if (href != null) {
			this.m_href = href;
		}
		if (method != null) {
			this.m_method = method;
		}
		if (rel != null) {
			this.m_rel = rel;
		}
	}

	/** Creates a new instance from a map of name-value pairs. */
	public LinkEDIFormat(Map<String, Object> sourceMap) {
		// super runs before any removal, so the base constructor sees every entry, including href,
		// method and rel.
		super(sourceMap);
		if (sourceMap.isEmpty()) {
			return;
		}
		Object value;
		// remove rather than get, so the caller's map loses each key this class consumes; a
		// non-String value fails the cast with ClassCastException.
		value = sourceMap.remove(PROPERTY_HREF);
		if (value != null) {
			m_href = (String) value;
		}
		value = sourceMap.remove(PROPERTY_METHOD);
		if (value != null) {
			m_method = (String) value;
		}
		value = sourceMap.remove(PROPERTY_REL);
		if (value != null) {
			m_rel = (String) value;
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof LinkEDIFormat)) {
			return false;
		}
		final LinkEDIFormat other = (LinkEDIFormat) obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof LinkEDIFormat)) {
			return false;
		}
		final LinkEDIFormat other = (LinkEDIFormat) obj;
		return attributesEquals(other, false);
	}

	/**
	 * Fields are compared in the order href, method, rel, and the first mismatch returns false
	 * without reaching the base comparison; the strict flag goes unchanged to each helper call and
	 * to super.
	 */
	protected boolean attributesEquals(LinkEDIFormat other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_href, other.m_href, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_method, other.m_method, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_rel, other.m_rel, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/** 
	 * The URL of the resource.
	 */
	public void setHref(String value) {
		this.m_href = value;
	}

	public String getHref() {
		return m_href;
	}

	/** 
	 * The HTTP method.
	 */
	public void setMethod(String value) {
		this.m_method = value;
	}

	public String getMethod() {
		return m_method;
	}

	/** 
	 * The relation of the resource.
	 */
	public void setRel(String value) {
		this.m_rel = value;
	}

	public String getRel() {
		return m_rel;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		// Only non-null fields are written, so an unset field is absent from the output rather
		// than written as null.
		String href = this.m_href;
		if (href != null) {
			nfon.serializeValue(PROPERTY_HREF, href);
		}
		String method = this.m_method;
		if (method != null) {
			nfon.serializeValue(PROPERTY_METHOD, method);
		}
		String rel = this.m_rel;
		if (rel != null) {
			nfon.serializeValue(PROPERTY_REL, rel);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The "@type" entry is written first, ahead of every field and the base class's output.
		nfon.serializeValue("@type", "n4.datainterchangeformat.LinkEDIFormat");
		serializeToNFON(nfon);
	}

}
