/*
 * Models a persistable inbox entry that carries a conversation summary: counters, details of the
 * last message, participants, activity snapshots, scheduling data and links to companion, reply,
 * RSVP and target objects. Four constructors build it: no arguments, chosen property values, a
 * copy prototype, or a map of initial values. Each one fills the defaulted properties and binds
 * the two content lists. Setters route through checkImmutable and checkAndSetChangedValue.
 * Location, read state, scheduling and deletion are not changed directly; the get...Command
 * methods build queueable command objects for them. Identity is a user-space URI built from the
 * short name inbox_message, which getTargetURI, getN4URI, loadByID and getTypeShortName share.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.rsvp.PendingRSVPExecution;
import com.n4.framework.metacompany.rsvp.RSVP;
import com.n4.framework.metacompany.rsvp.RSVPNotificationMessageType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Message extends PersistableDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20181204122710322L;

  /**
   * Holds platform defaults for four enum properties, keyed by the same strings that
   * _setupPropertyDefaults and the map constructor pass to _getPlatformDefaultAndUpdateState. It
   * is filled once in the static block and only written in this class.
   */
  private static final Map<String,Object> s_platformDefaultValues = new HashMap<String, Object>();

  /**
   * These names are the keys used by checkProperty, checkAndSetChangedValue, observation, NFON
   * serialization and the map constructor. The static block and the
   * _getPlatformDefaultAndUpdateState calls repeat some of them as string literals, so a rename
   * must update those literals too.
   */
  protected static final String PROPERTY_ACTIVITIES = "activities";
  protected static final String PROPERTY_ATTACHMENTRECENTCOUNT = "attachmentRecentCount";
  protected static final String PROPERTY_ATTACHMENTTOTALCOUNT = "attachmentTotalCount";
  protected static final String PROPERTY_COMPANIONREF = "companionRef";
  protected static final String PROPERTY_CONVERSATIONTYPE = "conversationType";
  protected static final String PROPERTY_ISACTIVE = "isActive";
  protected static final String PROPERTY_LASTMESSAGEDATE = "lastMessageDate";
  protected static final String PROPERTY_LASTMESSAGESENDER = "lastMessageSender";
  protected static final String PROPERTY_LASTMESSAGESUBJECT = "lastMessageSubject";
  protected static final String PROPERTY_LASTMESSAGESUMMARY = "lastMessageSummary";
  protected static final String PROPERTY_LASTREPLY = "lastReply";
  protected static final String PROPERTY_LOCATION = "location";
  protected static final String PROPERTY_MESSAGERECENTCOUNT = "messageRecentCount";
  protected static final String PROPERTY_MESSAGETOTALCOUNT = "messageTotalCount";
  protected static final String PROPERTY_MESSAGETYPE = "messageType";
  protected static final String PROPERTY_PARTICIPANTS = "participants";
  protected static final String PROPERTY_PRIORITY = "priority";
  protected static final String PROPERTY_RECENT = "recent";
  protected static final String PROPERTY_REPLYTOPARTICIPANT = "replyToParticipant";
  protected static final String PROPERTY_REPLYTOSUBJECT = "replyToSubject";
  protected static final String PROPERTY_RSVPEXECUTION = "rsvpExecution";
  protected static final String PROPERTY_RSVPMESSAGETYPE = "rsvpMessageType";
  protected static final String PROPERTY_SCHEDULEDDATE = "scheduledDate";
  protected static final String PROPERTY_TARGETOBJECT = "targetObject";
  protected static final String PROPERTY_UNREAD = "unread";
  protected static final String PROPERTY_WASSCHEDULED = "wasScheduled";

  static {
    // Runs once at class load, before any constructor can ask for these defaults.
    s_platformDefaultValues.put("conversationType", ConversationType.MESSAGE);
    s_platformDefaultValues.put("location", MessageLocation.INBOX);
    s_platformDefaultValues.put("messageType", MessageType.CONVERSATION);
    s_platformDefaultValues.put("priority", Priority.NORMAL);
  }

  /**
   * Final list of activity snapshots, assigned exactly once in each constructor. It is cloned on
   * copy, observed while observing is on, and always serialized.
   */
  @NFON_READ
  private final ContentDataList<ActivitySnapshot> m_activities;

  /**
   * Attachment and message counters start at 0 in the no-arg and argument constructors, and in the
   * map constructor when the key is absent. The copy constructor shares the prototype's Long
   * values.
   */
  @NFON_READ
  private Long m_attachmentRecentCount;

  @NFON_READ
  private Long m_attachmentTotalCount;

  /**
   * Companion reference. It has no default, stays null unless set, and the copy constructor
   * registers it with PersistenceCoordinator for the clone.
   */
  @NFON_READ
  private PDORef<ConversationItem> m_companionRef;

  @NFON_READ
  private ConversationType m_conversationType;

  @NFON_READ
  private Boolean m_isActive;

  @NFON_READ
  private DateTime m_lastMessageDate;

  @NFON_READ
  private ContactRef m_lastMessageSender;

  @NFON_READ
  private String m_lastMessageSubject;

  @NFON_READ
  private String m_lastMessageSummary;

  @NFON_READ
  private PDORef<ConversationItem> m_lastReply;

  @NFON_READ
  private MessageLocation m_location;

  @NFON_READ
  private Long m_messageRecentCount;

  @NFON_READ
  private Long m_messageTotalCount;

  @NFON_READ
  private MessageType m_messageType;

  @NFON_READ
  private final ContentDataList<Participant> m_participants;

  @NFON_READ
  private Priority m_priority;

  @NFON_READ
  private Boolean m_recent;

  @NFON_READ
  private Participant m_replyToParticipant;

  @NFON_READ
  private String m_replyToSubject;

  @NFON_READ
  private IDORef<RSVP, PendingRSVPExecution> m_rsvpExecution;

  @NFON_READ
  private RSVPNotificationMessageType m_rsvpMessageType;

  @NFON_READ
  private DateTime m_scheduledDate;

  /**
   * The target may be any referenceable data object. The wildcard type means readers only get it
   * back as a ReferenceableDataObject reference.
   */
  @NFON_READ
  private DORef<? extends ReferenceableDataObject> m_targetObject;

  /**
   * Unread and recent both start TRUE, isActive starts TRUE and wasScheduled starts FALSE.
   */
  @NFON_READ
  private Boolean m_unread;

  @NFON_READ
  private Boolean m_wasScheduled;

  /**
   * Assigns defaults to every scalar property that has one: zero counters, fixed Boolean values,
   * and platform defaults for conversationType, location, messageType and priority. It leaves the
   * lists untouched, so the callers create them separately, and leaves references, dates and
   * strings null.
   */
  private final void _setupPropertyDefaults() {
    m_attachmentRecentCount = Long.valueOf(0);
    m_attachmentTotalCount = Long.valueOf(0);
    m_conversationType = (ConversationType) _getPlatformDefaultAndUpdateState("conversationType");
    m_isActive = Boolean.TRUE;
    m_location = (MessageLocation) _getPlatformDefaultAndUpdateState("location");
    m_messageRecentCount = Long.valueOf(0);
    m_messageTotalCount = Long.valueOf(0);
    m_messageType = (MessageType) _getPlatformDefaultAndUpdateState("messageType");
    m_priority = (Priority) _getPlatformDefaultAndUpdateState("priority");
    m_recent = Boolean.TRUE;
    m_unread = Boolean.TRUE;
    m_wasScheduled = Boolean.FALSE;
  }

  /**
   * Defaults are assigned first, then both content lists are created with this instance as their
   * owner.
   */
  public Message() {
    _setupPropertyDefaults();
    m_activities = new ContentDataList<ActivitySnapshot>(this);
    m_participants = new ContentDataList<Participant>(this);
  }

  /**
  * Creates the message with the specified initial property values. Arguments that are null keep the
  * property's default value. The activities list is always auto-created; the given participants are
  * appended to the auto-created participants list.
  */
  public Message(Long attachmentRecentCount,
      Long attachmentTotalCount,
      ConversationType conversationType,
      MessageLocation location,
      Long messageRecentCount,
      Long messageTotalCount,
      DataList<Participant> participants,
      Priority priority,
      Boolean recent,
      Boolean unread) {
    _setupPropertyDefaults();
    m_activities = new ContentDataList<ActivitySnapshot>(this);
    m_participants = new ContentDataList<Participant>(this);
    // Defaults were set just above, so checkProperty receives the default as the old value and the
    // argument as the new one. For example, attachmentRecentCount 5 is checked against the default
    // 0.
    if(attachmentRecentCount != null)
      m_attachmentRecentCount = checkProperty(PROPERTY_ATTACHMENTRECENTCOUNT, m_attachmentRecentCount, attachmentRecentCount);

    if(attachmentTotalCount != null)
      m_attachmentTotalCount = checkProperty(PROPERTY_ATTACHMENTTOTALCOUNT, m_attachmentTotalCount, attachmentTotalCount);

    if(conversationType != null)
      m_conversationType = checkProperty(PROPERTY_CONVERSATIONTYPE, m_conversationType, conversationType);

    if(location != null)
      m_location = checkProperty(PROPERTY_LOCATION, m_location, location);

    if(messageRecentCount != null)
      m_messageRecentCount = checkProperty(PROPERTY_MESSAGERECENTCOUNT, m_messageRecentCount, messageRecentCount);

    if(messageTotalCount != null)
      m_messageTotalCount = checkProperty(PROPERTY_MESSAGETOTALCOUNT, m_messageTotalCount, messageTotalCount);

    // Appends to the auto-created list instead of replacing it, so the field stays the list owned
    // by this instance.
    if(participants != null)
      m_participants.pushAll(participants);

    if(priority != null)
      m_priority = checkProperty(PROPERTY_PRIORITY, m_priority, priority);

    if(recent != null)
      m_recent = checkProperty(PROPERTY_RECENT, m_recent, recent);

    if(unread != null)
      m_unread = checkProperty(PROPERTY_UNREAD, m_unread, unread);

  }

  /**
   * Copy constructor used by _createClone. Values with their own mutable state are cloned with
   * copyMode and passed through checkProperty with a null old value: both lists, lastMessageDate,
   * lastMessageSender, replyToParticipant and scheduledDate. References, enums, Strings, Longs and
   * Booleans are shared with the prototype.
   */
  protected Message(Message prototype, int copyMode) {
    super(prototype, copyMode);
    // The cloned list becomes the final field directly, unlike the other constructors, which
    // create a new list bound to this.
    m_activities = checkProperty(PROPERTY_ACTIVITIES, null, N4Object.cloneCopy(prototype.m_activities, copyMode));
    // These fields are assigned straight from the prototype without checkProperty, so they refer
    // to the same objects as the prototype.
    m_attachmentRecentCount = prototype.m_attachmentRecentCount;
    m_attachmentTotalCount = prototype.m_attachmentTotalCount;
    m_companionRef = prototype.m_companionRef;
    m_conversationType = prototype.m_conversationType;
    m_isActive = prototype.m_isActive;
    m_lastMessageDate = checkProperty(PROPERTY_LASTMESSAGEDATE, null, N4Object.cloneCopy(prototype.m_lastMessageDate, copyMode));
    m_lastMessageSender = checkProperty(PROPERTY_LASTMESSAGESENDER, null, N4Object.cloneCopy(prototype.m_lastMessageSender, copyMode));
    m_lastMessageSubject = prototype.m_lastMessageSubject;
    m_lastMessageSummary = prototype.m_lastMessageSummary;
    m_lastReply = prototype.m_lastReply;
    m_location = prototype.m_location;
    m_messageRecentCount = prototype.m_messageRecentCount;
    m_messageTotalCount = prototype.m_messageTotalCount;
    m_messageType = prototype.m_messageType;
    m_participants = checkProperty(PROPERTY_PARTICIPANTS, null, N4Object.cloneCopy(prototype.m_participants, copyMode));
    m_priority = prototype.m_priority;
    m_recent = prototype.m_recent;
    m_replyToParticipant = checkProperty(PROPERTY_REPLYTOPARTICIPANT, null, N4Object.cloneCopy(prototype.m_replyToParticipant, copyMode));
    m_replyToSubject = prototype.m_replyToSubject;
    m_rsvpExecution = prototype.m_rsvpExecution;
    m_rsvpMessageType = prototype.m_rsvpMessageType;
    m_scheduledDate = checkProperty(PROPERTY_SCHEDULEDDATE, null, N4Object.cloneCopy(prototype.m_scheduledDate, copyMode));
    m_targetObject = prototype.m_targetObject;
    m_unread = prototype.m_unread;
    m_wasScheduled = prototype.m_wasScheduled;

    /* Register prototype.m_companionRef as Companion for clone!*/
    PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
  }

  /**
   * Cloning is delegated to the copy constructor, so every field added to Message must also be
   * handled there.
   */
  @Override
  protected N4Object _createClone(int copyMode) {
    return new Message(this, copyMode);
  }

  /**
   * Builds a message from named values after the superclass has read the same map. Each known key
   * is removed as it is consumed, so the caller's map is modified and keeps only the entries
   * Message does not handle. A value of the wrong type fails with ClassCastException at its cast.
   */
  @SuppressWarnings("unchecked")
  public Message(Map<String, Object> initialValues) {
    super(initialValues);
    // An empty map gives exactly the state of the no-arg constructor.
    if(initialValues.isEmpty()){
      _setupPropertyDefaults();
      m_activities = new ContentDataList<ActivitySnapshot>(this);
      m_participants = new ContentDataList<Participant>(this);
      return;
    }

    Object tmp;
    // A missing key and a key mapped to null are treated alike: the property falls back to its
    // default or stays null.
    tmp = initialValues.remove(PROPERTY_ACTIVITIES);
    // The list from the map is cast and used as the field. No new list bound to this is created
    // unless the key is absent.
    if(tmp != null)
      m_activities = (ContentDataList<ActivitySnapshot>) checkProperty(PROPERTY_ACTIVITIES, null, (DataList<ActivitySnapshot>) tmp);
    else
      m_activities = new ContentDataList<ActivitySnapshot>(this);

    tmp = initialValues.remove(PROPERTY_ATTACHMENTRECENTCOUNT);
    if(tmp != null) {
      m_attachmentRecentCount = checkProperty(PROPERTY_ATTACHMENTRECENTCOUNT, null, (Long) tmp);
    } else {
      m_attachmentRecentCount = Long.valueOf(0);
    }

    tmp = initialValues.remove(PROPERTY_ATTACHMENTTOTALCOUNT);
    if(tmp != null) {
      m_attachmentTotalCount = checkProperty(PROPERTY_ATTACHMENTTOTALCOUNT, null, (Long) tmp);
    } else {
      m_attachmentTotalCount = Long.valueOf(0);
    }

    // Properties without a default, such as this one, remain null when the key is missing.
    tmp = initialValues.remove(PROPERTY_COMPANIONREF);
    if(tmp != null) {
      m_companionRef = checkProperty(PROPERTY_COMPANIONREF, null, (PDORef<ConversationItem>) tmp);
    }

    // Enum properties fall back to the same platform defaults that _setupPropertyDefaults uses, so
    // both construction paths agree.
    tmp = initialValues.remove(PROPERTY_CONVERSATIONTYPE);
    if(tmp != null) {
      m_conversationType = checkProperty(PROPERTY_CONVERSATIONTYPE, null, (ConversationType) tmp);
    } else {
      m_conversationType = (ConversationType) _getPlatformDefaultAndUpdateState("conversationType");
    }

    tmp = initialValues.remove(PROPERTY_ISACTIVE);
    if(tmp != null) {
      m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean) tmp);
    } else {
      m_isActive = Boolean.TRUE;
    }

    tmp = initialValues.remove(PROPERTY_LASTMESSAGEDATE);
    if(tmp != null) {
      m_lastMessageDate = checkProperty(PROPERTY_LASTMESSAGEDATE, null, (DateTime) tmp);
    }

    tmp = initialValues.remove(PROPERTY_LASTMESSAGESENDER);
    if(tmp != null) {
      m_lastMessageSender = checkProperty(PROPERTY_LASTMESSAGESENDER, null, (ContactRef) tmp);
    }

    tmp = initialValues.remove(PROPERTY_LASTMESSAGESUBJECT);
    if(tmp != null) {
      m_lastMessageSubject = checkProperty(PROPERTY_LASTMESSAGESUBJECT, null, (String) tmp);
    }

    tmp = initialValues.remove(PROPERTY_LASTMESSAGESUMMARY);
    if(tmp != null) {
      m_lastMessageSummary = checkProperty(PROPERTY_LASTMESSAGESUMMARY, null, (String) tmp);
    }

    tmp = initialValues.remove(PROPERTY_LASTREPLY);
    if(tmp != null) {
      m_lastReply = checkProperty(PROPERTY_LASTREPLY, null, (PDORef<ConversationItem>) tmp);
    }

    tmp = initialValues.remove(PROPERTY_LOCATION);
    if(tmp != null) {
      m_location = checkProperty(PROPERTY_LOCATION, null, (MessageLocation) tmp);
    } else {
      m_location = (MessageLocation) _getPlatformDefaultAndUpdateState("location");
    }

    tmp = initialValues.remove(PROPERTY_MESSAGERECENTCOUNT);
    if(tmp != null) {
      m_messageRecentCount = checkProperty(PROPERTY_MESSAGERECENTCOUNT, null, (Long) tmp);
    } else {
      m_messageRecentCount = Long.valueOf(0);
    }

    tmp = initialValues.remove(PROPERTY_MESSAGETOTALCOUNT);
    if(tmp != null) {
      m_messageTotalCount = checkProperty(PROPERTY_MESSAGETOTALCOUNT, null, (Long) tmp);
    } else {
      m_messageTotalCount = Long.valueOf(0);
    }

    tmp = initialValues.remove(PROPERTY_MESSAGETYPE);
    if(tmp != null) {
      m_messageType = checkProperty(PROPERTY_MESSAGETYPE, null, (MessageType) tmp);
    } else {
      m_messageType = (MessageType) _getPlatformDefaultAndUpdateState("messageType");
    }

    // Handled like activities: the supplied list is used as the field, otherwise an empty list
    // owned by this is created.
    tmp = initialValues.remove(PROPERTY_PARTICIPANTS);
    if(tmp != null)
      m_participants = (ContentDataList<Participant>) checkProperty(PROPERTY_PARTICIPANTS, null, (DataList<Participant>) tmp);
    else
      m_participants = new ContentDataList<Participant>(this);

    tmp = initialValues.remove(PROPERTY_PRIORITY);
    if(tmp != null) {
      m_priority = checkProperty(PROPERTY_PRIORITY, null, (Priority) tmp);
    } else {
      m_priority = (Priority) _getPlatformDefaultAndUpdateState("priority");
    }

    tmp = initialValues.remove(PROPERTY_RECENT);
    if(tmp != null) {
      m_recent = checkProperty(PROPERTY_RECENT, null, (Boolean) tmp);
    } else {
      m_recent = Boolean.TRUE;
    }

    tmp = initialValues.remove(PROPERTY_REPLYTOPARTICIPANT);
    if(tmp != null) {
      m_replyToParticipant = checkProperty(PROPERTY_REPLYTOPARTICIPANT, null, (Participant) tmp);
    }

    tmp = initialValues.remove(PROPERTY_REPLYTOSUBJECT);
    if(tmp != null) {
      m_replyToSubject = checkProperty(PROPERTY_REPLYTOSUBJECT, null, (String) tmp);
    }

    tmp = initialValues.remove(PROPERTY_RSVPEXECUTION);
    if(tmp != null) {
      m_rsvpExecution = checkProperty(PROPERTY_RSVPEXECUTION, null, (IDORef<RSVP, PendingRSVPExecution>) tmp);
    }

    tmp = initialValues.remove(PROPERTY_RSVPMESSAGETYPE);
    if(tmp != null) {
      m_rsvpMessageType = checkProperty(PROPERTY_RSVPMESSAGETYPE, null, (RSVPNotificationMessageType) tmp);
    }

    tmp = initialValues.remove(PROPERTY_SCHEDULEDDATE);
    if(tmp != null) {
      m_scheduledDate = checkProperty(PROPERTY_SCHEDULEDDATE, null, (DateTime) tmp);
    }

    tmp = initialValues.remove(PROPERTY_TARGETOBJECT);
    if(tmp != null) {
      m_targetObject = checkProperty(PROPERTY_TARGETOBJECT, null, (DORef<? extends ReferenceableDataObject>) tmp);
    }

    tmp = initialValues.remove(PROPERTY_UNREAD);
    if(tmp != null) {
      m_unread = checkProperty(PROPERTY_UNREAD, null, (Boolean) tmp);
    } else {
      m_unread = Boolean.TRUE;
    }

    tmp = initialValues.remove(PROPERTY_WASSCHEDULED);
    if(tmp != null) {
      m_wasScheduled = checkProperty(PROPERTY_WASSCHEDULED, null, (Boolean) tmp);
    } else {
      m_wasScheduled = Boolean.FALSE;
    }

 }

  /**
   * Strict equality means the same instance, or a Message whose own and inherited attributes all
   * match in strict mode.
   */
  @Override
  public boolean strictEquals(Object obj) {
    if(this == obj){
      return true;
    }
    // The instanceof test is also false for null, so any subclass instance can pass this test.
    if(obj == null || !(obj instanceof Message)){
      return false;
    }
    return (attributesEquals((Message)obj, true));
  }

  /**
   * Compares each field of Message in declaration order and returns false at the first mismatch.
   * CompareHelper applies strict or loose comparison according to matchStrict. Superclass
   * attributes are checked last.
   */
  protected boolean attributesEquals(Message that, boolean matchStrict) {
    if(!CompareHelper.strictOrLooseEquals(m_activities, that.m_activities, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_attachmentRecentCount, that.m_attachmentRecentCount, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_attachmentTotalCount, that.m_attachmentTotalCount, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_companionRef, that.m_companionRef, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_conversationType, that.m_conversationType, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_isActive, that.m_isActive, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_lastMessageDate, that.m_lastMessageDate, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_lastMessageSender, that.m_lastMessageSender, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_lastMessageSubject, that.m_lastMessageSubject, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_lastMessageSummary, that.m_lastMessageSummary, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_lastReply, that.m_lastReply, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_location, that.m_location, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_messageRecentCount, that.m_messageRecentCount, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_messageTotalCount, that.m_messageTotalCount, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_messageType, that.m_messageType, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_participants, that.m_participants, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_priority, that.m_priority, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_recent, that.m_recent, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_replyToParticipant, that.m_replyToParticipant, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_replyToSubject, that.m_replyToSubject, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_rsvpExecution, that.m_rsvpExecution, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_rsvpMessageType, that.m_rsvpMessageType, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_scheduledDate, that.m_scheduledDate, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_targetObject, that.m_targetObject, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_unread, that.m_unread, matchStrict)){
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_wasScheduled, that.m_wasScheduled, matchStrict)){
      return false;
    }

    // Reached only when every Message field matched.
    return super.attributesEquals(that, matchStrict);
  }

  /**
   * Returns the live owned list, not a copy, so callers can change its contents in place.
   */
  public DataList<ActivitySnapshot> getActivities() {
    return m_activities;
  }

  /**
   * No setter for this counter is declared in this class; its value comes from a constructor.
   */
  public Long getAttachmentRecentCount() {
    return m_attachmentRecentCount;
  }

  public Long getAttachmentTotalCount() {
    return m_attachmentTotalCount;
  }

  /**
   * Each setter first calls checkImmutable, then passes the property name, the current value, the
   * new value and a lambda that writes the field to checkAndSetChangedValue. The field is never
   * assigned directly here.
   */
  public void setCompanionRef(PDORef<ConversationItem> companionRef) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COMPANIONREF, m_companionRef, companionRef, (val) -> m_companionRef = val);
  }

  public PDORef<ConversationItem> getCompanionRef() {
    return m_companionRef;
  }

  public void setConversationType(ConversationType conversationType) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CONVERSATIONTYPE, m_conversationType, conversationType, (val) -> m_conversationType = val);
  }

  public ConversationType getConversationType() {
    return m_conversationType;
  }

  /**
   * The command from getDeleteMessageCommand carries an apply parameter naming THIS.isActive with
   * Boolean.FALSE.
   */
  public Boolean getIsActive() {
    return m_isActive;
  }

  public void setLastMessageDate(DateTime lastMessageDate) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LASTMESSAGEDATE, m_lastMessageDate, lastMessageDate, (val) -> m_lastMessageDate = val);
  }

  public DateTime getLastMessageDate() {
    return m_lastMessageDate;
  }

  public void setLastMessageSender(ContactRef lastMessageSender) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LASTMESSAGESENDER, m_lastMessageSender, lastMessageSender, (val) -> m_lastMessageSender = val);
  }

  public ContactRef getLastMessageSender() {
    return m_lastMessageSender;
  }

  public void setLastMessageSubject(String lastMessageSubject) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LASTMESSAGESUBJECT, m_lastMessageSubject, lastMessageSubject, (val) -> m_lastMessageSubject = val);
  }

  public String getLastMessageSubject() {
    return m_lastMessageSubject;
  }

  public void setLastMessageSummary(String lastMessageSummary) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LASTMESSAGESUMMARY, m_lastMessageSummary, lastMessageSummary, (val) -> m_lastMessageSummary = val);
  }

  public String getLastMessageSummary() {
    return m_lastMessageSummary;
  }

  public void setLastReply(PDORef<ConversationItem> lastReply) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LASTREPLY, m_lastReply, lastReply, (val) -> m_lastReply = val);
  }

  public PDORef<ConversationItem> getLastReply() {
    return m_lastReply;
  }

  /**
   * Sets the field through the setter pattern. getSetLocationCommand instead builds a command
   * carrying the new location.
   */
  public void setLocation(MessageLocation location) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LOCATION, m_location, location, (val) -> m_location = val);
  }

  public MessageLocation getLocation() {
    return m_location;
  }

  public Long getMessageRecentCount() {
    return m_messageRecentCount;
  }

  public Long getMessageTotalCount() {
    return m_messageTotalCount;
  }

  public void setMessageType(MessageType messageType) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_MESSAGETYPE, m_messageType, messageType, (val) -> m_messageType = val);
  }

  public MessageType getMessageType() {
    return m_messageType;
  }

  /**
   * Returns the owned participant list itself; the argument constructor appends to this same list.
   */
  public DataList<Participant> getParticipants() {
    return m_participants;
  }

  public void setPriority(Priority priority) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, (val) -> m_priority = val);
  }

  public Priority getPriority() {
    return m_priority;
  }

  public Boolean getRecent() {
    return m_recent;
  }

  public void setReplyToParticipant(Participant replyToParticipant) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REPLYTOPARTICIPANT, m_replyToParticipant, replyToParticipant, (val) -> m_replyToParticipant = val);
  }

  public Participant getReplyToParticipant() {
    return m_replyToParticipant;
  }

  public void setReplyToSubject(String replyToSubject) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REPLYTOSUBJECT, m_replyToSubject, replyToSubject, (val) -> m_replyToSubject = val);
  }

  public String getReplyToSubject() {
    return m_replyToSubject;
  }

  public void setRsvpExecution(IDORef<RSVP, PendingRSVPExecution> rsvpExecution) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RSVPEXECUTION, m_rsvpExecution, rsvpExecution, (val) -> m_rsvpExecution = val);
  }

  public IDORef<RSVP, PendingRSVPExecution> getRsvpExecution() {
    return m_rsvpExecution;
  }

  public void setRsvpMessageType(RSVPNotificationMessageType rsvpMessageType) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RSVPMESSAGETYPE, m_rsvpMessageType, rsvpMessageType, (val) -> m_rsvpMessageType = val);
  }

  public RSVPNotificationMessageType getRsvpMessageType() {
    return m_rsvpMessageType;
  }

  public void setScheduledDate(DateTime scheduledDate) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SCHEDULEDDATE, m_scheduledDate, scheduledDate, (val) -> m_scheduledDate = val);
  }

  public DateTime getScheduledDate() {
    return m_scheduledDate;
  }

  public void setTargetObject(DORef<? extends ReferenceableDataObject> targetObject) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TARGETOBJECT, m_targetObject, targetObject, (val) -> m_targetObject = val);
  }

  public DORef<? extends ReferenceableDataObject> getTargetObject() {
    return m_targetObject;
  }

  public Boolean getUnread() {
    return m_unread;
  }

  public Boolean getWasScheduled() {
    return m_wasScheduled;
  }

  /**
   * Registers or unregisters observation for the six properties that hold nested objects, the same
   * set the copy constructor clones, then lets the superclass handle its own.
   */
  @Override
  protected void observingChanged(boolean isObserving) {
    checkForObserving(isObserving, PROPERTY_ACTIVITIES, m_activities);
    checkForObserving(isObserving, PROPERTY_LASTMESSAGEDATE, m_lastMessageDate);
    checkForObserving(isObserving, PROPERTY_LASTMESSAGESENDER, m_lastMessageSender);
    checkForObserving(isObserving, PROPERTY_PARTICIPANTS, m_participants);
    checkForObserving(isObserving, PROPERTY_REPLYTOPARTICIPANT, m_replyToParticipant);
    checkForObserving(isObserving, PROPERTY_SCHEDULEDDATE, m_scheduledDate);
    super.observingChanged(isObserving);
 }

  /**
   * Display info and display object are produced by JSONTransformator, using transform names that
   * combine the qualified class name with a ##DisplayInfo or ##DisplayObject suffix.
   */
  @Override
  protected DisplayInfo _createDisplayInfo() {
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.coreservices.inbox.Message##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject() {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.coreservices.inbox.Message##DisplayObject", this, true, null);
  }

  /**
   * Builds, but does not run, a batchable command of type SetLocationCommand with operation OTHER
   * and method setLocation. The location appears both in the named parameter map and as the value
   * of one apply parameter.
   */
  public BatchableQueueableCommand<Void,Void> getSetLocationCommand(MessageLocation messageLocation) {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("location", messageLocation);

    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
            "n4.coreservices.inbox.commands.SetLocationCommand",
            PersistenceOperation.OTHER,
            "setLocation",
            false,
            parameters);

    // The apply parameter has code 128 and a null path, and carries the same location as the map
    // entry.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null /* String */, messageLocation)
    });

    return command;
  }

  /**
   * Builds a batchable SetReadCommand; the flag is put both in the parameter map and in one apply
   * parameter.
   */
  public BatchableQueueableCommand<Void,Void> getSetReadCommand(Boolean read) {
    // A null argument becomes TRUE, so getSetReadCommand(null) builds the same command as
    // getSetReadCommand(TRUE).
    if(read == null) read = Boolean.TRUE;

    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("read", read);

    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
            "n4.coreservices.inbox.commands.SetReadCommand",
            PersistenceOperation.OTHER,
            "setRead",
            false,
            parameters);

    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null /* String */, read)
    });

    return command;
  }

  /**
   * Same shape as the location command: the scheduledDate goes into the map and into an apply
   * parameter with code 128. A null date is passed through unchanged.
   */
  public BatchableQueueableCommand<Void,Void> getScheduleMessageCommand(DateTime scheduledDate) {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("scheduledDate", scheduledDate);

    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
            "n4.coreservices.inbox.commands.ScheduleMessageCommand",
            PersistenceOperation.OTHER,
            "scheduleMessage",
            false,
            parameters);

    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null /* String */, scheduledDate)
    });

    return command;
  }

  /**
   * Identical in structure to getScheduleMessageCommand; only the command type and method name
   * differ.
   */
  public BatchableQueueableCommand<Void,Void> getRescheduleMessageCommand(DateTime scheduledDate) {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("scheduledDate", scheduledDate);

    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
            "n4.coreservices.inbox.commands.RescheduleMessageCommand",
            PersistenceOperation.OTHER,
            "rescheduleMessage",
            false,
            parameters);

    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(128, null /* String */, scheduledDate)
    });

    return command;
  }

  /**
   * Carries an empty parameter map and sets no apply parameters.
   */
  public BatchableQueueableCommand<Void,Void> getRemoveScheduledDateCommand() {
    Map<String, Object> parameters = new HashMap<String, Object>();

    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
            "n4.coreservices.inbox.commands.RemoveScheduledDateCommand",
            PersistenceOperation.OTHER,
            "removeScheduledDate",
            false,
            parameters);

    return command;
  }

  /**
   * Unlike the other commands, this one is a plain QueueableCommand, not a batchable one. It uses
   * PersistenceOperation.DELETE and passes true where the others pass false.
   */
  public QueueableCommand<Void,Void> getDeleteMessageCommand() {
    Map<String, Object> parameters = new HashMap<String, Object>();

    QueueableCommand<Void, Void> command = new QueueableCommand<Void, Void>(this,
            "n4.coreservices.inbox.commands.DeleteMessageCommand",
            PersistenceOperation.DELETE,
            "delete",
            true,
            parameters);

    // Code 256 with the path THIS.isActive and FALSE, rather than the null path used by the other
    // commands.
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
      new ApplyCommandParameter(256, "THIS.isActive" /* String */, Boolean.FALSE)
    });

    return command;
  }

  /**
   * Both reference getters request a MessageDORef from _getDOReference. This override returns it
   * under the inherited PDORef<Message> type.
   */
  @Override
  public PDORef<Message> getDOReference(boolean copyDisplayInfo) {
    return (MessageDORef) _getDOReference(MessageDORef.class, copyDisplayInfo);
  }

  /**
   * Same reference as getDOReference, typed as MessageDORef so callers need no cast.
   */
  public MessageDORef getMessageDOReference(boolean copyDisplayInfo) {
    return (MessageDORef) _getDOReference(MessageDORef.class, copyDisplayInfo);
  }

  /**
   * Targets the space of the message's own space user, unlike getN4URI, which uses the current
   * user context.
   */
  @Override
  public N4URI getTargetURI() {
    return new N4URI(SpaceType.USER, getSpaceUser(), "inbox_message", getID());
  }

  public static String getN4URI() {
    return "n4://user:" + N4Environment.getCurrentUserContext() + "/" + "inbox_message";
  }

  /**
   * Loads from the current user's collection, so it finds a message only within the context that
   * is active when called.
   */
  public static Promise<Message, ?> loadByID(String id) {
	  return _loadByID(getN4URI(), id);
  }

  /**
   * Writes activities and participants without a null check. Each other property it handles is
   * read into a local and written only when non-null, so null fields are left out of the output.
   * Superclass properties are written after these.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
    api.serializeValue(PROPERTY_ACTIVITIES, m_activities);

    // Reads the field once into a local, so the null check and the write use the same value.
    PDORef<ConversationItem> companionRef = m_companionRef;
    if(companionRef != null) {
      api.serializeValue(PROPERTY_COMPANIONREF, companionRef);
    }

    ConversationType conversationType = m_conversationType;
    if(conversationType != null) {
      api.serializeValue(PROPERTY_CONVERSATIONTYPE, conversationType);
    }

    Boolean isActive = m_isActive;
    if(isActive != null) {
      api.serializeValue(PROPERTY_ISACTIVE, isActive);
    }

    DateTime lastMessageDate = m_lastMessageDate;
    if(lastMessageDate != null) {
      api.serializeValue(PROPERTY_LASTMESSAGEDATE, lastMessageDate);
    }

    ContactRef lastMessageSender = m_lastMessageSender;
    if(lastMessageSender != null) {
      api.serializeValue(PROPERTY_LASTMESSAGESENDER, lastMessageSender);
    }

    String lastMessageSubject = m_lastMessageSubject;
    if(lastMessageSubject != null) {
      api.serializeValue(PROPERTY_LASTMESSAGESUBJECT, lastMessageSubject);
    }

    String lastMessageSummary = m_lastMessageSummary;
    if(lastMessageSummary != null) {
      api.serializeValue(PROPERTY_LASTMESSAGESUMMARY, lastMessageSummary);
    }

    PDORef<ConversationItem> lastReply = m_lastReply;
    if(lastReply != null) {
      api.serializeValue(PROPERTY_LASTREPLY, lastReply);
    }

    MessageLocation location = m_location;
    if(location != null) {
      api.serializeValue(PROPERTY_LOCATION, location);
    }

    MessageType messageType = m_messageType;
    if(messageType != null) {
      api.serializeValue(PROPERTY_MESSAGETYPE, messageType);
    }

    api.serializeValue(PROPERTY_PARTICIPANTS, m_participants);

    Priority priority = m_priority;
    if(priority != null) {
      api.serializeValue(PROPERTY_PRIORITY, priority);
    }

    Participant replyToParticipant = m_replyToParticipant;
    if(replyToParticipant != null) {
      api.serializeValue(PROPERTY_REPLYTOPARTICIPANT, replyToParticipant);
    }

    String replyToSubject = m_replyToSubject;
    if(replyToSubject != null) {
      api.serializeValue(PROPERTY_REPLYTOSUBJECT, replyToSubject);
    }

    IDORef<RSVP, PendingRSVPExecution> rsvpExecution = m_rsvpExecution;
    if(rsvpExecution != null) {
      api.serializeValue(PROPERTY_RSVPEXECUTION, rsvpExecution);
    }

    RSVPNotificationMessageType rsvpMessageType = m_rsvpMessageType;
    if(rsvpMessageType != null) {
      api.serializeValue(PROPERTY_RSVPMESSAGETYPE, rsvpMessageType);
    }

    DateTime scheduledDate = m_scheduledDate;
    if(scheduledDate != null) {
      api.serializeValue(PROPERTY_SCHEDULEDDATE, scheduledDate);
    }

    DORef<? extends ReferenceableDataObject> targetObject = m_targetObject;
    if(targetObject != null) {
      api.serializeValue(PROPERTY_TARGETOBJECT, targetObject);
    }

    Boolean wasScheduled = m_wasScheduled;
    if(wasScheduled != null) {
      api.serializeValue(PROPERTY_WASSCHEDULED, wasScheduled);
    }

    // Inherited properties go last, after all Message properties.
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException {
    api.serializeValue("@type", "n4.coreservices.inbox.Message");
    serializeToNFON(api);
  }

  /**
   * Must match the inbox_message segment used by getTargetURI and getN4URI.
   */
  @Override
  protected String getTypeShortName() {
    return "inbox_message";
  }
}
