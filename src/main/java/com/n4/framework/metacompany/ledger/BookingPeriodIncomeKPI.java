package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds two string-keyed maps of Money amounts for a booking period, income in and income out,
 * extending BookingPeriodKPI. Construction gives empty maps, cloned maps or maps taken from a
 * property map. Equality, the observing hook and NFON output all work through the same two
 * property names in one fixed order, finishing with the parent's part. The getters return the maps
 * themselves, so their contents are the state the caller edits.
 */
public class BookingPeriodIncomeKPI extends BookingPeriodKPI implements SupportsNFON
{
    //
    // properties
    //

    static protected final String PROPERTY_INCOMEIN = "incomeIn";

    /**
     * The field is final, so each constructor branch assigns it exactly once. Its property name is
     * the input key, the observing key and the output field name.
     */
    @NFON_READ
    private final DataMap<String, Money> m_incomeIn;

    static protected final String PROPERTY_INCOMEOUT = "incomeOut";

    @NFON_READ
    private final DataMap<String, Money> m_incomeOut;

    //
    // constructors
    //

    private static final long serialVersionUID = 20170223154953581L;

    /**
     * Both maps start empty. _setupPropertyDefaults runs before they exist and cannot use them.
     */
    public BookingPeriodIncomeKPI()
    {
        super();
        _setupPropertyDefaults();
        m_incomeIn = new DataMap<String, Money>();
        m_incomeOut = new DataMap<String, Money>();
    }

    /**
     * Backs _createClone. Each map is copied with N4Object.cloneCopy at the same copyMode the
     * parent part uses, and the result goes through checkProperty under its own property name.
     */
    protected BookingPeriodIncomeKPI(BookingPeriodIncomeKPI toClone, int copyMode)
    {
        super(toClone, copyMode);
        m_incomeIn = checkProperty(PROPERTY_INCOMEIN, null,
                N4Object.cloneCopy(toClone.m_incomeIn, copyMode));
        m_incomeOut = checkProperty(PROPERTY_INCOMEOUT, null,
                N4Object.cloneCopy(toClone.m_incomeOut, copyMode));
    }

    /**
     * Builds this concrete type, so a clone keeps both income maps.
     */
    @Override
    protected N4Object _createClone(int copyMode)
    {
        return new BookingPeriodIncomeKPI(this, copyMode);
    }

    /**
     * Removes its two keys from the caller's map. An absent or null value gives an empty map. For
     * example, {incomeIn: m} sets m_incomeIn from checkProperty on m and leaves m_incomeOut empty.
     * A non-DataMap value fails the cast with ClassCastException, and the Money element type goes
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    public BookingPeriodIncomeKPI(Map<String, Object> propertyMap)
    {
        super(propertyMap);
        // This branch repeats the assignments of both final maps because it returns before the
        // lookups below.
        if (propertyMap.isEmpty())
        {
            _setupPropertyDefaults();
            m_incomeIn = new DataMap<String, Money>();
            m_incomeOut = new DataMap<String, Money>();
            return;
        }

        Object incomeInObj = propertyMap.remove(PROPERTY_INCOMEIN);
        if (incomeInObj != null)
        {
            m_incomeIn = checkProperty(PROPERTY_INCOMEIN, null, ((DataMap<String, Money>)incomeInObj));
        }
        else
        {
            m_incomeIn = new DataMap<String, Money>();
        }
        Object incomeOutObj = propertyMap.remove(PROPERTY_INCOMEOUT);
        if (incomeOutObj != null)
        {
            m_incomeOut = checkProperty(PROPERTY_INCOMEOUT, null, ((DataMap<String, Money>)incomeOutObj));
        }
        else
        {
            m_incomeOut = new DataMap<String, Money>();
        }
    }

    //
    // equality
    //

    @SuppressWarnings("rawtypes")
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // instanceof lets subclass instances through, and they are then compared only on these two
        // maps plus the parent's attributes.
        if (obj == null || !(obj instanceof BookingPeriodIncomeKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodIncomeKPI)obj, true);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof BookingPeriodIncomeKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodIncomeKPI)obj, false);
    }

    /**
     * This is an overload, not an override, of the parent's method, reached through this class's
     * strictEquals and looseEquals. A mismatch in incomeIn ends the check before incomeOut or the
     * parent's attributes are compared.
     */
    protected boolean attributesEquals(BookingPeriodIncomeKPI obj, boolean strictEqualityCheck)
    {
        if (!CompareHelper.strictOrLooseEquals(m_incomeIn, obj.m_incomeIn, strictEqualityCheck))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_incomeOut, obj.m_incomeOut, strictEqualityCheck))
        {
            return false;
        }

        return super.attributesEquals(obj, strictEqualityCheck);
    }

    //
    // getters / setters
    //

    public DataMap<String, Money> getIncomeIn()
    {
        // Hands out the live map, not a copy.
        return m_incomeIn;
    }

    public DataMap<String, Money> getIncomeOut()
    {
        return m_incomeOut;
    }

    //
    // support functions
    //

    @Override
    protected void observingChanged(boolean isObserving)
    {
        // Registers both maps with checkForObserving under their property names, then lets the
        // parent handle the same change.
        checkForObserving(isObserving, PROPERTY_INCOMEIN, m_incomeIn);
        checkForObserving(isObserving, PROPERTY_INCOMEOUT, m_incomeOut);
        super.observingChanged(isObserving);
    }

    //
    // serialization
    //

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Writes both maps with no null check, then the parent's properties.
        api.serializeValue(PROPERTY_INCOMEIN, m_incomeIn);
        api.serializeValue(PROPERTY_INCOMEOUT, m_incomeOut);
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type tag precedes every property.
        api.serializeValue("@type", "n4.metacompany.ledger.BookingPeriodIncomeKPI");
        serializeToNFON(api);
    }

    /**
     * Has an empty body. It runs before the maps are assigned, so any default placed here must not
     * rely on them.
     */
    @SuppressWarnings("unused")
    private final void _setupPropertyDefaults()
    {
    }

}//class
