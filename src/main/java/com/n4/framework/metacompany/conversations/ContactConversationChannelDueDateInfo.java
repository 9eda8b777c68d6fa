package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * N4 Data class ContactConversationChannelDueDateInfo
 */
public class ContactConversationChannelDueDateInfo extends SimpleDataObject implements SupportsNFON
{
	// CHECKSTYLE:OFF
	/* Serial version id */
	private static final long serialVersionUID = 20181025110848508L;
	// CHECKSTYLE:ON
	
	/**
	 * Name of the property count
	 */
	protected static final String PROPERTY_COUNT = "count";

	/**
	 * Name of the property date
	 */
	protected static final String PROPERTY_DATE = "date";

	/**
	 * The private member referencing to the count property.
	 */
	@NFON_READ
	private Long m_count;

	/**
	 * The private member referencing to the date property.
	 */
	@NFON_READ
	private DateTime m_date;

	/**
	 * Default constructor to create an object
	 */
	public ContactConversationChannelDueDateInfo()
	{
	}

	/**
	 * Constructs an object with the given properties.
	 * 
	 * @param count
	 * @param date
	 */
	public ContactConversationChannelDueDateInfo(Long count,
												 DateTime date)
	{		
				
		// simple properties
		if (count != null)
		{
			// There are no defaults in this class, so a null argument leaves count or date null.
			m_count = checkProperty(PROPERTY_COUNT,
					m_count,
					count);
		}
		if (date != null)
		{
			m_date = checkProperty(PROPERTY_DATE,
					m_date,
					date);
		}
	}

	/**
	 * Clone constructor.
	 * 
	 * @param source
	 *            The source to clone.
	 * @param depth
	 *            The clone depth.
	 */
	protected ContactConversationChannelDueDateInfo(ContactConversationChannelDueDateInfo source,
													int depth)
	{
		super(source, depth);

		// single-valued properties
		m_count = source.m_count;
		// Only date is copied with cloneCopy at the given depth. count is a Long and is shared
		// with the source.
		m_date = checkProperty(PROPERTY_DATE,
				null,
				N4Object.cloneCopy(source.m_date, depth));		
	}	

	@Override
	protected N4Object _createClone(int depth)
	{
		return new ContactConversationChannelDueDateInfo(this, depth);
	}
	
	/**
	 * Constructs an object from the given property map. Read properties are
	 * removed from the map.
	 * 
	 * @param sourceData The data to use to initialize the object
	 */
	public ContactConversationChannelDueDateInfo(Map<String, Object> sourceData)
	{
		super(sourceData);
		
		// Returns the instance unchanged if the map is empty
		if (sourceData.isEmpty())
		{
			// Unlike ContactConversationChannel, an empty map leaves count and date null rather
			// than setting defaults.
			return;
		}
		
		// single-valued properties
		Object count = sourceData.remove(PROPERTY_COUNT);
		if (count != null)
		{
			// The value must already be a Long, and an Integer throws ClassCastException. Missing
			// entries leave the field null.
			this.m_count = checkProperty(PROPERTY_COUNT, null, (Long)count);
		}
		Object date = sourceData.remove(PROPERTY_DATE);
		if (date != null)
		{
			this.m_date = checkProperty(PROPERTY_DATE, null, (DateTime)date);
		}
	}
	
	/**
	 * {@inheritDoc}<br>
	 * <b>Note:</b>This is performed by comparing all properties of this class
	 * strictly.
	 */
	@Override
	public boolean strictEquals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (object == null || !(object instanceof ContactConversationChannelDueDateInfo))
		{
			return false;
		}

		return attributesEquals((ContactConversationChannelDueDateInfo)object, true);
	}
	
	/**
	 * {@inheritDoc}<br>
	 * <b>Note:</b>This is performed by comparing all properties of this class in
	 * a loose fashion.
	 */
	@Override
	public boolean looseEquals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (object == null || !(object instanceof ContactConversationChannelDueDateInfo))
		{
			return false;
		}
		// These are the same checks as strictEquals, but each property is compared loosely.
		return attributesEquals((ContactConversationChannelDueDateInfo)object, false);
	}

	/**
	 * Compares the attributes of this object with the attributes of another
	 * object.
	 * 
	 * @param other
	 *            The other object.
	 * @param strict
	 *            If true, strict comparison will be performed. Else loose
	 *            comparison will be performed.
	 * @return Returns true if the objects are equal.
	 */
	protected boolean attributesEquals(ContactConversationChannelDueDateInfo other,
									   boolean strict)
	{
		// properties in alphabetic order
		if (!CompareHelper.strictOrLooseEquals(this.m_count, other.m_count, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_date, other.m_date, strict))
		{
			return false;
		}
		
		return super.attributesEquals(other, strict);
	}

	/**
	 * Sets the value of the count property.
	 * <ul>
	 * <li>Type: {@link Long}</li>
	 * </ul>
	 * 
	 * @param count
	 *            the m_count to set
	 */
	public void setCount(Long count)
	{
		checkImmutable();
		// The lambda parameter shadows the field, so this. is needed to assign it.
		checkAndSetChangedValue(PROPERTY_COUNT, this.m_count, count, m_count -> {
			this.m_count = m_count;
		});
	}
	
	/**
	 * Returns the value of the count property.
	 * <ul>
	 * <li>Type: {@link Long}</li>
	 * </ul>
	 * 
	 * @return the m_count
	 */
	public Long getCount()
	{
		return m_count;
	}
	
	/**
	 * Sets the value of the date property.
	 * <ul>
	 * <li>Type: {@link DateTime}</li>
	 * </ul>
	 * 
	 * @param date
	 *            the m_date to set
	 */
	public void setDate(DateTime date)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATE, this.m_date, date, m_date -> {
			this.m_date = m_date;
		});
	}
	
	/**
	 * Returns the value of the date property.
	 * <ul>
	 * <li>Type: {@link DateTime}</li>
	 * </ul>
	 * 
	 * @return the m_date
	 */
	public DateTime getDate()
	{
		return m_date;
	}

	@Override
	protected void observingChanged(final boolean newStatus)
	{
		// properties in alphabetic order
		checkForObserving(newStatus, PROPERTY_DATE, m_date);

		// Only date is registered for observing; count is not passed to checkForObserving.
		super.observingChanged(newStatus);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
	{
		// Null properties are omitted, and the map constructor also leaves missing entries null.
		if (m_count != null)
		{
			out.serializeValue("count", m_count);
		}
		if (m_date != null)
		{
			out.serializeValue("date", m_date);
		}
		super.serializeToNFON(out);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
	{
		// The type name precedes all properties and is a literal that does not follow class
		// renames.
		out.serializeValue("@type", "n4.metacompany.conversations.ContactConversationChannelDueDateInfo");
		this.serializeToNFON(out);
	}
}
