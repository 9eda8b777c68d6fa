/*
 * Converts between bytes and hexadecimal text. Decoders read two characters per byte, high nibble
 * first. Encoders look each nibble up in an upper- or lower-case digit table, and toHex uses lower
 * case.
 */
package eu.quavaro.util;

public class Hex {
    private static char DIGITS_UPPER[] = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    private static char DIGITS_LOWER[] = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static byte[] decode(String src) {
        return fromHex(src);
    }

    public static byte[] fromHex(String src) {
        byte result[] = new byte[src.length()/2];

        // An odd-length string throws at its lone last character, because substring runs past the
        // end. A pair that does not parse as hex throws NumberFormatException.
        for(int i  =0; i < src.length(); i += 2) {
            int v = Integer.parseInt(src.substring(i, i+2), 16);
            result[i/2] = (byte)v;
        }

        return result;
    }

    /**
     * Accepts either case and returns 0–15; any other character throws, and BCDWriter.append(char)
     * passes the exception on.
     */
    public static int fromHex(int ch) throws Exception {
        if (ch >= '0' && ch <= '9')  {
            return ch - '0';
        }
        if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        }
        if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }

        throw new Exception("readHex: invalid hex digit=$source");
    }

    public static byte[] fromHex(byte[] source) throws Exception {
        byte[] buffer = new byte[source.length/2];
        // Odd-length input throws once source[i+1] runs past the end.
        for(int i = 0, index = 0; i < source.length; index++, i+=2) {
            buffer[index] = (byte)((fromHex(source[i]) << 4) | fromHex(source[i+1]));
        }
        return  buffer;
    }

    private static String toHex(byte[] src, int offset, int length, char[] DIGITS) {
        StringBuilder sb =  new StringBuilder(2*(length - offset));

        // length acts as an exclusive end index, not a count, so toUpperCase(src, 2, 4) encodes
        // bytes 2 and 3.
        for(int i = offset; i < length; i++) {
            byte octet = src[i];

            // Masking is needed because bytes are signed: 0xAB shifts to -6, and & 0xF turns that
            // into 10, the digit A.
            sb.append(DIGITS[(octet >> 4) & 0xF]);
            sb.append(DIGITS[octet & 0xF]);
        }

        return sb.toString();
    }

    public static String toHex(byte[] src) {
        return toLowerCase(src);
    }

    public static String toUpperCase(byte [] src) {
        return toHex(src, 0, src.length, DIGITS_UPPER);
    }

    public static String toLowerCase(byte [] src) {
        return toHex(src, 0, src.length, DIGITS_LOWER);
    }

    public static String toUpperCase(byte [] src, int offset, int length) {
        return toHex(src, offset, length, DIGITS_UPPER);
    }

    public static String toLowerCase(byte [] src, int offset, int length) {
        return toHex(src, offset, length, DIGITS_LOWER);
    }
}
