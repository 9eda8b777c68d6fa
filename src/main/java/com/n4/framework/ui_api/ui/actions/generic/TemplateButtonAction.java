/*
 * Button action rendered from a template. templateConfigProvider maps the held object to its
 * TemplateConfig, and createView builds a button view wired back to this action.
 */
package com.n4.framework.ui_api.ui.actions.generic;

import android.content.Context;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.button.N4ButtonActionView;

import java.lang.ref.WeakReference;
import java.util.function.Function;

public class TemplateButtonAction<T> extends GenericActionBase {

    /**
     * Held weakly so the action does not keep the view alive; only the last created view is
     * remembered.
     */
    private WeakReference<N4ButtonActionView> m_impl_view;

    public Function<T, TemplateConfig<T>> templateConfigProvider;

    public T object;

    public N4ButtonActionView createView(Context context) {
        N4ButtonActionView view = new N4ButtonActionView(context);
        view.setAPI(this);
        m_impl_view = new WeakReference<N4ButtonActionView>(view);
        return view;
    }

    /**
     * This is implementation stuff only !!!
     */
    protected N4ButtonActionView impl_getView() {
        // Null before createView runs or after the view has been collected.
        return m_impl_view != null ? m_impl_view.get() : null;
    }
}
