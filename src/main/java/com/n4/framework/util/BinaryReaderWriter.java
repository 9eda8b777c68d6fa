package com.n4.framework.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The BinaryReaderWriter converts simpler types to byte arrays and back.
 * Integers, longs and chars are stored in a variable length encoding with
 * 7 bits per byte, the high bit marking that more bytes follow.
 */
final public class BinaryReaderWriter
{
	/**
	 * Holds the data for reading or writing; reads and writes share it together with m_bufferPos.
	 */
	private byte[] m_buffer;					//!< byte buffer used to hold the byte array.

	private int m_bufferPos;					//!< current buffer read or write pointer.
	/**
	 * Exclusive end of the readable range. The read methods never check it; only hasMoreElements
	 * does.
	 */
	private int m_lastPos;						//!< last valid position in the buffer.

	/**
	 * Reused across readString calls so that strings of similar length share one array.
	 */
	private char[] m_charBuffer;

	public final void startReading(final byte[] buffer)
	{
		m_buffer    = buffer;
		m_bufferPos = 0;
		m_lastPos   = buffer.length;
	}

	/**
	 * Positions stay absolute, so getCurrentPosition returns an index into buffer, not a distance
	 * from offset.
	 */
	public final void startReading(final byte[] buffer, final int offset, final int length)
	{
		m_buffer    = buffer;
		m_bufferPos = offset;
		m_lastPos   = offset+length;
	}

	public final void endReading()
	{
		m_buffer    = null;
		m_bufferPos = 0;
		m_lastPos   = 0;
	}

	public final int getCurrentPosition()
	{
		return m_bufferPos;
	}

	final public boolean hasMoreElements()
	{
		return m_bufferPos < m_lastPos;
	}

	final public boolean readBoolean()
	{
		return m_buffer[m_bufferPos++] != 0;
	}

	final public byte readByte()
	{
		return m_buffer[m_bufferPos++];
	}

	/**
	 * The writer stores a short as an unsigned value in 0..65535; masking and casting restores the
	 * sign, so 65535 becomes -1.
	 */
	final public short readShort()
	{
		return (short)(readInt() & 0xffff);
	}

	/**
	 * Decodes the variable length format, most significant 7-bit group first. Example: bytes 0x82
	 * 0x2C give 2 << 7 | 44 = 300. A five-byte negative value carries 35 bits; the shifts drop the
	 * top three and keep the original 32.
	 */
	final public int readInt()
	{
		int i = m_buffer[m_bufferPos++] & 0xff;

		int value = i & 0x7f;

		while ((i & 0x80) != 0)
		{
			i = m_buffer[m_bufferPos++] & 0xff;

			value <<= 7;
			value |= (i & 0x7f);
		}

		return value;
	}

	/**
	 * Always exactly four bytes, not the variable format, so it pairs only with write4ByteInt.
	 */
	final public int read4ByteInt()
	{
		// big-endian byte order
		
		byte [] buf = m_buffer;

		int value =
			(buf[m_bufferPos++] & 0xff) << 24
			| (buf[m_bufferPos++] & 0xff) << 16
			| (buf[m_bufferPos++] & 0xff) << 8
			| (buf[m_bufferPos++] & 0xff);

		return value;
	}

	/**
	 * Same scheme as readInt on 64 bits; a ten-byte negative value carries 70 bits and the excess
	 * shifts out at the top.
	 */
	final public long readLong()
	{
		int i = m_buffer[m_bufferPos++] & 0xff;

		long value = i & 0x7f;

		while ((i & 0x80) != 0)
		{
			i = m_buffer[m_bufferPos++] & 0xff;

			value <<= 7;
			value |= (i & 0x7f);
		}

		return value;
	}

	final public float readFloat()
	{
		return Float.intBitsToFloat(readInt());
	}

	final public double readDouble()
	{
		return Double.longBitsToDouble(readLong());
	}

	final public char readChar()
	{
		return (char)readInt();
	}

	final public String readString()
	{
		int len = readInt();

		// A null string is written as length zero, so it reads back as "" and never as null.
		if (len == 0)
		{
			return "";
		}

		if (m_charBuffer == null || (len > m_charBuffer.length))
		{
			// The 128 extra chars let slightly longer strings reuse the array later; chars beyond
			// len are stale and never returned.
			m_charBuffer = new char[len + 128];
		}

		int i = 0;

		// A do-while is fine here because len is at least 1 after the check above.
		do
		{
			m_charBuffer[i] = (char)readInt();
			i++;
		} while (i < len);

		return new String(m_charBuffer, 0, len);
	}

	/**
	 * Null arrays are written as length zero, so every array reader returns an empty array for
	 * them, never null.
	 */
	final public byte[] readByteArray()
	{
		int len = readInt();
		byte[] array = new byte[len];
		System.arraycopy(m_buffer, m_bufferPos, array, 0, len);
		m_bufferPos += len;
		return array;
	}

	final public int[] readIntArray()
	{
		int len = readInt();
		int[] array = new int[len];

		int i = 0;

		while (i < len)
		{
			array[i] = readInt();
			i++;
		}
		return array;
	}

	final public int[][] readIntIntArray()
	{
		int len = readInt();
		int[][] array = new int[len][];

		int i = 0;

		while (i < len)
		{
			array[i] = readIntArray();
			i++;
		}
		return array;
	}

	final public short[] readShortArray()
	{
		int len = readInt();
		short[] array = new short[len];

		int i = 0;

		while (i < len)
		{
			array[i] = readShort();
			i++;
		}
		return array;
	}

	final public long[] readLongArray()
	{
		int len = readInt();
		long[] array = new long[len];

		int i = 0;

		while (i < len)
		{
			array[i] = readLong();
			i++;
		}
		return array;
	}

	final public String[] readStringArray()
	{
		int len = readInt();
		String[] array = new String[len];

		int i = 0;

		while (i < len)
		{
			array[i] = readString();
			i++;
		}
		return array;
	}

	/**
	 * Allocates a fresh buffer but leaves m_bufferPos unchanged; startWriting resets it.
	 */
	public final void init(final int size)
	{
		m_buffer = new byte[size];
	}

	public final void close()
	{
		m_buffer = null;
	}

	public final void startWriting(final int size)
	{
		init(size);
		m_bufferPos = 0;
	}

	/** \brief End writing to the buffer.
	*
	* Ending writing to the buffer releases the write buffer of this object and the
	* buffer given back will hold all the data written to it. The return value holds either the
	* full write buffer or a copy of it trimmed to the data written into it.
	* @return The buffer with the data written. This is either the write buffer itself (if it is completely
	* full - i.e. all data written to it) or a shrunk copy of it.
	**/
	public final byte[] endWriting()
	{
		byte[] buf = m_buffer;
		if (m_bufferPos != buf.length)
		{
			buf = getWriteBufferCopy();
		}
		// After close this object no longer refers to the returned array; writing again needs
		// startWriting.
		close();
		return buf;
	}

	public final void resetBufferSize(int initalsize)
	{
		// A buffer of equal size is kept, so its old bytes remain until overwritten.
		if (m_buffer.length != initalsize)
		{
			m_buffer = new byte[initalsize];
		}
		m_bufferPos = 0;
	}

	public final void resetBuffer()
	{
		m_bufferPos = 0;
	}

	/**
	 * Bytes after pos are not cleared, but ensureCapacity copies only up to the current position,
	 * so a later growth discards them.
	 */
	public final void resetBuffer(final int pos)
	{
		m_bufferPos = pos;
	}

	public final int getWritePos()
	{
		return m_bufferPos;
	}

	public final byte[] getWriteBuffer()
	{
		return m_buffer;
	}

	public final byte[] getWriteBufferCopy()
	{
		byte[] buf = new byte[m_bufferPos];
		System.arraycopy(m_buffer, 0, buf, 0, m_bufferPos);
		return buf;
	}

	public final int copyWriteBufferTo(byte[] buffer, int pos)
	{
		System.arraycopy(m_buffer, 0, buffer, pos, m_bufferPos);
		return m_bufferPos;
	}

    public final void writeBufferTo(final OutputStream outputStream) throws IOException
    {
        outputStream.write(m_buffer, 0, m_bufferPos);
    }

	/**
	 * Grows to twice the needed size plus 256 so repeated small writes rarely reallocate. Example:
	 * position 100, num 5 and length 100 give 466 bytes.
	 */
	public final void ensureCapacity(int num)
	{
		int maxLen = m_bufferPos + num;

		if (maxLen > m_buffer.length)
		{
			final byte[] oldbuf = m_buffer;
			final byte[] buf = new byte[maxLen * 2 + 256];
			
			System.arraycopy(oldbuf, 0, buf, 0, m_bufferPos);
			this.m_buffer = buf;			
		}
	}

	public final void writeBoolean(final boolean value)
	{
		ensureCapacity(1);
		if (value)
		{
			m_buffer[m_bufferPos++] = 1;
		}
		else
		{
			m_buffer[m_bufferPos++] = 0;
		}
	}

	/**
	 * Pads with zero bytes up to the absolute position newSize; if newSize is not beyond the
	 * current position nothing is written.
	 */
	public final void fill(int newSize)
	{
		ensureCapacity(newSize - m_bufferPos);
		while (m_bufferPos < newSize)
		{
			m_buffer[m_bufferPos++] = 0;
		}
	}

	public final void writeByte(final byte value)
	{
		ensureCapacity(1);

		m_buffer[m_bufferPos++] = value;
	}

	public final void writeShort(final short value)
	{
		// Masking turns negative shorts into 0..65535, so they take at most three bytes instead of
		// the five a negative int needs.
		writeInt(value & 0xffff);
	}

	/**
	 * Non-negative values use as few 7-bit groups as they need; negative values always take five
	 * bytes because the sign bits fill the top group.
	 */
	public final void writeInt(final int value)
	{
		ensureCapacity(5);

		if (value < 0)
		{
			// Reserves five bytes and fills them from the end, least significant group first; only
			// that last byte lacks the 0x80 continuation bit. Example: -1 gives FF FF FF FF 7F.
			m_bufferPos += 5;
			int bpos = m_bufferPos - 1;
			int byte0 = (value & 0x7f);
			int byte1 = (value >> 7);
			int byte2 = (byte1 >> 7);
			int byte3 = (byte2 >> 7);
			int byte4 = (byte3 >> 7);

			m_buffer[bpos--] = (byte)byte0;
			m_buffer[bpos--] = (byte)(byte1 & 0x7f | 0x80);
			m_buffer[bpos--] = (byte)(byte2 & 0x7f | 0x80);
			m_buffer[bpos--] = (byte)(byte3 & 0x7f | 0x80);
			m_buffer[bpos]   = (byte)(byte4 & 0x7f | 0x80);
		}
		else
		{
			writeFastPositiveInt(value);
		}
	}

	final public void write4ByteInt(final int value)
	{
        // big-endian byte order
		ensureCapacity(4);
		byte [] buf = m_buffer;

		buf[m_bufferPos++] = (byte) ((value >> 24) & 0xff);
		buf[m_bufferPos++] = (byte) ((value >> 16) & 0xff);
		buf[m_bufferPos++] = (byte) ((value >> 8) & 0xff);
		buf[m_bufferPos++] = (byte) (value & 0xff);
	}
	
	/** \brief Write a long integer to the stream. 
	 *
	 * Non-negative values below 128 use just one byte, every further 7 bits
	 * take one more byte. Negative values always take 10 bytes.
	 *
	 * @param value	Value to be written to the stream
	 */
	final public void writeLong(final long value)
	{
		ensureCapacity(10);

		if (value < 0)
		{
			// Ten groups of 7 bits are needed to cover the 64 bits of a negative long.
			m_bufferPos += 10;
			int bpos = m_bufferPos - 1;
			long byte0 = (value & 0x7fL);
			long byte1 = (value >> 7);
			long byte2 = (byte1 >> 7);
			long byte3 = (byte2 >> 7);
			long byte4 = (byte3 >> 7);
			long byte5 = (byte4 >> 7);
			long byte6 = (byte5 >> 7);
			long byte7 = (byte6 >> 7);
			long byte8 = (byte7 >> 7);
			long byte9 = (byte8 >> 7);

			m_buffer[bpos--] = (byte)byte0;
			m_buffer[bpos--] = (byte)(byte1 & 0x7fL | 0x80L);
			m_buffer[bpos--] = (byte)(byte2 & 0x7fL | 0x80L);
			m_buffer[bpos--] = (byte)(byte3 & 0x7fL | 0x80L);
			m_buffer[bpos--] = (byte)(byte4 & 0x7fL | 0x80L);
			m_buffer[bpos--] = (byte)(byte5 & 0x7fL | 0x80L);
			m_buffer[bpos--] = (byte)(byte6 & 0x7fL | 0x80L);
			m_buffer[bpos--] = (byte)(byte7 & 0x7fL | 0x80L);
			m_buffer[bpos--] = (byte)(byte8 & 0x7fL | 0x80L);
			m_buffer[bpos]   = (byte)(byte9 & 0x7fL | 0x80L);
		}
		else
		{
			if (value < 128)
			{
				m_buffer[m_bufferPos++] = (byte)(value);
			}
			else
			{
				// Same order as writeFastPositiveInt: the nesting finds the highest non-zero
				// group, and the writes run while it unwinds, most significant byte first.
				byte byte0 = (byte)(value & 0x7fL);
				long byte1 = (value >> 7);
				byte byte1a = (byte)(byte1 & 0x7fL | 0x80L);
				long byte2 = (byte1 >> 7);

				if (byte2 != 0)
				{
					byte byte2a = (byte)(byte2 & 0x7fL | 0x80L);

					long byte3 = (byte2 >> 7);
					if (byte3 != 0)
					{
						byte byte3a = (byte)(byte3 & 0x7fL | 0x80L);

						long byte4 = (byte3 >> 7);
						if (byte4 != 0)
						{
							byte byte4a = (byte)(byte4 & 0x7fL | 0x80L);

							long byte5 = (byte4 >> 7);
							if (byte5 != 0)
							{
								byte byte5a = (byte)(byte5 & 0x7fL | 0x80L);

								long byte6 = (byte5 >> 7);
								if (byte6 != 0)
								{
									byte byte6a = (byte)(byte6 & 0x7fL | 0x80L);

									long byte7 = (byte6 >> 7);
									if (byte7 != 0)
									{
										byte byte7a = (byte)(byte7 & 0x7fL | 0x80L);

										long byte8 = (byte7 >> 7);
										if (byte8 != 0)
										{
											byte byte8a = (byte)(byte8 & 0x7fL | 0x80L);

											long byte9 = (byte8 >> 7);
											if (byte9 != 0)
											{
												m_buffer[m_bufferPos++] = (byte)(byte9 | 0x80L);
											}
											m_buffer[m_bufferPos++] = byte8a;
										}
										m_buffer[m_bufferPos++] = byte7a;
									}
									m_buffer[m_bufferPos++] = byte6a;
								}
								m_buffer[m_bufferPos++] = byte5a;
							}
							m_buffer[m_bufferPos++] = byte4a;
						}
						m_buffer[m_bufferPos++] = byte3a;
					}
					m_buffer[m_bufferPos++] = byte2a;
				}
				m_buffer[m_bufferPos++] = byte1a;
				m_buffer[m_bufferPos++] = byte0;
			}
		}
	}

	/**
	 * Used for array lengths, which are never negative, so the short form always applies.
	 */
	final private void writePositiveInt(final int value)
	{
		/* for positive integers the size is guaranteed to be little enough. */
		ensureCapacity(5);

		writeFastPositiveInt(value);
	}

	/** Writes a non-negative int without checking the buffer capacity. **/
	final private void writeFastPositiveInt(final int value)
	{
		if (value < 128)
		{
			m_buffer[m_bufferPos++] = (byte)value;
		}
		else
		{
			// Example: 300 gives byte1 = 2 and byte0 = 44, written as 0x82 and then 0x2C.
			byte byte0 = (byte)(value & 0x7f);
			int byte1 = (value >> 7);
			byte byte1a = (byte)(byte1 & 0x7f | 0x80);
			int byte2 = (byte1 >> 7);

			if (byte2 != 0)
			{
				byte byte2a = (byte)(byte2 & 0x7f | 0x80);
				int byte3 = (byte2 >> 7);
				if (byte3 != 0)
				{
					byte byte3a = (byte)(byte3 & 0x7f | 0x80);
					int byte4 = (byte3 >> 7);
					if (byte4 != 0)
					{
						byte byte4a = (byte)(byte4 & 0x7f | 0x80);
						int byte5 = (byte4 >> 7);
						if (byte5 != 0)
						{
							m_buffer[m_bufferPos++] = (byte)(byte5 | 0x80);
						}
						m_buffer[m_bufferPos++] = byte4a;
					}
					m_buffer[m_bufferPos++] = byte3a;
				}
				m_buffer[m_bufferPos++] = byte2a;
			}
			m_buffer[m_bufferPos++] = byte1a;
			m_buffer[m_bufferPos++] = byte0;
		}
	}

	/**
	 * Negative floats have the sign bit set and so always take five bytes; negative doubles
	 * likewise take ten.
	 */
	public final void writeFloat(final float value)
	{
		writeInt(Float.floatToIntBits(value));
	}

	public final void writeDouble(final double value)
	{
		writeLong(Double.doubleToLongBits(value));
	}

	public final void writeChar(final char value)
	{
		// A char has 16 bits, which fit into three 7-bit groups.
		ensureCapacity(3);

		writeFastChar(value);
	}

	private final void writeFastChar(final char value)
	{
		if (value < 0x80)
		{
			m_buffer[m_bufferPos++] = (byte)value;
		}
		else
		{
			byte byte0 = (byte)(value & 0x7f);
			int byte1 = (value >> 7);
			byte byte1a = (byte)(byte1 & 0x7f | 0x80);
			int byte2 = (byte1 >> 7);

			if (byte2 != 0)
			{
				m_buffer[m_bufferPos++] = (byte)(byte2 | 0x80);
			}
			m_buffer[m_bufferPos++] = byte1a;
			m_buffer[m_bufferPos++] = byte0;
		}
	}

	public final void writeString(final String value)
	{
		if (value == null)
		{
			// Null is written as length zero and cannot be told apart from an empty string.
			ensureCapacity(1);
			m_buffer[m_bufferPos++] = 0;
			return;
		}
		int len = value.length();

		// Up to three bytes per char plus five for the length, reserved once so the loop can use
		// the unchecked writes.
		ensureCapacity(len * 3 + 5);

		writeFastPositiveInt(len);

		int i = 0;
		while (i < len)
		{
			writeFastChar(value.charAt(i));
			i++;
		}
	}

	public final void writeByteArray(final byte[] values)
	{
		if (values == null)
		{
			ensureCapacity(1);
			m_buffer[m_bufferPos]=0;
			m_bufferPos++;
			return;
		}

		int len = values.length;
		// One check covers the length prefix and the payload, so the check inside writePositiveInt
		// never grows the buffer.
		ensureCapacity(len + 5);
		writePositiveInt(len);
		m_bufferPos += len;
		int pos = m_bufferPos;

		// copy the bytes backwards into the reserved space
		while (len > 0)
		{
			m_buffer[--pos]=values[--len];
		}
	}

	public final void writeIntArray(final int[] values)
	{
		if (values == null)
		{
			writeInt(0); // zero length array
			return;
		}
		{
			int len = values.length;
			writePositiveInt(len);
			int i = 0;
			while (i < len)
			{
				writeInt(values[i]);
				i++;
			}
		}
	}

	public final void writeIntIntArray(final int[][] values)
	{
		if (values == null)
		{
			writeInt(0); // zero length array
			return;
		}
		{
			int len = values.length;
			writePositiveInt(len);
			int i = 0;
			while (i < len)
			{
				writeIntArray(values[i]);
				i++;
			}
		}
	}

	public final void writeShortArray(final short[] values)
	{
		if (values == null)
		{
			writeInt(0); // zero length array
			return;
		}
		{
			int len = values.length;
			writePositiveInt(len);
			int i = 0;
			while (i < len)
			{
				writeShort(values[i]);
				i++;
			}
		}
	}

	public final void writeLongArray(final long[] values)
	{
		if (values == null)
		{
			writeInt(0); // zero length array
			return;
		}
		{
			int len = values.length;
			writePositiveInt(len);
			int i = 0;
			while (i < len)
			{
				writeLong(values[i]);
				i++;
			}
		}
	}

	public final void writeStringArray(final String[] values)
	{
		if (values == null)
		{
			// The single zero byte equals an empty array, so readStringArray returns an empty
			// array for null.
			ensureCapacity(1);
			m_buffer[m_bufferPos] = 0;
			m_bufferPos++;
			return;
		}
		{
			int len = values.length;
			writePositiveInt(len);
			int i = 0;
			while (i < len)
			{
				writeString(values[i]);
				i++;
			}
		}
	}

	/** \brief Write a string as a byte value to the buffer.
	 *
	 * This method can be used to store strings containing only numerical digits in compressed form.
	 *
	 * This method will fail if the string given contains other characters then numberic digits.
	 *
	 * \param str
	 * 			System string to be written here
	 * \exception
	 * 			NumberFormatException is thrown if the string contains any other character then numbers.
	 **/
	public final void writeStringAsByte(final String str) throws NumberFormatException
	{
		writeByte(Byte.parseByte(str));
	}

	/** \brief Store a string as short (16-bit) in the buffer.
	 *
	 * \param str
	 * 			System string to be written here
	 * \exception
	 * 			NumberFormatException Thrown if the string contains other chars then digits.
	 **/
	public final void writeStringAsShort(final String str) throws NumberFormatException
	{
		writeShort(Short.parseShort(str));
	}

	/** \brief Store a string as an integer.
	 *
	 * \param str
	 * 			System string to be written here
	 * \exception
	 * 			NumberFormatException is thrown if the string contains other chars then digits.
	 **/
	public final void writeStringAsInt(final String str) throws NumberFormatException
	{
		writeInt(Integer.parseInt(str));
	}

	/** \brief Write a hex encoded string to the buffer.
	 *
	 * Writing this kind of integer allows to represent an 8 character hex String as integer.
	 *
	 * \param str
	 * 			System string holding a hex number to be written here
	 * \exception
	 * 			NumberFormatException is thrown if the string contains other chars then hex digits.
	 **/
	public final void writeHexStringAsInt(final String str) throws NumberFormatException
	{
		final long value = Long.parseLong(str, 16);
		if (value < Integer.MIN_VALUE || value > 0xffffffffL)
		{
			throw new NumberFormatException(str);
		}
		writeInt((int)value);
	}

	public final void writeStringAsLong(final String str) throws NumberFormatException
	{
		writeLong(Long.parseLong(str));
	}
	
}
