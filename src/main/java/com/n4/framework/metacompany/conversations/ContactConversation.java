/*
 * Holds the per-contact summary of conversation data as a persistable object whose fields are all
 * marked NFON-readable. Every constructor routes incoming values through checkProperty. The copy
 * constructor clones the object-valued fields and shares the rest, while the map constructor
 * consumes its keys from the caller's map. Equality, serialization and observation each walk the
 * fields in declaration order and then defer to the superclass. The two message counts default to
 * 0, and most other fields stay null until set.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * A ContactConversation is the summary of the conversation data belonging to one contact.
 * The companion of the conversation is referenced by the companionOf property.
 * It holds the channels of the contact and metrics like the lastConversationDate.
 */
public class ContactConversation extends PersistableDataObject
                                 implements SupportsNFON
{
  private static final long serialVersionUID = 20181025110848500L;

  /**
   * These property names serve as the keys for the parameter map, checkProperty, change tracking,
   * observation and NFON output, so renaming one changes the serialized key as well.
   */
  protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";
  protected static final String PROPERTY_ASSIGNMENTSTATUS = "assignmentStatus";
  protected static final String PROPERTY_AVERAGERESPONSETIME = "averageResponseTime";
  protected static final String PROPERTY_CHANNELS = "channels";
  protected static final String PROPERTY_COMPANIONOF = "companionOf";
  protected static final String PROPERTY_ISUNHANDLED = "isUnhandled";
  protected static final String PROPERTY_LASTCONVERSATIONDATE = "lastConversationDate";
  protected static final String PROPERTY_MAXIMUMRESPONSETIME = "maximumResponseTime";
  protected static final String PROPERTY_OLDESTDUEDATE = "oldestDueDate";
  protected static final String PROPERTY_TOTALMESSAGESCOUNT = "totalMessagesCount";
  protected static final String PROPERTY_UNHANDLEDMESSAGESCOUNT = "unhandledMessagesCount";
  
  /**
   * the contact the conversation is assigned to
   */
 	@NFON_READ
  private ContactRef m_assignedTo;

  /**
   * the assignment status of the conversation
   */
  @NFON_READ
  private AssignmentStatus m_assignmentStatus;

  /**
   * the average response time
   */
  @NFON_READ
  private Quantity<UnitOfTime> m_averageResponseTime;

  /**
   * the communication channels of the companion
   */
  @NFON_READ
  private final ContentDataList<ContactConversationChannel>   m_channels;
  

  /**
   * the companion, to whom all conversations belongs
   */
	@NFON_READ
  private PDORef<? extends ContactBase> m_companionOf;

  /**
   * the timestamp of the latest conversation
   */
  @NFON_READ
  private DateTime m_lastConversationDate;
   
  /**
   * whether the conversation is unhandled
   */
  @NFON_READ
  private Boolean m_isUnhandled;
   
  /**
   * the longest response time
   */
  @NFON_READ
  private Quantity<UnitOfTime> m_maximumResponseTime;
 
	/**
	 * the oldest due date
	 */
	@NFON_READ
	private DateTime m_oldestDueDate;
	
	/**
	 * Total number of messages; every constructor except the copy constructor makes it 0 when no
	 * value is given.
	 */
	@NFON_READ
	private Long m_totalMessagesCount;

	/**
	 * Number of unhandled messages; it defaults to 0 the same way as the total count.
	 */
	@NFON_READ
	private Long m_unhandledMessagesCount;

  /**
   * Gives defaults only to the two counts, so every other field stays null. Each public
   * constructor calls this first, and the map constructor calls it only on its empty-map path.
   */
  private final void _setupPropertyDefaults()
  {
    m_totalMessagesCount = 0L;
    m_unhandledMessagesCount = 0L;
  }

	/**
	 * m_channels is final, so each constructor must assign it exactly once. Here it starts as an
	 * empty list owned by this object.
	 */
	public ContactConversation()
    {
    _setupPropertyDefaults();

		m_channels = new ContentDataList<>(this);
    }

  /**
   * Each argument is applied only when non-null, so a null leaves the default in place (0 for
   * counts, null otherwise). checkProperty receives the current field value as the old value.
   */
  public ContactConversation(DataList<ContactConversationChannel> channels,
    PDORef<? extends ContactBase> companionOf,
    DateTime lastConversationDate,
    Long totalMessagesCount,
    Long unhandledMessagesCount)
    {
    _setupPropertyDefaults();

		m_channels = new ContentDataList<>(this);
    // The channels are pushed into this object's own list, so the caller's DataList is never
    // stored.
    if (channels != null) m_channels.pushAll(channels);
    if (companionOf != null) m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, companionOf);
    if (lastConversationDate != null) m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE, m_lastConversationDate, lastConversationDate);
    if (totalMessagesCount != null) m_totalMessagesCount = checkProperty(PROPERTY_TOTALMESSAGESCOUNT, m_totalMessagesCount, totalMessagesCount);
    if (unhandledMessagesCount != null) m_unhandledMessagesCount = checkProperty(PROPERTY_UNHANDLEDMESSAGESCOUNT, m_unhandledMessagesCount, unhandledMessagesCount);
    }

  /**
   * Leaves the channels empty and both counts at 0.
   */
  public ContactConversation(PDORef<? extends ContactBase> companionOf,
    DateTime lastConversationDate)
    {
    _setupPropertyDefaults();

		m_channels = new ContentDataList<>(this);
    if (companionOf != null) m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, companionOf);
    if (lastConversationDate != null) m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE, m_lastConversationDate, lastConversationDate);
    }

  /**
   * Used by _createClone. The assignedTo, channels, lastConversationDate and oldestDueDate fields
   * go through N4Object.cloneCopy at the given clone level, with null as the old value. The enum,
   * quantities, companion reference, Boolean and Long fields are copied by reference. Defaults are
   * not applied, so a null count on the source stays null here.
   */
  protected ContactConversation(ContactConversation other, int overrideCloneLevel)
    {
    super(other, overrideCloneLevel);
    m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, N4Object.cloneCopy(other.m_assignedTo, overrideCloneLevel));
    m_assignmentStatus = other.m_assignmentStatus;
    m_averageResponseTime = other.m_averageResponseTime;
		m_channels = checkProperty(PROPERTY_CHANNELS, null, N4Object.cloneCopy(other.m_channels, overrideCloneLevel));
    m_companionOf = other.m_companionOf;
    m_isUnhandled = other.m_isUnhandled;
    m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE, null, N4Object.cloneCopy(other.m_lastConversationDate, overrideCloneLevel));
    m_maximumResponseTime = other.m_maximumResponseTime;
    m_oldestDueDate = checkProperty(PROPERTY_OLDESTDUEDATE, null, N4Object.cloneCopy(other.m_oldestDueDate, overrideCloneLevel));
    m_totalMessagesCount = other.m_totalMessagesCount;
    m_unhandledMessagesCount = other.m_unhandledMessagesCount;
    }

  /**
   * Lets the superclass clone machinery build a copy through the copy constructor above.
   */
  @Override
  protected N4Object _createClone(int overrideCloneLevel) { return new ContactConversation(this, overrideCloneLevel); }

	/**
	 * super(parameterMap) runs first and receives the same map. Each recognized key is then
	 * removed from the caller's map while it is read. Values are cast to the field type, so a
	 * value of the wrong type throws ClassCastException.
	 */
	public ContactConversation(Map<String, Object> parameterMap)
  {
    super(parameterMap);

    // An empty map yields the same state as the no-argument constructor: empty channels and zero
    // counts.
    if (parameterMap.isEmpty())
      {
      _setupPropertyDefaults();
      
      m_channels = new ContentDataList<>(this);
			return;
      }

    Object theValue = parameterMap.remove(PROPERTY_ASSIGNEDTO);
    if (theValue != null) m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, null, (ContactRef)theValue);

    theValue = parameterMap.remove(PROPERTY_ASSIGNMENTSTATUS);
    if (theValue != null) m_assignmentStatus = checkProperty(PROPERTY_ASSIGNMENTSTATUS, null, (AssignmentStatus)theValue);

    theValue = parameterMap.remove(PROPERTY_AVERAGERESPONSETIME);
    if (theValue != null) m_averageResponseTime = checkProperty(PROPERTY_AVERAGERESPONSETIME, null, (Quantity<UnitOfTime>)theValue);

    theValue = parameterMap.remove(PROPERTY_CHANNELS);
    // When the key is absent, a new empty owned list is used. Otherwise whatever checkProperty
    // returns must be a ContentDataList, or the cast throws.
    m_channels = (theValue == null) ? new ContentDataList<ContactConversationChannel>(this) : (ContentDataList<ContactConversationChannel>)checkProperty(PROPERTY_CHANNELS, null, (DataList)theValue);

    theValue = parameterMap.remove(PROPERTY_COMPANIONOF);
    if (theValue != null) m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null, (PDORef<? extends ContactBase>)theValue);

    theValue = parameterMap.remove(PROPERTY_ISUNHANDLED);
    if (theValue != null) m_isUnhandled = checkProperty(PROPERTY_ISUNHANDLED, null, (Boolean)theValue);

    theValue = parameterMap.remove(PROPERTY_LASTCONVERSATIONDATE);
    if (theValue != null) m_lastConversationDate = checkProperty(PROPERTY_LASTCONVERSATIONDATE, null, (DateTime)theValue);

    theValue = parameterMap.remove(PROPERTY_MAXIMUMRESPONSETIME);
    if (theValue != null) m_maximumResponseTime = checkProperty(PROPERTY_MAXIMUMRESPONSETIME, null, (Quantity<UnitOfTime>)theValue);

    theValue = parameterMap.remove(PROPERTY_OLDESTDUEDATE);
    if (theValue != null) m_oldestDueDate = checkProperty(PROPERTY_OLDESTDUEDATE, null, (DateTime)theValue);

    theValue = parameterMap.remove(PROPERTY_TOTALMESSAGESCOUNT);
    // A missing count becomes 0L, so objects built from a map match the defaults of the other
    // constructors.
    if (theValue != null) m_totalMessagesCount = checkProperty(PROPERTY_TOTALMESSAGESCOUNT, null, (Long)theValue);
    else m_totalMessagesCount = 0L;

    theValue = parameterMap.remove(PROPERTY_UNHANDLEDMESSAGESCOUNT);
    if (theValue != null) m_unhandledMessagesCount = checkProperty(PROPERTY_UNHANDLEDMESSAGESCOUNT, null, (Long)theValue);
    else m_unhandledMessagesCount = 0L;
  }

	/**
	 * Identity short-circuits to true. The instanceof test also accepts subclasses, and then every
	 * attribute is compared strictly.
	 */
	@Override
	public boolean strictEquals(Object other)
  {
    if (this == other) return true;

    if ((other == null) || !(other instanceof ContactConversation)) return false;

		return attributesEquals((ContactConversation)other, true);
  }

  /**
   * Compares the fields in declaration order and stops at the first mismatch. bStrict selects
   * strict or loose comparison for each field, and the superclass attributes are checked last. A
   * new field needs its own line here or it will be ignored by equality.
   */
  protected boolean attributesEquals(ContactConversation other, boolean bStrict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_assignedTo, other.m_assignedTo, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_assignmentStatus, other.m_assignmentStatus, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_averageResponseTime, other.m_averageResponseTime, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_channels, other.m_channels, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_companionOf, other.m_companionOf, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_isUnhandled, other.m_isUnhandled, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_lastConversationDate, other.m_lastConversationDate, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_maximumResponseTime, other.m_maximumResponseTime, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_oldestDueDate, other.m_oldestDueDate, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_totalMessagesCount, other.m_totalMessagesCount, bStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_unhandledMessagesCount, other.m_unhandledMessagesCount, bStrict)) return false;

		return super.attributesEquals(other, bStrict);
  }  
	
	public ContactRef getAssignedTo() { return m_assignedTo; }
	
 	public AssignmentStatus getAssignmentStatus() { return m_assignmentStatus; }

 	public Quantity<UnitOfTime> getAverageResponseTime() { return m_averageResponseTime; }
  
	/**
	 * Returns the owned list itself rather than a copy.
	 */
	public DataList<ContactConversationChannel> getChannels() { return m_channels; }

  /**
   * The only setter. checkImmutable runs before anything changes. checkAndSetChangedValue receives
   * the old value and a lambda that writes the field; the lambda parameter shadows the field name,
   * so the write goes through this.
   */
  public void setCompanionOf(PDORef<? extends ContactBase> value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COMPANIONOF, m_companionOf, value, m_companionOf -> this.m_companionOf = m_companionOf);
  }

	public PDORef<? extends ContactBase>  getCompanionOf() { return m_companionOf; }

 	public Boolean getIsUnhandled() { return m_isUnhandled; }

	public DateTime getLastConversationDate() { return m_lastConversationDate; }
 
	public Quantity<UnitOfTime> getMaximumResponseTime() { return m_maximumResponseTime; }
  
	public DateTime getOldestDueDate() { return m_oldestDueDate; }
   
  public Long getTotalMessagesCount() { return m_totalMessagesCount; }
   
  public Long getUnhandledMessagesCount() { return m_unhandledMessagesCount; }

  /**
   * Observation is toggled on the same four object-valued fields that the copy constructor clones,
   * and then passed on to the superclass.
   */
  @Override
  protected void observingChanged(boolean bObserving)
    {
    checkForObserving(bObserving, PROPERTY_ASSIGNEDTO, m_assignedTo);
    checkForObserving(bObserving, PROPERTY_CHANNELS, m_channels);
    checkForObserving(bObserving, PROPERTY_LASTCONVERSATIONDATE, m_lastConversationDate);
    checkForObserving(bObserving, PROPERTY_OLDESTDUEDATE, m_oldestDueDate);

    super.observingChanged(bObserving);
    }

  /**
   * The display info comes from the named JSONTransformator template applied to this object.
   */
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.conversations.ContactConversation##DisplayInfo", this, true, null);
  }

  /**
   * Delegates to _getDOReference with ContactConversationDORef as the reference class.
   */
  @Override
  public PDORef<ContactConversation> getDOReference(boolean copyDisplayInfo)
    {
    return _getDOReference(ContactConversationDORef.class, copyDisplayInfo);
    }

  /**
   * Same lookup as getDOReference, but the result is cast to the concrete reference type for
   * callers that need it.
   */
  public ContactConversationDORef getContactConversationDOReference(boolean copyDisplayInfo)
    {
    return (ContactConversationDORef)_getDOReference(ContactConversationDORef.class, copyDisplayInfo);
    }

  /**
   * Built from the organization space, this object's own space org, the type short name and the
   * ID.
   */
  @Override
  public N4URI getTargetURI()
    {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), TYPE_SHORTNAME, getID());
    }
  
  public static String getN4URI() { return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + '/' + TYPE_SHORTNAME; }

  /**
   * Resolves the ID against the current organization context, so a caller in another org context
   * looks in that org instead.
   */
  public static Promise<ContactConversation, ?> loadByID(String theID)
    {
    return _loadByID(ContactConversation.getN4URI(), theID);
    }

  /**
   * Each field is read into a local once, and only non-null values are written under their
   * property key. Channels are written without a null check. The superclass fields follow last.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
    ContactRef assignedToLocal = m_assignedTo;
    if (assignedToLocal != null) serializer.serializeValue(PROPERTY_ASSIGNEDTO, assignedToLocal);

    AssignmentStatus assignmentStatusLocal = m_assignmentStatus;
    if (assignmentStatusLocal != null) serializer.serializeValue(PROPERTY_ASSIGNMENTSTATUS, assignmentStatusLocal);

    Quantity<UnitOfTime> averageResponseTimeLocal = m_averageResponseTime;
    if (averageResponseTimeLocal != null) serializer.serializeValue(PROPERTY_AVERAGERESPONSETIME, averageResponseTimeLocal);

    serializer.serializeValue(PROPERTY_CHANNELS, m_channels);

    PDORef<? extends ContactBase> companionOfLocal = m_companionOf;
    if (companionOfLocal != null) serializer.serializeValue(PROPERTY_COMPANIONOF, companionOfLocal);

    Boolean isUnhandledLocal = m_isUnhandled;
    if (isUnhandledLocal != null) serializer.serializeValue(PROPERTY_ISUNHANDLED, isUnhandledLocal);

    DateTime lastConversationDateLocal = m_lastConversationDate;
    if (lastConversationDateLocal != null) serializer.serializeValue(PROPERTY_LASTCONVERSATIONDATE, lastConversationDateLocal);

    Quantity<UnitOfTime> maximumResponseTimeLocal = m_maximumResponseTime;
    if (maximumResponseTimeLocal != null) serializer.serializeValue(PROPERTY_MAXIMUMRESPONSETIME, maximumResponseTimeLocal);

    DateTime oldestDueDateLocal = m_oldestDueDate;
    if (oldestDueDateLocal != null) serializer.serializeValue(PROPERTY_OLDESTDUEDATE, oldestDueDateLocal);

    Long totalMessagesCountLocal = m_totalMessagesCount;
    if (totalMessagesCountLocal != null) serializer.serializeValue(PROPERTY_TOTALMESSAGESCOUNT, totalMessagesCountLocal);

    Long unhandledMessagesCountLocal = m_unhandledMessagesCount;
    if (unhandledMessagesCountLocal != null) serializer.serializeValue(PROPERTY_UNHANDLEDMESSAGESCOUNT, unhandledMessagesCountLocal);

    super.serializeToNFON(serializer);
    }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
    serializer.serializeValue("@type", "n4.metacompany.conversations.ContactConversation");
    serializeToNFON(serializer);
    }

  /**
   * Shared by getTargetURI, getN4URI and getTypeShortName, so changing it moves the URIs of every
   * stored object of this type.
   */
  protected static final String TYPE_SHORTNAME = "conversations_contactconversation";

  @Override
  protected String getTypeShortName()
    {
    return TYPE_SHORTNAME;
    }

} // end of ContactConversation
