package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Query scope over Animal with a single "test" filter that takes a Boolean value rather than a
 * range.
 */
public class AnimalOptionalFilterQueryScope extends Scope
        <Animal>
        implements
		  Serializable {

    /**
     * Changing this value stops instances serialized under the current value from being read back.
     */
    private static final long serialVersionUID = 201703212016013723L;

    /** The type this scope applies to. */
    public final Class<?> appliesTo = Animal.class;

    /** The condition flags of this scope. */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags> ();

    /** The module name of this scope. */
    public final String _jtlModuleName = "com.n4.framework.test.Animal";

    /** The fully-qualified name of this scope. */
    private static final String _fullyQualifiedName = "n4.test.query.AnimalOptionalFilterQueryScope";

    /** The identifier of this scope. */
    private static final String _identifier = "optionalFilterQuery";

    /** The external name of this scope. */
    private static final String _queryName = "optionalFilterQuery";

    /**
     * The three names are static constants because instance fields cannot be read before the super
     * call returns.
     */
    public AnimalOptionalFilterQueryScope () {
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
    protected AnimalOptionalFilterQueryScope(AnimalOptionalFilterQueryScope orig, int depth) {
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
        return new AnimalOptionalFilterQueryScope(this, depth);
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
        // Built on the first call, which may come from a setter, the clear method or a clone whose
        // map was null.
        if (_filters == null) {
            _filters = new HashMap
                    <String, Filter>();
			// Only condition type and zero conditions are set here, with no SUPPORTS_OPEN_RANGES.
			// The key must equal the string used by the three methods below.
			_filters.put("test", new Filter("test", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return _filters;
    }

	/**
	 * Sets the value of the "test" filter.
	 *
	 * @param test the value to filter on
	 */
	public void setTestFilter(Boolean test) {
		// Goes through _getFilters rather than _filters so the map exists even if it was never
		// built; a null Boolean is passed on as it is.
		_setFilter(_getFilters().get("test"), test);
	}

	/**
	 * Sets the "test" filter without a value.
	 */
	public void setTestFilter() {
		// Unlike clearTestFilter, this still sets the filter, only without a value.
		_setFilter(_getFilters().get("test"));
	}

	/**
	 * Clears the "test" filter.
	 */
	public void clearTestFilter() {
		_clearFilter(_getFilters().get("test"));
	}
}
