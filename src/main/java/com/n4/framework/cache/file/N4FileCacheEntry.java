/*
 * Holds the metadata of one cached file, keyed by its URI, along with link fields for chaining
 * entries and a state code. It saves and restores that metadata as UTF strings and a long, in a
 * fixed field order.
 */
package com.n4.framework.cache.file;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class N4FileCacheEntry {
	public static final int STATE_IDLE = 0;
	// file is loading
	public static final int STATE_LOADING = 1;
	// cached file is updated
	public static final int STATE_STORING = 2;

	public N4FileCacheEntry m_next;
	public N4FileCacheEntry m_prev;
	public N4FileCacheEntry m_nextTemp;
	
	public int m_state;
	public int m_requested;
	
	public String m_uri;
	public String m_fileName;
	public String m_contentType;
	public long	m_contentSize;
	public String m_additionalInfo;
	
	public N4FileCacheEntry(String uri) {
		m_uri = uri;
	}
	
	/**
	 * Reads the fields in the same order write uses. An empty content type turns back into null,
	 * but an empty additional info stays an empty string.
	 */
	public N4FileCacheEntry(DataInputStream istream) throws IOException {
		m_uri = istream.readUTF();
		m_fileName = istream.readUTF();
		m_contentType = istream.readUTF();
		if (m_contentType.length() == 0) {
			m_contentType = null;
		}
		m_contentSize = istream.readLong();
		m_additionalInfo = istream.readUTF();
	}
	
	public void write(DataOutputStream dstream) throws IOException {
		dstream.writeUTF(m_uri);
		dstream.writeUTF(m_fileName);
		
		if (m_contentType != null) {
			dstream.writeUTF(m_contentType);
		} else {
			dstream.writeUTF("");
		}
		dstream.writeLong(m_contentSize);
		if (m_additionalInfo != null) {
			dstream.writeUTF(m_additionalInfo);
		} else {
			dstream.writeUTF("");
		}
	}
}
