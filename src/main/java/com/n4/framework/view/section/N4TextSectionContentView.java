/*
 * Arranges a text section's content row as a lock view, the value view, a context indicator and a
 * clear overlay, in that order, with an optional navigation indicator appended at the end.
 * stateChanged first passes the focus state down to the value view, then sets the lock and
 * indicator visibility from the focus and access state. onUpdateConfig passes each sub-config to
 * its child. Optional attributes are applied only when they are present.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.fields.N4ClearOverlayView;
import com.n4.framework.view.section.N4TextSectionView.PresetState;
import com.n4.framework.view.widget.N4LockView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;

public class N4TextSectionContentView extends N4FlowLayout {

    private N4TextSectionContentValueView m_valueView;
    private N4LockView m_lockView;
    private N4NavigationIndicatorView m_navigationIndicatorView;
    private N4FieldContextIndicatorView m_contextIndicatorView;
    private N4ClearOverlayView m_clearOverlayView;


    public N4TextSectionContentView(Context context) {
        super(context);
        m_lockView = new N4LockView(context);
        // The lock view stays hidden until stateChanged finds a locked, non-editing state.
        m_lockView.setViewVisibility(View.GONE);
        addView(m_lockView);
        m_valueView = new N4TextSectionContentValueView(context);
        addView(m_valueView);
        m_contextIndicatorView = new N4FieldContextIndicatorView(context, null);
        addView(m_contextIndicatorView);
        m_clearOverlayView = new N4ClearOverlayView(context, null);
        m_clearOverlayView.setLayerIdentifier(17);
        // The overlay starts hidden.
        m_clearOverlayView.setViewVisibility(View.GONE);
        addView(m_clearOverlayView);
    }

    public N4TextSectionContentValueView getValueView() {
        return m_valueView;
    }

    public N4FieldContextIndicatorView getContextIndicatorView() {
        return m_contextIndicatorView;
    }

    public N4ClearOverlayView getClearOverlayView() {
        return m_clearOverlayView;
    }

    public N4NavigationIndicatorView showNavigationIndicatorView(boolean show) {
        // When shown, the view is created once, appended last and followed by a config update
        // request, so it gets its settings through onUpdateConfig. The method returns the view, or
        // null after hiding.
        if (show) {
            if (m_navigationIndicatorView == null) {
                m_navigationIndicatorView = new N4NavigationIndicatorView(getContext());
                addView(m_navigationIndicatorView);
                requestUpdateConfig();
            }
        } else if (m_navigationIndicatorView != null) {
            removeView(m_navigationIndicatorView);
            m_navigationIndicatorView = null;
        }
        return m_navigationIndicatorView;
    }

    public N4NavigationIndicatorView getNavigationIndicatorView() {
        return m_navigationIndicatorView;
    }

    void stateChanged(FocusActionable focusActionable, AccessLimitation accessLimitation, PresetState oldState, boolean headline) {
        m_valueView.setStateChanged(focusActionable, oldState, headline);
        // The lock shows only for LOCKED access while not editing. For example, LOCKED with
        // ACTIVE_FOCUSSED shows it, while LOCKED with ACTIVE_EDITING hides it.
        if (AccessLimitation.LOCKED == accessLimitation && (FocusActionable.NOT_ACTIVE == focusActionable || FocusActionable.ACTIVE_FOCUSSED == focusActionable)) {
            m_lockView.setViewVisibility(View.VISIBLE);
        } else {
            m_lockView.setViewVisibility(View.GONE);
        }
        // The context indicator is visible only in the NOT_ACTIVE state.
        m_contextIndicatorView.setIndicatorVisibility(FocusActionable.NOT_ACTIVE == focusActionable);
    }

    @Override
    protected void onUpdateConfig(N4BoxType typeData) {
        N4TextSectionType.N4BodyConfig.N4ContentConfig config = (N4TextSectionType.N4BodyConfig.N4ContentConfig)typeData;
        // 13: lock attribute
        if (config.has(13)) {
            m_lockView.updateConfig(config.opt_Lock());
        }

        // The value view always gets the Cursor sub-config, whether or not the optional attributes
        // are present.
        m_valueView.updateConfig(config.get_Cursor());

        // 15: context indicator attribute
        if (config.has(15)) {
            m_contextIndicatorView.updateConfig(config.opt_ContextIndicator());
        }
        // 16: navigation indicator attribute
        if (m_navigationIndicatorView != null && config.has(16)) {
            m_navigationIndicatorView.updateConfig(config.opt_NavigationIndicator());
        }

        m_clearOverlayView.updateConfig(config.get_clearOverlay_ClearOverlay());

        super.onUpdateConfig(typeData);
    }
}
