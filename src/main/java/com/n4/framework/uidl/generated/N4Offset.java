/*
 * Holds an x and y pixel offset read from a binary resource stream, with value equality on both
 * coordinates. OFFSET_EMPTY is one shared instance that readData never fills, so it keeps x and y
 * at zero.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

public final class N4Offset extends N4UIDLResourceStrandardProperty {
	public final static N4Offset OFFSET_EMPTY = new N4Offset();
	private int m_x;
	public final int getX() {return m_x;}
	private int m_y;
	public final int getY() {return m_y;}
	public void readData(N4ResourceFile n4ResourceFile, BinaryReaderWriter brw)
		throws N4ResourceException
	{
		// the shared empty instance keeps its zero values
		if (this == OFFSET_EMPTY) {
			return;
		}
		// x is read before y, so this order has to match the layout of the stream.
		m_x = readPixelValue(n4ResourceFile, brw);
		m_y = readPixelValue(n4ResourceFile, brw);
	}
	@Override
	public String toString() {
		return "offset{" +
			"x=" + m_x +
			", y=" + m_y +
			"}";
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof N4Offset)) {
			return false;
		}
		N4Offset that = (N4Offset)obj;
		return
			m_x == that.m_x &&
			m_y == that.m_y;
	}
	@Override
	public int hashCode() {
		// Both coordinates feed the hash, so equal offsets hash equally; for example, x=2 and y=5
		// gives 31*2+5 = 67.
		return 31 * m_x + m_y;
	}
	@Override
	public String getUIDLName() {
		return "offset";
	}
}
