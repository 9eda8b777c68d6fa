/*
 * Encodes chars written through the Writer methods into UTF-8 bytes kept in one growable array,
 * which getByteBuffer copies out. Every char path ends in write(int), which holds a pending high
 * surrogate between calls so that a pair arriving in two calls becomes one four-byte sequence.
 * close and flush do nothing, so the bytes stay available after close.
 */
package com.n4.framework.util;

import java.io.Writer;

/**
 * N4UTF8Writer
 * Lightweight UTF-8 Writer that encodes into a growable byte array.
 * Also allows truncating the output at the last "}" byte.
 */
public class N4UTF8Writer extends Writer {

    /**
     * Grows to twice its length plus 4096 when full; from the default 16384 bytes the next size is
     * 36864. Only the first m_written bytes are output.
     */
    private byte[] m_buf;

    private int m_written;

    /**
     * High surrogate waiting for its low half, or -1 when none is pending.
     */
    private int m_saved = -1;


    public N4UTF8Writer(int init) {
        m_buf = new byte[init];
    }

    public N4UTF8Writer() {
        this(16*1024);
    }

    public final void write(int ic) {

        byte[] buf = m_buf;

        if(ic < 128) {
            if(m_written >= buf.length) {
                m_buf = new byte[((buf.length << 1) + 4 * 1024)];
                System.arraycopy(buf, 0, m_buf, 0, m_written);
                buf = m_buf;
            }

            buf[m_written++] = (byte) ic;

        } else {

            // Reserves four bytes, the most one call writes, so the branches below need no further
            // length checks.
            if((m_written + 4) > buf.length) { // it's possible to get 4 byte in one step
                m_buf = new byte[((buf.length << 1) + 4 * 1024)];
                System.arraycopy(buf, 0, m_buf, 0, m_written);
                buf = m_buf;
            }

            if(ic < 2048) {

                // Two bytes hold 11 bits: 'é' (0xE9) becomes 0xC3 0xA9.
                buf[m_written++] = (byte) (0xC0 | ((ic >> 6) & 0x1F));
                buf[m_written++] = (byte) (0x80 | (ic & 0x3F));

            } else {

                // Surrogate if needed
                if((ic >= (char) 0xD800) && (ic <= (char) 0xDFFF)) {

                    // waiting for low surrogate
                    if(m_saved >= 0) {

                        if((ic >= (char) 0xDC00) && (ic < (char) 0xE000)) {
                            int wSH = m_saved;
                            m_saved = -1;
                            // Combines the pair into a code point; the constant folds in
                            // subtracting 0xD800 << 10 and 0xDC00 and adding 0x10000, so 0xD83D
                            // followed by 0xDE00 gives 0x1F600.
                            ic = ((wSH << 10) + ic + 0xFCA02400);
                        }

                        // write 4-byte character..
                        if(ic >= 0x10000) {

                            buf[m_written++] = (byte) (0xF0 | ((ic >> 18) & 0x07));
                            buf[m_written++] = (byte) (0x80 | ((ic >> 12) & 0x3F));
                            buf[m_written++] = (byte) (0x80 | ((ic >> 6) & 0x3F));
                            buf[m_written++] = (byte) (0x80 | (ic & 0x3F));

                            return;
                        }
                    } else {
                        // A high surrogate produces no bytes yet; it is held until the next call.
                        if((ic >= (char) 0xD800) && (ic < (char) 0xDC00)) {
                            // waiting for low surrogate
                            m_saved = ic;
                            return;
                        }
                    }
                }

                // Three-byte form for the rest of the Basic Multilingual Plane, including a low
                // surrogate that arrives with no high surrogate pending.
                buf[m_written++] = (byte) (0xE0 | ((ic >> 12) & 0x0F));
                buf[m_written++] = (byte) (0x80 | ((ic >> 6) & 0x3F));
                buf[m_written++] = (byte) (0x80 | (ic & 0x3F));
            }
        }
    }


    public final void write(char[] cbuf) {
        write(cbuf, 0, cbuf.length);
    }

    public final void write(char cbuf[], int ofs, int len) {

        while(len > 0) {
            write(cbuf[ofs++]);
            len--;
        }
    }

    @Override
    public void write(String str) {
        write(str, 0, str.length());
    }

    @Override
    public void write(final String str, final int ofs, final int len) {

        int _len = len;
        int _ofs = ofs;

        while(_len > 0) {
            write(str.charAt(_ofs++));
            _len--;
        }
    }
    @Override
    public Writer append(final CharSequence src, final int start, final int end) {
    	// A null sequence is treated as the text "null", so start and end index into that
    	// four-char string.
    	CharSequence s= (src==null?"null":src);
    	for(int i=start;i<end;i++) {
    		write(s.charAt(i));
    	}
    	return this;
	}

	@Override
	public Writer append(char c) {
		write(c);
		return this;
	}

	/**
     * Do nothing.
     */
    @Override
	public void close() {
    }

    /**
     * Do nothing.
     */
    @Override
	public void flush() {
    }

    /**
     * Truncates the output at the last "}" byte, removing that byte and everything after it.
     * Does nothing if there is no "}".
     */
	public void deleteFromLastBracket() {
		int i=m_written-1;
		byte[] buf=m_buf;
		while (i>=0) {
			// UTF-8 lead and continuation bytes are all 0x80 or above, so this never matches
			// inside a multibyte character.
			if (buf[i] =='}') {
				m_written=i;
				return;
			}
			i--;
		}
	}
	
	/**
     * Returns a copy of the written bytes
     *
     * @return byte[] buffer
     */

	public byte[] getByteBuffer() {
		// Copies only the written bytes, so later writes do not alter the returned array.
		byte[] res=new byte[m_written];
		System.arraycopy(m_buf,0, res, 0, m_written);
		return res;
	}

}
