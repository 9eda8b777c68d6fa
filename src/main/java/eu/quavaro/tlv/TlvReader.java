/*
 * Parses BER-style tag-length-value data held in a byte array, within a window [low, high) fixed
 * at construction. readTLVTagFromBytes does the core work: it decodes one element's tag and calls
 * readTLVLengthField for its length. It then fills a TlvTagInfo with the bounds of the value, and
 * for constructed indefinite-length elements it recurses over the children to find the
 * end-of-contents marker. findTagInTLVData, appendTo and allKeys each walk the top-level elements
 * of a range by jumping from one element's end to the next element's start, without descending
 * into children. The static apply methods build readers over raw bytes, over an element's value or
 * over a TlvBuilder's content.
 */
package eu.quavaro.tlv;

import android.util.ArraySet;

import eu.quavaro.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

public class TlvReader  {

    /**
     * Mutable int used as an out-parameter: readTLVLengthField stores in it how many bytes the
     * length field took, so the caller can step past the header.
     */
    public class IntReference {
        int value = 0;

        @Override
        public String toString() {
            return String.format("value=%d", value);
        }
    }

    private static Logger logger = new Logger(TlvReader.class.getSimpleName());
    /**
     * Sentinel returned for a 0x80 length byte, meaning the value runs until a 00 00
     * end-of-contents marker instead of for a counted number of bytes.
     */
    public static long INDEFINITE_LENGTH = Long.MAX_VALUE;

    /**
     * Gates trace output only; debug and info messages are logged whatever this is set to.
     */
    private boolean verbose = false;
    /**
     * Bounds of the readable window; the read methods reject a start below low or an end above
     * high with ArrayIndexOutOfBoundsException.
     */
    private int low = 0;
    private int high = 0;
    private byte[] buffer = null;


    /**
     * Leaves buffer null and low = high = 0, so only an empty range passes the read methods'
     * bounds checks.
     */
    public TlvReader() {
    }

    /**
     * Checks only that low is not negative and, when high is positive, that high fits in the
     * buffer; a high of 0 skips the buffer access, which lets apply build an empty reader over a
     * null buffer.
     */
    TlvReader(byte[] buffer, final int low, final int high) throws ArrayIndexOutOfBoundsException {
        this.low = low;
        this.high = high;
        this.buffer = buffer;
        trace(() -> String.format("enter Implementation -- args: buffer=%d low=%d high=%d", (this.buffer != null ? this.buffer.length : 0), this.low, this.high));
        if (this.low < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Implementation: %d < 0", this.low));
        }
        if (this.high > 0 && this.high > this.buffer.length) {
            throw new ArrayIndexOutOfBoundsException(String.format("Implementation: %d > %d", this.high, this.buffer.length));
        }
    }

    /**
     * Takes a Supplier so the message string is built only when verbose is set.
     */
    protected void trace(final Supplier<String> message) {
        if (verbose) {
            logger.verbose(message);
        }
    }

    protected void debug(final Supplier<String> message) {
        logger.debug(message);
    }

    /**
     * Widens a byte to long without sign extension, e.g. (byte) 0xC8 becomes 200 rather than -56.
     */
    private long longAt(int i) {
        return buffer[i] & 0xffL;
    }

    /**
     * Reads bytes [low, high) as a big-endian unsigned number: 0x01 0x2C gives (1 << 8) | 0x2C =
     * 300. buffer[low] is read unconditionally, so the range must hold at least one byte.
     */
    private long unsigned(int low, int high) {
        long b = longAt(low);
        for (int i = low + 1; i < high; i++) {
            b = (b << 8) | longAt(i);
        }
        final long unsignedLong = b;
        trace(() -> String.format("leave unsigned -- return %d-%d: %d", low, high, unsignedLong));
        return b;
    }

    /**
     * Decodes a BER length field at startIndex and returns the length, INDEFINITE_LENGTH, or -1
     * when the field is malformed or runs past endIndex; outLengthFieldLength is set only on the
     * non-negative paths. Short form 0x05 returns 5 with a field length of 1; long form 0x82 0x01
     * 0x2C reads the two following bytes as 300 with a field length of 3.
     */
    public long readTLVLengthField(final IntReference outLengthFieldLength, int startIndex, final int endIndex) {
        trace(() -> String.format("enter readTLVLengthField -- args: index=%d end=%d", startIndex, endIndex));
        if (startIndex < low) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVLengthField: %d > %d", startIndex, this.low));
        }
        if (endIndex > high) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVLengthField: %d > %d", endIndex, this.high));
        }
        if (startIndex >= endIndex) {
            logger.info(() -> String.format("leave readTLVLengthField -- return invalid: %d >= %d", startIndex, endIndex));
            return -1;
        }
        final byte c = buffer[startIndex];
        // Short form: with bit 7 clear the byte itself is the length, so the signed byte is never
        // negative here.
        if ((c & 0x80) == 0) {
            outLengthFieldLength.value = 1;
            trace(() -> String.format("leave readTLVLengthField -- return (c & 0x80) == 0: $x", ((int) c)));
            return c;
        }
        if (c == (byte) 0x80) {
            outLengthFieldLength.value = 1;
            debug(() -> String.format("leave readTLVLengthField -- return (c == 0x80): %d", INDEFINITE_LENGTH));
            return INDEFINITE_LENGTH;
        }
        // Long form: the low 7 bits count the length bytes that follow; more than 8 would not fit
        // in a long.
        final byte numLengthBytes = (byte) (c & 0x7f);
        if (numLengthBytes > 8) {
            logger.info(() -> String.format("leave readTLVLengthField -- return invalid: %d > 8", numLengthBytes));
            return -1;
        }
        if (numLengthBytes == 0) {
            outLengthFieldLength.value = 0;
            debug(() -> String.format("leave readTLVLengthField -- return 0L: numLengthBytes==0"));
            return 0L;
        }
        // Every length byte must lie before endIndex: with startIndex 4, two length bytes and
        // endIndex 7, indices 5 and 6 are read; an endIndex of 6 fails.
        if (startIndex + numLengthBytes >= endIndex) {
            logger.info(() -> String.format("leave readTLVLengthField -- return invalid: %d+%d >= %d", startIndex, numLengthBytes, endIndex));
            return -1;
        }
        outLengthFieldLength.value = (numLengthBytes + 1);
        final long unsigned = unsigned(startIndex + 1, startIndex + 1 + numLengthBytes);
        trace(() -> String.format("leave readTLVLengthField -- return: %d", unsigned));
        return unsigned;
    }

    /**
     * True when the element whose tag starts at tagStart, already read successfully, has an
     * indefinite length byte.
     */
    private boolean isIndefinite(int tagStart) {
        // Skips the tag: for a multi-byte tag, bytes with bit 7 set are passed, then the first
        // byte without it, leaving p on the length byte.
        int p = tagStart + 1;
        if ((buffer[tagStart] & 0x1f) == 0x1f) {
            while ((buffer[p++] & 0x80) != 0) {
            }
        }
        return buffer[p] == (byte) 0x80;
    }

    /**
     * Decodes one element at start, within [start, end), into outTag: tag holds the tag bytes
     * packed big-endian, while start and end bound only the value bytes, not the header. Returns
     * false for an empty range, an over-long tag, a bad or oversized length, a primitive element
     * with indefinite length, or a malformed child. outTag is cleared first but can keep partial
     * fields after a failure inside the indefinite-length loop.
     */
    public boolean readTLVTagFromBytes(TlvTagInfo outTag, final int start, final int end) {
        trace(() -> String.format("enter readTLVTagFromBytes -- args: start=%d end=%d", start, end));
        int i = start;
        outTag.tag = 0;
        outTag.buffer = null;
        outTag.start = 0;
        outTag.end = 0;
        if (start < this.low) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVTagFromBytes: %d < %d", start, this.low));
        }
        if (end > this.high) {
            throw new ArrayIndexOutOfBoundsException(String.format("readTLVTagFromBytes: %d > %d", end, this.high));
        }
        if (start == end) {
            logger.info(() -> String.format("leave readTLVTagFromBytes -- return invalid: start=%d end=%d", start, end));
            return false;
        }

        long tag;
        byte byte1 = this.buffer[start];
        i += 1;
        // Low five bits all ones mark a multi-byte tag, and further bytes are appended while the
        // previous one had bit 7 set: 0x9F 0x02 gives 0x9F02, and 0xDF 0x81 0x01 gives 0xDF8101.
        // Seeding b with 0x80 makes the loop take at least one more byte.
        if ((byte1 & 0x1f) == 0x1f) {
            tag = 0xffL & byte1;
            long b = 0x80L;
            while (i < end && (b & 0x80) != 0) {
                // Stops before another byte would shift the top byte out of the long, so a tag
                // holds at most eight bytes.
                if ((tag & 0xff00000000000000L) != 0) {
                    logger.info(String.format("leave readTLVTagFromBytes -- return invalid: tag=%x", tag));
                    return false;
                }
                b = longAt(i);
                long tagOut = tag;
                long bOut = b;
                trace(() -> String.format("trace readTLVTagFromBytes -- next: tag=%x b=%x", tagOut, bOut));
                tag = (tag << 8) | b;
                i++;
            }
        } else {
            trace(() -> String.format("trace readTLVTagFromBytes -- byte1: %x", byte1));
            tag = (0xffL & byte1);
        }

        // Keeps the class and constructed bits of the first tag byte; bit 0x20 decides below
        // whether an indefinite length is allowed.
        final byte flags = (byte) (byte1 & (byte) 0b11100000);

        IntReference lengthFieldLength = new IntReference();
        long tlvLength = readTLVLengthField(lengthFieldLength, i, end);
        final long posOut = i;
        // A definite length must fit between the end of the length field and end: at i = 2 with a
        // one-byte field and end = 10, up to 7 value bytes are accepted.
        if (tlvLength < 0 || (tlvLength != INDEFINITE_LENGTH && tlvLength > (long) end - i - lengthFieldLength.value)) {
            logger.info(() -> String.format("leave readTLVTagFromBytes -- return invalid: tlvLength=%d index=%d end=%d", tlvLength, posOut, end));
            return false;
        }
        trace(() -> String.format("trace readTLVTagFromBytes -- tlvLength: index=%d lengthFieldLength.value=%d", posOut, lengthFieldLength.value));

        i += lengthFieldLength.value;

        outTag.tag = tag;
        outTag.buffer = this.buffer;
        outTag.start = i;
        // Indefinite length: the value is a run of child elements closed by two zero bytes, and
        // outTag.end is set to the marker's position, so the value excludes it.
        if (tlvLength == INDEFINITE_LENGTH) {
            final long tlvLengthOut = tlvLength;
            // Only constructed elements may have an indefinite length; a primitive one takes the
            // else branch and fails.
            if ((flags & (byte) 0b00100000) != 0) {
                debug(() -> String.format("trace readTLVTagFromBytes -- INDEFINITE_LENGTH: tlvLength=%d flags=%x", tlvLengthOut, flags));
                while (true) {
                    // Reached only when the value begins exactly at end; the element is then
                    // accepted with an empty value and no marker.
                    if (i >= end) {
                        outTag.end = i;
                        break;
                    }
                    // An empty value has its marker at once.
                    if (i == outTag.start && i <= end - 2 && buffer[i] == 0 && buffer[i + 1] == 0) {
                        outTag.end = i;
                        return true;
                    }
                    // Each child is parsed recursively against the outer end, so nested indefinite
                    // children go through the same code.
                    TlvTagInfo subTag = new TlvTagInfo();
                    if (!readTLVTagFromBytes(subTag, i, end)) {
                        logger.info(String.format("leave readTLVTagFromBytes -- return invalid: subTag=%x", subTag.tag));
                        return false;
                    }
                    // isIndefinite rereads the child's header at i, because subTag keeps no record
                    // of how its length was given.
                    boolean nested = isIndefinite(i);
                    i = subTag.end;
                    // A nested indefinite-length element ends at its own marker, which is skipped.
                    if (nested) {
                        i += 2;
                    }
                    // Two bytes must remain for either the marker or another child header; running
                    // out first makes the element invalid.
                    if (i > end - 2) {
                        final int iOut = i;
                        logger.info(() -> String.format("leave readTLVTagFromBytes -- return invalid: EOF index=%d", iOut));
                        return false;
                    }
                    if (buffer[i] == 0 && buffer[i + 1] == 0) {
                        outTag.end = i;
                        long tagOut = tag;
                        debug(() -> String.format("leave readTLVTagFromBytes -- return 00: %x", tagOut));
                        return true;
                    }
                }
            } else {
                logger.info(() -> String.format("leave readTLVTagFromBytes -- return invalid: tlvLength=%d", tlvLengthOut));
                return false;
            }
        } else {
            // The check above already bounds tlvLength by end - i, so the cast keeps its value.
            outTag.end = i + (int) tlvLength;
        }
        // Rejects an element whose computed end lies past the range.
        if (outTag.end > end) {
            logger.info(() -> String.format("warn readTLVTagFromBytes -- return invalid: overflow %d > %d", outTag.end, end));
            return false;
        }
        trace(() -> String.format("leave readTLVTagFromBytes -- return %d-%d: %x", outTag.start, outTag.end, outTag.tag));
        return true;
    }

    /**
     * Searches the whole window.
     */
    public boolean findTagInTLVData(long tag, TlvTagInfo out) {
        return findTagInTLVData(tag, out, low, high);
    }

    /**
     * Scans the top-level elements of [startIndex, endIndex) in order and stops at the first whose
     * tag equals tag, leaving it in out; children are not searched. Searching 0x5A over 9F02, 5A
     * reads 9F02, jumps to its end, then matches 5A. A parse failure returns false with out as the
     * parser left it, while a clean miss clears out.
     */
    public boolean findTagInTLVData(long tag, TlvTagInfo out, int startIndex, int endIndex) {
        trace(() -> String.format("enter findTagInTLVData -- args: tag=%x start=%d end=%d", tag, startIndex, endIndex));
        if (startIndex < low) {
            throw new ArrayIndexOutOfBoundsException(String.format("findTagInTLVData: %d < %d", startIndex, this.low));
        }
        if (endIndex > high) {
            throw new ArrayIndexOutOfBoundsException(String.format("findTagInTLVData: %d > %d", endIndex, this.high));
        }
        int i = startIndex;
        while (i < endIndex) {
            if (!readTLVTagFromBytes(out, i, endIndex)) {
                debug(() -> String.format("leave findTagInTLVData -- return tag=%x start=%d end=%d: not found", tag, startIndex, endIndex));
                return false;
            }
            if (out.tag == tag) {
                return true;
            }
            i = out.end;
        }
        out.tag = 0;
        out.buffer = null;
        out.start = 0;
        out.end = 0;
        // Logs when the last element did not end exactly at endIndex.
        if (i != endIndex) {
            final int iOut = i;
            logger.info(() -> String.format("warn  findTagInTLVData -- mismatch: start=%d index=%d end=%d", startIndex, iOut, endIndex));
        }
        trace(() -> String.format("leave findTagInTLVData -- return tag=%x start=%d end=%d: not found", tag, startIndex, endIndex));
        return false;
    }

    public boolean appendTo(TlvBuilder target, long[] tags, boolean positiveFilter) {
        return appendTo(target, tags, this.low, this.high, positiveFilter);
    }

    /**
     * Copies whole top-level elements of [start, end) into target, chosen by tag. With
     * positiveFilter true only listed tags are copied, each removed from the set after its first
     * copy, so tags {0x9F02} over 9F02, 5A, 9F02 copy only the first 9F02. With false, every
     * unlisted element is copied, repeats included, giving 5A here. Returns false on a parse error
     * or a failed append, leaving already appended elements in target.
     */
    public boolean appendTo(TlvBuilder target, long[] tags, int start, int end, boolean positiveFilter) {
        trace(() -> String.format("enter appendTo -- args: target.length=%d tags.length=%d start=%d end=%d, positiveFilter=%d", target.length(), tags.length, start, end, positiveFilter));
        int i = start;
        TlvTagInfo sub = new TlvTagInfo();
        ArraySet<Long> remainingTags = new ArraySet<>();
        for (long tag : tags) remainingTags.add(tag);
        while (i < end) {
            if (!readTLVTagFromBytes(sub, i, end)) {
                return false;
            }
            final int iCapture = i;
            trace(() -> String.format("trace appendTo -- readTLVTagFromBytes %d: %x", iCapture, sub.tag));
            i = sub.end;
            // Skips the element when its membership in the set does not match the filter mode.
            if (remainingTags.contains(sub.tag) != positiveFilter) {
                continue;
            }
            else if (positiveFilter) {
                remainingTags.remove(sub.tag);
            }
            if (!target.append(sub)) {
                debug(() -> String.format("leave appendTo -- append failed, return: false"));
                return false;
            }
            trace(() -> String.format("trace appendTo -- append succeeded: target.length=%d", target.length()));
        }
        if (i != end) {
            final int iOut = i;
            logger.info(() -> String.format("warn  appendTo -- mismatch: start=%d index=%d end=%d", start, iOut, end));
        }
        trace(() -> String.format("leave appendTo -- return: true"));
        return true;
    }

    public ArrayList<Long> allKeys() {
        return allKeys(this.low, this.high);
    }

    /**
     * Lists the tags of the top-level elements in [startIn, endIn), repeats included, or returns
     * null if any element fails to parse.
     */
    public ArrayList<Long> allKeys(final int startIn, final int endIn) {
        trace(() -> String.format("enter allKeys -- args: start=%d end=%d", startIn, endIn));
        if (startIn < this.low) {
            throw new ArrayIndexOutOfBoundsException(String.format("allKeys: %d > %d", startIn, this.low));
        }
        if (endIn > this.high) {
            throw new ArrayIndexOutOfBoundsException(String.format("allKeys: %d > %d", endIn, this.high));
        }
        ArrayList<Long> keys = new ArrayList<>();
        TlvTagInfo tag = new TlvTagInfo();
        int i = startIn;
        while (i < endIn) {
            if (!readTLVTagFromBytes(tag, i, endIn)) {
                return null;
            }
            final int iCapture = i;
            trace(() -> String.format("trace allKeys -- readTLVTagFromBytes %d: %x", iCapture, tag.tag));
            keys.add(tag.tag);
            i = tag.end;
        }
        if (i != endIn) {
            final int iOut = i;
            logger.info(() -> String.format("warn  allKeys -- mismatch: start=%d index=%d end=5d", startIn, iOut, endIn));
        }
        trace(() -> "leave allKeys -- return: length=" + keys.size());
        // The list comes back in reverse reading order: elements 5A, 9F02, 5F24 give [0x5F24,
        // 0x9F02, 0x5A].
        Collections.reverse(keys);
        return keys;
    }


    /**
     * Reader over an explicit window of rawBytes, subject to the constructor's checks.
     */
    public static TlvReader apply(byte[] rawBytes, int low, final int high) {
        return new TlvReader(rawBytes, low, high);
    }

    public static TlvReader apply(byte[] rawBytes) {
        return new TlvReader(rawBytes, 0, rawBytes.length);
    }

    /**
     * Reader over an element's value, so its methods walk that element's children; the same buffer
     * array is passed on.
     */
    public static TlvReader apply(TlvTagInfo tagInfo) {
        return new TlvReader(tagInfo.buffer, tagInfo.start, tagInfo.end);
    }

    /**
     * A null builder gives an empty reader over a null buffer; otherwise the window covers
     * content() up to length().
     */
    public static TlvReader apply(TlvBuilder tlv) {
        if (tlv == null) {
            return new TlvReader(null, 0,0);
        }
        return new TlvReader(tlv.content(), 0, tlv.length());
    }

}
