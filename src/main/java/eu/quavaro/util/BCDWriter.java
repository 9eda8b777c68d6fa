/*
 * Writes numbers as BCD or hex nibbles into a caller's byte array. An instance keeps a nibble
 * position, with even positions in a byte's high half and odd ones in the low half, and each
 * append advances it. Nibbles left unwritten stay 0xF from the constructor fill. The static
 * writeBCD instead zero-fills the array and right-aligns two digits per byte.
 */
package eu.quavaro.util;

import java.util.Arrays;

public class BCDWriter {
    private byte [] buffer = null;
    private int position = 0;

    BCDWriter(byte[] buffer){
        this.buffer = buffer;
        Arrays.fill(this.buffer, (byte)0xFF);
    }

    private int toDigit(char ch) throws Exception {
        return Hex.fromHex(ch);
    }

    private int set(int value, int position){
        int offset = position/2;
        int octet  = this.buffer[offset];

        if ((position & 1) == 0) {
            // value must be 0–15, and the other nibble is kept.
            this.buffer[offset] = (byte)(((octet & 0x0F) | (value << 4)));
        } else {
            this.buffer[offset] = (byte)(((octet & 0xF0) | value));
        }

        return this.buffer[offset];
    }

    boolean append(long value, int size) {
        // Fills size nibbles from the last one backwards, so the result is right-aligned and
        // zero-padded: append(42, 4) at position 0 gives 0x00 0x42. false means value had more
        // digits than size.
        for(int offset = position + size; offset > position; value/=10) {
            set((int)(value % 10), --offset);
        }
        position += size;
        return value == 0;
    }

    boolean appendHex(long value, int size) {
        for(int offset = position + size; offset > position; value/=16) {
            set((int)(value % 16), --offset);
        }
        position += size;
        return value == 0;
    }

    public int append(char ch) throws Exception {
        set(toDigit(ch), position);
        return ++position;
    }

    static boolean writeBCD(long value, byte[] buffer, int size) {
        Arrays.fill(buffer, (byte)0);
        // Writing 12345 into three bytes gives 0x01 0x23 0x45, and false means the value did not
        // fit.
        while(size > 0 && value != 0) {
            long d0 = value % 10;
            value /= 10;

            long d1 = value % 10;
            value /= 10;
            int v = (int)(((d1 << 4) | d0));

            buffer[--size] = (byte)v;
        }

        return value == 0;
    }

    public static boolean writeBCD(long value, byte[] buffer) {
        return writeBCD(value, buffer, buffer.length);
    }
}
