/*
 * Represents a shadow property with an integer type and strength. They default to 1 and 3 until
 * readData replaces both from the stream, type first and then strength.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

public final class N4OuterShadow extends N4UIDLResourceStrandardProperty {
	private int m_type = 1;
	public final int getType() {return m_type;}
	private int m_strength = 3;
	public final int getStrength() {return m_strength;}
	public void readData(N4ResourceFile n4ResourceFile, BinaryReaderWriter brw)
		throws N4ResourceException
	{
		// Both values are read as raw ints, not as pixel values, and in this fixed order.
		m_type = brw.readInt();
		m_strength = brw.readInt();
	}
	@Override
	public String getUIDLName() {
		return "outerShadow";
	}
}
