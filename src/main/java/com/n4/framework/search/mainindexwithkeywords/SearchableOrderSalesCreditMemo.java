package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search type for sales credit memos. Every condition comes from SearchableOrder.
 */
public class SearchableOrderSalesCreditMemo extends SearchableOrder
{
    /**
     * Must not change while serialized instances of this class need to be read back.
     */
    private static final long serialVersionUID = 201811301301469613L;

    /** Instantiates a new searchable order sales credit memo. */
    public SearchableOrderSalesCreditMemo()
    {
        // The type string is fixed here. The protected constructor exists so a subclass can supply
        // its own.
        super("n4.search.mainindexwithkeywords.SearchableOrderSalesCreditMemo");
    }

    /**
     * <p>Constructs a new SearchableOrderSalesCreditMemo in which the 
     * {@link SearchableOrderSalesCreditMemo} will be a specific sub-type of the {@link SearchableOrderSalesCreditMemo}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderSalesCreditMemo object
     */
    protected SearchableOrderSalesCreditMemo(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderSalesCreditMemo in which the 
     * {@link SearchableOrderSalesCreditMemo} will be a clone of
     * the SearchableOrderSalesCreditMemo object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderSalesCreditMemo object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderSalesCreditMemo(SearchableOrderSalesCreditMemo from, int depth)
    {
        super(from, depth);
    }

    /**
     * Without this override, clones would be built by the inherited method and not be
     * SearchableOrderSalesCreditMemo.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderSalesCreditMemo(this, depth);
    }
}
