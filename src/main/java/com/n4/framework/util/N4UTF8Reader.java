package com.n4.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UTFDataFormatException;

/**
 * N4UTF8Reader.
 * 
 * Decodes a UTF-8 byte stream (or byte array) into UTF-16 characters,
 * splitting supplementary code points into surrogate pairs.
 * A leading byte order mark is skipped.
 * Malformed input raises a {@link UTFDataFormatException}.
 */
public class N4UTF8Reader extends Reader {

    /**
     * Null when the reader wraps a byte array; readNextByte then reports end of input instead of
     * refilling the buffer.
     */
    private InputStream m_inputStream;
    private byte[] m_buffer;

    /**
     * m_bufferPos is the next unread index and m_count the number of valid bytes; m_count becomes
     * -1 once the stream is exhausted.
     */
    private int m_bufferPos,m_count;

    // pending char 1
    private int m_remainingChar = -1;

    // pending char 2
    private int m_remainingChar2 = -1;

    /**
     * Decodes one character ahead so that a leading byte order mark can be dropped before the
     * caller sees any output.
     */
    public N4UTF8Reader(InputStream inputStream) throws IOException {
        this.m_inputStream = inputStream;

        /** Fixed buffer size for processing input streams */
        m_buffer = new byte[4096];

        // read first char
        int char1 = readChar();

        // removing UTF marker 
        if (char1 != 0xFEFF) {
            // The look-ahead may itself have been a supplementary code point that left its low
            // surrogate pending, so that surrogate moves to the second slot and char1 is returned
            // first. On empty input both slots stay -1.
            m_remainingChar2 = m_remainingChar;
            m_remainingChar = char1;
        }
    }
    

    /**
     * Decodes the array in place, and only its first newCnt bytes; with no stream, reaching newCnt
     * means end of input.
     */
    private N4UTF8Reader(byte[] newBuff, int newCnt) throws IOException {
    	  this.m_buffer= newBuff;
          this.m_count= newCnt;
        // read first char
        int char1 = readChar();

        // removing UTF marker 
        if (char1 != 0xFEFF) {
            m_remainingChar2 = m_remainingChar;
            m_remainingChar = char1;
        }
    }




	/**
	 * len chars always suffice: UTF-8 never yields more UTF-16 chars than bytes (4 bytes give 2
	 * chars). Any exception gives "". Empty input also ends there, because read returns -1 and the
	 * String constructor rejects that length.
	 */
	static final String readFromBytes(byte[] bytes, int len) {
		try {
			char[] target=new char[len];
			N4UTF8Reader reader=new N4UTF8Reader(bytes,len);
			int newLen=reader.read(target,0,len);
			reader.close();
			return new String(target, 0, newLen);
		} catch (Exception e) {
			return "";
		}
		
	}

    /**
     * Simple non-<code>synchronized</code> method for reading a byte.
     *
     * @return Next byte from the stream
     * @exception IOException Problem reading from the stream
     */
    private int readByte()
        throws IOException
    {
        if (m_bufferPos < m_count) {
            return (m_buffer[m_bufferPos++] & 0xFF);
        }
        return readNextByte();
    }

    /**
     * Refills the buffer from the stream and returns its first byte.
     *
     * @return Next byte from the stream, or -1 at end of stream
     * @exception IOException Problem reading from the stream
     */
    private int readNextByte()
        throws IOException
    {
        final byte[] buff= this.m_buffer;
        if (m_inputStream == null) {
            m_count= -1;
        } else {
            m_count= m_inputStream.read(buff, 0, buff.length);
        }
        if (m_count < 0) return -1;
        // buff[0] is returned directly, so the next unread index is 1.
        m_bufferPos= 1;

        return (buff[0] & 0xFF);
    }

    /**
     * Reads a character from byte stream.
     * Number of bytes used depends from character content (one, two, three or four bytes).
     *
     * @return character code
     * @throws IOException Problem reading from the stream
     * @throws java.io.UTFDataFormatException when wrong UTF-8 character found is stream
     */
    private int readChar() throws IOException {

        // check for remaining char
        if (m_remainingChar >= 0) {
            int salvage= m_remainingChar;
            m_remainingChar= m_remainingChar2;
            m_remainingChar2= -1;

            return salvage;
        }

        int c= readByte(), char2, char3, char4;
        // The top nibble selects the sequence length. Nibbles 8 to 11 are continuation bytes and
        // fall into default, as does -1 at end of stream.
        switch (c >> 4) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                /* 0xxxxxxx*/
                return c;
            case 12: case 13:
                /* 110x xxxx   10xx xxxx*/
                char2 = readByte();
                // A sequence cut short by end of stream also throws, since -1 & 0xC0 is 0xC0, not
                // 0x80.
                if ((char2 & 0xC0) != 0x80)
                    throw new UTFDataFormatException();
                return (((c & 0x1F) << 6) | (char2 & 0x3F));
            case 14:
                /* 1110 xxxx  10xx xxxx  10xx xxxx */
                char2 = readByte();
                char3 = readByte();
                if (((char2 & 0xC0) != 0x80) || ((char3 & 0xC0) != 0x80))
                    throw new UTFDataFormatException();
                return (((c & 0x0F) << 12) | ((char2 & 0x3F) << 6) | ((char3 & 0x3F) << 0));
            case 15:
                /* 1111 0xxx 10xx xxxx 10xx xxxx 10xx xxxx */
                char2 = readByte();
                char3 = readByte();
                char4 = readByte();
                // Nibble 15 also covers 0xF8 to 0xFF, which the 0xF8 mask rejects.
                if (((c & 0xF8) != 0xF0) || ((char2 & 0xC0) != 0x80) || ((char3 & 0xC0) != 0x80) || ((char4 & 0xC0) != 0x80))
                    throw new UTFDataFormatException();
                c = ((c & 0x07) << 18) | ((char2 & 0x3F) << 12) | ((char3 & 0x3F) << 6) | ((char4 & 0x3F) << 0);
                // converting to surrogates
                m_remainingChar= 0xDC00 + (c & 0x03FF);
                // 0xD7C0 is 0xD800 - 0x40 and absorbs the 0x10000 offset. For example, U+1F600
                // gives 0xD83D here and 0xDE00 as the pending low surrogate.
                return 0xD7C0 + (c >>> 10);
            default:
                /* 10xx xxxx, or end of stream */
                if (c < 0) return c;
                throw new UTFDataFormatException();
        }

    }

    /**
     * Returns -1 at end of input; a supplementary code point takes two calls.
     */
    public final int read() throws IOException {
        return readChar();
    }

    // Reading in batches
    public int read(char[] charbuff, int ofs, int length) throws IOException {
        int counter= 0;

        // Since it could be a surrogate (2 chars)
        if (length > 0) {

            // Check if we have any remaining chars
            if (m_remainingChar >= 0) {
                charbuff[ofs+(counter++)] = (char) m_remainingChar;
                m_remainingChar = m_remainingChar2;
                m_remainingChar2= -1;
            }

            // Filling remaining buffer of length 2
            if ((m_remainingChar >= 0) && (counter < length)) {
                // The second slot is filled only by the constructor's look-ahead.
                charbuff[ofs+(counter++)] = (char) m_remainingChar;
                m_remainingChar = -1;
            }
        }

        // the loop below writes after the pending chars
        ofs += counter;
        byte[] buff= this.m_buffer;

        while (counter < length) {
            int c, k, char2, char3, char4;

            // Local copy for the fast path; it is written back before any readByte or readNextByte
            // call can use the field.
            int m_bufPos= this.m_bufferPos;

            // Optimized read that doesn't call readByte() for most frequent case
            if (m_bufPos < m_count) {
                k= (buff[m_bufPos++] & 0xFF);
                this.m_bufferPos= m_bufPos;
                // special case for ASCII characters in range <0;127>
                if (k <= 127) {
                    charbuff[ofs++]= (char) k;
                    counter++;
                    continue;
                }
                c= k;
            } else {
                c= readNextByte();
            }

            switch (c >> 4) {
                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                    /* 0xxxxxxx*/
                    charbuff[ofs++]= (char)c;
                    counter++;
                    break;
                case 12: case 13:
                    /* 110x xxxx   10xx xxxx*/
                    char2 = readByte();
                    if ((char2 & 0xC0) != 0x80) throw new UTFDataFormatException();
                    charbuff[ofs++]= (char) (((c & 0x1F) << 6) | (char2 & 0x3F));
                    counter++;
                    break;
                case 14:
                    /* 1110 xxxx  10xx xxxx  10xx xxxx */
                    char2 = readByte();
                    char3 = readByte();
                    if (((char2 & 0xC0) != 0x80) || ((char3 & 0xC0) != 0x80)) throw new UTFDataFormatException();
                    charbuff[ofs++]= (char) (((c & 0x0F) << 12) | ((char2 & 0x3F) << 6) | ((char3 & 0x3F) << 0));
                    counter++;
                    break;
                case 15:
                    /* 1111 0xxx 10xx xxxx 10xx xxxx 10xx xxxx */
                    char2 = readByte();
                    char3 = readByte();
                    char4 = readByte();
                    if (((c & 0xF8) != 0xF0) || ((char2 & 0xC0) != 0x80) || ((char3 & 0xC0) != 0x80) || ((char4 & 0xC0) != 0x80)) throw new UTFDataFormatException();
                    k = ((c & 0x07) << 18) | ((char2 & 0x3F) << 12) | ((char3 & 0x3F) << 6) | ((char4 & 0x3F) << 0);
                    charbuff[ofs++]= (char) (0xD7C0 + (k >>> 10));
                    counter++;
                    k= 0xDC00 + (k & 0x03FF);
                    // With no room left for the low surrogate, it is kept for the next call and
                    // the call returns at once.
                    if (counter < length) {
                        charbuff[ofs++]= (char) k;
                        counter++;
                    } else {
                        m_remainingChar= k;
                        return counter;
                    }
                    break;
                default:
                    /* 10xx xxxx, or end of stream */
                    if (c >= 0) throw new UTFDataFormatException();
                    // At end of input, returns what was read so far, or -1 if nothing was.
                    return (counter > 0) ? counter: -1;
            }
        }
        return counter;
    }

    /**
     * Skips given number of characters in the stream
     *
     * @param n number of characters to skip
     * @return number of skipped characters
     * @throws IOException problem reading from stream
     */
    public final long skip(long n) throws IOException {
        long i= 0;
        for (; i < n; i++) {
            // Counts UTF-16 chars, so a supplementary code point counts as two.
            if (read() < 0)  break;
        }
        return( i);
    }

    /**
     * Closes the stream.
     *
     * @throws IOException Problems closing stream.
     */
    public void close() throws IOException {
        if (m_inputStream != null) m_inputStream.close();
    }


}
