package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableTimeLogEntry with no extra conditions. Its query behaviour is inherited from
 * SearchableTimeLogEntry and its parents.
 */
public class SearchableTimeLogEntryBlock extends SearchableTimeLogEntry {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 20181130130146943L;

    /**
     * SearchableTimeLogEntryBlock constructor used to create an instance of SearchableTimeLogEntryBlock.
     */
    public SearchableTimeLogEntryBlock() {
        // Passes this type's own qualified name. Using the parent's no-argument constructor
        // instead would register the SearchableTimeLogEntry name.
        super("n4.search.globalsearchindex.SearchableTimeLogEntryBlock"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTimeLogEntryBlock constructor used to create an instance of SearchableTimeLogEntryBlock with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTimeLogEntryBlock(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTimeLogEntryBlock - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTimeLogEntryBlock(final SearchableTimeLogEntryBlock searchableTimeLogEntryBlock, final int copyMode) {
      // Copy constructor used by _createClone. copyMode travels up the chain unchanged.
      super(searchableTimeLogEntryBlock, copyMode);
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
      // Returns a SearchableTimeLogEntryBlock so that cloning preserves the runtime type instead
      // of yielding the parent class.
      return new SearchableTimeLogEntryBlock(this, copyMode);
    }
    

}
