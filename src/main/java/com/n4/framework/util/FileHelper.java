/*
 * Static stream helpers: read a whole InputStream into a byte array or a UTF-8 decoded String,
 * copy one stream to another, or drain and close a stream. The two read methods size a first
 * buffer from available(), fill it, and only if it fills exactly probe one more unit. If data
 * remains, a recursive helper reads the rest into one larger array whose leading slots are left
 * free, and the caller copies its prefix and probed unit there. With hasClose set, streams are
 * closed in finally and close errors are swallowed.
 */
package com.n4.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper {
    public static final byte[] readStreamAsByteArray(
            final InputStream inputStream, int capacity, final boolean hasClose)
            throws IOException {
        try {
            // A non-positive capacity means no size hint, so available() is used, falling back to
            // 4096 when it reports under 64 bytes.
            if (capacity <= 0) {
                capacity = inputStream.available();
                if (capacity < 64) {
                    capacity = 4096;
                }
            }
            byte[] dst = new byte[capacity];
            int r, len = 0;
            for (; (r = inputStream.read(
                    dst,
                    len,
                    dst.length - len)) != -1;) {
                // Keeps reading until the buffer is exactly full; e.g. with capacity 4096, a read
                // of 1000 bytes gives len 1000 and loops again.
                if ((len += r) < dst.length) {
                    continue;
                }
                // The one-byte probe tells a stream that ends exactly at capacity, returned
                // without copying, from one with more data.
                if ((r = inputStream.read()) == -1) {
                    return dst;
                }
                // For len 4096, the helper returns an array whose first 4097 slots are free; the
                // prefix goes in slots 0..4095 and the probed byte at 4096.
                byte[] newDst = readSubByteArray(inputStream, len + 1);
                System.arraycopy(dst, 0, newDst, 0, len);
                newDst[len] = (byte) r;
                return newDst;
            }
            // Trims to the bytes actually read; an empty stream gives a zero-length array.
            byte[] newDst = new byte[len];
            System.arraycopy(dst, 0, newDst, 0, len);
            return newDst;
        } finally {
            if (hasClose) {
                try {
                    inputStream.close();
                } catch (final IOException ex) {
                }
            }
        }
    }

    // Reads the rest of the stream into an array that leaves the first currentLen slots free for the caller.
    private static final byte[] readSubByteArray(
            final InputStream inputStream, final int currentLen) throws IOException {
        // Buffer size is twice currentLen plus 6144, e.g. 14338 for currentLen 4097.
        final byte[] buf = new byte[(currentLen << 1) + 6144];
        int r, len = 0;
        for (; (r = inputStream.read(
                buf,
                len,
                buf.length - len)) != -1;) {
            // A full buffer recurses with everything read so far as the reserved prefix, then
            // copies this chunk after the caller's slots; the deeper call may read nothing and
            // just allocate the exact size.
            if ((len += r) == buf.length) {
                final byte[] rv = readSubByteArray(inputStream, len + currentLen);
                System.arraycopy(buf, 0, rv, currentLen, len);
                return rv;
            }
        }
        final byte[] rv = new byte[len + currentLen];
        System.arraycopy(buf, 0, rv, currentLen, len);
        return rv;
    }

    public static final String readStreamAsUtf8String(
            final InputStream inputStream, final boolean hasClose) throws IOException {
        // Kept null until built, so finally can fall back to closing the raw stream if
        // construction fails.
        N4UTF8Reader utf8Reader = null;
        try {
            utf8Reader = new N4UTF8Reader(inputStream);
            // Sizes the char buffer from the byte count available(), with the same 64/4096
            // fallback as the byte reader.
            int capacity = inputStream.available();
            if (capacity < 64) {
                capacity = 4096;
            }
            char[] dstArr = new char[capacity];
            int r, l = 0;
            for (; (r = utf8Reader.read(
                    dstArr,
                    l,
                    dstArr.length - l)) != -1;) {
                if ((l += r) < dstArr.length) {
                    continue;
                }
                // Probes one more char to tell end-of-input from a full buffer, mirroring the byte
                // version.
                if ((r = utf8Reader.read()) == -1) {
                    return new String(dstArr, 0, l);
                }
                char[] newDstArr = readSubCharArray(utf8Reader, l + 1);
                System.arraycopy(dstArr, 0, newDstArr, 0, l);
                newDstArr[l] = (char) r;
                // The helper's array is sized exactly to the total, so its full length is used.
                return new String(newDstArr, 0, newDstArr.length);
            }
            return new String(dstArr, 0, l);
        } finally {
            if (hasClose) {
                try {
                    if (utf8Reader != null) {
                        utf8Reader.close();
                    } else {
                        inputStream.close();
                    }
                } catch (final IOException ex) {
                }
            }
        }
    }

    // Reads the rest of the reader into an array that leaves the first currentLen slots free for the caller.
    private static final char[] readSubCharArray(
            final N4UTF8Reader utf8Reader, final int currentLen) throws IOException {
        final char[] buf = new char[(currentLen << 1) + 6144];
        int r, len = 0;
        for (; (r = utf8Reader.read(
                buf,
                len,
                buf.length - len)) != -1;) {
            if ((len += r) == buf.length) {
                // Same recursion as readSubByteArray, with chars instead of bytes.
                final char[] rv = readSubCharArray(utf8Reader, len + currentLen);
                System.arraycopy(buf, 0, rv, currentLen, len);
                return rv;
            }
        }
        final char[] rv = new char[len + currentLen];
        System.arraycopy(buf, 0, rv, currentLen, len);
        return rv;
    }

    public static final void writeStreamTo(
            final InputStream inputStream,
            final OutputStream outputStream,
            final boolean hasClose) throws IOException {
        byte[] buf;
        try {
            final int avail = inputStream.available();
            // Uses available() as the buffer size only between 129 and 4095; e.g. 1000 gives 1000
            // and 0 gives 4096.
            buf = new byte[avail > 128 && avail < 4096 ? avail : 4096];
            int len;
            // Only -1 ends the loop; a zero-length read writes nothing.
            while ((len = inputStream.read(buf)) >= 0) {
                outputStream.write(buf, 0, len);
            }
            // Flushes before the optional close so buffered output reaches the target.
            outputStream.flush();
        } finally {
            if (hasClose) {
                try {
                    inputStream.close();
                } catch (final IOException ex) {
                }
                try {
                    outputStream.close();
                } catch (final IOException ex) {
                }
            }
        }
    }

    public static final void processAndCloseStream(final InputStream inputStream) {
        try {
            // Reads and discards everything left, leaving the block at end of stream; the first
            // single byte plus 511 fill the first 512-byte chunk.
            processAndClose : {
                int read;
                if ((read = inputStream.read()) < 0) {
                    break processAndClose;
                }
                final byte[] buf = new byte[512];
                if ((read = inputStream.read(buf, 0, 511)) < 0) {
                    break processAndClose;
                }
                while ((read = inputStream.read(buf, 0, 512)) >= 0) {
                }
            }
        } catch (final Exception ex) {
            // ignore
        } finally {
            // The stream is closed whatever happened, and any read exception was ignored above.
            try {
                inputStream.close();
            } catch (final IOException ex) {
            }
        }
    }
}
