package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Inherits the SearchableProject match methods, which return SearchableProject. Chaining them
 * therefore drops the SearchableProjectJob static type.
 */
public class SearchableProjectJob extends SearchableProject
{
    /**
     * Altering this breaks reading back serialized instances.
     */
    private static final long serialVersionUID = 201811301301469623L;

    /** Instantiates a new searchable project job. */
    public SearchableProjectJob()
    {
        super("n4.search.mainindexwithkeywords.SearchableProjectJob");
    }

    /**
     * <p>Constructs a new SearchableProjectJob in which the 
     * {@link SearchableProjectJob} will be a specific sub-type of the {@link SearchableProjectJob}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProjectJob object
     */
    protected SearchableProjectJob(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProjectJob in which the 
     * {@link SearchableProjectJob} will be a clone of
     * the SearchableProjectJob object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProjectJob object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProjectJob(SearchableProjectJob from, int depth)
    {
        super(from, depth);
    }

    /**
     * Without this, SearchableProject._createClone would return a plain SearchableProject.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProjectJob(this, depth);
    }
}
