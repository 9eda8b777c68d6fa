/*
 * Abstract controller that supplies appling content through getContent and asks an attached column
 * view to redraw it. impl_attachView stores the view behind a weak reference, and
 * invalidateContent resolves it and passes this controller to updateContent.
 */
package com.n4.framework.ui_api.app.controllers.appling;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ApplingContent;
import com.n4.framework.view.widget.N4ApplingColumnView;

import java.lang.ref.WeakReference;

public abstract class ApplingController extends N4Object
{
    // region Update Content

    public final void invalidateContent()
    {
        impl_invalidateContent();
    }

    private final void impl_invalidateContent()
    {
        final N4ApplingColumnView contentView = impl_getContentView();
        // Nothing happens if no view was ever attached or the view has already been garbage
        // collected.
        if (contentView != null) {
            contentView.updateContent(this, false);
        }
    }

    // endregion

    // region Content View

    private final N4ApplingColumnView impl_getContentView()
    {
        final WeakReference<N4ApplingColumnView> ref = m_impl_content_view;
        if (ref != null) {
            return ref.get();
        }
        else {
            return null;
        }
    }

    public final void impl_attachView(N4ApplingColumnView view)
    {
        // Replaces any earlier view; the weak reference does not keep the view alive on this
        // controller's behalf.
        m_impl_content_view = new WeakReference<>(view);
    }

    private WeakReference<N4ApplingColumnView> m_impl_content_view;

    // endregion

    // region Getting Content

    public abstract ApplingContent getContent(
        ContentUICapabilities contentUICapabilities);

    // endregion

    private static final long serialVersionUID = -774910889340257732L;
}
