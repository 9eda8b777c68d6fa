/*
 * Callbacks deciding whether a scanner info box can be activated and handling the activation. By
 * default activation is refused, and handleInfoBoxActivation throws an Error unless it is
 * overridden.
 */
package com.n4.framework.ui_api.ui.content.scanner;

import com.n4.framework.model.N4Object;

public interface ScannerContentInfoBoxActionDelegate<D, T extends N4Object> {

    default boolean canActivateInfoBox(final D d, final T value) {
        return false;
    }

    default void handleInfoBoxActivation(final D d, final T value) {
        throw new Error("Must override handleInfoBoxActivation when enabling info box activation");
    }

}
