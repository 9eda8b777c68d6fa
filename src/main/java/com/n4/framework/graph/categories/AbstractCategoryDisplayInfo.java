package com.n4.framework.graph.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;

import java.io.IOException;
import java.util.Map;

/**
 * Display info of an {@link AbstractCategory}, carrying its type.
 */

public class AbstractCategoryDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 20170223154952810L;
	@NFON_READ
	private CategoryType m_type;

	/**
	 * Construct a new AbstractCategoryDisplayInfo object, setting all attributes to their initial values.
	 * 
	 * @param initialValues
	 *            Map of initial values for the attributes. Used entries are removed from the map.
	 * 
	 */
	public AbstractCategoryDisplayInfo(Map<String, Object> initialValues) {
		super(initialValues);
		// With an empty map, m_type stays null.
		if (initialValues.isEmpty()) { return; }
		// The "type" key must match the key written by serializeToNFON. A value that is not a
		// CategoryType throws a ClassCastException.
		Object type = initialValues.remove("type");
		if (type!=null) {
			m_type = (CategoryType)type;
		}
	}

	public AbstractCategoryDisplayInfo() {
		super();
	}

	/**
	 * Set the 'type' attribute to the new type value.
	 * 
	 * @param type
	 *            The new value for the 'type' attribute of this context.
	 * 
	 */
	public void setType(CategoryType type) {
		this.m_type = type;
	}

	/**
	 * Get the 'type' attribute of this context.
	 * 
	 * @return The value of the 'type' attribute of this context
	 */
	public CategoryType getType() {
		return m_type;
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// A null type is left out of the output.
		if (m_type!=null) serializer.serializeValue("type", m_type);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type name is written first, before any attribute, followed by the category type and
		// then the superclass attributes.
		serializer.serializeValue("@type", "n4.graph.categories.AbstractCategoryDisplayInfo");
		serializeToNFON(serializer);
	}
}
