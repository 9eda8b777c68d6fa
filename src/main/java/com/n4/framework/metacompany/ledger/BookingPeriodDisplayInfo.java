/*
 * Display info for a booking period that adds one optional status to the base DisplayInfo. The
 * status is read from a property map under "status" and written to NFON only when it is set.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class BookingPeriodDisplayInfo extends DisplayInfo
{
    //
    // properties
    //

    @NFON_READ
    private Status<BookingPeriodStatusType> m_status;

    //
    // constructors
    //

    private static final long serialVersionUID = 20170223154953574L;

    public BookingPeriodDisplayInfo()
    {
        super();
    }

    @SuppressWarnings("unchecked")
    public BookingPeriodDisplayInfo(Map<String, Object> propertyMap)
    {
        // An empty map returns before the status lookup, which leaves m_status null.
        super(propertyMap);
        if (propertyMap.isEmpty())
        {
            return;
        }

        // The "status" key is removed from the caller's map. A missing or null value leaves
        // m_status null. A value that is not a Status throws ClassCastException, while its type
        // argument goes unchecked.
        Object statusObj = propertyMap.remove("status");
        if (statusObj != null)
        {
            m_status = (Status<BookingPeriodStatusType>)statusObj;
        }
    }

    //
    // getters / setters
    //

    public void setStatus(Status<BookingPeriodStatusType> status)
    {
        this.m_status = status;
    }

    public Status<BookingPeriodStatusType> getStatus()
    {
        return m_status;
    }

    //
    // serialization
    //

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // A null status is omitted rather than written, so it reads back as absent.
        if (m_status != null)
        {
            api.serializeValue("status", m_status);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The type tag comes before every property.
        api.serializeValue("@type", "n4.metacompany.ledger.BookingPeriodDisplayInfo");
        serializeToNFON(api);
    }

}//class
