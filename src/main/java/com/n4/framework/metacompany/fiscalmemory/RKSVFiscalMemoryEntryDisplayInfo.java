/*
 * Display info for a fiscal memory entry that writes an "@type" tag naming this class before the
 * fields handled by the DisplayInfo superclass.
 */
package com.n4.framework.metacompany.fiscalmemory;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RKSVFiscalMemoryEntryDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20200124112222976L;
	
	public RKSVFiscalMemoryEntryDisplayInfo() {
		super();
	}
	
	public RKSVFiscalMemoryEntryDisplayInfo(Map<String, Object> map) {
		super(map);
	}

	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The type tag is written first, ahead of the inherited fields written by serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.fiscalmemory.RKSVFiscalMemoryEntryDisplayInfo");
        this.serializeToNFON(api);
    }

    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // No fields are added here; the call only passes on to DisplayInfo.
        super.serializeToNFON(api);

    }

}
