/*
 * Reads bytes from a caller-supplied array up to a fixed count, keeping only a read position; the
 * array is used directly, not copied, so later changes to it show up in reads.
 */
package com.n4.framework.util;

import java.io.InputStream;

public class N4ByteArrayInputStream extends InputStream {
    private final byte[] m_buf;
    private final int m_count;
    private int m_pos;

    public N4ByteArrayInputStream(byte[] buf, int count) {
        m_buf = buf;
        m_count = count;
        m_pos = 0;
    }

    public final int available() {
        return m_count - m_pos;
    }

    public final int read() {
        // Masking with 0xff returns each byte as 0 to 255, which leaves -1 free to mean end of
        // data.
        return m_pos < m_count ? m_buf[m_pos++] & 0xff : -1;
    }

    public final int read(byte[] b, int off, int len) {
        if (m_pos >= m_count)
            return -1;
        else {
            if (m_pos + len > m_count)
                len = m_count - m_pos;
            System.arraycopy(m_buf, m_pos, b, off, len);
            m_pos += len;
            return len;
        }
    }

    public final long skip(long n) {
        if (m_pos + n > m_count)
            n = m_count - m_pos;
        if (0 > n)
            return n;
        m_pos += n;
        return n;
    }
}
