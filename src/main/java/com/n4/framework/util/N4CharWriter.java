/*
 * Collects characters in a growable array, as N4ByteArrayOutputStream does for bytes, and hands
 * them out as the raw array, as a string, or as an N4CharReader over what was written.
 */
package com.n4.framework.util;

import java.io.Writer;

public class N4CharWriter extends Writer {
    private char[] m_buf;
    private int m_written = 0;

    public N4CharWriter(int size) {
        m_buf = new char[size];
    }

    public N4CharWriter() {
        this(4096);
    }

    public final void write(int c) {
        ensureBuffer(1);
        m_buf[m_written++] = (char) c;

    }

    public final void write(char[] cbuf) {
        write(cbuf, 0, cbuf.length);

    }

    public final void write(char[] cbuf, int off, int len) {
        ensureBuffer(len);
        System.arraycopy(cbuf, off, m_buf, m_written, len);
        m_written += len;
    }

    public void write(String str, int off, int len) {
        ensureBuffer(len);
        // getChars copies the string range from off to off + len straight into the buffer at the
        // write position.
        str.getChars(off, off + len, m_buf, m_written);
        m_written+= len;
    }

    public final void reset() {
        m_written = 0;
    }

    public final int getSize() {
        return m_written;
    }

    public final char[] getCharArray() {
        return m_buf;
    }

    public final N4CharReader getReader() {
        return new N4CharReader(m_buf, m_written);
    }

    public String toString() {
        return new String(m_buf, 0, m_written);
    }

    /**
     * Takes the larger of double the length and the needed length, then adds 2048: with 4096 chars
     * and 4000 written, writing 200 gives 8192 + 2048 = 10240.
     */
    private void ensureBuffer(int len) {
        char[] buf = m_buf;
        int bufLen = buf.length;
        int reqLen = m_written + len;
        if (reqLen > bufLen) {
            int size = bufLen << 1;
            if (size < reqLen) {
                size = reqLen;
            }
            size += 1024 * 2;
            m_buf = new char[size];
            System.arraycopy(buf, 0, m_buf, 0, m_written);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
