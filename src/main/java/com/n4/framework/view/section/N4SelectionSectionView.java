/*
 * Section that lists selections beneath a header row, which the constructor creates. Selection
 * views are built from the API's SectionSelection objects. Public selection indexes count
 * selections only and are shifted past the header when mapped to child positions. Config updates
 * send the header part to the header view and the selection part to each selection view.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionSectionType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.selections.N4SelectionView;

public class N4SelectionSectionView extends N4TitledSectionView
{
    private SelectionSection m_api;

    public N4SelectionSectionView(Context p_context)
    {
        super(p_context);

        showSectionHeaderView(true);
    }

    /**
     * The API can be attached once, and a second call throws. Every selection it lists is then
     * appended in order.
     */
    public void setAPI(SelectionSection p_api)
    {
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_api = p_api;

        super.setAPI(p_api);

        Context context = getContext();
        for (SectionSelection selection : m_api.getSelections()) {
            addSelection(context, selection, -1);
        }
    }

    // ------------------------------------------------------------------------
    // selection related

    public void addSelection(SectionSelection<?, ?> p_sectionSelection, int p_index)
    {
        addSelection(getContext(), p_sectionSelection, p_index);
    }

    public void addSelection(Context p_context, SectionSelection<?, ?> p_sectionSelection, int p_index)
    {
        addItem(p_sectionSelection.impl_createView(p_context), getRealSelectionIndex(p_index));
    }

    public void removeSelection(int p_index)
    {
        removeItemAt(getRealSelectionIndex(p_index));
    }

    /**
     * A negative index means append and passes through unchanged. Any other index moves one place
     * past the header view when one exists; for example, selection 0 with a header maps to child
     * 1.
     */
    private final int getRealSelectionIndex(int p_index)
    {
        return p_index < 0 || m_headerView == null ? p_index : p_index + 1;
    }

    // ------------------------------------------------------------------------
    // UIDL update machinery

    @Override
    protected void onUpdateItemConfig(N4BoxType p_item, N4ViewHandler p_itemView)
    {
        N4SelectionSectionType sectionSelectionType = (N4SelectionSectionType) p_item;

        // The header gets its config in onUpdateConfig, so it is skipped here. Only
        // N4SelectionView children take the selection part, and other children fall back to the
        // parent's handling.
        if (p_itemView != m_headerView) {
            if (p_itemView instanceof N4SelectionView) {
                p_itemView.updateConfig(sectionSelectionType.get_Selection());
            } else {
                super.onUpdateItemConfig(p_item, p_itemView);
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType p_boxType)
    {
        N4SelectionSectionType sectionSelectionType = (N4SelectionSectionType) p_boxType;

        m_headerView.updateConfig(sectionSelectionType.get_Header());

        super.onUpdateConfig(sectionSelectionType);
    }
}
