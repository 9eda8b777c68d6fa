/*
 * Round-trips one value of each supported kind through BinaryReaderWriter: one instance encodes
 * them in sequence and a second instance decodes the resulting bytes. Reads must follow the write
 * order, because each read is expected to return the value written at the same position.
 */
package com.n4.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BinaryReaderWriterTest {

    @Test
    public void valuesWrittenAreReadBackInOrder() {
        BinaryReaderWriter writer = new BinaryReaderWriter();
        writer.startWriting(4);
        writer.writeBoolean(true);
        writer.writeShort((short) -1);
        writer.writeInt(-70000);
        writer.writeInt(300);
        writer.writeLong(Long.MIN_VALUE);
        writer.writeString("K\u00e4se \u20ac");
        writer.writeIntArray(new int[] {1, 128, -5});
        byte[] bytes = writer.endWriting();

        BinaryReaderWriter reader = new BinaryReaderWriter();
        reader.startReading(bytes);
        assertEquals(true, reader.readBoolean());
        assertEquals((short) -1, reader.readShort());
        assertEquals(-70000, reader.readInt());
        assertEquals(300, reader.readInt());
        assertEquals(Long.MIN_VALUE, reader.readLong());
        assertEquals("K\u00e4se \u20ac", reader.readString());
        assertArrayEquals(new int[] {1, 128, -5}, reader.readIntArray());
        // After the last array is read, the reader must report no more data, so any extra bytes in
        // the encoding would fail the test here.
        assertFalse(reader.hasMoreElements());
    }
}
