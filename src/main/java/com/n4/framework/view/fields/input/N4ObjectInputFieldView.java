/*
 * Implements an input field whose value is an object rather than text. The field shows that object
 * in a template box view and, during editing, swaps in an object picker built from the API's
 * picker, along with a popover that can show a related items list. The working value lives in
 * m_editValue. It is loaded from the binding when the focus state leaves NOT_ACTIVE and written
 * back when the state returns to NOT_ACTIVE, except in toolbars, where a picked non-null value is
 * committed at once. The m_dontChangeValues flag stops that load and write-back during focus
 * changes made internally. setAPI attaches the field to its binding and detachFromAPI removes the
 * listener again.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4ObjectInputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4ObjectPickerView;
import com.n4.framework.view.editorspickers.N4OnEditorDirtyListener;
import com.n4.framework.view.editorspickers.N4PickerBaseView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.fields.N4ComplexField;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemOverlayContentView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;

/**
 * Each implemented interface ties into the same flow: the picker reports back through subViewDone,
 * clicks on the template reach onClick, editor dirtiness is forwarded as IsDirty, binding changes
 * arrive at onChanged, and the template asks for its value through getTemplateOriginalValue.
 */
public class N4ObjectInputFieldView<T> extends N4InputFieldView implements N4OnPopupDismissAfterListener,
        N4SubViewDoneHandler, View.OnClickListener,N4ComplexField,N4OnEditorDirtyListener,
        BindingChangeListener<T>, N4PlatformTemplateValueProvider<T> {

    /**
     * Renders the current value and is also the click target that starts editing or reopens the
     * picker.
     */
    private N4ObjectValueTemplateBoxView m_templateView;
    /**
     * Rebuilt from the API's picker each time the state enters ACTIVE_EDITING; it is a child view
     * only while the picker is showing, so a non-null parent means it is on screen.
     */
    private N4ObjectPickerView<T, ?> m_objectPickerView;
    /**
     * The list popover is shown only when this is non-null; nothing in this class assigns it.
     */
    protected N4RelevantItemsListView<?> m_relatedItemsListView;

    /**
     * Re-entrancy guard; focus changes made inside finishObjectPicker can call back into
     * handleObjectPicker and finishObjectPicker, and canRequestFocusToDescant uses it to keep
     * focus out of the picker while it is being removed.
     */
    private boolean m_insideFinishing;


    /**
     * Gates every show and dismiss of the list popover; setIgnoreFocusEvents is what sets it.
     */
    protected boolean m_showingList;
    /**
     * Anchored to the value and action area normally, and to the picker while the picker replaces
     * that area.
     */
    protected N4SystemPopoverView m_systemPopoverView;

    public N4ObjectInputFieldView(Context context) {
        super(context);

        // The template view is created before setDisplayMode is called, because setDisplayMode
        // reads it through getTemplateView.
        m_templateView = new N4ObjectValueTemplateBoxView(context, this);
        m_templateView.setEmbeddingContext(N4ObjectValueTemplateBoxView.EmbeddingContext.INPUT_FIELD);
        m_templateView.setOnClickListener(this);

        // setDisplayMode only acts when the template's mode differs, and it updates the size state
        // in the same step.
        setDisplayMode(ObjectValueDisplayMode.DOUBLE_LINE);

        m_systemPopoverView = new N4SystemPopoverView(context, getValueAndActionAreaView(), false);
        m_systemPopoverView.setStateModal(false);

        setActiveEditingOnTap(true);
    }

    @Override
    public void setAPI(InputField api) {
        // Only ObjectInputField APIs are accepted; anything else fails fast before the base class
        // stores it.
        if (!(api instanceof ObjectInputField<?>))
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());

        super.setAPI(api);

        ObjectInputField<T> oApi = (ObjectInputField<T>)api;
        // Registering as listener means later binding changes reach onChanged.
        oApi.binding.addListener(this);
        setDisplayMode(oApi.displayMode);

        m_editValue = oApi.binding.getValue();

        // When the clear state has to flip, setStateClear drives the view update; otherwise the
        // config is refreshed here and views are built directly, but only once a box config
        // exists.
        boolean bNextStateClear = m_editValue == null;
        if (getStateClear() != bNextStateClear)
            setStateClear(bNextStateClear, null);
        else {
            requestUpdateConfig();
            if (getBoxConfig() != null)
                setUpViews(m_editValue);
        }
    }

    @Override
    protected void detachFromAPI() {
        // Removes the listener so a detached field no longer receives onChanged.
        if (m_api != null)
            _getAPI().binding.removeListener(this);
    }

    private ObjectInputField<T> _getAPI() {
        return (ObjectInputField<T>)m_api;
    }

    /**
     * Wraps the callback form in a Promise that resolves with the editor's result; the shown code
     * never calls rejectHandler.
     */
    public Promise<ValueEditorResult<T>, ?> presentEditor(final ValueEditor<?, T> editor) {
        return new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<T>, Exception>() {
            @Override
            public void execute(Promise<ValueEditorResult<T>, Exception> promise, Promise.PromiseFunction<ValueEditorResult<T>> resolveHandler, Promise.PromiseFunction<Exception> rejectHandler) {
                presentEditor(resolveHandler, rejectHandler, editor);
            }
        });
    }

    /**
     * Inline editors replace this view in place, while all other editors are shown as an overlay
     * with this view as context, and their result is read from the finished sub-view.
     */
    public void presentEditor(final Promise.PromiseFunction<ValueEditorResult<T>> resolveHandler, final Promise.PromiseFunction<Exception> rejectHandler, final ValueEditor<?, T> editor) {
        if (editor instanceof InlineValueEditor) {
            N4EditorContextHandler.replaceViewByEditor(this, editor, new N4EditorContextHandler.EditorHandler<T>() {
                @Override
                public void editorGetVisible(N4ViewGroup viewToShow) {
                    viewToShow.makeVisibleOnScreen();
                }

                @Override
                public Promise<Void,Void> editorCanDone(T newValue, Boolean canceled) {
                    // Resolves at once, so the inline editor is never held back from finishing.
                    return Promise.<Void,Void>when(null);
                }

                @Override
                public void editorDone(ValueEditorResult<T> result, Boolean canceled) {
                    // Boolean.TRUE.equals treats a null flag like false: only TRUE applies
                    // result.value through setNewValueByPicking, and any other flag returns focus
                    // to the field.
                    if (Boolean.TRUE.equals(canceled))
                        setNewValueByPicking(result.value);
                    else {
                        setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED);
                        requestFocus();
                    }
                    resolveHandler.call(result);
                }
            });
        }
        else {
            N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler() {
                @Override
                public void subViewDone(N4SubViewDone subView, Boolean isCanceled) {
                    // The overlay's sub-view is cast to N4ValueEditorView to read its result.
                    ValueEditorResult result = ((N4ValueEditorView) subView).getResult();
                    resolveHandler.call(result);
                }
            }, this);
        }
    }

    @Override
    public N4SystemPopoverView getActiveSystemPopoverView() {
        // While the picker is attached, its own popover is the active one; otherwise the field's
        // popover is returned.
        return m_objectPickerView != null && m_objectPickerView.getParent() != null ? m_objectPickerView.getSystemPopoverView() : m_systemPopoverView;
    }

    @Override
    public void setPopoverViewStateModal(boolean modal) {
        // Forwarded only while the picker is attached; otherwise the call has no effect.
        if (m_objectPickerView != null && m_objectPickerView.getParent() != null)
            m_objectPickerView.setStateListOverlayModal(modal);
    }

    public void setDisplayMode(ObjectValueDisplayMode mode) {
        if (getTemplateView().getDisplayMode() != mode) {
            getTemplateView().setDisplayMode(mode);
            // Only the two single-line modes give SINGLE_LINE size; every other mode, e.g.
            // SMALL_DOUBLE_LINE, gives DOUBLE_LINE.
            setSizeState(ObjectValueDisplayMode.SINGLE_LINE == mode ||
                    ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == mode ? N4SizeState.SINGLE_LINE : N4SizeState.DOUBLE_LINE);
        }
    }

    public N4ObjectValueTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    public void setObjectPickerView(N4ObjectPickerView<T, ?> objectPickerView) {
        if (m_objectPickerView != objectPickerView) {
            // The old picker is removed only if it is attached; the new one is not added here,
            // since handleObjectPicker adds it when editing starts.
            if (m_objectPickerView != null && m_objectPickerView.getParent() != null) {
                removeView(m_objectPickerView);
            }

            m_objectPickerView = objectPickerView;
            requestUpdateFieldStates();
        }
    }

    @Override
    protected boolean canRequestFocusToDescant(View vDest) {
        // Blocks focus moves into the picker only while it is being finished; any other child
        // stays focusable.
        return !m_insideFinishing || vDest != m_objectPickerView;
    }

    private void finishObjectPicker(boolean canceled) {
        // Nested calls triggered by the focus changes below return here instead of removing the
        // picker twice.
        if (m_insideFinishing)
            return;
        if (m_objectPickerView != null) {
            m_insideFinishing = true;
            try {
                N4ValueAndActionAreaView vaAreaView = getValueAndActionAreaView();
                // The value area is hidden only while the picker replaces it, so it is shown again
                // and the popover re-anchored to it.
                if (View.GONE == vaAreaView.getViewVisibility()) {
                    if (m_systemPopoverView.getParentAnchorView() != vaAreaView)
                        m_systemPopoverView.setParentAnchorView(vaAreaView);
                    vaAreaView.setViewVisibility(View.VISIBLE);
                }

                if (m_objectPickerView.getParent() != null) {
                    // Detaching the handler keeps the picker from reporting done again while it is
                    // removed.
                    m_objectPickerView.setSubViewDoneHandler(null);

                    // Focus is moved back only when cancelled or when the picker held focus; in
                    // toolbars the field goes NOT_ACTIVE and clears focus, elsewhere it becomes
                    // ACTIVE_FOCUSSED and hides the soft keyboard.
                    if (canceled || m_objectPickerView.hasFocus()) {
                        boolean toolbarEmbed = EmbeddingContext.TOOLBAR == getEmbeddingContext();

                        // Suppresses the binding load and write-back in
                        // onStateFocusActionableChanged for this internal change, then restores
                        // the caller's own setting.
                        boolean dontChangeValuesWas = m_dontChangeValues;
                        m_dontChangeValues = true;
                        setStateFocusActionable(toolbarEmbed ? N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE : N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED);
                        m_dontChangeValues = dontChangeValuesWas;

                        if (toolbarEmbed) {
                            N4ViewGroup.doClearFocusFromChildView(this);
                            N4ViewGroup.doClearFocusFromChildView(m_objectPickerView);
                        } else {
                            requestFocus();
                            N4ScreenView screenView = getScreenView();
                            if (screenView != null)
                                screenView.hideSystemInputMethod(null);
                        }
                    }
                    // Parent is checked again because the focus changes above run other callbacks
                    // before the removal.
                    if (m_objectPickerView.getParent() != null) {
                        removeView(m_objectPickerView);
                    }
                }
            }
            finally {
                // Reset in finally so an exception cannot leave later finishes blocked.
                m_insideFinishing = false;
            }
        }
    }

    protected void setNewValueByPicking(T newValue) {
        // Toolbar mode applies only with a non-null value; for example a null pick in a toolbar
        // takes the non-toolbar path and leaves the field ACTIVE_FOCUSSED.
        boolean toolbarEmbed = EmbeddingContext.TOOLBAR == getEmbeddingContext() && newValue != null;

        boolean dontChangeValuesWas = m_dontChangeValues;
        m_dontChangeValues = true;
        // Passing true outside toolbar mode forces finishObjectPicker to move focus back to the
        // field.
        finishObjectPicker(!toolbarEmbed);
        m_dontChangeValues = dontChangeValuesWas;

        setEditValue(newValue);
        // In toolbar mode the value goes straight to the binding; otherwise only the edit value
        // changes and the binding is written later, on leaving to NOT_ACTIVE or in
        // applyEditValueToBinding.
        if (toolbarEmbed)
            setValue(newValue);
        else
            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);

        N4FocusActionableTraitAPI.FocusActionable stateToRestore = toolbarEmbed ? N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE : N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED;
        // Skipped in clear state, e.g. after a null pick, so the focus state set by the clear
        // handling is kept.
        if (!getStateClear() && getStateFocusActionable() != stateToRestore) {
            dontChangeValuesWas = m_dontChangeValues;
            m_dontChangeValues = true;

            setStateFocusActionable(stateToRestore);

            m_dontChangeValues = dontChangeValuesWas;

            if (toolbarEmbed)
                N4ViewGroup.doClearFocusFromChildView(this);
            else
                requestFocus();
        }

        // The Value notification comes last, after the focus state is restored, so listeners see
        // the final state.
        if (toolbarEmbed)
            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    private void handleObjectPicker(N4FocusActionableTraitAPI.FocusActionable newActionable) {
        AccessLimitation theAccessLimitation = getAccessLimitation();
        if (m_objectPickerView != null) {
            // With no access limitation the picker opens on ACTIVE_EDITING; otherwise it opens
            // read-only on ACTIVE_FOCUSSED, and any other state finishes it.
            N4FocusActionableTraitAPI.FocusActionable editFocusActionable = AccessLimitation.NO == theAccessLimitation ? N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING : N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED;
            boolean activateEditing = editFocusActionable == newActionable;

            if (activateEditing) {
                boolean addedPickerView = false;
                N4ValueAndActionAreaView vaAreaView = getValueAndActionAreaView();

                if (m_objectPickerView.getParent() == null) {
                    // Inserting at the value area's index puts the picker in that area's place;
                    // the popover moves to the picker only if it was anchored on the value area.
                    int idxOfValueAndVariationAreaView = indexOfChild(vaAreaView);
                    addView(m_objectPickerView, idxOfValueAndVariationAreaView);

                    if (m_systemPopoverView.getParentAnchorView() == vaAreaView)
                        m_systemPopoverView.setParentAnchorView(m_objectPickerView);

                    addedPickerView = true;
                }

                m_objectPickerView.setStateReadOnly(AccessLimitation.NO != theAccessLimitation);
                m_objectPickerView.showAnchoredView(true);
                m_objectPickerView.setFieldSingleSize(N4SizeState.SINGLE_LINE == getSizeState());

                // The fieldset context is the default; NONE and the quick-add contexts keep it.
                N4PickerBaseView.EmbeddingContext pickerEmbeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_FIELDSET;
                switch (getEmbeddingContext()) {
                    case SIMPLE_IDENTITY_SECTION:
                        pickerEmbeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SIMPLE_IDENTITY_SECTION;
                        break;
                    case SLIDEOUT_EDITOR:
                        pickerEmbeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SLIDEOUT_EDITOR;
                        break;
                    case SEQUENCE_COMPOUND_EDITOR:
                        pickerEmbeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_SEQUENCED_CE;
                        break;
                    case COMPOUND_FIELD:
                        pickerEmbeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_COMPOUND_IF;
                        break;
                    case TOOLBAR:
                    case TOOLBAR_SMALLCONTENTSIZE:
                        pickerEmbeddingContext = N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_TOOLBAR;
                        break;
                    case NONE:
                    case QUICKADD_HEADER_INPUT_SECTION:
                    case QUICKADD_APPLING_INPUT_SECTION:
                    default:
                        break;
                }
                m_objectPickerView.setStateEmbeddingContext(pickerEmbeddingContext);
                // The return key moves on to the next field everywhere except in toolbars.
                m_objectPickerView.setFocusNextFieldOnReturn(N4PickerBaseView.EmbeddingContext.EMBEDDED_IN_FIELD_IN_TOOLBAR == pickerEmbeddingContext ? false : true);
                m_objectPickerView.requestFocus();
                // The value area is hidden only when this call added the picker;
                // finishObjectPicker shows it again.
                if (addedPickerView) {
                    vaAreaView.setViewVisibility(View.GONE);
                }
            } else
                finishObjectPicker(false);
        }
    }

    private void handleListOverlay(N4FocusActionableTraitAPI.FocusActionable newActionable) {
        if (m_showingList) {
            // The popover opens only while editing with a value, an API and a visible value area,
            // which means the picker is not showing; if the window or list view is missing nothing
            // happens, and any other state dismisses it.
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newActionable && !getStateClear() && m_api != null &&
                    getValueAndActionAreaView().getViewVisibility() == VISIBLE) {
                if (isAttachedToWindow() && m_relatedItemsListView != null) {
                    m_systemPopoverView.setOnPopupDismissListener(this);
                    // The popover width follows the field's measured width.
                    m_systemPopoverView.setContainerWidth(getMeasuredWidth());
                    m_systemPopoverView.showPopover();
                }
            } else {
                m_systemPopoverView.dismissPopup();
            }
        }
    }

    /**
     * Working value, which can differ from the binding until setValue commits it.
     */
    private T m_editValue;

    /**
     * Without an API it only stores the value; with one it also rebuilds the template and makes
     * the clear state follow null-ness.
     */
    private void setEditValue(T newEditValue) {
        m_editValue = newEditValue;
        if (m_api != null) {
            setUpViews(m_editValue);

            boolean bNextStateClear = m_editValue == null;
            setStateClear(bNextStateClear, null);
        }
    }

    private void setValue(T newValue) {
        if (m_api != null) {
            ObjectInputField<T> objApi = _getAPI();
            // A false return means the binding rejected the value, so the binding's current value
            // is reloaded into the edit value and the views.
            if (!objApi.binding.setValue(newValue)) {
                newValue = objApi.binding.getValue();
                setEditValue(newValue);
            }
        }
        // Keeps m_editValue equal to what was committed or reloaded; without an API it simply
        // stores the value.
        m_editValue = newValue;
    }

    /**
     * When true, onStateFocusActionableChanged skips loading from and writing to the binding;
     * callers save and restore it around internal changes.
     */
    private boolean m_dontChangeValues;

    private void setUpViews() {
        setUpViews(m_editValue);
    }

    private void setUpViews(T object) {
        ObjectInputField<T> objApi = _getAPI();
        // The template config comes from the API's displayModeDelegate for that object, and is
        // null without an API or delegate; the template is then marked invalid so it redraws.
        m_templateView.setTemplateConfig(objApi != null && objApi.displayModeDelegate != null ? objApi.displayModeDelegate.getTemplateConfigForObject(objApi, object) : null);
        m_templateView.setTempateInvalid();
    }

    @Override
    protected void onEmbeddedContextChanged(EmbeddingContext oldEmbeddingProperty, EmbeddingContext newEmbeddingProperty) {
        // Compact contexts shrink double-line modes to single-line ones, e.g. DOUBLE_LINE_NO_IMAGE
        // becomes SINGLE_LINE_NO_IMAGE; other modes are left as they are.
        if (EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == newEmbeddingProperty || EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == newEmbeddingProperty ||
                EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == newEmbeddingProperty) {
            ObjectValueDisplayMode cvAreaDpMode = getTemplateView().getDisplayMode();
            if (ObjectValueDisplayMode.DOUBLE_LINE == cvAreaDpMode || ObjectValueDisplayMode.SMALL_DOUBLE_LINE == cvAreaDpMode)
                setDisplayMode(ObjectValueDisplayMode.SINGLE_LINE);
            else if (ObjectValueDisplayMode.DOUBLE_LINE_NO_IMAGE == cvAreaDpMode)
                setDisplayMode(ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE);
        }
        if (m_templateView != null)
            m_templateView.setEmbeddingContext(toObjectValueTemplateEmbeddingContext());

        super.onEmbeddedContextChanged(oldEmbeddingProperty, newEmbeddingProperty);
    }

    @Override
    public void subViewDone(N4SubViewDone subView, Boolean canceled) {
        // Only a TRUE flag takes the picker's picked object; a null flag counts as false.
        if (m_api != null && Boolean.TRUE.equals(canceled)) {
            T newValue = m_objectPickerView.getPickedObject();
            setNewValueByPicking(newValue);
        }
    }

    @Override
    public void onEditorIsDirty() {
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.IsDirty);
    }

    @Override
    public Object getCurrentValue() {
        return m_editValue;
    }

    @Override
    public void applyEditValueToBinding() {
        // Commits the working value to the binding and reports a Value change.
        setValue(m_editValue);
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    protected boolean isClearOverlayAllowed() {
        return false;
    }

    @Override
    public boolean performClick() {
        // Shows the picker's anchored view again if it was hidden, before the base click handling.
        if (m_objectPickerView != null && !m_objectPickerView.isShowAnchoredView())
            m_objectPickerView.showAnchoredView(true);

        return super.performClick();
    }

    @Override
    public void onClick(View view) {
        if (view == m_templateView) {
            // A tap in ACTIVE_FOCUSSED with full access starts editing; a tap while editing with a
            // value reopens the picker seeded with the current object and its search string.
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable()) {
                if (AccessLimitation.NO == getAccessLimitation())
                    setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
            } else if (m_api != null && !getStateClear() && m_objectPickerView != null &&
                    N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == super.getStateFocusActionable()) {

                String searchStr = null;
                ObjectInputField<T> objApi = _getAPI();
                T thisObject = m_editValue;
                if (objApi.delegate != null)
                    searchStr = objApi.delegate.getSearchStringForItem(objApi, thisObject);
                // With no delegate, or a null search string, the tap does nothing; otherwise the
                // list popover is dismissed first by passing NOT_ACTIVE.
                if (searchStr != null) {
                    handleListOverlay(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE);
                    m_objectPickerView.setSelectedObject(thisObject);
                    m_objectPickerView.setSearchText(searchStr);
                    handleObjectPicker(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
                }
            }
        }
    }

    @Override
    public View focusChildView() {
        // While the value area is gone, the picker is showing, so focus goes to the first
        // focusable child of its editor area.
        return m_objectPickerView != null && View.GONE == getValueAndActionAreaView().getVisibility() ? m_objectPickerView.getEditorAreaView().findFocusableChild() : super.focusChildView();
    }

    /**
     * Empty hook called when editing starts on a non-clear field.
     */
    protected void updateRelateObjects(T object) { }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a value is shown, touches are not consumed; only the clear state passes them to
        // the base class.
        if (!getStateClear())
            return false;
        return super.onTouch(v, event);
    }

    @Override
    public void onInputMethodClear() {
        // Clearing through the input method finishes the picker and applies null as a picked value
        // before the base handling.
        setNewValueByPicking(null);
        super.onInputMethodClear();
    }

    @Override
    public void onStateClearChanged(boolean stateClear) {
        // Entering the clear state drops the edit value and hides the action area.
        if (stateClear) {
            setEditValue(null);
            getValueAndActionAreaView().showActionAreaView(false);
        }
        super.onStateClearChanged(stateClear);
    }

    @Override
    public boolean setIgnoreFocusEvents(boolean doIgnoreEvents) {
        if (doIgnoreEvents)
            m_showingList = false;
        else {
            // the list is shown again whenever a related items list view is set
            m_showingList = m_relatedItemsListView != null;
        }

        return super.setIgnoreFocusEvents(doIgnoreEvents);
    }

    @Override
    public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldActionability, N4FocusActionableTraitAPI.FocusActionable newActionability) {
        // Leaving NOT_ACTIVE loads the binding into the edit value, and entering NOT_ACTIVE writes
        // it back; both steps are skipped while m_dontChangeValues is set.
        if (!m_dontChangeValues) {

            if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == oldActionability)
                setEditValue(m_api != null ? _getAPI().binding.getValue() : null);
            else if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == newActionability)
                setValue(m_editValue);

        }

        boolean activateEditing = N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newActionability;

        if (activateEditing) {
            // Each entry into editing drops any attached picker, restores the value area as
            // popover anchor, and builds a fresh picker from the API's picker.
            if (m_objectPickerView != null && m_objectPickerView.getParent() != null)
                removeView(m_objectPickerView);

            N4ValueAndActionAreaView vaAreaView = getValueAndActionAreaView();
            if (m_systemPopoverView.getParentAnchorView() != vaAreaView)
                m_systemPopoverView.setParentAnchorView(vaAreaView);
            vaAreaView.setViewVisibility(View.VISIBLE);

            ObjectInputField<T> oApi = _getAPI();
            if (oApi != null) {
                if (oApi.picker != null) {
                    m_objectPickerView = oApi.picker.createView(getContext());
                    m_objectPickerView.setPickerAnchorView(this);
                    m_objectPickerView.setSubViewDoneHandler(this);
                    m_objectPickerView.setOnEditorDirtyListener(this);
                    // In toolbars the picker does not request focus after picking.
                    m_objectPickerView.disableRequestFocusAfterPicking(EmbeddingContext.TOOLBAR == getEmbeddingContext());
                    m_objectPickerView.setStateListOverlayModal(false);
                }

                if (!getStateClear()) {
                    updateRelateObjects(m_editValue);
                }
            }
        } else if (!(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == oldActionability && N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == newActionability )) {
            handleObjectPicker(newActionability);
        }
        m_systemPopoverView.setStateAnchorActivity(activateEditing
                ? N4SystemOverlayContentView.AnchorActivity.ACTIVE_EDITING : N4SystemOverlayContentView.AnchorActivity.ACTIVE_FOCUSSED);
    }

    @Override
    protected void updateOnClearState(N4FocusActionableTraitAPI.FocusActionable newActionable) {
        // The picker is handled before the list overlay, then the base class runs.
        handleObjectPicker(newActionable);
        handleListOverlay(newActionable);
        super.updateOnClearState(newActionable);
    }

    @Override
    public void onChanged(BindingChangeEvent<T> changeEvent) {
        T newObject = changeEvent.getValue();
        // Compared by reference: a different object resets the edit value, while the same instance
        // only rebuilds the template, e.g. after it was changed in place.
        if (newObject != m_editValue)
            setEditValue(newObject);
        else
            setUpViews(newObject);
    }

    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable newActionable, PropertyDefaultState defaultState, N4ValueAreaView contentView, N4GridLayout grid) {
        // In the clear state the picker and list take over input, and the action area is hidden
        // only when a grid is passed.
        if (getStateClear()) {
            handleObjectPicker(newActionable);
            handleListOverlay(newActionable);
            if (grid != null)
                getValueAndActionAreaView().showActionAreaView(false);
        } else {
            if (m_api != null)
                setUpViews();

            boolean activateEditing = N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newActionable;
            // The template is the value view in both branches; only editing passes true as the
            // third argument.
            if (activateEditing)
                contentView.setValueView(m_templateView, null, true);
            else
                contentView.setValueView(m_templateView, null);

            if (m_showingList) {
                // Dismissed outside editing or without an API; shown only when attached and a
                // related items list view exists.
                if ((N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING != newActionable || m_api == null)) {
                    m_systemPopoverView.dismissPopup();
                } else {
                    if (isAttachedToWindow() && m_relatedItemsListView != null) {
                        m_systemPopoverView.setOnPopupDismissListener(this);
                        m_systemPopoverView.setContainerWidth(getMeasuredWidth());
                        m_systemPopoverView.showPopover();
                    }
                }
            }
        }

    }

    @Override
    protected int getInputFieldConfigKey() {
        return 15;
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType base) {
        N4ObjectInputFieldType config = (N4ObjectInputFieldType)base;
        // The template's config is looked up from the current component config for the template
        // view; the picker config only reaches a picker that exists now.
        m_templateView.updateConfig(N4ObjectInputFieldType.get_Template(getCurrentFieldComponentConfig(m_templateView)));
        if (m_objectPickerView != null)
            m_objectPickerView.updateConfig(config.get_ObjectPicker());

        m_systemPopoverView.applyAnchoredSystemPopoverProperties(config.get_anchoredSystemPopover());

        // The base class runs after this field's own parts are configured.
        super.onUpdateInputFieldConfig(base);
    }

    @Override
    public T getTemplateOriginalValue() {
        // Templates see the working value, not the binding's value.
        return m_editValue;
    }

    @Override
    public void onDismissPopup(N4Popup popup) {

    }

}
