/*
 * Group header with two optional behaviours. When state synchronization is on, it adds an extra
 * state flag during state updates and requests a state update whenever the setting changes. When
 * icon grouping is on, it owns a viewport listener on its scroll container that moves the title
 * icon vertically as the visible part of the header changes. That listener is registered at once
 * if the header is attached and otherwise on attach, and it is unregistered on detach or when icon
 * grouping is turned off.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.graphics.Rect;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4ViewportListener;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ListGroupHeaderView extends N4ItemListGroupHeaderView {

    private boolean m_stateSynchronized;
    /**
     * Non-null exactly while icon grouping is enabled; setIconGrouping uses this to detect a
     * change.
     */
    private N4ViewportListener m_viewportChangeListener;

    public N4ListGroupHeaderView(Context context) {
        super(context);
    }

    public void setStateSynchronized(boolean stateSynchronized) {
        if (m_stateSynchronized != stateSynchronized) {
            m_stateSynchronized = stateSynchronized;
            requestUpdateStates();
        }
    }

    public void setIconGrouping(boolean iconGrouping) {
        // Calls with the current setting do nothing, so the listener is never registered twice.
        if ((m_viewportChangeListener != null) != iconGrouping) {
            if (iconGrouping) {
                m_viewportChangeListener = new N4ViewportListener() {
                    @Override
                    public void onViewportChanged(boolean confirmedScrollFinished) {
                        N4IconBoxView iconView = getTitleView().getIconView();
                        if (iconView != null) {
                            Rect intersect = new Rect();
                            // When calcVisibleRect returns true the icon offset is reset to 0.
                            // Otherwise the icon is moved to the top of the visible intersection,
                            // but only if that area can fit the icon plus the third and fourth
                            // padding entries. If it cannot, the previous offset is kept.
                            if (calcVisibleRect(intersect)) {
                                iconView.setOffsetY(0);
                            }
                            else {
                                N4BoxType boxConfig = getBoxConfig();
                                if (boxConfig != null) {
                                    int[] padding = getPadding(getViewOptions(), boxConfig);
                                    if (intersect.height() >= padding[2] + padding[3] + iconView.getHeight()) {
                                        // The offset is measured relative to this header's own
                                        // top, so that the icon lines up with the visible part of
                                        // the header.
                                        iconView.setOffsetY(intersect.top - getTop());
                                    }
                                }
                                else {
                                    iconView.setOffsetY(0);
                                }
                            }
                        }
                    }
                };
                // Registration here only happens if the header is already attached; otherwise
                // onAttachedToWindow registers the listener.
                if (isAttachedToWindow()) {
                    N4ScrollContainerView scrollView = getScrollContainerView();
                    if (scrollView != null)
                        scrollView.addViewportChangeListener(m_viewportChangeListener);
                }
            }
            else {
                if (isAttachedToWindow()) {
                    N4ScrollContainerView scrollView = getScrollContainerView();
                    if (scrollView != null)
                        scrollView.removeViewportChangeListener(m_viewportChangeListener);
                }
                m_viewportChangeListener = null;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (m_viewportChangeListener != null) {
            N4ScrollContainerView scrollView = getScrollContainerView();
            if (scrollView != null)
                scrollView.addViewportChangeListener(m_viewportChangeListener);

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (m_viewportChangeListener != null) {
            N4ScrollContainerView scrollView = getScrollContainerView();
            if (scrollView != null)
                scrollView.removeViewportChangeListener(m_viewportChangeListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
        if (m_stateSynchronized)
            states.addState(2199023255552L);
        super.onUpdateStates(boxConfig, states);
    }
}
