/*
 * Builds BER-style tag-length-value data in a growable byte buffer whose used part is [0,
 * _length). Every append goes through writeTLField, which sizes the buffer for the tag, the length
 * field and the value before the value bytes are copied in. appendIfNotPresent and update wrap the
 * current bytes in a TlvReader to find an existing top-level tag, then append, overwrite in place
 * or refuse. The long overloads first encode the number with BCDWriter into an 8-byte scratch
 * array.
 */
package com.n4.framework.util.tlv;

import com.n4.framework.util.BCDWriter;
import com.n4.framework.util.Hex;

import java.util.Arrays;

public class TlvBuilder {

	protected byte[] _content = null;
	protected int _length = 0;
	private boolean verbose = false;
	static private boolean failed = false;
	static private boolean success = true;

	public TlvBuilder(int length, byte[] content) {
		_length = length;
		_content = content;
	}

	/**
	 * Returns the backing array itself, which may be longer than length(); only the first length()
	 * bytes are data.
	 */
	public byte[] content() {
		return _content;
	}

	public int length() {
		return _length;
	}

	public boolean isEmpty() {
		return _length == 0;
	}

	public boolean nonEmpty() {
		return _length != 0;
	}

	public byte[] all() {
		return this.slice(0, _length);
	}

	public String toUpperCaseHex() {
		return Hex.toUpperCase(_content, 0, _length);
	}

	public boolean append(TlvTagInfo info) {
		return this.append(info.tag, info.buffer, info.start, info.end);
	}

	public boolean appendIfNotPresent(TlvTagInfo info, boolean checkValue) {
		return this.appendIfNotPresent(info.tag, info.buffer, info.start, info.end, checkValue);
	}

	public boolean update(TlvTagInfo info) {
		return this.update(info.tag, info.buffer, info.start, info.end);
	}

	TlvBuilder clear() {
		if (_content != null) {
			_length = 0;
			_content = null;
		}
		return null;
	}

	public byte[] slice(int from, int to) {
		return Arrays.copyOfRange(_content, from, to);
	}

	private TlvBuilder resize(int newSize) {
		int minimumReserve = 64;
		// Rounds newSize up to a multiple of 64: 70 gives (69 | 63) + 1 = 128, and 64 stays 64.
		// The buffer grows only to that size, not by doubling.
		int reserve = (((newSize - 1) | (minimumReserve - 1)) + 1);
		if (_content == null) {
			_content = new byte[reserve];
		} else if (newSize > _content.length) {
			int oldSize = _length;

			byte[] newBytes = null;
			if (oldSize > 0) {
				newBytes = Arrays.copyOf(_content, reserve);
			} else {
				newBytes = new byte[reserve];
			}
			int actualSize = newBytes.length;

			_content = newBytes;
		}

		return this;
	}

	/**
	 * Has no bounds check, so callers must have called resize first, as writeTLField does.
	 */
	private int append(byte newByte) {
		_content[_length] = newByte;
		_length++;
		return _length;
	}

	/**
	 * Writes the tag and length fields, growing the buffer as needed.
	 */
	private boolean writeTLField(long tag, int length) {
		int tagLengthLeft;
		int lengthLengthLeft;

		if (tag == 0) {
			return failed;
		}
		if (length < 0) {
			return failed;
		}

		// Number of bytes needed for the tag.
		tagLengthLeft = 1;
		while (true) {
			// The count of 8 is tested first because Java masks long shift counts to six bits, so
			// tag >> 64 would equal tag. For example, 0x9F02 needs two bytes, since 0x9F02 >> 8 is
			// nonzero and 0x9F02 >> 16 is zero.
			if (tagLengthLeft == 8 || tag >> (8 * tagLengthLeft) == 0) {
				break;
			}
			tagLengthLeft += 1;
		}

		// Lengths above 127 use a leading byte giving the count of length bytes.
		if (length > 127) {
			lengthLengthLeft = 1;
			while (true) {
				if (length >> (8 * lengthLengthLeft) == 0) {
					break;
				}
				lengthLengthLeft += 1;
			}
			lengthLengthLeft += 1;
		} else {
			lengthLengthLeft = 1;
		}

		// Reserves room for the value as well, so callers can copy the value straight into
		// _content after this returns.
		resize(_length + tagLengthLeft + lengthLengthLeft + length);

		// Copy it over byte by byte.
		int shift = tagLengthLeft - 1;
		while (shift > 0) {
			append((byte) (tag >> (shift * 8)));
			shift -= 1;
		}

		append((byte) tag);

		// Now do the length field.
		if (lengthLengthLeft > 1) {
			// The leading byte is 0x80 plus the count of the length bytes that follow. Length 300
			// (0x12C) reaches this point with a count of 3 and is written as 82 01 2C.
			append((byte) (lengthLengthLeft + 127));
			lengthLengthLeft -= 2;

			while (lengthLengthLeft > 0) {
				append((byte) (length >> (lengthLengthLeft * 8)));
				lengthLengthLeft -= 1;
			}
		}

		append((byte) length);

		return success;
	}


	public boolean append(long tag, byte[][] value) {
		int totalLength = 0;

		for (byte[] subvalue : value) {
			totalLength += subvalue.length;
		}

		if (!writeTLField(tag, totalLength)) {
			return failed;
		}

		for (byte[] subvalue : value) {
			System.arraycopy(subvalue, 0, _content, _length, subvalue.length);
			_length += subvalue.length;
		}

		return success;
	}

	public boolean append(long tag, byte[] value, int length) {
		return this.append(tag, value, 0, length);
	}

	public boolean append(long tag, long value, int length) {
		byte temp[] = new byte[8];
		if (!BCDWriter.writeBCD(value, temp)) {
			return failed;
		}
		return this.append(tag, temp, 0, length);
	}


	public boolean append(long tag, byte value) {
		if (!writeTLField(tag, 1)) {
			return failed;
		}
		append(value);
		return success;
	}

	public boolean append(long tag, byte[] value, int start, int end) {
		int length = (end - start);

		if (!writeTLField(tag, length)) {
			return failed;
		}

		System.arraycopy(value, start, _content, _length, length);
		_length += length;
		return success;
	}

	/**
	 * Returns b minus a for the first differing pair of bytes, compared as signed values so that
	 * 0x80 counts as -128; zero means the ranges match or length is 0.
	 */
	public static int arraycompare(byte a[], int aOffset, byte b[], int bOffset, int length) {
		int distance = 0;

		int i = 0;
		while (i < length) {
			distance = (int) b[bOffset + i] - (int) a[aOffset + i];
			if (distance != 0) {
				break;
			}
			i += 1;
		}

		return distance;
	}

	public boolean appendIfNotPresent(long tag, byte[] value, int start, int end, boolean checkValue) {
		TlvTagInfo info = new TlvTagInfo();
		TlvReader reader = TlvReader.apply(this);
		int length = (end - start);

		// A search that stops on a malformed element also reports no match, so the new element is
		// then appended after the existing data.
		if (!reader.findTagInTLVData(tag, info)) {
			return append(tag, value, start, end);
		} else if (!checkValue) {
			return success;
		} else if (length != info.length()) {
			return failed;
		} else if (arraycompare(value, start, _content, info.start, length) != 0) {
			return failed;
		}
		return success;
	}

	public boolean appendIfNotPresent(long tag, long value, int length, boolean checkValue) {
		byte temp[] = new byte[8];

		if (!BCDWriter.writeBCD(value, temp)) {
			return failed;
		}
		return this.appendIfNotPresent(tag, temp, 0, length, checkValue);
	}

	public boolean update(long tag, byte[] value, int start, int end) {
		TlvTagInfo info = new TlvTagInfo();
		// Overwriting is only possible when the new value has the existing length, because the
		// elements after it are not shifted.
		TlvReader reader = TlvReader.apply(this);
		int length = (end - start);

		if (!reader.findTagInTLVData(tag, info)) {
			return this.append(tag, value, start, end);
		} else if (length != info.length()) {
			return failed;
		}
		System.arraycopy(value, start, _content, info.start, length);
		return success;
	}

	public boolean update(long tag, long value, int length) {
		byte temp[] = new byte[8];

		if (!BCDWriter.writeBCD(value, temp)) {
			return failed;
		}
		return this.update(tag, temp, 0, length);
	}

	public boolean update(long tag, byte value) {
		TlvTagInfo info = new TlvTagInfo();
		TlvReader reader = TlvReader.apply(this);

		if (!reader.findTagInTLVData(tag, info)) {
			return this.append(tag, value);
		} else if (1 != info.length()) {
			return failed;
		}
		_content[info.start] = value;
		return success;
	}

	public static TlvBuilder apply(int length) {
		final int minimumReserve = 64;
		// Uses the same 64-byte rounding as resize; the builder starts empty with that capacity.
		int actualSize = ((length - 1) | (minimumReserve - 1)) + 1;

		return new TlvBuilder(0, new byte[actualSize]);
	}

	/**
	 * Wraps the array without copying and treats all of it as content, so in-place updates write
	 * into the caller's array until a growth replaces it.
	 */
	public static TlvBuilder apply(byte[] content) {
		return new TlvBuilder(content.length, content);
	}

}
