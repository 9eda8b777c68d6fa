package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableJobItem and adds no match methods of its own. It is also the parent of
 * SearchableTaskMilestone, SearchableTaskTask and SearchableTaskTodo.
 */
public class SearchableTask extends SearchableJobItem {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 20181130130146942L;

    /**
     * SearchableTask constructor used to create an instance of SearchableTask.
     */
    public SearchableTask() {
        // Passes this type's own qualified name. The task subclasses reach SearchableJobItem
        // through the protected constructor, so their own names are used instead.
        super("n4.search.globalsearchindex.SearchableTask"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTask constructor used to create an instance of SearchableTask with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTask(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTask - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTask(final SearchableTask searchableTask, final int copyMode) {
      super(searchableTask, copyMode);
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
      // Builds a SearchableTask so the clone keeps its class. Each task subclass overrides this
      // again for the same reason.
      return new SearchableTask(this, copyMode);
    }
    

}
