/*
 * Decodes packed BCD from data[startIndex, endIndex) into a long, high nibble first, stopping at
 * the first nibble above 9, so {0x12, 0x3F} gives 123.
 */
package eu.quavaro.util;

public class BCDReader {
    public static long readLongFromBCD(byte[] data, int startIndex, int endIndex) {
        long value = 0;
        for (int i = startIndex; i < endIndex; i++) {
            int d = (((data[i] >> 4) & 0xF));
            if (d > 9) {
                break;
            }
            value *= 10;
            value += d;

            d = ((data[i] & 0xF));
            if (d > 9) {
                break;
            }
            value *= 10;
            value += d;
        }
        return value;
    }
}
