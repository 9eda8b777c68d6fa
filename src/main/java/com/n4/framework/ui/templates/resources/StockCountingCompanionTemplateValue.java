/*
 * Holds the display properties of a stock counting companion template entry: an identity image
 * reference, a status level and nine strings. The status level starts at GREY in the default,
 * image and map constructors, while the clone path copies whatever the source holds. Values arrive
 * from a property map, setters or cloning. toNFON writes a type tag, and serializeToNFON then
 * emits each non-null field followed by the superclass properties.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class StockCountingCompanionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {


	private static final long serialVersionUID = 20170405132224775L;
	/**
	 * Map keys consumed by the map constructor; each matches the literal key written for the same
	 * field in serializeToNFON.
	 */
	protected static final String PROPERTY_ACTIONICONIDENTIFIER = "actionIconIdentifier";
	protected static final String PROPERTY_BRAND = "brand";
	protected static final String PROPERTY_FEATURES = "features";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
	protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";
	protected static final String PROPERTY_STATUS = "status";
	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
	protected static final String PROPERTY_VALUE = "value";
	protected static final String PROPERTY_VALUELABEL = "valueLabel";

	@NFON_READ
	private String m_actionIconIdentifier;
	@NFON_READ
	private String m_brand;
	@NFON_READ
	private String m_features;
	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private String m_secondaryValue;
	@NFON_READ
	private String m_secondaryValueLabel;
	@NFON_READ
	private String m_status;
	@NFON_READ
	private StatusLevel m_statusLevel;
	@NFON_READ
	private String m_value;
	@NFON_READ
	private String m_valueLabel;

	/**
	 * Sets the only property default of this class; the no-argument and image constructors call it
	 * right after super(), and the map constructor reaches the same GREY through either of its
	 * branches.
	 */
	private final void _setupPropertyDefaults() {
		m_statusLevel = StatusLevel.GREY;
	}

	public StockCountingCompanionTemplateValue() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Defaults are set first, so with a null image the only non-null field declared here is the
	 * GREY status level.
	 */
	public StockCountingCompanionTemplateValue(PDORef<Document> identityImage) {
		super();
		_setupPropertyDefaults();
		if (identityImage != null) {
			m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
		}
	}

	/**
	 * Copies references field by field for _createClone without calling _setupPropertyDefaults; a
	 * source whose status level was set to null therefore yields a clone whose level is null too.
	 */
	protected StockCountingCompanionTemplateValue(StockCountingCompanionTemplateValue object, int mode) {
		super(object, mode);
		m_actionIconIdentifier = object.m_actionIconIdentifier;
		m_brand = object.m_brand;
		m_features = object.m_features;
		m_identityImage = object.m_identityImage;
		m_name = object.m_name;
		m_secondaryValue = object.m_secondaryValue;
		m_secondaryValueLabel = object.m_secondaryValueLabel;
		m_status = object.m_status;
		m_statusLevel = object.m_statusLevel;
		m_value = object.m_value;
		m_valueLabel = object.m_valueLabel;
	}

	// Takes the known properties out of the map; a missing status level falls back to GREY.
	@SuppressWarnings("unchecked")
	public StockCountingCompanionTemplateValue(Map<String, Object> map) {
		super(map);
		// An empty map skips every lookup but still needs the GREY default, since no later branch
		// would set it.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		// Each remove deletes the key from the caller's map; for instance {brand=B, other=1} sets
		// m_brand to B and leaves other in the map if the superclass did not take it. A value of
		// the wrong type throws ClassCastException at its cast.
		Object actionIconIdentifier = map.remove(PROPERTY_ACTIONICONIDENTIFIER);
		if (actionIconIdentifier != null) {
			m_actionIconIdentifier = (String) actionIconIdentifier;
		}
		Object brand = map.remove(PROPERTY_BRAND);
		if (brand != null) {
			m_brand = (String) brand;
		}
		Object features = map.remove(PROPERTY_FEATURES);
		if (features != null) {
			m_features = (String) features;
		}
		Object identityImage = map.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null) {
			m_identityImage = (PDORef<Document>) identityImage;
		}
		Object name = map.remove(PROPERTY_NAME);
		if (name != null) {
			m_name = (String) name;
		}
		Object secondaryValue = map.remove(PROPERTY_SECONDARYVALUE);
		if (secondaryValue != null) {
			m_secondaryValue = (String) secondaryValue;
		}
		Object secondaryValueLabel = map.remove(PROPERTY_SECONDARYVALUELABEL);
		if (secondaryValueLabel != null) {
			m_secondaryValueLabel = (String) secondaryValueLabel;
		}
		Object status = map.remove(PROPERTY_STATUS);
		if (status != null) {
			m_status = (String) status;
		}
		Object statusLevel = map.remove(PROPERTY_STATUSLEVEL);
		// A missing key and a key mapped to null both make remove return null, so both end at GREY
		// rather than null.
		if (statusLevel != null) {
			m_statusLevel = (StatusLevel) statusLevel;
		} else {
			m_statusLevel = StatusLevel.GREY;
		}
		Object value = map.remove(PROPERTY_VALUE);
		if (value != null) {
			m_value = (String) value;
		}
		Object valueLabel = map.remove(PROPERTY_VALUELABEL);
		if (valueLabel != null) {
			m_valueLabel = (String) valueLabel;
		}
	}

	public void setActionIconIdentifier(String actionIconIdentifier) {
		// The field changes only when the helper reports a difference from the stored value; all
		// setters in this class follow this pattern.
		if (!CompareHelper.strictOrLooseEquals(m_actionIconIdentifier, actionIconIdentifier, true)) {
			m_actionIconIdentifier = actionIconIdentifier;
		}
	}

	public String getActionIconIdentifier() {
		return m_actionIconIdentifier;
	}

	public void setBrand(String brand) {
		if (!CompareHelper.strictOrLooseEquals(m_brand, brand, true)) {
			m_brand = brand;
		}
	}

	public String getBrand() {
		return m_brand;
	}

	public void setFeatures(String features) {
		if (!CompareHelper.strictOrLooseEquals(m_features, features, true)) {
			m_features = features;
		}
	}

	public String getFeatures() {
		return m_features;
	}

	public void setIdentityImage(PDORef<Document> identityImage) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
			m_identityImage = identityImage;
		}
	}

	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	public void setName(String name) {
		if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
			m_name = name;
		}
	}

	public String getName() {
		return m_name;
	}

	public void setSecondaryValue(String secondaryValue) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true)) {
			m_secondaryValue = secondaryValue;
		}
	}

	public String getSecondaryValue() {
		return m_secondaryValue;
	}

	public void setSecondaryValueLabel(String secondaryValueLabel) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, secondaryValueLabel, true)) {
			m_secondaryValueLabel = secondaryValueLabel;
		}
	}

	public String getSecondaryValueLabel() {
		return m_secondaryValueLabel;
	}

	public void setStatus(String status) {
		if (!CompareHelper.strictOrLooseEquals(m_status, status, true)) {
			m_status = status;
		}
	}

	public String getStatus() {
		return m_status;
	}

	/**
	 * Unlike the constructors, this setter accepts null, which clears the level; serializeToNFON
	 * then omits the statusLevel key entirely.
	 */
	public void setStatusLevel(StatusLevel statusLevel) {
		if (!CompareHelper.strictOrLooseEquals(m_statusLevel, statusLevel, true)) {
			m_statusLevel = statusLevel;
		}
	}

	public StatusLevel getStatusLevel() {
		return m_statusLevel;
	}

	public void setValue(String value) {
		if (!CompareHelper.strictOrLooseEquals(m_value, value, true)) {
			m_value = value;
		}
	}

	public String getValue() {
		return m_value;
	}

	public void setValueLabel(String valueLabel) {
		if (!CompareHelper.strictOrLooseEquals(m_valueLabel, valueLabel, true)) {
			m_valueLabel = valueLabel;
		}
	}

	public String getValueLabel() {
		return m_valueLabel;
	}

	@Override
	protected N4Object _createClone(int mode) {
		// Goes through the copy constructor, so the clone keeps the exact status level, including
		// null, with no GREY fallback.
		return new StockCountingCompanionTemplateValue (this, mode);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		String actionIconIdentifier = m_actionIconIdentifier;
		if (actionIconIdentifier != null) {
			api.serializeValue("actionIconIdentifier", actionIconIdentifier);
		}
		String brand = m_brand;
		if (brand != null) {
			api.serializeValue("brand", brand);
		}
		String features = m_features;
		if (features != null) {
			api.serializeValue("features", features);
		}
		PDORef<Document> identityImage = m_identityImage;
		if (identityImage != null) {
			api.serializeValue("identityImage", identityImage);
		}
		String name = m_name;
		if (name != null) {
			api.serializeValue("name", name);
		}
		String secondaryValue = m_secondaryValue;
		if (secondaryValue != null) {
			api.serializeValue("secondaryValue", secondaryValue);
		}
		String secondaryValueLabel = m_secondaryValueLabel;
		if (secondaryValueLabel != null) {
			api.serializeValue("secondaryValueLabel", secondaryValueLabel);
		}
		String status = m_status;
		if (status != null) {
			api.serializeValue("status", status);
		}
		StatusLevel statusLevel = m_statusLevel;
		if (statusLevel != null) {
			api.serializeValue("statusLevel", statusLevel);
		}
		String value = m_value;
		if (value != null) {
			api.serializeValue("value", value);
		}
		String valueLabel = m_valueLabel;
		if (valueLabel != null) {
			api.serializeValue("valueLabel", valueLabel);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag goes out before any property, so readers of the output see it first.
		api.serializeValue("@type","n4.ui.templates.resources.StockCountingCompanionTemplateValue");
			serializeToNFON(api);
	}

}
