/*
 * Carries a richer display view of an order and converts it to and from an NFON key/value map,
 * using the same read and write pattern as the order display info. Compared with that class, the
 * entity is an EntityRef rather than a typed PDORef, and there is no entity name. It adds a paid
 * amount, a summary text, cancellation data (summary, gross amount, last date), a last saved date,
 * a responsible contact name and a sales channel name. The constructor removes keys from the map
 * it is given, and serializeToNFON writes the same keys for non-null fields before the superclass
 * writes its own. Every field may be null to mean absent.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class OrderDisplayObject extends DisplayObject
{
	private static final long serialVersionUID = 20181130133226581L;
	@NFON_READ
	private EntityRef m_entity;
	@NFON_READ
	private Money m_totalAmount;
	@NFON_READ
	private Money m_paidAmount;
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
	@NFON_READ
	private String m_summary;
	@NFON_READ
	private String m_summaryOfCancelations;
	@NFON_READ
	private Money m_canceledGrossAmount;
	@NFON_READ
	private DateTime m_lastCancelationDate;
	@NFON_READ
	private DateTime m_lastSavedDate;
	@NFON_READ
	private String m_responsibleContactName;
	@NFON_READ
	private String m_salesChannelName;

	public OrderDisplayObject()
	{
		super();
	}

	/**
	 * The superclass constructor runs first on the same map, and then each key below is removed
	 * and cast. The caller's map shrinks as a result, so it must be mutable. A missing key or a
	 * null value leaves the field null, and a value of the wrong class throws ClassCastException.
	 */
	public OrderDisplayObject( Map<String, Object> nfon )
	{
		super(nfon);
		// An empty map at this point leaves all fields null and skips every lookup.
		if( nfon.isEmpty() ==  true )
		{
			return;
		}
		// The value must be an EntityRef. A PDORef, which the order display info accepts under the
		// same "entity" key, would only pass if it is also an EntityRef.
		Object entity = nfon.remove("entity");
		if( entity != null ) 
		{
			m_entity = ((EntityRef) entity); 
		}
		final Object totalAmount = nfon.remove("totalAmount");
		if( totalAmount != null ) 
		{
			m_totalAmount = ((Money) totalAmount); 
		}
		// The paid, total and canceled amounts are read independently. Nothing here checks how
		// they relate, for example that the paid amount does not exceed the total.
		final Object paidAmount = nfon.remove("paidAmount");
		if( paidAmount != null ) 
		{
			m_paidAmount = ((Money) paidAmount); 
		}
		final Object orderDate = nfon.remove("orderDate");
		if( orderDate != null ) 
		{
			m_orderDate = ((DateTime) orderDate); 
		}
		// Only the raw Status is checked at runtime; the JobStatusType and FulfillmentStatusType
		// arguments are erased and not verified.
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
		// The value needs to be a Long exactly. An Integer 7 throws ClassCastException rather than
		// becoming 7L.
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
		final Object summary = nfon.remove("summary");
		if( summary != null ) 
		{
			m_summary = ((String) summary); 
		}
		// The cancellation fields are stored separately from each other, so a summary can be
		// present while the amount or date is null, and the reverse.
		final Object summaryOfCancelations = nfon.remove("summaryOfCancelations");
		if( summaryOfCancelations != null ) 
		{
			m_summaryOfCancelations = ((String) summaryOfCancelations); 
		}
		final Object canceledGrossAmount = nfon.remove("canceledGrossAmount");
		if( canceledGrossAmount != null ) 
		{
			m_canceledGrossAmount = ((Money) canceledGrossAmount); 
		}
		final Object lastCancelationDate = nfon.remove("lastCancelationDate");
		if( lastCancelationDate != null ) 
		{
			m_lastCancelationDate = ((DateTime) lastCancelationDate); 
		}
		// The last saved date is read like any other optional field. It is not derived from the
		// order date or the cancellation date.
		final Object lastSavedDate = nfon.remove("lastSavedDate");
		if( lastSavedDate != null ) 
		{
			m_lastSavedDate = ((DateTime) lastSavedDate); 
		}
		final Object responsibleContactName = nfon.remove("responsibleContactName");
		if( responsibleContactName != null ) 
		{
			m_responsibleContactName = ((String) responsibleContactName); 
		}
		final Object salesChannelName = nfon.remove("salesChannelName");
		if( salesChannelName != null ) 
		{
			m_salesChannelName = ((String) salesChannelName); 
		}
	}


	/**
	 * Setting null here or in any other setter drops that key from the next serialisation.
	 */
	public void setEntity(EntityRef entity)
	{
		m_entity = entity;
	}

	public EntityRef getEntity()
	{
		return m_entity;
	} 
	public void setTotalAmount(Money totalAmount)
	{
		m_totalAmount = totalAmount;
	}

	public Money getTotalAmount()
	{
		return m_totalAmount;
	} 
	public void setPaidAmount(Money paidAmount)
	{
		m_paidAmount = paidAmount;
	}

	public Money getPaidAmount()
	{
		return m_paidAmount;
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
	public void setSummary(String summary)
	{
		m_summary = summary;
	}

	public String getSummary()
	{
		return m_summary;
	} 
	/**
	 * Stores the text as given; the canceled amount and cancellation date are not updated with it.
	 */
	public void setSummaryOfCancelations(String summaryOfCancelations)
	{
		m_summaryOfCancelations = summaryOfCancelations;
	}

	public String getSummaryOfCancelations()
	{
		return m_summaryOfCancelations;
	} 
	public void setCanceledGrossAmount(Money canceledGrossAmount)
	{
		m_canceledGrossAmount = canceledGrossAmount;
	}

	public Money getCanceledGrossAmount()
	{
		return m_canceledGrossAmount;
	} 
	public void setLastCancelationDate(DateTime lastCancelationDate)
	{
		m_lastCancelationDate = lastCancelationDate;
	}

	public DateTime getLastCancelationDate()
	{
		return m_lastCancelationDate;
	} 
	public void setLastSavedDate(DateTime lastSavedDate)
	{
		m_lastSavedDate = lastSavedDate;
	}

	public DateTime getLastSavedDate()
	{
		return m_lastSavedDate;
	} 
	public void setResponsibleContactName(String responsibleContactName)
	{
		m_responsibleContactName = responsibleContactName;
	}

	public String getResponsibleContactName()
	{
		return m_responsibleContactName;
	} 
	public void setSalesChannelName(String salesChannelName)
	{
		m_salesChannelName = salesChannelName;
	}

	public String getSalesChannelName()
	{
		return m_salesChannelName;
	} 

	/**
	 * Emits keys in declaration order, and only for non-null fields, so the output round-trips
	 * through the map constructor with nulls preserved as absent keys. The superclass fields come
	 * after this class's fields.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		if(m_entity != null) {
			nfonSerializer.serializeValue("entity", m_entity); 
		}
		if(m_totalAmount != null) {
			nfonSerializer.serializeValue("totalAmount", m_totalAmount); 
		}
		if(m_paidAmount != null) {
			nfonSerializer.serializeValue("paidAmount", m_paidAmount); 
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
		if(m_summary != null) {
			nfonSerializer.serializeValue("summary", m_summary); 
		}
		if(m_summaryOfCancelations != null) {
			nfonSerializer.serializeValue("summaryOfCancelations", m_summaryOfCancelations); 
		}
		if(m_canceledGrossAmount != null) {
			nfonSerializer.serializeValue("canceledGrossAmount", m_canceledGrossAmount); 
		}
		if(m_lastCancelationDate != null) {
			nfonSerializer.serializeValue("lastCancelationDate", m_lastCancelationDate); 
		}
		if(m_lastSavedDate != null) {
			nfonSerializer.serializeValue("lastSavedDate", m_lastSavedDate); 
		}
		if(m_responsibleContactName != null) {
			nfonSerializer.serializeValue("responsibleContactName", m_responsibleContactName); 
		}
		if(m_salesChannelName != null) {
			nfonSerializer.serializeValue("salesChannelName", m_salesChannelName); 
		}

		super.serializeToNFON(nfonSerializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
	{
		nfonSerializer.serializeValue("@type", "n4.metacompany.jobs.OrderDisplayObject");
		serializeToNFON(nfonSerializer);
	}
}
