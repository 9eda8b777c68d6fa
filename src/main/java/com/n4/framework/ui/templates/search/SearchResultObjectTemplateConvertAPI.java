package com.n4.framework.ui.templates.search;

import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

/**
 * Adapts a SearchResultObject to its display object for template rendering.
 */
public class SearchResultObjectTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject
{
    /**
     * Returns the display object for an instance of {@link SearchResultObject}
     * 
     * @param searchResult - the search result object
     * @return the display object instance
     */
    @Override
    public Object getN4TemplateObject(Object searchResult)
    {
        // Input must be a SearchResultObject; any other type throws ClassCastException, and null
        // passes the cast but fails on the call.
        return ((SearchResultObject) searchResult).getDisplayObject();
    }

}
