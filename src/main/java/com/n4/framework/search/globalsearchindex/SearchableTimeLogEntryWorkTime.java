package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableTimeLogEntry and adds nothing beyond its own class name. Its conditions all
 * come from the parent chain.
 */
public class SearchableTimeLogEntryWorkTime extends SearchableTimeLogEntry {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 201907031055269983L;

    /**
     * SearchableTimeLogEntryWorkTime constructor used to create an instance of SearchableTimeLogEntryWorkTime.
     */
    public SearchableTimeLogEntryWorkTime() {
        // Fixes the class name to this type's qualified name. Subclasses replace it through the
        // protected constructor.
        super("n4.search.globalsearchindex.SearchableTimeLogEntryWorkTime"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTimeLogEntryWorkTime constructor used to create an instance of SearchableTimeLogEntryWorkTime with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTimeLogEntryWorkTime(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTimeLogEntryWorkTime - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTimeLogEntryWorkTime(final SearchableTimeLogEntryWorkTime searchableTimeLogEntryWorkTime, final int copyMode) {
      // Copy constructor reached through _createClone. copyMode is handed up unchanged.
      super(searchableTimeLogEntryWorkTime, copyMode);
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
      // Returns a SearchableTimeLogEntryWorkTime so that cloning keeps this type instead of
      // falling back to SearchableTimeLogEntry.
      return new SearchableTimeLogEntryWorkTime(this, copyMode);
    }
    

}
