/*
 * Describes one table output field (identifier, label, label icon and a value binding) plus a flag
 * telling whether a view currently owns it. impl_createView builds an N4TableOutputFieldView and
 * passes this field to it through setAPI; impl_attachView and impl_detachView set and clear the
 * flag.
 */
package com.n4.framework.ui_api.ui.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.fieldset.N4TableOutputFieldView;

public class TableOutputField<T> {

    public String identifier;
    public String label;
    public String labelIcon;

    public Binding<T> value;

    /**
     * Set by impl_attachView and cleared by impl_detachView; TableOutputFieldGroup refuses to add
     * this field while the flag is set.
     */
    private boolean m_ownedByView;

    public TableOutputField() {

    }

    public N4TableOutputFieldView<T> impl_createView(Context context) {
        N4TableOutputFieldView<T> view = new N4TableOutputFieldView<>(context);
        view.setAPI(this);
        return view;
    }

    public void impl_attachView(N4TableOutputFieldView<T> view) {
        m_ownedByView = true;
    }

    public void impl_detachView() {
        m_ownedByView = false;
    }

    public boolean impl_isOwnedByAnyView() {
        return m_ownedByView;
    }
}
