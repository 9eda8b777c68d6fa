/*
 * Describes one parsed element: its tag, the buffer it was read from and the [start, end) bounds
 * of its value bytes, which exclude the tag and length header. The buffer is held by reference, so
 * the accessors read bytes in place and only slice returns a copy. The other methods decode the
 * value as ASCII text, hex, a boolean or a big-endian two's-complement number.
 */
package eu.quavaro.tlv;

import android.util.Range;

import eu.quavaro.util.Hex;

import java.nio.charset.Charset;
import java.util.Arrays;

public class TlvTagInfo {
    public long tag = 0;
    public byte[] buffer = null;
    public int start = 0;
    public int end = 0;

    public TlvTagInfo() {
    }

    public TlvTagInfo(long tag, byte[] buffer, int start, int end) {
        this.tag = tag;
        this.buffer = buffer;
        this.start = start;
        this.end = end;
    }

    public int length() {
        return end - start;
    }
    public boolean isEmpty() {
        return end == start;
    }
    public boolean nonEmpty() {
        return end > start;
    }
    public Range inidices() {
        return Range.create(this.start, this.end);
    }
    public byte[] slice() {
        return Arrays.copyOfRange(this.buffer, this.start, this.end);
    }

    public String toUpperCaseHex() {
        return Hex.toUpperCase(buffer, start, end);
    }

    public String toAscii() {
        return new String(this.buffer, this.start, this.length(), Charset.forName("US-ASCII"));
    }
    @Override public String toString() {
        return String.format("tag=%x start=%d end=%d length=%d", tag, start, end, length());
    }

    private int at(int i) {
        return this.buffer[i] & 0xff;
    }

    /**
     * Reads only the first value byte, so the value must not be empty; any nonzero byte is true.
     */
    public boolean toBoolean() {
        return this.buffer[this.start] != 0;
    }
    /**
     * Decodes big-endian two's complement: a set top bit pre-fills b with ones, so FF 38 gives
     * -200 while 00 C8 gives 200. An empty value gives 0, and with more than 8 bytes only the last
     * 8 survive the shifts.
     */
    public long toLong() {
        long b = 0;
        if (this.start < this.end && (this.buffer[this.start] & (byte)0x80) != 0) {
            b = 0xffffffffffffffffL;
        }
        for (int i = this.start; i < this.end; i++) {
            b = (b << 8) | at(i);
        }
        return b;
    }

    /**
     * Same decoding as toLong in 32 bits, so only the last 4 bytes survive.
     */
    public int toInt() {
        int b = 0;
        if (this.start < this.end && (this.buffer[this.start] & (byte)0x80) != 0) {
            b = 0xffffffff;
        }
        for (int i = this.start; i < this.end; i++) {
            b = (b << 8) | at(i);
        }
        return b;
    }

}
