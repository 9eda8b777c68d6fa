/*
 * Holds the settings of one outgoing HTTP request: URI, method, accept and cache header values, a
 * gzip flag, a timeout, a body given as bytes or as a stream, and extra named properties that may
 * each carry several values. No I/O happens here; callers fill it through setters and whatever
 * sends the request reads it back through the getters.
 */
package com.n4.framework.net;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HTTPRequest {

    private boolean m_gzipRequest;
    private String m_cacheHeader;
    private String m_acceptHeader;
    private String m_uri;
    /**
     * Stays null until setTimeout is called, so null is distinct from any number.
     */
    private Integer m_timeout;
    private HTTPMethod m_requestMethod;
    /**
     * The byte body and the stream body below are held independently; both can be set, and nothing
     * here picks one over the other.
     */
    private byte[] m_content;
    private InputStream m_contentStream;
    private Map<String, List<String>> m_properties = new HashMap<>();

    /**
     * Besides the two header defaults set here, the gzip flag starts false and the timeout,
     * content and stream start null.
     */
    public HTTPRequest(String uri, HTTPMethod requestMethod) {
        m_acceptHeader = "*/*";
        m_cacheHeader = "no-cache, no-transform";
        m_uri = uri;
        m_requestMethod = requestMethod;
    }

    public HTTPRequest(String uri) {
        this(uri, HTTPMethod.GET);
    }

    public String getURI() {
        return m_uri;
    }

    public HTTPMethod getMethod() {
        return m_requestMethod;
    }

    public void setGZIPRequest(boolean gzipRequest) {
        m_gzipRequest = gzipRequest;
    }

    public boolean getGZIPRequest() {
        return m_gzipRequest;
    }

    public void setAcceptHeader(String acceptHeader) {
        m_acceptHeader = acceptHeader;
    }

    public String getAcceptHeader() {
        return m_acceptHeader;
    }

    public void setCacheHeader(String cacheHeader) {
        m_cacheHeader = cacheHeader;
    }

    public String getCacheHeader() {
        return m_cacheHeader;
    }

    public void setContent(byte[] content) {
        m_content = content;
    }

    public byte[] getContent() {
        return m_content;
    }

    public void setContentInputStream(InputStream inputStream) {
        m_contentStream = inputStream;
    }

    public InputStream getContentInputStream() {
        return m_contentStream;
    }

    /**
     * Stores the first value of a key as an immutable singleton list, copies it into an ArrayList
     * on the second value, and appends from the third on. Example: add("A","x") gives [x],
     * add("A","y") gives a new list [x,y], add("A","z") appends to give [x,y,z].
     */
    public void addProperty(String key, String value) {
        List<String> list = m_properties.get(key);
        if (list == null) {
            m_properties.put(key, Collections.singletonList(value));
        } else {
            // The singleton list rejects add, so it must be swapped for a growable copy before a
            // second value fits.
            if (1 == list.size()) {
                // bump list size to hold two elements
                List<String> newList = new ArrayList<String>(list.size() + 1);
                newList.add(list.get(0));
                newList.add(value);
                m_properties.put(key, newList);
            } else {
                list.add(value);
            }
        }
    }

    /**
     * Drops any earlier values for the key; a later addProperty copies this single value into a
     * growable list again.
     */
    public void setProperty(String key, String value) {
        m_properties.put(key, Collections.singletonList(value));
    }

    /**
     * Every stored list holds at least one value, so get(0) cannot miss; only the first value is
     * returned.
     */
    public String getProperty(String key) {
        List<String> list = m_properties.get(key);
        return (list != null) ? list.get(0) : null;
    }

    /**
     * The view tracks later add and set calls but cannot itself be changed.
     */
    public Map<String, List<String>> getProperties() {
        return Collections.unmodifiableMap(m_properties);
    }

    public void setTimeout(Integer timeout) {
        m_timeout = timeout;
    }

    public Integer getTimeout() {
        return m_timeout;
    }
}
