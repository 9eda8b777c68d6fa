package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * API representation of feature values attached to a resource
 */
public class ResourceFeatureEDIFormat
	extends EDIFormat
	implements SupportsNFON
{
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 20190611184920630L;
	
	/**
	 * Key names are used both when reading the property map and when writing NFON, so renaming one
	 * changes the format in both directions.
	 */
	protected static final String PROPERTY_FEATUREVALUE = "featureValue";
	
	protected static final String PROPERTY_NAME = "name";
	
	protected static final String PROPERTY_REQUIRESVALUEATINSTANTIATION = "requiresValueAtInstantiation";
	
	protected static final String PROPERTY_SCALETYPE = "scaleType";
	
	protected static final String PROPERTY_TYPE = "type";
	
	/**
	 * Initializes all properties to their default values
	 */
	private final void _setupPropertyDefaults()
	{
		// This is the only property with a default; featureValue, name, scaleType and type start
		// as null.
		m_requiresValueAtInstantiation = Boolean.valueOf(false);
	}
	
	/**
	 * Creates a new instance of the type and initializes it with default values
	 */
	public ResourceFeatureEDIFormat()
	{
		_setupPropertyDefaults();
	}
	
	/**
	 * Creates a new instance of the type and initializes it with minimal required values
	 */
	public ResourceFeatureEDIFormat(String name, Boolean requiresValueAtInstantiation)
	{
		// Defaults are applied first, so a null argument leaves them in place: a null name stays
		// null and a null flag stays false.
		_setupPropertyDefaults();
		if (name != null)
		{
			m_name = name;
		}
		if (requiresValueAtInstantiation != null)
		{
			m_requiresValueAtInstantiation = requiresValueAtInstantiation;
		}
	}
	
	/**
	 * Creates a new instance of the type and initializes it with minimal required values
	 */
	public ResourceFeatureEDIFormat(String name)
	{
		_setupPropertyDefaults();
		if (name != null)
		{
			m_name = name;
		}
	}
	
	/**
	 * Creates a new instance based on given information
	 * @param property All properties to be set
	 */
	public ResourceFeatureEDIFormat(Map<String, Object> property)
	{
		super(property);
		// The emptiness test sees the map as left after super(property). An empty map yields the
		// same state as the no-argument constructor.
		if (property.isEmpty())
		{
			_setupPropertyDefaults();
		}
		else
		{
			// remove() takes each recognised key out of the caller's map, so keys still present
			// afterwards were not read here. A value of the wrong type fails the cast with a
			// ClassCastException.
			Object featureValue = property.remove(PROPERTY_FEATUREVALUE);
			if (featureValue != null)
			{
				m_featureValue = (AbstractFeatureValue)featureValue;
			}
			
			Object name = property.remove(PROPERTY_NAME);
			if (name != null)
			{
				m_name = (String)name;
			}
			
			Object requiresValueAtInstantiation = property.remove(PROPERTY_REQUIRESVALUEATINSTANTIATION);
			if (requiresValueAtInstantiation != null)
			{
				m_requiresValueAtInstantiation = (Boolean)requiresValueAtInstantiation;
			}
			else
			{
				// An absent flag falls back to false, matching the default of the other
				// constructors.
				m_requiresValueAtInstantiation = false;
			}
			
			Object scaleType = property.remove(PROPERTY_SCALETYPE);
			if (scaleType != null)
			{
				m_scaleType = (ScaleType)scaleType;
			}
			
			Object type = property.remove(PROPERTY_TYPE);
			if (type != null)
			{
				m_type = (ResourceFeatureType)type;
			}
			
		}
	}
	
	/**
	 * Performs a strict equals check (also verifying internal fields)
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		// instanceof also admits subclass instances; they are compared on the fields below and on
		// the inherited ones.
		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof ResourceFeatureEDIFormat)) return false;
		return attributesEquals((ResourceFeatureEDIFormat)other, true);
	}
	
	/**
	 * Performs a loose equals check (ignoring internal fields)
	 */
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof ResourceFeatureEDIFormat)) return false;
		return attributesEquals((ResourceFeatureEDIFormat)other, false);
	}
	
	/**
	 * Called internally to compare the attributes for equality. If strictFieldCheck is set the internal fields are also evaluated
	 * @param other The other business object to compare to
	 * @param strictFieldCheck Whether to evaluate internal fields or not
	 * @return True if all relevant data is identical otherwise false
	 */
	protected boolean attributesEquals(ResourceFeatureEDIFormat other, boolean strictFieldCheck)
	{
		// Stops at the first differing field; inherited attributes are compared last, and only
		// when every field here matches.
		if (!CompareHelper.strictOrLooseEquals(this.m_featureValue, other.m_featureValue, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_requiresValueAtInstantiation, other.m_requiresValueAtInstantiation, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_scaleType, other.m_scaleType, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strictFieldCheck)) return false; 

		return super.attributesEquals(other, strictFieldCheck);
	}
	
	public void setFeatureValue(AbstractFeatureValue featureValue)
	{
		m_featureValue = featureValue;
	}
	
	public AbstractFeatureValue getFeatureValue()
	{
		return m_featureValue;
	}
	
	public void setName(String name)
	{
		m_name = name;
	}
	
	public String getName()
	{
		return m_name;
	}
	
	/**
	 * Null is accepted and replaces the default false; the property is then left out of
	 * serialization.
	 */
	public void setRequiresValueAtInstantiation(Boolean requiresValueAtInstantiation)
	{
		m_requiresValueAtInstantiation = requiresValueAtInstantiation;
	}
	
	public Boolean getRequiresValueAtInstantiation()
	{
		return m_requiresValueAtInstantiation;
	}
	
	public void setScaleType(ScaleType scaleType)
	{
		m_scaleType = scaleType;
	}
	
	public ScaleType getScaleType()
	{
		return m_scaleType;
	}
	
	public void setType(ResourceFeatureType type)
	{
		m_type = type;
	}
	
	public ResourceFeatureType getType()
	{
		return m_type;
	}
	
	/**
	 * Serializes all properties of this type to the specified serializer API.
	 * @param api The NFON serializer API
	 * @throws IOException Thrown when serialization of a property fails
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api)
		throws IOException
	{
		// Null fields are omitted rather than written as null, so a reader sees them as absent.
		// This type's properties are written before the inherited ones.
		if (m_featureValue != null)
		{
			api.serializeValue(PROPERTY_FEATUREVALUE, m_featureValue);
		}
		
		if (m_name != null)
		{
			api.serializeValue(PROPERTY_NAME, m_name);
		}
		
		if (m_requiresValueAtInstantiation != null)
		{
			api.serializeValue(PROPERTY_REQUIRESVALUEATINSTANTIATION, m_requiresValueAtInstantiation);
		}
		
		if (m_scaleType != null)
		{
			api.serializeValue(PROPERTY_SCALETYPE, m_scaleType);
		}
		
		if (m_type != null)
		{
			api.serializeValue(PROPERTY_TYPE, m_type);
		}
			super.serializeToNFON(api);
	}
	
	/**
	 * Serializes this instance to the specified serializer API.
	 * @param api The NFON serializer API
	 * @throws IOException Thrown when serialization of a property fails
	 */
	@Override
	public void toNFON(NFONSerializerAPI api)
		throws IOException
	{
		// The type tag is written ahead of all properties.
		api.serializeValue("@type", "n4.datainterchangeformat.resources.ResourceFeatureEDIFormat");
		serializeToNFON(api);
	}
	
	@NFON_READ
	private AbstractFeatureValue m_featureValue;
	
	@NFON_READ
	private String m_name;
	
	/**
	 * Whether an assessment of the feature value at instantiation of resource is required or not.
	 */
	@NFON_READ
	private Boolean m_requiresValueAtInstantiation;
	
	@NFON_READ
	private ScaleType m_scaleType;
	
	@NFON_READ
	private ResourceFeatureType m_type;
	
}
