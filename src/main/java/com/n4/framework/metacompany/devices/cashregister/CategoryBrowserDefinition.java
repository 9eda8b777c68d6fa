/*
 * Holds the settings of a category browser on a cash register device as an observable,
 * NFON-serializable data object. Values arrive through one of three constructors. The no-argument
 * constructor fills platform defaults from a shared static map. The map constructor takes each
 * known key out of the given map and falls back to those same defaults. The copy constructor
 * serves _createClone. Scalar properties change only through setters guarded by checkImmutable,
 * while the filter-bar category list has no setter and is changed in place. observingChanged hooks
 * that list into observation, and serialization writes the own properties before handing over to
 * the superclass.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ui.configuration.CollectionItemSize;
import com.n4.framework.metacompany.ui.configuration.CollectionViewType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The type Category browser definition.
 */
public class CategoryBrowserDefinition extends SimpleDataObject implements SupportsNFON {
    
    private static final long serialVersionUID = 20190718200120548L;
    
    protected static final String PROPERTY_COLLECTIONITEMSIZE = "collectionItemSize";
    protected static final String PROPERTY_COLLECTIONVIEWTYPE = "collectionViewType";
    protected static final String PROPERTY_FILTERBARVISIBLEINMAINCATEGORIES = "filterBarVisibleInMainCategories";
    protected static final String PROPERTY_NUMBEROFLEVELS = "numberOfLevels";
    protected static final String PROPERTY_SHOWFILTERBARWHENNOCATEGORYISSELECTED = "showFilterBarWhenNoCategoryIsSelected";
    
    /**
     * Static, shared by all instances and filled once in the static block below; read only through
     * _getPlatformDefaultAndUpdateState. The filter-bar list has no entry here, so every
     * constructor creates an empty DataList for it instead.
     */
    private static final Map<String,Object> s_platformDefaultValues = new HashMap<String, Object>();
    
    static {
        s_platformDefaultValues.put(PROPERTY_COLLECTIONITEMSIZE, CollectionItemSize.M);
        s_platformDefaultValues.put(PROPERTY_COLLECTIONVIEWTYPE, CollectionViewType.CARDS);
        // Stored as a boxed Long, matching the (Long) cast in _setupPropertyDefaults and the map
        // constructor; storing any other numeric type here would make those casts throw
        // ClassCastException.
        s_platformDefaultValues.put(PROPERTY_NUMBEROFLEVELS, Long.valueOf(1L));
        s_platformDefaultValues.put(PROPERTY_SHOWFILTERBARWHENNOCATEGORYISSELECTED, Boolean.valueOf(true));
    }
    
    @NFON_READ
    private CollectionItemSize m_collectionItemSize;
    @NFON_READ
    private CollectionViewType m_collectionViewType;
    /**
     * Final and without a setter: callers change membership through the list returned by
     * getFilterBarVisibleInMainCategories, and each constructor path must assign it exactly once.
     */
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_filterBarVisibleInMainCategories;
    @NFON_READ
    private Long m_numberOfLevels;
    @NFON_READ
    private Boolean m_showFilterBarWhenNoCategoryIsSelected;
    
    /**
     * Each cast must match the type stored for that key in the static block. It is called by the
     * no-argument constructor and by the map constructor when the map is empty. It leaves the
     * filter-bar list untouched, so both callers create that list afterwards.
     */
    private final void _setupPropertyDefaults() {
        m_collectionItemSize = (CollectionItemSize) _getPlatformDefaultAndUpdateState(PROPERTY_COLLECTIONITEMSIZE);
        m_collectionViewType = (CollectionViewType) _getPlatformDefaultAndUpdateState(PROPERTY_COLLECTIONVIEWTYPE);
        m_numberOfLevels = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFLEVELS);
        m_showFilterBarWhenNoCategoryIsSelected = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOWFILTERBARWHENNOCATEGORYISSELECTED);
    }
    
    /**
     * Instantiates a new Category browser definition.
     */
    public CategoryBrowserDefinition() {
        super();
        _setupPropertyDefaults();
        m_filterBarVisibleInMainCategories=new DataList<PDORef<? extends AbstractCategory>>();
    }
    
    /**
     * Used by _createClone. The four scalar values are copied by reference, while the list is
     * passed through N4Object.cloneCopy with the same clonecopy mode and then through
     * checkProperty with null as the old value.
     */
    protected CategoryBrowserDefinition(CategoryBrowserDefinition orig, final int clonecopy) {
        super(orig, clonecopy);
        m_collectionItemSize=orig.m_collectionItemSize;
        m_collectionViewType=orig.m_collectionViewType;
        m_filterBarVisibleInMainCategories=checkProperty(PROPERTY_FILTERBARVISIBLEINMAINCATEGORIES, null, N4Object.cloneCopy(orig.m_filterBarVisibleInMainCategories, clonecopy));
        m_numberOfLevels=orig.m_numberOfLevels;
        m_showFilterBarWhenNoCategoryIsSelected=orig.m_showFilterBarWhenNoCategoryIsSelected;
    }
    
    @Override
    protected N4Object _createClone(int clonecopy) {
        return new CategoryBrowserDefinition(this, clonecopy);
    }
    
    public CategoryBrowserDefinition(Map<String,Object> values) {
        super(values);
        // An empty map has nothing to read, so defaults and a new empty list are set and the
        // method returns before the per-key branches below.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            m_filterBarVisibleInMainCategories=new DataList<PDORef<? extends AbstractCategory>>();
            return;
        }
        Object prop;
        // remove both reads the value and takes the key out of the caller's map. A key that is
        // absent or mapped to null gets the platform default. For example, a map holding only
        // numberOfLevels=3L yields 3 levels, item size M, view type CARDS, filter bar shown with
        // no category, and an empty list.
        prop=values.remove(PROPERTY_COLLECTIONITEMSIZE);
        if (prop!=null)
            m_collectionItemSize=checkProperty(PROPERTY_COLLECTIONITEMSIZE, null, ((CollectionItemSize)prop));
        else m_collectionItemSize=(com.n4.framework.metacompany.ui.configuration.CollectionItemSize)_getPlatformDefaultAndUpdateState("collectionItemSize");
        prop=values.remove(PROPERTY_COLLECTIONVIEWTYPE);
        if (prop!=null)
            m_collectionViewType=checkProperty(PROPERTY_COLLECTIONVIEWTYPE, null, ((CollectionViewType)prop));
        else m_collectionViewType=(com.n4.framework.metacompany.ui.configuration.CollectionViewType)_getPlatformDefaultAndUpdateState("collectionViewType");
        prop=values.remove(PROPERTY_FILTERBARVISIBLEINMAINCATEGORIES);
        // The stored value is cast unchecked to the generic list type; the element types are not
        // verified at this point.
        if (prop!=null)
            m_filterBarVisibleInMainCategories=checkProperty(PROPERTY_FILTERBARVISIBLEINMAINCATEGORIES, null, ((DataList<PDORef<? extends AbstractCategory>>)prop));
        else m_filterBarVisibleInMainCategories=new DataList<PDORef<? extends AbstractCategory>>();
        prop=values.remove(PROPERTY_NUMBEROFLEVELS);
        if (prop!=null)
            m_numberOfLevels=checkProperty(PROPERTY_NUMBEROFLEVELS, null, ((Long)prop));
        else m_numberOfLevels=(java.lang.Long)_getPlatformDefaultAndUpdateState("numberOfLevels");
        prop=values.remove(PROPERTY_SHOWFILTERBARWHENNOCATEGORYISSELECTED);
        if (prop!=null)
            m_showFilterBarWhenNoCategoryIsSelected=checkProperty(PROPERTY_SHOWFILTERBARWHENNOCATEGORYISSELECTED, null, ((Boolean)prop));
        else m_showFilterBarWhenNoCategoryIsSelected=(java.lang.Boolean)_getPlatformDefaultAndUpdateState("showFilterBarWhenNoCategoryIsSelected");
    }
    
    /**
     * Identity short-circuits to true. Anything not a CategoryBrowserDefinition is unequal, and
     * everything else is compared field by field in strict mode.
     */
    @Override
    public boolean strictEquals(Object arg) {
        if (this==arg) return true;
        if (arg==null || !(arg instanceof CategoryBrowserDefinition)) return false;
        return attributesEquals((CategoryBrowserDefinition)arg, true);
    }
    
    /**
     * Same shape as strictEquals but in loose mode; what loose means for each field is decided by
     * CompareHelper.strictOrLooseEquals.
     */
    @Override
    public boolean looseEquals(Object arg) {
        if (this==arg) return true;
        if (arg==null || !(arg instanceof CategoryBrowserDefinition)) return false;
        return attributesEquals((CategoryBrowserDefinition)arg, false);
    }
    
    /**
     * Compares the five own properties and returns false at the first mismatch, then defers to the
     * superclass for inherited attributes. All must match for true.
     */
    protected boolean attributesEquals(CategoryBrowserDefinition arg, boolean strictTest) {
        if (!CompareHelper.strictOrLooseEquals(m_collectionItemSize, arg.m_collectionItemSize, strictTest)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_collectionViewType, arg.m_collectionViewType, strictTest)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_filterBarVisibleInMainCategories, arg.m_filterBarVisibleInMainCategories, strictTest)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfLevels, arg.m_numberOfLevels, strictTest)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_showFilterBarWhenNoCategoryIsSelected, arg.m_showFilterBarWhenNoCategoryIsSelected, strictTest)) return false;
        if (!super.attributesEquals(arg, strictTest)) return false;
        return true;
    }
    
    /**
     * Sets collectionItemSize
     * @param collectionItemSize
     */
    public void setCollectionItemSize(final CollectionItemSize collectionItemSize) {
        // checkImmutable runs first, so a change to an immutable instance is refused before the
        // field is touched. checkAndSetChangedValue gets the property name, the old and new value,
        // and a lambda that writes the field.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COLLECTIONITEMSIZE, m_collectionItemSize, collectionItemSize, param -> m_collectionItemSize=param);
    }
    
    /**
     * Return collectionItemSize
     * @return collectionItemSize
     */
    public CollectionItemSize getCollectionItemSize() {
        return m_collectionItemSize;
    }
    
    /**
     * Sets collectionViewType
     * @param collectionViewType
     */
    public void setCollectionViewType(final CollectionViewType collectionViewType) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COLLECTIONVIEWTYPE, m_collectionViewType, collectionViewType, param -> m_collectionViewType=param);
    }
    
    /**
     * Return collectionViewType
     * @return collectionViewType
     */
    public CollectionViewType getCollectionViewType() {
        return m_collectionViewType;
    }
    
    /**
     * Return filterBarVisibleInMainCategories
     * @return filterBarVisibleInMainCategories
     */
    public DataList<PDORef<? extends AbstractCategory>> getFilterBarVisibleInMainCategories() {
        // Returns the field itself, so changes made through the result act directly on this
        // object's list.
        return m_filterBarVisibleInMainCategories;
    }
    
    /**
     * Sets numberOfLevels
     * @param numberOfLevels
     */
    public void setNumberOfLevels(final java.lang.Long numberOfLevels) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NUMBEROFLEVELS, m_numberOfLevels, numberOfLevels, param -> m_numberOfLevels=param);
    }
    
    /**
     * Return numberOfLevels
     * @return numberOfLevels
     */
    public java.lang.Long getNumberOfLevels() {
        return m_numberOfLevels;
    }
    
    /**
     * Sets showFilterBarWhenNoCategoryIsSelected
     * @param showFilterBarWhenNoCategoryIsSelected
     */
    public void setShowFilterBarWhenNoCategoryIsSelected(final java.lang.Boolean showFilterBarWhenNoCategoryIsSelected) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SHOWFILTERBARWHENNOCATEGORYISSELECTED, m_showFilterBarWhenNoCategoryIsSelected, showFilterBarWhenNoCategoryIsSelected, param -> m_showFilterBarWhenNoCategoryIsSelected=param);
    }
    
    /**
     * Return showFilterBarWhenNoCategoryIsSelected
     * @return showFilterBarWhenNoCategoryIsSelected
     */
    public java.lang.Boolean getShowFilterBarWhenNoCategoryIsSelected() {
        return m_showFilterBarWhenNoCategoryIsSelected;
    }
    
    @Override
    protected void observingChanged(boolean observing) {
        // Registers or removes observation of the list under its property name whenever observing
        // toggles, then lets the superclass handle inherited properties.
        checkForObserving(observing, PROPERTY_FILTERBARVISIBLEINMAINCATEGORIES, m_filterBarVisibleInMainCategories);
        super.observingChanged(observing);
    }
    
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (m_collectionItemSize!=null) {
            serializer.serializeValue(PROPERTY_COLLECTIONITEMSIZE, m_collectionItemSize);
        }
        if (m_collectionViewType!=null) {
            serializer.serializeValue(PROPERTY_COLLECTIONVIEWTYPE, m_collectionViewType);
        }
        serializer.serializeValue(PROPERTY_FILTERBARVISIBLEINMAINCATEGORIES, m_filterBarVisibleInMainCategories);
        if (m_numberOfLevels!=null) {
            serializer.serializeValue(PROPERTY_NUMBEROFLEVELS, m_numberOfLevels);
        }
        if (m_showFilterBarWhenNoCategoryIsSelected!=null) {
            serializer.serializeValue(PROPERTY_SHOWFILTERBARWHENNOCATEGORYISSELECTED, m_showFilterBarWhenNoCategoryIsSelected);
        }
        // Own properties are written first, then the superclass writes its own.
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The "@type" entry is written before any property, then serializeToNFON writes the rest.
        serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.CategoryBrowserDefinition");
        serializeToNFON(serializer);
    }
}
