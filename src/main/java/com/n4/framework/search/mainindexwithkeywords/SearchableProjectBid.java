package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Inherits every SearchableProject match method. Those return SearchableProject, so after one
 * chained call the static type is no longer SearchableProjectBid.
 */
public class SearchableProjectBid extends SearchableProject
{
    /**
     * Changing this breaks deserialization of earlier serialized instances.
     */
    private static final long serialVersionUID = 20181130130146962L;

    /** Instantiates a new searchable project bid. */
    public SearchableProjectBid()
    {
        super("n4.search.mainindexwithkeywords.SearchableProjectBid");
    }

    /**
     * <p>Constructs a new SearchableProjectBid in which the 
     * {@link SearchableProjectBid} will be a specific sub-type of the {@link SearchableProjectBid}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProjectBid object
     */
    protected SearchableProjectBid(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProjectBid in which the 
     * {@link SearchableProjectBid} will be a clone of
     * the SearchableProjectBid object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProjectBid object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProjectBid(SearchableProjectBid from, int depth)
    {
        super(from, depth);
    }

    /**
     * Overridden so the clone is not built by SearchableProject's version as a plain
     * SearchableProject.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProjectBid(this, depth);
    }
}
