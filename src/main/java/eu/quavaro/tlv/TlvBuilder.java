/*
 * Builds tag-length-value data with BER-style length encoding in a growable byte array. _content
 * is the buffer, _length counts the bytes written, and capacity is kept at multiples of 64. Every
 * append goes through writeTLField, which sizes the buffer for header plus payload before storing
 * any byte; the caller then copies the payload after the header. appendIfNotPresent and update
 * first scan the current bytes with a TlvReader over this builder, then append, compare, or
 * overwrite in place. Outcomes are reported through the shared flags success and failed, not
 * exceptions.
 */
package eu.quavaro.tlv;

import eu.quavaro.util.BCDWriter;
import eu.quavaro.util.Hex;
import eu.quavaro.util.Logger;

import java.util.Arrays;
import java.util.function.Supplier;

import static java.lang.String.format;

public class TlvBuilder {

  /**
   * Left at its default false and returned on each failure path.
   */
  private static boolean failed;

  private static boolean success = true;

  /**
   * Number of bytes written so far; _content may be longer, and the rest is spare capacity.
   */
  protected int _length = 0;

  protected byte[] _content = null;

  private boolean verbose = false;

  private Logger logger = new Logger(TlvBuilder.class.getSimpleName());

  public TlvBuilder(int length, byte[] content) {
    this._length = length;
    this._content = content;
  }

  /**
   * Returns the backing array itself, including unused capacity past length(); all() copies just
   * the written bytes.
   */
  public byte[] content() {return _content;}

  public int length() {return _length;}

  public boolean isEmpty() {
    return _length == 0;
  }

  public boolean nonEmpty() {
    return _length != 0;
  }

  public byte[] all() {
    return slice(0, _length);
  }

  public String toUpperCaseHex() {
    return Hex.toUpperCase(_content, 0, _length);
  }

  public boolean append(TlvTagInfo tagInfo) {
    return append(tagInfo.tag, tagInfo.buffer, tagInfo.start, tagInfo.end);
  }

  public boolean appendIfNotPresent(TlvTagInfo tagInfo, boolean checkEquality) {
    return appendIfNotPresent(tagInfo.tag, tagInfo.buffer, tagInfo.start, tagInfo.end, checkEquality);
  }

  public boolean update(TlvTagInfo tagInfo) {
    return update(tagInfo.tag, tagInfo.buffer, tagInfo.start, tagInfo.end);
  }

  /**
   * The supplier is only handed to the logger when verbose is true.
   */
  protected void trace(Supplier<String> message) {
    if (verbose) {
      logger.info(message);
    }
  }

  /**
   * Drops the buffer and resets length only when a buffer exists; the next append allocates a
   * fresh array through resize.
   */
  TlvBuilder clear() {
    trace(() -> "enter clear -- args: void");
    if (_content != null) {
      _length = 0;
      _content = null;
    }
    return null;
  }

  /**
   * Returns a copy; start and end are offsets into the backing array and are not checked against
   * length().
   */
  public byte[] slice(int start, int end) {
    return Arrays.copyOfRange(_content, start, end);
  }


  /**
   * Grows capacity so at least newlen bytes fit and never shrinks it; e.g. newlen 65 gives
   * (64|63)+1 = 128, while newlen 64 stays 64.
   */
  private TlvBuilder resize(int newlen) {
    trace(() -> format("enter resize -- args: size=%d", newlen));
    // round up to a multiple of 64
    int roundedLen = ((newlen - 1) | 63) + 1;
    if (_content == null) {
      _content = new byte[roundedLen];
      trace(() -> format("trace resize -- expand: before=null after=%d", _content.length));
    } else if (newlen > _content.length) {
      byte[] buf;
      // With nothing written yet, the old bytes need no copying, so a blank array is enough.
      if (_length > 0) {
        buf = Arrays.copyOf(_content, roundedLen);
      } else {
        buf = new byte[roundedLen];
      }
      int bufl = buf.length;
      trace(() -> format("trace resize -- expand: before=%d after=%d", _content.length, bufl));
      _content = buf;
    }
    return this;
  }

  /**
   * Stores without a bounds check, so writeTLField must have called resize for the whole record
   * first.
   */
  private int append(byte c) {
    _content[_length] = c;
    return ++_length;
  }

  /**
   * Writes the tag and length header; tag 0 or a negative length fails before anything is written.
   */
  private boolean writeTLField(long tag, int dataLength) {
    trace(() -> format("enter writeTLField -- args: tag=%x dataLength=%d", tag, dataLength));

    if (tag == 0) {
      logger.info(() -> format("leave writeTLField -- return tag=%x: failed", tag));
      return failed;
    }

    if (dataLength < 0) {
      logger.info(() -> format("leave writeTLField -- return dataLength=%d: failed", dataLength));
      return failed;
    }

    int tagFieldlength = 1;
    // Counts tag bytes up to the highest non-zero byte, capped at 8; e.g. tag 0x9F02 gives 2,
    // written most significant byte first.
    while (tagFieldlength < 8 && (tag >> (8 * tagFieldlength)) != 0) {
      tagFieldlength++;
    }
    int lenbytes = 1;
    // Lengths up to 127 fit in one byte; larger ones use a count byte plus the minimal big-endian
    // length, e.g. 300 gives lenbytes 3 and header bytes 82 01 2C.
    if (dataLength > 127) {
      lenbytes = 1;
      while ((dataLength >> (8 * lenbytes)) != 0) {
        lenbytes++;
      }
      //1 byte to contain the number of bytes that are used for encoding of the length of the payload
      lenbytes++;
    }
    // Reserves room for header plus payload, so the caller's later payload copy also fits.
    resize(_length + tagFieldlength + lenbytes + dataLength);
    for (int n = tagFieldlength - 1; n > 0; n--) {
      append((byte) (tag >> (8 * n)));
    }
    //append least-significant byte of the Tag
    append((byte) tag);

    //Writing the TLV Length Field
    if (lenbytes > 1) {
      // 127 + lenbytes equals 0x80 plus the number of length bytes that follow.
      append((byte) (127 + lenbytes));
      for (int n = lenbytes - 2; n > 0; n--) {
        append((byte) (dataLength >> (8 * n)));
      }
    }
    append((byte) dataLength);

    trace(() -> format("leave writeTLField -- length=%d return: success", _length));

    return success;
  }

  /**
   * Writes the segments as one value: the header uses their summed length, then each segment is
   * copied in order.
   */
  public boolean append(long tag, byte[][] data) {
    trace(() -> format("enter append -- args: tag=%d segments.length=%d", tag, data.length));

    int len = 0;
    for (byte[] e : data) {
      len += e.length;
    }
    if (!writeTLField(tag, len)) {
      return failed;
    }
    for (byte[] e : data) {
      System.arraycopy(e, 0, _content, _length, e.length);
      _length += e.length;
    }
    return success;
  }

  public boolean append(long tag, byte[] data, int length) {
    return append(tag, data, 0, length);
  }

  /**
   * BCD-encodes data into 8 bytes and keeps the first len of them; a len above 8 makes the copy
   * throw.
   */
  public boolean append(long tag, long data, int len) {
    byte[] bArray = new byte[8];
    if (!BCDWriter.writeBCD(data, bArray)) {
      return failed;
    }
    return append(tag, bArray, 0, len);
  }

  public boolean append(long tag, byte data) {
    trace(() -> format("enter append -- args: tag=%x value=%x", tag, data));
    if (!writeTLField(tag, 1)) {
      return failed;
    }
    append(data);
    return success;
  }

  /**
   * Encodes data as a minimal two's-complement big-endian value under TlvTags.Integer; e.g. 128
   * becomes 00 80, -129 becomes FF 7F, 0 becomes 00 and -1 becomes FF.
   */
  public boolean appendInteger(long data) {
    // two's complement big endian
    int i = 64;
    byte[] bArray = new byte[16];
    int bArraySize = 0;
    do {
      i -= 8;
      byte b = (byte) ((data >> i) & 0xFF);
      if (bArraySize != 0) {
        // either already in, just copy this byte
        bArray[bArraySize++] = b;
      } else if (data >= 0 ? b != 0 : b != (byte) 0xFF) {
        // or this is th first non-trivial byte
        if (data > 0 && (b & 0x80) != 0) {
          // for positive numbers first byte cannot be signed, lest it's considered negative
          bArray[bArraySize++] = 0;
        } else if (data < 0 && (b & 0x80) == 0) {
          // for negative numbers first byte must stay signed, lest it's considered positive
          bArray[bArraySize++] = (byte) 0xFF;
        }
        bArray[bArraySize++] = b;
      }
    } while (i != 0);
    // Reached only when every byte was sign fill, that is, when data is 0 or -1.
    if (bArraySize == 0) {
      // we didn't write anything yet
      bArray[bArraySize++] = (byte) (data < 0 ? 0xFF : 0x00);
    }
    return append(TlvTags.Integer, bArray, 0, bArraySize);
  }

  /**
   * Copies data[start, end) after the header; an end below start gives a negative length, which
   * writeTLField rejects.
   */
  public boolean append(long tag, byte[] data, int start, int end) {
    trace(() -> format("enter append -- args: tag=%x start=%d end=%d", tag, start, end));
    int payloadlength = end - start;
    if (!writeTLField(tag, payloadlength)) {
      return failed;
    }
    System.arraycopy(data, start, _content, _length, payloadlength);
    _length += payloadlength;
    return success;
  }

  public static int arraycompare(byte[] data, int offset, byte[] regex, int start, int len) {
    //the method return value is the difference regex[start + i] - data[offset + i]
    //at the first mismatch
    //if data == regex, the return value is zero
    int result = 0;
    // Bytes are signed, so the sign of the difference follows signed order; callers here only test
    // for zero.
    for (int i = 0; i < len; i++) {
      result = regex[start + i] - data[offset + i];
      if (result != 0) {
        break;
      }
    }
    return result;
  }


  /**
   * Absent tags are appended; a present tag without checkEquality succeeds untouched; with
   * checkEquality it succeeds only if the stored value has the same length and bytes.
   */
  public boolean appendIfNotPresent(long tag, byte[] data, int start, int end, boolean checkEquality) {
    // Unlike trace, this entry message is logged whatever verbose is.
    logger.info(
            () -> format("enter appendIfNotPresent -- args: tag=%x start=%d end=%d failIfDifferent=%b", tag, start, end, checkEquality)
    );
    TlvTagInfo tagInfo = new TlvTagInfo();
    TlvReader reader = TlvReader.apply(this);
    int payloadlength = end - start;
    if (!reader.findTagInTLVData(tag, tagInfo)) {
      trace(() -> "leave appendIfNotPresent -- !present");
      return append(tag, data, start, end);
    } else if (!checkEquality) {
      return success;
    } else if (payloadlength == tagInfo.length()) {
      // tagInfo.start is an offset into _content, so the stored value is compared with data byte
      // by byte.
      if (arraycompare(data, start, _content, tagInfo.start, payloadlength) == 0) {
        return success;
      } else {
        logger.info(() -> "leave appendIfNotPresent --  arraycompare(...) != 0: failed");
        return failed;
      }
    }
    logger.info(() -> format("leave appendIfNotPresent -- dataLength=%d tagInfo.length=%d: failed", payloadlength, tagInfo.length()));
    return failed;
  }

  public boolean appendIfNotPresent(long tag, long data, int length, boolean checkEquality) {
    byte[] bArray = new byte[8];
    if (!BCDWriter.writeBCD(data, bArray)) {
      return failed;
    }
    return appendIfNotPresent(tag, bArray, 0, length, checkEquality);
  }

  /**
   * Overwrites an existing value in place only when the new payload has the same length, since the
   * header is not rewritten; absent tags are appended, and other lengths fail.
   */
  public boolean update(long tag, byte[] data, int start, int end) {
    trace(() -> format("enter update -- args: tag=%x start=%d end=%d", tag, start, end));
    TlvTagInfo tagInfo = new TlvTagInfo();
    TlvReader reader = TlvReader.apply(this);
    int payloadlength = end - start;
    if (!reader.findTagInTLVData(tag, tagInfo)) {
      return append(tag, data, start, end);
    } else if (payloadlength == tagInfo.length()) {
      System.arraycopy(data, start, _content, tagInfo.start, payloadlength);
      return success;
    }
    logger.info(() -> format("leave update -- dataLength=%d tagInfo.length=%d: failed", payloadlength, tagInfo.length()));
    return failed;
  }

  public boolean update(long tag, long data, int length) {
    byte[] bArray = new byte[8];
    if (!BCDWriter.writeBCD(data, bArray)) {
      return failed;
    }
    return this.update(tag, bArray, 0, length);
  }

  /**
   * Same in-place rule for a one-byte value.
   */
  public boolean update(long tag, byte data) {
    TlvTagInfo tagInfo = new TlvTagInfo();
    TlvReader reader = TlvReader.apply(this);
    if (!reader.findTagInTLVData(tag, tagInfo)) {
      return append(tag, data);
    } else if (1 == tagInfo.length()) {
      _content[tagInfo.start] = data;
      return success;
    }
    logger.info(() -> format("leave update -- dataLength=%d tagInfo.length=%d: failed", 1, tagInfo.length()));
    return failed;
  }

  /**
   * Starts empty with capacity rounded up to a multiple of 64; e.g. maxLength 100 allocates 128.
   */
  public static TlvBuilder apply(int maxLength) {
    return new TlvBuilder(
            0,
            new byte[((maxLength - 1) | 63) + 1]
    );
  }

  /**
   * Treats the whole given array as already written content, so appends start after its last byte.
   */
  public static TlvBuilder apply(byte[] content) {
    return new TlvBuilder(content.length, content);
  }
}
