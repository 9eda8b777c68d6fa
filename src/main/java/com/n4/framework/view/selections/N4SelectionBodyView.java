/*
 * Hosts a single selection body (list, buttons, icons, cards or tiles view) and, while expanded,
 * an action container appended after it. The body is swapped with setBodyView, which queues a
 * config pass, and showExpanded adds or drops the container and queues a state pass.
 * onUpdateConfig then hands each child its own section of the body config, picking the body's
 * section by its runtime class. onUpdateStates adds the expanded flag before the base class adds
 * its own states.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionType;
import com.n4.framework.view.N4FlowLayout;

public class N4SelectionBodyView<VALUE, OPTION> extends N4FlowLayout {

    /**
     * Handed to the action container when it is created in showExpanded.
     */
    private N4SelectionView<VALUE, OPTION> m_selectionView;

    /**
     * Null until setBodyView is called; with no body, onUpdateConfig forwards nothing for it.
     */
    private N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> m_bodyView;
    private N4SelectionBodyActionContainerView m_actionContainerView;

    /**
     * True exactly while the action container exists; read by onUpdateStates.
     */
    private boolean m_visualizeAsExpandedState;

    public N4SelectionBodyView(Context context, N4SelectionView<VALUE, OPTION> selectionView) {
        super(context);
        m_selectionView = selectionView;
    }

    public void setBodyView(N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> bodyView) {
        // Setting the same instance again does nothing; passing null removes the current body and
        // leaves none, without queuing a config pass.
        if (m_bodyView != bodyView) {
            if (m_bodyView != null) {
                removeView(m_bodyView);
            }
            m_bodyView = bodyView;
            if (m_bodyView != null) {
                // Index 0 keeps the body first, so a body set while the action container exists is
                // placed before it.
                addView(m_bodyView, 0);
                requestUpdateConfig();
            }
        }
    }

    public N4SelectionBodyBaseView<VALUE, OPTION, ?, ?> getBodyView() {
        return m_bodyView;
    }

    public void showExpanded(boolean showExpanded) {
        if (showExpanded) {
            if (m_actionContainerView == null) {
                // Built once per expansion; repeated showExpanded(true) calls keep the existing
                // container and queue nothing.
                m_actionContainerView = new N4SelectionBodyActionContainerView(getContext(), m_selectionView);
                addView(m_actionContainerView);
                m_visualizeAsExpandedState = true;
                requestUpdateStates();
            }
        } else {
            if (m_actionContainerView != null) {
                removeView(m_actionContainerView);
                m_actionContainerView = null;
                m_visualizeAsExpandedState = false;
                requestUpdateStates();
            }
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States newStates) {
        if (m_visualizeAsExpandedState) {
            // expanded state bit
            newStates.addState(1099511627776L);
        }
        super.onUpdateStates(boxType, newStates);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        // The cast assumes the base class passes an N4BodyConfig here. The instanceof chain
        // selects one section, and a body of any other class gets no config.
        N4SelectionType.N4BodyConfig config = (N4SelectionType.N4BodyConfig) boxType;
        if (m_bodyView instanceof N4SelectionListBodyView) {
            m_bodyView.updateConfig(config.get_ListBody());
        } else if (m_bodyView instanceof N4SelectionButtonsBodyView) {
            m_bodyView.updateConfig(config.get_ButtonsBody());
        } else if (m_bodyView instanceof N4SelectionIconsBodyView) {
            m_bodyView.updateConfig(config.get_IconsBody());
        } else if (m_bodyView instanceof N4SelectionCardsBodyView) {
            m_bodyView.updateConfig(config.get_CardsBody());
        } else if (m_bodyView instanceof N4SelectionTilesBodyView) {
            m_bodyView.updateConfig(config.get_TilesBody());
        }
        if (m_actionContainerView != null) {
            m_actionContainerView.updateConfig(config.opt_ActionContainer());
        }
        super.onUpdateConfig(boxType);
    }
}
