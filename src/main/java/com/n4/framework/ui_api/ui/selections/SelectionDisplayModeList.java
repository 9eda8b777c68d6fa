/*
 * List display mode, for sections only since it lacks the toolbox marker, with default size M.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.ui_api.ui.ItemSize3;

public class SelectionDisplayModeList extends SelectionDisplayMode implements SectionSelectionDisplayMode {
    public ItemSize3 itemSize = ItemSize3.M;
}
