/*
 * Describes one searchable feature entry: a reference to a feature, its name, a resource feature
 * type and a feature value object. The object follows the same data-object pattern as
 * CloudSearchDescription, with guarded setters, map-based and copy constructors, strict and loose
 * equality, and NFON output. The value field is handled differently from the others: it is passed
 * through N4Object.cloneCopy when cloning and registered with checkForObserving when observation
 * attaches or detaches. The other three fields are shared by reference in copies.
 */
package com.n4.framework.metacompany.resources.cloudsearch;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CloudSearchFeature extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_FEATURE = "feature";
	protected static final String PROPERTY_FEATURENAME = "featureName";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_VALUE = "value";

	private static final long serialVersionUID = 20170622175524065L;


	public CloudSearchFeature()
	{
	}

	/**
	 * Sets only the type; feature, name and value stay null until their setters or the map
	 * constructor supply them.
	 */
	public CloudSearchFeature(ResourceFeatureType type)
	{
		if(type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	/**
	 * The feature reference, name and type are shared with the source object. Only m_value goes
	 * through N4Object.cloneCopy with the same readOnly flag and is then passed through
	 * checkProperty with a null prior value.
	 */
	@SuppressWarnings({ "unused", "CopyConstructorMissesField" })
	protected CloudSearchFeature(CloudSearchFeature cloudSearchFeature, int readOnly)
	{
		super(cloudSearchFeature, readOnly);
		m_feature = cloudSearchFeature.m_feature;
		m_featureName = cloudSearchFeature.m_featureName;
		m_type = cloudSearchFeature.m_type;
		m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(cloudSearchFeature.m_value, readOnly));
	}

	@Override
	protected N4Object _createClone(int readOnly)
	{
		return new CloudSearchFeature(this, readOnly);
	}

	/**
	 * Reads the four known keys in order and removes them, so leftover entries remain in the
	 * caller's map. A value of the wrong type throws ClassCastException at its cast.
	 */
	public CloudSearchFeature(Map<String, Object> params)
	{
		super(params);
		if(params.isEmpty()) return;

		Object featureObject = params.remove(PROPERTY_FEATURE);
		if(featureObject != null)
		{
			m_feature = checkProperty(PROPERTY_FEATURE, null,
					(PDORef<? extends AbstractFeature>)featureObject);
		}
		Object featureNameObject = params.remove(PROPERTY_FEATURENAME);
		if(featureNameObject != null)
		{
			m_featureName = checkProperty(PROPERTY_FEATURENAME, null,
					(String)featureNameObject);
		}
		Object typeObject = params.remove(PROPERTY_TYPE);
		if(typeObject != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null,
					(ResourceFeatureType)typeObject);
		}
		Object valueObject = params.remove(PROPERTY_VALUE);
		if(valueObject != null)
		{
			m_value = checkProperty(PROPERTY_VALUE, null,
					(AbstractFeatureValue)valueObject);
		}
	}

	// state handling

	@Override
	public boolean strictEquals(Object o)
	{
		if(this == o) return true;
		if(o == null || !(o instanceof CloudSearchFeature)) return false;
		return attributesEquals((CloudSearchFeature)o, true);
	}

	@Override
	public boolean looseEquals(Object o)
	{
		if(this == o) return true;
		if(o == null || !(o instanceof CloudSearchFeature)) return false;
		return attributesEquals((CloudSearchFeature)o, false);
	}

	/**
	 * Compares feature, name, type and value in that order, returning false at the first mismatch,
	 * and then defers to the superclass with the same strict flag.
	 */
	protected boolean attributesEquals(CloudSearchFeature cloudSearchFeature, final boolean strictEqualsCheck)
	{
		if(!CompareHelper.strictOrLooseEquals(m_feature, cloudSearchFeature.m_feature, strictEqualsCheck))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_featureName, cloudSearchFeature.m_featureName, strictEqualsCheck))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_type, cloudSearchFeature.m_type, strictEqualsCheck))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_value, cloudSearchFeature.m_value, strictEqualsCheck))
			return false;
		return super.attributesEquals(cloudSearchFeature, strictEqualsCheck);
	}


	// attributes/setters/getters

	@NFON_READ
	private PDORef<? extends AbstractFeature> m_feature;

	/**
	 * Each setter calls checkImmutable first, then checkAndSetChangedValue with the property name,
	 * the old and new values, and a writing lambda.
	 */
	public void setFeature(PDORef<? extends AbstractFeature> feature)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_FEATURE, m_feature, feature,
				o -> m_feature = o);
	}

	public PDORef<? extends AbstractFeature> getFeature()
	{
		return m_feature;
	}

	@NFON_READ
	private String m_featureName;

	public void setFeatureName(String featureName)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_FEATURENAME, m_featureName, featureName,
				o -> m_featureName = o);
	}

	public String getFeatureName()
	{
		return m_featureName;
	}

	@NFON_READ
	private ResourceFeatureType m_type;

	public void setType(ResourceFeatureType type)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_TYPE, m_type, type,
				o -> m_type = o);
	}

	public ResourceFeatureType getType()
	{
		return m_type;
	}

	@NFON_READ
	private AbstractFeatureValue m_value;

	public void setValue(AbstractFeatureValue value)
	{
		checkImmutable();
		checkAndSetChangedValue(
				PROPERTY_VALUE, m_value, value,
				o -> m_value = o);
	}

	public AbstractFeatureValue getValue()
	{
		return m_value;
	}

	// observing state handling

	@Override
	protected void observingChanged(final boolean attach)
	{
		// Only m_value is registered here, the same field that alone is cloned through cloneCopy.
		// The attach flag is applied to it before the superclass handles its own fields.
		checkForObserving(attach, PROPERTY_VALUE, m_value);
		super.observingChanged(attach);
	}

	// serialization

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Writes the fields in declaration order, skipping nulls, and lets the superclass append
		// its properties last.
		if(m_feature != null) {
			serializer.serializeValue(PROPERTY_FEATURE, m_feature);
		}
		if(m_featureName != null) {
			serializer.serializeValue(PROPERTY_FEATURENAME, m_featureName);
		}
		if(m_type != null) {
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
		if(m_value != null) {
			serializer.serializeValue(PROPERTY_VALUE, m_value);
		}
		super.serializeToNFON(serializer);
	}

	/**
	 * Emits the type tag, then delegates to serializeToNFON for the attributes.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.resources.cloudsearch.CloudSearchFeature");
		serializeToNFON(serializer);
	}

}
