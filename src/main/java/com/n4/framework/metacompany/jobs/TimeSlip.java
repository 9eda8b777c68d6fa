/*
 * Models a time slip as a persistable job item with twelve properties of its own, whose fields are
 * filled from platform defaults, from a parameter map, or from a source object when copying. Each
 * setter first calls checkImmutable and then hands the write to checkAndSetChangedValue.
 * strictEquals, observingChanged and the NFON serializer each walk the same field set and then
 * pass control to JobItem. Other changes are built as BatchableQueueableCommand objects by the
 * get...Command factories, and a static mapping table ties property paths to the commands that
 * change them. The "jobs_timeslip" short name links the type name, the target URI and loading by
 * ID.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.log.TimeTrackingType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * TimeSlip
 */
public class TimeSlip extends JobItem implements SupportsNFON {

	/**
	 * Fixed explicitly, so Java serialization keeps accepting previously serialized instances only
	 * while this value stays unchanged.
	 */
	private static final long serialVersionUID = 20190723194623187L;
	
	/**
	 * These property names serve as keys in the constructor map, the defaults table,
	 * checkProperty, checkAndSetChangedValue, the NFON output and the mapping entries, so renaming
	 * one changes all of those at once.
	 */
	protected static final String PROPERTY_BILLINGSTATUS                     = "billingStatus";
	protected static final String PROPERTY_COMPLETIONDATE                    = "completionDate";
	protected static final String PROPERTY_CURRENTLOGENTRYSTARTTIME          = "currentLogEntryStartTime";
	protected static final String PROPERTY_CURRENTLOGENTRYTRACKINGTYPE       = "currentLogEntryTrackingType";
	protected static final String PROPERTY_N4IDENTIFIER                      = "n4Identifier";
	protected static final String PROPERTY_NUMBER                            = "number";
	protected static final String PROPERTY_ORIGINATEDAT                      = "originatedAt";
	protected static final String PROPERTY_PENDINGDATE                       = "pendingDate";
	protected static final String PROPERTY_RECORDEDAT                        = "recordedAt";
	protected static final String PROPERTY_STARTDATE                         = "startDate";
	protected static final String PROPERTY_TRACKINGUNIT                      = "trackingUnit";
	protected static final String PROPERTY_TYPE                              = "type";

	@NFON_READ
	private BillingStatus m_billingStatus;
	@NFON_READ
	private DateTime m_completionDate;
	@NFON_READ
	private DateTime m_currentLogEntryStartTime;
	@NFON_READ
	private TimeTrackingType m_currentLogEntryTrackingType;
	@NFON_READ
	private String m_n4Identifier;
	@NFON_READ
	private String m_number;
	/**
	 * Typed to TimeSheet references, unlike recordedAt below, which accepts a reference to any
	 * PersistableDataObject.
	 */
	@NFON_READ
	private PDORef<TimeSheet> m_originatedAt;
	@NFON_READ
	private DateTime m_pendingDate;
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_recordedAt;
	@NFON_READ
	private DateTime m_startDate;
	@NFON_READ
	private TrackingUnit m_trackingUnit;
	@NFON_READ
	private TimeSheetType m_type;

	// member variable default setup

	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	
	static {
		// Only these three defaults have matching fields in this class, and _setupPropertyDefaults
		// and the map constructor read exactly these three keys.
		s_platformDefaultValues.put(PROPERTY_BILLINGSTATUS, BillingStatus.UNBILLED);
		s_platformDefaultValues.put(PROPERTY_TRACKINGUNIT, TrackingUnit.INHERIT);
		s_platformDefaultValues.put(PROPERTY_TYPE, TimeSheetType.INHERIT);

		s_platformDefaultValues.put("pkey", "");

		// Stored as a Supplier rather than a Status instance, and get() builds a new Status set to
		// PLANNED on every call, so each caller that invokes it gets its own object instead of one
		// shared default.
		s_platformDefaultValues.put("status", new Supplier<Status<JobStatusType>>() {
			@Override
			public Status<JobStatusType> get() {
				return new Status<JobStatusType>(JobStatusType.PLANNED);
			}

		});
		// These keys and "status" have no field in this class, so nothing shown here reads them
		// back out of the table.
		s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
		s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
		s_platformDefaultValues.put("numberOfPendingChanges", 0L);
	}
	
	/**
	 * Assigns billingStatus, trackingUnit and type from the static table through
	 * _getPlatformDefaultAndUpdateState. Every other own field stays null until a setter or the
	 * map constructor assigns it.
	 */
	private final void _setupPropertyDefaults() {
		// platform default value
		m_billingStatus = (BillingStatus)_getPlatformDefaultAndUpdateState(PROPERTY_BILLINGSTATUS);
		m_trackingUnit = (TrackingUnit)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKINGUNIT);
		m_type = (TimeSheetType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);

	}
	
	/**
	 * empty constructor calling {@link JobItem#JobItem()}.
	 */
	public TimeSlip() {
		// Runs after the implicit JobItem constructor, so the superclass state exists before the
		// defaults are applied.
		_setupPropertyDefaults();
	}

	/**
	 * @see JobItem#JobItem(String id)
	 */
	public TimeSlip(String id) {
		// The id goes only to JobItem, and defaults are then applied exactly as in the no-argument
		// constructor.
		super(id);
		
		_setupPropertyDefaults();
	}

	/**
	 * Copy constructor used by _createClone. The depth argument goes to JobItem and to
	 * N4Object.cloneCopy for the four DateTime fields, which also pass through checkProperty. The
	 * enum, String and PDORef fields are assigned directly, so the copy points at the same
	 * instances as src.
	 */
	protected TimeSlip(TimeSlip src, int depth) {
		super(src, depth);
		
		m_billingStatus = src.m_billingStatus;
		m_completionDate = checkProperty(PROPERTY_COMPLETIONDATE, null, N4Object.cloneCopy(src.m_completionDate, depth));
		m_currentLogEntryStartTime = checkProperty(PROPERTY_CURRENTLOGENTRYSTARTTIME, null, N4Object.cloneCopy(src.m_currentLogEntryStartTime, depth));
		m_currentLogEntryTrackingType = src.m_currentLogEntryTrackingType;
		m_n4Identifier = src.m_n4Identifier;
		m_number = src.m_number;
		m_originatedAt = src.m_originatedAt;
		m_pendingDate = checkProperty(PROPERTY_PENDINGDATE, null, N4Object.cloneCopy(src.m_pendingDate, depth));
		m_recordedAt = src.m_recordedAt;
		m_startDate = checkProperty(PROPERTY_STARTDATE, null, N4Object.cloneCopy(src.m_startDate, depth));
		m_trackingUnit = src.m_trackingUnit;
		m_type = src.m_type;
	}

	@Override
	protected N4Object _createClone(int depth) {
		// Each clone made through N4Object therefore goes through the copy constructor above, and
		// a new field must be added there or it will be null in clones.
		return new TimeSlip(this, depth);
	}

	/**
	 * Builds an instance from a property map and consumes it: every recognised key is removed, so
	 * the caller's map loses these entries. A missing key or a null value leaves the field null,
	 * except billingStatus, trackingUnit and type, which fall back to the platform default. For
	 * example, a map holding only "number" with "42" gives number "42", billingStatus UNBILLED and
	 * a null startDate.
	 */
	public TimeSlip(Map<String, Object> params) {
		super(params);
		
		// Checked after JobItem has received the map. An empty map takes the same default path as
		// the no-argument constructor.
		if(params.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		
		Object value;
		// Each value is cast to the field type before checkProperty, so a value of the wrong class
		// throws ClassCastException here.
		value = params.remove(PROPERTY_BILLINGSTATUS);
		if(value != null) {
			m_billingStatus = checkProperty(PROPERTY_BILLINGSTATUS, null, (BillingStatus)value);
		} else {
			// platform default
			m_billingStatus = (BillingStatus)_getPlatformDefaultAndUpdateState(PROPERTY_BILLINGSTATUS);
		}
		value = params.remove(PROPERTY_COMPLETIONDATE);
		if(value != null) {
			m_completionDate = checkProperty(PROPERTY_COMPLETIONDATE, null, (DateTime)value);
		}
		value = params.remove(PROPERTY_CURRENTLOGENTRYSTARTTIME);
		if(value != null) {
			m_currentLogEntryStartTime = checkProperty(PROPERTY_CURRENTLOGENTRYSTARTTIME, null, (DateTime)value);
		}
		value = params.remove(PROPERTY_CURRENTLOGENTRYTRACKINGTYPE);
		if(value != null) {
			m_currentLogEntryTrackingType = checkProperty(PROPERTY_CURRENTLOGENTRYTRACKINGTYPE, null, (TimeTrackingType)value);
		}
		value = params.remove(PROPERTY_N4IDENTIFIER);
		if(value != null) {
			m_n4Identifier = checkProperty(PROPERTY_N4IDENTIFIER, null, (String)value);
		}
		value = params.remove(PROPERTY_NUMBER);
		if(value != null) {
			m_number = checkProperty(PROPERTY_NUMBER, null, (String)value);
		}
		value = params.remove(PROPERTY_ORIGINATEDAT);
		if(value != null) {
			// The generic parameter is erased at runtime, so this cast checks only that the value
			// is a PDORef, not what it refers to. The same holds for recordedAt below.
			m_originatedAt = checkProperty(PROPERTY_ORIGINATEDAT, null, (PDORef<TimeSheet>)value);
		}
		value = params.remove(PROPERTY_PENDINGDATE);
		if(value != null) {
			m_pendingDate = checkProperty(PROPERTY_PENDINGDATE, null, (DateTime)value);
		}
		value = params.remove(PROPERTY_RECORDEDAT);
		if(value != null) {
			m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null, (PDORef<? extends PersistableDataObject>)value);
		}
		value = params.remove(PROPERTY_STARTDATE);
		if(value != null) {
			m_startDate = checkProperty(PROPERTY_STARTDATE, null, (DateTime)value);
		}
		value = params.remove(PROPERTY_TRACKINGUNIT);
		if(value != null) {
			m_trackingUnit = checkProperty(PROPERTY_TRACKINGUNIT, null, (TrackingUnit)value);
		} else {
			// platform default
			m_trackingUnit = (TrackingUnit)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKINGUNIT);
		}
		value = params.remove(PROPERTY_TYPE);
		if(value != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (TimeSheetType)value);
		} else {
			// platform default
			m_type = (TimeSheetType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		}
	}

	
	@Override
	public boolean strictEquals(Object obj) {
		// instanceof also admits subclasses of TimeSlip, and the comparison then covers only the
		// attributes defined up to this class.
		if(this == obj) {
			return true;
		} else if(obj == null || !(obj instanceof TimeSlip)) {
			return false;
		}

		TimeSlip other = (TimeSlip)obj;
		return attributesEquals(other, true);
	}

	/**
	 * Compares the twelve own fields in declaration order, passing the strict flag to
	 * CompareHelper for each pair, returns false at the first mismatch, and only then delegates to
	 * JobItem. strictEquals always passes true.
	 */
	protected boolean attributesEquals(TimeSlip other, boolean useStrictEquals) {
		if(!CompareHelper.strictOrLooseEquals(m_billingStatus, other.m_billingStatus, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_completionDate, other.m_completionDate, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_currentLogEntryStartTime, other.m_currentLogEntryStartTime, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_currentLogEntryTrackingType, other.m_currentLogEntryTrackingType, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_n4Identifier, other.m_n4Identifier, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_number, other.m_number, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_originatedAt, other.m_originatedAt, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_pendingDate, other.m_pendingDate, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_recordedAt, other.m_recordedAt, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_startDate, other.m_startDate, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_trackingUnit, other.m_trackingUnit, useStrictEquals)) {
			return false;
		}

		if(!CompareHelper.strictOrLooseEquals(m_type, other.m_type, useStrictEquals)) {
			return false;
		}

		return super.attributesEquals(other, useStrictEquals);
	}
	
	public void setBillingStatus(final BillingStatus value) {
		// Called before any value is touched, so whatever checkImmutable decides for this object
		// happens before the field can change.
		checkImmutable();
		// The current value and a lambda that writes the accepted value are passed in, so the
		// field is assigned only inside checkAndSetChangedValue, never directly by the setter. All
		// twelve setters follow this pattern.
		checkAndSetChangedValue(PROPERTY_BILLINGSTATUS, m_billingStatus, value, checked -> m_billingStatus = checked);
	}

	/**
	 * @return simple value
	 */
	public BillingStatus getBillingStatus() {
		return m_billingStatus;
	}
	
	public void setCompletionDate(final DateTime value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPLETIONDATE, m_completionDate, value, checked -> m_completionDate = checked);
	}

	/**
	 * @return simple value
	 */
	public DateTime getCompletionDate() {
		return m_completionDate;
	}
	
	public void setCurrentLogEntryStartTime(final DateTime value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTLOGENTRYSTARTTIME, m_currentLogEntryStartTime, value, checked -> m_currentLogEntryStartTime = checked);
	}

	/**
	 * @return simple value
	 */
	public DateTime getCurrentLogEntryStartTime() {
		return m_currentLogEntryStartTime;
	}
	
	public void setCurrentLogEntryTrackingType(final TimeTrackingType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTLOGENTRYTRACKINGTYPE, m_currentLogEntryTrackingType, value, checked -> m_currentLogEntryTrackingType = checked);
	}

	/**
	 * @return simple value
	 */
	public TimeTrackingType getCurrentLogEntryTrackingType() {
		return m_currentLogEntryTrackingType;
	}
	
	public void setN4Identifier(final String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_N4IDENTIFIER, m_n4Identifier, value, checked -> m_n4Identifier = checked);
	}

	/**
	 * @return simple value
	 */
	public String getN4Identifier() {
		return m_n4Identifier;
	}
	
	public void setNumber(final String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBER, m_number, value, checked -> m_number = checked);
	}

	/**
	 * @return simple value
	 */
	public String getNumber() {
		return m_number;
	}
	
	/**
	 * The argument is restricted at compile time to TimeSheet references, matching the field type.
	 */
	public void setOriginatedAt(final PDORef<TimeSheet> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORIGINATEDAT, m_originatedAt, value, checked -> m_originatedAt = checked);
	}

	/**
	 * @return simple reference
	 */
	public PDORef<TimeSheet> getOriginatedAt() {
		return m_originatedAt;
	}
	
	public void setPendingDate(final DateTime value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PENDINGDATE, m_pendingDate, value, checked -> m_pendingDate = checked);
	}

	/**
	 * @return simple value
	 */
	public DateTime getPendingDate() {
		return m_pendingDate;
	}
	
	/**
	 * Accepts a reference to any PersistableDataObject subtype, so no particular target type is
	 * enforced here.
	 */
	public void setRecordedAt(final PDORef<? extends PersistableDataObject> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RECORDEDAT, m_recordedAt, value, checked -> m_recordedAt = checked);
	}

	/**
	 * @return simple reference
	 */
	public PDORef<? extends PersistableDataObject> getRecordedAt() {
		return m_recordedAt;
	}
	
	public void setStartDate(final DateTime value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STARTDATE, m_startDate, value, checked -> m_startDate = checked);
	}

	/**
	 * @return simple value
	 */
	public DateTime getStartDate() {
		return m_startDate;
	}
	
	public void setTrackingUnit(final TrackingUnit value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TRACKINGUNIT, m_trackingUnit, value, checked -> m_trackingUnit = checked);
	}

	/**
	 * @return simple value
	 */
	public TrackingUnit getTrackingUnit() {
		return m_trackingUnit;
	}
	
	public void setType(final TimeSheetType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, checked -> m_type = checked);
	}

	/**
	 * @return simple value
	 */
	public TimeSheetType getType() {
		return m_type;
	}

	@Override
	protected void observingChanged(boolean observingNow) {
		// Only the four DateTime fields are handed to checkForObserving. The enum, String and
		// reference fields are not, and a new DateTime field would need its own line here.
		checkForObserving(observingNow, PROPERTY_COMPLETIONDATE, m_completionDate);
		checkForObserving(observingNow, PROPERTY_CURRENTLOGENTRYSTARTTIME, m_currentLogEntryStartTime);
		checkForObserving(observingNow, PROPERTY_PENDINGDATE, m_pendingDate);
		checkForObserving(observingNow, PROPERTY_STARTDATE, m_startDate);
		// Runs after this class's fields, so the superclass handles its own properties once the
		// local ones are done.
		super.observingChanged(observingNow);
	}


	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The result is built by JSONTransformator from the transform named by this fixed string
		// and cast to DisplayInfo, so that transform must produce a DisplayInfo or the cast fails.
		return (DisplayInfo)JSONTransformator.transformWithName(
			"com.n4.framework.metacompany.jobs.TimeSlip##DisplayInfo",
			this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		// Same mechanism as _createDisplayInfo, but with the DisplayObject transform name and a
		// cast to DisplayObject.
		return (DisplayObject)JSONTransformator.transformWithName(
			"com.n4.framework.metacompany.jobs.TimeSlip##DisplayObject",
			this, true, null);
	}

	/**
	 * @param name String
	 * @param description String
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateTimeSlipCommand(String name, String description) {

		// Arguments are keyed by the names the command receives. Null name or description values
		// are still put into the map as entries.
		Map<String,Object> args = new HashMap<>();
		args.put("name", name);
		args.put("description", description);

		// The command targets this object, is marked PersistenceOperation.OTHER, names the method
		// "updateTimeSlip" and passes true as its flag. The "name" and "description" mapping
		// entries below point to the same command type.
		return new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.UpdateTimeSlipCommand",
			PersistenceOperation.OTHER,
			"updateTimeSlip",
			true,
			args
		);

	}

	/**
	 * @param status Status<JobStatusType>
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getChangeStatusCommand(Status<JobStatusType> status) {

		Map<String,Object> args = new HashMap<>();
		// The same status object goes into both the argument map and the apply parameter below.
		args.put("status", status);

		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipChangeStatusCommand",
			PersistenceOperation.OTHER,
			"changeStatus",
			true,
			args
		);

		// Besides the argument map, the status is also registered as an apply-command parameter.
		// Among the factories here only changeStatus, setMCLocation, copyToTimeSheet and
		// moveToTimeSheet do this.
		ret.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, status),
		});

		return ret;

	}

	/**
	 * @param completionDate DateTime
	 * @param description String
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getSetCompletedCommand(DateTime completionDate, String description) {

		// Both the completion date and the description travel in the arguments. No apply parameter
		// is set, unlike changeStatus.
		Map<String,Object> args = new HashMap<>();
		args.put("completionDate", completionDate);
		args.put("description", description);

		return new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipSetCompletedCommand",
			PersistenceOperation.OTHER,
			"setCompleted",
			true,
			args
		);

	}

	/**
	 * @param responsibleContact ContactRef
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getSetTimeSlipResponsibleContactCommand(ContactRef responsibleContact) {

		// A null contact is stored in the map as is. Only the mcLocations factory replaces null.
		Map<String,Object> args = new HashMap<>();
		args.put("responsibleContact", responsibleContact);

		return new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipSetResponsibleContactCommand",
			PersistenceOperation.OTHER,
			"setTimeSlipResponsibleContact",
			true,
			args
		);

	}

	/**
	 * @param mcLocations DataList<PDORef<? extends PersistableDataObject>>
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getSetMCLocationCommand(DataList<PDORef<? extends PersistableDataObject>> mcLocations) {

		// A null list becomes an empty DataList, so both the argument map and the apply parameter
		// always receive the same non-null list instance.
		if (mcLocations == null) {
			mcLocations = new DataList<>();
		}

		Map<String,Object> args = new HashMap<>();
		args.put("mcLocations", mcLocations);

		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipSetMCLocationCommand",
			PersistenceOperation.OTHER,
			"setMCLocation",
			true,
			args
		);

		ret.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, mcLocations),
		});

		return ret;

	}

	/**
	 * @param startDate DateTime
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getChangeStartDateCommand(DateTime startDate) {

		Map<String,Object> args = new HashMap<>();
		// The same command type is also reached through the startDate mapping entry below.
		args.put("startDate", startDate);

		return new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipChangeStartDateCommand",
			PersistenceOperation.OTHER,
			"changeStartDate",
			true,
			args
		);

	}

	/**
	 * @param completionDate DateTime
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getChangeCompletionDateCommand(DateTime completionDate) {

		Map<String,Object> args = new HashMap<>();
		// The same command type is reached through the completionDate mapping entry below.
		args.put("completionDate", completionDate);

		return new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipChangeCompletionDateCommand",
			PersistenceOperation.OTHER,
			"changeCompletionDate",
			true,
			args
		);

	}

	/**
	 * @param timeSheet PDORef<TimeSheet>
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getCopyToTimeSheetCommand(PDORef<TimeSheet> timeSheet) {

		Map<String,Object> args = new HashMap<>();
		args.put("timeSheet", timeSheet);

		// The only factory here that passes false for the boolean constructor flag. The move
		// variant below is otherwise identical apart from the command type and the method name.
		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipCopyToTimeSheetCommand",
			PersistenceOperation.OTHER,
			"copyToTimeSheet",
			false,
			args
		);

		ret.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, timeSheet),
		});

		return ret;

	}

	/**
	 * @param timeSheet PDORef<TimeSheet>
	 *
	 * @return BatchableQueueableCommand<Void,Void>
	 */
	public BatchableQueueableCommand<Void,Void> getMoveToTimeSheetCommand(PDORef<TimeSheet> timeSheet) {

		Map<String,Object> args = new HashMap<>();
		args.put("timeSheet", timeSheet);

		// Built like the copy factory, except that it passes true for the flag and uses the move
		// command type and method name.
		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.jobs.timeSlips.commands.TimeSlipMoveToTimeSheetCommand",
			PersistenceOperation.OTHER,
			"moveToTimeSheet",
			true,
			args
		);

		ret.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, timeSheet),
		});

		return ret;

	}

	@Override 
	public PDORef<TimeSlip> getDOReference(boolean copyDisplayInfo) {
		// Uses TimeSlipDORef as the reference class, and getTimeSlipDOReference below makes the
		// same call with a narrower return type.
		return _getDOReference(TimeSlipDORef.class, copyDisplayInfo);
	}

	public TimeSlipDORef getTimeSlipDOReference(boolean copyDisplayInfo) {
		// The cast relies on _getDOReference returning an instance of the class passed in.
		return (TimeSlipDORef)_getDOReference(TimeSlipDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// Built from the space organization of this object, whereas the static getN4URI uses the
		// organization in the current environment context.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_timeslip", getID());
	}
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_timeslip";
	}

	public static Promise<TimeSlip, ?> loadByID(final String id) {

		// Loading therefore always searches the current context's organization, whatever
		// organization a previously loaded slip came from.
		return PersistableDataObject._loadByID(TimeSlip.getN4URI(), id);

	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		
		// Each field is written only when non-null, in declaration order, before the JobItem
		// properties. A null field is omitted from the output rather than written as null.
		if(m_billingStatus != null) {
			api.serializeValue(PROPERTY_BILLINGSTATUS, m_billingStatus);
		}
		if(m_completionDate != null) {
			api.serializeValue(PROPERTY_COMPLETIONDATE, m_completionDate);
		}
		if(m_currentLogEntryStartTime != null) {
			api.serializeValue(PROPERTY_CURRENTLOGENTRYSTARTTIME, m_currentLogEntryStartTime);
		}
		if(m_currentLogEntryTrackingType != null) {
			api.serializeValue(PROPERTY_CURRENTLOGENTRYTRACKINGTYPE, m_currentLogEntryTrackingType);
		}
		if(m_n4Identifier != null) {
			api.serializeValue(PROPERTY_N4IDENTIFIER, m_n4Identifier);
		}
		if(m_number != null) {
			api.serializeValue(PROPERTY_NUMBER, m_number);
		}
		if(m_originatedAt != null) {
			api.serializeValue(PROPERTY_ORIGINATEDAT, m_originatedAt);
		}
		if(m_pendingDate != null) {
			api.serializeValue(PROPERTY_PENDINGDATE, m_pendingDate);
		}
		if(m_recordedAt != null) {
			api.serializeValue(PROPERTY_RECORDEDAT, m_recordedAt);
		}
		if(m_startDate != null) {
			api.serializeValue(PROPERTY_STARTDATE, m_startDate);
		}
		if(m_trackingUnit != null) {
			api.serializeValue(PROPERTY_TRACKINGUNIT, m_trackingUnit);
		}
		if(m_type != null) {
			api.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is a fixed string, independent of the Java package, and is written before
		// any property.
		api.serializeValue("@type", "n4.metacompany.jobs.TimeSlip");
		serializeToNFON(api);
	}


	@Override
	protected String getTypeShortName() {
		// Must stay equal to the segment used in getTargetURI and getN4URI, since all three name
		// the same type.
		return "jobs_timeslip";
	}

	/**
	 * Lists the hints of the six commands that have a matching get...Command factory in this
	 * class. Neither the collection add or remove hints nor the copy, move and setCompleted
	 * commands appear here.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {
		MappingCommandHint.TIMESLIP_UPDATETIMESLIP,
		MappingCommandHint.TIMESLIP_CHANGESTATUS,
		MappingCommandHint.TIMESLIP_SETTIMESLIPRESPONSIBLECONTACT,
		MappingCommandHint.TIMESLIP_CHANGESTARTDATE,
		MappingCommandHint.TIMESLIP_CHANGECOMPLETIONDATE,
		MappingCommandHint.TIMESLIP_SETMCLOCATION,
	};

	/**
	 * Builds a new Mapping on every call. Each entry is keyed by a property path and lists which
	 * commands change that property.
	 */
	private static Mapping getClassCommandMappings() {
		// VALUE entries hold one definition array, while COLLECTION entries hold three: update,
		// add and remove, and attachments and tags have no update. "responsibleContact" carries
		// two alternative definitions, "name" and "description" share UpdateTimeSlipCommand, and
		// only AddAttachments names further commands (createDocument and upload).
		return new Mapping(
			new MappingEntry[] { 
				new MappingEntry("attachments", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.COLLECTION,
						null,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.AddAttachmentsCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments"),
								},
								MappingCommandHint.TIMESLIP_ADDATTACHMENTS,
								PersistenceOperation.OTHER, 
								true,
								false,
								"addAttachments",
								true,
								null,
								new String[] {
									"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
									"n4.metacompany.documents.commands.UploadDocumentCommand#upload",
								}
							),
						}, 
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.RemoveAttachmentsCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments"),
								},
								MappingCommandHint.TIMESLIP_REMOVEATTACHMENTS,
								PersistenceOperation.OTHER, 
								true,
								false,
								"removeAttachments",
								true,
								null,
								null
							),
						}
					),
				}),
				new MappingEntry(TimeSlip.PROPERTY_COMPLETIONDATE, new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.jobs.timeSlips.commands.TimeSlipChangeCompletionDateCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, TimeSlip.PROPERTY_COMPLETIONDATE),
								},
								MappingCommandHint.TIMESLIP_CHANGECOMPLETIONDATE,
								PersistenceOperation.OTHER, 
								true,
								false,
								"changeCompletionDate",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry("data", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.DataBagModificationCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes"),
								},
								MappingCommandHint.TIMESLIP_UPDATEDATABAG,
								PersistenceOperation.OTHER, 
								true,
								false,
								"updateDataBag",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry("description", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.jobs.timeSlips.commands.UpdateTimeSlipCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description"),
								},
								MappingCommandHint.TIMESLIP_UPDATETIMESLIP,
								PersistenceOperation.OTHER, 
								true,
								false,
								"updateTimeSlip",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry("mcLocations", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.jobs.timeSlips.commands.TimeSlipSetMCLocationCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "mcLocations"),
								},
								MappingCommandHint.TIMESLIP_SETMCLOCATION,
								PersistenceOperation.OTHER, 
								true,
								false,
								"setMCLocation",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry("name", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.jobs.timeSlips.commands.UpdateTimeSlipCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name"),
								},
								MappingCommandHint.TIMESLIP_UPDATETIMESLIP,
								PersistenceOperation.OTHER, 
								true,
								false,
								"updateTimeSlip",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry("references", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.COLLECTION,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.UpdateReferenceCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference"),
								},
								MappingCommandHint.TIMESLIP_UPDATEREFERENCE,
								PersistenceOperation.OTHER, 
								true,
								false,
								"updateReference",
								false,
								null,
								null
							),
						}, 
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.AddReferencesCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references"),
								},
								MappingCommandHint.TIMESLIP_ADDREFERENCES,
								PersistenceOperation.OTHER, 
								true,
								false,
								"addReferences",
								true,
								null,
								null
							),
						}, 
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.RemoveReferencesCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references"),
								},
								MappingCommandHint.TIMESLIP_REMOVEREFERENCES,
								PersistenceOperation.OTHER, 
								true,
								false,
								"removeReferences",
								true,
								null,
								null
							),
						}
					),
				}),
				new MappingEntry("responsibleContact", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.jobs.timeSlips.commands.TimeSlipSetResponsibleContactCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact"),
								},
								MappingCommandHint.TIMESLIP_SETTIMESLIPRESPONSIBLECONTACT,
								PersistenceOperation.OTHER, 
								true,
								false,
								"setTimeSlipResponsibleContact",
								false,
								null,
								null
							),
							new MappingCommandDefinition(
								"n4.metacompany.jobs.commands.SetResponsibleCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact"),
								},
								MappingCommandHint.TIMESLIP_SETRESPONSIBLE,
								PersistenceOperation.OTHER, 
								true,
								false,
								"setResponsible",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry(PROPERTY_STARTDATE, new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.jobs.timeSlips.commands.TimeSlipChangeStartDateCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startDate"),
								},
								MappingCommandHint.TIMESLIP_CHANGESTARTDATE,
								PersistenceOperation.OTHER, 
								true,
								false,
								"changeStartDate",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry("status", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.jobs.timeSlips.commands.TimeSlipChangeStatusCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status"),
								},
								MappingCommandHint.TIMESLIP_CHANGESTATUS,
								PersistenceOperation.OTHER, 
								true,
								false,
								"changeStatus",
								false,
								null,
								null
							),
						},
						null,
						null
					),
				}),
				new MappingEntry("tags", new MappingCommandEntry[] {
					new MappingCommandEntry(MappingCommandType.COLLECTION,
						null,
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.AddTagsCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags"),
								},
								MappingCommandHint.TIMESLIP_ADDTAGS,
								PersistenceOperation.OTHER, 
								true,
								false,
								"addTags",
								true,
								null,
								null
							),
						}, 
						new MappingCommandDefinition[] {
							new MappingCommandDefinition(
								"n4.metacompany.common.commands.RemoveTagsCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags"),
								},
								MappingCommandHint.TIMESLIP_REMOVETAGS,
								PersistenceOperation.OTHER, 
								true,
								false,
								"removeTags",
								true,
								null,
								null
							),
						}
					),
				}),
		}
		);
	}

}
