/*
 * Lists cancel label choices; each resolves its text through I18N by constant name.
 */
package com.n4.framework.ui_api.ui;

import com.n4.framework.util.I18N;

public enum CancelActionLabel {
    CANCEL,
    ABORT,
    NO;

    public String getLocalizedString(){
        return I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel."+name());
    }
}
