/*
 * How a tile is shown: image with label, image only, or label only.
 */
package com.n4.framework.ui_api.ui.selections;

public enum SelectionTileDisplayMode {
    IMAGE_AND_LABEL, IMAGE_ONLY, LABEL_ONLY
}
