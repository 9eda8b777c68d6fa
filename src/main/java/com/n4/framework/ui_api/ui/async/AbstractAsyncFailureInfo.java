/*
 * Common supertype for asynchronous failure details; it declares no members.
 */
package com.n4.framework.ui_api.ui.async;

public abstract class AbstractAsyncFailureInfo {
    // marker class
}
