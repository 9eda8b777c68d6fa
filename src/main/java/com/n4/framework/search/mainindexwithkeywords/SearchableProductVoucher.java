package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableSalesVoucher, not SearchableOrder. It adds no fields or conditions of its own.
 */
public class SearchableProductVoucher extends SearchableSalesVoucher
{
    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 201811301301469653L;

    /** Instantiates a new searchable product voucher. */
    public SearchableProductVoucher()
    {
        super("n4.search.mainindexwithkeywords.SearchableProductVoucher");
    }

    /**
     * <p>Constructs a new SearchableProductVoucher in which the 
     * {@link SearchableProductVoucher} will be a specific sub-type of the {@link SearchableProductVoucher}
     * class.</p>
     *
     * @param type
     *         the type of the SearchableProductVoucher object
     */
    protected SearchableProductVoucher(String type)
    {
        super(type);
    }

    /**
     * <p>Constructs a new SearchableProductVoucher in which the 
     * {@link SearchableProductVoucher} will be a clone of
     * the SearchableProductVoucher object passed as an argument.</p>
     *
     * @param from
     *         the SearchableProductVoucher object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchableProductVoucher(SearchableProductVoucher from, int depth)
    {
        // Depth goes to the parent unchanged, since this class has nothing else to copy.
        super(from, depth);
    }

    /**
     * Keeps clones typed as SearchableProductVoucher.
     */
    protected SearchableObject _createClone(int depth)
    {
        return new SearchableProductVoucher(this, depth);
    }
}
