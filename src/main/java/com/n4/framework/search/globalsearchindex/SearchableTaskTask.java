package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableTask with no extra conditions. Only the class name passed upward sets it
 * apart.
 */
public class SearchableTaskTask extends SearchableTask {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 201811301301469423L;

    /**
     * SearchableTaskTask constructor used to create an instance of SearchableTaskTask.
     */
    public SearchableTaskTask() {
        // Passes this type's own qualified name. Calling the parent's no-argument constructor
        // would register it under the SearchableTask name instead.
        super("n4.search.globalsearchindex.SearchableTaskTask"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTaskTask constructor used to create an instance of SearchableTaskTask with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTaskTask(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTaskTask - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTaskTask(final SearchableTaskTask searchableTaskTask, final int copyMode) {
      // Copy constructor used by _createClone. copyMode is passed through unchanged.
      super(searchableTaskTask, copyMode);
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
      // Returns a SearchableTaskTask so the clone keeps this runtime type rather than falling back
      // to SearchableTask.
      return new SearchableTaskTask(this, copyMode);
    }
    

}
