/*
 * Typed persistent reference to a CompAttr2. Construction and cloning defer entirely to PDORef,
 * and fetch always returns a failed promise instead of loading anything, so the referenced object
 * can never be read through this reference.
 */
package com.n4.framework.test;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CompAttr2DORef extends PDORef<CompAttr2>
{
	private static final long serialVersionUID = 20170214175703907L;

	public CompAttr2DORef()
	{
		super();
	}

	public CompAttr2DORef(CompAttr2 pdo, DisplayInfo di, N4URI extent)
	{
		super(pdo, di, extent);
	}

	protected CompAttr2DORef(CompAttr2DORef object, int cloneDepth)
	{
		super(object, cloneDepth);
	}

	@Override
	protected DORef<CompAttr2> _createClone(int cloneDepth)
	{
		return new CompAttr2DORef(this, cloneDepth);
	}

	@Override
	public Promise<CompAttr2, ?> fetch()
	{
		return Promise.failure("PDO has no read access");
	}
}
