/*
 * Holds aggregated figures for goods log entries: two per-key Money maps for cost and revenue, and
 * two Long counts for total and billed entries. Each constructor assigns every field. The
 * no-argument and empty-map paths take the counts from the platform default lookup and start both
 * maps empty. The map path consumes known keys and uses the same fallbacks for absent ones.
 * Setters go through the immutability check and change handling, the two maps are registered for
 * observation, and serializeToNFON writes the same key names the map constructor reads, so an NFON
 * round trip restores the fields.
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
import java.util.HashMap;
import java.util.Map;

public class GoodsLogEntriesKPI extends SimpleDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175523898L;

    protected static final String PROPERTY_TOTALCOST                  = "totalCost";
    protected static final String PROPERTY_TOTALGOODSLOGENTRIES      = "totalGoodsLogEntries";
    protected static final String PROPERTY_TOTALGOODSLOGENTRIESBILLED = "totalGoodsLogEntriesBilled";
    protected static final String PROPERTY_TOTALREVENUE              = "totalRevenue";

    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static
    {
        Long lDefault1 = Long.valueOf("0");
        s_platformDefaultValues.put(PROPERTY_TOTALGOODSLOGENTRIES, lDefault1);
        Long lDefault2 = Long.valueOf("0");
        s_platformDefaultValues.put(PROPERTY_TOTALGOODSLOGENTRIESBILLED, lDefault2);
    }

    /**
     * Used by constructors that build a fresh object; the result of the default lookup is cast to
     * Long for both count properties.
     */
    private void _setupPropertyDefaults()
    {
        m_totalGoodsLogEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALGOODSLOGENTRIES);
        m_totalGoodsLogEntriesBilled = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALGOODSLOGENTRIESBILLED);
    }

    public GoodsLogEntriesKPI()
    {
        super();
        _setupPropertyDefaults();
        // Both map fields are final, so every constructor must assign them; they start as empty
        // maps rather than null.
        m_totalCost = new DataMap<String, Money>();
        m_totalRevenue = new DataMap<String, Money>();
    }

    @SuppressWarnings("unchecked")
    protected GoodsLogEntriesKPI(GoodsLogEntriesKPI original, int cloneType)
    {
        super(original, cloneType);
        // The maps pass through cloneCopy with the requested clone type, while the Long counts are
        // shared directly, which is harmless because Long is immutable.
        m_totalCost = checkProperty(PROPERTY_TOTALCOST, null, N4Object.cloneCopy(original.m_totalCost, cloneType));
        m_totalGoodsLogEntries = original.m_totalGoodsLogEntries;
        m_totalGoodsLogEntriesBilled = original.m_totalGoodsLogEntriesBilled;
        m_totalRevenue = checkProperty(PROPERTY_TOTALREVENUE, null, N4Object.cloneCopy(original.m_totalRevenue, cloneType));
    }

    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new GoodsLogEntriesKPI(this, cloneType);
    }


    @SuppressWarnings("unchecked")
    public GoodsLogEntriesKPI(Map<String,Object> data)
    {
        // The superclass constructor runs first, so it receives the map while this class's four
        // keys are still present.
        super(data);

        // An empty map gives the same state as the no-argument constructor, and the early return
        // skips the key removal below.
        if (data.isEmpty())
        {
            _setupPropertyDefaults();
            m_totalCost = new DataMap<String, Money>();
            m_totalRevenue = new DataMap<String, Money>();
            return;
        }

        Object temp;

        // Map.remove both reads and consumes the entry, so the caller's map loses each key read
        // here; a value of another type throws ClassCastException at the cast, and an absent key
        // gives an empty map.
        temp = data.remove(PROPERTY_TOTALCOST);
        m_totalCost = (temp != null) ? checkProperty(PROPERTY_TOTALCOST, null, (DataMap<String, Money>)temp) : new DataMap<String, Money>();

        // An absent or null count falls back to the default lookup, the same source the
        // no-argument constructor uses, so an input holding only totalCost still gets both counts
        // set.
        temp = data.remove(PROPERTY_TOTALGOODSLOGENTRIES);
        if (temp != null)
        {
            m_totalGoodsLogEntries = checkProperty(PROPERTY_TOTALGOODSLOGENTRIES, null, (Long)temp);
        }
        else
        {
            m_totalGoodsLogEntries = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALGOODSLOGENTRIES);
        }

        temp = data.remove(PROPERTY_TOTALGOODSLOGENTRIESBILLED);
        if (temp != null)
        {
            m_totalGoodsLogEntriesBilled = checkProperty(PROPERTY_TOTALGOODSLOGENTRIESBILLED, null, (Long)temp);
        }
        else
        {
            m_totalGoodsLogEntriesBilled = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALGOODSLOGENTRIESBILLED);
        }


        temp = data.remove(PROPERTY_TOTALREVENUE);
        m_totalRevenue = (temp != null) ? checkProperty(PROPERTY_TOTALREVENUE, null, (DataMap<String, Money>)temp) : new DataMap<String, Money>();

    }

    @Override
    public boolean strictEquals(Object o)
    {
        // The identity shortcut skips all field comparisons when both references are the same
        // object.
        if (this == o)
        {
            return true;
        }

        // Null returns false, and instanceof also lets subclass instances reach the field
        // comparison.
        if ((o == null) || (!(o instanceof GoodsLogEntriesKPI)))
        {
            return false;
        }

        return attributesEquals((GoodsLogEntriesKPI)o, true);
    }

    @Override
    public boolean looseEquals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if ((o == null) || (!(o instanceof GoodsLogEntriesKPI)))
        {
            return false;
        }

        return attributesEquals((GoodsLogEntriesKPI)o, false);
    }

    /**
     * Compares the four fields in declaration order and returns at the first mismatch, so
     * superclass attributes are compared only when all four match; the flag is passed unchanged to
     * every comparison.
     */
    protected boolean attributesEquals(GoodsLogEntriesKPI o, boolean looseCompare)
    {
        if (!CompareHelper.strictOrLooseEquals(m_totalCost, o.m_totalCost, looseCompare))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_totalGoodsLogEntries, o.m_totalGoodsLogEntries, looseCompare))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_totalGoodsLogEntriesBilled, o.m_totalGoodsLogEntriesBilled, looseCompare))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_totalRevenue, o.m_totalRevenue, looseCompare))
        {
            return false;
        }

        return super.attributesEquals(o, looseCompare);
    }


    /**
     * Returns the field itself, not a copy, so callers change this object's cost entries directly;
     * the field is final, so there is no setter.
     */
    public DataMap<String, Money> getTotalCost()
    {
        return m_totalCost;
    }

    public void setTotalGoodsLogEntries(final Long totalGoodsLogEntries)
    {
        // The immutability check runs before any change handling.
        checkImmutable();
        // The field is assigned only inside applyTo, so it changes only when
        // checkAndSetChangedValue invokes the callback; the current value is passed in as the old
        // value.
        checkAndSetChangedValue(PROPERTY_TOTALGOODSLOGENTRIES, m_totalGoodsLogEntries, totalGoodsLogEntries, new ChangedValueApplyable<Long>() { public void applyTo(Long value)
        {
            m_totalGoodsLogEntries = value;
        } });
    }

    public Long getTotalGoodsLogEntries()
    {
        return m_totalGoodsLogEntries;
    }


    public void setTotalGoodsLogEntriesBilled(final Long totalGoodsLogEntriesBilled)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TOTALGOODSLOGENTRIESBILLED, m_totalGoodsLogEntriesBilled, totalGoodsLogEntriesBilled, new ChangedValueApplyable<Long>() { public void applyTo(Long value)
        {
            m_totalGoodsLogEntriesBilled = value;
        } });
    }

    public Long getTotalGoodsLogEntriesBilled()
    {
        return m_totalGoodsLogEntriesBilled;
    }


    /**
     * Like getTotalCost, this returns the live revenue map rather than a copy.
     */
    public DataMap<String, Money> getTotalRevenue()
    {
        return m_totalRevenue;
    }


    @Override
    protected void observingChanged(boolean partsAlreadyChecked)
    {
        // Both maps are registered because their contents can change through the getters without
        // any setter call; the two Long counts are not passed here.
        checkForObserving(partsAlreadyChecked, PROPERTY_TOTALCOST, m_totalCost);
        checkForObserving(partsAlreadyChecked, PROPERTY_TOTALREVENUE, m_totalRevenue);

        super.observingChanged(partsAlreadyChecked);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException
    {
        // Maps are written unconditionally, while the counts are skipped when null, since a setter
        // can store null.
        out.serializeValue(PROPERTY_TOTALCOST, m_totalCost);

        if (m_totalGoodsLogEntries != null)
        {
            out.serializeValue(PROPERTY_TOTALGOODSLOGENTRIES, m_totalGoodsLogEntries);
        }

        if (m_totalGoodsLogEntriesBilled != null)
        {
            out.serializeValue(PROPERTY_TOTALGOODSLOGENTRIESBILLED, m_totalGoodsLogEntriesBilled);
        }

        out.serializeValue(PROPERTY_TOTALREVENUE, m_totalRevenue);

        super.serializeToNFON(out);
    }

    public void toNFON(NFONSerializerAPI out) throws IOException
    {
        // The type tag is written before any field.
        out.serializeValue("@type", "n4.metacompany.resources.GoodsLogEntriesKPI");
        serializeToNFON(out);
    }


    @NFON_READ private final DataMap<String, Money> m_totalCost;
    @NFON_READ private Long m_totalGoodsLogEntries;
    @NFON_READ private Long m_totalGoodsLogEntriesBilled;
    @NFON_READ private final DataMap<String, Money> m_totalRevenue;

}
