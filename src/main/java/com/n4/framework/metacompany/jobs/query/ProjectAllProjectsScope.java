/*
 * Describes the allProjects scope query over Project objects. Callers put query values in the
 * public list fields: object states, project types, location targets, job status types and
 * responsible objects. The superclass gets the query's names and sort attributes and reaches this
 * subclass through the hooks below. _getTargetAttributes and _getConditionAttributes build their
 * lookup tables on first call and cache them in fields. _createClone copies a scope through the
 * protected copy constructor.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.ProjectType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;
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
public class ProjectAllProjectsScope extends Scope<Project> implements Serializable {
     private static final long serialVersionUID = 20170321201556411L;

    /**
     * Identifies the data object class to which this scope query applies.
     */
    public final Class<?> appliesTo = Project.class;  

    /**
     * Describes the configurability of this scope query.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Project";

    /**
     * Stays null until _getConditionAttributes first runs; clones copy whatever state it is in.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Stays null until _getTargetAttributes first runs; a null value is copied as null, so the
     * clone builds its own set later.
     */
    private Set<String> targetAttributes;

    public List<ObjectState> objectState;

    /**
     * The scope declares SUPPORTS_MULTIPLE_TYPES in _conditionFlags, so this list may hold several
     * ProjectType values.
     */
    public List<ProjectType> type;

    public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;

    public List<JobStatusType> conditionsJobStatusType;

    public List<DORef<? extends ReferenceableDataObject>> conditionsResponsible;

    /**
      * Constructs a new scope query.
      */
    public ProjectAllProjectsScope() {
        // The query name, its qualified key and the three attribute names name, dueDate and
        // completionDate are handed to the superclass.
        super("allProjects", "allProjects", "n4.metacompany.jobs.query.ProjectAllProjectsScope", new String[] { "name", "dueDate", "completionDate" });
    }

    /**
      * The copy constructor is used by the {@link #_createClone(int)} method.
      *
      * @param original
      *            the original instance to clone.
      * @param _runtimeFlags
      *            the runtime flags passed on to the superclass
      */

    protected ProjectAllProjectsScope(final ProjectAllProjectsScope original, final int _runtimeFlags) {
        super(original, _runtimeFlags);
        // copy condition and target attributes
        this.objectState = original.objectState == null ? null : new ArrayList<ObjectState>(original.objectState);
        // This list and the other condition and target lists are shared by reference, so changing
        // their contents affects both scopes; assigning a new list to a field does not.
        this.type = original.type;
        this.targetAttributes = original.targetAttributes == null ? null : new HashSet<String>(original.targetAttributes);
        this.targetsMcLocation = original.targetsMcLocation;
        // The map copy is shallow: the DataEnumSet flag values stay shared between original and
        // clone.
        this.conditionAttributes = original.conditionAttributes == null ? null : new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        this.conditionsJobStatusType = original.conditionsJobStatusType;
        this.conditionsResponsible = original.conditionsResponsible;
    }

    @Override
    protected Scope<Project> _createClone(int _runtimeFlags) {
        return new ProjectAllProjectsScope(this, _runtimeFlags);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getTargetAttributes()
     */
    @Override
    protected Set<String> _getTargetAttributes() {
        if (targetAttributes == null) {
            targetAttributes = new HashSet<String>();
            // targetsMcLocation is the only target attribute this scope declares.
            targetAttributes.add("targetsMcLocation");
        }
        return targetAttributes;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getConditionAttributes()
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // Both conditions carry SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS, so
            // each may hold no value or several.
            conditionAttributes.put("conditionsJobStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
            conditionAttributes.put("conditionsResponsible", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        // Each call returns the same cached map, so changes a caller makes to it remain in this
        // scope.
        return conditionAttributes;
    }

}
