/*
 * Holds the feature value type for the display object of a feature definition template, filled
 * from a property map or by the setter and written out through NFON. Field output comes first in
 * serializeToNFON, then the superclass's, and toNFON puts the "@type" entry ahead of both.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureDefinitionTemplateDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154954093L;

	@NFON_READ private FeatureValueType m_featureValueType;
	
	public FeatureDefinitionTemplateDisplayObject() {
	}

	/**
	 * A null map is not accepted, because isEmpty is called on it after super; an empty map
	 * returns at once with the field unset.
	 */
	public FeatureDefinitionTemplateDisplayObject(Map<String, Object> data) {
		super(data);
		if (data.isEmpty())
			return;
		// The entry is removed, not read, so the caller's map shrinks by this key; a non-null
		// value of the wrong type throws ClassCastException at the cast.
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
		api.serializeValue("@type", "n4.metacompany.resources.features.FeatureDefinitionTemplateDisplayObject");
		serializeToNFON(api);
	}
}
