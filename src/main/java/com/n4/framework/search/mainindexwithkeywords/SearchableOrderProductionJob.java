package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for production jobs. It declares no instance fields, so construction and copying
 * only forward to SearchableOrder.
 */
public class SearchableOrderProductionJob extends SearchableOrder
{
    /**
     * Keep this fixed so previously serialized instances still deserialize. Other classes using
     * the same number do not conflict.
     */
    private static final long serialVersionUID = 201811301301469613L;

    /** Instantiates a new searchable order production job. */
    public SearchableOrderProductionJob()
    {
        super("n4.search.mainindexwithkeywords.SearchableOrderProductionJob");
    }

    /**
     * <p>Constructs a new SearchableOrderProductionJob in which the 
     * {@link SearchableOrderProductionJob} will be a specific sub-type of the {@link SearchableOrderProductionJob}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderProductionJob object
     */
    protected SearchableOrderProductionJob(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderProductionJob in which the 
     * {@link SearchableOrderProductionJob} will be a clone of
     * the SearchableOrderProductionJob object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderProductionJob object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderProductionJob(SearchableOrderProductionJob from, int depth)
    {
        super(from, depth);
    }

    /**
     * Returns this class so clones are not narrowed to the inherited type.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderProductionJob(this, depth);
    }
}
