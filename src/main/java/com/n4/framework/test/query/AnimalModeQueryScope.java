package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;

/**
 * Query scope over Animal exposed as "modeQuery", with one Boolean parameter and no filters or
 * condition attributes.
 */
public class AnimalModeQueryScope extends Scope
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
    private static final String _fullyQualifiedName = "n4.test.query.AnimalModeQueryScope";

    /** The identifier of this scope. */
    private static final String _identifier = "modeQuery";

    /** The external name of this scope. */
    private static final String _queryName = "modeQuery";

    /**
     * The three names are static constants because instance fields cannot be read before the super
     * call returns.
     */
    public AnimalModeQueryScope () {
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
    protected AnimalModeQueryScope(AnimalModeQueryScope orig, int depth) {
        super(orig, depth);

		// Boolean is immutable, so sharing the reference is enough; a null mode stays null.
		this.mode = orig.mode;
    }

    @Override
    protected Scope
            <Animal>     _createClone(int depth) {
        // Builds the same concrete type so the clone keeps mode.
        return new AnimalModeQueryScope(this, depth);
    }


	/**
	 * The query mode.
	 */
	public Boolean mode;
}
