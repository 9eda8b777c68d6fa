/*
 * Base for standard properties that reads pixel values through the N4ResourceBaseType routine and
 * has nothing to set up in initData.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public abstract class N4UIDLResourceStrandardProperty implements	N4UIDLResourceType, N4ResourceObjectBase {

	public int readPixelValue(N4ResourceFile resourceFile, BinaryReaderWriter brw)
	{
		return N4ResourceBaseType.readPixelValue(resourceFile, brw);
	}

	@Override
	public void initData(N4ResourceFile resourceFile, int propertyIdOrTypeId) {
	}
}
