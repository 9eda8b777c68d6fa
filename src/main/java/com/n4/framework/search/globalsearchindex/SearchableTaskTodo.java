package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableTask with no extra conditions. It differs from the parent only in the class
 * name it passes up.
 */
public class SearchableTaskTodo extends SearchableTask {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 201811301301469423L;

    /**
     * SearchableTaskTodo constructor used to create an instance of SearchableTaskTodo.
     */
    public SearchableTaskTodo() {
        // Fixes the class name to this type's own qualified name. A subclass would call the
        // protected constructor to override it.
        super("n4.search.globalsearchindex.SearchableTaskTodo"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTaskTodo constructor used to create an instance of SearchableTaskTodo with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTaskTodo(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTaskTodo - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTaskTodo(final SearchableTaskTodo searchableTaskTodo, final int copyMode) {
      // Copy constructor used only by _createClone. copyMode is forwarded unchanged.
      super(searchableTaskTodo, copyMode);
    }
    
    /**
     * Creates a clone of this object.
     *
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     *
     * @return {@link SearchableObject} - The clone of this object.
     */
    @Override
    protected SearchableObject _createClone(int copyMode) {
      // Keeps clones typed as SearchableTaskTodo. If this override is removed, clones become
      // SearchableTask instances.
      return new SearchableTaskTodo(this, copyMode);
    }
    

}
