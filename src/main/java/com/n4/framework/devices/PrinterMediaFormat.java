/*
 * Describes one print medium: its size and four margins as length quantities, two names, and
 * sensing and media type values. All ten properties are optional and start null, with no platform
 * defaults, so a fresh object carries only what a constructor, setter or serialized map supplied.
 * Construction, equality and NFON output are all keyed by the PROPERTY_ constants: the map
 * constructor consumes those keys, serializeToNFON writes only non-null ones, and setters go
 * through checkImmutable and checkAndSetChangedValue.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;

public class PrinterMediaFormat extends com.n4.framework.model.SimpleDataObject
		implements com.n4.framework.model.SupportsNFON {
	/**
	 * Keys used both to read serialized maps and to write NFON output; changing one alters the
	 * stored format on both sides.
	 */
	protected static final String PROPERTY_BOTTOMMARGIN = "bottomMargin";
	protected static final String PROPERTY_HEIGHT = "height";
	protected static final String PROPERTY_LEFTMARGIN = "leftMargin";
	protected static final String PROPERTY_MEDIASENSINGTYPE = "mediaSensingType";
	protected static final String PROPERTY_MEDIATYPE = "mediaType";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_PWGMEDIANAME = "pwgMediaName";
	protected static final String PROPERTY_RIGHTMARGIN = "rightMargin";
	protected static final String PROPERTY_TOPMARGIN = "topMargin";
	protected static final String PROPERTY_WIDTH = "width";
	private static final long serialVersionUID = 20180425092824693L;

	/**
	 * Margins, height and width are Quantity values that carry their own length unit, so this
	 * class fixes no unit.
	 */
	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_bottomMargin;

	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_height;

	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_leftMargin;

	/**
	 * Sensing type and media type are separate properties with separate keys; setting one never
	 * touches the other.
	 */
	@NFON_READ
	private com.n4.framework.metacompany.devices.PrintMediaSensingType m_mediaSensingType;

	@NFON_READ
	private com.n4.framework.metacompany.devices.PrintMediaType m_mediaType;

	@NFON_READ
	private java.lang.String m_name;

	@NFON_READ
	private java.lang.String m_pwgMediaName;

	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_rightMargin;

	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_topMargin;

	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_width;

	/**
	 * Every property stays null.
	 */
	public PrinterMediaFormat() {
		super();
	}

	/**
	 * Takes nine of the ten properties: media type has no parameter and can only come from
	 * setMediaType or a serialized map. Null arguments leave their field null.
	 */
	public PrinterMediaFormat(
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> bottomMargin,
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> height,
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> leftMargin,
			com.n4.framework.metacompany.devices.PrintMediaSensingType mediaSensingType, java.lang.String name,
			java.lang.String pwgMediaName,
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> rightMargin,
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> topMargin,
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> width) {
		super();
		// Each non-null argument passes through checkProperty with the still-null field as the old
		// value.
		if (bottomMargin != null) {
			m_bottomMargin = checkProperty(PROPERTY_BOTTOMMARGIN, m_bottomMargin, bottomMargin);
		}
		if (height != null) {
			m_height = checkProperty(PROPERTY_HEIGHT, m_height, height);
		}
		if (leftMargin != null) {
			m_leftMargin = checkProperty(PROPERTY_LEFTMARGIN, m_leftMargin, leftMargin);
		}
		if (mediaSensingType != null) {
			m_mediaSensingType = checkProperty(PROPERTY_MEDIASENSINGTYPE, m_mediaSensingType, mediaSensingType);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (pwgMediaName != null) {
			m_pwgMediaName = checkProperty(PROPERTY_PWGMEDIANAME, m_pwgMediaName, pwgMediaName);
		}
		if (rightMargin != null) {
			m_rightMargin = checkProperty(PROPERTY_RIGHTMARGIN, m_rightMargin, rightMargin);
		}
		if (topMargin != null) {
			m_topMargin = checkProperty(PROPERTY_TOPMARGIN, m_topMargin, topMargin);
		}
		if (width != null) {
			m_width = checkProperty(PROPERTY_WIDTH, m_width, width);
		}
	}

	/**
	 * Assigns every field the original's reference, including the Quantity objects, so nothing
	 * here goes through cloneCopy and original and clone share the same value objects.
	 */
	protected PrinterMediaFormat(PrinterMediaFormat original, int cloneMode) {
		super(original, cloneMode);
		m_bottomMargin = original.m_bottomMargin;
		m_height = original.m_height;
		m_leftMargin = original.m_leftMargin;
		m_mediaSensingType = original.m_mediaSensingType;
		m_mediaType = original.m_mediaType;
		m_name = original.m_name;
		m_pwgMediaName = original.m_pwgMediaName;
		m_rightMargin = original.m_rightMargin;
		m_topMargin = original.m_topMargin;
		m_width = original.m_width;
	}

	@Override
	protected com.n4.framework.model.N4Object _createClone(int cloneMode) {
		return new PrinterMediaFormat(this, cloneMode);
	}

	/**
	 * Removes each known key from the map as it is read, so the caller's map is changed; a key
	 * that is absent or mapped to null leaves its field null.
	 */
	public PrinterMediaFormat(java.util.Map<String, Object> serializedValue) {
		super(serializedValue);
		// An empty map returns early with every property null, matching the no-argument
		// constructor.
		if (serializedValue.isEmpty()) {
			return;
		}
		// Each value is cast to the field's type before checkProperty; an entry of another class
		// throws ClassCastException here, and the generic Quantity cast checks only the raw type.
		Object serializedBottomMargin = serializedValue.remove(PROPERTY_BOTTOMMARGIN);
		if (serializedBottomMargin != null) {
			m_bottomMargin = checkProperty(PROPERTY_BOTTOMMARGIN, null,
					(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) serializedBottomMargin);
		}
		Object serializedHeight = serializedValue.remove(PROPERTY_HEIGHT);
		if (serializedHeight != null) {
			m_height = checkProperty(PROPERTY_HEIGHT, null,
					(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) serializedHeight);
		}
		Object serializedLeftMargin = serializedValue.remove(PROPERTY_LEFTMARGIN);
		if (serializedLeftMargin != null) {
			m_leftMargin = checkProperty(PROPERTY_LEFTMARGIN, null,
					(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) serializedLeftMargin);
		}
		Object serializedMediaSensingType = serializedValue.remove(PROPERTY_MEDIASENSINGTYPE);
		if (serializedMediaSensingType != null) {
			m_mediaSensingType = checkProperty(PROPERTY_MEDIASENSINGTYPE, null,
					(com.n4.framework.metacompany.devices.PrintMediaSensingType) serializedMediaSensingType);
		}
		// Media type is read here even though the fuller constructor has no parameter for it.
		Object serializedMediaType = serializedValue.remove(PROPERTY_MEDIATYPE);
		if (serializedMediaType != null) {
			m_mediaType = checkProperty(PROPERTY_MEDIATYPE, null,
					(com.n4.framework.metacompany.devices.PrintMediaType) serializedMediaType);
		}
		Object serializedName = serializedValue.remove(PROPERTY_NAME);
		if (serializedName != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (java.lang.String) serializedName);
		}
		Object serializedPwgMediaName = serializedValue.remove(PROPERTY_PWGMEDIANAME);
		if (serializedPwgMediaName != null) {
			m_pwgMediaName = checkProperty(PROPERTY_PWGMEDIANAME, null, (java.lang.String) serializedPwgMediaName);
		}
		Object serializedRightMargin = serializedValue.remove(PROPERTY_RIGHTMARGIN);
		if (serializedRightMargin != null) {
			m_rightMargin = checkProperty(PROPERTY_RIGHTMARGIN, null,
					(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) serializedRightMargin);
		}
		Object serializedTopMargin = serializedValue.remove(PROPERTY_TOPMARGIN);
		if (serializedTopMargin != null) {
			m_topMargin = checkProperty(PROPERTY_TOPMARGIN, null,
					(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) serializedTopMargin);
		}
		Object serializedWidth = serializedValue.remove(PROPERTY_WIDTH);
		if (serializedWidth != null) {
			m_width = checkProperty(PROPERTY_WIDTH, null,
					(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) serializedWidth);
		}
	}

	/**
	 * Identity shortcut, then all fields compared in strict mode; an instance of a subclass passes
	 * the instanceof test and is compared on these fields too.
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o)
			return true;
		if (o != null && o instanceof PrinterMediaFormat) {
			return attributesEquals((PrinterMediaFormat) o, true);
		}
		return false;
	}

	/**
	 * Same shape as strictEquals but in loose mode, so the outcome depends on how CompareHelper
	 * treats each field type loosely.
	 */
	@Override
	public boolean looseEquals(Object o) {
		if (this == o)
			return true;
		if (o != null && o instanceof PrinterMediaFormat) {
			return attributesEquals((PrinterMediaFormat) o, false);
		}
		return false;
	}

	/**
	 * Fields are compared in key order and the first mismatch returns false without checking the
	 * rest; the base class is consulted only when all ten match.
	 */
	protected boolean attributesEquals(PrinterMediaFormat other, boolean strict) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_bottomMargin, other.m_bottomMargin, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_height, other.m_height, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_leftMargin, other.m_leftMargin, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_mediaSensingType, other.m_mediaSensingType,
				strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_mediaType, other.m_mediaType, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_pwgMediaName, other.m_pwgMediaName, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_rightMargin, other.m_rightMargin, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_topMargin, other.m_topMargin, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_width, other.m_width, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Margin and size setters take Quantity objects; the old reference and the new one both go to
	 * checkAndSetChangedValue, and the field is only written through the lambda.
	 */
	public void setBottomMargin(
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BOTTOMMARGIN, m_bottomMargin, value, (newValue) -> m_bottomMargin = newValue);
	}

	/**
	 * Returns the stored reference, which is null when no bottom margin was supplied.
	 */
	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getBottomMargin() {
		return m_bottomMargin;
	}

	/**
	 * Same pattern as setBottomMargin; checkImmutable runs first, so nothing is changed when it
	 * rejects the call.
	 */
	public void setHeight(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HEIGHT, m_height, value, (newValue) -> m_height = newValue);
	}

	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getHeight() {
		return m_height;
	}

	/**
	 * Left margin follows the same check-then-write order as the other length setters.
	 */
	public void setLeftMargin(
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LEFTMARGIN, m_leftMargin, value, (newValue) -> m_leftMargin = newValue);
	}

	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getLeftMargin() {
		return m_leftMargin;
	}

	/**
	 * Passes both the old and the new sensing type to checkAndSetChangedValue under its own key.
	 */
	public void setMediaSensingType(com.n4.framework.metacompany.devices.PrintMediaSensingType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MEDIASENSINGTYPE, m_mediaSensingType, value,
				(newValue) -> m_mediaSensingType = newValue);
	}

	public com.n4.framework.metacompany.devices.PrintMediaSensingType getMediaSensingType() {
		return m_mediaSensingType;
	}

	/**
	 * Apart from a serialized map, this is the only way to give media type a value, since no
	 * constructor takes it.
	 */
	public void setMediaType(com.n4.framework.metacompany.devices.PrintMediaType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MEDIATYPE, m_mediaType, value, (newValue) -> m_mediaType = newValue);
	}

	public com.n4.framework.metacompany.devices.PrintMediaType getMediaType() {
		return m_mediaType;
	}

	/**
	 * The display name of the format, kept separate from pwgMediaName; each has its own key and
	 * setter.
	 */
	public void setName(java.lang.String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, (newValue) -> m_name = newValue);
	}

	public java.lang.String getName() {
		return m_name;
	}

	/**
	 * Stores the string as given; nothing in this class checks its content against any list of
	 * media names.
	 */
	public void setPwgMediaName(java.lang.String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PWGMEDIANAME, m_pwgMediaName, value,
				(newValue) -> m_pwgMediaName = newValue);
	}

	public java.lang.String getPwgMediaName() {
		return m_pwgMediaName;
	}

	/**
	 * Right margin uses its own key, so it is serialized and compared independently of the left
	 * margin.
	 */
	public void setRightMargin(
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RIGHTMARGIN, m_rightMargin, value,
				(newValue) -> m_rightMargin = newValue);
	}

	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getRightMargin() {
		return m_rightMargin;
	}

	/**
	 * Top margin follows the same pattern as the other margin setters.
	 */
	public void setTopMargin(
			com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOPMARGIN, m_topMargin, value, (newValue) -> m_topMargin = newValue);
	}

	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getTopMargin() {
		return m_topMargin;
	}

	/**
	 * Width is set independently of height; nothing here relates the two or the margins to them.
	 */
	public void setWidth(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_WIDTH, m_width, value, (newValue) -> m_width = newValue);
	}

	/**
	 * May be null, like every property of this class.
	 */
	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getWidth() {
		return m_width;
	}

	/**
	 * Properties are written in alphabetical key order and only when non-null; a format with just
	 * name and width set produces two entries plus whatever the base class adds.
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer)
			throws java.io.IOException {
		if (m_bottomMargin != null) {
			serializer.serializeValue(PROPERTY_BOTTOMMARGIN, m_bottomMargin);
		}
		if (m_height != null) {
			serializer.serializeValue(PROPERTY_HEIGHT, m_height);
		}
		if (m_leftMargin != null) {
			serializer.serializeValue(PROPERTY_LEFTMARGIN, m_leftMargin);
		}
		if (m_mediaSensingType != null) {
			serializer.serializeValue(PROPERTY_MEDIASENSINGTYPE, m_mediaSensingType);
		}
		if (m_mediaType != null) {
			serializer.serializeValue(PROPERTY_MEDIATYPE, m_mediaType);
		}
		if (m_name != null) {
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}
		if (m_pwgMediaName != null) {
			serializer.serializeValue(PROPERTY_PWGMEDIANAME, m_pwgMediaName);
		}
		if (m_rightMargin != null) {
			serializer.serializeValue(PROPERTY_RIGHTMARGIN, m_rightMargin);
		}
		if (m_topMargin != null) {
			serializer.serializeValue(PROPERTY_TOPMARGIN, m_topMargin);
		}
		if (m_width != null) {
			serializer.serializeValue(PROPERTY_WIDTH, m_width);
		}
		// Base class output follows this class's fields.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		// The @type tag precedes all properties, including those the base class writes in
		// serializeToNFON.
		serializer.serializeValue("@type", "n4.devices.PrinterMediaFormat");
		serializeToNFON(serializer);
	}

}
