/*
 * Describes a scale device that adds an identifier, an owner ID and a ScaleType to the Device base
 * data. Instances are built from arguments, from a property map or by cloning; setters check
 * immutability and route each change through checkAndSetChangedValue. Equality, NFON serialization
 * and typed references handle the three own fields and then defer to Device.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Scale extends Device
		implements SupportsNFON {
	
	private static final long serialVersionUID = 201706221755227753L;
	
	/**
	 * Static map of platform default values, keyed by property name and filled once in the static
	 * block below.
	 */
	private static final Map<String, Object> s_platformDefaultValues = 
			new HashMap<String, Object>();
	
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_OWNERID = "ownerID";
	protected static final String PROPERTY_TYPE = "type";
	
	static {
		//order by key!
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("isRemoved", Boolean.FALSE);
	}
	
	@NFON_READ
	private String m_identifier;
	@NFON_READ
	private String m_ownerID;
	@NFON_READ
	private ScaleType m_type;
	
	public Scale() {
	}
	
	/**
	 * Only the identifier can be given here; ownerID and type start null. A null identifier is
	 * skipped, so checkProperty never sees it.
	 */
	public Scale(String identifier, AccessData accessData, 
			String name, PDORef<DocumentFolder> documentFolderRef) {
		super(accessData, name, documentFolderRef);
		if (identifier != null) {
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, m_identifier, identifier);
		}
	}
	
	/**
	 * All three fields are copied by reference, which is enough because strings are immutable and
	 * ScaleType is an enum; cloneMode only reaches the Device part.
	 */
	protected Scale(Scale original, int cloneMode) {
		super(original, cloneMode);
		m_identifier = original.m_identifier;
		m_ownerID = original.m_ownerID;
		m_type = original.m_type;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode) {
		return new Scale(this, cloneMode);
	}
	
	/**
	 * After Device has taken its part of the map, each own key that is present is removed from the
	 * map and cast to its field type, so a value of the wrong type throws ClassCastException. With
	 * an empty map all three fields stay null.
	 */
	public Scale(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}
		Object identifier = map.remove(PROPERTY_IDENTIFIER);
		if (identifier != null) {
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, 
					(String)identifier);
		}
		Object ownerID = map.remove(PROPERTY_OWNERID);
		if (ownerID != null) {
			m_ownerID = checkProperty(PROPERTY_OWNERID, null, 
					(String)ownerID);
		}
		Object type = map.remove(PROPERTY_TYPE);
		if (type != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, 
					(ScaleType)type);
		}
	}
	
	@Override
    public boolean strictEquals(Object obj) {
		if (this == obj) return true;
		if (obj == null || (!(obj instanceof Scale))) return false;
		return attributesEquals((Scale) obj, true);
	}
	
	/**
	 * Stops at the first mismatch, comparing identifier, owner ID and type before the Device
	 * attributes; the same strict flag applies to every field.
	 */
	protected boolean attributesEquals(final Scale data, 
			boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_identifier, data.m_identifier, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_ownerID, data.m_ownerID, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, data.m_type, strict)) {
			return false;
		}
		return super.attributesEquals(data, strict);
	}
	
	public void setIdentifier(String identifier) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, identifier,
				(String value)->{
			m_identifier = value;
		});
	}
	
	public String getIdentifier() {
		return m_identifier;
	}
	
	public void setOwnerID(String ownerID) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OWNERID, m_ownerID, ownerID,
				(String value)->{
			m_ownerID = value;
		});
	}
	
	public String getOwnerID() {
		return m_ownerID;
	}
	
	public void setType(ScaleType type) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
				(ScaleType value)->{
			m_type = value;
		});
	}
	
	public ScaleType getType() {
		return m_type;
	}
	
	@Override
	public IDORef<? extends PersistableDataObject, Scale> getDOReference(boolean reduced) {
		// Both reference getters ask for a ScaleDORef, so the cast in getScaleDOReference matches
		// what is created. The reduced flag is passed through unchanged.
		return (IDORef<? extends PersistableDataObject, Scale>) 
				_getDOReference(ScaleDORef.class, reduced);
	}
	
	/**
	 * Typed variant of getDOReference for callers that need a ScaleDORef without casting it
	 * themselves.
	 */
	public ScaleDORef getScaleDOReference(boolean reduced) {
		return (ScaleDORef) 
				_getDOReference(ScaleDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api)
			throws IOException {
		// Each field is written only when it is non-null, and the own fields come before the
		// Device fields in the output.
		if (m_identifier != null) {
			api.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
		}
		if (m_ownerID != null) {
			api.serializeValue(PROPERTY_OWNERID, m_ownerID);
		}
		if (m_type != null) {
			api.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api)
			throws IOException {
		api.serializeValue("@type", "n4.devices.Scale");
		serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName() {
		// Fixed per class: Scanner returns its own short name in the same way.
		return "devices_scale";
	}
}
