/*
 * Describes a user action and links it to views. A click on a view reaches
 * Impl_OnActionItemListener, which fires the item's onTriggered delegate with the item itself. The
 * enabled flag is kept here, and each real change is pushed through N4ViewBinding to the listeners
 * attached with impl_attachView.
 */
package com.n4.framework.ui_api.ui;

import android.view.View;

import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;

/**
 * Data model for the definition of a certain action
 */
public class ActionItem {

    /**
     * Change type sent to binding listeners when the enabled flag changes.
     */
    public static final int IMPL_CHANGE_TYPE_ENABLED = 1;

    public final EventDelegate<ActionItem> onTriggered;
    public String identifier;
    public String icon;
    public String title;
    public boolean destructive = false;

    private N4ViewBinding m_impl_binding;
    private boolean m_impl_isEnabled = true;

    public ActionItem() {
        onTriggered = new EventDelegate<>();
    }

    /**
     * Lets the caller supply an existing delegate instead of a fresh empty one.
     */
    public ActionItem(EventDelegate<ActionItem> onTriggered) {
        this.onTriggered = onTriggered;
    }

    public void setEnabled(boolean isEnabled) {
        impl_setEnabled(isEnabled);
    }

    public boolean isEnabled() {
        return impl_isEnabled();
    }

    public Impl_OnActionItemListener createOnActionListener() {
        return new Impl_OnActionItemListener(this);
    }

    private
    final void impl_setEnabled(boolean isEnabled) {
        // Skips the binding update when the value is unchanged, so setting the same state twice
        // notifies no listener.
        if (m_impl_isEnabled != isEnabled) {
            m_impl_isEnabled = isEnabled;
            N4ViewBinding.update(m_impl_binding, this, IMPL_CHANGE_TYPE_ENABLED);
        }
    }

    private
    final boolean impl_isEnabled() {
        return m_impl_isEnabled;
    }

    public
    void impl_attachView(N4ViewBindingChangeListener listener) {
        // Stores whatever attach returns as the current binding; detach below does not reassign
        // it.
        m_impl_binding = N4ViewBinding.attach(m_impl_binding, this, listener);
    }

    public
    void impl_detachView(N4ViewBindingChangeListener listener) {
        N4ViewBinding.detach(m_impl_binding, this, listener);
    }

    public static final class Impl_OnActionItemListener implements N4OnActionClickListener {

        private ActionItem m_implActionItem;

        public Impl_OnActionItemListener(ActionItem actionItem) {
            m_implActionItem = actionItem;
        }

        @Override
        public void onActionClick(View view) {
            // Passes the item itself as the event argument, so handlers know which action fired.
            m_implActionItem.onTriggered.onEvent(m_implActionItem);
        }
    }
}
