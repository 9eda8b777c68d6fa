/*
 * Builds a popup editor whose body holds a selection view, with either one close action or a
 * cancel/confirm pair below it. setAPI fills in the title, the optional header and the selection
 * view, and it may only be called once. Confirm and cancel go to a proxy set through setProxyAPI,
 * which can veto confirmation. In single-selection mode, picking an option confirms at once; in
 * multi-selection mode the user must press confirm. The popup's height is either wrap-content
 * (dynamic) or a default height read from the popup configuration, which also sets the size limits
 * and configures the child views.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupSelectionEditorType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.selections.N4OnOptionSelectedHandler;
import com.n4.framework.view.selections.N4SelectionView;

public class N4PopupSelectionEditorView<EDITED, RESULT> extends N4PopupEditorBaseView<EDITED, RESULT> implements N4OnOptionSelectedHandler
{
    private N4PopupActionContainerView m_actionContainerView;
    private N4PopupSelectionEditorBodyView m_bodyView;
    /**
     * Set by the selecting constructor or by setAPI; onOptionSelected reads its multi-selection
     * mode, so it must be set before any option is picked.
     */
    private N4SelectionView<?, ?> m_selectionView;
    
    /**
     * Height used while dynamic height is off; onUpdateConfig fills it in, in screen pixels.
     */
    protected int m_defaultHeight;
    /**
     * Set only in close mode; it stays null otherwise, so the identity check in onActionClick
     * never matches.
     */
    protected N4ViewHandler m_closeView;
    
    private boolean m_dynamicHeight;
    
    
    /**
     * Set only once, by setAPI; a second call throws.
     */
    private SelectionEditor<EDITED, RESULT> m_api;
    

    
    
    public N4PopupSelectionEditorView(Context context)
    {
        super(context);
        
        m_dynamicHeight = true;
        
        init(context, false);
    }

    
    /**
     * Close-mode popup that shows an already built selection view with an optional title, using
     * the fixed default height.
     */
    public N4PopupSelectionEditorView(Context context, String title, N4SelectionView<EDITED, RESULT> selectionView)
    {
        super(context);
        m_dynamicHeight = true;
        init(context, true);
        
        m_selectionView = selectionView;
        if (title != null) m_headerView.getTitleView().setText(title);
        m_bodyView.setContentView(selectionView);
        // Set directly rather than through setDynamicHeight, so no layout is requested;
        // getDefaultHeight then returns m_defaultHeight.
        m_dynamicHeight = false;
    }
    
    
    /**
     * Adds the body first and the action bar second, so the actions sit after the content in child
     * order; isClosePopup chooses one close action or a cancel/confirm pair.
     */
    public void init(Context context, boolean isClosePopup)
    {
        m_bodyView = new N4PopupSelectionEditorBodyView(context);
        addView(m_bodyView);
        
        m_actionContainerView = new N4PopupActionContainerView(context);
        
        if (isClosePopup)
        {
            N4PopupActionContainerActionView closeView = new N4PopupActionContainerActionView(context);
            closeView.setText(I18N.translate("n4.ui.generic.selections.close.label"));
            closeView.setStatePrimary(false);
            m_closeView = closeView;
            m_actionContainerView.addItem(closeView);
        }
        else
        {
            N4PopupActionContainerActionView cancelView = new N4PopupActionContainerActionView(context);
            cancelView.setText(I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL"));
            cancelView.setStatePrimary(false);
            m_cancelView = cancelView;
            m_actionContainerView.addItem(cancelView);
            
            
            N4PopupActionContainerActionView confirmView = new N4PopupActionContainerActionView(context);
            // Uses the proxy's confirm text when a proxy is already present, otherwise the generic
            // confirm label.
            confirmView.setText(I18N.translate(m_proxyAPI != null ? m_proxyAPI.getConfirmText() : "n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM"));
            
            confirmView.setStatePrimary(true);
            m_confirmView = confirmView;
            m_actionContainerView.addItem(confirmView);
        }


        // Every action click is routed to onActionClick.
        m_actionContainerView.setOnActionClickInternalListener(this);
        
        addView(m_actionContainerView);
    }
    
    
    /**
     * Updates the confirm label if the confirm action exists; in close mode there is none, so only
     * the proxy is stored.
     */
    public void setProxyAPI(N4ValueEditorProxy<EDITED, RESULT> api)
    {
        m_proxyAPI = api;
        if (m_confirmView != null)
        {
            ((N4PopupActionContainerActionView)m_confirmView).setText(m_proxyAPI.getConfirmText());
        }
    }
    
    
    /**
     * Wires the popup to its selection: the header container is shown only when a header is given,
     * and the selection creates its own view, which reports picks back here.
     */
    public void setAPI(SelectionEditor<EDITED, RESULT> api)
    {
        if (m_api != null)
        {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        
        m_api = api;

        String title = api.title;
        m_headerView.getTitleView().setText(title);
        
        if (api.header != null)
        {
            m_bodyView.showHeaderContainerView(true).setBasicHeader(api.header);
        }
        else
        {
            m_bodyView.showHeaderContainerView(false);
        }


        Context context = getContext();
        SectionSelection<?, ?> selection = api.selection;
        N4SelectionView selectionView = selection.impl_createView(context);
        m_selectionView = selectionView;
        m_bodyView.setContentView(selectionView);
        selectionView.setOptionSelectedHandler(this);
        if (selection instanceof SectionSingleSelection)
        {
            SectionSingleSelection singleSelection = (SectionSingleSelection) selection;
            // A single selection that cannot be cleared and has no value yet would confirm an
            // empty result, so confirm starts disabled.
            if (!singleSelection.deselectionEnabled && singleSelection.getSelectedValue() == null && m_confirmView != null)
            {
                ((N4PopupActionContainerActionView)m_confirmView).setEnabled(false);
            }
        }

        setDynamicHeight(api.dynamicHeight);
    }
    
    /**
     * Requests a new layout only when the value really changes, since getDefaultHeight depends on
     * it.
     */
    public void setDynamicHeight(boolean value)
    {
        if (m_dynamicHeight != value)
        {
            m_dynamicHeight = value;            
            requestLayout();
        }
    }
    
    
    public boolean getDynamicHeight()
    {
        return m_dynamicHeight;
    }
    
    
    public N4PopupSelectionEditorBodyView getBodyView()
    {
        return m_bodyView;
    }
    
    
    
    /**
     * The proxy may veto confirmation; without a proxy the base handling runs unchanged.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void handleConfirm()
    {
        if (m_proxyAPI != null && !m_proxyAPI.canConfirm())
        {
            // do nothing
            return;
        }
        super.handleConfirm();
    }
    
    
    
    /**
     * Returns null when no proxy is set.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Promise<RESULT, ?> onConfirm()
    {
        return m_proxyAPI != null ? m_proxyAPI.confirm() : null;
    }
    
    
    
    @Override
    @SuppressWarnings("unchecked")
    protected Promise<Void, ?> onCancel()
    {
        return m_proxyAPI != null ? m_proxyAPI.cancel() : null;
    }


    
    /**
     * The close action dismisses the popup, but the click still reaches the base handler like any
     * other action.
     */
    @Override
    public void onActionClick(View actionView)
    {
        if (actionView == m_closeView)
        {
            this.dismissPopup();
        }
        
        super.onActionClick(actionView);
    }
    
    
    /**
     * A configured anchor causes the popup-selection-editor overlay config to be applied before
     * showing; the content view then gets focus, so keyboard input starts in the selection.
     */
    @Override
    public void showPopup(View anchorView)
    {
        if (anchorView instanceof N4ViewHandler)
        {
            N4ViewHandler anchoredViewHandler = (N4ViewHandler)anchorView;
            N4BoxType anchoredBox = anchoredViewHandler.getBoxConfig();
            
            if (anchoredBox != null)
                updateConfig(getViewOptions().getOverlaysConfig().get_PopupSelectionEditor());
        }
            
            
        super.showPopup(anchorView);
        
        // focus the selection content
        m_bodyView.getContentView().requestFocus();
        
    }
    
    
    /**
     * A pick in single-selection mode is treated as a confirm press, including the proxy's veto.
     */
    @Override
    public void onOptionSelected()
    {
        if (!m_selectionView.isMultiSelectionMode())
            handleConfirm();
    }
    
    
    
    /**
     * Dynamic height returns WRAP_CONTENT, so the popup sizes to its content; otherwise the
     * configured height is used.
     */
    @Override
    public int getDefaultHeight()
    {
        if (m_dynamicHeight)
        {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else
        {
            return m_defaultHeight;
        }
    }
    
    
    
    
    /**
     * MEDIUM size adds one state flag and every other size adds the other, before the base class
     * applies the states.
     */
    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states)
    {
        // size state: medium or small
        states.addState(m_size == EditorSize.MEDIUM ? 2199023255552L : 1099511627776L);
        
        super.onUpdateStates(boxType, states);
    }
    
    
    @Override
    protected void onUpdateConfig(N4BoxType boxType)
    {
        N4PopupSelectionEditorType popupSelectionEditorConfig = (N4PopupSelectionEditorType) boxType;
        N4ViewOptions viewOptions = getViewOptions();
                
        // Both positions are scaled by the view options and then converted to screen pixels along
        // the Y axis.
        m_verticalPosition = viewOptions.screenScaleY(viewOptions.scale(popupSelectionEditorConfig.get_verticalPosition()));
        m_verticalPositionIfPushed = viewOptions.screenScaleY(viewOptions.scale(popupSelectionEditorConfig.get_verticalPositionIfPushed())); 
                
        // The minimum and maximum sizes are set from the config first, then each one is rescaled
        // in place to screen pixels.
        setMinMaxHeight(popupSelectionEditorConfig, 16, 15, viewOptions);
        setMinimumWidth(viewOptions.screenScaleX(getMinimumWidth()));
        setMinimumHeight(viewOptions.screenScaleY(getMinimumHeight()));
        setMaximumWidth(viewOptions.screenScaleX(getMaximumWidth()));
        setMaximumHeight(viewOptions.screenScaleY(getMaximumHeight()));
                
        // Without a configured default height, the fixed height falls back to the already scaled
        // maximum height.
        if (popupSelectionEditorConfig.has(17))
            m_defaultHeight = viewOptions.screenScaleY(viewOptions.scale(popupSelectionEditorConfig.get_defaultHeight()));
        else
            m_defaultHeight = getMaximumHeight();
                
        // The header, body and action bar each get their own section of the config before the base
        // update runs.
        m_headerView.updateConfig(popupSelectionEditorConfig.get_Header());
        m_bodyView.updateConfig(popupSelectionEditorConfig.get_Body());
        m_actionContainerView.updateConfig(popupSelectionEditorConfig.get_ActionContainer());
            
        super.onUpdateConfig(boxType);
    }    

}
