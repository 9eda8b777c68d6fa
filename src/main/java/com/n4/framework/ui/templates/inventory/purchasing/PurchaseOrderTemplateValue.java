/*
 * Holds what a purchase order template shows: badge text, badge display mode and status level,
 * dates, addresses, names, line items, a variant ID and a Money amount. Objects are built by one
 * of several constructors, changed through the setters, and duplicated by _createClone through the
 * protected copy constructor. They are written by toNFON, which emits a type tag and then calls
 * serializeToNFON; that method writes each non-null field under its PROPERTY_ key and then lets
 * the superclass write its own values. The map constructor reads values back under the same keys,
 * so the reading and writing sides must agree on them. Badge display mode and status level are the
 * only fields with defaults, NORMAL and NONE, and every constructor except the copying one starts
 * them there unless it is given other values.
 */
package com.n4.framework.ui.templates.inventory.purchasing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Extends TemplateValue, whose constructors, checkProperty and serializeToNFON are used here.
 * Serializable also lets the whole object go through Java serialization, alongside the NFON form.
 */
public class PurchaseOrderTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    /**
     * Changing this number makes objects that Java serialization wrote under the old number fail
     * to deserialize with InvalidClassException.
     */
    private static final long                      serialVersionUID                                = 20180502133424510L;

    /**
     * These keys do two jobs: the map constructor looks values up under them, and serializeToNFON
     * writes values under them. Changing a string changes the stored form, and earlier data stored
     * under the old key is no longer read into that field.
     */
    protected static final String PROPERTY_BADGECONTEXTTEXT                       = "badgeContextText";
    protected static final String PROPERTY_BADGEDISPLAYMODE                       = "badgeDisplayMode";
    protected static final String PROPERTY_BADGESTATUSLEVEL                       = "badgeStatusLevel";
    protected static final String PROPERTY_BADGEVALUETEXT                         = "badgeValueText";
    protected static final String PROPERTY_DELIVERYADDRESS                        = "deliveryAddress";
    protected static final String PROPERTY_DELIVERYDATE                           = "deliveryDate";
    protected static final String PROPERTY_LASTSAVEDINFO                          = "lastSavedInfo";
    protected static final String PROPERTY_LINEITEMS                              = "lineItems";
    protected static final String PROPERTY_MERCHANTNAME                           = "merchantName";
    protected static final String PROPERTY_POAMOUNT                               = "poAmount";
    protected static final String PROPERTY_PODATE                                 = "poDate";
    protected static final String PROPERTY_PONUMBER                               = "poNumber";
    protected static final String PROPERTY_PURCHASERNAME                          = "purchaserName";
    protected static final String PROPERTY_REFERENCEDRFQNUMBER                    = "referencedRFQNumber";
    protected static final String PROPERTY_SUPPLIERADDRESS                        = "supplierAddress";
    protected static final String PROPERTY_SUPPLIERNAME                           = "supplierName";
    protected static final String PROPERTY_SUPPLIERREPRESENTATIVENAME             = "supplierRepresentativeName";
    protected static final String PROPERTY_VARIANTID                              = "variantID";

    @NFON_READ
    private String                                      m_badgeContextText                              ;
    @NFON_READ
    private RibbonAndBadgeCellDisplayMode               m_badgeDisplayMode                              ;
    @NFON_READ
    private StatusLevel                                 m_badgeStatusLevel                              ;
    @NFON_READ
    private String                                      m_badgeValueText                                ;
    @NFON_READ
    private String                                      m_deliveryAddress                               ;
    @NFON_READ
    private String                                      m_deliveryDate                                  ;
    @NFON_READ
    private String                                      m_lastSavedInfo                                 ;
    @NFON_READ
    private String                                      m_lineItems                                     ;
    @NFON_READ
    private String                                      m_merchantName                                  ;
    @NFON_READ
    private Money                                       m_poAmount                                      ;
    @NFON_READ
    private String                                      m_poDate                                        ;
    @NFON_READ
    private String                                      m_poNumber                                      ;
    @NFON_READ
    private String                                      m_purchaserName                                 ;
    @NFON_READ
    private String                                      m_referencedRFQNumber                           ;
    @NFON_READ
    private String                                      m_supplierAddress                               ;
    @NFON_READ
    private String                                      m_supplierName                                  ;
    @NFON_READ
    private String                                      m_supplierRepresentativeName                    ;
    @NFON_READ
    private String                                      m_variantID                                     ;

    /**
     * Gives the two enum fields their starting values; every other field starts null. Each
     * constructor except the copy constructor calls this, and the map constructor calls it only
     * when the map is empty by the time the superclass constructor has returned.
     */
    private final void _setupPropertyDefaults()
    {
        m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_badgeStatusLevel = StatusLevel.NONE;
    }

    public PurchaseOrderTemplateValue()
    {
        super();

        _setupPropertyDefaults();
    }

     /**
      * Applies each non-null argument over the defaults through checkProperty, passing the key,
      * the current field value and the new value, and stores the result. A null argument leaves
      * NORMAL, NONE or null in place, so this constructor cannot leave the badge mode or level
      * null.
      */
     public PurchaseOrderTemplateValue( RibbonAndBadgeCellDisplayMode badgeDisplayMode, StatusLevel badgeStatusLevel, String deliveryDate, String lineItems, Money poAmount, String supplierName, String variantID ) {
        super( );

        // Must come before the argument checks, since checkProperty is handed the current field
        // value; without this, the two enum fields would be passed as null.
        _setupPropertyDefaults();

        if ( badgeDisplayMode != null ) { m_badgeDisplayMode                              = checkProperty( PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, badgeDisplayMode ); }
        if ( badgeStatusLevel != null ) { m_badgeStatusLevel                              = checkProperty( PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel, badgeStatusLevel ); }
        if ( deliveryDate != null ) { m_deliveryDate                                 = checkProperty( PROPERTY_DELIVERYDATE, m_deliveryDate, deliveryDate ); }
        if ( lineItems != null ) { m_lineItems                                     = checkProperty( PROPERTY_LINEITEMS, m_lineItems, lineItems ); }
        if ( poAmount != null ) { m_poAmount                                      = checkProperty( PROPERTY_POAMOUNT, m_poAmount, poAmount ); }
        if ( supplierName != null ) { m_supplierName                                  = checkProperty( PROPERTY_SUPPLIERNAME, m_supplierName, supplierName ); }
        if ( variantID != null ) { m_variantID                                     = checkProperty( PROPERTY_VARIANTID, m_variantID, variantID ); }
    }

     /**
      * Same as the longer constructor without the badge arguments, so badge display mode and
      * status level stay NORMAL and NONE here.
      */
     public PurchaseOrderTemplateValue( String deliveryDate, String lineItems, Money poAmount, String supplierName, String variantID ) {
        super( );

        _setupPropertyDefaults();

        if ( deliveryDate != null ) { m_deliveryDate                                 = checkProperty( PROPERTY_DELIVERYDATE, m_deliveryDate, deliveryDate ); }
        if ( lineItems != null ) { m_lineItems                                     = checkProperty( PROPERTY_LINEITEMS, m_lineItems, lineItems ); }
        if ( poAmount != null ) { m_poAmount                                      = checkProperty( PROPERTY_POAMOUNT, m_poAmount, poAmount ); }
        if ( supplierName != null ) { m_supplierName                                  = checkProperty( PROPERTY_SUPPLIERNAME, m_supplierName, supplierName ); }
        if ( variantID != null ) { m_variantID                                     = checkProperty( PROPERTY_VARIANTID, m_variantID, variantID ); }
    }

     /**
      * Field-by-field copy used by _createClone; options reach only the superclass constructor.
      * Each assignment copies the reference, so the copy and the source share the same Money
      * object in m_poAmount. A null badge mode or level in the source stays null here rather than
      * falling back to the defaults.
      */
     protected PurchaseOrderTemplateValue( PurchaseOrderTemplateValue source, int options )
    {
        super( source, options );

        m_badgeContextText                              = source.m_badgeContextText;
        m_badgeDisplayMode                              = source.m_badgeDisplayMode;
        m_badgeStatusLevel                              = source.m_badgeStatusLevel;
        m_badgeValueText                                = source.m_badgeValueText;
        m_deliveryAddress                               = source.m_deliveryAddress;
        m_deliveryDate                                  = source.m_deliveryDate;
        m_lastSavedInfo                                 = source.m_lastSavedInfo;
        m_lineItems                                     = source.m_lineItems;
        m_merchantName                                  = source.m_merchantName;
        m_poAmount                                      = source.m_poAmount;
        m_poDate                                        = source.m_poDate;
        m_poNumber                                      = source.m_poNumber;
        m_purchaserName                                 = source.m_purchaserName;
        m_referencedRFQNumber                           = source.m_referencedRFQNumber;
        m_supplierAddress                               = source.m_supplierAddress;
        m_supplierName                                  = source.m_supplierName;
        m_supplierRepresentativeName                    = source.m_supplierRepresentativeName;
        m_variantID                                     = source.m_variantID;
    }

    /**
     * Builds the object from a key-to-value map and removes each key it reads, so the caller's map
     * is changed and no longer holds this class's keys afterwards. Each value is cast to its
     * field's type, so an entry of the wrong type throws ClassCastException. Example: a map
     * holding only poNumber mapped to "PO-7" is not empty, so the mode becomes NORMAL, the level
     * NONE, m_poNumber "PO-7" and every other field null.
     */
    public PurchaseOrderTemplateValue( Map<String,Object> properties )
    {
        // The superclass gets the map first, before any key here is read.
        super( properties );

        // This check sees the map as the superclass constructor left it. An empty map skips every
        // lookup and only sets the two defaults, which gives this class's fields the same state as
        // the no-argument constructor.
        if ( properties.isEmpty() ) { _setupPropertyDefaults(); return; }

        Object value = null;

        // Calling remove both fetches and consumes the entry; for plain fields a missing key
        // leaves the field null.
        value = properties.remove( PROPERTY_BADGECONTEXTTEXT );
        if ( value != null ) { m_badgeContextText                              = (java.lang.String) value; }

        // A missing or null entry falls back to NORMAL, matching _setupPropertyDefaults, so data
        // written without this key still reads back with a mode.
        value = properties.remove( PROPERTY_BADGEDISPLAYMODE );
        if ( value != null ) { m_badgeDisplayMode                              = (RibbonAndBadgeCellDisplayMode) value; }
        else                 { m_badgeDisplayMode                              = RibbonAndBadgeCellDisplayMode.NORMAL; }

        // A missing or null entry falls back to NONE, as for the display mode above.
        value = properties.remove( PROPERTY_BADGESTATUSLEVEL );
        if ( value != null ) { m_badgeStatusLevel                              = (StatusLevel) value; }
        else                 { m_badgeStatusLevel                              = StatusLevel.NONE; }

        value = properties.remove( PROPERTY_BADGEVALUETEXT );
        if ( value != null ) { m_badgeValueText                                = (java.lang.String) value; }

        value = properties.remove( PROPERTY_DELIVERYADDRESS );
        if ( value != null ) { m_deliveryAddress                               = (java.lang.String) value; }

        value = properties.remove( PROPERTY_DELIVERYDATE );
        if ( value != null ) { m_deliveryDate                                  = (java.lang.String) value; }

        value = properties.remove( PROPERTY_LASTSAVEDINFO );
        if ( value != null ) { m_lastSavedInfo                                 = (java.lang.String) value; }

        value = properties.remove( PROPERTY_LINEITEMS );
        if ( value != null ) { m_lineItems                                     = (java.lang.String) value; }

        value = properties.remove( PROPERTY_MERCHANTNAME );
        if ( value != null ) { m_merchantName                                  = (java.lang.String) value; }

        value = properties.remove( PROPERTY_POAMOUNT );
        // The entry must already be a Money instance; a number or string here throws
        // ClassCastException.
        if ( value != null ) { m_poAmount                                      = (com.n4.framework.model.common.Money) value; }

        value = properties.remove( PROPERTY_PODATE );
        if ( value != null ) { m_poDate                                        = (java.lang.String) value; }

        value = properties.remove( PROPERTY_PONUMBER );
        if ( value != null ) { m_poNumber                                      = (java.lang.String) value; }

        value = properties.remove( PROPERTY_PURCHASERNAME );
        if ( value != null ) { m_purchaserName                                 = (java.lang.String) value; }

        value = properties.remove( PROPERTY_REFERENCEDRFQNUMBER );
        if ( value != null ) { m_referencedRFQNumber                           = (java.lang.String) value; }

        value = properties.remove( PROPERTY_SUPPLIERADDRESS );
        if ( value != null ) { m_supplierAddress                               = (java.lang.String) value; }

        value = properties.remove( PROPERTY_SUPPLIERNAME );
        if ( value != null ) { m_supplierName                                  = (java.lang.String) value; }

        value = properties.remove( PROPERTY_SUPPLIERREPRESENTATIVENAME );
        if ( value != null ) { m_supplierRepresentativeName                    = (java.lang.String) value; }

        value = properties.remove( PROPERTY_VARIANTID );
        if ( value != null ) { m_variantID                                     = (java.lang.String) value; }
    }

    /**
     * Each setter compares the current and new value with CompareHelper.strictOrLooseEquals, with
     * true as the third argument, and assigns only when the helper reports them unequal, so an
     * equal value keeps the existing reference. Nothing else is validated, and null is not
     * rejected.
     */
    public void setBadgeContextText( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_badgeContextText, value , true ) ) { m_badgeContextText = value; }
    }

    /**
     * Null unless a constructor or setter stored a value, since this field has no default.
     */
    public java.lang.String getBadgeContextText() { return m_badgeContextText; }


    /**
     * Does not reject null, unlike the constructors, which ignore a null mode. If null is stored,
     * serializeToNFON leaves the key out, and reading that output through the map constructor
     * gives NORMAL again.
     */
    public void setBadgeDisplayMode( RibbonAndBadgeCellDisplayMode value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_badgeDisplayMode, value , true ) ) { m_badgeDisplayMode = value; }
    }

    /**
     * NORMAL unless changed, or null if a setter or a copied source stored null.
     */
    public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() { return m_badgeDisplayMode; }


    /**
     * Does not reject null either. A stored null level is left out when writing and comes back as
     * NONE through the map constructor.
     */
    public void setBadgeStatusLevel( StatusLevel value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_badgeStatusLevel, value , true ) ) { m_badgeStatusLevel = value; }
    }

    public StatusLevel getBadgeStatusLevel() { return m_badgeStatusLevel; }


    public void setBadgeValueText( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_badgeValueText, value , true ) ) { m_badgeValueText = value; }
    }

    public java.lang.String getBadgeValueText() { return m_badgeValueText; }


    public void setDeliveryAddress( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_deliveryAddress, value , true ) ) { m_deliveryAddress = value; }
    }

    
    public java.lang.String getDeliveryAddress() { return m_deliveryAddress; }


    public void setDeliveryDate( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_deliveryDate, value , true ) ) { m_deliveryDate = value; }
    }

    /** Delivery Date */
    public java.lang.String getDeliveryDate() { return m_deliveryDate; }


    public void setLastSavedInfo( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_lastSavedInfo, value , true ) ) { m_lastSavedInfo = value; }
    }

    
    public java.lang.String getLastSavedInfo() { return m_lastSavedInfo; }


    public void setLineItems( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_lineItems, value , true ) ) { m_lineItems = value; }
    }

    /** Line Items */
    public java.lang.String getLineItems() { return m_lineItems; }


    public void setMerchantName( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_merchantName, value , true ) ) { m_merchantName = value; }
    }

    
    public java.lang.String getMerchantName() { return m_merchantName; }


    /**
     * The passed Money object is kept by reference, not copied.
     */
    public void setPoAmount( Money value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_poAmount, value , true ) ) { m_poAmount = value; }
    }

    /** PO Amount */
    public Money getPoAmount() { return m_poAmount; }


    public void setPoDate( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_poDate, value , true ) ) { m_poDate = value; }
    }

    
    public java.lang.String getPoDate() { return m_poDate; }


    public void setPoNumber( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_poNumber, value , true ) ) { m_poNumber = value; }
    }

    
    /**
     * Null unless set; the constructors that take arguments have no parameter for this field.
     */
    public java.lang.String getPoNumber() { return m_poNumber; }


    public void setPurchaserName( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_purchaserName, value , true ) ) { m_purchaserName = value; }
    }

    /** Purchaser Name */
    public java.lang.String getPurchaserName() { return m_purchaserName; }


    public void setReferencedRFQNumber( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_referencedRFQNumber, value , true ) ) { m_referencedRFQNumber = value; }
    }

    
    public java.lang.String getReferencedRFQNumber() { return m_referencedRFQNumber; }


    public void setSupplierAddress( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_supplierAddress, value , true ) ) { m_supplierAddress = value; }
    }

    
    public java.lang.String getSupplierAddress() { return m_supplierAddress; }


    public void setSupplierName( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_supplierName, value , true ) ) { m_supplierName = value; }
    }

    /** Supplier Name */
    public java.lang.String getSupplierName() { return m_supplierName; }


    public void setSupplierRepresentativeName( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_supplierRepresentativeName, value , true ) ) { m_supplierRepresentativeName = value; }
    }

    
    public java.lang.String getSupplierRepresentativeName() { return m_supplierRepresentativeName; }


    public void setVariantID( java.lang.String value )
    {
        if ( ! CompareHelper.strictOrLooseEquals( m_variantID, value , true ) ) { m_variantID = value; }
    }

    
    public java.lang.String getVariantID() { return m_variantID; }


    /**
     * Clone hook: hands options to the copy constructor, which passes them only to the superclass.
     * This class's fields are copied the same way whatever options holds.
     */
    @Override
    protected N4Object _createClone(int options)
    {
         return new PurchaseOrderTemplateValue( this, options );
    }


    /**
     * Writes this class's fields first, in alphabetical key order, each only when it is non-null,
     * and then the superclass's values. Example: with only supplierName set to "S1" and the
     * default badges, the calls are badgeDisplayMode NORMAL, badgeStatusLevel NONE and
     * supplierName "S1", followed by whatever the superclass writes.
     */
    @Override
    protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
    {
        // Reused for every String field; the enum and Money fields get their own typed locals
        // below.
        java.lang.String value = null;

        value = m_badgeContextText;
        // A null field is skipped entirely rather than written as null, so the map constructor
        // later finds no key and leaves the field null.
        if ( null != value ) { api.serializeValue( PROPERTY_BADGECONTEXTTEXT, value ); }
        RibbonAndBadgeCellDisplayMode value1 = null;

        value1 = m_badgeDisplayMode;
        // Written whenever it is non-null, so the default NORMAL appears in the output even if the
        // mode was never set explicitly.
        if ( null != value1 ) { api.serializeValue( PROPERTY_BADGEDISPLAYMODE, value1 ); }
        StatusLevel value2 = null;

        value2 = m_badgeStatusLevel;
        if ( null != value2 ) { api.serializeValue( PROPERTY_BADGESTATUSLEVEL, value2 ); }
        value = m_badgeValueText;
        if ( null != value ) { api.serializeValue( PROPERTY_BADGEVALUETEXT, value ); }
        value = m_deliveryAddress;
        if ( null != value ) { api.serializeValue( PROPERTY_DELIVERYADDRESS, value ); }
        value = m_deliveryDate;
        if ( null != value ) { api.serializeValue( PROPERTY_DELIVERYDATE, value ); }
        value = m_lastSavedInfo;
        if ( null != value ) { api.serializeValue( PROPERTY_LASTSAVEDINFO, value ); }
        value = m_lineItems;
        if ( null != value ) { api.serializeValue( PROPERTY_LINEITEMS, value ); }
        value = m_merchantName;
        if ( null != value ) { api.serializeValue( PROPERTY_MERCHANTNAME, value ); }
        Money value3 = null;

        value3 = m_poAmount;
        // The Money object is handed to serializeValue as is; how it is written depends on that
        // API.
        if ( null != value3 ) { api.serializeValue( PROPERTY_POAMOUNT, value3 ); }
        value = m_poDate;
        if ( null != value ) { api.serializeValue( PROPERTY_PODATE, value ); }
        value = m_poNumber;
        if ( null != value ) { api.serializeValue( PROPERTY_PONUMBER, value ); }
        value = m_purchaserName;
        if ( null != value ) { api.serializeValue( PROPERTY_PURCHASERNAME, value ); }
        value = m_referencedRFQNumber;
        if ( null != value ) { api.serializeValue( PROPERTY_REFERENCEDRFQNUMBER, value ); }
        value = m_supplierAddress;
        if ( null != value ) { api.serializeValue( PROPERTY_SUPPLIERADDRESS, value ); }
        value = m_supplierName;
        if ( null != value ) { api.serializeValue( PROPERTY_SUPPLIERNAME, value ); }
        value = m_supplierRepresentativeName;
        if ( null != value ) { api.serializeValue( PROPERTY_SUPPLIERREPRESENTATIVENAME, value ); }
        value = m_variantID;
        if ( null != value ) { api.serializeValue( PROPERTY_VARIANTID, value ); }

        // Runs last, so the superclass's values follow this class's fields, after variantID.
        super.serializeToNFON( api );
    }


    /**
     * Writing entry point: the type tag is the first value written, ahead of both this class's and
     * the superclass's values, and then serializeToNFON does the rest.
     */
    @Override
    public void toNFON( NFONSerializerAPI api ) throws IOException
    {
        // A fixed literal rather than a name taken from getClass(), so renaming or moving the Java
        // class leaves the written tag unchanged.
        api.serializeValue( "@type", "n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue" );

        serializeToNFON( api );
    }

}
