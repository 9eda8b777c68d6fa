/*
 * Holds a snapshot of inventory figures: twelve Long counts, four Money amounts and a map of stock
 * counts keyed by String, all read through getters only. An instance comes from the no-argument
 * constructor, from a property map whose recognised entries the map constructor removes, or from
 * the depth-based copy constructor behind _createClone; the first two leave every count at zero
 * unless a value is supplied. attributesEquals backs both strictEquals and looseEquals, and
 * serializeToNFON writes these fields before the superclass's, under the @type tag that toNFON
 * adds first. The stock map is the one field handed to cloneCopy and to checkForObserving.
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

/**
 * 
 * <p>
 * InventoryKPI holds information about the inventory (mainly the stock).
 * It is merely a container object for the information.
 *
 */
public class InventoryKPI extends SimpleDataObject implements SupportsNFON {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail standard
     * Java deserialization.
     */
    private static final long serialVersionUID = 20190516115223539L;

    /**
     * Keys looked up in the map constructor and passed to checkProperty; serializeToNFON writes
     * the same names as string literals, so changing any value here has to be mirrored there to
     * keep reading and writing in step.
     */
    protected static final String PROPERTY_AVAILABLESTOCK = "availableStock";
    protected static final String PROPERTY_AVERAGEPRICEPERUNIT = "averagePricePerUnit";
    protected static final String PROPERTY_CONFIRMEDPURCHASEORDERS = "confirmedPurchaseOrders";
    protected static final String PROPERTY_CONFIRMEDSALES = "confirmedSales";
    protected static final String PROPERTY_CURRENTSTOCK = "currentStock";
    protected static final String PROPERTY_CURRENTSTOCKBOOKVALUE = "currentStockBookValue";
    protected static final String PROPERTY_CURRENTSTOCKBYITEMCONDITION = "currentStockByItemCondition";
    protected static final String PROPERTY_CURRENTSTOCKINREPAIR = "currentStockInRepair";
    protected static final String PROPERTY_CURRENTSTOCKVALUE = "currentStockValue";
    protected static final String PROPERTY_PLANNEDPURCHASEORDERS = "plannedPurchaseOrders";
    protected static final String PROPERTY_PLANNEDSALES = "plannedSales";
    protected static final String PROPERTY_PROJECTEDSTOCKCHANGE = "projectedStockChange";
    protected static final String PROPERTY_PROJECTEDSTOCKVALUECHANGE = "projectedStockValueChange";
    protected static final String PROPERTY_RESERVEDSTOCK = "reservedStock";
    protected static final String PROPERTY_STOCKINRECONCILIATION = "stockInReconciliation";
    protected static final String PROPERTY_STOCKPREPARINGFORSHIPMENT = "stockPreparingForShipment";
    protected static final String PROPERTY_VIRTUALSTOCK = "virtualStock";

    // sets all count properties to zero
    private final void _setupPropertyDefaults()
    {
        {
            // Only the Long counts get a default here; the four Money fields stay null, so
            // serializeToNFON leaves them out until they hold a value.
            final Long defaultValue = 0l;
            m_availableStock = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_confirmedPurchaseOrders = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_confirmedSales = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_currentStock = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_currentStockInRepair = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_plannedPurchaseOrders = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_plannedSales = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_projectedStockChange = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_reservedStock = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_stockInReconciliation = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_stockPreparingForShipment = defaultValue;
        }
        {
            final Long defaultValue = 0l;
            m_virtualStock = defaultValue;
        }
    }

    // fields
    @NFON_READ
    private Long m_availableStock;
    /**
     * Money fields have no default and may be null, while the Long counts start at 0 on the
     * no-argument and map paths; the copy path takes whatever the source holds.
     */
    @NFON_READ
    private Money m_averagePricePerUnit;
    @NFON_READ
    private Long m_confirmedPurchaseOrders;
    @NFON_READ
    private Long m_confirmedSales;
    @NFON_READ
    private Long m_currentStock;
    @NFON_READ
    private Money m_currentStockBookValue;
    /**
     * Final, so every constructor path must assign it exactly once: a fresh DataMap on the
     * no-argument and empty-map paths, the supplied map or a fresh one on the map path, and a
     * cloneCopy result on the copy path.
     */
    @NFON_READ
    private final DataMap<String, Long> m_currentStockByItemCondition;
    @NFON_READ
    private Long m_currentStockInRepair;
    @NFON_READ
    private Money m_currentStockValue;
    @NFON_READ
    private Long m_plannedPurchaseOrders;
    @NFON_READ
    private Long m_plannedSales;
    @NFON_READ
    private Long m_projectedStockChange;
    @NFON_READ
    private Money m_projectedStockValueChange;
    @NFON_READ
    private Long m_reservedStock;
    @NFON_READ
    private Long m_stockInReconciliation;
    @NFON_READ
    private Long m_stockPreparingForShipment;
    @NFON_READ
    private Long m_virtualStock;

    // constructors
    public InventoryKPI()
    {
        super();
        // Gives the same starting state as the empty-map constructor: every count 0, every Money
        // null and an empty stock map.
        _setupPropertyDefaults();
        m_currentStockByItemCondition = new DataMap<>();
    }

    // used for deep clone
    protected InventoryKPI(final InventoryKPI o, final int depth)
    {
        // Copy constructor reached through _createClone with the requested depth; the superclass
        // copies its own state first.
        super(o,depth);
        // Long and Money values are shared with the source by reference rather than copied.
        m_availableStock = o.m_availableStock;
        m_averagePricePerUnit = o.m_averagePricePerUnit;
        m_confirmedPurchaseOrders = o.m_confirmedPurchaseOrders;
        m_confirmedSales = o.m_confirmedSales;
        m_currentStock = o.m_currentStock;
        m_currentStockBookValue = o.m_currentStockBookValue;
        // The stock map is the only field passed through N4Object.cloneCopy with the depth, so it
        // is not simply shared with the source the way the other fields are.
        m_currentStockByItemCondition = checkProperty(PROPERTY_CURRENTSTOCKBYITEMCONDITION, null, N4Object.cloneCopy(o.m_currentStockByItemCondition,depth));
        m_currentStockInRepair = o.m_currentStockInRepair;
        m_currentStockValue = o.m_currentStockValue;
        m_plannedPurchaseOrders = o.m_plannedPurchaseOrders;
        m_plannedSales = o.m_plannedSales;
        m_projectedStockChange = o.m_projectedStockChange;
        m_projectedStockValueChange = o.m_projectedStockValueChange;
        m_reservedStock = o.m_reservedStock;
        m_stockInReconciliation = o.m_stockInReconciliation;
        m_stockPreparingForShipment = o.m_stockPreparingForShipment;
        m_virtualStock = o.m_virtualStock;
    }

    @Override
    protected N4Object _createClone(final int depth)
    {
        // Always builds an InventoryKPI, so a subclass that does not override this gets an
        // InventoryKPI back rather than its own type.
        return new InventoryKPI(this,depth);
    }

    @SuppressWarnings("unchecked")
    public InventoryKPI(final Map<String, Object> values)
    {
        // Reads each known key with values.remove, so the caller's map is changed and keeps only
        // the keys not removed here; a null entry is treated the same as an absent one.
        super(values);

        // An empty map ends in the same state as the no-argument constructor; the per-key blocks
        // below would reach that same result one absent key at a time.
        if (values.isEmpty())
        {
            _setupPropertyDefaults();
            m_currentStockByItemCondition = new DataMap<>();
            return;
        }

        {
            // Each Long entry is cast directly, so a value of another numeric type such as Integer
            // throws ClassCastException. Example: {currentStock=5L, averagePricePerUnit=m} sets
            // currentStock from 5L and averagePricePerUnit from m, the other eleven counts to 0
            // and the other three Money fields to null.
            final Object value = values.remove(PROPERTY_AVAILABLESTOCK);
            if (value != null)
            {
                // checkProperty receives the key, null as the previous value and the cast value;
                // its result is what gets stored.
                m_availableStock = checkProperty(PROPERTY_AVAILABLESTOCK, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_availableStock = defaultValue;
            }
        }
        {
            // Money entries have no default: an absent or null entry leaves the field null.
            final Object value = values.remove(PROPERTY_AVERAGEPRICEPERUNIT);
            if (value != null)
            {
                m_averagePricePerUnit = checkProperty(PROPERTY_AVERAGEPRICEPERUNIT, null, (Money)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_CONFIRMEDPURCHASEORDERS);
            if (value != null)
            {
                m_confirmedPurchaseOrders = checkProperty(PROPERTY_CONFIRMEDPURCHASEORDERS, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_confirmedPurchaseOrders = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_CONFIRMEDSALES);
            if (value != null)
            {
                m_confirmedSales = checkProperty(PROPERTY_CONFIRMEDSALES, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_confirmedSales = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_CURRENTSTOCK);
            if (value != null)
            {
                m_currentStock = checkProperty(PROPERTY_CURRENTSTOCK, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_currentStock = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_CURRENTSTOCKBOOKVALUE);
            if (value != null)
            {
                m_currentStockBookValue = checkProperty(PROPERTY_CURRENTSTOCKBOOKVALUE, null, (Money)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_CURRENTSTOCKBYITEMCONDITION);
            if (value != null)
            {
                // The cast checks only that the value is a DataMap; its key and value types are
                // erased at runtime, which is why the constructor suppresses unchecked warnings.
                m_currentStockByItemCondition = checkProperty(PROPERTY_CURRENTSTOCKBYITEMCONDITION, null, (DataMap<String, Long>)value);
            }
            else
            {
                // A missing map entry still produces an empty DataMap rather than null.
                m_currentStockByItemCondition = new DataMap<>();
            }
        }
        {
            final Object value = values.remove(PROPERTY_CURRENTSTOCKINREPAIR);
            if (value != null)
            {
                m_currentStockInRepair = checkProperty(PROPERTY_CURRENTSTOCKINREPAIR, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_currentStockInRepair = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_CURRENTSTOCKVALUE);
            if (value != null)
            {
                m_currentStockValue = checkProperty(PROPERTY_CURRENTSTOCKVALUE, null, (Money)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_PLANNEDPURCHASEORDERS);
            if (value != null)
            {
                m_plannedPurchaseOrders = checkProperty(PROPERTY_PLANNEDPURCHASEORDERS, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_plannedPurchaseOrders = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_PLANNEDSALES);
            if (value != null)
            {
                m_plannedSales = checkProperty(PROPERTY_PLANNEDSALES, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_plannedSales = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_PROJECTEDSTOCKCHANGE);
            if (value != null)
            {
                m_projectedStockChange = checkProperty(PROPERTY_PROJECTEDSTOCKCHANGE, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_projectedStockChange = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_PROJECTEDSTOCKVALUECHANGE);
            if (value != null)
            {
                m_projectedStockValueChange = checkProperty(PROPERTY_PROJECTEDSTOCKVALUECHANGE, null, (Money)value);
            }
        }
        {
            final Object value = values.remove(PROPERTY_RESERVEDSTOCK);
            if (value != null)
            {
                m_reservedStock = checkProperty(PROPERTY_RESERVEDSTOCK, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_reservedStock = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_STOCKINRECONCILIATION);
            if (value != null)
            {
                m_stockInReconciliation = checkProperty(PROPERTY_STOCKINRECONCILIATION, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_stockInReconciliation = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_STOCKPREPARINGFORSHIPMENT);
            if (value != null)
            {
                m_stockPreparingForShipment = checkProperty(PROPERTY_STOCKPREPARINGFORSHIPMENT, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_stockPreparingForShipment = defaultValue;
            }
        }
        {
            final Object value = values.remove(PROPERTY_VIRTUALSTOCK);
            if (value != null)
            {
                m_virtualStock = checkProperty(PROPERTY_VIRTUALSTOCK, null, (Long)value);
            }
            else
            {
                final Long defaultValue = 0l;
                m_virtualStock = defaultValue;
            }
        }
    }

    // methods
    @Override
    public boolean strictEquals(final Object o)
    {
        // Identity, null and type checks run before any field is compared; instanceof also accepts
        // subclass instances.
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (!(o instanceof InventoryKPI))
        {
            return false;
        }
        // Strict mode: every field here and then the inherited attributes must match under
        // CompareHelper with strict set to true.
        return attributesEquals((InventoryKPI)o, true);
    }

    @Override
    public boolean looseEquals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (!(o instanceof InventoryKPI))
        {
            return false;
        }
        // Same checks as strictEquals, but the fields are compared with strict set to false.
        return attributesEquals((InventoryKPI)o, false);
    }

    /**
     * Compares the seventeen fields in declaration order and returns false at the first mismatch;
     * only when all match does it defer to the superclass, passing on the same strict flag.
     */
    protected boolean attributesEquals(final InventoryKPI o, final boolean strict)
    {
        {
            Long v1 = m_availableStock;
            Long v2 = o.m_availableStock;
            // Each pair goes to CompareHelper.strictOrLooseEquals with the flag unchanged, so the
            // strict and loose meanings are decided there, not in this class.
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Money v1 = m_averagePricePerUnit;
            Money v2 = o.m_averagePricePerUnit;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_confirmedPurchaseOrders;
            Long v2 = o.m_confirmedPurchaseOrders;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_confirmedSales;
            Long v2 = o.m_confirmedSales;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_currentStock;
            Long v2 = o.m_currentStock;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Money v1 = m_currentStockBookValue;
            Money v2 = o.m_currentStockBookValue;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            // The stock map is compared as one value through CompareHelper, under the same strict
            // flag as the other fields.
            DataMap<String, Long> v1 = m_currentStockByItemCondition;
            DataMap<String, Long> v2 = o.m_currentStockByItemCondition;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_currentStockInRepair;
            Long v2 = o.m_currentStockInRepair;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Money v1 = m_currentStockValue;
            Money v2 = o.m_currentStockValue;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_plannedPurchaseOrders;
            Long v2 = o.m_plannedPurchaseOrders;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_plannedSales;
            Long v2 = o.m_plannedSales;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_projectedStockChange;
            Long v2 = o.m_projectedStockChange;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Money v1 = m_projectedStockValueChange;
            Money v2 = o.m_projectedStockValueChange;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_reservedStock;
            Long v2 = o.m_reservedStock;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_stockInReconciliation;
            Long v2 = o.m_stockInReconciliation;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_stockPreparingForShipment;
            Long v2 = o.m_stockPreparingForShipment;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        {
            Long v1 = m_virtualStock;
            Long v2 = o.m_virtualStock;
            if (!CompareHelper.strictOrLooseEquals(v1,v2,strict)) {
                return false;
            }
        }
        return super.attributesEquals(o, strict);
    }

    public Long getAvailableStock()
    {
        return m_availableStock;
    }

    public Money getAveragePricePerUnit()
    {
        return m_averagePricePerUnit;
    }

    public Long getConfirmedPurchaseOrders()
    {
        return m_confirmedPurchaseOrders;
    }

    public Long getConfirmedSales()
    {
        return m_confirmedSales;
    }

    public Long getCurrentStock()
    {
        return m_currentStock;
    }

    public Money getCurrentStockBookValue()
    {
        return m_currentStockBookValue;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this object's
     * state.
     */
    public DataMap<String, Long> getCurrentStockByItemCondition()
    {
        return m_currentStockByItemCondition;
    }

    public Long getCurrentStockInRepair()
    {
        return m_currentStockInRepair;
    }

    public Money getCurrentStockValue()
    {
        return m_currentStockValue;
    }

    public Long getPlannedPurchaseOrders()
    {
        return m_plannedPurchaseOrders;
    }

    public Long getPlannedSales()
    {
        return m_plannedSales;
    }

    public Long getProjectedStockChange()
    {
        return m_projectedStockChange;
    }

    public Money getProjectedStockValueChange()
    {
        return m_projectedStockValueChange;
    }

    public Long getReservedStock()
    {
        return m_reservedStock;
    }

    public Long getStockInReconciliation()
    {
        return m_stockInReconciliation;
    }

    public Long getStockPreparingForShipment()
    {
        return m_stockPreparingForShipment;
    }

    public Long getVirtualStock()
    {
        return m_virtualStock;
    }

    @Override
    protected void observingChanged(final boolean observing)
    {
        // Only the stock map is registered with checkForObserving, matching the one field that is
        // cloned; the Long and Money fields are not passed. This class handles its field before
        // the superclass handles its own.
        checkForObserving(observing,PROPERTY_CURRENTSTOCKBYITEMCONDITION,m_currentStockByItemCondition);
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
    {
        {
            // Each non-null field is written under its property name in declaration order; a null
            // field is left out of the output rather than written as null.
            final Long value = m_availableStock;
            if (value != null)
            {
                api.serializeValue("availableStock", value);
            }
        }
        {
            final Money value = m_averagePricePerUnit;
            if (value != null)
            {
                api.serializeValue("averagePricePerUnit", value);
            }
        }
        {
            final Long value = m_confirmedPurchaseOrders;
            if (value != null)
            {
                api.serializeValue("confirmedPurchaseOrders", value);
            }
        }
        {
            final Long value = m_confirmedSales;
            if (value != null)
            {
                api.serializeValue("confirmedSales", value);
            }
        }
        {
            final Long value = m_currentStock;
            if (value != null)
            {
                api.serializeValue("currentStock", value);
            }
        }
        {
            final Money value = m_currentStockBookValue;
            if (value != null)
            {
                api.serializeValue("currentStockBookValue", value);
            }
        }
        {
            final DataMap<String, Long> value = m_currentStockByItemCondition;
            // The stock map is written without a null check, so its key is emitted on every call.
            api.serializeValue("currentStockByItemCondition", value);
        }
        {
            final Long value = m_currentStockInRepair;
            if (value != null)
            {
                api.serializeValue("currentStockInRepair", value);
            }
        }
        {
            final Money value = m_currentStockValue;
            if (value != null)
            {
                api.serializeValue("currentStockValue", value);
            }
        }
        {
            final Long value = m_plannedPurchaseOrders;
            if (value != null)
            {
                api.serializeValue("plannedPurchaseOrders", value);
            }
        }
        {
            final Long value = m_plannedSales;
            if (value != null)
            {
                api.serializeValue("plannedSales", value);
            }
        }
        {
            final Long value = m_projectedStockChange;
            if (value != null)
            {
                api.serializeValue("projectedStockChange", value);
            }
        }
        {
            final Money value = m_projectedStockValueChange;
            if (value != null)
            {
                api.serializeValue("projectedStockValueChange", value);
            }
        }
        {
            final Long value = m_reservedStock;
            if (value != null)
            {
                api.serializeValue("reservedStock", value);
            }
        }
        {
            final Long value = m_stockInReconciliation;
            if (value != null)
            {
                api.serializeValue("stockInReconciliation", value);
            }
        }
        {
            final Long value = m_stockPreparingForShipment;
            if (value != null)
            {
                api.serializeValue("stockPreparingForShipment", value);
            }
        }
        {
            final Long value = m_virtualStock;
            if (value != null)
            {
                api.serializeValue("virtualStock", value);
            }
        }
        // The superclass's fields follow this class's fields in the output.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException
    {
        // The @type tag is written before any field, so a reader meets the type name ahead of the
        // values.
        api.serializeValue("@type", "n4.metacompany.resources.InventoryKPI");
        serializeToNFON(api);
    }
}
