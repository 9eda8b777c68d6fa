/*
 * Shows and edits a Money amount for an input field. A MoneyInputField passed to setAPI supplies
 * the binding, format, stepper setup, default currency and an optional currency picker. The view
 * keeps its own edit value, m_editValue, apart from the binding. Editor callbacks, the stepper and
 * the currency picker change m_editValue, and it is written back to the binding by
 * applyEditValueToBinding, when focus returns to NOT_ACTIVE, or at once from the stepper when no
 * numeric editor exists. Binding events and gaining focus copy the binding value back in, and
 * setUpViews draws m_editValue into the value, numeric editor and currency-symbol views.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.uidl.generated.N4AmountInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.input.selection.N4SelectionConfigurationInputMethodHandler;
import com.n4.framework.view.text.edit.N4NumericEditView;
import com.n4.framework.view.widget.N4SingleLineValueView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class N4AmountInputFieldView extends N4BaseNumericInputFieldView<Money> implements BindingChangeListener<Money> {
    /**
     * Amount being edited, which can differ from the binding until it is committed; null means the
     * field is clear.
     */
    private Money m_editValue;
    /**
     * Currency used when neither the edit value nor the binding value has a unit; it also sets the
     * format's default currency and the symbol shown while empty.
     */
    private Currency m_defaultCurrency;

    public N4AmountInputFieldView(Context context) {
        super(context);
        // Starts with a currency format and the current locale currency so the view can format
        // before setAPI runs; setAPI may replace both.
        m_format = NumberFormat.getCurrencyFormat(null, null);
        String currency = I18N.getCurrentCurrencyCode(null);
        m_defaultCurrency = Currency.getInstance(currency);
    }

    @Override
    public void setAPI(InputField api) {
        // Only money APIs are accepted, because every later _getAPI() call casts m_api to
        // MoneyInputField.
        if(!(api instanceof MoneyInputField)){
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
        MoneyInputField money = (MoneyInputField) api;
        // The listener is registered before the binding value is read, so any change after this
        // point reaches onChanged.
        money.binding.addListener(this);
        setStepperConfig(money.getStepperConfig());
        // A format of any other type is ignored and the constructor's currency format stays in
        // use.
        if(money.format instanceof NumberFormat) {
            m_format = (NumberFormat) money.format;
        }
        m_inputMode = money.numericInputMode;
        if(money.defaultCurrency != null){
            m_defaultCurrency = money.defaultCurrency;
        }
        // Runs after the optional override, so the format always uses the currency this field
        // actually falls back to.
        m_format.setDefaultCurrency(m_defaultCurrency);
        // A currency picker goes into the derived-value slot only when the API gives a selection
        // configuration.
        if (money.currencyInputConfiguration != null) {
            getValueAreaView().setSlotView(N4ValueAreaSlotType.DERIVED_VALUE, N4ValueAreaView.SubOrDerivedValueType.TEXT, createInputMethodHandler(money.currencyInputConfiguration));
        }
        m_editValue = money.binding.getValue();
        boolean clear = m_editValue == null;
        // If the clear state must flip, setStateClear handles the refresh; otherwise the views are
        // rebuilt here, but only once a box config exists.
        if(getStateClear() != clear){
            setStateClear(clear, null);
        } else {
            requestUpdateConfig();
            if(getBoxConfig() != null) {
                setUpViews(m_editValue);
            }
        }
    }

    @Override
    protected void detachFromAPI() {
        if(m_api != null){
            _getAPI().binding.removeListener(this);
        }
    }

    private MoneyInputField _getAPI(){
        return (MoneyInputField)m_api;
    }

    /**
     * Commits the edit value to the binding, first trimming extra decimals to the currency's
     * fraction digits; without an API nothing happens.
     */
    private void setEditValueToBinding() {
        if (m_api != null) {
            Money viewValue = m_editValue;

            if(m_editValue != null){
                BigDecimal bigDecimal = m_editValue.getAmount()
                .toBigDecimal();

                // Example: with 2 fraction digits, 12.345 (scale 3) becomes 12.34 under HALF_DOWN
                // and 12.346 becomes 12.35; amounts whose scale is already at or below the limit
                // go through unchanged.
                if(m_editValue.getUnit() instanceof Currency && ((Currency) m_editValue.getUnit()).getFractionDigits() < bigDecimal.scale()){
                    FixedPoint6 pointValue = FixedPoint6.fromBigDecimal(bigDecimal.setScale(((Currency) m_editValue.getUnit()).getFractionDigits().intValue(), RoundingMode.HALF_DOWN));
                    viewValue = new Money(pointValue, m_editValue.getUnit());
                }
            }

            MoneyInputField amountInputField = _getAPI();
            // A false return means the binding refused the value, so the display goes back to what
            // the binding holds.
            if(!amountInputField.binding.setValue(viewValue)){
                // the binding rejected the value: restore the binding's value in the display
                setEditValue(amountInputField.binding.getValue());
            }
        }
    }

    private N4SelectionConfigurationInputMethodHandler<Currency> createInputMethodHandler(SelectionInputConfiguration<Currency> currencyInputConfiguration) {
        // Kept so the anonymous handler below can call notifyChange through the N4InputFieldView
        // type.
        N4AmountInputFieldView self = this;
       return new N4SelectionConfigurationInputMethodHandler<Currency>(this, currencyInputConfiguration) {
            @Override
            public Currency getInputMethodValue() {
                // Reports the currency of the current edit value, or null when nothing is entered
                // or the unit is not a Currency.
                if(m_editValue != null && m_editValue.getUnit() instanceof Currency){
                    return (Currency) m_editValue.getUnit();
                } else {
                    return null;
                }
            }

            @Override
            public Currency getInputMethodDefaultPreselectedValue() {
                return m_defaultCurrency;
            }

            @Override
            public String getInputMethodHeader() {
                return null;
            }

            @Override
            public void onInputMethodAction(Currency currency){
                m_defaultCurrency = currency;
                m_format.setDefaultCurrency(m_defaultCurrency);
                if(m_numericEditorView != null) {
                    m_numericEditView.updateNumberFormat(m_format.createSystemNumberFormat(currency));
                }
                if(m_editValue != null){
                    setEditValue(new Money(m_editValue.getAmount(), currency));
                    ((N4InputFieldView)self).notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
                } else {
                    // With no amount entered, only the shown currency symbol is refreshed.
                    updateDerivedValue(null);
                }
            }
        };
    }

    /**
     * Sets the local value and, once an API is attached, redraws the views, syncs the clear state
     * and refreshes the stepper buttons; it never writes to the binding.
     */
    private void setEditValue(Money editValue){
        m_editValue = editValue;
        if(m_api != null) {
            setUpViews(m_editValue);
            setStateClear(editValue == null, null);
            updateStepperActions();
        }
    }

    private void setUpViews(Money editValue){
        // A null value shows empty text, and the numeric editor below gets null.
        String text = editValue == null ? "" : m_format.format(editValue);
        StructuredText formattedText = new StructuredText(text);
        // With a supplemental value the amount goes on the first line and the extra text on the
        // second; otherwise a single-line view is used.
        if(hasSupplementalValue()) {
            showDoubleLineWithAdditionalInfoView();
            m_doubleWithInfoView.getFirstValueLine().setText(formattedText);
            m_doubleWithInfoView.getSecondValueLine().setText(new StructuredText(getSupplementalValueText()));
        } else {
            N4SingleLineValueView textView = showSingleLineValueView();
            textView.setText(formattedText);
        }

        if(m_numericEditView != null) {
            m_numericEditView.setValue(editValue == null ? null : editValue.getAmount().toBigDecimal());
        }

        updateDerivedValue(editValue);
    }

    private void updateDerivedValue(Money editValue){
        N4ValueAreaView valueAreaView = getValueAreaView();
        N4ViewHandler slotView = valueAreaView.getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
        // Only a text slot can show the symbol; a picker or an empty slot is left alone.
        if(slotView instanceof N4TextDerivedValueView){
            N4TextDerivedValueView textDerivedValueView = (N4TextDerivedValueView) slotView;
            String oldText = textDerivedValueView.getText();

            // The symbol comes from the value's own currency and falls back to m_defaultCurrency;
            // if both are missing the text is empty.
            Currency currency = (editValue != null && editValue.getUnit() instanceof Currency) ? (Currency) editValue.getUnit() : m_defaultCurrency;
            String newText = currency == null ? "" :  I18N.getCurrencySymbol(currency.code);
            // Text is set only when it changes, which avoids needless view updates.
            if (!newText.equals(oldText)) {
                textDerivedValueView.setText(newText);
            }
        }
    }

    @Override
    protected void onSupplementalValueChanged(Object newValue){
       // Redraws so the second line picks up the new supplemental text.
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
        setEditValueToBinding();
        // Commits first so listeners told of the Value change see the updated binding.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override
    protected PropertyDefaultState getDefaultValueState() {
        if(m_api != null){
            // Without an API the base class supplies the default state.
            return _getAPI().binding.getDefaultState();
        }
        return super.getDefaultValueState();
    }

    @Override
    public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldFocusActionableState, N4FocusActionableTraitAPI.FocusActionable newFocusActionableState) {
        // On leaving NOT_ACTIVE the edit value is reloaded from the binding and any uncommitted
        // edit is dropped; on returning to NOT_ACTIVE the edit is committed unless
        // m_dontUpdateValueFromFocusChange is set.
        if(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == oldFocusActionableState) {
            Money viewValue = m_api != null ? _getAPI().binding.getValue() : null;
            setEditValue(viewValue);
        } else if(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == newFocusActionableState && !m_dontUpdateValueFromFocusChange) {
            setEditValueToBinding();
        }

    }

    @Override
    public void onEditorChangeListener(View editEditorView, boolean manual) {
        String text;
        // A manual change clears the value; the other branches read the new value from whichever
        // editor fired.
        if(manual){
            m_editValue = null;
        }else if(editEditorView instanceof N4TextEditorView) {
            text = ((N4TextEditorView) editEditorView).getText();
            Object value = m_format.parse(text);
            // Text that does not parse to Money leaves the earlier edit value as it was.
            if(value instanceof Money) {
                m_editValue = (Money) value;
            }
        } else if (editEditorView instanceof N4NumericEditView) {
            N4NumericEditView numericEditView = (N4NumericEditView) editEditorView;
            BigDecimal value = numericEditView.getValue();
            if(value == null) {
                m_editValue = null;
            } else {
                Money viewValue = m_editValue;
                // The unit is kept from the current edit value, then from the binding, then taken
                // from the default currency: typing 5 into an empty field with a null binding
                // value gives 5 in m_defaultCurrency.
                if(viewValue == null){
                    viewValue = m_api != null ? _getAPI().binding.getValue() : null;
                }
                FixedPoint6 money = FixedPoint6.fromBigDecimal(value);
                m_editValue = new Money(money, (viewValue == null) ? m_defaultCurrency : viewValue.getUnit());
            }
        }

        // Stepper buttons are refreshed before the base class handles the change, so they match
        // the new value.
        updateStepperActions();

        super.onEditorChangeListener(editEditorView, manual);
    }

    @Override
    public void onStateClearChanged(boolean stateVacant) {
        // When not focused the clear goes straight to the binding; while focused only the local
        // value is cleared and is committed later by focus loss or apply.
        if(stateVacant){
            if(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == this.getStateFocusActionable()) {
                if(m_api != null){
                    _getAPI().binding.setValue(null);
                }
                m_editValue = null;
                updateStepperActions();
            } else {
                setEditValue(null);
            }
        }
        super.onStateClearChanged(stateVacant);
    }

    @Override
    public void onChanged(BindingChangeEvent<Money> event) {
        Money value = event.getValue();
        // This compares references, so an equal but separate Money instance still counts as a
        // change and redraws the field.
        if(value != m_editValue) {
            setEditValue(value);
        }
    }

    @Override
    protected void updateOnClearState(N4FocusActionableTraitAPI.FocusActionable focusActionable) {
        N4ValueAreaView valueAreaView = getValueAreaView();
        N4ViewHandler slotView = valueAreaView.getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);

        // While clear, the symbol comes from the binding value rather than the local edit value,
        // falling back to the default currency.
        if(m_api != null && slotView != null) {
            Money viewValue = _getAPI().binding.getValue();

            Currency currency = (viewValue != null && viewValue.getUnit() instanceof Currency) ? (Currency) viewValue.getUnit() : m_defaultCurrency;
            ((N4TextDerivedValueView)slotView).setText(currency == null ? "" :  I18N.getCurrencySymbol(currency.code));
        }
        super.updateOnClearState(focusActionable);
    }


    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState defaultState, N4ValueAreaView valueAreaView, N4GridLayout boxView) {
        // A developer-suggested default shows the confirmation view in place of any editor; active
        // editing shows the numeric editor; any other state shows the read-only value view.
        if(PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState){
            hideEditorView();
            m_maskedTextEditorView = null;
            getDefaultConfirmationView().setStateActive(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusActionable);
            valueAreaView.setValueView(m_defaultConfirmationView, null);
        } else if (focusActionable == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING) {
            showNumericEditorView();
            if(m_api != null){
                setUpViews(m_editValue);
            }
            valueAreaView.setValueView(m_numericEditorView, m_numericEditView);
        } else {
            hideEditorView();
            if(m_api != null){
                setUpViews(m_editValue);
            }

            // The double-line view is chosen over the single-line one when both exist, as in
            // onUpdateInputFieldConfig.
            valueAreaView.setValueView(m_doubleWithInfoView != null ? m_doubleWithInfoView : m_textView, null);
        }
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType inputFieldConfig) {
        // Assumes the config for this field is always of the amount type; any other type would
        // throw here.
        N4AmountInputFieldType amountInputFieldConfig = (N4AmountInputFieldType) inputFieldConfig;

        if(m_doubleWithInfoView != null) {
            m_doubleWithInfoView.updateConfig(N4AmountInputFieldType.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig(m_doubleWithInfoView)));
        } else if(m_textView != null){
            m_textView.updateConfig(N4AmountInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        }

        if(m_numericEditorView != null) {
            m_numericEditorView.updateConfig(N4AmountInputFieldType.get_Text(getCurrentFieldComponentConfig(m_numericEditorView)));
        }
        if(m_defaultConfirmationView != null) {
            m_defaultConfirmationView.updateInputConfig(N4AmountInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }
        if(m_plusActionView != null) {
            m_minusActionView.getIconView().setIconIdentifier(amountInputFieldConfig.get_decrementIcon());
            m_plusActionView.getIconView().setIconIdentifier(amountInputFieldConfig.get_incrementIcon());
        }

        super.onUpdateInputFieldConfig(amountInputFieldConfig);
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 2;
    }

    @Override
    public Money getValueForStepper() {
        return m_editValue;
    }

    @Override
    public void setValueFromStepper(Money value) {
        setEditValue(value);
        if(m_numericEditorView == null){
            applyEditValueToBinding();
        }
    }
}
