/*
 * Shows one quick-add option as a label box with the option's label and, when one is given, its
 * icon. A click flips the selected state before passing the click on, so the quick-add view sees
 * the new state.
 */
package com.n4.framework.view.quickadd;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4LabelBoxView;

public class N4QuickAddOptionView extends N4LabelBoxView implements N4OnActionClickListener {

    private QuickAddOption m_api;

    public N4QuickAddOptionView(Context context) {
        super(context);
    }

    public void setAPI(QuickAddOption api) {
        // The API can be set once only; a second call throws.
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;

        showLabelView(true).setText(m_api.label);
        if (m_api.icon != null) {
            showIconView(true).setIconIdentifier(m_api.icon, true);
        } else {
            showIconView(false);
        }
    }

    public QuickAddOption getAPI() {
        return m_api;
    }

    @Override
    public void onActionClick(View iv) {
        setSelected(! isSelected());
        forwardOnActionClick(iv);
    }

}
