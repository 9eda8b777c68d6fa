/*
 * Display projection of a balance-sheet account that adds account number, type, currency and
 * description to DisplayObject. The map constructor lets DisplayObject read the map first, then
 * removes these four keys from it. NFON output is the "@type" entry from toNFON, then this class's
 * non-null fields, then DisplayObject's.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("serial")
public class BalanceSheetAccountDisplayObject extends DisplayObject {
    private static final long serialVersionUID = 20170223154953553l;

    @NFON_READ
    private Long m_nr;

    @NFON_READ
    private AccountType m_type;

    @NFON_READ
    private Currency m_currency;

    @NFON_READ
    private String m_description;

    public BalanceSheetAccountDisplayObject() {}

    /**
     * The isEmpty check runs after super(properties), so the superclass sees the map even when it
     * is empty; the removals below change the caller's map.
     */
    public BalanceSheetAccountDisplayObject(final Map<String, Object> properties) {
        super(properties);
        if (properties.isEmpty()) {
            return;
        }
        // The value under "nr" must already be a Long; an Integer such as 5 throws
        // ClassCastException here rather than being widened.
        Object nr = properties.remove("nr");
        if (nr != null) {
            m_nr = (Long) nr;
        }
        Object type = properties.remove("type");
        if (type != null) {
            m_type = (AccountType) type;
        }
        Object currency = properties.remove("currency");
        if (currency != null) {
            m_currency = (Currency) currency;
        }
        Object description = properties.remove("description");
        if (description != null) {
            m_description = (String) description;
        }
    }

    public void setNr(Long nr) {
        m_nr = nr;
    }

    public Long getNr() {
        return m_nr;
    }

    public void setType(AccountType type) {
        m_type = type;
    }

    public AccountType getType() {
        return m_type;
    }

    public void setCurrency(Currency currency) {
        m_currency = currency;
    }

    public Currency getCurrency() {
        return m_currency;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public String getDescription() {
        return m_description;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Null fields are skipped, so an absent value is left out of the output instead of being
        // written as null.
        if (m_nr != null) {
            serializer.serializeValue("nr", m_nr);
        }
        if (m_type != null) {
            serializer.serializeValue("type", m_type);
        }
        if (m_currency != null) {
            serializer.serializeValue("currency", m_currency);
        }
        if (m_description != null) {
            serializer.serializeValue("description", m_description);
        }
        // Runs last, so DisplayObject's fields follow nr, type, currency and description in the
        // output.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.ledger.BalanceSheetAccountDisplayObject");
        serializeToNFON(serializer);
    }

}
