/*
 * Holds a display summary of an order: a contact entity reference and its name, total amount,
 * order date, job and fulfilment status, type, class, origin, communication source and two
 * identifiers. The object converts to and from an NFON key/value form. The map constructor reads
 * each field by key, and serializeToNFON writes the same keys back for every non-null field before
 * handing over to the superclass. toNFON puts an "@type" tag ahead of all of that. Reading and
 * writing use matching key strings, so renaming a key in only one place breaks the round trip. Any
 * field may be null, which means "not present".
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class OrderDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 20180118145521232L;
	@NFON_READ
	private PDORef<? extends ContactBase> m_entity;
	@NFON_READ
	private String m_entityName;
	@NFON_READ
	private Money m_totalAmount;
	@NFON_READ
	private DateTime m_orderDate;
	@NFON_READ
	private Status<JobStatusType> m_status;
	@NFON_READ
	private Status<FulfillmentStatusType> m_fulfillmentStatus;
	@NFON_READ
	private OrderType m_type;
	@NFON_READ
	private OrderClassType m_classType;
	@NFON_READ
	private OrderOriginType m_orderOrigin;
	@NFON_READ
	private OriginatingSourceType m_communicationSource;
	@NFON_READ
	private Long m_nr;
	@NFON_READ
	private String m_number;

	public OrderDisplayInfo()
	{
		super();
	}

	/**
	 * Builds the object from a decoded NFON map after the superclass constructor has run on it.
	 * Each recognised key is removed from the caller's map, so the map must be mutable, and
	 * entries left afterwards are keys this class did not take. A missing key or a null value
	 * leaves that field null. A value of the wrong class throws ClassCastException.
	 */
	public OrderDisplayInfo( Map<String, Object> nfon )
	{
		super(nfon);
		// If the map is already empty here, there is nothing left to read and every field stays
		// null.
		if( nfon.isEmpty() ==  true )
		{
			return;
		}
		// At runtime the cast checks only that the value is a PDORef, because the ContactBase
		// bound is erased. A reference to another kind of target is not caught at this point.
		Object entity = nfon.remove("entity");
		if( entity != null ) 
		{
			m_entity = ((PDORef<? extends ContactBase>) entity); 
		}
		final Object entityName = nfon.remove("entityName");
		if( entityName != null ) 
		{
			m_entityName = ((String) entityName); 
		}
		final Object totalAmount = nfon.remove("totalAmount");
		if( totalAmount != null ) 
		{
			m_totalAmount = ((Money) totalAmount); 
		}
		final Object orderDate = nfon.remove("orderDate");
		if( orderDate != null ) 
		{
			m_orderDate = ((DateTime) orderDate); 
		}
		// Only the raw Status class is checked. The JobStatusType argument is erased, so the
		// status kind is not verified by this cast; the same applies to fulfillmentStatus below.
		final Object status = nfon.remove("status");
		if( status != null ) 
		{
			m_status = ((Status<JobStatusType>) status); 
		}
		final Object fulfillmentStatus = nfon.remove("fulfillmentStatus");
		if( fulfillmentStatus != null ) 
		{
			m_fulfillmentStatus = ((Status<FulfillmentStatusType>) fulfillmentStatus); 
		}
		final Object type = nfon.remove("type");
		if( type != null ) 
		{
			m_type = ((OrderType) type); 
		}
		final Object classType = nfon.remove("classType");
		if( classType != null ) 
		{
			m_classType = ((OrderClassType) classType); 
		}
		final Object orderOrigin = nfon.remove("orderOrigin");
		if( orderOrigin != null ) 
		{
			m_orderOrigin = ((OrderOriginType) orderOrigin); 
		}
		final Object communicationSource = nfon.remove("communicationSource");
		if( communicationSource != null ) 
		{
			m_communicationSource = ((OriginatingSourceType) communicationSource); 
		}
		// The value must be a Long exactly. For example, an Integer 5 in the map throws
		// ClassCastException instead of widening to 5L.
		final Object nr = nfon.remove("nr");
		if( nr != null ) 
		{
			m_nr = ((Long) nr); 
		}
		final Object number = nfon.remove("number");
		if( number != null ) 
		{
			m_number = ((String) number); 
		}
	}


	/**
	 * Passing null here drops the "entity" key from the next serialisation; every other setter
	 * behaves the same way for its own key.
	 */
	public void setEntity(PDORef<? extends ContactBase> entity)
	{
		m_entity = entity;
	}

	public PDORef<? extends ContactBase> getEntity()
	{
		return m_entity;
	} 
	public void setEntityName(String entityName)
	{
		m_entityName = entityName;
	}

	public String getEntityName()
	{
		return m_entityName;
	} 
	public void setTotalAmount(Money totalAmount)
	{
		m_totalAmount = totalAmount;
	}

	public Money getTotalAmount()
	{
		return m_totalAmount;
	} 
	public void setOrderDate(DateTime orderDate)
	{
		m_orderDate = orderDate;
	}

	public DateTime getOrderDate()
	{
		return m_orderDate;
	} 
	public void setStatus(Status<JobStatusType> status)
	{
		m_status = status;
	}

	public Status<JobStatusType> getStatus()
	{
		return m_status;
	} 
	public void setFulfillmentStatus(Status<FulfillmentStatusType> fulfillmentStatus)
	{
		m_fulfillmentStatus = fulfillmentStatus;
	}

	public Status<FulfillmentStatusType> getFulfillmentStatus()
	{
		return m_fulfillmentStatus;
	} 
	public void setType(OrderType type)
	{
		m_type = type;
	}

	public OrderType getType()
	{
		return m_type;
	} 
	public void setClassType(OrderClassType classType)
	{
		m_classType = classType;
	}

	public OrderClassType getClassType()
	{
		return m_classType;
	} 
	public void setOrderOrigin(OrderOriginType orderOrigin)
	{
		m_orderOrigin = orderOrigin;
	}

	public OrderOriginType getOrderOrigin()
	{
		return m_orderOrigin;
	} 
	public void setCommunicationSource(OriginatingSourceType communicationSource)
	{
		m_communicationSource = communicationSource;
	}

	public OriginatingSourceType getCommunicationSource()
	{
		return m_communicationSource;
	} 
	public void setNr(Long nr)
	{
		m_nr = nr;
	}

	public Long getNr()
	{
		return m_nr;
	} 
	public void setNumber(String number)
	{
		m_number = number;
	}

	public String getNumber()
	{
		return m_number;
	} 

	/**
	 * Writes each non-null field under the key the map constructor reads, in declaration order,
	 * and then lets the superclass append its fields. A null field produces no key at all rather
	 * than an explicit null, so reading the output back leaves that field null again.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		if(m_entity != null) {
			nfonSerializer.serializeValue("entity", m_entity); 
		}
		if(m_entityName != null) {
			nfonSerializer.serializeValue("entityName", m_entityName); 
		}
		if(m_totalAmount != null) {
			nfonSerializer.serializeValue("totalAmount", m_totalAmount); 
		}
		if(m_orderDate != null) {
			nfonSerializer.serializeValue("orderDate", m_orderDate); 
		}
		if(m_status != null) {
			nfonSerializer.serializeValue("status", m_status); 
		}
		if(m_fulfillmentStatus != null) {
			nfonSerializer.serializeValue("fulfillmentStatus", m_fulfillmentStatus); 
		}
		if(m_type != null) {
			nfonSerializer.serializeValue("type", m_type); 
		}
		if(m_classType != null) {
			nfonSerializer.serializeValue("classType", m_classType); 
		}
		if(m_orderOrigin != null) {
			nfonSerializer.serializeValue("orderOrigin", m_orderOrigin); 
		}
		if(m_communicationSource != null) {
			nfonSerializer.serializeValue("communicationSource", m_communicationSource); 
		}
		if(m_nr != null) {
			nfonSerializer.serializeValue("nr", m_nr); 
		}
		if(m_number != null) {
			nfonSerializer.serializeValue("number", m_number); 
		}

		super.serializeToNFON(nfonSerializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
	{
		nfonSerializer.serializeValue("@type", "n4.metacompany.jobs.OrderDisplayInfo");
		serializeToNFON(nfonSerializer);
	}
}
