/*
 * Shows a password field bound to a string binding; its read-only text view shows either an empty
 * string or a fixed mask, not the typed text. While actively editing, it swaps in a lazily built
 * password editor, and for a developer-suggested default it shows a confirmation view. The binding
 * holds the value: each editor change is written to it at once, and its change events redraw the
 * mask and sync the clear state. m_ignoreClear keeps clears from a newly opened editor from wiping
 * the stored password until the user has typed.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4PasswordInputFieldType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.input.editors.N4PasswordEditorView;
import com.n4.framework.view.text.edit.N4TextEditView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4PasswordInputFieldView extends N4InputFieldView implements BindingChangeListener<String> {

    /**
     * Lets showPasswordEditorView empty the editor only on the change from hidden to shown.
     */
    private boolean m_editViewVisible;
    /**
     * This flag is armed when the editor opens and disarmed by the first edit that is not a clear.
     * While it is armed, editor clears leave the binding alone and the prompt text is blanked.
     */
    private boolean m_ignoreClear;
    private N4SingleLineValueView m_textView;
    private N4PasswordEditorView m_passwordEditorView;
    private N4TextEditView m_passwordEditView;
    private N4DefaultConfirmationView m_defaultConfirmationView;

    public N4PasswordInputFieldView(Context context) {
        super(context);
        m_textView = new N4SingleLineValueView(context);
    }

    /**
     * setStateClear runs only when the stored clear state differs from the binding's null-ness.
     * Otherwise requestUpdateConfig is called directly, so either path ends with a config update.
     */
    @Override
    public void setAPI(InputField api) {
        if (api instanceof PasswordInputField) {
            //noinspection ConstantConditions
            super.setAPI(api);
            PasswordInputField _api = (PasswordInputField) api;
            _api.binding.addListener(this);
            String value = _api.binding.getValue();

            boolean isClear = (value == null);
            setUpViews(value);
            //- update config happens here
            if (getStateClear() != isClear) {
                setStateClear(isClear, null);
            } else {
                requestUpdateConfig();
            }
        } else {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
    }

    @Override
    protected void detachFromAPI() {
        if (m_api != null) {
            ((PasswordInputField) m_api).binding.removeListener(this);
        }
    }

    private PasswordInputField _getAPI() {
        return (PasswordInputField) m_api;
    }

    public N4SingleLineValueView getSingleLineValueView() {
        return m_textView;
    }

    /**
     * On first use, onRemoveEditorView runs before the editor is built, which leaves
     * m_editViewVisible false. The block below then empties the new editor, marks it visible and
     * arms m_ignoreClear. A second call while the editor is visible returns it untouched.
     */
    public N4PasswordEditorView showPasswordEditorView() {

        if (m_passwordEditorView == null) {
            onRemoveEditorView();
            Context context = getContext();
            m_passwordEditorView = new N4PasswordEditorView(context);
            m_passwordEditView = m_passwordEditorView.getEditView();
            m_passwordEditView.setInputMethodHandler(this);
        }

        if (!m_editViewVisible) {
            m_passwordEditView.setText(null);
            m_editViewVisible = true;
            m_ignoreClear = true;
        }

        return m_passwordEditorView;
    }

    /**
     * Dropping both references makes the next showPasswordEditorView build a fresh, empty editor.
     */
    protected void onRemoveEditorView() {
        m_editViewVisible = false;

        if (m_passwordEditorView != null) {
            m_passwordEditorView = null;
            m_passwordEditView = null;
        }
    }

    public void hideEditorView() {
        onRemoveEditorView();
    }

    public N4DefaultConfirmationView getDefaultConfirmationView() {
        if (m_defaultConfirmationView == null) {
            m_defaultConfirmationView = new N4DefaultConfirmationView(getContext());
            m_defaultConfirmationView.setOnActionClickInternalListener(this);
        }

        return m_defaultConfirmationView;
    }

    @Override
    public Object getCurrentValue() {
        return null;
    }

    private void setUpViews() {
        String value = (m_api != null) ? _getAPI().binding.getValue() : null;
        setUpViews(value);
    }

    /**
     * Null and empty both show an empty string. Any other value shows eight copies of one
     * character, so the shown length does not depend on the password, for example three characters
     * or twenty.
     */
    private void setUpViews(String value) {

        if (value == null) {
            value = "";
        }

        if (m_passwordEditView != null && m_api != null) {
            m_passwordEditView.setPromptText(m_ignoreClear ? "" : m_api.impl_getPromptText());
        }

        if (value.length() > 0) {
            value = StringHelper.fillString((char)0x2022, 8);
        }

		m_textView.setText(new StructuredText(value));
    }

    @Override
    public void onChanged(BindingChangeEvent<String> event) {
        String value = event.getValue();
        setUpViews(value);
        setStateClear(value == null, null);
    }

    /**
     * This only notifies listeners, because onEditorChangeListener has already written each edit
     * to the binding.
     */
    @Override
    public void applyEditValueToBinding() {
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    /**
     * A clear while m_ignoreClear is armed returns before the superclass hears of it. Otherwise a
     * clear nulls the binding, and a text change stores the editor's text and disarms the flag.
     */
    @Override
    public void onEditorChangeListener(View view, boolean cleared) {

        PasswordInputField api = _getAPI();

        if(api != null) {
            if (cleared) {
                if (m_ignoreClear) {
                    return;
                }

                api.binding.setValue(null);
            } else if (view instanceof N4TextEditView) {
                N4TextEditView editor = (N4TextEditView) view;
                String value = editor.getText();

                api.binding.setValue(value);
                m_ignoreClear = false;
            }
        }

        super.onEditorChangeListener(view, cleared);
    }

    /**
     * Clearing also writes null to the binding, so the stored password is dropped and not only the
     * visual state.
     */
    @Override
    public void setStateClear(boolean clear, PropertyDefaultState defaultState) {
        if (clear) {
            if (m_api != null) {
                PasswordInputField _api = _getAPI();
                _api.binding.setValue(null);
            }
        }

        super.setStateClear(clear, defaultState);
    }

    @Override
    protected N4DefaultConfirmationView _getDefaultConfirmationView() {
        return m_defaultConfirmationView;
    }

    /**
     * The confirmation view is active unless focus is NOT_ACTIVE. Leaving the editing state drops
     * the editor, so it comes back empty the next time.
     */
    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState currentDefaultState, N4ValueAreaView valueAreaView, N4GridLayout gridLayout) {

        // getDefaultConfirmationView() creates the view here when it does not exist yet.
        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == currentDefaultState) {
            hideEditorView();

            getDefaultConfirmationView().setStateActive(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusActionable);
            valueAreaView.setValueView(m_defaultConfirmationView, null);
        }
        else if (focusActionable == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING) {
            showPasswordEditorView();
            setUpViews();
            valueAreaView.setValueView(m_passwordEditorView, null);
        } else {
            hideEditorView();
            setUpViews();
            valueAreaView.setValueView(m_textView, null);
        }
    }

    /**
     * The cast throws ClassCastException for any other config type. The editor and the
     * confirmation view are configured only if they already exist.
     */
    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType baseInputFieldType) {
        N4PasswordInputFieldType config = (N4PasswordInputFieldType)baseInputFieldType;

        m_textView.updateConfig(N4PasswordInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));

        if(m_passwordEditorView != null) {
            m_passwordEditorView.updateConfig(N4PasswordInputFieldType.get_Password(getCurrentFieldComponentConfig(m_passwordEditorView)));
        }

        if(m_defaultConfirmationView != null) {
            m_defaultConfirmationView.updateInputConfig(N4PasswordInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }


        super.onUpdateInputFieldConfig(config);
    }


    @Override
    protected int getInputFieldConfigKey() {
        return 16;
    }

}
