/*
 * Collects written bytes in a growable array and hands them out as the raw buffer, as a string, or
 * as an N4ByteArrayInputStream over the bytes written so far.
 */
package com.n4.framework.util;

import java.io.OutputStream;

public class N4ByteArrayOutputStream extends OutputStream {
    private byte[] m_buf;
    private int m_written;

    public N4ByteArrayOutputStream(int size) {
        m_buf = new byte[size];
        m_written = 0;
    }

    public N4ByteArrayOutputStream() {
        this(4096);
    }

    public final void write(int b) {
        ensureBuffer(1);
        m_buf[m_written++] = (byte) b;
    }

    public final void write(byte[] b) {
        write(b, 0, b.length);
    }

    public final void write(byte[] b, int off, int len) {
        ensureBuffer(len);
        System.arraycopy(b, off, m_buf, m_written, len);
        m_written += len;
    }

    public final void reset() {
        m_written = 0;
    }

    public final int getSize() {
        return m_written;
    }

    /**
     * Returns the internal array itself, which is usually longer than getSize(); only the first
     * getSize() bytes hold data.
     */
    public final byte[] getByteArray() {
        return m_buf;
    }

    public final N4ByteArrayInputStream getInputStream() {
        return new N4ByteArrayInputStream(m_buf, m_written);
    }

    public String toString() {
        return new String(m_buf, 0, m_written);
    }

    /**
     * Grows to double the length, or to the needed length plus 1024 if doubling is not enough:
     * with 4096 bytes and 4000 written, writing 200 gives 8192 and writing 10000 gives 15024.
     */
    private void ensureBuffer(int len) {
        byte[] buf = m_buf;
        int bufLen = buf.length;
        int reqLen = m_written + len;
        if (reqLen > bufLen) {
            int size = bufLen << 1;
            if (size < reqLen) {
                size = reqLen + 1024;
            }
            m_buf = new byte[size];
            System.arraycopy(buf, 0, m_buf, 0, m_written);
        }
    }
}
