/*
 * Carries the group and sub-group name of a feature for its display object, taking them from a
 * property map or the setters and writing them through NFON. The map constructor consumes its two
 * keys after the superclass has taken the map; on output, toNFON writes the "@type" tag, then this
 * class's non-null fields, then whatever the superclass serializes.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 201808291343265043L;

	@NFON_READ private FeatureGroup m_group;
	@NFON_READ private String m_subGroupName;
	
	public FeatureDisplayObject() {
	}

	/**
	 * A null map fails at the isEmpty call; an empty one returns with both fields unset.
	 */
	public FeatureDisplayObject(Map<String, Object> data) {
		super(data);
		if (data.isEmpty())
			return;
		// remove consumes each key from the caller's map; a value that is not a FeatureGroup or
		// String throws ClassCastException, and a missing key leaves the field null.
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
		// Only non-null fields are emitted, so with group set and sub-group name null the output
		// holds "group" but no "subGroupName" entry.
		if (m_group != null)
			api.serializeValue("group", m_group);
		if (m_subGroupName != null)
			api.serializeValue("subGroupName", m_subGroupName);
		super.serializeToNFON(api);
	}
	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.resources.features.FeatureDisplayObject");
		serializeToNFON(api);
	}
}
