/*
 * For each option, reports its customization state and supplies the value editor used to customize
 * it.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.ui_api.ui.editors.value.ValueEditor;

public interface OptionCustomizationDelegate<D, OPTION> {
    OptionCustomizationState getCustomizationStateForOption(D data, OPTION option);
    ValueEditor<?, OPTION> getCustomizationEditorForOption(D data, OPTION option);
}
