/*
 * Carries the start and end date of a cash ledger period as display data, using the property keys
 * of CashLedgerPeriod. It is filled from a property map or through plain setters. It is written
 * out through NFON, where the type tag comes before the fields and absent dates are left out.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;

import java.io.IOException;
import java.util.Map;

public class CashLedgerPeriodDisplayInfo extends DisplayInfo {
    private static final long serialVersionUID = 201804201807232793L;

    @NFON_READ
    private Date m_startDate;
    @NFON_READ
    private Date m_endDate;

    public CashLedgerPeriodDisplayInfo() {}

    /**
     * Removes the two date keys from the caller's map after the base class has read it. Values are
     * cast without a check, and a null or missing entry leaves the field null.
     */
    public CashLedgerPeriodDisplayInfo(final Map<String, Object> jsonData) {
        super(jsonData);
        if (jsonData.isEmpty()) {
            return;
        }
        Object value = null;
        value = jsonData.remove(CashLedgerPeriod.PROPERTY_STARTDATE);
        if (value != null) {
            m_startDate = (Date)value;
        }
        value = jsonData.remove(CashLedgerPeriod.PROPERTY_ENDDATE);
        if (value != null) {
            m_endDate = (Date)value;
        }
    }

    /**
     * Unlike CashLedgerPeriod's setters, these assign directly, with no immutability check or
     * change notification.
     */
    public void setStartDate(final Date startDate) {
        m_startDate = startDate;
    }

    public Date getStartDate() {
        return m_startDate;
    }

    public void setEndDate(final Date endDate) {
        m_endDate = endDate;
    }

    public Date getEndDate() {
        return m_endDate;
    }

    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        if (m_startDate != null) {
            serializer.serializeValue(CashLedgerPeriod.PROPERTY_STARTDATE, m_startDate);
        }
        if (m_endDate != null) {
            serializer.serializeValue(CashLedgerPeriod.PROPERTY_ENDDATE, m_endDate);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type",
            "n4.metacompany.ledger.CashLedgerPeriodDisplayInfo");
        serializeToNFON(serializer);
    }
}
