/*
 * Runs a numeric input field over a BigDecimal binding, keeping a separate edit value that
 * editors, the stepper and clearing change before the binding is written. setAPI attaches this
 * view to the binding, and to the related-value binding if one is configured, and detachFromAPI
 * removes both listeners. The binding is written when focus returns to NOT_ACTIVE, when
 * applyEditValueToBinding runs, when the field is cleared while unfocused, or when the stepper
 * changes the value while no numeric editor view exists. Binding changes come back through
 * onChanged and update the edit value and displayed text. A separate popover can list suggested
 * numbers, formatted with the same NumberFormat as the field.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4NumericInputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.text.edit.N4NumericEditView;
import com.n4.framework.view.text.edit.N4TextEditView;

import java.math.BigDecimal;
import java.util.List;

public class N4NumericInputFieldView extends N4BaseNumericInputFieldView<BigDecimal> implements BindingChangeListener<BigDecimal>, N4OnActionClickListener, N4OnPopupDismissAfterListener {

    /**
     * The number being displayed or edited. It can differ from the binding's value until it is
     * written back; null means the field is clear.
     */
    private BigDecimal m_editValue;
    /**
     * Only setSuggestionListOpen sets this flag to true. Closing or dropping the popover resets it
     * to false.
     */
    private boolean m_suggestionListOpen;
    private List<BigDecimal> m_suggestions;
    private N4LabelBasedActionListView<BigDecimal> m_suggestionsView;

    // popover holding the suggestion list, created on demand
    private N4SystemPopoverView m_systemPopoverView;
    /**
     * Kept so detachFromAPI can remove exactly this listener from the related-value binding.
     */
    private BindingChangeListener<Object> m_relatedValueListener;

    public N4NumericInputFieldView(Context context) {
        super(context);
        // A default format used until setAPI replaces it, which happens only when the API's format
        // is a NumberFormat.
        m_format = NumberFormat.getNumberFormat(null, null);
    }

    @Override
    public void setAPI(InputField api) {

        // api must be non-null, because building the message for a wrong type calls getClass on
        // it.
        if (!(api instanceof NumericInputField)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);

        NumericInputField apiField = (NumericInputField) api;

        // Paired with removeListener in detachFromAPI; without that removal, the binding would
        // keep calling a detached view.
        apiField.binding.addListener(this);
        setStepperConfig(apiField.getStepperConfig());
        if (apiField.format instanceof NumberFormat) {
            m_format = (NumberFormat) apiField.format;
        }
        m_inputMode = apiField.numericInputMode;

        // Changes to the related value matter only while the user is actively editing; in any
        // other focus state they are ignored.
        RelatedValueConfig relatedValueConfig = _getAPI().getRelatedValueConfig();
        if (relatedValueConfig != null) {
            m_relatedValueListener = new BindingChangeListener<Object>() {
                @Override
                public void onChanged(BindingChangeEvent<Object> event) {
                    if (getStateFocusActionable() == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING) {
                        handleSupportsRelatedValue();
                    }

                }
            };
            relatedValueConfig.binding.addListener(m_relatedValueListener);
        }

        // The edit value starts from the binding. If the clear state has to flip (for example, the
        // binding holds 5 while the field is clear), the change goes through setStateClear.
        // Otherwise the config update is requested and the text is redrawn directly, but only once
        // a box config exists to draw into.
        m_editValue = apiField.binding.getValue();
        boolean clearState = m_editValue == null;
        if (getStateClear() != clearState) {
            setStateClear(clearState, null /*defaultState*/);
        } else {
            requestUpdateConfig();
            if (getBoxConfig() != null) {
                setUpViews(m_editValue);
            }
        }
    }

    @Override
    protected void detachFromAPI() {
        if (m_api != null) {
            NumericInputField api = _getAPI();
            api.binding.removeListener(this);
            if (m_relatedValueListener != null) {
                // This relies on getRelatedValueConfig still returning a non-null config, since
                // the listener is created only when setAPI found one.
                api.getRelatedValueConfig().binding.removeListener(m_relatedValueListener);
                m_relatedValueListener = null;
            }
        }
    }

    private NumericInputField _getAPI() {
        return (NumericInputField) m_api;
    }

    /**
     * This only records the flag; it neither shows nor hides any popover.
     */
    public void setSuggestionListOpen(boolean open) {
        if (m_suggestionListOpen != open) {
            m_suggestionListOpen = open;
        }
    }

    public boolean getSuggestionListOpen() {
        return m_suggestionListOpen;
    }

    /*
     * The following methods set up the display of a suggestionList view popover to display suggestions to the user
     */
    public void setSuggestions(List<BigDecimal> values, View anchorView) {
        // This is a reference comparison, so passing the same list instance again after changing
        // its contents does not refresh the rows.
        if (m_suggestions != values) {
            m_suggestions = values;
            // A null or empty list dismisses and discards both the popover and the list view, so
            // the next non-empty list builds new ones against its anchor.
            if (values == null || values.isEmpty()) {
                if (m_systemPopoverView != null) {
                    m_systemPopoverView.dismissPopup();
                    m_suggestionListOpen = false;
                    m_systemPopoverView = null;
                    m_suggestionsView = null;
                }
            } else {
                Context anchorViewContext = anchorView.getContext();
                if (m_systemPopoverView == null) {
                    // The popover is anchored to the given view, not to this field, and reports
                    // dismissal to this view.
                    m_systemPopoverView = new N4SystemPopoverView(anchorViewContext,
                            anchorView, false);
                    m_systemPopoverView.setOnPopupDismissListener(this);
                }
                if (m_suggestionsView == null) {
                    m_suggestionsView = new N4LabelBasedActionListView<BigDecimal>(anchorViewContext);
                    m_systemPopoverView.getListOverlayBodyView().addItem(m_suggestionsView);
                }
                // Row clicks are routed to this view as its N4OnActionClickListener.
                m_suggestionsView.setOnActionClickInternalListener(this);
                m_systemPopoverView.setStateModal(false);

                m_suggestionsView.setListDataProvider(new N4LabelBasedListDataProvider<BigDecimal>() {
                    @Override
                    public String getLabelFor(BigDecimal number) {
                        // Suggestions use the field's own NumberFormat, so a suggested number
                        // reads the same as it would once entered.
                        return m_format.format(number);
                    }

                    @Override
                    public String getIconIDFor(BigDecimal number) {
                        return null;
                    }

                    @Override
                    public String getGlobalListLabel() {
                        return null;
                    }

                    @Override
                    public boolean appendCountToListLabel() {
                        return false;
                    }

                    @Override
                    public String getGlobalListIcon() {
                        return null;
                    }

                    @Override
                    public N4AddItemActionItem[] getAddItemActions() {
                        return null;
                    }

                    @Override
                    public ActionItem getGlobalGroupAction() {
                        return null;
                    }

                    @Override
                    public int getMaxItemsShownPerGroup() {
                        return -1;
                    }
                }, null, null);
                // The source is set after the provider so rows are labelled with the current
                // format.
                m_suggestionsView.setSource(m_suggestions);
            }
        }
    }

    /**
     * Passing true creates the popover and an empty list only if none exists; otherwise the
     * existing popover is reused, and no suggestions are loaded here. Passing false dismisses and
     * discards both. The return value is the current popover, which is null after hiding.
     */
    public N4SystemPopoverView showSuggestionListView(boolean show, View anchorView) {
        if (show) {
            if (m_systemPopoverView == null) {
                Context anchorViewContext = anchorView.getContext();
                m_systemPopoverView = new N4SystemPopoverView(anchorViewContext,
                        anchorView, false);
                m_systemPopoverView.setOnPopupDismissListener(this);
                m_suggestionsView = new N4LabelBasedActionListView<BigDecimal>(anchorViewContext);
                m_systemPopoverView.getListOverlayBodyView().addItem(m_suggestionsView);
                m_systemPopoverView.setOnActionClickInternalListener(this);
            }
        }
        else {
            if (m_systemPopoverView != null) {
                m_systemPopoverView.dismissPopup();
                m_suggestionListOpen = false;
                m_systemPopoverView = null;
                m_suggestionsView = null;
            }
        }
        return m_systemPopoverView;
    }

    public N4SystemPopoverView getSystemPopoverView() {
        return m_systemPopoverView;
    }

    /**
     * When the binding rejects the value (setValue returns false), the binding's current value is
     * read back and shown instead. For example, if -3 is refused while the binding holds 2, the
     * edit value becomes 2. Without an API the value is only stored.
     */
    public void setValue(BigDecimal value) {
        if (m_api != null) {
            if (!_getAPI().binding.setValue(value)) {
                value = _getAPI().binding.getValue();
                setEditValue(value);
            }
        }
        m_editValue = value;
    }

    public void setEditValue(BigDecimal value) {
        m_editValue = value;
        // Without an API only the edit value is stored; views, clear state and stepper actions
        // wait until setAPI.
        if (m_api != null) {
            setUpViews(value);
            boolean nextStateClear = (value == null);
            setStateClear(nextStateClear, null /*defaultState*/);
            updateStepperActions();
        }
    }

    private void setUpViews(BigDecimal value) {
        // A null value shows as empty text rather than a formatted number.
        String stringValue = value == null ? "" : m_format.format(value);
        StructuredText stringValueText = new StructuredText(stringValue);
        // When a supplemental value exists, the double-line view shows the number on its first
        // line and the supplemental text below it.
        if (hasSupplementalValue()) {
            showDoubleLineWithAdditionalInfoView();
            m_doubleWithInfoView.getFirstValueLine().setText(stringValueText);
            m_doubleWithInfoView.getSecondValueLine().setText(new StructuredText(getSupplementalValueText()));
        } else {
            showSingleLineValueView().setText(stringValueText);
        }
        // Open editors are kept in step with the displayed value, so reopening or stepping starts
        // from the same number.
        if (m_numericEditView != null) {
            m_numericEditView.setValue(m_editValue);
        }
        if (m_textEditorView != null) {
            m_textEditorView.getEditView().setText(stringValue);
        }
    }

    @Override
    protected void onSupplementalValueChanged(Object value) {
        // The number itself is unchanged; only the view layout and the second line depend on the
        // supplemental value.
        setUpViews(m_editValue);
    }

    @Override
    public Object getCurrentValue() {
        return m_editValue;
    }

    @Override
    protected Object getNumberFormatValue() {
        return m_editValue;
    }

    @Override
    public void applyEditValueToBinding() {
        // setValue runs before the notification, so listeners see the value the binding actually
        // accepted.
        setValue(m_editValue);
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    protected PropertyDefaultState getDefaultValueState() {
        if (m_api != null) {
            return _getAPI().binding.getDefaultState();
        }
        return super.getDefaultValueState();
    }

    @Override
    public void onStateClearChanged(boolean clear) {
        if (clear) {
            // Clearing an unfocused field writes null to the binding at once, while clearing
            // during focus changes only the edit value until focus is lost.
            if (FocusActionable.NOT_ACTIVE == getStateFocusActionable()) {
                setValue(null);
                this.updateStepperActions();
            } else {
                // don't set the binding right away because we haven't lost focus
                setEditValue(null);
            }
        } else {
            // The related-value slot is removed whenever the field stops being clear.
            getValueAreaView().removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);
        }

        super.onStateClearChanged(clear);
    }

    @Override
    public void onStateFocusActionableChanged(FocusActionable previousState, FocusActionable nextState) {

        // Gaining focus from NOT_ACTIVE reloads the edit value from the binding. Returning to
        // NOT_ACTIVE writes the edit value back unless m_dontUpdateValueFromFocusChange is set.
        if (FocusActionable.NOT_ACTIVE == previousState) {
            BigDecimal bindingValue = m_api != null ? _getAPI().binding.getValue() : null;
            setEditValue(bindingValue);
        } else if (FocusActionable.NOT_ACTIVE == nextState) {
            if (!m_dontUpdateValueFromFocusChange) {
                setValue(m_editValue);
            }
        }

        // The related-value slot stays only while actively editing a clear field; every other
        // combination removes it.
        if (FocusActionable.ACTIVE_EDITING != nextState || !this.getStateClear()) {
            getValueAreaView().removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);
        }

    }

    @Override
    public void onEditorChangeListener(View editorView, boolean deactivated) {
        // A deactivated editor drops the edit value to null.
        if (deactivated) {
            m_editValue = null;
        } else {
            if (editorView instanceof N4TextEditView) {
                String currentText = ((N4TextEditView) editorView).getText();
                Object result = m_format.parse(currentText);

                // A parse result that is not a BigDecimal leaves the previous edit value, so
                // unparsable text keeps the last valid number.
                if (result instanceof BigDecimal) {
                    m_editValue = (BigDecimal) result;
                }
            } else if (editorView instanceof N4NumericEditView) {
                m_editValue = ((N4NumericEditView) editorView).getValue();
            }
        }

        // Stepper actions are refreshed from the new edit value before the superclass handles the
        // editor change.
        updateStepperActions();
        super.onEditorChangeListener(editorView, deactivated);
    }

    @Override
    public void onChanged(BindingChangeEvent<BigDecimal> event) {
        BigDecimal value = event.getValue();
        // This is a reference comparison. When setValue writes the same instance, the edit value
        // is not redrawn again, but an equal number held in a different instance still is.
        if (value != m_editValue) {
            setEditValue(value);
        }
    }

    @Override
    public void onDismissPopup(N4Popup popup) {
    }

    @Override
    protected void updateValueAndActionArea(FocusActionable focusActionable, PropertyDefaultState defaultState, N4ValueAreaView valueArea, N4GridLayout actionArea) {

        // A developer-suggested default shows the confirmation view instead of an editor, marked
        // active whenever the field has any focus.
        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState) {
            // the default confirmation view is shown in place of the editor
            hideEditorView();
            getDefaultConfirmationView().setStateActive(FocusActionable.NOT_ACTIVE != focusActionable);
            valueArea.setValueView(m_defaultConfirmationView, null);
        } else if (focusActionable == FocusActionable.ACTIVE_EDITING) {
            showNumericEditorView();
            if (m_api != null) {
                setUpViews(m_editValue);
            }
            valueArea.setValueView(m_numericEditorView, m_numericEditView);
            // While editing, the related value is re-evaluated each time the area is rebuilt.
            handleSupportsRelatedValue();

        } else {
            hideEditorView();
            if (m_api != null) {
                setUpViews(m_editValue);
            }
            // When not editing, the double-line view is preferred over the single-line text view
            // whenever it has been created.
            valueArea.setValueView(m_doubleWithInfoView != null ? m_doubleWithInfoView : m_textView, null /*activityView*/);
        }
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType inputFieldType) {
        N4NumericInputFieldType numericInputFieldType = (N4NumericInputFieldType) inputFieldType;
        if (m_doubleWithInfoView != null) {
            // Only one display view is reconfigured, with the double-line view taking priority,
            // matching the choice made in updateValueAndActionArea.
            m_doubleWithInfoView.updateConfig(N4NumericInputFieldType.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig(m_doubleWithInfoView)));
        } else if (m_textView != null) {
            m_textView.updateConfig(N4NumericInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        }
        if (m_textEditorView != null) {
            m_textEditorView.updateConfig(N4NumericInputFieldType.get_Text(getCurrentFieldComponentConfig(m_textEditorView)));
        }
        if (m_numericEditorView != null) {
            m_numericEditorView.updateConfig(N4NumericInputFieldType.get_Text(getCurrentFieldComponentConfig(m_numericEditorView)));
        }
        if (m_maskedTextEditorView != null) {
            m_maskedTextEditorView.updateConfig(N4NumericInputFieldType.get_MaskedText(getCurrentFieldComponentConfig(m_maskedTextEditorView)));
        }
        if (m_defaultConfirmationView != null) {
            m_defaultConfirmationView.updateInputConfig(N4NumericInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }
        // The minus view is used whenever the plus view exists, so both stepper icons are set
        // together.
        if (m_plusActionView != null) {
            m_minusActionView.getIconView().setIconIdentifier(numericInputFieldType.get_decrementIcon());
            m_plusActionView.getIconView().setIconIdentifier(numericInputFieldType.get_incrementIcon());
        }
        super.onUpdateInputFieldConfig(numericInputFieldType);
    }

    @Override
    public BigDecimal getValueForStepper() {
        return m_editValue;
    }

    @Override
    public void setValueFromStepper(BigDecimal value) {
        // With no numeric editor view, a stepped value goes straight to the binding. With one
        // present, the value stays in the edit value until focus is lost or it is applied.
        setEditValue(value);
        if (m_numericEditorView == null) {
            applyEditValueToBinding();
        }
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 14;
    }
}
