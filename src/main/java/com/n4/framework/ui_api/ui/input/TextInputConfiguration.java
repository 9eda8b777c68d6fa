package com.n4.framework.ui_api.ui.input;

/**
 * A configuration for input of free text.
 */
public class TextInputConfiguration extends InputConfiguration {
    /**
     * If true, auto correction is enabled for this input field. Otherwise auto correction is disabled.
     * By default auto correction is enabled.
     */
    public boolean autoCorrectionEnabled = true;

    /**
     * The mode to be set for the keyboard of this input field.
     * The default mode is {@link KeyboardMode#DEFAULT} which uses the systems default.
     */
    public KeyboardMode keyboardMode = KeyboardMode.DEFAULT;
}
