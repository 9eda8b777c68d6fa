/*
 * A flow layout that tracks one hidden measure view and stores a target item view together with a
 * flag for whether the position is before it.
 */
package com.n4.framework.view.draganddrop;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4FlowLayout;

public class N4DropTargetPlaceholderView extends N4FlowLayout
{
    private N4ContainerView m_measureView;
    private View m_targetItemView;
    private boolean m_before;


    public N4DropTargetPlaceholderView(Context context)
    {
        super(context);
    }

    /**
     * Does nothing if the same view is passed. Otherwise it hides the new view as INVISIBLE, which
     * keeps its layout space, removes the old view and adds the new one; passing null only
     * removes.
     */
    public void attachMeasureView(N4ContainerView measureView)
    {
        if( m_measureView != measureView)
        {
            if( measureView != null)
                measureView.setVisibility(View.INVISIBLE);

            if( m_measureView != null)
                removeView(m_measureView);

            m_measureView = measureView;

            if( m_measureView != null)
                addView(measureView);
        }
    }

    /**
     * Removes the view but leaves it INVISIBLE.
     */
    public void detachMeasureView()
    {
        if( m_measureView != null)
        {
            removeView(m_measureView);
            m_measureView = null;
        }
    }

    public N4ContainerView getAttachedMeasureView()
    {
        return m_measureView;
    }

    public void setTargetInfo(View targetItemView, boolean before)
    {
        m_targetItemView = targetItemView;
        m_before = before;
    }

    /**
     * Returns the stored view typed as Object.
     */
    public Object getTargetItemView()
    {
        return m_targetItemView;
    }

    public boolean isTargetPositionBefore()
    {
        return m_before;
    }

}
