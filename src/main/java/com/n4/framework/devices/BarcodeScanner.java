/*
 * Adds a scanner identifier, owner ID and scanner type to the generic Device record. Each step
 * handles only these three fields and then defers to Device. The map constructor reads them after
 * Device has consumed its own keys. attributesEquals compares them before Device's fields, and
 * serializeToNFON writes them before Device's. Of the three, only the identifier is accepted by
 * the convenience constructor; owner ID and type come from the map or the setters.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Device attributes for a barcode scanner
 */

public class BarcodeScanner extends Device implements SupportsNFON
{
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_OWNERID = "ownerID";
	protected static final String PROPERTY_TYPE = "type";
	private static final long serialVersionUID = 201706221755227413L;
	@NFON_READ private String m_identifier;
	@NFON_READ private String m_ownerID;
	@NFON_READ private BarcodeScannerType m_type;

	/**
	 * Maps isActive to TRUE and isRemoved to FALSE; being private static, it is a separate map
	 * from Device's field of the same name.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static
	{
		s_platformDefaultValues.put("isActive", Boolean.TRUE);
		s_platformDefaultValues.put("isRemoved", Boolean.FALSE);
	}

	/**
	 * Public no-arg constructor used for reflection if instantiating objects.
	 */
	public BarcodeScanner()
	{
		super();
	}

	/**
	 * Public constructor without any optional arguments
	 */
	public BarcodeScanner(String identifier, AccessData accessData, String displayName, PDORef<DocumentFolder> folderRef)
	{
		// Device applies its isActive and isRemoved defaults and the other three arguments before
		// the identifier is checked here.
		super(accessData, displayName, folderRef);
		if (identifier != null)
		{
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, m_identifier, identifier);
		}
	}

	/**
	 * Clone constructor for BarcodeScanner
	 */
	protected BarcodeScanner(BarcodeScanner prototype, int cloneMode)
	{
		// Device deep-copies the access data; the three fields here are immutable strings and an
		// enum constant, so sharing them with the prototype is enough.
		super(prototype, cloneMode);
		m_identifier = prototype.m_identifier;
		m_ownerID = prototype.m_ownerID;
		m_type = prototype.m_type;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new BarcodeScanner(this, cloneMode);
	}

	/**
	 * Constructor for BarcodeScanner based on Map-instance
	 */
	@SuppressWarnings("unchecked")
	public BarcodeScanner(Map<String, Object> jsonMap)
	{
		super(jsonMap);
		if (jsonMap.isEmpty())
			return;

		// Each key is removed once read, so the map must allow removal. Values must already be
		// typed, for example a BarcodeScannerType constant rather than the string "HANDHELD", or
		// the cast throws ClassCastException.
		Object propIdentifier = jsonMap.remove(PROPERTY_IDENTIFIER);
		if (propIdentifier != null)
		{
			m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (String) propIdentifier);
		}

		Object propOwnerID = jsonMap.remove(PROPERTY_OWNERID);
		if (propOwnerID != null)
		{
			m_ownerID = checkProperty(PROPERTY_OWNERID, null, (String) propOwnerID);
		}

		Object propType = jsonMap.remove(PROPERTY_TYPE);
		if (propType != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (BarcodeScannerType) propType);
		}

	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof BarcodeScanner))
			return false;

		return attributesEquals((BarcodeScanner) o, true);
	}

	/**
	 * Checks identifier, owner ID and type in that order and returns on the first mismatch. It
	 * then passes the same strict flag on; o is also a Device, so the super call resolves to
	 * Device.attributesEquals.
	 */
	protected boolean attributesEquals(BarcodeScanner o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identifier, o.m_identifier, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_ownerID, o.m_ownerID, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_type, o.m_type, strict))
		{
			return false;
		}

		return super.attributesEquals(o, strict);
	}

	/**
	 * Property setter for identifier
	 */
	public void setIdentifier(String identifier)
	{
		// checkImmutable runs before the change check; the field is written only through the
		// lambda given to checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, identifier, m_propIdentifier -> m_identifier = m_propIdentifier);
	}

	/**
	 * Property getter for identifier
	 */
	public String getIdentifier()
	{
		return m_identifier;
	}

	/**
	 * Property setter for ownerID
	 */
	public void setOwnerID(String ownerID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OWNERID, m_ownerID, ownerID, m_propOwnerID -> m_ownerID = m_propOwnerID);
	}

	/**
	 * Property getter for ownerID
	 */
	public String getOwnerID()
	{
		return m_ownerID;
	}

	/**
	 * Property setter for type
	 */
	public void setType(BarcodeScannerType type)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, m_propType -> m_type = m_propType);
	}

	/**
	 * Property getter for type
	 */
	public BarcodeScannerType getType()
	{
		return m_type;
	}

	@Override
	public IDORef<? extends PersistableDataObject, BarcodeScanner> getDOReference(boolean reduced)
	{
		// Passing BarcodeScannerDORef.class gives the reference the scanner subtype;
		// getBarcodeScannerDOReference below makes the same call and casts to that class.
		return _getDOReference(BarcodeScannerDORef.class, reduced);
	}

	public BarcodeScannerDORef getBarcodeScannerDOReference(boolean reduced)
	{
		return (BarcodeScannerDORef) _getDOReference(BarcodeScannerDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		if (m_identifier != null)
		{
			api.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
		}
		if (m_ownerID != null)
		{
			api.serializeValue(PROPERTY_OWNERID, m_ownerID);
		}
		if (m_type != null)
		{
			api.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		// Example: a scanner with only identifier "S1" set writes @type, then identifier, then any
		// non-null Device fields such as isActive, then the superclass fields.
		api.serializeValue("@type", "n4.devices.BarcodeScanner");

        serializeToNFON(api);
	}

	@Override
	protected String getTypeShortName()
	{
		return "devices_barcodescanner";
	}

}
