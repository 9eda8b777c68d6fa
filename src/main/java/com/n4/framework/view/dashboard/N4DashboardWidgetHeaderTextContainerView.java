/*
 * Holds a widget header's title label, which is always present, and an optional value text view.
 * showValueView creates the value view on demand, appends it after the title, and requests a
 * config pass so the new view gets styled. Hiding it removes the view and clears the field.
 * onUpdateConfig configures the title from its required section and configures the value view only
 * when it exists.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardWidgetHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4LabelBoxView;

public class N4DashboardWidgetHeaderTextContainerView extends N4FlowLayout {

    private N4LabelBoxView m_titleView;
    private N4TextBoxView m_valueView;

    public N4DashboardWidgetHeaderTextContainerView(final Context context) {
        super(context);
        m_titleView = new N4LabelBoxView(context);
        addView(m_titleView);
    }

    public N4LabelBoxView getTitleView() {
        return m_titleView;
    }

    public N4TextBoxView showValueView(boolean show) {
        if (show) {
            if (m_valueView == null) {
                m_valueView = new N4TextBoxView(getContext());
                addView(m_valueView);
                requestUpdateConfig();
            }
        } else {
            if (m_valueView != null) {
                removeView(m_valueView);
                // With the field null, showValueView(false) returns null and onUpdateConfig skips
                // the value.
                m_valueView = null;
            }
        }
        return m_valueView;

    }

    public N4TextBoxView getValueView() {
        return m_valueView;
    }

    @Override
    public void onUpdateConfig(N4BoxType config) {
        final N4DashboardWidgetHeaderType.N4TextContainerConfig configuration = (N4DashboardWidgetHeaderType.N4TextContainerConfig) config;

        // set config
        m_titleView.updateConfig(configuration.get_Title());
        if (m_valueView != null) {
            m_valueView.updateConfig(configuration.opt_Value());
        }

        // handle base class.
        super.onUpdateConfig(config);
    }

}
