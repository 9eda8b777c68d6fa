/*
 * Models an income line of a ledger transaction on top of TransactionItem. It holds references to
 * an account, a keyword, a profit element and a tax category, lists of profit centers, profit
 * objects and manufacturer IDs, a name and sort key, and nested merged, snapshot and
 * voucher-amount data. Instances come from the no-arg or Money constructors, from a property map
 * whose recognised keys are consumed, or from cloning through _createClone. Setters route each
 * scalar change through checkImmutable and checkAndSetChangedValue, while the three lists are
 * final and are changed in place through their getters. Equality, change observation and NFON
 * output each walk this class's fields and then hand over to the superclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;

@SuppressWarnings("all")
public class IncomeItem extends com.n4.framework.metacompany.ledger.TransactionItem
                        implements com.n4.framework.model.SupportsNFON {

    private static final long serialVersionUID = 201911200925232873L;

    /**
     * These property names serve as map keys in the map constructor, as names passed to
     * checkProperty, checkAndSetChangedValue and checkForObserving, and as NFON keys. Renaming a
     * constant therefore changes all of these uses at once.
     */
    protected static final String PROPERTY_ACCOUNT = "account";
    protected static final String PROPERTY_KEYWORD = "keyword";
    protected static final String PROPERTY_MANUFACTURERIDS = "manufacturerIds";
    protected static final String PROPERTY_MERGEDITEMDATA = "mergedItemData";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PROFITCENTERS = "profitCenters";
    protected static final String PROPERTY_PROFITELEMENT = "profitElement";
    protected static final String PROPERTY_PROFITOBJECTS = "profitObjects";
    protected static final String PROPERTY_RESOURCEOPTIONSNAPSHOT = "resourceOptionSnapshot";
    protected static final String PROPERTY_SORTKEY = "sortKey";
    protected static final String PROPERTY_TAXCATEGORY = "taxCategory";
    protected static final String PROPERTY_VOUCHERRELATEDAMOUNTS = "voucherRelatedAmounts";


    /**
     * Holds one entry, includingTax mapped to FALSE. It is static, so every instance shares it.
     */
    private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<>();

    static {
        s_platformDefaultValues.put("includingTax", Boolean.FALSE);
    }


    @NFON_READ
    private com.n4.framework.model.PDORef<? extends Account> m_account;

    @NFON_READ
    private com.n4.framework.model.PDORef<IncomeKeyword> m_keyword;

    /**
     * Each constructor assigns the final list fields exactly once, and they have no setters;
     * callers change their contents through the getters.
     */
    @NFON_READ
    private final DataList<java.lang.String> m_manufacturerIds;

    @NFON_READ
    private MergedIncomeItemData m_mergedItemData;

    @NFON_READ
    private java.lang.String m_name;

    @NFON_READ
    private final DataList<com.n4.framework.model.PDORef<ProfitCenter>> m_profitCenters;

    @NFON_READ
    private com.n4.framework.model.PDORef<ProfitElement> m_profitElement;

    @NFON_READ
    private final DataList<com.n4.framework.model.PDORef<ProfitObject>> m_profitObjects;

    @NFON_READ
    private com.n4.framework.metacompany.resources.ResourceOptionSnapshot m_resourceOptionSnapshot;

    @NFON_READ
    private java.lang.String m_sortKey;

    @NFON_READ
    private com.n4.framework.model.PDORef<? extends com.n4.framework.graph.categories.AbstractCategory> m_taxCategory;

    @NFON_READ
    private VoucherRelatedIncomeItemAmounts m_voucherRelatedAmounts;

    /**
     * Defaults are set up before the lists are created. The no-arg and Money constructors both end
     * with three empty lists and every other field of this class null.
     */
    public IncomeItem() {
        _setupPropertyDefaults();

        m_manufacturerIds = new DataList<>();
        m_profitCenters = new DataList<>();
        m_profitObjects = new DataList<>();
    }

    public IncomeItem( com.n4.framework.model.common.Money amount) {
        super( amount);

        _setupPropertyDefaults();

        m_manufacturerIds = new DataList<>();
        m_profitCenters = new DataList<>();
        m_profitObjects = new DataList<>();
    }

    /**
     * PDORef and String fields are shared with the source. Lists and nested objects are copied
     * through cloneCopy, limited by cloneMode.
     */
    protected IncomeItem( IncomeItem source, int cloneMode) {
        // The superclass copies its own state first with the same cloneMode. Each copied list or
        // nested object then also passes through checkProperty under its property name, with null
        // as the second argument.
        super( source, cloneMode);

        m_account = source.m_account;
        m_keyword = source.m_keyword;
        m_manufacturerIds = checkProperty( PROPERTY_MANUFACTURERIDS, null, com.n4.framework.model.N4Object.cloneCopy(source.m_manufacturerIds, cloneMode));
        m_mergedItemData = checkProperty( PROPERTY_MERGEDITEMDATA, null, com.n4.framework.model.N4Object.cloneCopy(source.m_mergedItemData, cloneMode));
        m_name = source.m_name;
        m_profitCenters = checkProperty( PROPERTY_PROFITCENTERS, null, com.n4.framework.model.N4Object.cloneCopy(source.m_profitCenters, cloneMode));
        m_profitElement = source.m_profitElement;
        m_profitObjects = checkProperty( PROPERTY_PROFITOBJECTS, null, com.n4.framework.model.N4Object.cloneCopy(source.m_profitObjects, cloneMode));
        m_resourceOptionSnapshot = checkProperty( PROPERTY_RESOURCEOPTIONSNAPSHOT, null, com.n4.framework.model.N4Object.cloneCopy(source.m_resourceOptionSnapshot, cloneMode));
        m_sortKey = source.m_sortKey;
        m_taxCategory = source.m_taxCategory;
        m_voucherRelatedAmounts = checkProperty( PROPERTY_VOUCHERRELATEDAMOUNTS, null, com.n4.framework.model.N4Object.cloneCopy(source.m_voucherRelatedAmounts, cloneMode));
    }

    /**
     * The cloneMode is handed unchanged to the copy constructor, so the clone's depth follows the
     * caller's choice.
     */
    @Override
    protected com.n4.framework.model.N4Object _createClone( int cloneMode) {
        return new IncomeItem( this, cloneMode);
    }

    /**
     * The superclass constructor sees the map before this one reads it. Each recognised key is
     * removed as it is read, so keys this class does not use remain in the map afterwards.
     */
    public IncomeItem( java.util.Map<String, Object> values) {
        super( values);

        // An empty map yields the same state as the no-arg constructor. The early return keeps the
        // later assignments of the final lists from running a second time.
        if ( values.isEmpty()) {
            _setupPropertyDefaults();

            m_manufacturerIds = new DataList<>();
            m_profitCenters = new DataList<>();
            m_profitObjects = new DataList<>();
            return;
        }

        Object value;

        // A key mapped to null is treated like a missing key and leaves the field null. A value of
        // the wrong type throws ClassCastException at the cast.
        value = values.remove( PROPERTY_ACCOUNT);
        if ( value != null) {
            m_account = checkProperty( PROPERTY_ACCOUNT, null, ((com.n4.framework.model.PDORef<? extends Account>)value));
        }
        value = values.remove( PROPERTY_KEYWORD);
        if ( value != null) {
            m_keyword = checkProperty( PROPERTY_KEYWORD, null, ((com.n4.framework.model.PDORef<IncomeKeyword>)value));
        }
        value = values.remove( PROPERTY_MANUFACTURERIDS);
        // A missing list key yields a new empty list. For example, a map holding only name sets
        // m_name and leaves three empty lists with every other field null.
        m_manufacturerIds = value != null
                            ? checkProperty( PROPERTY_MANUFACTURERIDS, null, ((DataList<java.lang.String>)value))
                            : new DataList<>();
        value = values.remove( PROPERTY_MERGEDITEMDATA);
        if ( value != null) {
            m_mergedItemData = checkProperty( PROPERTY_MERGEDITEMDATA, null, ((MergedIncomeItemData)value));
        }
        value = values.remove( PROPERTY_NAME);
        if ( value != null) {
            m_name = checkProperty( PROPERTY_NAME, null, ((java.lang.String)value));
        }
        value = values.remove( PROPERTY_PROFITCENTERS);
        m_profitCenters = value != null
                          ? checkProperty( PROPERTY_PROFITCENTERS, null, ((DataList<com.n4.framework.model.PDORef<ProfitCenter>>)value))
                          : new DataList<>();
        value = values.remove( PROPERTY_PROFITELEMENT);
        if ( value != null) {
            m_profitElement = checkProperty( PROPERTY_PROFITELEMENT, null, ((com.n4.framework.model.PDORef<ProfitElement>)value));
        }
        value = values.remove( PROPERTY_PROFITOBJECTS);
        m_profitObjects = value != null
                          ? checkProperty( PROPERTY_PROFITOBJECTS, null, ((DataList<com.n4.framework.model.PDORef<ProfitObject>>)value))
                          : new DataList<>();
        value = values.remove( PROPERTY_RESOURCEOPTIONSNAPSHOT);
        if ( value != null) {
            m_resourceOptionSnapshot = checkProperty( PROPERTY_RESOURCEOPTIONSNAPSHOT, null, ((com.n4.framework.metacompany.resources.ResourceOptionSnapshot)value));
        }
        value = values.remove( PROPERTY_SORTKEY);
        if ( value != null) {
            m_sortKey = checkProperty( PROPERTY_SORTKEY, null, ((java.lang.String)value));
        }
        value = values.remove( PROPERTY_TAXCATEGORY);
        if ( value != null) {
            m_taxCategory = checkProperty( PROPERTY_TAXCATEGORY, null, ((com.n4.framework.model.PDORef<? extends com.n4.framework.graph.categories.AbstractCategory>)value));
        }
        value = values.remove( PROPERTY_VOUCHERRELATEDAMOUNTS);
        if ( value != null) {
            m_voucherRelatedAmounts = checkProperty( PROPERTY_VOUCHERRELATEDAMOUNTS, null, ((VoucherRelatedIncomeItemAmounts)value));
        }
    }

    /**
     * Identity is checked first. Any other object must be an IncomeItem, which includes
     * subclasses, and is then compared with strict set to true.
     */
    @Override
    public boolean strictEquals( Object other) {
        if ( this == other) {
            return true;
        }
        if ( other == null || !(other instanceof IncomeItem)) {
            return false;
        }

        return attributesEquals( (IncomeItem)other, true);
    }

    /**
     * Compares the twelve fields in declaration order through CompareHelper and returns false at
     * the first difference. Only if all match does it ask the superclass to compare its attributes
     * with the same strict flag.
     */
    protected boolean attributesEquals( IncomeItem other, boolean strict) {
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_account, other.m_account, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_keyword, other.m_keyword, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_manufacturerIds, other.m_manufacturerIds, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_mergedItemData, other.m_mergedItemData, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_profitCenters, other.m_profitCenters, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_profitElement, other.m_profitElement, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_profitObjects, other.m_profitObjects, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_resourceOptionSnapshot, other.m_resourceOptionSnapshot, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_sortKey, other.m_sortKey, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_taxCategory, other.m_taxCategory, strict)) {
            return false;
        }
        if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_voucherRelatedAmounts, other.m_voucherRelatedAmounts, strict)) {
            return false;
        }

        return super.attributesEquals( other, strict);
    }

    /**
     * Every scalar setter follows this pattern. checkImmutable runs before anything else. Then
     * checkAndSetChangedValue receives the property name, the old and new values and a lambda. The
     * field is assigned only inside that lambda, so whether and when it changes is decided by that
     * call.
     */
    public void setAccount( com.n4.framework.model.PDORef<? extends Account> account) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_ACCOUNT, m_account, account, (com.n4.framework.model.PDORef<? extends Account> value) -> {
            m_account = value;
        });
    }

    public com.n4.framework.model.PDORef<? extends Account> getAccount() {
        return m_account;
    }

    public void setKeyword( com.n4.framework.model.PDORef<IncomeKeyword> keyword) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_KEYWORD, m_keyword, keyword, (com.n4.framework.model.PDORef<IncomeKeyword> value) -> {
            m_keyword = value;
        });
    }

    public com.n4.framework.model.PDORef<IncomeKeyword> getKeyword() {
        return m_keyword;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this item directly; the
     * profit center and profit object getters behave the same way.
     */
    public DataList<java.lang.String> getManufacturerIds() {
        return m_manufacturerIds;
    }

    public void setMergedItemData( MergedIncomeItemData mergedItemData) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_MERGEDITEMDATA, m_mergedItemData, mergedItemData, (MergedIncomeItemData value) -> {
            m_mergedItemData = value;
        });
    }

    public MergedIncomeItemData getMergedItemData() {
        return m_mergedItemData;
    }

    public void setName( java.lang.String name) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_NAME, m_name, name, (java.lang.String value) -> {
            m_name = value;
        });
    }

    public java.lang.String getName() {
        return m_name;
    }

    public DataList<com.n4.framework.model.PDORef<ProfitCenter>> getProfitCenters() {
        return m_profitCenters;
    }

    public void setProfitElement( com.n4.framework.model.PDORef<ProfitElement> profitElement) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_PROFITELEMENT, m_profitElement, profitElement, (com.n4.framework.model.PDORef<ProfitElement> value) -> {
            m_profitElement = value;
        });
    }

    public com.n4.framework.model.PDORef<ProfitElement> getProfitElement() {
        return m_profitElement;
    }

    public DataList<com.n4.framework.model.PDORef<ProfitObject>> getProfitObjects() {
        return m_profitObjects;
    }

    public void setResourceOptionSnapshot( com.n4.framework.metacompany.resources.ResourceOptionSnapshot resourceOptionSnapshot) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_RESOURCEOPTIONSNAPSHOT, m_resourceOptionSnapshot, resourceOptionSnapshot, (com.n4.framework.metacompany.resources.ResourceOptionSnapshot value) -> {
            m_resourceOptionSnapshot = value;
        });
    }

    public com.n4.framework.metacompany.resources.ResourceOptionSnapshot getResourceOptionSnapshot() {
        return m_resourceOptionSnapshot;
    }

    public void setSortKey( java.lang.String sortKey) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_SORTKEY, m_sortKey, sortKey, (java.lang.String value) -> {
            m_sortKey = value;
        });
    }

    public java.lang.String getSortKey() {
        return m_sortKey;
    }

    public void setTaxCategory( com.n4.framework.model.PDORef<? extends com.n4.framework.graph.categories.AbstractCategory> taxCategory) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_TAXCATEGORY, m_taxCategory, taxCategory, (com.n4.framework.model.PDORef<? extends com.n4.framework.graph.categories.AbstractCategory> value) -> {
            m_taxCategory = value;
        });
    }

    public com.n4.framework.model.PDORef<? extends com.n4.framework.graph.categories.AbstractCategory> getTaxCategory() {
        return m_taxCategory;
    }

    public void setVoucherRelatedAmounts( VoucherRelatedIncomeItemAmounts voucherRelatedAmounts) {
        checkImmutable();

        checkAndSetChangedValue( PROPERTY_VOUCHERRELATEDAMOUNTS, m_voucherRelatedAmounts, voucherRelatedAmounts, (VoucherRelatedIncomeItemAmounts value) -> {
            m_voucherRelatedAmounts = value;
        });
    }

    public VoucherRelatedIncomeItemAmounts getVoucherRelatedAmounts() {
        return m_voucherRelatedAmounts;
    }

    /**
     * Passes the six fields that are lists or nested objects to checkForObserving with the new
     * status, skipping the PDORef and String fields. It then lets the superclass handle its own
     * fields.
     */
    @Override
    protected void observingChanged( boolean newStatus) {
        checkForObserving( newStatus, PROPERTY_MANUFACTURERIDS, m_manufacturerIds);
        checkForObserving( newStatus, PROPERTY_MERGEDITEMDATA, m_mergedItemData);
        checkForObserving( newStatus, PROPERTY_PROFITCENTERS, m_profitCenters);
        checkForObserving( newStatus, PROPERTY_PROFITOBJECTS, m_profitObjects);
        checkForObserving( newStatus, PROPERTY_RESOURCEOPTIONSNAPSHOT, m_resourceOptionSnapshot);
        checkForObserving( newStatus, PROPERTY_VOUCHERRELATEDAMOUNTS, m_voucherRelatedAmounts);

        super.observingChanged( newStatus);
    }

    /**
     * Builds the display info through the transform named after this class with a DisplayInfo
     * suffix. The cast throws ClassCastException if that transform returns another type.
     */
    @Override
    protected com.n4.framework.model.DisplayInfo _createDisplayInfo() {
        return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName(
                            "com.n4.framework.metacompany.ledger.IncomeItem##DisplayInfo", this, true, null);
    }

    /**
     * Works like _createDisplayInfo but uses the transform with the DisplayObject suffix and casts
     * the result to DisplayObject.
     */
    @Override
    public com.n4.framework.model.DisplayObject _createDisplayObject() {
        return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName(
                            "com.n4.framework.metacompany.ledger.IncomeItem##DisplayObject", this, true, null);
    }

    /**
     * Always requests an IncomeItemDORef from _getDOReference and passes the reduced flag through
     * unchanged.
     */
    @Override
    public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, IncomeItem> getDOReference( boolean reduced) {
        return _getDOReference( IncomeItemDORef.class, reduced);
    }

    /**
     * Performs the same lookup as getDOReference, then casts the result to IncomeItemDORef so
     * callers get the typed reference.
     */
    public IncomeItemDORef getIncomeItemDOReference( boolean reduced) {
        return (IncomeItemDORef)_getDOReference( IncomeItemDORef.class, reduced);
    }

    /**
     * Writes fields in the order of the property constants. Null scalars and nested objects are
     * left out, while the three lists are always written, empty or not. Superclass fields follow
     * last.
     */
    protected void serializeToNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        if ( m_account != null) {
            serializer.serializeValue( PROPERTY_ACCOUNT, m_account);
        }
        if ( m_keyword != null) {
            serializer.serializeValue( PROPERTY_KEYWORD, m_keyword);
        }
        serializer.serializeValue( PROPERTY_MANUFACTURERIDS, m_manufacturerIds);
        if ( m_mergedItemData != null) {
            serializer.serializeValue( PROPERTY_MERGEDITEMDATA, m_mergedItemData);
        }
        if ( m_name != null) {
            serializer.serializeValue( PROPERTY_NAME, m_name);
        }
        serializer.serializeValue( PROPERTY_PROFITCENTERS, m_profitCenters);
        if ( m_profitElement != null) {
            serializer.serializeValue( PROPERTY_PROFITELEMENT, m_profitElement);
        }
        serializer.serializeValue( PROPERTY_PROFITOBJECTS, m_profitObjects);
        if ( m_resourceOptionSnapshot != null) {
            serializer.serializeValue( PROPERTY_RESOURCEOPTIONSNAPSHOT, m_resourceOptionSnapshot);
        }
        if ( m_sortKey != null) {
            serializer.serializeValue( PROPERTY_SORTKEY, m_sortKey);
        }
        if ( m_taxCategory != null) {
            serializer.serializeValue( PROPERTY_TAXCATEGORY, m_taxCategory);
        }
        if ( m_voucherRelatedAmounts != null) {
            serializer.serializeValue( PROPERTY_VOUCHERRELATEDAMOUNTS, m_voucherRelatedAmounts);
        }
        super.serializeToNFON( serializer);
    }

    public void toNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        serializer.serializeValue( "@type", "n4.metacompany.ledger.IncomeItem");
        serializeToNFON( serializer);
    }

    /**
     * Called first by the no-arg, Money and empty-map constructors. Its body is empty, so it sets
     * no field.
     */
    private final void _setupPropertyDefaults() {
    }

    protected java.lang.String getTypeShortName() {
        return "ledger_incomeitem";
    }
}
