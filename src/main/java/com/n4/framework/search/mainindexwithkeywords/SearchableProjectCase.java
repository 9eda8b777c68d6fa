package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Inherits every SearchableProject match method. Each returns SearchableProject, so chaining loses
 * the SearchableProjectCase static type.
 */
public class SearchableProjectCase extends SearchableProject
{
    /**
     * Must stay fixed for serialized instances to read back.
     */
    private static final long serialVersionUID = 20181130130146962L;

    /** Instantiates a new searchable project case. */
    public SearchableProjectCase()
    {
        super("n4.search.mainindexwithkeywords.SearchableProjectCase");
    }

    /**
     * <p>Constructs a new SearchableProjectCase in which the 
     * {@link SearchableProjectCase} will be a specific sub-type of the {@link SearchableProjectCase}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProjectCase object
     */
    protected SearchableProjectCase(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProjectCase in which the 
     * {@link SearchableProjectCase} will be a clone of
     * the SearchableProjectCase object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProjectCase object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProjectCase(SearchableProjectCase from, int depth)
    {
        super(from, depth);
    }

    /**
     * Without this, SearchableProject's override would make clones plain SearchableProject
     * objects.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProjectCase(this, depth);
    }
}
