package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for sales estimates. It adds no members to SearchableOrder.
 */
public class SearchableOrderSalesEstimate extends SearchableOrder
{
    /**
     * Changing this breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 201811301301469603L;

    /** Instantiates a new searchable order sales estimate. */
    public SearchableOrderSalesEstimate()
    {
        super("n4.search.mainindexwithkeywords.SearchableOrderSalesEstimate");
    }

    /**
     * <p>Constructs a new SearchableOrderSalesEstimate in which the 
     * {@link SearchableOrderSalesEstimate} will be a specific sub-type of the {@link SearchableOrderSalesEstimate}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderSalesEstimate object
     */
    protected SearchableOrderSalesEstimate(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderSalesEstimate in which the 
     * {@link SearchableOrderSalesEstimate} will be a clone of
     * the SearchableOrderSalesEstimate object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderSalesEstimate object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderSalesEstimate(SearchableOrderSalesEstimate from, int depth)
    {
        // There are no fields here, so the whole copy, at the given depth, is done by the parent.
        super(from, depth);
    }

    /**
     * Returns a SearchableOrderSalesEstimate so the clone keeps this type.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderSalesEstimate(this, depth);
    }
}
