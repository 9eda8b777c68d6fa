package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Inherits the SearchableProject match methods. Because they return SearchableProject, a chained
 * call leaves the SearchableProjectProject static type behind.
 */
public class SearchableProjectProject extends SearchableProject
{
    /**
     * Changing this makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 201811301301469613L;

    /** Instantiates a new searchable project project. */
    public SearchableProjectProject()
    {
        super("n4.search.mainindexwithkeywords.SearchableProjectProject");
    }

    /**
     * <p>Constructs a new SearchableProjectProject in which the 
     * {@link SearchableProjectProject} will be a specific sub-type of the {@link SearchableProjectProject}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProjectProject object
     */
    protected SearchableProjectProject(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProjectProject in which the 
     * {@link SearchableProjectProject} will be a clone of
     * the SearchableProjectProject object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProjectProject object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProjectProject(SearchableProjectProject from, int depth)
    {
        super(from, depth);
    }

    /**
     * Overridden because SearchableProject's version would clone this as a plain
     * SearchableProject.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProjectProject(this, depth);
    }
}
