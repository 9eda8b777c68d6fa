/*
 * A typed reference to a CommandPeerConnectivity, the class that its getDOReference and
 * getCommandPeerConnectivityDOReference pass to _getDOReference. Its constructors only forward
 * their arguments to IDORef.
 */
package com.n4.framework.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class CommandPeerConnectivityDORef  extends IDORef <PersistableDataObject, CommandPeerConnectivity>{
	
	private static final long serialVersionUID = 20170214175703448L;
	
	public CommandPeerConnectivityDORef ()
	{
		super ();
	}
	
	public CommandPeerConnectivityDORef (CommandPeerConnectivity commandPeerConnectivity, DisplayInfo displayInfo, DisplayInfo linkCaptionDisplayInfo, N4URI n4URI)
	{
		super (commandPeerConnectivity, displayInfo, linkCaptionDisplayInfo, n4URI);
	}
	
	protected CommandPeerConnectivityDORef (CommandPeerConnectivityDORef source, int cloneLevel)
	{
		super (source, cloneLevel);
	}

	/**
	 * Clone by using the copy constructor
	 */
	@Override
	protected DORef <CommandPeerConnectivity> _createClone (int cloneLevel)
	{
		// Cloning goes through the copy constructor so that a clone keeps this subtype rather than
		// a plain DORef.
		return new CommandPeerConnectivityDORef (this, cloneLevel);
	}
}
