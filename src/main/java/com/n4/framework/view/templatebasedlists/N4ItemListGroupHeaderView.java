/*
 * Header row for an item list group: a title label, an optional back container placed before it,
 * and an optional action icon. setStateShowBack builds or tears down the back container, an icon
 * plus a divider. It then requests a state update so onUpdateStates can add the back state. Config
 * updates refresh the back parts when both the container and its config exist, drop the container
 * when its config is missing, and add or drop the action icon.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ItemListGroupHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4LabelBoxView;

public class N4ItemListGroupHeaderView extends N4FlowLayout {
    private N4LabelBoxView m_titleView;

    /**
     * The three back fields below are set together in setStateShowBack and cleared together.
     */
    private boolean m_stateShowBack;
    private N4IconBoxView m_actionView; // 16

    // Back data

    private N4FlowLayout m_backContainerView;
    private N4IconBoxView m_backView;
    private N4DividerView m_backDividerView;

    public N4ItemListGroupHeaderView(Context context) {
        super(context);
        m_catchTouchEvents = true;
        m_titleView = new N4LabelBoxView(context);
        addView(m_titleView);
    }

    public N4LabelBoxView getTitleView() {
        return m_titleView;
    }

    /**
     * Nothing happens when the value is unchanged, so repeated calls do not rebuild the container.
     */
    public void setStateShowBack(boolean showBack) {
        if (m_stateShowBack != showBack) {
            m_stateShowBack = showBack;
            if (m_stateShowBack) {
                // Add back view data
                Context context = getContext();
                m_backContainerView = new N4FlowLayout(context);

                // Init back data

                m_backView = new N4IconBoxView(context);
                m_backContainerView.addView(m_backView);;

                m_backDividerView = new N4DividerView(context);
                m_backContainerView.addView(m_backDividerView);

                // Index 0 puts the back container ahead of the title.
                addView(m_backContainerView, 0);
            }
            else {
                // Remove back view data

                N4FlowLayout currentBackContainerView = m_backContainerView;

                m_backContainerView = null;
                m_backView = null;
                m_backDividerView = null;

                // The container may already have been removed by a config update, so the removal
                // is guarded.
                if (currentBackContainerView != null) {
                    currentBackContainerView.removeAllViews();

                    removeView(currentBackContainerView);
                }
            }
            // Runs for both show and hide so onUpdateStates can add or leave out the back state.
            requestUpdateStates();
        }
    }

    public boolean getStateShowBack() {
        return m_stateShowBack;
    }

    public N4IconBoxView getBackView() {
        return m_backView;
    }

    /**
     * Returns the action icon field after the change so a caller can bind it right away.
     */
    public N4IconBoxView showActionView(boolean show) {
        if (show) {
            m_actionView = _addN4View(m_actionView, N4IconBoxView.class, 16, -1);
        }
        else {
            m_actionView = _removeN4View(m_actionView);
        }
        return m_actionView;
    }

    public N4IconBoxView getActionView() {
        return m_actionView;
    }

    /**
     * A non-null item shows the icon and binds the item to it, while null removes the icon; either
     * way the current field value is returned.
     */
    public N4IconBoxView setActionItem(ActionItem item) {
        if (item!=null) {
            N4IconBoxView iconBoxView = showActionView(true);
            iconBoxView.setAPI(item);
        }
        else{
            showActionView(false);
        }

        return m_actionView;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // The back state is added before the superclass reads the states.
        if (m_stateShowBack) {
            states.addState(1099511627776L);
        }

        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ItemListGroupHeaderType headerConfig = (N4ItemListGroupHeaderType) config;

        // Back data

        if (m_backContainerView != null) {
            N4ItemListGroupHeaderType.N4BackContainerConfig backConfig = headerConfig.opt_BackContainer();
            if (backConfig != null) {
                // Back view
                m_backView.updateConfig(backConfig.get_Back());
                m_backDividerView.updateConfig(backConfig.get_BackDivider());
                m_backContainerView.updateConfig(backConfig);
            }
            else {
                // Without a back config the container is torn down the same way as in
                // setStateShowBack(false).
                N4FlowLayout currentBackContainerView = m_backContainerView;

                m_backContainerView = null;
                m_backView = null;
                m_backDividerView = null;

                currentBackContainerView.removeAllViews();

                removeView(currentBackContainerView);
            }
        }

        // Children

        m_titleView.updateConfig(headerConfig.get_Title());
        // The field takes whatever view the helper returns for entry 16 of this config.
        m_actionView = _updateConfigN4View(m_actionView, headerConfig, 16);

        super.onUpdateConfig(headerConfig);
    }
}
