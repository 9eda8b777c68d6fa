/*
 * Represents one notification as a data object whose properties are fields keyed by the PROPERTY_
 * strings. There are three ways to build one: a fresh object with platform defaults, a copy at a
 * given copy level, or an object read from a property map that is consumed key by key. Setters run
 * checkImmutable and then hand the old value, the new value and a field-writing lambda to
 * checkAndSetChangedValue. Equality, observation and NFON output walk the fields in the same
 * declared order and then defer to PersistableDataObject. Instance methods only build create,
 * acknowledge and delete commands, while the static methods build the check, last-checked and
 * bulk-acknowledge commands and also run them through CommandExecutor, returning a Promise.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.coreservices.inbox.Message;
import com.n4.framework.coreservices.notifications.commands.CheckNewNotificationResult;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.rsvp.PendingRSVPExecution;
import com.n4.framework.metacompany.rsvp.RSVP;
import com.n4.framework.metacompany.rsvp.RSVPNotificationMessageType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Notification extends PersistableDataObject implements SupportsNFON {

	/**
	 * Property keys used by the map constructor, the setters, observation and NFON output. Each
	 * string is the key a value arrives under in the map and the name it is written under, so
	 * renaming one changes both the accepted input and the serialized form.
	 */
	protected static final String		PROPERTY_ACTIVITIES						= "activities";
	
	protected static final String		PROPERTY_APPLICATIONIDENTIFIER			= "applicationIdentifier";
	
	protected static final String		PROPERTY_CHANGES						= "changes";
	
	protected static final String		PROPERTY_DEVICEIDENTIFIER				= "deviceIdentifier";
	
	protected static final String		PROPERTY_DISPLAY						= "display";
	
	protected static final String		PROPERTY_HANDLER						= "handler";
	
	protected static final String		PROPERTY_IDENTIFIER						= "identifier";
	
	protected static final String		PROPERTY_MEANING						= "meaning";
	
	protected static final String		PROPERTY_MESSAGE						= "message";
	
	protected static final String		PROPERTY_NAME							= "name";
	
	protected static final String		PROPERTY_NOTIFIED						= "notified";
	
	protected static final String		PROPERTY_NOTIFIEDFOROBJECT				= "notifiedForObject";
	
	protected static final String		PROPERTY_PAYLOAD						= "payload";
	
	protected static final String		PROPERTY_REGISTRATIONIDENTIFIER			= "registrationIdentifier";
	
	protected static final String		PROPERTY_REQUESTEDBYAPP					= "requestedByApp";
	
	protected static final String		PROPERTY_REQUESTEDBYUSER				= "requestedByUser";
	
	protected static final String		PROPERTY_RSVPEXECUTION					= "rsvpExecution";
	
	protected static final String		PROPERTY_RSVPMESSAGETYPE				= "rsvpMessageType";
	
	protected static final String		PROPERTY_SCOPECHANGETYPE				= "scopeChangeType";
	
	protected static final String		PROPERTY_SEQUENCENUMBER					= "sequenceNumber";
	
	protected static final String		PROPERTY_TARGETOBJECT					= "targetObject";
	
	protected static final String		PROPERTY_TIMESTAMP						= "timeStamp";
	
	protected static final String		PROPERTY_TRIGGEREDBYAPP					= "triggeredByApp";
	
	protected static final String		PROPERTY_TRIGGEREDBYPROCESSOR			= "triggeredByProcessor";
	
	protected static final String		PROPERTY_TRIGGEREDBYUSER				= "triggeredByUser";
	
	protected static final String		PROPERTY_TTLINDEXVALUE					= "ttlIndexValue";
	
	protected static final String		PROPERTY_TYPE							= "type";
	
	protected static final String		PROPERTY_UPDATEMINORREVISION			= "updateMinorRevision";
	
	protected static final String		PROPERTY_UPDATEREVISION					= "updateRevision";
	
	private static final long			serialVersionUID						= 20200206131622632L;

	/**
	 * DO NOT ACCESS DIRECTLY. Use {@link #_setupPropertyDefaults()} and {@link #_getPlatformDefaultAndUpdateState(String)}
	 * instead.
	 */
	private static final Map<String, Object>	s_platformDefaultValues					= new HashMap<String, Object>();

	static {
		// Mutable defaults (display, meaning, time stamp) are registered as Supplier objects,
		// while immutable ones (Boolean.FALSE, a Long zero, an enum constant) are stored as plain
		// values. The map is static and filled once here, so one table serves every Notification.
		s_platformDefaultValues.put("display", new Supplier<NotificationDisplay>() {
			public NotificationDisplay get() {
				return new NotificationDisplay();
			}});
		s_platformDefaultValues.put("meaning", new Supplier<NotificationMeaning>() {
			public NotificationMeaning get() {
				return new NotificationMeaning();
			}});
		// The lowercase l makes this a Long zero, which matches the (Long) cast in
		// _setupPropertyDefaults. A plain 0 would box to Integer, and that cast would then throw
		// ClassCastException.
		s_platformDefaultValues.put("notified", Boolean.FALSE);
		s_platformDefaultValues.put("sequenceNumber", 0l);
		s_platformDefaultValues.put("timeStamp", new Supplier<DateTime>() {
			public DateTime get() {
				return new DateTime();
			}});
		s_platformDefaultValues.put("type", NotificationType.REMINDER);
	}

	/**
	 * Fills only the six properties that have an entry in the platform table, leaving every other
	 * non-final field null. Each cast must match the type registered in the static block.
	 * m_activities and m_changes are final, and Java lets only constructors assign final fields,
	 * so each constructor creates those two lists itself instead of this helper.
	 */
	private final void _setupPropertyDefaults() {
		m_display = (NotificationDisplay)_getPlatformDefaultAndUpdateState("display");
		m_meaning = (NotificationMeaning)_getPlatformDefaultAndUpdateState("meaning");
		m_notified = (Boolean)_getPlatformDefaultAndUpdateState("notified");
		m_sequenceNumber = (Long)_getPlatformDefaultAndUpdateState("sequenceNumber");
		m_timeStamp = (DateTime)_getPlatformDefaultAndUpdateState("timeStamp");
		m_type = (NotificationType)_getPlatformDefaultAndUpdateState("type");
	}

	/* Property variable declarations. */
	@NFON_READ @Deprecated
	private final ContentDataList<ActivitySnapshot>					m_activities;
	/**
	 * Optional string properties such as this one have no platform default, so they are null until
	 * a setter or the map supplies a value, and serializeToNFON leaves them out while null.
	 */
	@NFON_READ
	private String															m_applicationIdentifier;
	@NFON_READ
	private final DataList<Change>											m_changes;
	@NFON_READ
	private String															m_deviceIdentifier;
	@NFON_READ
	private NotificationDisplay												m_display;
	/**
	 * Reference-typed properties (PDORef, DORef, IDORef) are assigned directly in the copy
	 * constructor rather than cloned, so a copy shares these reference objects with its original.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject>							m_handler;
	@NFON_READ
	private String															m_identifier;
	@NFON_READ
	private NotificationMeaning												m_meaning;
	/**
	 * Has a getter but no setter in this class, so it is filled only by the map constructor or by
	 * copying.
	 */
	@NFON_READ
	private PDORef<Message>													m_message;
	@NFON_READ
	private String															m_name;
	/**
	 * A boxed Boolean, so null is a possible value, and serializeToNFON skips it when null. Both
	 * the no-arg constructor and the map constructor start it at FALSE when no value is given.
	 */
	@NFON_READ
	private Boolean															m_notified;
	@NFON_READ
	private DORef<? extends ReferenceableDataObject>						m_notifiedForObject;
	/**
	 * Untyped: the map constructor accepts any non-null object here without a cast. It is one of
	 * the nested values that is deep-copied with cloneCopy and passed to checkForObserving.
	 */
	@NFON_READ
	private Object															m_payload;
	@NFON_READ
	private String															m_registrationIdentifier;
	@NFON_READ
	private PDORef<Application>												m_requestedByApp;
	@NFON_READ
	private PDORef<? extends Representation>									m_requestedByUser;
	@NFON_READ
	private IDORef<RSVP, PendingRSVPExecution>								m_rsvpExecution;
	@NFON_READ
	private RSVPNotificationMessageType										m_rsvpMessageType;
	@NFON_READ
	private ScopeChangeType													m_scopeChangeType;
	/**
	 * Starts at the Long zero from the platform table unless a value is supplied.
	 */
	@NFON_READ
	private Long															m_sequenceNumber;
	@NFON_READ
	private DORef<? extends ReferenceableDataObject>						m_targetObject;
	@NFON_READ
	private DateTime														m_timeStamp;
	@NFON_READ
	private PDORef<Application>												m_triggeredByApp;
	@NFON_READ
	private String															m_triggeredByProcessor;
	@NFON_READ
	private PDORef<? extends Representation>									m_triggeredByUser;
	/**
	 * Has no setter, and the map constructor has no default for it, so it stays null unless the
	 * map or a copied original carries a value.
	 */
	@NFON_READ
	private Long															m_ttlIndexValue;
	@NFON_READ
	private NotificationType												m_type;
	@NFON_READ
	private Long															m_updateMinorRevision;
	@NFON_READ
	private Long															m_updateRevision;

	/**
	 * New notifications get the platform defaults plus two empty lists. The activity list receives
	 * this object as its owner, while the list of changes is created without one.
	 */
	public Notification() {
		super();
		_setupPropertyDefaults();
		m_activities = new ContentDataList<>(this);
		m_changes = new DataList<>();
	}

	/**
	 * Copies pOrig at pCopyLevel. The six nested values (activities, changes, display, meaning,
	 * payload, timeStamp) go through N4Object.cloneCopy and then checkProperty with a null second
	 * argument. Strings, enums, boxed numbers and every reference field are assigned as-is. The
	 * six cloned fields are the same ones passed to checkForObserving in observingChanged, so a
	 * new nested property belongs in both places.
	 */
	protected Notification(final Notification pOrig, int pCopyLevel) {
		super(pOrig, pCopyLevel);

		m_activities = checkProperty(PROPERTY_ACTIVITIES, null, N4Object.cloneCopy(pOrig.m_activities, pCopyLevel));
		m_applicationIdentifier = pOrig.m_applicationIdentifier;
		m_changes = checkProperty(PROPERTY_CHANGES, null, N4Object.cloneCopy(pOrig.m_changes, pCopyLevel));
		m_deviceIdentifier = pOrig.m_deviceIdentifier;
		m_display = checkProperty(PROPERTY_DISPLAY, null, N4Object.cloneCopy(pOrig.m_display, pCopyLevel));
		m_handler = pOrig.m_handler;
		m_identifier = pOrig.m_identifier;
		m_meaning = checkProperty(PROPERTY_MEANING, null, N4Object.cloneCopy(pOrig.m_meaning, pCopyLevel));
		m_message = pOrig.m_message;
		m_name = pOrig.m_name;
		m_notified = pOrig.m_notified;
		m_notifiedForObject = pOrig.m_notifiedForObject;
		m_payload = checkProperty(PROPERTY_PAYLOAD, null, N4Object.cloneCopy(pOrig.m_payload, pCopyLevel));
		m_registrationIdentifier = pOrig.m_registrationIdentifier;
		m_requestedByApp = pOrig.m_requestedByApp;
		m_requestedByUser = pOrig.m_requestedByUser;
		m_rsvpExecution = pOrig.m_rsvpExecution;
		m_rsvpMessageType = pOrig.m_rsvpMessageType;
		m_scopeChangeType = pOrig.m_scopeChangeType;
		m_sequenceNumber = pOrig.m_sequenceNumber;
		m_targetObject = pOrig.m_targetObject;
		m_timeStamp = checkProperty(PROPERTY_TIMESTAMP, null, N4Object.cloneCopy(pOrig.m_timeStamp, pCopyLevel));
		m_triggeredByApp = pOrig.m_triggeredByApp;
		m_triggeredByProcessor = pOrig.m_triggeredByProcessor;
		m_triggeredByUser = pOrig.m_triggeredByUser;
		m_ttlIndexValue = pOrig.m_ttlIndexValue;
		m_type = pOrig.m_type;
		m_updateMinorRevision = pOrig.m_updateMinorRevision;
		m_updateRevision = pOrig.m_updateRevision;
	}

	/**
	 * Lets the inherited clone machinery produce a Notification through the copy constructor at
	 * the requested copy level.
	 */
	@Override
	protected N4Object _createClone(int pCopyLevel) {
		return new Notification(this, pCopyLevel);
	}

	/**
	 * Reads properties from pData and removes each key it reads, so the caller's map loses those
	 * entries, and super(pData) runs before any of them is looked at. A missing key leaves most
	 * fields null. Only the six defaulted properties fall back to the platform table, and
	 * activities and changes fall back to new empty lists. A value whose runtime class does not
	 * fit its cast throws ClassCastException.
	 */
	public Notification(Map<String, Object> pData) {
		super(pData);

		// An empty map is handled exactly like the no-arg constructor. The early return comes only
		// after both final lists are assigned, because every path out of a constructor must assign
		// each final field once.
		if (pData.isEmpty()) {
			_setupPropertyDefaults();
			m_activities = new ContentDataList<>(this);
			m_changes = new DataList<>();
			return;
		}

		/* get property activities */
		Object tmpData = pData.remove(PROPERTY_ACTIVITIES);
		// When the map has no activities, a new ContentDataList owned by this object is created,
		// matching the no-arg constructor.
		m_activities = tmpData != null ? (ContentDataList<ActivitySnapshot>)checkProperty(PROPERTY_ACTIVITIES, null, (DataList<ActivitySnapshot>)tmpData) : new ContentDataList<ActivitySnapshot>(this);

		/* get property applicationIdentifier */
		tmpData = pData.remove(PROPERTY_APPLICATIONIDENTIFIER);
		// Properties without a platform default all follow this pattern: only a non-null value is
		// checked and stored, and otherwise the field keeps Java's default of null.
		if (tmpData != null) {
			m_applicationIdentifier = checkProperty(PROPERTY_APPLICATIONIDENTIFIER, null, (String)tmpData);
		}

		/* get property changes */
		tmpData = pData.remove(PROPERTY_CHANGES);
		m_changes = tmpData != null ? checkProperty(PROPERTY_CHANGES, null, (DataList<Change>)tmpData) : new DataList<Change>();

		/* get property deviceIdentifier */
		tmpData = pData.remove(PROPERTY_DEVICEIDENTIFIER);
		if (tmpData != null) {
			m_deviceIdentifier = checkProperty(PROPERTY_DEVICEIDENTIFIER, null, (String)tmpData);
		}

		/* get property display */
		tmpData = pData.remove(PROPERTY_DISPLAY);
		// Defaulted properties have an else branch, so a map without display still ends up with a
		// display object, just as a new Notification would.
		if (tmpData != null) {
			m_display = checkProperty(PROPERTY_DISPLAY, null, (NotificationDisplay)tmpData);
		} else {
			m_display = (NotificationDisplay)_getPlatformDefaultAndUpdateState("display");
		}

		/* get property handler */
		tmpData = pData.remove(PROPERTY_HANDLER);
		if (tmpData != null) {
			m_handler = (PDORef<? extends PersistableDataObject>)checkProperty(PROPERTY_HANDLER, null, (PDORef<? extends PersistableDataObject>)tmpData);
		}

		/* get property identifier */
		tmpData = pData.remove(PROPERTY_IDENTIFIER);
		if (tmpData != null) {
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (String)tmpData);
		}

		/* get property meaning */
		tmpData = pData.remove(PROPERTY_MEANING);
		if (tmpData != null) {
			m_meaning = checkProperty(PROPERTY_MEANING, null, (NotificationMeaning)tmpData);
		} else {
			m_meaning = (NotificationMeaning)_getPlatformDefaultAndUpdateState("meaning");
		}

		/* get property message */
		tmpData = pData.remove(PROPERTY_MESSAGE);
		if (tmpData != null) {
			m_message = checkProperty(PROPERTY_MESSAGE, null, (PDORef<Message>)tmpData);
		}

		/* get property name */
		tmpData = pData.remove(PROPERTY_NAME);
		// Example: if the map reaching this code holds only name mapped to "Inbox", the result has
		// m_name "Inbox", m_notified FALSE, m_sequenceNumber 0, m_type REMINDER, display, meaning
		// and time stamp from the table, and empty activities and changes. Every other property is
		// null, and the name key has been removed from the map.
		if (tmpData != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String)tmpData);
		}

		/* get property notified */
		tmpData = pData.remove(PROPERTY_NOTIFIED);
		if (tmpData != null) {
			m_notified = checkProperty(PROPERTY_NOTIFIED, null, (Boolean)tmpData);
		} else {
			m_notified = (Boolean)_getPlatformDefaultAndUpdateState("notified");
		}

		/* get property notifiedForObject */
		tmpData = pData.remove(PROPERTY_NOTIFIEDFOROBJECT);
		if (tmpData != null) {
			m_notifiedForObject = (DORef<? extends ReferenceableDataObject>)checkProperty(PROPERTY_NOTIFIEDFOROBJECT, null, (DORef<? extends ReferenceableDataObject>)tmpData);
		}

		/* get property payload */
		tmpData = pData.remove(PROPERTY_PAYLOAD);
		if (tmpData != null) {
			m_payload = checkProperty(PROPERTY_PAYLOAD, null, tmpData);
		}

		/* get property registrationIdentifier */
		tmpData = pData.remove(PROPERTY_REGISTRATIONIDENTIFIER);
		if (tmpData != null) {
			m_registrationIdentifier = checkProperty(PROPERTY_REGISTRATIONIDENTIFIER, null, (String)tmpData);
		}

		/* get property requestedByApp */
		tmpData = pData.remove(PROPERTY_REQUESTEDBYAPP);
		if (tmpData != null) {
			m_requestedByApp = checkProperty(PROPERTY_REQUESTEDBYAPP, null, (PDORef<Application>)tmpData);
		}

		/* get property requestedByUser */
		tmpData = pData.remove(PROPERTY_REQUESTEDBYUSER);
		if (tmpData != null) {
			m_requestedByUser = (PDORef<? extends Representation>)checkProperty(PROPERTY_REQUESTEDBYUSER, null, (PDORef<? extends Representation>)tmpData);
		}

		/* get property rsvpExecution */
		tmpData = pData.remove(PROPERTY_RSVPEXECUTION);
		if (tmpData != null) {
			m_rsvpExecution = checkProperty(PROPERTY_RSVPEXECUTION, null, (IDORef<RSVP, PendingRSVPExecution>)tmpData);
		}

		/* get property rsvpMessageType */
		tmpData = pData.remove(PROPERTY_RSVPMESSAGETYPE);
		if (tmpData != null) {
			m_rsvpMessageType = checkProperty(PROPERTY_RSVPMESSAGETYPE, null, (RSVPNotificationMessageType)tmpData);
		}

		/* get property scopeChangeType */
		tmpData = pData.remove(PROPERTY_SCOPECHANGETYPE);
		if (tmpData != null) {
			m_scopeChangeType = checkProperty(PROPERTY_SCOPECHANGETYPE, null, (ScopeChangeType)tmpData);
		}

		/* get property sequenceNumber */
		tmpData = pData.remove(PROPERTY_SEQUENCENUMBER);
		// The stored value must be a Long object. An Integer in the map fails this cast even when
		// it holds a small number such as 5.
		if (tmpData != null) {
			m_sequenceNumber = checkProperty(PROPERTY_SEQUENCENUMBER, null, (Long)tmpData);
		} else {
			m_sequenceNumber = (Long)_getPlatformDefaultAndUpdateState("sequenceNumber");
		}

		/* get property targetObject */
		tmpData = pData.remove(PROPERTY_TARGETOBJECT);
		if (tmpData != null) {
			m_targetObject = (DORef<? extends ReferenceableDataObject>)checkProperty(PROPERTY_TARGETOBJECT, null, (DORef<? extends ReferenceableDataObject>)tmpData);
		}

		/* get property timeStamp */
		tmpData = pData.remove(PROPERTY_TIMESTAMP);
		if (tmpData != null) {
			m_timeStamp = checkProperty(PROPERTY_TIMESTAMP, null, (DateTime)tmpData);
		} else {
			m_timeStamp = (DateTime)_getPlatformDefaultAndUpdateState("timeStamp");
		}

		/* get property triggeredByApp */
		tmpData = pData.remove(PROPERTY_TRIGGEREDBYAPP);
		if (tmpData != null) {
			m_triggeredByApp = checkProperty(PROPERTY_TRIGGEREDBYAPP, null, (PDORef<Application>)tmpData);
		}

		/* get property triggeredByProcessor */
		tmpData = pData.remove(PROPERTY_TRIGGEREDBYPROCESSOR);
		if (tmpData != null) {
			m_triggeredByProcessor = checkProperty(PROPERTY_TRIGGEREDBYPROCESSOR, null, (String)tmpData);
		}

		/* get property triggeredByUser */
		tmpData = pData.remove(PROPERTY_TRIGGEREDBYUSER);
		if (tmpData != null) {
			m_triggeredByUser = (PDORef<? extends Representation>)checkProperty(PROPERTY_TRIGGEREDBYUSER, null, (PDORef<? extends Representation>)tmpData);
		}

		/* get property ttlIndexValue */
		tmpData = pData.remove(PROPERTY_TTLINDEXVALUE);
		// No else branch: an absent ttlIndexValue stays null.
		if (tmpData != null) {
			m_ttlIndexValue = checkProperty(PROPERTY_TTLINDEXVALUE, null, (Long)tmpData);
		}

		/* get property type */
		tmpData = pData.remove(PROPERTY_TYPE);
		if (tmpData != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (NotificationType)tmpData);
		} else {
			m_type = (NotificationType)_getPlatformDefaultAndUpdateState("type");
		}

		/* get property updateMinorRevision */
		tmpData = pData.remove(PROPERTY_UPDATEMINORREVISION);
		if (tmpData != null) {
			m_updateMinorRevision = checkProperty(PROPERTY_UPDATEMINORREVISION, null, (Long)tmpData);
		}

		/* get property updateRevision */
		tmpData = pData.remove(PROPERTY_UPDATEREVISION);
		if (tmpData != null) {
			m_updateRevision = checkProperty(PROPERTY_UPDATEREVISION, null, (Long)tmpData);
		}
	}

	/**
	 * The same instance is equal at once, and null or any non-Notification is not. All other cases
	 * are decided field by field in strict mode by attributesEquals.
	 */
	@Override
	public boolean strictEquals(Object pObj) {
		if (this == pObj) {
			return true;
		}

		if (pObj == null || !(pObj instanceof Notification)) {
			return false;
		}

		/* Object is a Notification so it is safe to cast.*/
		Notification other = (Notification)pObj;
		return attributesEquals(other, true);
	}

	/**
	 * Compares the fields in declaration order and returns false at the first mismatch. pStrict is
	 * passed unchanged to CompareHelper for every field, so the strict and loose modes differ only
	 * in how that helper compares. A property added to this class needs its own check here, or it
	 * will have no effect on equality.
	 */
	protected boolean attributesEquals(Notification pObj, boolean pStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_activities, pObj.m_activities, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_applicationIdentifier, pObj.m_applicationIdentifier, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_changes, pObj.m_changes, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_deviceIdentifier, pObj.m_deviceIdentifier, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_display, pObj.m_display, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_handler, pObj.m_handler, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_identifier, pObj.m_identifier, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_meaning, pObj.m_meaning, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_message, pObj.m_message, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_name, pObj.m_name, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_notified, pObj.m_notified, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_notifiedForObject, pObj.m_notifiedForObject, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_payload, pObj.m_payload, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_registrationIdentifier, pObj.m_registrationIdentifier, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_requestedByApp, pObj.m_requestedByApp, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_requestedByUser, pObj.m_requestedByUser, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_rsvpExecution, pObj.m_rsvpExecution, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_rsvpMessageType, pObj.m_rsvpMessageType, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_scopeChangeType, pObj.m_scopeChangeType, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_sequenceNumber, pObj.m_sequenceNumber, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_targetObject, pObj.m_targetObject, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_timeStamp, pObj.m_timeStamp, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_triggeredByApp, pObj.m_triggeredByApp, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_triggeredByProcessor, pObj.m_triggeredByProcessor, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_triggeredByUser, pObj.m_triggeredByUser, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_ttlIndexValue, pObj.m_ttlIndexValue, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_type, pObj.m_type, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_updateMinorRevision, pObj.m_updateMinorRevision, pStrict)) {
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_updateRevision, pObj.m_updateRevision, pStrict)) {
			return false;
		}
		
		// Inherited attributes are compared only after every Notification field has matched.
		return super.attributesEquals(pObj, pStrict);
	}

	/**
	 * Returns the list held by this object, not a copy, so callers edit the activities in place.
	 * There is no setter because the field is final.
	 */
	@Deprecated
	public DataList<ActivitySnapshot> getActivities() {
		return m_activities;
	}

	/**
	 * Every setter follows the same order. checkImmutable runs first, before the field can be
	 * touched, and then checkAndSetChangedValue receives the property key, the current value, the
	 * new value and a lambda that writes the field, leaving the actual assignment to that helper.
	 */
	public void setApplicationIdentifier(String pApplicationIdentifier) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_APPLICATIONIDENTIFIER, m_applicationIdentifier, pApplicationIdentifier, (String pTmp) -> m_applicationIdentifier = pTmp);
	}

	public String getApplicationIdentifier() {
		return m_applicationIdentifier;
	}

	/**
	 * Like getActivities, returns the live list of changes itself, and the final field has no
	 * setter.
	 */
	public DataList<Change> getChanges() {
		return m_changes;
	}

	public void setDeviceIdentifier(String pDeviceIdentifier) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier, pDeviceIdentifier, (String pTmp) -> m_deviceIdentifier = pTmp);
	}

	public String getDeviceIdentifier() {
		return m_deviceIdentifier;
	}

	/**
	 * Replaces the whole nested display object. If it is null, serializeToNFON leaves the display
	 * key out of the output.
	 */
	public void setDisplay(NotificationDisplay pDisplay) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAY, m_display, pDisplay, (NotificationDisplay pTmp) -> m_display = pTmp);
	}

	public NotificationDisplay getDisplay() {
		return m_display;
	}

	public void setHandler(PDORef<? extends PersistableDataObject> pHandler) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HANDLER, m_handler, pHandler, (PDORef<? extends PersistableDataObject> pTmp) -> m_handler = pTmp);
	}

	public PDORef<? extends PersistableDataObject> getHandler() {
		return m_handler;
	}

	public void setIdentifier(String pIdentifier) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, pIdentifier, (String pTmp) -> m_identifier = pTmp);
	}

	public String getIdentifier() {
		return m_identifier;
	}

	public void setMeaning(NotificationMeaning pMeaning) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MEANING, m_meaning, pMeaning, (NotificationMeaning pTmp) -> m_meaning = pTmp);
	}

	public NotificationMeaning getMeaning() {
		return m_meaning;
	}

	/**
	 * Read-only here: the message reference can come only from the map constructor or from copying
	 * another Notification.
	 */
	public PDORef<Message> getMessage() {
		return m_message;
	}

	public void setName(String pName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, pName, (String pTmp) -> m_name = pTmp);
	}

	public String getName() {
		return m_name;
	}

	/**
	 * Passes the boxed value through unchanged, so null as well as TRUE or FALSE reaches
	 * checkAndSetChangedValue.
	 */
	public void setNotified(Boolean pNotified) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NOTIFIED, m_notified, pNotified, (Boolean pTmp) -> m_notified = pTmp);
	}

	public Boolean getNotified() {
		return m_notified;
	}

	public void setNotifiedForObject(DORef<? extends ReferenceableDataObject> pNotifiedForObject) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NOTIFIEDFOROBJECT, m_notifiedForObject, pNotifiedForObject, (DORef<? extends ReferenceableDataObject> pTmp) -> m_notifiedForObject = pTmp);
	}

	public DORef<? extends ReferenceableDataObject> getNotifiedForObject() {
		return m_notifiedForObject;
	}

	public void setPayload(Object pPayload) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PAYLOAD, m_payload, pPayload, (Object pTmp) -> m_payload = pTmp);
	}

	public Object getPayload() {
		return m_payload;
	}

	public void setRegistrationIdentifier(String pRegistrationIdentifier) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REGISTRATIONIDENTIFIER, m_registrationIdentifier, pRegistrationIdentifier, (String pTmp) -> m_registrationIdentifier = pTmp);
	}

	public String getRegistrationIdentifier() {
		return m_registrationIdentifier;
	}

	public void setRequestedByApp(PDORef<Application> pRequestedByApp) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUESTEDBYAPP, m_requestedByApp, pRequestedByApp, (PDORef<Application> pTmp) -> m_requestedByApp = pTmp);
	}

	public PDORef<Application> getRequestedByApp() {
		return m_requestedByApp;
	}

	public void setRequestedByUser(PDORef<? extends Representation> pRequestedByUser) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUESTEDBYUSER, m_requestedByUser, pRequestedByUser, (PDORef<? extends Representation> pTmp) -> m_requestedByUser = pTmp);
	}

	public PDORef<? extends Representation> getRequestedByUser() {
		return m_requestedByUser;
	}

	public void setRsvpExecution(IDORef<RSVP, PendingRSVPExecution> pRsvpExecution) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RSVPEXECUTION, m_rsvpExecution, pRsvpExecution, (IDORef<RSVP, PendingRSVPExecution> pTmp) -> m_rsvpExecution = pTmp);
	}

	public IDORef<RSVP, PendingRSVPExecution> getRsvpExecution() {
		return m_rsvpExecution;
	}

	public void setRsvpMessageType(RSVPNotificationMessageType pRsvpMessageType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RSVPMESSAGETYPE, m_rsvpMessageType, pRsvpMessageType, (RSVPNotificationMessageType pTmp) -> m_rsvpMessageType = pTmp);
	}

	public RSVPNotificationMessageType getRsvpMessageType() {
		return m_rsvpMessageType;
	}

	public void setScopeChangeType(ScopeChangeType pScopeChangeType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SCOPECHANGETYPE, m_scopeChangeType, pScopeChangeType, (ScopeChangeType pTmp) -> m_scopeChangeType = pTmp);
	}

	public ScopeChangeType getScopeChangeType() {
		return m_scopeChangeType;
	}

	/**
	 * Takes a Long. A value set here is compared with the old one by the change helper, and
	 * serializeToNFON writes it whenever it is non-null.
	 */
	public void setSequenceNumber(Long pSequenceNumber) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SEQUENCENUMBER, m_sequenceNumber, pSequenceNumber, (Long pTmp) -> m_sequenceNumber = pTmp);
	}

	public Long getSequenceNumber() {
		return m_sequenceNumber;
	}

	public void setTargetObject(DORef<? extends ReferenceableDataObject> pTargetObject) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TARGETOBJECT, m_targetObject, pTargetObject, (DORef<? extends ReferenceableDataObject> pTmp) -> m_targetObject = pTmp);
	}

	public DORef<? extends ReferenceableDataObject> getTargetObject() {
		return m_targetObject;
	}

	public void setTimeStamp(DateTime pTimeStamp) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMESTAMP, m_timeStamp, pTimeStamp, (DateTime pTmp) -> m_timeStamp = pTmp);
	}

	public DateTime getTimeStamp() {
		return m_timeStamp;
	}

	public void setTriggeredByApp(PDORef<Application> pTriggeredByApp) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TRIGGEREDBYAPP, m_triggeredByApp, pTriggeredByApp, (PDORef<Application> pTmp) -> m_triggeredByApp = pTmp);
	}

	public PDORef<Application> getTriggeredByApp() {
		return m_triggeredByApp;
	}

	public void setTriggeredByProcessor(String pTriggeredByProcessor) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TRIGGEREDBYPROCESSOR, m_triggeredByProcessor, pTriggeredByProcessor, (String pTmp) -> m_triggeredByProcessor = pTmp);
	}

	public String getTriggeredByProcessor() {
		return m_triggeredByProcessor;
	}

	public void setTriggeredByUser(PDORef<? extends Representation> pTriggeredByUser) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TRIGGEREDBYUSER, m_triggeredByUser, pTriggeredByUser, (PDORef<? extends Representation> pTmp) -> m_triggeredByUser = pTmp);
	}

	public PDORef<? extends Representation> getTriggeredByUser() {
		return m_triggeredByUser;
	}

	/**
	 * The only way to read ttlIndexValue, since this class offers no setter for it.
	 */
	public Long getTtlIndexValue() {
		return m_ttlIndexValue;
	}

	/**
	 * Replaces the default REMINDER type, or a type supplied in the map.
	 */
	public void setType(NotificationType pType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, pType, (NotificationType pTmp) -> m_type = pTmp);
	}

	public NotificationType getType() {
		return m_type;
	}

	public void setUpdateMinorRevision(Long pUpdateMinorRevision) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UPDATEMINORREVISION, m_updateMinorRevision, pUpdateMinorRevision, (Long pTmp) -> m_updateMinorRevision = pTmp);
	}

	public Long getUpdateMinorRevision() {
		return m_updateMinorRevision;
	}

	public void setUpdateRevision(Long pUpdateRevision) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UPDATEREVISION, m_updateRevision, pUpdateRevision, (Long pTmp) -> m_updateRevision = pTmp);
	}

	public Long getUpdateRevision() {
		return m_updateRevision;
	}

	/**
	 * Only the six nested values (activities, changes, display, meaning, payload, timeStamp) are
	 * passed to checkForObserving, each with its property key and the new observing flag.
	 * Reference, string, enum and number fields are not passed. The superclass handles its own
	 * state last.
	 */
	@Override
	protected void observingChanged(boolean pObserving) {
		checkForObserving(pObserving, PROPERTY_ACTIVITIES, m_activities);
		checkForObserving(pObserving, PROPERTY_CHANGES, m_changes);
		checkForObserving(pObserving, PROPERTY_DISPLAY, m_display);
		checkForObserving(pObserving, PROPERTY_MEANING, m_meaning);
		checkForObserving(pObserving, PROPERTY_PAYLOAD, m_payload);
		checkForObserving(pObserving, PROPERTY_TIMESTAMP, m_timeStamp);
		super.observingChanged(pObserving);
	}

	/**
	 * Builds, but does not run, a queueable command with this notification as receiver and the
	 * CREATE operation. It carries an empty parameter map, so everything the command sends comes
	 * from the receiver object.
	 */
	public QueueableCommand<Notification, Void> getCreateNotificationCommand() {
		HashMap<String, Object> mParameters = new HashMap<String, Object>();
		return new QueueableCommand<Notification, Void>(this, "n4.coreservices.notifications.commands.CreateNotificationCommand", PersistenceOperation.CREATE, "createNotification", false, mParameters);
	}
	
	/**
	 * Built the same way as the create command, but batchable and using the OTHER operation. Its
	 * result type is Void, so callers get only success or failure back.
	 */
	public BatchableQueueableCommand<Void, Void> getAcknowledgeCommand() {
		HashMap<String, Object> mParameters = new HashMap<String, Object>();
		return new BatchableQueueableCommand<Void, Void>(this, "n4.coreservices.notifications.commands.AcknowledgeNotificationCommand", PersistenceOperation.OTHER, "acknowledgeNotification", false, mParameters);
	}
	
	/**
	 * Builds the DELETE command for this instance under the action name "delete". Like the other
	 * instance builders, it only constructs the command.
	 */
	public QueueableCommand<Notification, Void> getDeleteNotificationCommand() {
		HashMap<String, Object> mParameters = new HashMap<String, Object>();
		return new QueueableCommand<Notification, Void>(this, "n4.coreservices.notifications.commands.DeleteNotificationCommand", PersistenceOperation.DELETE, "delete", false, mParameters);
	}
	
	/**
	 * Static commands have no instance to act on, so they use a StaticCommandReceiver and address
	 * the current user's notification collection through getN4URI(). The last value goes both into
	 * the parameter map under "last" and into a single ApplyCommandParameter. HashMap accepts a
	 * null value, so a null last is still stored.
	 */
	public static Command<CheckNewNotificationResult, Void> getCheckNewNotificationCommand(Long last) {
		Map<String, Object> mParameters = new HashMap<String, Object>();
		mParameters.put("last", last);
		Command<CheckNewNotificationResult, Void> commandToExecute = new Command<CheckNewNotificationResult, Void>(new StaticCommandReceiver(), "n4.coreservices.notifications.commands.CheckNewNotificationCommand", PersistenceOperation.OTHER, "check", false, mParameters, Notification.getN4URI());
		commandToExecute.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, last)});
		return commandToExecute;
	}

	/**
	 * Builds the check command and passes it straight to CommandExecutor. The outcome arrives
	 * through the returned Promise as a CommandResult holding a CheckNewNotificationResult, or as
	 * a CommandError.
	 */
	public static Promise<CommandResult<CheckNewNotificationResult, Void>, CommandError> checkNewNotification(Long last) {
		return CommandExecutor.executeCommand(getCheckNewNotificationCommand(last));
	}
	
	/**
	 * Takes no parameters, and its result type is Long. Like the other static builders, it targets
	 * the current user's collection URI.
	 */
	public static Command<Long, Void> getGetLastCheckedCommand() {
		HashMap<String, Object> mParameters = new HashMap<String, Object>();
		return new Command<Long, Void>(new StaticCommandReceiver(), "n4.coreservices.notifications.commands.GetLastCheckedCommand", PersistenceOperation.OTHER, "getLastChecked", false, mParameters, Notification.getN4URI());
	}

	public static Promise<CommandResult<Long, Void>, CommandError> getLastChecked() {
		return CommandExecutor.executeCommand(getGetLastCheckedCommand());
	}
	
	/**
	 * The same list object is placed in the parameter map and in the ApplyCommandParameter, so
	 * changing the list after this call and before execution changes what both of them hold. An
	 * empty list still produces a command.
	 */
	public static Command<Void, Void> getAcknowledgeNotificationsCommand(DataList<PDORef<Notification>> notifications) {
		Map<String, Object> mParameters = new HashMap<String, Object>();
		mParameters.put("notifications", notifications);
		Command<Void, Void> commandToExecute = new Command<Void, Void>(new StaticCommandReceiver(), "n4.coreservices.notifications.commands.AcknowledgeNotificationsCommand", PersistenceOperation.OTHER, "acknowledgeNotifications", false, mParameters, Notification.getN4URI());
		commandToExecute.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, notifications)});
		return commandToExecute;
	}

	/**
	 * Runs the bulk acknowledge command at once and returns its Promise, with a Void result.
	 */
	public static Promise<CommandResult<Void, Void>, CommandError> acknowledgeNotifications(DataList<PDORef<Notification>> notifications) {
		return CommandExecutor.executeCommand(getAcknowledgeNotificationsCommand(notifications));
	}
	
	/**
	 * Both reference getters ask _getDOReference for a NotificationDORef and pass copyDisplayInfo
	 * through. They differ only in the declared return type.
	 */
	@Override
	public PDORef<Notification> getDOReference(boolean copyDisplayInfo) {
		return (PDORef<Notification>) _getDOReference(NotificationDORef.class, copyDisplayInfo);
	}

	public NotificationDORef getNotificationDOReference(boolean copyDisplayInfo) {
		return (NotificationDORef)_getDOReference(NotificationDORef.class, copyDisplayInfo);
	}

	/**
	 * Built per instance from the object's own space user and ID. getN4URI instead uses the
	 * current user context, so the two can name different users when the notification lives in
	 * another user's space.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.USER, getSpaceUser(), "notifications_notification", getID());
	}
	
	public static String getN4URI() {
		return "n4://user:" + N4Environment.getCurrentUserContext() + "/notifications_notification";
	}
	
	/**
	 * Always loads from the current user's notification collection, because the URI comes from
	 * getN4URI(). A notification held in another user's space is not addressed by this call.
	 */
	public static Promise<Notification, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}
	
	/**
	 * Activities and changes are always written, even when empty. Every other property is written
	 * only when non-null, and each field is read once into a local before the test. Inherited
	 * fields follow after all of these. If m_notified is null it is skipped here, and a map built
	 * from that output read back through the map constructor yields FALSE rather than null.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI pSerializer) throws IOException {
		pSerializer.serializeValue(PROPERTY_ACTIVITIES, m_activities);

		String applicationIdentifier = m_applicationIdentifier;
		if (applicationIdentifier != null) { 
			pSerializer.serializeValue(PROPERTY_APPLICATIONIDENTIFIER, applicationIdentifier);
		}

		pSerializer.serializeValue(PROPERTY_CHANGES, m_changes);

		String deviceIdentifier = m_deviceIdentifier;
		if (deviceIdentifier != null) { 
			pSerializer.serializeValue(PROPERTY_DEVICEIDENTIFIER, deviceIdentifier);
		}

		NotificationDisplay display = m_display;
		if (display != null) { 
			pSerializer.serializeValue(PROPERTY_DISPLAY, display);
		}

		PDORef<? extends PersistableDataObject> handler = m_handler;
		if (handler != null) { 
			pSerializer.serializeValue(PROPERTY_HANDLER, handler);
		}

		String identifier = m_identifier;
		if (identifier != null) { 
			pSerializer.serializeValue(PROPERTY_IDENTIFIER, identifier);
		}

		NotificationMeaning meaning = m_meaning;
		if (meaning != null) { 
			pSerializer.serializeValue(PROPERTY_MEANING, meaning);
		}

		PDORef<Message> message = m_message;
		if (message != null) { 
			pSerializer.serializeValue(PROPERTY_MESSAGE, message);
		}

		String name = m_name;
		if (name != null) { 
			pSerializer.serializeValue(PROPERTY_NAME, name);
		}

		Boolean notified = m_notified;
		if (notified != null) { 
			pSerializer.serializeValue(PROPERTY_NOTIFIED, notified);
		}

		DORef<? extends ReferenceableDataObject> notifiedForObject = m_notifiedForObject;
		if (notifiedForObject != null) { 
			pSerializer.serializeValue(PROPERTY_NOTIFIEDFOROBJECT, notifiedForObject);
		}

		Object payload = m_payload;
		if (payload != null) { 
			pSerializer.serializeValue(PROPERTY_PAYLOAD, payload);
		}

		String registrationIdentifier = m_registrationIdentifier;
		if (registrationIdentifier != null) { 
			pSerializer.serializeValue(PROPERTY_REGISTRATIONIDENTIFIER, registrationIdentifier);
		}

		PDORef<Application> requestedByApp = m_requestedByApp;
		if (requestedByApp != null) { 
			pSerializer.serializeValue(PROPERTY_REQUESTEDBYAPP, requestedByApp);
		}

		PDORef<? extends Representation> requestedByUser = m_requestedByUser;
		if (requestedByUser != null) { 
			pSerializer.serializeValue(PROPERTY_REQUESTEDBYUSER, requestedByUser);
		}

		IDORef<RSVP, PendingRSVPExecution> rsvpExecution = m_rsvpExecution;
		if (rsvpExecution != null) { 
			pSerializer.serializeValue(PROPERTY_RSVPEXECUTION, rsvpExecution);
		}

		RSVPNotificationMessageType rsvpMessageType = m_rsvpMessageType;
		if (rsvpMessageType != null) { 
			pSerializer.serializeValue(PROPERTY_RSVPMESSAGETYPE, rsvpMessageType);
		}

		ScopeChangeType scopeChangeType = m_scopeChangeType;
		if (scopeChangeType != null) { 
			pSerializer.serializeValue(PROPERTY_SCOPECHANGETYPE, scopeChangeType);
		}

		Long sequenceNumber = m_sequenceNumber;
		if (sequenceNumber != null) { 
			pSerializer.serializeValue(PROPERTY_SEQUENCENUMBER, sequenceNumber);
		}

		DORef<? extends ReferenceableDataObject> targetObject = m_targetObject;
		if (targetObject != null) { 
			pSerializer.serializeValue(PROPERTY_TARGETOBJECT, targetObject);
		}

		DateTime timeStamp = m_timeStamp;
		if (timeStamp != null) { 
			pSerializer.serializeValue(PROPERTY_TIMESTAMP, timeStamp);
		}

		PDORef<Application> triggeredByApp = m_triggeredByApp;
		if (triggeredByApp != null) { 
			pSerializer.serializeValue(PROPERTY_TRIGGEREDBYAPP, triggeredByApp);
		}

		String triggeredByProcessor = m_triggeredByProcessor;
		if (triggeredByProcessor != null) { 
			pSerializer.serializeValue(PROPERTY_TRIGGEREDBYPROCESSOR, triggeredByProcessor);
		}

		PDORef<? extends Representation> triggeredByUser = m_triggeredByUser;
		if (triggeredByUser != null) { 
			pSerializer.serializeValue(PROPERTY_TRIGGEREDBYUSER, triggeredByUser);
		}

		Long ttlIndexValue = m_ttlIndexValue;
		if (ttlIndexValue != null) { 
			pSerializer.serializeValue(PROPERTY_TTLINDEXVALUE, ttlIndexValue);
		}

		NotificationType type = m_type;
		if (type != null) { 
			pSerializer.serializeValue(PROPERTY_TYPE, type);
		}

		Long updateMinorRevision = m_updateMinorRevision;
		if (updateMinorRevision != null) { 
			pSerializer.serializeValue(PROPERTY_UPDATEMINORREVISION, updateMinorRevision);
		}

		Long updateRevision = m_updateRevision;
		if (updateRevision != null) { 
			pSerializer.serializeValue(PROPERTY_UPDATEREVISION, updateRevision);
		}

		super.serializeToNFON(pSerializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI pSerializer) throws IOException {
		pSerializer.serializeValue("@type", "n4.coreservices.notifications.Notification");
		serializeToNFON(pSerializer);
	}
	
	/**
	 * The same short name appears in getTargetURI and getN4URI, so changing it here alone would
	 * make the type name and the URIs disagree.
	 */
	@Override
	protected String getTypeShortName() {
		return "notifications_notification";
	}
	
}
