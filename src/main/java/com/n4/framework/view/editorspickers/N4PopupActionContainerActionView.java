/*
 * Shows one popup action as either a text label or an icon, never both. It starts with a label;
 * setIconIdentifier swaps it for an icon and setText swaps back, and each swap requests a config
 * pass so the new child is configured. The primary flag adds a state, and the control identifier
 * is built from whichever child exists.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupActionContainerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4PopupActionContainerActionView extends N4FlowLayout {

    public N4PopupActionContainerActionView(Context _context) {
        super(_context);

        m_labelView = new N4TextBoxView(getContext());
        addView(m_labelView);

        // === Initial state ===
        m_autoActionLostFocus = true;
    }

    public void setText(String _text) {
        // The existing label is reused; it is rebuilt only when switching back from icon mode.
        if (m_labelView == null) {
            if (m_iconView != null) {
                removeView(m_iconView);
                m_iconView = null;
            }

            m_labelView = new N4TextBoxView(getContext());
            addView(m_labelView);

            requestUpdateConfig();
        }

        m_labelView.setText(_text);
    }

    public void setIconIdentifier(String _iconIdentifier) {
        // The existing icon is reused; only the first switch from label mode removes the label and
        // creates the icon.
        if (m_iconView == null) {
            if (m_labelView != null) {
                removeView(m_labelView);
                m_labelView = null;
            }

            m_iconView = new N4IconBoxView(getContext());
            addView(m_iconView);

            requestUpdateConfig();
        }

        m_iconView.setIconIdentifier(_iconIdentifier, true);
    }

    public boolean isShowIcon() {
        return(m_iconView != null);
    }

    public void setStatePrimary(boolean _primary) {
        if (m_statePrimary != _primary) {
            m_statePrimary = _primary;
            requestUpdateStates();
        }
    }

    public boolean getStatePrimary() {
        return m_statePrimary;
    }

    @Override
    public String getControlIdentifier() {
        // The absent child contributes null. In icon mode, for example, the icon identifier is
        // passed with a null label.
        String iconIdentifier = null;
        if (m_iconView != null) {
            iconIdentifier = m_iconView.getIconIdentifier();
        }

        String labelId = null;
        if (m_labelView != null) {
            labelId = m_labelView.getText();
        }

        return getControlIdentifier(null, iconIdentifier, labelId);
    }

    @Override
    protected void onUpdateStates(N4BoxType _boxConfig, N4States _states) {
        // This state is added only while primary; the flag's setter requests a state pass only
        // when the value changes.
        if (m_statePrimary) {
            _states.addState(0x10000000000L); // === Transform(1099511627776) ===
        }
        super.onUpdateStates(_boxConfig, _states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType _boxConfig) {
        // The config must be an N4ActionConfig. Only the current child is configured, so the
        // config part for the other mode is ignored.
        N4PopupActionContainerType.N4ActionConfig actionConfig = (N4PopupActionContainerType.N4ActionConfig)_boxConfig;

        if (m_labelView != null) {
            m_labelView.updateConfig(actionConfig.get_Label());
        }
        else if (m_iconView != null) {
            m_iconView.updateConfig(actionConfig.get_Icon());
        }

        super.onUpdateConfig(_boxConfig);
    }

    // === Fields (skeleton) ===
    private N4TextBoxView m_labelView;

    private N4IconBoxView m_iconView;

    private boolean m_statePrimary;

}
