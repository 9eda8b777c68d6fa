/*
 * Models a definition that ties a referenced feature and scale to a list of feature values, a
 * scale type and a value definition, inside the framework's identifiable data object machinery.
 * Objects are built empty, from one feature reference, from a property map or by cloning, and each
 * path assigns the featureValues list exactly once because that field is final. Data leaves
 * through serializeToNFON, which writes this class's fields before handing on to the superclass,
 * and through named JSON transformations that produce the display info and display object. Only
 * feature has a setter; the other properties have none and are filled by the map and clone
 * constructors.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class VariantDefiningFeatureDefinition extends IdentifiableDataObject
implements SupportsNFON
{

	private static final long serialVersionUID = 201901171416294513L;

	protected static final String PROPERTY_FEATURE = "feature";

	protected static final String PROPERTY_FEATUREVALUES = "featureValues";

	protected static final String PROPERTY_SCALE = "scale";

	protected static final String PROPERTY_SCALETYPE = "scaleType";

	protected static final String PROPERTY_VALUEDEFINITION = "valueDefinition";

	/**
	 * Shared with the original when cloning, since the clone constructor assigns the same
	 * reference.
	 */
	@NFON_READ private PDORef<? extends AbstractFeature> m_feature;

	/**
	 * Assigned once in every constructor, either as a new empty list built with this object as
	 * argument or from the map or clone source; cloning copies it through cloneCopy with the given
	 * mode.
	 */
	@NFON_READ private final ContentDataList<? extends AbstractFeatureValue> m_featureValues;

	@NFON_READ private PDORef<? extends AbstractScale> m_scale;

	@NFON_READ private ScaleType m_scaleType;

	@NFON_READ private FeatureValueDefinition m_valueDefinition;

	/**
	* default constructor
	*/
	public VariantDefiningFeatureDefinition()
	{
		super();
		_setupPropertyDefaults();
		// Created after the defaults step and never replaced later, because the field is final.
		m_featureValues = new ContentDataList<AbstractFeatureValue>(this);

	}

	public VariantDefiningFeatureDefinition(PDORef<? extends AbstractFeature> feature)
	{
		super();
		_setupPropertyDefaults();
		m_featureValues = new ContentDataList<AbstractFeatureValue>(this);

		// A null feature leaves m_feature unset, so the result then matches the default
		// constructor.
		if (feature != null)
		{
			m_feature = checkProperty("feature", m_feature, feature);
		}
	}

	/**
	* constructor for cloning
	* @param orig The object to clone from. Must not be null.
	* @param mode The cloning mode to use.
	*/
	protected VariantDefiningFeatureDefinition(VariantDefiningFeatureDefinition orig, int mode)
	{
		super(orig, mode);
		// The feature and scale references and the scale type are shared with the original, while
		// the list and value definition are copied through cloneCopy with the same mode.
		m_feature = orig.m_feature;
		m_featureValues = checkProperty("featureValues", null, (ContentDataList<? extends AbstractFeatureValue>)N4Object.cloneCopy(orig.m_featureValues, mode));
		m_scale = orig.m_scale;
		m_scaleType = orig.m_scaleType;
		m_valueDefinition = checkProperty("valueDefinition", null, N4Object.cloneCopy(orig.m_valueDefinition, mode));
	}

	/**
	* create a (shallow or deep) copy of this object
	* @param mode The cloning mode to use.
	*/
	@Override
	protected N4Object _createClone(int mode)
	{
		return new VariantDefiningFeatureDefinition(this, mode);
	}

	/**
	* constructor for reading values from a Map
	* @param data Map containing property values to be initialized. If empty, this object will have its properties initialized with their default values
	*/
	@SuppressWarnings("deprecation")
	public VariantDefiningFeatureDefinition(Map<String,Object> data)
	{
		super(data);
		// An empty map reads nothing and sets up defaults and an empty list; the final list must
		// be assigned on this path too before returning.
		if (data.isEmpty())
		{
			_setupPropertyDefaults();
			m_featureValues = new ContentDataList<AbstractFeatureValue>(this);
			return;
		}
		// Each known key is removed as it is read; a missing or null entry leaves the field at
		// null.
		Object _feature = data.remove("feature");
		if (_feature != null)
			m_feature = checkProperty("feature", null, (PDORef<? extends AbstractFeature>)_feature);
		Object _featureValues = data.remove("featureValues");
		// A supplied list is checked and then cast to ContentDataList; without one a new empty
		// list is created, so the final field is assigned on both branches.
		m_featureValues = (_featureValues != null) ? (ContentDataList<? extends AbstractFeatureValue>)checkProperty("featureValues", null, (DataList<? extends AbstractFeatureValue>)_featureValues) : new ContentDataList<AbstractFeatureValue>(this);
		Object _scale = data.remove("scale");
		if (_scale != null)
			m_scale = checkProperty("scale", null, (PDORef<? extends AbstractScale>)_scale);
		Object _scaleType = data.remove("scaleType");
		if (_scaleType != null)
			m_scaleType = checkProperty("scaleType", null, (ScaleType)_scaleType);
		Object _valueDefinition = data.remove("valueDefinition");
		if (_valueDefinition != null)
			m_valueDefinition = checkProperty("valueDefinition", null, (FeatureValueDefinition)_valueDefinition);
	}

	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true; // the same object
		if (obj == null || !(obj instanceof VariantDefiningFeatureDefinition))
			return false;
		return attributesEquals((VariantDefiningFeatureDefinition)obj, true);
	}

	/**
	 * Compares the five properties in declaration order, returning false at the first mismatch,
	 * and only then defers to the superclass fields; bStrict chooses strict or loose comparison
	 * for each one.
	 */
	protected boolean attributesEquals(VariantDefiningFeatureDefinition obj, boolean bStrict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_feature, obj.m_feature, bStrict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_featureValues, obj.m_featureValues, bStrict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_scale, obj.m_scale, bStrict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_scaleType, obj.m_scaleType, bStrict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_valueDefinition, obj.m_valueDefinition, bStrict))
			return false;
		return super.attributesEquals(obj, bStrict);
	}


	// Default value setters and getters

	public void setFeature(PDORef<? extends AbstractFeature> feature)
	{
		checkImmutable();
		checkAndSetChangedValue("feature", m_feature, feature, v -> m_feature = v);
	}

	public PDORef<? extends AbstractFeature> getFeature()
	{
		return m_feature;
	}

	/**
	 * Returns the field itself rather than a copy.
	 */
	public DataList<? extends AbstractFeatureValue> getFeatureValues()
	{
		return m_featureValues;
	}

	public PDORef<? extends AbstractScale> getScale()
	{
		return m_scale;
	}

	public ScaleType getScaleType()
	{
		return m_scaleType;
	}

	public FeatureValueDefinition getValueDefinition()
	{
		return m_valueDefinition;
	}

	@Override
	protected void observingChanged(boolean isObserved)
	{
		// Passes the observing state to the two properties that are copied through cloneCopy
		// rather than shared, then to the superclass.
		checkForObserving(isObserved, "featureValues", m_featureValues);
		checkForObserving(isObserved, "valueDefinition", m_valueDefinition);
		super.observingChanged(isObserved);
	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Builds the display info through the transformation registered under this name with this
		// object as input; the result is cast, so that transformation has to yield a DisplayInfo.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition##DisplayInfo", this, true, null);
	}
	
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition##DisplayObject", this, true, null);
	}
	
	@Override
	public IDORef<? extends PersistableDataObject, VariantDefiningFeatureDefinition> getDOReference(boolean reduced)
	{
		// Both reference getters build the reference through _getDOReference with
		// VariantDefiningFeatureDefinitionDORef; this one returns it as the generic IDORef type
		// the override demands.
		return (IDORef<? extends PersistableDataObject, VariantDefiningFeatureDefinition>)_getDOReference(VariantDefiningFeatureDefinitionDORef.class, reduced);
	}

	public VariantDefiningFeatureDefinitionDORef getVariantDefiningFeatureDefinitionDOReference(boolean reduced)
	{
		return (VariantDefiningFeatureDefinitionDORef)_getDOReference(VariantDefiningFeatureDefinitionDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		if (m_feature != null)
			out.serializeValue("feature", m_feature);
		// featureValues is written unconditionally, while every other property is skipped when
		// null; this class's fields go out before the superclass's.
		out.serializeValue("featureValues", m_featureValues);
		if (m_scale != null)
			out.serializeValue("scale", m_scale);
		if (m_scaleType != null)
			out.serializeValue("scaleType", m_scaleType);
		if (m_valueDefinition != null)
			out.serializeValue("valueDefinition", m_valueDefinition);
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		// The type tag is written ahead of every property that serializeToNFON emits.
		out.serializeValue("@type", "n4.metacompany.resources.features.VariantDefiningFeatureDefinition");
		serializeToNFON(out);
	}

	@Override
	protected String getTypeShortName()
	{
		return "variantfeaturedefinition";
	}

	private final void _setupPropertyDefaults()
	{
	}
}
