/*
 * Typed persistent reference to a CompAttr. Construction and cloning defer entirely to PDORef, and
 * fetch always returns a failed promise instead of loading anything, so the referenced object can
 * never be read through this reference.
 */
package com.n4.framework.test;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CompAttrDORef extends PDORef<CompAttr>
{
	private static final long serialVersionUID = 20170214175703788L;

	public CompAttrDORef()
	{
		super();
	}

	public CompAttrDORef(CompAttr pdo, DisplayInfo di, N4URI extent)
	{
		super(pdo, di, extent);
	}

	protected CompAttrDORef(CompAttrDORef object, int cloneDepth)
	{
		super(object, cloneDepth);
	}

	@Override
	protected DORef<CompAttr> _createClone(int cloneDepth)
	{
		return new CompAttrDORef(this, cloneDepth);
	}

	@Override
	public Promise<CompAttr, ?> fetch()
	{
		return Promise.failure("PDO has no read access");
	}
}
