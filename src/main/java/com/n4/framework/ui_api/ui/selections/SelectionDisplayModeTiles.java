/*
 * Tile display mode for both sections and toolboxes, defaulting to size M, a square aspect ratio,
 * and image with label. Each instance creates its own ComplexLabelConfig, so changes to one tile
 * mode's labels leave the others alone.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;

public class SelectionDisplayModeTiles extends SelectionDisplayMode implements SectionSelectionDisplayMode,
        ToolboxSelectionDisplayMode  {
    public ItemSize5 itemSize = ItemSize5.M;
    public AspectRatio aspectRatio = AspectRatio.SQUARE_RATIO;
    public SelectionTileDisplayMode displayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
    public ComplexLabelConfig labelConfig = new ComplexLabelConfig();
}
