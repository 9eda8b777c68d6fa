package com.n4.framework.util;

import java.nio.charset.CharacterCodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * This class contains static method for string manipulation.
 *
 */

public final class StringHelper {

    /**
     * Short cut to make case insentive comparison.<br>
     * No need to create an Locale instance, plus there
     * is not valid Locale when VM starts.<br>
     * This method is a ascii characters version of String.toLowerCase
     * for the speed.
     *
     * @param str
     * @return
     */
    public static final String toLowerCaseAscii(final String str)
    {
        // A null str throws here. A copy is made only at the first 'A' to 'Z', so a string without
        // them comes back as the same instance. Other chars, including non-ASCII letters, are left
        // as they are.
        final int length = str.length();

        StringBuilder retValue = null;

        for (int i = 0; i < length; i++) {
            final int ch = str.charAt(i);
            if ((ch >= 'A') && (ch <= 'Z')) {
                if (retValue == null) {
                    retValue = new StringBuilder(length);
                    retValue.append(str);
                }
                retValue.setCharAt(i, (char) (ch + ('a' - 'A')));
            }
        }
        return retValue != null ? retValue.toString() : str;
    }

    /**
     * Short cut to make case insentive comparison.<br>
     * No need to create an Locale instance, plus there
     * is not valid Locale when VM starts.<br>
     * This method is a ascii characters version of String.toUpperCase
     * for the speed.
     *
     * @param str
     * @return
     */
    public static final String toUpperCaseAscii(final String str)
    {
        // Mirror of toLowerCaseAscii: only 'a' to 'z' change, and the input instance is returned
        // when none occurs.
        final int length = str.length();

        StringBuilder retValue = null;

        for (int i = 0; i < length; i++) {
            final int ch = str.charAt(i);
            if ((ch >= 'a') && (ch <= 'z')) {
                if (retValue == null) {
                    retValue = new StringBuilder(length);
                    retValue.append(str);
                }
                retValue.setCharAt(i, (char) (ch - ('a' - 'A')));
            }
        }
        return retValue != null ? retValue.toString() : str;
    }

    /**
     * Converts the first letter of <code>str</code> to lower case.
     *
     * @param str
     *            source string
     * @return first character of <code>str</code> lower cased
     */
    public static final String toFirstCharLowerCaseAscii(final String str)
    {
        // An empty string, or one whose first char is not 'A' to 'Z', is returned as the same
        // instance. Null throws.
        final int length = str.length();

        if (length > 0) {
            final int ch = str.charAt(0);

            if ((ch >= 'A') && (ch <= 'Z')) {
                final StringBuilder retValue = new StringBuilder(length);
                retValue.append(str);
                retValue.setCharAt(0, (char) (ch + ('a' - 'A')));
                return retValue.toString();
            }
        }

        return str;
    }

    /**
     * Converts the first letter of <code>str</code> to upper case.
     *
     * @param str
     *            source string
     * @return first character of <code>str</code> upper cased
     */
    public static final String toFirstCharUpperCaseAscii(final String str)
    {
        // An empty string, or one whose first char is not 'a' to 'z', is returned as the same
        // instance. Null throws.
        final int length = str.length();

        if (length > 0) {
            final int ch = str.charAt(0);

            if ((ch >= 'a') && (ch <= 'z')) {
                final StringBuilder retValue = new StringBuilder(length);
                retValue.append(str);
                retValue.setCharAt(0, (char) (ch - ('a' - 'A')));
                return retValue.toString();
            }
        }

        return str;
    }

    /**
     * Short cut to make case insentive comparison.<br>
     * No need to create an Locale instance, plus there
     * is not valid Locale when VM starts.<br>
     * This method is a ascii characters version of String.equalsIgnoreCase for the speed.
     *
     * @param str1
     *            string to compare.
     * @param str2
     *            string to compare.
     * @return <code>true</code> if two strings are equals.
     */
    public static final boolean equalsIgnoreCaseAscii(final String str1, final String str2)
    {
        // The same reference covers two nulls, which count as equal. One null alone never equals.
        if (str1 == str2) {
            return true;
        }
        if (str1 == null) {
            return false;
        }
        if (str2 == null) {
            return false;
        }

        final int length = str1.length();
        if (length != str2.length()) {
            return false;
        }

        // Only 'A' to 'Z' are folded, so other letters must match exactly; "Ä" never equals "ä".
        for (int i = 0; i < length; i++) {
            int ch1 = str1.charAt(i);
            int ch2 = str2.charAt(i);
            // Folding is done only when the raw chars differ.
            if (ch1 != ch2) {
                if ((ch1 >= 'A') && (ch1 <= 'Z')) {
                    ch1 = (char) (ch1 + ('a' - 'A'));
                }
                if ((ch2 >= 'A') && (ch2 <= 'Z')) {
                    ch2 = (char) (ch2 + ('a' - 'A'));
                }
                if (ch1 != ch2) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Tests if the specified string contains only alpha-numeric ascii characters.
     *
     * @param str
     * @return
     */
    public static final boolean isAlphaNumericAscii(final String str)
    {
        // An empty string passes and null throws.
        final int length = str.length();

        for (int i = 0; i < length; i++) {
            final char ch = str.charAt(i);
            if (((ch < 'a') || (ch > 'z')) &&
                ((ch < 'A') || (ch > 'Z')) &&
                ((ch < '0') || (ch > '9'))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Test if a string is a numberic, includes + and - symbols
     * 
     * @param str
     * @return
     */
    public static final boolean isNumeric(final String str)
    {
        final int count = str.length();
        int i = 0;

        // An empty string is not numeric. A '+' or '-' is allowed only at index 0, so "-12" passes
        // and "1-2" fails.
        if ((0 == count) || ((1 == count) && (('0' > str.charAt(0)) || ('9' < str.charAt(0)))))
            return false;

        for (i = 0; i < count; i++) {
            final char a = str.charAt(i);
            if ((('0' > a) || ('9' < a)) && !((0 == i) && (('-' == a) || ('+' == a)))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Tests if two <code>String</code>s are equal to each other.
     */
    public static final boolean equals(final String one, final String two)
    {
        // Two nulls are equal, and one null is not.
        boolean result = false;
        if (one == two) {
            result = true;
        } else if ((one == null) || (two == null)) {
            result = false;
        } else {
            result = one.equals(two);
        }

        return result;
    }

    /* methods for split/join */

    /**
     * Splits a string into pieces using the delimiter char as the
     * delimiting character. If the string does not contain the
     * delimiter the full string is returned.
     * 
     * @param data
     *            The string to split.
     * @param ch
     *            The character on which to split.
     */
    public static final String[] split(String data, char ch)
    {

        // Null gives null. Empty pieces are kept: "a,,b" gives {"a", "", "b"}, "a," gives {"a",
        // ""} and "" gives {""}.
        String[] pieces;
        if (data == null)
            pieces = null;
        else
            pieces = splitNext(data, ch, 0, 0);
        
        return pieces;
    
    }

    /**
     * Implements split(java.lang.String, char).
     */
    private static final String[] splitNext(
        String data,
        char ch,
        int startFrom,
        int level)
    {

        String[] pieces;
        // The array size is known only once no delimiter is left. The deepest call allocates it,
        // and each call fills its own slot on the way back.
        int nextPos = data.indexOf(ch, startFrom);

        if (nextPos < 0) {
            // Next position is not found, therefore all data is in this element.
            pieces = new String[level + 1];
            nextPos = data.length();
        } else if (level > 16) {
            pieces = splitNextSaveStack(data, ch, nextPos + 1, level + 1);
        } else {
            pieces = splitNext(data, ch, nextPos + 1, level + 1);
        }

        // Save right part to this position.
        pieces[level] = data.substring(startFrom, nextPos);
        return pieces;
    }

    /**
     * Implements split(java.lang.String, char).
     */
    private static final String[] splitNextSaveStack(
        String data,
        char ch,
        int startFrom,
        int level)
    {

        // Pieces found here go to indices starting at level. The buffer holds 256 + 2 * level of
        // them, e.g. 292 when level is 18.
        String[] tempPieces = new String[256 + (level << 1)];

        int allPieces = 0;
        while (true) {
            final int pos = data.indexOf(ch, startFrom);
            if (pos < 0) {
                break;
            }
            tempPieces[allPieces++] = data.substring(startFrom, pos);
            if (allPieces >= tempPieces.length) {
                // When the buffer is full, a further call splits the rest starting at index level
                // + allPieces and allocates the final array. This call then copies its own pieces
                // into it.
                String copy[] = splitNextSaveStack(data, ch, pos + 1, level + allPieces);
                System.arraycopy(tempPieces, 0, copy, level, allPieces);
                return copy;
            }
            startFrom = pos + 1;
        }
        // Last element is not saved yet, save it.
        // Make a new array, copy data from temp. array and add a last piece to last element.
        final String pieces[] = new String[allPieces + level + 1];
        pieces[allPieces + level] = data.substring(startFrom);
        System.arraycopy(tempPieces, 0, pieces, level, allPieces);
        return pieces;
    }

    /**
     * Returns a new string that is a substitution of the destination string
     * with the first occurrence of the <code>from</code> string being replaced by
     * the <code>to</code> string.
     */
    public static final String replace(String str, String from, final String to)
    {

        if (null == str)
            return null;

        // A null from throws. Only the first occurrence is replaced. An empty from matches at
        // index 0, so to is put in front.
        final int fromindex = str.indexOf(from, 0);

        if (fromindex >= 0) {

            final int fromlength = from.length();
            final int strlength = str.length();

            // This is the exact result length, e.g. "abcd" with "bc" to "X" gives 4 - 2 + 1 = 3. A
            // null to throws here.
            final StringBuilder temp = new StringBuilder(strlength - fromlength + to.length());

            if (fromindex > 0) {
                final String lead = str.substring(0, fromindex);
                temp.append(lead);
            }
            temp.append(to);

            final int afterindex = fromindex + fromlength;
            if (afterindex < strlength) {
                final String after = str.substring(afterindex);
                temp.append(after);
            }

            str = temp.toString();
        }

        return str;
    }

    /**
     * Replaces all occurrences within <code>str</code> of the string
     * defined by <code>from</code> with the string defined by <code>to</code>.
     */
    public static final String replaceAll(String str, final String from, final String to)
    {
        if (null == str)
            return null;

        // Matches do not overlap because the search resumes after each replaced match, so "aaa"
        // with "aa" to "x" gives "xa".
        final int fromindex = str.indexOf(from, 0);
        int lastindex = 0;

        if (fromindex >= 0) {

            int strlength = str.length();

            final int fromlength = from.length();

            // The capacity fits one replacement, and the builder grows if there are more.
            final StringBuilder temp = new StringBuilder(strlength - fromlength + to.length());

            int startindex = fromindex;

            do {

                if (startindex > lastindex) {
                    final String part = str.substring(lastindex, startindex);
                    temp.append(part);
                }

                temp.append(to);

                lastindex = startindex + fromlength;
                startindex = str.indexOf(from, lastindex);

            } while ((startindex != -1) && (fromlength > 0));

            if (lastindex < strlength) {
                final String last = str.substring(lastindex);
                temp.append(last);
            }

            str = temp.toString();
        }

        return str;
    }

    /**
     * Replaces input characters with 'to' char.
     * 
     * @param str
     * @param from
     * @param to
     * @return
     */
    public static final String replaceChars(
        final String str,
        final char[] from,
        final char to)
    {
        // A null str or from throws. Each char is checked against every char in from. The copy is
        // made only on the first hit, otherwise str itself is returned.
        final int count = from.length;

        final int length = str.length();
        StringBuilder result = null;

        final char[] ch = new char[1];

        for (int i = 0; i < length; i++) {
            ch[0] = str.charAt(i);
            for (int j = 0; j < count; j++) {

                if (ch[0] == from[j]) {
                    if (result == null) {
                        result = new StringBuilder(length);
                        result.append(str);
                    }
                    result.setCharAt(i, to);
                    break;
                }
            }
        }

        if (result == null) {
            return str;
        } else {
            return result.toString();
        }
    }

    /**
     * Removes all occurrences of <code>ch</code> from <code>str</code>.
     */
    public static final String removeAll(String str, final char ch)
    {
        if (str == null) {
            return null;
        }
        // Each removal rebuilds the string, so k occurrences cost k copies.
        int count = str.indexOf(ch, 0);

        while (count >= 0) {

            int length = str.length();
            StringBuilder temp = new StringBuilder(length - 1);

            if (count > 0) {
                temp.append(str.substring(0, count));
            }

            // When the removed char was the last one, nothing follows and the loop ends.
            if (count < (length - 1)) {
                temp.append(str.substring(count + 1));
                str = temp.toString();

                // The search resumes at count because the next char now sits there, so adjacent
                // occurrences like "--" are both removed.
                count = str.indexOf(ch, count);

            } else {
                str = temp.toString();
                count = -1;
            }
        }
        return str;
    }

    /**
     * Builds a string from the pattern <code>parentNode</code> replacing the
     * placeholders %1 to %9 with the matching <code>items</code>; %% stands for
     * a single '%'. Placeholders without an item are dropped, null items are
     * written as "&lt;null&gt;".
     */
    public static final String buildString(final String parentNode, final Object[] items)
    {
        if (null == parentNode) {
            return "";
        }
        if (null == items) {
            return parentNode;
        }

        // The capacity allows ten chars per item, and the builder grows if needed.
        StringBuilder pathBuilder = new StringBuilder(parentNode.length() + 10 * items.length);
        char action;
        char p;

        int i = 0;
        // Start of the text not yet copied to the result.
        int lastIndex = 0;

        // Example: "a%1b%%c%5" with {"X"} gives "aXb%c", since %5 has no item.
        do {

            StringBuilder ret = pathBuilder;

            // Find next placeholder symbol.
            i = parentNode.indexOf('%', i);

            // There are no placeholders anymore, copy the rest and stop.
            if (i == -1 || i + 1 == parentNode.length()) {
                ret.append(parentNode.substring(lastIndex));
                break;
            }

            // i now points at the char after '%'.
            action = parentNode.charAt(++i);

            // A '%' followed by anything other than '1' to '9' or '%' stays in the text, so "%a"
            // and "%0" are copied as written.
            if (action < '1' || action > '9') {
                if (action == '%') {
                    // This copies up to and including the first '%' and skips the second, so "%%"
                    // yields one '%'.
                    ret.append(parentNode.substring(lastIndex, i++));
                    lastIndex = i;
                }
                continue;
            }

            // The text before the '%' is copied, and the placeholder itself is dropped.
            ret.append(parentNode.substring(lastIndex, i - 1));
            i = i + 1;
            lastIndex = i;

            // Only one digit is read, so "%12" is item 0 followed by "2".
            p = (char) (action - '1');
            // A placeholder with no matching item vanishes from the result.
            if (p >= items.length) {
                continue;
            }

            Object item = items[p];

            if (item == null) {
                ret.append("<null>");
                continue;

            }
            // Items are written through their toString().
            ret.append(item);

        } while (true);

        return pathBuilder.toString();

    }

    /**
     * Converts a string object to array of primitive bytes, containing the
     * ascii code of characters.
     *
     * @param str
     *           string to create bytes.
     * @return array of primitive bytes with ascii codes of characters of bytes.
     */
    public static final byte[] getBytesFromString(final String str)
    {
        if (str == null) {
            return null;
        }

        // Each char keeps only its low 8 bits, so a round trip with getStringFromBytes holds only
        // for chars up to U+00FF; U+0141 becomes 0x41.
        final int len = str.length();
        final byte res[] = new byte[len];
        for (int i = 0; i < len; i++) {
            final char ch = str.charAt(i);
            res[i] = (byte) ch;
        }
        return res;
    }

    /**
     * Converts array of primitive bytes, containing the ascii code of
     * characters, to standard <code>String</code>.
     * 
     * @param bytes
     *           primitive array of bytes.
     * @return string object, containing ascii code of input bytes.
     */
    public static final String getStringFromBytes(final byte[] bytes)
    {
        final char[] chars = new char[bytes.length];

        for (int i = 0, length = bytes.length; i < length; i++) {
            // The 0xff mask maps bytes 0x80 to 0xFF to U+0080 to U+00FF instead of negative
            // values. A null array throws.
            chars[i] = (char) (bytes[i] & 0xff);
        }

        return new String(chars);
    }

    /**
     * Converts a string object to array of primitive bytes, containing the
     * UTF8 representation of characters.
     *
     * @param str
     *            the string to create bytes.
     * @return array of primitive bytes with UTF8 codes of characters of bytes.
     */
    public static final byte[] getUTF8Bytes(final CharSequence str)
    {
        if (str == null) {
            return null;
        }

        // The first buffer fits ASCII-only input. An all-ASCII string is returned without a copy,
        // because j ends equal to its length.
        final int strLength = str.length();
        int bufLength = strLength;
        byte[] buf = new byte[bufLength];
        boolean first = true;
        int ch, ch2;
        int j = 0, i = 0;
        while (i < strLength) {
            ch = str.charAt(i++);
            if (ch < 128) {
                buf[j++] = (byte) ch;
                continue;
            }
            // The buffer grows only once, at the first non-ASCII char. For "ab€", j is 2 and i is
            // 3, giving 2 + 1 * 4 = 6 bytes. The € takes 3, and the result is trimmed to 5.
            if (first) {
                first = false;
                // Worst case: the current and every remaining char take 4 bytes.
                int newLength = j + ((strLength - i + 1) << 2);
                byte[] newBuf = new byte[newLength];
                System.arraycopy(buf, 0, newBuf, 0, j);
                buf = newBuf;
            }
            if (ch < 2048) {
                buf[j++] = (byte) (0xC0 | ((ch >> 6) & 0x1F));
            } else {
                // A high surrogate followed by a low one becomes one code point, e.g. 0xD83D,
                // 0xDE00 gives 0x1F600. Any other surrogate is written as a three-byte sequence of
                // its own value.
                if (ch >= 0xD800 && ch < 0xDC00 && i < strLength) {
                    ch2 = str.charAt(i);
                    if (ch2 >= 0xDC00 && ch2 < 0xE000) {
                        ch = (ch << 10) + ch2 - ((0xD800 << 10) + 0xDC00 - 0x10000);
                        ++i;
                    }
                }
                if (ch >= 0x10000) {
                    buf[j++] = (byte) (0xF0 | ((ch >> 18) & 0x07));
                    buf[j++] = (byte) (0x80 | ((ch >> 12) & 0x3F));
                    buf[j++] = (byte) (0x80 | ((ch >> 6) & 0x3F));
                } else {
                    buf[j++] = (byte) (0xE0 | ((ch >> 12) & 0x0F));
                    buf[j++] = (byte) (0x80 | ((ch >> 6) & 0x3F));
                }
            }
            // The final six bits close every multi-byte form, so this line serves the 2-, 3- and
            // 4-byte cases.
            buf[j++] = (byte) (0x80 | (ch & 0x3F));
        }
        // The buffer is trimmed to the bytes written, since the worst-case size is usually too
        // large.
        if (j < buf.length) {
            final byte[] result = new byte[j];
            System.arraycopy(buf, 0, result, 0, j);
            return result;
        }
        return buf;
    }

    /**
     * Creates an string from byte-UTF-8-encoded primitive array of bytes.
     *
     * @param bytes
     *            the array of encoded bytes to create <code>String</code>.
     * @return The string created.
     * @throws CharacterCodingException
     *             if convertion of bytes to string failes.
     */
    public static final String getStringFromUTF8Bytes(final byte[] bytes)
        throws CharacterCodingException
    {
        // A null array throws here, and the whole array is decoded.
        return N4UTF8Reader.readFromBytes(bytes, bytes.length);
    }

    /* these methods for convert byte[] to hex string */

    /**
     * This is a lookup table for use with toHexString.
     *
     */
    public static final char[] HEX_CHARS = {
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    };

    /**
     * Converts a <code>byte</code> array to string of hex characters
     * starting from <code>offset</code> and having
     * <code>length</code> bytes length.
     *
     * @param bytes
     *            bytes array to conver
     * @param length
     *            bytes count to convert.
     * @param offset
     *            start index in the bytes array.
     * @return String of hex chars.
     */
    public static final String toHexString(final byte[] bytes, final int offset, final int length)
    {
        // Each byte becomes two lowercase hex chars, high nibble first, so 0xA5 gives "a5". offset
        // + length must lie within bytes.
        final char chars[] = new char[length * 2];
        int charPos = 0;
        for (int i = offset, max = i + length; i < max; i++) {
            final int val = (bytes[i] & 0xff); // mask with 0xff converts to positive int value.
            chars[charPos++] = HEX_CHARS[(val >> 4) & 0xf];
            chars[charPos++] = HEX_CHARS[val & 0xf];
        }

        return new String(chars);
    }

    /**
     * Converts a <code>byte</code> array to string of hex characters.
     *
     * @param bytes
     *            bytes array to conver
     * @return String of hex chars
     */
    public static final String toHexString(final byte[] bytes)
    {
        return toHexString(bytes, 0, bytes.length);
    }

    /**
     * Converts hex string to array of bytes.
     *
     * @param hexStr
     *            the string of hex characters.
     * @return array of bytes.
     */
    public static final byte[] hexStringToByteArray(final String hexStr)
    {
        // length >> 1 drops an odd trailing char, so "a5f" gives the single byte 0xA5.
        final int number = hexStr.length() >> 1;
        final byte retByte[] = new byte[number];
        int c, t;
        for (int i = 0, j = 0; i < number; i++) {

            c = (hexit(hexStr.charAt(j++)));
            c <<= 4;
            t = hexit(hexStr.charAt(j++));
            c |= t;
            retByte[i] = (byte) (c & 0xff);
        }

        return retByte;
    }

    /**
     * Converts a hex character to its value.
     *
     * @param c
     *            - symbol need to be converted
     * @return - value of the hex character or -1 if it is not a hex character
     */
    public static final int hexit(final int c)
    {
        // Both cases are accepted, so 'B' and 'b' both give 11.
        if ((c < '0') || (c > '9')) {
            if ((c >= 'a') && (c <= 'f')) {
                return (c - 'a') + 10;
            } else if ((c >= 'A') && (c <= 'F')) {
                return (c - 'A') + 10;
            }
        } else {
            return (c - '0');
        }

        return -1;
    }
    
    /**
     * Creates a filled string with <code>count</code> characters 'ch'.
     * @param ch
     * @param count
     * @return
     */
    public static String fillString(final char ch, final int count) {
        // This check is needed because the do-while below always writes one char. A negative count
        // throws when the array is created.
        if (count == 0) {
            return "";
        } else {
            final char[] buffer = new char[count];
            int i = count;
            do {
                buffer[--i] = ch;
            } while (i > 0);
            return new String(buffer);
        }
    }    
    
    /**
     * Pads string right up to <code>width</code> characters with <code>padChar</code>. 
     * 
     * @param str input string
     * @param width required width
     * @param padChar pad character
     * @return padded string, the original string if it is longer than width, or an empty string if width is not positive
     */
    public static final String padRight(final String str, final int width, final char padChar) {
        String fmt;
        String s = "";
        // A null str is formatted as "null". A width of zero or less gives "", never str.
        if (width > 0) {
            fmt = "%1$-" + width + "s";
            s = String.format(fmt, str);
            if (' ' != padChar)
                s = String.valueOf(str) + fillString(padChar, s.length() - String.valueOf(str).length());
        }
        return s;
    }
    
    /**
     * Pads string left up to <code>width</code> characters with <code>padChar</code>. 
     * 
     * @param str input string
     * @param width required width
     * @param padChar pad character
     * @return padded string, the original string if it is longer than width, or an empty string if width is not positive
     */
    public static final String padLeft(final String str, final int width, final char padChar) {
        String fmt;
        String s = "";
        if (width > 0) {
            fmt = "%1$" + width + "s";
            s = String.format(fmt, str);
            if (' ' != padChar)
                s = fillString(padChar, s.length() - String.valueOf(str).length()) + str;
        }
        return s;
    }
    
    /**
     * Calculates MD5 digest of the string
     * 
     * @param string
     *      string to digest
     * @return
     *      md5 of the input (hex coded)
     */
    public static final String MD5(final String string) {
        try {
            // The digest of the UTF-8 bytes is 16 bytes, so the result is 32 hex chars. Null is
            // returned only when MD5 is unavailable.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return toHexString(md5.digest(getUTF8Bytes(string)));
        } catch (NoSuchAlgorithmException e) {
        }

        return null;
    }

    /**
     * Joins array's elements <code>arr</code> starting from <code>indStart</code> index
     * up to <code>indFinish</code> index using <code>separator</code>.
     * 
     * @param  arr array
     * @param  separator separating string
     * @param  indStart start index
     * @param  indFinish finish index
     * 
     * @return joined elements of the array starting from <code>indStart</code>
     * 
     */
    public static final String join(final String[] arr, final String separator, final int indStart, final int indFinish) {
        // indFinish is exclusive, and indStart >= indFinish gives "". Null elements appear as
        // "null".
        StringBuilder ret = new StringBuilder();
        
        boolean first = true;
        for (int i = indStart; i < indFinish; i++) {
            if (first) {
                first = false;
            } else {
                ret.append(separator);
            }
            ret.append(arr[i]);
        }
        
        return ret.toString();
    }

    /**
     * Joins all array's elements <code>arr</code> using <code>separator</code>.<p>
     * 
     * @param  arr array
     * @param  separator separating string
     * @return joined string
     */
    public static final String join(final String[] arr, final String separator) {
        return join(arr, separator, 0, arr.length);
    }

    /**
     * Returns a string containing the joined string elements of the input, joined by
     * the specified delimiter char sequence. Empty elements are skipped.
     * @param delimiter the char sequence to act as the delimiter, can be empty
     * @param elements  the elements to join together
     * @return a string containing the joined string elements of the input, joined
     */
    public static String join(final CharSequence delimiter, final Iterable<? extends CharSequence> elements) {
        // Empty elements are skipped entirely, so no doubled delimiter appears. A null element
        // throws.
        final StringBuilder joiner = new StringBuilder(128);

        for (final CharSequence s : elements) {
            if (s.length() > 0) {
                if (joiner.length() > 0) {
                    joiner.append(delimiter);
                }
                joiner.append(s);
            }
        }
        return joiner.toString();
    }

    /**
     * Return index of internal string inside a string array
     * 
     * @param arr
     *            array
     * @param internalStr
     *            internal string
     * @return index of internal string inside a string array
     */
    public static int indexOf(final String[] arr, final String internalStr) {
        int result = -1;

        // A null internalStr throws. Null entries in arr are passed over, and the first match
        // wins.
        for (int i = 0, len = arr.length; i < len; i++) {
            if (internalStr.equals(arr[i])) {
                return i;
            }
        }
        return result;
    }

    /**
     * Check if a string 'str' is inside an array
     * 
     * @param str
     *            string
     * @param arr
     *            array of string
     * @return true if inside a array
     */
    public static boolean isIn(final String str, final String arr[]) {
        return indexOf(arr, str) >= 0;
    }

    /**
     * Ensure a string is not null, not empty '' or actual content of str string
     * when it is not.
     * 
     * @param str
     *            string
     * @param defaultVal
     *            default return value
     * @return default value if str is null or empty and actual content of str
     *         string otherwise.
     */
    public static String ensureString(final String str, final String defaultVal) {
        return (str == null) || str.isEmpty() ? defaultVal
            : str;
    }

    /**
     * Check if str is empty or not
     * 
     * @param str
     *            string
     * @return true if str null or empty
     */
    public static boolean isEmpty(final String str) {
        return (str == null) || str.isEmpty();
    }

    /**
     * Check if a string is empty or contains only space characters.
     * 
     * @param str
     *            string
     * @return if str is null, empty, contains only spaces.
     */
    public static boolean containsOnlySpaceChars(String str) {
        // Null and empty count as only spaces. Character.isSpaceChar accepts Unicode space
        // separators but not tabs or line breaks, so "\t" gives false.
        if (str != null && !str.isEmpty()) {
            int len = str.length();
            for (int i = 0; i < len; i++) {
                char ch = str.charAt(i);
                if (!Character.isSpaceChar(ch)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     *  Generates a UUID string
     *  
     * @return
     */
    public static String getUUIDString() {
        // The 36-char UUID text has four '-'. Removing them leaves 32 hex chars.
        String str = UUID.randomUUID().toString();
        return StringHelper.removeAll(str, '-');
    }
    
    
    public static boolean isValidInternetDomainName(String domainName) {
        if (isEmpty(domainName)) {
            return false;
        }

        // The last label is checked as the top level. Empty labels, as in "a..b" or with a
        // trailing dot, fail the length check.
        String[] parts = StringHelper.split(domainName, '.');
        int lastIndex = parts.length - 1;
        boolean valid = validateDomainNamePart(parts[lastIndex], true);
        if (!valid) {
            return false;
        }

        for (int i = 0; i < lastIndex; i++) {
            valid = validateDomainNamePart(parts[i], false);
            if (!valid) {
                return false;
            }
        }

        return true;
    }

    private static boolean validateDomainNamePart(String str, boolean isTopLevel) {
        int size = str.length();
        // Each label must be 1 to 63 chars.
        if (size < 1 || size > 63) {
            return false;
        }

        char start = str.charAt(0);
        char end = str.charAt(size - 1);
        if (start == '-' || start == '_' || end == '-' || end == '_') {
            return false;
        }

        // The top-level label may not start with a digit, so "host.123" fails while "123.com"
        // passes.
        if (isTopLevel && Character.isDigit(start)) {
            return false;
        }

        for (int i = 0; i < size; i++) {
            char ch = str.charAt(i);
            // Character.isLetterOrDigit also admits non-ASCII letters and digits.
            if (ch != '-' && ch != '_' && !Character.isLetterOrDigit(ch)) {
                return false;
            }
        }

        return true;
    }

    private static int compareImpl(String str1, String str2, boolean ignoreCase) {
        // Null and empty count as equal and sort before any non-empty string.
        if ((str1 == null || str1.length() == 0) && (str2 != null && str2.length() != 0)) {
            return -1;
        }

        if ((str1 != null && str1.length() != 0) && (str2 == null || str2.length() == 0)) {
            return 1;
        }

        if ((str1 == null || str1.length() == 0) && (str2 == null || str2.length() == 0)) {
            return 0;
        }

        if (str1 == str2) {
            return 0;
        }

        // When both start with a digit, the shorter one is left-padded with '0' so digit runs
        // compare by value. "9" vs "10" becomes "09" vs "10", which is negative. Equal lengths
        // fall through to the plain comparison.
        if (isNumeric(str1.substring(0, 1)) && isNumeric(str2.substring(0, 1))) {

            if (str1.length() < str2.length()) {
                str1 = padLeft(str1, str2.length(), '0');
                if (ignoreCase) {
                    return str1.compareToIgnoreCase(str2);
                } else {
                    return str1.compareTo(str2);
                }
            } else if (str2.length() < str1.length()) {
                str2 = padLeft(str2, str1.length(), '0');
                if (ignoreCase) {
                    return str1.compareToIgnoreCase(str2);
                } else {
                    return str1.compareTo(str2);
                }
            }

        }

        if (ignoreCase) {
            return str1.compareToIgnoreCase(str2);
        }
        return str1.compareTo(str2);
    }

    public static int compare(String str1, String str2) {
        return compareImpl(str1, str2, false);
    }

    public static int compareIgnoreCase(String str1, String str2) {
        return compareImpl(str1, str2, true);
    }
    
    /**
     * Null becomes "". Unlike ensureString(str, defaultVal), an empty string stays as it is.
     */
    public static String ensureString(String str) {
        return (str == null) ? "" : str;
    }
}
