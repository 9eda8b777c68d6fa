/*
 * Display info for an income account. It adds no fields to DisplayInfo and only tags its NFON
 * output with its own type name.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class IncomeAccountDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 201702231549536543L;

    public IncomeAccountDisplayInfo()
    {
        super();
    }

    public IncomeAccountDisplayInfo(final Map<String, Object> p_data)
    {
        super(p_data);
    }

    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
    {
        super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeAccountDisplayInfo");
        this.serializeToNFON(p_serializer);
    }
}
