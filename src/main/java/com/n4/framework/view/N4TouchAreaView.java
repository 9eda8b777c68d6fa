package com.n4.framework.view;

import android.content.Context;
import android.view.View;

public class N4TouchAreaView extends View
{
    private View m_attachedView;
    public N4TouchAreaView m_nextView;
    
    public N4TouchAreaView(Context context)
    {
        super(context);
        
        // Set properties...
        setClickable(true);
        setWillNotDraw(false);
    }
    
    public void setAttachedView(View view)
    {
        m_attachedView = view;
        
        // Copy long-clickable state
        setLongClickable(view.isLongClickable());
    }
    
    public View getAttachedView()
    {
        return m_attachedView;
    }

    @Override
    protected void dispatchSetPressed(boolean pressed)
    {
        super.dispatchSetPressed(pressed);
        
        View attachedView = m_attachedView;
        if ((attachedView.getVisibility() == View.VISIBLE) && attachedView.isEnabled())
        {
            // Pressed state is only forwarded to views implementing N4ViewHandler.
            if (attachedView instanceof N4ViewHandler) ((N4ViewHandler) attachedView).dispatchPressedState(pressed);
        }
    }

    @Override
    public void onHoverChanged(boolean hovered)
    {
        super.onHoverChanged(hovered);
        
        if ((m_attachedView.getVisibility() == View.VISIBLE) && m_attachedView.isEnabled())
        {
            m_attachedView.onHoverChanged(hovered);
        }
    }

    @Override
    public boolean performClick()
    {
        if ((m_attachedView.getVisibility() == View.VISIBLE) && m_attachedView.isEnabled())
            return m_attachedView.performClick();
        // A hidden or disabled attached view makes the click count as unhandled.
        return false;
    }

    @Override
    public boolean performLongClick()
    {
        if ((m_attachedView.getVisibility() == View.VISIBLE) && m_attachedView.isEnabled())
            return m_attachedView.performLongClick();
        return false;
    }
}
