package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides a programmatic interface to a scope query defined
 * within a JTL file.
 */
public class ShiftTemplateAllShiftTemplatesScope extends Scope<ShiftTemplate> implements Serializable {
     /**
      * Changing this value makes instances serialized under the current value fail to deserialize.
      */
     private static final long serialVersionUID = 20180809180423268L;

    /**
     * Identifies the data object class to which this scope query applies.
     */
    public final Class<?> appliesTo = ShiftTemplate.class;  

    /**
     * Describes the configurability of this scope query.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.ShiftTemplate";

    /**
     * Stays null until _getConditionAttributes first runs; a clone taken before that also starts
     * with null.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public List<ObjectState> objectState;

    public List<PDORef<ServiceLocation>> conditionsServiceLocation;

    /**
      * Constructs a new scope query.
      */
    public ShiftTemplateAllShiftTemplatesScope() {
        // The trailing array holds one attribute name, name; this scope defines no filter for it.
        super("allShiftTemplates", "allShiftTemplates", "n4.metacompany.jobs.query.ShiftTemplateAllShiftTemplatesScope", new String[] { "name" });
    }

    /**
      * The copy constructor is used by the {@link #_createClone(int)} method.
      *
      * @param original
      *            the original instance to clone.
      * @param _runtimeFlags
      *            the runtime flags passed on to the superclass
      */

    protected ShiftTemplateAllShiftTemplatesScope(final ShiftTemplateAllShiftTemplatesScope original, final int _runtimeFlags) {
        // Superclass state is copied first; the fields below are then taken from the original.
        super(original, _runtimeFlags);
        // copy condition and target attributes
        this.objectState = original.objectState == null ? null : new ArrayList<ObjectState>(original.objectState);
        // The map is new, but its DataEnumSet values are shared with the original.
        this.conditionAttributes = original.conditionAttributes == null ? null : new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        // Shared by reference with the original, so changes made to this list in place show in
        // both instances.
        this.conditionsServiceLocation = original.conditionsServiceLocation;
    }

    @Override
    protected Scope<ShiftTemplate> _createClone(int _runtimeFlags) {
        return new ShiftTemplateAllShiftTemplatesScope(this, _runtimeFlags);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getConditionAttributes()
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Built on the first call and cached. Later calls return this same map, so a caller that
        // changes it changes this scope.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        return conditionAttributes;
    }

}
