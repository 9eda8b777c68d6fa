/*
 * Defines the time-sheet job model: a persistable object holding tracking fields such as the
 * time-slip count, tracking unit, dates, references and billing info, on top of the state
 * inherited from Job. Instances come from the no-argument constructor, from a property map, or
 * from the copy constructor used for cloning, and each route fills an unset count, unit and type
 * from a static table of platform defaults. Setters call the immutability check and then route
 * writes through a change-tracking helper, while equality, observation and NFON serialization walk
 * the same set of fields. Changes leave the object as command objects built by the factory
 * methods, and a static mapping table pairs property names with the commands that update them.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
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
 * Adds eleven properties to Job, each keyed by one of the PROPERTY_ string constants below; the
 * map constructor, the setters' change tracking, observation and serialization all use those same
 * keys, so one renamed constant changes every one of these paths at once.
 */
public class TimeSheet extends Job implements SupportsNFON {

	// ** Constants ************************************************************************ //
	
	protected static final String PROPERTY_AVERAGETIMETRACKEDPERTIMESLIP = "averageTimeTrackedPerTimeSlip";
	
	/**
	 * These strings are the map and serialization keys for the fields; a changed value no longer
	 * matches initialization maps or serialized data that were produced with the old name.
	 */
	protected static final String PROPERTY_BILLINGINFO = "billingInfo";
	
	protected static final String PROPERTY_COMPLETIONDATE = "completionDate";
	
	protected static final String PROPERTY_CURRENTTIMESLIP = "currentTimeSlip";
	
	protected static final String PROPERTY_NUMBER = "number";
	
	protected static final String PROPERTY_PENDINGDATE = "pendingDate";
	
	protected static final String PROPERTY_RECORDEDAT = "recordedAt";
	
	protected static final String PROPERTY_STARTDATE = "startDate";
	
	protected static final String PROPERTY_TOTALNUMBERTIMESLIPS = "totalNumberTimeSlips";
	
	protected static final String PROPERTY_TRACKINGUNIT = "trackingUnit";
	
	protected static final String PROPERTY_TYPE = "type";
	
	/**
	 * Java serialization compares this value when reading a stored instance, so changing it makes
	 * previously serialized TimeSheet objects fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20190723194623174L;

	// #[ BEGIN: n4.command.initialization
	/**
	 * The symbolic names of allowed secondary commands
	**/
	protected static final String[] s_allowedSecondaryCommands_create = new String[]{
			"n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
			"n4.coreservices.userenrichments.commands.LikeCommand#like",
			"n4.coreservices.userenrichments.commands.MuteCommand#mute",
			"n4.coreservices.userenrichments.commands.StarCommand#star",
			"n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
			"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
			"n4.metacompany.common.commands.RecordExpensesCommand#recordExpense",
			"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
			"n4.metacompany.common.commands.RecordIncomeCommand#recordIncome",
			"n4.metacompany.common.commands.AddPollCommand#addPoll",
			"n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
			"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
			"n4.metacompany.common.commands.AddTagsCommand#addTags",
			"n4.metacompany.common.commands.RecordTimeCommand#recordTime",
			"n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
			"n4.metacompany.conversations.commands.AddCommentCommand#addComment",
			"n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
	};
	// #] END: n4.command.initialization
	
	// #[ BEGIN: n4.command.MappingCommandHints
	/**
	 * MappingCommandHints of this class.
	**/
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]{
			MappingCommandHint.TIMESHEET_UPDATETIMESHEET,
			MappingCommandHint.TIMESHEET_CHANGESTATUS,
			MappingCommandHint.TIMESHEET_SETTIMESHEETRESPONSIBLECONTACT,
			MappingCommandHint.TIMESHEET_CHANGESTARTDATE,
			MappingCommandHint.TIMESHEET_CHANGECOMPLETIONDATE,
			MappingCommandHint.TIMESHEET_SETMCLOCATION};
	// #] END: n4.command.MappingCommandHints
	
	// #[ BEGIN: n4.property.defaults
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	static{
			// #[ BEGIN: platformDefaults
			s_platformDefaultValues.put(PROPERTY_TOTALNUMBERTIMESLIPS,(Long)0l);
			// Together with the 0L count set just above, a TimeSheet created without these keys
			// gets zero time slips, HOUR tracking and the TRACKING type; the constructors look the
			// values up by property name through _getPlatformDefaultAndUpdateState.
			s_platformDefaultValues.put(PROPERTY_TRACKINGUNIT,TrackingUnit.HOUR);
			s_platformDefaultValues.put(PROPERTY_TYPE,TimeSheetType.TRACKING);
			// The status default is stored as a Supplier rather than as a plain value: each get()
			// builds a new Status set to PLANNED, so every caller that invokes it receives its own
			// Status object instead of one object shared through this static map.
			s_platformDefaultValues.put("status",new Supplier<Status<JobStatusType>>(){
				@Override
				public Status<JobStatusType> get(){
					return new Status<JobStatusType>(JobStatusType.PLANNED);
				}
			});
			// #] END: platformDefaults
			// #[ BEGIN: overwrittenPlatformDefaults
			s_platformDefaultValues.put("hasFYIRoleForAll",false);
			// These three keys are not fields declared in this class; the map still gives them the
			// values false, false and 0L, so a lookup of these names finds an entry here.
			s_platformDefaultValues.put("hasPendingChanges",false);
			s_platformDefaultValues.put("numberOfPendingChanges",(Long)0l);
			// #] END: overwrittenPlatformDefaults
	}
	// #] END: n4.property.defaults

	// #[ BEGIN: n4.property.propertyTypes
	@NFON_READ
	private final DataMap<String,Long> m_averageTimeTrackedPerTimeSlip; 
	
	@NFON_READ
	private TimeSheetBillingInfo m_billingInfo; 
	
	@NFON_READ
	private DateTime m_completionDate; 
	
	/**
	 * Holds a reference to a time slip rather than the slip object, and the copy constructor
	 * shares this same reference instead of cloning it.
	 */
	@NFON_READ
	private PDORef<TimeSlip> m_currentTimeSlip; 
	
	@NFON_READ
	private String m_number; 
	
	@NFON_READ
	private DateTime m_pendingDate; 
	
	/**
	 * The wildcard lets this point to any PersistableDataObject subtype, so code reading it cannot
	 * assume a concrete target type without checking.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_recordedAt; 
	
	@NFON_READ
	private DateTime m_startDate; 
	
	/**
	 * Boxed Long, so it can be null; the constructors fill it with the 0L default when no value is
	 * given, and getAddTimeSlipCommand attaches an apply parameter naming the path
	 * THIS.totalNumberTimeSlips.
	 */
	@NFON_READ
	private Long m_totalNumberTimeSlips; 
	
	@NFON_READ
	private TrackingUnit m_trackingUnit; 
	
	@NFON_READ
	private TimeSheetType m_type; 
	
	// #] END: n4.property.propertyTypes
	// ** Constructors *********************************************************************** //

	private final void _setupPropertyDefaults() {
		// #[ BEGIN: setupPropertyDefaults
		m_totalNumberTimeSlips = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERTIMESLIPS);
		// Only the count, tracking unit and type are seeded here; the other fields stay null, and
		// the map's status entry is not read by this method.
		m_trackingUnit = (TrackingUnit)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKINGUNIT);
		m_type = (TimeSheetType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		// #] END: setupPropertyDefaults
   }
	/**
	 * Instantiates a new TimeSheet
	 * <p>
	 * 
	 **/
	
	public TimeSheet(){ 
		// super() has to run first, so Job's own setup is complete before any TimeSheet field gets
		// its default.
		super();
		_setupPropertyDefaults();
		// The map field is final and has no setter, so every constructor path must assign it
		// exactly once; starting with an empty DataMap means this path never leaves the getter or
		// serializeToNFON with a null map.
		m_averageTimeTrackedPerTimeSlip = new DataMap<String,Long>();
		
	}

	/**
	 * Mutable value fields (the average map, billing info and the three dates) pass through
	 * N4Object.cloneCopy with the same copyMode and then checkProperty, while the references, the
	 * number string, the Long count and the enum values are assigned directly, so the copy shares
	 * those instances with source.
	 */
	protected TimeSheet(TimeSheet source, int copyMode){
		super(source, copyMode);
		m_averageTimeTrackedPerTimeSlip = checkProperty("averageTimeTrackedPerTimeSlip", null, N4Object.cloneCopy(source.m_averageTimeTrackedPerTimeSlip, copyMode));
		m_billingInfo = checkProperty("billingInfo", null, N4Object.cloneCopy(source.m_billingInfo, copyMode));
		m_completionDate = checkProperty("completionDate", null, N4Object.cloneCopy(source.m_completionDate, copyMode));
		m_currentTimeSlip = source.m_currentTimeSlip;
		m_number = source.m_number;
		m_pendingDate = checkProperty("pendingDate", null, N4Object.cloneCopy(source.m_pendingDate, copyMode));
		m_recordedAt = source.m_recordedAt;
		m_startDate = checkProperty("startDate", null, N4Object.cloneCopy(source.m_startDate, copyMode));
		m_totalNumberTimeSlips = source.m_totalNumberTimeSlips;
		m_trackingUnit = source.m_trackingUnit;
		m_type = source.m_type;
	}

	/**
	 * Cloning goes through the copy constructor, so a field that is not copied there ends up in a
	 * clone with its Java default instead of the source's value.
	 */
	@Override protected N4Object _createClone(int copyMode){
		return new TimeSheet(this, copyMode);
	}

	
	/**
	 * The casts from Object to DataMap<String,Long> and the PDORef types are unchecked: only the
	 * raw class is verified at run time, so a DataMap holding other element types passes the cast
	 * here.
	 */
	@SuppressWarnings("unchecked")
	public TimeSheet(Map<String,Object> initializationMap){
		super(initializationMap);
		// An empty map leaves nothing to read, so the object gets the same defaults as the
		// no-argument constructor and returns early; the code below would reach the same values
		// for an empty map, and the final map field is still assigned on this path.
		if(initializationMap.isEmpty()){
			_setupPropertyDefaults();
			m_averageTimeTrackedPerTimeSlip = new DataMap<String,Long>();
			return;
		}
		// remove() both reads and deletes each key, so the caller's map loses every TimeSheet key
		// it supplied; super(initializationMap) has already run and saw the full map. A key mapped
		// to null is treated like an absent key, because remove returns null in both cases.
		Object _averageTimeTrackedPerTimeSlip = initializationMap.remove(PROPERTY_AVERAGETIMETRACKEDPERTIMESLIP);
		// An absent or null value becomes a new empty DataMap, so the final field is assigned on
		// this path as well.
		this.m_averageTimeTrackedPerTimeSlip = _averageTimeTrackedPerTimeSlip!=null ? checkProperty(PROPERTY_AVERAGETIMETRACKEDPERTIMESLIP, null, (DataMap<String,Long>)_averageTimeTrackedPerTimeSlip) : new DataMap<String,Long>();
		Object _billingInfo = initializationMap.remove(PROPERTY_BILLINGINFO);
		// Optional fields that have no default stay null when their key is absent; a value of the
		// wrong class makes the cast throw ClassCastException before checkProperty is reached.
		if(_billingInfo!=null) this.m_billingInfo = checkProperty(PROPERTY_BILLINGINFO, null, (TimeSheetBillingInfo)_billingInfo);
		Object _completionDate = initializationMap.remove(PROPERTY_COMPLETIONDATE);
		if(_completionDate!=null) this.m_completionDate = checkProperty(PROPERTY_COMPLETIONDATE, null, (DateTime)_completionDate);
		Object _currentTimeSlip = initializationMap.remove(PROPERTY_CURRENTTIMESLIP);
		if(_currentTimeSlip!=null) this.m_currentTimeSlip = checkProperty(PROPERTY_CURRENTTIMESLIP, null, (PDORef<TimeSlip>)_currentTimeSlip);
		Object _number = initializationMap.remove(PROPERTY_NUMBER);
		if(_number!=null) this.m_number = checkProperty(PROPERTY_NUMBER, null, (String)_number);
		Object _pendingDate = initializationMap.remove(PROPERTY_PENDINGDATE);
		if(_pendingDate!=null) this.m_pendingDate = checkProperty(PROPERTY_PENDINGDATE, null, (DateTime)_pendingDate);
		Object _recordedAt = initializationMap.remove(PROPERTY_RECORDEDAT);
		if(_recordedAt!=null) this.m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null, (PDORef<? extends PersistableDataObject>)_recordedAt);
		Object _startDate = initializationMap.remove(PROPERTY_STARTDATE);
		if(_startDate!=null) this.m_startDate = checkProperty(PROPERTY_STARTDATE, null, (DateTime)_startDate);
		Object _totalNumberTimeSlips = initializationMap.remove(PROPERTY_TOTALNUMBERTIMESLIPS);
		// Unlike the fields above, the count, tracking unit and type fall back to platform
		// defaults when absent: a map holding only number "T-1" yields number T-1, 0 slips, HOUR
		// and TRACKING, with every other field null.
		if(_totalNumberTimeSlips!=null) this.m_totalNumberTimeSlips = checkProperty(PROPERTY_TOTALNUMBERTIMESLIPS, null, (Long)_totalNumberTimeSlips); else this.m_totalNumberTimeSlips = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERTIMESLIPS);
		Object _trackingUnit = initializationMap.remove(PROPERTY_TRACKINGUNIT);
		if(_trackingUnit!=null) this.m_trackingUnit = checkProperty(PROPERTY_TRACKINGUNIT, null, (TrackingUnit)_trackingUnit); else this.m_trackingUnit = (TrackingUnit)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKINGUNIT);
		Object _type = initializationMap.remove(PROPERTY_TYPE);
		if(_type!=null) this.m_type = checkProperty(PROPERTY_TYPE, null, (TimeSheetType)_type); else this.m_type = (TimeSheetType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		}
	
	// ** Equality *************************************************************************** //
	
	@Override public boolean strictEquals(Object other){
		// Identity returns true at once; any other object that passes the instanceof test,
		// subclasses included, is then compared field by field in strict mode.
		if(this==other) return true;
		if(other==null||!(other instanceof TimeSheet)) return false;
		return attributesEquals((TimeSheet)other, true);
	}
	
	/**
	 * Compares this class's fields in declaration order and returns false at the first mismatch;
	 * only when all of them match does it delegate to Job's attributesEquals with the same strict
	 * flag. A field left out of this list has no effect on equality.
	 */
	protected boolean attributesEquals(TimeSheet other, boolean strict){
		if(!CompareHelper.strictOrLooseEquals(m_averageTimeTrackedPerTimeSlip, other.m_averageTimeTrackedPerTimeSlip, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_billingInfo, other.m_billingInfo, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_completionDate, other.m_completionDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_currentTimeSlip, other.m_currentTimeSlip, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_number, other.m_number, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_pendingDate, other.m_pendingDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_recordedAt, other.m_recordedAt, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_startDate, other.m_startDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_totalNumberTimeSlips, other.m_totalNumberTimeSlips, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_trackingUnit, other.m_trackingUnit, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	// ** Property Getters/Setters *********************************************************** //
	
	/**
	 * <p>read only</p>
	* Gets the averageTimeTrackedPerTimeSlip property
	 * @return <code>DataMap<String,Long></code> - averageTimeTrackedPerTimeSlip
	 */
	public DataMap<String,Long> getAverageTimeTrackedPerTimeSlip() {
			// #[ BEGIN: getter[averageTimeTrackedPerTimeSlip]
			return this.m_averageTimeTrackedPerTimeSlip;
			// #] END: getter[averageTimeTrackedPerTimeSlip]
	}
	
	
	
	/**
	 * <p>read only</p>
	* Sets the billingInfo property
	 * @param billingInfo - TimeSheetBillingInfo
	 */
	public void setBillingInfo(TimeSheetBillingInfo billingInfo){
			// #[ BEGIN: setter[billingInfo]
			checkImmutable();
			      // The immutability check is called before the change helper, so it is reached
			      // even when the value is unchanged; the field is written only through the lambda
			      // passed with the key and the old value, so assigning the field directly
			      // elsewhere bypasses the helper.
			      checkAndSetChangedValue(PROPERTY_BILLINGINFO, this.m_billingInfo, billingInfo, (val)->this.m_billingInfo = val);
			// #] END: setter[billingInfo]
	}
	
	/**
	 * <p>read only</p>
	* Gets the billingInfo property
	 * @return <code>TimeSheetBillingInfo</code> - billingInfo
	 */
	public TimeSheetBillingInfo getBillingInfo() {
			// #[ BEGIN: getter[billingInfo]
			return this.m_billingInfo;
			// #] END: getter[billingInfo]
	}
	
	/**
	 * <p>read only</p>
	* Sets the completionDate property
	 * @param completionDate - DateTime
	 */
	public void setCompletionDate(DateTime completionDate){
			// #[ BEGIN: setter[completionDate]
			checkImmutable();
			      // Uses the same pattern as setBillingInfo; a null date is passed through as
			      // given, and serializeToNFON then leaves the completionDate key out.
			      checkAndSetChangedValue(PROPERTY_COMPLETIONDATE, this.m_completionDate, completionDate, (val)->this.m_completionDate = val);
			// #] END: setter[completionDate]
	}
	
	/**
	 * <p>read only</p>
	* Gets the completionDate property
	 * @return <code>DateTime</code> - completionDate
	 */
	public DateTime getCompletionDate() {
			// #[ BEGIN: getter[completionDate]
			return this.m_completionDate;
			// #] END: getter[completionDate]
	}
	
	/**
	 * <p>read only</p>
	* Sets the currentTimeSlip property
	 * @param currentTimeSlip - PDORef<TimeSlip>
	 */
	public void setCurrentTimeSlip(PDORef<TimeSlip> currentTimeSlip){
			// #[ BEGIN: setter[currentTimeSlip]
			checkImmutable();
			      // The new reference is stored as given and is not cloned, which matches how the
			      // copy constructor treats this field.
			      checkAndSetChangedValue(PROPERTY_CURRENTTIMESLIP, this.m_currentTimeSlip, currentTimeSlip, (val)->this.m_currentTimeSlip = val);
			// #] END: setter[currentTimeSlip]
	}
	
	/**
	 * <p>read only</p>
	* Gets the currentTimeSlip property
	 * @return <code>PDORef<TimeSlip></code> - currentTimeSlip
	 */
	public PDORef<TimeSlip> getCurrentTimeSlip() {
			// #[ BEGIN: getter[currentTimeSlip]
			return this.m_currentTimeSlip;
			// #] END: getter[currentTimeSlip]
	}
	
	/**
	 * <p>read only</p>
	* Sets the number property
	 * @param number - String
	 */
	public void setNumber(String number){
			// #[ BEGIN: setter[number]
			checkImmutable();
			      // A null number is accepted here and makes serializeToNFON skip the number key.
			      checkAndSetChangedValue(PROPERTY_NUMBER, this.m_number, number, (val)->this.m_number = val);
			// #] END: setter[number]
	}
	
	/**
	 * <p>read only</p>
	* Gets the number property
	 * @return <code>String</code> - number
	 */
	public String getNumber() {
			// #[ BEGIN: getter[number]
			return this.m_number;
			// #] END: getter[number]
	}
	
	/**
	 * <p>read only</p>
	* Sets the pendingDate property
	 * @param pendingDate - DateTime
	 */
	public void setPendingDate(DateTime pendingDate){
			// #[ BEGIN: setter[pendingDate]
			checkImmutable();
			      // Uses the same immutability check and change helper as the other setters; the
			      // pending date is one of the values passed to checkForObserving.
			      checkAndSetChangedValue(PROPERTY_PENDINGDATE, this.m_pendingDate, pendingDate, (val)->this.m_pendingDate = val);
			// #] END: setter[pendingDate]
	}
	
	/**
	 * <p>read only</p>
	* Gets the pendingDate property
	 * @return <code>DateTime</code> - pendingDate
	 */
	public DateTime getPendingDate() {
			// #[ BEGIN: getter[pendingDate]
			return this.m_pendingDate;
			// #] END: getter[pendingDate]
	}
	
	/**
	 * <p>read only</p>
	* Sets the recordedAt property
	 * @param recordedAt - PDORef<? extends PersistableDataObject>
	 */
	public void setRecordedAt(PDORef<? extends PersistableDataObject> recordedAt){
			// #[ BEGIN: setter[recordedAt]
			checkImmutable();
			      // The wildcard parameter accepts a reference to any persistable type, and the
			      // helper receives it under the recordedAt key.
			      checkAndSetChangedValue(PROPERTY_RECORDEDAT, this.m_recordedAt, recordedAt, (val)->this.m_recordedAt = val);
			// #] END: setter[recordedAt]
	}
	
	/**
	 * <p>read only</p>
	* Gets the recordedAt property
	 * @return <code>PDORef<? extends PersistableDataObject></code> - recordedAt
	 */
	public PDORef<? extends PersistableDataObject> getRecordedAt() {
			// #[ BEGIN: getter[recordedAt]
			return this.m_recordedAt;
			// #] END: getter[recordedAt]
	}
	
	/**
	 * <p>read only</p>
	* Sets the startDate property
	 * @param startDate - DateTime
	 */
	public void setStartDate(DateTime startDate){
			// #[ BEGIN: setter[startDate]
			checkImmutable();
			      // Setting the date here writes the field directly through the helper, while
			      // getChangeStartDateCommand packages the same value as a command instead.
			      checkAndSetChangedValue(PROPERTY_STARTDATE, this.m_startDate, startDate, (val)->this.m_startDate = val);
			// #] END: setter[startDate]
	}
	
	/**
	 * <p>read only</p>
	* Gets the startDate property
	 * @return <code>DateTime</code> - startDate
	 */
	public DateTime getStartDate() {
			// #[ BEGIN: getter[startDate]
			return this.m_startDate;
			// #] END: getter[startDate]
	}
	
	/**
	 * The count is also named by path in the apply parameter that getAddTimeSlipCommand attaches,
	 * so it is not changed only through this setter.
	 */
	public void setTotalNumberTimeSlips(Long totalNumberTimeSlips){
			// #[ BEGIN: setter[totalNumberTimeSlips]
			checkImmutable();
			      checkAndSetChangedValue(PROPERTY_TOTALNUMBERTIMESLIPS, this.m_totalNumberTimeSlips, totalNumberTimeSlips, (val)->this.m_totalNumberTimeSlips = val);
			// #] END: setter[totalNumberTimeSlips]
	}
	
	/**
	 * Returns the boxed value, which is 0L after default construction; unboxing throws
	 * NullPointerException if null was set through the setter.
	 */
	public Long getTotalNumberTimeSlips() {
			// #[ BEGIN: getter[totalNumberTimeSlips]
			return this.m_totalNumberTimeSlips;
			// #] END: getter[totalNumberTimeSlips]
	}
	
	/**
	 * A null unit passed here is kept as given, and serializeToNFON then omits the trackingUnit
	 * key.
	 */
	public void setTrackingUnit(TrackingUnit trackingUnit){
			// #[ BEGIN: setter[trackingUnit]
			checkImmutable();
			      checkAndSetChangedValue(PROPERTY_TRACKINGUNIT, this.m_trackingUnit, trackingUnit, (val)->this.m_trackingUnit = val);
			// #] END: setter[trackingUnit]
	}
	
	public TrackingUnit getTrackingUnit() {
			// #[ BEGIN: getter[trackingUnit]
			return this.m_trackingUnit;
			// #] END: getter[trackingUnit]
	}
	
	/**
	 * Replaces the TRACKING default set at construction; like the other setters it goes through
	 * the change helper under the type key.
	 */
	public void setType(TimeSheetType type){
			// #[ BEGIN: setter[type]
			checkImmutable();
			      checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type, (val)->this.m_type = val);
			// #] END: setter[type]
	}
	
	public TimeSheetType getType() {
			// #[ BEGIN: getter[type]
			return this.m_type;
			// #] END: getter[type]
	}
	
	// ** Observation ************************************************************************ //
	
	/**
	 * Passes a change of the observing flag on to all observable properties of this instance.
	 * 
	 * @param observing the new observing flag
	 */
	@Override protected void observingChanged(boolean observing){
		// #[ BEGIN: observingChanged
		checkForObserving(observing, PROPERTY_AVERAGETIMETRACKEDPERTIMESLIP, this.m_averageTimeTrackedPerTimeSlip);
		// Only five properties are passed to checkForObserving, the same five that the copy
		// constructor clones through cloneCopy; the references, the number string, the count and
		// the enums are not, and a property left out of this list is never handed the observing
		// flag.
		checkForObserving(observing, PROPERTY_BILLINGINFO, this.m_billingInfo);
		checkForObserving(observing, PROPERTY_COMPLETIONDATE, this.m_completionDate);
		checkForObserving(observing, PROPERTY_PENDINGDATE, this.m_pendingDate);
		// Job's observingChanged runs after this class's properties, so inherited properties get
		// the flag last.
		checkForObserving(observing, PROPERTY_STARTDATE, this.m_startDate);
		// #] END: observingChanged
		super.observingChanged(observing);
	}

	// #[ BEGIN: n4.transform.createDisplayInfo
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected DisplayInfo _createDisplayInfo(){
		// #[ BEGIN: createDisplayInfo[tsf:com.n4.framework.metacompany.jobs.TimeSheet##DisplayInfo##true]
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.TimeSheet##DisplayInfo", this, true, null);
		// #] END: createDisplayInfo[tsf:com.n4.framework.metacompany.jobs.TimeSheet##DisplayInfo##true]
	}
	// #] END: n4.transform.createDisplayInfo
	
	// #[ BEGIN: n4.transform.createDisplayObject
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public DisplayObject _createDisplayObject(){
		// #[ BEGIN: createDisplayObject[tsf:com.n4.framework.metacompany.jobs.TimeSheet##DisplayObject##true]
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.TimeSheet##DisplayObject", this, true, null);
		// #] END: createDisplayObject[tsf:com.n4.framework.metacompany.jobs.TimeSheet##DisplayObject##true]
	}
	// #] END: n4.transform.createDisplayObject
	
	// #[ BEGIN: n4.command.create
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.CreateNewTimeSheetCommand command object.<p>
	 *  
	 * Create command.
	 * 
	 * @return an instance of the command described.<br>
	**/
	public PrimaryQueueCommand<TimeSheet,Void> getCreateCommand(){
		// The create command carries an empty parameter map and is the only factory here that uses
		// PersistenceOperation.CREATE; it passes false as its boolean argument and lists the
		// secondary commands from s_allowedSecondaryCommands_create.
		Map<String,Object> params = new HashMap<String,Object>();
		return new PrimaryQueueCommand<TimeSheet,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.CreateNewTimeSheetCommand", 
			PersistenceOperation.CREATE,
			"create", 
			false,
			params,
			s_allowedSecondaryCommands_create);
	}
	// #] END: n4.command.create
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.AddTimeSlipCommand command object.<p>
	 *  
	 * Add a timeSlip
	 * 
	 * @param timeSlip
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<TimeSlip,Void> getAddTimeSlipCommand(TimeSlip timeSlip){
		// The slip goes in under the key "timeSlip", and
		// applyCreateParameterToPersistenceCoordinator below names the same key, so the two
		// strings have to change together.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("timeSlip",timeSlip);
		BatchableQueueableCommand<TimeSlip,Void> cmd = new BatchableQueueableCommand<TimeSlip,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.AddTimeSlipCommand", 
			PersistenceOperation.OTHER,
			"addTimeSlip", 
			false,
			params);
		// Two apply parameters are attached: the first carries the slip with no path, and the
		// second names THIS.totalNumberTimeSlips with the values 1 as an Integer and 1L as a Long.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null,timeSlip), new ApplyCommandParameter(1024, "THIS.totalNumberTimeSlips",Integer.valueOf(1), Long.valueOf(1L))});
		cmd.applyCreateParameterToPersistenceCoordinator("timeSlip");
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.UpdateTimeSheetCommand command object.<p>
	 *  
	 * update name and description
	 * 
	 * @param name
	 * @param description
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<Void,Void> getUpdateTimeSheetCommand(String name, String description){
		// Name and description travel together in one command, and the class mapping table sends
		// both the name and the description properties to this same command and hint.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("name",name);
		params.put("description",description);
		// The boolean argument is true here, as in the other update factories, whereas
		// getCreateCommand and getAddTimeSlipCommand pass false.
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.UpdateTimeSheetCommand", 
			PersistenceOperation.OTHER,
			"updateTimeSheet", 
			true,
			params);
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeStatusCommand command object.<p>
	 *  
	 * change status
	 * 
	 * @param status new Status
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<Void,Void> getChangeStatusCommand(Status<JobStatusType> status){
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("status",status);
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeStatusCommand", 
			PersistenceOperation.OTHER,
			"changeStatus", 
			true,
			params);
		// The status is also attached as an apply parameter, as the slip is in
		// getAddTimeSlipCommand and the locations are in getSetMCLocationCommand; the other update
		// factories attach none.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null,status)});
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.TimeSheetSetCompletedCommand command object.<p>
	 *  
	 * mark timesheet as done
	 * 
	 * @param completionDate when the timesheet is done
	 * @param description description for completion
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<Void,Void> getSetCompletedCommand(DateTime completionDate, String description){
		// Unlike getChangeCompletionDateCommand, which sends only the date, this command also
		// carries a description, and it attaches no apply parameter.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("completionDate",completionDate);
		params.put("description",description);
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.TimeSheetSetCompletedCommand", 
			PersistenceOperation.OTHER,
			"setCompleted", 
			true,
			params);
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.TimeSheetSetResponsibleContactCommand command object.<p>
	 *  
	 * sets the timesheet responsible contact
	 * 
	 * @param responsibleContact
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<Void,Void> getSetTimeSheetResponsibleContactCommand(ContactRef responsibleContact){
		Map<String,Object> params = new HashMap<String,Object>();
		// The parameter key matches the "responsibleContact" path used by the mapping entry that
		// routes to the same command.
		params.put("responsibleContact",responsibleContact);
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.TimeSheetSetResponsibleContactCommand", 
			PersistenceOperation.OTHER,
			"setTimeSheetResponsibleContact", 
			true,
			params);
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.TimeSheetSetMCLocationCommand command object.<p>
	 *  
	 * sets mcLocation on timeSheet
	 * 
	 * @param mcLocations new mcLocations value
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<Void,Void> getSetMCLocationCommand(DataList<PDORef<? extends PersistableDataObject>> mcLocations){
		// A null list is replaced by an empty DataList before use, so both the params map and the
		// apply parameter hold a list; a caller passing null therefore sends an empty location
		// list.
		if(mcLocations == null) mcLocations = new DataList<>();
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("mcLocations",mcLocations);
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.TimeSheetSetMCLocationCommand", 
			PersistenceOperation.OTHER,
			"setMCLocation", 
			true,
			params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null,mcLocations)});
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeStartDateCommand command object.<p>
	 *  
	 * change startDate
	 * 
	 * @param startDate new timesheet start date
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<Void,Void> getChangeStartDateCommand(DateTime startDate){
		Map<String,Object> params = new HashMap<String,Object>();
		// The key startDate matches PROPERTY_STARTDATE, which the mapping table uses as the PATH
		// parameter for this same command.
		params.put("startDate",startDate);
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeStartDateCommand", 
			PersistenceOperation.OTHER,
			"changeStartDate", 
			true,
			params);
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.command.command
	/**
	 * Provides the factorymethod for creating new instances of the 
	 * given n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeCompletionDateCommand command object.<p>
	 *  
	 * change completionDate
	 * 
	 * @param completionDate new timesheet completion Date
	 * 
	 * @return an instance of the command described.<br>
	**/
	public BatchableQueueableCommand<Void,Void> getChangeCompletionDateCommand(DateTime completionDate){
		Map<String,Object> params = new HashMap<String,Object>();
		// The key completionDate matches PROPERTY_COMPLETIONDATE, the PATH parameter used for this
		// command in the mapping table.
		params.put("completionDate",completionDate);
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(
			this, 
			"n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeCompletionDateCommand", 
			PersistenceOperation.OTHER,
			"changeCompletionDate", 
			true,
			params);
		return cmd;
	}
	// #] END: n4.command.command
	
	// #[ BEGIN: n4.model.getDOReference
	@Override
	public PDORef<TimeSheet> getDOReference(boolean copyDisplayInfo){
		// Both reference getters pass TimeSheetDORef.class; this override is typed as
		// PDORef<TimeSheet>, while getTimeSheetDOReference casts the same kind of result to
		// TimeSheetDORef.
		return _getDOReference(TimeSheetDORef.class, copyDisplayInfo);
	}
	// #] END: n4.model.getDOReference
	
	// #[ BEGIN: n4.model.getDOReference##getTimeSheetDOReference
	public TimeSheetDORef getTimeSheetDOReference(boolean copyDisplayInfo){
		return (TimeSheetDORef)_getDOReference(TimeSheetDORef.class, copyDisplayInfo);
	}
	// #] END: n4.model.getDOReference##getTimeSheetDOReference
	
	// #[ BEGIN: n4.model.getTargetURI
	@Override
	public N4URI getTargetURI(){
		// Built from this instance's own space organization and ID; the "jobs_timesheet" segment
		// has to match getN4URI and getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_timesheet", getID());
	}
	// #] END: n4.model.getTargetURI
	
	// #[ BEGIN: n4.model.getN4URI
	public static String getN4URI(){
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_timesheet";
	}
	// #] END: n4.model.getN4URI
	
	// #[ BEGIN: n4.model.loadByID
	public static Promise<TimeSheet, ?> loadByID(String timeSheetID){
		// The lookup URI comes from getN4URI, so it searches under whichever organization is
		// current at the time of the call, and the result arrives through a Promise instead of
		// being returned directly.
		return PersistableDataObject._loadByID(TimeSheet.getN4URI(), timeSheetID);
	}
	// #] END: n4.model.loadByID
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI jgen) throws IOException {
			// #[ BEGIN: serializeToNFON
			jgen.serializeValue(PROPERTY_AVERAGETIMETRACKEDPERTIMESLIP, this.m_averageTimeTrackedPerTimeSlip);
			// The average map above is written without a null check; this and every later field is
			// written only when it is non-null, so a missing key on reading means null. This
			// class's fields are written before Job's, which come from the super call at the end.
			if(this.m_billingInfo!=null) jgen.serializeValue(PROPERTY_BILLINGINFO, this.m_billingInfo);
			if(this.m_completionDate!=null) jgen.serializeValue(PROPERTY_COMPLETIONDATE, this.m_completionDate);
			if(this.m_currentTimeSlip!=null) jgen.serializeValue(PROPERTY_CURRENTTIMESLIP, this.m_currentTimeSlip);
			if(this.m_number!=null) jgen.serializeValue(PROPERTY_NUMBER, this.m_number);
			if(this.m_pendingDate!=null) jgen.serializeValue(PROPERTY_PENDINGDATE, this.m_pendingDate);
			if(this.m_recordedAt!=null) jgen.serializeValue(PROPERTY_RECORDEDAT, this.m_recordedAt);
			if(this.m_startDate!=null) jgen.serializeValue(PROPERTY_STARTDATE, this.m_startDate);
			if(this.m_totalNumberTimeSlips!=null) jgen.serializeValue(PROPERTY_TOTALNUMBERTIMESLIPS, this.m_totalNumberTimeSlips);
			if(this.m_trackingUnit!=null) jgen.serializeValue(PROPERTY_TRACKINGUNIT, this.m_trackingUnit);
			if(this.m_type!=null) jgen.serializeValue(PROPERTY_TYPE, this.m_type);
			super.serializeToNFON(jgen);
			// #] END: serializeToNFON
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	
	@Override
	public void toNFON(NFONSerializerAPI jgen) throws IOException {
			// #[ BEGIN: toNFON
			jgen.serializeValue("@type", "n4.metacompany.jobs.TimeSheet");
			// The @type tag is written before any field, and then the fields follow through
			// serializeToNFON.
			serializeToNFON(jgen);
			// #] END: toNFON
	}
	
	/**
	 * Builds a new Mapping on each call, with one entry per property name in alphabetical order.
	 * VALUE entries hold one command definition that takes the new value by PATH. The two
	 * COLLECTION entries hold three definition slots each: references uses UpdateReference,
	 * AddReferences and RemoveReferences, removing by REFPATH, while tags leaves the first slot
	 * null and removes by PATH. The six timeSheets commands in this table carry the same hints as
	 * classDirectPathForMappings.
	 */
	private static Mapping getClassCommandMappings(){
		// #[ BEGIN: n4.command.getClassCommandMappings
		Mapping classMapping = new Mapping(new MappingEntry[]{
			new MappingEntry(PROPERTY_COMPLETIONDATE, new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeCompletionDateCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_COMPLETIONDATE)}, MappingCommandHint.TIMESHEET_CHANGECOMPLETIONDATE, PersistenceOperation.OTHER, true, false, "changeCompletionDate", false, null, null)
					 }, null, null)}),
			new MappingEntry("data", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}, MappingCommandHint.TIMESHEET_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
					 }, null, null)}),
			new MappingEntry("description", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.timeSheets.commands.UpdateTimeSheetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")}, MappingCommandHint.TIMESHEET_UPDATETIMESHEET, PersistenceOperation.OTHER, true, false, "updateTimeSheet", false, null, null)
					 }, null, null)}),
			new MappingEntry("hasCancelledItems", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "hasCancelledItems")}, MappingCommandHint.TIMESHEET_SETHASCANCELLEDITEMS, PersistenceOperation.OTHER, true, false, "setHasCancelledItems", false, null, null)
					 }, null, null)}),
			new MappingEntry("mcLocations", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.timeSheets.commands.TimeSheetSetMCLocationCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "mcLocations")}, MappingCommandHint.TIMESHEET_SETMCLOCATION, PersistenceOperation.OTHER, true, false, "setMCLocation", false, null, null)
					 }, null, null)}),
			new MappingEntry("name", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.timeSheets.commands.UpdateTimeSheetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")}, MappingCommandHint.TIMESHEET_UPDATETIMESHEET, PersistenceOperation.OTHER, true, false, "updateTimeSheet", false, null, null)
					 }, null, null)}),
			new MappingEntry("recordedFor", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRecordedForCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedFor")}, MappingCommandHint.TIMESHEET_SETRECORDEDFOR, PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, null)
					 }, null, null)}),
			new MappingEntry("references", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, 
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")}, MappingCommandHint.TIMESHEET_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
					 }
					,new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")}, MappingCommandHint.TIMESHEET_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
					}
					,new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")}, MappingCommandHint.TIMESHEET_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
					})}
			),
			new MappingEntry("responsibleContact", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.timeSheets.commands.TimeSheetSetResponsibleContactCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact")}, MappingCommandHint.TIMESHEET_SETTIMESHEETRESPONSIBLECONTACT, PersistenceOperation.OTHER, true, false, "setTimeSheetResponsibleContact", false, null, null)
					 }, null, null)}),
			new MappingEntry(PROPERTY_STARTDATE, new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeStartDateCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_STARTDATE)}, MappingCommandHint.TIMESHEET_CHANGESTARTDATE, PersistenceOperation.OTHER, true, false, "changeStartDate", false, null, null)
					 }, null, null)}),
			new MappingEntry("status", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
					 new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.jobs.timeSheets.commands.TimeSheetChangeStatusCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")}, MappingCommandHint.TIMESHEET_CHANGESTATUS, PersistenceOperation.OTHER, true, false, "changeStatus", false, null, null)
					 }, null, null)}),
			new MappingEntry("tags", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, 
					 null
					,new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.TIMESHEET_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
					 }
					,new MappingCommandDefinition[]{
							 new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.TIMESHEET_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)
					})}
			)
		});
		// #] END: n4.command.getClassCommandMappings
		return classMapping;
	}

	// #[ BEGIN: n4.model.getTypeShortName
	@Override
	protected String getTypeShortName(){
		// The same "jobs_timesheet" string as in getTargetURI and getN4URI.
		return "jobs_timesheet";
	}
	// #] END: n4.model.getTypeShortName

}
