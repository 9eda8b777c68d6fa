/*
 * Callbacks for footer value activation. canActivateFooterValue returns false by default, and the
 * default handleFooterValueActivation throws N4MustOverrideMethodException, so an implementation
 * that allows activation but keeps the default handler throws when that handler is called.
 */
package com.n4.framework.ui_api.ui.headerandfooter.footer;

import com.n4.framework.N4MustOverrideMethodException;

public interface FooterActionDelegate<D,T> {
    default void handleFooterValueActivation(D delegator, T value){
        throw new N4MustOverrideMethodException("Must override handleFooterValueActivation when enabling footer value activation");
    };
    default boolean canActivateFooterValue(D delegator, T value) {return false;};
}
