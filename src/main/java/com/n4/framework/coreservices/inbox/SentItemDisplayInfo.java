/*
 * Short display summary of a SentItem that carries only its subject and send date. It is read from
 * a map by removing SentItem's property keys and written to NFON with its own type tag, followed
 * by the inherited fields. SentItemDORef.getDisplayInfo casts its display info to this class.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

public class SentItemDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 201702231549524663L;

	@NFON_READ
	private String m_subject;

	@NFON_READ
	private DateTime m_sendDate;

	public SentItemDisplayInfo() {
	}
	
	/**
	 * Constructor that deserializes from a map.
	 * @param map
	 */
	public SentItemDisplayInfo(Map<String,Object> map) {
		super(map);		
		// if the map is empty (all values have default values)
		if(map.isEmpty()) {
			return;
		}
		
		Object value = map.remove(SentItem.PROPERTY_SUBJECT);
		if(value != null) {
			// The casts are unchecked beyond the runtime type, so a map value of any other type
			// throws a ClassCastException.
			m_subject = (String)value;
		}
		
		value = map.remove(SentItem.PROPERTY_SENDDATE);
		if(value != null) {
			m_sendDate = (DateTime)value;
		}
	}

	public void setSubject(String subject) {
		m_subject = subject;
	}

	public String getSubject() {
		return m_subject;
	}

	public void setSendDate(DateTime sendDate) {
		m_sendDate = sendDate;
	}

	public DateTime getSendDate() {
		return m_sendDate;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// Null fields are left out, so a round trip keeps them null.
		if(m_subject != null) {
			serializer.serializeValue(SentItem.PROPERTY_SUBJECT, m_subject);
		}
		if(m_sendDate != null) {
			serializer.serializeValue(SentItem.PROPERTY_SENDDATE, m_sendDate);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before the field values.
		serializer.serializeValue("@type", "n4.coreservices.inbox.SentItemDisplayInfo");
		serializeToNFON(serializer);
	}
}
