/*
 * Callback through which an input field view reports which kind of change happened to it.
 */
package com.n4.framework.view.fields.input;

public interface N4OnInputFieldChangedListener {

    enum FieldChangeType {
        Value,
        EditValue,
        ValidityState,
        FocusActivityState,
        ReturnPressed,
        IsDirty
    }

    void onInputFieldChanged(N4InputFieldView view, FieldChangeType changeType);
}
