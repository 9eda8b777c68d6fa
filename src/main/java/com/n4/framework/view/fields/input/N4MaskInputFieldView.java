/*
 * Shows and edits a single masked value held in a binding. The view keeps its own edit copy,
 * m_editValue. The copy is reloaded from the binding when the focus-actionable state leaves
 * NOT_ACTIVE, and written back when it returns to NOT_ACTIVE or when applyEditValueToBinding is
 * called. During ACTIVE_EDITING the value area holds a masked text editor, and otherwise the
 * single-line masked view; both get their component configuration in onUpdateInputFieldConfig. A
 * null value means the field is clear.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MaskInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4MaskInputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.input.editors.N4MaskedTextEditorView;

public class N4MaskInputFieldView<T> extends N4InputFieldView implements BindingChangeListener<T> {

    private N4SingleLineMaskedView m_maskedView;
    private N4MaskedTextEditorView m_maskedTextEditorView;
    /**
     * Working copy of the bound value; it may differ from the binding until it is written back.
     */
    private T m_editValue;

    public N4MaskInputFieldView(Context context) {
        super(context);
        m_maskedView = new N4SingleLineMaskedView(getContext());
    }

    @Override
    public void setAPI(InputField api) {
        if (! (api instanceof MaskInputField)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
        MaskInputField<T> inputFieldAPI = (MaskInputField<T>) api;
        inputFieldAPI.binding.addListener(this);
        m_editValue = inputFieldAPI.binding.getValue();
        // Only null counts as clear here, unlike the list field, where an empty list does too.
        // When the state already matches, only a config update is requested.
        boolean stateClear = m_editValue == null;
        if (getStateClear() != stateClear) {
            setStateClear(stateClear, null);
        } else {
            requestUpdateConfig();
        }
    }

    @Override
    protected void detachFromAPI() {
        if (m_api != null) {
            _getAPI().binding.removeListener(this);
        }
    }

    private MaskInputField<T> _getAPI() {
        return (MaskInputField<T>) m_api;
    }

    private void setEditValue(T editValue) {
        m_editValue = editValue;
        if (m_api != null)
        {
            // The clear state is synced only while an API is attached.
            setStateClear(editValue == null, null);
        }
    }

    public N4SingleLineMaskedView getSingleLineMaskedView() {
        if (m_maskedView == null) {
            m_maskedView = new N4SingleLineMaskedView(getContext());
        }
        return m_maskedView;
    }

    public N4MaskedTextEditorView getMaskedTextEditorView() {
        if (m_maskedTextEditorView == null) {
            m_maskedTextEditorView = new N4MaskedTextEditorView(getContext());
        }
        return m_maskedTextEditorView;
    }

    @Override
    public void onChanged(BindingChangeEvent<T> event) {
        T value = event.getValue();
        // Compared by identity, so an equal but distinct object still replaces the edit copy and
        // resyncs the clear state.
        if (value != m_editValue) {
            setEditValue(value);
        }
    }

    @Override
    public Object getCurrentValue() {
        return m_api != null ? _getAPI().binding.getValue() : null;
    }

    @Override
    public void applyEditValueToBinding() {
        if (m_api != null) {
            _getAPI().binding.setValue(m_editValue);
        }
        // Notifies a Value change even when no API is attached.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    public void onStateClearChanged(boolean oldState) {
        // When oldState is true the edit copy is dropped, but the binding is nulled here only in
        // NOT_ACTIVE. In an active state, the null copy reaches the binding when focus returns to
        // NOT_ACTIVE.
        if (oldState) {
            m_editValue = null;
            if (FocusActionable.NOT_ACTIVE == getStateFocusActionable()) {
                if (m_api != null) {
                    _getAPI().binding.setValue(null);
                }
            }
        }
        super.onStateClearChanged(oldState);
    }

    @Override
    public void onStateFocusActionableChanged(FocusActionable oldState, FocusActionable newState) {
        // Entering any active state from NOT_ACTIVE reloads the edit copy from the binding, and
        // returning to NOT_ACTIVE writes it back. A change between two active states touches
        // neither.
        if (FocusActionable.NOT_ACTIVE == oldState ) {
            setEditValue(m_api != null ? _getAPI().binding.getValue() : null);
        } else if (FocusActionable.NOT_ACTIVE == newState) {
            if (m_api != null) {
                _getAPI().binding.setValue(m_editValue);
            }
        }
    }

    @Override
    protected void updateValueAndActionArea(FocusActionable fa, PropertyDefaultState ds,
            N4ValueAreaView valueView, N4GridLayout actionArea) {
        // The editor is created on demand for ACTIVE_EDITING, and any other focus state shows the
        // single-line masked view.
        if (fa == FocusActionable.ACTIVE_EDITING) {
            if (m_maskedTextEditorView == null) {
                m_maskedTextEditorView = new N4MaskedTextEditorView(getContext());
            }
            valueView.setValueView(m_maskedTextEditorView,  null);
        } else {
            if (m_maskedTextEditorView != null) {
                m_maskedTextEditorView = null;
            }
            valueView.setValueView(m_maskedView, null);
        }
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType inputConfig)
    {
        final N4MaskInputFieldType config =  (N4MaskInputFieldType) inputConfig;
        // The masked view always gets its configuration, but the editor only when it already
        // exists.
        m_maskedView.updateConfig(N4MaskInputFieldType.get_SingleLineMasked(getCurrentFieldComponentConfig(m_maskedView)));
        if (m_maskedTextEditorView != null)
        {
            m_maskedTextEditorView.updateConfig(N4MaskInputFieldType.get_MaskedText(getCurrentFieldComponentConfig(m_maskedTextEditorView)));
        }
        super.onUpdateInputFieldConfig(config);
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 13;
    }

}
