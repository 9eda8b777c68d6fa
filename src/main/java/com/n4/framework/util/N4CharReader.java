/*
 * Reads characters from a string or from a caller-supplied char array up to a fixed count, keeping
 * only a read position.
 */
package com.n4.framework.util;

import java.io.Reader;

public class N4CharReader extends Reader {
    private final char[] m_buf;
    private final int m_count;
    private int m_pos;

    public N4CharReader(String str) {
        // toCharArray gives this reader its own copy, while the array constructor shares the
        // caller's array.
        m_buf = str.toCharArray();
        m_count = m_buf.length;
        m_pos = 0;
    }

    public N4CharReader(char[] buf, int count) {
        m_buf = buf;
        m_count = count;
        m_pos = 0;
    }

    public final int available() {
        return m_count - m_pos;
    }

    public final int read() {
        return m_pos < m_count ? m_buf[m_pos++] : -1;
    }

    public final int read(char[] cbuf, int off, int len) {
        if (m_pos >= m_count)
            return -1;
        else {
            if (m_pos + len > m_count)
                len = m_count - m_pos;
            System.arraycopy(m_buf, m_pos, cbuf, off, len);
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

    /**
     * Closing does nothing, so reads still work afterwards.
     */
    public void close() {
    }
}
