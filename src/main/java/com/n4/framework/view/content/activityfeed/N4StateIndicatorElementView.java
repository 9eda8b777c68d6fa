/*
 * Lays out a spacer view and a list state indicator as an activity feed element. Both are created
 * once in the constructor, the spacer first. Each is configured from its part of an
 * N4StateIndicatorElementType config before the base class's own config step.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StateIndicatorElementType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

public class N4StateIndicatorElementView extends N4ActivityFeedElementView {

    private N4View m_spacerView;
    private N4ListStateIndicatorView m_listStateIndicatorView;

    public N4StateIndicatorElementView(Context context) {
        super(context);

        m_spacerView = new N4View(context);
        addView(m_spacerView);

        m_listStateIndicatorView = new N4ListStateIndicatorView(context);
        addView(m_listStateIndicatorView);
    }

    public N4ListStateIndicatorView getListStateIndicatorView() {
        return m_listStateIndicatorView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4StateIndicatorElementType stateIndicatorElementType = (N4StateIndicatorElementType)config;
        m_spacerView.updateConfig(stateIndicatorElementType.get_Spacer());
        m_listStateIndicatorView.updateConfig(stateIndicatorElementType.get_ListStateIndicator());

        super.onUpdateConfig(config);
    }

    /**
     * Returns -1 here instead of the base class's right anchor position.
     */
    @Override
    protected int getAnchorPosRight() {
        return -1;
    }
}
