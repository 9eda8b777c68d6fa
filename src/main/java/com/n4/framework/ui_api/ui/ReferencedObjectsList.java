/*
 * Holds the title, the binding to the referenced objects, a delegate and an optional action, and
 * builds its view by handing itself to a new N4ReferencedObjectsListView.
 */
package com.n4.framework.ui_api.ui;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.widget.N4ReferencedObjectsListView;

/**
 * List of referenced objects with an optional action.
 *
 */
public class ReferencedObjectsList<OBJECT> {

    public String title;

    public Binding<Iterable<OBJECT>> binding;

    /**
     * Called back to decide and handle activation of the listed objects.
     */
    public ReferencedObjectsListDelegate<OBJECT> delegate;

    public ActionItem action;

    public N4ReferencedObjectsListView<OBJECT> impl_createView(Context context) {

        N4ReferencedObjectsListView<OBJECT> listView = new N4ReferencedObjectsListView<OBJECT>(context);
        listView.setAPI(this);

        return listView;
    }
}
