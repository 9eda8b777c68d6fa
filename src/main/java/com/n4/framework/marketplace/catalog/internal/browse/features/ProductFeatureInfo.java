/*
 * Holds one product feature as a data object: its group, name, scale type and value, each tied to
 * a property key. Instances are built empty, from the three descriptive fields, from a map that
 * the constructor consumes, or as a clone. Setters pass through the immutability check and the
 * base class change tracking. Comparison and NFON output walk the four fields before deferring to
 * IdentifiableDataObject, and getDOReference hands out ProductFeatureInfoDORef references.
 */
package com.n4.framework.marketplace.catalog.internal.browse.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * DataObject for ProductFeatureInfo
 *
 */
public class ProductFeatureInfo extends IdentifiableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 201901231111442673L;

	/**
	 * These keys are shared by checkProperty, checkAndSetChangedValue, the map constructor and
	 * serializeToNFON, so renaming one changes both reading and writing.
	 */
	protected static final String PROPERTY_FEATUREGROUP = "featureGroup";
	protected static final String PROPERTY_FEATURENAME = "featureName";
	protected static final String PROPERTY_FEATURESCALETYPE = "featureScaleType";
	protected static final String PROPERTY_FEATUREVALUE = "featureValue";

	@NFON_READ
	private FeatureGroup m_featureGroup;

	@NFON_READ
	private String m_featureName;

	@NFON_READ
	private ScaleType m_featureScaleType;

	@NFON_READ
	private AbstractFeatureValue m_featureValue;

	public ProductFeatureInfo() {
	}

	/**
	 * A null argument is skipped and its field stays null; featureValue is not set here and has to
	 * come from setFeatureValue or the map constructor.
	 */
	public ProductFeatureInfo(FeatureGroup featureGroup, String featureName, ScaleType featureScaleType) {
		if ((featureGroup) != null) {
			this.m_featureGroup = checkProperty(PROPERTY_FEATUREGROUP, this.m_featureGroup, featureGroup);
		}
		if ((featureName) != null) {
			this.m_featureName = checkProperty(PROPERTY_FEATURENAME, this.m_featureName, featureName);
		}
		if ((featureScaleType) != null) {
			this.m_featureScaleType = checkProperty(PROPERTY_FEATURESCALETYPE, this.m_featureScaleType,
					featureScaleType);
		}
	}

	protected ProductFeatureInfo(ProductFeatureInfo clonee, int cloneMode) {
		super(clonee, cloneMode);
		// The three descriptive fields are copied by reference. The feature value is copied
		// through N4Object.cloneCopy with the same cloneMode and then registered via checkProperty
		// with no previous value.
		this.m_featureGroup = clonee.m_featureGroup;
		this.m_featureName = clonee.m_featureName;
		this.m_featureScaleType = clonee.m_featureScaleType;
		this.m_featureValue = checkProperty(PROPERTY_FEATUREVALUE, null,
				N4Object.cloneCopy(clonee.m_featureValue, cloneMode));
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ProductFeatureInfo(this, cloneMode);
	}

	/**
	 * Creates an instance from the given map, consuming the known properties.
	 */
	public ProductFeatureInfo(Map<String, Object> jsonObject) {
		super(jsonObject);
		// Returns as soon as the map is empty after the base constructor has read from it, leaving
		// all four fields null.
		if (jsonObject.isEmpty()) {
			return;
		}
		// remove consumes each known key, so it no longer remains in the map; a value of the wrong
		// type fails its cast with ClassCastException.
		Object value_FeatureGroup = jsonObject.remove(PROPERTY_FEATUREGROUP);
		if (value_FeatureGroup != null) {
			this.m_featureGroup = checkProperty(PROPERTY_FEATUREGROUP, null, (FeatureGroup) value_FeatureGroup);
		}
		Object value_FeatureName = jsonObject.remove(PROPERTY_FEATURENAME);
		if (value_FeatureName != null) {
			this.m_featureName = checkProperty(PROPERTY_FEATURENAME, null, (String) value_FeatureName);
		}
		Object value_FeatureScaleType = jsonObject.remove(PROPERTY_FEATURESCALETYPE);
		if (value_FeatureScaleType != null) {
			this.m_featureScaleType = checkProperty(PROPERTY_FEATURESCALETYPE, null,
					(ScaleType) value_FeatureScaleType);
		}
		Object value_FeatureValue = jsonObject.remove(PROPERTY_FEATUREVALUE);
		if (value_FeatureValue != null) {
			this.m_featureValue = checkProperty(PROPERTY_FEATUREVALUE, null, (AbstractFeatureValue) value_FeatureValue);
		}
	}

	/**
	 * Default implementation to compare
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (obj == this) {
			return true;
		}
		if ((obj == null) || !(obj instanceof ProductFeatureInfo)) {
			return false;
		}
		return attributesEquals((ProductFeatureInfo) obj, true);
	}

	/**
	 * Stops at the first field that differs, with strict choosing CompareHelper's strict or loose
	 * comparison; only when all four fields match does the base class compare its own attributes.
	 */
	protected boolean attributesEquals(ProductFeatureInfo other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_featureGroup, other.m_featureGroup, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_featureName, other.m_featureName, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_featureScaleType, other.m_featureScaleType, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_featureValue, other.m_featureValue, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setFeatureGroup(FeatureGroup featureGroup) {
		// checkImmutable runs before any change; checkAndSetChangedValue receives the old value
		// and a lambda, and the field is written by that lambda rather than assigned directly. The
		// other setters follow the same pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATUREGROUP, this.m_featureGroup, featureGroup, value -> {
			this.m_featureGroup = value;
		});
	}

	public FeatureGroup getFeatureGroup() {
		return this.m_featureGroup;
	}

	public void setFeatureName(String featureName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATURENAME, this.m_featureName, featureName, value -> {
			this.m_featureName = value;
		});
	}

	public String getFeatureName() {
		return this.m_featureName;
	}

	public void setFeatureScaleType(ScaleType featureScaleType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATURESCALETYPE, this.m_featureScaleType, featureScaleType, value -> {
			this.m_featureScaleType = value;
		});
	}

	public ScaleType getFeatureScaleType() {
		return this.m_featureScaleType;
	}

	public void setFeatureValue(AbstractFeatureValue featureValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATUREVALUE, this.m_featureValue, featureValue, value -> {
			this.m_featureValue = value;
		});
	}

	public AbstractFeatureValue getFeatureValue() {
		return this.m_featureValue;
	}

	@Override
	protected void observingChanged(boolean isStartObserving) {
		// Of the four fields, only featureValue is passed to checkForObserving, and this happens
		// before the base class call.
		checkForObserving(isStartObserving, PROPERTY_FEATUREVALUE, this.m_featureValue);
		super.observingChanged(isStartObserving);
	}

	@Override
	public IDORef<? extends PersistableDataObject, ProductFeatureInfo> getDOReference(boolean reduced) {
		// Asks the base class for a reference of class ProductFeatureInfoDORef, passing reduced
		// through unchanged.
		return _getDOReference(ProductFeatureInfoDORef.class, reduced);
	}

	public ProductFeatureInfoDORef getProductFeatureInfoDOReference(boolean reduced) {
		// Same lookup as getDOReference, cast to the concrete reference type.
		return (ProductFeatureInfoDORef) _getDOReference(ProductFeatureInfoDORef.class, reduced);
	}

	/**
	 * Writes all data of this instance to the given serializer
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// A null field is left out of the output rather than written as null, and this class's
		// fields are written before the base class's.
		if (this.m_featureGroup != null) {
			api.serializeValue(PROPERTY_FEATUREGROUP, this.m_featureGroup);
		}
		if (this.m_featureName != null) {
			api.serializeValue(PROPERTY_FEATURENAME, this.m_featureName);
		}
		if (this.m_featureScaleType != null) {
			api.serializeValue(PROPERTY_FEATURESCALETYPE, this.m_featureScaleType);
		}
		if (this.m_featureValue != null) {
			api.serializeValue(PROPERTY_FEATUREVALUE, this.m_featureValue);
		}
		super.serializeToNFON(api);
	}

	/**
	 * NFON serialization.
	 */
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written ahead of all data fields.
		api.serializeValue("@type", "n4.marketplace.catalog.internal.browse.features.ProductFeatureInfo");
		serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName() {
		// The short name differs from the @type string that toNFON writes.
		return "marketplace_productfeatureinfo";
	}
}
