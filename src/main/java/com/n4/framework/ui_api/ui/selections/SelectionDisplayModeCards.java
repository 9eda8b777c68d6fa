/*
 * Card display mode for both sections and toolboxes, defaulting to size M and the RATIO_3_1 aspect
 * ratio.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;

public class SelectionDisplayModeCards extends SelectionDisplayMode implements SectionSelectionDisplayMode,
        ToolboxSelectionDisplayMode {
    public ItemSize5 itemSize = ItemSize5.M;
    public AspectRatio aspectRatio = AspectRatio.RATIO_3_1;
}
