/*
 * ObjectOutputStream that carries a fixed set of N4ObjectStreamFlags bits, which code writing to
 * it can query through getFlags.
 */
package com.n4.framework.util;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class N4ObjectOutputStream extends ObjectOutputStream implements N4ObjectStreamFlags
{
    private final int m_obectStreamFlags;

    public N4ObjectOutputStream(OutputStream out, int flags) throws IOException
    {
        // ObjectOutputStream's constructor writes the stream header here, before the flags are
        // stored.
        super(out);
        m_obectStreamFlags = flags;
    }

    public int getFlags()
    {
        return m_obectStreamFlags;
    }
}
