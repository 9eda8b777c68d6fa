/*
 * Display object for a fiscal memory entry that writes an "@type" tag naming this class before the
 * fields handled by the DisplayObject superclass.
 */
package com.n4.framework.metacompany.fiscalmemory;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RKSVFiscalMemoryEntryDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 202001241122229763L;

	public RKSVFiscalMemoryEntryDisplayObject() {
		super();
	}
	
	public RKSVFiscalMemoryEntryDisplayObject(Map<String, Object> map) {
		super(map);
	}

	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The type tag is written first, ahead of the inherited fields written by serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.fiscalmemory.RKSVFiscalMemoryEntryDisplayObject");
        this.serializeToNFON(api);
    }

    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // No fields are added here; the call only passes on to DisplayObject.
        super.serializeToNFON(api);

    }

}
