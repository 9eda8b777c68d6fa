/*
 * Keeps the ordered list of section selections for a selection section and copies each later add
 * or remove onto its view, if one exists. The list is the source of truth. impl_createView records
 * the view through a weak reference, so a view that has been collected is skipped without error.
 * The public add and remove methods go through private helpers that change the list first and then
 * pass the same index to the view. Selections given to the constructor or to impl_init are only
 * stored; no view is told about them.
 */
package com.n4.framework.ui_api.ui.sections;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.view.section.N4SelectionSectionView;

import java.lang.ref.WeakReference;

public class SelectionSection extends TitledSection implements HasActionMenu {

    public ActionMenu actionMenu;

    /**
     * Weak, so this section does not keep its view alive; null until impl_createView runs.
     */
    private WeakReference<N4SelectionSectionView> m_impl_view;
    private DataList<SectionSelection<?, ?>> m_impl_selectionSections = new DataList<>();

    public void setActionMenu(ActionMenu actionMenu) {
        this.actionMenu = actionMenu;
    }

    public ActionMenu getActionMenu() {
        return actionMenu;
    }


    public SelectionSection() {
    }

    /**
     * Unlike the input and output sections, this constructor takes the exact element type, so no
     * cast is needed.
     */
    public SelectionSection(Iterable<SectionSelection<?, ?>> selections) {
        impl_init(selections);
    }

    public IDataList<SectionSelection<?, ?>> getSelections() {
        return impl_getSelections();
    }

    public void addSelection(SectionSelection<?, ?> selection) {
        // Appends; the -1 is never used because the true flag makes the helper take the current
        // size as the index.
        impl_addSelection(selection, -1, true);
    }


    /**
     * The index must lie from 0 to the current size inclusive; a value equal to the size appends.
     */
    public void addSelection(SectionSelection<?, ?> selection, int index) {
        impl_addSelection(selection, index, false);
    }


    public void removeSelection(int index) {
        impl_removeSelection(index);
    }

    // impl


    public N4SelectionSectionView impl_createView(Context ctx) {
        N4SelectionSectionView view = new N4SelectionSectionView(ctx);
        // Only the latest view is tracked; creating another replaces this reference, so earlier
        // views stop getting updates.
        m_impl_view = new WeakReference<>(view);
        view.setAPI(this);
        return view;
    }

    private final N4SelectionSectionView impl_getView() {
        return (m_impl_view != null) ? m_impl_view.get() : null;
    }

    public void impl_init(Iterable<SectionSelection<?, ?>> selections) {
        m_impl_selectionSections.pushAll(selections);
    }

    private final IDataList<SectionSelection<?, ?>> impl_getSelections() {
        return m_impl_selectionSections;
    }

    private final void impl_addSelection(SectionSelection<?, ?> selection, int index, boolean add) {
        // Null is rejected before the list or the view is touched, so neither changes on failure.
        if (selection == null) {
            throw new IllegalArgumentException("Selection is null");
        }
        if (add) {
            // Reads the size before the push, so the new item's index is the old size: with 3
            // selections, the view gets index 3.
            index = m_impl_selectionSections.size();
            m_impl_selectionSections.push(selection);
        } else {
            // With 3 selections, index 0 to 3 is accepted and 4 or -1 throws.
            if ((index < 0) || (index > m_impl_selectionSections.size())) {
                throw new IllegalArgumentException("Index not in valid range: " + index);
            }
            m_impl_selectionSections.insertAt(index, selection);
        }

        N4SelectionSectionView view = impl_getView();
        if (view != null) {
            view.addSelection(selection, index);
        }
    }

    private final void impl_removeSelection(int index) {
        // No bounds check here; the index goes straight to the list, and the view is told only
        // after that call returns.
        m_impl_selectionSections.delete(index);
        N4SelectionSectionView view = impl_getView();
        if (view != null) {
            view.removeSelection(index);
        }        
    }

    
}
