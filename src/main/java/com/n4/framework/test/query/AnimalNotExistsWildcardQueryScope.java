package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Query scope over Animal exposed as "notExistsWildcardQuery", with a single String condition
 * whose entry carries no scope flags.
 */
public class AnimalNotExistsWildcardQueryScope extends Scope
        <Animal>
        implements
		  Serializable {

    /**
     * Changing this value stops instances serialized under the current value from being read back.
     */
    private static final long serialVersionUID = 20170321201601370L;

    /** The type this scope applies to. */
    public final Class<?> appliesTo = Animal.class;

    /** The condition flags of this scope. */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags> ();

    /** The module name of this scope. */
    public final String _jtlModuleName = "com.n4.framework.test.Animal";

    /** The fully-qualified name of this scope. */
    private static final String _fullyQualifiedName = "n4.test.query.AnimalNotExistsWildcardQueryScope";

    /** The identifier of this scope. */
    private static final String _identifier = "notExistsWildcardQuery";

    /** The external name of this scope. */
    private static final String _queryName = "notExistsWildcardQuery";

    /**
     * The three names are static constants because instance fields cannot be read before the super
     * call returns.
     */
    public AnimalNotExistsWildcardQueryScope () {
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
    protected AnimalNotExistsWildcardQueryScope(AnimalNotExistsWildcardQueryScope orig,
												   int depth) {
        super(orig, depth);
        // A null map stays null on the clone and is built by _getConditionAttributes on first use.
        if (orig.conditionAttributes != null) {
            // A new map lets the clone add or remove entries without touching the source; the flag
            // sets inside are shared by both.
            this.conditionAttributes =
                    new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(orig.conditionAttributes);
        }
		// Strings are immutable, so sharing the reference is enough.
		this.conditions = orig.conditions;
    }

    @Override
    protected Scope
            <Animal>     _createClone(int depth) {
        // Builds the same concrete type so the clone keeps this class's own fields.
        return new AnimalNotExistsWildcardQueryScope(this, depth);
    }


    /** The attributes associated with scope conditions, if any. */
    private Map
            <String, DataEnumSet
            <ScopeAndFilterFlags>> conditionAttributes;

    /**
     * Returns the names of conditions supported by this scope, mapped to their scope flags. The map
     * is created on first use.
     *
     * @return the condition attributes
     */
    @Override
    protected Map
            <String, DataEnumSet
            <ScopeAndFilterFlags>> _getConditionAttributes() {
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap
                    <String, DataEnumSet
                            <ScopeAndFilterFlags>>();
            DataEnumSet
                    <ScopeAndFilterFlags> conditionFlags = new DataEnumSet
                    <ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]);
			// The empty flag set means the "conditions" entry has no flags, so
			// SUPPORTS_ZERO_CONDITIONS is not set.
			conditionAttributes.put("conditions", conditionFlags);
        }
        return conditionAttributes;
    }

	/**
	 * The scope conditions.
	 */
	public String conditions;
}
