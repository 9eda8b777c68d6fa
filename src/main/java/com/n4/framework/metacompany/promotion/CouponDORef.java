package com.n4.framework.metacompany.promotion;

/**
 * Implementation of com.n4.framework.model.IDORef for
 * com.n4.framework.metacompany.promotion.Coupon.
 */
public class CouponDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.promotion.Coupon>
{
    /** Serial version UID for backward compatibility. */
    private static final long serialVersionUID = 20180202204621030L;

    /** Empty Constructor. */
    public CouponDORef()
    {
        // empty block
    }

    /**
     * Create an initialized instance of this type.
     *
     * @param cacheInstance
     *        Instance to cache.
     * @param displayInfo
     *        Display info of the referenced object.
     * @param listDisplayInfo
     *        Second display info of the referenced object.
     * @param uri
     *        The URI of the referenced object.
     */
    public CouponDORef(com.n4.framework.metacompany.promotion.Coupon cacheInstance, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.DisplayInfo listDisplayInfo, com.n4.framework.model.common.uri.N4URI uri)
    {
        // All state is held by the superclass. This type only narrows the referenced type to
        // Coupon.
        super(cacheInstance, displayInfo, listDisplayInfo, uri);
    }

    /**
     * Copy Constructor used by the clone method.
     *
     * @param original
     *        Object to copy
     * @param maxDepth
     *        Copy depth as defined by the caller of the clone method
     */
    protected CouponDORef(CouponDORef original, int maxDepth)
    {
        super(original, maxDepth);
    }

    /**
     * Returns the display info as {@link CouponDisplayInfo}.
     *
     * @return The display info
     */
    @Override
    public CouponDisplayInfo getDisplayInfo()
    {
        // This cast expects the stored display info to be a CouponDisplayInfo. Any other
        // DisplayInfo throws ClassCastException.
        return (CouponDisplayInfo)super.getDisplayInfo();
    }

    /** {@inheritDoc} */
    @Override
    protected com.n4.framework.model.DORef<com.n4.framework.metacompany.promotion.Coupon> _createClone(int maxDepth)
    {
        // The copy depth is passed through to the superclass copy constructor.
        return new CouponDORef(this, maxDepth);
    }
}
