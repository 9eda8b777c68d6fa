/*
 * Holds four string-keyed maps of Money amounts for a booking period: booking in, booking out,
 * transfer in and transfer out. Each map can start empty, be copied from another instance, or be
 * taken from a property map. The same four property names key the constructors, the equality
 * check, the observing hook and the NFON output. Every method handles the maps in the same order
 * and then defers to BookingPeriodKPI. The maps are final, so callers change them only through the
 * maps returned by the getters.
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

public class BookingPeriodBalanceKPI extends BookingPeriodKPI implements SupportsNFON
{
    //
    // properties
    //

    static protected final String PROPERTY_BOOKINGIN = "bookingIn";

    /**
     * Each property name is used three ways: as the key taken from the property map, as the key
     * for checkForObserving, and as the field name written to NFON. Renaming one therefore changes
     * the serialized form. The fields are final, so every constructor path must assign each map
     * exactly once.
     */
    @NFON_READ
    private final DataMap<String, Money> m_bookingIn;

    static protected final String PROPERTY_BOOKINGOUT = "bookingOut";

    @NFON_READ
    private final DataMap<String, Money> m_bookingOut;

    static protected final String PROPERTY_TRANSFERIN = "transferIn";

    @NFON_READ
    private final DataMap<String, Money> m_transferIn;

    static protected final String PROPERTY_TRANSFEROUT = "transferOut";

    @NFON_READ
    private final DataMap<String, Money> m_transferOut;

    //
    // constructors
    //

    private static final long serialVersionUID = 20170223154953578L;

    /**
     * Starts with four empty maps. _setupPropertyDefaults runs before the maps are assigned, so it
     * cannot read them.
     */
    public BookingPeriodBalanceKPI()
    {
        super();
        _setupPropertyDefaults();
        m_bookingIn = new DataMap<String, Money>();
        m_bookingOut = new DataMap<String, Money>();
        m_transferIn = new DataMap<String, Money>();
        m_transferOut = new DataMap<String, Money>();
    }

    /**
     * Backs _createClone. Each map goes through N4Object.cloneCopy with the same copyMode the
     * parent part received, and the result goes through checkProperty under its own property name.
     */
    protected BookingPeriodBalanceKPI(BookingPeriodBalanceKPI toClone, int copyMode)
    {
        super(toClone, copyMode);
        m_bookingIn = checkProperty(PROPERTY_BOOKINGIN, null,
                N4Object.cloneCopy(toClone.m_bookingIn, copyMode));
        m_bookingOut = checkProperty(PROPERTY_BOOKINGOUT, null,
                N4Object.cloneCopy(toClone.m_bookingOut, copyMode));
        m_transferIn = checkProperty(PROPERTY_TRANSFERIN, null,
                N4Object.cloneCopy(toClone.m_transferIn, copyMode));
        m_transferOut = checkProperty(PROPERTY_TRANSFEROUT, null,
                N4Object.cloneCopy(toClone.m_transferOut, copyMode));
    }

    /**
     * Builds this concrete type, so a clone keeps all four maps and not only the base state.
     */
    @Override
    protected N4Object _createClone(int copyMode)
    {
        return new BookingPeriodBalanceKPI(this, copyMode);
    }

    /**
     * Takes its four keys out of the caller's map with remove. A key that is absent or maps to
     * null gives an empty map. For example, {bookingIn: m} sets m_bookingIn from checkProperty on
     * m and leaves the other three empty. A value that is not a DataMap fails its cast with
     * ClassCastException, but the String and Money type arguments are not checked.
     */
    @SuppressWarnings("unchecked")
    public BookingPeriodBalanceKPI(Map<String, Object> propertyMap)
    {
        super(propertyMap);
        // Tested only after super(propertyMap) has run, so it sees the map as the parent left it.
        // The early return has to assign all four final maps itself.
        if (propertyMap.isEmpty())
        {
            _setupPropertyDefaults();
            m_bookingIn = new DataMap<String, Money>();
            m_bookingOut = new DataMap<String, Money>();
            m_transferIn = new DataMap<String, Money>();
            m_transferOut = new DataMap<String, Money>();
            return;
        }

        Object bookingInObj = propertyMap.remove(PROPERTY_BOOKINGIN);
        if (bookingInObj != null)
        {
            m_bookingIn = checkProperty(PROPERTY_BOOKINGIN, null, ((DataMap<String, Money>)bookingInObj));
        }
        else
        {
            m_bookingIn = new DataMap<String, Money>();
        }
        Object bookingOutObj = propertyMap.remove(PROPERTY_BOOKINGOUT);
        if (bookingOutObj != null)
        {
            m_bookingOut = checkProperty(PROPERTY_BOOKINGOUT, null, ((DataMap<String, Money>)bookingOutObj));
        }
        else
        {
            m_bookingOut = new DataMap<String, Money>();
        }
        Object transferInObj = propertyMap.remove(PROPERTY_TRANSFERIN);
        if (transferInObj != null)
        {
            m_transferIn = checkProperty(PROPERTY_TRANSFERIN, null, ((DataMap<String, Money>)transferInObj));
        }
        else
        {
            m_transferIn = new DataMap<String, Money>();
        }
        Object transferOutObj = propertyMap.remove(PROPERTY_TRANSFEROUT);
        if (transferOutObj != null)
        {
            m_transferOut = checkProperty(PROPERTY_TRANSFEROUT, null, ((DataMap<String, Money>)transferOutObj));
        }
        else
        {
            m_transferOut = new DataMap<String, Money>();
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
        // instanceof also admits subclass instances, which are then compared only on the fields
        // this class knows.
        if (obj == null || !(obj instanceof BookingPeriodBalanceKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodBalanceKPI)obj, true);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof BookingPeriodBalanceKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodBalanceKPI)obj, false);
    }

    /**
     * Overloads the parent's attributesEquals rather than overriding it, so it is reached through
     * this class's strictEquals and looseEquals. It stops at the first differing map, in field
     * order, and only then lets the parent compare its own attributes.
     */
    protected boolean attributesEquals(BookingPeriodBalanceKPI obj, boolean strictEqualityCheck)
    {
        if (!CompareHelper.strictOrLooseEquals(m_bookingIn, obj.m_bookingIn, strictEqualityCheck))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_bookingOut, obj.m_bookingOut, strictEqualityCheck))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_transferIn, obj.m_transferIn, strictEqualityCheck))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_transferOut, obj.m_transferOut, strictEqualityCheck))
        {
            return false;
        }

        return super.attributesEquals(obj, strictEqualityCheck);
    }

    //
    // getters / setters
    //

    public DataMap<String, Money> getBookingIn()
    {
        // Returns the live map, not a copy. Whatever the caller puts in it shows up in this
        // object, its equality checks and its NFON output.
        return m_bookingIn;
    }

    public DataMap<String, Money> getBookingOut()
    {
        return m_bookingOut;
    }

    public DataMap<String, Money> getTransferIn()
    {
        return m_transferIn;
    }

    public DataMap<String, Money> getTransferOut()
    {
        return m_transferOut;
    }

    //
    // support functions
    //

    @Override
    protected void observingChanged(boolean isObserving)
    {
        // Each map is handed to checkForObserving under its own property name when observing
        // switches on or off. The parent gets its turn afterwards.
        checkForObserving(isObserving, PROPERTY_BOOKINGIN, m_bookingIn);
        checkForObserving(isObserving, PROPERTY_BOOKINGOUT, m_bookingOut);
        checkForObserving(isObserving, PROPERTY_TRANSFERIN, m_transferIn);
        checkForObserving(isObserving, PROPERTY_TRANSFEROUT, m_transferOut);
        super.observingChanged(isObserving);
    }

    //
    // serialization
    //

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // All four maps are written with no null check, ahead of the parent's properties.
        api.serializeValue(PROPERTY_BOOKINGIN, m_bookingIn);
        api.serializeValue(PROPERTY_BOOKINGOUT, m_bookingOut);
        api.serializeValue(PROPERTY_TRANSFERIN, m_transferIn);
        api.serializeValue(PROPERTY_TRANSFEROUT, m_transferOut);
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type tag goes out before any property, and serializeToNFON then writes this class's
        // maps followed by the parent's.
        api.serializeValue("@type", "n4.metacompany.ledger.BookingPeriodBalanceKPI");
        serializeToNFON(api);
    }

    /**
     * Has an empty body. The constructors call it before assigning the maps, so any default added
     * here must not touch them.
     */
    @SuppressWarnings("unused")
    private final void _setupPropertyDefaults()
    {
    }

}//class
