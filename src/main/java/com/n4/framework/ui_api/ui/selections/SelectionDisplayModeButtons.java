/*
 * Button display mode, usable in both sections and toolboxes, defaulting to size M with icon and
 * label.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.ui_api.ui.ItemSize3;

public class SelectionDisplayModeButtons extends SelectionDisplayMode implements SectionSelectionDisplayMode,
        ToolboxSelectionDisplayMode {
    public ItemSize3 itemSize = ItemSize3.M;
    public SelectionButtonDisplayMode displayMode = SelectionButtonDisplayMode.ICON_AND_LABEL;
}
