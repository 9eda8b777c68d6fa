/*
 * Typed persistable reference to a CostType. Resolving it with fetch always yields a failed
 * Promise, so holders of this reference work only with its display info, which is returned cast to
 * CostTypeDisplayInfo. Cloning goes through _createClone and the protected copy constructor.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Persistable reference to a {@link CostType}.
 */
public class CostTypeDORef extends PDORef<CostType>
{
	private static final long serialVersionUID = 20170214175657571L;
	
	/**
	 * Default ctor
	 */
	public CostTypeDORef()
	{
		super();
	}
	
	// --------------------------------------------------------------------------
	
	public CostTypeDORef(CostType dobj, DisplayInfo di, N4URI uri)
	{
		super(dobj, di, uri);
	}
	
	// --------------------------------------------------------------------------
	// Reference resolution
	
	@Override
	public Promise<CostType, ?> fetch()
	{
		// Cost types cannot be read through a reference
		return Promise.failure("PDO has no read access");
	}
	
	@Override
	public CostTypeDisplayInfo getDisplayInfo()
	{
		// Throws ClassCastException if the stored display info is of another DisplayInfo type.
		return (CostTypeDisplayInfo)super.getDisplayInfo();
	}
	
	// --------------------------------------------------------------------------
	// Clone mechanism
	
	protected CostTypeDORef(CostTypeDORef proto, int copyMode)
	{
		super(proto, copyMode);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected DORef<CostType> _createClone(int copyMode)
	{
		// Keeps the concrete type for clones.
		return new CostTypeDORef(this, copyMode);
	}
}
