/*
 * Base type for the booking-period KPIs that adds no state of its own. It supplies the clone,
 * equality and NFON hooks that the income, expense and balance KPIs extend. Each of those classes
 * compares its maps before calling this class's attributesEquals. Each also writes its maps before
 * calling this serializeToNFON, which passes everything on to SimpleDataObject.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class BookingPeriodKPI extends SimpleDataObject implements SupportsNFON
{
    //
    // constructors
    //

    private static final long serialVersionUID = 20170223154953583L;

    public BookingPeriodKPI()
    {
        super();
    }

    protected BookingPeriodKPI(BookingPeriodKPI toClone, int copyMode)
    {
        super(toClone, copyMode);
    }

    @Override
    protected N4Object _createClone(int copyMode)
    {
        // Creates a plain BookingPeriodKPI. The three subclasses override this so that their
        // clones keep their type.
        return new BookingPeriodKPI(this, copyMode);
    }

    public BookingPeriodKPI(Map<String, Object> propertyMap)
    {
        super(propertyMap);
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
        // instanceof admits every subclass, so comparing with one here checks only the attributes
        // shared through SimpleDataObject.
        if (obj == null || !(obj instanceof BookingPeriodKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodKPI)obj, true);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof BookingPeriodKPI))
        {
            return false;
        }
        return attributesEquals((BookingPeriodKPI)obj, false);
    }

    protected boolean attributesEquals(BookingPeriodKPI obj, boolean strictEqualityCheck)
    {
        // There is nothing of its own to compare, so the result is SimpleDataObject's comparison.
        return super.attributesEquals(obj, strictEqualityCheck);
    }

    //
    // serialization
    //

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Only a plain KPI writes this tag. Each subclass writes its own in its toNFON override.
        api.serializeValue("@type", "n4.metacompany.ledger.BookingPeriodKPI");
        serializeToNFON(api);
    }

}//class
