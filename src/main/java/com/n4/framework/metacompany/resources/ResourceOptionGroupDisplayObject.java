/*
 * Display-side view of an option group with group type, template, the two selection flags and a
 * list of option display objects. It is filled from a property map using ResourceOptionGroup's
 * keys, or through plain setters. NFON output writes the type tag, each non-null field, then the
 * superclass fields. Unlike the entity, it holds no name, companion reference or usage count.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceOptionGroupDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 20190117144733793L;

	@NFON_READ
	private OptionGroupType m_groupType;

	@NFON_READ
	private Boolean m_multiSelectionAllowed;

	/**
	 * A plain DataList of option display objects, not the entity's owned ContentDataSet; null
	 * unless set.
	 */
	@NFON_READ
	private DataList< ResourceOptionDisplayObject> m_options;

	@NFON_READ
	private Boolean m_selectionRequired;

	@NFON_READ
	private IDORef< ? extends Resource, ResourceOptionGroup> m_template;

	public ResourceOptionGroupDisplayObject() {
	}

	@SuppressWarnings("unchecked")
	public ResourceOptionGroupDisplayObject(Map< String, Object> map) {
		super(map);

		if (map.isEmpty()) {
			return;
		}

		Object object;

		object = map.remove(ResourceOptionGroup.PROPERTY_GROUPTYPE);
		if (object != null) {
			m_groupType = (OptionGroupType)object;
		}

		object = map.remove(ResourceOptionGroup.PROPERTY_TEMPLATE);
		if (object != null) {
			m_template = (IDORef< ? extends Resource, ResourceOptionGroup>)object;
		}

		object = map.remove(ResourceOptionGroup.PROPERTY_MULTISELECTIONALLOWED);
		if (object != null) {
			m_multiSelectionAllowed = (Boolean)object;
		}

		object = map.remove(ResourceOptionGroup.PROPERTY_SELECTIONREQUIRED);
		if (object != null) {
			m_selectionRequired = (Boolean)object;
		}

		object = map.remove(ResourceOptionGroup.PROPERTY_OPTIONS);
		if (object != null) {
			m_options = (DataList< ResourceOptionDisplayObject>)object;
		}
	}

	/**
	 * Setters assign directly, with no immutability check or change tracking.
	 */
	public void setGroupType(OptionGroupType m_groupType) {
		this.m_groupType = m_groupType;
	}

	public OptionGroupType getGroupType() {
		return m_groupType;
	}

	public void setTemplate(IDORef< ? extends Resource, ResourceOptionGroup> m_template) {
		this.m_template = m_template;
	}

	public IDORef< ? extends Resource, ResourceOptionGroup> getTemplate() {
		return m_template;
	}

	public void setMultiSelectionAllowed(Boolean m_multiSelectionAllowed) {
		this.m_multiSelectionAllowed = m_multiSelectionAllowed;
	}

	public Boolean getMultiSelectionAllowed() {
		return m_multiSelectionAllowed;
	}

	public void setSelectionRequired(Boolean m_selectionRequired) {
		this.m_selectionRequired = m_selectionRequired;
	}

	public Boolean getSelectionRequired() {
		return m_selectionRequired;
	}

	public void setOptions(DataList< ResourceOptionDisplayObject> options) {
		this.m_options = options;
	}

	public DataList< ResourceOptionDisplayObject> getOptions() {
		return m_options;
	}

	/**
	 * Fields are written in a different order from the entity. A null field, including a null
	 * options list, is left out, whereas the entity always writes options.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		Object object;

		object = m_groupType;
		if (object != null) {
			serializer.serializeValue(ResourceOptionGroup.PROPERTY_GROUPTYPE, (OptionGroupType)object);
		}

		object = m_template;
		if (object != null) {
			serializer.serializeValue(ResourceOptionGroup.PROPERTY_TEMPLATE, (IDORef< ? extends Resource, ResourceOptionGroup>)object);
		}

		object = m_multiSelectionAllowed;
		if (object != null) {
			serializer.serializeValue(ResourceOptionGroup.PROPERTY_MULTISELECTIONALLOWED, (Boolean)object);
		}

		object = m_selectionRequired;
		if (object != null) {
			serializer.serializeValue(ResourceOptionGroup.PROPERTY_SELECTIONREQUIRED, (Boolean)object);
		}

		object = m_options;
		if (object != null) {
			serializer.serializeValue(ResourceOptionGroup.PROPERTY_OPTIONS, (DataList< ResourceOptionDisplayObject>)object);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.resources.ResourceOptionGroupDisplayObject");
		serializeToNFON(serializer);
	}
}
