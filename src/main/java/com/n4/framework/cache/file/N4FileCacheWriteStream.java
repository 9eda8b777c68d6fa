package com.n4.framework.cache.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is responsible for writing transfer data to the file system
 * which is maintained by the file cache.
 *
 */
public class N4FileCacheWriteStream extends OutputStream {

	private static final int DEFAULT_BUFFER_SIZE = 8 * 1024;
	private static final int MAX_BUFFER_SIZE = 512 * 1024;

	private boolean m_error;

	private File m_file;
	private OutputStream m_outputStream;
	public N4FileCacheEntry m_entry;
	public N4FileCacheWriteStream m_nextStream;

	private byte[] m_writeBuffer;
	private int m_written;
	// content length already written to file
	private long m_contentLength;

	public N4FileCacheWriteStream(File file, long contentLength) {
		m_file = file;

		// Buffer size follows the expected length: 100 bytes gives 100, 2 MB is capped at 512 KB,
		// unknown (<= 0) gives 8 KB.
		int bufferSize = (int) contentLength;

		if (contentLength > MAX_BUFFER_SIZE) {
			bufferSize = MAX_BUFFER_SIZE;
		} else if (contentLength <= 0) {
			bufferSize = DEFAULT_BUFFER_SIZE;
		}

		m_writeBuffer = new byte[bufferSize];
	}

	/**
	 * stores the data in the cache file
	 * @return returns the relative file name
	 * @throws IOException
	 */
	public String storeFile() throws IOException {
		String result = null;

		if (m_file != null) {
			// flush pending data
			increaseOrFlushBuffer(-1);

			// The flush above always opens the file, so the stream is non-null here.
			m_outputStream.close();
			m_outputStream = null;

			result = m_file.getName();
		}

		return result;
	}

	/**
	 * @return returns content length of bytes written to cache
	 */
	public long getContentLength() {
		// return content length already written to file plus bytes in stream buffer
		return m_contentLength + m_written;
	}

	/**
	 * internal method to flush the content of the write buffer to file or
	 * increase it's size
	 * @param size = minimal buffer size required or -1 to flush buffer
	 * @return returns maximal number of bytes accepted in the buffer
	 * @throws IOException
	 */
	private int increaseOrFlushBuffer(int size) throws IOException {
		byte[] writeBuffer = m_writeBuffer;

		// Data stays in memory until the buffer has grown to the maximum. The file is created
		// lazily on the first real flush, so small files are written once in storeFile.
		if (writeBuffer.length == MAX_BUFFER_SIZE || size <= 0) {
			// At maximum size, only a full buffer or an explicit flush (size <= 0) goes to the
			// file.
			if (m_written == MAX_BUFFER_SIZE || size <= 0) {
				if (m_outputStream == null) {
					m_outputStream = new FileOutputStream(m_file);
				}

				m_outputStream.write(m_writeBuffer, 0, m_written);

				m_contentLength += m_written;
				m_written = 0;
			}
		} else {
			// expand buffer size to double, at least to the required size
			int requested = writeBuffer.length << 1;
			int minSize = m_written + size;

			if (requested <= minSize) {
				requested = minSize;
			}

			// limit the buffer size to the maximum
			if (requested > MAX_BUFFER_SIZE) {
				requested = MAX_BUFFER_SIZE;
			}

			m_writeBuffer = new byte[requested];

			System.arraycopy(writeBuffer, 0, m_writeBuffer, 0, m_written);
		}

		// Returns how many of the requested bytes fit now. On a flush the value is unused.
		return (m_written + size) <= m_writeBuffer.length ? size : m_writeBuffer.length - m_written;
	}


	/**
	 * writes one byte to the cache
	 * @param b contains byte to store to cache
	 * @exception IOException cannot write file
	 */
	public void write(int b) throws IOException {
		if (m_written >= m_writeBuffer.length) {
			increaseOrFlushBuffer(1);
		}
		m_writeBuffer[m_written++] = (byte) b;
	}

	/**
	 * writes buffer data to file cache
	 * @param buffer contains data to store
	 * @param off contains offset within the buffer
	 * @param len contains number of bytes to store
	 *
	 * @exception IOException cannot write file
	 */
	public void write(byte[] buffer, int off, int len) throws IOException {
		while (len > 0) {
			// At the maximum buffer size a large write is split into chunks that each fill the
			// buffer before it is flushed.
			int size = (m_written + len) > m_writeBuffer.length ? increaseOrFlushBuffer(len): len;

			System.arraycopy(buffer, off, m_writeBuffer, m_written, size);

			m_written += size;
			len -= size;
			off += size;
		}
	}

	/**
	 * notifies the stream about an error to ensure that stream for the file
	 * has been closed
	 */
	public void notifyError() {
		m_error = true;
	}
	/**
	 * returns value indicating that an error was signaled on this file
	 * @return whether an error was signaled on this file
	 */
	public boolean hasError() {
		return m_error;
	}

	/**
	 * deletes the cache filename if present
	 */
	public void deleteFile() {
		if (m_file != null) {
			m_file.delete();
			m_file = null;
		}
	}

	/**
	 * closes the file stream if an error was signaled
	 */
	public void close() throws IOException {
		// Without a signalled error the file stays open so storeFile can finish and close it.
		if (m_error && m_outputStream != null) {
			m_outputStream.close();

			m_outputStream = null;
		}
	}
	/**
	 * flushes any data in the buffer to the cache file
	 * @exception IOException cannot write file
	 */
	public void flush() throws IOException {
		increaseOrFlushBuffer(-1);
	}
}
