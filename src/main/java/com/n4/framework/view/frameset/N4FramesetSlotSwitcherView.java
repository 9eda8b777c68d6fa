/*
 * Footer control that N4FramesetContentView shows in mobile portrait mode when there is more than
 * one slot. It holds one notch child view whose config comes from the switcher config. Taps and
 * long presses reach it through listeners set by the content view.
 */
package com.n4.framework.view.frameset;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FramesetSlotSwitcherType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;

public class N4FramesetSlotSwitcherView extends N4FlowLayout
{
    private N4View m_notch;

    public N4FramesetSlotSwitcherView(Context context)
    {
        super(context);

        m_notch = new N4View(context);
        addView(m_notch);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4FramesetSlotSwitcherType framesetSlotSwitcherConfig = (N4FramesetSlotSwitcherType) config;

        m_notch.updateConfig(framesetSlotSwitcherConfig.get_Notch());

        super.onUpdateConfig(config);
    }
}
