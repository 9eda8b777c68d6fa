/*
 * A data object recording where a shop banner may appear: three Boolean flags (all product
 * listings, basket, storefront) and two lists of references (product detail pages by category, and
 * listings by category or product list). Every constructor gives each flag either a supplied value
 * or its platform default, and gives each list either supplied content or a new empty list. The
 * flags change only through setters that call checkImmutable and then checkAndSetChangedValue; the
 * lists have no setters and are edited through the list a getter returns. observingChanged passes
 * both lists to checkForObserving, and toNFON writes a type tag followed by this class's
 * properties and then the superclass's.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShopBannerPositions extends SimpleDataObject implements SupportsNFON
{
    /**
     * Property names shared as keys by the default table, the map constructor, change tracking and
     * NFON output; a new key must match in all of these places.
     */
    protected static final String PROPERTY_ALLPRODUCTLISTINGS = "allProductListings";
    protected static final String PROPERTY_BASKET = "basket";
    protected static final String PROPERTY_PRODUCTDETAILPAGESBYCATEGORY = "productDetailPagesByCategory";
    protected static final String PROPERTY_PRODUCTLISTINGSBYCATEGORYORPRODUCTLIST = "productListingsByCategoryOrProductList";
    protected static final String PROPERTY_STOREFRONT = "storefront";

    private static final long serialVersionUID = 20200717112825372L;

    /**
     * Platform defaults exist only for the three flags; the two list properties have no entry and
     * are instead set to new empty lists in the constructors.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        // All three flags default to false, so a new object offers no position until one is
        // switched on.
        s_platformDefaultValues.put(PROPERTY_ALLPRODUCTLISTINGS, false);
        s_platformDefaultValues.put(PROPERTY_BASKET, false);
        s_platformDefaultValues.put(PROPERTY_STOREFRONT, false);
    }

    @NFON_READ
    private Boolean m_allProductListings;
    @NFON_READ
    private Boolean m_basket;
    @NFON_READ
    private final DataList<PDORef<Category>> m_productDetailPagesByCategory;
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_productListingsByCategoryOrProductList;
    @NFON_READ
    private Boolean m_storefront;

    /**
     * Reads each flag's default through _getPlatformDefaultAndUpdateState; the map constructor
     * makes the same call one flag at a time for keys missing from its input.
     */
    private final void _setupPropertyDefaults()
    {
        m_allProductListings = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLPRODUCTLISTINGS);
        m_basket = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_BASKET);
        m_storefront = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_STOREFRONT);
    }

    public ShopBannerPositions()
    {
        _setupPropertyDefaults();
        m_productDetailPagesByCategory = new DataList<PDORef<Category>>();
        m_productListingsByCategoryOrProductList = new DataList<PDORef<? extends PersistableDataObject>>();
    }

    /**
     * A null argument leaves the matching default in place; for the lists, the field is always a
     * new DataList and any given entries are added to it with pushAll, so the field is never the
     * list object passed in.
     */
    public ShopBannerPositions(Boolean allProductListings, Boolean basket,
            DataList<PDORef<Category>> productDetailPagesByCategory,
            DataList<PDORef<? extends PersistableDataObject>> productListingsByCategoryOrProductList,
            Boolean storefront)
    {
        _setupPropertyDefaults();
        m_productDetailPagesByCategory = new DataList<PDORef<Category>>();
        m_productListingsByCategoryOrProductList = new DataList<PDORef<? extends PersistableDataObject>>();

        if (allProductListings != null)
        {
            // The default just assigned is passed to checkProperty as the previous value.
            m_allProductListings = checkProperty(PROPERTY_ALLPRODUCTLISTINGS, m_allProductListings, allProductListings);
        }

        if (basket != null)
        {
            m_basket = checkProperty(PROPERTY_BASKET, m_basket, basket);
        }

        if (productDetailPagesByCategory != null)
        {
            m_productDetailPagesByCategory.pushAll(productDetailPagesByCategory);
        }

        if (productListingsByCategoryOrProductList != null)
        {
            m_productListingsByCategoryOrProductList.pushAll(productListingsByCategoryOrProductList);
        }

        if (storefront != null)
        {
            m_storefront = checkProperty(PROPERTY_STOREFRONT, m_storefront, storefront);
        }
    }

    /**
     * Flags are copied by reference, which is enough for immutable Boolean values; both lists are
     * copied with N4Object.cloneCopy at the given deepLevel and then passed to checkProperty with
     * a null previous value.
     */
    @SuppressWarnings("unchecked" )
    protected ShopBannerPositions(ShopBannerPositions objectToClone, int deepLevel)
    {
        super(objectToClone, deepLevel);

        m_allProductListings = objectToClone.m_allProductListings;
        m_basket = objectToClone.m_basket;
        m_productDetailPagesByCategory = checkProperty(PROPERTY_PRODUCTDETAILPAGESBYCATEGORY, null, N4Object.cloneCopy(objectToClone.m_productDetailPagesByCategory, deepLevel));
        m_productListingsByCategoryOrProductList = checkProperty(PROPERTY_PRODUCTLISTINGSBYCATEGORYORPRODUCTLIST, null, N4Object.cloneCopy(objectToClone.m_productListingsByCategoryOrProductList, deepLevel));
        m_storefront = objectToClone.m_storefront;
    }

    @Override
    protected N4Object _createClone(int deepLevel)
    {
        // Called by the clone machinery in the superclass; this type's fields are copied by the
        // protected copy constructor.
        return new ShopBannerPositions(this, deepLevel);
    }

    /**
     * Reads properties out of the map and removes each key it uses, so the caller's map afterwards
     * holds only keys this class does not know. A key that is missing or maps to null gets the
     * flag default or an empty list. Example: {"basket": true} gives basket true,
     * allProductListings and storefront false, and two empty lists. A flag key whose value is not
     * a Boolean throws ClassCastException.
     */
    public ShopBannerPositions(Map<String, Object> data)
    {
        super(data);
        // An empty map skips the per-key lookups and returns with the same state as the
        // no-argument constructor.
        if (data.isEmpty()) {
            _setupPropertyDefaults();
            m_productDetailPagesByCategory = new DataList<PDORef<Category>>();
            m_productListingsByCategoryOrProductList = new DataList<PDORef<? extends PersistableDataObject>>();
            return;
        }
        Object helperallProductListings = data.remove(PROPERTY_ALLPRODUCTLISTINGS);
        if (helperallProductListings != null) {
            m_allProductListings = checkProperty(PROPERTY_ALLPRODUCTLISTINGS, null, (Boolean)helperallProductListings);
        } else {
            m_allProductListings = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLPRODUCTLISTINGS);
        }
        Object helperbasket = data.remove(PROPERTY_BASKET);
        if (helperbasket != null) {
            m_basket = checkProperty(PROPERTY_BASKET, null, (Boolean)helperbasket);
        } else {
            m_basket = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_BASKET);
        }
        Object helperproductDetailPagesByCategory = data.remove(PROPERTY_PRODUCTDETAILPAGESBYCATEGORY);
        if (helperproductDetailPagesByCategory != null) {
            // The value must be a DataList, or the cast throws; the generic element type is not
            // checked at runtime.
            @SuppressWarnings("unchecked" )
            DataList<PDORef<Category>> _productDetailPagesByCategory = (DataList<PDORef<Category>>) helperproductDetailPagesByCategory;
            m_productDetailPagesByCategory = checkProperty(PROPERTY_PRODUCTDETAILPAGESBYCATEGORY, null, _productDetailPagesByCategory);
        } else {
            m_productDetailPagesByCategory = new DataList<PDORef<Category>>();
        }
        Object helperproductListingsByCategoryOrProductList = data.remove(PROPERTY_PRODUCTLISTINGSBYCATEGORYORPRODUCTLIST);
        if (helperproductListingsByCategoryOrProductList != null) {
            @SuppressWarnings("unchecked" )
            DataList<PDORef<? extends PersistableDataObject>> _productListingsByCategoryOrProductList = (DataList<PDORef<? extends PersistableDataObject>>) helperproductListingsByCategoryOrProductList;
            m_productListingsByCategoryOrProductList = checkProperty(PROPERTY_PRODUCTLISTINGSBYCATEGORYORPRODUCTLIST, null, _productListingsByCategoryOrProductList);
        } else {
            m_productListingsByCategoryOrProductList = new DataList<PDORef<? extends PersistableDataObject>>();
        }
        Object helperstorefront = data.remove(PROPERTY_STOREFRONT);
        if (helperstorefront != null) {
            m_storefront = checkProperty(PROPERTY_STOREFRONT, null, (Boolean)helperstorefront);
        } else {
            m_storefront = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_STOREFRONT);
        }
    }

    /**
     * Identity or a ShopBannerPositions with matching attributes counts as equal, and class checks
     * are enabled for the nested comparisons.
     */
    public boolean strictEquals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj == null || !(obj instanceof ShopBannerPositions)) { return false; }
        return attributesEquals((ShopBannerPositions)obj , true);
    }

    /**
     * Same as strictEquals except that checkClass is false, so the nested comparisons are run in
     * their loose mode.
     */
    public boolean looseEquals(Object obj)
    {
        if (this == obj) { return true; }
        if (obj == null || !(obj instanceof ShopBannerPositions)) { return false; }
        return attributesEquals((ShopBannerPositions)obj , false);
    }

    /**
     * Compares the five fields in declaration order and stops at the first difference; only if all
     * match does the superclass compare its own attributes.
     */
    protected boolean attributesEquals(ShopBannerPositions obj, boolean checkClass)
    {
        if (!CompareHelper.strictOrLooseEquals(m_allProductListings, obj.m_allProductListings, checkClass)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_basket, obj.m_basket, checkClass)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_productDetailPagesByCategory, obj.m_productDetailPagesByCategory, checkClass)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_productListingsByCategoryOrProductList, obj.m_productListingsByCategoryOrProductList, checkClass)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_storefront, obj.m_storefront, checkClass)) { return false; }
        return super.attributesEquals(obj, checkClass);
    }

    public void setAllProductListings(Boolean v)
    {
        // checkImmutable runs before any change is recorded; the new value reaches the field only
        // through the lambda passed to checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ALLPRODUCTLISTINGS, m_allProductListings, v , value -> m_allProductListings = value);
    }

    public Boolean getAllProductListings()
    {
        return m_allProductListings;
    }

    public void setBasket(Boolean v)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BASKET, m_basket, v , value -> m_basket = value);
    }

    public Boolean getBasket()
    {
        return m_basket;
    }

    /**
     * Returns the live list rather than a copy; since there is no setter, editing this list is how
     * its content is changed.
     */
    public DataList<PDORef<Category>> getProductDetailPagesByCategory()
    {
        return m_productDetailPagesByCategory;
    }

    public DataList<PDORef<? extends PersistableDataObject>> getProductListingsByCategoryOrProductList()
    {
        return m_productListingsByCategoryOrProductList;
    }

    public void setStorefront(Boolean v)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STOREFRONT, m_storefront, v , value -> m_storefront = value);
    }

    public Boolean getStorefront()
    {
        return m_storefront;
    }

    /**
     * Each list is passed to checkForObserving together with its property name, then the
     * superclass handles its own state.
     */
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, PROPERTY_PRODUCTDETAILPAGESBYCATEGORY, m_productDetailPagesByCategory);
        checkForObserving(observing, PROPERTY_PRODUCTLISTINGSBYCATEGORYORPRODUCTLIST, m_productListingsByCategoryOrProductList);
        super.observingChanged(observing);
    }

    /**
     * internal "serialize" method which outputs all properties of this type
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Null flags are left out of the output, while both lists are always written, even when
        // empty.
        Boolean helperallProductListings = m_allProductListings;
        if (helperallProductListings != null)
        {
            serializer.serializeValue(PROPERTY_ALLPRODUCTLISTINGS, helperallProductListings);
        }
        Boolean helperbasket = m_basket;
        if (helperbasket != null)
        {
            serializer.serializeValue(PROPERTY_BASKET, helperbasket);
        }
        serializer.serializeValue(PROPERTY_PRODUCTDETAILPAGESBYCATEGORY, m_productDetailPagesByCategory);
        serializer.serializeValue(PROPERTY_PRODUCTLISTINGSBYCATEGORYORPRODUCTLIST, m_productListingsByCategoryOrProductList);
        Boolean helperstorefront = m_storefront;
        if (helperstorefront != null)
        {
            serializer.serializeValue(PROPERTY_STOREFRONT, helperstorefront);
        }
        // The superclass's properties are written after this type's.
        super.serializeToNFON(serializer);
    }

    /**
     * public nfon-Serializer - starts serializing of attributes of this type
     * and outputs this ones's @type property directly
     */
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any attribute so it heads this object's output.
        serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.oprbanner.data.ShopBannerPositions");
        serializeToNFON(serializer);
    }
}
