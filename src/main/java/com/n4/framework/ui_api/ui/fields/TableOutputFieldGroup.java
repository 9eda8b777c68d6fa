/*
 * Keeps an ordered list of table output fields and mirrors each add or remove into the group's
 * view while one is recorded. impl_createView builds a view and hands it this group;
 * impl_attachView stores the view weakly and marks the group owned, and impl_detachView clears
 * both. addField rejects null fields and fields still owned by a view, updates the list first,
 * then tells the view the same index so both keep the same order.
 */
package com.n4.framework.ui_api.ui.fields;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.view.fieldset.N4TableOutputFieldSetFieldGroupView;

import java.lang.ref.WeakReference;

public class TableOutputFieldGroup {

    public String label;

    private DataList<TableOutputField<?>> m_impl_fields;
    private boolean m_ownedByView;
    /**
     * Held weakly so the group does not keep its view alive; impl_getView returns null once the
     * view is collected or detached, and changes then reach only the list.
     */
    private WeakReference<N4TableOutputFieldSetFieldGroupView> m_impl_view;

    public TableOutputFieldGroup() {
        m_impl_fields = new DataList<>();
    }

    public TableOutputFieldGroup(Iterable<TableOutputField<?>> items) {
        m_impl_fields = new DataList<>();
        impl_init(items);
    }

    public IDataList<TableOutputField<?>> getFields() {
        return impl_getFields();
    }

    public void addField(TableOutputField<?> field) {
        // Appends at the end; the -1 index is ignored because atEnd is true.
        impl_addField(field, -1, true);
    }

    public void addField(TableOutputField<?> field, int atIndex) {
        // Inserts at atIndex, which may range from 0 up to the current field count; passing the
        // count appends.
        impl_addField(field, atIndex, false);
    }

    public void removeField(int atIndex) {
        impl_removeField(atIndex);
    }

    public N4TableOutputFieldSetFieldGroupView impl_createView(Context context) {
        N4TableOutputFieldSetFieldGroupView view = new N4TableOutputFieldSetFieldGroupView(context);
        view.setAPI(this);
        return view;
    }

    public void impl_attachView(N4TableOutputFieldSetFieldGroupView view) {
        m_impl_view = new WeakReference<>(view);
        m_ownedByView = true;
    }

    public void impl_detachView() {
        m_impl_view = null;
        m_ownedByView = false;
    }

    public boolean impl_isOwnedByAnyView() {
        return m_ownedByView;
    }

    public N4TableOutputFieldSetFieldGroupView impl_getView() {
        if (m_impl_view != null) {
            return m_impl_view.get();
        }
        else {
            return null;
        }
    }

    /**
     * Fills the list in bulk with no null or ownership checks and without notifying any view.
     */
    public void impl_init(Iterable<TableOutputField<?>> items) {
        m_impl_fields.pushAll(items);
    }

    private final IDataList<TableOutputField<?>> impl_getFields() {
        return m_impl_fields;
    }

    private final void impl_addField(TableOutputField<?> field, int atIndex, boolean atEnd) {

        if (field == null) {
            throw new IllegalArgumentException("Field is null");
        }

        // Fields whose impl_isOwnedByAnyView returns true are refused, whichever view owns them.
        if (field.impl_isOwnedByAnyView()) {
            throw new IllegalArgumentException("Field is still in use and can't be add");
        }

        if (atEnd) {
            // The index is taken before push so the view receives the new field's position; with 3
            // fields present it is 3.
            atIndex = m_impl_fields.length;
            m_impl_fields.push(field);
        }
        else {

            // Equal to length is allowed and appends; with 3 fields, 0 to 3 pass while -1 or 4
            // throw.
            if (atIndex < 0 || atIndex > m_impl_fields.length) {
                throw new IllegalArgumentException("Index not in valid range: " + atIndex);
            }

            m_impl_fields.insertAt(atIndex, field);
        }

        N4TableOutputFieldSetFieldGroupView view = impl_getView();
        if (view != null) {

            // The list has already changed, so the view is told the same index the list used.
            view.addField(field, atIndex);
        }
    }

    private final void impl_removeField(int atIndex) {

        // The list changes first and the view then removes the same index; the removed field's
        // ownership flag is not touched here.
        m_impl_fields.delete(atIndex);

        N4TableOutputFieldSetFieldGroupView view = impl_getView();
        if (view != null) {
            view.removeField(atIndex);
        }
    }
}
