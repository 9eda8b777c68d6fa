/*
 * A drop handler drawn as a circular handle whose center sits on the view's bottom-right corner.
 * updateConfig stores the detection radius and the handle config, and updateCurrHandle resolves
 * that handle for the current outer-ring state into a radius, background, border and icon. Drag
 * enter and leave toggle the outer ring, and onShowOuterRing reloads the handle, so the drawn size
 * and the hit radius change during a drag. The handler never accepts a drop location itself; isIn
 * and isDragExtendedHitTest only report whether a point is near the corner.
 */
package com.n4.framework.view.draganddrop;

import android.content.Context;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4CancelDragOperationTargetType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4CornerBaseView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4CancelDragOperationTargetView extends N4CornerBaseView implements N4DragDropHandler
{
    private final N4IconBoxView     m_iconBoxView;
    private N4CancelDragOperationTargetType m_config;
    private N4CancelDragOperationTargetType.N4HandleConfig      m_handleConfig;
    private N4CancelDragOperationTargetType.N4HandleConfig      m_currHandleConfig;
    private N4Background            m_background;
    private N4Line                  m_border;
    private int                     m_detectionRadius;

    public N4CancelDragOperationTargetView(Context context)
    {
        super(context);

        // The icon box is created once here, and each updateCurrHandle call reconfigures it rather
        // than replacing it.
        m_iconBoxView = new N4IconBoxView(context);
        addView(m_iconBoxView);
    }

    @Override
    protected void onShowOuterRing(boolean showOuterRing)
    {
        updateCurrHandle();
    }

    /**
     * Hit test by distance from the bottom-right corner (width, height), using the inherited ring
     * flag and radius.
     */
    public boolean isIn(float x, float y)
    {
        // With the ring shown, the point must lie inside the view and within m_radius of the
        // corner; in a 100x100 view, (70, 80) is 30 and 20 away, about 36.06, so it hits only if
        // m_radius is 37 or more.
        if(m_outerRingVisible)
        {
            if( x >= 0 && x < getWidth() &&
                y >= 0 && y < getHeight())
            {
                float currRadius = getWidth() - x;
                float UR = getHeight() - y;
                double diff = Math.sqrt( currRadius * currRadius + UR * UR);

                if(diff <= m_radius)
                    return true;
            }
        }
        else
        {
            // Without the ring there is no bounds check, so a point outside the view still hits if
            // it is within m_detectionRadius of the corner.
            float currRadius = getWidth() - x;
            float UR = getHeight() - y;
            double diff = Math.sqrt(currRadius * currRadius + UR * UR);

            if(diff <= m_detectionRadius)
                return true;
        }

        return false;
    }

    /**
     * Must run before any ring change, because updateCurrHandle dereferences m_handleConfig.
     */
    public void updateConfig(N4CancelDragOperationTargetType config)
    {
        m_config = config;

        N4ViewOptions viewOptions = getViewOptions();

        float u = config.get_detectionRadius();
        // Yields the scaled detection radius rounded to whole pixels.
        m_detectionRadius = Math.round(( viewOptions.scaleFloat(u) + viewOptions.scaleFloat(u)) / 2);

        m_handleConfig = config.get_Handle();
        updateCurrHandle();
    }

    private final void updateCurrHandle()
    {
        // A fresh state set holds exactly one state, one constant when the ring is visible and
        // another when it is not, so the handle config is resolved for that state alone.
        N4States states = new N4States();
        if(m_outerRingVisible)
            states.addState(2199023255552L);
        else
            states.addState(1099511627776L);

        m_currHandleConfig = m_handleConfig.applyStates(states);

        N4ViewOptions viewOptions = getViewOptions();

        float u = m_currHandleConfig.get_radius();
        // Replaces the inherited m_radius with this state's scaled, rounded radius, which both
        // drawing and the ring-visible hit test use.
        m_radius = Math.round(( viewOptions.scaleFloat(u) + viewOptions.scaleFloat(u)) / 2);

        m_background = m_currHandleConfig.get_background();
        m_border = m_currHandleConfig.get_borderLine();

        m_iconBoxView.updateConfig(m_currHandleConfig.get_Icon());
    }

    /**
     * Asks for a square of m_radius per side, or zero before any config is applied, and
     * resolveSize lets the parent's spec override that size.
     */
    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
    {
        N4ViewOptions viewOptions = getViewOptions();

        int width = 0, height = 0;
        if( m_currHandleConfig != null)
        {
            width = m_radius;
            height = m_radius;
        }

        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        measureChildOld(viewOptions, m_iconBoxView, width, height, 0, 0, 0, 0, null );

        super.setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayoutChildren(int width, int height)
    {
        layoutHandleIconBoxView(m_iconBoxView, width, height);
    }

    @Override
    public void onDrawBackground(N4Graphics graphics)
    {
        int width = getWidth();
        int height = getHeight();

        // The circle's bounding square starts radius pixels left of and above the corner and spans
        // the diameter, so its center is the corner, as in isIn; width 120, height 80 and radius
        // 40 give a square at (80, 40) of side 80, centered at (120, 80).
        int radius = m_radius;
        int diameter = radius << 1;

        int arcX = width - radius;
        int arcY = height - radius;

        graphics.drawRoundBackground(this, arcX, arcY, diameter, diameter, m_border, m_background, null, m_currHandleConfig.get_outerShadow() );
    }

    /**
     * Always false, so this handler never accepts a drop position.
     */
    @Override
    public boolean onDragLocation(float x, float y, N4DragData dragData, boolean alreadyDropAccepted)
    {
        return false;
    }

    @Override
    public void onDragEntered(N4DragData dragData)
    {
        // Showing the ring switches to the ring-state handle, which changes both the drawn radius
        // and the radius used for hit testing.
        showOuterRing(true, false );
    }

    @Override
    public void onDragLeft(N4DragData dragData)
    {
        showOuterRing(false, false );
    }

    /**
     * Boxes the isIn result, so the value returned is never null.
     */
    @Override
    public Boolean isDragExtendedHitTest(float x, float y)
    {
        return isIn(x, y) ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Drag start and drag end need no action here.
     */
    @Override
    public void onDragStarted(N4DragData dragData)
    {
    }

    @Override
    public void onDragEnded(N4DragData dragData, boolean dragSourceDispose)
    {
    }
}
