/*
 * Declares the offer search type on top of SearchablePromotion; it adds no match methods and only
 * supplies its type name and a clone of the same class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableOffer extends SearchablePromotion
{
    private static final long serialVersionUID = 20181130130146960L;

    public SearchableOffer() { super("n4.search.mainindexwithkeywords.SearchableOffer"); }

    protected SearchableOffer(String type) { super(type); }

    protected SearchableOffer(SearchableOffer searchableObject, int containedObjectsSearchDepth)
    {
        super(searchableObject, containedObjectsSearchDepth);
    }

    /**
     * Overridden so a clone stays a SearchableOffer.
     */
    @Override
    protected SearchableObject _createClone(int containedObjectsSearchDepth)
    {
        return new SearchableOffer(this, containedObjectsSearchDepth);
    }
}
