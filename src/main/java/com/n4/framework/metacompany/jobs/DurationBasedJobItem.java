/*
 * Holds the schedule, progress, value and dependency state of an abstract job item and exposes it
 * to the framework in several forms. Instances are built empty, by id, as a copy under a copy
 * mode, or from a property map whose recognised keys are consumed, and every path assigns the
 * three owned collections. Setters call checkImmutable and then hand the property name, old value
 * and new value to a change helper. Command builders describe changes as queued commands with
 * declared local effects, while equality, observation, NFON output and the mapping table walk the
 * same property set.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasDependencies;
import com.n4.framework.metacompany.common.HasDueDateProcessing;
import com.n4.framework.metacompany.resources.ResourceDependency;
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
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.CommandCondition;
import com.n4.framework.model.internal.CommandPrecondition;
import com.n4.framework.model.internal.CommandPreconditionType;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class DurationBasedJobItem extends JobItem
        implements HasDependencies, HasDueDateProcessing, SupportsNFON {
    /**
     * These constants are the keys for this class's state: the map constructor removes by them,
     * checkProperty and checkAndSetChangedValue receive them, and observingChanged and
     * serializeToNFON pass them along with each value. Some places spell the same names as string
     * literals instead, such as the "THIS.dependsOn" and "THIS.scheduledDuration" command paths
     * and the "dependsOn", "resourceDependencies", "scheduledDuration" and "scheduledValue"
     * mapping keys. Renaming a constant therefore means changing those literals too, or the paths
     * and keys will no longer name the same property.
     */
    protected static final String PROPERTY_ACTUALDURATION = "actualDuration";
    protected static final String PROPERTY_ACTUALVALUE = "actualValue";
    protected static final String PROPERTY_DEPENDENCYFOR = "dependencyFor";
    protected static final String PROPERTY_DEPENDSON = "dependsOn";
    protected static final String PROPERTY_DUEDATE = "dueDate";
    protected static final String PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE = "effectiveRequestedCompletionDate";
    protected static final String PROPERTY_FORECASTDURATION = "forecastDuration";
    protected static final String PROPERTY_FORECASTVALUE = "forecastValue";
    protected static final String PROPERTY_MANUALPROGRESSINDICATOR = "manualProgressIndicator";
    protected static final String PROPERTY_MANUALPROGRESSPACE = "manualProgressPace";
    protected static final String PROPERTY_MANUALRISKASSESSMENT = "manualRiskAssessment";
    protected static final String PROPERTY_MILESTONE = "milestone";
    protected static final String PROPERTY_ORIGINALPLANNEDDURATION = "originalPlannedDuration";
    protected static final String PROPERTY_ORIGINALSCHEDULEDVALUE = "originalScheduledValue";
    protected static final String PROPERTY_PROCESSINGRESULTSTATUS = "processingResultStatus";
    protected static final String PROPERTY_PROGRESSKPIS = "progressKPIs";
    protected static final String PROPERTY_RESOURCEDEPENDENCIES = "resourceDependencies";
    protected static final String PROPERTY_SCHEDULEDDURATION = "scheduledDuration";
    protected static final String PROPERTY_SCHEDULEDVALUE = "scheduledValue";
    /**
     * Fixed stream version for Java serialization. If it changes, instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20181204122711422L;
    /**
     * Owned set of resource dependencies. It is final, so every constructor path must assign it
     * exactly once, and that is why the early-return branch of the map constructor builds it as
     * well. The no-arg and id constructors, and the map constructor when the key is missing,
     * create it with this item as the constructor argument.
     */
    @NFON_READ
    private final ContentDataSet<ResourceDependency> m_resourceDependencies;
    /**
     * Dependencies recorded as pointing at this item, kept apart from m_dependsOn. The add and
     * remove dependency commands declare local effects only on the dependsOn path, so this list is
     * not named by them.
     */
    @NFON_READ
    private final ContentDataList<Dependency> m_dependencyFor;
    /**
     * Dependencies this item relies on. It is the target of the THIS.dependsOn path used by
     * getAddDependencyCommand and getRemoveDependencyCommand, and of the dependsOn mapping entry.
     */
    @NFON_READ
    private final ContentDataList<Dependency> m_dependsOn;
    /**
     * The actual and forecast fields have no setters. Within this class they are assigned only by
     * the copy and map constructors.
     */
    @NFON_READ
    private TimeSpan m_actualDuration;
    /**
     * Actual value. It is assigned only in the copy and map constructors, and it is written to
     * NFON only when non-null.
     */
    @NFON_READ
    private ProcessValue m_actualValue;
    /**
     * Forecast duration. Like the actual duration, it is assigned only in the copy and map
     * constructors and has no setter.
     */
    @NFON_READ
    private TimeSpan m_forecastDuration;
    /**
     * Forecast value. It takes part in equality and observation like every other property of this
     * class.
     */
    @NFON_READ
    private ProcessValue m_forecastValue;
    /**
     * Manual progress indicator. getSetProgressIndicatorCommand declares that its value is written
     * both here and to progressKPIs.progressIndicator. The mapping table sends edits of either
     * path to the same SetProgressIndicatorCommand.
     */
    @NFON_READ
    private Status<ProgressIndicatorType> m_manualProgressIndicator;
    /**
     * Manual progress pace, mirrored to progressKPIs.progressPace by getSetProgressPaceCommand.
     * Both paths map to SetProgressPaceCommand in the mapping table.
     */
    @NFON_READ
    private Status<ProgressPace> m_manualProgressPace;
    /**
     * Manual risk assessment, mirrored to progressKPIs.riskAssessment by
     * getSetRiskAssessmentCommand. Both paths map to SetRiskAssessmentCommand in the mapping
     * table.
     */
    @NFON_READ
    private Status<RiskStatus> m_manualRiskAssessment;
    /**
     * Reference to another duration-based item. Unlike the other fields, the copy constructor
     * takes it from the source as the same reference, without cloneCopy or checkProperty, while
     * the map constructor does pass it through checkProperty.
     */
    @NFON_READ
    private PDORef<? extends DurationBasedJobItem> m_milestone;
    /**
     * Earliest planned duration. There is no setter. getChangeTimeLineCommand declares a
     * conditional write of its duration to this path, only while the path is not yet set. As a
     * result, this field keeps the first scheduled duration while m_scheduledDuration follows
     * later changes.
     */
    @NFON_READ
    private AbstractTimeSpan m_originalPlannedDuration;
    /**
     * Earliest scheduled value, kept by the same conditional write in getSetScheduledValueCommand
     * that guards m_originalPlannedDuration.
     */
    @NFON_READ
    private ProcessValue m_originalScheduledValue;
    /**
     * Processing result status. getStartCommand declares a write of STARTED to its type. Otherwise
     * it is assigned only by the copy and map constructors.
     */
    @NFON_READ
    private Status<ProcessingResultStatusType> m_processingResultStatus;
    /**
     * Progress KPI object. It is initialised by _setupPropertyDefaults, and also by the map
     * constructor when the key is missing. Its progressIndicator, progressPace and riskAssessment
     * sub-paths are written together with the manual fields by the three set commands.
     */
    @NFON_READ
    private DurationBasedJobProgressKPI m_progressKPIs;
    /**
     * Current scheduled duration. It is changed by setScheduledDuration directly, or, as a
     * declared effect, by getChangeTimeLineCommand.
     */
    @NFON_READ
    private AbstractTimeSpan m_scheduledDuration;
    /**
     * Current scheduled value. It is changed by setScheduledValue directly, or, as a declared
     * effect, by getSetScheduledValueCommand.
     */
    @NFON_READ
    private ProcessValue m_scheduledValue;
    /**
     * Effective requested completion date. Its setter and getter are overrides. A null value is
     * omitted from NFON output.
     */
    @NFON_READ
    private DateTime m_effectiveRequestedCompletionDate;
    /**
     * Due date, stored as given by setDueDate. Like the other scalar fields, it is skipped in NFON
     * output while null.
     */
    @NFON_READ
    private DateTime m_dueDate;

    // ----- constructors and initialization code -----

    private final void _setupPropertyDefaults() {
        // Only the progress KPI object gets a default; all other scalar properties stay null until
        // set. This is called by the no-arg and id constructors and by the empty-map branch. The
        // copy constructor does not call it and takes the KPIs from the source instead.
        m_progressKPIs = new DurationBasedJobProgressKPI();
    }

    /**
     * Constructs a DurationBasedJobItem.
     */
    public DurationBasedJobItem() {
        super();

        // _setupPropertyDefaults touches only m_progressKPIs, so it does not depend on the
        // collections created below, and the two steps could run in either order.
        _setupPropertyDefaults();

        // Each owned collection receives this item as its constructor argument. The three final
        // collection fields must be assigned here because no other code in this constructor sets
        // them.
        m_resourceDependencies = new ContentDataSet<>(this);
        m_dependencyFor = new ContentDataList<>(this);
        m_dependsOn = new ContentDataList<>(this);
    }

    /**
     * Constructs a DurationBasedJobItem.
     *
     * @param id Id
     */
    public DurationBasedJobItem(String id) {
        // Same sequence as the no-arg constructor; the only difference is the id handed to the
        // superclass.
        super(id);

        _setupPropertyDefaults();

        m_resourceDependencies = new ContentDataSet<>(this);
        m_dependencyFor = new ContentDataList<>(this);
        m_dependsOn = new ContentDataList<>(this);
    }

    /**
     * Copy protected constructor
     */
    protected DurationBasedJobItem(DurationBasedJobItem other, int copyMode) {
        // Copies every property of other under copyMode. Each value goes through
        // N4Object.cloneCopy with that mode and then through checkProperty with the property name
        // and a null previous value, the same checkProperty pattern the map constructor applies to
        // supplied values. Because _setupPropertyDefaults is not called, m_progressKPIs holds
        // whatever the clone of the source's KPI object yields.
        super(other, copyMode);

        m_actualDuration = checkProperty(PROPERTY_ACTUALDURATION, null,
                N4Object.cloneCopy(other.m_actualDuration, copyMode));
        m_actualValue = checkProperty(PROPERTY_ACTUALVALUE, null, N4Object.cloneCopy(other.m_actualValue, copyMode));
        m_forecastDuration = checkProperty(PROPERTY_FORECASTDURATION, null,
                N4Object.cloneCopy(other.m_forecastDuration, copyMode));
        m_forecastValue = checkProperty(PROPERTY_FORECASTVALUE, null,
                N4Object.cloneCopy(other.m_forecastValue, copyMode));
        m_manualProgressIndicator = checkProperty(PROPERTY_MANUALPROGRESSINDICATOR, null,
                N4Object.cloneCopy(other.m_manualProgressIndicator, copyMode));
        m_manualProgressPace = checkProperty(PROPERTY_MANUALPROGRESSPACE, null,
                N4Object.cloneCopy(other.m_manualProgressPace, copyMode));
        m_manualRiskAssessment = checkProperty(PROPERTY_MANUALRISKASSESSMENT, null,
                N4Object.cloneCopy(other.m_manualRiskAssessment, copyMode));
        // The milestone reference is assigned directly, so the copy and the source hold the same
        // PDORef object whatever copyMode is.
        m_milestone = other.m_milestone;
        m_originalPlannedDuration = checkProperty(PROPERTY_ORIGINALPLANNEDDURATION, null,
                N4Object.cloneCopy(other.m_originalPlannedDuration, copyMode));
        m_originalScheduledValue = checkProperty(PROPERTY_ORIGINALSCHEDULEDVALUE, null,
                N4Object.cloneCopy(other.m_originalScheduledValue, copyMode));
        m_processingResultStatus = checkProperty(PROPERTY_PROCESSINGRESULTSTATUS, null,
                N4Object.cloneCopy(other.m_processingResultStatus, copyMode));
        m_progressKPIs = checkProperty(PROPERTY_PROGRESSKPIS, null,
                N4Object.cloneCopy(other.m_progressKPIs, copyMode));
        // The final collection fields take the cloned collections of other rather than new empty
        // ones, so their contents follow whatever cloneCopy produces for copyMode.
        m_resourceDependencies = checkProperty(PROPERTY_RESOURCEDEPENDENCIES, null,
                N4Object.cloneCopy(other.m_resourceDependencies, copyMode));
        m_scheduledDuration = checkProperty(PROPERTY_SCHEDULEDDURATION, null,
                N4Object.cloneCopy(other.m_scheduledDuration, copyMode));
        m_scheduledValue = checkProperty(PROPERTY_SCHEDULEDVALUE, null,
                N4Object.cloneCopy(other.m_scheduledValue, copyMode));
        m_dependencyFor = checkProperty(PROPERTY_DEPENDENCYFOR, null,
                N4Object.cloneCopy(other.m_dependencyFor, copyMode));
        m_dependsOn = checkProperty(PROPERTY_DEPENDSON, null, N4Object.cloneCopy(other.m_dependsOn, copyMode));
        m_effectiveRequestedCompletionDate = checkProperty(PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, null,
                N4Object.cloneCopy(other.m_effectiveRequestedCompletionDate, copyMode));
        m_dueDate = checkProperty(PROPERTY_DUEDATE, null, N4Object.cloneCopy(other.m_dueDate, copyMode));
    }

    /**
     * Constructs a DurationBasedJobItem from a property map. Recognized
     * properties are removed from the map; an empty map yields the defaults.
     *
     * @param properties Properties
     */
    public DurationBasedJobItem(Map<String, Object> properties) {
        // The superclass constructor receives the map first. The emptiness test below runs on
        // whatever the map holds after that call returns.
        super(properties);

        // An empty map gets the same defaults as the no-arg constructor and returns early. The
        // three final collections still have to be assigned on this branch, because Java requires
        // every final field to be set on every path through the constructor.
        if (properties.isEmpty()) {
            _setupPropertyDefaults();

            m_resourceDependencies = new ContentDataSet<>(this);

            m_dependencyFor = new ContentDataList<>(this);

            m_dependsOn = new ContentDataList<>(this);

            return;
        }

        // Each key is removed whether or not its value is used, and a missing key and a key mapped
        // to null both leave the field null. For plain types such as TimeSpan, a value of the
        // wrong class throws ClassCastException at the cast. For the generic Status and PDORef
        // casts, only the raw type is checked here, so a wrong type argument surfaces later, when
        // the value is used.
        Object prop = properties.remove(PROPERTY_ACTUALDURATION);

        if (prop != null) {
            m_actualDuration = checkProperty(PROPERTY_ACTUALDURATION, null, (TimeSpan) prop);
        }

        prop = properties.remove(PROPERTY_ACTUALVALUE);

        if (prop != null) {
            m_actualValue = checkProperty(PROPERTY_ACTUALVALUE, null, (ProcessValue) prop);
        }

        prop = properties.remove(PROPERTY_FORECASTDURATION);

        if (prop != null) {
            m_forecastDuration = checkProperty(PROPERTY_FORECASTDURATION, null, (TimeSpan) prop);
        }

        prop = properties.remove(PROPERTY_FORECASTVALUE);

        if (prop != null) {
            m_forecastValue = checkProperty(PROPERTY_FORECASTVALUE, null, (ProcessValue) prop);
        }

        prop = properties.remove(PROPERTY_MANUALPROGRESSINDICATOR);

        if (prop != null) {
            // The cast to Status<ProgressIndicatorType> is unchecked. A Status carrying another
            // type argument passes here and fails only where an element is read as
            // ProgressIndicatorType.
            m_manualProgressIndicator = checkProperty(PROPERTY_MANUALPROGRESSINDICATOR, null,
                    (Status<ProgressIndicatorType>) prop);
        }

        prop = properties.remove(PROPERTY_MANUALPROGRESSPACE);

        if (prop != null) {
            m_manualProgressPace = checkProperty(PROPERTY_MANUALPROGRESSPACE, null, (Status<ProgressPace>) prop);
        }

        prop = properties.remove(PROPERTY_MANUALRISKASSESSMENT);

        if (prop != null) {
            m_manualRiskAssessment = checkProperty(PROPERTY_MANUALRISKASSESSMENT, null, (Status<RiskStatus>) prop);
        }

        prop = properties.remove(PROPERTY_MILESTONE);

        if (prop != null) {
            // Unlike the copy constructor, the map path sends the milestone through checkProperty
            // like every other property.
            m_milestone = checkProperty(PROPERTY_MILESTONE, null, (PDORef<? extends DurationBasedJobItem>) prop);
        }

        prop = properties.remove(PROPERTY_ORIGINALPLANNEDDURATION);

        if (prop != null) {
            m_originalPlannedDuration = checkProperty(PROPERTY_ORIGINALPLANNEDDURATION, null,
                    (AbstractTimeSpan) prop);
        }

        prop = properties.remove(PROPERTY_ORIGINALSCHEDULEDVALUE);

        if (prop != null) {
            m_originalScheduledValue = checkProperty(PROPERTY_ORIGINALSCHEDULEDVALUE, null, (ProcessValue) prop);
        }

        prop = properties.remove(PROPERTY_PROCESSINGRESULTSTATUS);

        if (prop != null) {
            m_processingResultStatus = checkProperty(PROPERTY_PROCESSINGRESULTSTATUS, null,
                    (Status<ProcessingResultStatusType>) prop);
        }

        prop = properties.remove(PROPERTY_PROGRESSKPIS);

        if (prop != null) {
            // When a KPI object is supplied, it replaces the default entirely; nothing is merged
            // into a fresh instance.
            m_progressKPIs = checkProperty(PROPERTY_PROGRESSKPIS, null, (DurationBasedJobProgressKPI) prop);
        }
        else {
            // A non-empty map without a progressKPIs entry still gets a fresh KPI object, which
            // matches the other constructors, so a missing key never leaves this field unset.
            m_progressKPIs = new DurationBasedJobProgressKPI();
        }

        prop = properties.remove(PROPERTY_RESOURCEDEPENDENCIES);

        // The supplied value may be any DataSet, but the result of checkProperty is cast to
        // ContentDataSet, so ClassCastException is thrown unless it is one by then. When the key
        // is absent, a new set is created with this item as its constructor argument.
        m_resourceDependencies = prop != null
                ? (ContentDataSet<ResourceDependency>) checkProperty(PROPERTY_RESOURCEDEPENDENCIES, null,
                        (DataSet<ResourceDependency>) prop)
                : new ContentDataSet<>(this);

        prop = properties.remove(PROPERTY_SCHEDULEDDURATION);

        if (prop != null) {
            m_scheduledDuration = checkProperty(PROPERTY_SCHEDULEDDURATION, null, (AbstractTimeSpan) prop);
        }

        prop = properties.remove(PROPERTY_SCHEDULEDVALUE);

        if (prop != null) {
            m_scheduledValue = checkProperty(PROPERTY_SCHEDULEDVALUE, null, (ProcessValue) prop);
        }

        prop = properties.remove(PROPERTY_DEPENDENCYFOR);

        // Same rule as the resource dependencies: a supplied list must be a ContentDataList after
        // checkProperty, and a missing key yields a new list created with this item as its
        // argument.
        m_dependencyFor = prop != null
                ? (ContentDataList<Dependency>) checkProperty(PROPERTY_DEPENDENCYFOR, null, (DataList<Dependency>) prop)
                : new ContentDataList<>(this);

        prop = properties.remove(PROPERTY_DEPENDSON);

        // The dependsOn list follows the same supplied-or-new rule as dependencyFor; the two are
        // read from separate keys and are never filled from each other.
        m_dependsOn = prop != null
                ? (ContentDataList<Dependency>) checkProperty(PROPERTY_DEPENDSON, null, (DataList<Dependency>) prop)
                : new ContentDataList<>(this);

        prop = properties.remove(PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE);

        if (prop != null) {
            m_effectiveRequestedCompletionDate = checkProperty(PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, null,
                    (DateTime) prop);
        }

        // This is the last key handled; any key this constructor does not recognise stays in the
        // map after it returns.
        prop = properties.remove(PROPERTY_DUEDATE);

        if (prop != null) {
            m_dueDate = checkProperty(PROPERTY_DUEDATE, null, (DateTime) prop);
        }
    }

    // ----- equality methods -----

    @Override
    public boolean strictEquals(Object obj) {
        // Identity returns true at once. Any other DurationBasedJobItem, including an instance of
        // a different subclass, is handed to attributesEquals in strict mode rather than being
        // rejected by class here.
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof DurationBasedJobItem)) {
            return false;
        }

        // Strict mode is fixed to true here; loose comparison is available only by calling
        // attributesEquals directly with false.
        return attributesEquals((DurationBasedJobItem) obj, true);
    }

    /**
     * Compares each property of this class with CompareHelper.strictOrLooseEquals under the given
     * mode and returns false at the first difference, so later properties are not inspected. Only
     * when all of them match does it defer to the superclass comparison, with the same mode. For
     * example, two items that differ only in m_dueDate pass every earlier check and fail at the
     * last one, before the superclass is consulted.
     */
    protected boolean attributesEquals(DurationBasedJobItem other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_actualDuration, other.m_actualDuration, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_actualValue, other.m_actualValue, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_forecastDuration, other.m_forecastDuration, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_forecastValue, other.m_forecastValue, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_manualProgressIndicator, other.m_manualProgressIndicator, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_manualProgressPace, other.m_manualProgressPace, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_manualRiskAssessment, other.m_manualRiskAssessment, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_milestone, other.m_milestone, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_originalPlannedDuration, other.m_originalPlannedDuration, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_originalScheduledValue, other.m_originalScheduledValue, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_processingResultStatus, other.m_processingResultStatus, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_progressKPIs, other.m_progressKPIs, strict)) {
            return false;
        }
        // The collections are compared as whole objects by the same helper, so whether element
        // order or duplicates matter is decided by CompareHelper and the collection types, not by
        // this method.
        if (!CompareHelper.strictOrLooseEquals(m_resourceDependencies, other.m_resourceDependencies, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_scheduledDuration, other.m_scheduledDuration, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_scheduledValue, other.m_scheduledValue, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_dependencyFor, other.m_dependencyFor, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_dependsOn, other.m_dependsOn, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_effectiveRequestedCompletionDate,
                other.m_effectiveRequestedCompletionDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_dueDate, other.m_dueDate, strict)) {
            return false;
        }

        // The superclass fields are checked last, so a difference there is found only after every
        // property of this class has matched.
        return super.attributesEquals(other, strict);
    }

    // ----- properties getter and setter methods -----

    /**
     * <p>
     * Returns the actual duration.
     * </p>
     *
     * @return Actual duration
     */
    public TimeSpan getActualDuration() {
        // Returns the field itself, not a copy. There is no setter, and within this class the
        // value comes only from the copy and map constructors.
        return m_actualDuration;
    }

    /**
     * <p>
     * Returns the actual value.
     * </p>
     *
     * @return Actual value
     */
    public ProcessValue getActualValue() {
        // Returns the stored value object directly; null means no actual value was supplied.
        return m_actualValue;
    }

    /**
     * <p>
     * Returns the forecast duration.
     * </p>
     *
     * @return Forecast duration
     */
    public TimeSpan getForecastDuration() {
        // Forecast duration as stored; null until one of the constructors receives a value for it.
        return m_forecastDuration;
    }

    /**
     * <p>
     * Returns the forecast value.
     * </p>
     *
     * @return Forecast value
     */
    public ProcessValue getForecastValue() {
        // Forecast value as stored; this class offers no write path for it other than the
        // constructors.
        return m_forecastValue;
    }

    /**
     * <p>
     * Sets the manual progress indicator.
     * </p>
     *
     * @param value Manual progress indicator
     */
    public void setManualProgressIndicator(Status<ProgressIndicatorType> value) {
        // checkImmutable runs first, so whatever it enforces applies before the change helper sees
        // the old and new values. The field is written only through the lambda handed to
        // checkAndSetChangedValue, together with the property name and the current value. This
        // setter changes only the manual field; the KPI copy is left untouched.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MANUALPROGRESSINDICATOR, m_manualProgressIndicator, value,
                r -> m_manualProgressIndicator = r);
    }

    /**
     * <p>
     * Returns the manual progress indicator.
     * </p>
     *
     * @return Manual progress indicator
     */
    public Status<ProgressIndicatorType> getManualProgressIndicator() {
        // Returns the manual indicator itself. It may differ from the KPI object's indicator if
        // this field was changed by the setter rather than by the set command.
        return m_manualProgressIndicator;
    }

    /**
     * <p>
     * Sets the manual progress pace.
     * </p>
     *
     * @param value Manual progress pace
     */
    public void setManualProgressPace(Status<ProgressPace> value) {
        // Writes only m_manualProgressPace. Unlike getSetProgressPaceCommand, it does not touch
        // progressKPIs.progressPace, so the two can differ after a direct set.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MANUALPROGRESSPACE, m_manualProgressPace, value,
                r -> m_manualProgressPace = r);
    }

    /**
     * <p>
     * Returns the manual progress pace.
     * </p>
     *
     * @return Manual progress pace
     */
    public Status<ProgressPace> getManualProgressPace() {
        // Returns the stored pace, or null if none was set.
        return m_manualProgressPace;
    }

    /**
     * <p>
     * Sets the manual risk assessment.
     * </p>
     *
     * @param value Manual risk assessment
     */
    public void setManualRiskAssessment(Status<RiskStatus> value) {
        // Writes only m_manualRiskAssessment, using the same guarded pattern. Unlike
        // getSetRiskAssessmentCommand, it leaves progressKPIs.riskAssessment as it is.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MANUALRISKASSESSMENT, m_manualRiskAssessment, value,
                r -> m_manualRiskAssessment = r);
    }

    /**
     * <p>
     * Returns the manual risk assessment.
     * </p>
     *
     * @return Manual risk assessment
     */
    public Status<RiskStatus> getManualRiskAssessment() {
        // Returns the manual risk assessment as stored.
        return m_manualRiskAssessment;
    }

    /**
     * <p>
     * Sets the milestone.
     * </p>
     *
     * @param value Milestone
     */
    public void setMilestone(PDORef<? extends DurationBasedJobItem> value) {
        // Same guarded pattern as the other setters; the reference is stored as passed, without
        // cloning.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MILESTONE, m_milestone, value, r -> m_milestone = r);
    }

    /**
     * <p>
     * Returns the milestone.
     * </p>
     *
     * @return Milestone
     */
    public PDORef<? extends DurationBasedJobItem> getMilestone() {
        // Returns the milestone reference that is shared with any copies made by the copy
        // constructor.
        return m_milestone;
    }

    /**
     * <p>
     * Returns the original planned duration.
     * </p>
     *
     * @return Original planned duration
     */
    public AbstractTimeSpan getOriginalPlannedDuration() {
        // Returns the earliest planned duration, or null until a constructor or the
        // change-timeline command's conditional effect provides one.
        return m_originalPlannedDuration;
    }

    /**
     * <p>
     * Returns the original scheduled value.
     * </p>
     *
     * @return Original scheduled value
     */
    public ProcessValue getOriginalScheduledValue() {
        // Returns the earliest scheduled value, or null until a constructor or the
        // set-scheduled-value command's conditional effect provides one.
        return m_originalScheduledValue;
    }

    /**
     * <p>
     * Returns the processing result status.
     * </p>
     *
     * @return Processing result status
     */
    public Status<ProcessingResultStatusType> getProcessingResultStatus() {
        // Returns the processing result status, or null before one is supplied or set by the start
        // command's declared effect.
        return m_processingResultStatus;
    }

    /**
     * <p>
     * Returns the progress KPIs.
     * </p>
     *
     * @return Progress KPIs
     */
    public DurationBasedJobProgressKPI getProgressKPIs() {
        // Returns the owned KPI object itself, so changes made through it modify this item's state
        // without passing through a setter or checkImmutable here.
        return m_progressKPIs;
    }

    /**
     * <p>
     * Returns the resource dependencies.
     * </p>
     *
     * @return Resource dependencies
     */
    public DataSet<ResourceDependency> getResourceDependencies() {
        // Returns the owned ContentDataSet typed as DataSet. Callers edit the collection in place,
        // and there is no setter because the field is final.
        return m_resourceDependencies;
    }

    /**
     * <p>
     * Sets the scheduled duration.
     * </p>
     *
     * @param value Scheduled duration
     */
    public void setScheduledDuration(AbstractTimeSpan value) {
        // Sets only m_scheduledDuration. Unlike getChangeTimeLineCommand, it never records an
        // original planned duration.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SCHEDULEDDURATION, m_scheduledDuration, value, r -> m_scheduledDuration = r);
    }

    /**
     * <p>
     * Returns the scheduled duration.
     * </p>
     *
     * @return Scheduled duration
     */
    public AbstractTimeSpan getScheduledDuration() {
        // Returns the current scheduled duration, which may differ from the original planned
        // duration once it has been changed.
        return m_scheduledDuration;
    }

    /**
     * <p>
     * Sets the scheduled value.
     * </p>
     *
     * @param value Scheduled value
     */
    public void setScheduledValue(ProcessValue value) {
        // Sets only m_scheduledValue. m_originalScheduledValue is not touched here, even when it
        // is still null.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SCHEDULEDVALUE, m_scheduledValue, value, r -> m_scheduledValue = r);
    }

    /**
     * <p>
     * Returns the scheduled value.
     * </p>
     *
     * @return Scheduled value
     */
    public ProcessValue getScheduledValue() {
        // Returns the current scheduled value as stored.
        return m_scheduledValue;
    }

    /**
     * <p>
     * Returns the dependency for.
     * </p>
     *
     * @return Dependency for
     */
    @Override
    public DataList<Dependency> getDependencyFor() {
        // Returns the owned list itself; it is final, so callers change its contents rather than
        // replacing it.
        return m_dependencyFor;
    }

    /**
     * <p>
     * Returns the depends on.
     * </p>
     *
     * @return Depends on
     */
    @Override
    public DataList<Dependency> getDependsOn() {
        // Returns the owned dependsOn list, which is the list the dependency commands name through
        // THIS.dependsOn.
        return m_dependsOn;
    }

    /**
     * <p>
     * Sets the effective requested completion date.
     * </p>
     *
     * @param value Effective requested completion date
     */
    @Override
    public void setEffectiveRequestedCompletionDate(DateTime value) {
        // Guarded by checkImmutable and routed through the change helper, like the other setters.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, m_effectiveRequestedCompletionDate, value,
                r -> m_effectiveRequestedCompletionDate = r);
    }

    /**
     * <p>
     * Gets the effective requested completion date.
     * </p>
     *
     * @return Effective requested completion date
     */
    @Override
    public DateTime getEffectiveRequestedCompletionDate() {
        // Returns the stored date, or null if it has never been set.
        return m_effectiveRequestedCompletionDate;
    }

    /**
     * <p>
     * Sets the due date.
     * </p>
     *
     * @param dueDate Due date
     */
    @Override
    public void setDueDate(DateTime dueDate) {
        // The parameter is named dueDate rather than value, but the flow is the same: immutability
        // check, then the change helper with the old value and a lambda that writes m_dueDate.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DUEDATE, m_dueDate, dueDate, r -> m_dueDate = r);
    }

    /**
     * <p>
     * Gets the due date.
     * </p>
     *
     * @return Due date
     */
    @Override
    public DateTime getDueDate() {
        // Returns the due date as stored, or null.
        return m_dueDate;
    }

    // ----- N4 internal methods -----

    @Override
    protected void observingChanged(boolean observing) {
        // Reports the new observing state with each property name and its current value, nulls
        // included, before passing the state on to the superclass. A property added later needs
        // its own call here to take part.
        checkForObserving(observing, PROPERTY_ACTUALDURATION, m_actualDuration);
        checkForObserving(observing, PROPERTY_ACTUALVALUE, m_actualValue);
        checkForObserving(observing, PROPERTY_FORECASTDURATION, m_forecastDuration);
        checkForObserving(observing, PROPERTY_FORECASTVALUE, m_forecastValue);
        checkForObserving(observing, PROPERTY_MANUALPROGRESSINDICATOR, m_manualProgressIndicator);
        checkForObserving(observing, PROPERTY_MANUALPROGRESSPACE, m_manualProgressPace);
        checkForObserving(observing, PROPERTY_MANUALRISKASSESSMENT, m_manualRiskAssessment);
        checkForObserving(observing, PROPERTY_ORIGINALPLANNEDDURATION, m_originalPlannedDuration);
        checkForObserving(observing, PROPERTY_ORIGINALSCHEDULEDVALUE, m_originalScheduledValue);
        checkForObserving(observing, PROPERTY_PROCESSINGRESULTSTATUS, m_processingResultStatus);
        checkForObserving(observing, PROPERTY_PROGRESSKPIS, m_progressKPIs);
        checkForObserving(observing, PROPERTY_RESOURCEDEPENDENCIES, m_resourceDependencies);
        checkForObserving(observing, PROPERTY_SCHEDULEDDURATION, m_scheduledDuration);
        checkForObserving(observing, PROPERTY_SCHEDULEDVALUE, m_scheduledValue);
        checkForObserving(observing, PROPERTY_DEPENDENCYFOR, m_dependencyFor);
        checkForObserving(observing, PROPERTY_DEPENDSON, m_dependsOn);
        checkForObserving(observing, PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, m_effectiveRequestedCompletionDate);
        checkForObserving(observing, PROPERTY_DUEDATE, m_dueDate);

        // The superclass is notified after all of this class's properties have been handled.
        super.observingChanged(observing);
    }

    // ----- Command methods -----

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the add
     * dependency command.
     * </p>
     *
     * @param dependency Dependency
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getAddDependencyCommand(final Dependency dependency) {
        // The params key "dependency" is the same name that the dynamic apply entry reads, and the
        // same name used in the dependsOn mapping entry. All three must be renamed together.
        final Map<String, Object> params = new HashMap<>();

        params.put("dependency", dependency);

        // The command carries the server command class, the operation OTHER, the short name
        // addDependency and a true flag. The same class name and short name appear in the
        // dependsOn mapping entry.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.AddDependencyCommand", PersistenceOperation.OTHER,
                "addDependency", true, params);

        // Two effects are declared: first the argument itself, with code 128 and no path, then the
        // dynamic value of parameter dependency applied to THIS.dependsOn with code 4096. Only
        // that second code distinguishes it from the remove command, which uses 16384 on the same
        // path.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, dependency),
                        ApplyCommandParameter.withDynamicValue(4096, "THIS.dependsOn", "dependency")
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the remove
     * dependency command.
     * </p>
     *
     * @param dependency Dependency
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDependencyCommand(final Dependency dependency) {
        // Mirrors getAddDependencyCommand: same params key, same dependsOn path, different command
        // class, short name and code on the path entry.
        final Map<String, Object> params = new HashMap<>();

        params.put("dependency", dependency);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.RemoveDependencyCommand", PersistenceOperation.OTHER,
                "removeDependency", true, params);

        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, dependency),
                        ApplyCommandParameter.withDynamicValue(16384, "THIS.dependsOn",
                                "dependency")
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the update
     * resource dependencies command.
     * </p>
     *
     * @param operations List of set operations for resource dependencies
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getUpdateResourceDependenciesCommand(
            final DataList<SetOperation<ResourceDependency>> operations) {
        // The params key "operations" matches the parameter name in the resourceDependencies
        // mapping entry.
        final Map<String, Object> params = new HashMap<>();

        params.put("operations", operations);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.UpdateResourceDependenciesCommand",
                PersistenceOperation.OTHER, "updateResourceDependencies", true, params);

        // Only the argument entry is declared, with no property path, so this command names no
        // local field as changed.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, operations)
                });

        return command;

    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the confirm
     * resource dependencies command.
     * </p>
     *
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getConfirmResourceDependenciesCommand() {
        // Carries an empty parameter map and declares no apply parameters or conditions.
        Map<String, Object> params = new HashMap<>();

        return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.ConfirmResourceDependenciesCommand",
                PersistenceOperation.OTHER, "confirmResourceDependencies", true, params);
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the set
     * progress indicator command.
     * </p>
     *
     * @param progressIndicator Progress indicator
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getSetProgressIndicatorCommand(
            final Status<ProgressIndicatorType> progressIndicator) {
        // The key "progressIndicator" is read by both dynamic entries below and matches the name
        // in both progress-indicator mapping entries.
        final Map<String, Object> params = new HashMap<>();

        params.put("progressIndicator", progressIndicator);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.SetProgressIndicatorCommand", PersistenceOperation.OTHER,
                "setProgressIndicator", true, params);

        // One value is applied with the same code to two paths,
        // THIS.progressKPIs.progressIndicator and THIS.manualProgressIndicator, so after the
        // command the manual field and the KPI copy hold the same indicator.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, progressIndicator),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.progressKPIs.progressIndicator", "progressIndicator"),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.manualProgressIndicator", "progressIndicator")
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the set
     * progress pace command.
     * </p>
     *
     * @param progressPace Progress pace
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getSetProgressPaceCommand(
            final Status<ProgressPace> progressPace) {
        final Map<String, Object> params = new HashMap<>();

        params.put("progressPace", progressPace);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.SetProgressPaceCommand", PersistenceOperation.OTHER,
                "setProgressPace", true, params);

        // Same two-path pattern as the progress indicator, using the progressPace parameter for
        // THIS.progressKPIs.progressPace and THIS.manualProgressPace.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, progressPace),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.progressKPIs.progressPace", "progressPace"),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.manualProgressPace", "progressPace")
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the set risk
     * assessment command.
     * </p>
     *
     * @param riskAssessment Risk assessment
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getSetRiskAssessmentCommand(
            final Status<RiskStatus> riskAssessment) {
        final Map<String, Object> params = new HashMap<>();

        params.put("riskAssessment", riskAssessment);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.SetRiskAssessmentCommand", PersistenceOperation.OTHER,
                "setRiskAssessment", true, params);

        // Same two-path pattern, writing riskAssessment to THIS.progressKPIs.riskAssessment and
        // THIS.manualRiskAssessment.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, riskAssessment),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.progressKPIs.riskAssessment", "riskAssessment"),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.manualRiskAssessment", "riskAssessment")
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the change
     * time line command.
     * </p>
     *
     * @param duration Duration
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getChangeTimeLineCommand(final AbstractTimeSpan duration) {
        // The method name says change time line, but it builds SetJobItemScheduledDurationCommand
        // with short name setScheduledDuration. It also passes false where the builders other than
        // the scheduled value one pass true, and the scheduledDuration mapping entry likewise
        // differs from most entries in a boolean.
        final Map<String, Object> params = new HashMap<>();

        params.put("duration", duration);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.SetJobItemScheduledDurationCommand", PersistenceOperation.OTHER,
                "setScheduledDuration", false, params);

        // This conditional effect writes the duration to THIS.originalPlannedDuration only under
        // its IS_NOT_SET precondition. As declared, a first call with a 5-day span sets both
        // original and scheduled duration to 5 days; a second call with 7 days changes only the
        // scheduled duration to 7, and the original stays at 5.
        command.setConditions(new CommandCondition[] {
                new CommandCondition(
                        new CommandPrecondition[] {
                                new CommandPrecondition("THIS.originalPlannedDuration",
                                        CommandPreconditionType.IS_NOT_SET, null, null)
                        },
                        new ApplyCommandParameter[] {
                                ApplyCommandParameter.withDynamicValue(256,
                                        "THIS.originalPlannedDuration", "duration")
                        }
                )
        });
        // The unconditional effects: the argument entry and the dynamic write of duration to
        // THIS.scheduledDuration, which apply on every call.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, duration),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.scheduledDuration", "duration")
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the set
     * scheduled value command.
     * </p>
     *
     * @param value Value
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getSetScheduledValueCommand(final ProcessValue value) {
        // The params key "value" must match both dynamic entries below and the scheduledValue
        // mapping entry.
        final Map<String, Object> params = new HashMap<>();

        params.put("value", value);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.SetJobItemScheduledValueCommand", PersistenceOperation.OTHER,
                "setScheduledValue", false, params);

        // This conditional write works like the one in the timeline command. As declared, a first
        // call with value 100 sets both original and scheduled value to 100; a later call with 120
        // leaves the original at 100 and changes only the scheduled value.
        command.setConditions(new CommandCondition[] {
                new CommandCondition(
                        new CommandPrecondition[] {
                                new CommandPrecondition("THIS.originalScheduledValue",
                                        CommandPreconditionType.IS_NOT_SET, null, null)
                        },
                        new ApplyCommandParameter[] {
                                ApplyCommandParameter.withDynamicValue(256,
                                        "THIS.originalScheduledValue", "value")
                        }
                )
        });
        // The scheduled value is written unconditionally with the same code as the conditional
        // original-value write.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, value),
                        ApplyCommandParameter.withDynamicValue(256,
                                "THIS.scheduledValue", "value")
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the start
     * command.
     * </p>
     *
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getStartCommand() {
        // Takes no arguments, so the parameter map stays empty.
        Map<String, Object> params = new HashMap<>();

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.commands.StartJobItemCommand", PersistenceOperation.OTHER, "start", true,
                params);

        // These declared effects use fixed values rather than values read from the parameters:
        // status.type becomes ACTIVE and processingResultStatus.type becomes STARTED.
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(256, "THIS.status.type",
                                JobStatusType.ACTIVE),
                        new ApplyCommandParameter(256,
                                "THIS.processingResultStatus.type", ProcessingResultStatusType.STARTED)
                });

        return command;
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the fail
     * command.
     * </p>
     *
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getFailCommand() {
        // Builds the fail command with an empty map and no declared apply parameters, so only the
        // command class and the short name distinguish it from the cancel, hold and suspend
        // builders.
        Map<String, Object> params = new HashMap<>();

        return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.FailJobItemCommand",
                PersistenceOperation.OTHER, "fail", true, params);
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the cancel
     * command.
     * </p>
     *
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getCancelCommand() {
        // Same shape as the fail builder, with the cancel command class and the short name cancel.
        Map<String, Object> params = new HashMap<>();

        return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.CancelJobItemCommand",
                PersistenceOperation.OTHER, "cancel", true, params);
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the hold
     * command.
     * </p>
     *
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getHoldCommand() {
        // Same shape as the fail builder, with the hold command class and the short name hold.
        Map<String, Object> params = new HashMap<>();

        return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.HoldJobItemCommand",
                PersistenceOperation.OTHER, "hold", true, params);
    }

    /**
     * <p>
     * Returns a {@link BatchableQueueableCommand BatchableQueueableCommand} which can be used to execute the suspend
     * command.
     * </p>
     *
     * @return A {@link BatchableQueueableCommand BatchableQueueableCommand} which can be queued for execution
     */
    public BatchableQueueableCommand<Void, Void> getSuspendCommand() {
        // Same shape as the fail builder, with the suspend command class and the short name
        // suspend; no local state change is declared.
        Map<String, Object> params = new HashMap<>();

        return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.SuspendJobItemCommand",
                PersistenceOperation.OTHER, "suspend", true, params);
    }

    // ----- other methods -----

    @Override
    @SuppressWarnings("unchecked")
    public PDORef<? extends DurationBasedJobItem> getDOReference(boolean copyDisplayInfo) {
        // Both reference getters use DurationBasedJobItemDORef.class. copyDisplayInfo is passed
        // straight through to _getDOReference.
        return _getDOReference(DurationBasedJobItemDORef.class, copyDisplayInfo);
    }

    /**
     * Casts the shared result to DurationBasedJobItemDORef. ClassCastException is thrown if
     * _getDOReference returns another type for that class argument.
     */
    public DurationBasedJobItemDORef getDurationBasedJobItemDOReference(boolean copyDisplayInfo) {
        return (DurationBasedJobItemDORef) _getDOReference(DurationBasedJobItemDORef.class, copyDisplayInfo);
    }

    /**
     * Builds the target from the item's own space organisation and id, under the same type segment
     * that getTypeShortName returns.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_durationbasedjobitem", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_durationbasedjobitem";
    }

    /**
     * Writes each non-null scalar property under its constant name, then always writes the three
     * collections, then hands over to the superclass, so this class's properties come before the
     * superclass's in the output. Because null scalars are left out entirely, a reader cannot tell
     * an absent property from one that was null.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        if (m_actualDuration != null) {
            out.serializeValue(PROPERTY_ACTUALDURATION, m_actualDuration);
        }
        if (m_actualValue != null) {
            out.serializeValue(PROPERTY_ACTUALVALUE, m_actualValue);
        }
        if (m_forecastDuration != null) {
            out.serializeValue(PROPERTY_FORECASTDURATION, m_forecastDuration);
        }
        if (m_forecastValue != null) {
            out.serializeValue(PROPERTY_FORECASTVALUE, m_forecastValue);
        }
        if (m_manualProgressIndicator != null) {
            out.serializeValue(PROPERTY_MANUALPROGRESSINDICATOR, m_manualProgressIndicator);
        }
        if (m_manualProgressPace != null) {
            out.serializeValue(PROPERTY_MANUALPROGRESSPACE, m_manualProgressPace);
        }
        if (m_manualRiskAssessment != null) {
            out.serializeValue(PROPERTY_MANUALRISKASSESSMENT, m_manualRiskAssessment);
        }
        if (m_milestone != null) {
            out.serializeValue(PROPERTY_MILESTONE, m_milestone);
        }
        if (m_originalPlannedDuration != null) {
            out.serializeValue(PROPERTY_ORIGINALPLANNEDDURATION, m_originalPlannedDuration);
        }
        if (m_originalScheduledValue != null) {
            out.serializeValue(PROPERTY_ORIGINALSCHEDULEDVALUE, m_originalScheduledValue);
        }
        if (m_processingResultStatus != null) {
            out.serializeValue(PROPERTY_PROCESSINGRESULTSTATUS, m_processingResultStatus);
        }
        if (m_progressKPIs != null) {
            // The KPI object is non-null after the no-arg, id and map constructors, but it can
            // still be skipped here when null.
            out.serializeValue(PROPERTY_PROGRESSKPIS, m_progressKPIs);
        }

        // collections are always written, even when empty
        out.serializeValue(PROPERTY_RESOURCEDEPENDENCIES, m_resourceDependencies);
        if (m_scheduledDuration != null) {
            out.serializeValue(PROPERTY_SCHEDULEDDURATION, m_scheduledDuration);
        }
        if (m_scheduledValue != null) {
            out.serializeValue(PROPERTY_SCHEDULEDVALUE, m_scheduledValue);
        }
        // Both dependency lists are written next to each other, after the scheduled fields; the
        // resource dependencies come earlier, between the KPIs and the scheduled duration.
        out.serializeValue(PROPERTY_DEPENDENCYFOR, m_dependencyFor);
        out.serializeValue(PROPERTY_DEPENDSON, m_dependsOn);
        if (m_effectiveRequestedCompletionDate != null) {
            out.serializeValue(PROPERTY_EFFECTIVEREQUESTEDCOMPLETIONDATE, m_effectiveRequestedCompletionDate);
        }
        if (m_dueDate != null) {
            out.serializeValue(PROPERTY_DUEDATE, m_dueDate);
        }

        // The superclass is serialized last, after every property of this class.
        super.serializeToNFON(out);
    }

    /**
     * Builds the table that ties property paths to command definitions. The command class and
     * short name for dependsOn, the three manual and KPI status paths, resourceDependencies,
     * scheduledDuration and scheduledValue match those used by the builder methods above. The
     * parameter names match as well, including dependency, progressIndicator, progressPace,
     * riskAssessment, operations, duration and value.
     */
    private static Mapping getClassCommandMappings() {
        // Each entry keys a property path to one MappingCommandEntry. VALUE and SET entries fill
        // the first definition array and pass null for the others. The attachments, dependsOn and
        // tags collections pass null first and then separate add and remove arrays, while
        // references fills all three arrays with update, add and remove commands. The
        // add-attachments definition also lists two document command references in its last
        // argument.
        return new Mapping(new MappingEntry[] {

                new MappingEntry("attachments", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.COLLECTION,
                                null,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "attachments")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_ADDATTACHMENTS,
                                                PersistenceOperation.OTHER, true, false, "addAttachments", true,
                                                null, new String[] {
                                                        "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                                        "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                                                })
                                },
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "attachments")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_REMOVEATTACHMENTS,
                                                PersistenceOperation.OTHER, true, false, "removeAttachments", true,
                                                null, null)
                                }
                        )
                }),
                new MappingEntry("data", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET,
                                                                "changes")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_UPDATEDATABAG,
                                                PersistenceOperation.OTHER, true, false, "updateDataBag", false,
                                                null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("dependsOn", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.COLLECTION,
                                null,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.AddDependencyCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "dependency")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_ADDDEPENDENCY,
                                                PersistenceOperation.OTHER, true, false, "addDependency", false,
                                                null, null)
                                },
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.RemoveDependencyCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "dependency")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_REMOVEDEPENDENCY,
                                                PersistenceOperation.OTHER, true, false, "removeDependency", false,
                                                null, null)
                                }
                        )
                }),
                new MappingEntry(PROPERTY_MANUALPROGRESSINDICATOR, new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "progressIndicator")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETPROGRESSINDICATOR,
                                                PersistenceOperation.OTHER, true, false, "setProgressIndicator",
                                                false, null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry(PROPERTY_MANUALPROGRESSPACE, new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "progressPace")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETPROGRESSPACE,
                                                PersistenceOperation.OTHER, true, false, "setProgressPace", false,
                                                null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry(PROPERTY_MANUALRISKASSESSMENT, new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "riskAssessment")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETRISKASSESSMENT,
                                                PersistenceOperation.OTHER, true, false, "setRiskAssessment", false,
                                                null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("progressKPIs.progressIndicator", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "progressIndicator")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETPROGRESSINDICATOR,
                                                PersistenceOperation.OTHER, true, false, "setProgressIndicator",
                                                false, null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("progressKPIs.progressPace", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "progressPace")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETPROGRESSPACE,
                                                PersistenceOperation.OTHER, true, false, "setProgressPace", false,
                                                null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("progressKPIs.riskAssessment", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "riskAssessment")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETRISKASSESSMENT,
                                                PersistenceOperation.OTHER, true, false, "setRiskAssessment", false,
                                                null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("references", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.COLLECTION,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "reference")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_UPDATEREFERENCE,
                                                PersistenceOperation.OTHER, true, false, "updateReference", false,
                                                null, null)
                                },
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "references")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_ADDREFERENCES,
                                                PersistenceOperation.OTHER, true, false, "addReferences", true,
                                                null, null)
                                },
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,
                                                                "references")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_REMOVEREFERENCES,
                                                PersistenceOperation.OTHER, true, false, "removeReferences", true,
                                                null, null)
                                }
                        )
                }),
                new MappingEntry("resourceDependencies", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.SET,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateResourceDependenciesCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "operations")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_UPDATERESOURCEDEPENDENCIES,
                                                PersistenceOperation.OTHER, true, false, "updateResourceDependencies",
                                                false, null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("responsibleContact", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetResponsibleCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "responsibleContact")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETRESPONSIBLE,
                                                PersistenceOperation.OTHER, true, false, "setResponsible", false,
                                                null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("scheduledDuration", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledDurationCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "duration")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETSCHEDULEDDURATION,
                                                PersistenceOperation.OTHER, false, false, "setScheduledDuration",
                                                false, null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("scheduledValue", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledValueCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "value")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_SETSCHEDULEDVALUE,
                                                PersistenceOperation.OTHER, false, false, "setScheduledValue",
                                                false, null, null)
                                },
                                null,
                                null
                        )
                }),
                new MappingEntry("tags", new MappingCommandEntry[] {
                        new MappingCommandEntry(
                                MappingCommandType.COLLECTION,
                                null,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "tags")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_ADDTAGS,
                                                PersistenceOperation.OTHER, true, false, "addTags", true, null,
                                                null)
                                },
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                "tags")
                                                },
                                                MappingCommandHint.DURATIONBASEDJOBITEM_REMOVETAGS,
                                                PersistenceOperation.OTHER, true, false, "removeTags", true, null,
                                                null)
                                }
                        )
                })
        });
    }

    /**
     * Returns the same type segment that getTargetURI and getN4URI build into their URIs; all
     * three spellings must stay equal.
     */
    @Override
    protected String getTypeShortName() {
        return "jobs_durationbasedjobitem";
    }
}
