/*
 * ObjectInputStream that carries a fixed set of N4ObjectStreamFlags bits, which code reading from
 * it can query through getFlags.
 */
package com.n4.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class N4ObjectInputStream extends ObjectInputStream implements N4ObjectStreamFlags
{
    private final int m_obectStreamFlags;

    public N4ObjectInputStream(InputStream in, int flags) throws IOException
    {
        // ObjectInputStream's constructor reads the stream header here, before the flags are
        // stored.
        super(in);
        m_obectStreamFlags = flags;
    }

    public int getFlags()
    {
        return m_obectStreamFlags;
    }
}
