/*
 * Carries seven nullable strings that describe one goods log entry. They arrive through the
 * constructors, a map-based reader, setters or cloning, and leave through the getters or NFON
 * output. No defaults are set anywhere, so any field that is not supplied stays null and is left
 * out of the output. Quantity and timestamp are held as plain text, and nothing here parses them.
 * The map constructor removes the keys it reads from the caller's map. serializeToNFON writes the
 * non-null fields and then the base class's properties, and toNFON puts the "@type" tag before
 * both.
 */
package com.n4.framework.ui.templates.inventory.goodslogentries;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GoodsLogEntryTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	protected final static String PROPERTY_ARTICLEID = "articleID";
	protected final static String PROPERTY_DESCRIPTION = "description";
	protected final static String PROPERTY_QUANTITY = "quantity";
	protected final static String PROPERTY_RECORDEDBY = "recordedBy";
	protected final static String PROPERTY_RESOURCENAME = "resourceName";
	protected final static String PROPERTY_STORAGELOCATIONNAME = "storageLocationName";
	protected final static String PROPERTY_TIMESTAMP = "timestamp";
	private static final long serialVersionUID = 20190508191626069L;
	@NFON_READ
	private String m_articleID;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_quantity;
	@NFON_READ
	private String m_recordedBy;
	@NFON_READ
	private String m_resourceName;
	@NFON_READ
	private String m_storageLocationName;
	@NFON_READ
	private String m_timestamp;

	/**
	 * Every field stays null until a setter or one of the other constructors fills it.
	 */
	public GoodsLogEntryTemplateValue() {
		super();
	}

	/**
	 * Only four of the seven fields can be given here; articleID, recordedBy and timestamp remain
	 * null until their setters set them. A null argument is skipped, so that field keeps its null.
	 */
	public GoodsLogEntryTemplateValue(String description, String quantity, String resourceName,
			String storageLocationName) {
		super();
		if (description != null) {
			m_description = checkProperty("description", m_description, description);
		}
		if (quantity != null) {
			m_quantity = checkProperty("quantity", m_quantity, quantity);
		}
		if (resourceName != null) {
			m_resourceName = checkProperty("resourceName", m_resourceName, resourceName);
		}
		if (storageLocationName != null) {
			m_storageLocationName = checkProperty("storageLocationName", m_storageLocationName, storageLocationName);
		}
	}

	/**
	 * Reached through _createClone. Every field is an immutable String, so sharing the source's
	 * references gives the copy the same values whatever the depth.
	 */
	protected GoodsLogEntryTemplateValue(GoodsLogEntryTemplateValue value, int depth) {
		super(value, depth);
		m_articleID = value.m_articleID;
		m_description = value.m_description;
		m_quantity = value.m_quantity;
		m_recordedBy = value.m_recordedBy;
		m_resourceName = value.m_resourceName;
		m_storageLocationName = value.m_storageLocationName;
		m_timestamp = value.m_timestamp;
	}

	/**
	 * An empty map returns right after super(map), which leaves every field null. Otherwise each
	 * key is removed from the caller's map as it is read. An absent or null entry leaves its field
	 * null, and a non-String value throws a ClassCastException at the cast. For example,
	 * {"quantity":"3","timestamp":"t"} sets those two fields, leaves the other five null, and
	 * empties the two keys out of the map.
	 */
	public GoodsLogEntryTemplateValue(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}

		Object articleIDValue = map.remove(PROPERTY_ARTICLEID);
		if (articleIDValue != null) {
			m_articleID = (String) articleIDValue;
		}

		Object descriptionValue = map.remove(PROPERTY_DESCRIPTION);
		if (descriptionValue != null) {
			m_description = (String) descriptionValue;
		}

		Object quantityValue = map.remove(PROPERTY_QUANTITY);
		if (quantityValue != null) {
			m_quantity = (String) quantityValue;
		}

		Object recordedByValue = map.remove(PROPERTY_RECORDEDBY);
		if (recordedByValue != null) {
			m_recordedBy = (String) recordedByValue;
		}

		Object resourceNameValue = map.remove(PROPERTY_RESOURCENAME);
		if (resourceNameValue != null) {
			m_resourceName = (String) resourceNameValue;
		}

		Object storageLocationNameValue = map.remove(PROPERTY_STORAGELOCATIONNAME);
		if (storageLocationNameValue != null) {
			m_storageLocationName = (String) storageLocationNameValue;
		}

		Object timestampValue = map.remove(PROPERTY_TIMESTAMP);
		if (timestampValue != null) {
			m_timestamp = (String) timestampValue;
		}

	}

	/**
	 * Assigns only when CompareHelper.strictOrLooseEquals returns false for the current and new
	 * values. Every setter below uses the same check.
	 */
	public void setArticleID(String m_articleID) {
		if (!CompareHelper.strictOrLooseEquals(this.m_articleID, m_articleID, true))
			this.m_articleID = m_articleID;
	}

	public String getArticleID() {
		return m_articleID;
	}

	public void setDescription(String m_description) {
		if (!CompareHelper.strictOrLooseEquals(this.m_description, m_description, true))
			this.m_description = m_description;
	}

	public String getDescription() {
		return m_description;
	}

	/**
	 * The quantity is free text; nothing here checks that it is a number.
	 */
	public void setQuantity(String m_quantity) {
		if (!CompareHelper.strictOrLooseEquals(this.m_quantity, m_quantity, true))
			this.m_quantity = m_quantity;
	}

	public String getQuantity() {
		return m_quantity;
	}

	public void setRecordedBy(String m_recordedBy) {
		if (!CompareHelper.strictOrLooseEquals(this.m_recordedBy, m_recordedBy, true))
			this.m_recordedBy = m_recordedBy;
	}

	public String getRecordedBy() {
		return m_recordedBy;
	}

	public void setResourceName(String m_resourceName) {
		if (!CompareHelper.strictOrLooseEquals(this.m_resourceName, m_resourceName, true))
			this.m_resourceName = m_resourceName;
	}

	public String getResourceName() {
		return m_resourceName;
	}

	public void setStorageLocationName(String m_storageLocationName) {
		if (!CompareHelper.strictOrLooseEquals(this.m_storageLocationName, m_storageLocationName, true))
			this.m_storageLocationName = m_storageLocationName;
	}

	public String getStorageLocationName() {
		return m_storageLocationName;
	}

	/**
	 * The timestamp is kept as the string it was given, with no parsing or format check.
	 */
	public void setTimestamp(String m_timestamp) {
		if (!CompareHelper.strictOrLooseEquals(this.m_timestamp, m_timestamp, true))
			this.m_timestamp = m_timestamp;
	}

	public String getTimestamp() {
		return m_timestamp;
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new GoodsLogEntryTemplateValue(this, depth);
	}

	/**
	 * Each field is copied to a local and written only if it is non-null, so a null field produces
	 * no key at all. Keys come out in the order of the PROPERTY_ constants, and the base class's
	 * properties follow last.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		String m_articleID = this.m_articleID;
		if (m_articleID != null) {
			api.serializeValue(PROPERTY_ARTICLEID, m_articleID);
		}
		String m_description = this.m_description;
		if (m_description != null) {
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		String m_quantity = this.m_quantity;
		if (m_quantity != null) {
			api.serializeValue(PROPERTY_QUANTITY, m_quantity);
		}
		String m_recordedBy = this.m_recordedBy;
		if (m_recordedBy != null) {
			api.serializeValue(PROPERTY_RECORDEDBY, m_recordedBy);
		}
		String m_resourceName = this.m_resourceName;
		if (m_resourceName != null) {
			api.serializeValue(PROPERTY_RESOURCENAME, m_resourceName);
		}
		String m_storageLocationName = this.m_storageLocationName;
		if (m_storageLocationName != null) {
			api.serializeValue(PROPERTY_STORAGELOCATIONNAME, m_storageLocationName);
		}
		String m_timestamp = this.m_timestamp;
		if (m_timestamp != null) {
			api.serializeValue(PROPERTY_TIMESTAMP, m_timestamp);
		}
		super.serializeToNFON(api);
	}

	/**
	 * The type tag goes out before every property, so a reader knows the type before it reads any
	 * field.
	 */
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue");
		serializeToNFON(api);
	}
}
