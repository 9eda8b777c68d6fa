package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.ShiftInstance;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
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
public class ShiftInstanceAllShiftInstancesScope extends Scope<ShiftInstance> implements Serializable {
     /**
      * Changing this value makes instances serialized under the current value fail to deserialize.
      */
     private static final long serialVersionUID = 20170321201556418L;

    /**
     * Identifies the data object class to which this scope query applies.
     */
    public final Class<?> appliesTo = ShiftInstance.class;  

    /**
     * Describes the configurability of this scope query.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.ShiftInstance";

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    private Set<String> targetAttributes;

    public List<ObjectState> objectState;

    public List<PDORef<ShiftTemplate>> targetsTemplate;

    /**
     * A single range object rather than a list, matching the absence of
     * SUPPORTS_MULTIPLE_CONDITIONS for it.
     */
    public ObjectScopeRange<DateTime> conditionsOverlapDateRange;

    /**
      * Constructs a new scope query.
      */
    public ShiftInstanceAllShiftInstancesScope() {
        // The only scope here built without an attribute-name array.
        super("allShiftInstances", "allShiftInstances", "n4.metacompany.jobs.query.ShiftInstanceAllShiftInstancesScope");
    }

    /**
      * The copy constructor is used by the {@link #_createClone(int)} method.
      *
      * @param original
      *            the original instance to clone.
      * @param _runtimeFlags
      *            the runtime flags passed on to the superclass
      */

    protected ShiftInstanceAllShiftInstancesScope(final ShiftInstanceAllShiftInstancesScope original, final int _runtimeFlags) {
        // Superclass state is copied first; the fields below are then taken from the original.
        super(original, _runtimeFlags);
        // copy condition and target attributes
        this.objectState = original.objectState == null ? null : new ArrayList<ObjectState>(original.objectState);
        // A clone taken before _getTargetAttributes has run gets null here and builds its own set
        // later.
        this.targetAttributes = original.targetAttributes == null ? null : new HashSet<String>(original.targetAttributes);
        // Shared by reference with the original, so changes made to this list in place show in
        // both instances.
        this.targetsTemplate = original.targetsTemplate;
        this.conditionAttributes = original.conditionAttributes == null ? null : new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        // The range object is shared with the original, not copied.
        this.conditionsOverlapDateRange = original.conditionsOverlapDateRange;
    }

    @Override
    protected Scope<ShiftInstance> _createClone(int _runtimeFlags) {
        return new ShiftInstanceAllShiftInstancesScope(this, _runtimeFlags);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getTargetAttributes()
     */
    @Override
    protected Set<String> _getTargetAttributes() {
        // Built on the first call and cached; the single entry is spelled as the targetsTemplate
        // field.
        if (targetAttributes == null) {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsTemplate");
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
            // Carries SUPPORTS_ZERO_CONDITIONS only, without SUPPORTS_MULTIPLE_CONDITIONS, since
            // the field holds a single range.
            conditionAttributes.put("conditionsOverlapDateRange", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
        }
        return conditionAttributes;
    }

}
