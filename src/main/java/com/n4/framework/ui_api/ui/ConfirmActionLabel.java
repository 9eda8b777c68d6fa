/*
 * Lists confirm label choices; each translates its text via I18N using a key ending in its name.
 */
package com.n4.framework.ui_api.ui;

import com.n4.framework.util.I18N;

public enum ConfirmActionLabel {
    CONFIRM,
    NEXT,
    DONE,
    JOIN,
    GO,
    YES,
    SEARCH,
    SEND,
    RESET,
    DELETE,
    RENAME;

    public String getLocalizedString() {
        return I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel." + name());
    }
}
