/*
 * Holds a four-sided padding in pixels, read from a binary resource stream in left, top, right,
 * bottom order, with value-based equality and hashing. The shared PADDING_EMPTY instance stays at
 * zero because readData returns early for it.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

public final class N4Padding extends N4UIDLResourceStrandardProperty {
	/**
	 * Shared by all users, so it must never be treated as a fresh object to read into; its fields
	 * keep Java's default of zero.
	 */
	public static final N4Padding PADDING_EMPTY = new N4Padding();

    public final int getLeft() {
        return m_left;
    }

    public final int getTop() {
        return m_top;
    }

    public final int getRight() {
        return m_right;
    }

    public final int getBottom() {
        return m_bottom;
    }

    private int m_left;
    private int m_top;
    private int m_right;
    private int m_bottom;

    public void readData(N4ResourceFile resourceFile, BinaryReaderWriter nr) throws N4ResourceException {
    	// the shared empty instance must stay all zero
    	if(this == PADDING_EMPTY) {
    		return;
    	}
        // The four reads consume the stream in this fixed order, so swapping two lines would
        // assign values to the wrong sides.
        m_left = readPixelValue(resourceFile, nr);
        m_top = readPixelValue(resourceFile, nr);
        m_right = readPixelValue(resourceFile, nr);
        m_bottom = readPixelValue(resourceFile, nr);
    }

    public String getUIDLName() {
        return "padding";
    }

    public String toString() {
        return "padding{" +
                "left=" + m_left +
                ", top=" + m_top +
                ", right=" + m_right +
                ", bottom=" + m_bottom +
                '}';
    }

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof N4Padding)) {
			return false;
		}

	    N4Padding padding = (N4Padding)o;

	    // All four sides must match. Because the class is final, the instanceof check cannot admit
	    // a subclass with different equality rules.
	    if (m_left != padding.m_left || m_top != padding.m_top || m_right != padding.m_right || m_bottom != padding.m_bottom) {
	    	return false;
	    }

	    return true;
	}

	public int hashCode() {
		// Example: left 1, top 2, right 3, bottom 4 gives 1, then 33, then 1026, then 31810. Equal
		// paddings always produce equal hashes.
		int result = m_left;
		result = 31 * result + m_top;
		result = 31 * result + m_right;
		result = 31 * result + m_bottom;
		return result;
	}

}
