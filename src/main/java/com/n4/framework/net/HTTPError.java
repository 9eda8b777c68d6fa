package com.n4.framework.net;

/**
 * An error to encapsulate a non-"success" HTTP response for raising through the system.
 */
public class HTTPError extends Error {

    private static final long serialVersionUID = -2394202607266632006L;

    public final HTTPResponse response;

    public HTTPError(HTTPResponse response) {
        // The status text becomes the message; a null response throws NullPointerException here.
        this(response, response.getStatusText());
    }

    public HTTPError(HTTPResponse response, String message) {
        super(message);
        this.response = response;
    }

}
