package com.n4.framework.util.tlv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.logging.Logger;

/**
 * Parses BER-style TLV within buffer[low, high). All offsets are absolute indexes into buffer.
 */
public class TlvReader {

    /**
     * Sentinel length returned for a 0x80 (indefinite) length byte.
     */
    public static long INDEFINITE_LENGTH = Long.MAX_VALUE;
    private boolean verbose = false;
    private Logger logger = Logger.getGlobal();

    private int low = 0;
    private int high = 0;
    private byte[] buffer = null;

    public TlvReader() {

    }

    /**
     * Out-parameter that carries the size of the length field.
     */
    public class IntReference {
        int value = 0;

        @Override
        public String toString() {
            return String.format("value=%d", this.value);
        }
    }

    TlvReader(byte[] buffer, int low, int high) throws ArrayIndexOutOfBoundsException {
        this.low = low;
        this.high = high;
        this.buffer = buffer;

        // Try to catch the adversarial case.
        if (this.low < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Implementation: %d < 0", this.low));
        }
        // A high of 0 skips this check, which lets a reader be created over a null buffer with an
        // empty range.
        if (this.high > 0 && this.high > this.buffer.length) {
            throw new ArrayIndexOutOfBoundsException(String.format("Implementation: %d > %d", this.high, this.buffer.length));
        }
    }

    private long longAt(int offset) {
        return buffer[offset] & 0xFF;
    }

    /**
     * Big-endian unsigned value of bytes [from, to), e.g. 01 2C -> 300.
     */
    private long unsigned(int from, int to) {
        long length = longAt(from);

        while (++from < to) {
            length = (length << 8L) | longAt(from);
        }
        return length;
    }

    /**
     * `value` is the exclusive end index. The method returns -1 when no bytes remain, when there
     * are more than 8 count bytes, or when the length bytes pass that end.
     */
    public long readTLVLengthField(IntReference lengthLength, int index, int value) {
        long length;

        // Check bounds
        if (index < low) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVLengthField: %d > %d", index, low));
        }
        if (value > high) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVLengthField: %d > %d", value, high));
        }

        // no length bytes left.
        if (index >= value) {
            return -1;
        }

        // single byte length field
        length = buffer[index];
        if ((length & 0x80L) == 0) {
            lengthLength.value = 1;
            return length;
        }

        // indefinite length
        if ((length & 0xFFL) == 0x80L) {
            lengthLength.value = 1;
            return INDEFINITE_LENGTH;
        }

        length = (byte) (length & 0x7F);

        if (length > 8) {
            return -1;
        }

        if (length == 0) {
            lengthLength.value = 0;
            return 0;
        }

        // e.g. 82 01 2C needs index+2 < value, and gives length 300 with lengthLength 3. An 8-byte
        // length with its top bit set comes back negative and is rejected as invalid.
        if (index + length >= value) {
            return -1;
        }
        lengthLength.value = (int) (length + 1);
        return unsigned(index + 1, (int) (index + length + 1));
    }

    /**
     * On success, tti points at buffer[start, end) without copying. Some false returns still leave
     * the tag and start filled in.
     */
    public boolean readTLVTagFromBytes(TlvTagInfo tti, int low, int high) {
        long tag;
        long length;
        byte tagFirstByte;
        byte classType;
        IntReference lengthLength = new IntReference();

        tti.tag = 0;
        tti.buffer = null;
        tti.start = 0;
        tti.end = 0;

        // Check bounds
        if (low < this.low) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVTagFromBytes: %d < %d", low, this.low));
        }
        if (high > this.high) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVTagFromBytes: %d > %d", high, this.high));

        }

        // no bytes left.
        if (low == high) {
            return false;
        }

        // tag byte
        tagFirstByte = buffer[low];
        low += 1;

        // All five low bits set means more tag bytes follow, each one continuing while its high
        // bit is set, e.g. 9F 02 -> 0x9F02.
        if ((tagFirstByte & 0x1f) == 0x1f) {
            // Associate the first byte with the tag.
            tag = tagFirstByte & 0xFFL;

            // multibyte tag value - ensure that we do not have an overflow error
            long tagByte = 0x80;
            // A tag cut off at `high` leaves low == high, so the length read below fails.
            while (low < high && (tagByte & 0x80) != 0) {
                // A tag value is limited to 8 bytes.
                if ((tag & ~0x00FFFFFFFFFFFFFFL) != 0) {
                    logger.info(String.format("leave readTLVTagFromBytes -- return invalid: tag=%x", tag));
                    return false;
                }
                // Always update the byte value so that final conditional test uses the right value.
                tagByte = longAt(low);
                low += 1;
                tag = (tag << 8) | tagByte;
            }
        } else {
            // Associate the first byte with the tag.
            tag = tagFirstByte & 0xFFL;
        }

        // Record whether this is a primitive or constructed type
        classType = (byte) (tagFirstByte & 0xe0);
        // Determine the value semantics, which is either a defined length, or UNBOUNDED if a zero byte is the end of the
        // chunk. Unbounded values can only be a constructed type.
        length = readTLVLengthField(lengthLength, low, high);
        if (length < 0) {
            return false;
        } else if (length != INDEFINITE_LENGTH && low + lengthLength.value + length > high) {
            // The computed length runs off the end of the buffer. Invalid.
            return false;
        }
        low += lengthLength.value;

        tti.tag = tag;
        tti.buffer = buffer;
        tti.start = low;
        if (length != INDEFINITE_LENGTH) {
            tti.end = low + (int) length;
        } else {
            // Unbounded length is only applicable to a constructed type,
            if ((classType & 0x20) == 0) {
                return false;
            }

            // Indefinite length - find the end of the subtraverse
            // Two bytes are needed for the marker, so an unterminated value is invalid.
            while (low <= high - 2) {
                if (buffer[low] == 0 && buffer[low + 1] == 0) {
                    tti.end = low;
                    return true;
                }
                TlvTagInfo tti1 = new TlvTagInfo();

                boolean result = readTLVTagFromBytes(tti1, low, high);

                if (!result) {
                    logger.info(String.format("leave readTLVTagFromBytes -- return invalid: subTag=%x", tti1.tag));
                    return false;
                }
                boolean nested = isIndefinite(low);
                low = tti1.end;
                // A nested indefinite-length element ends at its own marker, which is skipped.
                if (nested) {
                    low += 2;
                }
            }
            tti.end = low;
            // Only content that ends at once is accepted, as empty.
            return tti.start == high;
        }

        return (tti.end <= high);
    }

    /**
     * True when the element whose tag starts at tagStart, already read successfully, has an
     * indefinite length byte.
     */
    private boolean isIndefinite(int tagStart) {
        int p = tagStart + 1;
        if ((buffer[tagStart] & 0x1f) == 0x1f) {
            while ((buffer[p++] & 0x80) != 0) {
            }
        }
        return buffer[p] == (byte) 0x80;
    }

    /**
     * Searches top-level elements only, because nested values are skipped whole. The first match
     * wins, and a malformed element ends the search with false.
     */
    public boolean findTagInTLVData(long matchTag, TlvTagInfo tti) {
        return findTagInTLVData(matchTag, tti, low, high);
    }

    public boolean findTagInTLVData(long matchTag, TlvTagInfo tti, int low, int high) {
        // Check bounds
        if (low < this.low) {
            throw new ArrayIndexOutOfBoundsException(String.format("findTagInTLVData: %d < %d", low, this.low));
        }
        if (high > this.high) {
            throw new ArrayIndexOutOfBoundsException(String.format("findTagInTLVData: %d > %d", high, this.high));

        }

        while (low < high) {
            if (!readTLVTagFromBytes(tti, low, high)) {
                return false;
            }
            if (tti.tag == matchTag) {
                return true;
            }
            low = tti.end;
        }

        // Clear out the tag info when no match was found.
        tti.tag = 0L;
        tti.buffer = null;
        tti.start = 0;
        tti.end = 0;
        return false;
    }

    public boolean appendTo(TlvBuilder retval, long[] restriction, boolean match) {
        return appendTo(retval, restriction, this.low, this.high, match);
    }

    /**
     * With match set, only restricted tags are copied, each only once. Otherwise every element
     * whose tag is not restricted is copied. On a false return, earlier elements have already been
     * appended.
     */
    public boolean appendTo(TlvBuilder retval, long[] restriction, int low, int high, boolean match) {
        TlvTagInfo tti = new TlvTagInfo();
        HashSet<Long> tagSet = new HashSet<>();


        for (long t : restriction) {
            tagSet.add(t);
        }

        while (low < high) {
            if (!readTLVTagFromBytes(tti, low, high)) {
                return false;
            }
            low = tti.end;

            if (tagSet.contains(tti.tag) == match) {
                if (match) {
                    tagSet.remove(tti.tag);
                }
                if (!retval.append(tti)) {
                    return false;
                }
            }
        }
        return true;
    }


    public ArrayList<Long> allKeys() {
        return allKeys(this.low, this.high);
    }

    /**
     * Returns the top-level tags in reverse buffer order, or null on malformed data.
     */
    public ArrayList<Long> allKeys(int low, int high) {
        // Check bounds
        if (low < this.low) {
            throw new ArrayIndexOutOfBoundsException(String.format("allKeys: %d > %d", low, this.low));
        }
        if (high > this.high) {
            throw new ArrayIndexOutOfBoundsException(String.format("allKeys: %d > %d", high, this.high));
        }

        ArrayList<Long> retval = new ArrayList<>();
        TlvTagInfo tti = new TlvTagInfo();

        while (low < high) {
            if (!readTLVTagFromBytes(tti, low, high)) {
                return null;
            }
            low = tti.end;

            retval.add(tti.tag);
        }
        Collections.reverse(retval);

        return retval;
    }

    public static TlvReader apply(byte[] buffer, int low, int high) {
        return new TlvReader(buffer, low, high);
    }

    public static TlvReader apply(byte[] buffer) {
        return new TlvReader(buffer, 0, buffer.length);
    }

    /**
     * The range covers one element's value, e.g. for reading inside a constructed element.
     */
    public static TlvReader apply(TlvTagInfo info) {
        return new TlvReader(info.buffer, info.start, info.end);
    }

    public static TlvReader apply(TlvBuilder builder) {
        // A null builder gives an empty range, so every lookup returns false.
        if (builder == null) {
            return new TlvReader(null, 0, 0);
        }
        // Shares the builder's array and reads only its used bytes.
        return new TlvReader(builder.content(), 0, builder.length());
    }
}
