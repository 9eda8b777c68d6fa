package com.n4.framework.model.common;

import java.io.Serializable;
import java.util.Map;

/**
 * Reference to a position by ID, primary key and position type.
 */
public class NewPosition implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, Serializable {
	/**
	 * This class has no change tracking and no immutability guard. Its setters assign directly.
	 */
	protected static final String PROPERTY_REFID = "refID";
	protected static final String PROPERTY_REFPKEY = "refPkey";
	protected static final String PROPERTY_TYPE = "type";

	private static final long serialVersionUID = 20170405132224477L;

	/**
	 * The reference position.
	 */
	@com.n4.framework.NFON_READ
	private String m_refID;
	@com.n4.framework.NFON_READ
	private String m_refPkey;

	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.PositionType m_type;

	public NewPosition() {
		super();
	}

	public NewPosition(final com.n4.framework.model.common.PositionType type) {
		super();
		if (type != null) {
			m_type = type;
		}
	}

	/**
	 * cloneMode is ignored, and all three fields are copied by reference whatever the mode.
	 */
	protected NewPosition(final NewPosition otherObj, final int cloneMode) {
		super();
		m_refID = otherObj.m_refID;
		m_refPkey = otherObj.m_refPkey;
		m_type = otherObj.m_type;
	}

	@SuppressWarnings("unchecked")
	public NewPosition(final Map<String,Object> values) {
		super();
		// An empty map leaves every field null. Otherwise each known key is removed from the
		// caller's map as it is read.
		if (values.isEmpty()) {
			return;
		}
		Object obj;
		obj = values.remove(PROPERTY_REFID);
		if (obj != null) {
			m_refID = (String) obj;
		}
		obj = values.remove(PROPERTY_REFPKEY);
		if (obj != null) {
			m_refPkey = (String) obj;
		}
		obj = values.remove(PROPERTY_TYPE);
		if (obj != null) {
			// A value of the wrong type throws ClassCastException.
			m_type = (com.n4.framework.model.common.PositionType) obj;
		}
	}

	/**
	 * Set the value.
	 *
	 * @param refID The value that will be stored in the internal
	 *               variable "m_refID".
	 */
	public void setRefID(final String refID) {
		m_refID = refID;
	}

	/**
	 * Get the value.
	 *
	 * @return The value of the internal variable "m_refID"
	 */
	public String getRefID() {
		return m_refID;
	}
	
	public void setRefPkey(final String refPkey) {
		m_refPkey = refPkey;
	}

	public String getRefPkey() {
		return m_refPkey;
	}

	/**
	 * Set the value.
	 *
	 * @param type The value that will be stored in the internal
	 *               variable "m_type".
	 */
	public void setType(final com.n4.framework.model.common.PositionType type) {
		m_type = type;
	}

	/**
	 * Get the value.
	 *
	 * @return The value of the internal variable "m_type"
	 */
	public PositionType getType() {
		return m_type;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// The three clone methods pass different mode numbers, but the copy constructor ignores
		// them, so each returns an equal field copy.
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(final int cloneMode) {
		return new NewPosition(this, cloneMode);
	}

	/**
	 * Not an override, since no superclass writes fields. Null fields are left out.
	 */
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		if (m_refID != null) {
			serializer.serializeValue(PROPERTY_REFID, m_refID);
		}
		if (m_refPkey != null) {
			serializer.serializeValue(PROPERTY_REFPKEY, m_refPkey);
		}
		if (m_type != null) {
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws java.io.IOException {
		// The type tag is written before the fields.
		serializer.serializeValue("@type", "n4.model.common.NewPosition");
		serializeToNFON(serializer);
	}
}
