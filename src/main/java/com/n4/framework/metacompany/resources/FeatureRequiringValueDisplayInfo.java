/*
 * Display info for a FeatureRequiringValue that carries a feature name on top of the inherited
 * display data. It is read from a property map and written to NFON under the key "featureName".
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureRequiringValueDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 201702231549538983L;
	@NFON_READ
	private String m_featureName;

	public FeatureRequiringValueDisplayInfo() { }

	/**
	 * Runs super(map) first and removes "featureName" from the caller's map. A missing or null
	 * entry leaves the name null, and a non-String value throws ClassCastException.
	 */
	public FeatureRequiringValueDisplayInfo(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}
		Object _featureName = map.remove("featureName");
		if (_featureName != null) {
			m_featureName = (String) _featureName;
		}
	}

	public void setFeatureName(String featureName) {
		m_featureName = featureName;
	}

	public String getFeatureName() {
		return m_featureName;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nFONSerializer) throws IOException {
		if (m_featureName != null) {
			nFONSerializer.serializeValue("featureName", m_featureName);
		}
		super.serializeToNFON(nFONSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nFONSerializer) throws IOException {
		nFONSerializer.serializeValue("@type", "n4.metacompany.resources.FeatureRequiringValueDisplayInfo");
		serializeToNFON(nFONSerializer);
	}
}
