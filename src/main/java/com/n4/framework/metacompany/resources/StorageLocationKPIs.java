/*
 * StorageLocationKPIs holds stock figures for one storage location: ten maps from String keys to
 * Long counts (one of them nested one level deeper), three Money amounts and a Long resource
 * count. Objects are built in one of three ways: empty with defaults, copied from another instance
 * for a given clone mode, or read from a property map keyed by the PROPERTY_ names. Equality,
 * observing and NFON serialization each walk the fields in the same order and then hand over to
 * the superclass. On output, toNFON writes a type tag and then calls serializeToNFON, which writes
 * the maps always and the Money and Long values only when they are non-null.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StorageLocationKPIs extends SimpleDataObject implements SupportsNFON
{
    /**
     * These name strings serve at once as keys read by the map constructor, as names given to
     * checkProperty and checkForObserving, and as keys written by serializeToNFON, so renaming one
     * changes both the accepted input and the serialized output.
     */
    protected static final String PROPERTY_CONFIRMEDPURCHASEORDERS = "confirmedPurchaseOrders";
    protected static final String PROPERTY_CONFIRMEDSALES = "confirmedSales";
    protected static final String PROPERTY_CURRENTSTOCK = "currentStock";
    protected static final String PROPERTY_CURRENTSTOCKBOOKVALUE = "currentStockBookValue";
    protected static final String PROPERTY_CURRENTSTOCKBYITEMCONDITION = "currentStockByItemCondition";
    protected static final String PROPERTY_CURRENTSTOCKINREPAIR = "currentStockInRepair";
    protected static final String PROPERTY_CURRENTSTOCKVALUE = "currentStockValue";
    protected static final String PROPERTY_NUMBEROFRESOURCES = "numberOfResources";
    protected static final String PROPERTY_PLANNEDPURCHASEORDERS = "plannedPurchaseOrders";
    protected static final String PROPERTY_PLANNEDSALES = "plannedSales";
    protected static final String PROPERTY_PROJECTEDSTOCKCHANGE = "projectedStockChange";
    protected static final String PROPERTY_PROJECTEDSTOCKVALUECHANGE = "projectedStockValueChange";
    protected static final String PROPERTY_RESERVEDSTOCK = "reservedStock";
    protected static final String PROPERTY_STOCKPREPARINGFORSHIPMENT = "stockPreparingForShipment";

    /** The serial version UID. */
    private static final long serialVersionUID = 20171022154923990L;

    /**
     * The ten map fields are final and every constructor path assigns each one a map, from a
     * source, a property or a fresh DataMap; callers change their contents through the live
     * instances the getters return.
     */
    @NFON_READ
    private final DataMap<String, Long> m_confirmedPurchaseOrders;

    @NFON_READ
    private final DataMap<String, Long> m_confirmedSales;

    @NFON_READ
    private final DataMap<String, Long> m_currentStock;

    /**
     * Unlike the maps, the three Money fields have no default and stay null unless the clone
     * source or the property map supplies a value; serializeToNFON then leaves the key out.
     */
    @NFON_READ
    private Money m_currentStockBookValue;

    /**
     * Nested two levels: an outer String key leads to an inner map of String to Long, and the
     * clone constructor passes the whole nested structure to cloneCopy as one value.
     */
    @NFON_READ
    private final DataMap<String, DataMap<String, Long>> m_currentStockByItemCondition;

    @NFON_READ
    private final DataMap<String, Long> m_currentStockInRepair;

    @NFON_READ
    private Money m_currentStockValue;

    /**
     * Starts at zero from _setupPropertyDefaults or the map constructor, rather than null like the
     * Money fields.
     */
    @NFON_READ
    private Long m_numberOfResources;

    @NFON_READ
    private final DataMap<String, Long> m_plannedPurchaseOrders;

    @NFON_READ
    private final DataMap<String, Long> m_plannedSales;

    @NFON_READ
    private final DataMap<String, Long> m_projectedStockChange;

    @NFON_READ
    private Money m_projectedStockValueChange;

    @NFON_READ
    private final DataMap<String, Long> m_reservedStock;

    @NFON_READ
    private final DataMap<String, Long> m_stockPreparingForShipment;

    /**
     * Sets only the resource count to zero; the maps are created in each constructor because they
     * are final and must be assigned there.
     */
    private final void _setupPropertyDefaults()
    {
        this.m_numberOfResources = Long.valueOf( 0l );
    }

    /** Creates a new data object. */
    public StorageLocationKPIs()
    {
        // The no-arg path and the empty-map path of the map constructor give the same state: zero
        // resources, ten empty maps and null Money values.
        _setupPropertyDefaults();
        this.m_confirmedPurchaseOrders = new DataMap<>();
        this.m_confirmedSales = new DataMap<>();
        this.m_currentStock = new DataMap<>();
        this.m_currentStockByItemCondition = new DataMap<>();
        this.m_currentStockInRepair = new DataMap<>();
        this.m_plannedPurchaseOrders = new DataMap<>();
        this.m_plannedSales = new DataMap<>();
        this.m_projectedStockChange = new DataMap<>();
        this.m_reservedStock = new DataMap<>();
        this.m_stockPreparingForShipment = new DataMap<>();
    }

    /** Creates a new data object as a clone of the specified one. */
    protected StorageLocationKPIs( StorageLocationKPIs source, int mode )
    {
        // The superclass is copied first; each map is then cloned with the same mode and passed to
        // checkProperty with a null old value, while the Money and Long fields are assigned
        // directly from the source without cloneCopy.
        super( source, mode );
        this.m_confirmedPurchaseOrders = checkProperty( PROPERTY_CONFIRMEDPURCHASEORDERS, null, N4Object
            .<DataMap<String, Long>>cloneCopy( source.m_confirmedPurchaseOrders, mode ) );
        this.m_confirmedSales = checkProperty( PROPERTY_CONFIRMEDSALES, null, N4Object.<DataMap<String, Long>>cloneCopy(
            source.m_confirmedSales, mode ) );
        this.m_currentStock = checkProperty( PROPERTY_CURRENTSTOCK, null, N4Object.<DataMap<String, Long>>cloneCopy(
            source.m_currentStock, mode ) );
        this.m_currentStockBookValue = source.m_currentStockBookValue;
        this.m_currentStockByItemCondition = checkProperty( PROPERTY_CURRENTSTOCKBYITEMCONDITION, null, N4Object
            .<DataMap<String, DataMap<String, Long>>>cloneCopy( source.m_currentStockByItemCondition, mode ) );
        this.m_currentStockInRepair = checkProperty( PROPERTY_CURRENTSTOCKINREPAIR, null, N4Object
            .<DataMap<String, Long>>cloneCopy( source.m_currentStockInRepair, mode ) );
        this.m_currentStockValue = source.m_currentStockValue;
        this.m_numberOfResources = source.m_numberOfResources;
        this.m_plannedPurchaseOrders = checkProperty( PROPERTY_PLANNEDPURCHASEORDERS, null, N4Object
            .<DataMap<String, Long>>cloneCopy( source.m_plannedPurchaseOrders, mode ) );
        this.m_plannedSales = checkProperty( PROPERTY_PLANNEDSALES, null, N4Object.<DataMap<String, Long>>cloneCopy(
            source.m_plannedSales, mode ) );
        this.m_projectedStockChange = checkProperty( PROPERTY_PROJECTEDSTOCKCHANGE, null, N4Object
            .<DataMap<String, Long>>cloneCopy( source.m_projectedStockChange, mode ) );
        this.m_projectedStockValueChange = source.m_projectedStockValueChange;
        this.m_reservedStock = checkProperty( PROPERTY_RESERVEDSTOCK, null, N4Object.<DataMap<String, Long>>cloneCopy(
            source.m_reservedStock, mode ) );
        this.m_stockPreparingForShipment = checkProperty( PROPERTY_STOCKPREPARINGFORSHIPMENT, null, N4Object
            .<DataMap<String, Long>>cloneCopy( source.m_stockPreparingForShipment, mode ) );
    }

    /** {@inheritDoc} */
    @SuppressWarnings( "unchecked" )
    @Override
    protected N4Object _createClone( int mode )
    {
        // Lets the generic cloning in the base class reach the copy constructor above with the
        // requested mode.
        return new StorageLocationKPIs( this, mode );
    }

    /**
     * Reads values out of a property map after the superclass has seen the same map; each key used
     * here is removed, so the caller's map loses those entries.
     */
    public StorageLocationKPIs( Map<String, Object> properties )
    {
        super( properties );
        // An empty map takes the else branch, which sets up the same defaults as the no-arg
        // constructor.
        if ( ! properties.isEmpty())
        {
            Object _value;

            // A missing key and a key mapped to null both give a fresh empty DataMap; the raw
            // DataMap cast checks only the outer type, so a value of another type throws
            // ClassCastException here, while the element types are not checked.
            _value = properties.remove( PROPERTY_CONFIRMEDPURCHASEORDERS );
            m_confirmedPurchaseOrders = _value != null
                ? checkProperty( PROPERTY_CONFIRMEDPURCHASEORDERS, null, (DataMap)_value ) : new DataMap();

            _value = properties.remove( PROPERTY_CONFIRMEDSALES );
            m_confirmedSales = _value != null ? checkProperty( PROPERTY_CONFIRMEDSALES, null, (DataMap)_value )
                : new DataMap();

            _value = properties.remove( PROPERTY_CURRENTSTOCK );
            m_currentStock = _value != null ? checkProperty( PROPERTY_CURRENTSTOCK, null, (DataMap)_value )
                : new DataMap();

            // Money values are assigned only when present; otherwise the field keeps Java's
            // default of null.
            _value = properties.remove( PROPERTY_CURRENTSTOCKBOOKVALUE );
            if ( _value != null )
            {
                m_currentStockBookValue = checkProperty( PROPERTY_CURRENTSTOCKBOOKVALUE, null, (Money)_value );
            }

            _value = properties.remove( PROPERTY_CURRENTSTOCKBYITEMCONDITION );
            m_currentStockByItemCondition = _value != null
                ? checkProperty( PROPERTY_CURRENTSTOCKBYITEMCONDITION, null, (DataMap)_value ) : new DataMap();

            _value = properties.remove( PROPERTY_CURRENTSTOCKINREPAIR );
            m_currentStockInRepair = _value != null
                ? checkProperty( PROPERTY_CURRENTSTOCKINREPAIR, null, (DataMap)_value ) : new DataMap();

            _value = properties.remove( PROPERTY_CURRENTSTOCKVALUE );
            if ( _value != null )
            {
                m_currentStockValue = checkProperty( PROPERTY_CURRENTSTOCKVALUE, null, (Money)_value );
            }

            // The resource count must arrive as a Long: with numberOfResources mapped to 5L the
            // field becomes 5, with the key absent it becomes 0, and an Integer value fails the
            // cast.
            _value = properties.remove( PROPERTY_NUMBEROFRESOURCES );
            if ( _value != null )
            {
                m_numberOfResources = checkProperty( PROPERTY_NUMBEROFRESOURCES, null, (Long)_value );
            }
            else
            {
                m_numberOfResources = Long.valueOf( 0l );
            }

            _value = properties.remove( PROPERTY_PLANNEDPURCHASEORDERS );
            m_plannedPurchaseOrders = _value != null
                ? checkProperty( PROPERTY_PLANNEDPURCHASEORDERS, null, (DataMap)_value ) : new DataMap();

            _value = properties.remove( PROPERTY_PLANNEDSALES );
            m_plannedSales = _value != null ? checkProperty( PROPERTY_PLANNEDSALES, null, (DataMap)_value )
                : new DataMap();

            _value = properties.remove( PROPERTY_PROJECTEDSTOCKCHANGE );
            m_projectedStockChange = _value != null
                ? checkProperty( PROPERTY_PROJECTEDSTOCKCHANGE, null, (DataMap)_value ) : new DataMap();

            _value = properties.remove( PROPERTY_PROJECTEDSTOCKVALUECHANGE );
            if ( _value != null )
            {
                m_projectedStockValueChange = checkProperty( PROPERTY_PROJECTEDSTOCKVALUECHANGE, null, (Money)_value );
            }

            _value = properties.remove( PROPERTY_RESERVEDSTOCK );
            m_reservedStock = _value != null ? checkProperty( PROPERTY_RESERVEDSTOCK, null, (DataMap)_value )
                : new DataMap();

            _value = properties.remove( PROPERTY_STOCKPREPARINGFORSHIPMENT );
            m_stockPreparingForShipment = _value != null
                ? checkProperty( PROPERTY_STOCKPREPARINGFORSHIPMENT, null, (DataMap)_value ) : new DataMap();

        }
        else
        {
            _setupPropertyDefaults();
            m_confirmedPurchaseOrders = new DataMap();
            m_confirmedSales = new DataMap();
            m_currentStock = new DataMap();
            m_currentStockByItemCondition = new DataMap();
            m_currentStockInRepair = new DataMap();
            m_plannedPurchaseOrders = new DataMap();
            m_plannedSales = new DataMap();
            m_projectedStockChange = new DataMap();
            m_reservedStock = new DataMap();
            m_stockPreparingForShipment = new DataMap();
        }
    }

    /**
     * Since && binds tighter than ||, this reads as identity, or a non-null StorageLocationKPIs (a
     * subclass also passes instanceof) whose attributes compare equal in strict mode.
     */
    @Override
    public boolean strictEquals( Object obj )
    {
        return this == obj || ( ( obj != null ) && ( obj instanceof StorageLocationKPIs ) )
            && attributesEquals( (StorageLocationKPIs)obj, true );
    }

    /**
     * Same shape as strictEquals, but the attribute comparison runs in loose mode.
     */
    @Override
    public boolean looseEquals( Object obj )
    {
        return this == obj || ( ( obj != null ) && ( obj instanceof StorageLocationKPIs ) )
            && attributesEquals( (StorageLocationKPIs)obj, false );
    }

    /**
     * Fields are compared in PROPERTY_ order and the first mismatch returns false at once, so
     * superclass attributes are compared only when every field here matches; for example, equal
     * maps with different currentStockValue amounts return false before numberOfResources is ever
     * compared.
     */
    protected boolean attributesEquals( StorageLocationKPIs other, boolean strictEquals )
    {
        if ( !CompareHelper.strictOrLooseEquals( m_confirmedPurchaseOrders, other.m_confirmedPurchaseOrders, strictEquals ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_confirmedSales, other.m_confirmedSales, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_currentStock, other.m_currentStock, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_currentStockBookValue, other.m_currentStockBookValue, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_currentStockByItemCondition, other.m_currentStockByItemCondition, strictEquals ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_currentStockInRepair, other.m_currentStockInRepair, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_currentStockValue, other.m_currentStockValue, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_numberOfResources, other.m_numberOfResources, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_plannedPurchaseOrders, other.m_plannedPurchaseOrders, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_plannedSales, other.m_plannedSales, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_projectedStockChange, other.m_projectedStockChange, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_projectedStockValueChange, other.m_projectedStockValueChange, strictEquals ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_reservedStock, other.m_reservedStock, strictEquals ) ) return false;
        if ( !CompareHelper.strictOrLooseEquals( m_stockPreparingForShipment, other.m_stockPreparingForShipment, strictEquals ) )
            return false;

        return super.attributesEquals( other, strictEquals );
    }

    /**
     * Each getter returns the field itself, not a copy, so changes made through a returned map
     * change this object directly.
     */
    public DataMap<String, Long> getConfirmedPurchaseOrders()
    {
        return this.m_confirmedPurchaseOrders;
    }

    public DataMap<String, Long> getConfirmedSales()
    {
        return this.m_confirmedSales;
    }

    public DataMap<String, Long> getCurrentStock()
    {
        return this.m_currentStock;
    }

    /**
     * May return null when no book value was supplied; the map getters never return null for
     * objects built by these constructors.
     */
    public Money getCurrentStockBookValue()
    {
        return this.m_currentStockBookValue;
    }

    public DataMap<String, DataMap<String, Long>> getCurrentStockByItemCondition()
    {
        return this.m_currentStockByItemCondition;
    }

    public DataMap<String, Long> getCurrentStockInRepair()
    {
        return this.m_currentStockInRepair;
    }

    public Money getCurrentStockValue()
    {
        return this.m_currentStockValue;
    }

    /**
     * Zero when no count was supplied to the no-arg or map constructor.
     */
    public Long getNumberOfResources()
    {
        return this.m_numberOfResources;
    }

    public DataMap<String, Long> getPlannedPurchaseOrders()
    {
        return this.m_plannedPurchaseOrders;
    }

    public DataMap<String, Long> getPlannedSales()
    {
        return this.m_plannedSales;
    }

    public DataMap<String, Long> getProjectedStockChange()
    {
        return this.m_projectedStockChange;
    }

    public Money getProjectedStockValueChange()
    {
        return this.m_projectedStockValueChange;
    }

    public DataMap<String, Long> getReservedStock()
    {
        return this.m_reservedStock;
    }

    public DataMap<String, Long> getStockPreparingForShipment()
    {
        return this.m_stockPreparingForShipment;
    }

    /**
     * Only the ten maps are passed to checkForObserving, each under its own property name; the
     * Money and Long fields are not, and the superclass is told last.
     */
    @Override
    protected void observingChanged( boolean observing )
    {
        checkForObserving( observing, PROPERTY_CONFIRMEDPURCHASEORDERS, this.m_confirmedPurchaseOrders );
        checkForObserving( observing, PROPERTY_CONFIRMEDSALES, this.m_confirmedSales );
        checkForObserving( observing, PROPERTY_CURRENTSTOCK, this.m_currentStock );
        checkForObserving( observing, PROPERTY_CURRENTSTOCKBYITEMCONDITION, this.m_currentStockByItemCondition );
        checkForObserving( observing, PROPERTY_CURRENTSTOCKINREPAIR, this.m_currentStockInRepair );
        checkForObserving( observing, PROPERTY_PLANNEDPURCHASEORDERS, this.m_plannedPurchaseOrders );
        checkForObserving( observing, PROPERTY_PLANNEDSALES, this.m_plannedSales );
        checkForObserving( observing, PROPERTY_PROJECTEDSTOCKCHANGE, this.m_projectedStockChange );
        checkForObserving( observing, PROPERTY_RESERVEDSTOCK, this.m_reservedStock );
        checkForObserving( observing, PROPERTY_STOCKPREPARINGFORSHIPMENT, this.m_stockPreparingForShipment );

        super.observingChanged( observing );
    }

    /**
     * Maps are written every time, even when empty, but the three Money values and the resource
     * count are written only when non-null; the map constructor reads a missing Money key back as
     * null and a missing count as zero, so null Money values survive a round trip through these
     * two methods.
     */
    protected void serializeToNFON( @SuppressWarnings( "exports" ) NFONSerializerAPI api ) throws IOException
    {
        api.serializeValue( PROPERTY_CONFIRMEDPURCHASEORDERS, this.m_confirmedPurchaseOrders );
        api.serializeValue( PROPERTY_CONFIRMEDSALES, this.m_confirmedSales );
        api.serializeValue( PROPERTY_CURRENTSTOCK, this.m_currentStock );

        {
            // The block-scoped _value lets each nullable field be read once, then checked and
            // written under its own key.
            Money _value;
            _value = this.m_currentStockBookValue;
            if ( _value != null ) api.serializeValue( PROPERTY_CURRENTSTOCKBOOKVALUE, _value );
        }

        api.serializeValue( PROPERTY_CURRENTSTOCKBYITEMCONDITION, this.m_currentStockByItemCondition );
        api.serializeValue( PROPERTY_CURRENTSTOCKINREPAIR, this.m_currentStockInRepair );

        {
            Money _value;
            _value = this.m_currentStockValue;
            if ( _value != null ) api.serializeValue( PROPERTY_CURRENTSTOCKVALUE, _value );
        }

        {
            Long _value;
            _value = this.m_numberOfResources;
            if ( _value != null ) api.serializeValue( PROPERTY_NUMBEROFRESOURCES, _value );
        }

        api.serializeValue( PROPERTY_PLANNEDPURCHASEORDERS, this.m_plannedPurchaseOrders );
        api.serializeValue( PROPERTY_PLANNEDSALES, this.m_plannedSales );
        api.serializeValue( PROPERTY_PROJECTEDSTOCKCHANGE, this.m_projectedStockChange );

        {
            Money _value;
            _value = this.m_projectedStockValueChange;
            if ( _value != null ) api.serializeValue( PROPERTY_PROJECTEDSTOCKVALUECHANGE, _value );
        }

        api.serializeValue( PROPERTY_RESERVEDSTOCK, this.m_reservedStock );
        api.serializeValue( PROPERTY_STOCKPREPARINGFORSHIPMENT, this.m_stockPreparingForShipment );

        // Superclass fields are written after the fields declared here, so they follow them in the
        // output.
        super.serializeToNFON( api );
    }

    public void toNFON( @SuppressWarnings( "exports" ) NFONSerializerAPI api ) throws IOException
    {
        // The type tag is written before any field, and then serializeToNFON appends this class's
        // fields and those of its superclass.
        api.serializeValue( "@type", "n4.metacompany.resources.StorageLocationKPIs" ); //$NON-NLS-1$
        serializeToNFON( api );
    }

}
