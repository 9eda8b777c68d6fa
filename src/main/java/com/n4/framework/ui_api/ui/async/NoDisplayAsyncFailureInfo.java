/*
 * Failure detail type that extends AbstractAsyncFailureInfo without adding any state.
 */
package com.n4.framework.ui_api.ui.async;

public class NoDisplayAsyncFailureInfo extends AbstractAsyncFailureInfo {
    // marker class
}
