/*
 * Search-criteria object for the coupon promotion type. It adds no conditions of its own. It only
 * supplies its metadata type name, its constructors and a clone factory, so all its matching
 * methods come from SearchablePromotion.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableCouponPromotion extends SearchablePromotion
{
    private static final long serialVersionUID = 20181130130146929L;

    /**
     * Constructor
     */
    public SearchableCouponPromotion()
    {
        super("n4.search.globalsearchindex.SearchableCouponPromotion");
    }

    /**
     * Constructor
     */
    protected SearchableCouponPromotion(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableCouponPromotion(SearchableCouponPromotion o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        // Builds this concrete class, so a clone stays a SearchableCouponPromotion instead of
        // becoming its parent type.
        return new SearchableCouponPromotion(this, copyFlags);
    }
}
