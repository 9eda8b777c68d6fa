/*
 * Declares the loyalty program promotion search type; it adds no match methods of its own, relying
 * on SearchablePromotion, and only supplies its type name and clone.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableLoyaltyProgramPromotion extends SearchablePromotion
{
    private static final long serialVersionUID = 20181130130146960L;

    public SearchableLoyaltyProgramPromotion() { super("n4.search.mainindexwithkeywords.SearchableLoyaltyProgramPromotion"); }

    protected SearchableLoyaltyProgramPromotion(String type) { super(type); }

    protected SearchableLoyaltyProgramPromotion(SearchableLoyaltyProgramPromotion searchableObject, int containedObjectsSearchDepth)
    {
        super(searchableObject, containedObjectsSearchDepth);
    }

    /**
     * Overridden so a clone stays this subclass and does not fall back to SearchablePromotion.
     */
    @Override
    protected SearchableObject _createClone(int containedObjectsSearchDepth)
    {
        return new SearchableLoyaltyProgramPromotion(this, containedObjectsSearchDepth);
    }
}
