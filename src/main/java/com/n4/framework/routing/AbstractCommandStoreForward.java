/*
 * Abstract persistable base for records that hold information about a routed command; it declares
 * no fields of its own. Equality, NFON output and cloning delegate to PersistableDataObject.
 * Display info and display objects come from JSONTransformator, which is given this instance and a
 * name keyed on this class.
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
 * Stores information about a routed command.
 */
public abstract class AbstractCommandStoreForward  extends PersistableDataObject implements SupportsNFON{
	
	private static final long serialVersionUID = 20170613144326929L;
	
	public AbstractCommandStoreForward ()
	{
		super ();
	}
	
	protected AbstractCommandStoreForward (AbstractCommandStoreForward source, int cloneLevel)
	{
		super (source, cloneLevel);
	}
	
	public AbstractCommandStoreForward (Map <String, Object> pdoMap)
	{
		super (pdoMap);
	}
	
	@SuppressWarnings ("rawtypes")
	@Override
	public boolean strictEquals (Object obj)
	{
		// Identity is equal at once, and null or any object that is not an
		// AbstractCommandStoreForward is unequal; otherwise strict attribute comparison decides.
		if (this == obj) { return true; }
		if (obj == null || !(obj instanceof AbstractCommandStoreForward)) { return false; }
		return attributesEquals ((AbstractCommandStoreForward)obj, true);
	}

	@SuppressWarnings ("rawtypes")
	protected boolean attributesEquals (AbstractCommandStoreForward obj, boolean strict)
	{
		// There are no local fields to compare, so the result is exactly the superclass comparison
		// in the requested mode.
		return super.attributesEquals (obj, strict);
	}

	@SuppressWarnings ("unchecked")
	@Override
	protected DisplayInfo _createDisplayInfo ()
	{
		// The name is a literal rather than derived from getClass, so subclasses reach this same
		// name unless they override the method.
		return (DisplayInfo)JSONTransformator.transformWithName ("com.n4.framework.routing.AbstractCommandStoreForward##DisplayInfo", this, true, null);
	}

	@SuppressWarnings ("unchecked")
	@Override
	public DisplayObject _createDisplayObject ()
	{
		return (DisplayObject)JSONTransformator.transformWithName ("com.n4.framework.routing.AbstractCommandStoreForward##DisplayObject", this, true, null);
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
