package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.auth.AuthPermission;
import com.n4.framework.model.query.LogicalOperator;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.List;

/**
 * Query scope over Animal whose flags include SUPPORTS_MULTIPLE_TYPES; it queries on a list of
 * permission types under an operator.
 */
public class AnimalMultiTypeQueryScope extends Scope
        <Animal>
        implements
		  Serializable {

    /**
     * Changing this value stops instances serialized under the current value from being read back.
     */
    private static final long serialVersionUID = 201703212016013713L;

    /** The type this scope applies to. */
    public final Class<?> appliesTo = Animal.class;

    /** The condition flags of this scope. */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(
		new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES}
		);

    /** The module name of this scope. */
    public final String _jtlModuleName = "com.n4.framework.test.Animal";

    /** The fully-qualified name of this scope. */
    private static final String _fullyQualifiedName = "n4.test.query.AnimalMultiTypeQueryScope";

    /** The identifier of this scope. */
    private static final String _identifier = "multiTypeQuery";

    /** The external name of this scope. */
    private static final String _queryName = "multiTypeQuery";

    /**
     * The three names are static constants because instance fields cannot be read before the super
     * call returns.
     */
    public AnimalMultiTypeQueryScope () {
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
    protected AnimalMultiTypeQueryScope(AnimalMultiTypeQueryScope orig, int depth) {
        super(orig, depth);
        // The list reference is shared, not copied, so changing its contents through either scope
        // shows in both.
        this.type = orig.type;
		// The operator is copied together with type so the clone applies the same one.
		this.typeMode = orig.typeMode;
    }

    @Override
    protected Scope
            <Animal>     _createClone(int depth) {
        // Builds the same concrete type so the clone keeps type and typeMode.
        return new AnimalMultiTypeQueryScope(this, depth);
    }


	/**
	 * The permission types to query on.
	 */
	public List
			<AuthPermission> type;

	/**
	 * The query operator to apply to the type field.
	 */
	public LogicalOperator typeMode;
}
