/*
 * Stores the common device record on top of IdentifiableDataObject: access data, display name,
 * folder reference, and the isActive and isRemoved flags. Each non-clone constructor fills the two
 * flags from _getPlatformDefaultAndUpdateState unless the map supplies them, and the clone copies
 * them from the prototype. The other three fields stay null until supplied. The access data is the
 * only nested data object: it is deep-copied on clone and registered for observing. Subclasses
 * such as BarcodeScanner run these constructors first and chain attributesEquals and
 * serializeToNFON down to this class.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentFolder;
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
 * Type-system node definition for a device
 */

public class Device extends IdentifiableDataObject implements SupportsNFON
{
	protected static final String PROPERTY_ACCESSDATA = "accessData";
	protected static final String PROPERTY_DISPLAYNAME = "displayName";
	protected static final String PROPERTY_FOLDERREF = "folderRef";
	protected static final String PROPERTY_ISACTIVE = "isActive";
	protected static final String PROPERTY_ISREMOVED = "isRemoved";
	private static final long serialVersionUID = 20170622175522744L;
	@NFON_READ private AccessData m_accessData;
	@NFON_READ private String m_displayName;
	@NFON_READ private PDORef<DocumentFolder> m_folderRef;
	@NFON_READ private Boolean m_isActive;
	@NFON_READ private Boolean m_isRemoved;

	/**
	 * Maps isActive to TRUE and isRemoved to FALSE, filled once by the static block below.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static
	{
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("isRemoved", Boolean.FALSE);
	}

	/**
	 * Called from the no-arg, convenience and empty-map constructors; the full map constructor
	 * instead applies each default only for a key that is missing or null.
	 */
	private final void _setupPropertyDefaults()
	{
		m_isActive = (Boolean) _getPlatformDefaultAndUpdateState("isActive");
		m_isRemoved = (Boolean) _getPlatformDefaultAndUpdateState("isRemoved");
	}

	/**
	 * Public no-arg constructor used for reflection if instantiating objects.
	 */
	public Device()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Public constructor without any optional arguments
	 */
	public Device(AccessData accessData, String displayName, PDORef<DocumentFolder> folderRef)
	{
		super();
		// Defaults are set before the arguments, and none of the three arguments touches isActive
		// or isRemoved, so both keep their defaults.
		_setupPropertyDefaults();
		if (accessData != null)
		{
			m_accessData = checkProperty(PROPERTY_ACCESSDATA, m_accessData, accessData);
		}
		if (displayName != null)
		{
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, m_displayName, displayName);
		}
		if (folderRef != null)
		{
			m_folderRef = checkProperty(PROPERTY_FOLDERREF, m_folderRef, folderRef);
		}
	}

	/**
	 * Clone constructor for Device
	 */
	protected Device(Device prototype, int cloneMode)
	{
		super(prototype, cloneMode);
		// Only the access data is copied with cloneCopy and rechecked. The name, flags and folder
		// reference are shared, so the clone points at the same PDORef instance as the prototype.
		m_accessData = checkProperty(PROPERTY_ACCESSDATA, null, N4Object.cloneCopy(prototype.m_accessData, cloneMode));
		m_displayName = prototype.m_displayName;
		m_folderRef = prototype.m_folderRef;
		m_isActive = prototype.m_isActive;
		m_isRemoved = prototype.m_isRemoved;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new Device(this, cloneMode);
	}

	/**
	 * Constructor for Device based on Map-instance
	 */
	@SuppressWarnings("unchecked")
	public Device(Map<String, Object> jsonMap)
	{
		super( jsonMap );
		// An empty map still needs the flag defaults, otherwise isActive and isRemoved would stay
		// null.
		if (jsonMap.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Keys are removed from the caller's map as they are read, so a subclass constructor sees
		// only what is left. Values must already be typed objects, for example an AccessData, not
		// a nested map.
		Object propAccessData = jsonMap.remove(PROPERTY_ACCESSDATA);
		if (propAccessData != null)
		{
			m_accessData = checkProperty(PROPERTY_ACCESSDATA, null, (AccessData) propAccessData);
		}

		Object propDisplayName = jsonMap.remove(PROPERTY_DISPLAYNAME);
		if (propDisplayName != null)
		{
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, null, (String) propDisplayName);
		}

		Object propFolderRef = jsonMap.remove(PROPERTY_FOLDERREF);
		if (propFolderRef != null)
		{
			m_folderRef = checkProperty(PROPERTY_FOLDERREF, null, (PDORef) propFolderRef);
		}

		// An absent key and a key mapped to null both fall back to the platform default; for
		// example {"isActive": false} keeps false and takes the default for isRemoved.
		Object propIsActive = jsonMap.remove(PROPERTY_ISACTIVE);
		if (propIsActive != null)
		{
			m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean) propIsActive);
		}
		else
		{
			m_isActive = (Boolean) _getPlatformDefaultAndUpdateState("isActive");
		}

		Object propIsRemoved = jsonMap.remove(PROPERTY_ISREMOVED);
		if (propIsRemoved != null)
		{
			m_isRemoved = checkProperty(PROPERTY_ISREMOVED, null, (Boolean) propIsRemoved);
		}
		else
		{
			m_isRemoved = (Boolean) _getPlatformDefaultAndUpdateState("isRemoved");
		}

	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof Device))
			return false;

		return attributesEquals((Device) o, true);
	}

	/**
	 * Compares the five fields in declaration order and stops at the first difference, then defers
	 * to the superclass with the same strict flag.
	 */
	protected boolean attributesEquals(Device o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_accessData, o.m_accessData, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_displayName, o.m_displayName, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_folderRef, o.m_folderRef, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_isActive, o.m_isActive, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_isRemoved, o.m_isRemoved, strict))
		{
			return false;
		}

		return super.attributesEquals(o, strict);
	}

	/**
	 * Property setter for accessData
	 */
	public void setAccessData(AccessData accessData)
	{
		// checkImmutable runs before any change; the field is written only inside the lambda, so
		// checkAndSetChangedValue decides whether the assignment happens.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACCESSDATA, m_accessData, accessData, m_propAccessData -> m_accessData = m_propAccessData);
	}

	/**
	 * Property getter for accessData
	 */
	public AccessData getAccessData()
	{
		return m_accessData;
	}

	/**
	 * Property setter for displayName
	 */
	public void setDisplayName(String displayName)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAYNAME, m_displayName, displayName, m_propDisplayName -> m_displayName = m_propDisplayName);
	}

	/**
	 * Property getter for displayName
	 */
	public String getDisplayName()
	{
		return m_displayName;
	}

	/**
	 * Property setter for folderRef
	 */
	public void setFolderRef(PDORef<DocumentFolder> folderRef)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FOLDERREF, m_folderRef, folderRef, m_propFolderRef -> m_folderRef = m_propFolderRef);
	}

	/**
	 * Property getter for folderRef
	 */
	public PDORef<DocumentFolder> getFolderRef()
	{
		return m_folderRef;
	}

	/**
	 * Property setter for isActive
	 */
	public void setIsActive(Boolean isActive)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVE, m_isActive, isActive, m_propIsActive -> m_isActive = m_propIsActive);
	}

	/**
	 * Property getter for isActive
	 */
	public Boolean getIsActive()
	{
		return m_isActive;
	}

	/**
	 * Property setter for isRemoved
	 */
	public void setIsRemoved(Boolean isRemoved)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISREMOVED, m_isRemoved, isRemoved, m_propIsRemoved -> m_isRemoved = m_propIsRemoved);
	}

	/**
	 * Property getter for isRemoved
	 */
	public Boolean getIsRemoved()
	{
		return m_isRemoved;
	}

	@Override
	protected void observingChanged( boolean isStart )
	{
		// accessData is the only field here that is itself a data object, so it alone goes to
		// checkForObserving before the superclass handles its own fields.
		checkForObserving( isStart, PROPERTY_ACCESSDATA, m_accessData );
		super.observingChanged( isStart );
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		// Delegates to a named transformation; the result is cast, so it must be a DisplayObject
		// or a ClassCastException follows.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.devices.Device##DisplayObject", this, true, null);
	}

	@Override
	public IDORef<? extends PersistableDataObject, ? extends Device> getDOReference(boolean reduced)
	{
		// Same call as getDeviceDOReference below, which narrows the result to DeviceDORef by a
		// cast.
		return _getDOReference(DeviceDORef.class, reduced);
	}

	public DeviceDORef getDeviceDOReference(boolean reduced)
	{
		return (DeviceDORef) _getDOReference(DeviceDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		// Writes each field only when it is non-null, in declaration order, before the superclass
		// fields; toNFON below puts the type tag ahead of all of them.
		if (m_accessData != null)
		{
			api.serializeValue(PROPERTY_ACCESSDATA, m_accessData);
		}
		if (m_displayName != null)
		{
			api.serializeValue(PROPERTY_DISPLAYNAME, m_displayName);
		}
		if (m_folderRef != null)
		{
			api.serializeValue(PROPERTY_FOLDERREF, m_folderRef);
		}
		if (m_isActive != null)
		{
			api.serializeValue(PROPERTY_ISACTIVE, m_isActive);
		}
		if (m_isRemoved != null)
		{
			api.serializeValue(PROPERTY_ISREMOVED, m_isRemoved);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		api.serializeValue("@type", "n4.devices.Device");

        serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName()
	{
		return "devices_device";
	}

}
