/*
 * Content-area assembly grid that adds drag and drop delegates to the shared base. impl_createView
 * builds its view, links it back to this object and stores it weakly so inherited refreshes reach
 * it.
 */
package com.n4.framework.ui_api.ui.grids.assemby.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.view.grid.assembly.N4AssemblyGridView;

import java.lang.ref.WeakReference;

@SuppressWarnings("unused")
public class AssemblyGrid<T> extends AssemblyGridBase<T> {
    // Drag and drop
    public DragDelegate<AssemblyGrid<T>, T> dragDelegate;
    public DropDelegate<AssemblyGrid<T>, T> dropDelegate;

    public N4AssemblyGridView<T> impl_createView(Context context) {
        N4AssemblyGridView<T> view = new N4AssemblyGridView<T>(context);
        view.setAPI(this);
        // Until this runs, the inherited refresh methods do nothing.
        m_view = new WeakReference<>(view);
        return view;
    }
}
