package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableOrderPurchaseCreditMemo extends SearchableOrder
{
    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 20181130130146961L;

    /** Instantiates a new searchable order purchase credit memo. */
    public SearchableOrderPurchaseCreditMemo()
    {
        // The public constructor pins this type string. Subclasses pass their own through the
        // protected constructor instead.
        super("n4.search.mainindexwithkeywords.SearchableOrderPurchaseCreditMemo");
    }

    /**
     * <p>Constructs a new SearchableOrderPurchaseCreditMemo in which the 
     * {@link SearchableOrderPurchaseCreditMemo} will be a specific sub-type of the {@link SearchableOrderPurchaseCreditMemo}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableOrderPurchaseCreditMemo object
     */
    protected SearchableOrderPurchaseCreditMemo(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableOrderPurchaseCreditMemo in which the 
     * {@link SearchableOrderPurchaseCreditMemo} will be a clone of
     * the SearchableOrderPurchaseCreditMemo object passed as an argument.</p>
     *
     * @param from
     *         the SearchableOrderPurchaseCreditMemo object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableOrderPurchaseCreditMemo(SearchableOrderPurchaseCreditMemo from, int depth)
    {
        super(from, depth);
    }

    /**
     * Keeps the clone a SearchableOrderPurchaseCreditMemo. A subclass must override this again, or
     * its clones take this class.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableOrderPurchaseCreditMemo(this, depth);
    }
}
