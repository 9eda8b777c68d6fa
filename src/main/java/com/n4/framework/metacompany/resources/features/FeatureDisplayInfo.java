/*
 * Holds a feature's group and sub-group name for display and copies them between a property map
 * and the NFON serializer. The map constructor lets the superclass take the map first and then
 * removes the "group" and "subGroupName" keys; serializeToNFON writes only the fields that are
 * non-null, before the superclass's fields, and toNFON puts the type tag ahead of all of them.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20180829134326504L;

	@NFON_READ private FeatureGroup m_group;
	@NFON_READ private String m_subGroupName;
	
	public FeatureDisplayInfo() {
	}

	/**
	 * The map must be non-null because isEmpty is called on it; an empty map leaves both fields
	 * null.
	 */
	public FeatureDisplayInfo(Map<String, Object> data) {
		super(data);
		if (data.isEmpty())
			return;
		// Each key is removed, so the caller's map loses it; a value of the wrong type throws
		// ClassCastException, and a missing or null value leaves that field null.
		Object valueGroup = data.remove("group");
		if (valueGroup != null)
			m_group = (FeatureGroup) valueGroup;
		Object valueSubGroupName = data.remove("subGroupName");
		if (valueSubGroupName != null)
			m_subGroupName = (String) valueSubGroupName;
	}

	public void setGroup(FeatureGroup group) {
		m_group = group;
	}

	public FeatureGroup getGroup() {
		return m_group;
	}

	public void setSubGroupName(String subGroupName) {
		m_subGroupName = subGroupName;
	}

	public String getSubGroupName() {
		return m_subGroupName;
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		// Null fields are skipped rather than written, so an unset group or sub-group name does
		// not appear in the output at all.
		if (m_group != null)
			api.serializeValue("group", m_group);
		if (m_subGroupName != null)
			api.serializeValue("subGroupName", m_subGroupName);
		super.serializeToNFON(api);
	}
	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.resources.features.FeatureDisplayInfo");
		serializeToNFON(api);
	}
}
