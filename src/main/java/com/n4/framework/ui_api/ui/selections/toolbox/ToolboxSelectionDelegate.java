/*
 * Adds default per-option presentation for toolbox selections on top of the shared selection
 * delegate: an icon ID from N4IconHelper, an image from N4CoreHelper, and a button label and a
 * ComplexLabel whose primaryInfo both come from N4CoreHelper.nameFromDataObject. The defaults
 * ignore the selection argument, so an implementer overrides a method to vary presentation by
 * selection.
 */
package com.n4.framework.ui_api.ui.selections.toolbox;

import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.selections.SelectionDelegateBase;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

public interface ToolboxSelectionDelegate<VALUE, OPTION> extends SelectionDelegateBase<ToolboxSelection<VALUE, OPTION>, VALUE, OPTION> {

    default String getIconForOption(ToolboxSelection<VALUE, OPTION> toolboxSelection, OPTION option_) {
        return N4IconHelper.getIconIDForObject(option_);
    }

    default Object getImageForOption(ToolboxSelection<VALUE, OPTION> toolboxSelection, OPTION option_) {
        return N4CoreHelper.getIdentityImageForObject(option_);
    }

    default String getButtonLabelForOption(ToolboxSelection<VALUE, OPTION> selection_, OPTION option_) {
        return N4CoreHelper.nameFromDataObject(option_);
    }

    default ComplexLabel getLabelForOption(ToolboxSelection<VALUE, OPTION> selection_, OPTION option_) {
        // Only primaryInfo is filled; every other field keeps the value a new ComplexLabel starts
        // with.
        ComplexLabel label = new ComplexLabel();
        label.primaryInfo =  N4CoreHelper.nameFromDataObject(option_);
        return label;
    }
}
