package com.n4.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * This {@link InputStream} implementation uses a ByteBuffer as the source.  This avoids having to pack the contents
 * of the {@link ByteBuffer} into a byte[]
 */
public class ByteBufferUsingInputStream extends InputStream
{
    /**
     * Reads consume the buffer from its current position and advance it, so the caller's buffer
     * state changes too.
     */
    private ByteBuffer m_buffer;

    public ByteBufferUsingInputStream(final ByteBuffer buffer)
    {
        m_buffer = buffer;
    }

    @Override
    public int read() throws IOException
    {
        if (!m_buffer.hasRemaining())
            return -1;

        // Masking keeps byte values in 0..255 so that -1 only ever means end of stream.
        return m_buffer.get() & 0xff;
    }

    @Override
    public int read(final byte[] data, final int offset, final int length) throws IOException
    {
        if (!m_buffer.hasRemaining())
            return -1;

        final int len = Math.min(length, m_buffer.remaining());
        m_buffer.get(data, offset, len);
        return len;
    }
}
