/*
 * Holds the scale name and scale type shown for a feature value template, moving them between a
 * property map and NFON. The map constructor lets the superclass take the map and then removes
 * "scaleName" and "scaleType"; serializeToNFON writes the non-null fields ahead of the
 * superclass's, and toNFON prefixes the type tag.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureValueTemplateDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201810251904234013L;

	@NFON_READ private String m_scaleName;
	@NFON_READ private ScaleType m_scaleType;
	
	public FeatureValueTemplateDisplayInfo() {
	}

	/**
	 * The map must not be null, as isEmpty is called on it; an empty map leaves both fields null.
	 */
	public FeatureValueTemplateDisplayInfo(Map<String, Object> data) {
		super(data);
		if (data.isEmpty())
			return;
		// Keys are removed from the caller's map as they are read; a value of the wrong type
		// throws ClassCastException, and an absent key leaves its field null.
		Object valueScaleName = data.remove("scaleName");
		if (valueScaleName != null)
			m_scaleName = (String) valueScaleName;
		Object valueScaleType = data.remove("scaleType");
		if (valueScaleType != null)
			m_scaleType = (ScaleType) valueScaleType;
	}

	public void setScaleName(String scaleName) {
		m_scaleName = scaleName;
	}

	public String getScaleName() {
		return m_scaleName;
	}

	public void setScaleType(ScaleType scaleType) {
		m_scaleType = scaleType;
	}

	public ScaleType getScaleType() {
		return m_scaleType;
	}

	/**
	 * Each field is written only when non-null, so a template with a scale name but no scale type
	 * emits only "scaleName" before the superclass's fields.
	 */
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		if (m_scaleName != null)
			api.serializeValue("scaleName", m_scaleName);
		if (m_scaleType != null)
			api.serializeValue("scaleType", m_scaleType);
		super.serializeToNFON(api);
	}
	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.resources.features.FeatureValueTemplateDisplayInfo");
		serializeToNFON(api);
	}
}
