/*
 * Value object that pairs a channel id with an id. It can be built empty, from two strings, from a
 * map whose "channelId" and "id" entries it removes, or as a field-set clone. Setters pass through
 * an immutability check and change tracking. Equality compares both strings and then defers to the
 * base class. Serialization writes the non-null strings before the base fields, and toNFON puts a
 * type tag in front.
 */
package com.n4.framework.metacompany.statusupdates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StatusUpdateExternalID extends SimpleDataObject implements SupportsNFON {

	/**
	 * Property names shared by checkProperty, change tracking and the map keys read by the map
	 * constructor.
	 */
	protected static final String PROPERTY_CHANNELID = "channelId";
	protected static final String PROPERTY_ID = "id";

	private static final long serialVersionUID = 20170622175524214L;

	@NFON_READ
	private String m_channelId;
	@NFON_READ
	private String m_id;

	public StatusUpdateExternalID() {
		super();
	}

	public StatusUpdateExternalID(String channelID, String ID) {
		super();
		// A null argument is skipped, so that field stays null. The current field, still null
		// here, is passed to checkProperty as the old value.
		if (channelID != null) {
			m_channelId = checkProperty(PROPERTY_CHANNELID, m_channelId, channelID);
		}
		if (ID != null) {
			m_id = checkProperty(PROPERTY_ID, m_id, ID);
		}
	}

	/**
	 * Copy constructor behind _createClone. Strings are immutable, so sharing them is enough.
	 * fieldSetID only goes to the base constructor.
	 */
	protected StatusUpdateExternalID(StatusUpdateExternalID obj, int fieldSetID) {
		super(obj, fieldSetID);

		m_channelId = obj.m_channelId;
		m_id = obj.m_id;
	}

	protected N4Object _createClone(int fieldSetID) {
		return new StatusUpdateExternalID(this, fieldSetID);
	}

	@SuppressWarnings("unchecked")
	public StatusUpdateExternalID(Map<String, Object> data) {
		super(data);
		if (data.isEmpty()) {
			return;
		}

		Object tmp;

		tmp = data.remove(PROPERTY_CHANNELID);
		if (tmp != null) {
			// The old value is null because a freshly built object has no prior value.
			m_channelId = checkProperty(PROPERTY_CHANNELID, null, (String) tmp);
		}
		tmp = data.remove(PROPERTY_ID);
		if (tmp != null) {
			m_id = checkProperty(PROPERTY_ID, null, (String) tmp);
		}
	}

	/**
	 * Differs from looseEquals only in the flag passed to attributesEquals. A subclass instance
	 * also passes the instanceof test.
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			if ((obj != null) && (obj instanceof StatusUpdateExternalID)) {
				return attributesEquals((StatusUpdateExternalID) obj, true);
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			if ((obj != null) && (obj instanceof StatusUpdateExternalID)) {
				return attributesEquals((StatusUpdateExternalID) obj, false);
			} else {
				return false;
			}
		}
	}

	/**
	 * Compares the channel id first, then the id, and returns false at the first mismatch. After
	 * that the base class attributes are compared. CompareHelper decides what a loose match
	 * accepts.
	 */
	protected boolean attributesEquals(StatusUpdateExternalID obj, boolean strictCheck) {
		if (!CompareHelper.strictOrLooseEquals(m_channelId, obj.m_channelId, strictCheck)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_id, obj.m_id, strictCheck)) {
			return false;
		}

		return super.attributesEquals(obj, strictCheck);
	}

	public void setChannelId(String channelId) {

		checkImmutable();

		// checkAndSetChangedValue gets the property name, the old value and a lambda that stores
		// the new one, so it controls whether and when the field is written.
		checkAndSetChangedValue(PROPERTY_CHANNELID, m_channelId, channelId, (val) -> m_channelId = val);
	}

	public String getChannelId() {
		return m_channelId;
	}

	public void setId(String id) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ID, m_id, id, (val) -> m_id = val);
	}

	public String getId() {
		return m_id;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null strings are omitted; the keys match the property constants used by the map
		// constructor.
		if (m_channelId != null)
			serializer.serializeValue("channelId", m_channelId);
		if (m_id != null)
			serializer.serializeValue("id", m_id);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.statusupdates.StatusUpdateExternalID");
		serializeToNFON(serializer);
	}
}
