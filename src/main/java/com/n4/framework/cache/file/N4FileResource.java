/*
 * Holds a file resource's URI, content type, length, extra info, a no-caching flag and the input
 * stream that delivers its content. Each field is set and read through its own accessor.
 */
package com.n4.framework.cache.file;

import java.io.InputStream;

public class N4FileResource {
	private String m_uri;
	/**
	 * Stays false until setCachingForbidden(true) is called, since boolean fields default to
	 * false.
	 */
	private boolean m_cachingForbidden;
	private long m_contentLength;
	private String m_contentType;
	private String m_additionalInfo;
	private InputStream m_inputStream;
	
	public N4FileResource(String uri, String contentType, long contentLength, String additionalInfo) {
		m_uri = uri;
		m_contentType = contentType;
		m_contentLength = contentLength;
		m_additionalInfo = additionalInfo;
	}
	public void setInputStream(InputStream istream) {
		m_inputStream = istream;
	}
	public String getUri() {
		return m_uri;
	}
	public void setContentType(String contentType) {
		m_contentType = contentType;
	}
	public String getContentType() {
		return m_contentType;
	}
	public void setContentLength(long contentLength) {
		m_contentLength = contentLength;		
	}
	public long getContentLength() {return m_contentLength;}
	
	public void setAdditionalInfo(String additionalInfo) {
		m_additionalInfo = additionalInfo;
	}
	public String getAdditionalInfo() {
		return m_additionalInfo;
	}
	public void setCachingForbidden(boolean forbidden) {
		m_cachingForbidden = forbidden;
	}
	public boolean isCachingForbidden() {
		return m_cachingForbidden;
	}

	/**
	 * Returns the stream given to setInputStream, or null if none was set, because the constructor
	 * leaves it unset.
	 */
	public InputStream getData() {
		return m_inputStream;
	}
}
