package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * PDO reference to {@link License}
 *
 */
public class LicenseDORef extends PDORef<License>
{
	private static final long serialVersionUID = 20200313171623761L;

	/**
	 * Default constructor
	 */
	public LicenseDORef()
	{
		super();
	}

	/**
	 * Create constructor
	 */
	public LicenseDORef(License referenceable /* dataObject */, DisplayInfo displayInfo /* displayInfo */, N4URI targetURI /* targetURI */)
	{
		super(referenceable /* dataObject */, displayInfo /* displayInfo */, targetURI /* targetURI */);
	}

	/**
	 * Constructor for cloning
	 */
	protected LicenseDORef(LicenseDORef source /* licenseDOREf */, int cloneMode)
	{
		super(source /* superClass */, cloneMode);
	}

	/**
	 * fetches {@link License} instances on client side (async)
	 *
	 * @return a promise resolving to the result
	 */
	@Override // com.n4.framework.model.DORef
	public Promise<License, ?> fetch()
	{
		// This always returns a failed promise, so the reference never loads its License on the
		// client.
		return Promise.failure("PDO has no read access");
	}

	/**
	 * Create copy
	 */
	@Override // com.n4.framework.model.N4Object
	protected DORef<License> _createClone(int cloneMode)
	{
		// Cloning through the copy constructor keeps the LicenseDORef type.
		return new LicenseDORef(this, cloneMode);
	}
}
