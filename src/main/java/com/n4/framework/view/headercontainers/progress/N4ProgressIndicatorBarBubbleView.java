/*
 * A progress bar bubble that holds exactly one child, either an icon box or a text box chosen at
 * construction. On config update it forwards the bubble config's icon or text part to whichever
 * child exists, then applies the config to itself.
 */
package com.n4.framework.view.headercontainers.progress;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ProgressIndicatorBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ProgressIndicatorBarBubbleView extends N4FlowLayout
{
    private N4TextBoxView m_textView;
    private N4IconBoxView m_iconView;

    /**
     * The child that is not chosen stays null for the view's lifetime, so the getter for the other
     * kind returns null.
     */
    public N4ProgressIndicatorBarBubbleView(Context context, boolean icon)
    {
        super(context);
        if (icon) {
            m_iconView = new N4IconBoxView(context);
            addView(m_iconView);
        } else {
            m_textView = new N4TextBoxView(context);
            addView(m_textView);
        }
    }

    public N4IconBoxView getIconView()
    {
        return m_iconView;
    }

    public N4TextBoxView getTextView()
    {
        return m_textView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType)
    {
        // boxType must be a bubble config, since any other type fails this cast with
        // ClassCastException.
        N4ProgressIndicatorBarType.N4ItemConfig.N4BubbleConfig bubbleType = (N4ProgressIndicatorBarType.N4ItemConfig.N4BubbleConfig)boxType;
        if (m_iconView != null)
            m_iconView.updateConfig(bubbleType.get_Icon());
        if (m_textView != null)
            m_textView.updateConfig(bubbleType.get_Text());
        super.onUpdateConfig(bubbleType);
    }
}
