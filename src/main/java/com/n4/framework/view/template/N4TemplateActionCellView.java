/*
 * Shows one template action as a clickable cell, styled from the Action part of the template style
 * set. updateConfig rebuilds the style from the action type and the cell's enabled, pressed and
 * hovered states. The style is refreshed whenever press, hover or the style set changes. An
 * optional system popover can be attached to the cell. Clicking the cell toggles the popover, and
 * a click on an action inside the popover closes it. Without a popover, a click runs a custom
 * handler if one is found, or else the action's call().
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ActionableTrait;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateActionCellStyleType;
import com.n4.framework.uidl.generated.N4TemplateStyleSetType;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.content.N4TemplateClassType;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.function.BiConsumer;

public class N4TemplateActionCellView extends N4TemplateBaseContentCellView
        implements View.OnClickListener, N4OnActionClickListener, N4OnPopupDismissAfterListener {
    private static final String LOG_TAG = N4TemplateActionCellView.class.getSimpleName();

    private N4TemplateAction m_action;
    private Object m_value;
    /**
     * Requested open state of the popover. It can be set while the view is detached and is applied
     * on attach.
     */
    private boolean m_systemPopoverOpen;
    private N4SystemPopoverView m_systemPopoverView;
    
    private N4TemplateActionCellStyleType m_statelessConfig;
    private N4TemplateActionCellStyleType m_config;

    public N4TemplateActionCellView(final Context context,
                                    final N4TemplateCellBaseContentAPI.CellSize cellSize,
                                    final N4TemplateAction action) {
        super(context, cellSize, CellContentType.ACTION);
        m_action = action;

        // The content is built once from the action in the constructor, so later changes to the
        // action's label or icon are not shown.
        m_contentView.setClassType(N4TemplateClassType.ACTION);
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(null);
            
        builder.appendAction(action);
        setContent(builder.getSpannableText());

        setClickable(true);
        setOnClickListener(this);
    }
    
    public void setValue(final Object value) {
        if(m_value != value) {
            m_value = value;
        }
    }
    
    /**
     * Creates the popover lazily and returns the same instance on later calls. The cell registers
     * itself for clicks on the popover's list so those clicks reach handleClick.
     */
    public N4SystemPopoverView addSystemPopverView(){
        if(m_systemPopoverView == null) {
            m_systemPopoverView = new N4SystemPopoverView(getContext(), this, false);
            m_systemPopoverView.setStateModal(false);
            m_systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
        }
        return m_systemPopoverView;
    }

    /**
     * Dismisses the popover and clears the open flag, so a later addSystemPopverView starts
     * closed.
     */
    public void removeSystemPopverView(){
        if(m_systemPopoverView != null) {
            m_systemPopoverView.dismissPopup();
            m_systemPopoverView = null;
            m_systemPopoverOpen = false;
        }
    }

    public N4SystemPopoverView getSystemPopoverView(){
        return m_systemPopoverView;
    }

    public void setSystemPopoverOpen(boolean systemPopoverOpen){
        // Does nothing when there is no popover or the state is unchanged, which keeps repeated
        // calls from showing it again.
        if(m_systemPopoverView != null && m_systemPopoverOpen != systemPopoverOpen) {
            m_systemPopoverOpen = systemPopoverOpen;
            _showSystemPopover();
        }
    }

    private void _showSystemPopover(){
        // While detached, nothing is shown. onAttachedToWindow calls this again so a state
        // requested earlier takes effect.
        if(isAttachedToWindow() && m_systemPopoverView != null) {
            if (m_systemPopoverOpen) {
                // Uses the cell's measured width so the popover matches the cell. The list
                // listener is set again on every show.
                m_systemPopoverView.setContainerWidth(getMeasuredWidth());
                m_systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
                m_systemPopoverView.showPopover();
            } else {
                m_systemPopoverView.dismissPopup();
            }
        }
    }



    @Override protected void onAttachedToWindow(){
        super.onAttachedToWindow();
        if(m_systemPopoverView != null) {
            _showSystemPopover();
        }
    }

    @Override public void dispatchSetPressed(boolean pressed){
        super.dispatchSetPressed(pressed);
        updateConfig();
    }

    @Override public void onHoverChanged(boolean hovered){
        super.onHoverChanged(hovered);
        updateConfig();
    }

    public N4TemplateActionCellStyleType getActionConfig(){
        return m_config;
    }

    private void updateConfig(){
        // Each action type other than NORMAL adds its own fixed state flag.
        final N4States states = new N4States();
        switch(m_action.getType()){
            case PRIMARY:
                states.addState(1099511627776L);
                break;
            case DESTRUCTIVE:
                states.addState(2199023255552L);
        }
        // Interaction states apply only to configs with the actionable trait. Disabled takes
        // priority over pressed, and pressed over hovered, so at most one of these is added.
        if(m_statelessConfig instanceof N4ActionableTrait){
            if(!isEnabled()){
                states.addState(12L);
            } else if (isPressed()) {
                states.addState(8L);
            } else if (isHovered()) {
                states.addState(4L);
            }
        }

        N4TemplateActionCellStyleType config = m_statelessConfig;

        if(states.hasStates()){
            config = config.applyStates(states);
        }

        // The decoration and content config are refreshed only when applyStates gives a different
        // object than the current config.
        if(config != m_config){
            m_config = config;
            m_contentView.doUpdateConfig();
            updateDecoration(config.get_Decoration());
        }
    }

    @Override protected void onUpdateConfig(final N4BasicTemplateStyleSetType templateStyleSetType) {

        // Popover properties are applied before the type check below.
        if(m_systemPopoverView != null) {
            m_systemPopoverView.applyAnchoredSystemPopoverProperties(templateStyleSetType.get_anchoredSystemPopover());
        }

        // Only a full template style set carries an Action style. Any other set type throws.
        if(!(templateStyleSetType instanceof N4TemplateStyleSetType)){
            throw new N4IllegalTemplateStyleSetTypeException();
        }

        m_statelessConfig = ((N4TemplateStyleSetType)templateStyleSetType).get_Action();

        updateConfig();

        requestLayout();
    }

    /**
     * Without an alignment from the base class, forced alignment centers the cell and unforced
     * alignment follows the text baseline.
     */
    @Override public N4TemplateVerticalAlignment getVerticalAlignment(boolean forceAlignment){
        N4TemplateVerticalAlignment alignment = super.getVerticalAlignment(forceAlignment);
        if(alignment == null){
            if(forceAlignment){
                alignment = N4TemplateVerticalAlignment.CENTER;
            } else {
                alignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
            }
        }
        return alignment;
    }

    @Override public void onActionClick(View view) {
        handleClick(view);
    }

    @Override public void onClick(final View view) {
        handleClick(view);
    }

    private void handleClick(final View view){
        // Only a click on the cell itself toggles the popover. Clicks reported from the popover's
        // list, or any click when there is no popover, close it and run the action.
        if(m_systemPopoverView != null && view == this){
            setSystemPopoverOpen(!m_systemPopoverOpen);
        } else {
            setSystemPopoverOpen(false);
            // A custom handler replaces the action's call(). It gets the value set through
            // setValue and the event ID. Anything it throws is logged and does not propagate.
            BiConsumer<Object, String> handler = N4TemplateCellAPIHelper.getCustomActionHandler(this);
            if(handler != null) {
                try {
                    handler.accept(m_value, m_action.getEventID());
                } catch (Throwable throwable){
                    N4Log.e(LOG_TAG, throwable);
                }
            } else {
                m_action.call();
            }
        }
    }

    @Override
    public void onDismissPopup(N4Popup popup) {
        // Keeps the flag in step when the popover is closed from outside, so the next click opens
        // it again.
        m_systemPopoverOpen = false;
    }

}
