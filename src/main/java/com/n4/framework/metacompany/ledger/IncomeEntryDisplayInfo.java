/*
 * Display info for an income entry that adds a keyword text and a profit types text to
 * DisplayInfo. Both are read from a data map and written to NFON only when set, ahead of the
 * superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class IncomeEntryDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 201702231549536563L;

    @NFON_READ
    private String            m_keyword;

    @NFON_READ
    private String            m_profitTypes;

    public IncomeEntryDisplayInfo()
    {
        super();
    }

    /**
     * An empty map returns right after the superclass call. Each known key is removed as it is
     * read, and a non-String value throws ClassCastException.
     */
    public IncomeEntryDisplayInfo(final Map<String, Object> p_data)
    {
        super(p_data);
        if (p_data.isEmpty())
        {
            return;
        }
        Object value = p_data.remove("keyword");
        if (value != null)
        {
            m_keyword = (String) value;
        }
        value = p_data.remove("profitTypes");
        if (value != null)
        {
            m_profitTypes = (String) value;
        }
    }

    public void setKeyword(final String p_keyword)
    {
        m_keyword = p_keyword;
    }

    public String getKeyword()
    {
        return m_keyword;
    }

    public void setProfitTypes(final String p_profitTypes)
    {
        m_profitTypes = p_profitTypes;
    }

    public String getProfitTypes()
    {
        return m_profitTypes;
    }

    /**
     * Null fields are left out of the output, and this class's fields are written before
     * DisplayInfo's.
     */
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
    {
        if (m_keyword != null)
        {
            p_serializer.serializeValue("keyword", m_keyword);
        }
        if (m_profitTypes != null)
        {
            p_serializer.serializeValue("profitTypes", m_profitTypes);
        }
        super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeEntryDisplayInfo");
        this.serializeToNFON(p_serializer);
    }
}
