/*
 * An identifiable record that ties one reference to an AbstractCommandPeer to a list of
 * RoutingProtocol entries. The peer reference is optional and may stay null. The protocol list is
 * final and assigned in every constructor. The peer reference changes through setCommandPeer,
 * while the list has no setter, so callers change protocols by mutating the list that getProtocols
 * returns. Equality, cloning, observing and NFON output each handle both properties before handing
 * off to IdentifiableDataObject.
 */
package com.n4.framework.routing;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Maps an AbstractCommandPeer to a list of Routing Protocols for connecting to it.
 */
public class CommandPeerConnectivity extends IdentifiableDataObject implements SupportsNFON{
	
	private static final long serialVersionUID = 201706221755244203L;
	
	protected static final String PROPERTY_COMMANDPEER = "commandPeer";
	protected static final String PROPERTY_PROTOCOLS = "protocols";

	@NFON_READ
	private PDORef <? extends AbstractCommandPeer> m_commandPeer;
	/**
	 * The wildcard element type blocks adding through this field directly, which is why the
	 * two-argument constructor casts it to DataList<RoutingProtocol> before calling pushAll.
	 */
	@NFON_READ
	private final DataList <? extends RoutingProtocol> m_protocols;
	
	private final void _setupPropertyDefaults ()
	{
	}

	public CommandPeerConnectivity ()
	{
		super ();
		_setupPropertyDefaults ();
		m_protocols = new DataList <RoutingProtocol> ();
	}
	
	public CommandPeerConnectivity (PDORef <? extends AbstractCommandPeer> commandPeerRef, DataList <? extends RoutingProtocol> protocols)
	{
		super ();
		_setupPropertyDefaults ();
		m_protocols = new DataList <RoutingProtocol> ();
		if (commandPeerRef != null) { m_commandPeer = checkProperty (PROPERTY_COMMANDPEER, null, commandPeerRef); }
		// The caller's list object itself is not stored; m_protocols stays the list created above,
		// and pushAll is applied to it.
		if (protocols != null) { ((DataList<RoutingProtocol>) m_protocols).pushAll (protocols); }
	}
	
	public CommandPeerConnectivity (PDORef <? extends AbstractCommandPeer> commandPeerRef)
	{
		super ();
		_setupPropertyDefaults ();
		m_protocols = new DataList <RoutingProtocol> ();
		if (commandPeerRef != null) { m_commandPeer = checkProperty (PROPERTY_COMMANDPEER, null, commandPeerRef); }
	}
	
	protected CommandPeerConnectivity (CommandPeerConnectivity source, int cloneLevel)
	{
		// The peer reference is assigned as is, so source and copy share one PDORef object, while
		// the protocol list goes through N4Object.cloneCopy at the same cloneLevel.
		super (source, cloneLevel);
		// single associations
		m_commandPeer = source.m_commandPeer;
		
		// collection associations
		m_protocols = checkProperty (PROPERTY_PROTOCOLS, null, N4Object.cloneCopy (source.m_protocols, cloneLevel));
	}

	/**
	 * Clone by using the copy constructor
	 */
	@Override
	protected N4Object _createClone (int cloneLevel)
	{
		return new CommandPeerConnectivity (this, cloneLevel);
	}
	
	@SuppressWarnings ("unchecked")
	public CommandPeerConnectivity (Map <String, Object> pdoMap)
	{
		super (pdoMap);
		// An empty map yields an object with a null peer reference and an empty protocol list.
		if (pdoMap.isEmpty ()) {
			_setupPropertyDefaults ();
			m_protocols = new DataList <RoutingProtocol> ();
			return;
		}
		Object o = pdoMap.remove (PROPERTY_COMMANDPEER);
		if (o != null) { m_commandPeer = checkProperty (PROPERTY_COMMANDPEER, null, (PDORef <? extends AbstractCommandPeer>)o); }
		// Both keys are removed from the map as they are read; a missing protocols entry gets a
		// new empty list, which keeps the final field assigned on every path.
		o = pdoMap.remove (PROPERTY_PROTOCOLS);
		if (o != null) { m_protocols = checkProperty (PROPERTY_PROTOCOLS, null, (DataList <? extends RoutingProtocol>)o); } else { m_protocols = new DataList <RoutingProtocol> (); }
	}

	@SuppressWarnings ("rawtypes")
	@Override
	public boolean strictEquals (Object obj)
	{
		if (this == obj) { return true; }
		if (obj == null || !(obj instanceof CommandPeerConnectivity)) { return false; }
		return attributesEquals ((CommandPeerConnectivity)obj, true);
	}

	@SuppressWarnings ("rawtypes")
	protected boolean attributesEquals (CommandPeerConnectivity obj, boolean strict)
	{
		// single associations
		if (!CompareHelper.strictOrLooseEquals (m_commandPeer, obj.m_commandPeer, strict)) { return false; }
		
		// collection associations
		if (!CompareHelper.strictOrLooseEquals (m_protocols, obj.m_protocols, strict)) { return false; }
		return super.attributesEquals (obj, strict);
	}

	public void setCommandPeer (PDORef <? extends AbstractCommandPeer> value)
	{
		// checkImmutable runs before any change, and the new value is then stored through the
		// lambda passed to checkAndSetChangedValue.
		checkImmutable ();
		checkAndSetChangedValue (PROPERTY_COMMANDPEER, m_commandPeer, value, (a) -> m_commandPeer = a );
	}
	
	public PDORef <? extends AbstractCommandPeer> getCommandPeer ()
	{
		return m_commandPeer;
	}
	
	
	public DataList <? extends RoutingProtocol> getProtocols ()
	{
		return m_protocols;
	}
	
		@Override
	protected void observingChanged (boolean observing)
	{
		// The protocol list, the only collection property here, is handed to checkForObserving
		// before the superclass reacts.
		checkForObserving (observing, PROPERTY_PROTOCOLS, m_protocols);
		super.observingChanged (observing);
	}
	
	@SuppressWarnings ("unchecked")
	@Override
	public IDORef <? extends PersistableDataObject, CommandPeerConnectivity> getDOReference (boolean reduced)
	{
		// Both reference getters go through _getDOReference with CommandPeerConnectivityDORef, so
		// this one returns the same kind of object under the wider IDORef type.
		return (IDORef <PersistableDataObject, CommandPeerConnectivity>)_getDOReference (CommandPeerConnectivityDORef.class, reduced);
	}
	
	public CommandPeerConnectivityDORef getCommandPeerConnectivityDOReference (boolean reduced)
	{
		return (CommandPeerConnectivityDORef)_getDOReference (CommandPeerConnectivityDORef.class, reduced);
	}
	

	@Override
	protected void serializeToNFON (SupportsNFON.NFONSerializerAPI out)
		throws IOException
	{
		Object o = m_commandPeer;
		if (o != null) out.serializeValue (PROPERTY_COMMANDPEER, o);
		// Unlike the peer reference, the protocol list is written even when empty.
		out.serializeValue (PROPERTY_PROTOCOLS, m_protocols);
		
		super.serializeToNFON (out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		out.serializeValue ("@type", "n4.routing.CommandPeerConnectivity");
		serializeToNFON (out);
	}
	
	@Override
	protected String getTypeShortName()
	{
		return "routingpeerconnectivity";
	}
}
