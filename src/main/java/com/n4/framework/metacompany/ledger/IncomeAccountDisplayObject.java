/*
 * Display object for an income account that carries number, type, currency and description. It
 * reads them from a data map and writes only the non-null ones back out as NFON, before
 * DisplayObject's own fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("nls")
public class IncomeAccountDisplayObject extends DisplayObject
{
    private static final long serialVersionUID = 20170223154953654L;

    @NFON_READ
    private Long              m_nr;

    @NFON_READ
    private AccountType       m_type;

    @NFON_READ
    private Currency          m_currency;

    @NFON_READ
    private String            m_description;

    public IncomeAccountDisplayObject()
    {
        super();
    }

    /**
     * An empty map ends construction right after the superclass call, with every field null. Each
     * known key is removed as it is read, so later readers of the map do not see it. A null value
     * leaves its field unset, and a value of the wrong type throws ClassCastException.
     */
    public IncomeAccountDisplayObject(final Map<String, Object> p_data)
    {
        super(p_data);
        if (p_data.isEmpty())
        {
            return;
        }
        Object value = p_data.remove("nr");
        if (value != null)
        {
            m_nr = (Long) value;
        }
        value = p_data.remove("type");
        if (value != null)
        {
            m_type = (AccountType) value;
        }
        value = p_data.remove("currency");
        if (value != null)
        {
            m_currency = (Currency) value;
        }
        value = p_data.remove("description");
        if (value != null)
        {
            m_description = (String) value;
        }
    }

    public void setNr(final Long p_nr)
    {
        m_nr = p_nr;
    }

    public Long getNr()
    {
        return m_nr;
    }

    public void setType(final AccountType p_type)
    {
        m_type = p_type;
    }

    public AccountType getType()
    {
        return m_type;
    }

    public void setCurrency(final Currency p_currency)
    {
        m_currency = p_currency;
    }

    public Currency getCurrency()
    {
        return m_currency;
    }

    public void setDescription(final String p_description)
    {
        m_description = p_description;
    }

    public String getDescription()
    {
        return m_description;
    }

    /**
     * Null fields are omitted rather than written as null, so a reader that defaults missing keys
     * rebuilds the same object. This class's fields are written before the superclass fields.
     */
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
    {
        if (m_nr != null)
        {
            p_serializer.serializeValue("nr", m_nr);
        }
        if (m_type != null)
        {
            p_serializer.serializeValue("type", m_type);
        }
        if (m_currency != null)
        {
            p_serializer.serializeValue("currency", m_currency);
        }
        if (m_description != null)
        {
            p_serializer.serializeValue("description", m_description);
        }
        super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeAccountDisplayObject");
        this.serializeToNFON(p_serializer);
    }
}
