/*
 * A RoutingProtocol variant that carries one extra setting, a WakeUp value that defaults to
 * MEDIUM_POLL_INTERVAL. Each constructor lets the superclass initialise first and then sets the
 * wake-up value. The map constructor takes it from the entry it removes from the map, and the
 * other constructors use the default. Equality compares the wake-up value before delegating, and
 * NFON output writes it ahead of the superclass fields.
 */
package com.n4.framework.routing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Specifies the parameters for sending commands to the cloud
 */
public class CloudPollProtocol extends RoutingProtocol implements SupportsNFON{
	
	private static final long serialVersionUID = 20170223154954466L;
	
	protected static final String PROPERTY_WAKEUP = "wakeUp";

	@NFON_READ
	private WakeUp m_wakeUp;
	
	private final void _setupPropertyDefaults ()
	{
		m_wakeUp = WakeUp.MEDIUM_POLL_INTERVAL;
	}

	public CloudPollProtocol ()
	{
		super ();
		_setupPropertyDefaults ();
	}

	public CloudPollProtocol (PhysicalConnectionType physicalConnection)
	{
		super (physicalConnection);
		_setupPropertyDefaults ();
	}
	
	@SuppressWarnings ("unchecked")
	public CloudPollProtocol (Map <String, Object> pdoMap)
	{
		super (pdoMap);
		// An empty map skips the key lookup and gets the default wake-up value.
		if (pdoMap.isEmpty ()) {
			_setupPropertyDefaults ();
			return;
		}
		// The key is removed, not just read, so the map no longer holds it after construction; a
		// value that is not a WakeUp fails the cast with a ClassCastException.
		Object o = pdoMap.remove (PROPERTY_WAKEUP);
		if (o != null) { m_wakeUp = (WakeUp)o; } else { m_wakeUp = WakeUp.MEDIUM_POLL_INTERVAL; }
	}

	@SuppressWarnings ("rawtypes")
	@Override
	public boolean strictEquals (Object obj)
	{
		if (this == obj) { return true; }
		if (obj == null || !(obj instanceof CloudPollProtocol)) { return false; }
		return attributesEquals ((CloudPollProtocol)obj, true);
	}

	@SuppressWarnings ("rawtypes")
	@Override
	public boolean looseEquals (Object obj)
	{
		if (this == obj) { return true; }
		if (obj == null || !(obj instanceof CloudPollProtocol)) { return false; }
		return attributesEquals ((CloudPollProtocol)obj, false);
	}

	@SuppressWarnings ("rawtypes")
	protected boolean attributesEquals (CloudPollProtocol obj, boolean strict)
	{
		// Strict or loose comparison of the wake-up value follows the flag, and only a match lets
		// the superclass compare its own attributes.
		if (!CompareHelper.strictOrLooseEquals (m_wakeUp, obj.m_wakeUp, strict)) { return false; }
		return super.attributesEquals (obj, strict);
	}

	/**
	 * Specifies a command to send to the DCUs when they poll.
	 */
	public void setWakeUp (WakeUp value)
	{
		m_wakeUp = value;
	}
	
	/**
	 * Specifies a command to send to the DCUs when they poll.
	 */
	public WakeUp getWakeUp ()
	{
		return m_wakeUp;
	}
		
	@Override
	protected void serializeToNFON (SupportsNFON.NFONSerializerAPI out)
		throws IOException
	{
		Object o = m_wakeUp;
		// A null wake-up value is omitted; read back through the map constructor, the missing key
		// yields MEDIUM_POLL_INTERVAL instead of null.
		if (o != null) out.serializeValue (PROPERTY_WAKEUP, o);			
		super.serializeToNFON (out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		out.serializeValue ("@type", "n4.routing.CloudPollProtocol");
		serializeToNFON (out);
	}
}
