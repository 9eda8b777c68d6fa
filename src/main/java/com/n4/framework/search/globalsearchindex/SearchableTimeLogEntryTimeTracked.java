package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableTimeLogEntry with no conditions of its own. Only the class name passed up sets
 * it apart from the other log entry types.
 */
public class SearchableTimeLogEntryTimeTracked extends SearchableTimeLogEntry {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 20181130130146943L;

    /**
     * SearchableTimeLogEntryTimeTracked constructor used to create an instance of SearchableTimeLogEntryTimeTracked.
     */
    public SearchableTimeLogEntryTimeTracked() {
        // Passes this type's own qualified name in place of the SearchableTimeLogEntry name.
        super("n4.search.globalsearchindex.SearchableTimeLogEntryTimeTracked"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTimeLogEntryTimeTracked constructor used to create an instance of SearchableTimeLogEntryTimeTracked with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTimeLogEntryTimeTracked(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTimeLogEntryTimeTracked - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTimeLogEntryTimeTracked(final SearchableTimeLogEntryTimeTracked searchableTimeLogEntryTimeTracked, final int copyMode) {
      // Copy constructor used by _createClone. copyMode is forwarded up the chain unchanged.
      super(searchableTimeLogEntryTimeTracked, copyMode);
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
      // Returns this exact type so a cloned query is still a SearchableTimeLogEntryTimeTracked and
      // not its parent class.
      return new SearchableTimeLogEntryTimeTracked(this, copyMode);
    }
    

}
