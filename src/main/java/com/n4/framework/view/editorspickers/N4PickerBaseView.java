/*
 * Abstract base for a picker that stacks a header above an editor container (the editor area, then
 * optionally a divider and a browse action) and can attach a list shown in a system popover
 * anchored to this view. setAnchoredView creates the popover when the first list arrives and
 * releases it when the list is cleared. The popover opens through showAnchoredView,
 * onAttachedToWindow or onUpdateConfig while m_showAnchoredView is set, and onDismissPopup clears
 * that flag. The embedding context and single-line size drive onUpdateStates, which adds matching
 * states and hides the header outside stand-alone use. Clicks on the editor's return and clear
 * controls and on the header's cancel and confirm controls all end in onActionClick.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorOrPickerBaseType;
import com.n4.framework.uidl.generated.N4PickerBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.fields.N4FieldContextElementHelper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * VALUE and SUGGESTIONS are not referenced by this class's own code. The class is registered as
 * the dismiss listener of its own popover and as the editor area's change listener.
 */
public abstract class N4PickerBaseView<VALUE, SUGGESTIONS> extends N4EditorOrPickerBaseView implements N4OnPopupDismissAfterListener, N4EditorChangeListener {

    /**
     * Only STAND_ALONE keeps the header visible, lets the context element be handled and applies
     * the header config. Every other value hides the header, and EMBEDDED_IN_FIELD_IN_SEQUENCED_CE
     * also shifts the popover in onMeasure.
     */
    public enum EmbeddingContext {
        STAND_ALONE,
        EMBEDDED_IN_FIELD_IN_FIELDSET,
        EMBEDDED_IN_FIELD_IN_COMPOUND_IF,
        EMBEDDED_IN_FIELD_IN_SEQUENCED_CE,
        EMBEDDED_IN_FIELD_IN_TOOLBAR,
        EMBEDDED_IN_FIELD_IN_SIMPLE_IDENTITY_SECTION,
        EMBEDDED_IN_FIELD_IN_SLIDEOUT_EDITOR
    }

    /**
     * Builds the fixed skeleton: the header first, then a flow container holding the editor area.
     * showActionAreaView later appends the divider and action area to that same container, after
     * the editor area.
     */
    public N4PickerBaseView(Context _context) {
        super(_context);

        m_headerView = new N4EditorOrPickerHeaderView(_context, this);
        addView(m_headerView);

        {
            m_editorContainerView = new N4FlowLayout(_context);
            addView(m_editorContainerView);
            {
                m_editorView = new N4EditorAreaView(_context);
                m_editorContainerView.addView(m_editorView);
                m_editorView.getClearView().setOnActionClickInternalListener(this);
                m_editorView.getReturnView().setOnActionClickInternalListener(this);
                m_editorView.setEditorChangeListener(this);
            }
        }
    }

    // * * *
    // * Override default behaviors
    // * * *
    public void setFocusNextFieldOnReturn(boolean _focusNextFieldOnReturn) {
        // Read by onActionClick on return: true (the default) moves focus to the next field, false
        // clears focus from this view's children.
        m_focusNextFieldOnReturn = _focusNextFieldOnReturn;
    }

    public boolean getFocusNextFieldOnReturn() {
        return m_focusNextFieldOnReturn;
    }

    public N4EditorOrPickerHeaderView getHeaderView() {
        return m_headerView;
    }

    public N4EditorAreaView getEditorAreaView() {
        return m_editorView;
    }

    public N4IconBoxView getActionView() {
        return m_actionView;
    }

    public N4SystemPopoverView getSystemPopoverView() {
        return m_systemPopoverView;
    }

    // * * *
    // * State setter methods
    // * * *

    public void setStateEmbeddingContext(EmbeddingContext _embeddingContext) {
        // An unchanged value is ignored to avoid a needless state pass. The editor area gets the
        // new context too, so its own states match this view's.
        if (m_stateEmbeddingContext != _embeddingContext) {
            m_stateEmbeddingContext = _embeddingContext;
            m_editorView.setEmbeddingContext(_embeddingContext);
            requestUpdateStates();
        }
    }

    public EmbeddingContext getStateEmbeddingContext() {
        return m_stateEmbeddingContext;
    }

    // * * *
    // * Config setter methods
    // * * *
    public void setFieldSingleSize(boolean _fieldSingleSize) {
        // Only stored here; no code in this class reads it.
        m_fieldSingleSize = _fieldSingleSize;
    }

    public void setPickerAnchorView(N4ViewHandler _pickerAnchorView) {
        // A state pass is requested only when a different handler is set; this class does not read
        // the value itself.
        if (m_pickerAnchorView != _pickerAnchorView) {
            m_pickerAnchorView = _pickerAnchorView;
            requestUpdateStates();
        }
    }

    public N4ViewHandler getPickerAnchorView() {
        return m_pickerAnchorView;
    }

    public void setAnchoredView(N4TemplateBasedListView<?> _anchoredView, boolean _needToEmbed) {
        // Passing the list that is already attached, including null over null, does nothing, so
        // the popover is neither rebuilt nor reopened.
        if (m_anchoredView == _anchoredView) {
            return;
        }

        // An existing popover drops the old list first. If no new list follows, the popover is
        // dismissed and released, so the next list gets a fresh one. A popover is only created
        // when a list arrives and none exists.
        if (m_systemPopoverView != null) {
            m_systemPopoverView.getListOverlayBodyView().removeItem(m_anchoredView);
            if (_anchoredView == null) {
                m_systemPopoverView.dismissPopup();
                m_systemPopoverView = null;
            }
        }
        else
            if (_anchoredView != null) {
                m_systemPopoverView = new N4SystemPopoverView(getContext(), this, false);
                m_systemPopoverView.setOnPopupDismissListener(this);
            }

        m_anchoredView = _anchoredView;
        if (m_anchoredView != null) {
            // The new list takes the current modal and read-only states, because those setters may
            // have run before any list was attached.
            m_systemPopoverView.getListOverlayBodyView().addItem(_anchoredView);

            m_systemPopoverView.setStateModal(m_stateListOverlayModal);

            if (m_anchoredView instanceof N4TemplateBasedListView) {
                ((N4TemplateBasedListView<?>)m_anchoredView).setStateReadonly(m_stateAnchorListReadOnly);
            }
            m_anchoredView.setOnActionClickInternalListener(this);

            m_systemPopoverView.setNeedToEmbed(_needToEmbed);

            // Once we add an anchored view, then we want to show it
            m_showAnchoredView = true;
        }

        // Popover properties come from the box config, so before the first config this step is
        // skipped. For example, a list attached before any config stays hidden; the next
        // onUpdateConfig sees m_showAnchoredView set and opens it.
        if ((m_systemPopoverView != null) && (getBoxConfig() != null)) {
            m_systemPopoverView.applyAnchoredSystemPopoverProperties(((N4PickerBaseType)getBoxConfig()).get_anchoredSystemPopover());
            _showAnchorView();
        }
    }

    public void showAnchoredView(boolean _showAnchoredView) {
        // Only a change of the flag acts. Showing needs a popover that already has its config;
        // otherwise the flag is kept and onAttachedToWindow or onUpdateConfig opens the popover
        // later. Hiding dismisses the popover if one exists.
        if (m_showAnchoredView != _showAnchoredView) {
            m_showAnchoredView = _showAnchoredView;
            if (m_showAnchoredView) {
                if ((m_systemPopoverView != null) && (m_systemPopoverView.getBoxConfig() != null)) {
                    showListOverlay(true);
                }
            }
            else {
                if (m_systemPopoverView != null) {
                    m_systemPopoverView.dismissPopup();
                }
            }
        }
    }

    public boolean isShowAnchoredView() {
        return m_showAnchoredView;
    }

    public void setStateListOverlayModal(boolean _listOverlayModal) {
        // Stored even when no popover exists, so setAnchoredView can apply it once a list is
        // attached.
        m_stateListOverlayModal = _listOverlayModal;
        if (m_systemPopoverView != null) {
            m_systemPopoverView.setStateModal(m_stateListOverlayModal);
        }
    }

    public boolean getStateListOverlayModal() {
        return m_stateListOverlayModal;
    }

    public void setStateReadOnly(boolean _readOnly) {
        // Besides being pushed to the list, this flag makes onActionClick ignore the clear
        // control.
        m_stateAnchorListReadOnly = _readOnly;
        if (m_anchoredView != null) {
            if (m_anchoredView instanceof N4TemplateBasedListView) {
                ((N4TemplateBasedListView<?>)m_anchoredView).setStateReadonly(m_stateAnchorListReadOnly);
            }
        }
    }

    public boolean getStateReadOnly() {
        return m_stateAnchorListReadOnly;
    }

    public void setStateSizeSingleLine(boolean _sizeSingleLine) {
        if (m_stateSizeSingleLine != _sizeSingleLine) {
            m_stateSizeSingleLine = _sizeSingleLine;
            requestUpdateStates();
        }
    }

    public boolean getStateSizeSingleLine() {
        return m_stateSizeSingleLine;
    }

    // * * *
    // * Container extra elements
    // * * *
    public void showActionAreaView(boolean _show) {
        // Repeated calls are harmless: a non-null m_actionAreaView means the divider, the 1x1 grid
        // and the browse action already exist. The action's clicks reach onActionClick, but none
        // of that method's branches here match them.
        if (_show) {
            if (m_actionAreaView == null) {
                Context context = getContext();


                m_dividerView = new N4DividerView(context);
                m_editorContainerView.addView(m_dividerView);
                {
                    m_actionAreaView = new N4GridLayout(context);
                    m_actionAreaView.setColumnCount(1);
                    m_actionAreaView.setRowCount(1);
                    m_editorContainerView.addView(m_actionAreaView);
                    {
                        m_actionView = new N4IconBoxView(context);
                        m_actionView.setIconIdentifier("browse");
                        m_actionAreaView.addView(m_actionView);
                        m_actionView.setOnActionClickInternalListener(this);
                    }
                }
            }
        }
        else {
            // The divider and grid are removed together. onUpdateConfig only configures them while
            // m_actionAreaView is non-null.
            if (m_actionAreaView != null) {
                m_editorContainerView.removeView(m_dividerView);
                m_dividerView = null;
                {
                    m_editorContainerView.removeView(m_actionAreaView);
                    m_actionAreaView = null;
                }
            }
        }
    }

    // * * *
    // * View handler interface
    // * * *

    protected void showListOverlay(boolean _show) {
        // Callers must ensure m_systemPopoverView is non-null. When the view is not yet attached
        // nothing happens here; onAttachedToWindow shows the popover later if m_showAnchoredView
        // is still set.
        if (_show) {
            if (isAttachedToWindow()) {
                m_systemPopoverView.showPopover();
            }
            else {
                // Waiting the view to attached to the window to show popup
            }
        }
        else {
            m_systemPopoverView.dismissPopup();
        }
    }

    /**
     * Anchors the popover to this view if no anchor is set yet, then shows it. m_systemPopoverView
     * must be non-null.
     */
    private void _showAnchorView() {
        if (m_systemPopoverView.getParentAnchorView() == null) {
            m_systemPopoverView.setParentAnchorView(N4PickerBaseView.this);
        }

        if (m_systemPopoverView.getParentAnchorView() != null) {
            showListOverlay(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Completes a show that was deferred because the view was detached. The anchor is set
        // first, so the popover has a parent anchor view before it is shown.
        if (m_systemPopoverView != null) {
            if (m_systemPopoverView.getParentAnchorView() == null) {
                m_systemPopoverView.setParentAnchorView(N4PickerBaseView.this);
            }

            if (m_showAnchoredView) {
                _showAnchorView();
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onRemovedFromHierachy() {
        // Dismissing here keeps the popover from staying on screen after this view leaves the
        // hierarchy.
        if (m_systemPopoverView != null) {
            m_systemPopoverView.dismissPopup();
        }
        super.onRemovedFromHierachy();
    }

    // * * *
    // * N4OnActionClickListener
    // * * *
    @Override
    public void onActionClick(View _eventSource) {
        // Return reports null to the done handler, meaning neither confirm nor cancel, then moves
        // or drops focus according to m_focusNextFieldOnReturn.
        if (_eventSource == m_editorView.getReturnView()) {
            if (m_subViewDoneHandler != null) {
                m_subViewDoneHandler.subViewDone(this, null);
            }

            if (m_focusNextFieldOnReturn) {
                N4FocusActionableTraitHelper.focusNextField(this);
            }
            else {
                N4ViewGroup.doClearFocusFromChildView(this);
            }
        }
        else
            if (_eventSource == m_editorView.getClearView()) {
                // The clear control is ignored while read-only.
                if (m_stateAnchorListReadOnly) {
                    return;
                }
                m_editorView.clearText();
            }
            else
                if (_eventSource == m_headerView.getCancelView()) {
                    // Cancel reports FALSE and confirm reports TRUE. Without a done handler,
                    // neither one does anything.
                    if (m_subViewDoneHandler != null) {
                        m_subViewDoneHandler.subViewDone(this, Boolean.FALSE);
                    }
                }
                else
                    if (_eventSource == m_headerView.getConfirmView()) {
                        if (m_subViewDoneHandler != null) {
                            m_subViewDoneHandler.subViewDone(this, Boolean.TRUE);
                        }
                    }
    }

    // * * *
    // * N4PopoverDismissListener
    // * * *
    @Override
    public void onDismissPopup(N4Popup _popup) {
        // Keeps the flag in step with a popup closed by any means. Reattaching or a config update
        // then won't reopen it, and a later showAnchoredView(true) counts as a change.
        m_showAnchoredView = false;
    }

    @Override
    protected void handleContextElementView(N4EditorOrPickerBaseType _boxConfig, N4FieldContextElementHelper _contextHelper) {
        // The context element is handled only for a stand-alone picker with config, during active
        // editing. Its validity is INVALID when the invalid state is set and NONE otherwise.
        if ((EmbeddingContext.STAND_ALONE == getStateEmbeddingContext()) && (_boxConfig != null)) {
            N4PickerBaseType config = (N4PickerBaseType)_boxConfig;
            _contextHelper.handleContextFieldElement(N4FieldContextElementView.SourceActivity.ACTIVE_EDITING, getStateInvalid() ? N4FieldContextElementView.SourceValidity.INVALID : N4FieldContextElementView.SourceValidity.NONE, true, config.opt_Context(), getContextIndicator());
        }
    }

    @Override
    protected void onMeasure(int _widthMeasureSpec, int _heightMeasureSpec) {
        // After measuring, the popover gets this view's width. The offset defaults to -1. In a
        // sequenced compound element, the nearest N4InputFieldView ancestor supplies it: an inline
        // context height of 40 gives 40, and with no such ancestor the offset stays -1.
        super.onMeasure(_widthMeasureSpec, _heightMeasureSpec);
        
        if (m_systemPopoverView != null) {
            m_systemPopoverView.setContainerWidth(getMeasuredWidth());

            int popupOffsetY = -1;
            if (EmbeddingContext.EMBEDDED_IN_FIELD_IN_SEQUENCED_CE == getStateEmbeddingContext()) {
                for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof N4InputFieldView) {
                        popupOffsetY = ((N4InputFieldView)parent).getInlinedFieldContextElementHeight();
                        break;
                    }
                }
            }
            m_systemPopoverView.setPopupOffsetY(popupOffsetY);
        }
    }

    // * * *
    // * Internal methods
    // * * *
    @Override
    protected void onUpdateStates(N4BoxType _boxConfig, N4States _states) {
        
        // Outside stand-alone use, the context element is detached and the header is hidden on
        // every pass.
        if(EmbeddingContext.STAND_ALONE != m_stateEmbeddingContext){
            m_contextHelper.onRemoveFromParent(this);
            m_headerView.setViewVisibility(View.GONE);
        }else{
            m_headerView.setViewVisibility(View.VISIBLE);
        }
        
        // Click listeners are registered again on each state pass. The back view is optional and
        // is only wired when it exists.
        m_editorView.getReturnView().setOnActionClickInternalListener(this);
        m_editorView.getClearView().setOnActionClickInternalListener(this);
        if (m_editorView.getBackView() != null) {
            m_editorView.getBackView().setOnActionClickInternalListener(this);
        }

        m_headerView.getCancelView().setOnActionClickInternalListener(this);
        m_headerView.getConfirmView().setOnActionClickInternalListener(this);

        // Adds exactly one state for the current embedding context; each context has its own
        // constant.
        switch (m_stateEmbeddingContext) {
            case EMBEDDED_IN_FIELD_IN_COMPOUND_IF: // === State: [Embedded in field in compound interface]
                _states.addState(6597069766656L);
                break;
            case EMBEDDED_IN_FIELD_IN_FIELDSET: // === State: [Embedded in field in fieldset]
                _states.addState(4398046511104L);
                break;
            case EMBEDDED_IN_FIELD_IN_SEQUENCED_CE: // === State: [Embedded in field in sequenced compound element]
                _states.addState(8796093022208L);
                break;
            case EMBEDDED_IN_FIELD_IN_SIMPLE_IDENTITY_SECTION: // === State: [Embedded in field in simple identity section]
                _states.addState(13194139533312L);
                break;
            case EMBEDDED_IN_FIELD_IN_SLIDEOUT_EDITOR: // === State: [Embedded in field in slideout editors]
                _states.addState(15393162788864L);
                break;
            case EMBEDDED_IN_FIELD_IN_TOOLBAR: // === State: [Embedded in field in toolbar]
                _states.addState(10995116277760L);
                break;
            case STAND_ALONE: // === State: [Stand-alone]
                _states.addState(2199023255552L);
                break;
        }

        // One of the two size states is always added: the first when single-line, the second
        // otherwise.
        if (m_stateSizeSingleLine) {
            _states.addState(17592186044416L);
        }
        else {
            _states.addState(35184372088832L);
        }

        // super runs last, after this class has added its states.
        super.onUpdateStates(_boxConfig, _states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType _boxConfig) {
        // The config must be an N4PickerBaseType, or this cast fails.
        N4PickerBaseType config = (N4PickerBaseType)_boxConfig;

        // Header config is applied only while stand-alone, matching the header being hidden in the
        // other contexts.
        if (EmbeddingContext.STAND_ALONE == m_stateEmbeddingContext) {
            m_headerView.updateConfig(config.opt_Header());
        }

        {
            N4PickerBaseType.N4EditorContainerConfig containerConfig = config.get_EditorContainer();
            m_editorView.updateConfig(containerConfig.get_EditorArea());

            m_editorContainerView.updateConfig(containerConfig);

            // The divider and action are configured only while the action area exists; its Action
            // entry is read directly from opt_ActionArea.
            if (m_actionAreaView != null) {
                m_dividerView.updateConfig(containerConfig.opt_Divider());

                m_actionAreaView.updateConfig(containerConfig.opt_ActionArea());
                {
                    m_actionView.updateConfig(containerConfig.opt_ActionArea().get_Action());
                }
            }
        }

        // Re-applies popover properties from the new config and makes sure the popover has an
        // anchor. A show that is still pending runs only if the popup is not already visible, so
        // an open popover is not shown twice.
        if (m_systemPopoverView != null) {
            m_systemPopoverView.applyAnchoredSystemPopoverProperties(config.get_anchoredSystemPopover());

            if (m_systemPopoverView.getParentAnchorView() == null) {
                m_systemPopoverView.setParentAnchorView(N4PickerBaseView.this);
            }

            if (m_showAnchoredView && !m_systemPopoverView.isPopupVisible()) {
                _showAnchorView();
            }
        }

        super.onUpdateConfig(_boxConfig);
    }

    // === Fields (default behavior override) ===
    protected N4EditorOrPickerHeaderView m_headerView;

    /**
     * Holds the editor area first, then the divider and action area when shown.
     */
    private N4FlowLayout m_editorContainerView;

    /**
     * Non-null exactly when m_actionAreaView is non-null.
     */
    private N4DividerView m_dividerView;

    protected N4EditorAreaView m_editorView;

    protected N4GridLayout m_actionAreaView;

    protected N4IconBoxView m_actionView;

    /**
     * Null until a list is attached; released again when the list is cleared.
     */
    protected N4SystemPopoverView m_systemPopoverView;

    // === Fields (State machine) ===
    private EmbeddingContext m_stateEmbeddingContext = EmbeddingContext.STAND_ALONE;

    /**
     * Modal by default; applied to each popover when a list is attached.
     */
    private boolean m_stateListOverlayModal = true;

    /**
     * Applied to the anchored list, and also blocks the clear control.
     */
    private boolean m_stateAnchorListReadOnly;

    private boolean m_stateSizeSingleLine;

    // === Fields (Config properties) ===
    private boolean m_focusNextFieldOnReturn = true;

    protected boolean m_fieldSingleSize;

    protected N4ViewHandler m_pickerAnchorView;

    /**
     * The list hosted in the popover's overlay body; null when none is attached.
     */
    protected N4TemplateBasedListView<?> m_anchoredView;

    // Unfortunately, we have a view state (i.e., show/hide) that we need to track the config of a view
    private boolean m_showAnchoredView;

}
