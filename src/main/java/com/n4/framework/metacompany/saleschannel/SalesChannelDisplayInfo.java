/*
 * Display info for a sales channel that adds a channel type and an active flag to the base
 * DisplayInfo. The map constructor takes its two keys out of the write map after the superclass
 * has consumed its own share. Serialization writes only the non-null fields, then the base fields;
 * toNFON writes the "@type" tag in front of them.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SalesChannelDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 20170223154954181L;

    @NFON_READ
    private SalesChannelType m_type;

    @NFON_READ
    private Boolean m_active;

	public SalesChannelDisplayInfo() {
	}

	public SalesChannelDisplayInfo(Map<String,Object> writeMap) {
		super(writeMap);

		// An empty map leaves both fields null and skips the lookups.
		if (writeMap.isEmpty()) {
			return;
		}

		// remove consumes the key, so it is not left in the map; a value of the wrong type fails
		// the cast with ClassCastException.
		Object type = writeMap.remove("type");
		if (type != null) {
            m_type = (SalesChannelType) type;
		}

		Object active = writeMap.remove("active");
		if (active != null) {
			m_active = (Boolean) active;
		}
	}

    public void setType(SalesChannelType value) {
        m_type = value;
    }

    public SalesChannelType getType() {
        return m_type;
    }

	public void setActive(Boolean active) {
		m_active = active;
	}

	public Boolean getActive() {
		return m_active;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if (m_type != null) {
			serializer.serializeValue("type", m_type);
		}

		if (m_active != null) {
			serializer.serializeValue("active", m_active);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.saleschannel.SalesChannelDisplayInfo");

		serializeToNFON(serializer);
	}

}
