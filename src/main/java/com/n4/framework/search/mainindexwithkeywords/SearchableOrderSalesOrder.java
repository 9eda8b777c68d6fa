package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for sales orders. It has no state or match methods of its own.
 */
public class SearchableOrderSalesOrder extends SearchableOrder
{
    /**
     * Keep fixed so older serialized instances still deserialize.
     */
    private static final long serialVersionUID = 20181130130146961L;

    /** Instantiates a new searchable order sales order. */
    public SearchableOrderSalesOrder()
    {
        super("n4.search.mainindexwithkeywords.SearchableOrderSalesOrder");
    }

    /**
     * <p>Constructs a new SearchableOrderSalesOrder in which the 
     * {@link SearchableOrderSalesOrder} will be a specific sub-type of the {@link SearchableOrderSalesOrder}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderSalesOrder object
     */
    protected SearchableOrderSalesOrder(String type)
    {
        // Lets a subclass replace the type string, which the public constructor otherwise fixes.
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderSalesOrder in which the 
     * {@link SearchableOrderSalesOrder} will be a clone of
     * the SearchableOrderSalesOrder object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderSalesOrder object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderSalesOrder(SearchableOrderSalesOrder from, int depth)
    {
        super(from, depth);
    }

    /**
     * Overridden so clones stay SearchableOrderSalesOrder instead of the inherited type.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderSalesOrder(this, depth);
    }
}
