/*
 * Icon display mode for both sections and toolboxes, defaulting to size M with icon and label.
 * Each instance creates its own ComplexLabelConfig, so label settings are not shared between
 * modes.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;

public class SelectionDisplayModeIcons extends SelectionDisplayMode implements SectionSelectionDisplayMode,
        ToolboxSelectionDisplayMode {
    public ItemSize5 itemSize = ItemSize5.M;
    public SelectionIconDisplayMode displayMode = SelectionIconDisplayMode.ICON_AND_LABEL;
    public ComplexLabelConfig labelConfig = new ComplexLabelConfig();
}
