package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Inherits the SearchableProject match methods. Those return SearchableProject, so a chained call
 * drops the SearchableProjectDeal static type.
 */
public class SearchableProjectDeal extends SearchableProject
{
    /**
     * Keep stable so previously serialized instances deserialize.
     */
    private static final long serialVersionUID = 201811301301469623L;

    /** Instantiates a new searchable project deal. */
    public SearchableProjectDeal()
    {
        super("n4.search.mainindexwithkeywords.SearchableProjectDeal");
    }

    /**
     * <p>Constructs a new SearchableProjectDeal in which the 
     * {@link SearchableProjectDeal} will be a specific sub-type of the {@link SearchableProjectDeal}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProjectDeal object
     */
    protected SearchableProjectDeal(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProjectDeal in which the 
     * {@link SearchableProjectDeal} will be a clone of
     * the SearchableProjectDeal object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProjectDeal object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProjectDeal(SearchableProjectDeal from, int depth)
    {
        super(from, depth);
    }

    /**
     * Keeps clones as SearchableProjectDeal rather than SearchableProject, which the inherited
     * override would produce.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProjectDeal(this, depth);
    }
}
