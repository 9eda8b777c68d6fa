/*
 * Adds an active background layer and an active border layer as the first two children of a scroll
 * container, then routes type states, drop states and config to them. A drop state goes to both
 * layers, and each layer decides on its own which state constant it adds.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.draganddrop.N4DropStateType;

public class N4BaseContentView extends N4ScrollContainerView {

    private N4ActiveBackgroundView m_backgroundView;
    private N4ActiveBorderView m_borderView;

    public N4BaseContentView(Context context) {
        super(context);

        m_backgroundView = new N4ActiveBackgroundView(context);
        m_backgroundView.setLayerIdentifier(11);
        // A non-zero starting type state means both layers add a state from the first pass.
        m_backgroundView.updateTypeState(1099511627776L);
        // Explicit indices keep the background at 0 and the border at 1, ahead of any content
        // added later.
        super.addView(m_backgroundView, 0);

        m_borderView = new N4ActiveBorderView(context);
        m_borderView.setLayerIdentifier(12);
        m_borderView.updateTypeState(1099511627776L);
        super.addView(m_borderView, 1);
    }

    public N4ActiveBackgroundView getBackgroundView() {
        return m_backgroundView;
    }

    public N4ActiveBorderView getBorderView() {
        return m_borderView;
    }

    public void updateBackgroundTypeState(long typeState) {
        m_backgroundView.updateTypeState(typeState);
    }

    public void updateBorderTypeState(long typeState) {
        m_borderView.updateTypeState(typeState);
    }

    public void setDropState(N4DropStateType dropStateType) {
        m_borderView.setDropState(dropStateType);
        m_backgroundView.setDropState(dropStateType);
    }

    /**
     * Passing null makes both layers fall back to their active or type state.
     */
    public void resetDropState() {
        setDropState(null);
    }

    @Override
    protected void onUpdateConfig(N4BoxType configBoxType) {
        // Expects a content type, and each layer gets its own sub-config from it.
        N4ContentType contentType = (N4ContentType) configBoxType;

        m_backgroundView.updateConfig(contentType.get_activeBackground_Background());
        m_borderView.updateConfig(contentType.get_activeBorder_Border());

        super.onUpdateConfig(configBoxType);
    }
}
