/*
 * Holds two string-keyed maps of Money amounts for a booking period, expense in and expense out,
 * on top of the BookingPeriodKPI base. The maps are created empty, cloned from another instance,
 * or taken from a property map. They are then compared, registered for observing and written to
 * NFON, always under the same two property names and in the same order. Each step handles this
 * class's maps before the parent's state.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class BookingPeriodExpenseKPI extends BookingPeriodKPI implements SupportsNFON
{
    //
    // properties
    //

    static protected final String PROPERTY_EXPENSEIN = "expenseIn";

    /**
     * The field is final, so every constructor path must assign it exactly once. Its property name
     * is also the map key read on input and the field name written on output.
     */
    @NFON_READ
    private final DataMap<String, Money> m_expenseIn;

    static protected final String PROPERTY_EXPENSEOUT = "expenseOut";

    @NFON_READ
    private final DataMap<String, Money> m_expenseOut;

    //
    // constructors
    //

    private static final long serialVersionUID = 20170223154953579L;

    /**
     * Both maps start empty. _setupPropertyDefaults runs first, so it cannot read them.
     */
    public BookingPeriodExpenseKPI()
    {
        super();
        _setupPropertyDefaults();
        m_expenseIn = new DataMap<String, Money>();
        m_expenseOut = new DataMap<String, Money>();
    }

    /**
     * Backs _createClone. Each map is copied with N4Object.cloneCopy using the same copyMode
     * passed to the parent, then passed through checkProperty under its own property name.
     */
    protected BookingPeriodExpenseKPI(BookingPeriodExpenseKPI toClone, int copyMode)
    {
        super(toClone, copyMode);
        m_expenseIn = checkProperty(PROPERTY_EXPENSEIN, null,
                N4Object.cloneCopy(toClone.m_expenseIn, copyMode));
        m_expenseOut = checkProperty(PROPERTY_EXPENSEOUT, null,
                N4Object.cloneCopy(toClone.m_expenseOut, copyMode));
    }

    /**
     * Builds this concrete type, so a clone keeps both expense maps.
     */
    @Override
    protected N4Object _createClone(int copyMode)
    {
        return new BookingPeriodExpenseKPI(this, copyMode);
    }

    /**
     * Removes its two keys from the caller's map. An absent or null entry yields an empty map. For
     * example, {expenseOut: m} gives an empty m_expenseIn and sets m_expenseOut from checkProperty
     * on m. A non-DataMap value throws ClassCastException, and the Money element type is not
     * checked.
     */
    @SuppressWarnings("unchecked")
    public BookingPeriodExpenseKPI(Map<String, Object> propertyMap)
    {
        super(propertyMap);
        // The empty-map branch must assign both final maps before returning, because the
        // assignments below are skipped.
        if (propertyMap.isEmpty())
        {
            _setupPropertyDefaults();
            m_expenseIn = new DataMap<String, Money>();
            m_expenseOut = new DataMap<String, Money>();
            return;
        }

        Object expenseInObj = propertyMap.remove(PROPERTY_EXPENSEIN);
        if (expenseInObj != null)
        {
            m_expenseIn = checkProperty(PROPERTY_EXPENSEIN, null, ((DataMap<String, Money>)expenseInObj));
        }
        else
        {
            m_expenseIn = new DataMap<String, Money>();
        }
        Object expenseOutObj = propertyMap.remove(PROPERTY_EXPENSEOUT);
        if (expenseOutObj != null)
        {
            m_expenseOut = checkProperty(PROPERTY_EXPENSEOUT, null, ((DataMap<String, Money>)expenseOutObj));
        }
        else
        {
            m_expenseOut = new DataMap<String, Money>();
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
        // instanceof admits subclass instances too, which are compared only on these two maps and
        // the parent's attributes.
        if (obj == null || !(obj instanceof BookingPeriodExpenseKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodExpenseKPI)obj, true);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof BookingPeriodExpenseKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodExpenseKPI)obj, false);
    }

    /**
     * Overloads rather than overrides the parent's version, so it is reached through this class's
     * own strictEquals and looseEquals. A difference in expenseIn returns false before expenseOut
     * or the parent attributes are looked at.
     */
    protected boolean attributesEquals(BookingPeriodExpenseKPI obj, boolean strictEqualityCheck)
    {
        if (!CompareHelper.strictOrLooseEquals(m_expenseIn, obj.m_expenseIn, strictEqualityCheck))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_expenseOut, obj.m_expenseOut, strictEqualityCheck))
        {
            return false;
        }

        return super.attributesEquals(obj, strictEqualityCheck);
    }

    //
    // getters / setters
    //

    public DataMap<String, Money> getExpenseIn()
    {
        // Returns the live map, so the caller's changes become part of this object and its NFON
        // output.
        return m_expenseIn;
    }

    public DataMap<String, Money> getExpenseOut()
    {
        return m_expenseOut;
    }

    //
    // support functions
    //

    @Override
    protected void observingChanged(boolean isObserving)
    {
        // Both maps are passed to checkForObserving with their property names before the parent
        // reacts to the same change.
        checkForObserving(isObserving, PROPERTY_EXPENSEIN, m_expenseIn);
        checkForObserving(isObserving, PROPERTY_EXPENSEOUT, m_expenseOut);
        super.observingChanged(isObserving);
    }

    //
    // serialization
    //

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Both maps are written with no null check, followed by the parent's properties.
        api.serializeValue(PROPERTY_EXPENSEIN, m_expenseIn);
        api.serializeValue(PROPERTY_EXPENSEOUT, m_expenseOut);
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Writes the type tag, then the properties through serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.ledger.BookingPeriodExpenseKPI");
        serializeToNFON(api);
    }

    /**
     * Has an empty body and is called before the maps are assigned, so any default placed here
     * must not touch them.
     */
    @SuppressWarnings("unused")
    private final void _setupPropertyDefaults()
    {
    }

}//class
