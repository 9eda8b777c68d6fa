package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for purchase estimates, with only the conditions inherited from SearchableOrder.
 */
public class SearchableOrderPurchaseEstimate extends SearchableOrder
{
    private static final long serialVersionUID = 20181130130146961L;

    /** Instantiates a new searchable order purchase estimate. */
    public SearchableOrderPurchaseEstimate()
    {
        super("n4.search.mainindexwithkeywords.SearchableOrderPurchaseEstimate");
    }

    /**
     * <p>Constructs a new SearchableOrderPurchaseEstimate in which the 
     * {@link SearchableOrderPurchaseEstimate} will be a specific sub-type of the {@link SearchableOrderPurchaseEstimate}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderPurchaseEstimate object
     */
    protected SearchableOrderPurchaseEstimate(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderPurchaseEstimate in which the 
     * {@link SearchableOrderPurchaseEstimate} will be a clone of
     * the SearchableOrderPurchaseEstimate object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderPurchaseEstimate object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderPurchaseEstimate(SearchableOrderPurchaseEstimate from, int depth)
    {
        // There are no instance fields here, so depth goes straight to the parent copy. Any field
        // added later has to be copied in this constructor.
        super(from, depth);
    }

    /**
     * Returns the same class so clones keep their type.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderPurchaseEstimate(this, depth);
    }
}
