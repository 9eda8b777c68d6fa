/*
 * Implements an inline editor that shows one input field view at a time in a field area, next to
 * an action area with cancel and confirm icon boxes. The action area is shown when the editor
 * becomes dirty and hidden when it becomes clean. Field views come from one of two sources, which
 * exclude each other: a value editor proxy given to setAPI, which creates views lazily as the user
 * steps to them, or a prepared list given to n4dmlSetInputFields. With more than one field, a
 * toggle icon is inserted before the field area, and in add mode it cycles m_currentStep through
 * the fields. Value changes reported by the field views lead into confirmEditor or cancelEditor,
 * which call the proxy, then notify the sub-view done handler and clear focus. A click outside the
 * focused view also cancels, except for a dirty multi-field proxy editor.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InlineFieldEditorType;
import com.n4.framework.uidl.generated.N4InputFieldsType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.fields.N4ComplexField;
import com.n4.framework.view.fields.input.N4AbstractAddressInputFieldView;
import com.n4.framework.view.fields.input.N4CollectionInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4MultiSelectionInputFieldView;
import com.n4.framework.view.fields.input.N4ObjectInputFieldView;
import com.n4.framework.view.fields.input.N4OnInputFieldChangedListener;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
import java.util.List;

public class N4InlineFieldEditorView<EDITED, RESULT> extends N4FieldBasedEditorView implements N4OnInputFieldChangedListener, N4EditorResultAPI<RESULT> {
    private int m_currentStep = 0;
    private boolean m_stateAddMode;
    private boolean m_stateIsDirty;
    private boolean m_inOnFieldChanged;
    private boolean m_inApiConfirmCancelCall;
    private boolean m_attachedOutsideClick = false;
    private N4ValueEditorProxy<EDITED, RESULT> m_api;
    private N4FlowLayout m_fieldContainerView;
    private N4IconBoxView m_fieldToggleView;
    private N4BoxView m_fieldAreaView;
    private N4DividerView m_fieldToggleDividerView;
    private N4FlowLayout m_actionAreaView;
    private N4IconBoxView m_cancelView;
    private N4DividerView m_dividerView;
    private N4IconBoxView m_confirmView;
    private List<N4InputFieldView> m_inputFieldViews;
    private RESULT m_editorResult;

    /**
     * Builds the fixed view tree. The field container holds the field area, and the toggle and its
     * divider are later inserted ahead of it. The action area holds cancel, divider and confirm in
     * that order. Listeners are set on cancel and confirm because onActionClick tells the clicked
     * views apart by identity.
     */
    public N4InlineFieldEditorView(Context context) {
        super(context);

        this.m_fieldContainerView = new N4FlowLayout(context);
        this.addView(m_fieldContainerView);

        this.m_fieldAreaView = new N4BoxView(context);
        this.m_fieldContainerView.addView(m_fieldAreaView);

        this.m_actionAreaView = new N4FlowLayout(context);
        // Stays hidden until setStateDirty(true) makes it visible.
        this.m_actionAreaView.setViewVisibility(View.GONE);
        this.addView(m_actionAreaView);

        this.m_cancelView = new N4IconBoxView(context);
        this.m_cancelView.setOnActionClickInternalListener(this);
        this.m_actionAreaView.addView(m_cancelView);

        this.m_dividerView = new N4DividerView(context);
        this.m_actionAreaView.addView(m_dividerView);

        this.m_confirmView = new N4IconBoxView(context);
        this.m_confirmView.setOnActionClickInternalListener(this);
        this.m_actionAreaView.addView(m_confirmView);
    }

    /**
     * A second call throws, so the proxy and its field views are fixed for the life of this view.
     * Only the first field's view is created here; handleToggle creates the rest as the user steps
     * to them. The proxy must return at least one field, since fields[0] is read unconditionally.
     */
    public void setAPI(N4ValueEditorProxy<EDITED, RESULT> api) {
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        this.m_api = api;

        InputField[] fields = m_api.getFields();
        // For example, an INLINE_FIELD proxy with 3 fields gives size 3, so the toggle can appear
        // in add mode; any other editor type gives 1, so it never does.
        int size = m_api.editorType == N4ValueEditorProxy.ValueEditorType.INLINE_FIELD ? fields.length : 1;
        this.m_inputFieldViews = new ArrayList<>(size);

        N4InputFieldView iFieldView = fields[0].impl_createView(getContext());
        this.m_inputFieldViews.add(iFieldView);
        this.setupFieldView(iFieldView);

        this.m_fieldAreaView.setContentView(iFieldView);

        this.m_currentStep = 0;
        // This uses the add mode set before this call; a later setStateAddMode recomputes the same
        // condition.
        this.showToggleView(m_stateAddMode && 1 < size);

        // The flag is written directly rather than through setStateDirty, so the action area
        // visibility and the view states are not refreshed here.
        this.m_stateIsDirty = false;
    }

    /**
     * Returns the API of whichever field view the field area currently shows, which follows
     * m_currentStep after every toggle.
     */
    public InputField getCurrentField() {
        N4InputFieldView iFieldView = (N4InputFieldView) this.m_fieldAreaView.getContentView();
        return iFieldView.getAPI();
    }

    /**
     * Acts only on a real change. It shows or hides the action area and requests a state update,
     * so onUpdateStates adds or drops the dirty state. The outside-click registration is not
     * touched here.
     */
    public void setStateDirty(boolean value) {
        if (this.m_stateIsDirty != value) {
            this.m_stateIsDirty = value;

            this.m_actionAreaView.setViewVisibility(this.m_stateIsDirty ? View.VISIBLE : View.GONE);
            this.requestUpdateStates();
        }
    }

    public boolean getStateIsDirty() {
        return this.m_stateIsDirty;
    }

    /**
     * Without a proxy the condition is false, so changing add mode in either direction removes a
     * toggle that n4dmlSetInputFields had added.
     */
    public void setStateAddMode(boolean value) {
        if (this.m_stateAddMode != value) {
            this.m_stateAddMode = value;
            this.showToggleView(this.m_stateAddMode && this.m_api != null && this.m_api.editorType == N4ValueEditorProxy.ValueEditorType.INLINE_FIELD && 1 < this.m_api.getFields().length);
            this.requestUpdateStates();
        }
    }

    public boolean getStateAddMode() {
        return m_stateAddMode;
    }

    /**
     * Must follow setAPI or n4dmlSetInputFields, because m_inputFieldViews is null until one of
     * them runs.
     */
    public void startEditing() {
        N4InputFieldView iFieldView = this.m_inputFieldViews.get(this.m_currentStep);

        iFieldView.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
    }

    /**
     * The toggle and its divider are added or removed as a pair. Both are inserted at index 0,
     * divider first, so the final order is toggle, divider, field area. Asking to show an existing
     * toggle does nothing. requestUpdateConfig lets onUpdateConfig apply the toggle and divider
     * configs to the new views.
     */
    private void showToggleView(boolean value) {
        if (value) {
            if (this.m_fieldToggleView == null) {
                Context context = this.getContext();

                this.m_fieldToggleDividerView = new N4DividerView(context);
                this.m_fieldContainerView.addView(this.m_fieldToggleDividerView, 0);

                this.m_fieldToggleView = new N4IconBoxView(context);
                this.m_fieldToggleView.setOnActionClickInternalListener(this);
                this.m_fieldContainerView.addView(this.m_fieldToggleView, 0);

                N4InputFieldView iFieldView = this.m_inputFieldViews.get(this.m_currentStep);
                this.m_fieldToggleView.setIconIdentifier(iFieldView.getFieldIcon(true), true);

                this.requestUpdateConfig();
            }
        } else if (this.m_fieldToggleView != null) {
            this.m_fieldContainerView.removeView(this.m_fieldToggleView);
            this.m_fieldToggleView = null;

            this.m_fieldContainerView.removeView(this.m_fieldToggleDividerView);
            this.m_fieldToggleDividerView = null;
        }
    }

    /**
     * Supplies prepared field views instead of a proxy; it is refused once a proxy is set, and a
     * null or empty list throws. The toggle is shown whenever there are two or more views,
     * regardless of add mode.
     */
    public void n4dmlSetInputFields(List<N4InputFieldView> inputFields) {
        if (this.m_api != null) {
            throw new IllegalArgumentException("Not allowed to add fields if used by API");
        }

        if (inputFields == null || inputFields.size() == 0) {
            throw new IllegalArgumentException("Must add any InputField");
        }

        this.m_inputFieldViews = new ArrayList<>(inputFields);

        this.m_fieldAreaView.setContentView(this.m_inputFieldViews.get(0));
        this.m_currentStep = 0;

        boolean value = 1 < this.m_inputFieldViews.size();
        this.showToggleView(value);
    }

    /**
     * Outside add mode a toggle click does nothing. With a proxy, the view for the next field is
     * created the first time the step reaches it; then the step advances and wraps to 0. Example
     * with 3 fields and views [A] at step 0: nextStep 1 is below 3 and not below the 1 existing
     * view, so B is created and the step becomes 1. From step 2 with [A,B,C], nextStep 3 is not
     * below 3, nothing is created, and the step wraps to 0.
     */
    private void handleToggle() {
        if (m_stateAddMode) {
            if (m_api != null) {
                InputField[] fields = m_api.getFields();
                if (1 < fields.length) {
                    int nextStep = m_currentStep + 1;
                    // Views are appended in step order, so nextStep >= size means this field has
                    // no view yet; this keeps each field's view from being created twice.
                    if (nextStep < fields.length && nextStep >= m_inputFieldViews.size()) {
                        N4InputFieldView iFieldView = fields[nextStep].impl_createView(this.getContext());

                        this.m_inputFieldViews.add(iFieldView);
                        this.setupFieldView(iFieldView);
                    }
                }
            }

            this.m_currentStep++;
            if (this.m_currentStep >= this.m_inputFieldViews.size()) {
                this.m_currentStep = 0;
            }

            N4InputFieldView iFieldView = this.m_inputFieldViews.get(this.m_currentStep);
            this.m_fieldAreaView.setContentView(iFieldView);
            // Hands active editing to the field now shown, and the toggle icon below is switched
            // to match it.
            iFieldView.setActiveEditingByAPI();

            if (m_fieldToggleView != null) {
                this.m_fieldToggleView.setIconIdentifier(iFieldView.getFieldIcon(true), true);
            }
        }
    }

    /**
     * Wiring shared by proxy-created views: they start not active, sit in the field container, and
     * report changes to onInputFieldChanged. The field config is applied only if a box config
     * already exists; otherwise onUpdateConfig applies it later to every view in the list.
     */
    private void setupFieldView(N4InputFieldView iFieldView) {
        iFieldView.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE);
        iFieldView.setContextContainerView(m_fieldContainerView, true);
        iFieldView.setEmbeddingContext(N4InputFieldView.EmbeddingContext.SEQUENCE_COMPOUND_EDITOR);
        iFieldView.setInputFieldChangedListener(this);

        N4InlineFieldEditorType config = (N4InlineFieldEditorType) this.getBoxConfig();
        if (config != null) {
            iFieldView.updateInputFieldsConfig(config.get_Fields());
        }
    }

    /**
     * m_attachedOutsideClick keeps add and remove calls paired, so this view is registered with
     * the window at most once. With no window view the call does nothing and the flag is left as
     * is.
     */
    private void attachOrDetachOutsideClick(boolean attach) {
        N4WindowView windowView = this.getWindowView();
        if (windowView != null) {
            if (attach) {
                if (!m_attachedOutsideClick) {
                    m_attachedOutsideClick = true;
                    windowView.addGlobalClickListenerView(this);
                }
            } else if (m_attachedOutsideClick) {
                m_attachedOutsideClick = false;
                windowView.removeGlobalClickListenerView(this);
            }
        }
    }

    /**
     * With a proxy, only one confirm or cancel call runs at a time, guarded by
     * m_inApiConfirmCancelCall. A call made while one is pending gets an already successful
     * promise and does not reach the proxy. On success, the done handler receives false, focus is
     * cleared and the guard is reset. On failure, only the guard is reset and the exception is
     * passed on. Without a proxy, notification happens synchronously.
     */
    private Promise<?, ?> cancelEditor() {
        m_editorResult = null;

        Promise<?, ?> cancelEditorPromise = null;

        if (this.m_api != null) {
            if (!m_inApiConfirmCancelCall) {
                m_inApiConfirmCancelCall = true;
                final N4InlineFieldEditorView<EDITED,RESULT> self = this;
                cancelEditorPromise = m_api.cancel().then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Void>() {
                    @Override
                    public Object success(Void ignore) {
                        if (m_subViewDoneHandler != null) {
                            m_subViewDoneHandler.subViewDone(self, false);
                        }
                        N4ViewGroup.doClearFocusFromChildView(self);
                        m_inApiConfirmCancelCall = false;
                        return null;
                    }
                }), (ex) -> {
                    m_inApiConfirmCancelCall = false;
                    return ex;
                });
            }
        } else {
            if (m_subViewDoneHandler != null) {
                m_subViewDoneHandler.subViewDone(this, false);
            }
            N4ViewGroup.doClearFocusFromChildView(this);
        }

        return (cancelEditorPromise == null) ? Promise.success(null) : cancelEditorPromise;
    }

    /**
     * Before confirming, the current field's edit value is pushed to its binding. The
     * m_inOnFieldChanged guard skips this step when the call comes from onInputFieldChanged, which
     * has already set the flag, and stops change events raised by the apply from re-entering. The
     * proxy call then follows the same single-call guard as cancelEditor.
     */
    private Promise<?, ?> confirmEditor() {
        m_editorResult = null;

        Promise<?, ?> confirmEditorPromise = null;

        if (this.m_api != null) {
            if (!m_inOnFieldChanged) {
                m_inOnFieldChanged = true;
                m_inputFieldViews.get(this.m_currentStep).applyEditValueToBinding();
                m_inOnFieldChanged = false;
            }

            if (!m_inApiConfirmCancelCall) {
                m_inApiConfirmCancelCall = true;
                final N4InlineFieldEditorView<EDITED,RESULT> self = this;
                confirmEditorPromise = m_api.confirm().then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<RESULT>() {
                    @Override
                    public Object success(RESULT result) {
                        if (m_subViewDoneHandler != null) {
                            // The result is readable through getEditorResult only while
                            // subViewDone runs, and it is cleared right after.
                            m_editorResult = result;
                            m_subViewDoneHandler.subViewDone(self, true);
                        }
                        m_editorResult = null;
                        N4ViewGroup.doClearFocusFromChildView(self);
                        m_inApiConfirmCancelCall = false;
                        return null;
                    }
                }), (ex) -> {
                    m_inApiConfirmCancelCall = false;
                    return ex;
                });
            }
        } else {
            if (m_subViewDoneHandler != null) {
                m_subViewDoneHandler.subViewDone(this, true);
            }
            N4ViewGroup.doClearFocusFromChildView(this);
        }

        return (confirmEditorPromise == null) ? Promise.success(null) : confirmEditorPromise;
    }

	/**
	 * Non-null only inside the done handler's callback after a successful proxy confirm; null at
	 * all other times.
	 */
	@Override
	public RESULT getEditorResult() {
		return m_editorResult;
	}

    @Override
    public void onActionClick(View view) {
        if (view == m_cancelView) {
            this.cancelEditor();
        } else if (view == m_confirmView) {
            this.confirmEditor();
        } else if (view == m_fieldToggleView) {
            this.handleToggle();
        }
    }

    @Override
    public boolean onGlobalClick(boolean isDown, int windowX, int windowY) {
        if (isDown && !this.isWindowPositionInViewOrInAnchoredPopups(windowX, windowY)) {
            boolean hasFocus = this.hasFocus();

            if (hasFocus) {
                // a click outside cancels the editor, unless a multi-field editor has dirty changes
                if (!m_stateIsDirty || m_api == null || 1 == m_inputFieldViews.size()) {
                    cancelEditor();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void onInputFieldChanged(N4InputFieldView view, N4OnInputFieldChangedListener.FieldChangeType changeType) {
        if (N4OnInputFieldChangedListener.FieldChangeType.Value == changeType) {
            if (!m_inOnFieldChanged) {
                m_inOnFieldChanged = true;

                Promise<?,?> valuePromise = null;
                if (m_stateAddMode) {
                    if (view.getStateClear()) {
                        valuePromise = this.cancelEditor();
                    } else {
                        valuePromise = this.confirmEditor();
                    }
                } else {
                    valuePromise = this.confirmEditor();
                }

                // The listener is detached from the view right after the promise is set up, so
                // further events from that field are ignored. Only the failure path re-attaches
                // it, which lets the user try again after a failed confirm or cancel.
                valuePromise.then(Promise.emptySuccessHandler(), new N4UIPromiseFailureHandler<>(this, (ex) -> {
                    view.setInputFieldChangedListener(this);
                    return ex;
                }));
                view.setInputFieldChangedListener(null);
                m_inOnFieldChanged = false;
            }
        } else if (N4OnInputFieldChangedListener.FieldChangeType.EditValue == changeType) {
            // Editors with several field views skip both the immediate apply and the
            // confirm-enabled update.
            if (m_api != null && 1 == m_inputFieldViews.size()) {
                // apply the edit value of complex fields to the binding right away
                boolean applyEditValue = view instanceof N4ComplexField;
                if (view instanceof N4ComplexField) {
                    if (view instanceof N4CollectionInputFieldView || view instanceof N4MultiSelectionInputFieldView) {
                        // Collection and multi-selection fields never apply here; object and
                        // address fields apply only while not cleared, and other complex fields
                        // always apply.
                        applyEditValue = false;
                    } else if (view instanceof N4ObjectInputFieldView) {
                        if (view.getStateClear()) {
                            applyEditValue = false;
                        }
                    } else if (view instanceof N4AbstractAddressInputFieldView) {
                        if (view.getStateClear()) {
                            applyEditValue = false;
                        }
                    }
                }

                if (applyEditValue) {
                    view.applyEditValueToBinding();
                }

                // update the enabled state of the confirm button
                m_confirmView.setEnabled(m_api.canConfirm());
            }
        } else if (N4OnInputFieldChangedListener.FieldChangeType.IsDirty == changeType) {
            // Apart from the direct reset in setAPI, the dirty state is only ever set to true.
            this.setStateDirty(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A dirty editor is not registered for outside clicks when attached, and later dirty
        // changes do not alter the registration.
        this.attachOrDetachOutsideClick(!this.m_stateIsDirty);
    }

    @Override
    protected void onDetachedFromWindow() {
        this.attachOrDetachOutsideClick(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States list) {
        // state bits: add mode, not add mode, dirty
        list.addState(m_stateAddMode ? 2199023255552L : 4398046511104L);
        if (m_stateIsDirty) {
            list.addState(8796093022208L);
        }

        super.onUpdateStates(config, list);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4InlineFieldEditorType boxConfig = (N4InlineFieldEditorType) config;

        N4InlineFieldEditorType.N4FieldContainerConfig fieldContainerConfig = boxConfig.get_FieldContainer();
        N4InputFieldsType inputFieldsConfig = boxConfig.get_Fields();
        for (N4InputFieldView iFieldView : this.m_inputFieldViews) {
            iFieldView.updateInputFieldsConfig(inputFieldsConfig);
        }

        this.m_fieldAreaView.updateConfig(fieldContainerConfig.get_FieldArea());

        // 13: field toggle binding point
        if (fieldContainerConfig.has(13)) {
            if (this.m_fieldToggleView != null) {
                this.m_fieldToggleView.updateConfig(fieldContainerConfig.opt_FieldToggle());

                this.m_fieldToggleDividerView.updateConfig(fieldContainerConfig.opt_FieldToggleDivider());

                N4InputFieldView iFieldView = this.m_inputFieldViews.get(this.m_currentStep);
                this.m_fieldToggleView.setIconIdentifier(iFieldView.getFieldIcon(true), true);
            }
        } else {
            // Without the toggle binding point, an existing toggle and divider are removed even if
            // showToggleView had added them, until showToggleView next runs with true.
            if (this.m_fieldToggleView != null) {
                this.m_fieldContainerView.removeView(this.m_fieldToggleView);
                this.m_fieldToggleView = null;

                this.m_fieldContainerView.removeView(this.m_fieldToggleDividerView);
                this.m_fieldToggleDividerView = null;
            }
        }

        this.m_fieldContainerView.updateConfig(fieldContainerConfig);

        // 15: action area binding point
        if (boxConfig.has(15)) {
            N4InlineFieldEditorType.N4ActionAreaConfig actionAreaConfig = boxConfig.opt_ActionArea();
            this.m_cancelView.updateConfig(actionAreaConfig.get_Cancel());
            this.m_dividerView.updateConfig(actionAreaConfig.get_Divider());
            this.m_confirmView.updateConfig(actionAreaConfig.get_Confirm());

            this.m_actionAreaView.updateConfig(actionAreaConfig);
        } else {
            // This hides the action area even while dirty. setStateDirty shows it again only when
            // the dirty state actually changes.
            this.m_actionAreaView.setViewVisibility(View.GONE);
        }

        super.onUpdateConfig(config);
    }

}
