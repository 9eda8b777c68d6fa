/*
 * Single-bit flag values, combined with OR; CLONE_MUTABLE | CLONE_ISCOPY gives 6.
 */
package com.n4.framework.util;

public interface N4ObjectStreamFlags
{
    public static final int NONE = 0;
    public static final int DOREF_WITHOUT_DISPLAYINFO = 0x1;
    public static final int CLONE_MUTABLE = 0x2;
    public static final int CLONE_ISCOPY = 0x4;

    int getFlags();
}
