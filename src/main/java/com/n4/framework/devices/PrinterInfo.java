/*
 * Holds a printer description as an observable data object: a capability list owned by this object
 * plus six scalar properties, with the connection type falling back to a platform default.
 * Instances are built directly, cloned through _createClone and the protected copy constructor, or
 * rebuilt from a serialized map that is consumed key by key. toNFON writes them back under the
 * same property keys. Scalar setters route through checkImmutable and checkAndSetChangedValue,
 * while capability changes go through the list returned by getCapabilities.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;

public class PrinterInfo extends com.n4.framework.model.SimpleDataObject
		implements com.n4.framework.model.SupportsNFON {
	/**
	 * Property keys shared by the map constructor, the setters and serializeToNFON; renaming one
	 * changes the written form, and data stored under the old key would no longer be read into its
	 * field.
	 */
	protected static final String PROPERTY_CAPABILITIES = "capabilities";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_DISPLAYNAME = "displayName";
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_OWNER = "owner";
	protected static final String PROPERTY_TYPE = "type";
	private static final long serialVersionUID = 20170622175522770L;

	/**
	 * Final and assigned in every constructor path, and each fresh list is constructed with this
	 * object as its owner.
	 */
	@NFON_READ
	private final com.n4.framework.model.content.ContentDataList<PrinterCapability> m_capabilities;

	@NFON_READ
	private java.lang.String m_description;

	@NFON_READ
	private java.lang.String m_displayName;

	@NFON_READ
	private java.lang.String m_identifier;

	@NFON_READ
	private java.lang.String m_name;

	@NFON_READ
	private java.lang.String m_owner;

	@NFON_READ
	private PrinterConnectionType m_type;

	/**
	 * Per-class defaults looked up by property key; only the type key has an entry, so the
	 * connection type is the only scalar that starts non-null.
	 */
	private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<String, Object>();
	static {
		s_platformDefaultValues.put(PROPERTY_TYPE, PrinterConnectionType.GOOGLE);
	}

	/**
	 * Must run before any explicit type argument is applied, because it overwrites m_type with the
	 * platform default.
	 */
	private final void _setupPropertyDefaults() {
		m_type = (PrinterConnectionType) _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
	}

	/**
	 * Leaves every scalar except the type null and starts with an empty owned capability list.
	 */
	public PrinterInfo() {
		super();
		_setupPropertyDefaults();
		m_capabilities = new com.n4.framework.model.content.ContentDataList<PrinterCapability>(this);
	}

	/**
	 * A null argument keeps the field's starting value, so passing null for type keeps the
	 * platform default rather than clearing it; owner and display name have no parameters and stay
	 * null.
	 */
	public PrinterInfo(com.n4.framework.lang.DataList<PrinterCapability> capabilities, java.lang.String description,
			java.lang.String identifier, java.lang.String name, PrinterConnectionType type) {
		super();
		_setupPropertyDefaults();
		m_capabilities = new com.n4.framework.model.content.ContentDataList<PrinterCapability>(this);
		// The caller's list is not stored; its elements are pushed into the list this object owns.
		if (capabilities != null) {
			m_capabilities.pushAll(capabilities);
		}
		if (description != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		}
		if (identifier != null) {
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, m_identifier, identifier);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (type != null) {
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	/**
	 * Matches the fuller constructor without capabilities or type, so the type keeps the platform
	 * default.
	 */
	public PrinterInfo(java.lang.String description, java.lang.String identifier, java.lang.String name) {
		super();
		_setupPropertyDefaults();
		m_capabilities = new com.n4.framework.model.content.ContentDataList<PrinterCapability>(this);
		if (description != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		}
		if (identifier != null) {
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, m_identifier, identifier);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * Capabilities go through cloneCopy with the given cloneMode, while the other fields take the
	 * original's references; _setupPropertyDefaults is not called, so a null type on the original
	 * stays null here.
	 */
	protected PrinterInfo(PrinterInfo original, int cloneMode) {
		super(original, cloneMode);
		m_capabilities = checkProperty(PROPERTY_CAPABILITIES, null,
				com.n4.framework.model.N4Object.cloneCopy(original.m_capabilities, cloneMode));
		m_description = original.m_description;
		m_displayName = original.m_displayName;
		m_identifier = original.m_identifier;
		m_name = original.m_name;
		m_owner = original.m_owner;
		m_type = original.m_type;
	}

	@Override
	protected com.n4.framework.model.N4Object _createClone(int cloneMode) {
		return new PrinterInfo(this, cloneMode);
	}

	/**
	 * Each known key is removed from the map as it is read, so the caller's map is modified and
	 * this class's keys are gone from it afterwards; an empty map gives the same state as the
	 * no-argument constructor.
	 */
	public PrinterInfo(java.util.Map<String, Object> serializedValue) {
		super(serializedValue);
		if (serializedValue.isEmpty()) {
			_setupPropertyDefaults();
			m_capabilities = new com.n4.framework.model.content.ContentDataList<PrinterCapability>(this);
			return;
		}
		// A missing capabilities entry yields a fresh empty owned list, while a present one is
		// passed through checkProperty and cast to ContentDataList.
		Object serializedCapabilities = serializedValue.remove(PROPERTY_CAPABILITIES);
		if (serializedCapabilities != null) {
			m_capabilities = (com.n4.framework.model.content.ContentDataList<PrinterCapability>) checkProperty(
					PROPERTY_CAPABILITIES, null,
					(com.n4.framework.lang.DataList<com.n4.framework.devices.PrinterCapability>) serializedCapabilities);
		} else {
			m_capabilities = new com.n4.framework.model.content.ContentDataList<PrinterCapability>(this);
		}
		Object serializedDescription = serializedValue.remove(PROPERTY_DESCRIPTION);
		if (serializedDescription != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (java.lang.String) serializedDescription);
		}
		Object serializedDisplayName = serializedValue.remove(PROPERTY_DISPLAYNAME);
		if (serializedDisplayName != null) {
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, null, (java.lang.String) serializedDisplayName);
		}
		Object serializedIdentifier = serializedValue.remove(PROPERTY_IDENTIFIER);
		if (serializedIdentifier != null) {
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (java.lang.String) serializedIdentifier);
		}
		Object serializedName = serializedValue.remove(PROPERTY_NAME);
		if (serializedName != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (java.lang.String) serializedName);
		}
		Object serializedOwner = serializedValue.remove(PROPERTY_OWNER);
		if (serializedOwner != null) {
			m_owner = checkProperty(PROPERTY_OWNER, null, (java.lang.String) serializedOwner);
		}
		// Unlike the other scalars, a missing type falls back to the platform default: an object
		// serialized after setType(null) omits the key and is read back with the default type, not
		// null.
		Object serializedType = serializedValue.remove(PROPERTY_TYPE);
		if (serializedType != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (PrinterConnectionType) serializedType);
		} else {
			m_type = (PrinterConnectionType) _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		}
	}

	/**
	 * Identity shortcut first, then a strict field-by-field comparison; anything that is not a
	 * PrinterInfo is unequal.
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o)
			return true;
		if (o != null && o instanceof PrinterInfo) {
			return attributesEquals((PrinterInfo) o, true);
		}
		return false;
	}

	/**
	 * Same shape as strictEquals, but each field is compared in loose mode.
	 */
	@Override
	public boolean looseEquals(Object o) {
		if (this == o)
			return true;
		if (o != null && o instanceof PrinterInfo) {
			return attributesEquals((PrinterInfo) o, false);
		}
		return false;
	}

	/**
	 * Compares fields in declaration order with CompareHelper and returns at the first mismatch;
	 * the base class's attributes are checked only when all seven fields match.
	 */
	protected boolean attributesEquals(PrinterInfo other, boolean strict) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_capabilities, other.m_capabilities, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_displayName, other.m_displayName, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_identifier, other.m_identifier, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_owner, other.m_owner, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Returns the owned list itself without calling checkImmutable, so capability edits are made
	 * on this list rather than through a setter.
	 */
	public com.n4.framework.lang.DataList<PrinterCapability> getCapabilities() {
		return m_capabilities;
	}

	/**
	 * Each setter calls checkImmutable before anything else, then hands the old value, the new
	 * value and a write-back lambda to checkAndSetChangedValue; the field is only written through
	 * that lambda.
	 */
	public void setDescription(java.lang.String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, value, (newValue) -> m_description = newValue);
	}

	public java.lang.String getDescription() {
		return m_description;
	}

	public void setDisplayName(java.lang.String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAYNAME, m_displayName, value, (newValue) -> m_displayName = newValue);
	}

	public java.lang.String getDisplayName() {
		return m_displayName;
	}

	public void setIdentifier(java.lang.String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, value, (newValue) -> m_identifier = newValue);
	}

	public java.lang.String getIdentifier() {
		return m_identifier;
	}

	public void setName(java.lang.String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, (newValue) -> m_name = newValue);
	}

	public java.lang.String getName() {
		return m_name;
	}

	public void setOwner(java.lang.String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OWNER, m_owner, value, (newValue) -> m_owner = newValue);
	}

	public java.lang.String getOwner() {
		return m_owner;
	}

	/**
	 * A null set here is omitted by serializeToNFON and read back as the platform default.
	 */
	public void setType(PrinterConnectionType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, (newValue) -> m_type = newValue);
	}

	public PrinterConnectionType getType() {
		return m_type;
	}

	/**
	 * Capabilities is the only property passed to checkForObserving; the base class then handles
	 * its own part.
	 */
	@Override
	protected void observingChanged(boolean observedPath) {
		checkForObserving(observedPath, PROPERTY_CAPABILITIES, m_capabilities);
		super.observingChanged(observedPath);
	}

	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer)
			throws java.io.IOException {
		// always written, unlike the optional properties below
		serializer.serializeValue(PROPERTY_CAPABILITIES, m_capabilities);
		// Null scalars are left out entirely, so the map constructor leaves those fields null when
		// reading them back.
		if (m_description != null) {
			serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if (m_displayName != null) {
			serializer.serializeValue(PROPERTY_DISPLAYNAME, m_displayName);
		}
		if (m_identifier != null) {
			serializer.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
		}
		if (m_name != null) {
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}
		if (m_owner != null) {
			serializer.serializeValue(PROPERTY_OWNER, m_owner);
		}
		if (m_type != null) {
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
		// Base class properties are written after this class's own.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		// The @type tag precedes every property, including those the base class writes.
		serializer.serializeValue("@type", "n4.devices.PrinterInfo");
		serializeToNFON(serializer);
	}

}
