/*
 * Converts a device instance's descriptor and identifier into a Device2Identifier. Nonzero numeric
 * product and vendor IDs become hex strings, and set names are added to the same lists; the serial
 * is copied only when set.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2Identifier;

class N4DeviceIdentityHelper
{
	public static Device2Identifier deviceToDeviceIdentifier(final NFDeviceInstance nfDeviceInstance)
	{
		Device2Identifier identifier = new Device2Identifier();
		final NFDeviceIdentifier id = nfDeviceInstance.getIdentifier();
		final NFDeviceDescriptor desc = id.getDescriptor();
		DataList< String > ids;

		// A hex ID comes before the name, so it becomes entry 0, which N4Device2Key.reliableFirst
		// compares. For example, 0x1A2B becomes "1a2b".
		if ( desc.getProductId() != 0 )
		{
			ids = identifier.getProductIdentifiers();
			ids.push( Integer.toHexString(desc.getProductId()) );
		}

		if ( desc.isSetProduct() )
		{
			ids = identifier.getProductIdentifiers();
			ids.push( desc.getProduct() );
		}

		if ( desc.getVendorId() != 0 )
		{
			ids = identifier.getVendorIdentifiers();
			ids.push( Integer.toHexString(desc.getVendorId()) );
		}

		if ( desc.isSetVendor() )
		{
			ids = identifier.getVendorIdentifiers();
			ids.push( desc.getVendor() );
		}

		if ( id.isSetSerial() )
		{
			identifier.setSerialNumber( id.getSerial() );
		}

		return identifier;
	}
}
