/*
 * Describes a printer: its default PrinterSettings, driver id, media-format list, Printer
 * reference and printer type. The media-format list is final, has no setter and is assigned in
 * every constructor, so it is never null; callers change it through the list getMediaFormats
 * returns. On clone, the settings and the list are copied with N4Object.cloneCopy at the clone
 * depth, while the other three fields are assigned directly. Equality and NFON output follow a
 * field-by-field pattern, and the list is written even when empty.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A representation of various characteristics and capabilities of a printer
 * as well as how it can be used.
 */
public class PrinterDescription extends SimpleDataObject
	implements SupportsNFON
{
	// Constants ----------------------------------------------------
	private static final long serialVersionUID = 20170622175522768L;
	
   /**
	* The property name for defaultSettings
	*/
	
	protected static final String PROPERTY_DEFAULTSETTINGS = "defaultSettings";


   /**
	* The property name for driverID
	*/
	
	protected static final String PROPERTY_DRIVERID = "driverID";


   /**
	* The property name for mediaFormats
	*/
	
	protected static final String PROPERTY_MEDIAFORMATS = "mediaFormats";


   /**
	* The property name for printerRef
	*/
	
	protected static final String PROPERTY_PRINTERREF = "printerRef";


   /**
	* The property name for printerType
	*/
	
	protected static final String PROPERTY_PRINTERTYPE = "printerType";


	/**
	 * No property of this class has a platform default, so nothing is set here.
	 */
	@SuppressWarnings("unused")
	private final void _setupPropertyDefaults() {
	}

	@NFON_READ
	private PrinterSettings m_defaultSettings;


	@NFON_READ
	private String m_driverID;


	/**
	 * Final and assigned on every constructor path, including the early return in the map
	 * constructor, so the methods below use it without null checks.
	 */
	@NFON_READ
	private final ContentDataList<com.n4.framework.devices.PrinterMediaFormat> m_mediaFormats;


	@NFON_READ
	private IDORef<com.n4.framework.metacompany.organizationfiles.OrganizationFile, com.n4.framework.devices.Printer> m_printerRef;


	@NFON_READ
	private com.n4.framework.devices.PrinterType m_printerType;

	// Constructors -------------------------------------------------
	public PrinterDescription()
	{
		super();
		_setupPropertyDefaults();
		// The list is created here and passed this object at construction; it starts empty.
		m_mediaFormats = new ContentDataList<>(this);
	}

	@SuppressWarnings({ "boxing" })
	public PrinterDescription(
		PrinterSettings defaultSettings, 
		DataList<com.n4.framework.devices.PrinterMediaFormat> mediaFormats)
	{
		super();
		_setupPropertyDefaults();
		m_mediaFormats = new ContentDataList<com.n4.framework.devices.PrinterMediaFormat>(this);
		if (defaultSettings != null)
		{
			m_defaultSettings = checkProperty(PROPERTY_DEFAULTSETTINGS, m_defaultSettings, defaultSettings);
		}
		if (mediaFormats != null)
		{
			// The caller's elements are pushed into this object's own list. The list passed in is
			// not stored.
			m_mediaFormats.pushAll(mediaFormats);
		}
	}

	@SuppressWarnings({ "boxing" })
	public PrinterDescription(
		PrinterSettings defaultSettings)
	{
		super();
		_setupPropertyDefaults();
		m_mediaFormats = new ContentDataList<com.n4.framework.devices.PrinterMediaFormat>(this);
		if (defaultSettings != null)
		{
			m_defaultSettings = checkProperty(PROPERTY_DEFAULTSETTINGS, m_defaultSettings, defaultSettings);
		}
	}
	protected PrinterDescription(PrinterDescription printerdescription, int depth)
	{
		super(printerdescription, depth);
		// Settings and media formats are copied with N4Object.cloneCopy at the given depth and
		// then passed through checkProperty. driverID, printerRef and printerType are assigned
		// directly, so the clone shares the source's reference object.
		m_defaultSettings = checkProperty(PROPERTY_DEFAULTSETTINGS, null, N4Object.cloneCopy(printerdescription.m_defaultSettings, depth));
		m_driverID = printerdescription.m_driverID;
		m_mediaFormats = checkProperty(PROPERTY_MEDIAFORMATS, null, N4Object.cloneCopy(printerdescription.m_mediaFormats, depth));
		m_printerRef = printerdescription.m_printerRef;
		m_printerType = printerdescription.m_printerType;
	}

	@Override
	protected N4Object _createClone(int depth) 
	{
		return new PrinterDescription(this, depth);
	}

	@SuppressWarnings("boxing")
	public PrinterDescription(Map<String, Object> properties)
	{
		super(properties);
		if (properties.isEmpty())
		{
			_setupPropertyDefaults();
			// Even for an empty map, the final list must be assigned before the return, or the
			// constructor would not compile.
			m_mediaFormats = new ContentDataList<com.n4.framework.devices.PrinterMediaFormat>(this);
			return;
		}
		Object value_defaultSettings = properties.remove(PROPERTY_DEFAULTSETTINGS);
		if (value_defaultSettings != null)
		{
			m_defaultSettings = checkProperty(PROPERTY_DEFAULTSETTINGS, null, (PrinterSettings) value_defaultSettings);
		}
		Object value_driverID = properties.remove(PROPERTY_DRIVERID);
		if (value_driverID != null)
		{
			m_driverID = checkProperty(PROPERTY_DRIVERID, null, (String) value_driverID);
		}
		Object value_mediaFormats = properties.remove(PROPERTY_MEDIAFORMATS);
		// A supplied list is passed through checkProperty and cast to ContentDataList. When the
		// key is absent or null, a new empty list is created instead, so the final field is set on
		// both branches.
		m_mediaFormats = (value_mediaFormats != null) ? (ContentDataList<com.n4.framework.devices.PrinterMediaFormat>) checkProperty(PROPERTY_MEDIAFORMATS, null, (DataList<com.n4.framework.devices.PrinterMediaFormat>) value_mediaFormats) : new ContentDataList<com.n4.framework.devices.PrinterMediaFormat>(this);
		Object value_printerRef = properties.remove(PROPERTY_PRINTERREF);
		if (value_printerRef != null)
		{
			// The cast is unchecked because of erasure: only IDORef is verified at runtime, not
			// its type arguments.
			m_printerRef = checkProperty(PROPERTY_PRINTERREF, null, (IDORef<com.n4.framework.metacompany.organizationfiles.OrganizationFile, com.n4.framework.devices.Printer>) value_printerRef);
		}
		Object value_printerType = properties.remove(PROPERTY_PRINTERTYPE);
		if (value_printerType != null)
		{
			m_printerType = checkProperty(PROPERTY_PRINTERTYPE, null, (com.n4.framework.devices.PrinterType) value_printerType);
		}
	}

	// Overrides ----------------------------------------------------

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		return ((other != null) && (other instanceof PrinterDescription))
			? attributesEquals((PrinterDescription) other, true)
			: false;
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		return ((other != null) && (other instanceof PrinterDescription))
			? attributesEquals((PrinterDescription) other, false)
			: false;
	}

	/**
	 * Compares the five fields in order and stops at the first difference; the list is compared as
	 * a whole by CompareHelper. The superclass attributes are checked only if every field here
	 * matches.
	 */
	protected boolean attributesEquals(PrinterDescription other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_defaultSettings, other.m_defaultSettings, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_driverID, other.m_driverID, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_mediaFormats, other.m_mediaFormats, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_printerRef, other.m_printerRef, strict)) { return false; }
		if (!CompareHelper.strictOrLooseEquals(m_printerType, other.m_printerType, strict)) { return false; }
		
		return super.attributesEquals(other, strict);
	}
	// Public -------------------------------------------------------


	public void setDefaultSettings(
		final com.n4.framework.devices.PrinterSettings defaultSettings)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_DEFAULTSETTINGS, 
			m_defaultSettings, 
			defaultSettings, 
			new SetterAction<com.n4.framework.devices.PrinterSettings>()
			{
				@Override
				public void set(com.n4.framework.devices.PrinterSettings defaultSettings)
				{
					m_defaultSettings = defaultSettings;
				};
			});
	}
	public com.n4.framework.devices.PrinterSettings getDefaultSettings()
	{
		return m_defaultSettings;
	}


	public void setDriverID(
		final String driverID)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_DRIVERID, 
			m_driverID, 
			driverID, 
			new SetterAction<String>()
			{
				@Override
				public void set(String driverID)
				{
					m_driverID = driverID;
				};
			});
	}
	public String getDriverID()
	{
		return m_driverID;
	}


	/**
	 * Returns the live field, not a copy. Because there is no setter, adding or removing media
	 * formats is done on this returned list.
	 */
	public DataList<com.n4.framework.devices.PrinterMediaFormat> getMediaFormats()
	{
		return m_mediaFormats;
	}


	public void setPrinterRef(
		final IDORef<com.n4.framework.metacompany.organizationfiles.OrganizationFile, com.n4.framework.devices.Printer> printerRef)
	{
		checkImmutable();
		// Follows the same pattern as every setter here: checkImmutable runs first, and the field
		// is written only in the SetterAction callback.
		checkAndSetChangedValue(
			PROPERTY_PRINTERREF, 
			m_printerRef, 
			printerRef, 
			new SetterAction<IDORef<com.n4.framework.metacompany.organizationfiles.OrganizationFile, com.n4.framework.devices.Printer>>()
			{
				@Override
				public void set(IDORef<com.n4.framework.metacompany.organizationfiles.OrganizationFile, com.n4.framework.devices.Printer> printerRef)
				{
					m_printerRef = printerRef;
				};
			});
	}
	public IDORef<com.n4.framework.metacompany.organizationfiles.OrganizationFile, com.n4.framework.devices.Printer> getPrinterRef()
	{
		return m_printerRef;
	}


	public void setPrinterType(
		final com.n4.framework.devices.PrinterType printerType)
	{
		checkImmutable();
		checkAndSetChangedValue(
			PROPERTY_PRINTERTYPE, 
			m_printerType, 
			printerType, 
			new SetterAction<com.n4.framework.devices.PrinterType>()
			{
				@Override
				public void set(com.n4.framework.devices.PrinterType printerType)
				{
					m_printerType = printerType;
				};
			});
	}
	public com.n4.framework.devices.PrinterType getPrinterType()
	{
		return m_printerType;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// Only the two nested data objects, the settings and the media-format list, receive the
		// observing flag. The superclass then handles its own state.
		checkForObserving(observing, PROPERTY_DEFAULTSETTINGS, m_defaultSettings);
		checkForObserving(observing, PROPERTY_MEDIAFORMATS, m_mediaFormats);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
		throws IOException
	{
		if (m_defaultSettings != null) { api.serializeValue(PROPERTY_DEFAULTSETTINGS, m_defaultSettings); }
		if (m_driverID != null) { api.serializeValue(PROPERTY_DRIVERID, m_driverID); }
		// Written without a null check because the field is never null, so an empty list still
		// appears in the output.
		api.serializeValue(PROPERTY_MEDIAFORMATS, m_mediaFormats);
		if (m_printerRef != null) { api.serializeValue(PROPERTY_PRINTERREF, m_printerRef); }
		if (m_printerType != null) { api.serializeValue(PROPERTY_PRINTERTYPE, m_printerType); }

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api)
		throws IOException
	{
		// The type tag is written before every property, and the body is then produced by
		// serializeToNFON.
		api.serializeValue("@type", "n4.devices.PrinterDescription");
		serializeToNFON(api);
	}
}
