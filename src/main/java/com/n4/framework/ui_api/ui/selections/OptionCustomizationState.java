/*
 * Whether an option cannot be customized, can be, or already has been.
 */
package com.n4.framework.ui_api.ui.selections;

public enum OptionCustomizationState {
    NOT_CUSTOMIZABLE, CUSTOMIZABLE, CUSTOMIZED
}
