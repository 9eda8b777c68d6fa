package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * N4 Data class ContactConversationChannel
 */
public class ContactConversationChannel extends IdentifiableDataObject implements SupportsNFON
{
	// CHECKSTYLE:OFF
	/* Serial version id */
	private static final long serialVersionUID = 20181025110848505L;
	// CHECKSTYLE:ON
	
	/**
	 * Name of the property activeDueDates
	 */
	protected static final String PROPERTY_ACTIVEDUEDATES = "activeDueDates";

	/**
	 * Name of the property averageResponseTime
	 */
	protected static final String PROPERTY_AVERAGERESPONSETIME = "averageResponseTime";

	/**
	 * Name of the property communicationChannel
	 */
	protected static final String PROPERTY_COMMUNICATIONCHANNEL = "communicationChannel";

	/**
	 * Name of the property lastConversationDate
	 */
	protected static final String PROPERTY_LASTCONVERSATIONDATE = "lastConversationDate";

	/**
	 * Name of the property maximumResponseTime
	 */
	protected static final String PROPERTY_MAXIMUMRESPONSETIME = "maximumResponseTime";

	/**
	 * Name of the property numResponseTimes
	 */
	protected static final String PROPERTY_NUMRESPONSETIMES = "numResponseTimes";

	/**
	 * Name of the property oldestDueDate
	 */
	protected static final String PROPERTY_OLDESTDUEDATE = "oldestDueDate";

	/**
	 * Name of the property totalMessagesCount
	 */
	protected static final String PROPERTY_TOTALMESSAGESCOUNT = "totalMessagesCount";

	/**
	 * Name of the property unhandledMessagesCount
	 */
	protected static final String PROPERTY_UNHANDLEDMESSAGESCOUNT = "unhandledMessagesCount";

	/**
	 * The private member referencing to the activeDueDates property.
	 */
	@NFON_READ
	private final ContentDataList<ContactConversationChannelDueDateInfo> m_activeDueDates;

	/**
	 * The private member referencing to the averageResponseTime property.
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_averageResponseTime;

	/**
	 * The private member referencing to the communicationChannel property.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_communicationChannel;

	/**
	 * The private member referencing to the lastConversationDate property.
	 */
	@NFON_READ
	private DateTime m_lastConversationDate;

	/**
	 * The private member referencing to the maximumResponseTime property.
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_maximumResponseTime;

	/**
	 * The private member referencing to the numResponseTimes property.
	 */
	@NFON_READ
	private Long m_numResponseTimes;

	/**
	 * The private member referencing to the oldestDueDate property.
	 */
	@NFON_READ
	private DateTime m_oldestDueDate;

	/**
	 * The private member referencing to the totalMessagesCount property.
	 */
	@NFON_READ
	private Long m_totalMessagesCount;

	/**
	 * The private member referencing to the unhandledMessagesCount property.
	 */
	@NFON_READ
	private Long m_unhandledMessagesCount;

	/**
	 * Sets the property values to defaults. Must be called in the
	 * constructors before checking other values!
	 */
	private final void _setupPropertyDefaults()
	{
		// single-valued properties
		m_numResponseTimes = 0L;
		m_totalMessagesCount = 0L;
		m_unhandledMessagesCount = 0L;
	}
	
	/**
	 * Default constructor to create an object
	 */
	public ContactConversationChannel()
	{
		// Defaults are set first because the constructors below pass the current field value into
		// checkProperty. The list is created with this object passed to it.
		_setupPropertyDefaults();
		m_activeDueDates = new ContentDataList<>(this);
	}

	/**
	 * Constructs an object with the given non-container properties.
	 * 
	 * @param communicationChannel
	 * @param lastConversationDate
	 * @param numResponseTimes
	 * @param totalMessagesCount
	 * @param unhandledMessagesCount
	 */
	public ContactConversationChannel(PDORef<? extends PersistableDataObject> communicationChannel,
									  DateTime lastConversationDate,
									  Long numResponseTimes,
									  Long totalMessagesCount,
									  Long unhandledMessagesCount)
	{		
		// A null argument keeps the default, so the three counts stay 0 and the channel and date
		// stay null.
		_setupPropertyDefaults();
		m_activeDueDates = new ContentDataList<>(this);
		
		// single-valued properties
		if (communicationChannel != null)
		{
			// The value returned by checkProperty is stored, not the argument itself.
			m_communicationChannel = checkProperty(PROPERTY_COMMUNICATIONCHANNEL,
					m_communicationChannel,
					communicationChannel);
		}
		if (lastConversationDate != null)
		{
			m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE,
					m_lastConversationDate,
					lastConversationDate);
		}
		if (numResponseTimes != null)
		{
			m_numResponseTimes = checkProperty(PROPERTY_NUMRESPONSETIMES,
					m_numResponseTimes,
					numResponseTimes);
		}
		if (totalMessagesCount != null)
		{
			m_totalMessagesCount = checkProperty(PROPERTY_TOTALMESSAGESCOUNT,
					m_totalMessagesCount,
					totalMessagesCount);
		}
		if (unhandledMessagesCount != null)
		{
			m_unhandledMessagesCount = checkProperty(PROPERTY_UNHANDLEDMESSAGESCOUNT,
					m_unhandledMessagesCount,
					unhandledMessagesCount);
		}
	}

	/**
	 * Constructs an object with the given communication channel and last
	 * conversation date.
	 * 
	 * @param communicationChannel
	 * @param lastConversationDate
	 */
	public ContactConversationChannel(PDORef<? extends PersistableDataObject> communicationChannel,
									  DateTime lastConversationDate)
	{		
		// Here averageResponseTime, maximumResponseTime and oldestDueDate start null, and the
		// three counts start at 0.
		_setupPropertyDefaults();
		m_activeDueDates = new ContentDataList<>(this);
		
		// single-valued properties
		if (communicationChannel != null)
		{
			m_communicationChannel = checkProperty(PROPERTY_COMMUNICATIONCHANNEL,
					m_communicationChannel,
					communicationChannel);
		}
		if (lastConversationDate != null)
		{
			m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE,
					m_lastConversationDate,
					lastConversationDate);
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
	protected ContactConversationChannel(ContactConversationChannel source,
										 int depth)
	{
		// Every field is taken from the source, so no defaults are set here. The list and both
		// DateTime values are copied with cloneCopy at the given depth, while the remaining fields
		// share the source's objects.
		super(source, depth);

		// multi-valued properties
		m_activeDueDates = checkProperty(PROPERTY_ACTIVEDUEDATES,
				null,
				N4Object.cloneCopy(source.m_activeDueDates, depth));
		
		// single-valued properties
		m_averageResponseTime = source.m_averageResponseTime;
		m_communicationChannel = source.m_communicationChannel;
		m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE,
				null,
				N4Object.cloneCopy(source.m_lastConversationDate, depth));
		m_maximumResponseTime = source.m_maximumResponseTime;
		m_numResponseTimes = source.m_numResponseTimes;
		m_oldestDueDate = checkProperty(PROPERTY_OLDESTDUEDATE,
				null,
				N4Object.cloneCopy(source.m_oldestDueDate, depth));		
		m_totalMessagesCount = source.m_totalMessagesCount;
		m_unhandledMessagesCount = source.m_unhandledMessagesCount;
	}	

	@Override
	protected N4Object _createClone(int depth)
	{
		// Returning this exact class keeps the runtime type of clones.
		return new ContactConversationChannel(this, depth);
	}
	
	/**
	 * Constructs an object from the given property map. Read properties are
	 * removed from the map.
	 * 
	 * @param sourceData The data to use to initialize the object
	 */
	public ContactConversationChannel(Map<String, Object> sourceData)
	{
		// The emptiness check runs after super(sourceData), so it sees the map as the superclass
		// constructor left it.
		super(sourceData);
		
		// An empty map only sets the defaults
		if (sourceData.isEmpty())
		{
			// This gives the same state as the no-argument constructor. _setupPropertyDefaults is
			// called only on this path, so the branches below set their own zero defaults.
			_setupPropertyDefaults();
			m_activeDueDates = new ContentDataList<>(this);
			return;
		}
		
		// multi-valued properties
		Object activeDueDates = sourceData.remove(PROPERTY_ACTIVEDUEDATES);
		// The raw casts are checked only against DataList and ContentDataList, and any other value
		// type throws ClassCastException. A missing or null entry gives a new empty list.
		this.m_activeDueDates = activeDueDates != null ? (ContentDataList)checkProperty(PROPERTY_ACTIVEDUEDATES, null, (DataList)activeDueDates)
				: new ContentDataList<>(this); 
		
		// single-valued properties
		Object averageResponseTime = sourceData.remove(PROPERTY_AVERAGERESPONSETIME);
		if (averageResponseTime != null)
		{
			// Generic type arguments are erased, so this cast checks only that the value is a
			// Quantity, not its unit type.
			this.m_averageResponseTime = checkProperty(PROPERTY_AVERAGERESPONSETIME, null, (Quantity<UnitOfTime>)averageResponseTime);
		}
		Object communicationChannel = sourceData.remove(PROPERTY_COMMUNICATIONCHANNEL);
		if (communicationChannel != null)
		{
			this.m_communicationChannel = checkProperty(PROPERTY_COMMUNICATIONCHANNEL, null, (PDORef<? extends PersistableDataObject>)communicationChannel);
		}
		Object lastConversationDate = sourceData.remove(PROPERTY_LASTCONVERSATIONDATE);
		if (lastConversationDate != null)
		{
			this.m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE, null, (DateTime)lastConversationDate);
		}
		Object maximumResponseTime = sourceData.remove(PROPERTY_MAXIMUMRESPONSETIME);
		if (maximumResponseTime != null)
		{
			this.m_maximumResponseTime = checkProperty(PROPERTY_MAXIMUMRESPONSETIME, null, (Quantity<UnitOfTime>)maximumResponseTime);
		}
		Object numResponseTimes = sourceData.remove(PROPERTY_NUMRESPONSETIMES);
		if (numResponseTimes != null)
		{
			// The value must already be a Long; an Integer such as 5 throws ClassCastException
			// rather than being widened.
			this.m_numResponseTimes = checkProperty(PROPERTY_NUMRESPONSETIMES, null, (Long)numResponseTimes);
		}
		else
		{
			// A missing or null entry falls back to 0, matching the other constructors. The same
			// holds for totalMessagesCount and unhandledMessagesCount below.
			this.m_numResponseTimes = 0L;
		}
		Object oldestDueDate = sourceData.remove(PROPERTY_OLDESTDUEDATE);
		if (oldestDueDate != null)
		{
			// Without an entry, oldestDueDate stays null, as do averageResponseTime,
			// communicationChannel, lastConversationDate and maximumResponseTime.
			this.m_oldestDueDate = checkProperty(PROPERTY_OLDESTDUEDATE, null, (DateTime)oldestDueDate);
		}
		Object totalMessagesCount = sourceData.remove(PROPERTY_TOTALMESSAGESCOUNT);
		if (totalMessagesCount != null)
		{
			this.m_totalMessagesCount = checkProperty(PROPERTY_TOTALMESSAGESCOUNT, null, (Long)totalMessagesCount);
		}
		else
		{
			this.m_totalMessagesCount = 0L;
		}
		Object unhandledMessagesCount = sourceData.remove(PROPERTY_UNHANDLEDMESSAGESCOUNT);
		if (unhandledMessagesCount != null)
		{
			this.m_unhandledMessagesCount = checkProperty(PROPERTY_UNHANDLEDMESSAGESCOUNT, null, (Long)unhandledMessagesCount);
		}
		else
		{
			this.m_unhandledMessagesCount = 0L;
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
		// The instanceof test also accepts subclass instances and is false for null.
		if (object == null || !(object instanceof ContactConversationChannel))
		{
			return false;
		}

		return attributesEquals((ContactConversationChannel)object, true);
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
	protected boolean attributesEquals(ContactConversationChannel other,
									   boolean strict)
	{
		// properties in alphabetic order
		if (!CompareHelper.strictOrLooseEquals(this.m_activeDueDates, other.m_activeDueDates, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_averageResponseTime, other.m_averageResponseTime, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_communicationChannel, other.m_communicationChannel, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_lastConversationDate, other.m_lastConversationDate, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_maximumResponseTime, other.m_maximumResponseTime, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_numResponseTimes, other.m_numResponseTimes, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_oldestDueDate, other.m_oldestDueDate, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_totalMessagesCount, other.m_totalMessagesCount, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_unhandledMessagesCount, other.m_unhandledMessagesCount, strict))
		{
			return false;
		}
		
		// The superclass attributes are compared only once every property of this class has
		// matched.
		return super.attributesEquals(other, strict);
	}

	/**
	 * Returns the value of the activeDueDates property.
	 * <ul>
	 * <li>Type: {@link ContactConversationChannelDueDateInfo}</li>
	 * </ul>
	 * 
	 * @return the m_activeDueDates
	 */
	public DataList<ContactConversationChannelDueDateInfo> getActiveDueDates()
	{
		// Returns the list held by this object, not a copy, so edits made through it change this
		// channel. The class has no setter for it.
		return m_activeDueDates;
	}

	/**
	 * Returns the value of the averageResponseTime property.
	 * <ul>
	 * <li>Type: {@link Quantity <UnitOfTime> }</li>
	 * </ul>
	 * 
	 * @return the m_averageResponseTime
	 */
	public Quantity<UnitOfTime> getAverageResponseTime()
	{
		return m_averageResponseTime;
	}

	/**
	 * Sets the value of the communicationChannel property.
	 * <ul>
	 * <li>Type: {@link PDORef (PersistableDataObject) }</li>
	 * </ul>
	 * 
	 * @param communicationChannel
	 *            the m_communicationChannel to set
	 */
	public void setCommunicationChannel(PDORef<? extends PersistableDataObject> communicationChannel)
	{
		// checkImmutable is called before the new value is handed to checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMMUNICATIONCHANNEL, this.m_communicationChannel, communicationChannel, m_communicationChannel -> {
			// The lambda parameter shadows the field, so the assignment needs this. to reach the
			// field.
			this.m_communicationChannel = m_communicationChannel;
		});
	}
	
	/**
	 * Returns the value of the communicationChannel property.
	 * <ul>
	 * <li>Type: {@link PDORef (PersistableDataObject) }</li>
	 * </ul>
	 * 
	 * @return the m_communicationChannel
	 */
	public PDORef<? extends PersistableDataObject> getCommunicationChannel()
	{
		return m_communicationChannel;
	}
	
	/**
	 * Returns the value of the lastConversationDate property.
	 * <ul>
	 * <li>Type: {@link DateTime}</li>
	 * </ul>
	 * 
	 * @return the m_lastConversationDate
	 */
	public DateTime getLastConversationDate()
	{
		return m_lastConversationDate;
	}

	/**
	 * Returns the value of the maximumResponseTime property.
	 * <ul>
	 * <li>Type: {@link Quantity <UnitOfTime> }</li>
	 * </ul>
	 * 
	 * @return the m_maximumResponseTime
	 */
	public Quantity<UnitOfTime> getMaximumResponseTime()
	{
		return m_maximumResponseTime;
	}

	/**
	 * Returns the value of the numResponseTimes property.
	 * <ul>
	 * <li>Type: {@link Long}</li>
	 * </ul>
	 * 
	 * @return the m_numResponseTimes
	 */
	public Long getNumResponseTimes()
	{
		return m_numResponseTimes;
	}

	/**
	 * Returns the value of the oldestDueDate property.
	 * <ul>
	 * <li>Type: {@link DateTime}</li>
	 * </ul>
	 * 
	 * @return the m_oldestDueDate
	 */
	public DateTime getOldestDueDate()
	{
		return m_oldestDueDate;
	}

	/**
	 * Returns the value of the totalMessagesCount property.
	 * <ul>
	 * <li>Type: {@link Long}</li>
	 * </ul>
	 * 
	 * @return the m_totalMessagesCount
	 */
	public Long getTotalMessagesCount()
	{
		return m_totalMessagesCount;
	}

	/**
	 * Returns the value of the unhandledMessagesCount property.
	 * <ul>
	 * <li>Type: {@link Long}</li>
	 * </ul>
	 * 
	 * @return the m_unhandledMessagesCount
	 */
	public Long getUnhandledMessagesCount()
	{
		return m_unhandledMessagesCount;
	}

	@Override
	protected void observingChanged(final boolean newStatus)
	{
		// properties in alphabetic order
		checkForObserving(newStatus, PROPERTY_ACTIVEDUEDATES, m_activeDueDates);
		// The properties registered here are the same three that the clone constructor copies with
		// cloneCopy. The others are not passed to checkForObserving.
		checkForObserving(newStatus, PROPERTY_LASTCONVERSATIONDATE, m_lastConversationDate);
		checkForObserving(newStatus, PROPERTY_OLDESTDUEDATE, m_oldestDueDate);

		super.observingChanged(newStatus);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The name is a literal, so a package or class rename does not update it.
		return (DisplayInfo) JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.conversations.ContactConversationChannel##DisplayInfo",
				this, true, null);
	}
	
	@Override
	public IDORef<? extends PersistableDataObject, ContactConversationChannel> getDOReference(boolean reduced)
	{
		return this._getDOReference(ContactConversationChannelDORef.class, reduced);
	}
	
	public ContactConversationChannelDORef getContactConversationChannelDOReference(boolean reduced)
	{
		// This is the same call as getDOReference, returned as the concrete reference type through
		// a cast.
		return (ContactConversationChannelDORef)this._getDOReference(ContactConversationChannelDORef.class, reduced);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
	{
		// The list is written unconditionally since every constructor assigns it. Null properties
		// are omitted; on reading, the map constructor turns missing counts into 0 and a missing
		// list into an empty one.
		out.serializeValue("activeDueDates", m_activeDueDates);
		if (m_averageResponseTime != null)
		{
			out.serializeValue("averageResponseTime", m_averageResponseTime);
		}
		if (m_communicationChannel != null)
		{
			out.serializeValue("communicationChannel", m_communicationChannel);
		}
		if (m_lastConversationDate != null)
		{
			out.serializeValue("lastConversationDate", m_lastConversationDate);
		}
		if (m_maximumResponseTime != null)
		{
			out.serializeValue("maximumResponseTime", m_maximumResponseTime);
		}
		if (m_numResponseTimes != null)
		{
			out.serializeValue("numResponseTimes", m_numResponseTimes);
		}
		if (m_oldestDueDate != null)
		{
			out.serializeValue("oldestDueDate", m_oldestDueDate);
		}
		if (m_totalMessagesCount != null)
		{
			out.serializeValue("totalMessagesCount", m_totalMessagesCount);
		}
		if (m_unhandledMessagesCount != null)
		{
			out.serializeValue("unhandledMessagesCount", m_unhandledMessagesCount);
		}
		// Properties of this class are written before those of the superclass.
		super.serializeToNFON(out);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
	{
		// The type name is written before all properties. It is a literal independent of the Java
		// package, so renames must update it by hand.
		out.serializeValue("@type", "n4.metacompany.conversations.ContactConversationChannel");
		this.serializeToNFON(out);
	}
	
	@Override
	protected String getTypeShortName()
	{
		// This is also a literal and does not follow class renames.
		return "conversations_contactconversationchannel";
	}
}
