/*
 * Shows a PIN field bound to a string binding. Outside editing its text view shows either an empty
 * string or a fixed mask. While actively editing, it swaps in a lazily built PIN editor, and for a
 * developer-suggested default it shows a confirmation view. Editor changes go straight into the
 * binding, and binding change events redraw the mask and sync the clear state. m_ignoreClear stops
 * clears from a newly opened editor from wiping the stored PIN until the user has entered
 * something.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PinInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4PinInputFieldType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.input.editors.N4PinEditorView;
import com.n4.framework.view.text.edit.N4PinEditView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4PinInputFieldView extends N4InputFieldView implements BindingChangeListener<String> {

    /**
     * This flag makes showPinEditorView reset the editor's value only when the editor goes from
     * hidden to shown.
     */
    private boolean m_editViewVisible;
    /**
     * The flag is armed whenever the editor opens and disarmed by the first change that is not a
     * clear. Until then, clear events do not touch the binding.
     */
    private boolean m_ignoreClear;
    private N4SingleLineValueView m_textView;
    private N4PinEditorView m_pinEditorView;
    private N4PinEditView m_pinEditView;
    private N4DefaultConfirmationView m_defaultConfirmationView;

    public N4PinInputFieldView(Context context) {
        super(context);
        m_textView = new N4SingleLineValueView(context);
    }

    /**
     * Registration and the masked display come before the clear state is synced. setStateClear is
     * called only when the stored state differs from the binding's null-ness; otherwise
     * requestUpdateConfig is called directly.
     */
    @Override
    public void setAPI(InputField api) {
        if (api instanceof PinInputField) {
            //noinspection ConstantConditions
            super.setAPI(api);

            final PinInputField _api = (PinInputField) api;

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
            ((PinInputField) m_api).binding.removeListener(this);
        }
    }

    private PinInputField _getAPI() {
        return (PinInputField) m_api;
    }

    public N4SingleLineValueView getSingleLineValueView() {
        return m_textView;
    }

    /**
     * When no editor exists, onRemoveEditorView first resets m_editViewVisible. That way the block
     * below always empties the freshly built editor and arms m_ignoreClear. Repeated calls while
     * the editor is shown leave it as it is.
     */
    public N4PinEditorView showPinEditorView() {

        if (m_pinEditorView == null) {
            onRemoveEditorView();
            m_pinEditorView = new N4PinEditorView(getContext());
            m_pinEditView = m_pinEditorView.getEditView();
            m_pinEditView.setInputMethodHandler(this);
        }

        if (!m_editViewVisible) {
            m_pinEditView.setValue(null);
            m_editViewVisible = true;
            m_ignoreClear = true;
        }

        return m_pinEditorView;
    }

    /**
     * With both references gone, the next showPinEditorView builds a new editor instead of reusing
     * the old one.
     */
    protected void onRemoveEditorView() {
        m_editViewVisible = false;

        if (m_pinEditorView != null) {
            m_pinEditorView = null;
            m_pinEditView = null;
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

    /**
     * The binding already receives each edit in onEditorChangeListener, so only a Value change is
     * reported here.
     */
    @Override
    public void applyEditValueToBinding() {
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    private void setUpViews() {
        String value = (m_api != null) ? _getAPI().binding.getValue() : null;
        setUpViews(value);
    }

    /**
     * Without an API the text view keeps its previous text. With one, null or empty shows an empty
     * string, and any other PIN shows eight copies of one character whatever its length.
     */
    private void setUpViews(String value) {
        if (m_api != null) {
            if (value == null) {
                value = "";
            }

            if (value.length() > 0) {
                value = StringHelper.fillString((char)0x2022, 8);
            }
            m_textView.setText(new StructuredText(value));
        }
    }

    /**
     * Every binding update redraws the mask and marks the field clear exactly when the new value
     * is null.
     */
    @Override
    public void onChanged(BindingChangeEvent<String> event) {
        String value = event.getValue();
        setUpViews(value);
        setStateClear(value == null, null);
    }

    /**
     * A clear while m_ignoreClear is armed returns early, and the superclass is not told about it.
     * A value change stores the editor's value in the binding and disarms the flag.
     */
    @Override
    public void onEditorChangeListener(View view, boolean cleared) {
        if (m_api != null) {
            PinInputField api = _getAPI();
            if (cleared) {
                if (m_ignoreClear) {
                    return;
                }

                api.binding.setValue(null);
            } else if (view instanceof N4PinEditView) {
                N4PinEditView editor = (N4PinEditView) view;
                String value = editor.getValue();

                api.binding.setValue(value);
                m_ignoreClear = false;
            }
        }

        super.onEditorChangeListener(view, cleared);
    }

    /**
     * Clearing writes null into the binding as well, so the PIN itself is discarded.
     */
    @Override
    public void setStateClear(boolean clear, PropertyDefaultState defaultState) {
        if (clear) {
            if (m_api != null) {
                PinInputField _api = _getAPI();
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
     * The editing branch passes the PIN edit view as the second argument of setValueView. The
     * non-editing branch does not redraw the text and shows whatever setAPI or onChanged last set.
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
            showPinEditorView();

            if (null != m_api) {
                setUpViews();
            }

            valueAreaView.setValueView(m_pinEditorView, m_pinEditView);
        } else {
            hideEditorView();
            valueAreaView.setValueView(m_textView, null);
        }
    }

    /**
     * Any config that is not a PIN field type fails the cast. The editor and the confirmation view
     * receive config only if they have already been created.
     */
    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType baseInputFieldType) {
        N4PinInputFieldType config = (N4PinInputFieldType)baseInputFieldType;

        m_textView.updateConfig(N4PinInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));

        if(m_pinEditorView != null) {
            m_pinEditorView.updateConfig(N4PinInputFieldType.get_Password(getCurrentFieldComponentConfig(m_pinEditorView)));
        }

        if(m_defaultConfirmationView != null) {
            m_defaultConfirmationView.updateInputConfig(N4PinInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }


        super.onUpdateInputFieldConfig(config);
    }


    @Override
    protected int getInputFieldConfigKey() {
        return 17;
    }

}
