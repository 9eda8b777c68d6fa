package com.n4.framework.businessfunctions;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * This is the typed reference that LicensableBusinessFunction returns from its getDOReference
 * methods.
 */
public class LicensableBusinessFunctionDORef extends IDORef<PersistableDataObject, LicensableBusinessFunction>
{
	private final static long serialVersionUID = 20200313171623720L;

	/**
	 * constructor (used for serialization).
	 */
	public LicensableBusinessFunctionDORef()
	{
		super();
	}

	/**
	 * constructor
	 */
	public LicensableBusinessFunctionDORef(LicensableBusinessFunction owner, DisplayInfo gridDisplayInfo, DisplayInfo refDisplayInfo, N4URI refUri)
	{
		super(owner, gridDisplayInfo, refDisplayInfo, refUri);
	}

	/**
	 * protected clone constructor.
	 */
	protected LicensableBusinessFunctionDORef(LicensableBusinessFunctionDORef source, int cloneFlags)
	{
		super(source, cloneFlags);
	}

	/**
	 * Overwrite this to be able to clone in subclasses. Otherwise a clone's technical type would be this type but what you want is the clone type to match your subclass type.
	 * @return A clone
	 */
	@Override
	protected DORef<LicensableBusinessFunction> _createClone(int cloneFlags)
	{
		// Returning this class keeps cloned references at the specific reference type instead of
		// the base type.
		return new LicensableBusinessFunctionDORef(this, cloneFlags);
	}
}
