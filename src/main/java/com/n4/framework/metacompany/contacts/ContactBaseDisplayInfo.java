/*
 * Display data for a contact: an address plus optional customer and supplier role summaries,
 * filled from a property map or through setters and written to NFON. Unlike the data objects in
 * this package, its setters assign the field directly, without an immutability check or change
 * tracking, and the map constructor casts values without checkProperty. Serialization writes only
 * non-null values, then the inherited display properties.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayInfo;
import com.n4.framework.metacompany.contacts.display.SupplierRoleForDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;

import java.io.IOException;
import java.util.Map;

public class ContactBaseDisplayInfo
	extends DisplayInfo
{

	private static final long serialVersionUID = 20170223154952953L;

	@NFON_READ
	private Address m_address;
	@NFON_READ
	private CustomerRoleForDisplayInfo m_customerRole;
	@NFON_READ
	private SupplierRoleForDisplayInfo m_supplierRole;

	public ContactBaseDisplayInfo()
	{
	}

	public ContactBaseDisplayInfo( Map<String,Object> properties )
	{
		super( properties );
		// An empty map leaves all three values null.
		if( properties.isEmpty() )
		{
			return;
		}
		// Keys are literals here; each is removed so the map keeps only unconsumed entries, and a
		// value of the wrong type makes its cast throw ClassCastException.
		Object _address = properties.remove( "address" );
		if( null != _address )
		{
			m_address = ( Address )_address;
		}
		Object _customerRole = properties.remove( "customerRole" );
		if( null != _customerRole )
		{
			m_customerRole = ( CustomerRoleForDisplayInfo )_customerRole;
		}
		Object _supplierRole = properties.remove( "supplierRole" );
		if( null != _supplierRole )
		{
			m_supplierRole = ( SupplierRoleForDisplayInfo )_supplierRole;
		}
	}

	public void setAddress( Address address )
	{
		m_address = address;
	}
	public Address getAddress()
	{
		return m_address;
	}

	public void setCustomerRole( CustomerRoleForDisplayInfo customerRole )
	{
		m_customerRole = customerRole;
	}
	public CustomerRoleForDisplayInfo getCustomerRole()
	{
		return m_customerRole;
	}

	public void setSupplierRole( SupplierRoleForDisplayInfo supplierRole )
	{
		m_supplierRole = supplierRole;
	}
	public SupplierRoleForDisplayInfo getSupplierRole()
	{
		return m_supplierRole;
	}

	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI output )
		throws IOException
	{
		Address address = m_address;
		if( address != null )
		{
			output.serializeValue( "address", address );
		}
		CustomerRoleForDisplayInfo customerRole = m_customerRole;
		if( customerRole != null )
		{
			output.serializeValue( "customerRole", customerRole );
		}
		SupplierRoleForDisplayInfo supplierRole = m_supplierRole;
		if( supplierRole != null )
		{
			output.serializeValue( "supplierRole", supplierRole );
		}
		// Own values are written before the inherited display properties.
		super.serializeToNFON( output );
	}

	public void toNFON( SupportsNFON.NFONSerializerAPI output ) 
		throws IOException 
	{
		// The @type entry comes before every property, so a reader sees the type first.
		output.serializeValue( "@type", "n4.metacompany.contacts.ContactBaseDisplayInfo");
		serializeToNFON( output );
	}

}
