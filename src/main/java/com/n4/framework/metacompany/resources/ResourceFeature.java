/*
 * Models one feature attached to a resource: a reference to a feature definition, its current
 * value, and optional scale, type, display and value-definition data. Instances are built empty,
 * from a feature reference, from a property map, or as a depth-limited copy. The map path consumes
 * keys from the map and fills requiresValueAtInstantiation from the platform default when the key
 * is absent. Public setters go through checkImmutable and checkAndSetChangedValue. NFON output
 * writes only non-null properties behind an "@type" tag. The three nested value objects are the
 * ones cloned on copy and told about observation changes.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.FeatureDisplayConfiguration;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * ResourceFeature consists of the link to the respective Feature 
 * definition and the actual value.
 **/
@SuppressWarnings("unused")
public class ResourceFeature extends IdentifiableDataObject implements SupportsNFON {
	/**
	 * Companion reference to a resource
	 * Optional
	 **/
	protected static final String PROPERTY_COMPANIONREFERENCE = "companionReference";
	/**
	 * Display configuration object
	 * Optional
	 * _hasDisplayConfiguration<FeatureDisplayConfiguration><br>
	 **/
	protected static final String PROPERTY_DISPLAYCONFIGURATION = "displayConfiguration";
	/**
	 * Related feature
	 * Optional
	 * _hasRelatedFeature<AbstractFeature$PDORef><br>
	 **/
	protected static final String PROPERTY_FEATURE = "feature";
	/**
	 * Optional
	 * hasActualValue<AbstractFeatureValue><br>
	 **/
	protected static final String PROPERTY_FEATUREVALUE = "featureValue";
	/**
	 * if true, this feature requires a value at instantiation
	 * Optional
	 * hasRequiresValueAtInstantiation<Boolean>; DEFAULT: false<br>
	 **/
	protected static final String PROPERTY_REQUIRESVALUEATINSTANTIATION = "requiresValueAtInstantiation";
	/**
	 * Optional
	 * _hasScale<AbstractScale$PDORef><br>
	 **/
	protected static final String PROPERTY_SCALE = "scale";
	/**
	 * Optional
	 * _hasScaleType<ScaleType><br>
	 **/
	protected static final String PROPERTY_SCALETYPE = "scaleType";
	/**
	 * Type of the feature
	 * Optional
	 * _hasType<ResourceFeatureType><br>
	 **/
	protected static final String PROPERTY_TYPE = "type";
	/**
	 * Value definition for this concrete feature
	 * Optional
	 * _hasValueDefinition<FeatureValueDefinition><br>
	 **/
	protected static final String PROPERTY_VALUEDEFINITION = "valueDefinition";
	
	private static final long serialVersionUID = 20200326072825634L;

	/**
	 * Platform defaults keyed by property name; the static block adds one entry,
	 * requiresValueAtInstantiation = false.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static
	{
		s_platformDefaultValues.put(PROPERTY_REQUIRESVALUEATINSTANTIATION, Boolean.valueOf(false));
	}

	/**
	 * Fills requiresValueAtInstantiation through _getPlatformDefaultAndUpdateState. The
	 * no-argument and feature constructors call it, and so does the map constructor on an empty
	 * map; the copy constructor does not and copies the source's value instead.
	 */
	private final void _setupPropertyDefaults()
	{
		m_requiresValueAtInstantiation = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESVALUEATINSTANTIATION);
	}
	
	@NFON_READ
	private IDORef<? extends Resource, ResourceFeature> m_companionReference;
	@NFON_READ
	private FeatureDisplayConfiguration m_displayConfiguration;
	@NFON_READ
	private PDORef<? extends AbstractFeature> m_feature;
	@NFON_READ
	private AbstractFeatureValue m_featureValue;
	@NFON_READ
	private Boolean m_requiresValueAtInstantiation;
	@NFON_READ
	private PDORef<? extends AbstractScale> m_scale;
	@NFON_READ
	private ScaleType m_scaleType;
	@NFON_READ
	private ResourceFeatureType m_type;
	@NFON_READ
	private FeatureValueDefinition m_valueDefinition;
	

	public ResourceFeature()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * A null aFeature leaves the feature unset. Otherwise the feature becomes whatever
	 * checkProperty returns, with the still-null m_feature passed as the old value.
	 */
	public ResourceFeature(PDORef<? extends AbstractFeature> aFeature)
	{
		super();
		_setupPropertyDefaults();
		if (aFeature != null)
			m_feature = checkProperty(PROPERTY_FEATURE, m_feature, aFeature);
	}

	/**
	 * Copy used by _createClone. References, enums and the Boolean are shared with the source. The
	 * display configuration, feature value and value definition go through N4Object.cloneCopy with
	 * the same depth, then through checkProperty with a null old value.
	 */
	protected ResourceFeature(ResourceFeature aResourceFeature, int depth)
	{
		super(aResourceFeature, depth);
		m_companionReference = aResourceFeature.m_companionReference;
		m_displayConfiguration = checkProperty(PROPERTY_DISPLAYCONFIGURATION, null, N4Object.cloneCopy(aResourceFeature.m_displayConfiguration, depth));
		m_feature = aResourceFeature.m_feature;
		m_featureValue = checkProperty(PROPERTY_FEATUREVALUE, null, N4Object.cloneCopy(aResourceFeature.m_featureValue, depth));
		m_requiresValueAtInstantiation = aResourceFeature.m_requiresValueAtInstantiation;
		m_scale = aResourceFeature.m_scale;
		m_scaleType = aResourceFeature.m_scaleType;
		m_type = aResourceFeature.m_type;
		m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION, null, N4Object.cloneCopy(aResourceFeature.m_valueDefinition, depth));
	}

	
	
	@Override
	protected N4Object _createClone(int depth)
	{
		return new ResourceFeature(this, depth);
	}

	/**
	 * Removes every key it looks up, so the map ends without them. A missing or null key leaves
	 * the field null, except requiresValueAtInstantiation, which takes the platform default. A
	 * value of the wrong type fails its cast with ClassCastException.
	 */
	public ResourceFeature(Map<String, Object> aMap)
	{
		super(aMap);
		// The emptiness test sees the map as left by the superclass constructor; an empty map gets
		// only the defaults, as the no-argument constructor does.
		if (aMap.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		
		Object anObject = aMap.remove(PROPERTY_COMPANIONREFERENCE);

		if (anObject != null)
		{
			m_companionReference = (IDORef<? extends Resource, ResourceFeature>)checkProperty(PROPERTY_COMPANIONREFERENCE, null, (IDORef<? extends Resource, ResourceFeature>)anObject);
		}

		anObject = aMap.remove(PROPERTY_DISPLAYCONFIGURATION);

		if (anObject != null)
		{
			m_displayConfiguration = checkProperty(PROPERTY_DISPLAYCONFIGURATION, null, (FeatureDisplayConfiguration)anObject);
		}

		anObject = aMap.remove(PROPERTY_FEATURE);

		if (anObject != null)
		{
			m_feature = (PDORef<? extends AbstractFeature>)checkProperty(PROPERTY_FEATURE, null, (PDORef<? extends AbstractFeature>)anObject);
		}

		anObject = aMap.remove(PROPERTY_FEATUREVALUE);

		if (anObject != null)
		{
			m_featureValue = checkProperty(PROPERTY_FEATUREVALUE, null, (AbstractFeatureValue)anObject);
		}

		anObject = aMap.remove(PROPERTY_REQUIRESVALUEATINSTANTIATION);

		// This is the only property where an absent key is not left null; it matches what the
		// other constructors set.
		if (anObject != null)
		{
			m_requiresValueAtInstantiation = checkProperty(PROPERTY_REQUIRESVALUEATINSTANTIATION, null, (Boolean)anObject);
		}
		else
		{
			m_requiresValueAtInstantiation = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESVALUEATINSTANTIATION);
		}

		anObject = aMap.remove(PROPERTY_SCALE);

		if (anObject != null)
		{
			m_scale = (PDORef<? extends AbstractScale>)checkProperty(PROPERTY_SCALE, null, (PDORef<? extends AbstractScale>)anObject);
		}

		anObject = aMap.remove(PROPERTY_SCALETYPE);

		if (anObject != null)
		{
			m_scaleType = checkProperty(PROPERTY_SCALETYPE, null, (ScaleType)anObject);
		}

		anObject = aMap.remove(PROPERTY_TYPE);

		if (anObject != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (ResourceFeatureType)anObject);
		}

		anObject = aMap.remove(PROPERTY_VALUEDEFINITION);

		if (anObject != null)
		{
			m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION, null, (FeatureValueDefinition)anObject);
		}
	}

	/**
	 * True for the same instance. Otherwise the argument must be a ResourceFeature (a subclass
	 * instance also passes), and every attribute must match under strict comparison, including the
	 * superclass ones.
	 */
	@Override
	public boolean strictEquals(Object anObject)
	{
		if (this == anObject)
			return true;

		if (anObject == null || !(anObject instanceof ResourceFeature))
			return false;

		return attributesEquals((ResourceFeature)anObject, true);
	}
	
	
	/**
	 * Compares the nine properties in declaration order through CompareHelper.strictOrLooseEquals
	 * and returns false at the first mismatch. Only if all nine match does it defer to the
	 * superclass, passing the strict flag unchanged.
	 */
	protected boolean attributesEquals(ResourceFeature aResourceFeature, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_companionReference, aResourceFeature.m_companionReference, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_displayConfiguration, aResourceFeature.m_displayConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_feature, aResourceFeature.m_feature, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_featureValue, aResourceFeature.m_featureValue, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_requiresValueAtInstantiation, aResourceFeature.m_requiresValueAtInstantiation, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_scale, aResourceFeature.m_scale, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_scaleType, aResourceFeature.m_scaleType, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, aResourceFeature.m_type, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_valueDefinition, aResourceFeature.m_valueDefinition, strict))
			return false;
		return super.attributesEquals(aResourceFeature, strict);
	}

	
	/**
	 * companionReference, scale, scaleType and valueDefinition have no setters; within this class
	 * only the map and copy constructors assign them.
	 */
	public IDORef<? extends Resource, ResourceFeature> getCompanionReference()
	{
		return m_companionReference;
	}
	
	/**
	 * Each setter calls checkImmutable first, then hands the property name, old value, new value
	 * and a field-writing lambda to checkAndSetChangedValue. The field is written only through
	 * that lambda.
	 */
	public void setDisplayConfiguration(FeatureDisplayConfiguration aDisplayConfiguration)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAYCONFIGURATION, m_displayConfiguration, aDisplayConfiguration, value -> m_displayConfiguration = value);
	}
	
	public FeatureDisplayConfiguration getDisplayConfiguration()
	{
		return m_displayConfiguration;
	}
	
	public void setFeature(PDORef<? extends AbstractFeature> aFeature)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATURE, m_feature, aFeature, value -> m_feature = value);
	}
	
	public PDORef<? extends AbstractFeature> getFeature()
	{
		return m_feature;
	}
	
	public void setFeatureValue(AbstractFeatureValue aFeatureValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATUREVALUE, m_featureValue, aFeatureValue, value -> m_featureValue = value);
	}
	
	public AbstractFeatureValue getFeatureValue()
	{
		return m_featureValue;
	}
	
	/**
	 * If null is stored, serializeToNFON omits the property, and the map constructor reading that
	 * output sets the platform default again.
	 */
	public void setRequiresValueAtInstantiation(Boolean aRequiresValueAtInstantiation)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUIRESVALUEATINSTANTIATION, m_requiresValueAtInstantiation, aRequiresValueAtInstantiation, value -> m_requiresValueAtInstantiation = value);
	}
	
	public Boolean getRequiresValueAtInstantiation()
	{
		return m_requiresValueAtInstantiation;
	}
	
	public PDORef<? extends AbstractScale> getScale()
	{
		return m_scale;
	}
	
	public ScaleType getScaleType()
	{
		return m_scaleType;
	}
	
	public void setType(ResourceFeatureType aType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, aType, value -> m_type = value);
	}
	
	public ResourceFeatureType getType()
	{
		return m_type;
	}
	
	public FeatureValueDefinition getValueDefinition()
	{
		return m_valueDefinition;
	}
	
	/**
	 * Passes the observing state to the three nested value objects, the same ones cloned in the
	 * copy constructor, before the superclass handles its own state. Reference, enum and Boolean
	 * properties are not passed.
	 */
	@Override
	protected void observingChanged(boolean isObserving)
	{
		checkForObserving(isObserving, PROPERTY_DISPLAYCONFIGURATION, m_displayConfiguration);
		checkForObserving(isObserving, PROPERTY_FEATUREVALUE, m_featureValue);
		checkForObserving(isObserving, PROPERTY_VALUEDEFINITION, m_valueDefinition);
		super.observingChanged(isObserving);
	}

	
	/**
	 * Uses the named JSONTransformator transformation for this class; if the result is not a
	 * DisplayInfo, the cast throws ClassCastException.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceFeature##DisplayInfo", this, true, null);
	}
	
	/**
	 * Same mechanism as _createDisplayInfo, with the DisplayObject transformation name.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceFeature##DisplayObject", this, true, null);
	}

	/**
	 * Both reference getters call _getDOReference with ResourceFeatureDORef.class. This one keeps
	 * the generic return type of the override, and getResourceFeatureDOReference casts to the
	 * concrete class.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, ResourceFeature> getDOReference(boolean reduced)
	{
		return _getDOReference(ResourceFeatureDORef.class, reduced);
	}


	public ResourceFeatureDORef getResourceFeatureDOReference(boolean reduced)
	{
		return (ResourceFeatureDORef)_getDOReference(ResourceFeatureDORef.class, reduced);
	}

	
	
	/**
	 * Writes each non-null property in declaration order, then the superclass properties, under
	 * the same keys the map constructor removes.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI aSerializerAPI)
			throws IOException
	{
		if (null != m_companionReference)
			aSerializerAPI.serializeValue(PROPERTY_COMPANIONREFERENCE, m_companionReference);
		if (null != m_displayConfiguration)
			aSerializerAPI.serializeValue(PROPERTY_DISPLAYCONFIGURATION, m_displayConfiguration);
		if (null != m_feature)
			aSerializerAPI.serializeValue(PROPERTY_FEATURE, m_feature);
		if (null != m_featureValue)
			aSerializerAPI.serializeValue(PROPERTY_FEATUREVALUE, m_featureValue);
		if (null != m_requiresValueAtInstantiation)
			aSerializerAPI.serializeValue(PROPERTY_REQUIRESVALUEATINSTANTIATION, m_requiresValueAtInstantiation);
		if (null != m_scale)
			aSerializerAPI.serializeValue(PROPERTY_SCALE, m_scale);
		if (null != m_scaleType)
			aSerializerAPI.serializeValue(PROPERTY_SCALETYPE, m_scaleType);
		if (null != m_type)
			aSerializerAPI.serializeValue(PROPERTY_TYPE, m_type);
		if (null != m_valueDefinition)
			aSerializerAPI.serializeValue(PROPERTY_VALUEDEFINITION, m_valueDefinition);
		super.serializeToNFON(aSerializerAPI);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI aSerializerAPI)
			throws IOException
	{
		aSerializerAPI.serializeValue("@type", "n4.metacompany.resources.ResourceFeature");
		serializeToNFON(aSerializerAPI);
	}
	
	@Override
	protected String getTypeShortName()
	{
		return "resources_feature";
	}
	

}
