/*
 * Runs a quick-add control: a bar of option views built from the API's options, plus a content
 * view for the editor of the chosen option. The view moves between CHOOSE, CHOOSE_WITH_SELECTION
 * and EDIT. Selecting an option asks the API delegate for an editor and shows it, touching the
 * content enters EDIT, and confirm or cancel go through the editor's delegate and return to CHOOSE
 * when their promise succeeds. While not in CHOOSE it listens for clicks anywhere in the window,
 * and input fields report changes here so the confirm action's enabled state follows the delegate.
 */
package com.n4.framework.view.quickadd;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.quickadd.QuickAdd;
import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4QuickAddType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestIntValueViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4RequestViewObjectContextInfo;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4OnInputFieldChangedListener;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4ApplingView;

public class N4QuickAddView extends N4FlowLayout implements N4OnActionClickListener, N4OnInputFieldChangedListener {
    private QuickAdd m_api;
    private N4QuickAddBarView m_barView;
    /**
     * Starts in CHOOSE; the bar mode, the outside-click registration and the view states follow
     * this value through setStateMode.
     */
    private N4QuickAddMode m_stateMode = N4QuickAddMode.CHOOSE;
    private N4QuickAddContentView m_contentView;
    private HeaderStyle m_headerStyle = null;
    /**
     * Tracks whether this view is registered as a global click listener, so it is never added or
     * removed twice in a row.
     */
    private boolean m_attachedOutsideClick;

    public N4QuickAddView(Context context) {
        super(context);

        // The bar gets the initial mode and routes its action clicks to this view.
        m_barView = new N4QuickAddBarView(context);
        m_barView.setMode(m_stateMode);
        m_barView.setOnActionClickInternalListener(N4QuickAddView.this);
        addView(m_barView);
    }

    // API Handling
    public void setAPI(QuickAdd api) {
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;

        Context context = getContext();
        // One option view per API option, added to the bar in the options' order; setting the API
        // twice throws.
        for (QuickAddOption option : m_api.options) {
            N4QuickAddOptionView optionView = new N4QuickAddOptionView(context);
            optionView.setAPI(option);
            m_barView.addItem(optionView);
        }
    }


    public N4QuickAddBarView getBarView() {
        return m_barView;
    }

    public N4QuickAddContentView showContentView(boolean show) {
        // The current header style is passed on whenever a content view results from the call.
        m_contentView = (show ? _addN4View(m_contentView, N4QuickAddContentView.class, 14, -1) : _removeN4View(m_contentView));
        if (m_contentView != null) {
            m_contentView.setHeaderStyle(m_headerStyle);
        }
        return m_contentView;
    }

    public void setStateMode(N4QuickAddMode mode) {
        if (m_stateMode != mode) {
            m_stateMode = mode;
            m_barView.setMode(m_stateMode);

            // The window click listener stays registered in both selection and edit modes and is
            // removed on returning to CHOOSE.
            attachOrDetachOutsideClick(N4QuickAddMode.CHOOSE != m_stateMode);

            if (N4QuickAddMode.CHOOSE == m_stateMode) {
                // Returning to CHOOSE passes null to the bar's toggleSelection for option views.
                m_barView.toggleSelection(null, N4QuickAddOptionView.class);
            }

            // The mode decides which state flag onUpdateStates adds.
            requestUpdateStates();
        }
    }

    public N4QuickAddMode getStateMode() {
        return m_stateMode;
    }

    public void setHeaderStyle(HeaderStyle headerStyle) {
        m_headerStyle = headerStyle;
        if (m_contentView != null) {
            m_contentView.setHeaderStyle(headerStyle);
        }
    }

    private void optionSelected(QuickAddOption option) {
        // Nothing changes without an API or option, or when the delegate returns no editor. The
        // old content view is hidden first because a content view accepts an API only once, so
        // each editor gets a new one.
        if (m_api != null && option != null) {
            ComplexValueEditor editor = m_api.delegate.getEditorForOption(m_api, option);
            if (editor != null) {
                if (m_contentView != null) {
                    showContentView(false);
                }
                this.showContentView(true).setAPI(editor);
                m_barView.setActiveOption(option);
            }
        }
    }

    private void attachOrDetachOutsideClick(boolean attach) {
        // With no window yet, nothing is registered and the flag stays unchanged, which is why
        // onAttachedToWindow repeats the call.
        N4WindowView window = getWindowView();
        if (window != null) {
            if (attach) {
                if (! m_attachedOutsideClick) {
                    m_attachedOutsideClick = true;
                    window.addGlobalClickListenerView(this);
                }

            } else if (m_attachedOutsideClick) {
                m_attachedOutsideClick = false;
                window.removeGlobalClickListenerView(this);
            }
        }
    }

    // Callbacks
    @Override
    public void onInputFieldChanged(N4InputFieldView inputFieldView, N4OnInputFieldChangedListener.FieldChangeType changeType) {
        boolean mightAffectConfirmView;
        // Only value, edit value, dirty or validity changes can alter whether the editor may be
        // confirmed.
        switch (changeType) {
            case EditValue:
            case IsDirty:
            case ValidityState:
            case Value:
                mightAffectConfirmView = true;
                break;
            default:
                mightAffectConfirmView = false;
                break;
        }

        if (mightAffectConfirmView) {
            // Ignored while no content view or editor exists; otherwise the editor's delegate
            // decides whether confirm is enabled.
            if (m_contentView != null && m_contentView.getAPI() != null) {
                ComplexValueEditor editor = m_contentView.getAPI();
                boolean canConfirm = editor.delegate.canConfirm(editor);
                m_barView.getConfirmView().setEnabled(canConfirm);
            }
        }
    }   

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registers the outside-click listener if the mode needed it before a window was
        // available.
        attachOrDetachOutsideClick(N4QuickAddMode.CHOOSE != m_stateMode);
    }

    @Override
    protected void onDetachedFromWindow() {
        attachOrDetachOutsideClick(false);

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onGlobalClick(boolean isDown, int windowPositionX, int windowPositionY) {
        // Only press events outside this view and its anchored popups count. In EDIT the click is
        // consumed but the mode stays, so editing ends through the bar instead; in
        // CHOOSE_WITH_SELECTION it drops back to CHOOSE; in CHOOSE it returns false.
        if (isDown && ! isWindowPositionInViewOrInAnchoredPopups(windowPositionX, windowPositionY)) {
            if (N4QuickAddMode.EDIT == m_stateMode) {
                return true;
            } else
            if (N4QuickAddMode.CHOOSE_WITH_SELECTION == m_stateMode) {
                setStateMode(N4QuickAddMode.CHOOSE);
                return true;
            }

        }
        return false;
    }

    // Realize "internal" (to CC's) onActionClickListener...
    @Override
    public void onActionClick(View iv) {
        // Cancel and confirm both ask the editor's delegate first and return to CHOOSE once its
        // promise succeeds; no failure handler is passed, so a failed promise leaves the mode
        // unchanged. Without an editor the mode resets at once.
        if (iv == m_barView.getCancelView()) {
            ComplexValueEditor editor = m_contentView.getAPI();
            if (editor != null) {
                editor.delegate.cancel(editor)
                        .then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Void>() {
                            @Override
                            public Object success(Void result) {
                                setStateMode(N4QuickAddMode.CHOOSE);
                                return null;
                            }
                        }), null);
            } else {
                setStateMode(N4QuickAddMode.CHOOSE);
            }

        } else if (iv == m_barView.getConfirmView()) {
            ComplexValueEditor editor = m_contentView.getAPI();
            if (editor != null) {
                editor.delegate.confirm(editor)
                        .then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Object>() {
                            @Override
                            public Object success(Object result) {
                                setStateMode(N4QuickAddMode.CHOOSE);
                                return null;
                            }
                        }), null);
            } else {
                setStateMode(N4QuickAddMode.CHOOSE);
            }

        } else if (iv instanceof N4QuickAddOptionView) {
            // The option view flips its own selection before forwarding the click, so isSelected
            // already holds the new state: selected loads that option's editor, deselected returns
            // to CHOOSE.
            if (iv.isSelected()) {
                N4QuickAddOptionView optionView = (N4QuickAddOptionView) iv;
                setStateMode(N4QuickAddMode.CHOOSE_WITH_SELECTION);
                optionSelected(optionView.getAPI());
            } else {
                setStateMode(N4QuickAddMode.CHOOSE);
            }
        } else if (iv instanceof N4LabelBasedListItemView) {
            // List items carry the QuickAddOption as their item and always select it.
            setStateMode(N4QuickAddMode.CHOOSE_WITH_SELECTION);
            optionSelected((QuickAddOption) ((N4LabelBasedListItemView) iv).getItem());
        }
    }


    // Context Stuff
    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo requestViewContextInfo) {
        if (N4RequestViewContextInfo.ContextInfoType.INPUTFIELD_CHANGE_LISTENER == requestViewContextInfo.getContextInfoType()) {
            // We want the input fields to directly callback on us, not on the ContentView, as otherwise
            // state wouldn't know about "dirty" status changes.
            ((N4RequestViewObjectContextInfo) requestViewContextInfo).setObject(this);
            return true;
        } else if (N4RequestViewContextInfo.ContextInfoType.IS_QUICKADD_CHILD == requestViewContextInfo.getContextInfoType()) {
            // Answers 2 when the direct parent is an N4ApplingView and 1 otherwise; other request
            // types go to the superclass.
            N4RequestIntValueViewContextInfo requestContextInfo = (N4RequestIntValueViewContextInfo) requestViewContextInfo;
            if (getParent() instanceof N4ApplingView) {
                requestContextInfo.setValue(2);
            } else {
                requestContextInfo.setValue(1);
            }
            return true;
        }
        return super.requestViewContextInfo(requestViewContextInfo);
    }

    // Stateful
    @Override
    protected void onUpdateStates(N4BoxType prototype, N4States states) {
        // Each mode adds its own state flag before the superclass is called.
        switch (m_stateMode) {
            case CHOOSE:
                states.addState(1099511627776L);
                break;
            case CHOOSE_WITH_SELECTION:
                states.addState(2199023255552L);
                break;
            case EDIT:
                states.addState(3298534883328L);
                break;
            default:
                break;
        }
        super.onUpdateStates(prototype, states);
    }

    // Prototype stuff
    @Override
    protected void onUpdateConfig(N4BoxType prototype) {
        N4QuickAddType prototype2 = (N4QuickAddType) prototype;

        // The bar is always configured; the optional content config is used only while a content
        // view exists.
        m_barView.updateConfig(prototype2.get_Bar());

        if (m_contentView != null) {
            m_contentView.updateConfig(prototype2.opt_Content());
        }

        super.onUpdateConfig(prototype);
    }
}
