/*
 * Title text box of a slot header whose first margin entry leaves room for the header's action
 * area. attachSlotHeaderRuntimeCalculationViews keeps the header and action area references and
 * asks for a new layout only if either reference changed. getMargin sets the first margin entry
 * from the action area's measured width and the header's spacing, or to 0 when there is no action
 * area.
 */
package com.n4.framework.view.objectexplorer;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4SlotHeaderActionAreaView;

public class N4ObjectExplorerSlotHeaderTitleView extends N4TextBoxView {
    private N4ObjectExplorerSlotHeaderView m_slotHeaderView;
    private N4SlotHeaderActionAreaView m_actionAreaView;


    public N4ObjectExplorerSlotHeaderTitleView(Context context) {
        super(context);
    }

    public void attachSlotHeaderRuntimeCalculationViews(N4ObjectExplorerSlotHeaderView slotHeaderView
                                                       ,N4SlotHeaderActionAreaView actionAreaView) {
        boolean calculationChanged = false;
        // Compares references, not contents, so passing the same views again triggers no layout.
        if (m_slotHeaderView != slotHeaderView) {
            m_slotHeaderView = slotHeaderView;
            calculationChanged = true;
        }
        if (m_actionAreaView != actionAreaView) {
            m_actionAreaView = actionAreaView;
            calculationChanged = true;
        }

        if (calculationChanged)
            requestLayout();
    }

    @Override
    public int[] getMargin(N4ViewOptions options, N4BoxType parentConfig) {
        // The first entry is always overridden; for example, an action area measured 48 wide with
        // spacing 8 gives 56. The header reference must be set whenever an action area is
        // attached, as showActionAreaView does by always passing both.
        int[] m = super.getMargin(options, parentConfig);
        if (m_actionAreaView != null)
            m[0] = m_actionAreaView.getMeasuredWidth() + m_slotHeaderView.getInterChildSpacing();
        else
            m[0] = 0;
        return m;
    }
}
