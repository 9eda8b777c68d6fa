/*
 * Holds one option attached to a resource: flags, a per-unit price with its unit and pricing mode,
 * a default configuration, and references to the owning resource and a companion. The no-arg and
 * resource constructors fill canBeAddedMultipleTimes and keepPriceSeparate from platform defaults.
 * The map constructor does the same only when those keys are missing, and the copy constructor
 * takes them from its source. Every setter calls checkImmutable before checkAndSetChangedValue.
 * attributesEquals, serializeToNFON and the copy constructor each walk the same ten fields before
 * handing over to the superclass. toNFON writes the type tag, then the fields; display variants
 * come from named JSON transforms.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfiguration;
import com.n4.framework.metacompany.resources.options.PricingMode;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResourceOption extends IdentifiableDataObject implements SupportsNFON
{

	private static final long serialVersionUID = 201909161301221803L;
	/**
	 * Platform defaults keyed by property name: canBeAddedMultipleTimes maps to false and
	 * keepPriceSeparate to true. Only these two properties have entries, matching the two fields
	 * that _setupPropertyDefaults fills.
	 */
	private final static Map<String, Object> s_platformDefaultValues;

	static
	{
		s_platformDefaultValues = new HashMap<>();
		s_platformDefaultValues.put(ResourceOption.PROPERTY_CANBEADDEDMULTIPLETIMES, Boolean.FALSE);
		s_platformDefaultValues.put(ResourceOption.PROPERTY_KEEPPRICESEPARATE, Boolean.TRUE);
	}

	@NFON_READ private Boolean m_canBeAddedMultipleTimes;

	@NFON_READ
	private IDORef<? extends Resource, ResourceOption> m_companionReference;

	@NFON_READ
	private DefaultOptionConfiguration m_defaultOptionConfiguration;

	@NFON_READ private Boolean m_isMandatory;

	@NFON_READ
	private Boolean m_keepPriceSeparate;

	@NFON_READ private Boolean m_priceIsGross;

	@NFON_READ private Money m_pricePerUnit;

	@NFON_READ private PricingMode m_pricingMode;

	@NFON_READ
	private PDORef<? extends Resource> m_resource;

	@NFON_READ
	private Quantity<?> m_unit;

	protected static final String PROPERTY_CANBEADDEDMULTIPLETIMES =
			"canBeAddedMultipleTimes";

	protected static final String PROPERTY_COMPANIONREFERENCE = "companionReference";

	protected static final String PROPERTY_DEFAULTOPTIONCONFIGURATION =
			"defaultOptionConfiguration";

	protected static final String PROPERTY_ISMANDATORY = "isMandatory";

	protected static final String PROPERTY_KEEPPRICESEPARATE = "keepPriceSeparate";

	protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";

	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";

	protected static final String PROPERTY_PRICINGMODE = "pricingMode";

	protected static final String PROPERTY_RESOURCE = "resource";

	protected static final String PROPERTY_UNIT = "unit";

	/**
	 * Fills the two defaulted fields through _getPlatformDefaultAndUpdateState; every other field
	 * starts null. Constructors call it right after super(), so the defaults are in place before
	 * any caller-supplied value is applied.
	 */
	private final void _setupPropertyDefaults()
	{
		m_canBeAddedMultipleTimes = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CANBEADDEDMULTIPLETIMES);
		m_keepPriceSeparate = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_KEEPPRICESEPARATE);
	}

	public ResourceOption()
	{
		super();

		_setupPropertyDefaults();
	}

	/**
	 * Behaves like the no-arg constructor, then sets the resource reference; a null argument
	 * leaves m_resource null.
	 */
	public ResourceOption(PDORef<? extends Resource> resource)
	{
		super();

		_setupPropertyDefaults();

		if (resource != null)
		{
			// m_resource is still null at this point, so checkProperty receives null as the
			// previous value even though m_resource is passed.
			m_resource = checkProperty(PROPERTY_RESOURCE, m_resource, resource);
		}
	}

	/**
	 * Copy constructor behind _createClone. Only m_defaultOptionConfiguration is cloned with the
	 * given mode; every other field is assigned by reference, so the copy shares those objects
	 * with the source.
	 */
	protected ResourceOption(ResourceOption source, int mode)
	{
		super(source, mode);

		m_canBeAddedMultipleTimes = source.m_canBeAddedMultipleTimes;

		m_companionReference = source.m_companionReference;
		// Passes null as the old value because this field has not been set yet in the new object.
		m_defaultOptionConfiguration = checkProperty(PROPERTY_DEFAULTOPTIONCONFIGURATION,
				null,
				N4Object.cloneCopy(source.m_defaultOptionConfiguration, mode));

		m_isMandatory = source.m_isMandatory;

		m_keepPriceSeparate = source.m_keepPriceSeparate;

		m_priceIsGross = source.m_priceIsGross;

		m_pricePerUnit = source.m_pricePerUnit;

		m_pricingMode = source.m_pricingMode;

		m_resource = source.m_resource;

		m_unit = source.m_unit;
	}

	/**
	 * Hands the mode to the copy constructor, where it only affects how
	 * m_defaultOptionConfiguration is copied.
	 */
	@Override
	protected N4Object _createClone(int mode)
	{
		return new ResourceOption(this, mode);
	}

	/**
	 * Builds the option from a property map, removing each recognized key as it reads it, so the
	 * caller's map shrinks. super(properties) runs first and still sees the full map.
	 */
	public ResourceOption(Map<String, Object> properties)
	{
		super(properties);

		// An empty map gives the same state as the no-arg constructor: the two defaults and
		// nothing else.
		if (properties.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		Object val = null;

		// Each value is cast to its field's type, so a value of another type throws
		// ClassCastException. Missing or null values leave the field null, except for the two
		// defaulted flags.
		val = properties.remove(PROPERTY_CANBEADDEDMULTIPLETIMES);
		if (val != null)
		{
			m_canBeAddedMultipleTimes = checkProperty(PROPERTY_CANBEADDEDMULTIPLETIMES,
					null,
					(Boolean) val);
		}
		else
		{
			// Absent key: fall back to the platform default, the same value the empty-map path
			// would set.
			m_canBeAddedMultipleTimes = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CANBEADDEDMULTIPLETIMES);
		}

		val = properties.remove(PROPERTY_COMPANIONREFERENCE);
		if (val != null)
		{
			m_companionReference = checkProperty(PROPERTY_COMPANIONREFERENCE,
					null,
					(IDORef<? extends Resource, ResourceOption>) val);
		}

		val = properties.remove(PROPERTY_DEFAULTOPTIONCONFIGURATION);
		if (val != null)
		{
			m_defaultOptionConfiguration = checkProperty(PROPERTY_DEFAULTOPTIONCONFIGURATION,
					null,
					(DefaultOptionConfiguration) val);
		}

		val = properties.remove(PROPERTY_ISMANDATORY);
		if (val != null)
		{
			m_isMandatory = checkProperty(PROPERTY_ISMANDATORY, null, (Boolean) val);
		}

		val = properties.remove(PROPERTY_KEEPPRICESEPARATE);
		if (val != null)
		{
			m_keepPriceSeparate = checkProperty(PROPERTY_KEEPPRICESEPARATE,
					null,
					(Boolean) val);
		}
		else
		{
			m_keepPriceSeparate = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_KEEPPRICESEPARATE);
		}

		val = properties.remove(PROPERTY_PRICEISGROSS);
		if (val != null)
		{
			m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS, null, (Boolean) val);
		}

		val = properties.remove(PROPERTY_PRICEPERUNIT);
		if (val != null)
		{
			m_pricePerUnit = checkProperty(PROPERTY_PRICEPERUNIT, null, (Money) val);
		}

		val = properties.remove(PROPERTY_PRICINGMODE);
		if (val != null)
		{
			m_pricingMode = checkProperty(PROPERTY_PRICINGMODE, null, (PricingMode) val);
		}

		val = properties.remove(PROPERTY_RESOURCE);
		if (val != null)
		{
			m_resource = checkProperty(PROPERTY_RESOURCE, null, (PDORef<? extends Resource>) val);
		}

		val = properties.remove(PROPERTY_UNIT);
		if (val != null)
		{
			m_unit = checkProperty(PROPERTY_UNIT, null, (Quantity<?>) val);
		}
	}

	/**
	 * Identity short-cut first, then a type check that also rejects null, then a strict
	 * field-by-field comparison. An instance of a subclass passes the type check.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (o == null || !(o instanceof ResourceOption))
		{
			return false;
		}

		return attributesEquals((ResourceOption) o, true);
	}

	/**
	 * Compares the ten fields in declaration order with CompareHelper and returns false at the
	 * first mismatch. Only when all ten match does it defer to the superclass comparison. The
	 * strict flag is passed unchanged to every comparison.
	 */
	protected boolean attributesEquals(ResourceOption other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_canBeAddedMultipleTimes,
				other.m_canBeAddedMultipleTimes,
				strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_companionReference,
				other.m_companionReference,
				strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_defaultOptionConfiguration,
				other.m_defaultOptionConfiguration,
				strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_isMandatory, other.m_isMandatory, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_keepPriceSeparate,
				other.m_keepPriceSeparate,
				strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, other.m_priceIsGross, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, other.m_pricePerUnit, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_pricingMode, other.m_pricingMode, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_resource, other.m_resource, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_unit, other.m_unit, strict))
		{
			return false;
		}

		return super.attributesEquals(other, strict);
	}

	/**
	 * All setters follow the same two steps. checkImmutable runs first; then
	 * checkAndSetChangedValue receives the property name, the current value, the new value and a
	 * lambda that writes the field.
	 */
	public void setCanBeAddedMultipleTimes(Boolean canBeAddedMultipleTimes)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CANBEADDEDMULTIPLETIMES,
				this.m_canBeAddedMultipleTimes,
				canBeAddedMultipleTimes,
				(c) -> this.m_canBeAddedMultipleTimes = c);
	}

	public Boolean getCanBeAddedMultipleTimes()
	{
		return m_canBeAddedMultipleTimes;
	}

	/**
	 * No setter exists for the companion reference; only the map and copy constructors assign it.
	 */
	public IDORef<? extends Resource, ResourceOption> getCompanionReference()
	{
		return m_companionReference;
	}

	public void setDefaultOptionConfiguration(DefaultOptionConfiguration defaultOptionConfiguration)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEFAULTOPTIONCONFIGURATION,
				this.m_defaultOptionConfiguration,
				defaultOptionConfiguration,
				(c) -> this.m_defaultOptionConfiguration = c);
	}

	public DefaultOptionConfiguration getDefaultOptionConfiguration()
	{
		return m_defaultOptionConfiguration;
	}

	public void setIsMandatory(Boolean isMandatory)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISMANDATORY,
				this.m_isMandatory,
				isMandatory,
				(c) -> this.m_isMandatory = c);
	}

	public Boolean getIsMandatory()
	{
		return m_isMandatory;
	}

	public void setKeepPriceSeparate(Boolean keepPriceSeparate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_KEEPPRICESEPARATE,
				this.m_keepPriceSeparate,
				keepPriceSeparate,
				(c) -> this.m_keepPriceSeparate = c);
	}

	public Boolean getKeepPriceSeparate()
	{
		return m_keepPriceSeparate;
	}

	public void setPriceIsGross(Boolean priceIsGross)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICEISGROSS,
				this.m_priceIsGross,
				priceIsGross,
				(c) -> this.m_priceIsGross = c);
	}

	public Boolean getPriceIsGross()
	{
		return m_priceIsGross;
	}

	public void setPricePerUnit(Money pricePerUnit)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICEPERUNIT,
				this.m_pricePerUnit,
				pricePerUnit,
				(c) -> this.m_pricePerUnit = c);
	}

	public Money getPricePerUnit()
	{
		return m_pricePerUnit;
	}

	public void setPricingMode(PricingMode pricingMode)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICINGMODE,
				this.m_pricingMode,
				pricingMode,
				(c) -> this.m_pricingMode = c);
	}

	public PricingMode getPricingMode()
	{
		return m_pricingMode;
	}

	public void setResource(PDORef<? extends Resource> resource)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESOURCE,
				this.m_resource,
				resource,
				(c) -> this.m_resource = c);
	}

	public PDORef<? extends Resource> getResource()
	{
		return m_resource;
	}

	public void setUnit(Quantity<?> unit)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UNIT,
				this.m_unit,
				unit,
				(c) -> this.m_unit = c);
	}

	public Quantity<?> getUnit()
	{
		return m_unit;
	}

	/**
	 * Only m_defaultOptionConfiguration, the same field the copy constructor clones, is passed to
	 * checkForObserving before the superclass handles its own state.
	 */
	@Override
	protected void observingChanged(boolean newIsObserving)
	{
		checkForObserving(newIsObserving,
				PROPERTY_DEFAULTOPTIONCONFIGURATION,
				m_defaultOptionConfiguration);
		super.observingChanged(newIsObserving);
	}

	/**
	 * Display forms are produced by JSONTransformator from a named transform, and the result is
	 * cast to the expected type.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceOption##DisplayInfo",
				this,
				true,
				null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceOption##DisplayObject",
				this,
				true,
				null);
	}

	/**
	 * Both reference getters call _getDOReference with ResourceOptionDORef.class. This one returns
	 * the generic type, while getResourceOptionDOReference casts to the concrete class.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, ResourceOption> getDOReference(boolean reduced)
	{
		return _getDOReference(ResourceOptionDORef.class, reduced);
	}

	public ResourceOptionDORef getResourceOptionDOReference(boolean reduced)
	{
		return (ResourceOptionDORef) _getDOReference(ResourceOptionDORef.class,
				reduced);
	}

	/**
	 * Writes only non-null fields, in alphabetical property order, then the superclass fields. A
	 * field left null is omitted rather than written as null.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		if (m_canBeAddedMultipleTimes != null)
		{
			api.serializeValue(PROPERTY_CANBEADDEDMULTIPLETIMES,
					m_canBeAddedMultipleTimes);
		}
		if (m_companionReference != null)
		{
			api.serializeValue(PROPERTY_COMPANIONREFERENCE,
					m_companionReference);
		}
		if (m_defaultOptionConfiguration != null)
		{
			api.serializeValue(PROPERTY_DEFAULTOPTIONCONFIGURATION,
					m_defaultOptionConfiguration);
		}
		if (m_isMandatory != null)
		{
			api.serializeValue(PROPERTY_ISMANDATORY, m_isMandatory);
		}
		if (m_keepPriceSeparate != null)
		{
			api.serializeValue(PROPERTY_KEEPPRICESEPARATE,
					m_keepPriceSeparate);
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

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The type tag is written before any field, so it precedes the data in the output.
		api.serializeValue("@type", "n4.metacompany.resources.ResourceOption");
		this.serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName()
	{
		return "resources_resourceoption";
	}
}
