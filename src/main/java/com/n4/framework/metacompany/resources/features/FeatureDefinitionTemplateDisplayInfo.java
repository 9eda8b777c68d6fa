/*
 * Carries the feature value type shown with a feature definition template and moves it between a
 * property map and the NFON serializer. The map constructor hands the map to the superclass first
 * and then takes out its own key; toNFON writes the type tag and then serializeToNFON, which emits
 * this field ahead of the superclass's fields.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureDefinitionTemplateDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549540933L;

	@NFON_READ private FeatureValueType m_featureValueType;
	
	public FeatureDefinitionTemplateDisplayInfo() {
	}

	/**
	 * The map must not be null, since isEmpty is called on it, and an empty map leaves the field
	 * null.
	 */
	public FeatureDefinitionTemplateDisplayInfo(Map<String, Object> data) {
		super(data);
		if (data.isEmpty())
			return;
		// remove deletes the key from the caller's map, so the entry is consumed here; a value
		// that is not a FeatureValueType fails the cast with ClassCastException.
		Object valueFeatureValueType = data.remove("featureValueType");
		if (valueFeatureValueType != null)
			m_featureValueType = (FeatureValueType) valueFeatureValueType;
	}

	public void setFeatureValueType(FeatureValueType featureValueType) {
		m_featureValueType = featureValueType;
	}

	public FeatureValueType getFeatureValueType() {
		return m_featureValueType;
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		if (m_featureValueType != null)
			api.serializeValue("featureValueType", m_featureValueType);
		super.serializeToNFON(api);
	}
	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.resources.features.FeatureDefinitionTemplateDisplayInfo");
		serializeToNFON(api);
	}
}
