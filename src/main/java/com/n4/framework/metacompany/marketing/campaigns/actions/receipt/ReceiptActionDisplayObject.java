/*
 * Display object for a ReceiptAction that adds no fields. Serialization writes this class's @type
 * tag and then defers to the parent, so only the type name distinguishes it in the NFON output.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ReceiptActionDisplayObject extends DisplayObject {
    private static final long serialVersionUID = 202007171128253773L;

    public ReceiptActionDisplayObject() {
    }

    public ReceiptActionDisplayObject(Map<String, Object> parameters) {
        super(parameters);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.receipt.ReceiptActionDisplayObject");
        serializeToNFON(api);
    }

}
