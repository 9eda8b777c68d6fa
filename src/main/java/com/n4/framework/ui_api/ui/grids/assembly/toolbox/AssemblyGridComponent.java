/*
 * Toolbox variant of the assembly grid. createView builds the component view, links it back to
 * this API object and records it weakly, which is what lets the inherited refresh methods reach
 * it.
 */
package com.n4.framework.ui_api.ui.grids.assembly.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxComponent;
import com.n4.framework.view.grid.assembly.N4AssemblyGridComponentView;

import java.lang.ref.WeakReference;

/**
 * An assembly grid component.
 *
 * @param <T> The type of items this grid can display.
 */
@SuppressWarnings("UnusedParameters")
public class AssemblyGridComponent<T> extends AssemblyGridBase<T> implements ToolboxComponent {
    public N4AssemblyGridComponentView<T> createView(Context context) {
        N4AssemblyGridComponentView<T> view = new N4AssemblyGridComponentView<T>(context);
        view.setAPI(this);
        // A later call replaces this reference, so refreshes go only to the newest view.
        m_view = new WeakReference<>(view);
        return view;
    }
}
