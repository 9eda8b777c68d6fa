/*
 * Lays out a create-item action as a flow of a template box and an optional navigation indicator.
 * The template box is created once in the constructor. The indicator is added or removed on demand
 * through showNavigationIndicatorView, and config updates may also add, refresh or drop it.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CreateItemActionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;

public class N4CreateItemActionView extends N4FlowLayout {
    private N4PlatformTemplateBoxView m_templateView;
    private N4NavigationIndicatorView m_navigationIndicatorView; // 15

    public N4CreateItemActionView(Context context) {
        super(context);

        // Init with data

        m_templateView = new N4PlatformTemplateBoxView(context, null);
        addView(m_templateView);
    }

    public N4PlatformTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    /**
     * Returns the indicator field after the change, so a caller that shows it can configure it
     * straight away.
     */
    public N4NavigationIndicatorView showNavigationIndicatorView(boolean show) {
        if (show) {
            m_navigationIndicatorView = _addN4View(m_navigationIndicatorView, N4NavigationIndicatorView.class, 15, -1);
        } else {
            m_navigationIndicatorView = _removeN4View(m_navigationIndicatorView);
        }
        return m_navigationIndicatorView;
    }

    public N4NavigationIndicatorView getNavigationIndicatorView() {
        return m_navigationIndicatorView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Throws ClassCastException unless the config is an N4CreateItemActionType; the template
        // and indicator are configured before the superclass applies its own part.
        N4CreateItemActionType createItemActionTypeConfig = (N4CreateItemActionType) config;

        // Template

        m_templateView.updateConfig(createItemActionTypeConfig.get_Template());

        // Child views

        m_navigationIndicatorView = _updateConfigN4View(m_navigationIndicatorView, createItemActionTypeConfig, 15);

        super.onUpdateConfig(createItemActionTypeConfig);
    }
}
