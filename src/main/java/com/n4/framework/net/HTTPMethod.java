/*
 * Request methods for HTTPRequest; its one-argument constructor defaults to GET.
 */
package com.n4.framework.net;

public enum HTTPMethod {
    GET, POST, PUT, HEAD, DELETE
}
