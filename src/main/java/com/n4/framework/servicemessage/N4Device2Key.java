package com.n4.framework.servicemessage;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.LocalConnection;

import java.util.Optional;

/**
 * Wrapper for Device2Identifier that uses a custom equals() implementation, that defines a smarter
 * rule under which we consider two Device2Identifier objects as equal.
 * This will allow us to figure out whether NFDeviceInstance corresponds to a Device2 object, more intelligently
 * than just comparing their MRIDs, or other reference points.
 */
public class N4Device2Key
{
	/**
	 * Negative codes mean a value is missing on one or both sides; positive codes are conclusive:
	 * 1 equal, 2 unequal.
	 */
	private static final int BOTH_NULL       = - 1;
	private static final int ANY_NULL        = - 2;
	private static final int BOTH_EQUALS     = + 1;
	private static final int BOTH_UNEQUALS   = + 2;

	private final Device2Identifier m_identifier;
	private final String m_hardwareID;

	public N4Device2Key(final Device2Identifier identifier, final String hardwareID)
	{
		m_identifier = identifier;
		// Hardware IDs starting with "n4." are dropped to null and take no part in matching.
		m_hardwareID = hardwareID == null || ! hardwareID.startsWith("n4.") ? hardwareID : null;
	}

	public N4Device2Key(final Device2 device)
	{
		m_identifier = device.getDeviceIdentifier();
		String hardwareID = device.getHardwareID();
		m_hardwareID = hardwareID == null || ! hardwareID.startsWith("n4.") ? hardwareID : null;
	}

	public N4Device2Key(final NFDeviceManagerService.N4DeviceInstance deviceInstance)
	{
		m_identifier = N4DeviceIdentityHelper.deviceToDeviceIdentifier(deviceInstance.device);
		// Unlike the other constructors, the hardware ID is kept even when it starts with "n4.".
		m_hardwareID = deviceInstance.hardwareID;
	}

	Device2Identifier getIdentifier()
	{
		return m_identifier;
	}

	String getHardwareID()
	{
		return m_hardwareID;
	}

	@Override
	public boolean equals(final Object obj)
	{
		// if same object, equality is trivial true
		if ( this == obj )
		{
			return true;
		}
		// if null, or different class, non-equality is trivial true
		if ( ! ( obj instanceof N4Device2Key ) )
		{
			return false;
		}

		N4Device2Key other = (N4Device2Key)obj;

		// if hardwareID result is conclusive
		int hardwareIDMatch = reliableMatch( this.m_hardwareID, other.m_hardwareID );
		// When both sides have a hardware ID, it alone decides.
		if (hardwareIDMatch > 0)
		{
			return 1 == hardwareIDMatch;
		}

		// Fallback answer if nothing is conclusive. It becomes false once any compared value is
		// present on only one side.
		boolean possibleLocalMatchTest = -2 != hardwareIDMatch;

		// check the device identifiers
		Device2Identifier oid1 = this.m_identifier;
		Device2Identifier oid2 = other.m_identifier;
		if (oid1 != null && oid2 != null)
		{
			// if there is a reliable unique identifier on both sides, the result is conclusive
			int uuidMatch = reliableMatch(oid1.getUuid(), oid2.getUuid());
			if (uuidMatch > 0)
			{
				return 1 == uuidMatch;
			}

			possibleLocalMatchTest = possibleLocalMatchTest && -2 != uuidMatch;

			int serialMatch = reliableMatch(oid1.getSerialNumber(), oid2.getSerialNumber());
			if (serialMatch > 0)
			{
				return 1 == serialMatch;
			}

			possibleLocalMatchTest = possibleLocalMatchTest && -2 != serialMatch;

			int vendorIDsMatch = reliableFirst(oid1.getVendorIdentifiers(), oid2.getVendorIdentifiers());
			int productIDsMatch = reliableFirst(oid1.getProductIdentifiers(), oid2.getProductIdentifiers());

			// Rejects only when both vendor and product lists are present and differ; a difference
			// in one alone is not conclusive.
			if ( 2 == vendorIDsMatch && 2 == productIDsMatch )
			{
				return false;
			}

			// The fallback survives only when vendor and product each match or are absent on both
			// sides.
			possibleLocalMatchTest = possibleLocalMatchTest && ( 1 == vendorIDsMatch || -1 == vendorIDsMatch ) && ( 1 == productIDsMatch || -1 == productIDsMatch );

			// Any shared MAC means equal. MACs on both sides that do not overlap are not
			// conclusive but block the fallback.
			int macMatch = reliableAny(oid1.getMacAddresses(), oid2.getMacAddresses());
			if ( 1 == macMatch )
			{
				return true;
			}

			possibleLocalMatchTest = possibleLocalMatchTest && -1 == macMatch;

			int networkMatch = reliableAny(oid1.getHostNames(), oid2.getHostNames());
			if ( 1 == networkMatch )
			{
				return true;
			}

			possibleLocalMatchTest = possibleLocalMatchTest && -1 == networkMatch;

			final LocalConnection conn1 = oid1.getLocalConnection();
			final LocalConnection conn2 = oid2.getLocalConnection();
			// When both connections have a host device, the host device refs decide.
			if ( conn1 != null && conn2 != null )
			{
				if ( conn1.getHostDevice() != null )
				{
					if ( conn2.getHostDevice() != null )
					{
						return conn1.getHostDevice().getRef().equals( conn2.getHostDevice().getRef() );
					}
					else
					{
						return false;
					}
				}
				else if ( conn2.getHostDevice() == null )
				{
					return possibleLocalMatchTest;
				}
				else
				{
					return false;
				}
			}
			else if ( conn1 != null || conn2 != null )
			{
				return false;
			}
			else
			{
				return possibleLocalMatchTest;
			}
		}
		else if ( oid1 != null || oid2 != null )
		{
			return false;
		}
		else
		{
			return possibleLocalMatchTest;
		}
	}

	@Override
	public int hashCode()
	{
		// equals can match on any one of hardware ID, UUID, serial, MAC, host name or host device
		// while the others are missing on one side or differ, so no value is shared by all equal
		// keys: every key hashes alike and equals alone decides.
		return 0;
	}


	/**
	 * Returns the result codes above; two nulls give -1 and a single null gives -2.
	 */
	private static int reliableMatch(final String reference, final String candidate)
	{
		if ( reference == null )
		{
			return candidate == null ? BOTH_NULL : ANY_NULL;
		}

		if ( candidate == null )
		{
			return ANY_NULL;
		}

		return reference.equals(candidate) ? BOTH_EQUALS : BOTH_UNEQUALS;
	}

	private static int reliableAny(final DataList< String > reference, final DataList< String> candidate)
	{
		// Lists must be non-null; an empty list counts as missing.
		if ( reference.size() == 0 )
		{
			return candidate.size() == 0 ? BOTH_NULL : ANY_NULL;
		}

		if ( candidate.size() == 0 )
		{
			return ANY_NULL;
		}

		// Equal if any reference entry appears anywhere in candidate.
		Optional< String > first = reference.stream().filter(x -> -1 != candidate.indexOf(x)).findAny();
		return first.isPresent() ? BOTH_EQUALS : BOTH_UNEQUALS;
	}

	private static int reliableFirst(final DataList< String > reference, final DataList< String> candidate)
	{
		if ( reference.size() == 0 )
		{
			return candidate.size() == 0 ? BOTH_NULL : ANY_NULL;
		}

		if ( candidate.size() == 0 )
		{
			return ANY_NULL;
		}

		// Compares only each list's first entry against the other list. For example,
		// ["4d2","Scanner"] vs ["Scanner"] is equal because the candidate's first entry is in the
		// reference.
		if ( -1 != candidate.indexOf(reference.get(0)) || -1 != reference.indexOf(candidate.get(0)))
		{
			return BOTH_EQUALS;
		}

		return BOTH_UNEQUALS;
	}
}
