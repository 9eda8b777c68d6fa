/*
 * A container for overlay action entries that adds one UI state, chosen by whether actions are
 * shown as icons or as labels. setStateActionMode requests a state refresh only when the mode
 * really changes. onUpdateStates then adds the state constant that matches the mode. Action
 * entries get the Action sub-config, and other children get the default item configuration.
 */
package com.n4.framework.view.notifications;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NotificationOverlayType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4NotificationOverlayActionAreaView extends N4FlowLayout {
    private boolean m_stateIconMode;

    public N4NotificationOverlayActionAreaView(Context context) {
        super(context);
    }

    void setStateActionMode(boolean value) {
        // Setting the mode it already has does nothing, which avoids needless state refreshes.
        if (m_stateIconMode != value) {
            m_stateIconMode = value;
            requestUpdateStates();
        }
    }

    boolean getStateIconMode() {
        return m_stateIconMode;
    }

    @Override
    protected void onUpdateStates(N4BoxType cfg, N4States states) {
        // icon view state or label view state
        long uiState = m_stateIconMode ? 2199023255552L : 1099511627776L;
        states.addState(uiState);
        super.onUpdateStates(cfg, states);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType type, N4ViewHandler view) {
        if (view instanceof N4NotificationOverlapActionItemView) {
            N4NotificationOverlayType.N4ActionAreaConfig actionAreaCfg = (N4NotificationOverlayType.N4ActionAreaConfig) type;
            // Every action entry gets the same Action sub-config of the action area config, which
            // must be the action area type.
            view.updateConfig(actionAreaCfg.get_Action());
        } else {
            super.onUpdateItemConfig(type, view);
        }
    }
}
