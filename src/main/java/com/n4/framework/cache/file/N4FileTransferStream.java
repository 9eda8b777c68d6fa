package com.n4.framework.cache.file;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that copies every byte it reads into a cache write stream. A cache write failure
 * stops only the copying, never the read.
 */
public class N4FileTransferStream extends InputStream {
	private InputStream m_inputStream;
	private N4FileCacheWriteStream m_outputStream;
	private Exception m_loadingException;

	public N4FileTransferStream(InputStream inputStream, N4FileCacheWriteStream outputStream) {
		m_inputStream = inputStream;
		m_outputStream = outputStream;
	}

	public int read() throws IOException {
		int result;

		try {
			result = m_inputStream.read();

			// a zero byte is valid data, only -1 marks the end of the stream
			if (result >= 0) {
				if (m_outputStream != null) {
					try {
						m_outputStream.write(result);
					} catch (IOException e) {
						// Stop caching this transfer; the caller still gets the byte.
						closeOutputStream(true);
					}
				}
			}
		} catch (Exception ex) {
			// A source failure marks the cache file as failed. The exception is also kept for
			// checkLoadingException, in case the reader swallows it.
			closeOutputStream(true);
			// store exception to make it a available via checkLoadingException
			m_loadingException = ex;
			// rethrow the exception caught on instream
			throw ex;
		}

		return result;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int result;

		try {
			result = m_inputStream.read(b, off, len);

			// A result of 0 or -1 carries no data, so nothing is copied.
			if (result > 0) {
				if (m_outputStream != null) {
					try {
						m_outputStream.write(b, off, result);
					} catch (IOException e) {
						closeOutputStream(true);
					}
				}
			}
		} catch (Exception ex) {
			closeOutputStream(true);
			// store exception to make it a available via checkLoadingException
			m_loadingException = ex;
			// rethrow the exception caught on instream
			throw ex;
		}

		return result;
	}

	public int available() throws IOException {
		return m_inputStream.available();
	}

	/**
	 * The field is cleared first so later reads skip copying and a failing close is never
	 * repeated.
	 */
	private void closeOutputStream(boolean error) {
		N4FileCacheWriteStream outputStream = m_outputStream;

		m_outputStream = null;

		if (outputStream != null) {
			try {
				if (error) {
					outputStream.notifyError();
				}

				outputStream.close();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * A normal close leaves the cache write stream open, since its close acts only after an error.
	 * A second close does nothing.
	 */
	public void close() throws IOException {
		// exception now raised through call to checkLoadingException

		if (m_outputStream != null) {
			closeOutputStream(false);
		}

		InputStream inStream = m_inputStream;

		m_inputStream = null;

		if (inStream != null) {
			inStream.close();
		}
	}

	/**
	 * checks if exception occured during read and throws caught exception again
	 * @throws Exception
	 */
	public void checkLoadingException() throws Exception {
		// check whether exception occured
		if (m_loadingException != null) {
			// rethrow the stored exception
			throw m_loadingException;
		}
	}
}
