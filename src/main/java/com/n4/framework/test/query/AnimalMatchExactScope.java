/*
 * Describes a query scope over Animal with nineteen named filters covering String, Long, Double,
 * FixedPoint6, DateTime, Date, Time, AuthPermission, Boolean and DORef values. All but
 * anEnumConstant come in a plain and a not-prefixed pair. _getFilters builds the name-to-Filter
 * map once. Apart from the constructors and _createClone, every method belongs to a trio per
 * filter: set with a value, set without one, or clear. Each trio member fetches the Filter by name
 * and passes it to the inherited _setFilter or _clearFilter. The copy constructor used by
 * _createClone gives the clone its own map over the same Filter objects.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.auth.AuthPermission;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalMatchExactScope extends Scope<Animal>  implements Serializable  {

    private static final long serialVersionUID = 201703212016013673L;
    public final Class<?> appliesTo = Animal.class;
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    /**
     * Null until the first _getFilters call. The accessors always reach it through _getFilters, so
     * none of them sees it unbuilt.
     */
    private Map<String, Filter> _filters;
    protected Map<String, Filter> _getFilters()
    {
        if (_filters == null)
        {
            _filters = new HashMap<String, Filter>();
        
            // Every entry below uses the same two flags, USES_CONDITION_TYPE and
            // SUPPORTS_ZERO_CONDITIONS; only the name differs. The key must equal the name given
            // to Filter, because the accessors look entries up by that literal string.
            _filters.put("string", new Filter("string", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notString", new Filter("notString", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("int64", new Filter("int64", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            // This key starts with a capital N, unlike the other not-prefixed keys. The three
            // NotInt64 accessors use the identical spelling, so any rename has to cover all four
            // places.
            _filters.put("NotInt64", new Filter("NotInt64", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("aDouble", new Filter("aDouble", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notDouble", new Filter("notDouble", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("fixedPoint6", new Filter("fixedPoint6", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notFixedPoint6", new Filter("notFixedPoint6", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("dateTime", new Filter("dateTime", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notDateTime", new Filter("notDateTime", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("date", new Filter("date", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notDate", new Filter("notDate", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("time", new Filter("time", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notTime", new Filter("notTime", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("anEnum", new Filter("anEnum", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            // The accessors treat anEnumConstant as a Boolean filter, while anEnum and notEnum
            // take AuthPermission values.
            _filters.put("anEnumConstant", new Filter("anEnumConstant", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notEnum", new Filter("notEnum", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("dataObjectRef", new Filter("dataObjectRef", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            _filters.put("notDataObjectRef", new Filter("notDataObjectRef", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));


        }
        
        // After the first call, the same map instance is returned each time; in a clone, it is the
        // copy made by the copy constructor when the source had one.
        return _filters;
    }
    public AnimalMatchExactScope() {
        super("matchExact", "matchExact", "n4.test.query.AnimalMatchExactScope");
    }

    /**
     * cloneMode is only forwarded to Scope. This class copies the same things whatever its value.
     */
    protected AnimalMatchExactScope(final AnimalMatchExactScope scope, final int cloneMode)
    {
        super(scope, cloneMode);

        Map<String, Filter> filters = scope._filters;
        if (filters != null)
        {
            // The HashMap copy constructor copies entries, not the Filter objects, so source and
            // clone refer to the same Filter instances through separate maps.
            _filters = new HashMap<String, Filter>(filters);
        }

    }

        
    protected Scope<Animal> _createClone(int cloneMode) {
        return new AnimalMatchExactScope(this, cloneMode);
    }
            public void setStringFilter(String value)
    {
        // Pattern for every value setter here: look up the Filter under its literal key, cast it
        // to the filter's value type and hand it to _setFilter. The cast is unchecked and affects
        // only compile-time typing.
        _setFilter((Filter<String>)_getFilters().get("string"), value);
    }

    public void setStringFilter()
    {
        // No-value overload. It calls the one-argument _setFilter, and what that does to the
        // filter is defined in Scope.
        _setFilter((Filter<String>)_getFilters().get("string"));
    }

    public void clearStringFilter()
    {
        // Clearing passes the same Filter instance the two setters use, so set and clear always
        // act on one shared map entry.
        _clearFilter((Filter<String>)_getFilters().get("string"));
    }

            public void setNotStringFilter(String value)
    {
        // Same trio pattern as string, applied to the notString entry.
        _setFilter((Filter<String>)_getFilters().get("notString"), value);
    }

    public void setNotStringFilter()
    {
        _setFilter((Filter<String>)_getFilters().get("notString"));
    }

    public void clearNotStringFilter()
    {
        _clearFilter((Filter<String>)_getFilters().get("notString"));
    }

            public void setInt64Filter(Long value)
    {
        // Long is boxed, so a null argument compiles here and is forwarded to _setFilter
        // unchanged.
        _setFilter((Filter<Long>)_getFilters().get("int64"), value);
    }

    public void setInt64Filter()
    {
        _setFilter((Filter<Long>)_getFilters().get("int64"));
    }

    public void clearInt64Filter()
    {
        _clearFilter((Filter<Long>)_getFilters().get("int64"));
    }

            public void setNotInt64Filter(Long value)
    {
        // Looks up the capitalised NotInt64 key registered in _getFilters.
        _setFilter((Filter<Long>)_getFilters().get("NotInt64"), value);
    }

    public void setNotInt64Filter()
    {
        _setFilter((Filter<Long>)_getFilters().get("NotInt64"));
    }

    public void clearNotInt64Filter()
    {
        _clearFilter((Filter<Long>)_getFilters().get("NotInt64"));
    }

            public void setADoubleFilter(Double value)
    {
        // Double is boxed as well, so null passes through to _setFilter just as for the Long
        // filters.
        _setFilter((Filter<Double>)_getFilters().get("aDouble"), value);
    }

    public void setADoubleFilter()
    {
        _setFilter((Filter<Double>)_getFilters().get("aDouble"));
    }

    public void clearADoubleFilter()
    {
        _clearFilter((Filter<Double>)_getFilters().get("aDouble"));
    }

            public void setNotDoubleFilter(Double value)
    {
        _setFilter((Filter<Double>)_getFilters().get("notDouble"), value);
    }

    public void setNotDoubleFilter()
    {
        _setFilter((Filter<Double>)_getFilters().get("notDouble"));
    }

    public void clearNotDoubleFilter()
    {
        _clearFilter((Filter<Double>)_getFilters().get("notDouble"));
    }

            public void setFixedPoint6Filter(FixedPoint6 value)
    {
        // FixedPoint6 values reach _setFilter as given, with no conversion in this class.
        _setFilter((Filter<FixedPoint6>)_getFilters().get("fixedPoint6"), value);
    }

    public void setFixedPoint6Filter()
    {
        _setFilter((Filter<FixedPoint6>)_getFilters().get("fixedPoint6"));
    }

    public void clearFixedPoint6Filter()
    {
        _clearFilter((Filter<FixedPoint6>)_getFilters().get("fixedPoint6"));
    }

            public void setNotFixedPoint6Filter(FixedPoint6 value)
    {
        _setFilter((Filter<FixedPoint6>)_getFilters().get("notFixedPoint6"), value);
    }

    public void setNotFixedPoint6Filter()
    {
        _setFilter((Filter<FixedPoint6>)_getFilters().get("notFixedPoint6"));
    }

    public void clearNotFixedPoint6Filter()
    {
        _clearFilter((Filter<FixedPoint6>)_getFilters().get("notFixedPoint6"));
    }

            public void setDateTimeFilter(DateTime value)
    {
        // The DateTime, Date and Time trios below differ only in key and value type.
        _setFilter((Filter<DateTime>)_getFilters().get("dateTime"), value);
    }

    public void setDateTimeFilter()
    {
        _setFilter((Filter<DateTime>)_getFilters().get("dateTime"));
    }

    public void clearDateTimeFilter()
    {
        _clearFilter((Filter<DateTime>)_getFilters().get("dateTime"));
    }

            public void setNotDateTimeFilter(DateTime value)
    {
        _setFilter((Filter<DateTime>)_getFilters().get("notDateTime"), value);
    }

    public void setNotDateTimeFilter()
    {
        _setFilter((Filter<DateTime>)_getFilters().get("notDateTime"));
    }

    public void clearNotDateTimeFilter()
    {
        _clearFilter((Filter<DateTime>)_getFilters().get("notDateTime"));
    }

            public void setDateFilter(Date value)
    {
        // Date here is the framework's common Date type from the imports, not java.util.Date.
        _setFilter((Filter<Date>)_getFilters().get("date"), value);
    }

    public void setDateFilter()
    {
        _setFilter((Filter<Date>)_getFilters().get("date"));
    }

    public void clearDateFilter()
    {
        _clearFilter((Filter<Date>)_getFilters().get("date"));
    }

            public void setNotDateFilter(Date value)
    {
        _setFilter((Filter<Date>)_getFilters().get("notDate"), value);
    }

    public void setNotDateFilter()
    {
        _setFilter((Filter<Date>)_getFilters().get("notDate"));
    }

    public void clearNotDateFilter()
    {
        _clearFilter((Filter<Date>)_getFilters().get("notDate"));
    }

            public void setTimeFilter(Time value)
    {
        // Time follows the same pattern, using the framework's common Time type.
        _setFilter((Filter<Time>)_getFilters().get("time"), value);
    }

    public void setTimeFilter()
    {
        _setFilter((Filter<Time>)_getFilters().get("time"));
    }

    public void clearTimeFilter()
    {
        _clearFilter((Filter<Time>)_getFilters().get("time"));
    }

            public void setNotTimeFilter(Time value)
    {
        _setFilter((Filter<Time>)_getFilters().get("notTime"), value);
    }

    public void setNotTimeFilter()
    {
        _setFilter((Filter<Time>)_getFilters().get("notTime"));
    }

    public void clearNotTimeFilter()
    {
        _clearFilter((Filter<Time>)_getFilters().get("notTime"));
    }

            public void setAnEnumFilter(AuthPermission value)
    {
        // Takes an AuthPermission value, as does the notEnum trio further down.
        _setFilter((Filter<AuthPermission>)_getFilters().get("anEnum"), value);
    }

    public void setAnEnumFilter()
    {
        _setFilter((Filter<AuthPermission>)_getFilters().get("anEnum"));
    }

    public void clearAnEnumFilter()
    {
        _clearFilter((Filter<AuthPermission>)_getFilters().get("anEnum"));
    }

            public void setAnEnumConstantFilter(Boolean value)
    {
        // Takes a Boolean, not an AuthPermission, even though the key sits beside the enum
        // filters.
        _setFilter((Filter<Boolean>)_getFilters().get("anEnumConstant"), value);
    }

    public void setAnEnumConstantFilter()
    {
        _setFilter((Filter<Boolean>)_getFilters().get("anEnumConstant"));
    }

    public void clearAnEnumConstantFilter()
    {
        _clearFilter((Filter<Boolean>)_getFilters().get("anEnumConstant"));
    }

            public void setNotEnumFilter(AuthPermission value)
    {
        // Same AuthPermission type as anEnum, under the notEnum key.
        _setFilter((Filter<AuthPermission>)_getFilters().get("notEnum"), value);
    }

    public void setNotEnumFilter()
    {
        _setFilter((Filter<AuthPermission>)_getFilters().get("notEnum"));
    }

    public void clearNotEnumFilter()
    {
        _clearFilter((Filter<AuthPermission>)_getFilters().get("notEnum"));
    }

            public void setDataObjectRefFilter(DORef<? extends ReferenceableDataObject> value)
    {
        // Accepts a DORef to any ReferenceableDataObject subtype. The wildcard cast matches the
        // parameter type, so the value is handed to _setFilter as is.
        _setFilter((Filter<DORef<? extends ReferenceableDataObject>>)_getFilters().get("dataObjectRef"), value);
    }

    public void setDataObjectRefFilter()
    {
        _setFilter((Filter<DORef<? extends ReferenceableDataObject>>)_getFilters().get("dataObjectRef"));
    }

    public void clearDataObjectRefFilter()
    {
        _clearFilter((Filter<DORef<? extends ReferenceableDataObject>>)_getFilters().get("dataObjectRef"));
    }

            public void setNotDataObjectRefFilter(DORef<? extends ReferenceableDataObject> value)
    {
        // Mirror of the dataObjectRef setter for the notDataObjectRef key.
        _setFilter((Filter<DORef<? extends ReferenceableDataObject>>)_getFilters().get("notDataObjectRef"), value);
    }

    public void setNotDataObjectRefFilter()
    {
        _setFilter((Filter<DORef<? extends ReferenceableDataObject>>)_getFilters().get("notDataObjectRef"));
    }

    public void clearNotDataObjectRefFilter()
    {
        // Last of the nineteen trios; each key registered in _getFilters has exactly one such set
        // of three methods.
        _clearFilter((Filter<DORef<? extends ReferenceableDataObject>>)_getFilters().get("notDataObjectRef"));
    }

}
