/*
 * Display data for a registry entry that holds only its key, stored under the literal name "key".
 * The map constructor removes "key" after DisplayInfo has read the map. Serialization writes
 * "@type", then a non-null key, then the parent's fields. RegistryEntryDORef.getDisplayInfo casts
 * to this type.
 */
package com.n4.framework.coreservices.registry;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RegistryEntryDisplayInfo extends DisplayInfo {
    private static final long serialVersionUID = 201702231549525273L;

    @NFON_READ
    private String m_key;

    public RegistryEntryDisplayInfo() {
    }

    public RegistryEntryDisplayInfo(Map<String, Object> data) {
        super(data);

        if (data.isEmpty()) {
            return;
        }

        Object tmp = data.remove("key");
        if (tmp != null) {
            // The value must be a String; any other type throws ClassCastException.
            this.m_key = (String) tmp;
        }
    }


    public void setKey(String key) {
        this.m_key = key;
    }

    public String getKey() {
        return this.m_key;
    }

    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        if (this.m_key != null) serializer.serializeValue("key", this.m_key);
        super.serializeToNFON(serializer);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.coreservices.registry.RegistryEntryDisplayInfo");
        serializeToNFON(serializer);
    }
}
