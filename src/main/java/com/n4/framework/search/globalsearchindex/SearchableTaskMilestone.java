package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableTask without adding conditions. All of its query behaviour comes from the
 * parent chain.
 */
public class SearchableTaskMilestone extends SearchableTask {

    /** Version Identifier for Serializing */
	private static final long serialVersionUID = 20181130130146942L;

    /**
     * SearchableTaskMilestone constructor used to create an instance of SearchableTaskMilestone.
     */
    public SearchableTaskMilestone() {
        // Supplies this type's qualified name in place of the SearchableTask name that the
        // parent's public constructor would use.
        super("n4.search.globalsearchindex.SearchableTaskMilestone"); //$NON-NLS-1$
    }
    
    /**
     * SearchableTaskMilestone constructor used to create an instance of SearchableTaskMilestone with
     * a particalar <tt>className</tt>.
     */
    protected SearchableTaskMilestone(final String className) {
      super(className);
    }
    
    /**
     * Creates a copy of the given object.
     *
     * @param searchableTaskMilestone - The object to copy.
     * @param copyMode - The {@link int} copy mode describes the type of
     *          copy operation that will be performed by each searchable value
     *          created by this searchable object.
     */
    protected SearchableTaskMilestone(final SearchableTaskMilestone searchableTaskMilestone, final int copyMode) {
      // Copy constructor reached only through _createClone. copyMode goes up the chain unchanged.
      super(searchableTaskMilestone, copyMode);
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
      // Without this override, a milestone would be cloned as a plain SearchableTask and would
      // lose its own class name.
      return new SearchableTaskMilestone(this, copyMode);
    }
    

}
