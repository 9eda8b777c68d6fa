/*
 * Converts between byte arrays and hex text. Decoding takes either a String, parsed two characters
 * at a time, or ASCII digit bytes, parsed one digit at a time. Encoding maps each byte's two
 * nibbles through an upper- or lower-case digit table, with lower case the default, over the whole
 * array or a clamped index range.
 */
package com.n4.framework.util;

public class Hex {
	private static char DIGITS_UPPER[] = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	private static char DIGITS_LOWER[] = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	
	public static byte[] decode(String data) {
		return fromHex(data);
	}
	
    public static byte[] fromHex(String s) {
      // Input needs an even length, and each pair becomes one byte: "0aFF" gives {10, -1}, since
      // 255 cast to byte is -1.
      byte[] result = new byte[s.length() / 2];
      for (int i = 0; i < s.length(); i += 2) {
         int n = Integer.parseInt(s.substring(i, i + 2), 16);
         result[i / 2] = (byte)n;
      }
      return result;
    }

    public static int fromHex(int source) throws Exception {
        if (source >= '0' && source <= '9') {
           return source - '0';
        } else if (source >= 'A' && source <= 'F') {
           return source - 'A' + 10;
        } else if (source >= 'a' && source <= 'f') {
           return source - 'a' + 10;
        } else {
           throw new Exception("readHex: invalid hex digit=$source");
        }
    }

    public static byte[] fromHex(byte[] s) throws Exception {
       byte[] result = new byte[s.length / 2];
       int i = 0;
       int j = 0;
       while (i < s.length) {
           // The high nibble comes first: the bytes '4','1' give 4<<4|1 = 0x41.
           result[j++] = (byte)((fromHex(s[i++]) << 4) | fromHex(s[i++]));
       }
       return result;
     }
    
    private static String toHex(byte[] data, int start, int end, char digits[]) {
		StringBuilder ret = new StringBuilder((end-start)*2);
		// The range is clamped to the array, so a start or end outside it yields a shorter string
		// rather than an exception.
		for (int i = Math.max(start, 0); i < Math.min(end, data.length); i++) {
			byte b = data[i];
			// Masking after the shift drops sign extension: byte -1 shifted right is still -1, and
			// & 0x0f makes it 15, digit f.
			ret.append(digits[(b >> 4) & 0x0f]);
			ret.append(digits[b & 0x0f]);
		}
		return ret.toString();
	}
    public static String toHex(byte[] data) {
    	return toLowerCase(data);
    }
	public static String toUpperCase(byte[] data) {
		return toHex(data, 0, data.length, DIGITS_UPPER);
	}
	public static String toLowerCase(byte[] data) {
		return toHex(data, 0, data.length, DIGITS_LOWER);
	}
	public static String toUpperCase(byte[] data,int start, int end) {
		return toHex(data, start, end, DIGITS_UPPER);
	}
	public static String toLowerCase(byte[] data,int start, int end) {
		return toHex(data, start, end, DIGITS_LOWER);
	}
}
