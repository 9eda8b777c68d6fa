/*
 * Slot header flow layout that always holds a title and creates optional cancel, confirm and
 * action-area children on demand. Cancel is inserted first, confirm directly after the title, and
 * the action area at the end. Each show method creates its child only when it is missing and
 * removes it only when it exists, and it returns the current child or null. Creating a child
 * requests a config update so that the new child is configured. The edit-mode flag selects one of
 * two states.
 */
package com.n4.framework.view.objectexplorer;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectExplorerSlotHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4SlotHeaderActionAreaView;

public class N4ObjectExplorerSlotHeaderView extends N4FlowLayout {
    private N4ObjectExplorerSlotHeaderTitleView m_titleView;
    private N4IconBoxView m_cancelView;
    private N4IconBoxView m_confirmView;
    private N4SlotHeaderActionAreaView m_actionAreaView;
    private boolean m_editMode;


    /**
     * Construct an empty N4ObjectExplorerSlotHeaderView.
     *
     * @param context The context used to get system objects.
     */
    public N4ObjectExplorerSlotHeaderView(Context context) {
        super(context);

        m_titleView = new N4ObjectExplorerSlotHeaderTitleView(context);
        // The title starts with no action area attached, so its first margin entry starts at 0.
        m_titleView.attachSlotHeaderRuntimeCalculationViews(this, null);
        addView(m_titleView);
    }

    public N4TextBoxView getTitleView() {
        return m_titleView;
    }

    public N4IconBoxView showCancelView(boolean show) {
        if (show) {
            if (m_cancelView == null) {
                m_cancelView = new N4IconBoxView(getContext());
                // Index 0 places the cancel view ahead of the title.
                addView(m_cancelView, 0);
                requestUpdateConfig();
            }
        } else {
            if (m_cancelView != null) {
                removeView(m_cancelView);
                m_cancelView = null;
            }
        }
        return m_cancelView;
    }

    public N4IconBoxView getCancelView() {
        return m_cancelView;
    }

    public N4IconBoxView showConfirmView(boolean show) {
        if (show) {
            if (m_confirmView == null) {
                m_confirmView = new N4IconBoxView(getContext());
                // Inserted relative to the title, so confirm stays right after the title whether
                // or not a cancel view is present.
                addView(m_confirmView, indexOfChild(m_titleView) + 1);
                requestUpdateConfig();
            }
        } else {
            if (m_confirmView != null) {
                removeView(m_confirmView);
                m_confirmView = null;
            }
        }
        return m_confirmView;
    }

    public N4IconBoxView getConfirmView() {
        return m_confirmView;
    }

    public N4SlotHeaderActionAreaView showActionAreaView(boolean show) {
        if (show) {
            if (m_actionAreaView == null) {
                m_actionAreaView = new N4SlotHeaderActionAreaView(getContext());
                addView(m_actionAreaView);
                // The new view gets its config only through this requested update, since
                // onUpdateConfig configures optional children only when they exist.
                requestUpdateConfig();
            }
        } else {
            if (m_actionAreaView != null) {
                removeView(m_actionAreaView);
                m_actionAreaView = null;
            }
        }
        // Runs on every call, so the title's margin tracks the action area; the title asks for a
        // new layout only when the reference actually changes.
        m_titleView.attachSlotHeaderRuntimeCalculationViews(this, m_actionAreaView);
        return m_actionAreaView;
    }

    public N4SlotHeaderActionAreaView getActionAreaView() {
        return m_actionAreaView;
    }

    public void setEditMode(boolean editMode) {
        // Only a real change requests a state update.
        if (editMode != m_editMode) {
            m_editMode = editMode;
            requestUpdateStates();
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // Exactly one of the two states is added, depending on edit mode.
        if (m_editMode)
            states.addState(2199023255552L);
        else
            states.addState(1099511627776L);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ObjectExplorerSlotHeaderType objectExplorerSlotHeaderConfig = (N4ObjectExplorerSlotHeaderType)config;

        // Optional children are configured only when present and take the opt_ sub-configs, while
        // the title always takes its required sub-config.
        if (m_cancelView != null)
            m_cancelView.updateConfig(objectExplorerSlotHeaderConfig.opt_Cancel());
        m_titleView.updateConfig(objectExplorerSlotHeaderConfig.get_Title());
        if (m_confirmView != null)
            m_confirmView.updateConfig(objectExplorerSlotHeaderConfig.opt_Confirm());
        if (m_actionAreaView != null)
            m_actionAreaView.updateConfig(objectExplorerSlotHeaderConfig.opt_ActionArea());

        // The base update runs after the children have received their sub-configs.
        super.onUpdateConfig(config);
    }
}
