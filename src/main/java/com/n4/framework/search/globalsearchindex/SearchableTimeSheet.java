package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableJob, like SearchableTicket, and adds no match methods of its own.
 */
public class SearchableTimeSheet extends SearchableJob {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 201811301301469433L;

    /**
     * SearchableTimeSheet constructor used to create an instance of SearchableTimeSheet.
     */
    public SearchableTimeSheet() {
        // Passes this type's own qualified name. A subclass would call the protected constructor
        // to supply its own name instead.
        super("n4.search.globalsearchindex.SearchableTimeSheet"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTimeSheet constructor used to create an instance of SearchableTimeSheet with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTimeSheet(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTimeSheet - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTimeSheet(final SearchableTimeSheet searchableTimeSheet, final int copyMode) {
      // Copy constructor used only by _createClone. copyMode is forwarded unchanged.
      super(searchableTimeSheet, copyMode);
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
      // Keeps the clone typed as SearchableTimeSheet. Without this override it would be created as
      // a SearchableJob.
      return new SearchableTimeSheet(this, copyMode);
    }
    

}
