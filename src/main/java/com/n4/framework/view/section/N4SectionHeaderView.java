/*
 * Manages a section's header area: a header row, created only when needed, that holds an optional
 * icon, label and action area, plus an optional description view below it. Calling a show method
 * with true creates the header row on demand and forwards to it. Calling it with false hides that
 * part and removes the whole row once the row has no children left. Every child added or removed
 * re-evaluates header state. The description learns whether it stands in for a header, a
 * registered listener learns whether any header content exists, and a description change makes the
 * nearest enclosing N4SectionView recompute its spacings. Config updates go only to whichever of
 * the two children currently exist.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasOtherActions;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsProvider;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SectionHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SectionHeaderView extends N4FlowLayout
{
    private N4OnSectionHeaderStateChangeListener m_headerStateChangeListener;

    private N4SectionHeaderHeaderView m_headerView;
    private N4SectionDescriptionView m_descriptionView;

    /**
     * Kept here so that a header row created later still receives the value in ensureHeaderView.
     */
    private boolean m_subSection;

    public N4SectionHeaderView(Context p_context)
    {
        super(p_context);
    }

    public void setSubSection(boolean subSection) {
        // Only a real change is forwarded, and with no header row yet the value is just stored.
        if (m_subSection != subSection) {
            m_subSection = subSection;
            if (m_headerView != null) {
                m_headerView.setSubSection(m_subSection);
            }
        }
    }

    // ------------------------------------------------------------------------
    // Header related

    public N4IconBoxView showLIconView(boolean p_show)
    {
        final N4IconBoxView iconBoxView;
        // Showing creates the header row first. Hiding never creates it, returns null, and removes
        // the row when the icon was its last child; showLabelView and showActionAreaView follow
        // the same pattern.
        if (p_show) {
            N4SectionHeaderHeaderView headerView = ensureHeaderView();
            iconBoxView = headerView.showIconView(p_show);
        } else {
            iconBoxView = null;
            if (m_headerView != null) {
                m_headerView.showIconView(p_show);
                cleanHeaderView();
            }
        }
        return iconBoxView;
    }

    public N4IconBoxView getIconView()
    {
        return m_headerView != null ? m_headerView.getIconView() : null;
    }

    public N4TextBoxView showLabelView(boolean p_show)
    {
        final N4TextBoxView labelView;
        if (p_show) {
            N4SectionHeaderHeaderView headerView = ensureHeaderView();
            labelView = headerView.showLabelView(p_show);
        } else {
            labelView = null;
            if (m_headerView != null) {
                m_headerView.showLabelView(p_show);
                cleanHeaderView();
            }
        }
        return labelView;
    }

    public N4TextBoxView getLabelView()
    {
        return m_headerView != null ? m_headerView.getLabelView() : null;
    }

    public void showActionMenu(HasActionMenu p_hasActionMenu) {
        ActionMenu menu = p_hasActionMenu.getActionMenu();
        // A null menu hides the whole action area, including any other actions shown there through
        // showOtherActions.
        if (menu != null) {
            N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
            actionAreaView.setActionMenu(menu);
        } else {
            showActionAreaView(false);
        }
    }

    public void showOtherActions(HasOtherActions p_hasOtherActions) {
        OtherActionsProvider otherActions = p_hasOtherActions.getOtherActionsProvider();
        if (otherActions != null) {
            N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
            actionAreaView.setOtherActions(otherActions);
        } else {
            showActionAreaView(false);
        }
    }

    public N4SectionHeaderActionAreaView showActionAreaView(boolean p_show)
    {
        final N4SectionHeaderActionAreaView actionAreaView;
        if (p_show) {
            N4SectionHeaderHeaderView headerView = ensureHeaderView();
            actionAreaView = headerView.showActionAreaView(p_show);
        } else {
            actionAreaView = null;
            if (m_headerView != null) {
                m_headerView.showActionAreaView(p_show);
                cleanHeaderView();
            }
        }
        return actionAreaView;
    }

    public N4SectionHeaderActionAreaView getActionAreaView()
    {
        return m_headerView != null ? m_headerView.getActionAreaView() : null;
    }

    public void setSectionHeaderStateChangeListener(N4OnSectionHeaderStateChangeListener p_headerStateChangeListener)
    {
        m_headerStateChangeListener = p_headerStateChangeListener;
    }

    public N4OnSectionHeaderStateChangeListener getSectionHeaderStateChangeListener()
    {
        return m_headerStateChangeListener;
    }

    private N4SectionHeaderHeaderView ensureHeaderView() {
        if (m_headerView == null) {
            // The new instance reaches m_headerView only through the callback, so the null check
            // covers the case where none was assigned.
            _addN4View(m_headerView, N4SectionHeaderHeaderView.class, 13, 0, headerView -> m_headerView = headerView);
            if (m_headerView != null) {
                m_headerView.setSubSection(m_subSection);
            }
        }
        return m_headerView;
    }

    private void cleanHeaderView() {
        // Runs only after m_headerView was checked non-null. The field is cleared before
        // removeView, so anything triggered by the removal already sees the row as gone.
        if (m_headerView.getChildCount() == 0) {
            N4SectionHeaderHeaderView oldHeader = m_headerView;
            m_headerView = null;
            removeView(oldHeader);
        }
    }

    public N4SectionDescriptionView getDescriptionView()
    {
        return m_descriptionView;
    }

    public N4SectionDescriptionView showDescriptionView(boolean p_show)
    {
        m_descriptionView = p_show ? _addN4View(m_descriptionView, N4SectionDescriptionView.class, 14, -1, v -> m_descriptionView = v) : _removeN4View(m_descriptionView);
        return m_descriptionView;
    }

    public boolean hasHeaderOrDescriptionView()
    {
        return m_headerView != null || m_descriptionView != null;
    }

    private void handleIsHeaderState(View p_child)
    {
        // A description with no header row takes over the header role; for example, after the last
        // header part is hidden it is told true.
        if (m_descriptionView != null) {
            m_descriptionView.setStateIsHeader(m_headerView == null);
        }

        if (m_headerStateChangeListener != null) {
            m_headerStateChangeListener.onHeaderStateChanged(m_headerView != null || m_descriptionView != null);
        }

        // Only description changes alter the section's sub-header spacing. The walk up the parents
        // stops at the first N4SectionView it finds, and does nothing if there is none.
        if (p_child instanceof N4SectionDescriptionView) {
            ViewParent oParent = getParent();
            while (oParent != null) {
                if (oParent instanceof N4SectionView) {
                    N4SectionView sectionView = (N4SectionView) oParent;
                    sectionView.handleSubHeaderSpacings();
                    break;
                }
                oParent = oParent.getParent();
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        super.onChildViewAdded(parent, child);
        handleIsHeaderState(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        super.onChildViewRemoved(parent, child);
        handleIsHeaderState(child);
    }

    @Override
    protected void onUpdateConfig(N4BoxType p_boxType)
    {
        // The cast requires the config for this view to be an N4SectionHeaderType. A child that
        // does not exist at this point gets no config from this call.
        N4SectionHeaderType sectionHeaderType = (N4SectionHeaderType) p_boxType;

        if (m_headerView != null) {
            m_headerView.updateConfig(sectionHeaderType.get_Header());
        }

        if (m_descriptionView != null) {
            m_descriptionView.updateConfig(sectionHeaderType.get_Description());
        }

        super.onUpdateConfig(p_boxType);
    }
}
