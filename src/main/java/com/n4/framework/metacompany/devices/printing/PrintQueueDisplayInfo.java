/*
 * Display info for print queues that adds no fields of its own. Serialization writes this class's
 * type tag first and then leaves everything else to DisplayInfo.
 */
package com.n4.framework.metacompany.devices.printing;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PrintQueueDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 201804171425251463L;

    public PrintQueueDisplayInfo() {
        super();
    }

    public PrintQueueDisplayInfo(Map<String, Object> properties) {
        super(properties);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerialization) throws IOException {
        // Adds nothing beyond the superclass.
        super.serializeToNFON(nfonSerialization);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerialization) throws IOException {
        // The type tag comes first so the output names this subtype rather than plain DisplayInfo.
        nfonSerialization.serializeValue("@type", "n4.metacompany.devices.printing.PrintQueueDisplayInfo");
        serializeToNFON(nfonSerialization);
    }
}
