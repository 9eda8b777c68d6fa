/*
 * Holds a snapshot of job progress figures: two time totals, four dependency counts and three
 * status values (progress indicator, pace and risk). Values are filled in only at construction, by
 * the no-argument constructor, by the map-based deserializing constructor or by cloning; the shown
 * members read them back through getters only. The map-based constructor removes each known key
 * from the map and falls back to the same defaults as _setupPropertyDefaults when a key is absent
 * or null. Serialization writes a "@type" marker, then every non-null property, then the
 * superclass state, so that the map-based constructor can read it back. Strict and loose equality
 * both compare the nine properties in a fixed order before deferring to the superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A simple KPI describing job progress based on the effort put into the processing dependencies and the elapsed time of these dependencies.
 */
public class DurationBasedJobProgressKPI extends SimpleDataObject implements SupportsNFON {

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.accumulatedDurationOfProcessingDependencies.
	 */
	protected static final String PROPERTY_ACCUMULATEDDURATIONOFPROCESSINGDEPENDENCIES = "accumulatedDurationOfProcessingDependencies";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.elapsedDurationOfClosedProcessingDependencies.
	 */
	protected static final String PROPERTY_ELAPSEDDURATIONOFCLOSEDPROCESSINGDEPENDENCIES = "elapsedDurationOfClosedProcessingDependencies";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.numberOfClosedProcessingDependenciesWithoutDuration.
	 */
	protected static final String PROPERTY_NUMBEROFCLOSEDPROCESSINGDEPENDENCIESWITHOUTDURATION = "numberOfClosedProcessingDependenciesWithoutDuration";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.numberOfOpenProcessingDependencies.
	 */
	protected static final String PROPERTY_NUMBEROFOPENPROCESSINGDEPENDENCIES = "numberOfOpenProcessingDependencies";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.numberOfProcessingDependencies.
	 */
	protected static final String PROPERTY_NUMBEROFPROCESSINGDEPENDENCIES = "numberOfProcessingDependencies";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.numberOfProcessingDependenciesWithoutDuration.
	 */
	protected static final String PROPERTY_NUMBEROFPROCESSINGDEPENDENCIESWITHOUTDURATION = "numberOfProcessingDependenciesWithoutDuration";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.progressIndicator.
	 */
	protected static final String PROPERTY_PROGRESSINDICATOR = "progressIndicator";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.progressPace.
	 */
	protected static final String PROPERTY_PROGRESSPACE = "progressPace";

	/**
	 * Serialized property name for DurationBasedJobProgressKPI.riskAssessment.
	 */
	protected static final String PROPERTY_RISKASSESSMENT = "riskAssessment";

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 20170224222533872L;

	/**
	 * the accumulated duration of all processing dependencies
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_accumulatedDurationOfProcessingDependencies;

	/**
	 * the sum of the elapsed times of all closed processing dependencies 
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_elapsedDurationOfClosedProcessingDependencies;

	/**
	 * number of closed processing dependencies without a duration
	 */
	@NFON_READ
	private Long m_numberOfClosedProcessingDependenciesWithoutDuration;

	/**
	 * number of open processing dependencies
	 */
	@NFON_READ
	private Long m_numberOfOpenProcessingDependencies;

	/**
	 * number of processing dependencies
	 */
	@NFON_READ
	private Long m_numberOfProcessingDependencies;

	/**
	 * number of processing dependencies without a duration
	 */
	@NFON_READ
	private Long m_numberOfProcessingDependenciesWithoutDuration;

	/**
	 * indicates if the progress correlates with the planned or actual working start or end dates
	 */
	@NFON_READ
	private Status<ProgressIndicatorType> m_progressIndicator;

	/**
	 * indicates the pace of the progress based on how much progress was done in a certain period of time, compared to the period of time that has passed
	 */
	@NFON_READ
	private Status<ProgressPace> m_progressPace;

	/**
	 * indicates if progress has stalled significantly or if the deadline might not be met
	 */
	@NFON_READ
	private Status<RiskStatus> m_riskAssessment;

	/**
	 *  Property defaults method
	 */
	private final void _setupPropertyDefaults() {
		// Both durations start at zero seconds and every count at 0; the map-based constructor
		// repeats these exact defaults key by key, so a change here must be mirrored there or
		// objects built the two ways would differ.
		this.m_accumulatedDurationOfProcessingDependencies = new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0));
		this.m_elapsedDurationOfClosedProcessingDependencies = new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0));
		this.m_numberOfClosedProcessingDependenciesWithoutDuration = 0L;
		this.m_numberOfOpenProcessingDependencies = 0L;
		this.m_numberOfProcessingDependencies = 0L;
		this.m_numberOfProcessingDependenciesWithoutDuration = 0L;
		// Each call builds new Status objects, so no two instances created through this method
		// share a status object that observing could later register on.
		this.m_progressIndicator = new Status<ProgressIndicatorType>(ProgressIndicatorType.NOT_STARTED);
		this.m_progressPace = new Status<ProgressPace>(ProgressPace.NORMAL);
		this.m_riskAssessment = new Status<RiskStatus>(RiskStatus.ON_TRACK);
	}

	/**
	 * Creates an empty DurationBasedJobProgressKPI object.
	 */
	public DurationBasedJobProgressKPI() {
		// Runs the defaults directly because this constructor has no input to read.
		this._setupPropertyDefaults();
	}

	/**
	 * Copy constructor used by _createClone()
	 */
	protected DurationBasedJobProgressKPI(DurationBasedJobProgressKPI source, int copyMode) {
		// The superclass copies its own state first. The two quantities and four counts are then
		// assigned by reference, so the clone and the source share those objects.
		super(source, copyMode);
		this.m_accumulatedDurationOfProcessingDependencies = source.m_accumulatedDurationOfProcessingDependencies;
		this.m_elapsedDurationOfClosedProcessingDependencies = source.m_elapsedDurationOfClosedProcessingDependencies;
		this.m_numberOfClosedProcessingDependenciesWithoutDuration = source.m_numberOfClosedProcessingDependenciesWithoutDuration;
		this.m_numberOfOpenProcessingDependencies = source.m_numberOfOpenProcessingDependencies;
		this.m_numberOfProcessingDependencies = source.m_numberOfProcessingDependencies;
		this.m_numberOfProcessingDependenciesWithoutDuration = source.m_numberOfProcessingDependenciesWithoutDuration;
		// Unlike the other fields, each status goes through N4Object.cloneCopy with the caller's
		// copyMode and then through checkProperty under its property name, with null as the second
		// argument.
		this.m_progressIndicator = checkProperty(PROPERTY_PROGRESSINDICATOR, null, N4Object.cloneCopy(source.m_progressIndicator, copyMode));
		this.m_progressPace = checkProperty(PROPERTY_PROGRESSPACE, null, N4Object.cloneCopy(source.m_progressPace, copyMode));
		this.m_riskAssessment = checkProperty(PROPERTY_RISKASSESSMENT, null, N4Object.cloneCopy(source.m_riskAssessment, copyMode));
	}

	/**
	 * Creates a clone of this DurationBasedJobProgressKPI object.
	 */
	@Override
	protected N4Object _createClone(int mode) {
		// Passing this and the mode lets the copy constructor decide, through copyMode, how the
		// status values are copied.
		return new DurationBasedJobProgressKPI(this, mode);
	}

	/**
	 * Deserializing constructor
	 */
	public DurationBasedJobProgressKPI(Map<String, Object> initializer) {
		// The superclass reads the map first. The map is then changed in place, because each known
		// key is removed, so the caller sees a smaller map afterwards.
		super(initializer);

		// An empty map, whether empty from the start or emptied by the superclass, yields the same
		// state as the no-argument constructor.
		if (initializer.isEmpty()) {
			this._setupPropertyDefaults();
			return;
		}

		Object p;
		// A key that is absent and a key mapped to null both give p == null and so take the
		// default branch; the two cases cannot be told apart after construction.
		p = initializer.remove(PROPERTY_ACCUMULATEDDURATIONOFPROCESSINGDEPENDENCIES);
		if (p != null) {
			// The generic cast checks only the raw Quantity type at runtime. A value of another
			// class throws ClassCastException here, while a Quantity in a different unit is not
			// caught by the cast.
			this.m_accumulatedDurationOfProcessingDependencies = checkProperty(PROPERTY_ACCUMULATEDDURATIONOFPROCESSINGDEPENDENCIES, null, (Quantity<UnitOfTime>) p);
		} else {
			// Default of zero seconds, the same value as in _setupPropertyDefaults.
			this.m_accumulatedDurationOfProcessingDependencies = new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0));
		}

		p = initializer.remove(PROPERTY_ELAPSEDDURATIONOFCLOSEDPROCESSINGDEPENDENCIES);
		if (p != null) {
			this.m_elapsedDurationOfClosedProcessingDependencies = checkProperty(PROPERTY_ELAPSEDDURATIONOFCLOSEDPROCESSINGDEPENDENCIES, null, (Quantity<UnitOfTime>) p);
		} else {
			this.m_elapsedDurationOfClosedProcessingDependencies = new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0));
		}

		p = initializer.remove(PROPERTY_NUMBEROFCLOSEDPROCESSINGDEPENDENCIESWITHOUTDURATION);
		if (p != null) {
			// The cast requires an actual Long. For example an Integer 3 in the map would throw
			// ClassCastException rather than convert to 3L.
			this.m_numberOfClosedProcessingDependenciesWithoutDuration = checkProperty(PROPERTY_NUMBEROFCLOSEDPROCESSINGDEPENDENCIESWITHOUTDURATION, null, (Long) p);
		} else {
			// A missing count reads as 0L, not null, so the getters return non-null for these
			// counts after map-based construction with any input that does not throw.
			this.m_numberOfClosedProcessingDependenciesWithoutDuration = 0L;
		}

		p = initializer.remove(PROPERTY_NUMBEROFOPENPROCESSINGDEPENDENCIES);
		if (p != null) {
			this.m_numberOfOpenProcessingDependencies = checkProperty(PROPERTY_NUMBEROFOPENPROCESSINGDEPENDENCIES, null, (Long) p);
		} else {
			this.m_numberOfOpenProcessingDependencies = 0L;
		}

		p = initializer.remove(PROPERTY_NUMBEROFPROCESSINGDEPENDENCIES);
		if (p != null) {
			this.m_numberOfProcessingDependencies = checkProperty(PROPERTY_NUMBEROFPROCESSINGDEPENDENCIES, null, (Long) p);
		} else {
			this.m_numberOfProcessingDependencies = 0L;
		}

		p = initializer.remove(PROPERTY_NUMBEROFPROCESSINGDEPENDENCIESWITHOUTDURATION);
		if (p != null) {
			this.m_numberOfProcessingDependenciesWithoutDuration = checkProperty(PROPERTY_NUMBEROFPROCESSINGDEPENDENCIESWITHOUTDURATION, null, (Long) p);
		} else {
			this.m_numberOfProcessingDependenciesWithoutDuration = 0L;
		}

		p = initializer.remove(PROPERTY_PROGRESSINDICATOR);
		if (p != null) {
			// As with the quantities, only the raw Status type is checked by this cast; the enum
			// type inside is not verified at runtime.
			this.m_progressIndicator = checkProperty(PROPERTY_PROGRESSINDICATOR, null, (Status<ProgressIndicatorType>) p);
		} else {
			// Missing status defaults mirror _setupPropertyDefaults: NOT_STARTED here, NORMAL for
			// pace and ON_TRACK for risk below.
			this.m_progressIndicator = new Status<ProgressIndicatorType>(ProgressIndicatorType.NOT_STARTED);
		}

		p = initializer.remove(PROPERTY_PROGRESSPACE);
		if (p != null) {
			this.m_progressPace = checkProperty(PROPERTY_PROGRESSPACE, null, (Status<ProgressPace>) p);
		} else {
			this.m_progressPace = new Status<ProgressPace>(ProgressPace.NORMAL);
		}

		p = initializer.remove(PROPERTY_RISKASSESSMENT);
		if (p != null) {
			this.m_riskAssessment = checkProperty(PROPERTY_RISKASSESSMENT, null, (Status<RiskStatus>) p);
		} else {
			this.m_riskAssessment = new Status<RiskStatus>(RiskStatus.ON_TRACK);
		}

	}

	@Override
	public boolean strictEquals(Object other) {
		// Identity shortcut: the same object is equal to itself under both strict and loose
		// comparison without any property checks.
		if(this == other) {
			return true;
		}

		// instanceof also accepts subclasses, so a subclass instance can compare equal on these
		// properties plus whatever the superclass compares.
		if(other == null || !(other instanceof DurationBasedJobProgressKPI)) {
			return false;
		}

		// true selects strict comparison for every property and for the superclass.
		return this.attributesEquals((DurationBasedJobProgressKPI)other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if(this == other) {
			return true;
		}

		if(other == null || !(other instanceof DurationBasedJobProgressKPI)) {
			return false;
		}

		// false selects loose comparison; what loose means for each value type is decided by
		// CompareHelper.strictOrLooseEquals.
		return this.attributesEquals((DurationBasedJobProgressKPI)other, false);
	}

	/**
	 * Compares the nine properties in declaration order and returns false at the first mismatch,
	 * so later properties and the superclass are only checked when all earlier ones match.
	 */
	protected boolean attributesEquals(DurationBasedJobProgressKPI other, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(this.m_accumulatedDurationOfProcessingDependencies, other.m_accumulatedDurationOfProcessingDependencies, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_elapsedDurationOfClosedProcessingDependencies, other.m_elapsedDurationOfClosedProcessingDependencies, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_numberOfClosedProcessingDependenciesWithoutDuration, other.m_numberOfClosedProcessingDependenciesWithoutDuration, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_numberOfOpenProcessingDependencies, other.m_numberOfOpenProcessingDependencies, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_numberOfProcessingDependencies, other.m_numberOfProcessingDependencies, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_numberOfProcessingDependenciesWithoutDuration, other.m_numberOfProcessingDependenciesWithoutDuration, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_progressIndicator, other.m_progressIndicator, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_progressPace, other.m_progressPace, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_riskAssessment, other.m_riskAssessment, strict)) {
			return false;
		}
		// The superclass comparison runs last with the same strict flag, so both strict and loose
		// equality also cover inherited state.
		return super.attributesEquals(other, strict);
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.accumulatedDurationOfProcessingDependencies property.
	 */
	public Quantity<UnitOfTime> getAccumulatedDurationOfProcessingDependencies() {
		// Returns the field itself, so the caller holds the same Quantity object that this KPI
		// stores.
		return this.m_accumulatedDurationOfProcessingDependencies;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.elapsedDurationOfClosedProcessingDependencies property.
	 */
	public Quantity<UnitOfTime> getElapsedDurationOfClosedProcessingDependencies() {
		return this.m_elapsedDurationOfClosedProcessingDependencies;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.numberOfClosedProcessingDependenciesWithoutDuration property.
	 */
	public Long getNumberOfClosedProcessingDependenciesWithoutDuration() {
		return this.m_numberOfClosedProcessingDependenciesWithoutDuration;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.numberOfOpenProcessingDependencies property.
	 */
	public Long getNumberOfOpenProcessingDependencies() {
		return this.m_numberOfOpenProcessingDependencies;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.numberOfProcessingDependencies property.
	 */
	public Long getNumberOfProcessingDependencies() {
		return this.m_numberOfProcessingDependencies;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.numberOfProcessingDependenciesWithoutDuration property.
	 */
	public Long getNumberOfProcessingDependenciesWithoutDuration() {
		return this.m_numberOfProcessingDependenciesWithoutDuration;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.progressIndicator property.
	 */
	public Status<ProgressIndicatorType> getProgressIndicator() {
		return this.m_progressIndicator;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.progressPace property.
	 */
	public Status<ProgressPace> getProgressPace() {
		return this.m_progressPace;
	}

	/**
	 * Returns the value of the DurationBasedJobProgressKPI.riskAssessment property.
	 */
	public Status<RiskStatus> getRiskAssessment() {
		return this.m_riskAssessment;
	}

	/**
	 * Handle observing registration for this object
	 */
	@Override
	protected void observingChanged(boolean observing) {
		// Only the three status values are registered or unregistered for observing; the
		// quantities and counts are never passed to checkForObserving. The superclass is told
		// afterwards.
		this.checkForObserving(observing, PROPERTY_PROGRESSINDICATOR, this.m_progressIndicator);
		this.checkForObserving(observing, PROPERTY_PROGRESSPACE, this.m_progressPace);
		this.checkForObserving(observing, PROPERTY_RISKASSESSMENT, this.m_riskAssessment);
		super.observingChanged(observing);
	}

	/**
	 * Serialization routine
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI N) throws java.io.IOException {
		// Each field is read into a local and skipped when null. A skipped property is later read
		// back as its default by the map-based constructor, so a null field does not round-trip as
		// null.
		Quantity<UnitOfTime> accumulatedDurationOfProcessingDependencies = this.m_accumulatedDurationOfProcessingDependencies;
		if(accumulatedDurationOfProcessingDependencies != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_ACCUMULATEDDURATIONOFPROCESSINGDEPENDENCIES, accumulatedDurationOfProcessingDependencies);
		}
		Quantity<UnitOfTime> elapsedDurationOfClosedProcessingDependencies = this.m_elapsedDurationOfClosedProcessingDependencies;
		if(elapsedDurationOfClosedProcessingDependencies != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_ELAPSEDDURATIONOFCLOSEDPROCESSINGDEPENDENCIES, elapsedDurationOfClosedProcessingDependencies);
		}
		Long numberOfClosedProcessingDependenciesWithoutDuration = this.m_numberOfClosedProcessingDependenciesWithoutDuration;
		if(numberOfClosedProcessingDependenciesWithoutDuration != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_NUMBEROFCLOSEDPROCESSINGDEPENDENCIESWITHOUTDURATION, numberOfClosedProcessingDependenciesWithoutDuration);
		}
		Long numberOfOpenProcessingDependencies = this.m_numberOfOpenProcessingDependencies;
		if(numberOfOpenProcessingDependencies != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_NUMBEROFOPENPROCESSINGDEPENDENCIES, numberOfOpenProcessingDependencies);
		}
		Long numberOfProcessingDependencies = this.m_numberOfProcessingDependencies;
		if(numberOfProcessingDependencies != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_NUMBEROFPROCESSINGDEPENDENCIES, numberOfProcessingDependencies);
		}
		Long numberOfProcessingDependenciesWithoutDuration = this.m_numberOfProcessingDependenciesWithoutDuration;
		if(numberOfProcessingDependenciesWithoutDuration != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_NUMBEROFPROCESSINGDEPENDENCIESWITHOUTDURATION, numberOfProcessingDependenciesWithoutDuration);
		}
		Status<ProgressIndicatorType> progressIndicator = this.m_progressIndicator;
		if(progressIndicator != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_PROGRESSINDICATOR, progressIndicator);
		}
		Status<ProgressPace> progressPace = this.m_progressPace;
		if(progressPace != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_PROGRESSPACE, progressPace);
		}
		Status<RiskStatus> riskAssessment = this.m_riskAssessment;
		if(riskAssessment != null) {
			N.serializeValue(DurationBasedJobProgressKPI.PROPERTY_RISKASSESSMENT, riskAssessment);
		}

		// The superclass state is written after this class's properties, in the same stream.
		super.serializeToNFON(N);
	}

	/**
	 * Serialization wrapper
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI N) throws IOException {
		// The "@type" entry is written before any property, then serializeToNFON adds the
		// properties and the superclass state.
		N.serializeValue("@type", "n4.metacompany.jobs.DurationBasedJobProgressKPI");
		this.serializeToNFON(N);
	}

}
