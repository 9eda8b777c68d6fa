package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.ProductIdentifierEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.UniqueItemsManufacturerIDConstraints;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

// @start class definition
public class QuantityBasedResourceEDIFormat extends ResourceEDIFormat implements SupportsNFON
{

    // @start constants
    /**
     * String constant that defines the name of internal property "brand".
     */
    protected static final String PROPERTY_BRAND = "brand";

    /**
     * String constant that defines the name of internal property "canBePurchased".
     */
    protected static final String PROPERTY_CANBEPURCHASED = "canBePurchased";

    /**
     * String constant that defines the name of internal property "canTrackUniqueItems".
     */
    protected static final String PROPERTY_CANTRACKUNIQUEITEMS = "canTrackUniqueItems";

    /**
     * String constant that defines the name of internal property "countryOfOrigin".
     */
    protected static final String PROPERTY_COUNTRYOFORIGIN = "countryOfOrigin";

    /**
     * String constant that defines the name of internal property "customWorkflowConfig".
     */
    protected static final String PROPERTY_CUSTOMWORKFLOWCONFIG = "customWorkflowConfig";

    /**
     * String constant that defines the name of internal property "displayUnit".
     */
    protected static final String PROPERTY_DISPLAYUNIT = "displayUnit";

    /**
     * String constant that defines the name of internal property "extraChargeType".
     */
    protected static final String PROPERTY_EXTRACHARGETYPE = "extraChargeType";

    /**
     * String constant that defines the name of internal property "giftMessageAvailable".
     */
    protected static final String PROPERTY_GIFTMESSAGEAVAILABLE = "giftMessageAvailable";

    /**
     * String constant that defines the name of internal property "giftWrapAvailable".
     */
    protected static final String PROPERTY_GIFTWRAPAVAILABLE = "giftWrapAvailable";

    /**
     * String constant that defines the name of internal property "identifiers".
     */
    protected static final String PROPERTY_IDENTIFIERS = "identifiers";

    /**
     * String constant that defines the name of internal property "intendedUse".
     */
    protected static final String PROPERTY_INTENDEDUSE = "intendedUse";

    /**
     * String constant that defines the name of internal property "isFulfilled".
     */
    protected static final String PROPERTY_ISFULFILLED = "isFulfilled";

    /**
     * String constant that defines the name of internal property "isSold".
     */
    protected static final String PROPERTY_ISSOLD = "isSold";

    /**
     * String constant that defines the name of internal property "keywords".
     */
    protected static final String PROPERTY_KEYWORDS = "keywords";

    /**
     * String constant that defines the name of internal property "leadTimeToShip".
     */
    protected static final String PROPERTY_LEADTIMETOSHIP = "leadTimeToShip";

    /**
     * String constant that defines the name of internal property "manufacturer".
     */
    protected static final String PROPERTY_MANUFACTURER = "manufacturer";

    /**
     * String constant that defines the name of internal property "manufacturerProductID".
     */
    protected static final String PROPERTY_MANUFACTURERPRODUCTID = "manufacturerProductID";

    /**
     * String constant that defines the name of internal property "numberOfItemsPerUnit".
     */
    protected static final String PROPERTY_NUMBEROFITEMSPERUNIT = "numberOfItemsPerUnit";

    /**
     * String constant that defines the name of internal property "purchasePrice".
     */
    protected static final String PROPERTY_PURCHASEPRICE = "purchasePrice";

    /**
     * String constant that defines the name of internal property "purchaseUnit".
     */
    protected static final String PROPERTY_PURCHASEUNIT = "purchaseUnit";

    /**
     * String constant that defines the name of internal property "recommendedRetailPriceIsGross".
     */
    protected static final String PROPERTY_RECOMMENDEDRETAILPRICEISGROSS = "recommendedRetailPriceIsGross";

    /**
     * String constant that defines the name of internal property "recommendedRetailPricePerUnit".
     */
    protected static final String PROPERTY_RECOMMENDEDRETAILPRICEPERUNIT = "recommendedRetailPricePerUnit";

    /**
     * String constant that defines the name of internal property "referencePriceConversionUnit".
     */
    protected static final String PROPERTY_REFERENCEPRICECONVERSIONUNIT = "referencePriceConversionUnit";

    /**
     * String constant that defines the name of internal property "referencePriceUnit".
     */
    protected static final String PROPERTY_REFERENCEPRICEUNIT = "referencePriceUnit";

    /**
     * String constant that defines the name of internal property "resourceDimensions".
     */
    protected static final String PROPERTY_RESOURCEDIMENSIONS = "resourceDimensions";

    /**
     * String constant that defines the name of internal property "restockingLimit".
     */
    protected static final String PROPERTY_RESTOCKINGLIMIT = "restockingLimit";

    /**
     * String constant that defines the name of internal property "restockingTime".
     */
    protected static final String PROPERTY_RESTOCKINGTIME = "restockingTime";

    /**
     * String constant that defines the name of internal property "salesTypes".
     */
    protected static final String PROPERTY_SALESTYPES = "salesTypes";

    /**
     * String constant that defines the name of internal property "shippingDimensions".
     */
    protected static final String PROPERTY_SHIPPINGDIMENSIONS = "shippingDimensions";

    /**
     * String constant that defines the name of internal property "storageLocations".
     */
    protected static final String PROPERTY_STORAGELOCATIONS = "storageLocations";

    /**
     * String constant that defines the name of internal property "supplierInformation".
     */
    protected static final String PROPERTY_SUPPLIERINFORMATION = "supplierInformation";

    /**
     * String constant that defines the name of internal property "trackingUnit".
     */
    protected static final String PROPERTY_TRACKINGUNIT = "trackingUnit";

    /**
     * String constant that defines the name of internal property "trackInventory".
     */
    protected static final String PROPERTY_TRACKINVENTORY = "trackInventory";

    /**
     * String constant that defines the name of internal property "uniqueItemsManufacturerIDConstraintsList".
     */
    protected static final String PROPERTY_UNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST = "uniqueItemsManufacturerIDConstraintsList";

    /**
     * Fixed identifier for Java serialization of this class. Changing it makes instances
     * serialized before the change unreadable as this class.
     */
    private static final long serialVersionUID = 20200429084321889L;
    // @end constants

    // @start fields
    @NFON_READ
    private String m_brand;

    @NFON_READ
    private Boolean m_canBePurchased;

    /**
     * This is null only after setCanTrackUniqueItems(null). Every constructor path assigns false
     * when no value is given.
     */
    @NFON_READ
    private Boolean m_canTrackUniqueItems;

    @NFON_READ
    private Country m_countryOfOrigin;

    @NFON_READ
    private CustomWorkflowConfigForResource m_customWorkflowConfig;

    @NFON_READ
    private UnitOfMeasure m_displayUnit;

    /**
     * This is null only after setExtraChargeType(null). Every constructor path assigns
     * ExtraChargeType.NONE when no value is given.
     */
    @NFON_READ
    private ExtraChargeType m_extraChargeType;

    @NFON_READ
    private Boolean m_giftMessageAvailable;

    @NFON_READ
    private Boolean m_giftWrapAvailable;

    /**
     * This list is final and created in every constructor path, so it is never null. It has no
     * setter; callers change it in place through getIdentifiers(). The same holds for the other
     * DataList fields.
     */
    @NFON_READ
    private final DataList<ProductIdentifierEDIFormat> m_identifiers;

    @NFON_READ
    private IntendedUse m_intendedUse;

    @NFON_READ
    private Boolean m_isFulfilled;

    @NFON_READ
    private Boolean m_isSold;

    @NFON_READ
    private final DataList<String> m_keywords;

    @NFON_READ
    private Quantity<UnitOfTime> m_leadTimeToShip;

    @NFON_READ
    private String m_manufacturer;

    @NFON_READ
    private String m_manufacturerProductID;

    /**
     * This is null only after setNumberOfItemsPerUnit(null). Every constructor path assigns 1 when
     * no value is given. No range check is made, so zero or negative counts are kept as given.
     */
    @NFON_READ
    private Long m_numberOfItemsPerUnit;

    @NFON_READ
    private Money m_purchasePrice;

    /**
     * The type does not restrict the unit kind, unlike leadTimeToShip and restockingTime. The same
     * holds for the other Quantity<?> fields.
     */
    @NFON_READ
    private Quantity<?> m_purchaseUnit;

    @NFON_READ
    private Boolean m_recommendedRetailPriceIsGross;

    @NFON_READ
    private Money m_recommendedRetailPricePerUnit;

    @NFON_READ
    private Quantity<?> m_referencePriceConversionUnit;

    @NFON_READ
    private Quantity<?> m_referencePriceUnit;

    @NFON_READ
    private PhysicalDimensions m_resourceDimensions;

    @NFON_READ
    private Long m_restockingLimit;

    @NFON_READ
    private Quantity<UnitOfTime> m_restockingTime;

    @NFON_READ
    private final DataList<SalesType> m_salesTypes;

    @NFON_READ
    private PhysicalDimensions m_shippingDimensions;

    @NFON_READ
    private final DataList<String> m_storageLocations;

    @NFON_READ
    private final DataList<SupplierResourceInfoEDIFormat> m_supplierInformation;

    @NFON_READ
    private Boolean m_trackInventory;

    @NFON_READ
    private Quantity<?> m_trackingUnit;

    @NFON_READ
    private final DataList<UniqueItemsManufacturerIDConstraints> m_uniqueItemsManufacturerIDConstraintsList;
    // @end fields


    /**
     * A helper method for the constructors to set up the property defaults of the non-list properties.
     */
    private final void _setupPropertyDefaults()
    {
        // These three defaults are repeated in the else branches of the map constructor. A change
        // here must be made there as well. Otherwise an object built from an empty map and one
        // built from a map that lacks the key would disagree.
        m_canTrackUniqueItems = false;
        m_extraChargeType = ExtraChargeType.NONE;
        m_numberOfItemsPerUnit = 1L;
    }

    /**
     * Default standard constructor of the class "QuantityBasedResourceEDIFormat". Initiates a default object.
     */
    public QuantityBasedResourceEDIFormat()
    {
        // @start property assignments
        _setupPropertyDefaults();

        // Java allows a final field to be assigned only in a constructor, not in a helper method
        // like _setupPropertyDefaults. So each constructor creates the six lists itself.
        m_identifiers = new DataList<ProductIdentifierEDIFormat>();
        m_keywords = new DataList<String>();
        m_salesTypes = new DataList<SalesType>();
        m_storageLocations = new DataList<String>();
        m_supplierInformation = new DataList<SupplierResourceInfoEDIFormat>();
        m_uniqueItemsManufacturerIDConstraintsList = new DataList<UniqueItemsManufacturerIDConstraints>();
        // @end property assignments
    }

    /**
     * Another specialized constructor of the class "QuantityBasedResourceEDIFormat". Initiates a specialized object
     * with a pre-defined type and a pre-defined id.
     * @param type The semantic type of the object.
     * @param id The identifier of this instance.
     */
    public QuantityBasedResourceEDIFormat(ResourceClassType type, String id)
    {
        // Only the parent initialization differs from the no-argument constructor. The fields of
        // this class get the same defaults and empty lists.
        super(type, id);
        // @start property assignments
        _setupPropertyDefaults();

        m_identifiers = new DataList<ProductIdentifierEDIFormat>();
        m_keywords = new DataList<String>();
        m_salesTypes = new DataList<SalesType>();
        m_storageLocations = new DataList<String>();
        m_supplierInformation = new DataList<SupplierResourceInfoEDIFormat>();
        m_uniqueItemsManufacturerIDConstraintsList = new DataList<UniqueItemsManufacturerIDConstraints>();
        // @end property assignments
    }

    /**
     * Another specialized constructor of the class "QuantityBasedResourceEDIFormat". Initiates a specialized object
     * with a pre-defined type.
     * @param type The semantic type of the object.
     */
    public QuantityBasedResourceEDIFormat(ResourceClassType type)
    {
        super(type);
        // @start property assignments
        _setupPropertyDefaults();

        m_identifiers = new DataList<ProductIdentifierEDIFormat>();
        m_keywords = new DataList<String>();
        m_salesTypes = new DataList<SalesType>();
        m_storageLocations = new DataList<String>();
        m_supplierInformation = new DataList<SupplierResourceInfoEDIFormat>();
        m_uniqueItemsManufacturerIDConstraintsList = new DataList<UniqueItemsManufacturerIDConstraints>();
        // @end property assignments
    }

    /**
     * Yet another specialized constructor of the class "QuantityBasedResourceEDIFormat". 
     * <p>This constructor should ONLY be used during deserialization. </p>
     * @param properties The map that contains all properties.
     */
    public QuantityBasedResourceEDIFormat(Map<String, Object> properties)
    {
        // The parent constructor sees the map first, with all of this class's keys still present.
        // Below, each key read is removed from the caller's map, so the map must be mutable;
        // remove() on an unmodifiable map throws UnsupportedOperationException. Passing the same
        // map to a second constructor call would find these keys gone and yield defaults. A null
        // map ends in a NullPointerException at the latest at isEmpty().
        super(properties);
        // @start initialize object
        if (properties.isEmpty() == true)
        {
            // An empty map yields the same state as the no-argument constructor: the three
            // defaults plus six empty lists.
            _setupPropertyDefaults();

            m_identifiers = new DataList<ProductIdentifierEDIFormat>();
            m_keywords = new DataList<String>();
            m_salesTypes = new DataList<SalesType>();
            m_storageLocations = new DataList<String>();
            m_supplierInformation = new DataList<SupplierResourceInfoEDIFormat>();
            m_uniqueItemsManufacturerIDConstraintsList = new DataList<UniqueItemsManufacturerIDConstraints>();

            // The early return compiles only because every final list has been assigned above.
            // Java requires each final field to be definitely assigned on every path out of a
            // constructor.
            return;
        }
        // @end initialize object

        // @start assign properties     
        Object v = null;

        // A key mapped to null is treated the same as a missing key. Values are cast without a
        // type check, so a value of the wrong type throws ClassCastException and aborts
        // construction.
        v = properties.remove(PROPERTY_BRAND);
        if (v != null)
        {
            m_brand = (String)v;
        }

        v = properties.remove(PROPERTY_CANBEPURCHASED);
        if (v != null)
        {
            m_canBePurchased = (Boolean)v;
        }

        // A missing value restores the default false instead of leaving null, unlike the plain
        // nullable properties. Objects read from a non-empty map thus match those from the other
        // constructors.
        v = properties.remove(PROPERTY_CANTRACKUNIQUEITEMS);
        if (v != null)
        {
            m_canTrackUniqueItems = (Boolean)v;
        }
        else
        {
            // Explicitly set the default value.
            m_canTrackUniqueItems = false;
        }

        v = properties.remove(PROPERTY_COUNTRYOFORIGIN);
        if (v != null)
        {
            m_countryOfOrigin = (Country)v;
        }

        v = properties.remove(PROPERTY_CUSTOMWORKFLOWCONFIG);
        if (v != null)
        {
            m_customWorkflowConfig = (CustomWorkflowConfigForResource)v;
        }

        v = properties.remove(PROPERTY_DISPLAYUNIT);
        if (v != null)
        {
            m_displayUnit = (UnitOfMeasure)v;
        }

        // A missing value falls back to ExtraChargeType.NONE, the same default that
        // _setupPropertyDefaults sets.
        v = properties.remove(PROPERTY_EXTRACHARGETYPE);
        if (v != null)
        {
            m_extraChargeType = (ExtraChargeType)v;
        }
        else
        {
            // Explicitly set the default value.
            m_extraChargeType = ExtraChargeType.NONE;
        }

        v = properties.remove(PROPERTY_GIFTMESSAGEAVAILABLE);
        if (v != null)
        {
            m_giftMessageAvailable = (Boolean)v;
        }

        v = properties.remove(PROPERTY_GIFTWRAPAVAILABLE);
        if (v != null)
        {
            m_giftWrapAvailable = (Boolean)v;
        }

        // The list object from the map is stored directly. The cast is unchecked: element types
        // are not verified here, so a wrong element only fails later, when it is read as
        // ProductIdentifierEDIFormat. A missing list becomes an empty one, so the field is never
        // null.
        v = properties.remove(PROPERTY_IDENTIFIERS);
        m_identifiers = v != null ? (DataList<ProductIdentifierEDIFormat>)v : new DataList<ProductIdentifierEDIFormat>();

        v = properties.remove(PROPERTY_INTENDEDUSE);
        if (v != null)
        {
            m_intendedUse = (IntendedUse)v;
        }

        v = properties.remove(PROPERTY_ISFULFILLED);
        if (v != null)
        {
            m_isFulfilled = (Boolean)v;
        }

        v = properties.remove(PROPERTY_ISSOLD);
        if (v != null)
        {
            m_isSold = (Boolean)v;
        }

        v = properties.remove(PROPERTY_KEYWORDS);
        m_keywords = v != null ? (DataList<String>)v : new DataList<String>();

        // Through type erasure the cast only checks that the value is a Quantity; the UnitOfTime
        // type argument is not verified.
        v = properties.remove(PROPERTY_LEADTIMETOSHIP);
        if (v != null)
        {
            m_leadTimeToShip = (Quantity<UnitOfTime>)v;
        }

        v = properties.remove(PROPERTY_MANUFACTURER);
        if (v != null)
        {
            m_manufacturer = (String)v;
        }

        v = properties.remove(PROPERTY_MANUFACTURERPRODUCTID);
        if (v != null)
        {
            m_manufacturerProductID = (String)v;
        }

        // A missing value falls back to 1, matching _setupPropertyDefaults. The cast needs a Long:
        // an Integer 5 in the map throws ClassCastException rather than being widened.
        v = properties.remove(PROPERTY_NUMBEROFITEMSPERUNIT);
        if (v != null)
        {
            m_numberOfItemsPerUnit = (Long)v;
        }
        else
        {
            // Explicitly set the default value.
            m_numberOfItemsPerUnit = 1L;
        }

        v = properties.remove(PROPERTY_PURCHASEPRICE);
        if (v != null)
        {
            m_purchasePrice = (Money)v;
        }

        v = properties.remove(PROPERTY_PURCHASEUNIT);
        if (v != null)
        {
            m_purchaseUnit = (Quantity<?>)v;
        }

        v = properties.remove(PROPERTY_RECOMMENDEDRETAILPRICEISGROSS);
        if (v != null)
        {
            m_recommendedRetailPriceIsGross = (Boolean)v;
        }

        v = properties.remove(PROPERTY_RECOMMENDEDRETAILPRICEPERUNIT);
        if (v != null)
        {
            m_recommendedRetailPricePerUnit = (Money)v;
        }

        v = properties.remove(PROPERTY_REFERENCEPRICECONVERSIONUNIT);
        if (v != null)
        {
            m_referencePriceConversionUnit = (Quantity<?>)v;
        }

        v = properties.remove(PROPERTY_REFERENCEPRICEUNIT);
        if (v != null)
        {
            m_referencePriceUnit = (Quantity<?>)v;
        }

        v = properties.remove(PROPERTY_RESOURCEDIMENSIONS);
        if (v != null)
        {
            m_resourceDimensions = (PhysicalDimensions)v;
        }

        // The cast needs a Long, as with numberOfItemsPerUnit. Unlike that property, a missing
        // value leaves the field null.
        v = properties.remove(PROPERTY_RESTOCKINGLIMIT);
        if (v != null)
        {
            m_restockingLimit = (Long)v;
        }

        v = properties.remove(PROPERTY_RESTOCKINGTIME);
        if (v != null)
        {
            m_restockingTime = (Quantity<UnitOfTime>)v;
        }

        v = properties.remove(PROPERTY_SALESTYPES);
        m_salesTypes = v != null ? (DataList<SalesType>)v : new DataList<SalesType>();

        v = properties.remove(PROPERTY_SHIPPINGDIMENSIONS);
        if (v != null)
        {
            m_shippingDimensions = (PhysicalDimensions)v;
        }

        v = properties.remove(PROPERTY_STORAGELOCATIONS);
        m_storageLocations = v != null ? (DataList<String>)v : new DataList<String>();

        v = properties.remove(PROPERTY_SUPPLIERINFORMATION);
        m_supplierInformation = v != null ? (DataList<SupplierResourceInfoEDIFormat>)v : new DataList<SupplierResourceInfoEDIFormat>();

        v = properties.remove(PROPERTY_TRACKINVENTORY);
        if (v != null)
        {
            m_trackInventory = (Boolean)v;
        }

        v = properties.remove(PROPERTY_TRACKINGUNIT);
        if (v != null)
        {
            m_trackingUnit = (Quantity<?>)v;
        }

        v = properties.remove(PROPERTY_UNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST);
        // This is the last property read here. Any key this class does not know stays in the
        // caller's map after construction.
        m_uniqueItemsManufacturerIDConstraintsList = v != null ? (DataList<UniqueItemsManufacturerIDConstraints>)v
            : new DataList<UniqueItemsManufacturerIDConstraints>();
        // @end assign properties
    }

    /**
     * A generic equality method to compare this object with another instance of its class.
     *
     * @param other the object to compare with
     * @return true if both objects represent the same values of their internal members.
     */
    public boolean strictEquals(Object other)
    {
        // This identity shortcut makes comparing an object with itself succeed without walking all
        // fields.
        if (this == other)
        {
            return true;
        }
        // instanceof also accepts subclass instances. Which fields are then compared depends on
        // the attributesEquals of this object, not of other.
        if (other == null || other instanceof QuantityBasedResourceEDIFormat == false)
        {
            return false;
        }

        // strict is true here and is passed on to every field comparison and to the parent's
        // attributesEquals. looseEquals differs only in this flag.
        return attributesEquals(((QuantityBasedResourceEDIFormat)other), true);
    }

    /**
     * A generic equality method to compare this object with another instance of its class.
     *
     * @param other the object to compare with
     * @return true if both objects represent the same values of their internal members.
     */
    public boolean looseEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null || other instanceof QuantityBasedResourceEDIFormat == false)
        {
            return false;
        }

        return attributesEquals(((QuantityBasedResourceEDIFormat)other), false);
    }

    /**
     * Comparing all attributes (the basis for both strict and loose Equals tests).
     * 
     * @param other The QuantityBasedResourceEDIFormat object to compare against.
     * @param strict If true then do a strict equals test on all members, loose-equals otherwise.
     * @return True if both objects are attributewise-equal. False otherwise.
     */
    protected boolean attributesEquals(QuantityBasedResourceEDIFormat other, boolean strict)
    {
        // Returns false at the first differing field. The order of the checks affects cost only,
        // not the result. Null on either side is passed on as is, so null against null and null
        // against a value are decided by CompareHelper.strictOrLooseEquals.
        if (CompareHelper.strictOrLooseEquals(m_brand, other.m_brand, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_canBePurchased, other.m_canBePurchased, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_canTrackUniqueItems, other.m_canTrackUniqueItems, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_countryOfOrigin, other.m_countryOfOrigin, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_customWorkflowConfig, other.m_customWorkflowConfig, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_displayUnit, other.m_displayUnit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_extraChargeType, other.m_extraChargeType, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_giftMessageAvailable, other.m_giftMessageAvailable, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_giftWrapAvailable, other.m_giftWrapAvailable, strict) == false)
        {
            return false;
        }

        // Lists go through the same helper. Whether element order or duplicates count is decided
        // there, not here.
        if (CompareHelper.strictOrLooseEquals(m_identifiers, other.m_identifiers, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_intendedUse, other.m_intendedUse, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_isFulfilled, other.m_isFulfilled, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_isSold, other.m_isSold, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_keywords, other.m_keywords, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_leadTimeToShip, other.m_leadTimeToShip, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_manufacturer, other.m_manufacturer, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_manufacturerProductID, other.m_manufacturerProductID, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_numberOfItemsPerUnit, other.m_numberOfItemsPerUnit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_purchasePrice, other.m_purchasePrice, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_purchaseUnit, other.m_purchaseUnit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_recommendedRetailPriceIsGross, other.m_recommendedRetailPriceIsGross, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_recommendedRetailPricePerUnit, other.m_recommendedRetailPricePerUnit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_referencePriceConversionUnit, other.m_referencePriceConversionUnit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_referencePriceUnit, other.m_referencePriceUnit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_resourceDimensions, other.m_resourceDimensions, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_restockingLimit, other.m_restockingLimit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_restockingTime, other.m_restockingTime, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_salesTypes, other.m_salesTypes, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_shippingDimensions, other.m_shippingDimensions, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_storageLocations, other.m_storageLocations, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_supplierInformation, other.m_supplierInformation, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_trackInventory, other.m_trackInventory, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_trackingUnit, other.m_trackingUnit, strict) == false)
        {
            return false;
        }

        if (CompareHelper.strictOrLooseEquals(m_uniqueItemsManufacturerIDConstraintsList, other.m_uniqueItemsManufacturerIDConstraintsList, strict) == false)
        {
            return false;
        }

        // Parent fields are compared last, only after all of this class's fields matched. A field
        // added to this class needs its own check above; otherwise two objects that differ only in
        // that field compare equal.
        return super.attributesEquals(other, strict);
    }

    /**
     * Setter method for property "brand".
     * @param value The new value for property "brand".
     */
    public void setBrand(String value)
    {
        m_brand = value;
    }

    /**
     * Getter method for property "brand".
     * @return The value of property "brand".
     */
    public String getBrand()
    {
        return m_brand;
    }

    /**
     * Setter method for property "canBePurchased".
     * @param value The new value for property "canBePurchased".
     */
    public void setCanBePurchased(Boolean value)
    {
        m_canBePurchased = value;
    }

    /**
     * Getter method for property "canBePurchased".
     * @return The value of property "canBePurchased".
     */
    public Boolean getCanBePurchased()
    {
        return (Boolean)m_canBePurchased;
    }

    /**
     * Setter method for property "canTrackUniqueItems".
     * @param value The new value for property "canTrackUniqueItems".
     */
    public void setCanTrackUniqueItems(Boolean value)
    {
        // Accepts null, which replaces the default false. Null is then skipped when serializing
        // and read back as false, so it does not survive a round trip.
        m_canTrackUniqueItems = value;
    }

    /**
     * Getter method for property "canTrackUniqueItems".
     * @return The value of property "canTrackUniqueItems".
     */
    public Boolean getCanTrackUniqueItems()
    {
        return m_canTrackUniqueItems;
    }

    /**
     * Setter method for property "countryOfOrigin".
     * @param value The new value for property "countryOfOrigin".
     */
    public void setCountryOfOrigin(Country value)
    {
        m_countryOfOrigin = value;
    }

    /**
     * Getter method for property "countryOfOrigin".
     * @return The value of property "countryOfOrigin".
     */
    public Country getCountryOfOrigin()
    {
        return m_countryOfOrigin;
    }

    /**
     * Setter method for property "customWorkflowConfig".
     * @param value The new value for property "customWorkflowConfig".
     */
    public void setCustomWorkflowConfig(CustomWorkflowConfigForResource value)
    {
        m_customWorkflowConfig = value;
    }

    /**
     * Getter method for property "customWorkflowConfig".
     * @return The value of property "customWorkflowConfig".
     */
    public CustomWorkflowConfigForResource getCustomWorkflowConfig()
    {
        return m_customWorkflowConfig;
    }

    /**
     * Setter method for property "displayUnit".
     * @param value The new value for property "displayUnit".
     */
    public void setDisplayUnit(UnitOfMeasure value)
    {
        m_displayUnit = value;
    }

    /**
     * Getter method for property "displayUnit".
     * @return The value of property "displayUnit".
     */
    public UnitOfMeasure getDisplayUnit()
    {
        return m_displayUnit;
    }

    /**
     * Setter method for property "extraChargeType".
     * @param value The new value for property "extraChargeType".
     */
    public void setExtraChargeType(ExtraChargeType value)
    {
        // Accepts null, which replaces ExtraChargeType.NONE. Null is then skipped when serializing
        // and read back as NONE.
        m_extraChargeType = value;
    }

    /**
     * Getter method for property "extraChargeType".
     * @return The value of property "extraChargeType".
     */
    public ExtraChargeType getExtraChargeType()
    {
        return m_extraChargeType;
    }

    /**
     * Setter method for property "giftMessageAvailable".
     * @param value The new value for property "giftMessageAvailable".
     */
    public void setGiftMessageAvailable(Boolean value)
    {
        m_giftMessageAvailable = value;
    }

    /**
     * Getter method for property "giftMessageAvailable".
     * @return The value of property "giftMessageAvailable".
     */
    public Boolean getGiftMessageAvailable()
    {
        return m_giftMessageAvailable;
    }

    /**
     * Setter method for property "giftWrapAvailable".
     * @param value The new value for property "giftWrapAvailable".
     */
    public void setGiftWrapAvailable(Boolean value)
    {
        m_giftWrapAvailable = value;
    }

    /**
     * Getter method for property "giftWrapAvailable".
     * @return The value of property "giftWrapAvailable".
     */
    public Boolean getGiftWrapAvailable()
    {
        return m_giftWrapAvailable;
    }

    /**
     * Getter method for property "identifiers".
     * @return The value of property "identifiers".
     */
    public DataList<ProductIdentifierEDIFormat> getIdentifiers()
    {
        // Returns the live list, not a copy. Adding or removing through it changes what this
        // object compares and serializes.
        return m_identifiers;
    }

    /**
     * Setter method for property "intendedUse".
     * @param value The new value for property "intendedUse".
     */
    public void setIntendedUse(IntendedUse value)
    {
        m_intendedUse = value;
    }

    /**
     * Getter method for property "intendedUse".
     * @return The value of property "intendedUse".
     */
    public IntendedUse getIntendedUse()
    {
        return m_intendedUse;
    }

    /**
     * Setter method for property "isFulfilled".
     * @param value The new value for property "isFulfilled".
     */
    public void setIsFulfilled(Boolean value)
    {
        m_isFulfilled = value;
    }

    /**
     * Getter method for property "isFulfilled".
     * @return The value of property "isFulfilled".
     */
    public Boolean getIsFulfilled()
    {
        return m_isFulfilled;
    }

    /**
     * Setter method for property "isSold".
     * @param value The new value for property "isSold".
     */
    public void setIsSold(Boolean value)
    {
        m_isSold = value;
    }

    /**
     * Getter method for property "isSold".
     * @return The value of property "isSold".
     */
    public Boolean getIsSold()
    {
        return m_isSold;
    }

    /**
     * Getter method for property "keywords".
     * @return The value of property "keywords".
     */
    public DataList<String> getKeywords()
    {
        return m_keywords;
    }

    /**
     * Setter method for property "leadTimeToShip".
     * @param value The new value for property "leadTimeToShip".
     */
    public void setLeadTimeToShip(Quantity<UnitOfTime> value)
    {
        m_leadTimeToShip = value;
    }

    /**
     * Getter method for property "leadTimeToShip".
     * @return The value of property "leadTimeToShip".
     */
    public Quantity<UnitOfTime> getLeadTimeToShip()
    {
        return m_leadTimeToShip;
    }

    /**
     * Setter method for property "manufacturer".
     * @param value The new value for property "manufacturer".
     */
    public void setManufacturer(String value)
    {
        m_manufacturer = value;
    }

    /**
     * Getter method for property "manufacturer".
     * @return The value of property "manufacturer".
     */
    public String getManufacturer()
    {
        return m_manufacturer;
    }

    /**
     * Setter method for property "manufacturerProductID".
     * @param value The new value for property "manufacturerProductID".
     */
    public void setManufacturerProductID(String value)
    {
        m_manufacturerProductID = value;
    }

    /**
     * Getter method for property "manufacturerProductID".
     * @return The value of property "manufacturerProductID".
     */
    public String getManufacturerProductID()
    {
        return m_manufacturerProductID;
    }

    /**
     * Setter method for property "numberOfItemsPerUnit".
     * @param value The new value for property "numberOfItemsPerUnit".
     */
    public void setNumberOfItemsPerUnit(Long value)
    {
        // Accepts null, zero and negative values without a check. Null is skipped when serializing
        // and read back as 1.
        m_numberOfItemsPerUnit = value;
    }

    /**
     * Getter method for property "numberOfItemsPerUnit".
     * @return The value of property "numberOfItemsPerUnit".
     */
    public Long getNumberOfItemsPerUnit()
    {
        return m_numberOfItemsPerUnit;
    }

    /**
     * Setter method for property "purchasePrice".
     * @param value The new value for property "purchasePrice".
     */
    public void setPurchasePrice(Money value)
    {
        m_purchasePrice = value;
    }

    /**
     * Getter method for property "purchasePrice".
     * @return The value of property "purchasePrice".
     */
    public Money getPurchasePrice()
    {
        return (Money)m_purchasePrice;
    }

    /**
     * Setter method for property "purchaseUnit".
     * @param value The new value for property "purchaseUnit".
     */
    public void setPurchaseUnit(Quantity<?> value)
    {
        m_purchaseUnit = value;
    }

    /**
     * Getter method for property "purchaseUnit".
     * @return The value of property "purchaseUnit".
     */
    public Quantity<?> getPurchaseUnit()
    {
        return (Quantity<?>)m_purchaseUnit;
    }

    /**
     * Setter method for property "recommendedRetailPriceIsGross".
     * @param value The new value for property "recommendedRetailPriceIsGross".
     */
    public void setRecommendedRetailPriceIsGross(Boolean value)
    {
        m_recommendedRetailPriceIsGross = value;
    }

    /**
     * Getter method for property "recommendedRetailPriceIsGross".
     * @return The value of property "recommendedRetailPriceIsGross".
     */
    public Boolean getRecommendedRetailPriceIsGross()
    {
        return m_recommendedRetailPriceIsGross;
    }

    /**
     * Setter method for property "recommendedRetailPricePerUnit".
     * @param value The new value for property "recommendedRetailPricePerUnit".
     */
    public void setRecommendedRetailPricePerUnit(Money value)
    {
        m_recommendedRetailPricePerUnit = value;
    }

    /**
     * Getter method for property "recommendedRetailPricePerUnit".
     * @return The value of property "recommendedRetailPricePerUnit".
     */
    public Money getRecommendedRetailPricePerUnit()
    {
        return m_recommendedRetailPricePerUnit;
    }

    /**
     * Setter method for property "referencePriceConversionUnit".
     * @param value The new value for property "referencePriceConversionUnit".
     */
    public void setReferencePriceConversionUnit(Quantity<?> value)
    {
        m_referencePriceConversionUnit = value;
    }

    /**
     * Getter method for property "referencePriceConversionUnit".
     * @return The value of property "referencePriceConversionUnit".
     */
    public Quantity<?> getReferencePriceConversionUnit()
    {
        return (Quantity<?>)m_referencePriceConversionUnit;
    }

    /**
     * Setter method for property "referencePriceUnit".
     * @param value The new value for property "referencePriceUnit".
     */
    public void setReferencePriceUnit(Quantity<?> value)
    {
        m_referencePriceUnit = value;
    }

    /**
     * Getter method for property "referencePriceUnit".
     * @return The value of property "referencePriceUnit".
     */
    public Quantity<?> getReferencePriceUnit()
    {
        return (Quantity<?>)m_referencePriceUnit;
    }

    /**
     * Setter method for property "resourceDimensions".
     * @param value The new value for property "resourceDimensions".
     */
    public void setResourceDimensions(PhysicalDimensions value)
    {
        m_resourceDimensions = value;
    }

    /**
     * Getter method for property "resourceDimensions".
     * @return The value of property "resourceDimensions".
     */
    public PhysicalDimensions getResourceDimensions()
    {
        return m_resourceDimensions;
    }

    /**
     * Setter method for property "restockingLimit".
     * @param value The new value for property "restockingLimit".
     */
    public void setRestockingLimit(Long value)
    {
        // No range check. Any Long, including null, is stored as given.
        m_restockingLimit = value;
    }

    /**
     * Getter method for property "restockingLimit".
     * @return The value of property "restockingLimit".
     */
    public Long getRestockingLimit()
    {
        return m_restockingLimit;
    }

    /**
     * Setter method for property "restockingTime".
     * @param value The new value for property "restockingTime".
     */
    public void setRestockingTime(Quantity<UnitOfTime> value)
    {
        m_restockingTime = value;
    }

    /**
     * Getter method for property "restockingTime".
     * @return The value of property "restockingTime".
     */
    public Quantity<UnitOfTime> getRestockingTime()
    {
        return m_restockingTime;
    }

    /**
     * Getter method for property "salesTypes".
     * @return The value of property "salesTypes".
     */
    public DataList<SalesType> getSalesTypes()
    {
        return m_salesTypes;
    }

    /**
     * Setter method for property "shippingDimensions".
     * @param value The new value for property "shippingDimensions".
     */
    public void setShippingDimensions(PhysicalDimensions value)
    {
        m_shippingDimensions = value;
    }

    /**
     * Getter method for property "shippingDimensions".
     * @return The value of property "shippingDimensions".
     */
    public PhysicalDimensions getShippingDimensions()
    {
        return m_shippingDimensions;
    }

    /**
     * Getter method for property "storageLocations".
     * @return The value of property "storageLocations".
     */
    public DataList<String> getStorageLocations()
    {
        return m_storageLocations;
    }

    /**
     * Getter method for property "supplierInformation".
     * @return The value of property "supplierInformation".
     */
    public DataList<SupplierResourceInfoEDIFormat> getSupplierInformation()
    {
        return m_supplierInformation;
    }

    /**
     * Setter method for property "trackInventory".
     * @param value The new value for property "trackInventory".
     */
    public void setTrackInventory(Boolean value)
    {
        m_trackInventory = value;
    }

    /**
     * Getter method for property "trackInventory".
     * @return The value of property "trackInventory".
     */
    public Boolean getTrackInventory()
    {
        return m_trackInventory;
    }

    /**
     * Setter method for property "trackingUnit".
     * @param value The new value for property "trackingUnit".
     */
    public void setTrackingUnit(Quantity<?> value)
    {
        m_trackingUnit = value;
    }

    /**
     * Getter method for property "trackingUnit".
     * @return The value of property "trackingUnit".
     */
    public Quantity<?> getTrackingUnit()
    {
        return (Quantity<?>)m_trackingUnit;
    }

    /**
     * Getter method for property "uniqueItemsManufacturerIDConstraintsList".
     * @return The value of property "uniqueItemsManufacturerIDConstraintsList".
     */
    public DataList<UniqueItemsManufacturerIDConstraints> getUniqueItemsManufacturerIDConstraintsList()
    {
        return m_uniqueItemsManufacturerIDConstraintsList;
    }

    /**
     * This method serializes all property values without enclosing the serialized information that easily. 
     * <p><strong>Warning:</strong> Do not call this method if you don't know what you're doing. 
     * Use the toNFON() method instead to get a valid serialization!</p>
     * @param serializer An open NFON serialization stream.
     * @throws IOException Thrown if a writing operation fails.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // @mid Serialization of elemental properties
        if (m_brand != null)
        {
            // A nullable property is written only when set. Its key is then absent, and the map
            // constructor reads that back as null. Keys are the same PROPERTY_ constants the map
            // constructor reads, so renaming one breaks reading of data written before.
            serializer.serializeValue(PROPERTY_BRAND, m_brand);
        }

        if (m_canBePurchased != null)
        {
            serializer.serializeValue(PROPERTY_CANBEPURCHASED, m_canBePurchased);
        }

        // This is skipped only after a null was set through the setter. The map constructor then
        // restores false, so the object read back differs from the one written.
        if (m_canTrackUniqueItems != null)
        {
            serializer.serializeValue(PROPERTY_CANTRACKUNIQUEITEMS, m_canTrackUniqueItems);
        }

        if (m_countryOfOrigin != null)
        {
            serializer.serializeValue(PROPERTY_COUNTRYOFORIGIN, m_countryOfOrigin);
        }

        if (m_customWorkflowConfig != null)
        {
            serializer.serializeValue(PROPERTY_CUSTOMWORKFLOWCONFIG, m_customWorkflowConfig);
        }

        if (m_displayUnit != null)
        {
            serializer.serializeValue(PROPERTY_DISPLAYUNIT, m_displayUnit);
        }

        // This is skipped only when null; reading restores NONE.
        if (m_extraChargeType != null)
        {
            serializer.serializeValue(PROPERTY_EXTRACHARGETYPE, m_extraChargeType);
        }

        if (m_giftMessageAvailable != null)
        {
            serializer.serializeValue(PROPERTY_GIFTMESSAGEAVAILABLE, m_giftMessageAvailable);
        }

        if (m_giftWrapAvailable != null)
        {
            serializer.serializeValue(PROPERTY_GIFTWRAPAVAILABLE, m_giftWrapAvailable);
        }

        // Lists are always written, even when empty, because the field is final and never null.
        serializer.serializeValue(PROPERTY_IDENTIFIERS, m_identifiers);

        if (m_intendedUse != null)
        {
            serializer.serializeValue(PROPERTY_INTENDEDUSE, m_intendedUse);
        }

        if (m_isFulfilled != null)
        {
            serializer.serializeValue(PROPERTY_ISFULFILLED, m_isFulfilled);
        }

        if (m_isSold != null)
        {
            serializer.serializeValue(PROPERTY_ISSOLD, m_isSold);
        }

        serializer.serializeValue(PROPERTY_KEYWORDS, m_keywords);

        if (m_leadTimeToShip != null)
        {
            serializer.serializeValue(PROPERTY_LEADTIMETOSHIP, m_leadTimeToShip);
        }

        if (m_manufacturer != null)
        {
            serializer.serializeValue(PROPERTY_MANUFACTURER, m_manufacturer);
        }

        if (m_manufacturerProductID != null)
        {
            serializer.serializeValue(PROPERTY_MANUFACTURERPRODUCTID, m_manufacturerProductID);
        }

        // This is skipped only when null; reading restores 1.
        if (m_numberOfItemsPerUnit != null)
        {
            serializer.serializeValue(PROPERTY_NUMBEROFITEMSPERUNIT, m_numberOfItemsPerUnit);
        }

        if (m_purchasePrice != null)
        {
            serializer.serializeValue(PROPERTY_PURCHASEPRICE, m_purchasePrice);
        }

        if (m_purchaseUnit != null)
        {
            serializer.serializeValue(PROPERTY_PURCHASEUNIT, m_purchaseUnit);
        }

        if (m_recommendedRetailPriceIsGross != null)
        {
            serializer.serializeValue(PROPERTY_RECOMMENDEDRETAILPRICEISGROSS, m_recommendedRetailPriceIsGross);
        }

        if (m_recommendedRetailPricePerUnit != null)
        {
            serializer.serializeValue(PROPERTY_RECOMMENDEDRETAILPRICEPERUNIT, m_recommendedRetailPricePerUnit);
        }

        if (m_referencePriceConversionUnit != null)
        {
            serializer.serializeValue(PROPERTY_REFERENCEPRICECONVERSIONUNIT, m_referencePriceConversionUnit);
        }

        if (m_referencePriceUnit != null)
        {
            serializer.serializeValue(PROPERTY_REFERENCEPRICEUNIT, m_referencePriceUnit);
        }

        if (m_resourceDimensions != null)
        {
            serializer.serializeValue(PROPERTY_RESOURCEDIMENSIONS, m_resourceDimensions);
        }

        if (m_restockingLimit != null)
        {
            serializer.serializeValue(PROPERTY_RESTOCKINGLIMIT, m_restockingLimit);
        }

        if (m_restockingTime != null)
        {
            serializer.serializeValue(PROPERTY_RESTOCKINGTIME, m_restockingTime);
        }

        serializer.serializeValue(PROPERTY_SALESTYPES, m_salesTypes);

        if (m_shippingDimensions != null)
        {
            serializer.serializeValue(PROPERTY_SHIPPINGDIMENSIONS, m_shippingDimensions);
        }

        serializer.serializeValue(PROPERTY_STORAGELOCATIONS, m_storageLocations);

        serializer.serializeValue(PROPERTY_SUPPLIERINFORMATION, m_supplierInformation);

        if (m_trackInventory != null)
        {
            serializer.serializeValue(PROPERTY_TRACKINVENTORY, m_trackInventory);
        }

        if (m_trackingUnit != null)
        {
            serializer.serializeValue(PROPERTY_TRACKINGUNIT, m_trackingUnit);
        }

        // This is the last property of this class. The parent's properties follow in the same
        // stream.
        serializer.serializeValue(PROPERTY_UNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST, m_uniqueItemsManufacturerIDConstraintsList);

        // Output of properties from parent class
        super.serializeToNFON(serializer);
        // @end        
    }

    /**
     * This method serializes this object and all its property values into an NFONSerializerAPI.
     * @param serializer An open NFON serialization stream.
     * @throws IOException Thrown if a writing operation fails.
     */
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before every property of this class and its parents.
        serializer.serializeValue("@type", "n4.datainterchangeformat.resources.QuantityBasedResourceEDIFormat");
        // serializeToNFON writes properties only. This method adds the type tag in front, which is
        // why it is the public entry point for a complete serialization.
        serializeToNFON(serializer);
    }
}
// @end class definition
