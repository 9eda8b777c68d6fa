package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Query scope over Animal that queries on a list of object states, with no filters or condition
 * attributes.
 */
public class AnimalObjectStateQueryScope extends Scope
        <Animal>
        implements
		  Serializable {

    /**
     * Changing this value stops instances serialized under the current value from being read back.
     */
    private static final long serialVersionUID = 20170321201601372L;

    /** The type this scope applies to. */
    public final Class<?> appliesTo = Animal.class;

    /** The condition flags of this scope. */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags> ();

    /** The module name of this scope. */
    public final String _jtlModuleName = "com.n4.framework.test.Animal";

    /** The fully-qualified name of this scope. */
    private static final String _fullyQualifiedName = "n4.test.query.AnimalObjectStateQueryScope";

    /** The identifier of this scope. */
    private static final String _identifier = "objectStateQuery";

    /** The external name of this scope. */
    private static final String _queryName = "objectStateQuery";

    /**
     * The three names are static constants because instance fields cannot be read before the super
     * call returns.
     */
    public AnimalObjectStateQueryScope () {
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
    protected AnimalObjectStateQueryScope(AnimalObjectStateQueryScope orig, int depth) {
        super(orig, depth);
        // A null list stays null on the clone.
        if (orig.objectState != null) {
            // Copied into a new ArrayList so adding or removing states on the clone leaves the
            // source list alone; the ObjectState elements are shared.
            this.objectState = new ArrayList
                    <ObjectState>(orig.objectState);
        }
    }

    @Override
    protected Scope
            <Animal>     _createClone(int depth) {
        // Builds the same concrete type so the clone keeps its own copy of the state list.
        return new AnimalObjectStateQueryScope(this, depth);
    }


	/**
	 * The object states to query on.
	 */
	public List
			<ObjectState> objectState;
}
