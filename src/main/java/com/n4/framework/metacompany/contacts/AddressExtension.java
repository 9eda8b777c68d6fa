/*
 * Holds up to three optional references from a contact to one of its addresses, emails and phones,
 * as an identifiable data object that can be cloned, compared, changed through setters and written
 * to NFON. It can be built empty, from a single address reference, from a property map, or as a
 * clone of another instance. Each setter passes the property name, the old value, the new value
 * and an assigning lambda to checkAndSetChangedValue. Serialization writes only the non-null
 * references, then hands over to the superclass.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AddressExtension 
	extends IdentifiableDataObject
	implements SupportsNFON
{
	/**
	 * Property keys used by the map constructor and the setters; serializeToNFON writes the same
	 * names as literals, so renaming a key means changing both places.
	 */
	protected final static String PROPERTY_ADDRESS = "address";
	protected final static String PROPERTY_EMAIL = "email";
	protected final static String PROPERTY_PHONE = "phone";

	private static final long serialVersionUID = 20170829141647675L;

	/**
	 * Each reference may stay null; null references are left out of the NFON output.
	 */
	@NFON_READ
	private IDORef<? extends ContactBase, Address> m_address;
	@NFON_READ
	private IDORef<? extends ContactBase, Email> m_email;
	@NFON_READ
	private IDORef<? extends ContactBase, Phone> m_phone;

	public AddressExtension()
	{
	}

	public AddressExtension( final IDORef<? extends ContactBase, Address> address )
	{
		// A null address leaves the object exactly as the no-argument constructor does.
		if( address != null )
		{
			// m_address is still null at this point, so checkProperty receives no previous value.
			m_address = checkProperty( "address", m_address, address );
		}
	}

	protected AddressExtension( final AddressExtension orig, final int cloneLevel )
	{
		super( orig, cloneLevel );
		// The three references are shared with the original rather than cloned, whatever the clone
		// level.
		m_address = orig.m_address;
		m_email = orig.m_email;
		m_phone = orig.m_phone;
	}

	@Override
	protected N4Object _createClone( final int cloneLevel )
	{
		return new AddressExtension( this, cloneLevel );
	}

	public AddressExtension( Map<String,Object> properties )
	{
		super( properties );
		// An empty map has nothing to read, so all three references stay null.
		if( properties.isEmpty() )
		{
			return;
		}
		// Each key is removed from the map after the superclass constructor has taken its own, so
		// the map ends up holding only keys nobody consumed; the unchecked cast throws
		// ClassCastException if the value has another type.
		Object _address = properties.remove( PROPERTY_ADDRESS );
		if( null != _address )
		{
			m_address = checkProperty( "address", null, ( IDORef<? extends ContactBase, Address> ) _address );
		}
		Object _email = properties.remove( PROPERTY_EMAIL );
		if( null != _email )
		{
			m_email = checkProperty( "email", null, ( IDORef<? extends ContactBase, Email> ) _email );
		}
		Object _phone = properties.remove( PROPERTY_PHONE );
		if( null != _phone )
		{
			m_phone = checkProperty( "phone", null, ( IDORef<? extends ContactBase, Phone> ) _phone );
		}
	}

	public boolean strictEquals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		if( null == o || !( o instanceof AddressExtension ) )
		{
			return false;
		}
		return attributesEquals( ( AddressExtension ) o, true );
	}

	/**
	 * Compares address, email and phone in that order and stops at the first difference, then lets
	 * the superclass compare inherited fields; strict selects strict or loose comparison in
	 * CompareHelper.
	 */
	protected boolean attributesEquals( AddressExtension other, boolean strict )
	{
		if( !CompareHelper.strictOrLooseEquals( m_address, other.m_address, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals( m_email, other.m_email, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals( m_phone, other.m_phone, strict ) )
		{
			return false;
		}
		return super.attributesEquals( other, strict );
	}

	public void setAddress( IDORef<? extends ContactBase, Address> address )
	{
		// checkImmutable runs before anything is changed; the lambda is the only way
		// checkAndSetChangedValue writes the field here.
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_ADDRESS, m_address, address, v -> m_address = v );
	}
	public IDORef<? extends ContactBase, Address> getAddress()
	{
		return m_address;
	}

	public void setEmail( IDORef<? extends ContactBase, Email> email )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_EMAIL, m_email, email, v -> m_email = v );
	}
	public IDORef<? extends ContactBase, Email> getEmail()
	{
		return m_email;
	}

	public void setPhone( IDORef<? extends ContactBase, Phone> phone )
	{
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_PHONE, m_phone, phone, v -> m_phone = v );
	}
	public IDORef<? extends ContactBase, Phone> getPhone()
	{
		return m_phone;
	}

	@Override
	protected String getTypeShortName()
	{
		// Short type name reported to the superclass; it differs from the @type string written by
		// toNFON.
		return "addressextension";
	}
	@Override
	public IDORef<? extends PersistableDataObject, AddressExtension> getDOReference( boolean reduced )
	{
		// The reference is built by _getDOReference from the AddressExtensionDORef class, with
		// reduced passed through unchanged.
		return ( IDORef<? extends PersistableDataObject, AddressExtension> ) _getDOReference( AddressExtensionDORef.class, reduced );
	}

	/**
	 * Same lookup as getDOReference, cast to the concrete reference type so callers need no cast.
	 */
	public AddressExtensionDORef getAddressExtensionDOReference( boolean reduced )
	{
		return ( AddressExtensionDORef ) _getDOReference( AddressExtensionDORef.class, reduced );
	}

	protected void serializeToNFON( NFONSerializerAPI output )
		throws IOException
	{
		// The field is read once into a local so the null check and the write use the same value.
		IDORef<? extends ContactBase, Address> address = m_address;
		if( address != null )
		{
			output.serializeValue( "address", address );
		}
		IDORef<? extends ContactBase, Email> email = m_email;
		if( email != null )
		{
			output.serializeValue( "email", email );
		}
		IDORef<? extends ContactBase, Phone> phone = m_phone;
		if( phone != null )
		{
			output.serializeValue( "phone", phone );
		}
		// Own properties are written before inherited ones, so these keys precede the superclass's
		// in the output.
		super.serializeToNFON( output );
	}
	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	public void toNFON( NFONSerializerAPI output ) 
		throws IOException 
	{
		// The @type entry is written before any property, so a reader meets the type name first.
		output.serializeValue( "@type", "n4.metacompany.contacts.AddressExtension");
		serializeToNFON( output );
	}

}
