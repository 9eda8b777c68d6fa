package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4FooterAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ScrollContainerView;

/**
 * A special FlowLayout that can show a scroll edge line
 */
public class N4FooterAreaView extends N4FlowLayout {
    /**
     * Zero until onUpdateConfig has run.
     */
    private int m_forAxis;
    /**
     * Null until showScrollEdgeLine is called; it is passed to drawScrollEdge as it is.
     */
    private N4DeviceContextConfig.N4ScrollingConfig m_scrollEdgeConfig;

    /**
     * Create a view for a footer container
     *
     * @param context the Context
     */
    public N4FooterAreaView(Context context) {
        super(context);
    }

    /**
     * Gets the related for axis
     *
     * @return the axis this view is part of
     */
    public int getForAxis() {
        return m_forAxis;
    }

    /**
     * Installs the given N4ScrollingConfig as the scroll edge config so scroll-edge line is drawn in
     * {@link #dispatchDraw(android.graphics.Canvas)}
     *
     * @param scrollEdgeConfig the N4ScrollingConfig used to draw the scroll edge line
     */
    public void showScrollEdgeLine(N4DeviceContextConfig.N4ScrollingConfig scrollEdgeConfig) {
        // Compared by identity, so passing the same config object again neither redraws nor
        // changes drawing flags.
        if (m_scrollEdgeConfig != scrollEdgeConfig) {
            m_scrollEdgeConfig = scrollEdgeConfig;
            setWillNotDraw(false);
            // Redraws so the new edge line config takes effect.
            invalidate();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the edge line lies on top of them.
        N4ScrollContainerView.drawScrollEdge(this, canvas, false, false, m_scrollEdgeConfig);
    }

    /**
     * Extract the for axis attribute
     *
     * @see com.n4.framework.view.N4FlowLayout#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
     *
     */
    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        // This view only accepts N4FooterAreaType; any other box type throws ClassCastException.
        N4FooterAreaType footerArea = (N4FooterAreaType) boxType;
        m_forAxis = footerArea.get_forAxis();
        
        // The axis is stored before the parent applies the config.
        super.onUpdateConfig(boxType);
    }
}
