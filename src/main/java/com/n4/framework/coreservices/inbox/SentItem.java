/*
 * Holds one sent item with a reference to its companion ConversationItem, a list of
 * per-participant delivery statuses, a priority, a send date and a subject, and handles its
 * construction, copying, comparison and NFON output. An instance is built in one of four ways:
 * from arguments, as a clone of another instance at a given level, from a deserialized map whose
 * keys it removes as it reads them, or empty. Setters go through checkImmutable and then
 * checkAndSetChangedValue, so each change is checked first and then recorded under its property
 * key. The display info and display object are produced by JSONTransformator from named
 * transforms, and references are built as SentItemDORef. Whenever a constructor sets a companion
 * reference, it also registers this item with PersistenceCoordinator as that reference's
 * companion.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class SentItem extends PersistableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 20181025110847790L;

	/**
	 * These keys are shared by map deserialization, checkProperty, change tracking and NFON
	 * output, and SentItemDisplayInfo and SentItemDisplayObject also use them, so renaming one
	 * changes the wire format of all three classes.
	 */
	protected static final String PROPERTY_COMPANIONREF = "companionRef";
	protected static final String PROPERTY_DELIVERYSTATUS = "deliveryStatus";
	protected static final String PROPERTY_PRIORITY = "priority";
	protected static final String PROPERTY_SENDDATE = "sendDate";
	protected static final String PROPERTY_SUBJECT = "subject";

	@NFON_READ
	private PDORef<ConversationItem> m_companionRef;

	/**
	 * Final and never null: every constructor assigns either a ContentDataList owned by this item,
	 * the checked map value, or a clone of the source list.
	 */
	@NFON_READ
	private final ContentDataList<ParticipantDeliveryStatus> m_deliveryStatus;

	@NFON_READ
	private Priority m_priority;

	@NFON_READ
	private DateTime m_sendDate;

	@NFON_READ
	private String m_subject;

	/**
	 * All properties except the delivery list stay null.
	 */
	public SentItem()
	{
		_setupPropertyDefaults();
		m_deliveryStatus = new ContentDataList<ParticipantDeliveryStatus>(this);
	}
	
	/**
	 * A null argument skips its property and leaves it null, and the subject is not set here; the
	 * caller's list is copied element by element into this item's own list rather than adopted.
	 */
	public SentItem(PDORef<ConversationItem> companionRef, DataList<ParticipantDeliveryStatus> deliveryStatus,
					Priority priority, DateTime sendDate) {
		_setupPropertyDefaults();

		m_deliveryStatus = new ContentDataList<ParticipantDeliveryStatus>(this);

		if (companionRef != null) {
			// The previous value passed to checkProperty is still null at this point, because only
			// _setupPropertyDefaults has run and it sets nothing.
			m_companionRef = checkProperty(PROPERTY_COMPANIONREF, m_companionRef, companionRef);

			// register companionRef
			PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
		}

		if (deliveryStatus != null) {
			m_deliveryStatus.pushAll(deliveryStatus);
		}

		if (priority != null) {
			m_priority = checkProperty(PROPERTY_PRIORITY, m_priority, priority);
		}

		if (sendDate != null) {
			m_sendDate = checkProperty(PROPERTY_SENDDATE, m_sendDate, sendDate);
		}
	}

	/**
	 * Subject will be set to 'null'
	 */
	public SentItem(PDORef<ConversationItem> companionRef, Priority priority,
					DateTime sendDate) {

		_setupPropertyDefaults();

		m_deliveryStatus= new ContentDataList<ParticipantDeliveryStatus>(this);

		if (companionRef != null) {
			m_companionRef = checkProperty(PROPERTY_COMPANIONREF, m_companionRef, companionRef);

			// register companionRef
			PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
		}

		if (priority != null) {
			m_priority = checkProperty(PROPERTY_PRIORITY, m_priority, priority);
		}

		if (sendDate != null) {
			m_sendDate = checkProperty(PROPERTY_SENDDATE, m_sendDate, sendDate);
		}
	}

	/**
	 * Used by _createClone. The companion reference, priority and subject are shared with the
	 * source, while the delivery list and send date are cloned at the same level.
	 */
	protected SentItem(SentItem instance, int level)
	{
		super(instance, level);

		m_companionRef = instance.m_companionRef;
		m_deliveryStatus = checkProperty(PROPERTY_DELIVERYSTATUS, null, N4Object.cloneCopy(instance.m_deliveryStatus, level));
		m_priority = instance.m_priority;
		m_sendDate = checkProperty(PROPERTY_SENDDATE, null, N4Object.cloneCopy(instance.m_sendDate, level));
		m_subject = instance.m_subject;

		// register companionRef
		PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
	}

	@Override
	protected N4Object _createClone(final int level)
	{
		N4Object clone = new SentItem(this, level);
		return clone;
	}
   
	/**
	 * Constructor that deserializes from a map.
	 * @param map
	 */
	public SentItem(Map<String,Object> map)
	{
		super(map);
		
		// if the map is empty (all values have default values)
		if(map.isEmpty()) {
			this._setupPropertyDefaults();
			m_deliveryStatus = new ContentDataList<>(this);
			return;
		}

		// companionRef
        Object companionRefValue = map.remove(PROPERTY_COMPANIONREF);
        if (companionRefValue != null) {
            m_companionRef = checkProperty(PROPERTY_COMPANIONREF, null, (PDORef<ConversationItem>)companionRefValue);
        }

		// deliveryStatus
		Object deliveryStatusValue = map.remove(PROPERTY_DELIVERYSTATUS);
		// A missing key gives a new empty list. When the key is present, the result of
		// checkProperty is cast to ContentDataList, so any other list type there fails with a
		// ClassCastException.
		m_deliveryStatus = (deliveryStatusValue != null)?(ContentDataList<ParticipantDeliveryStatus>)checkProperty(PROPERTY_DELIVERYSTATUS, null, (DataList<ParticipantDeliveryStatus>)deliveryStatusValue) : new ContentDataList<>(this);

		// priority
        Object priorityValue = map.remove(PROPERTY_PRIORITY);
        if (priorityValue != null) {
            m_priority = checkProperty(PROPERTY_PRIORITY, null, (Priority)priorityValue);
        }

		// sendDate
        Object sendDateValue = map.remove(PROPERTY_SENDDATE);
        if (sendDateValue != null) {
            m_sendDate = checkProperty(PROPERTY_SENDDATE, null, (DateTime)sendDateValue);
        }

		// subject
        Object subjectValue = map.remove(PROPERTY_SUBJECT);
        if (subjectValue != null) {
            m_subject = checkProperty(PROPERTY_SUBJECT, null, (String)subjectValue);
        }
	}
	
	@Override
	public boolean strictEquals(Object other) {
		if(this == other) {
			return true;
		}
		
		// The instanceof test lets subclasses of SentItem through to the attribute comparison.
		if(other == null || !(other instanceof SentItem)) {
			return false;
		}
		
		return attributesEquals((SentItem) other, true);
	}
	
	/**
	 * Method to compare attributes of this SentItem with another SentItem according to the given flag.
	 * 
	 * Be aware:
	 * This SentItem is equal to the other SentItem (when comparing strictly) 
	 * if and only if all their attributes are equal.
	 * 
	 * @param other The SentItem to compare.
	 * @param fStrict The boolean flag.
	 * @return true if all attributes are equal, else false.
	 */
	protected boolean attributesEquals(SentItem other, boolean fStrict) {
		// Fields are compared in declaration order and the first mismatch returns false.
		// CompareHelper chooses strict or loose equality from fStrict, and the inherited
		// attributes are compared last.
		if(!CompareHelper.strictOrLooseEquals(m_companionRef, other.m_companionRef, fStrict)) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_deliveryStatus, other.m_deliveryStatus, fStrict)) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_priority, other.m_priority, fStrict)) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_sendDate, other.m_sendDate, fStrict)) {
			return false;
		}
		
		if(!CompareHelper.strictOrLooseEquals(m_subject, other.m_subject, fStrict)) {
			return false;
		}
		
		return super.attributesEquals(other, fStrict);
	}

	public void setCompanionRef(final PDORef<ConversationItem> companionRef)
	{
		// checkImmutable runs before any change. checkAndSetChangedValue receives both the old and
		// the new value and assigns the new one only through the lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPANIONREF, m_companionRef, companionRef, (v) -> m_companionRef = v);
    }

    public PDORef<ConversationItem> getCompanionRef()
    {
        return m_companionRef;
    }

	/**
	 * Returns the live list; there is no setter, so callers change delivery statuses by editing
	 * this list in place.
	 */
	public DataList<ParticipantDeliveryStatus> getDeliveryStatus() {
		return m_deliveryStatus;
	}

	public void setPriority(final Priority priority)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, (v) -> m_priority = v);
	}
	
	public Priority getPriority()
	{
		return m_priority;
	}

	public void setSendDate(final DateTime sendDate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SENDDATE, m_sendDate, sendDate, (v) -> m_sendDate = v);
	}
	
	public DateTime getSendDate()
	{
		return m_sendDate;
	}

	public void setSubject(final String subject)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUBJECT, m_subject, subject, (v) -> m_subject = v);
	}

	public String getSubject()
	{
		return m_subject;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// Only the delivery list and send date are passed here; they are the two properties held
		// as objects that the copy constructor clones.
		checkForObserving(observing, PROPERTY_DELIVERYSTATUS, m_deliveryStatus);
		checkForObserving(observing, PROPERTY_SENDDATE, m_sendDate);
		
		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The transform is looked up by this class name with a "##DisplayInfo" suffix, and its
		// result is cast to DisplayInfo.
		DisplayInfo displayInfo = (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.coreservices.inbox.SentItem##DisplayInfo", this, true, null);
		return displayInfo;
	}

	@Override
	public DisplayObject _createDisplayObject() {
		DisplayObject displayObject = (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.coreservices.inbox.SentItem##DisplayObject", this, true, null);
		return displayObject;
	}
	
	@Override
	public PDORef<SentItem> getDOReference( final boolean copyDisplayInfo )
	{
		return _getDOReference( SentItemDORef.class, copyDisplayInfo );
	}
	
	/**
	 * Same call as getDOReference, but the result is cast, relying on _getDOReference to return an
	 * instance of the class it is given.
	 */
	public SentItemDORef getSentItemDOReference( final boolean copyDisplayInfo )
	{
		return (SentItemDORef) _getDOReference( SentItemDORef.class, copyDisplayInfo );
	}
	
    @Override
	public N4URI getTargetURI()
	{
		// The target URI combines the USER space type, this item's space user, the same short type
		// name as getTypeShortName, and the item ID.
		return new N4URI(SpaceType.USER, getSpaceUser(), "inbox_sentitem", getID());
	}
	
    /**
     * Returns the URI of the sent items in the space of the current user.
     * @return the URI of the sent items of the current user.
     */
    public static String getN4URI() {
		return "n4://user:" + N4Environment.getCurrentUserContext() + "/inbox_sentitem";
    }
    
    public static Promise<SentItem, ?> loadByID(String id) {
		// The lookup always goes to the current user's collection, whatever space the item was
		// saved in.
		return _loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		// Null properties are left out of the output. The delivery list is written without a check
		// because it is never null.
		if(m_companionRef != null) {
			serializer.serializeValue(PROPERTY_COMPANIONREF, m_companionRef);
		}
		serializer.serializeValue(PROPERTY_DELIVERYSTATUS, m_deliveryStatus);
		if(m_priority != null) {
			serializer.serializeValue(PROPERTY_PRIORITY, m_priority);
		}
		if(m_sendDate != null) {
			serializer.serializeValue(PROPERTY_SENDDATE, m_sendDate);
		}
		if(m_subject != null) {
			serializer.serializeValue(PROPERTY_SUBJECT, m_subject);
		}
		// This item's own fields are written before the inherited ones.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag has to come before the fields so that it is the first value written.
		serializer.serializeValue("@type", "n4.coreservices.inbox.SentItem");
		serializeToNFON(serializer);
	}

	private final void _setupPropertyDefaults()
	{
	}

	@Override
	protected String getTypeShortName() {
		// Same string as the path segment used in getTargetURI and getN4URI.
		return "inbox_sentitem";
	}
}
