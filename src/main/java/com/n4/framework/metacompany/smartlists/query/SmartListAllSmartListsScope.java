/*
 * Describes the "AllSmartLists" query over SmartList objects. It has one name filter, one target
 * attribute and two condition attributes, and each of these is held in a map or set that is built
 * on first request and then reused. The name-filter methods look up the Filter through _getFilters
 * and hand it to the inherited _setFilter and _clearFilter. _createClone goes through the copy
 * constructor. That constructor copies the filter, target and condition collections and the
 * objectState and targetsMcLocation lists into new containers, so a clone can change its
 * collections without touching the source, while the elements stay shared.
 */
package com.n4.framework.metacompany.smartlists.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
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

public class SmartListAllSmartListsScope
        extends Scope<SmartList>
        implements Serializable
{
    private static final long serialVersionUID = 20181214131622633L;

    public final Class<?> appliesTo = SmartList.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    /**
     * Assigned again by the copy constructor, so a changed sort string carries over to clones.
     */
    public String defaultSort = "+name";
    public final String _jtlModuleName = "com.n4.framework.metacompany.smartlists.SmartList";

    private Map<String, Filter> _filters;

    public List<ObjectState> objectState;

    public SmartListType type;

    private Set<String> _targetAttributes;
    /**
     * Values for the "targetsMcLocation" name that _getTargetAttributes registers as the single
     * target attribute.
     */
    public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> _conditionAttributes;
    /**
     * Values for the two condition attribute names that _getConditionAttributes registers.
     */
    public SmartListPurpose conditionsPurpose;
    public Boolean conditionsCrossedOut;

    public SmartListAllSmartListsScope()
    {
        // Passes the same string as both first and second argument, then the type string and the
        // three attribute names name, createdOn and updatedOn.
        super( "AllSmartLists", "AllSmartLists", "n4.metacompany.smartlists.query.SmartListAllSmartListsScope", new String[] { "name", "createdOn", "updatedOn" });
    }

    /**
     * Copy constructor used by _createClone; cloneMode is only passed through to the base class. A
     * collection that is null in the source stays null here, so the clone builds its defaults
     * lazily, just as a new scope does.
     */
    protected SmartListAllSmartListsScope(SmartListAllSmartListsScope sourceScope, int cloneMode)
    {
        super(sourceScope, cloneMode);

        Map<String, Filter> filters = sourceScope._filters;
        if (filters != null)
        {
            // The HashMap copy lets the clone add or drop filters on its own, but both maps hold
            // the same Filter objects.
            _filters = new HashMap<>(filters);
        }

        // The sort string, type and condition values are plain references, so they are assigned
        // rather than copied.
        defaultSort = sourceScope.defaultSort;
        
        List<ObjectState> state = sourceScope.objectState;
        if (state != null)
            objectState = new ArrayList<ObjectState>(state);
        
        type  = sourceScope.type;
        
        Set<String> targetAttributes = sourceScope._targetAttributes;
        if (targetAttributes != null)
        {
            _targetAttributes = new HashSet<>(targetAttributes);
        }
        // Copied into a new list, so the clone and the source do not share one targetsMcLocation list.
        if (sourceScope.targetsMcLocation != null)
            targetsMcLocation = new ArrayList<>(sourceScope.targetsMcLocation);

        Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = sourceScope._conditionAttributes;
        if (conditionAttributes != null)
        {
            _conditionAttributes = new HashMap<>(conditionAttributes) ;
        }
        conditionsPurpose = sourceScope.conditionsPurpose;
        conditionsCrossedOut = sourceScope.conditionsCrossedOut;
    }

    protected Scope<SmartList> _createClone(int cloneMode)
    {
        return new SmartListAllSmartListsScope(this, cloneMode);
    }

    /**
     * Builds the filter map on the first call and returns that same map afterwards, so any change
     * a caller makes to it stays with this scope.
     */
    protected Map<String, Filter> _getFilters()
    {
        if (_filters == null)
        {
            _filters = new HashMap<>();
            // The name filter is the only filter; its flags allow zero, one or several conditions
            // and mark it as using a condition type.
            _filters.put( "name", new Filter( "name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return _filters;
    }

    /**
     * Lazily creates a one-element set whose single name matches the public targetsMcLocation
     * field.
     */
    protected Set<String> _getTargetAttributes()
    {
        if (_targetAttributes == null)
        {
            _targetAttributes = new HashSet<>();
            _targetAttributes.add("targetsMcLocation");
        }
        return _targetAttributes;
    }

    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (_conditionAttributes == null)
        {
            _conditionAttributes = new HashMap<>();
            // Both condition attributes accept zero conditions, and each gets its own DataEnumSet,
            // so changing one entry's flags does not change the other.
            _conditionAttributes.put("conditionsPurpose", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
            _conditionAttributes.put("conditionsCrossedOut", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
        }
        return _conditionAttributes;
    }

    /**
     * Applies the given conditions to the name filter; the lookup goes through _getFilters, so the
     * map exists even if it was never requested before.
     */
    public void setNameFilter(List<String> conditions)
    {
        _setFilter(_getFilters().get( "name" ), conditions);
    }

    /**
     * Overload that calls _setFilter with the name filter and no condition list.
     */
    public void setNameFilter()
    {
        _setFilter(_getFilters().get( "name" ));
    }

    /**
     * Clears the name filter through the inherited _clearFilter.
     */
    public void clearNameFilter()
    {
        _clearFilter(_getFilters().get("name"));
    }

}
