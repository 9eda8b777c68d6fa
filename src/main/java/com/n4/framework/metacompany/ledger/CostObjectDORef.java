/*
 * Typed persistable reference to a CostObject that adds only the type to PDORef. Both public
 * constructors pass straight through to PDORef. Copies are made through _createClone, which hands
 * itself and the copy mode to the protected copy constructor.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Persistable reference to a {@link CostObject}.
 */
public class CostObjectDORef extends PDORef<CostObject>
{
	private static final long serialVersionUID = 20170214175657569L;
	
	/**
	 * Default ctor
	 */
	public CostObjectDORef()
	{
		super();
	}
	
	// --------------------------------------------------------------------------
	
	public CostObjectDORef(CostObject dobj, DisplayInfo di, N4URI uri)
	{
		super(dobj, di, uri);
	}
	
	// --------------------------------------------------------------------------
	// Clone mechanism
	
	protected CostObjectDORef(CostObjectDORef proto, int copyMode)
	{
		super(proto, copyMode);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected DORef<CostObject> _createClone(int copyMode)
	{
		// Returns the concrete subclass, so clones stay CostObjectDORef instances.
		return new CostObjectDORef(this, copyMode);
	}
}
