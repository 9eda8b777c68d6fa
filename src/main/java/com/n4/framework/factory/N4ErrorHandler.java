/*
 * Receives error messages, either alone or together with the throwable that caused them.
 */
package com.n4.framework.factory;

public interface N4ErrorHandler {
    void errorOccured(String errorMessage);
    void errorOccured(String errorMessage, Throwable error);
}
