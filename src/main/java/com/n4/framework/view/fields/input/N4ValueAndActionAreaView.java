/*
 * Lays out an input field's value area, followed on demand by a divider and an action area, and
 * hands each child its part of the config. The value area is created in the constructor and stays
 * for the life of this view. The divider and action area are created together by
 * showActionAreaView(true) and dropped together by showActionAreaView(false), so both are set or
 * both are null. onUpdateConfig configures whichever children exist and toggles the divider's
 * visibility from the action area config.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig;
import com.n4.framework.uidl.generated.N4InputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig.N4ActionAreaConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4TouchAreaView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fields.N4ActionAreaView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Displays the value and the action area of the input field. The value and action area are separated
 * by a line (divider).
 */
public class N4ValueAndActionAreaView extends N4FlowLayout {
    /**
     * The value area view.
     */
    private N4ValueAreaView m_valueAreaView;

    /**
     * Line (divider) that separates the value and action area. This view is shown only when
     * there is an action view visible.
     */
    private N4DividerView m_dividerView;

    /**
     * Action view area
     */
    private N4GridLayout m_actionAreaView;

    public N4ValueAndActionAreaView(Context context, N4FieldContextToolTipOpenHandler tooltipHandler) {
        super(context);
        m_valueAreaView = new N4ValueAreaView(context, tooltipHandler);
        addView(m_valueAreaView);
        setClipChildren(true);
    }

    public N4ValueAreaView getValueAreaView() {
        return m_valueAreaView;
    }

    /**
     * Repeated calls with the same flag change nothing. The result is the action area, or null
     * once it is hidden.
     */
    public N4GridLayout showActionAreaView(boolean visible) {
        if (visible) {
            if (m_actionAreaView == null) {
                Context context = getContext();
                m_dividerView = new N4DividerView(context);
                addView(m_dividerView);
                m_actionAreaView = new N4ActionAreaView(context, 25);
                addView(m_actionAreaView);
                // If a config already arrived, the new divider and action area get their parts
                // now, since onUpdateConfig configured only the children that existed then.
                N4ValueAndActionAreaConfig c = (N4ValueAndActionAreaConfig) getBoxConfig();
                if (c != null) {
                    m_dividerView.updateConfig(c.get_Divider());
                    m_actionAreaView.updateConfig(c.get_ActionArea());
                }
            }
        } else {
            if (m_actionAreaView != null) {
                removeView(m_dividerView);
                m_dividerView = null;
                // The action area's children are removed before the area itself is detached.
                m_actionAreaView.removeAllViews();
                removeView(m_actionAreaView);
                m_actionAreaView = null;
            }
        }
        return m_actionAreaView;
    }

    public N4GridLayout getActionAreaView() {
        return m_actionAreaView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ValueAndActionAreaConfig c = (N4ValueAndActionAreaConfig) config;

        m_valueAreaView.updateConfig(c.get_ValueArea());
        if (m_dividerView != null) {
            m_dividerView.updateConfig(c.get_Divider());
        }

        if (m_actionAreaView != null) {
            N4ActionAreaConfig ac = c.get_ActionArea();
            if (m_dividerView != null) {
                // The divider is hidden only when the action area config both has this attribute
                // and marks it hidden. Otherwise a gone divider is made visible again.
                if (ac.has(6) && ac.get_hidden()) {
                    if (m_dividerView.getViewVisibilty() == View.VISIBLE) {
                        m_dividerView.setViewVisibility(View.GONE);
                    }
                } else if (View.GONE == m_dividerView.getViewVisibilty()) {
                    m_dividerView.setViewVisibility(View.VISIBLE);
                }
            }

            // Icon boxes get the action config, touch areas are skipped silently, and any other
            // child is logged to standard output.
            int count = m_actionAreaView.getChildCount();
            for (int i = 0; i < count; ++i) {
                View childView = m_actionAreaView.getChildAt(i);
                if (childView instanceof N4IconBoxView) {
                    N4IconBoxView iconBoxView = (N4IconBoxView) childView;
                    iconBoxView.updateConfig(ac.get_Action());
                } else if (!(childView instanceof N4TouchAreaView)) {
                    System.out.println(getClass().getSimpleName() + " - updateViewData on unknown view: "
                            + childView.getClass().getSimpleName());
                }
            }
            // The action area itself is configured after its children.
            m_actionAreaView.updateConfig(ac);
        }
        super.onUpdateConfig(config);
    }
}
