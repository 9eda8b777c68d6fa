package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.NumberScopeRange;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This scope is used to test range-based filters.
 */
public class AnimalMatchRangeQueryScope extends Scope
        <Animal>
        implements
		  Serializable {

    /**
     * Changing this value stops instances serialized under the current value from being read back.
     */
    private static final long serialVersionUID = 20170321201601374L;

    /** The type this scope applies to. */
    public final Class<?> appliesTo = Animal.class;

    /** The condition flags of this scope. */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags> ();

    /** The module name of this scope. */
    public final String _jtlModuleName = "com.n4.framework.test.Animal";

    /** The fully-qualified name of this scope. */
    private static final String _fullyQualifiedName = "n4.test.query.AnimalMatchRangeQueryScope";

    /** The identifier of this scope. */
    private static final String _identifier = "matchRangeQuery";

    /** The external name of this scope. */
    private static final String _queryName = "matchRangeQuery";

    /**
     * The three names are static constants because instance fields cannot be read before the super
     * call returns.
     */
    public AnimalMatchRangeQueryScope () {
        // Initialize the base class
        super(
				// The identifier inside the module of the children scope
                  _identifier,
				// The external name of the children scope
                  _queryName,
				// The full-qualified name of the children scope
                  _fullyQualifiedName
                  );
    }

    /**
     * Initializes this instance with the contents of the specified scope.
     *
     * @param orig the scope to copy
     * @param depth         passed on to the base class
     */
    protected AnimalMatchRangeQueryScope(AnimalMatchRangeQueryScope orig, int depth) {
        super(orig, depth);
        // A null map stays null on the clone and is rebuilt by _getFilters when first needed.
        if (orig._filters != null) {
            // A new map keeps the clone's entries apart from the source's; the Filter objects
            // themselves are shared by both.
            this._filters = new HashMap
                    <String, Filter>(orig._filters);
        }
    }

    @Override
    protected Scope
            <Animal>     _createClone(int depth) {
        // Builds the same concrete type so the clone keeps its filter map.
        return new AnimalMatchRangeQueryScope(this, depth);
    }


    /** The full set of filters that can be used with this scope. */
    private Map
            <String, Filter> _filters;

    /**
     * Returns the filters that can be placed on this scope, by name. The map is created on first
     * use.
     *
     * @return the filters of this scope
     */
    @Override
    protected Map
            <String, Filter> _getFilters() {
        // Built on the first call, which may come from a setter, a clear method or a clone whose
        // map was null.
        if (_filters == null) {
            _filters = new HashMap
                    <String, Filter>();
			// Every filter here gets the same three flags: condition type, open ranges and zero
			// conditions. Each key must equal the string used by its set and clear methods below.
			_filters.put("int64", new Filter("int64", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("legsNumber", new Filter("legsNumber", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("notInt64", new Filter("notInt64", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("aDouble", new Filter("aDouble", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("dateTime", new Filter("dateTime", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("date", new Filter("date", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("time", new Filter("time", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("quantity", new Filter("quantity", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
			_filters.put("money", new Filter("money", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return _filters;
    }

	/**
	 * Sets the value of the "int64" filter.
	 *
	 * @param int64 the range to filter on
	 */
	public void setInt64Filter(NumberScopeRange<Long> int64) {
		// Goes through _getFilters rather than _filters so the map exists even if it was never
		// built. A key that is not registered makes get return null, and that null is passed on as
		// the filter.
		_setFilter(_getFilters().get("int64"), int64);
	}

	/**
	 * Sets the "int64" filter without a value.
	 */
	public void setInt64Filter() {
		// Unlike clearInt64Filter, this still sets the filter, only without a range.
		_setFilter(_getFilters().get("int64"));
	}

	/**
	 * Clears the "int64" filter.
	 */
	public void clearInt64Filter() {
		_clearFilter(_getFilters().get("int64"));
	}

	/**
	 * Sets the value of the "legsNumber" filter.
	 *
	 * @param legsNumber the range to filter on
	 */
	public void setLegsNumberFilter(NumberScopeRange<Long> legsNumber) {
		// legsNumber takes a Long range, the same as int64 and notInt64.
		_setFilter(_getFilters().get("legsNumber"), legsNumber);
	}

	/**
	 * Sets the "legsNumber" filter without a value.
	 */
	public void setLegsNumberFilter() {
		_setFilter(_getFilters().get("legsNumber"));
	}

	/**
	 * Clears the "legsNumber" filter.
	 */
	public void clearLegsNumberFilter() {
		_clearFilter(_getFilters().get("legsNumber"));
	}

	/**
	 * Sets the value of the "notInt64" filter.
	 *
	 * @param notInt64 the range to filter on
	 */
	public void setNotInt64Filter(NumberScopeRange<Long> notInt64) {
		_setFilter(_getFilters().get("notInt64"), notInt64);
	}

	/**
	 * Sets the "notInt64" filter without a value.
	 */
	public void setNotInt64Filter() {
		_setFilter(_getFilters().get("notInt64"));
	}

	/**
	 * Clears the "notInt64" filter.
	 */
	public void clearNotInt64Filter() {
		_clearFilter(_getFilters().get("notInt64"));
	}

	/**
	 * Sets the value of the "aDouble" filter.
	 *
	 * @param aDouble the range to filter on
	 */
	public void setADoubleFilter(NumberScopeRange<Double> aDouble) {
		// aDouble is the only numeric filter here that takes a Double range; the other three take
		// Long.
		_setFilter(_getFilters().get("aDouble"), aDouble);
	}

	/**
	 * Sets the "aDouble" filter without a value.
	 */
	public void setADoubleFilter() {
		_setFilter(_getFilters().get("aDouble"));
	}

	/**
	 * Clears the "aDouble" filter.
	 */
	public void clearADoubleFilter() {
		_clearFilter(_getFilters().get("aDouble"));
	}

	/**
	 * Sets the value of the "dateTime" filter.
	 *
	 * @param dateTime the range to filter on
	 */
	public void setDateTimeFilter(ObjectScopeRange<DateTime> dateTime) {
		// The date, time, quantity and money filters take an ObjectScopeRange instead of a
		// NumberScopeRange.
		_setFilter(_getFilters().get("dateTime"), dateTime);
	}

	/**
	 * Sets the "dateTime" filter without a value.
	 */
	public void setDateTimeFilter() {
		_setFilter(_getFilters().get("dateTime"));
	}

	/**
	 * Clears the "dateTime" filter.
	 */
	public void clearDateTimeFilter() {
		_clearFilter(_getFilters().get("dateTime"));
	}

	/**
	 * Sets the value of the "date" filter.
	 *
	 * @param date the range to filter on
	 */
	public void setDateFilter(ObjectScopeRange<Date> date) {
		_setFilter(_getFilters().get("date"), date);
	}

	/**
	 * Sets the "date" filter without a value.
	 */
	public void setDateFilter() {
		_setFilter(_getFilters().get("date"));
	}

	/**
	 * Clears the "date" filter.
	 */
	public void clearDateFilter() {
		_clearFilter(_getFilters().get("date"));
	}

	/**
	 * Sets the value of the "time" filter.
	 *
	 * @param time the range to filter on
	 */
	public void setTimeFilter(ObjectScopeRange<Time> time) {
		_setFilter(_getFilters().get("time"), time);
	}

	/**
	 * Sets the "time" filter without a value.
	 */
	public void setTimeFilter() {
		_setFilter(_getFilters().get("time"));
	}

	/**
	 * Clears the "time" filter.
	 */
	public void clearTimeFilter() {
		_clearFilter(_getFilters().get("time"));
	}

	/**
	 * Sets the value of the "quantity" filter.
	 *
	 * @param quantity the range to filter on
	 */
	public void setQuantityFilter(ObjectScopeRange<Quantity<UnitOfLength>> quantity) {
		// The quantity range is typed to UnitOfLength, so other kinds of quantity are not accepted
		// at compile time.
		_setFilter(_getFilters().get("quantity"), quantity);
	}

	/**
	 * Sets the "quantity" filter without a value.
	 */
	public void setQuantityFilter() {
		_setFilter(_getFilters().get("quantity"));
	}

	/**
	 * Clears the "quantity" filter.
	 */
	public void clearQuantityFilter() {
		_clearFilter(_getFilters().get("quantity"));
	}

	/**
	 * Sets the value of the "money" filter.
	 *
	 * @param money the range to filter on
	 */
	public void setMoneyFilter(ObjectScopeRange<Money> money) {
		_setFilter(_getFilters().get("money"), money);
	}

	/**
	 * Sets the "money" filter without a value.
	 */
	public void setMoneyFilter() {
		_setFilter(_getFilters().get("money"));
	}

	/**
	 * Clears the "money" filter.
	 */
	public void clearMoneyFilter() {
		_clearFilter(_getFilters().get("money"));
	}
}
