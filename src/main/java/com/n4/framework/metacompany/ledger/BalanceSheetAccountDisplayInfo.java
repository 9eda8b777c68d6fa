/*
 * Display info for a balance-sheet account that adds no fields to DisplayInfo: map reading and
 * field serialization are inherited, and its NFON output differs only in the "@type" value that
 * toNFON writes first.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("serial")
public class BalanceSheetAccountDisplayInfo extends DisplayInfo {
    private static final long serialVersionUID = 201702231549535523l;

    public BalanceSheetAccountDisplayInfo() {}

    public BalanceSheetAccountDisplayInfo(final Map<String, Object> properties) {
        super(properties);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.ledger.BalanceSheetAccountDisplayInfo");
        serializeToNFON(serializer);
    }
}
