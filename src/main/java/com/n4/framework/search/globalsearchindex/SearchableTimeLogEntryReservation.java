package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableTimeLogEntry and adds no conditions. It differs from its siblings only in the
 * class name it supplies.
 */
public class SearchableTimeLogEntryReservation extends SearchableTimeLogEntry {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 20181130130146943L;

    /**
     * SearchableTimeLogEntryReservation constructor used to create an instance of SearchableTimeLogEntryReservation.
     */
    public SearchableTimeLogEntryReservation() {
        // Supplies this type's qualified name. A subclass would use the protected constructor so
        // that its own name is passed instead.
        super("n4.search.globalsearchindex.SearchableTimeLogEntryReservation"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTimeLogEntryReservation constructor used to create an instance of SearchableTimeLogEntryReservation with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTimeLogEntryReservation(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTimeLogEntryReservation - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTimeLogEntryReservation(final SearchableTimeLogEntryReservation searchableTimeLogEntryReservation, final int copyMode) {
      // Copy constructor reached only through _createClone. copyMode goes to the superclass as
      // given.
      super(searchableTimeLogEntryReservation, copyMode);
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
      // Keeps clones typed as SearchableTimeLogEntryReservation. If this override is dropped,
      // clones become SearchableTimeLogEntry instances.
      return new SearchableTimeLogEntryReservation(this, copyMode);
    }
    

}
