/*
 * Describes where a banner appears within the product catalog: two Boolean switches, plus two
 * lists of references that pick detail pages by category and listings by category or product list.
 * The Booleans are ordinary defaulted properties with setters. The two lists are final fields
 * assigned once per instance and changed only through the objects their getters return. Every
 * constructor assigns both lists: the copy constructor through cloneCopy, the others with a new
 * DataList or a list taken from the map. The lists take part in equality, observing and
 * serialization, and are written out even when empty.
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

public class ProductCatalogBannerPositions extends SimpleDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20200717112825369L;
    protected static final String PROPERTY_ALLPRODUCTLISTINGS = "allProductListings";
    protected static final String PROPERTY_PRODUCTDETAILPAGESBYCATEGORY = "productDetailPagesByCategory";
    protected static final String PROPERTY_PRODUCTLISTINGSBYCATEGORYORPRODUCTLIST = "productListingsByCategoryOrProductList";
    protected static final String PROPERTY_STOREFRONT = "storefront";
    /**
     * Only the two Booleans have entries, both Boolean.FALSE. The lists have no entry and are
     * created directly in the constructors instead.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap();
    @NFON_READ
    private Boolean m_allProductListings;
    /**
     * Final, with no setter, so the list instance stays fixed for the life of the object. Callers
     * add or remove references through the list returned by getProductDetailPagesByCategory.
     */
    @NFON_READ
    private final DataList<PDORef<Category>> m_productDetailPagesByCategory;
    /**
     * The wildcard element type lets references to any PersistableDataObject subtype share this
     * one list.
     */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_productListingsByCategoryOrProductList;
    @NFON_READ
    private Boolean m_storefront;

    /**
     * Covers only the two Booleans. Java does not allow a final field to be assigned from a
     * method, so each constructor assigns the two lists itself.
     */
    private final void _setupPropertyDefaults() {
        this.m_allProductListings = (Boolean)this._getPlatformDefaultAndUpdateState("allProductListings");
        this.m_storefront = (Boolean)this._getPlatformDefaultAndUpdateState("storefront");
    }

    public ProductCatalogBannerPositions() {
        this._setupPropertyDefaults();
        this.m_productDetailPagesByCategory = new DataList();
        this.m_productListingsByCategoryOrProductList = new DataList();
    }

    /**
     * A null Boolean keeps its default, and a null list leaves the new empty list as it is. A
     * non-null list has its elements added to this object's own DataList with pushAll, so the list
     * passed in is never stored as the field.
     */
    public ProductCatalogBannerPositions(Boolean allProductListings, DataList<PDORef<Category>> productDetailPagesByCategory, DataList<PDORef<? extends PersistableDataObject>> productListingsByCategoryOrProductList, Boolean storefront) {
        this._setupPropertyDefaults();
        this.m_productDetailPagesByCategory = new DataList();
        this.m_productListingsByCategoryOrProductList = new DataList();
        if (allProductListings != null) {
            this.m_allProductListings = this.checkProperty("allProductListings", this.m_allProductListings, allProductListings);
        }

        if (productDetailPagesByCategory != null) {
            this.m_productDetailPagesByCategory.pushAll(productDetailPagesByCategory);
        }

        if (productListingsByCategoryOrProductList != null) {
            this.m_productListingsByCategoryOrProductList.pushAll(productListingsByCategoryOrProductList);
        }

        if (storefront != null) {
            this.m_storefront = this.checkProperty("storefront", this.m_storefront, storefront);
        }

    }

    /**
     * The Booleans are copied by reference. Each list goes through N4Object.cloneCopy with the
     * given depth and then through checkProperty, whose result is cast back to DataList.
     */
    protected ProductCatalogBannerPositions(ProductCatalogBannerPositions original, int depth) {
        super(original, depth);
        this.m_allProductListings = original.m_allProductListings;
        this.m_productDetailPagesByCategory = (DataList)this.checkProperty("productDetailPagesByCategory", null, N4Object.cloneCopy(original.m_productDetailPagesByCategory, depth));
        this.m_productListingsByCategoryOrProductList = (DataList)this.checkProperty("productListingsByCategoryOrProductList", null, N4Object.cloneCopy(original.m_productListingsByCategoryOrProductList, depth));
        this.m_storefront = original.m_storefront;
    }

    protected N4Object _createClone(int depth) {
        return new ProductCatalogBannerPositions(this, depth);
    }

    /**
     * Each key is removed from the map. A missing or null list entry gives a new empty DataList,
     * while a missing Boolean falls back to the default table. For example, a map holding only
     * storefront gets the table default for allProductListings and two empty lists. An empty map
     * takes the same path as the no-arg constructor.
     */
    public ProductCatalogBannerPositions(Map<String, Object> map) {
        super(map);
        if (map.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_productDetailPagesByCategory = new DataList();
            this.m_productListingsByCategoryOrProductList = new DataList();
        } else {
            Object o = map.remove("allProductListings");
            if (o != null) {
                this.m_allProductListings = this.checkProperty("allProductListings", null, (Boolean)o);
            } else {
                this.m_allProductListings = (Boolean)this._getPlatformDefaultAndUpdateState("allProductListings");
            }

            o = map.remove("productDetailPagesByCategory");
            // The value is cast to a raw DataList, so its element types are not checked here, and
            // a value that is not a DataList throws ClassCastException.
            this.m_productDetailPagesByCategory = o != null ? this.checkProperty("productDetailPagesByCategory", null, (DataList)o) : new DataList();
            o = map.remove("productListingsByCategoryOrProductList");
            this.m_productListingsByCategoryOrProductList = o != null ? this.checkProperty("productListingsByCategoryOrProductList", null, (DataList)o) : new DataList();
            o = map.remove("storefront");
            if (o != null) {
                this.m_storefront = this.checkProperty("storefront", null, (Boolean)o);
            } else {
                this.m_storefront = (Boolean)this._getPlatformDefaultAndUpdateState("storefront");
            }
        }

    }

    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other != null && other instanceof ProductCatalogBannerPositions ? this.attributesEquals((ProductCatalogBannerPositions)other, true) : false;
        }
    }

    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other != null && other instanceof ProductCatalogBannerPositions ? this.attributesEquals((ProductCatalogBannerPositions)other, false) : false;
        }
    }

    /**
     * The lists are compared through CompareHelper with the strict flag, like the Booleans. The
     * order is allProductListings, the two lists, storefront, then the superclass attributes.
     */
    protected boolean attributesEquals(ProductCatalogBannerPositions other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_allProductListings, other.m_allProductListings, strict)) {
            return false;
        } else if (!CompareHelper.strictOrLooseEquals(this.m_productDetailPagesByCategory, other.m_productDetailPagesByCategory, strict)) {
            return false;
        } else if (!CompareHelper.strictOrLooseEquals(this.m_productListingsByCategoryOrProductList, other.m_productListingsByCategoryOrProductList, strict)) {
            return false;
        } else {
            return !CompareHelper.strictOrLooseEquals(this.m_storefront, other.m_storefront, strict) ? false : super.attributesEquals(other, strict);
        }
    }

    public void setAllProductListings(Boolean value) {
        this.checkImmutable();
        this.checkAndSetChangedValue("allProductListings", this.m_allProductListings, value, (v) -> {
            this.m_allProductListings = v;
        });
    }

    public Boolean getAllProductListings() {
        return this.m_allProductListings;
    }

    /**
     * Returns the final list itself, not a copy, so changes made by the caller go straight into
     * this object.
     */
    public DataList<PDORef<Category>> getProductDetailPagesByCategory() {
        return this.m_productDetailPagesByCategory;
    }

    public DataList<PDORef<? extends PersistableDataObject>> getProductListingsByCategoryOrProductList() {
        return this.m_productListingsByCategoryOrProductList;
    }

    public void setStorefront(Boolean value) {
        this.checkImmutable();
        this.checkAndSetChangedValue("storefront", this.m_storefront, value, (v) -> {
            this.m_storefront = v;
        });
    }

    public Boolean getStorefront() {
        return this.m_storefront;
    }

    /**
     * Only the two lists are passed to checkForObserving; the Booleans are not.
     */
    protected void observingChanged(boolean observing) {
        this.checkForObserving(observing, "productDetailPagesByCategory", this.m_productDetailPagesByCategory);
        this.checkForObserving(observing, "productListingsByCategoryOrProductList", this.m_productListingsByCategoryOrProductList);
        super.observingChanged(observing);
    }

    /**
     * A null Boolean is skipped, but both lists are written every time, so an empty list still
     * appears in the output. The order is allProductListings, the two lists, storefront, then the
     * superclass fields.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        Boolean allProductListings = this.m_allProductListings;
        if (allProductListings != null) {
            api.serializeValue("allProductListings", allProductListings);
        }

        api.serializeValue("productDetailPagesByCategory", this.m_productDetailPagesByCategory);
        api.serializeValue("productListingsByCategoryOrProductList", this.m_productListingsByCategoryOrProductList);
        Boolean storefront = this.m_storefront;
        if (storefront != null) {
            api.serializeValue("storefront", storefront);
        }

        super.serializeToNFON(api);
    }

    /**
     * The type tag is written before serializeToNFON, so it comes ahead of the properties.
     */
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.oprbanner.data.ProductCatalogBannerPositions");
        this.serializeToNFON(api);
    }

    static {
        // Both entries are Boolean.FALSE, and there are no entries for the two lists.
        s_platformDefaultValues.put("allProductListings", Boolean.FALSE);
        s_platformDefaultValues.put("storefront", Boolean.FALSE);
    }
}
