package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display data for an internal sales channel: the type and active flag, on top of DisplayInfo.
 */
public class InternalSalesChannelDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20170908154523220L;

	// property: type
	@NFON_READ
	private SalesChannelType m_type;

	// property: active
	@NFON_READ
	private Boolean m_active;

	public InternalSalesChannelDisplayInfo() {
		super();
	}

	public InternalSalesChannelDisplayInfo(Map<String, Object> map) {
		super(map);
		// With an empty map the superclass has already read everything, and both fields stay null.
		if (map.isEmpty()) {
			return;
		}
		// check for 'type'
		Object typePropertyValue = map.remove("type");
		if (typePropertyValue != null) {
			m_type = (SalesChannelType) typePropertyValue;
		}

		// check for 'active'
		Object activePropertyValue = map.remove("active");
		if (activePropertyValue != null) {
			m_active = (Boolean) activePropertyValue;
		}

	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.metacompany.saleschannel.InternalSalesChannelDisplayInfo");
		serializeToNFON(ser);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {
		// Null fields are left out, so on reading they come back null, just as if they were
		// absent.
		if (m_type != null) {
			ser.serializeValue("type", m_type);
		}
		if (m_active != null) {
			ser.serializeValue("active", m_active);
		}
		super.serializeToNFON(ser);
	}

	public void setType(SalesChannelType type) {
		this.m_type = type;
	}

	public SalesChannelType getType() {
		return this.m_type;
	}

	public void setActive(Boolean active) {
		this.m_active = active;
	}

	public Boolean getActive() {
		return this.m_active;
	}

}
