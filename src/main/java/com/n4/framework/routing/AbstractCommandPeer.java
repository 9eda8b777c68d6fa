/*
 * Abstract persistable base for peers that receive commands; it declares no fields of its own.
 * Each method either delegates to PersistableDataObject or supplies a constant for this type.
 * Equality, NFON output and cloning all end in the superclass. Display info and display objects
 * are built by passing this instance to JSONTransformator under a name tied to this class.
 */
package com.n4.framework.routing;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Peer for receiving commands.
 */
public abstract class AbstractCommandPeer  extends PersistableDataObject implements SupportsNFON{
	
	private static final long serialVersionUID = 201706131443269283L;

	public AbstractCommandPeer ()
	{
		super ();
	}
	
	protected AbstractCommandPeer (AbstractCommandPeer source, int cloneLevel)
	{
		super (source, cloneLevel);
	}
	
	public AbstractCommandPeer (Map <String, Object> pdoMap)
	{
		super (pdoMap);
	}
	
	@SuppressWarnings ("rawtypes")
	@Override
	public boolean strictEquals (Object obj)
	{
		// Identity is equal at once, and null or any object that is not an AbstractCommandPeer is
		// unequal; otherwise the attributes are compared in strict mode.
		if (this == obj) { return true; }
		if (obj == null || !(obj instanceof AbstractCommandPeer)) { return false; }
		return attributesEquals ((AbstractCommandPeer)obj, true);
	}

	@SuppressWarnings ("rawtypes")
	protected boolean attributesEquals (AbstractCommandPeer obj, boolean strict)
	{
		return super.attributesEquals (obj, strict);
	}

	@SuppressWarnings ("unchecked")
	@Override
	protected DisplayInfo _createDisplayInfo ()
	{
		// The name is a literal rather than derived from getClass, so a subclass reaches this same
		// name unless it overrides the method.
		return (DisplayInfo)JSONTransformator.transformWithName ("com.n4.framework.routing.AbstractCommandPeer##DisplayInfo", this, true, null);
	}

	@SuppressWarnings ("unchecked")
	@Override
	public DisplayObject _createDisplayObject ()
	{
		return (DisplayObject)JSONTransformator.transformWithName ("com.n4.framework.routing.AbstractCommandPeer##DisplayObject", this, true, null);
	}

	@Override
	protected void serializeToNFON (SupportsNFON.NFONSerializerAPI out)
		throws IOException
	{
			super.serializeToNFON (out);
	}
	
	@Override
	protected String getTypeShortName()
	{
		// Returns null, so this level supplies no short type name.
		return null;
	}
}
