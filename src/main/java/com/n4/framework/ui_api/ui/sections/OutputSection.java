/*
 * Keeps the ordered list of field sets for an output section and copies each later add or remove
 * onto its view, if one exists. The list is the source of truth. impl_createView records the view
 * through a weak reference, so a view that has been collected is skipped without error. The public
 * add and remove methods go through private helpers that change the list first and then pass the
 * same index to the view. Field sets given to the constructor or to impl_init are only stored; no
 * view is told about them.
 */
package com.n4.framework.ui_api.ui.sections;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.view.section.N4OutputSectionView;

import java.lang.ref.WeakReference;

public class OutputSection extends TitledSection implements HasActionMenu {

    public ActionMenu actionMenu;

    /**
     * Weak, so this section does not keep its view alive; null until impl_createView runs.
     */
    private WeakReference<N4OutputSectionView> m_impl_view;
    private DataList<FieldSet> m_impl_fieldSets = new DataList<>();

    public void setActionMenu(ActionMenu actionMenu) {
        this.actionMenu = actionMenu;
    }

    public ActionMenu getActionMenu() {
        return actionMenu;
    }


    public OutputSection() {
    }

    public OutputSection(Iterable<? extends FieldSet> fieldSets) {
        // The cast lets the wildcard iterable reach impl_init; its elements are only read and
        // pushed onto the list.
        impl_init((Iterable<FieldSet>)fieldSets);

    }

    public IDataList<FieldSet> getFieldSets() {
        return impl_getFieldSets();
    }

    public void addFieldSet(FieldSet fieldSet) {
        // Appends; the -1 is never used because the true flag makes the helper take the current
        // length as the index.
        impl_addFieldSet(fieldSet, -1, true);
    }


    /**
     * The index must lie from 0 to the current length inclusive; a value equal to the length
     * appends.
     */
    public void addFieldSet(FieldSet fieldSet, int index) {
        impl_addFieldSet(fieldSet, index, false);
    }


    public void removeFieldSet(int index) {
        impl_removeFieldSet(index);
    }

    // impl


    public N4OutputSectionView impl_createView(Context ctx) {
        N4OutputSectionView view = new N4OutputSectionView(ctx);
        // Only the latest view is tracked; creating another replaces this reference, so earlier
        // views stop getting updates.
        m_impl_view = new WeakReference<>(view);
        view.setAPI(this);
        return view;
    }

    private final N4OutputSectionView impl_getView() {
        return (m_impl_view != null) ? m_impl_view.get() : null;
    }

    public void impl_init(Iterable<FieldSet> fieldSets) {
        m_impl_fieldSets.pushAll(fieldSets);
    }

    private final IDataList<FieldSet> impl_getFieldSets() {
        return m_impl_fieldSets;
    }

    private final void impl_addFieldSet(FieldSet fieldSet, int index, boolean add) {
        // Null is rejected before the list or the view is touched, so neither changes on failure.
        if (fieldSet == null) {
            throw new IllegalArgumentException("FieldSet is null");
        }
        if (add) {
            // Reads the length before the push, so the new item's index is the old length: with 2
            // field sets, the view gets index 2.
            index = m_impl_fieldSets.length;
            m_impl_fieldSets.push(fieldSet);
        } else {
            // With 2 field sets, index 0 to 2 is accepted and 3 or -1 throws.
            if ((index < 0) || (index > m_impl_fieldSets.length)) {
                throw new IllegalArgumentException("Index not in valid range: " + index);
            }
            m_impl_fieldSets.insertAt(index, fieldSet);
        }

        N4OutputSectionView view = impl_getView();
        if (view != null) {
            view.addFieldSet(fieldSet, index);
        }
    }

    private final void impl_removeFieldSet(int index) {
        // No bounds check here; the index goes straight to the list, and the view is told only
        // after that call returns.
        m_impl_fieldSets.delete(index);
        N4OutputSectionView view = impl_getView();
        if (view != null) {
            view.removeFieldSet(index);
        }        
    }

    
}
