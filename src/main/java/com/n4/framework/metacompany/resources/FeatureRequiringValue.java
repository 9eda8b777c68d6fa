/*
 * Describes a feature that needs a value: a feature reference, an optional scale and scale type, a
 * value definition, a default value, and flags for mandatory and multiple values. Instances are
 * built empty, from a feature reference, from a property map, or as a depth-bounded clone. Setters
 * exist only for the default value, the feature and the mandatory flag. Equality checks,
 * observation, NFON writing and DO-reference creation each handle this class's fields and then
 * pass on to the superclass, and FeatureRequiringValueWithConstraints extends that chain.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class FeatureRequiringValue extends IdentifiableDataObject implements SupportsNFON {
	/**
	 * Property keys shared by the map constructor, the checkProperty calls, the setters, the
	 * observation hook and NFON writing, so each field is read and written under one name.
	 */
	protected static final String PROPERTY_ALLOWSMULTIPLEVALUES = "allowsMultipleValues";
	protected static final String PROPERTY_DEFAULTVALUE = "defaultValue";
	protected static final String PROPERTY_FEATURE = "feature";
	protected static final String PROPERTY_MANDATORY = "mandatory";
	protected static final String PROPERTY_SCALE = "scale";
	protected static final String PROPERTY_SCALETYPE = "scaleType";
	protected static final String PROPERTY_VALUEDEFINITION = "valueDefinition";
	private static final long serialVersionUID = 20170801134922460L;
	@NFON_READ
	private Boolean m_allowsMultipleValues;
	@NFON_READ
	private AbstractFeatureValue m_defaultValue;
	@NFON_READ
	private PDORef<? extends AbstractFeature> m_feature;
	@NFON_READ
	private Boolean m_mandatory;
	@NFON_READ
	private PDORef<? extends AbstractScale> m_scale;
	@NFON_READ
	private ScaleType m_scaleType;
	@NFON_READ
	private FeatureValueDefinition m_valueDefinition;

	public FeatureRequiringValue() {
	}

	/**
	 * A null feature leaves m_feature null. Otherwise the feature is passed through checkProperty,
	 * with the still-null field as the old value.
	 */
	public FeatureRequiringValue(PDORef<? extends AbstractFeature> feature) {
		if (feature != null) {
			m_feature = checkProperty(PROPERTY_FEATURE, m_feature, feature);
		}
	}

	/**
	 * Copy constructor used by _createClone. The default value and the value definition are cloned
	 * to the given depth and passed through checkProperty again. The Booleans, the two references
	 * and the enum are assigned directly, so the clone shares those objects with the source.
	 */
	protected FeatureRequiringValue(FeatureRequiringValue object, int depth) {
		super(object, depth);
		m_allowsMultipleValues = object.m_allowsMultipleValues;
		m_defaultValue = checkProperty(PROPERTY_DEFAULTVALUE, null, N4Object.cloneCopy(object.m_defaultValue, depth));
		m_feature = object.m_feature;
		m_mandatory = object.m_mandatory;
		m_scale = object.m_scale;
		m_scaleType = object.m_scaleType;
		m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION, null, N4Object.cloneCopy(object.m_valueDefinition, depth));
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new FeatureRequiringValue(this, depth);
	}

	/**
	 * Removes each of the seven keys from the caller's map after super(map) has run. Casts are
	 * unchecked, and a missing key or null value leaves the field null.
	 */
	public FeatureRequiringValue(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}
		Object _allowsMultipleValues = map.remove(PROPERTY_ALLOWSMULTIPLEVALUES);
		if (_allowsMultipleValues != null) {
			m_allowsMultipleValues = checkProperty(PROPERTY_ALLOWSMULTIPLEVALUES, null, (Boolean) _allowsMultipleValues);
		}
		Object _defaultValue = map.remove(PROPERTY_DEFAULTVALUE);
		if (_defaultValue != null) {
			m_defaultValue = checkProperty(PROPERTY_DEFAULTVALUE, null, (AbstractFeatureValue) _defaultValue);
		}
		Object _feature = map.remove(PROPERTY_FEATURE);
		if (_feature != null) {
			m_feature = checkProperty(PROPERTY_FEATURE, null, (PDORef<? extends AbstractFeature>) _feature);
		}
		Object _mandatory = map.remove(PROPERTY_MANDATORY);
		if (_mandatory != null) {
			m_mandatory = checkProperty(PROPERTY_MANDATORY, null, (Boolean) _mandatory);
		}
		Object _scale = map.remove(PROPERTY_SCALE);
		if (_scale != null) {
			m_scale = checkProperty(PROPERTY_SCALE, null, (PDORef<? extends AbstractScale>) _scale);
		}
		Object _scaleType = map.remove(PROPERTY_SCALETYPE);
		if (_scaleType != null) {
			m_scaleType = checkProperty(PROPERTY_SCALETYPE, null, (ScaleType) _scaleType);
		}
		Object _valueDefinition = map.remove(PROPERTY_VALUEDEFINITION);
		if (_valueDefinition != null) {
			m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION, null, (FeatureValueDefinition) _valueDefinition);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof FeatureRequiringValue)) {
			return false;
		}
		return attributesEquals((FeatureRequiringValue) obj, true);
	}

	/**
	 * Overload, not an override, since the parameter type narrows the superclass version. It
	 * compares the seven fields in declaration order and returns false at the first mismatch. Only
	 * when all match does it defer to the superclass. The strict flag selects the CompareHelper
	 * mode.
	 */
	protected boolean attributesEquals(FeatureRequiringValue object, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_allowsMultipleValues, object.m_allowsMultipleValues, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_defaultValue, object.m_defaultValue, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_feature, object.m_feature, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_mandatory, object.m_mandatory, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_scale, object.m_scale, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_scaleType, object.m_scaleType, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_valueDefinition, object.m_valueDefinition, strict)) {
			return false;
		}
		return super.attributesEquals(object, strict);
	}

	/**
	 * This class has no setter for allowsMultipleValues, scale, scaleType or valueDefinition;
	 * those are set only by the map constructor or by cloning.
	 */
	public Boolean getAllowsMultipleValues() {
		return m_allowsMultipleValues;
	}

	/**
	 * checkImmutable runs before any write. The lambda assigns the field only if
	 * checkAndSetChangedValue invokes it with the new value.
	 */
	public void setDefaultValue(AbstractFeatureValue defaultValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEFAULTVALUE, m_defaultValue, defaultValue, (AbstractFeatureValue value) -> {
			m_defaultValue = value;
		});
	}

	public AbstractFeatureValue getDefaultValue() {
		return m_defaultValue;
	}

	public void setFeature(PDORef<? extends AbstractFeature> feature) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATURE, m_feature, feature, (PDORef<? extends AbstractFeature> value) -> {
			m_feature = value;
		});
	}

	public PDORef<? extends AbstractFeature> getFeature() {
		return m_feature;
	}

	public void setMandatory(Boolean mandatory) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANDATORY, m_mandatory, mandatory, (Boolean value) -> {
			m_mandatory = value;
		});
	}

	public Boolean getMandatory() {
		return m_mandatory;
	}

	public PDORef<? extends AbstractScale> getScale() {
		return m_scale;
	}

	public ScaleType getScaleType() {
		return m_scaleType;
	}

	public FeatureValueDefinition getValueDefinition() {
		return m_valueDefinition;
	}

	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_DEFAULTVALUE, m_defaultValue);
		checkForObserving(observing, PROPERTY_VALUEDEFINITION, m_valueDefinition);
		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Builds the display info through JSONTransformator, using a transformation name tied to
		// this class, and casts the result to DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.FeatureRequiringValue##DisplayInfo", this, true, null);
	}

	@Override
	public IDORef<? extends PersistableDataObject, ? extends FeatureRequiringValue> getDOReference(boolean reduced) {
		// Requests a FeatureRequiringValueDORef from _getDOReference. The next method does the
		// same and casts the result to that concrete type.
		return _getDOReference(FeatureRequiringValueDORef.class, reduced);
	}

	public FeatureRequiringValueDORef getFeatureRequiringValueDOReference(boolean reduced) {
		return (FeatureRequiringValueDORef) _getDOReference(FeatureRequiringValueDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nFONSerializer) throws IOException {
		if (m_allowsMultipleValues != null) {
			nFONSerializer.serializeValue(PROPERTY_ALLOWSMULTIPLEVALUES, m_allowsMultipleValues);
		}
		if (m_defaultValue != null) {
			nFONSerializer.serializeValue(PROPERTY_DEFAULTVALUE, m_defaultValue);
		}
		if (m_feature != null) {
			nFONSerializer.serializeValue(PROPERTY_FEATURE, m_feature);
		}
		if (m_mandatory != null) {
			nFONSerializer.serializeValue(PROPERTY_MANDATORY, m_mandatory);
		}
		if (m_scale != null) {
			nFONSerializer.serializeValue(PROPERTY_SCALE, m_scale);
		}
		if (m_scaleType != null) {
			nFONSerializer.serializeValue(PROPERTY_SCALETYPE, m_scaleType);
		}
		if (m_valueDefinition != null) {
			nFONSerializer.serializeValue(PROPERTY_VALUEDEFINITION, m_valueDefinition);
		}
		super.serializeToNFON(nFONSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI nFONSerializer) throws IOException {
		// Writes the "@type" tag before any property so that the serialized form names this class.
		nFONSerializer.serializeValue("@type", "n4.metacompany.resources.FeatureRequiringValue");
		serializeToNFON(nFONSerializer);
	}

	@Override
	protected String getTypeShortName() {
		return "resources_featurerequiringvalue";
	}
}
