package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.ProcessingJob;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides a programmatic interface to a scope query defined
 * within a JTL file.
 */
public class ProcessingJobAllProcessingJobsScope extends Scope<ProcessingJob> implements Serializable {
     /**
      * Changing this value makes instances serialized under the current value fail to deserialize.
      */
     private static final long serialVersionUID = 20170321201556371L;

    /**
     * Identifies the data object class to which this scope query applies.
     */
    public final Class<?> appliesTo = ProcessingJob.class;  

    /**
     * Describes the configurability of this scope query.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.ProcessingJob";

    /**
     * Stays null until _getFilters first runs; it then holds the single entry keyed "name".
     */
    private Map<String, Filter> _filters;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    private Set<String> targetAttributes;

    public List<ObjectState> objectState;

    public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;

    public List<JobStatusType> conditionsJobStatusType;

    public List<DORef<? extends ReferenceableDataObject>> conditionsResponsible;

    /**
      * Constructs a new scope query.
      */
    public ProcessingJobAllProcessingJobsScope() {
        // The "name" in this array is the same string used as the filter key in _getFilters.
        super("allProcessingJobs", "allProcessingJobs", "n4.metacompany.jobs.query.ProcessingJobAllProcessingJobsScope", new String[] { "name" });
    }

    /**
      * The copy constructor is used by the {@link #_createClone(int)} method.
      *
      * @param original
      *            the original instance to clone.
      * @param _runtimeFlags
      *            the runtime flags passed on to the superclass
      */

    protected ProcessingJobAllProcessingJobsScope(final ProcessingJobAllProcessingJobsScope original, final int _runtimeFlags) {
        // Superclass state is copied first. The filter map below is new, but its Filter objects
        // are the ones the original holds, so changes to a Filter show in both.
        super(original, _runtimeFlags);
        // copy filters
        this._filters = original._filters == null ? null : new HashMap<String, Filter>(original._filters);
        // copy condition and target attributes
        this.objectState = original.objectState == null ? null : new ArrayList<ObjectState>(original.objectState);
        // A clone taken before _getTargetAttributes has run gets null here and builds its own set
        // when it is first asked.
        this.targetAttributes = original.targetAttributes == null ? null : new HashSet<String>(original.targetAttributes);
        // Shared by reference with the original, so changes made in place show in both instances.
        // The same holds for the two condition lists below.
        this.targetsMcLocation = original.targetsMcLocation;
        // The map is new, but its DataEnumSet values are shared with the original.
        this.conditionAttributes = original.conditionAttributes == null ? null : new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        this.conditionsJobStatusType = original.conditionsJobStatusType;
        this.conditionsResponsible = original.conditionsResponsible;
    }

    @Override
    protected Scope<ProcessingJob> _createClone(int _runtimeFlags) {
        return new ProcessingJobAllProcessingJobsScope(this, _runtimeFlags);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getFilters()
     */
    @Override
    protected Map<String, Filter> _getFilters() {
        // Built on the first call and cached. The "name" key must match the lookups in
        // setNameFilter and clearNameFilter, or those methods pass null on.
        if (_filters == null) {
            _filters = new HashMap<String, Filter>();
            _filters.put("name", new Filter("name", 
                                            ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return _filters;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getTargetAttributes()
     */
    @Override
    protected Set<String> _getTargetAttributes() {
        // Built on the first call and cached; the single entry is spelled as the targetsMcLocation
        // field.
        if (targetAttributes == null) {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsMcLocation");
        }
        return targetAttributes;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getConditionAttributes()
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Both entries carry SUPPORTS_ZERO_CONDITIONS together with SUPPORTS_MULTIPLE_CONDITIONS.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsJobStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
            conditionAttributes.put("conditionsResponsible", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        return conditionAttributes;
    }

    /**
     * Sets a value for the {@code name} filter attribute
     * 
     * @param filterParameter
     *            the parameter for the filter value
     */
    public void setNameFilter(final String filterParameter) {
        // Goes through _getFilters rather than the field, so the map exists before the lookup even
        // on a fresh instance.
        this._setFilter(this._getFilters().get("name"), filterParameter);
    }

    /**
     * Sets the value for the {@code name} filter attribute without a parameter.
     */
    public void setNameFilter() {
        // The same lookup as above, with no parameter value passed on.
        this._setFilter(this._getFilters().get("name"));
    }

    /**
     * Clears the filter value for the {@code name} filter attribute.
     */
    public void clearNameFilter() {
        // Works on the same cached Filter object that the setters use.
        this._clearFilter(this._getFilters().get("name"));
    }

}
