/*
 * Holds one line item as a flat set of 69 properties that can be built from an attribute map,
 * compared with another item, and written out through an NFON serializer. The map constructor
 * drains the entries it knows from the caller's map. Setters and the live lists returned by the
 * getters change the state afterwards, and serializeToNFON writes it back under the same
 * property-name constants, which tie reading and writing together. Eleven list properties are
 * final, never null and always written; every other property is written only when non-null.
 * Equality walks the same fields in the same order and then defers to the superclass.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.ReferenceEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.common.TaxEDIFormat;
import com.n4.framework.datainterchangeformat.resources.InstantiatedFeatureValueEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.lots.LotReferenceEDIFormat;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentServiceLevel;
import com.n4.framework.metacompany.jobs.LineItemDependencyType;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The EDI format for a line item
 */
public class LineItemEDIFormat extends EDIFormat implements SupportsNFON
{
    /**
     * Each constant is a property name used twice: as the key the map constructor removes from its
     * input, and as the name serializeToNFON writes. Renaming one changes both what is read and
     * what is written, and stored data that uses the old name would no longer be picked up.
     */
    protected static final String PROPERTY_ADDITIONALINVOICEINFORMATION = "additionalInvoiceInformation";
    protected static final String PROPERTY_AMOUNTINCLUDINGDEPENDENCIES = "amountIncludingDependencies";
    protected static final String PROPERTY_APPLIEDTAXES = "appliedTaxes";
    protected static final String PROPERTY_CUSTOMWORKFLOWSTATUS = "customWorkflowStatus";
    protected static final String PROPERTY_DEPENDENCYTYPE = "dependencyType";
    protected static final String PROPERTY_DEPENDINGLINEITEMS = "dependingLineItems";
    protected static final String PROPERTY_DEPENDSONID = "dependsOnID";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_DISCOUNT = "discount";
    protected static final String PROPERTY_DISCOUNTAMOUNT = "discountAmount";
    protected static final String PROPERTY_DISCOUNTPERCENTAGE = "discountPercentage";
    protected static final String PROPERTY_DISCOUNTS = "discounts";
    protected static final String PROPERTY_DURATION = "duration";
    protected static final String PROPERTY_EXTERNALID = "externalID";
    protected static final String PROPERTY_EXTERNALORDERITEMID = "externalOrderItemID";
    protected static final String PROPERTY_EXTERNALSHIPMENTITEMID = "externalShipmentItemID";
    protected static final String PROPERTY_EXTRACHARGETYPE = "extraChargeType";
    protected static final String PROPERTY_FULFILLMENTSERVICELEVEL = "fulfillmentServiceLevel";
    protected static final String PROPERTY_GIFTMESSAGETEXT = "giftMessageText";
    protected static final String PROPERTY_GIFTWRAPLEVEL = "giftWrapLevel";
    protected static final String PROPERTY_GIFTWRAPPRICE = "giftWrapPrice";
    protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
    protected static final String PROPERTY_GROSSAMOUNTPERUNIT = "grossAmountPerUnit";
    protected static final String PROPERTY_INVOICEDQUANTITY = "invoicedQuantity";
    protected static final String PROPERTY_ITEMCONDITION = "itemCondition";
    protected static final String PROPERTY_ITEMLABEL = "itemLabel";
    protected static final String PROPERTY_ITEMLOCATION = "itemLocation";
    protected static final String PROPERTY_KEY = "key";
    protected static final String PROPERTY_LINEITEMDISCOUNTS = "lineItemDiscounts";
    protected static final String PROPERTY_LINEITEMMARKUPS = "lineItemMarkups";
    protected static final String PROPERTY_LOT = "lot";
    protected static final String PROPERTY_MANUFACTURER = "manufacturer";
    protected static final String PROPERTY_MANUFACTURERIDS = "manufacturerIds";
    protected static final String PROPERTY_MINIMUMPRICE = "minimumPrice";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_NETAMOUNT = "netAmount";
    protected static final String PROPERTY_NETAMOUNTINCLUDINGDEPENDENCIES = "netAmountIncludingDependencies";
    protected static final String PROPERTY_NETPRICEPERUNIT = "netPricePerUnit";
    protected static final String PROPERTY_NUMBEROFBUNDLES = "numberOfBundles";
    protected static final String PROPERTY_ORDERDATE = "orderDate";
    protected static final String PROPERTY_ORDERITEMID = "orderItemID";
    protected static final String PROPERTY_PACKAGEQUANTITY = "packageQuantity";
    protected static final String PROPERTY_PRICEISDETERMINEDBYCOMPONENTS = "priceIsDeterminedByComponents";
    protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
    protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
    protected static final String PROPERTY_QUANTITY = "quantity";
    protected static final String PROPERTY_RECEIVEDQUANTITY = "receivedQuantity";
    protected static final String PROPERTY_REFERENCEDINVOICENUMBER = "referencedInvoiceNumber";
    protected static final String PROPERTY_REFERENCEDLINEITEMID = "referencedLineItemID";
    protected static final String PROPERTY_REFERENCEDORDERNUMBER = "referencedOrderNumber";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_RESOURCE = "resource";
    protected static final String PROPERTY_RESOURCEEXCHANGEABLE = "resourceExchangeable";
    protected static final String PROPERTY_RESOURCEFEATUREVALUES = "resourceFeatureValues";
    protected static final String PROPERTY_RETURNREASON = "returnReason";
    protected static final String PROPERTY_SALESANNOTATIONS = "salesAnnotations";
    protected static final String PROPERTY_SERVICETYPE = "serviceType";
    protected static final String PROPERTY_SHIPMENTITEMID = "shipmentItemID";
    protected static final String PROPERTY_SHIPPEDQUANTITY = "shippedQuantity";
    protected static final String PROPERTY_SHIPPINGPRICE = "shippingPrice";
    protected static final String PROPERTY_SPECIALINSTRUCTIONS = "specialInstructions";
    protected static final String PROPERTY_STARTPRICE = "startPrice";
    protected static final String PROPERTY_TAXAMOUNT = "taxAmount";
    protected static final String PROPERTY_TAXES = "taxes";
    protected static final String PROPERTY_TAXRULES = "taxRules";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_UNDISCOUNTEDAMOUNT = "undiscountedAmount";
    protected static final String PROPERTY_UNDISCOUNTEDNETAMOUNT = "undiscountedNetAmount";
    protected static final String PROPERTY_UNIT = "unit";

    /**
     * The eleven DataList fields are final, and every constructor path sets them to a non-null
     * list. They change only when the list returned by the matching getter is mutated, because
     * none of them has a setter.
     */
    @NFON_READ
    private final DataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
    /**
     * Scalar fields like this one start as null unless the map supplies a value. Null means not
     * set and keeps the property out of the serialized output.
     */
    @NFON_READ
    private Money m_amountIncludingDependencies;
    @NFON_READ
    private final DataList<AppliedTaxEDIFormat> m_appliedTaxes;
    @NFON_READ
    private CustomWorkflowStatusForLineItem m_customWorkflowStatus;
    /**
     * Describes the link to the line item named by m_dependsOnID. The two are stored and set
     * independently, and nothing here requires one to be present when the other is.
     */
    @NFON_READ
    private LineItemDependencyType m_dependencyType;
    /**
     * Holds IDs of other line items as plain strings; this class never resolves them to objects.
     */
    @NFON_READ
    private final DataList<String> m_dependingLineItems;
    @NFON_READ
    private String m_dependsOnID;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private Money m_discount;
    @NFON_READ
    private Money m_discountAmount;
    /**
     * Boxed Double, so that absent (null) differs from 0.0. The map constructor casts to Double,
     * so a map value of another Number type such as Integer throws ClassCastException.
     */
    @NFON_READ
    private Double m_discountPercentage;
    @NFON_READ
    private final DataList<DiscountEDIFormat> m_discounts;
    @NFON_READ
    private TimeSpan m_duration;
    @NFON_READ
    private String m_externalID;
    @NFON_READ
    private String m_externalOrderItemID;
    @NFON_READ
    private String m_externalShipmentItemID;
    /**
     * The only scalar field with a non-null default. Every constructor leaves it at
     * ExtraChargeType.NONE when no value is given, so it is serialized and compared even on a
     * fresh object unless a caller sets it to null.
     */
    @NFON_READ
    private ExtraChargeType m_extraChargeType;
    @NFON_READ
    private FulfillmentServiceLevel m_fulfillmentServiceLevel;
    @NFON_READ
    private String m_giftMessageText;
    @NFON_READ
    private String m_giftWrapLevel;
    @NFON_READ
    private Money m_giftWrapPrice;
    @NFON_READ
    private Money m_grossAmount;
    @NFON_READ
    private Money m_grossAmountPerUnit;
    /**
     * Quantity fields use a wildcard type, so quantities of any kind are accepted; this class
     * compares and writes them but does no unit checks.
     */
    @NFON_READ
    private Quantity<?> m_invoicedQuantity;
    @NFON_READ
    private ItemCondition m_itemCondition;
    @NFON_READ
    private String m_itemLabel;
    /**
     * Nested EDI objects such as this location are kept by reference as given; they are compared
     * through CompareHelper and written as nested values.
     */
    @NFON_READ
    private PlaceEDIFormat m_itemLocation;
    @NFON_READ
    private String m_key;
    @NFON_READ
    private final DataList<DiscountOrMarkupEDIFormat> m_lineItemDiscounts;
    @NFON_READ
    private final DataList<DiscountOrMarkupEDIFormat> m_lineItemMarkups;
    @NFON_READ
    private LotReferenceEDIFormat m_lot;
    @NFON_READ
    private String m_manufacturer;
    @NFON_READ
    private final DataList<String> m_manufacturerIds;
    @NFON_READ
    private Money m_minimumPrice;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private Money m_netAmount;
    @NFON_READ
    private Money m_netAmountIncludingDependencies;
    @NFON_READ
    private Money m_netPricePerUnit;
    /**
     * Boxed Long, cast directly in the map constructor; an Integer under numberOfBundles is not
     * widened and throws ClassCastException.
     */
    @NFON_READ
    private Long m_numberOfBundles;
    @NFON_READ
    private DateTime m_orderDate;
    @NFON_READ
    private String m_orderItemID;
    @NFON_READ
    private Quantity<?> m_packageQuantity;
    /**
     * Boxed Boolean with three states: true, false, and null for not set. Unboxing null into a
     * boolean throws NullPointerException.
     */
    @NFON_READ
    private Boolean m_priceIsDeterminedByComponents;
    /**
     * Same three-state rule as the flag above. The value is only recorded and never drives a
     * conversion between gross and net amounts in this class.
     */
    @NFON_READ
    private Boolean m_priceIsGross;
    @NFON_READ
    private Money m_pricePerUnit;
    @NFON_READ
    private Quantity<?> m_quantity;
    @NFON_READ
    private Quantity<?> m_receivedQuantity;
    @NFON_READ
    private String m_referencedInvoiceNumber;
    @NFON_READ
    private String m_referencedLineItemID;
    @NFON_READ
    private String m_referencedOrderNumber;
    @NFON_READ
    private final DataList<ReferenceEDIFormat> m_references;
    @NFON_READ
    private ResourceEDIFormat m_resource;
    @NFON_READ
    private Boolean m_resourceExchangeable;
    @NFON_READ
    private final DataList<InstantiatedFeatureValueEDIFormat> m_resourceFeatureValues;
    @NFON_READ
    private ReturnReason m_returnReason;
    @NFON_READ
    private final DataList<SalesAnnotationEDIFormat> m_salesAnnotations;
    @NFON_READ
    private String m_serviceType;
    @NFON_READ
    private String m_shipmentItemID;
    @NFON_READ
    private Quantity<?> m_shippedQuantity;
    @NFON_READ
    private Money m_shippingPrice;
    @NFON_READ
    private String m_specialInstructions;
    @NFON_READ
    private Money m_startPrice;
    @NFON_READ
    private Money m_taxAmount;
    @NFON_READ
    private final DataList<TaxEDIFormat> m_taxRules;
    /**
     * Unlike the list fields, this set is not final, has no default and may be null. When null it
     * is left out of serialization rather than written empty.
     */
    @NFON_READ
    private DataEnumSet<TaxID> m_taxes;
    @NFON_READ
    private LineItemType m_type;
    @NFON_READ
    private Money m_undiscountedAmount;
    @NFON_READ
    private Money m_undiscountedNetAmount;
    @NFON_READ
    private Quantity<?> m_unit;

    /**
     * Java serialization checks this value, and a stream written with a different value is
     * rejected on read.
     */
    private static final long serialVersionUID = 20200512175223692L;

    /**
     * Compares all 69 fields with CompareHelper in the mode chosen by p_strict, then the
     * superclass's attributes. p_other must not be null, since its fields are read directly.
     * Example: two items that differ only in description return false at the eighth comparison,
     * without reaching the remaining fields or the superclass.
     */
    protected boolean attributesEquals(final LineItemEDIFormat p_other, final boolean p_strict)
    {
        boolean flagResult = true;

        // Fields run in alphabetical order of property name, matching serializeToNFON. The result
        // is false as soon as any pair differs, whatever its position.
        flagResult = CompareHelper.strictOrLooseEquals( m_additionalInvoiceInformation, p_other.m_additionalInvoiceInformation, p_strict );
        // Each failed comparison returns at once, so fields after the first mismatch are never
        // passed to CompareHelper.
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_amountIncludingDependencies, p_other.m_amountIncludingDependencies, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_appliedTaxes, p_other.m_appliedTaxes, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_customWorkflowStatus, p_other.m_customWorkflowStatus, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_dependencyType, p_other.m_dependencyType, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_dependingLineItems, p_other.m_dependingLineItems, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_dependsOnID, p_other.m_dependsOnID, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_description, p_other.m_description, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_discount, p_other.m_discount, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_discountAmount, p_other.m_discountAmount, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_discountPercentage, p_other.m_discountPercentage, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_discounts, p_other.m_discounts, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_duration, p_other.m_duration, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_externalID, p_other.m_externalID, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_externalOrderItemID, p_other.m_externalOrderItemID, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_externalShipmentItemID, p_other.m_externalShipmentItemID, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_extraChargeType, p_other.m_extraChargeType, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_fulfillmentServiceLevel, p_other.m_fulfillmentServiceLevel, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_giftMessageText, p_other.m_giftMessageText, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_giftWrapLevel, p_other.m_giftWrapLevel, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_giftWrapPrice, p_other.m_giftWrapPrice, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_grossAmount, p_other.m_grossAmount, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_grossAmountPerUnit, p_other.m_grossAmountPerUnit, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_invoicedQuantity, p_other.m_invoicedQuantity, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_itemCondition, p_other.m_itemCondition, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_itemLabel, p_other.m_itemLabel, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_itemLocation, p_other.m_itemLocation, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_key, p_other.m_key, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_lineItemDiscounts, p_other.m_lineItemDiscounts, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_lineItemMarkups, p_other.m_lineItemMarkups, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_lot, p_other.m_lot, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_manufacturer, p_other.m_manufacturer, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_manufacturerIds, p_other.m_manufacturerIds, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_minimumPrice, p_other.m_minimumPrice, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_name, p_other.m_name, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_netAmount, p_other.m_netAmount, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_netAmountIncludingDependencies, p_other.m_netAmountIncludingDependencies, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_netPricePerUnit, p_other.m_netPricePerUnit, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_numberOfBundles, p_other.m_numberOfBundles, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_orderDate, p_other.m_orderDate, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_orderItemID, p_other.m_orderItemID, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_packageQuantity, p_other.m_packageQuantity, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_priceIsDeterminedByComponents, p_other.m_priceIsDeterminedByComponents, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_priceIsGross, p_other.m_priceIsGross, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_pricePerUnit, p_other.m_pricePerUnit, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_quantity, p_other.m_quantity, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_receivedQuantity, p_other.m_receivedQuantity, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_referencedInvoiceNumber, p_other.m_referencedInvoiceNumber, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_referencedLineItemID, p_other.m_referencedLineItemID, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_referencedOrderNumber, p_other.m_referencedOrderNumber, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_references, p_other.m_references, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_resource, p_other.m_resource, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_resourceExchangeable, p_other.m_resourceExchangeable, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_resourceFeatureValues, p_other.m_resourceFeatureValues, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_returnReason, p_other.m_returnReason, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_salesAnnotations, p_other.m_salesAnnotations, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_serviceType, p_other.m_serviceType, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_shipmentItemID, p_other.m_shipmentItemID, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_shippedQuantity, p_other.m_shippedQuantity, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_shippingPrice, p_other.m_shippingPrice, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_specialInstructions, p_other.m_specialInstructions, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_startPrice, p_other.m_startPrice, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_taxAmount, p_other.m_taxAmount, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_taxRules, p_other.m_taxRules, p_strict );
        if ( !flagResult ) return flagResult;
        // m_taxes, unlike the lists, can be null on either side. Whether null matches an empty set
        // is left to CompareHelper.
        flagResult = CompareHelper.strictOrLooseEquals( m_taxes, p_other.m_taxes, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_type, p_other.m_type, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_undiscountedAmount, p_other.m_undiscountedAmount, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_undiscountedNetAmount, p_other.m_undiscountedNetAmount, p_strict );
        if ( !flagResult ) return flagResult;
        flagResult = CompareHelper.strictOrLooseEquals( m_unit, p_other.m_unit, p_strict );
        if ( !flagResult ) return flagResult;

        // Reached only when all 69 fields match; the superclass then decides the final result with
        // the same strictness.
        flagResult = super.attributesEquals( p_other, p_strict );

        return flagResult;
    }

    /**
     * Returns true for the same instance without comparing fields. Otherwise it requires a
     * LineItemEDIFormat, so a subclass instance passes the type check and is compared on the
     * fields declared here and in the superclasses.
     */
    @Override
    public boolean strictEquals( final Object p_other )
    {
        if ( this == p_other )
        {
            return true;
        }
        // Null and objects of any other type give false before any field is read, which keeps
        // attributesEquals from dereferencing a null argument.
        if ( p_other == null || !( p_other instanceof LineItemEDIFormat ) )
        {
            return false;
        }
        // Strict mode: every field pair reaches CompareHelper with p_strict set to true.
        return attributesEquals( (LineItemEDIFormat) p_other, true );
    }

    /**
     * Same guards as strictEquals. The two methods differ only in the flag handed to
     * attributesEquals, so any field added there affects both modes.
     */
    @Override
    public boolean looseEquals( final Object p_other )
    {
        if ( this == p_other )
        {
            return true;
        }
        if ( p_other == null || !( p_other instanceof LineItemEDIFormat ) )
        {
            return false;
        }
        // Loose mode. How far two values may differ and still count as equal is decided in
        // CompareHelper for each field.
        return attributesEquals( (LineItemEDIFormat) p_other, false );
    }

    /**
     * Gets the list of additional invoice information.
     * 
     * @return The list of additional invoice information
     */
    public DataList<AdditionalInvoiceInformation> getAdditionalInvoiceInformation()
    {
        // Returns the live list held by this object, not a copy. Adding to it changes what
        // serializeToNFON writes and what the equality checks compare, and since the field is
        // final with no setter, this is the only way to change it.
        return m_additionalInvoiceInformation;
    }

    /**
     * Gets the total amount of the line item including dependencies.
     * 
     * @return The total amount of the line item including dependencies
     */
    public Money getAmountIncludingDependencies()
    {
        // Null when never set or set to null; in that case serializeToNFON omits the
        // amountIncludingDependencies property.
        return m_amountIncludingDependencies;
    }

    /**
     * Returns the list of taxes applied to the item.
     * 
     * @return The list of applied taxes
     */
    public DataList<AppliedTaxEDIFormat> getAppliedTaxes()
    {
        // Live list, never null. Both constructors either create an empty one or take the very
        // list object found in the attribute map.
        return m_appliedTaxes;
    }

    public CustomWorkflowStatusForLineItem getCustomWorkflowStatus()
    {
        // May be null, since the workflow status has no default.
        return m_customWorkflowStatus;
    }

    /**
     * Returns the type of dependency to the line item referenced in the <code>dependsOnID</code> property.
     * 
     * @return The type of dependency to the line item referenced in the <code>dependsOnID</code> property
     */
    public LineItemDependencyType getDependencyType()
    {
        return m_dependencyType;
    }

    /**
     * The line items that are depending on this line item.
     * 
     * @return The line items that are depending on this line item
     */
    public DataList<String> getDependingLineItems()
    {
        // Live list of IDs. Entries added here are not mirrored into another item's dependsOnID,
        // since this class keeps no link between line item objects.
        return m_dependingLineItems;
    }

    /**
     * Returns the id of the line item this line item depends on.
     * 
     * @return The dependsOn id
     */
    public String getDependsOnID()
    {
        // A plain string. This class does not check that a line item with this ID exists or that
        // its dependingLineItems list names this item back.
        return m_dependsOnID;
    }

    public String getDescription()
    {
        return m_description;
    }

    /**
     * Returns the discount for the current line item.
     * 
     * @return The discount
     */
    public Money getDiscount()
    {
        // Stored independently of discountAmount, discountPercentage and the discount lists. This
        // class computes none of them from the others, so keeping them consistent is up to the
        // caller.
        return m_discount;
    }

    /**
     * Returns the total discount for this item.
     * 
     * @return The total discount for this item
     */
    public Money getDiscountAmount()
    {
        return m_discountAmount;
    }

    /**
     * Returns the discount percentage for the current line item.
     * 
     * @return The discount in percent
     */
    public Double getDiscountPercentage()
    {
        // Boxed; null means no percentage was given, which differs from 0.0.
        return m_discountPercentage;
    }

    /**
     * Returns a list of discounts to be applied to this item.
     * 
     * @return The list of discounts to be applied to this item
     */
    public DataList<DiscountEDIFormat> getDiscounts()
    {
        // Live list of DiscountEDIFormat entries, separate from the DiscountOrMarkupEDIFormat
        // entries of getLineItemDiscounts; each list is written and compared on its own.
        return m_discounts;
    }

    /**
     * Returns the duration of the line item.
     * 
     * @return The duration
     */
    public TimeSpan getDuration()
    {
        return m_duration;
    }

    public String getExternalID()
    {
        return this.m_externalID;
    }

    public String getExternalOrderItemID()
    {
        return this.m_externalOrderItemID;
    }

    public String getExternalShipmentItemID()
    {
        return this.m_externalShipmentItemID;
    }

    /**
     * Returns the extra charge type
     * 
     * @return The extra charge type
     */
    public ExtraChargeType getExtraChargeType()
    {
        // Returns ExtraChargeType.NONE for a new object or one built from a map without this
        // property; it returns null only after setExtraChargeType(null).
        return m_extraChargeType;
    }

    /**
     * Returns the fulfillment service level of this line item.
     * 
     * @return The fulfillment service level
     */
    public FulfillmentServiceLevel getFulfillmentServiceLevel()
    {
        return m_fulfillmentServiceLevel;
    }

    public String getGiftMessageText()
    {
        return this.m_giftMessageText;
    }

    public String getGiftWrapLevel()
    {
        return this.m_giftWrapLevel;
    }

    public Money getGiftWrapPrice()
    {
        return this.m_giftWrapPrice;
    }

    /**
     * Returns the gross amount of the item.
     * 
     * @return The gross amount of the item
     */
    public Money getGrossAmount()
    {
        // Stored as given; it is not derived from netAmount and taxAmount, whatever priceIsGross
        // says.
        return m_grossAmount;
    }

    public Money getGrossAmountPerUnit()
    {
        return this.m_grossAmountPerUnit;
    }

    /**
     * The quantity that was invoiced.
     * 
     * @return The invoiced quantity
     */
    public Quantity<?> getInvoicedQuantity()
    {
        // Null when unset. It is independent of getQuantity, getShippedQuantity and
        // getReceivedQuantity, and no relation between these quantities is enforced here.
        return m_invoicedQuantity;
    }

    public ItemCondition getItemCondition()
    {
        return m_itemCondition;
    }

    public String getItemLabel()
    {
        return this.m_itemLabel;
    }

    /**
     * The item's location.
     * 
     * @return The item's location
     */
    public PlaceEDIFormat getItemLocation()
    {
        return m_itemLocation;
    }

    /**
     * Returns the key of this line item.
     * 
     * @return The key
     */
    public String getKey()
    {
        // An ordinary optional string: it may be null and takes part in equality like every other
        // field.
        return m_key;
    }

    /**
     * Returns a list of discounts for this line item.
     * 
     * @return The list of discounts
     */
    public DataList<DiscountOrMarkupEDIFormat> getLineItemDiscounts()
    {
        // Live list. DiscountOrMarkupEDIFormat is also the element type of getLineItemMarkups, so
        // the list an entry sits in, not its type, separates a discount from a markup here.
        return m_lineItemDiscounts;
    }

    /**
     * Returns a list of markups for this line item.
     * 
     * @return The list of markups
     */
    public DataList<DiscountOrMarkupEDIFormat> getLineItemMarkups()
    {
        // Live list, never null, and written by serializeToNFON even when empty.
        return m_lineItemMarkups;
    }

    public LotReferenceEDIFormat getLot()
    {
        return this.m_lot;
    }

    /**
     * The manufacturer of the item.
     * 
     * @return The manufacturer of the item
     */
    public String getManufacturer()
    {
        return m_manufacturer;
    }

    /**
     * The manufacturer IDs for this line item.
     * 
     * @return All the manufacturer IDs for this line item
     */
    public DataList<String> getManufacturerIds()
    {
        // Live list of manufacturer IDs, kept apart from the single string returned by
        // getManufacturer.
        return m_manufacturerIds;
    }

    public Money getMinimumPrice()
    {
        return this.m_minimumPrice;
    }

    /**
     * The name of the item.
     * 
     * @return The name of the item
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Returns the net amount of the line item.
     * 
     * @return The net amount of the line item
     */
    public Money getNetAmount()
    {
        return m_netAmount;
    }

    /**
     * The net amount including dependencies.
     * 
     * @return The net amount including dependencies
     */
    public Money getNetAmountIncludingDependencies()
    {
        return this.m_netAmountIncludingDependencies;
    }

    public Money getNetPricePerUnit()
    {
        return this.m_netPricePerUnit;
    }

    public Long getNumberOfBundles()
    {
        // Boxed Long; null means not set, and unboxing it to a long throws NullPointerException.
        return m_numberOfBundles;
    }

    /**
     * The date this line item was ordered.
     * 
     * @return The date this line item was ordered
     */
    public DateTime getOrderDate()
    {
        return m_orderDate;
    }

    /**
     * Returns the order item ID of this line item.
     * 
     * @return The order item ID
     */
    public String getOrderItemID()
    {
        return m_orderItemID;
    }

    public Quantity<?> getPackageQuantity()
    {
        return m_packageQuantity;
    }

    /**
     * Returns whether the price is determined by components.
     * 
     * @return Whether price is determined by components or not
     */
    public Boolean getPriceIsDeterminedByComponents()
    {
        // Null, true or false. Check for null before using it in a boolean condition, since
        // unboxing null throws NullPointerException.
        return m_priceIsDeterminedByComponents;
    }

    /**
     * If <code>true</code>, then all prices specified are gross prices including taxes. If <code>false</code>, then net prices are used.
     * 
     * @return Whether the prices specified for this line item include taxes or not
     */
    public Boolean getPriceIsGross()
    {
        // The flag is only stored; no amount in this class is converted between gross and net when
        // it changes.
        return m_priceIsGross;
    }

    /**
     * Returns the price per unit for this line item.
     * 
     * @return The price per unit
     */
    public Money getPricePerUnit()
    {
        return m_pricePerUnit;
    }

    public Quantity<?> getQuantity()
    {
        // Null when unset. The wildcard type accepts a quantity of any kind, and this class does
        // no unit checks.
        return m_quantity;
    }

    public Quantity<?> getReceivedQuantity()
    {
        return this.m_receivedQuantity;
    }

    /**
     * Returns the referenced invoice number.
     * 
     * @return The referenced invoice number
     */
    public String getReferencedInvoiceNumber()
    {
        return m_referencedInvoiceNumber;
    }

    /**
     * Returns the ID of the referenced line item.
     * 
     * @return The referenced line item ID
     */
    public String getReferencedLineItemID()
    {
        return m_referencedLineItemID;
    }

    /**
     * Returns the referenced order number.
     * 
     * @return The referenced order number
     */
    public String getReferencedOrderNumber()
    {
        return m_referencedOrderNumber;
    }

    /**
     * Returns the list of references of this line item.
     * 
     * @return The list of references
     */
    public DataList<ReferenceEDIFormat> getReferences()
    {
        // Live list of ReferenceEDIFormat entries, held apart from the referenced invoice number,
        // order number and line item ID, which are single string fields.
        return m_references;
    }

    /**
     * A reference to the resource.
     * 
     * @return The resource
     */
    public ResourceEDIFormat getResource()
    {
        return m_resource;
    }

    /**
     * Returns whether the resource is exchangeable.
     * 
     * @return Whether the resource is exchangeable
     */
    public Boolean getResourceExchangeable()
    {
        // Three-state Boolean; null means not stated, which differs from false.
        return m_resourceExchangeable;
    }

    /**
     * The features for the specified resource.
     * 
     * @return The resource's features
     */
    public DataList<InstantiatedFeatureValueEDIFormat> getResourceFeatureValues()
    {
        // Live list of feature values, held beside getResource and not checked against that
        // resource.
        return m_resourceFeatureValues;
    }

    public ReturnReason getReturnReason()
    {
        return this.m_returnReason;
    }

    public DataList<SalesAnnotationEDIFormat> getSalesAnnotations()
    {
        // Live list, created empty when absent and written even when empty.
        return m_salesAnnotations;
    }

    public String getServiceType()
    {
        return this.m_serviceType;
    }

    public String getShipmentItemID()
    {
        return this.m_shipmentItemID;
    }

    public Quantity<?> getShippedQuantity()
    {
        return this.m_shippedQuantity;
    }

    public Money getShippingPrice()
    {
        return this.m_shippingPrice;
    }

    public String getSpecialInstructions()
    {
        return this.m_specialInstructions;
    }

    /**
     * Returns the start price of this line item.
     * 
     * @return The start price
     */
    public Money getStartPrice()
    {
        return m_startPrice;
    }

    /**
     * The amount of taxes to be paid.
     * 
     * @return The amount of taxes to be paid
     */
    public Money getTaxAmount()
    {
        return m_taxAmount;
    }

    /**
     * Returns a list of tax rules for this item.
     * 
     * @return The list of tax rules
     */
    public DataList<TaxEDIFormat> getTaxRules()
    {
        // Live list of TaxEDIFormat rules, kept apart from getAppliedTaxes and from the set
        // returned by getTaxes; none of the three is derived from another here.
        return m_taxRules;
    }

    public DataEnumSet<TaxID> getTaxes()
    {
        // Unlike the list getters, this can return null because the set has no default, so callers
        // must check before iterating.
        return m_taxes;
    }

    /**
     * The type of the item.
     * 
     * @return The line item type
     */
    public LineItemType getType()
    {
        // Null when unset; unlike the extra charge type, the line item type has no default.
        return m_type;
    }

    /**
     * Returns the undiscounted amount of this line item.
     * 
     * @return The undiscounted amount
     */
    public Money getUndiscountedAmount()
    {
        return m_undiscountedAmount;
    }

    public Money getUndiscountedNetAmount()
    {
        return this.m_undiscountedNetAmount;
    }

    /**
     * 
     * @return The quantity's unit
     */
    public Quantity<?> getUnit()
    {
        // Returns the unit as a Quantity, the same type as the quantity fields; null when unset.
        return this.m_unit;
    }

    /**
     * Sets the total amount of the line item including dependencies.
     * 
     * @param p_amountIncludingDependencies The amount including dependencies
     */
    public void setAmountIncludingDependencies( final Money p_amountIncludingDependencies )
    {
        // Stores the reference as given. Passing null clears the value and drops the property from
        // serialization.
        m_amountIncludingDependencies = p_amountIncludingDependencies;
    }

    public void setCustomWorkflowStatus( final CustomWorkflowStatusForLineItem p_customWorkflowStatus )
    {
        m_customWorkflowStatus = p_customWorkflowStatus;
    }

    /**
     * Sets the type of dependency to the line item referenced in the <code>dependsOnID</code> property.
     * 
     * @param p_dependencyType The type of dependency to the line item referenced in the <code>dependsOnID</code> property.
     */
    public void setDependencyType( final LineItemDependencyType p_dependencyType )
    {
        // Setting a dependency type neither sets nor checks dependsOnID; describing a dependency
        // takes both calls.
        m_dependencyType = p_dependencyType;
    }

    /**
     * Sets the id of a line item that this line item depends on.
     * 
     * @param p_dependsOnID The id of another line item
     */
    public void setDependsOnID( final String p_dependsOnID )
    {
        m_dependsOnID = p_dependsOnID;
    }

    /**
     * Sets the description.
     * 
     * @param p_description The description
     */
    public void setDescription( final String p_description )
    {
        m_description = p_description;
    }

    /**
     * Sets the discount for the current line item.
     * 
     * @param p_discount The discount
     */
    public void setDiscount( final Money p_discount )
    {
        // Only this field changes; discountAmount, discountPercentage and the amounts are not
        // recomputed.
        m_discount = p_discount;
    }

    /**
     * Sets the total discount for this item.
     * 
     * @param p_discountAmount The total discount for this item
     */
    public void setDiscountAmount( final Money p_discountAmount )
    {
        m_discountAmount = p_discountAmount;
    }

    /**
     * Sets the discount percentage for the current line item.
     * 
     * @param p_discountPercentage The discount in percent
     */
    public void setDiscountPercentage( final Double p_discountPercentage )
    {
        // No range check is applied: any Double, including negatives or NaN, is stored as given.
        m_discountPercentage = p_discountPercentage;
    }

    /**
     * Sets the duration of the line item.
     * 
     * @param p_duration The duration
     */
    public void setDuration( final TimeSpan p_duration )
    {
        m_duration = p_duration;
    }

    public void setExternalID( final String p_externalID )
    {
        m_externalID = p_externalID;
    }

    public void setExternalOrderItemID( final String p_externalOrderItemID )
    {
        m_externalOrderItemID = p_externalOrderItemID;
    }

    public void setExternalShipmentItemID( final String p_externalShipmentItemID )
    {
        m_externalShipmentItemID = p_externalShipmentItemID;
    }

    /**
     * Sets the type of extra charge of this line item
     * 
     * @param p_extraChargeType The type of extra
     */
    public void setExtraChargeType( final ExtraChargeType p_extraChargeType )
    {
        // Passing null removes the NONE default. The property is then omitted from serialization
        // and compares as null.
        m_extraChargeType = p_extraChargeType;
    }

    /**
     * Sets the fulfillment service level of this line item.
     * 
     * @param p_fulfillmentServiceLevel The fulfillment service level
     */
    public void setFulfillmentServiceLevel( final FulfillmentServiceLevel p_fulfillmentServiceLevel )
    {
        m_fulfillmentServiceLevel = p_fulfillmentServiceLevel;
    }

    public void setGiftMessageText( final String p_giftMessageText )
    {
        m_giftMessageText = p_giftMessageText;
    }

    public void setGiftWrapLevel( final String p_giftWrapLevel )
    {
        m_giftWrapLevel = p_giftWrapLevel;
    }

    public void setGiftWrapPrice( final Money p_giftWrapPrice )
    {
        m_giftWrapPrice = p_giftWrapPrice;
    }

    /**
     * Sets the gross amount of the item.
     * 
     * @param p_grossAmount The gross amount of the item
     */
    public void setGrossAmount( final Money p_grossAmount )
    {
        // Stored as given; netAmount and taxAmount are not adjusted to match.
        m_grossAmount = p_grossAmount;
    }

    public void setGrossAmountPerUnit( final Money p_grossAmountPerUnit )
    {
        m_grossAmountPerUnit = p_grossAmountPerUnit;
    }

    /**
     * The invoiced quantity.
     * 
     * @param p_invoicedQuantity The quantity which got invoiced
     */
    public void setInvoicedQuantity( final Quantity<?> p_invoicedQuantity )
    {
        // Stored as given, with no check against getQuantity or the shipped and received
        // quantities.
        m_invoicedQuantity = p_invoicedQuantity;
    }

    public void setItemCondition( final ItemCondition p_itemCondition )
    {
        m_itemCondition = p_itemCondition;
    }

    public void setItemLabel( final String p_itemLabel )
    {
        m_itemLabel = p_itemLabel;
    }

    /**
     * The item's location.
     * 
     * @param p_itemLocation The item's location
     */
    public void setItemLocation( final PlaceEDIFormat p_itemLocation )
    {
        m_itemLocation = p_itemLocation;
    }

    /**
     * Sets the key of this line item.
     * 
     * @param p_key The key
     */
    public void setKey( final String p_key )
    {
        m_key = p_key;
    }

    public void setLot( final LotReferenceEDIFormat p_lot )
    {
        m_lot = p_lot;
    }

    /**
     * The manufacturer of the item.
     * 
     * @param p_manufacturer The manufacturer
     */
    public void setManufacturer( final String p_manufacturer )
    {
        m_manufacturer = p_manufacturer;
    }

    public void setMinimumPrice( final Money p_minimumPrice )
    {
        m_minimumPrice = p_minimumPrice;
    }

    /**
     * The name of the item.
     * 
     * @param p_name The name of the item
     */
    public void setName( final String p_name )
    {
        m_name = p_name;
    }

    /**
     * Sets the net amount of the line item.
     * 
     * @param p_netAmount The net amount of the line item
     */
    public void setNetAmount( final Money p_netAmount )
    {
        m_netAmount = p_netAmount;
    }

    public void setNetAmountIncludingDependencies( final Money p_netAmountIncludingDependencies )
    {
        m_netAmountIncludingDependencies = p_netAmountIncludingDependencies;
    }

    public void setNetPricePerUnit( final Money p_netPricePerUnit )
    {
        m_netPricePerUnit = p_netPricePerUnit;
    }

    public void setNumberOfBundles( final Long p_numberOfBundles )
    {
        // Takes a boxed Long; null clears the value.
        m_numberOfBundles = p_numberOfBundles;
    }

    /**
     * The date this line item was ordered.
     * 
     * @param p_orderDate The date this line item was ordered
     */
    public void setOrderDate( final DateTime p_orderDate )
    {
        m_orderDate = p_orderDate;
    }

    /**
     * Sets the order item ID of this line item.
     * 
     * @param p_orderItemID The order item ID
     */
    public void setOrderItemID( final String p_orderItemID )
    {
        m_orderItemID = p_orderItemID;
    }

    public void setPackageQuantity( final Quantity<?> p_packageQuantity )
    {
        m_packageQuantity = p_packageQuantity;
    }

    /**
     * Sets whether the price of this line item is determined by components.
     * 
     * @param p_priceIsDeterminedByComponents Whether the price of this line item is determined by components or not
     */
    public void setPriceIsDeterminedByComponents( final Boolean p_priceIsDeterminedByComponents )
    {
        m_priceIsDeterminedByComponents = p_priceIsDeterminedByComponents;
    }

    /**
     * If <code>true</code>, then all prices specified are gross prices including taxes. If <code>false</code>, then net prices are used.
     * 
     * @param p_priceIsGross Whether the prices specified for this line item include taxes or not
     */
    public void setPriceIsGross( final Boolean p_priceIsGross )
    {
        // Changing this flag leaves every stored amount as it is; it only records how those
        // amounts were given.
        m_priceIsGross = p_priceIsGross;
    }

    /**
     * Sets the price per unit for this line item.
     * 
     * @param p_pricePerUnit The price per unit
     */
    public void setPricePerUnit( final Money p_pricePerUnit )
    {
        m_pricePerUnit = p_pricePerUnit;
    }

    public void setQuantity( final Quantity<?> p_quantity )
    {
        // The quantity is not used to recompute netAmount, grossAmount or any other amount.
        m_quantity = p_quantity;
    }

    public void setReceivedQuantity( final Quantity<?> p_receivedQuantity )
    {
        m_receivedQuantity = p_receivedQuantity;
    }

    /**
     * Sets the referenced invoice number.
     * 
     * @param p_referencedInvoiceNumber The invoice number used on this line item
     */
    public void setReferencedInvoiceNumber( final String p_referencedInvoiceNumber )
    {
        m_referencedInvoiceNumber = p_referencedInvoiceNumber;
    }

    /**
     * Sets the ID of the referenced line item.
     * 
     * @param p_referencedLineItemID The referenced line item ID
     */
    public void setReferencedLineItemID( final String p_referencedLineItemID )
    {
        m_referencedLineItemID = p_referencedLineItemID;
    }

    /**
     * Sets the referenced order number.
     * 
     * @param p_referencedOrderNumber The referenced order number
     */
    public void setReferencedOrderNumber( final String p_referencedOrderNumber )
    {
        m_referencedOrderNumber = p_referencedOrderNumber;
    }

    /**
     * A reference to the resource.
     * 
     * @param p_resource The resource
     */
    public void setResource( final ResourceEDIFormat p_resource )
    {
        // Replaces the resource reference only; getResourceFeatureValues and getLot keep their
        // contents.
        m_resource = p_resource;
    }

    /**
     * Sets whether the resource is exchangeable.
     * 
     * @param p_resourceExchangeable Whether the resource is exchangeable
     */
    public void setResourceExchangeable( final Boolean p_resourceExchangeable )
    {
        m_resourceExchangeable = p_resourceExchangeable;
    }

    public void setReturnReason( final ReturnReason p_returnReason )
    {
        m_returnReason = p_returnReason;
    }

    public void setServiceType( final String p_serviceType )
    {
        m_serviceType = p_serviceType;
    }

    public void setShipmentItemID( final String p_shipmentItemID )
    {
        m_shipmentItemID = p_shipmentItemID;
    }

    public void setShippedQuantity( final Quantity<?> p_shippedQuantity )
    {
        m_shippedQuantity = p_shippedQuantity;
    }

    public void setShippingPrice( final Money p_shippingPrice )
    {
        m_shippingPrice = p_shippingPrice;
    }

    public void setSpecialInstructions( final String p_specialInstructions )
    {
        m_specialInstructions = p_specialInstructions;
    }

    /**
     * Sets the start price of this line item.
     * 
     * @param p_startPrice The start price
     */
    public void setStartPrice( final Money p_startPrice )
    {
        m_startPrice = p_startPrice;
    }

    /**
     * Sets the amount of taxes to be paid.
     * 
     * @param p_taxAmount The amount of taxes to be paid
     */
    public void setTaxAmount( final Money p_taxAmount )
    {
        // Does not touch the applied taxes, the tax rules or the taxes set.
        m_taxAmount = p_taxAmount;
    }

    public void setTaxes( final DataEnumSet<TaxID> p_taxes )
    {
        // Keeps the given set object, so later changes to that set show here. Null makes getTaxes
        // return null and leaves taxes out of serialization.
        m_taxes = p_taxes;
    }

    /**
     * The type of the item.
     * 
     * @param p_type The line item type
     */
    public void setType( final LineItemType p_type )
    {
        m_type = p_type;
    }

    /**
     * Sets the undiscounted amount of this line item.
     * 
     * @param p_undiscountedAmount The undiscounted amount
     */
    public void setUndiscountedAmount( final Money p_undiscountedAmount )
    {
        m_undiscountedAmount = p_undiscountedAmount;
    }

    public void setUndiscountedNetAmount( final Money p_undiscountedNetAmount )
    {
        m_undiscountedNetAmount = p_undiscountedNetAmount;
    }

    /**
     * Sets the unit of the quantity
     * 
     * @param p_unit The quantity's unit
     */
    public void setUnit( final Quantity<?> p_unit )
    {
        // Stores the unit independently of getQuantity; no quantity is converted when the unit
        // changes.
        m_unit = p_unit;
    }

    @Override
    public void toNFON( final NFONSerializerAPI p_serializer ) throws IOException
    {
        // The type value is a fixed string, the same for every instance.
        p_serializer.serializeValue( "@type", "n4.datainterchangeformat.jobs.LineItemEDIFormat" );
        serializeToNFON( p_serializer );
    }

    @Override
    protected void serializeToNFON( final NFONSerializerAPI p_serializer ) throws IOException
    {
        // List properties are written without a null check because the final list fields are never
        // null; an empty list is still written.
        p_serializer.serializeValue( PROPERTY_ADDITIONALINVOICEINFORMATION, m_additionalInvoiceInformation );
        // Scalar properties are written only when non-null, so a property missing from the output
        // stands for null, and the map constructor also turns a missing key back into null.
        if ( m_amountIncludingDependencies != null )
        {
            p_serializer.serializeValue( PROPERTY_AMOUNTINCLUDINGDEPENDENCIES, m_amountIncludingDependencies );
        }
        p_serializer.serializeValue( PROPERTY_APPLIEDTAXES, m_appliedTaxes );
        if ( m_customWorkflowStatus != null )
        {
            p_serializer.serializeValue( PROPERTY_CUSTOMWORKFLOWSTATUS, m_customWorkflowStatus );
        }
        if ( m_dependencyType != null )
        {
            p_serializer.serializeValue( PROPERTY_DEPENDENCYTYPE, m_dependencyType );
        }
        p_serializer.serializeValue( PROPERTY_DEPENDINGLINEITEMS, m_dependingLineItems );
        if ( m_dependsOnID != null )
        {
            p_serializer.serializeValue( PROPERTY_DEPENDSONID, m_dependsOnID );
        }
        if ( m_description != null )
        {
            p_serializer.serializeValue( PROPERTY_DESCRIPTION, m_description );
        }
        if ( m_discount != null )
        {
            p_serializer.serializeValue( PROPERTY_DISCOUNT, m_discount );
        }
        if ( m_discountAmount != null )
        {
            p_serializer.serializeValue( PROPERTY_DISCOUNTAMOUNT, m_discountAmount );
        }
        if ( m_discountPercentage != null )
        {
            p_serializer.serializeValue( PROPERTY_DISCOUNTPERCENTAGE, m_discountPercentage );
        }
        p_serializer.serializeValue( PROPERTY_DISCOUNTS, m_discounts );
        if ( m_duration != null )
        {
            p_serializer.serializeValue( PROPERTY_DURATION, m_duration );
        }
        if ( m_externalID != null )
        {
            p_serializer.serializeValue( PROPERTY_EXTERNALID, m_externalID );
        }
        if ( m_externalOrderItemID != null )
        {
            p_serializer.serializeValue( PROPERTY_EXTERNALORDERITEMID, m_externalOrderItemID );
        }
        if ( m_externalShipmentItemID != null )
        {
            p_serializer.serializeValue( PROPERTY_EXTERNALSHIPMENTITEMID, m_externalShipmentItemID );
        }
        // Written whenever non-null, which includes the NONE default.
        if ( m_extraChargeType != null )
        {
            p_serializer.serializeValue( PROPERTY_EXTRACHARGETYPE, m_extraChargeType );
        }
        if ( m_fulfillmentServiceLevel != null )
        {
            p_serializer.serializeValue( PROPERTY_FULFILLMENTSERVICELEVEL, m_fulfillmentServiceLevel );
        }
        if ( m_giftMessageText != null )
        {
            p_serializer.serializeValue( PROPERTY_GIFTMESSAGETEXT, m_giftMessageText );
        }
        if ( m_giftWrapLevel != null )
        {
            p_serializer.serializeValue( PROPERTY_GIFTWRAPLEVEL, m_giftWrapLevel );
        }
        if ( m_giftWrapPrice != null )
        {
            p_serializer.serializeValue( PROPERTY_GIFTWRAPPRICE, m_giftWrapPrice );
        }
        if ( m_grossAmount != null )
        {
            p_serializer.serializeValue( PROPERTY_GROSSAMOUNT, m_grossAmount );
        }
        if ( m_grossAmountPerUnit != null )
        {
            p_serializer.serializeValue( PROPERTY_GROSSAMOUNTPERUNIT, m_grossAmountPerUnit );
        }
        if ( m_invoicedQuantity != null )
        {
            p_serializer.serializeValue( PROPERTY_INVOICEDQUANTITY, m_invoicedQuantity );
        }
        if ( m_itemCondition != null )
        {
            p_serializer.serializeValue( PROPERTY_ITEMCONDITION, m_itemCondition );
        }
        if ( m_itemLabel != null )
        {
            p_serializer.serializeValue( PROPERTY_ITEMLABEL, m_itemLabel );
        }
        if ( m_itemLocation != null )
        {
            p_serializer.serializeValue( PROPERTY_ITEMLOCATION, m_itemLocation );
        }
        if ( m_key != null )
        {
            p_serializer.serializeValue( PROPERTY_KEY, m_key );
        }
        // Discounts and markups go out as two separate lists with the same element type.
        p_serializer.serializeValue( PROPERTY_LINEITEMDISCOUNTS, m_lineItemDiscounts );
        p_serializer.serializeValue( PROPERTY_LINEITEMMARKUPS, m_lineItemMarkups );
        if ( m_lot != null )
        {
            p_serializer.serializeValue( PROPERTY_LOT, m_lot );
        }
        if ( m_manufacturer != null )
        {
            p_serializer.serializeValue( PROPERTY_MANUFACTURER, m_manufacturer );
        }
        p_serializer.serializeValue( PROPERTY_MANUFACTURERIDS, m_manufacturerIds );
        if ( m_minimumPrice != null )
        {
            p_serializer.serializeValue( PROPERTY_MINIMUMPRICE, m_minimumPrice );
        }
        if ( m_name != null )
        {
            p_serializer.serializeValue( PROPERTY_NAME, m_name );
        }
        if ( m_netAmount != null )
        {
            p_serializer.serializeValue( PROPERTY_NETAMOUNT, m_netAmount );
        }
        if ( m_netAmountIncludingDependencies != null )
        {
            p_serializer.serializeValue( PROPERTY_NETAMOUNTINCLUDINGDEPENDENCIES, m_netAmountIncludingDependencies );
        }
        if ( m_netPricePerUnit != null )
        {
            p_serializer.serializeValue( PROPERTY_NETPRICEPERUNIT, m_netPricePerUnit );
        }
        if ( m_numberOfBundles != null )
        {
            p_serializer.serializeValue( PROPERTY_NUMBEROFBUNDLES, m_numberOfBundles );
        }
        if ( m_orderDate != null )
        {
            p_serializer.serializeValue( PROPERTY_ORDERDATE, m_orderDate );
        }
        if ( m_orderItemID != null )
        {
            p_serializer.serializeValue( PROPERTY_ORDERITEMID, m_orderItemID );
        }
        if ( m_packageQuantity != null )
        {
            p_serializer.serializeValue( PROPERTY_PACKAGEQUANTITY, m_packageQuantity );
        }
        if ( m_priceIsDeterminedByComponents != null )
        {
            p_serializer.serializeValue( PROPERTY_PRICEISDETERMINEDBYCOMPONENTS, m_priceIsDeterminedByComponents );
        }
        if ( m_priceIsGross != null )
        {
            p_serializer.serializeValue( PROPERTY_PRICEISGROSS, m_priceIsGross );
        }
        if ( m_pricePerUnit != null )
        {
            p_serializer.serializeValue( PROPERTY_PRICEPERUNIT, m_pricePerUnit );
        }
        if ( m_quantity != null )
        {
            p_serializer.serializeValue( PROPERTY_QUANTITY, m_quantity );
        }
        if ( m_receivedQuantity != null )
        {
            p_serializer.serializeValue( PROPERTY_RECEIVEDQUANTITY, m_receivedQuantity );
        }
        if ( m_referencedInvoiceNumber != null )
        {
            p_serializer.serializeValue( PROPERTY_REFERENCEDINVOICENUMBER, m_referencedInvoiceNumber );
        }
        if ( m_referencedLineItemID != null )
        {
            p_serializer.serializeValue( PROPERTY_REFERENCEDLINEITEMID, m_referencedLineItemID );
        }
        if ( m_referencedOrderNumber != null )
        {
            p_serializer.serializeValue( PROPERTY_REFERENCEDORDERNUMBER, m_referencedOrderNumber );
        }
        p_serializer.serializeValue( PROPERTY_REFERENCES, m_references );
        if ( m_resource != null )
        {
            p_serializer.serializeValue( PROPERTY_RESOURCE, m_resource );
        }
        if ( m_resourceExchangeable != null )
        {
            p_serializer.serializeValue( PROPERTY_RESOURCEEXCHANGEABLE, m_resourceExchangeable );
        }
        p_serializer.serializeValue( PROPERTY_RESOURCEFEATUREVALUES, m_resourceFeatureValues );
        if ( m_returnReason != null )
        {
            p_serializer.serializeValue( PROPERTY_RETURNREASON, m_returnReason );
        }
        p_serializer.serializeValue( PROPERTY_SALESANNOTATIONS, m_salesAnnotations );
        if ( m_serviceType != null )
        {
            p_serializer.serializeValue( PROPERTY_SERVICETYPE, m_serviceType );
        }
        if ( m_shipmentItemID != null )
        {
            p_serializer.serializeValue( PROPERTY_SHIPMENTITEMID, m_shipmentItemID );
        }
        if ( m_shippedQuantity != null )
        {
            p_serializer.serializeValue( PROPERTY_SHIPPEDQUANTITY, m_shippedQuantity );
        }
        if ( m_shippingPrice != null )
        {
            p_serializer.serializeValue( PROPERTY_SHIPPINGPRICE, m_shippingPrice );
        }
        if ( m_specialInstructions != null )
        {
            p_serializer.serializeValue( PROPERTY_SPECIALINSTRUCTIONS, m_specialInstructions );
        }
        if ( m_startPrice != null )
        {
            p_serializer.serializeValue( PROPERTY_STARTPRICE, m_startPrice );
        }
        if ( m_taxAmount != null )
        {
            p_serializer.serializeValue( PROPERTY_TAXAMOUNT, m_taxAmount );
        }
        // Tax rules are always written as a list; the taxes set below is written only when set.
        p_serializer.serializeValue( PROPERTY_TAXRULES, m_taxRules );
        // The taxes set has no default, so it is the one collection-typed property that can be
        // missing from the output.
        if ( m_taxes != null )
        {
            p_serializer.serializeValue( PROPERTY_TAXES, m_taxes );
        }
        if ( m_type != null )
        {
            p_serializer.serializeValue( PROPERTY_TYPE, m_type );
        }
        if ( m_undiscountedAmount != null )
        {
            p_serializer.serializeValue( PROPERTY_UNDISCOUNTEDAMOUNT, m_undiscountedAmount );
        }
        if ( m_undiscountedNetAmount != null )
        {
            p_serializer.serializeValue( PROPERTY_UNDISCOUNTEDNETAMOUNT, m_undiscountedNetAmount );
        }
        if ( m_unit != null )
        {
            p_serializer.serializeValue( PROPERTY_UNIT, m_unit );
        }
        // Superclass properties follow this class's, so toNFON's single call covers both.
        super.serializeToNFON( p_serializer );
    }

    /**
     * Applies the only non-null scalar default. The non-empty-map path of the map constructor sets
     * the same NONE value inline instead of calling this.
     */
    private final void _setupPropertyDefaults()
    {
        m_extraChargeType = ExtraChargeType.NONE;
    }

    /**
     * Produces an object with every list empty, extraChargeType NONE and every other property of
     * this class null.
     */
    public LineItemEDIFormat()
    {
        super();
        // Defaults are applied before the lists are created. The two steps touch different fields,
        // so their order does not change the result.
        _setupPropertyDefaults();
        // Each final list must be assigned exactly once on every constructor path; here they all
        // start empty.
        m_additionalInvoiceInformation = new DataList<AdditionalInvoiceInformation>();
        m_appliedTaxes = new DataList<AppliedTaxEDIFormat>();
        m_dependingLineItems = new DataList<String>();
        m_discounts = new DataList<DiscountEDIFormat>();
        m_lineItemDiscounts = new DataList<DiscountOrMarkupEDIFormat>();
        m_lineItemMarkups = new DataList<DiscountOrMarkupEDIFormat>();
        m_manufacturerIds = new DataList<String>();
        m_references = new DataList<ReferenceEDIFormat>();
        m_resourceFeatureValues = new DataList<InstantiatedFeatureValueEDIFormat>();
        m_salesAnnotations = new DataList<SalesAnnotationEDIFormat>();
        m_taxRules = new DataList<TaxEDIFormat>();
    }

    /**
     * Builds the object from a map of property name to value and removes each of the 69 keys it
     * reads, so the caller's map changes. Example: a map holding only name mapped to "Chair"
     * leaves m_name set, all lists empty, extraChargeType NONE, everything else null, and the map
     * without the name key.
     */
    public LineItemEDIFormat( final Map<String, Object> p_mapAttributeValues )
    {
        // The superclass sees the map before any key of this class has been removed; what it reads
        // from it is decided there.
        super( p_mapAttributeValues );

        // Reused to hold each removed entry in turn.
        Object value;

        // An empty map takes the same path as the no-argument constructor. A null map fails here
        // at the latest, with NullPointerException.
        if ( p_mapAttributeValues.isEmpty() )
        {
            _setupPropertyDefaults();
            m_additionalInvoiceInformation = new DataList<AdditionalInvoiceInformation>();
            m_appliedTaxes = new DataList<AppliedTaxEDIFormat>();
            m_dependingLineItems = new DataList<String>();
            m_discounts = new DataList<DiscountEDIFormat>();
            m_lineItemDiscounts = new DataList<DiscountOrMarkupEDIFormat>();
            m_lineItemMarkups = new DataList<DiscountOrMarkupEDIFormat>();
            m_manufacturerIds = new DataList<String>();
            m_references = new DataList<ReferenceEDIFormat>();
            m_resourceFeatureValues = new DataList<InstantiatedFeatureValueEDIFormat>();
            m_salesAnnotations = new DataList<SalesAnnotationEDIFormat>();
            m_taxRules = new DataList<TaxEDIFormat>();
            // The early return skips the assignments below, which Java requires, since each final
            // list may be assigned only once on a path.
            return;
        }

        // remove both reads and deletes the key. A non-empty map that does not allow removal
        // throws UnsupportedOperationException, and a value of the wrong type throws
        // ClassCastException after earlier keys are already gone.
        value = p_mapAttributeValues.remove( PROPERTY_ADDITIONALINVOICEINFORMATION );
        // A missing or null list becomes a new empty list, and a present one is used as is, the
        // same object the map held. The cast checks only that the value is a DataList, not its
        // element types, so wrong elements surface later when they are accessed.
        m_additionalInvoiceInformation = ( value == null ) ? new DataList<AdditionalInvoiceInformation>() : (DataList<AdditionalInvoiceInformation>) value;
        value = p_mapAttributeValues.remove( PROPERTY_AMOUNTINCLUDINGDEPENDENCIES );
        // Casting null already yields null, so a missing key and an explicit null value both leave
        // the field null.
        m_amountIncludingDependencies = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_APPLIEDTAXES );
        m_appliedTaxes = ( value == null ) ? new DataList<AppliedTaxEDIFormat>() : (DataList<AppliedTaxEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_CUSTOMWORKFLOWSTATUS );
        m_customWorkflowStatus = ( value == null ) ? null : (CustomWorkflowStatusForLineItem) value;
        value = p_mapAttributeValues.remove( PROPERTY_DEPENDENCYTYPE );
        m_dependencyType = ( value == null ) ? null : (LineItemDependencyType) value;
        value = p_mapAttributeValues.remove( PROPERTY_DEPENDINGLINEITEMS );
        m_dependingLineItems = ( value == null ) ? new DataList<String>() : (DataList<String>) value;
        value = p_mapAttributeValues.remove( PROPERTY_DEPENDSONID );
        m_dependsOnID = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_DESCRIPTION );
        m_description = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_DISCOUNT );
        m_discount = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_DISCOUNTAMOUNT );
        m_discountAmount = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_DISCOUNTPERCENTAGE );
        m_discountPercentage = ( value == null ) ? null : (Double) value;
        value = p_mapAttributeValues.remove( PROPERTY_DISCOUNTS );
        m_discounts = ( value == null ) ? new DataList<DiscountEDIFormat>() : (DataList<DiscountEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_DURATION );
        m_duration = ( value == null ) ? null : (TimeSpan) value;
        value = p_mapAttributeValues.remove( PROPERTY_EXTERNALID );
        m_externalID = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_EXTERNALORDERITEMID );
        m_externalOrderItemID = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_EXTERNALSHIPMENTITEMID );
        m_externalShipmentItemID = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_EXTRACHARGETYPE );
        // A missing extraChargeType gets NONE here, matching what _setupPropertyDefaults sets on
        // the other paths.
        m_extraChargeType = ( value == null ) ? ExtraChargeType.NONE : (ExtraChargeType) value;
        value = p_mapAttributeValues.remove( PROPERTY_FULFILLMENTSERVICELEVEL );
        m_fulfillmentServiceLevel = ( value == null ) ? null : (FulfillmentServiceLevel) value;
        value = p_mapAttributeValues.remove( PROPERTY_GIFTMESSAGETEXT );
        m_giftMessageText = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_GIFTWRAPLEVEL );
        m_giftWrapLevel = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_GIFTWRAPPRICE );
        m_giftWrapPrice = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_GROSSAMOUNT );
        m_grossAmount = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_GROSSAMOUNTPERUNIT );
        m_grossAmountPerUnit = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_INVOICEDQUANTITY );
        m_invoicedQuantity = ( value == null ) ? null : (Quantity<?>) value;
        value = p_mapAttributeValues.remove( PROPERTY_ITEMCONDITION );
        m_itemCondition = ( value == null ) ? null : (ItemCondition) value;
        value = p_mapAttributeValues.remove( PROPERTY_ITEMLABEL );
        m_itemLabel = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_ITEMLOCATION );
        m_itemLocation = ( value == null ) ? null : (PlaceEDIFormat) value;
        value = p_mapAttributeValues.remove( PROPERTY_KEY );
        m_key = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_LINEITEMDISCOUNTS );
        m_lineItemDiscounts = ( value == null ) ? new DataList<DiscountOrMarkupEDIFormat>() : (DataList<DiscountOrMarkupEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_LINEITEMMARKUPS );
        m_lineItemMarkups = ( value == null ) ? new DataList<DiscountOrMarkupEDIFormat>() : (DataList<DiscountOrMarkupEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_LOT );
        m_lot = ( value == null ) ? null : (LotReferenceEDIFormat) value;
        value = p_mapAttributeValues.remove( PROPERTY_MANUFACTURER );
        m_manufacturer = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_MANUFACTURERIDS );
        m_manufacturerIds = ( value == null ) ? new DataList<String>() : (DataList<String>) value;
        value = p_mapAttributeValues.remove( PROPERTY_MINIMUMPRICE );
        m_minimumPrice = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_NAME );
        m_name = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_NETAMOUNT );
        m_netAmount = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_NETAMOUNTINCLUDINGDEPENDENCIES );
        m_netAmountIncludingDependencies = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_NETPRICEPERUNIT );
        m_netPricePerUnit = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_NUMBEROFBUNDLES );
        // The cast is to Long exactly; an Integer value is not widened and throws
        // ClassCastException.
        m_numberOfBundles = ( value == null ) ? null : (Long) value;
        value = p_mapAttributeValues.remove( PROPERTY_ORDERDATE );
        m_orderDate = ( value == null ) ? null : (DateTime) value;
        value = p_mapAttributeValues.remove( PROPERTY_ORDERITEMID );
        m_orderItemID = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_PACKAGEQUANTITY );
        m_packageQuantity = ( value == null ) ? null : (Quantity<?>) value;
        value = p_mapAttributeValues.remove( PROPERTY_PRICEISDETERMINEDBYCOMPONENTS );
        // A Boolean is expected; a string such as "true" is not parsed and throws
        // ClassCastException.
        m_priceIsDeterminedByComponents = ( value == null ) ? null : (Boolean) value;
        value = p_mapAttributeValues.remove( PROPERTY_PRICEISGROSS );
        m_priceIsGross = ( value == null ) ? null : (Boolean) value;
        value = p_mapAttributeValues.remove( PROPERTY_PRICEPERUNIT );
        m_pricePerUnit = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_QUANTITY );
        m_quantity = ( value == null ) ? null : (Quantity<?>) value;
        value = p_mapAttributeValues.remove( PROPERTY_RECEIVEDQUANTITY );
        m_receivedQuantity = ( value == null ) ? null : (Quantity<?>) value;
        value = p_mapAttributeValues.remove( PROPERTY_REFERENCEDINVOICENUMBER );
        m_referencedInvoiceNumber = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_REFERENCEDLINEITEMID );
        m_referencedLineItemID = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_REFERENCEDORDERNUMBER );
        m_referencedOrderNumber = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_REFERENCES );
        m_references = ( value == null ) ? new DataList<ReferenceEDIFormat>() : (DataList<ReferenceEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_RESOURCE );
        m_resource = ( value == null ) ? null : (ResourceEDIFormat) value;
        value = p_mapAttributeValues.remove( PROPERTY_RESOURCEEXCHANGEABLE );
        m_resourceExchangeable = ( value == null ) ? null : (Boolean) value;
        value = p_mapAttributeValues.remove( PROPERTY_RESOURCEFEATUREVALUES );
        m_resourceFeatureValues = ( value == null ) ? new DataList<InstantiatedFeatureValueEDIFormat>() : (DataList<InstantiatedFeatureValueEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_RETURNREASON );
        m_returnReason = ( value == null ) ? null : (ReturnReason) value;
        value = p_mapAttributeValues.remove( PROPERTY_SALESANNOTATIONS );
        m_salesAnnotations = ( value == null ) ? new DataList<SalesAnnotationEDIFormat>() : (DataList<SalesAnnotationEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_SERVICETYPE );
        m_serviceType = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_SHIPMENTITEMID );
        m_shipmentItemID = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_SHIPPEDQUANTITY );
        m_shippedQuantity = ( value == null ) ? null : (Quantity<?>) value;
        value = p_mapAttributeValues.remove( PROPERTY_SHIPPINGPRICE );
        m_shippingPrice = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_SPECIALINSTRUCTIONS );
        m_specialInstructions = ( value == null ) ? null : (String) value;
        value = p_mapAttributeValues.remove( PROPERTY_STARTPRICE );
        m_startPrice = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_TAXAMOUNT );
        m_taxAmount = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_TAXRULES );
        m_taxRules = ( value == null ) ? new DataList<TaxEDIFormat>() : (DataList<TaxEDIFormat>) value;
        value = p_mapAttributeValues.remove( PROPERTY_TAXES );
        // The taxes set stays null when absent; unlike the list properties, it receives no empty
        // default.
        m_taxes = ( value == null ) ? null : (DataEnumSet<TaxID>) value;
        value = p_mapAttributeValues.remove( PROPERTY_TYPE );
        m_type = ( value == null ) ? null : (LineItemType) value;
        value = p_mapAttributeValues.remove( PROPERTY_UNDISCOUNTEDAMOUNT );
        m_undiscountedAmount = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_UNDISCOUNTEDNETAMOUNT );
        m_undiscountedNetAmount = ( value == null ) ? null : (Money) value;
        value = p_mapAttributeValues.remove( PROPERTY_UNIT );
        // Keys of the map not named by a PROPERTY_ constant of this class are left in it
        // untouched.
        m_unit = ( value == null ) ? null : (Quantity<?>) value;
    }
}
