/*
 * Shows an icon that opens and closes a field-context tooltip when clicked. A click toggles an
 * open flag and asks for a config update. The update builds and shows a popover containing a
 * field-context element, filled with the handler's text and icon type, or dismisses the popover
 * that exists. The dismiss callback resets the open flag and releases the popover, so the next
 * click builds a new one.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldContextIndicatorType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4PopoverView;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4FieldContextIndicatorView extends N4IconBoxView implements N4OnActionClickListener, N4OnPopupDismissAfterListener
{

    /**
     * Supplies the tooltip text and icon; without a handler no popover is built, and the
     * constructor hides the indicator.
     */
    private N4FieldContextToolTipOpenHandler m_toolTipOpenHandler;
    private N4PopoverView m_toolTipView;
    /**
     * Package-private. It is the single source of truth for whether the tooltip should be open,
     * and the popover is created or dismissed to match it during config updates.
     */
    boolean m_toolTipOpen;


    public N4FieldContextIndicatorView(Context context, N4FieldContextToolTipOpenHandler tooltipOpenHandler)
    {
        super(context);

        m_toolTipOpenHandler = tooltipOpenHandler;

        setOnActionClickInternalListener(this);
        setIndicatorVisibility(true);
    }


    //--- control tooltip view

    public void setToolTipViewOpen(boolean open)
    {
        // An unchanged value does nothing; a change is applied through the config update, where
        // the popover is actually created or dismissed.
        if(m_toolTipOpen != open)
        {
            m_toolTipOpen = open;

            requestUpdateConfig();
        }
    }


    public void setToolTipOpenHandler(N4FieldContextToolTipOpenHandler tooltipOpenHandler)
    {
        m_toolTipOpenHandler = tooltipOpenHandler;

        requestUpdateConfig();
    }



    public void setIndicatorVisibility(boolean visible)
    {
        // The icon is shown only when visible is requested, a handler exists and that handler has
        // tooltip text. In this code it is called from the constructor only.
        boolean showIndicator = visible && (m_toolTipOpenHandler != null) && (m_toolTipOpenHandler.getToolTipText() != null);

        setViewVisibility(showIndicator ? View.VISIBLE : View.GONE);
    }

    //--- overrides

    @Override
    public void onActionClick(View view)
    {
        setToolTipViewOpen(!m_toolTipOpen);
    }

    @Override
    public void onDismissPopup(N4Popup popup)
    {
        // Clearing both fields keeps the state consistent with a popover closed from outside, for
        // example by the popup itself, so the next click opens a fresh one.
        m_toolTipOpen = false;
        m_toolTipView = null;
    }

    //--- update config

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        N4FieldContextIndicatorType config = (N4FieldContextIndicatorType) boxConfig;

        // While open and with no popover yet, one is built; when a popover already exists nothing
        // is rebuilt.
        if(m_toolTipOpen)
        {
            if((m_toolTipView == null) && (m_toolTipOpenHandler != null))
            {
                Context context = getContext();

                m_toolTipView = new N4PopoverView(context, this);

                // The tooltip content gets no container view and its type flags are never set, so
                // it is neither inline nor extern and is laid out normally.
                N4FieldContextElementView contentView = new N4FieldContextElementView(context, null);
                contentView.getTextView().setText(m_toolTipOpenHandler.getToolTipText());
                contentView.setIconType(m_toolTipOpenHandler.getToolTipIconType());
                m_toolTipView.addView(contentView);

                N4FieldContextIndicatorType.N4ContextTooltipConfig tooltipConfig = config.get_ContextTooltip();

                // The content element is configured from the tooltip config's context section,
                // looked up with a null argument, and the popover from the tooltip config as a
                // whole.
                contentView.updateConfig(tooltipConfig.get_Context(null));

                m_toolTipView.updateConfig(tooltipConfig);
                // The dismiss listener is registered before the popover is shown, so it is in
                // place for any dismissal.
                m_toolTipView.setOnPopupDismissListener(this);
                m_toolTipView.showPopover();
            }
        }
        else
        {
            if(m_toolTipView != null)
            {
                m_toolTipView.dismissPopup();
            }
        }

        super.onUpdateConfig(config);
    }
}
