/*
 * Holds a row of action buttons whose button width and justification can be set from outside. It
 * counts direct button children whose action type is not NORMAL as they are added and removed, and
 * that count picks the default justification. When a positive button width has been set, every
 * button child gets that width; otherwise the base flow layout decides.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.uidl.generated.N4ActionSectionType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FlowBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.button.N4ButtonActionView;

public class N4ActionSectionRowView extends N4FlowLayout
{
    /**
     * The width that the button should occupy. If the value is <= 0 then it is ignored in favor of the default
     * implementation
     * <p/>
     * This is set from the {@link com.n4.framework.view.section.N4ActionSectionActionGroupView}
     */
    private int m_buttonWidth = -1;

    /**
     * Number of direct N4ButtonActionView children whose action type is not NORMAL, kept up to
     * date by the add and remove callbacks.
     */
    private int m_noNormalButtons = 0;

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        super.onChildViewAdded(parent, child);
        // Only direct children change the count; callbacks for any other parent leave it as it is.
        if (parent == this)
        {
            if (child instanceof N4ButtonActionView)
            {
                if (ActionType.NORMAL != ((N4ButtonActionView) child).getStateActionType())
                {
                    ++m_noNormalButtons;
                }
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        if (parent == this)
        {
            if (child instanceof N4ButtonActionView)
            {
                if (ActionType.NORMAL != ((N4ButtonActionView) child).getStateActionType())
                {
                    --m_noNormalButtons;
                }
            }
        }
        super.onChildViewRemoved(parent, child);
    }

    void setButtonWidth(int width)
    {
        if (m_buttonWidth != width)
        {
            m_buttonWidth = width;
            // Only a changed width requests a state update; an unchanged value does nothing.
            requestUpdateStates();
        }
    }

    @Override
    protected int getContentJustification(N4BoxType oldBoxConfig)
    {
        // An explicit contentJustification in the config, checked with has(11), wins. Without it,
        // a row holding at least one non-NORMAL button uses 3 and any other row uses 1.
        if (oldBoxConfig != null)
        {
            if (oldBoxConfig instanceof N4FlowBoxType)
            {
                N4FlowBoxType flowBoxType = (N4FlowBoxType) oldBoxConfig;

                if (flowBoxType.has(11))
                {
                    return flowBoxType.get_contentJustification();
                }
            }
        }
        return m_noNormalButtons > 0 ? 3 : 1;
    }

    @Override
    public int getChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType childBoxType)
    {
        int width = m_buttonWidth;
        // Values of 0 or less, including the initial -1, leave the width to the base layout, as do
        // children that are not buttons.
        if (width > 0 && child instanceof N4ButtonActionView)
        {
            return width;
        }
        else
        {
            return super.getChildWidth(child, viewOptions, childBoxType);
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType newBoxConfig, N4ViewHandler itemView)
    {
        if (itemView instanceof N4ButtonActionView)
        {
            // Buttons take the Action entry of the row config; other items use the base handling.
            itemView.updateConfig(((N4ActionSectionType.N4ActionGroupConfig.N4RowConfig) newBoxConfig).get_Action());
        }
        else
        {
            super.onUpdateItemConfig(newBoxConfig, itemView);
        }
    }

    public N4ActionSectionRowView(Context context)
    {
        super(context);
    }
}
