/*
 * Callbacks for header value activation. canActivateHeaderValue returns false by default, and the
 * default handleHeaderValueActivation throws N4MustOverrideMethodException unless it is
 * overridden.
 */
package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.N4MustOverrideMethodException;

public interface HeaderActionDelegate<D,T> {
    default void handleHeaderValueActivation(D delegator, T value){
        throw new N4MustOverrideMethodException("Must override handleHeaderValueActivation when enabling header value activation");
    };
    default boolean canActivateHeaderValue(D delegator,T value) {return false;};
}
