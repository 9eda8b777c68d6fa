/*
 * One action entry of a notification overlay, made of an icon and a text label; setIconMode shows
 * one and hides the other. The icon is not fixed at construction. Instead the entry keeps an
 * integer key and, on each config update, looks that key up in the enclosing notification overlay
 * config to get the icon identifier. setLabelAndIconCfgKey changes the label at once, but the new
 * icon appears only after the next config update.
 */
package com.n4.framework.view.notifications;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NotificationOverlayType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4NotificationOverlapActionItemView extends N4FlowLayout {
    private N4IconBoxView m_iconView;
    private N4TextBoxView m_labelView;
    /**
     * This is the key into the notification overlay config whose value is the icon identifier
     * string.
     */
    private int m_iconCfgKey;

    public N4NotificationOverlapActionItemView(Context context, String label, int iconCfgKey) {
        super(context);
        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);
        m_labelView = new N4TextBoxView(context);
        m_labelView.setText(label);
        addView(m_labelView);
        m_iconCfgKey = iconCfgKey;
    }

    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    public N4TextBoxView getLabelView() {
        return m_labelView;
    }

    int getIconConfigKey() {
        return m_iconCfgKey;
    }

    void setLabelAndIconCfgKey(String label, int iconCfgKey) {
        m_iconCfgKey = iconCfgKey;
        m_labelView.setText(label);
        // Only the label changes visibly here; the icon stays as it was until onUpdateConfig reads
        // the new key.
        invalidate();
    }

    void setIconMode(boolean value) {
        // The two views always get opposite visibility, so either the icon or the label is shown,
        // never both.
        m_iconView.setViewVisibility(value ? VISIBLE : GONE);
        m_labelView.setViewVisibility(value ? GONE : VISIBLE);
    }

    @Override
    protected void onUpdateConfig(N4BoxType cfg) {
        final N4NotificationOverlayType.N4ActionAreaConfig.N4ActionConfig actionCfg = (N4NotificationOverlayType
                .N4ActionAreaConfig.N4ActionConfig) cfg;
        m_iconView.updateConfig(actionCfg.get_Icon());
        m_labelView.updateConfig(actionCfg.get_Label());
        final N4NotificationOverlayType cfgOverlay =
                (N4NotificationOverlayType) cfg.findType(N4NotificationOverlayType.class);
        // The value stored under the key must be a String, or the cast throws ClassCastException.
        final String icon = (String) cfgOverlay.get(m_iconCfgKey);
        m_iconView.setIconIdentifier(icon, true);
        super.onUpdateConfig(cfg);
    }
}
