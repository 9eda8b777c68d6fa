package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Facts about how guests can park.
 */
public class Parking extends SimpleDataObject implements SupportsNFON
{
	/**
	 * Part of the Java serialization contract; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 20170622175524282L;



	/**
	 * Property name cache for 'lot' property.
	 */
	protected static final String PROPERTY_LOT = "lot";

	/**
	 * Property name cache for 'street' property.
	 */
	protected static final String PROPERTY_STREET = "street";

	/**
	 * Property name cache for 'valet' property.
	 */
	protected static final String PROPERTY_VALET = "valet";
	

	/**
	 * Construct a new instance with the platform default values.
	 */
	public Parking()
	{
		// Fills all three flags from the platform defaults instead of leaving them null.
		_setupPropertyDefaults();
	}


			
	/**
	 * Copy constructor
	 * 
	 * @param source Source object from where the values will be copied into this object
	 * @param copyMode Copy mode indicator
	 */
	protected Parking(Parking source, int copyMode)
	{
		super(source, copyMode);
		// Boolean values are immutable, so sharing them with the source has the same effect as
		// copying them.
		m_lot = source.m_lot;
		m_street = source.m_street;
		m_valet = source.m_valet;
	}
	
	/**
	 * Creates an object of the exact type of this object.
	 */
	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new Parking(this, copyMode);
	}



	/**
	 * Construct a new instance from the passed map, represents children of an enclosing object.
	 * @param properties the passed map.
	 */
	public Parking(Map<String, Object> properties)
	{
		super(properties);

		// An empty map yields the same defaults as the no-argument constructor.
		if(properties.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Each key is removed from the caller's map. A missing key, or one mapped to null, falls
		// back to the platform default, so after loading an absent value cannot be told apart from
		// the default. A non-Boolean value throws ClassCastException.
		Object prop = properties.remove(PROPERTY_LOT);
		if(prop != null)
		{
			m_lot = checkProperty(PROPERTY_LOT, null, (Boolean)prop);
		}
		else
		{
			m_lot = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_LOT);
		}
		
		prop = properties.remove(PROPERTY_STREET);
		if(prop != null)
		{
			m_street = checkProperty(PROPERTY_STREET, null, (Boolean)prop);
		}
		else
		{
			m_street = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_STREET);
		}
		
		prop = properties.remove(PROPERTY_VALET);
		if(prop != null)
		{
			m_valet = checkProperty(PROPERTY_VALET, null, (Boolean)prop);
		}
		else
		{
			m_valet = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_VALET);
		}
	}

	/**
	 * @see com.n4.framework.model.N4Object#strictEquals(Object)
	 */
	public boolean strictEquals(Object object)
	{
		if(this == object)
		{
			return true;
		}

		if(object == null || !(object instanceof Parking))
		{
			return false;
		}

		return attributesEquals((Parking)object, true);
	}
	/**
	 * @see com.n4.framework.model.N4Object#looseEquals(Object)
	 */
	public boolean looseEquals(Object object)
	{
		if(this == object)
		{
			return true;
		}

		if(object == null || !(object instanceof Parking))
		{
			return false;
		}

		return attributesEquals((Parking)object, false);
	}
	
	protected boolean attributesEquals(Parking obj, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_lot, obj.m_lot, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_street, obj.m_street, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_valet, obj.m_valet, strict)) return false;
		
		return super.attributesEquals(obj, strict);
	}




	/**
	 * Whether a dedicated parking lot is available.
	 *
	 * @param lot the lot.
	 */
	public void setLot(Boolean lot)
	{
		// A null argument is passed on like any other value. A flag set to null is left out of
		// NFON output.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_LOT, m_lot, lot,
			(value) -> m_lot = value);
	}

	/**
	 * Json path: lot
	 * @return the lot.
	 */
	public Boolean getLot()
	{
		return m_lot;
	}


	/**
	 * Whether parking on the street is available.
	 * 
	 * @param street the street.
	 */
	public void setStreet(Boolean street)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_STREET, m_street, street,
			(value) -> m_street = value);
	}

	/**
	 * Json path: street
	 * @return the street.
	 */
	public Boolean getStreet()
	{
		return m_street;
	}


	/**
	 * Whether a valet parking service is available.
	 *
	 * @param valet the valet.
	 */
	public void setValet(Boolean valet)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_VALET, m_valet, valet,
			(value) -> m_valet = value);
	}

	/**
	 * Json path: valet
	 * @return the valet.
	 */
	public Boolean getValet()
	{
		return m_valet;
	}

	
	
	
	
	
	/**
	 * @see com.n4.framework.model.SupportsNFON#serializeToNFON(NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null flags are not written. When read back through the map constructor, they become the
		// platform default rather than null.
		if(m_lot != null)
		{
			serializer.serializeValue(PROPERTY_LOT, m_lot);
		}
		
		if(m_street != null)
		{
			serializer.serializeValue(PROPERTY_STREET, m_street);
		}
		
		if(m_valet != null)
		{
			serializer.serializeValue(PROPERTY_VALET, m_valet);
		}
		
		super.serializeToNFON(serializer);
	}

	/*
	 * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		//first value is always its full qualified type string
		serializer.serializeValue("@type", "n4.model.common.Parking");
		// The type tag is written before any property value.
		serializeToNFON(serializer);
	}
	
	
	@NFON_READ
	private Boolean m_lot;

	@NFON_READ
	private Boolean m_street;

	@NFON_READ
	private Boolean m_valet;


	/**
	 * The platform default of every flag is false. The map is filled once here and never written
	 * again in this class.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
	static
	{
		s_platformDefaultValues.put(PROPERTY_LOT, false);
		s_platformDefaultValues.put(PROPERTY_STREET, false);
		s_platformDefaultValues.put(PROPERTY_VALET, false);
	}


	/**
	 * Shared by the no-argument constructor and by the empty-map path of the map constructor.
	 */
	private final void _setupPropertyDefaults()
	{
		m_lot = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_LOT);
		m_street = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_STREET);
		m_valet = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_VALET);
	}
}
