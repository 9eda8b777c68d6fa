package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableJobItem and adds no conditions. Only the class name it passes up distinguishes
 * it from other job items.
 */
public class SearchableTimeSlip extends SearchableJobItem {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 20181130130146943L;

    /**
     * SearchableTimeSlip constructor used to create an instance of SearchableTimeSlip.
     */
    public SearchableTimeSlip() {
        // Supplies this type's qualified name to SearchableJobItem. Subclasses substitute their
        // own name through the protected constructor.
        super("n4.search.globalsearchindex.SearchableTimeSlip"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTimeSlip constructor used to create an instance of SearchableTimeSlip with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTimeSlip(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTimeSlip - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTimeSlip(final SearchableTimeSlip searchableTimeSlip, final int copyMode) {
      // Copy constructor reached via _createClone. copyMode is passed through unchanged.
      super(searchableTimeSlip, copyMode);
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
      // Returns this concrete type so a cloned query keeps its class rather than the
      // SearchableJobItem parent's.
      return new SearchableTimeSlip(this, copyMode);
    }
    

}
