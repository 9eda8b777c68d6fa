/*
 * Defines an abstract job type that holds scheduling figures (scheduled, forecast, actual and
 * original durations and values), manual progress, pace and risk statuses, a progress KPI holder,
 * two dates, a set of Boolean processing flags and two lists of Dependency objects. Instances come
 * from three constructors: a blank one that takes every flag from the platform defaults, a copy
 * constructor that clones object properties to a given depth, and a map constructor that consumes
 * keyed values and falls back to platform defaults for absent flags. Setters call checkImmutable
 * and then checkAndSetChangedValue. The same properties are compared by attributesEquals,
 * registered by observingChanged and written by serializeToNFON, each before delegating to Job.
 * Changes can also be expressed as BatchableQueueableCommand builders whose parameter keys match
 * the PATH entries of getClassCommandMappings, so a property path, its command class and its
 * parameter key must be changed together.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasDependencies;
import com.n4.framework.metacompany.common.HasDueDateProcessing;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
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
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.CommandCondition;
import com.n4.framework.model.internal.CommandPrecondition;
import com.n4.framework.model.internal.CommandPreconditionType;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for Jobs that carry duration based information to customize the processing of the Job.
 */
public abstract class DurationBasedJob extends Job
	implements HasDependencies, HasDueDateProcessing, SupportsNFON
	{
	/**
	 * Java serialization version for this class; Java refuses to deserialize a stream written
	 * under a different value, so changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 20181204122711413L;

	/**
	 * Fills every Boolean processing flag from the platform default for its property name and
	 * gives progressKPIs a fresh empty holder, while all other scalar properties stay null. The
	 * no-argument constructor and the empty-map branch of the map constructor both use it, so both
	 * start from identical state. Each (Boolean) cast means a platform default of another type
	 * ends construction with ClassCastException.
	 */
	private final void _setupPropertyDefaults ( )
		{
		// Each lookup goes through _getPlatformDefaultAndUpdateState with the property key, so the
		// flag takes whatever default the platform supplies at construction time rather than a
		// value fixed in this class.
		this.m_adjustTimeline = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_ADJUSTTIMELINE );
		// progressKPIs is the only non-Boolean property given a value here; the
		// progress-indicator, pace and risk commands further down address paths beneath
		// THIS.progressKPIs.
		this.m_progressKPIs = new DurationBasedJobProgressKPI ( );
		this.m_startAutomatically = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_STARTAUTOMATICALLY );
		this.m_strictProcess = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_STRICTPROCESS );
		this.m_trackAvailabilityOfResources = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKAVAILABILITYOFRESOURCES );
		this.m_trackBudget = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKBUDGET );
		this.m_trackMilestoneCompletion = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKMILESTONECOMPLETION );
		this.m_trackMilestoneQuality = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKMILESTONEQUALITY );
		this.m_trackProgress = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKPROGRESS );
		this.m_trackResources = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKRESOURCES );
		this.m_trackStepCompletion = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKSTEPCOMPLETION );
		this.m_trackStepQuality = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKSTEPQUALITY );
		this.m_trackTimeLine = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKTIMELINE );
		this.m_trackToDos = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKTODOS );
		this.m_trackValues = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKVALUES );
		}

	/**
	 * Creates a blank job: platform defaults for all flags, an empty KPI holder and two empty
	 * dependency lists; Job's no-argument constructor runs implicitly before this body.
	 */
	public DurationBasedJob ( )
		{
		// get defaults from the platform
		this._setupPropertyDefaults ( );
		
		// Both dependency lists are final, so every constructor path must assign each exactly
		// once; they are built with this instance as their argument, which ties each list to this
		// job.
		this.m_dependencyFor = new ContentDataList<> ( this );
		this.m_dependsOn = new ContentDataList<> ( this );
		}

	/**
	 * Copy constructor: Job copies its own state first, then each object-valued property is
	 * produced by N4Object.cloneCopy at the given depth and passed through checkProperty with a
	 * null second argument, the same call shape the map constructor uses. Boolean flags are
	 * assigned directly, because Boolean instances are immutable and can be shared between the
	 * copy and the original.
	 */
	protected DurationBasedJob ( DurationBasedJob original, int depth )
		{
		// Java requires the base constructor first, so the Job part is copied before any
		// DurationBasedJob property is touched.
		super ( original, depth );
		// The same depth is passed unchanged to every cloneCopy call, so one depth value governs
		// all cloned properties of this job.
		this.m_actualDuration = checkProperty ( DurationBasedJob.PROPERTY_ACTUALDURATION, null, 
			N4Object.cloneCopy ( original.m_actualDuration, depth ) );
		this.m_actualValue = checkProperty ( DurationBasedJob.PROPERTY_ACTUALVALUE, null, 
			N4Object.cloneCopy ( original.m_actualValue, depth ) );
		this.m_adjustTimeline = original.m_adjustTimeline;
		this.m_forecastDuration = checkProperty ( DurationBasedJob.PROPERTY_FORECASTDURATION, null, 
			N4Object.cloneCopy ( original.m_forecastDuration, depth ) );
		this.m_forecastValue = checkProperty ( DurationBasedJob.PROPERTY_FORECASTVALUE, null, 
			N4Object.cloneCopy ( original.m_forecastValue, depth ) );
		// The three manual Status properties are cloned separately from progressKPIs, so in the
		// copy the manual values and the KPI holder each come from their own clone.
		this.m_manualProgressIndicator = checkProperty ( DurationBasedJob.PROPERTY_MANUALPROGRESSINDICATOR, null, 
			N4Object.cloneCopy ( original.m_manualProgressIndicator, depth ) );
		this.m_manualProgressPace = checkProperty ( DurationBasedJob.PROPERTY_MANUALPROGRESSPACE, null, 
			N4Object.cloneCopy ( original.m_manualProgressPace, depth ) );
		this.m_manualRiskAssessment = checkProperty ( DurationBasedJob.PROPERTY_MANUALRISKASSESSMENT, null, 
			N4Object.cloneCopy ( original.m_manualRiskAssessment, depth ) );
		this.m_originalPlannedDuration = checkProperty ( DurationBasedJob.PROPERTY_ORIGINALPLANNEDDURATION, null, 
			N4Object.cloneCopy ( original.m_originalPlannedDuration, depth ) );
		this.m_originalScheduledValue = checkProperty ( DurationBasedJob.PROPERTY_ORIGINALSCHEDULEDVALUE, null, 
			N4Object.cloneCopy ( original.m_originalScheduledValue, depth ) );
		this.m_processingResultStatus = checkProperty ( DurationBasedJob.PROPERTY_PROCESSINGRESULTSTATUS, null, 
			N4Object.cloneCopy ( original.m_processingResultStatus, depth ) );
		this.m_progressKPIs = checkProperty ( DurationBasedJob.PROPERTY_PROGRESSKPIS, null, 
			N4Object.cloneCopy ( original.m_progressKPIs, depth ) );
		this.m_scheduledDuration = checkProperty ( DurationBasedJob.PROPERTY_SCHEDULEDDURATION, null, 
			N4Object.cloneCopy ( original.m_scheduledDuration, depth ) );
		this.m_scheduledValue = checkProperty ( DurationBasedJob.PROPERTY_SCHEDULEDVALUE, null, 
			N4Object.cloneCopy ( original.m_scheduledValue, depth ) );
		// The Boolean flags are copied without checkProperty and without consulting platform
		// defaults, so a copy keeps the original's flags even if the platform default has changed
		// since the original was built.
		this.m_startAutomatically = original.m_startAutomatically;
		this.m_strictProcess = original.m_strictProcess;
		this.m_trackAvailabilityOfResources = original.m_trackAvailabilityOfResources;
		this.m_trackBudget = original.m_trackBudget;
		this.m_trackMilestoneCompletion = original.m_trackMilestoneCompletion;
		this.m_trackMilestoneQuality = original.m_trackMilestoneQuality;
		this.m_trackProgress = original.m_trackProgress;
		this.m_trackResources = original.m_trackResources;
		this.m_trackStepCompletion = original.m_trackStepCompletion;
		this.m_trackStepQuality = original.m_trackStepQuality;
		this.m_trackTimeLine = original.m_trackTimeLine;
		this.m_trackToDos = original.m_trackToDos;
		this.m_trackValues = original.m_trackValues;
		// The final dependency lists come from cloneCopy of the original's lists, not from fresh
		// empty lists as in the other constructors.
		this.m_dependencyFor = checkProperty ( DurationBasedJob.PROPERTY_DEPENDENCYFOR, null, 
			N4Object.cloneCopy ( original.m_dependencyFor, depth ) );
		this.m_dependsOn = checkProperty ( DurationBasedJob.PROPERTY_DEPENDSON, null, 
			N4Object.cloneCopy ( original.m_dependsOn, depth ) );
		this.m_effectiveRequestedCompletionDate = checkProperty ( DurationBasedJob.PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, null, 
			N4Object.cloneCopy ( original.m_effectiveRequestedCompletionDate, depth ) );
		this.m_dueDate = checkProperty ( DurationBasedJob.PROPERTY_DUEDATE, null, 
			N4Object.cloneCopy ( original.m_dueDate, depth ) );
		}
	
	/**
	 * Builds a job from a map keyed by the PROPERTY_ names. Job's constructor receives the full
	 * map first; this body then removes every key it handles, so the caller's map loses those
	 * entries as a side effect. A missing or null value either falls back to a default (flags, KPI
	 * holder, dependency lists) or leaves the field null.
	 */
	public DurationBasedJob ( Map<String, Object> data )
		{
		super ( data );
		// Only a completely empty map takes this branch. A map holding only unrelated keys goes to
		// the else branch, where each missing key is handled one at a time, with the same net
		// result for this class's fields.
		if ( data.isEmpty ( ) )
			{
			// get defaults from the platform
			this._setupPropertyDefaults ( );
			
			this.m_dependencyFor = new ContentDataList<> ( this );
			this.m_dependsOn = new ContentDataList<> ( this );
			}
		else
			{
			// data.remove both reads and consumes the key; a key present with a null value is
			// treated exactly like an absent key, since remove returns null in both cases. The
			// cast checks the runtime type, so a value of the wrong class ends construction with
			// ClassCastException.
			Object items = data.remove ( DurationBasedJob.PROPERTY_ACTUALDURATION );
			if ( items != null )
				this.m_actualDuration = checkProperty ( DurationBasedJob.PROPERTY_ACTUALDURATION, null, (TimeSpan) items );
			// ProcessValue properties (actual, forecast, original scheduled and scheduled value)
			// have no default and stay null when their key is missing.
			items = data.remove ( DurationBasedJob.PROPERTY_ACTUALVALUE );
			if ( items != null )
				this.m_actualValue = checkProperty ( DurationBasedJob.PROPERTY_ACTUALVALUE, null, (ProcessValue) items );
			// Unlike the non-Boolean properties, a missing flag is taken from the platform default
			// rather than left null, matching _setupPropertyDefaults. Example: a map holding only
			// actualDuration yields adjustTimeline equal to the platform default for
			// adjustTimeline.
			items = data.remove ( DurationBasedJob.PROPERTY_ADJUSTTIMELINE );
			if ( items != null )
				this.m_adjustTimeline = checkProperty ( DurationBasedJob.PROPERTY_ADJUSTTIMELINE, null, (Boolean) items );
			else
				this.m_adjustTimeline = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_ADJUSTTIMELINE );
			items = data.remove ( DurationBasedJob.PROPERTY_FORECASTDURATION );
			if ( items != null )
				this.m_forecastDuration = checkProperty ( DurationBasedJob.PROPERTY_FORECASTDURATION, null, (TimeSpan) items );
			items = data.remove ( DurationBasedJob.PROPERTY_FORECASTVALUE );
			if ( items != null )
				this.m_forecastValue = checkProperty ( DurationBasedJob.PROPERTY_FORECASTVALUE, null, (ProcessValue) items );
			items = data.remove ( DurationBasedJob.PROPERTY_MANUALPROGRESSINDICATOR );
			// The cast to Status<ProgressIndicatorType> is unchecked: only the raw Status class is
			// verified at runtime, not its type argument; the same holds for the other Status
			// casts below.
			if ( items != null )
				this.m_manualProgressIndicator = checkProperty ( DurationBasedJob.PROPERTY_MANUALPROGRESSINDICATOR, null, 
					(Status<ProgressIndicatorType>) items );
			items = data.remove ( DurationBasedJob.PROPERTY_MANUALPROGRESSPACE );
			if ( items != null )
				this.m_manualProgressPace = checkProperty ( DurationBasedJob.PROPERTY_MANUALPROGRESSPACE, null, 
					(Status<ProgressPace>) items );
			items = data.remove ( DurationBasedJob.PROPERTY_MANUALRISKASSESSMENT );
			if ( items != null )
				this.m_manualRiskAssessment = checkProperty ( DurationBasedJob.PROPERTY_MANUALRISKASSESSMENT, null, 
					(Status<RiskStatus>) items );
			// originalPlannedDuration and scheduledDuration are cast to AbstractTimeSpan, while
			// actualDuration and forecastDuration use TimeSpan, matching the declared field types.
			items = data.remove ( DurationBasedJob.PROPERTY_ORIGINALPLANNEDDURATION );
			if ( items != null )
				this.m_originalPlannedDuration = checkProperty ( DurationBasedJob.PROPERTY_ORIGINALPLANNEDDURATION, null, 
					(AbstractTimeSpan) items );
			items = data.remove ( DurationBasedJob.PROPERTY_ORIGINALSCHEDULEDVALUE );
			if ( items != null )
				this.m_originalScheduledValue = checkProperty ( DurationBasedJob.PROPERTY_ORIGINALSCHEDULEDVALUE, null, 
					(ProcessValue) items );
			items = data.remove ( DurationBasedJob.PROPERTY_PROCESSINGRESULTSTATUS );
			if ( items != null )
				this.m_processingResultStatus = checkProperty ( DurationBasedJob.PROPERTY_PROCESSINGRESULTSTATUS, null, 
					(Status<ProcessingResultStatusType>) items );
			// A missing progressKPIs entry yields a new empty holder rather than null, the same
			// state a blank job has.
			items = data.remove ( DurationBasedJob.PROPERTY_PROGRESSKPIS );
			if ( items != null )
				this.m_progressKPIs = checkProperty ( DurationBasedJob.PROPERTY_PROGRESSKPIS, null, (DurationBasedJobProgressKPI) items );
			else
				this.m_progressKPIs = new DurationBasedJobProgressKPI( );
			items = data.remove ( DurationBasedJob.PROPERTY_SCHEDULEDDURATION );
			if ( items != null )
				this.m_scheduledDuration = checkProperty ( DurationBasedJob.PROPERTY_SCHEDULEDDURATION, null, (AbstractTimeSpan) items );
			items = data.remove ( DurationBasedJob.PROPERTY_SCHEDULEDVALUE );
			if ( items != null )
				this.m_scheduledValue = checkProperty ( DurationBasedJob.PROPERTY_SCHEDULEDVALUE, null, (ProcessValue) items );
			// From here every Boolean flag follows the same present-or-platform-default rule; a
			// new flag needs both branches to stay consistent with _setupPropertyDefaults.
			items = data.remove ( DurationBasedJob.PROPERTY_STARTAUTOMATICALLY );
			if ( items != null )
				this.m_startAutomatically = checkProperty ( DurationBasedJob.PROPERTY_STARTAUTOMATICALLY, null, (Boolean) items );
			else
				this.m_startAutomatically = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_STARTAUTOMATICALLY );
			items = data.remove ( DurationBasedJob.PROPERTY_STRICTPROCESS );
			if ( items != null )
				this.m_strictProcess = checkProperty ( DurationBasedJob.PROPERTY_STRICTPROCESS, null, (Boolean) items );
			else
				this.m_strictProcess = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_STRICTPROCESS );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKAVAILABILITYOFRESOURCES );
			if ( items != null )
				this.m_trackAvailabilityOfResources = checkProperty ( DurationBasedJob.PROPERTY_TRACKAVAILABILITYOFRESOURCES, null, (Boolean) items );
			else
				this.m_trackAvailabilityOfResources = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKAVAILABILITYOFRESOURCES );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKBUDGET );
			if ( items != null )
				this.m_trackBudget = checkProperty ( DurationBasedJob.PROPERTY_TRACKBUDGET, null, (Boolean) items );
			else
				this.m_trackBudget = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKBUDGET );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKMILESTONECOMPLETION );
			if ( items != null )
				this.m_trackMilestoneCompletion = checkProperty ( DurationBasedJob.PROPERTY_TRACKMILESTONECOMPLETION, null, (Boolean) items );
			else
				this.m_trackMilestoneCompletion = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKMILESTONECOMPLETION );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKMILESTONEQUALITY );
			if ( items != null )
				this.m_trackMilestoneQuality = checkProperty ( DurationBasedJob.PROPERTY_TRACKMILESTONEQUALITY, null, (Boolean) items );
			else
				this.m_trackMilestoneQuality = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKMILESTONEQUALITY );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKPROGRESS );
			if ( items != null )
				this.m_trackProgress = checkProperty ( DurationBasedJob.PROPERTY_TRACKPROGRESS, null, (Boolean) items );
			else
				this.m_trackProgress = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKPROGRESS );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKRESOURCES );
			if ( items != null )
				this.m_trackResources = checkProperty ( DurationBasedJob.PROPERTY_TRACKRESOURCES, null, (Boolean) items );
			else
				this.m_trackResources = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKRESOURCES );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKSTEPCOMPLETION );
			if ( items != null )
				this.m_trackStepCompletion = checkProperty ( DurationBasedJob.PROPERTY_TRACKSTEPCOMPLETION, null, (Boolean) items );
			else
				this.m_trackStepCompletion = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKSTEPCOMPLETION );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKSTEPQUALITY );
			if ( items != null )
				this.m_trackStepQuality = checkProperty ( DurationBasedJob.PROPERTY_TRACKSTEPQUALITY, null, (Boolean) items );
			else
				this.m_trackStepQuality = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKSTEPQUALITY );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKTIMELINE );
			if ( items != null )
				this.m_trackTimeLine = checkProperty ( DurationBasedJob.PROPERTY_TRACKTIMELINE, null, (Boolean) items );
			else
				this.m_trackTimeLine = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKTIMELINE );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKTODOS );
			if ( items != null )
				this.m_trackToDos = checkProperty ( DurationBasedJob.PROPERTY_TRACKTODOS, null, (Boolean) items );
			else
				this.m_trackToDos = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKTODOS );
			items = data.remove ( DurationBasedJob.PROPERTY_TRACKVALUES );
			if ( items != null )
				this.m_trackValues = checkProperty ( DurationBasedJob.PROPERTY_TRACKVALUES, null, (Boolean) items );
			else	
				this.m_trackValues = (Boolean) _getPlatformDefaultAndUpdateState ( DurationBasedJob.PROPERTY_TRACKVALUES );
			// The value is cast to DataList for checkProperty and the result is cast back to
			// ContentDataList, so whatever checkProperty returns must be a ContentDataList or
			// construction fails with ClassCastException. A missing entry gives an empty list tied
			// to this job, which satisfies the final field.
			items = data.remove ( DurationBasedJob.PROPERTY_DEPENDENCYFOR );
			if ( items != null )
				this.m_dependencyFor = (ContentDataList<Dependency>) checkProperty ( DurationBasedJob.PROPERTY_DEPENDENCYFOR, null, 
					(DataList<Dependency>) items );
			else
				this.m_dependencyFor = new ContentDataList<> ( this );
			// dependsOn follows the same rule as dependencyFor, so both final lists are assigned
			// on every path through this constructor.
			items = data.remove ( DurationBasedJob.PROPERTY_DEPENDSON );
			if ( items != null )
				this.m_dependsOn = (ContentDataList<Dependency>) checkProperty ( DurationBasedJob.PROPERTY_DEPENDSON, null, 
					(DataList<Dependency>) items );
			else
				this.m_dependsOn = new ContentDataList<> ( this );
			// The two date properties have no default: absent or null entries leave them null, and
			// serializeToNFON then omits them.
			items = data.remove ( DurationBasedJob.PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE );
			if ( items != null )
				this.m_effectiveRequestedCompletionDate = checkProperty ( DurationBasedJob.PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, null, 
					(DateTime) items );
			items = data.remove ( DurationBasedJob.PROPERTY_DUEDATE );
			if ( items != null )
				this.m_dueDate = checkProperty ( DurationBasedJob.PROPERTY_DUEDATE, null, (DateTime) items );
			}
		}
	
	/**
	 * Strict equality: an identical reference is equal, null or an object that is not a
	 * DurationBasedJob is not equal, and anything else is compared property by property with
	 * checkIdentity set to true.
	 */
	@Override
	public boolean strictEquals ( Object other ) 
		{
		// Reference equality returns before any attribute is read.
		if ( this == other ) return true;
		// An instance of any DurationBasedJob subclass passes this type test, so for mixed
		// subclasses the result rests entirely on the attribute comparison that follows.
		if ( other == null || ! ( other instanceof DurationBasedJob ) ) return false;
		return this.attributesEquals ( (DurationBasedJob) other, true );
		}

	// helper to check all attributes of the class
	protected boolean attributesEquals ( DurationBasedJob other, boolean checkIdentity ) 
		{
		// Fields are compared in a fixed order and the first mismatch returns false, so later
		// fields and the Job attributes are only examined when all earlier ones match.
		// checkIdentity is forwarded to CompareHelper.strictOrLooseEquals so one routine serves
		// both comparison modes. A new property must be added here as well as in the constructors,
		// observingChanged and serializeToNFON.
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_actualDuration, other.m_actualDuration, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_actualValue, other.m_actualValue, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_adjustTimeline, other.m_adjustTimeline, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_forecastDuration, other.m_forecastDuration, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_forecastValue, other.m_forecastValue, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_manualProgressIndicator, other.m_manualProgressIndicator, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_manualProgressPace, other.m_manualProgressPace, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_manualRiskAssessment, other.m_manualRiskAssessment, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_originalPlannedDuration, other.m_originalPlannedDuration, checkIdentity ) )
			return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_originalScheduledValue, other.m_originalScheduledValue, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_processingResultStatus, other.m_processingResultStatus, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_progressKPIs, other.m_progressKPIs, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_scheduledDuration, other.m_scheduledDuration, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_scheduledValue, other.m_scheduledValue, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_startAutomatically, other.m_startAutomatically, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_strictProcess, other.m_strictProcess, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackAvailabilityOfResources, other.m_trackAvailabilityOfResources, checkIdentity ) ) 
			return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackBudget, other.m_trackBudget, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackMilestoneCompletion, other.m_trackMilestoneCompletion, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackMilestoneQuality, other.m_trackMilestoneQuality, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackProgress, other.m_trackProgress, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackResources, other.m_trackResources, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackStepCompletion, other.m_trackStepCompletion, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackStepQuality, other.m_trackStepQuality, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackTimeLine, other.m_trackTimeLine, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackToDos, other.m_trackToDos, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_trackValues, other.m_trackValues, checkIdentity ) ) return false;
		// The dependency lists are compared as whole lists through the same helper as the scalar
		// properties.
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_dependencyFor, other.m_dependencyFor, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_dependsOn, other.m_dependsOn, checkIdentity ) ) return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_effectiveRequestedCompletionDate, other.m_effectiveRequestedCompletionDate,
			checkIdentity ) )
			return false;
		if ( ! CompareHelper.strictOrLooseEquals ( this.m_dueDate, other.m_dueDate, checkIdentity ) ) return false;
		// Job's attributes are compared last, only after every DurationBasedJob field matched.
		return super.attributesEquals ( other, checkIdentity );
		}

	//
	// Property actualDuration
	// the actual duration spent on the Job
	//
	/** Property NFON name of 'actual duration' */
	protected static final String PROPERTY_ACTUALDURATION = "actualDuration";
	// the property
	@NFON_READ
		private TimeSpan m_actualDuration;
	// the property accessor
	public TimeSpan getActualDuration ( )
		{
		// actualDuration has only a getter; within this class only the constructors assign it.
		return this.m_actualDuration;
		}
	
	//
	// Property actualValue
	// the actual value spent on the Job
	//
	/** Property NFON name of 'actual value' */
	protected static final String PROPERTY_ACTUALVALUE = "actualValue";
	// the property
	@NFON_READ
		private ProcessValue m_actualValue;
	// the property accessor
	public ProcessValue getActualValue ( )
		{
		// actualValue, like actualDuration, forecastDuration and forecastValue, has no setter here
		// and is assigned only by the constructors.
		return this.m_actualValue;
		}
	
	//
	// Property adjustTimeline
	// Toggles if the schedule is being adjusted once project actuals are provided.
	//
	/** Property NFON name of 'adjust timeline' */
	protected static final String PROPERTY_ADJUSTTIMELINE = "adjustTimeline";
	// the property
	@NFON_READ
		private Boolean m_adjustTimeline;
	// the property accessors
	public void setAdjustTimeline ( Boolean value )
		{
		// Every setter in this class takes the same two steps: checkImmutable runs before anything
		// is written, then checkAndSetChangedValue receives the property name, the current value,
		// the new value and a lambda that performs the assignment, so the field is written only
		// inside that call. A null argument is passed through like any other value.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_ADJUSTTIMELINE, this.m_adjustTimeline, value, 
			x -> this.m_adjustTimeline = x );
		}
	public Boolean getAdjustTimeline ( )
		{
		// Returns the Boolean object itself, which can be null if the platform default or the
		// input map supplied null; unboxing it to boolean would then throw NullPointerException.
		return this.m_adjustTimeline;
		}
	
	//
	// Property forecastDuration
	// the forecast duration for the Job
	//
	/** Property NFON name of 'forecast duration' */
	protected static final String PROPERTY_FORECASTDURATION = "forecastDuration";
	// the property
	@NFON_READ
		private TimeSpan m_forecastDuration;
	// the property accessor
	public TimeSpan getForecastDuration ( )
		{
		// forecastDuration is read-only here; only the constructors assign it.
		return this.m_forecastDuration;
		}
	
	//
	// Property forecastValue
	// the forecast value for the Job
	//
	/** Property NFON name of 'forecast value' */
	protected static final String PROPERTY_FORECASTVALUE = "forecastValue";
	// the property
	@NFON_READ
		private ProcessValue m_forecastValue;
	// the property accessor
	public ProcessValue getForecastValue ( )
		{
		return this.m_forecastValue;
		}
	
	//
	// Property manualProgressIndicator
	// the progress indicator set manually from user
	//
	/** Property NFON name of 'manual progress indicator' */
	protected static final String PROPERTY_MANUALPROGRESSINDICATOR = "manualProgressIndicator";
	// the property
	@NFON_READ
		private Status<ProgressIndicatorType> m_manualProgressIndicator;
	// the property accessors
	public void setManualProgressIndicator ( Status<ProgressIndicatorType> value )
		{
		// Writes only manualProgressIndicator; the command from getSetProgressIndicatorCommand
		// writes both this field and progressKPIs.progressIndicator, so calling this setter alone
		// leaves the KPI holder unchanged.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_MANUALPROGRESSINDICATOR, this.m_manualProgressIndicator, value, 
			x -> this.m_manualProgressIndicator = x );
		}
	public Status<ProgressIndicatorType> getManualProgressIndicator ( )
		{
		return this.m_manualProgressIndicator;
		}
	
	//
	// Property manualProgressPace
	// the progress pace set manually from user
	//
	/** Property NFON name of 'manual progress pace' */
	protected static final String PROPERTY_MANUALPROGRESSPACE = "manualProgressPace";
	// the property
	@NFON_READ
		private Status<ProgressPace> m_manualProgressPace;
	// the property accessors
	public void setManualProgressPace ( Status<ProgressPace> value )
		{
		// Writes only manualProgressPace; getSetProgressPaceCommand also writes
		// progressKPIs.progressPace, so this setter alone leaves the two out of step.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_MANUALPROGRESSPACE, this.m_manualProgressPace, value, 
			x -> this.m_manualProgressPace = x );
		}
	public Status<ProgressPace> getManualProgressPace ( )
		{
		return this.m_manualProgressPace;
		}
	
	//
	// Property manualRiskAssessment
	// the risk status set manually from user
	//
	/** Property NFON name of 'manual risk assessment' */
	protected static final String PROPERTY_MANUALRISKASSESSMENT = "manualRiskAssessment";
	// the property
	@NFON_READ
		private Status<RiskStatus> m_manualRiskAssessment;
	// the property accessors
	public void setManualRiskAssessment ( Status<RiskStatus> value )
		{
		// Writes only manualRiskAssessment; getSetRiskAssessmentCommand also writes
		// progressKPIs.riskAssessment.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_MANUALRISKASSESSMENT, this.m_manualRiskAssessment, value, 
			x -> this.m_manualRiskAssessment = x );
		}
	public Status<RiskStatus> getManualRiskAssessment ( )
		{
		return this.m_manualRiskAssessment;
		}
	
	//
	// Property originalPlannedDuration
	// the first scheduled duration set on the Job (read-only)
	//
	/** Property NFON name of 'original planned duration' */
	protected static final String PROPERTY_ORIGINALPLANNEDDURATION = "originalPlannedDuration";
	// the property
	@NFON_READ
		private AbstractTimeSpan m_originalPlannedDuration;
	// the property accessor
	public AbstractTimeSpan getOriginalPlannedDuration ( )
		{
		// originalPlannedDuration has no setter. Apart from the constructors, the only write
		// described in this class is the condition in getSetScheduledDurationCommand, which fills
		// it from the scheduled duration while it is still unset.
		return this.m_originalPlannedDuration;
		}
	
	//
	// Property originalScheduledValue
	// the first scheduled value set on the Job (read-only)
	//
	/** Property NFON name of 'original scheduled value' */
	protected static final String PROPERTY_ORIGINALSCHEDULEDVALUE = "originalScheduledValue";
	// the property
	@NFON_READ
		private ProcessValue m_originalScheduledValue;
	// the property accessor
	public ProcessValue getOriginalScheduledValue ( )
		{
		// originalScheduledValue is filled the same way by the condition in
		// getSetScheduledValueCommand, and otherwise only by the constructors.
		return this.m_originalScheduledValue;
		}
	
	//
	// Property processingResultStatus
	// the status of processing for the job.
	//
	/** Property NFON name of 'processing result status' */
	protected static final String PROPERTY_PROCESSINGRESULTSTATUS = "processingResultStatus";
	// the property
	@NFON_READ
		private Status<ProcessingResultStatusType> m_processingResultStatus;
	// the property accessor
	public Status<ProcessingResultStatusType> getProcessingResultStatus ( )
		{
		// processingResultStatus is read-only here: only the constructors assign it.
		return this.m_processingResultStatus;
		}
	
	//
	// Property progressKPIs
	// some KPI on the current progress of the Job
	//
	/** Property NFON name of 'progress KPIs' */
	protected static final String PROPERTY_PROGRESSKPIS = "progressKPIs";
	// the property
	@NFON_READ
		private DurationBasedJobProgressKPI m_progressKPIs;
	// the property accessor
	public DurationBasedJobProgressKPI getProgressKPIs ( )
		{
		// Returns the holder object itself, whose nested values the indicator, pace and risk
		// commands address as THIS.progressKPIs paths.
		return this.m_progressKPIs;
		}
	
	//
	// Property scheduledDuration
	// the scheduled duration for the Job
	//
	/** Property NFON name of 'scheduled duration' */
	protected static final String PROPERTY_SCHEDULEDDURATION = "scheduledDuration";
	// the property
	@NFON_READ
		private AbstractTimeSpan m_scheduledDuration;
	// the property accessors
	public void setScheduledDuration ( AbstractTimeSpan value )
		{
		// Setting scheduledDuration directly never fills originalPlannedDuration; only the command
		// built by getSetScheduledDurationCommand carries that condition.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_SCHEDULEDDURATION, this.m_scheduledDuration, value, 
			x -> this.m_scheduledDuration = x );
		}
	public AbstractTimeSpan getScheduledDuration ( )
		{
		return this.m_scheduledDuration;
		}
	
	//
	// Property scheduledValue
	// the scheduled value for the Job
	//
	/** Property NFON name of 'scheduled value' */
	protected static final String PROPERTY_SCHEDULEDVALUE = "scheduledValue";
	// the property
	@NFON_READ
		private ProcessValue m_scheduledValue;
	// the property accessors
	public void setScheduledValue ( ProcessValue value )
		{
		// Likewise, this setter does not fill originalScheduledValue; getSetScheduledValueCommand
		// does so on its first use.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_SCHEDULEDVALUE, this.m_scheduledValue, value, 
			x -> this.m_scheduledValue = x );
		}
	public ProcessValue getScheduledValue ( )
		{
		return this.m_scheduledValue;
		}
	
	//
	// Property startAutomatically
	// Toggles if the Job will start automatically.
	//
	/** Property NFON name of 'start automatically' */
	protected static final String PROPERTY_STARTAUTOMATICALLY = "startAutomatically";
	// the property
	@NFON_READ
		private Boolean m_startAutomatically;
	// the property accessors
	public void setStartAutomatically ( Boolean value )
		{
		// startAutomatically can also be set through the startAutomatically parameter of
		// getUpdateDurationBasedJobSettingsCommand, which writes it only when that parameter is
		// not false.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_STARTAUTOMATICALLY, this.m_startAutomatically, value, 
			x -> this.m_startAutomatically = x );
		}
	public Boolean getStartAutomatically ( )
		{
		return this.m_startAutomatically;
		}
	
	//
	// Property strictProcess
	// Toggles that the process is followed strictly on this Job.
	//
	/** Property NFON name of 'strict process' */
	protected static final String PROPERTY_STRICTPROCESS = "strictProcess";
	// the property
	@NFON_READ
		private Boolean m_strictProcess;
	// the property accessors
	public void setStrictProcess ( Boolean value )
		{
		// Flag setters like this one change only their own field;
		// getUpdateDurationBasedJobSettingsCommand sets the same flags as one command, keyed by
		// the same property names.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_STRICTPROCESS, this.m_strictProcess, value, 
			x -> this.m_strictProcess = x );
		}
	public Boolean getStrictProcess ( )
		{
		return this.m_strictProcess;
		}
	
	//
	// Property trackAvailabilityOfResources
	// Toggles if the availability of resources is tracked on this Job
	//
	/** Property NFON name of 'track availability of resources' */
	protected static final String PROPERTY_TRACKAVAILABILITYOFRESOURCES = "trackAvailabilityOfResources";
	// the property
	@NFON_READ
		private Boolean m_trackAvailabilityOfResources;
	// the property accessors
	public void setTrackAvailabilityOfResources ( Boolean value )
		{
		// The mapping entry for trackAvailabilityOfResources routes edits of this flag to
		// UpdateProcessingSettingsCommand with a PATH parameter of the same name.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKAVAILABILITYOFRESOURCES, this.m_trackAvailabilityOfResources, value, 
			x -> this.m_trackAvailabilityOfResources = x );
		}
	public Boolean getTrackAvailabilityOfResources ( )
		{
		return this.m_trackAvailabilityOfResources;
		}
	
	//
	// Property trackBudget
	// Toggles if the budget is tracked on this Job
	//
	/** Property NFON name of 'track budget' */
	protected static final String PROPERTY_TRACKBUDGET = "trackBudget";
	// the property
	@NFON_READ
		private Boolean m_trackBudget;
	// the property accessors
	public void setTrackBudget ( Boolean value )
		{
		// Same pattern for trackBudget; its command-side counterpart is the trackBudget parameter
		// of getUpdateDurationBasedJobSettingsCommand.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKBUDGET, this.m_trackBudget, value, 
			x -> this.m_trackBudget = x );
		}
	public Boolean getTrackBudget ( )
		{
		return this.m_trackBudget;
		}
	
	//
	// Property trackMilestoneCompletion
	// Toggles if completion of Milestones is tracked on this Job
	//
	/** Property NFON name of 'track milestone completion' */
	protected static final String PROPERTY_TRACKMILESTONECOMPLETION = "trackMilestoneCompletion";
	// the property
	@NFON_READ
		private Boolean m_trackMilestoneCompletion;
	// the property accessors
	public void setTrackMilestoneCompletion ( Boolean value )
		{
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKMILESTONECOMPLETION, this.m_trackMilestoneCompletion, value, 
			x -> this.m_trackMilestoneCompletion = x );
		}
	public Boolean getTrackMilestoneCompletion ( )
		{
		return this.m_trackMilestoneCompletion;
		}
	
	//
	// Property trackMilestoneQuality
	// Toggles if quality of Milestones is tracked on this Job
	//
	/** Property NFON name of 'track milestone quality' */
	protected static final String PROPERTY_TRACKMILESTONEQUALITY = "trackMilestoneQuality";
	// the property
	@NFON_READ
		private Boolean m_trackMilestoneQuality;
	// the property accessors
	public void setTrackMilestoneQuality ( Boolean value )
		{
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKMILESTONEQUALITY, this.m_trackMilestoneQuality, value, 
			x -> this.m_trackMilestoneQuality = x );
		}
	public Boolean getTrackMilestoneQuality ( )
		{
		return this.m_trackMilestoneQuality;
		}
	
	//
	// Property trackProgress
	// Toggles if this Job is recorded for its progress
	//
	/** Property NFON name of 'track progress' */
	protected static final String PROPERTY_TRACKPROGRESS = "trackProgress";
	// the property
	@NFON_READ
		private Boolean m_trackProgress;
	// the property accessors
	public void setTrackProgress ( Boolean value )
		{
		// trackProgress follows the same setter pattern; its mapping entry and command parameter
		// both use the name trackProgress.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKPROGRESS, this.m_trackProgress, value, 
			x -> this.m_trackProgress = x );
		}
	public Boolean getTrackProgress ( )
		{
		return this.m_trackProgress;
		}
	
	//
	// Property trackResources
	// Toggles if resources are tracked on this Job
	//
	/** Property NFON name of 'track resources' */
	protected static final String PROPERTY_TRACKRESOURCES = "trackResources";
	// the property
	@NFON_READ
		private Boolean m_trackResources;
	// the property accessors
	public void setTrackResources ( Boolean value )
		{
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKRESOURCES, this.m_trackResources, value, 
			x -> this.m_trackResources = x );
		}
	public Boolean getTrackResources ( )
		{
		return this.m_trackResources;
		}
	
	//
	// Property trackStepCompletion
	// Toggles if completion of Steps is tracked on this Job
	//
	/** Property NFON name of 'track step completion' */
	protected static final String PROPERTY_TRACKSTEPCOMPLETION = "trackStepCompletion";
	// the property
	@NFON_READ
		private Boolean m_trackStepCompletion;
	// the property accessors
	public void setTrackStepCompletion ( Boolean value )
		{
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKSTEPCOMPLETION, this.m_trackStepCompletion, value, 
			x -> this.m_trackStepCompletion = x );
		}
	public Boolean getTrackStepCompletion ( )
		{
		return this.m_trackStepCompletion;
		}
	
	//
	// Property trackStepQuality
	// Toggles if quality of Steps is tracked on this Job
	//
	/** Property NFON name of 'track step quality' */
	protected static final String PROPERTY_TRACKSTEPQUALITY = "trackStepQuality";
	// the property
	@NFON_READ
		private Boolean m_trackStepQuality;
	// the property accessors
	public void setTrackStepQuality ( Boolean value )
		{
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKSTEPQUALITY, this.m_trackStepQuality, value, 
			x -> this.m_trackStepQuality = x );
		}
	public Boolean getTrackStepQuality ( )
		{
		return this.m_trackStepQuality;
		}
	
	//
	// Property trackTimeLine
	// Toggles if the timeline of this Job is tracked / scheduled
	//
	/** Property NFON name of 'track timeLine' */
	protected static final String PROPERTY_TRACKTIMELINE = "trackTimeLine";
	// the property
	@NFON_READ
		private Boolean m_trackTimeLine;
	// the property accessors
	public void setTrackTimeLine ( Boolean value )
		{
		// trackTimeLine follows the same setter pattern; both the property and its command
		// parameter key spell it with a capital L.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKTIMELINE, this.m_trackTimeLine, value, 
			x -> this.m_trackTimeLine = x );
		}
	public Boolean getTrackTimeLine ( )
		{
		// getUpdateDurationBasedJobSettingsCommand names its argument trackTimeline, but the map
		// key, the THIS path and this property are all trackTimeLine; the key, not the Java
		// argument name, must match the property.
		return this.m_trackTimeLine;
		}
	
	//
	// Property trackToDos
	// Toggles if ToDos are tracked on this Job
	//
	/** Property NFON name of 'track toDos' */
	protected static final String PROPERTY_TRACKTODOS = "trackToDos";
	// the property
	@NFON_READ
		private Boolean m_trackToDos;
	// the property accessors
	public void setTrackToDos ( Boolean value )
		{
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKTODOS, this.m_trackToDos, value, 
			x -> this.m_trackToDos = x );
		}
	public Boolean getTrackToDos ( )
		{
		return this.m_trackToDos;
		}
	
	//
	// Property trackValues
	// Toggles if values are tracked on this Job
	//
	/** Property NFON name of 'track values' */
	protected static final String PROPERTY_TRACKVALUES = "trackValues";
	// the property
	@NFON_READ
		private Boolean m_trackValues;
	// the property accessors
	public void setTrackValues ( Boolean value )
		{
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_TRACKVALUES, this.m_trackValues, value, 
			x -> this.m_trackValues = x );
		}
	public Boolean getTrackValues ( )
		{
		return this.m_trackValues;
		}
	
	//
	// Property dependencyFor
	// the Dependencies this Job is a dependency for
	//
	/** Property NFON name of 'dependency for' */
	protected static final String PROPERTY_DEPENDENCYFOR = "dependencyFor";
	// the property
	@NFON_READ
		private final ContentDataList<Dependency> m_dependencyFor;
	// the property accessor
	@Override
	public DataList<Dependency> getDependencyFor ( )
		{
		// Returns the final list itself, not a copy, so changes made through it change this job's
		// dependencyFor; the reference never changes after construction. The commands in this
		// class add to and remove from dependsOn only.
		return this.m_dependencyFor;
		}
	
	//
	// Property dependsOn
	// the Dependencies this Job depends on
	//
	/** Property NFON name of 'dependsOn' */
	protected static final String PROPERTY_DEPENDSON = "dependsOn";
	// the property
	@NFON_READ
		private final ContentDataList<Dependency> m_dependsOn;
	// the property accessor
	@Override
	public DataList<Dependency> getDependsOn ( )
		{
		// Same live-list behaviour as getDependencyFor; getAddDependencyCommand and
		// getRemoveDependencyCommand both target THIS.dependsOn, and the dependsOn mapping entry
		// routes collection adds and removes to those same command classes.
		return this.m_dependsOn;
		}
	
	//
	// Property effectiveRequestedCompletionDate
	// the effective requested completion date.
	//
	/** Property NFON name of 'effective requested completion date' */
	protected static final String PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE = "effectiveRequestedCompletionDate";
	// the property
	@NFON_READ
		private DateTime m_effectiveRequestedCompletionDate;
	// the property accessors
	@Override
	public void setEffectiveRequestedCompletionDate ( DateTime value )
		{
		// An override of an inherited declaration with the usual immutability check and change
		// recording; no command builder or mapping entry in this class covers this property.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, this.m_effectiveRequestedCompletionDate, value, 
			x -> this.m_effectiveRequestedCompletionDate = x );
		}
	@Override
	public DateTime getEffectiveRequestedCompletionDate ( )
		{
		return this.m_effectiveRequestedCompletionDate;
		}
	
	//
	// Property dueDate
	// the due date.
	//
	/** Property NFON name of 'due date' */
	protected static final String PROPERTY_DUEDATE = "dueDate";
	// the property
	@NFON_READ
		private DateTime m_dueDate;
	// the property accessors
	@Override
	public void setDueDate ( DateTime value )
		{
		// dueDate is likewise settable only through this setter and the constructors within this
		// class; it has no command or mapping entry here.
		this.checkImmutable ( );
		this.checkAndSetChangedValue ( PROPERTY_DUEDATE, this.m_dueDate, value, 
			x -> this.m_dueDate = x );
		}
	@Override
	public DateTime getDueDate ( )
		{
		return this.m_dueDate;
		}
	
	/**
	 * Propagates a change of observing state to each object-valued property by name, then to Job.
	 * The Boolean flags are not passed to checkForObserving, only the object properties and the
	 * two dependency lists, so a new object-valued property needs a line here to take part.
	 */
	@Override
	protected void observingChanged ( boolean nowObserving )
		{
		// perform all observable changes
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_ACTUALDURATION, this.m_actualDuration );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_ACTUALVALUE, this.m_actualValue );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_FORECASTDURATION, this.m_forecastDuration );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_FORECASTVALUE, this.m_forecastValue );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_MANUALPROGRESSINDICATOR, this.m_manualProgressIndicator );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_MANUALPROGRESSPACE, this.m_manualProgressPace );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_MANUALRISKASSESSMENT, this.m_manualRiskAssessment );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_ORIGINALPLANNEDDURATION, this.m_originalPlannedDuration );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_ORIGINALSCHEDULEDVALUE, this.m_originalScheduledValue );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_PROCESSINGRESULTSTATUS, this.m_processingResultStatus );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_PROGRESSKPIS, this.m_progressKPIs );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_SCHEDULEDDURATION, this.m_scheduledDuration );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_SCHEDULEDVALUE, this.m_scheduledValue );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_DEPENDENCYFOR, this.m_dependencyFor );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_DEPENDSON, this.m_dependsOn );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, 
			this.m_effectiveRequestedCompletionDate );
		this.checkForObserving ( nowObserving, DurationBasedJob.PROPERTY_DUEDATE, this.m_dueDate );
		
		// call the base class to perform its observable changes
		super.observingChanged ( nowObserving );
		}
		
	//
	// Command updateProcessingSettings
	// updates the processing settings of the Job
	//
	/**
	 * Returns a queueable command to update various processing settings of the Job.
	 * 
	 * @param startAutomatically	the startAutomatically to set
	 * @param trackStepQuality	the trackStepQuality to set
	 * @param trackStepCompletion	the trackStepCompletion to set
	 * @param trackMilestoneQuality	the trackMilestoneQuality to set
	 * @param trackMilestoneCompletion	the trackMilestoneCompletion to set
	 * @param trackTimeline	the trackTimeline to set
	 * @param trackResources	the trackResources to set
	 * @param trackToDos	the trackToDos to set
	 * @param trackBudget	the trackBudget to set
	 * @param trackValues	the trackValues to set
	 * @param trackProgress	the trackProgress to set
	 * @param strictProcess	the strictProcess to set
	 * @param trackAvailabilityOfResources	the trackAvailability to set
	 * @param adjustTimeline				the adjust timeline to set
	 * 
	 * @return	the command updating the processing information on the Job
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateDurationBasedJobSettingsCommand ( Boolean startAutomatically, 
		Boolean trackStepQuality,
		Boolean trackStepCompletion, Boolean trackMilestoneQuality, Boolean trackMilestoneCompletion,
		Boolean trackTimeline, Boolean trackResources, Boolean trackToDos, Boolean trackBudget,
		Boolean trackValues, Boolean trackProgress, Boolean strictProcess,
		Boolean trackAvailabilityOfResources, Boolean adjustTimeline )
		{
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		// Parameter keys equal the property names, which are also the PATH parameters of the
		// UpdateProcessingSettingsCommand mapping entries and the names the conditions below test.
		// HashMap accepts null values, so a null argument is stored under its key rather than left
		// out.
		parameters.put ( "startAutomatically", startAutomatically );
		parameters.put ( "trackStepQuality", trackStepQuality );
		parameters.put ( "trackStepCompletion", trackStepCompletion );
		parameters.put ( "trackMilestoneQuality", trackMilestoneQuality );
		parameters.put ( "trackMilestoneCompletion", trackMilestoneCompletion );
		// The key is trackTimeLine with a capital L, matching PROPERTY_TRACKTIMELINE and the
		// THIS.trackTimeLine path below, even though the argument is spelled trackTimeline.
		parameters.put ( "trackTimeLine", trackTimeline );
		parameters.put ( "trackResources", trackResources );
		parameters.put ( "trackToDos", trackToDos );
		parameters.put ( "trackBudget", trackBudget );
		parameters.put ( "trackValues", trackValues );
		parameters.put ( "trackProgress", trackProgress );
		parameters.put ( "strictProcess", strictProcess );
		parameters.put ( "trackAvailabilityOfResources", trackAvailabilityOfResources );
		parameters.put ( "adjustTimeline", adjustTimeline );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", PersistenceOperation.OTHER,
			"updateProcessingSettings", true, parameters );
		
		// apply each setting only if its parameter is not false
		CommandCondition[] conditions = new CommandCondition[15];
		// Each CommandCondition pairs one precondition on a command parameter, tested with IS_NOT
		// against the single check value false, with one ApplyCommandParameter that writes that
		// parameter to the THIS path of the same name. A new one-element array is allocated for
		// each condition, so no two conditions share an array instance. Example: trackBudget
		// passed as false fails its precondition and THIS.trackBudget is not written, while true
		// passes and is written.
		ApplyCommandParameter[] conditionParameters = new ApplyCommandParameter[1];
		// withDynamicValue takes the flag value 256, the target path and the name of the parameter
		// whose value is written; every settings condition uses the same 256.
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.startAutomatically", "startAutomatically" );
		// The precondition names the command parameter, not the THIS path, so it tests the value
		// supplied to this command rather than the job's current value.
		conditions[0] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "startAutomatically",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackStepQuality", "trackStepQuality" );
		conditions[1] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackStepQuality",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackStepCompletion", "trackStepCompletion" );
		conditions[2] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackStepCompletion",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackMilestoneQuality", "trackMilestoneQuality" );
		conditions[3] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackMilestoneQuality",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackMilestoneCompletion",
			"trackMilestoneCompletion" );
		conditions[4] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackMilestoneCompletion",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackTimeLine", "trackTimeLine" );
		conditions[5] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackTimeLine",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackResources", "trackResources" );
		conditions[6] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackResources",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackToDos", "trackToDos" );
		conditions[7] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackToDos",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackBudget", "trackBudget" );
		conditions[8] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackBudget",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.startAutomatically", "startAutomatically" );
		conditions[9] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "startAutomatically",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackValues", "trackValues" );
		conditions[10] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackValues",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackProgress", "trackProgress" );
		conditions[11] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackProgress",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.strictProcess", "strictProcess" );
		conditions[12] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "strictProcess",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.trackAvailabilityOfResources",
			"trackAvailabilityOfResources" );
		conditions[13] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "trackAvailabilityOfResources",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		conditionParameters = new ApplyCommandParameter[1];
		conditionParameters[0] = ApplyCommandParameter.withDynamicValue ( 256, "THIS.adjustTimeline", "adjustTimeline" );
		conditions[14] = new CommandCondition ( new CommandPrecondition[] { new CommandPrecondition ( "adjustTimeline",
			CommandPreconditionType.IS_NOT, null, new CommandPrecondition.CheckValueAgainst[] { 
				new CommandPrecondition.CheckValueAgainst ( false, null ) } ) }, conditionParameters );
		// Attaches the conditions array; every slot from 0 to 14 is filled above, so the array
		// holds no null entries.
		result.setConditions ( conditions );
		
		// return
		return result;
		}
	
	//
	// Command addDependency
	// adds a dependency to the Job
	//
	/**
	 * Returns a queueable command to add a Dependency
	 * 
	 * @param	newDependency	the dependency to add to this Job
	 * 
	 * @return	the command to make the modification
	 */
	public BatchableQueueableCommand<Void, Void> getAddDependencyCommand ( Dependency newDependency )
		{		
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		// The key dependency is the name the second ApplyCommandParameter reads and the name the
		// dependsOn mapping entry uses as its PATH parameter.
		parameters.put ( "dependency", newDependency );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.AddJobDependencyCommand", PersistenceOperation.OTHER,
			"addDependency", true, parameters );
		
		// update dynamic objects
		ApplyCommandParameter[] updates = new ApplyCommandParameter[2];
		// The first entry carries the dependency object itself with flag 128 and no path; the
		// second takes the dependency parameter and applies it to THIS.dependsOn with flag 0x1000.
		// dependencyFor is not touched by this command.
		updates[0] = new ApplyCommandParameter ( 128, null, newDependency );
		updates[1] = ApplyCommandParameter.withDynamicValue ( 0x1000, "THIS.dependsOn", "dependency" );
		result.setApplyCommandParameters ( updates );
		
		// return
		return result;
		}
	
	//
	// Command removeDependency
	// removes a dependency from Job
	//
	/**
	 * Returns a queueable command to remove a Dependency
	 * 
	 * @param	oldDependency	the Dependency to be removed
	 * 
	 * @return	the command to make the modification
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveDependencyCommand ( Dependency oldDependency )
		{		
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		parameters.put ( "dependency", oldDependency );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.RemoveJobDependencyCommand", PersistenceOperation.OTHER,
			"removeDependency", true, parameters );
		
		// update dynamic objects
		ApplyCommandParameter[] removals = new ApplyCommandParameter[2];
		// Mirrors getAddDependencyCommand entry for entry: the same object entry with 128 and the
		// same THIS.dependsOn path and dependency parameter, with 0x4000 in place of 0x1000 on the
		// second entry; the command class and name are the other differences.
		removals[0] = new ApplyCommandParameter ( 128, null, oldDependency );
		removals[1] = ApplyCommandParameter.withDynamicValue ( 0x4000, "THIS.dependsOn", "dependency" );
		result.setApplyCommandParameters ( removals );
		
		// return
		return result;
		}
	
	//
	// Command setProgressIndicator
	// updates the manual progress indicator
	//
	/**
	 * updates the manual progress indicator
	 * 
	 * @param progressIndicator	the new progress indicator
	 * 
	 * @return	the command
	 */
	public BatchableQueueableCommand<Void, Void> getSetProgressIndicatorCommand ( Status<ProgressIndicatorType> progressIndicator )
		{
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		// progressIndicator is the PATH parameter name in both mapping entries that route to
		// SetProgressIndicatorJobCommand, so this key must not be renamed on one side only.
		parameters.put ( "progressIndicator", progressIndicator );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand", PersistenceOperation.OTHER,
			"setProgressIndicator", true, parameters );
		
		// update dynamic objects
		ApplyCommandParameter[] updates = new ApplyCommandParameter[3];
		// The same parameter is written to two paths, the nested
		// THIS.progressKPIs.progressIndicator and the top-level THIS.manualProgressIndicator, so
		// both receive the same Status when the command applies. The mapping sends edits of either
		// path to this one command, which keeps them paired.
		updates[0] = new ApplyCommandParameter ( 128, null, progressIndicator );
		updates[1] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.progressKPIs.progressIndicator", "progressIndicator" );
		updates[2] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.manualProgressIndicator", "progressIndicator" );
		result.setApplyCommandParameters ( updates );
		
		// return
		return result;		
		}
	
	//
	// Command setProgressPace
	// updates the manual progress pace
	//
	/**
	 * updates the manual progress Pace
	 * 
	 * @param progressPace	the new progress pace
	 * 
	 * @return	the command
	 */
	public BatchableQueueableCommand<Void, Void> getSetProgressPaceCommand ( Status<ProgressPace> progressPace )
		{
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		// progressPace is the parameter name used by both progressPace mapping entries.
		parameters.put ( "progressPace", progressPace );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.SetProgressPaceJobCommand", PersistenceOperation.OTHER,
			"setProgressPace", true, parameters );
		
		// update dynamic objects
		ApplyCommandParameter[] updates = new ApplyCommandParameter[3];
		// Same two-path write as the indicator command: THIS.progressKPIs.progressPace and
		// THIS.manualProgressPace both take the progressPace parameter.
		updates[0] = new ApplyCommandParameter ( 128, null, progressPace );
		updates[1] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.progressKPIs.progressPace", "progressPace" );
		updates[2] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.manualProgressPace", "progressPace" );
		result.setApplyCommandParameters ( updates );
		
		// return
		return result;		
		}
	
	//
	// Command setRiskAssessment
	// updates the manual risk assessment
	//
	/**
	 * updates the manual risk assessment
	 * 
	 * @param riskAssessment	the new risk assessment
	 * 
	 * @return	the command
	 */
	public BatchableQueueableCommand<Void, Void> getSetRiskAssessmentCommand ( Status<RiskStatus> riskAssessment )
		{
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		// riskAssessment is the parameter name used by both riskAssessment mapping entries.
		parameters.put ( "riskAssessment", riskAssessment );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand", PersistenceOperation.OTHER,
			"setRiskAssessment", true, parameters );

		// update dynamic objects
		ApplyCommandParameter[] updates = new ApplyCommandParameter[3];
		// Same two-path write: THIS.progressKPIs.riskAssessment and THIS.manualRiskAssessment both
		// take the riskAssessment parameter.
		updates[0] = new ApplyCommandParameter ( 128, null, riskAssessment );
		updates[1] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.progressKPIs.riskAssessment", "riskAssessment" );
		updates[2] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.manualRiskAssessment", "riskAssessment" );
		result.setApplyCommandParameters ( updates );
		
		// return
		return result;		
		}
	
	//
	// Command setScheduledDuration
	// sets the overall duration of the Job to a new value
	//
	/**
	 * sets the overall duration of the Job
	 * 
	 * @param	newDuration	the new duration to be set over the whole Job
	 * 
	 * @return	the command to make the modification
	 */
	public BatchableQueueableCommand<Void, Void> getSetScheduledDurationCommand ( AbstractTimeSpan newDuration )
		{		
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		// The parameter is named duration, not scheduledDuration; the PATH parameter of the
		// scheduledDuration mapping entry uses the same name.
		parameters.put ( "duration", newDuration );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.SetJobScheduledDurationCommand", PersistenceOperation.OTHER,
			"setScheduledDuration", false, parameters );
		
		// set the original duration as well, if not yet set
		CommandCondition[] originalConditions = new CommandCondition[1];
		// The condition applies only while THIS.originalPlannedDuration IS_NOT_SET and then copies
		// the duration parameter into it. Example: a first call with 5 days sets scheduledDuration
		// and originalPlannedDuration to 5 days; a later call with 8 days changes
		// scheduledDuration to 8 days and leaves originalPlannedDuration at 5 days. Unlike the
		// settings command, this precondition names a THIS path rather than a parameter.
		originalConditions[0] = new CommandCondition ( new CommandPrecondition[] { 
			new CommandPrecondition( "THIS.originalPlannedDuration", CommandPreconditionType.IS_NOT_SET, null, null ) }, 
			new ApplyCommandParameter[] { 
				ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.originalPlannedDuration", "duration" ) } );
		result.setConditions ( originalConditions );
		
		// update dynamic objects
		ApplyCommandParameter[] updates = new ApplyCommandParameter[2];
		// These updates are attached separately from the condition, so scheduledDuration takes the
		// new value whether or not the original was already set. This builder and
		// getSetScheduledValueCommand pass false as the boolean constructor argument where the
		// other builders pass true, and their mapping definitions carry false in the matching
		// position.
		updates[0] = new ApplyCommandParameter ( 128, null, newDuration );
		updates[1] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.scheduledDuration", "duration" );
		result.setApplyCommandParameters ( updates );
		
		// return
		return result;
		}
	
	//
	// Command setScheduledValue
	// sets the overall value of the Job to a new value
	//
	/**
	 * sets the overall value of the Job
	 * 
	 * @param	newValue	the new value to be set over the whole Job
	 * 
	 * @return	the command to make the modification
	 */
	public BatchableQueueableCommand<Void, Void> getSetScheduledValueCommand ( ProcessValue newValue )
		{		
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		// Same structure as getSetScheduledDurationCommand, with the parameter named value to
		// match the scheduledValue mapping entry.
		parameters.put ( "value", newValue );
		
		// initialize command
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.SetJobScheduledValueCommand", PersistenceOperation.OTHER,
			"setScheduledValue", false, parameters );
		
		// set the original value as well, if not yet set
		CommandCondition[] originalConditions = new CommandCondition[1];
		// Example: a first call with value A writes A to both scheduledValue and
		// originalScheduledValue; a later call with B writes only scheduledValue, because the
		// original is then already set.
		originalConditions[0] = new CommandCondition ( new CommandPrecondition[] { 
			new CommandPrecondition( "THIS.originalScheduledValue", CommandPreconditionType.IS_NOT_SET, null, null ) }, 
			new ApplyCommandParameter[] { 
				ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.originalScheduledValue", "value" ) } );
		result.setConditions ( originalConditions );
		
		// update dynamic objects
		ApplyCommandParameter[] updates = new ApplyCommandParameter[2];
		// The object entry with 128 and the THIS.scheduledValue update follow the same layout as
		// the duration command.
		updates[0] = new ApplyCommandParameter ( 128, null, newValue );
		updates[1] = ApplyCommandParameter.withDynamicValue ( 0x100, "THIS.scheduledValue", "value" );
		result.setApplyCommandParameters ( updates );
		
		// return
		return result;
		}
	
	//
	// Command suspend
	// suspends the processing in the job
	//
	/**
	 * suspends the processing in the job
	 *
	 * @return the command
	 */
	public BatchableQueueableCommand<Void, Void> getSuspendCommand ( )
		{		
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );
		
		// initialize command
		return new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.SuspendJobCommand", PersistenceOperation.OTHER,
			"suspend", true, parameters );
		}
	
	
	//
	// Command failQualityCheck
	// fails the quality check of the job
	//
	/**
	 * fails the quality check of the job
	 *
	 * @return the command
	 */
	public BatchableQueueableCommand<Void, Void> getFailQualityCheckCommand ( )
		{	
		// prepare parameters
		Map<String, Object> parameters = new HashMap<>( );

		// initialize command
		return new BatchableQueueableCommand<> ( this,
			"n4.metacompany.jobs.commands.FailQualityCheckCommand", PersistenceOperation.OTHER,
			"failQualityCheck", true, parameters );
		}


	/**
	 * Both reference methods delegate to _getDOReference with DurationBasedJobDORef.class and pass
	 * copyDisplayInfo through unchanged; this override exposes the result under the wildcard
	 * PDORef type.
	 */
	@Override
	public PDORef <? extends DurationBasedJob> getDOReference ( boolean copyDisplayInfo )
		{
		return this._getDOReference ( DurationBasedJobDORef.class, copyDisplayInfo );
		}
	
	/**
	 * Returns the typed PDO reference for the object.
	 */
	public DurationBasedJobDORef getDurationBasedJobDOReference ( boolean copyDisplayInfo )
		{
		// The cast holds as long as _getDOReference returns an instance of the class it is given;
		// otherwise it throws ClassCastException.
		return (DurationBasedJobDORef) this._getDOReference ( DurationBasedJobDORef.class, copyDisplayInfo );
		}
	
	/**
	 * Addresses this object within its own organization space from the space organization, the
	 * literal type name jobs_durationbasedjob and the object ID. The literal equals
	 * getTypeShortName's result but is written out here, so a subclass overriding getTypeShortName
	 * still gets this path unless it overrides this method too.
	 */
	@Override
	public N4URI getTargetURI()
		{
		return new N4URI ( SpaceType.ORGANIZATION, this.getSpaceOrg ( ), "jobs_durationbasedjob", this.getID ( ) );
		}

	/**
	 * Returns the N4URI of this type for the current organization context.
	 */
	public static String getN4URI()
		{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_durationbasedjob";
		}
	
	/**
	 * Writes each property under its PROPERTY_ name, skipping null values, and the Job properties
	 * last. Because nulls are skipped, reading the output back through the map constructor turns a
	 * skipped flag into its platform default rather than null, leaves a skipped object property
	 * null, and gives a skipped progressKPIs a new empty holder.
	 */
	@Override
	protected void serializeToNFON ( NFONSerializerAPI api ) throws IOException
		{
		// Each field is read once into a local that is both tested and written, so the value
		// checked for null is the value serialized.
		TimeSpan actualDuration = this.m_actualDuration;
		if ( actualDuration != null )
			{
			api.serializeValue ( PROPERTY_ACTUALDURATION, actualDuration );
			}
		
		ProcessValue actualValue = this.m_actualValue;
		if ( actualValue != null )
			{
			api.serializeValue ( PROPERTY_ACTUALVALUE, actualValue );
			}
		
		Boolean adjustTimeline = this.m_adjustTimeline;
		if ( adjustTimeline != null )
			{
			api.serializeValue ( PROPERTY_ADJUSTTIMELINE, adjustTimeline );
			}
		
		TimeSpan forecastDuration = this.m_forecastDuration;
		if ( forecastDuration != null )
			{
			api.serializeValue ( PROPERTY_FORECASTDURATION, forecastDuration );
			}
		
		ProcessValue forecastValue = this.m_forecastValue;
		if ( forecastValue != null )
			{
			api.serializeValue ( PROPERTY_FORECASTVALUE, forecastValue );
			}
		
		// The Status type arguments are fully qualified names of the same package's
		// ProgressIndicatorType, ProgressPace and RiskStatus, the types the fields use.
		Status<com.n4.framework.metacompany.jobs.ProgressIndicatorType> manualProgressIndicator = this.m_manualProgressIndicator;
		if ( manualProgressIndicator != null )
			{
			api.serializeValue ( PROPERTY_MANUALPROGRESSINDICATOR, manualProgressIndicator );
			}
		
		Status<com.n4.framework.metacompany.jobs.ProgressPace> manualProgressPace = this.m_manualProgressPace;
		if ( manualProgressPace != null )
			{
			api.serializeValue ( PROPERTY_MANUALPROGRESSPACE, manualProgressPace );
			}
		
		Status<com.n4.framework.metacompany.jobs.RiskStatus> manualRiskAssessment = this.m_manualRiskAssessment;
		if ( manualRiskAssessment != null )
			{
			api.serializeValue ( PROPERTY_MANUALRISKASSESSMENT, manualRiskAssessment );
			}
		
		AbstractTimeSpan originalPlannedDuration = this.m_originalPlannedDuration;
		if ( originalPlannedDuration != null )
			{
			api.serializeValue ( PROPERTY_ORIGINALPLANNEDDURATION, originalPlannedDuration );
			}
		
		ProcessValue originalScheduledValue = this.m_originalScheduledValue;
		if ( originalScheduledValue != null )
			{
			api.serializeValue ( PROPERTY_ORIGINALSCHEDULEDVALUE, originalScheduledValue );
			}
		
		Status<com.n4.framework.metacompany.jobs.ProcessingResultStatusType> processingResultStatus = this.m_processingResultStatus;
		if ( processingResultStatus != null )
			{
			api.serializeValue ( PROPERTY_PROCESSINGRESULTSTATUS, processingResultStatus );
			}
		
		// A null KPI holder is skipped like any other null; only the map constructor recreates it
		// on input.
		DurationBasedJobProgressKPI progressKPIs = this.m_progressKPIs;
		if ( progressKPIs != null )
			{
			api.serializeValue ( PROPERTY_PROGRESSKPIS, progressKPIs );
			}
		
		AbstractTimeSpan scheduledDuration = this.m_scheduledDuration;
		if ( scheduledDuration != null )
			{
			api.serializeValue ( PROPERTY_SCHEDULEDDURATION, scheduledDuration );
			}
		
		ProcessValue scheduledValue = this.m_scheduledValue;
		if ( scheduledValue != null )
			{
			api.serializeValue ( PROPERTY_SCHEDULEDVALUE, scheduledValue );
			}
		
		// The Boolean flags are written one by one under their property names, in the same order
		// as the constructors and attributesEquals handle them.
		Boolean startAutomatically = this.m_startAutomatically;
		if ( startAutomatically != null )
			{
			api.serializeValue ( PROPERTY_STARTAUTOMATICALLY, startAutomatically );
			}
		
		Boolean strictProcess = this.m_strictProcess;
		if ( strictProcess != null )
			{
			api.serializeValue ( PROPERTY_STRICTPROCESS, strictProcess );
			}
		
		Boolean trackAvailabilityOfResources = this.m_trackAvailabilityOfResources;
		if ( trackAvailabilityOfResources != null )
			{
			api.serializeValue ( PROPERTY_TRACKAVAILABILITYOFRESOURCES, trackAvailabilityOfResources );
			}
		
		Boolean trackBudget = this.m_trackBudget;
		if ( trackBudget != null )
			{
			api.serializeValue ( PROPERTY_TRACKBUDGET, trackBudget );
			}
		
		Boolean trackMilestoneCompletion = this.m_trackMilestoneCompletion;
		if ( trackMilestoneCompletion != null )
			{
			api.serializeValue ( PROPERTY_TRACKMILESTONECOMPLETION, trackMilestoneCompletion );
			}
		
		Boolean trackMilestoneQuality = this.m_trackMilestoneQuality;
		if ( trackMilestoneQuality != null )
			{
			api.serializeValue ( PROPERTY_TRACKMILESTONEQUALITY, trackMilestoneQuality );
			}
		
		Boolean trackProgress = this.m_trackProgress;
		if ( trackProgress != null )
			{
			api.serializeValue ( PROPERTY_TRACKPROGRESS, trackProgress );
			}
		
		Boolean trackResources = this.m_trackResources;
		if ( trackResources != null )
			{
			api.serializeValue ( PROPERTY_TRACKRESOURCES, trackResources );
			}
		
		Boolean trackStepCompletion = this.m_trackStepCompletion;
		if ( trackStepCompletion != null )
			{
			api.serializeValue ( PROPERTY_TRACKSTEPCOMPLETION, trackStepCompletion );
			}
		
		Boolean trackStepQuality = this.m_trackStepQuality;
		if ( trackStepQuality != null )
			{
			api.serializeValue ( PROPERTY_TRACKSTEPQUALITY, trackStepQuality );
			}
		
		Boolean trackTimeLine = this.m_trackTimeLine;
		if ( trackTimeLine != null )
			{
			api.serializeValue ( PROPERTY_TRACKTIMELINE, trackTimeLine );
			}
		
		Boolean trackToDos = this.m_trackToDos;
		if ( trackToDos != null )
			{
			api.serializeValue ( PROPERTY_TRACKTODOS, trackToDos );
			}
		
		Boolean trackValues = this.m_trackValues;
		if ( trackValues != null )
			{
			api.serializeValue ( PROPERTY_TRACKVALUES, trackValues );
			}
		
		// The dependency lists are written without a null check and even when empty; both are
		// final fields assigned on every constructor path.
		api.serializeValue ( PROPERTY_DEPENDENCYFOR, this.m_dependencyFor );
		
		api.serializeValue ( PROPERTY_DEPENDSON, this.m_dependsOn );
		
		DateTime effectiveRequestedCompletionDate = this.m_effectiveRequestedCompletionDate;
		if ( effectiveRequestedCompletionDate != null )
			{
			api.serializeValue ( PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, effectiveRequestedCompletionDate );
			}
		
		DateTime dueDate = this.m_dueDate;
		if ( dueDate != null )
			{
			api.serializeValue ( PROPERTY_DUEDATE, dueDate );
			}
		
		// Job's properties follow this class's properties in the output.
		super.serializeToNFON ( api );
		}
		
	
	/**
	 * Builds the table that ties property paths to command classes: each MappingEntry names a path
	 * and a MappingCommandEntry of type VALUE for single values or COLLECTION for lists, followed
	 * by arrays of MappingCommandDefinition. Each definition gives the command class, its
	 * parameter entries, a hint, PersistenceOperation.OTHER, boolean flags and the command name,
	 * which match the builders above such as setScheduledDuration or addDependency. Paths such as
	 * data, hasCancelledItems, recordedFor, references and tags are given as literal strings
	 * rather than PROPERTY_ constants of this class.
	 */
	private static Mapping getClassCommandMappings ( )
		{
		// PATH parameter names must equal the keys the matching builders put: duration and value
		// for the scheduled commands, dependency for dependsOn, progressIndicator, progressPace
		// and riskAssessment for both the manual and the progressKPIs paths, and the property name
		// itself for each UpdateProcessingSettingsCommand entry. The data entry uses a CHANGESET
		// parameter and reference removal a REFPATH parameter. In COLLECTION entries the arrays
		// follow their command names: update, add and remove for references, and a null first
		// array before add and remove for dependsOn and tags.
		return new Mapping ( new MappingEntry[] {

			new MappingEntry ( PROPERTY_ADJUSTTIMELINE, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, PROPERTY_ADJUSTTIMELINE ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true, false, 
					"updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( "data", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.common.commands.DataBagModificationCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.CHANGESET, "changes" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEDATABAG, PersistenceOperation.OTHER, 
					true, false, "updateDataBag", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_DEPENDSON, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.COLLECTION, null,
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.AddJobDependencyCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "dependency" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_ADDDEPENDENCY, PersistenceOperation.OTHER, true,
					false, "addDependency", false, null, null ) },
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.RemoveJobDependencyCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "dependency" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_REMOVEDEPENDENCY, PersistenceOperation.OTHER, true,
					false, "removeDependency", false, null, null ) } ) } ),
			
			new MappingEntry ( "hasCancelledItems", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "hasCancelledItems" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETHASCANCELLEDITEMS, PersistenceOperation.OTHER, true,
					false, "setHasCancelledItems", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_MANUALPROGRESSINDICATOR, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "progressIndicator" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true,
					false, "setProgressIndicator", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_MANUALPROGRESSPACE, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetProgressPaceJobCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "progressPace" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETPROGRESSPACE, PersistenceOperation.OTHER, true,
					false, "setProgressPace", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_MANUALRISKASSESSMENT, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "riskAssessment" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETRISKASSESSMENT, PersistenceOperation.OTHER, true,
					false, "setRiskAssessment", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_PROGRESSKPIS + ".progressIndicator", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "progressIndicator" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETPROGRESSINDICATOR, PersistenceOperation.OTHER, true,
					false, "setProgressIndicator", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_PROGRESSKPIS + ".progressPace", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetProgressPaceJobCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "progressPace" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETPROGRESSPACE, PersistenceOperation.OTHER, true,
					false, "setProgressPace", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_PROGRESSKPIS + ".riskAssessment", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "riskAssessment" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETRISKASSESSMENT, PersistenceOperation.OTHER, true,
					false, "setRiskAssessment", false, null, null ) }, null, null ) } ),
			
			new MappingEntry( "recordedFor", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetRecordedForCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "recordedFor" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETRECORDEDFOR, PersistenceOperation.OTHER, true,
					false, "setRecordedFor", false, null, null ) }, null, null ) } ),
						
			new MappingEntry ( "references", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.COLLECTION,
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.common.commands.UpdateReferenceCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "reference" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, 
					"updateReference", false , null, null  ) },
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.common.commands.AddReferencesCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "references" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_ADDREFERENCES, PersistenceOperation.OTHER, true, false, 
					"addReferences", true, null, null ) },
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.common.commands.RemoveReferencesCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.REFPATH, "references" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, 
					"removeReferences", true, null, null ) } ) } ),
			
			new MappingEntry ( PROPERTY_SCHEDULEDDURATION, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetJobScheduledDurationCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "duration" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETSCHEDULEDDURATION, PersistenceOperation.OTHER, false,
					false, "setScheduledDuration", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_SCHEDULEDVALUE, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.SetJobScheduledValueCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "value" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_SETSCHEDULEDVALUE, PersistenceOperation.OTHER, false,
					false, "setScheduledValue", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_STARTAUTOMATICALLY, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, PROPERTY_STARTAUTOMATICALLY ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
	
			new MappingEntry ( PROPERTY_STRICTPROCESS, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
					new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, PROPERTY_STRICTPROCESS ) }, 
						MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
						false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( "tags", new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.COLLECTION, null,
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.common.commands.AddTagsCommand",
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "tags" ) },
					MappingCommandHint.DURATIONBASEDJOB_ADDTAGS, PersistenceOperation.OTHER, true, false, 
					"addTags", true, null, null ) },
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.common.commands.RemoveTagsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, "tags" ) }, 
					MappingCommandHint.DURATIONBASEDJOB_REMOVETAGS, PersistenceOperation.OTHER, true, false, 
						"removeTags", true, null, null ) } ) } ),
			
			new MappingEntry ( PROPERTY_TRACKAVAILABILITYOFRESOURCES, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKAVAILABILITYOFRESOURCES ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKBUDGET, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKBUDGET ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKMILESTONECOMPLETION, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKMILESTONECOMPLETION ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKMILESTONEQUALITY, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKMILESTONEQUALITY ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKPROGRESS, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKPROGRESS ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKRESOURCES, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKRESOURCES ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKSTEPCOMPLETION, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKSTEPCOMPLETION ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKSTEPQUALITY, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKSTEPQUALITY ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKTIMELINE, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
					new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
							PROPERTY_TRACKTIMELINE ) }, 
						MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
						false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
				
			new MappingEntry ( PROPERTY_TRACKTODOS, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKTODOS ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ), 
				new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH,
						PROPERTY_TRACKTODOS ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } ),
			
			new MappingEntry ( PROPERTY_TRACKVALUES, new MappingCommandEntry[] { new MappingCommandEntry ( MappingCommandType.VALUE, 
				new MappingCommandDefinition[] { new MappingCommandDefinition ( "n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand", 
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry ( MappingCommandParameterType.PATH, PROPERTY_TRACKVALUES ) }, 
					MappingCommandHint.DURATIONBASEDJOB_UPDATEPROCESSINGSETTINGS, PersistenceOperation.OTHER, true,
					false, "updateProcessingSettings", false, null, null ) }, null, null ) } )
			} );
		}
	
	/**
	 * Returns the same literal jobs_durationbasedjob that getTargetURI and getN4URI spell out, so
	 * changing the type name means changing all three.
	 */
	@Override
	protected String getTypeShortName ( )
		{
		return "jobs_durationbasedjob";
		}
	}
