/*
 * Display object for a booking period that carries four optional values: start date, last booking
 * date, current balance and status. They are read from a property map under fixed keys and changed
 * through plain setters. They are written to NFON only when non-null, with this class's values
 * ahead of the parent's. None of these fields is required, so any of them may be null on a fully
 * built object.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class BookingPeriodDisplayObject extends DisplayObject
{
    //
    // properties
    //

    @NFON_READ
    private DateTime m_startDate;

    @NFON_READ
    private DateTime m_lastBookingDate;

    @NFON_READ
    private Money m_currentBalance;

    @NFON_READ
    private Status<BookingPeriodStatusType> m_status;

    //
    // constructors
    //

    private static final long serialVersionUID = 201702231549535743L;

    public BookingPeriodDisplayObject()
    {
        super();
    }

    @SuppressWarnings("unchecked")
    public BookingPeriodDisplayObject(Map<String, Object> propertyMap)
    {
        super(propertyMap);
        // Tested after the parent has used the map. When the map is empty, all four fields stay
        // null.
        if (propertyMap.isEmpty())
        {
            return;
        }

        // Each key is removed from the caller's map. A missing or null entry leaves that field
        // null, and a value of the wrong class fails its cast with ClassCastException.
        Object startDateObj = propertyMap.remove("startDate");
        if (startDateObj != null)
        {
            m_startDate = (DateTime)startDateObj;
        }

        Object lastBookingDateObj = propertyMap.remove("lastBookingDate");
        if (lastBookingDateObj != null)
        {
            m_lastBookingDate = (DateTime)lastBookingDateObj;
        }

        Object currentBalanceObj = propertyMap.remove("currentBalance");
        if (currentBalanceObj != null)
        {
            m_currentBalance = (Money)currentBalanceObj;
        }

        Object statusObj = propertyMap.remove("status");
        if (statusObj != null)
        {
            // The cast does not check the BookingPeriodStatusType argument, so a Status of another
            // type gets through here.
            m_status = (Status<BookingPeriodStatusType>)statusObj;
        }
    }

    //
    // getters / setters
    //

    public void setStartDate(DateTime startDate)
    {
        this.m_startDate = startDate;
    }

    public DateTime getStartDate()
    {
        return m_startDate;
    }

    public void setLastBookingDate(DateTime lastBookingDate)
    {
        this.m_lastBookingDate = lastBookingDate;
    }

    public DateTime getLastBookingDate()
    {
        return m_lastBookingDate;
    }

    public void setCurrentBalance(Money currentBalance)
    {
        this.m_currentBalance = currentBalance;
    }

    public Money getCurrentBalance()
    {
        return m_currentBalance;
    }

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
        // Null fields are skipped, so only the values that are set appear in the output, followed
        // by the parent's properties.
        if (m_startDate != null)
        {
            api.serializeValue("startDate", m_startDate);
        }
        if (m_lastBookingDate != null)
        {
            api.serializeValue("lastBookingDate", m_lastBookingDate);
        }
        if (m_currentBalance != null)
        {
            api.serializeValue("currentBalance", m_currentBalance);
        }
        if (m_status != null)
        {
            api.serializeValue("status", m_status);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The type tag is written before any property.
        api.serializeValue("@type", "n4.metacompany.ledger.BookingPeriodDisplayObject");
        serializeToNFON(api);
    }

}//class
