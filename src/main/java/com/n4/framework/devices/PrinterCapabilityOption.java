/*
 * Holds one selectable printer option as a data object: name, display name, vendor id, paper width
 * and height, horizontal and vertical DPI, and default and continuous-feed flags. It can be built
 * from arguments, from a property map, or by cloning. Every constructor except the copy
 * constructor ends with m_isContinuousFeed set, using the platform default when no value is given.
 * Setters send each write through checkImmutable and checkAndSetChangedValue. strictEquals and
 * looseEquals share one field-by-field comparison, and serialization writes a type tag, then each
 * non-null field, then the inherited state.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A printer option or an enumeration value chosen to be available 
 * for use by a capability of a given printer.
 */
public class PrinterCapabilityOption extends SimpleDataObject
	 implements SupportsNFON
{	
	// Constants ----------------------------------------------------
	private static final long serialVersionUID = 20170622175522766L;
	
   /**
	* The property name for displayName
	*/
	
	protected static final String PROPERTY_DISPLAYNAME = "displayName";


   /**
	* The property name for height
	*/
	
	protected static final String PROPERTY_HEIGHT = "height";


   /**
	* The property name for horizontalDPI
	*/
	
	protected static final String PROPERTY_HORIZONTALDPI = "horizontalDPI";


   /**
	* The property name for isContinuousFeed
	*/
	
	protected static final String PROPERTY_ISCONTINUOUSFEED = "isContinuousFeed";


   /**
	* The property name for isDefault
	*/
	
	protected static final String PROPERTY_ISDEFAULT = "isDefault";


   /**
	* The property name for name
	*/
	
	protected static final String PROPERTY_NAME = "name";


   /**
	* The property name for vendor_id
	*/
	
	protected static final String PROPERTY_VENDOR_ID = "vendor_id";


   /**
	* The property name for verticalDPI
	*/
	
	protected static final String PROPERTY_VERTICALDPI = "verticalDPI";


   /**
	* The property name for width
	*/
	
	protected static final String PROPERTY_WIDTH = "width";

	/**
	 * Platform defaults keyed by property name. The static block below fills it once when the
	 * class loads, and its only entry is Boolean.FALSE under PROPERTY_ISCONTINUOUSFEED.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static
	{
		s_platformDefaultValues.put(PROPERTY_ISCONTINUOUSFEED, Boolean.FALSE);
	}


	@NFON_READ
	private String m_displayName;


	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_height;


	@NFON_READ
	private Long m_horizontalDPI;


	/**
	 * The only field with a default. The no-argument, argument and map constructors all set it
	 * from _getPlatformDefaultAndUpdateState unless a non-null value is supplied; the copy
	 * constructor takes the source's value instead.
	 */
	@NFON_READ
	private Boolean m_isContinuousFeed; // Default: false


	@NFON_READ
	private Boolean m_isDefault;


	@NFON_READ
	private String m_name;


	@NFON_READ
	private String m_vendor_id;


	@NFON_READ
	private Long m_verticalDPI;


	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> m_width;

	// Constructors -------------------------------------------------
	@SuppressWarnings("boxing")
	private final void _setupPropertyDefaults() {
		// Don't assume that the client will provide defaults --
		// just do them.
		m_isContinuousFeed = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISCONTINUOUSFEED);
	}

	/**
	 * Every field is left null except m_isContinuousFeed, which gets the platform default.
	 */
	public PrinterCapabilityOption()
	{
		super();
		_setupPropertyDefaults();
	}

	@SuppressWarnings({ "boxing" })
	public PrinterCapabilityOption(
		Boolean isContinuousFeed, 
		Boolean isDefault, 
		String name)
	{
		super();
		// Defaults go in first so a non-null argument below replaces them. A null isContinuousFeed
		// keeps the default, while a null isDefault or name leaves that field null. checkProperty
		// receives the current field value as the old value.
		_setupPropertyDefaults();
		if (isContinuousFeed != null)
		{
			m_isContinuousFeed = checkProperty(PROPERTY_ISCONTINUOUSFEED, m_isContinuousFeed, isContinuousFeed);
		}
		if (isDefault != null)
		{
			m_isDefault = checkProperty(PROPERTY_ISDEFAULT, m_isDefault, isDefault);
		}
		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	@SuppressWarnings({ "boxing" })
	public PrinterCapabilityOption(
		Boolean isDefault, 
		String name)
	{
		super();
		// This variant has no continuous-feed argument, so m_isContinuousFeed always keeps the
		// platform default here.
		_setupPropertyDefaults();
		if (isDefault != null)
		{
			m_isDefault = checkProperty(PROPERTY_ISDEFAULT, m_isDefault, isDefault);
		}
		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}
	protected PrinterCapabilityOption(PrinterCapabilityOption capabilityoption, int depth)
	{
		// Fields are assigned by reference, so the clone and the source share the same Quantity
		// instances for height and width. The depth is passed only to the superclass constructor.
		super(capabilityoption, depth);
		m_displayName = capabilityoption.m_displayName;
		m_height = capabilityoption.m_height;
		m_horizontalDPI = capabilityoption.m_horizontalDPI;
		m_isContinuousFeed = capabilityoption.m_isContinuousFeed;
		m_isDefault = capabilityoption.m_isDefault;
		m_name = capabilityoption.m_name;
		m_vendor_id = capabilityoption.m_vendor_id;
		m_verticalDPI = capabilityoption.m_verticalDPI;
		m_width = capabilityoption.m_width;
	}

	@Override
	protected N4Object _createClone(int depth) 
	{
		// Uses the depth-aware copy constructor, so the clone is again a PrinterCapabilityOption
		// and carries all nine fields.
		return new PrinterCapabilityOption(this, depth);
	}

	@SuppressWarnings("boxing")
	public PrinterCapabilityOption(Map<String, Object> properties)
	{
		// The superclass receives the map before any key is removed below, so it sees the full set
		// of entries.
		super(properties);
		// An empty map is treated as no data: only the defaults are applied, and no property is
		// read.
		if (properties.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		// Each known key is removed from the caller's map as it is read, so keys this class does
		// not read stay in the map afterwards. A value of the wrong type fails its cast with
		// ClassCastException. Null is passed as the old value because no field has been set yet on
		// this path.
		Object value_displayName = properties.remove(PROPERTY_DISPLAYNAME);
		if (value_displayName != null)
		{
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, null, (String) value_displayName);
		}
		Object value_height = properties.remove(PROPERTY_HEIGHT);
		if (value_height != null)
		{
			// The cast is unchecked because of erasure: at runtime only Quantity is verified, not
			// its UnitOfLength type argument. The same holds for width below.
			m_height = checkProperty(PROPERTY_HEIGHT, null, (com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) value_height);
		}
		Object value_horizontalDPI = properties.remove(PROPERTY_HORIZONTALDPI);
		if (value_horizontalDPI != null)
		{
			m_horizontalDPI = checkProperty(PROPERTY_HORIZONTALDPI, null, (Long) value_horizontalDPI);
		}
		// Unlike every other property, an absent or null isContinuousFeed does not stay null. For
		// example, the map {name: "A4"} gives m_name "A4", and m_isContinuousFeed comes from the
		// else branch, through the same _getPlatformDefaultAndUpdateState call that
		// _setupPropertyDefaults makes.
		Object value_isContinuousFeed = properties.remove(PROPERTY_ISCONTINUOUSFEED);
		if (value_isContinuousFeed != null)
		{
			m_isContinuousFeed = checkProperty(PROPERTY_ISCONTINUOUSFEED, null, (Boolean) value_isContinuousFeed);
		}
		else
		{
			m_isContinuousFeed = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISCONTINUOUSFEED);
		}
		Object value_isDefault = properties.remove(PROPERTY_ISDEFAULT);
		if (value_isDefault != null)
		{
			m_isDefault = checkProperty(PROPERTY_ISDEFAULT, null, (Boolean) value_isDefault);
		}
		Object value_name = properties.remove(PROPERTY_NAME);
		if (value_name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, null, (String) value_name);
		}
		Object value_vendor_id = properties.remove(PROPERTY_VENDOR_ID);
		if (value_vendor_id != null)
		{
			m_vendor_id = checkProperty(PROPERTY_VENDOR_ID, null, (String) value_vendor_id);
		}
		Object value_verticalDPI = properties.remove(PROPERTY_VERTICALDPI);
		if (value_verticalDPI != null)
		{
			m_verticalDPI = checkProperty(PROPERTY_VERTICALDPI, null, (Long) value_verticalDPI);
		}
		Object value_width = properties.remove(PROPERTY_WIDTH);
		if (value_width != null)
		{
			m_width = checkProperty(PROPERTY_WIDTH, null, (com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>) value_width);
		}
	}

	// Overrides ----------------------------------------------------

	@Override
	public boolean strictEquals(Object other)
	{
		// The identity check returns true before any field is compared. Null and objects of
		// unrelated classes give false, while a subclass instance passes the instanceof test.
		if (this == other)
		{
			return true;
		}
		return ((other != null) && (other instanceof PrinterCapabilityOption))
			? attributesEquals((PrinterCapabilityOption) other, true)
			: false;
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		return ((other != null) && (other instanceof PrinterCapabilityOption))
			? attributesEquals((PrinterCapabilityOption) other, false)
			: false;
	}

	/**
	 * Compares the nine fields in declaration order and returns false at the first pair
	 * CompareHelper reports unequal. Only when all match does it defer to the superclass for
	 * inherited attributes. strict is passed unchanged to every comparison, so strict and loose
	 * equality differ only in how each pair is judged.
	 */
	protected boolean attributesEquals(PrinterCapabilityOption other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_displayName, other.m_displayName, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_height, other.m_height, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_horizontalDPI, other.m_horizontalDPI, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_isContinuousFeed, other.m_isContinuousFeed, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_isDefault, other.m_isDefault, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_vendor_id, other.m_vendor_id, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_verticalDPI, other.m_verticalDPI, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_width, other.m_width, strict)) { return false; }
		
		return super.attributesEquals(other, strict);
	}
	// Public -------------------------------------------------------

	public void setDisplayName(
		final String displayName)
	{
		// Every setter in this class has this shape. checkImmutable runs before the current value
		// is handed to checkAndSetChangedValue, and the field is written only inside the
		// SetterAction callback, never directly by the setter.
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_DISPLAYNAME, 
			m_displayName, 
			displayName, 
			new SetterAction<String>()
			{
				@Override
				public void set(String displayName)
				{
					m_displayName = displayName;
				};
			});
	}
	public String getDisplayName()
	{
		return m_displayName;
	}


	public void setHeight(
		final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> height)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_HEIGHT, 
			m_height, 
			height, 
			new SetterAction<com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>>()
			{
				@Override
				public void set(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> height)
				{
					m_height = height;
				};
			});
	}
	/**
	 * Returns the stored Quantity object itself, not a copy, so changes made through it reach this
	 * option.
	 */
	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getHeight()
	{
		return m_height;
	}


	public void setHorizontalDPI(
		final Long horizontalDPI)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_HORIZONTALDPI, 
			m_horizontalDPI, 
			horizontalDPI, 
			new SetterAction<Long>()
			{
				@Override
				public void set(Long horizontalDPI)
				{
					m_horizontalDPI = horizontalDPI;
				};
			});
	}
	public Long getHorizontalDPI()
	{
		return m_horizontalDPI;
	}


	public void setIsContinuousFeed(
		final Boolean isContinuousFeed)
	{
		checkImmutable();
		// An explicit null is accepted here and replaces the default. serializeToNFON then omits
		// the property entirely.
		checkAndSetChangedValue(
			PROPERTY_ISCONTINUOUSFEED, 
			m_isContinuousFeed, 
			isContinuousFeed, 
			new SetterAction<Boolean>()
			{
				@Override
				public void set(Boolean isContinuousFeed)
				{
					m_isContinuousFeed = isContinuousFeed;
				};
			});
	}
	public Boolean getIsContinuousFeed()
	{
		return m_isContinuousFeed;
	}


	public void setIsDefault(
		final Boolean isDefault)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_ISDEFAULT, 
			m_isDefault, 
			isDefault, 
			new SetterAction<Boolean>()
			{
				@Override
				public void set(Boolean isDefault)
				{
					m_isDefault = isDefault;
				};
			});
	}
	public Boolean getIsDefault()
	{
		return m_isDefault;
	}


	public void setName(
		final String name)
	{
		checkImmutable();
		// name is the value the two argument constructors can set. This setter changes it later
		// through the same change check as every other property.
		checkAndSetChangedValue(
			PROPERTY_NAME, 
			m_name, 
			name, 
			new SetterAction<String>()
			{
				@Override
				public void set(String name)
				{
					m_name = name;
				};
			});
	}
	public String getName()
	{
		return m_name;
	}


	public void setVendor_id(
		final String vendor_id)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_VENDOR_ID, 
			m_vendor_id, 
			vendor_id, 
			new SetterAction<String>()
			{
				@Override
				public void set(String vendor_id)
				{
					m_vendor_id = vendor_id;
				};
			});
	}
	public String getVendor_id()
	{
		return m_vendor_id;
	}


	public void setVerticalDPI(
		final Long verticalDPI)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_VERTICALDPI, 
			m_verticalDPI, 
			verticalDPI, 
			new SetterAction<Long>()
			{
				@Override
				public void set(Long verticalDPI)
				{
					m_verticalDPI = verticalDPI;
				};
			});
	}
	public Long getVerticalDPI()
	{
		return m_verticalDPI;
	}


	public void setWidth(
		final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> width)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_WIDTH, 
			m_width, 
			width, 
			new SetterAction<com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength>>()
			{
				@Override
				public void set(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> width)
				{
					m_width = width;
				};
			});
	}
	/**
	 * Like getHeight, this returns the stored Quantity object itself.
	 */
	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> getWidth()
	{
		return m_width;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
		throws IOException
	{
		// Null fields are skipped, so an unset property is absent from the output rather than
		// written as null. This class's fields are written in declaration order, before the
		// superclass's state at the end.
		if (m_displayName != null) { api.serializeValue(PROPERTY_DISPLAYNAME, m_displayName); }
		if (m_height != null) { api.serializeValue(PROPERTY_HEIGHT, m_height); }
		if (m_horizontalDPI != null) { api.serializeValue(PROPERTY_HORIZONTALDPI, m_horizontalDPI); }
		if (m_isContinuousFeed != null) { api.serializeValue(PROPERTY_ISCONTINUOUSFEED, m_isContinuousFeed); }
		if (m_isDefault != null) { api.serializeValue(PROPERTY_ISDEFAULT, m_isDefault); }
		if (m_name != null) { api.serializeValue(PROPERTY_NAME, m_name); }
		if (m_vendor_id != null) { api.serializeValue(PROPERTY_VENDOR_ID, m_vendor_id); }
		if (m_verticalDPI != null) { api.serializeValue(PROPERTY_VERTICALDPI, m_verticalDPI); }
		if (m_width != null) { api.serializeValue(PROPERTY_WIDTH, m_width); }

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api)
		throws IOException
	{
		// The type tag comes before every property. For an option with only a name, the output
		// holds @type, then isContinuousFeed (if not null), then name, then whatever the
		// superclass writes.
		api.serializeValue("@type", "n4.devices.PrinterCapabilityOption");
		serializeToNFON(api);
	}
}
