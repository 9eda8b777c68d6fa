/*
 * Display info for expense accounts that adds no fields of its own; its NFON form is the parent's
 * fields preceded by an "@type" tag naming ExpenseAccountDisplayInfo.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ExpenseAccountDisplayInfo extends DisplayInfo
{
private static final long serialVersionUID = 20170223154953627L;
    public ExpenseAccountDisplayInfo() {
    }
    
    public ExpenseAccountDisplayInfo(Map<String, Object> _m) {
        super(_m);
    }
    
    
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        super.serializeToNFON(api);
    }
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // Written first, so the type tag comes before the parent's fields.
        api.serializeValue("@type", "n4.metacompany.ledger.ExpenseAccountDisplayInfo");
        this.serializeToNFON(api);
    }
};
