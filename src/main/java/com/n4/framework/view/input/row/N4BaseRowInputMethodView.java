/*
 * Row-based input methods build on this base: each row is an N4HorizontalSelectionBandView, and
 * updateRow refreshes the row's band items, then passes it the four info hooks for that row index.
 * Subclasses override the hooks to supply per-row info text and dimming.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.view.input.N4BaseMultiLineInputMethodView;
import com.n4.framework.view.input.N4SelectionBandHandler;

public abstract class N4BaseRowInputMethodView extends N4BaseMultiLineInputMethodView implements  N4SelectionBandHandler {

    public N4BaseRowInputMethodView(Context context) {
        super(context);
    }

    // ------------------------
    // Processing / Layout
    // ------------------------

    protected void updateRow(int rowIndex, N4HorizontalSelectionBandView row) {
        // Update selection band item content
        row.updateContent();

        // Update additional infos
        row.handleAdditionalInfo(getPrimaryInfoText(rowIndex), isPrimaryInfoTextDimmed(rowIndex), getSecondaryInfoText(rowIndex), isSecondaryInfoTextDimmed(rowIndex) );
    }

    // ------------------------
    // Rows / Additional Infos
    // ------------------------

    protected String getPrimaryInfoText(int indexPos) {
        // Returning null from both text hooks makes handleAdditionalInfo remove the row's
        // additional info view, so by default rows show no info line.
        return null;
    }

    protected String getSecondaryInfoText(int indexPos) {
        return null;
    }

    /**
     * The dim flags are only applied when the matching text is non-null.
     */
    protected boolean isPrimaryInfoTextDimmed(int indexPos) {
        return false;
    }

    protected boolean isSecondaryInfoTextDimmed(int indexPos) {
        return false;
    }
}
