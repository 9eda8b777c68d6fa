/*
 * Carries the status code, status text, header fields and body stream of the reply to an
 * HTTPRequest. Header names are lowercased in ASCII whenever headers are stored, so getHeaderField
 * finds a header whatever case the caller uses. A null header map turns into an immutable empty
 * map, and the body stream is attached afterwards with setInputStream.
 */
package com.n4.framework.net;

import com.n4.framework.util.StringHelper;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of an HTTP request: status, header fields and body stream.
 */
public class HTTPResponse {

    private HTTPRequest m_request;
    private int m_statusCode;
    private String m_statusText;
    private InputStream m_inputStream;
    private Map<String, List<String>> m_headerFields;

    public HTTPResponse(HTTPRequest request, int statusCode, String statusText, Map<String, List<String>> headerFields) {
        m_request = request;
        m_statusCode = statusCode;
        m_statusText = statusText;
        m_headerFields = headerFields != null ? toLowerCaseNames(headerFields) : java.util.Collections.emptyMap();
    }

    /**
     * Starts with no headers; setHeaderFields can supply them later.
     */
    public HTTPResponse(HTTPRequest request, int statusCode, String statusText) {
        m_request = request;
        m_statusCode = statusCode;
        m_statusText = statusText;
        m_headerFields = java.util.Collections.emptyMap();
    }

    public HTTPRequest getRequest() {
        return m_request;
    }

    public int getStatusCode() {
        return m_statusCode;
    }

    public String getStatusText() {
        return m_statusText;
    }

    public void setInputStream(InputStream inputStream) {
        m_inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return m_inputStream;
    }

    public void setHeaderFields(Map<String, List<String>> headerFields) {
        // Empty input is stored as given, without a copy; null becomes an immutable empty map.
        m_headerFields = headerFields != null ? toLowerCaseNames(headerFields) : Collections.emptyMap();
    }

    /**
     * Returns the stored map itself, with lowercased names; for non-empty input it is a HashMap
     * built by this response.
     */
    public Map<String, List<String>> getHeaderFields() {
        return m_headerFields;
    }

    public String getHeaderField(String headerKey) {
        // The key is lowercased here to match the stored names, so any case of a name hits.
        List<String> headerFields = m_headerFields.get(headerKey != null ? StringHelper.toLowerCaseAscii(headerKey) : null);
        // Only the first value is given. Example: with "set-cookie" mapped to [a, b],
        // getHeaderField("Set-Cookie") returns "a"; an absent name or an empty list yields null.
        return ((headerFields != null) && !headerFields.isEmpty()) ? headerFields.get(0) : null;
    }

    //==============================================================================
    // Private Implementation
    //==============================================================================

    private Map<String, List<String>> toLowerCaseNames(Map<String, List<String>> headerFields) {
        // Null or empty input needs no renaming and comes back unchanged.
        if ((headerFields == null) || headerFields.isEmpty()) {
            return headerFields;
        }

        // A new map is built, but the value lists are the caller's own lists, not copies.
        Map<String, List<String>> lowerNames = new HashMap<>(headerFields.size());
        for (Map.Entry<String, List<String>> headerField : headerFields.entrySet()) {
            // Entries without a name are dropped, so a null name passed to getHeaderField finds
            // nothing in the built map.
            if (headerField.getKey() != null) {
                // Names differing only in case collide: "Content-Type" and "content-type" both
                // become "content-type", and whichever entry the loop reaches later replaces the
                // other's values.
                lowerNames.put(StringHelper.toLowerCaseAscii(headerField.getKey()), headerField.getValue());
            }
        }

        return lowerNames;
    }

}
