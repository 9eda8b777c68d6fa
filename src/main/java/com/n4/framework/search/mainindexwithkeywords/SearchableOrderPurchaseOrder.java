package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableOrderPurchaseOrder extends SearchableOrder
{
    /**
     * Must stay unchanged for serialized instances to read back.
     */
    private static final long serialVersionUID = 201811301301469613L;

    /** Instantiates a new searchable order purchase order. */
    public SearchableOrderPurchaseOrder()
    {
        // Fixed type string. Subclasses replace it through the protected constructor.
        super("n4.search.mainindexwithkeywords.SearchableOrderPurchaseOrder");
    }

    /**
     * <p>Constructs a new SearchableOrderPurchaseOrder in which the 
     * {@link SearchableOrderPurchaseOrder} will be a specific sub-type of the {@link SearchableOrderPurchaseOrder}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderPurchaseOrder object
     */
    protected SearchableOrderPurchaseOrder(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderPurchaseOrder in which the 
     * {@link SearchableOrderPurchaseOrder} will be a clone of
     * the SearchableOrderPurchaseOrder object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderPurchaseOrder object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderPurchaseOrder(SearchableOrderPurchaseOrder from, int depth)
    {
        super(from, depth);
    }

    /**
     * Each concrete class overrides this. Without it, the clone would come from the inherited
     * version and lose this class.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderPurchaseOrder(this, depth);
    }
}
