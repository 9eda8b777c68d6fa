package com.n4.framework.metacompany.quotes;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class QuoteDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 201702231549538713L;

	@NFON_READ
	private String m_authorName;
	@NFON_READ
	private DisplayObject m_quotedObject;

	public QuoteDisplayObject() {
	}
	
	public QuoteDisplayObject(Map<String,Object> map) {
		super(map);
		// With an empty map no keys are looked up and both fields stay null.
		if (map.isEmpty()) {
			return;
		}
		Object o;
		// Known keys are removed from the caller's map only after super(map) has run. Absent or
		// null values leave the field null, and a mistyped value throws ClassCastException.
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
		// Omitting null fields means a round trip leaves them null rather than writing an explicit
		// null.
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
		// The type tag precedes all fields and must match the string readers expect for this
		// class.
		serializer.serializeValue("@type","n4.metacompany.quotes.QuoteDisplayObject");
		serializeToNFON(serializer);
	}
}
