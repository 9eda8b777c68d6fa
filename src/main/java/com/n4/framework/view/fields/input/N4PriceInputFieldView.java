/*
 * Serves as the base for money-valued input fields. It keeps a local edit copy of the amount and
 * of its gross flag, renders that copy in one of three display views, and writes it back to the
 * PriceInputField bindings. setAPI checks the API type, subscribes this view to amountBinding and
 * a separate listener to amountIsGrossBinding, takes format, currency, stepper and display-mode
 * settings, then loads both binding values. Binding changes, typing in the numeric editor, the
 * stepper and clearing all update m_moneyEditValue, and setUpViews renders it with tax text that
 * subclasses supply through getTaxes and getTaxText. Focus decides the direction of copying:
 * gaining focus loads the bindings, losing it writes the edit copy back.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDORef;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PriceInputField;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4PriceInputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.editors.N4NumericEditorView;
import com.n4.framework.view.text.edit.N4NumericEditView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SingleLineWithSecondaryInfoView;

import java.math.BigDecimal;

public abstract class N4PriceInputFieldView extends N4BaseNumericInputFieldView<Money> implements BindingChangeListener<Money>
{
    protected N4SingleLineWithSecondaryInfoView m_textWithInfoView;
    protected N4DoubleLineValueView m_doubleTextView;
    /**
     * Edit copy of the amount, which can differ from amountBinding while the user edits; null
     * means the field is clear.
     */
    protected Money m_moneyEditValue;
    /**
     * Boxed flag copied from amountIsGrossBinding, so it may be null; it is written back together
     * with the amount.
     */
    protected Boolean m_amountIsGrossEditValue;
	/**
	 * Divides a stored tax rate to get the fraction the percent formatter expects, for example a
	 * rate of 19 becomes 0.19.
	 */
	protected static final BigDecimal PERCENT_DIVISOR = BigDecimal.valueOf(100);
	
    private NumberFormat m_taxAmountFormat;
    private NumberFormat m_taxPercentFormat;
    /**
     * Starts as the locale's currency, is replaced by the API's defaultCurrency when one is set,
     * and is the currency given to typed amounts when no earlier currency is known.
     */
    private Currency m_defaultCurrency;
    
    /**
     * A gross/net change only updates the edit flag and re-renders; the amount edit value is left
     * untouched.
     */
    private BindingChangeListener<Boolean> m_amountIsGrossListener = new BindingChangeListener<Boolean>()
    {
        @Override
        public void onChanged(BindingChangeEvent<Boolean> event)
        {
            m_amountIsGrossEditValue = event.getValue();
            setUpViews();
        }
    };

    public N4PriceInputFieldView(Context context)
    {
        super(context);
        m_format = NumberFormat.getCurrencyFormat(null, null);
        m_defaultCurrency = Currency.getInstance(I18N.getCurrentCurrencyCode(null));
        m_taxAmountFormat = NumberFormat.getCurrencyFormat(null, null);

        // The tax rate format is built from the locale's percent pattern rather than a currency
        // format.
        m_taxPercentFormat = NumberFormat.getNumberFormat(I18N.getNumberFormatOptions(null).get("PERCENT_PATTERN"), null);
    }

    @Override
    public void setAPI(InputField api)
    {
        InputField apiC = api;
        if (apiC instanceof PriceInputField)
        {

        }
        else
        {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }

        super.setAPI(api);
        PriceInputField apiT = _getAPI();
        apiT.amountBinding.addListener(this);
        apiT.amountIsGrossBinding.addListener(m_amountIsGrossListener);

        setStepperConfig(apiT.getStepperConfig());
        // A format from the API is only taken when it is a NumberFormat; otherwise the currency
        // format from the constructor stays.
        if (apiT.format instanceof NumberFormat)
            m_format = (NumberFormat) apiT.format;
        m_inputMode = apiT.numericInputMode;

        if (apiT.defaultCurrency != null)
        {
            m_defaultCurrency = apiT.defaultCurrency;
        }

        // Both currency formats get the default currency only after the API has had its chance to
        // override it.
        m_format.setDefaultCurrency(m_defaultCurrency);
        m_taxAmountFormat.setDefaultCurrency(m_defaultCurrency);

        // Any display mode other than SINGLE_LINE gets the double-line view.
        if (PriceDisplayMode.SINGLE_LINE == apiT.displayMode)
        {
            showSingleLineValueView();
        }
        else
        {
            showDoubleLineValueView();
        }

        m_amountIsGrossEditValue = apiT.amountIsGrossBinding.getValue();
        m_moneyEditValue = apiT.amountBinding.getValue();
        boolean isClear = m_moneyEditValue == null ? true : false;

        // When the clear state flips, setStateClear takes over the refresh; otherwise views are
        // refreshed here, and rendered only once a box config exists.
        if (getStateClear() != isClear)
        {
            setStateClear(isClear, null);
        }
        else
        {
            requestUpdateFieldStates();
            if (getBoxConfig() != null)
            {
                setUpViews(m_moneyEditValue);
            }
        }
    }

    /**
     * Removes exactly the two listeners that setAPI added, and does nothing when no API is bound.
     */
    @Override
    protected void detachFromAPI()
    {
        if (m_api != null)
        {
            ((PriceInputField) m_api).amountBinding.removeListener(this);
            ((PriceInputField) m_api).amountIsGrossBinding.removeListener(m_amountIsGrossListener);
        }
    }

    private PriceInputField _getAPI()
    {
        return (PriceInputField) m_api;
    }

    /**
     * Each of the three show methods keeps at most one display view alive: creating one drops the
     * other two and sets the size state, while an existing view is returned unchanged.
     */
    @Override
    public N4SingleLineValueView showSingleLineValueView()
    {
        if (m_textView == null)
        {
            m_textView = new N4SingleLineValueView(getContext());
            m_textWithInfoView = null;
            m_doubleTextView = null;
            setSizeState(N4SizeState.SINGLE_LINE);
        }
        return m_textView;
    }

    @Override
    public N4SingleLineValueView getSingleLineValueView()
    {
        return m_textView;
    }

    public N4SingleLineWithSecondaryInfoView showSingleLineWithSecondaryInfoView()
    {
        if (m_textWithInfoView == null)
        {
            m_textWithInfoView = new N4SingleLineWithSecondaryInfoView(getContext());
            m_textView = null;
            m_doubleTextView = null;
            setSizeState(N4SizeState.SINGLE_LINE);
        }
        return m_textWithInfoView;
    }

    public N4SingleLineWithSecondaryInfoView getSingleLineWithSecondaryInfoView()
    {
        return m_textWithInfoView;
    }

    @Override
    public N4DoubleLineValueView showDoubleLineValueView()
    {
        if (m_doubleTextView == null)
        {
            m_doubleTextView = new N4DoubleLineValueView(getContext());
            m_textView = null;
            m_textWithInfoView = null;
            setSizeState(N4SizeState.DOUBLE_LINE);
        }
        return m_doubleTextView;
    }

    public N4DoubleLineValueView getDoubleLineValueView()
    {
        return m_doubleTextView;
    }

    @Override
    public Object getCurrentValue()
    {
        // Reports the bound value, not the edit copy, so uncommitted typing is not included.
        return m_api != null ? _getAPI().amountBinding.getValue() : null;
    }

    @Override
    protected Object getNumberFormatValue()
    {
        return m_moneyEditValue;
    }

    /**
     * Without an API the value is only stored; with one it is also rendered, mirrored into the
     * clear state and used to refresh the stepper buttons.
     */
    private void setEditValue(Money money)
    {
        m_moneyEditValue = money;
        if (m_api != null)
        {
            setUpViews(money);
            boolean isClear = money == null;
            setStateClear(isClear, null);
            updateStepperActions();
        }
    }

    protected void setUpViews()
    {
        setUpViews(m_moneyEditValue);
    }

    /**
     * With a null amount the primary text is empty and the derived text comes from getNoTaxText;
     * otherwise the primary text is the formatted money, the secondary text comes from the
     * subclass, and the derived text summarizes the tax rates.
     */
    protected void setUpViews(Money money)
    {
        String primaryText = "";
        String secondaryText = "";
        String noTaxText;
        if (money == null)
        {
            primaryText = "";
            noTaxText = getNoTaxText();
        }
        else
        {
            primaryText = m_format.format(money);
            secondaryText = getTaxText(money);
            noTaxText = taxValueToString(getTaxes());
        }

        if (m_doubleTextView != null)
        {
            m_doubleTextView.getFirstValueLine().setText(new StructuredText(primaryText));
            m_doubleTextView.getSecondValueLine().setText(new StructuredText(secondaryText));
        }
        else
        {
            // Non-empty secondary text switches to the view with an info line, which discards the
            // plain single-line view; empty text switches back.
            if (secondaryText.length() > 0)
            {
                N4SingleLineWithSecondaryInfoView singleLineWithSecondaryInfo = showSingleLineWithSecondaryInfoView();
                singleLineWithSecondaryInfo.getValueView().setText(new StructuredText(primaryText));
                singleLineWithSecondaryInfo.getInfoView().setText(new StructuredText(secondaryText));
            }
            else
            {
                N4SingleLineValueView singleLine = showSingleLineValueView();
                singleLine.setText(new StructuredText(primaryText));
            }
        }
        if (m_numericEditView != null)
        {
            // The numeric editor only gets the bare amount, and the currency is dropped.
            m_numericEditView.setValue(money == null ? null : money.getAmount().toBigDecimal());
        }

        // The derived-value slot, when present, shows the tax summary or the no-tax text.
        N4ViewHandler derivedValueView = getValueAreaView().getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
        if (derivedValueView != null)
            ((N4TextDerivedValueView) derivedValueView).setText(noTaxText);
    }
    
    /**
     * Rates that are null or zero are skipped. Exactly one non-zero rate is shown as a percentage,
     * several give the translated multiple-taxes label, and none falls back to getNoTaxText, which
     * returns null in this class.
     */
    protected String taxValueToString(Iterable<PDORef<Tax>> taxes)
    {
	    String result = null;
	    if (taxes != null)
	    {
		    // Each reference is treated as a TaxDORef through a raw cast in order to read its
		    // display rate.
		    for (TaxDORef taxRef : (Iterable<TaxDORef>) (Iterable) taxes)
		    {
			    FixedPoint6 taxRate = taxRef.getDisplayInfo().getRate();
			    if (taxRate != null && !taxRate.isZero())
			    {
				    if ( result == null)
				    {
					    result = m_taxPercentFormat.format(taxRate.toBigDecimal().divide(PERCENT_DIVISOR));
					} 
				    else
					{
					    result = I18N.translate("n4.ui.generic.fields.basic.price.multiple_taxes");
				    }
			    }
		    }
		}
	    return result == null ? getNoTaxText() : result;
    }
    
    protected abstract Iterable<PDORef<Tax>> getTaxes();

    protected abstract String getTaxText(Money money);
    
    protected String getNoTaxText()
    {
        return null;
    }
    
    @Override
    public void onChanged(BindingChangeEvent<Money> event)
    {
        Money money = event.getValue();
        setEditValue(money);
    }

    @Override
    public N4NumericEditorView showNumericEditorView()
    {
        setSizeState(N4SizeState.SINGLE_LINE);
        return super.showNumericEditorView();
    }

    /**
     * In the three compact embedding contexts the plain single-line view is ensured unless the
     * info-line view exists, which replaces a double-line view.
     */
    @Override
    protected void onEmbeddedContextChanged(EmbeddingContext oldContext, EmbeddingContext newContext)
    {
        if (EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == newContext
                || EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == newContext
                || EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == newContext)
        {
            if (m_textWithInfoView == null)
            {
                showSingleLineValueView();
            }
        }

        super.onEmbeddedContextChanged(oldContext, newContext);
    }

    protected void applyBindingValueToEditValue()
    {
        if (m_api != null)
        {
            PriceInputField monAPI = _getAPI();
            m_amountIsGrossEditValue = monAPI.amountIsGrossBinding.getValue();
            setEditValue(monAPI.amountBinding.getValue());
        }
        else
        {
            setEditValue(null);
        }
    }

    /**
     * The gross flag is written first, and because of the short-circuit a rejected flag means the
     * amount is never written; the method returns true only when both bindings accept.
     */
    protected boolean applyEditValueToBindingValue()
    {
        boolean success = false;
        if (m_api != null)
        {
            PriceInputField monAPI = _getAPI();
            if (!monAPI.amountIsGrossBinding.setValue(m_amountIsGrossEditValue)
                    || !monAPI.amountBinding.setValue(m_moneyEditValue))
            {
            }
            else
            {
                success = true;
            }
        }

        return success;
    }

    @Override
    public void applyEditValueToBinding()
    {
        // When writing fails, the edit copy is reset from the bindings; a value change is reported
        // in either case.
        if (!applyEditValueToBindingValue() && m_api != null)
        {
            PriceInputField monAPI = _getAPI();
            m_amountIsGrossEditValue = monAPI.amountIsGrossBinding.getValue();
            setEditValue(monAPI.amountBinding.getValue());
        }

        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    /**
     * Leaving NOT_ACTIVE loads the bindings into the edit copy, while entering NOT_ACTIVE writes
     * the edit copy back unless m_dontUpdateValueFromFocusChange is set; that write's result is
     * not checked here and no change notification is sent.
     */
    @Override
    public void onStateFocusActionableChanged(FocusActionable oldValue, FocusActionable newValue)
    {
        if (FocusActionable.NOT_ACTIVE == oldValue)
        {
            applyBindingValueToEditValue();
        }
        else if (FocusActionable.NOT_ACTIVE == newValue)
        {
            if (m_api != null)
            {
                if (!m_dontUpdateValueFromFocusChange)
                {
                    applyEditValueToBindingValue();
                }
            }
        }
    }

    /**
     * A typed amount keeps the currency of the current edit value when that unit is a Currency,
     * and otherwise uses the default. For example, with an edit value of 12.50 EUR, typing 20
     * gives 20 EUR, and with no edit value it gives 20 in m_defaultCurrency.
     */
    @Override
    public void onEditorChangeListener(View view, boolean clear)
    {
        if (clear)
        {
            m_moneyEditValue = null;
        }
        else if (view instanceof N4NumericEditView)
        {
            N4NumericEditView edit = (N4NumericEditView) view;
            BigDecimal amount = edit.getValue();
            if (amount == null)
            {
                m_moneyEditValue = null;
            }
            else
            {
                Money currentAPIValue;
                // The check is on the API, but the currency source is the edit copy, not the
                // binding.
                if (_getAPI() != null)
                {
                    currentAPIValue = m_moneyEditValue;
                }
                else
                {
                    currentAPIValue = null;
                }
                FixedPoint6 fixedPoint6Amount = FixedPoint6.fromBigDecimal(amount);
                Currency currency;
                if (currentAPIValue != null && currentAPIValue.getUnit() instanceof Currency)
                {
                    currency = (Currency) currentAPIValue.getUnit();
                }
                else
                {
                    currency = m_defaultCurrency;
                }
                m_moneyEditValue = new Money(fixedPoint6Amount, currency);
            }
        }

        updateStepperActions();
        super.onEditorChangeListener(view, clear);
    }

    @Override
    protected PropertyDefaultState getDefaultValueState()
    {
        if (m_api != null)
        {
            return _getAPI().amountBinding.getDefaultState();
        }
        else
        {
            return super.getDefaultValueState();
        }
    }

    /**
     * Clearing while not focused and with an API commits the null to the bindings at once;
     * otherwise it only re-renders and refreshes the stepper.
     */
    @Override
    public void onStateClearChanged(boolean newValue)
    {
        if (newValue)
        {
            m_moneyEditValue = null;
            if (FocusActionable.NOT_ACTIVE == getStateFocusActionable() && m_api != null)
            {
                applyEditValueToBinding();
            }
            else
            {
                setUpViews(m_moneyEditValue);
                updateStepperActions();
            }
        }

        super.onStateClearChanged(newValue);
    }

    @Override
    protected void updateValueAndActionArea(FocusActionable forState, PropertyDefaultState defaultState, N4ValueAreaView valueAreaView, N4GridLayout gridLayout)
    {
        // A developer-suggested default is shown through the confirmation view instead of the
        // value, whatever the focus state.
        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState)
        {
            hideEditorView();
            getDefaultConfirmationView().setStateActive(FocusActionable.NOT_ACTIVE != forState);
            valueAreaView.setValueView(m_defaultConfirmationView, null);
        }
        else if (forState == FocusActionable.ACTIVE_EDITING)
        {
            showNumericEditorView();
            if (m_api != null)
            {
                setUpViews();
            }
            valueAreaView.setValueView(m_numericEditorView, m_numericEditView);
        }
        else
        {
            hideEditorView();
            if (m_doubleTextView != null)
            {
                setSizeState(N4SizeState.DOUBLE_LINE);
            }

            if (m_api != null)
            {
                setUpViews();
            }
            // The double-line view takes precedence, then the info-line view, then the plain
            // single-line view.
            N4FlowLayout displayView = m_doubleTextView != null ? m_doubleTextView : m_textWithInfoView != null ? m_textWithInfoView : m_textView;

            valueAreaView.setValueView(displayView, null);
        }
    }

    /**
     * Each display or editor view that exists is given its own section of the price field config;
     * the numeric editor reuses the Text section.
     */
    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType inputFieldType)
    {
        N4PriceInputFieldType priceInputFieldType = (N4PriceInputFieldType) inputFieldType;
        if (m_textView != null)
        {
            m_textView.updateConfig(N4PriceInputFieldType.get_SingleLine(this.getCurrentFieldComponentConfig(m_textView)));
        }
        if (m_textWithInfoView != null)
        {
            m_textWithInfoView.updateConfig(N4PriceInputFieldType.get_SingleLineWithSecondaryInfo(this.getCurrentFieldComponentConfig(m_textWithInfoView)));
        }
        if (m_doubleTextView != null)
        {
            m_doubleTextView.updateConfig(N4PriceInputFieldType.get_DoubleLine(this.getCurrentFieldComponentConfig(m_doubleTextView)));
        }
        if (m_textEditorView != null)
        {
            m_textEditorView.updateConfig(N4PriceInputFieldType.get_Text(this.getCurrentFieldComponentConfig(m_textEditorView)));
        }
        if (m_numericEditorView != null)
        {
            m_numericEditorView.updateConfig(N4PriceInputFieldType.get_Text(this.getCurrentFieldComponentConfig(m_numericEditorView)));
        }
        if (m_maskedTextEditorView != null)
        {
            m_maskedTextEditorView.updateConfig(N4PriceInputFieldType.get_MaskedText(this.getCurrentFieldComponentConfig(m_maskedTextEditorView)));
        }
        if (m_defaultConfirmationView != null)
        {
            m_defaultConfirmationView.updateInputConfig(N4PriceInputFieldType.get_DefaultConfirmation(this.getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }
        if (m_plusActionView != null)
        {
            m_minusActionView.getIconView().setIconIdentifier(priceInputFieldType.get_decrementIcon());
            m_plusActionView.getIconView().setIconIdentifier(priceInputFieldType.get_incrementIcon());
        }

        super.onUpdateInputFieldConfig(priceInputFieldType);
    }

    @Override
    Money getValueForStepper()
    {
        return m_moneyEditValue;
    }

    /**
     * With no numeric editor open, a stepper change is committed to the bindings at once;
     * otherwise it waits until focus is lost.
     */
    @Override
    void setValueFromStepper(Money newValue)
    {
        setEditValue(newValue);
        if (m_numericEditorView == null)
        {
            applyEditValueToBinding();
        }
    }

    @Override
    protected int getInputFieldConfigKey()
    {
        return 19;
    }
}
