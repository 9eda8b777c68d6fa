package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Inherits the SearchableProject match methods. Those return SearchableProject, so chaining
 * narrows away the SearchableProjectTodoList static type.
 */
public class SearchableProjectTodoList extends SearchableProject
{
    /**
     * Keep fixed so previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = 20181130130146962L;

    /** Instantiates a new searchable project todo list. */
    public SearchableProjectTodoList()
    {
        super("n4.search.mainindexwithkeywords.SearchableProjectTodoList");
    }

    /**
     * <p>Constructs a new SearchableProjectTodoList in which the 
     * {@link SearchableProjectTodoList} will be a specific sub-type of the {@link SearchableProjectTodoList}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProjectTodoList object
     */
    protected SearchableProjectTodoList(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProjectTodoList in which the 
     * {@link SearchableProjectTodoList} will be a clone of
     * the SearchableProjectTodoList object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProjectTodoList object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProjectTodoList(SearchableProjectTodoList from, int depth)
    {
        super(from, depth);
    }

    /**
     * Keeps clones as SearchableProjectTodoList instead of the SearchableProject built by the
     * inherited override.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProjectTodoList(this, depth);
    }
}
