package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableLogEntry and is itself the parent of the Block, Reservation, TimeTracked and
 * WorkTime log entry searchables.
 */
public class SearchableTimeLogEntry extends SearchableLogEntry {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 201811301301469433L;

    /**
     * SearchableTimeLogEntry constructor used to create an instance of SearchableTimeLogEntry.
     */
    public SearchableTimeLogEntry() {
        // Fixes the class name to this type's own qualified name. Each of the four subclasses
        // passes its own name through the protected constructor instead.
        super("n4.search.globalsearchindex.SearchableTimeLogEntry"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTimeLogEntry constructor used to create an instance of SearchableTimeLogEntry with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTimeLogEntry(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTimeLogEntry - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTimeLogEntry(final SearchableTimeLogEntry searchableTimeLogEntry, final int copyMode) {
      // Copy constructor reached via _createClone. copyMode is forwarded unchanged.
      super(searchableTimeLogEntry, copyMode);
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
      // Each log entry subclass overrides this again. Otherwise its clones would be created as
      // SearchableTimeLogEntry.
      return new SearchableTimeLogEntry(this, copyMode);
    }
    

}
