/*
 * Icon view that lazily creates a right-aligned popover anchored to itself and tracks whether that
 * popover is shown. createSystemPopoverView has to be called before showPopover, which uses the
 * stored popover directly. showPopover sets the visibility flag, and onDismissPopup clears it when
 * the popover reports its dismissal, so closing it from elsewhere keeps the flag in step. Each
 * config update is applied to an existing popover, and the first config also shows a popover that
 * is already marked visible.
 */
package com.n4.framework.view.menu;

import android.content.Context;
import android.view.Gravity;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MenuSectionType;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ActionIconView extends N4IconBoxView
    implements N4OnPopupDismissAfterListener
{
    private N4SystemPopoverView m_anchoredSystemPopover;
    private boolean m_popoverVisible;

    public N4ActionIconView(Context context)
    {
        super(context);
        // This constructor always makes the icon actionable; the two-argument form lets the caller
        // switch that off.
        setActionable(true);
    }

    public N4ActionIconView(Context context, boolean autoActionClickEnableTrue)
    {
        super(context);
        setActionable(autoActionClickEnableTrue ? true : false);
    }

    public N4SystemPopoverView createSystemPopoverView()
    {
        // Repeated calls return the same instance, so listeners and properties are set only once.
        if (m_anchoredSystemPopover == null)
        {
            m_anchoredSystemPopover = new N4SystemPopoverView(getContext());
            m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);
            m_anchoredSystemPopover.setParentAnchorView(this);
            m_anchoredSystemPopover.setOnPopupDismissListener(this);

            // With no config stored yet, the popover properties arrive later through
            // onUpdateConfig.
            N4MenuSectionType.N4HeaderConfig.N4ActionIconConfig boxConfig =
                (N4MenuSectionType.N4HeaderConfig.N4ActionIconConfig) getBoxConfig();
            if (boxConfig != null)
                m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties
                (
                    boxConfig.get_anchoredSystemPopover()
                );
        }

        return m_anchoredSystemPopover;
    }

    public N4SystemPopoverView getSystemPopoverView()
    {
        return m_anchoredSystemPopover;
    }

    public void showPopover(boolean show)
    {
        // A call matching the current flag does nothing, so showing twice shows the popover only
        // once.
        if (m_popoverVisible != show)
        {
            m_popoverVisible = show;
            if (show)
            {
                m_popoverVisible = true;
                m_anchoredSystemPopover.showPopover();
            }
            else
                m_anchoredSystemPopover.dismissPopup();
        }
    }

    public boolean isPopoverVisible()
    {
        return m_popoverVisible;
    }

    public void onDismissPopup(N4Popup popup)
    {
        // Registered as the popover's dismiss listener at creation, so the flag follows dismissals
        // that showPopover did not trigger.
        m_popoverVisible = false;
    }

    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        N4MenuSectionType.N4HeaderConfig.N4ActionIconConfig actionIconConfig =
            (N4MenuSectionType.N4HeaderConfig.N4ActionIconConfig) boxConfig;
        // Properties are reapplied on every config update so a created popover follows the newest
        // config.
        if (m_anchoredSystemPopover != null)
            m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(actionIconConfig.get_anchoredSystemPopover());

        if (getBoxConfig() == null)
        {
            // First config: show a popover that was requested visible before the config arrived.
            if (m_anchoredSystemPopover != null && m_popoverVisible)
                m_anchoredSystemPopover.showPopover();
        }

        // The superclass call comes last, so getBoxConfig above still returns the previous config,
        // which is null only on the first update.
        super.onUpdateConfig(boxConfig);
    }
}
