/*
 * Models a time-based log entry as a persistable object layered on LogEntry. It adds time-specific
 * fields such as duration, end, quantity, rate, reason, service location and tracking type.
 * Instances are built empty, from a quantity and type, from a property map, or as clones. Setters
 * guard every change with an immutability check. The class also builds batch-queue commands for
 * rate, quantity, duration and description/location changes, resolves its URI, serializes itself
 * to NFON, and declares a static table mapping property paths to commands. Platform defaults in
 * s_platformDefaultValues supply the two Boolean flags whenever no explicit value is given.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.BillingStatus;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimeLogEntry extends LogEntry implements SupportsNFON {

	/**
	 * Property keys shared by the map constructor, the setters' change tracking and NFON
	 * serialization; renaming one breaks reading or writing that property.
	 */
	protected static final String PROPERTY_CREATEDBYLIVERECORDING = "createdByLiveRecording";
	protected static final String PROPERTY_CUSTOMREASON = "customReason";
	protected static final String PROPERTY_DURATION = "duration";
	protected static final String PROPERTY_END = "end";
	protected static final String PROPERTY_NUMBER = "number";
	protected static final String PROPERTY_QUANTITY = "quantity";
	protected static final String PROPERTY_RATE = "rate";
	protected static final String PROPERTY_REASON = "reason";
	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
	protected static final String PROPERTY_TIMEMODIFIED = "timeModified";
	protected static final String PROPERTY_TRACKINGTYPE = "trackingType";
	protected static final String PROPERTY_TYPE = "type";
	/**
	 * Commands allowed to run as secondaries beside a duration change, written as "command
	 * class#method". The static block fills this list, and both getSetDurationCommand and the
	 * "duration" mapping use it.
	 */
	protected static final String[] s_allowedSecondaryCommands_setDuration;
	/**
	 * Secondary-command list for updateTimeLogEntry; the static block gives it the same three
	 * entries as the duration list.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateTimeLogEntry;
	@NFON_READ
	private Boolean m_createdByLiveRecording;
	@NFON_READ
	private String m_customReason;
	@NFON_READ
	private TimeSpan m_duration;
	@NFON_READ
	private DateTime m_end;
	@NFON_READ
	private String m_number;
	@NFON_READ
	private Quantity<UnitOfTime> m_quantity;
	@NFON_READ
	private Money m_rate;
	@NFON_READ
	private TimeLogEntryReason m_reason;
	@NFON_READ
	private PDORef<ServiceLocation> m_serviceLocation;
	@NFON_READ
	private Boolean m_timeModified;
	@NFON_READ
	private TimeTrackingType m_trackingType;
	@NFON_READ
	private TimeLogEntryType m_type;
	private static final long serialVersionUID = 20190723194624461L;
	/**
	 * Default values keyed by property name. "billingStatus" and "status" are not fields of this
	 * class; only the two Boolean keys are read in this file.
	 */
	private static final Map<String, Object> s_platformDefaultValues;
	/**
	 * Groups the four command hints for update, quantity, duration and rate, matching the commands
	 * this class builds directly.
	 */
	private static final MappingCommandHint classDirectPathForMappings[] = {
			MappingCommandHint.TIMELOGENTRY_UPDATETIMELOGENTRY, MappingCommandHint.TIMELOGENTRY_SETQUANTITY,
			MappingCommandHint.TIMELOGENTRY_SETDURATION, MappingCommandHint.TIMELOGENTRY_SETRATE };

	static {
		// Filled once during class initialization and only read afterwards.
		s_platformDefaultValues = new HashMap();
		s_platformDefaultValues.put("createdByLiveRecording", Boolean.FALSE);
		s_platformDefaultValues.put("timeModified", Boolean.FALSE);
		s_platformDefaultValues.put("billingStatus", BillingStatus.UNBILLED);
		s_platformDefaultValues.put("status", LogEntryStatus.BOOKED);

		// Each string pairs a command class with its method name after "#". Keep these in step
		// with the command names used in the factory methods and mappings below.
		s_allowedSecondaryCommands_setDuration = (new String[] {
				"n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
				"n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand#updateTimeLogEntry",
				"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus" });
		s_allowedSecondaryCommands_updateTimeLogEntry = (new String[] {
				"n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
				"n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand#updateTimeLogEntry",
				"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus" });
	}

	/**
	 * Only the two Boolean flags get defaults; every other field stays null until it is set. It
	 * runs from the no-arg and quantity/type constructors, and from the map constructor when the
	 * map is empty.
	 */
	private final void _setupPropertyDefaults() {
		m_createdByLiveRecording = (Boolean) _getPlatformDefaultAndUpdateState("createdByLiveRecording");
		m_timeModified = (Boolean) _getPlatformDefaultAndUpdateState("timeModified");
	}

	public TimeLogEntry() {
		_setupPropertyDefaults();
	}

	/**
	 * A null argument leaves that field null. Defaults are applied first, so checkProperty always
	 * sees null as the old value here.
	 */
	public TimeLogEntry(Quantity<UnitOfTime> quantity, TimeLogEntryType logentrytype) {
		_setupPropertyDefaults();
		if (quantity != null)
			m_quantity = checkProperty("quantity", m_quantity, quantity);
		if (logentrytype != null)
			m_type = checkProperty("type", m_type, logentrytype);
	}

	/**
	 * Clone constructor. Duration and end pass through N4Object.cloneCopy with the same i, and
	 * checkProperty receives null as their old value. All other fields are assigned straight from
	 * the source, so both entries refer to the same objects for them. These two fields are also
	 * the only ones registered in observingChanged.
	 */
	protected TimeLogEntry(TimeLogEntry timelogentry, int i) {
		super(timelogentry, i);
		m_createdByLiveRecording = timelogentry.m_createdByLiveRecording;
		m_customReason = timelogentry.m_customReason;
		m_duration = checkProperty("duration", null, N4Object.cloneCopy(timelogentry.m_duration, i));
		m_end = checkProperty("end", null, N4Object.cloneCopy(timelogentry.m_end, i));
		m_number = timelogentry.m_number;
		m_quantity = timelogentry.m_quantity;
		m_rate = timelogentry.m_rate;
		m_reason = timelogentry.m_reason;
		m_serviceLocation = timelogentry.m_serviceLocation;
		m_timeModified = timelogentry.m_timeModified;
		m_trackingType = timelogentry.m_trackingType;
		m_type = timelogentry.m_type;
	}

	/**
	 * Clone hook that routes to the clone constructor, so any new field must also be copied there.
	 */
	protected N4Object _createClone(int i) {
		return new TimeLogEntry(this, i);
	}

	/**
	 * super(map) sees the full map first. This constructor then removes each known key, so the
	 * caller's map loses them. A non-empty map that lacks createdByLiveRecording or timeModified
	 * falls back to _getPlatformDefaultAndUpdateState. Other absent keys leave their field null.
	 * Example: {"duration": d, "rate": r} gives duration d, rate r, both flags from defaults, and
	 * everything else null. A value of the wrong type fails its cast with a ClassCastException.
	 */
	public TimeLogEntry(Map<String, Object> map) {
		super(map);
		// The empty check runs after super(map), so it tests the map as the superclass left it.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
		} else {
			// remove both reads the value and consumes the key, so a key that appears once is
			// applied once.
			Object obj = map.remove(PROPERTY_CREATEDBYLIVERECORDING);
			if (obj != null)
				m_createdByLiveRecording = checkProperty("createdByLiveRecording", (Boolean) null, (Boolean) obj);
			else
				m_createdByLiveRecording = (Boolean) _getPlatformDefaultAndUpdateState("createdByLiveRecording");
			obj = map.remove(PROPERTY_CUSTOMREASON);
			if (obj != null)
				m_customReason = checkProperty("customReason", (String) null, (String) obj);
			obj = map.remove(PROPERTY_DURATION);
			if (obj != null)
				m_duration = checkProperty("duration", (TimeSpan) null, (TimeSpan) obj);
			obj = map.remove(PROPERTY_END);
			if (obj != null)
				m_end = checkProperty("end", (DateTime) null, (DateTime) obj);
			obj = map.remove(PROPERTY_NUMBER);
			if (obj != null)
				m_number = checkProperty("number", (String) null, (String) obj);
			obj = map.remove(PROPERTY_QUANTITY);
			if (obj != null)
				m_quantity = checkProperty("quantity", null, (Quantity<UnitOfTime>) obj);
			obj = map.remove(PROPERTY_RATE);
			if (obj != null)
				m_rate = checkProperty("rate", (Money) null, (Money) obj);
			obj = map.remove(PROPERTY_REASON);
			if (obj != null)
				m_reason = checkProperty("reason", (TimeLogEntryReason) null, (TimeLogEntryReason) obj);
			obj = map.remove(PROPERTY_SERVICELOCATION);
			if (obj != null)
				m_serviceLocation = checkProperty("serviceLocation", (PDORef<ServiceLocation>) null, (PDORef<ServiceLocation>) obj);
			obj = map.remove(PROPERTY_TIMEMODIFIED);
			if (obj != null)
				m_timeModified = checkProperty("timeModified", (Boolean) null, (Boolean) obj);
			else
				m_timeModified = (Boolean) _getPlatformDefaultAndUpdateState("timeModified");
			obj = map.remove(PROPERTY_TRACKINGTYPE);
			if (obj != null)
				m_trackingType = checkProperty("trackingType", (TimeTrackingType) null, (TimeTrackingType) obj);
			obj = map.remove(PROPERTY_TYPE);
			if (obj != null)
				m_type = checkProperty("type", (TimeLogEntryType) null, (TimeLogEntryType) obj);
		}
	}

	/**
	 * Identity matches immediately. Otherwise it compares every attribute in strict mode, through
	 * this class's fields and then the superclass's.
	 */
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof TimeLogEntry))
			return false;
		return attributesEquals((TimeLogEntry) obj, true);
	}

	/**
	 * Compares fields in declaration order and returns false at the first difference;
	 * super.attributesEquals runs only if all twelve match. The flag picks strict or loose
	 * comparison in CompareHelper for every field.
	 */
	protected boolean attributesEquals(TimeLogEntry timelogentry, boolean flag) {
		if (!CompareHelper.strictOrLooseEquals(m_createdByLiveRecording, timelogentry.m_createdByLiveRecording, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_customReason, timelogentry.m_customReason, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_duration, timelogentry.m_duration, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_end, timelogentry.m_end, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_number, timelogentry.m_number, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_quantity, timelogentry.m_quantity, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_rate, timelogentry.m_rate, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reason, timelogentry.m_reason, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, timelogentry.m_serviceLocation, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_timeModified, timelogentry.m_timeModified, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_trackingType, timelogentry.m_trackingType, flag))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, timelogentry.m_type, flag))
			return false;
		return super.attributesEquals(timelogentry, flag);
	}

	/**
	 * Each setter first calls checkImmutable, then hands the key, old value, new value and a
	 * field-assigning lambda to checkAndSetChangedValue. The field is written through that lambda,
	 * never directly.
	 */
	public void setCreatedByLiveRecording(Boolean createdByLiveRecording) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREATEDBYLIVERECORDING, m_createdByLiveRecording, createdByLiveRecording, (Boolean t) -> this.m_createdByLiveRecording = t);
	}

	public Boolean getCreatedByLiveRecording() {
		return m_createdByLiveRecording;
	}

	public void setCustomReason(String customReason) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CUSTOMREASON, m_customReason, customReason, (String t) -> this.m_customReason = t);
	}

	public String getCustomReason() {
		return m_customReason;
	}

	public void setDuration(TimeSpan timespan) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DURATION, m_duration, timespan, (TimeSpan t) -> this.m_duration = t);
	}

	public TimeSpan getDuration() {
		return m_duration;
	}

	/**
	 * End has no setter; it is set only by the map and clone constructors.
	 */
	public DateTime getEnd() {
		return m_end;
	}

	public void setNumber(String number) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBER, m_number, number, (String t) -> this.m_number = t);
	}

	public String getNumber() {
		return m_number;
	}

	/**
	 * Quantity is stored as given. A separately tracked change goes through getSetQuantityCommand
	 * instead.
	 */
	public void setQuantity(Quantity<UnitOfTime> quantity) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, (Quantity<UnitOfTime> t) -> this.m_quantity = t);
	}

	public Quantity<UnitOfTime> getQuantity() {
		return m_quantity;
	}

	public void setRate(Money money) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RATE, m_rate, money, (Money t) -> this.m_rate = t);
	}

	public Money getRate() {
		return m_rate;
	}

	public void setReason(TimeLogEntryReason timelogentryreason) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REASON, m_reason, timelogentryreason, (TimeLogEntryReason t) -> this.m_reason = t);
	}

	public TimeLogEntryReason getReason() {
		return m_reason;
	}

	/**
	 * Stores only a reference to the service location, not the location itself.
	 */
	public void setServiceLocation(PDORef<ServiceLocation> pdoref) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, pdoref,
				(PDORef<ServiceLocation> t) -> this.m_serviceLocation = t);
	}

	public PDORef<ServiceLocation> getServiceLocation() {
		return m_serviceLocation;
	}

	public void setTimeModified(Boolean timeModified) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMEMODIFIED, m_timeModified, timeModified, (Boolean t) -> this.m_timeModified = t);
	}

	public Boolean getTimeModified() {
		return m_timeModified;
	}

	public void setTrackingType(TimeTrackingType timetrackingtype) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TRACKINGTYPE, m_trackingType, timetrackingtype, (TimeTrackingType t) -> this.m_trackingType = t);
	}

	public TimeTrackingType getTrackingType() {
		return m_trackingType;
	}

	public void setType(TimeLogEntryType timelogentrytype) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, timelogentrytype, (TimeLogEntryType t) -> this.m_type = t);
	}

	public TimeLogEntryType getType() {
		return m_type;
	}

	/**
	 * Only duration and end are passed to checkForObserving, the same two fields the clone
	 * constructor handles with cloneCopy. The superclass is notified after them.
	 */
	protected void observingChanged(boolean flag) {
		checkForObserving(flag, PROPERTY_DURATION, m_duration);
		checkForObserving(flag, PROPERTY_END, m_end);
		super.observingChanged(flag);
	}

	/**
	 * Display data comes from a transformer looked up by this class's qualified name plus
	 * "##DisplayInfo". Renaming the class without updating this key breaks the lookup.
	 */
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.log.TimeLogEntry##DisplayInfo", this,
				true, null);
	}

	/**
	 * Same lookup as the display info, using the "##DisplayObject" key.
	 */
	public DisplayObject _createDisplayObject() {
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.log.TimeLogEntry##DisplayObject",
				this, true, null);
	}

	/**
	 * Builds the command without running it; the caller decides when to queue it. The rate sits in
	 * the parameter map under "rate", and the same value is attached again as an
	 * ApplyCommandParameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRateCommand(Money money) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rate", money);
		BatchableQueueableCommand<Void, Void> batchablequeueablecommand = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.resources.log.commands.SetRateCommand", PersistenceOperation.OTHER, "setRate", false, map);
		batchablequeueablecommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, money) });
		return batchablequeueablecommand;
	}

	/**
	 * Unlike the rate command, this is a SecondaryBatchQueueCommand. It is given no list of
	 * allowed secondaries.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetQuantityCommand(Quantity<UnitOfTime> quantity) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("quantity", quantity);
		SecondaryBatchQueueCommand<Void, Void> secondarybatchqueuecommand = new SecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand", PersistenceOperation.OTHER, "setQuantity", false, map);
		secondarybatchqueuecommand
				.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, quantity) });
		return secondarybatchqueuecommand;
	}

	/**
	 * Passes s_allowedSecondaryCommands_setDuration, so only the listed commands may be batched
	 * alongside this duration change.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetDurationCommand(TimeSpan timespan) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("duration", timespan);
		PrimarySecondaryBatchQueueCommand<Void, Void> primarysecondarybatchqueuecommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.resources.log.commands.SetDurationCommand", PersistenceOperation.OTHER, "setDuration", false, map,
				s_allowedSecondaryCommands_setDuration);
		primarysecondarybatchqueuecommand
				.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, timespan) });
		return primarysecondarybatchqueuecommand;
	}

	/**
	 * Sends description and service location together to one command, matching the "description"
	 * and "serviceLocation" mappings. Its boolean argument is true, unlike the other factories,
	 * and no ApplyCommandParameters are attached.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateTimeLogEntryCommand(String description, PDORef<ServiceLocation> pdoref) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("description", description);
		map.put("serviceLocation", pdoref);
		return new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand",
				PersistenceOperation.OTHER, "updateTimeLogEntry", true, map, s_allowedSecondaryCommands_updateTimeLogEntry);
	}

	/**
	 * Same call as getTimeLogEntryDOReference; only the declared return type differs.
	 */
	public PDORef<TimeLogEntry> getDOReference(boolean copyDisplayInfo) {
		return (PDORef<TimeLogEntry>) _getDOReference(TimeLogEntryDORef.class, copyDisplayInfo);
	}

	public TimeLogEntryDORef getTimeLogEntryDOReference(boolean copyDisplayInfo) {
		return (TimeLogEntryDORef) _getDOReference(TimeLogEntryDORef.class, copyDisplayInfo);
	}

	/**
	 * Built from the entry's own space organization and ID, under the type segment
	 * "resources_logentry_time".
	 */
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_logentry_time", getID());
	}

	public static String getN4URI() {
		return (new StringBuilder("n4://organization:")).append(N4Environment.getCurrentOrganizationContext()).append("/").append("resources_logentry_time").toString();
	}

	/**
	 * The lookup URI comes from getN4URI, so it follows whatever organization context is current
	 * when the call is made.
	 */
	public static Promise<TimeLogEntry, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	 * Must equal the type segment used in getTargetURI and getN4URI.
	 */
	protected String getTypeShortName() {
		return "resources_logentry_time";
	}

	/**
	 * Writes non-null fields in a fixed order and skips null ones entirely, so a null field is
	 * absent from the output rather than written as null. The superclass's properties follow after
	 * this class's.
	 */
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonserializerapi) throws IOException {
		Boolean createdByLiveRecording = m_createdByLiveRecording;
		if (createdByLiveRecording != null)
			nfonserializerapi.serializeValue(PROPERTY_CREATEDBYLIVERECORDING, createdByLiveRecording);
		String customReason = m_customReason;
		if (customReason != null)
			nfonserializerapi.serializeValue(PROPERTY_CUSTOMREASON, customReason);
		TimeSpan timespan = m_duration;
		if (timespan != null)
			nfonserializerapi.serializeValue(PROPERTY_DURATION, timespan);
		DateTime datetime = m_end;
		if (datetime != null)
			nfonserializerapi.serializeValue(PROPERTY_END, datetime);
		String number = m_number;
		if (number != null)
			nfonserializerapi.serializeValue(PROPERTY_NUMBER, number);
		Quantity<UnitOfTime> quantity = m_quantity;
		if (quantity != null)
			nfonserializerapi.serializeValue(PROPERTY_QUANTITY, quantity);
		Money money = m_rate;
		if (money != null)
			nfonserializerapi.serializeValue(PROPERTY_RATE, money);
		TimeLogEntryReason timelogentryreason = m_reason;
		if (timelogentryreason != null)
			nfonserializerapi.serializeValue(PROPERTY_REASON, timelogentryreason);
		PDORef<ServiceLocation> pdoref = m_serviceLocation;
		if (pdoref != null)
			nfonserializerapi.serializeValue(PROPERTY_SERVICELOCATION, pdoref);
		Boolean timeModified = m_timeModified;
		if (timeModified != null)
			nfonserializerapi.serializeValue(PROPERTY_TIMEMODIFIED, timeModified);
		TimeTrackingType timetrackingtype = m_trackingType;
		if (timetrackingtype != null)
			nfonserializerapi.serializeValue(PROPERTY_TRACKINGTYPE, timetrackingtype);
		TimeLogEntryType timelogentrytype = m_type;
		if (timelogentrytype != null)
			nfonserializerapi.serializeValue(PROPERTY_TYPE, timelogentrytype);
		super.serializeToNFON(nfonserializerapi);
	}

	public void toNFON(SupportsNFON.NFONSerializerAPI nfonserializerapi) throws IOException {
		nfonserializerapi.serializeValue("@type", "n4.metacompany.resources.log.TimeLogEntry");
		serializeToNFON(nfonserializerapi);
	}

	/**
	 * Maps each property path to the commands that change it. A VALUE entry holds one definition
	 * array. A COLLECTION entry holds three positional arrays, with null where a slot is unused.
	 * For "references" these are update, add and remove. For "attachments" and "tags" the first
	 * slot is null, followed by add and remove. Both "description" and "serviceLocation" map to
	 * UpdateTimeLogEntryCommand, and "duration" reuses the setDuration secondary list.
	 */
	private static Mapping getClassCommandMappings() {
		// Entries are listed alphabetically by path. A new path needs a matching
		// MappingCommandHint constant and a command name spelled the same as in the factory
		// methods above.
		return new Mapping(new MappingEntry[] {
				new MappingEntry("attachments",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.COLLECTION, null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddAttachmentsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"attachments") },
														MappingCommandHint.TIMELOGENTRY_ADDATTACHMENTS,
														PersistenceOperation.OTHER,
														true, false, "addAttachments",
														true, null,
														new String[] {
																"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
																"n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveAttachmentsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"attachments") },
														MappingCommandHint.TIMELOGENTRY_REMOVEATTACHMENTS,
														PersistenceOperation.OTHER,
														true, false, "removeAttachments",
														true, null, null) }) }),
				new MappingEntry(
						"data",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.DataBagModificationCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.CHANGESET,
																		"changes") },
														MappingCommandHint.TIMELOGENTRY_UPDATEDATABAG,
														PersistenceOperation.OTHER,
														true, false, "updateDataBag",
														false, null, null) }, null,
										null) }),
				new MappingEntry(
						"description",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"description") },
														MappingCommandHint.TIMELOGENTRY_UPDATETIMELOGENTRY,
														PersistenceOperation.OTHER,
														true, false, "updateTimeLogEntry",
														false, null,
														s_allowedSecondaryCommands_updateTimeLogEntry) }, null,
										null) }),
				new MappingEntry(
						"duration",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.log.commands.SetDurationCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"duration") },
														MappingCommandHint.TIMELOGENTRY_SETDURATION,
														PersistenceOperation.OTHER,
														false, false, "setDuration", false,
														null,
														s_allowedSecondaryCommands_setDuration) }, null,
										null) }),
				new MappingEntry(
						"quantity",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"quantity") },
														MappingCommandHint.TIMELOGENTRY_SETQUANTITY,
														PersistenceOperation.OTHER,
														false, false, "setQuantity", false,
														null, null) }, null,
										null) }),
				new MappingEntry(
						"rate",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.log.commands.SetRateCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"rate") },
														MappingCommandHint.TIMELOGENTRY_SETRATE,
														PersistenceOperation.OTHER,
														false, false, "setRate", false, null,
														null) }, null, null) }),
				new MappingEntry(
						"references",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.COLLECTION,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.UpdateReferenceCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"reference") },
														MappingCommandHint.TIMELOGENTRY_UPDATEREFERENCE,
														PersistenceOperation.OTHER,
														true, false, "updateReference",
														false, null, null) },
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"references") },
														MappingCommandHint.TIMELOGENTRY_ADDREFERENCES,
														PersistenceOperation.OTHER,
														true, false, "addReferences", true,
														null, null) },
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.REFPATH,
																		"references") },
														MappingCommandHint.TIMELOGENTRY_REMOVEREFERENCES,
														PersistenceOperation.OTHER,
														true, false, "removeReferences",
														true, null, null) }) }),
				new MappingEntry(
						"serviceLocation",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"serviceLocation") },
														MappingCommandHint.TIMELOGENTRY_UPDATETIMELOGENTRY,
														PersistenceOperation.OTHER,
														true, false, "updateTimeLogEntry",
														false, null,
														s_allowedSecondaryCommands_updateTimeLogEntry) }, null,
										null) }),
				new MappingEntry(
						"status",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"status") },
														MappingCommandHint.TIMELOGENTRY_CHANGESTATUS,
														PersistenceOperation.OTHER,
														false, false, "changeStatus", false,
														null, null) }, null, null) }),
				new MappingEntry(
						"tags",
						new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.COLLECTION, null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddTagsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"tags") },
														MappingCommandHint.TIMELOGENTRY_ADDTAGS,
														PersistenceOperation.OTHER,
														true, false, "addTags", true, null,
														null) },
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveTagsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"tags") },
														MappingCommandHint.TIMELOGENTRY_REMOVETAGS,
														PersistenceOperation.OTHER,
														true, false, "removeTags", true,
														null, null) }) }) });
	}
}
