/*
 * Combines an icon, a label and an optional navigation indicator into one add-item row linked to
 * an AddItemAction. The icon and label are created in the constructor and stay for the view's
 * lifetime. The indicator is added or removed on demand through the base layout's helpers. Config
 * updates split the N4AddItemActionType so each child receives its own part.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.uidl.generated.N4AddItemActionType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListView;
import com.n4.framework.view.text.N4TextBoxView;

public class N4AddItemActionView extends N4FlowLayout {
    /**
     * Stored for callers only; nothing in this view reads it.
     */
    private AddItemAction m_itemAction;

    private N4IconBoxView m_iconView;
    private N4TextBoxView m_labelView;
    private N4NavigationIndicatorView m_navigationIndicatorView;

    public N4AddItemActionView(Context context) {
        super(context);

        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);

        m_labelView = new N4TextBoxView(context);
        addView(m_labelView);
    }

    public void setItemAction(AddItemAction a_itemAction) {
        m_itemAction = a_itemAction;
    }

    public AddItemAction getItemAction() {
        return m_itemAction;
    }

    public N4IconBoxView getIconView() {
        return m_iconView;
    }

    public N4TextBoxView getLabelView() {
        return m_labelView;
    }

    public N4NavigationIndicatorView showNavigationIndicatorView(boolean show) {
        if (show) {
            // Both branches store the helper's result in the field. Returning that field lets
            // callers configure the indicator right after showing it.
            m_navigationIndicatorView = _addN4View(m_navigationIndicatorView, N4NavigationIndicatorView.class, 15, -1);
        }
        else {
            m_navigationIndicatorView = _removeN4View(m_navigationIndicatorView);
        }

        return m_navigationIndicatorView;
    }

    public N4NavigationIndicatorView getNavigationIndicatorView() {
        return m_navigationIndicatorView;
    }

    @Override
    public boolean getRealHidden(boolean a_ignoreDynamicUIUHidden) {
        // never hidden while shown inside a template based list
        if (getParent() instanceof N4TemplateBasedListView) {
            return false;
        }

        return super.getRealHidden(a_ignoreDynamicUIUHidden);
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_config) {
        N4AddItemActionType v_config = (N4AddItemActionType)a_config;

        m_iconView.updateConfig(v_config.get_Icon());
        m_labelView.updateConfig(v_config.get_Label());

        // Passes the same 15 used when adding the indicator, and stores the result back into the
        // field.
        m_navigationIndicatorView = _updateConfigN4View(m_navigationIndicatorView, v_config, 15);
        super.onUpdateConfig(v_config);
    }
}
