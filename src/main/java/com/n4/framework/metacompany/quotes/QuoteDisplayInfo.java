package com.n4.framework.metacompany.quotes;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class QuoteDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 20170223154953871L;

	@NFON_READ
	private String m_authorName;
	@NFON_READ
	private DisplayObject m_quotedObject;

	public QuoteDisplayInfo() {
	}
	
	public QuoteDisplayInfo(Map<String,Object> map) {
		super(map);
		// An empty map skips all key lookups, leaving both fields null.
		if (map.isEmpty()) {
			return;
		}
		Object o;
		// remove() consumes the known keys from the caller's map after super(map) has already seen
		// them. A missing or null value leaves the field null, and a value of the wrong type
		// throws ClassCastException.
		o = map.remove("authorName");
		if (o != null) {
			m_authorName = (String) o;
		}
		o = map.remove("quotedObject");
		if (o != null) {
			m_quotedObject = (DisplayObject) o;
		}
	}
	
	/**
	* sets the value for the m_authorName field.
	* @param value the author name
	*/
	public void setAuthorName(String value) {
		m_authorName = value;
	}
	
	/**
	* returns value for the m_authorName field.
	* @return m_authorName field
	*/
	public String getAuthorName() {
		return m_authorName;
	}
	
	/**
	* sets the value for the m_quotedObject field.
	* @param value the quoted object
	*/
	public void setQuotedObject(DisplayObject value) {
		m_quotedObject = value;
	}
	
	/**
	* returns value for the m_quotedObject field.
	* @return m_quotedObject field
	*/
	public DisplayObject getQuotedObject() {
		return m_quotedObject;
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// Null fields are omitted, so on reading the key is absent and the field stays null.
		if (m_authorName != null) {
			serializer.serializeValue("authorName", m_authorName);
		}
		if (m_quotedObject != null) {
			serializer.serializeValue("quotedObject", m_quotedObject);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any field, and readers match on this exact string.
		serializer.serializeValue("@type","n4.metacompany.quotes.QuoteDisplayInfo");
		serializeToNFON(serializer);
	}
}
