/*
 * Display form of a SentItem that carries its subject, send date, priority and delivery statuses.
 * The constructor reads these from a map, removing each SentItem property key as it goes, and
 * serializeToNFON writes back the non-null ones, followed by the inherited fields. The setters
 * assign values directly, without any immutability check or change tracking.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;

import java.io.IOException;
import java.util.Map;

//
//IMPORTANT:
//non editable copy is not derived from the editable object
//
public class SentItemDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 20170223154952467L;

	@NFON_READ
	private String m_subject;

	@NFON_READ
	private DateTime m_sendDate;

	@NFON_READ
	private Priority m_priority;

	/**
	 * Unlike the list in SentItem, this one may be null, either when the key is missing or after
	 * setDeliveryStatus(null).
	 */
	@NFON_READ
	private DataList<ParticipantDeliveryStatus> m_deliveryStatus;

	public SentItemDisplayObject() {
	}
	
	/**
	 * Constructor that deserializes from a map.
	 * @param map
	 */
	public SentItemDisplayObject(Map<String,Object> map) {
		super(map);
		// if the map is empty (all values have default values)
		if(map.isEmpty()) {
			return;
		}
		
		Object value = map.remove(SentItem.PROPERTY_SUBJECT);
		if(value != null) {
			m_subject = (String)value;
		}
		
		value = map.remove(SentItem.PROPERTY_SENDDATE);
		if(value != null) {
			m_sendDate = (DateTime)value;
		}
		
		value = map.remove(SentItem.PROPERTY_PRIORITY);
		if(value != null) {
			m_priority = (Priority)value;
		}

		value = map.remove(SentItem.PROPERTY_DELIVERYSTATUS);
		if(value != null) {
			// The cast checks only the list type at runtime; the element type is not checked here.
			m_deliveryStatus = (DataList<ParticipantDeliveryStatus>)value;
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

	public void setPriority(Priority priority) {
		m_priority = priority;
	}

	public Priority getPriority() {
		return m_priority;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up here.
	 */
	public void setDeliveryStatus(DataList<ParticipantDeliveryStatus> deliveryStatus) {
		m_deliveryStatus = deliveryStatus;
	}

	public DataList<ParticipantDeliveryStatus> getDeliveryStatus() {
		return m_deliveryStatus;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if(m_subject != null) {
			serializer.serializeValue(SentItem.PROPERTY_SUBJECT, m_subject);
		}
		if(m_sendDate != null) {
			serializer.serializeValue(SentItem.PROPERTY_SENDDATE, m_sendDate);
		}
		if(m_priority != null) {
			serializer.serializeValue(SentItem.PROPERTY_PRIORITY, m_priority);
		}
		// Null fields are omitted, and the order here sets the order of keys in the output.
		if(m_deliveryStatus != null) {
			serializer.serializeValue(SentItem.PROPERTY_DELIVERYSTATUS, m_deliveryStatus);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before the field values.
		serializer.serializeValue("@type", "n4.coreservices.inbox.SentItemDisplayObject");
		serializeToNFON(serializer);
	}
}
