package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfiguration;
import com.n4.framework.metacompany.resources.options.PricingMode;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Data interchage format for resource options
 */
public class ResourceOptionEDIFormat
	extends EDIFormat
	implements SupportsNFON
{
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 20190917185822555L;
	
	/**
	 * Key names serve both the property map constructor and NFON output, so changing one changes
	 * the interchange format in both directions.
	 */
	protected static final String PROPERTY_CANBEADDEDMULTIPLETIMES = "canBeAddedMultipleTimes";
	
	protected static final String PROPERTY_DEFAULTOPTIONCONFIGURATION = "defaultOptionConfiguration";
	
	protected static final String PROPERTY_ISMANDATORY = "isMandatory";
	
	protected static final String PROPERTY_KEEPPRICESEPARATE = "keepPriceSeparate";
	
	protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
	
	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
	
	protected static final String PROPERTY_PRICINGMODE = "pricingMode";
	
	protected static final String PROPERTY_RESOURCE = "resource";
	
	protected static final String PROPERTY_UNIT = "unit";
	
	/**
	 * Initializes all properties to their default values
	 */
	private final void _setupPropertyDefaults()
	{
		// Only these two flags have defaults, and keepPriceSeparate defaults to true unlike the
		// others. isMandatory, priceIsGross and the remaining fields start as null.
		m_canBeAddedMultipleTimes = Boolean.valueOf(false);
		m_keepPriceSeparate = Boolean.valueOf(true);
	}
	
	/**
	 * Creates a new instance of the type and initializes it with default values
	 */
	public ResourceOptionEDIFormat()
	{
		_setupPropertyDefaults();
	}
	
	/**
	 * Creates a new instance based on given information
	 * @param property All properties to be set
	 */
	public ResourceOptionEDIFormat(Map<String, Object> property)
	{
		super(property);
		// The emptiness test sees the map as left after super(property). An empty map gives the
		// same state as the no-argument constructor.
		if (property.isEmpty())
		{
			_setupPropertyDefaults();
		}
		else
		{
			// Each remove() takes the key out of the caller's map; keys still present afterwards
			// were not consumed here. A value of the wrong type throws ClassCastException.
			Object canBeAddedMultipleTimes = property.remove(PROPERTY_CANBEADDEDMULTIPLETIMES);
			if (canBeAddedMultipleTimes != null)
			{
				m_canBeAddedMultipleTimes = (Boolean)canBeAddedMultipleTimes;
			}
			else
			{
				// An absent entry falls back to false, the same default as the other constructors.
				m_canBeAddedMultipleTimes = false;
			}
			
			Object defaultOptionConfiguration = property.remove(PROPERTY_DEFAULTOPTIONCONFIGURATION);
			if (defaultOptionConfiguration != null)
			{
				m_defaultOptionConfiguration = (DefaultOptionConfiguration)defaultOptionConfiguration;
			}
			
			// There is no fallback here: an absent isMandatory stays null and is then not
			// serialized.
			Object isMandatory = property.remove(PROPERTY_ISMANDATORY);
			if (isMandatory != null)
			{
				m_isMandatory = (Boolean)isMandatory;
			}
			
			Object keepPriceSeparate = property.remove(PROPERTY_KEEPPRICESEPARATE);
			if (keepPriceSeparate != null)
			{
				m_keepPriceSeparate = (Boolean)keepPriceSeparate;
			}
			else
			{
				// An absent entry falls back to true, matching the default.
				m_keepPriceSeparate = true;
			}
			
			// Like isMandatory, an absent priceIsGross stays null.
			Object priceIsGross = property.remove(PROPERTY_PRICEISGROSS);
			if (priceIsGross != null)
			{
				m_priceIsGross = (Boolean)priceIsGross;
			}
			
			Object pricePerUnit = property.remove(PROPERTY_PRICEPERUNIT);
			if (pricePerUnit != null)
			{
				m_pricePerUnit = (Money)pricePerUnit;
			}
			
			Object pricingMode = property.remove(PROPERTY_PRICINGMODE);
			if (pricingMode != null)
			{
				m_pricingMode = (PricingMode)pricingMode;
			}
			
			Object resource = property.remove(PROPERTY_RESOURCE);
			if (resource != null)
			{
				m_resource = (String)resource;
			}
			
			Object unit = property.remove(PROPERTY_UNIT);
			if (unit != null)
			{
				// The cast only checks the Quantity type itself, not its type argument.
				m_unit = (Quantity<?>)unit;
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
		if (!(other instanceof ResourceOptionEDIFormat)) return false;
		return attributesEquals((ResourceOptionEDIFormat)other, true);
	}
	
	/**
	 * Performs a loose equals check (ignoring internal fields)
	 */
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof ResourceOptionEDIFormat)) return false;
		return attributesEquals((ResourceOptionEDIFormat)other, false);
	}
	
	/**
	 * Called internally to compare the attributes for equality. If strictFieldCheck is set the internal fields are also evaluated
	 * @param other The other business object to compare to
	 * @param strictFieldCheck Whether to evaluate internal fields or not
	 * @return True if all relevant data is identical otherwise false
	 */
	protected boolean attributesEquals(ResourceOptionEDIFormat other, boolean strictFieldCheck)
	{
		// The first differing field returns false; inherited attributes are checked only after all
		// of these match.
		if (!CompareHelper.strictOrLooseEquals(this.m_canBeAddedMultipleTimes, other.m_canBeAddedMultipleTimes, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_defaultOptionConfiguration, other.m_defaultOptionConfiguration, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_isMandatory, other.m_isMandatory, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_keepPriceSeparate, other.m_keepPriceSeparate, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_priceIsGross, other.m_priceIsGross, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_pricePerUnit, other.m_pricePerUnit, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_pricingMode, other.m_pricingMode, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_resource, other.m_resource, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_unit, other.m_unit, strictFieldCheck)) return false; 

		return super.attributesEquals(other, strictFieldCheck);
	}
	
	/**
	 * Defines whether this option can be added multiple times or not
	 */
	public void setCanBeAddedMultipleTimes(Boolean canBeAddedMultipleTimes)
	{
		// Null is accepted and replaces the default false; the property is then omitted from
		// serialization.
		m_canBeAddedMultipleTimes = canBeAddedMultipleTimes;
	}
	
	/**
	 * Defines whether this option can be added multiple times or not
	 */
	public Boolean getCanBeAddedMultipleTimes()
	{
		return m_canBeAddedMultipleTimes;
	}
	
	/**
	 * The default configuration of this option
	 */
	public void setDefaultOptionConfiguration(DefaultOptionConfiguration defaultOptionConfiguration)
	{
		m_defaultOptionConfiguration = defaultOptionConfiguration;
	}
	
	/**
	 * The default configuration of this option
	 */
	public DefaultOptionConfiguration getDefaultOptionConfiguration()
	{
		return m_defaultOptionConfiguration;
	}
	
	/**
	 * Defines whether this option is mandatory (i.e. must be part of the bookable resource)
	 */
	public void setIsMandatory(Boolean isMandatory)
	{
		m_isMandatory = isMandatory;
	}
	
	/**
	 * Defines whether this option is mandatory (i.e. must be part of the bookable resource)
	 */
	public Boolean getIsMandatory()
	{
		return m_isMandatory;
	}
	
	/**
	 * Defines whether the price of this option should be shown separately
	 */
	public void setKeepPriceSeparate(Boolean keepPriceSeparate)
	{
		// Null is accepted and replaces the default true; the property is then omitted from
		// serialization.
		m_keepPriceSeparate = keepPriceSeparate;
	}
	
	/**
	 * Defines whether the price of this option should be shown separately
	 */
	public Boolean getKeepPriceSeparate()
	{
		return m_keepPriceSeparate;
	}
	
	public void setPriceIsGross(Boolean priceIsGross)
	{
		m_priceIsGross = priceIsGross;
	}
	
	public Boolean getPriceIsGross()
	{
		return m_priceIsGross;
	}
	
	/**
	 * The price for this option
	 */
	public void setPricePerUnit(Money pricePerUnit)
	{
		m_pricePerUnit = pricePerUnit;
	}
	
	/**
	 * The price for this option
	 */
	public Money getPricePerUnit()
	{
		return m_pricePerUnit;
	}
	
	/**
	 * The pricing mode of this option
	 */
	public void setPricingMode(PricingMode pricingMode)
	{
		m_pricingMode = pricingMode;
	}
	
	/**
	 * The pricing mode of this option
	 */
	public PricingMode getPricingMode()
	{
		return m_pricingMode;
	}
	
	/**
	 * The id of the underlying resource
	 */
	public void setResource(String resource)
	{
		m_resource = resource;
	}
	
	/**
	 * The id of the underlying resource
	 */
	public String getResource()
	{
		return m_resource;
	}
	
	/**
	 * The unit used and mapped by this option
	 */
	public void setUnit(Quantity<?> unit)
	{
		m_unit = unit;
	}
	
	/**
	 * The unit used and mapped by this option
	 */
	public Quantity<?> getUnit()
	{
		return m_unit;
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
		// Null fields are skipped, so the defaulted flags are written while an unset isMandatory
		// or priceIsGross is not. These properties precede the inherited ones.
		if (m_canBeAddedMultipleTimes != null)
		{
			api.serializeValue(PROPERTY_CANBEADDEDMULTIPLETIMES, m_canBeAddedMultipleTimes);
		}
		
		if (m_defaultOptionConfiguration != null)
		{
			api.serializeValue(PROPERTY_DEFAULTOPTIONCONFIGURATION, m_defaultOptionConfiguration);
		}
		
		if (m_isMandatory != null)
		{
			api.serializeValue(PROPERTY_ISMANDATORY, m_isMandatory);
		}
		
		if (m_keepPriceSeparate != null)
		{
			api.serializeValue(PROPERTY_KEEPPRICESEPARATE, m_keepPriceSeparate);
		}
		
		if (m_priceIsGross != null)
		{
			api.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
		}
		
		if (m_pricePerUnit != null)
		{
			api.serializeValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit);
		}
		
		if (m_pricingMode != null)
		{
			api.serializeValue(PROPERTY_PRICINGMODE, m_pricingMode);
		}
		
		if (m_resource != null)
		{
			api.serializeValue(PROPERTY_RESOURCE, m_resource);
		}
		
		if (m_unit != null)
		{
			api.serializeValue(PROPERTY_UNIT, m_unit);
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
		// The type tag is written first, then all properties.
		api.serializeValue("@type", "n4.datainterchangeformat.resources.ResourceOptionEDIFormat");
		serializeToNFON(api);
	}
	
	/**
	 * Defines whether this option can be added multiple times or not
	 */
	@NFON_READ
	private Boolean m_canBeAddedMultipleTimes;
	
	/**
	 * The default configuration of this option
	 */
	@NFON_READ
	private DefaultOptionConfiguration m_defaultOptionConfiguration;
	
	/**
	 * Defines whether this option is mandatory (i.e. must be part of the bookable resource)
	 */
	@NFON_READ
	private Boolean m_isMandatory;
	
	/**
	 * Defines whether the price of this option should be shown separately
	 */
	@NFON_READ
	private Boolean m_keepPriceSeparate;
	
	@NFON_READ
	private Boolean m_priceIsGross;
	
	/**
	 * The price for this option
	 */
	@NFON_READ
	private Money m_pricePerUnit;
	
	/**
	 * The pricing mode of this option
	 */
	@NFON_READ
	private PricingMode m_pricingMode;
	
	/**
	 * The id of the underlying resource
	 */
	@NFON_READ
	private String m_resource;
	
	/**
	 * The unit used and mapped by this option
	 */
	@NFON_READ
	private Quantity<?> m_unit;
	
}
