/*
 * Holds an array of output fields and creates an N4CompoundOutputFieldView that is given this
 * object; a flag records whether a view is attached, set by impl_attachView and cleared by
 * impl_detachView.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.view.fields.output.N4CompoundOutputFieldView;

public class CompoundOutputField {

    public OutputField[] fields;

    private boolean m_ownedByView;

    // IMPLEMENTATION

    public N4CompoundOutputFieldView impl_createView(Context context) {
        N4CompoundOutputFieldView outputFieldView = new N4CompoundOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }

    public void impl_attachView(N4CompoundOutputFieldView view) {
        // The view argument is not stored; only the ownership flag changes.
        m_ownedByView = true;
    }

    public void impl_detachView() {
        m_ownedByView = false;
    }

    public boolean impl_isOwnedByAnyView() {
        return m_ownedByView;
    }
}
