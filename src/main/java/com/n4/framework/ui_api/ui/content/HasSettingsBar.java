package com.n4.framework.ui_api.ui.content;

import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;

/**
 * Use this protocol to obtain and set the SettingsBar definition for the UI component.
 */

public interface HasSettingsBar {
    /**
     * Nothing here states whether a null SettingsBar is allowed.
     */
    public SettingsBar getSettingsBar();
    public void setSettingsBar(SettingsBar value);
}
