/*
 * Describes one parsed TLV element: its tag and the value's byte range [start, end) inside a
 * buffer that is referenced, not copied, with helpers that copy, print or read that range.
 */
package com.n4.framework.util.tlv;

import com.n4.framework.util.Hex;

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
		return this.end - this.start;
	}

	public boolean isEmpty() {
		return this.end == this.start;
	}

	public boolean nonEmpty() {
		return this.end > this.start;
	}

	public byte[] slice() {
		return Arrays.copyOfRange(this.buffer, this.start, this.end);
	}

	public String toUpperCaseHex() {
		return Hex.toUpperCase(buffer, start, end);
	}

	public String toAscii() {
		return new String(buffer, start, this.length(), Charset.forName("US-ASCII"));
	}

	@Override
	public String toString() {
		return String.format("tag=%x start=%d end=%d length=%d", this.tag, this.start, this.end, this.length());
	}

	private int at(int i) {
		return buffer[i] & 0xFF;
	}

	/**
	 * Reads the value as a big-endian unsigned number, so bytes 01 2C give 300; past 8 bytes (4
	 * for toInt) only the low-order bits remain.
	 */
	public long toLong() {
		long result = 0;
		for (int i = start; i < end; i++) {
			result = (result * 256) + at(i);
		}
		return result;
	}

	public int toInt() {
		int result = 0;
		for (int i = start; i < end; i++) {
			result = (result * 256) + at(i);
		}
		return result;
	}

}
