/*
 * Shows a discounted Money amount together with the base amount it was taken from, using two
 * bindings. The discounted-amount binding reports to this object's onChanged, and the base-amount
 * binding reports to an inner listener. m_isInvalid is true while the base amount is null; in that
 * state a translated invalid message replaces the amounts in the single line view. setUpViews
 * formats both amounts with one NumberFormat into translated patterns. Each view getter creates
 * its view on demand and nulls the other two references, so at most one view is held.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.output.DiscountOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4DiscountOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

/**
 * Presenter for the {@linkplain DiscountOutputField}, showing a discounted amount together with its base amount.
 */
public class N4DiscountOutputFieldView extends N4OutputFieldView implements BindingChangeListener<Money>
{
    private N4SingleLineValueView m_textView = null;

    private N4DoubleLineWithAdditionalInfoView m_doubleLineView = null;

    private N4TextBoxView m_clearTextView = null;

    /**
     * True while the base amount is null; it is set in setAPI and by the base-amount listener.
     */
    private boolean m_isInvalid = false;

    /**
     * Default currency format; setAPI swaps in the API's format, cast to NumberFormat, when one is
     * given.
     */
    private NumberFormat m_format = NumberFormat.getCurrencyFormat(null, null);

    /**
     * Handles base-amount changes. A null base switches to the invalid message; otherwise the view
     * is re-rendered with the current discount so the total updates.
     */
    private BindingChangeListener<Money> m_baseAmountListener = new BindingChangeListener<Money>()
    {
        @Override
        public void onChanged(BindingChangeEvent<Money> event)
        {
            Money value = event.getValue();
            m_isInvalid = (value == null);

            if (m_isInvalid)
            {
                // Null while the value is clear, in which case no message is written.
                N4SingleLineValueView textView = getTextView();
                if (textView != null)
                {
                    textView.setText(new StructuredText(I18N.translate("n4.ui.N4DiscountOutputField.Invalid")));
                }
            }
            else
            {
                setUpViews(_getAPI().discountedAmountBinding.getValue());
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    public N4DiscountOutputFieldView(Context context)
    {
        super(context);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws IllegalArgumentException
     *         if the argument is not an instance of the {@linkplain DiscountOutputField}
     */
    @Override
    public void setAPI(OutputField api)
    {
        if (!(api instanceof DiscountOutputField))
        {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "
                    + api.getClass().getSimpleName());
        }

        super.setAPI(api);
        DiscountOutputField moneyApi = (DiscountOutputField)api;
        // Only the base-amount binding is checked; the discounted-amount binding is used without a
        // null check.
        if (moneyApi.baseAmountBinding == null)
        {
            throw new IllegalArgumentException("setAPI called with null as referenced money value");
        }
        moneyApi.baseAmountBinding.addListener(m_baseAmountListener);
        // Computed before choosing a view so an invalid field starts in the single line view.
        m_isInvalid = (moneyApi.baseAmountBinding.getValue() == null);

        moneyApi.discountedAmountBinding.addListener(this);

        if (moneyApi.format != null)
        {
            m_format = (NumberFormat)moneyApi.format;
        }

        // The double-line view is used only when the base amount is present and the mode asks for
        // the base amount.
        if (!m_isInvalid && DiscountDisplayMode.DOUBLE_LINE_WITH_BASE_AMOUNT == moneyApi.displayMode)
        {
            getDoubleLineView();
        }
        else
        {
            getTextView();
        }

        // The views are filled before the clear flag is updated; a null discount is shown as zero
        // if a value view exists.
        Money discount = moneyApi.discountedAmountBinding.getValue();
        boolean clear = discount == null;
        setUpViews(discount);

        if (getValueStateClear() != clear)
        {
            setValueStateClear(clear);
        }
        else
        {
            requestUpdateFieldStates();
        }
    }

    /**
     * Convenience method which returns the api of this presenter with an appropriate type cast.
     * 
     * @return the api, casted to {@linkplain DiscountOutputField}
     */
    private DiscountOutputField _getAPI()
    {
        return (DiscountOutputField)m_api;
    }

    // ---------------------------------------------------------------------------------------------------------------------
    /**
     * @return the {@linkplain N4SingleLineValueView}, automatically created if necessary.
     */
    public N4SingleLineValueView getTextView()
    {
        // Creating this view drops the other two references and installs it in the value area; it
        // returns null while the value is clear.
        if (m_textView == null && !getValueStateClear())
        {
            m_textView = new N4SingleLineValueView(getContext());
            m_clearTextView = null;
            m_doubleLineView = null;
            getValueAreaView().setValueView(m_textView);
        }
        return m_textView;
    }

    /**
     * @return the {@linkplain N4DoubleLineWithAdditionalInfoView}, automatically created if necessary.
     */
    public N4DoubleLineWithAdditionalInfoView getDoubleLineView()
    {
        if (m_doubleLineView == null && !getValueStateClear())
        {
            m_doubleLineView = new N4DoubleLineWithAdditionalInfoView(getContext());
            m_clearTextView = null;
            m_textView = null;
            getValueAreaView().setValueView(m_doubleLineView);
        }
        return m_doubleLineView;
    }

    /**
     * @return the {@linkplain N4TextBoxView}, automatically created if necessary.
     */
    public N4TextBoxView getClearTextView()
    {
        // Created only while the value is clear; the value views are dropped at the same time.
        if (m_clearTextView == null && getValueStateClear())
        {
            m_clearTextView = new N4TextBoxView(getContext());
            m_textView = null;
            m_doubleLineView = null;
            getValueAreaView().setValueView(m_clearTextView);
        }
        return m_clearTextView;
    }

    // ---------------------------------------------------------------------------------------------------------------------
    /**
     * Fills the active value view with the formatted discount and base amount.
     * 
     * @param discount
     *        the discounted amount, treated as zero if null
     */
    private void setUpViews(Money discount)
    {
        if (m_api != null)
        {
            // The invalid state overrides the discount, whatever display mode is configured.
            if (m_isInvalid)
            {
                N4SingleLineValueView textView = getTextView();
                if (textView != null)
                {
                    textView.setText(new StructuredText(I18N.translate("n4.ui.N4DiscountOutputField.Invalid")));
                }
            }
            else if (m_textView != null || m_doubleLineView != null)
            {
                DiscountOutputField api = _getAPI();
                Money amount = null;
                // Without an API the total falls back to zero in the current currency code.
                if (api != null)
                {
                    amount = api.baseAmountBinding.getValue();
                }
                else
                {
                    amount = new Money(FixedPoint6.fromInt(0), Currency.getInstance(I18N.getCurrentCurrencyCode(null)));
                }

                // A null discount becomes zero in the base amount's unit, e.g. a base of 100 with
                // no discount shows a formatted zero against a total of 100.
                if (discount == null)
                {
                    discount = new Money(FixedPoint6.fromInt(0), amount.getUnit());
                }
                String totalString = m_format.format(amount);
                String discountString = m_format.format(discount);

                // In the double-line view the discount fills the first line, and the second line
                // carries only the total through its translated pattern.
                if (m_doubleLineView != null)
                {
                    m_doubleLineView.getFirstValueLine().setText(new StructuredText(discountString));
                    m_doubleLineView.getSecondValueLine().setText(
                            new StructuredText(I18N.translateWithParams(
                                    "n4.ui.N4DiscountOutputField.DoubleLine.SecondLine.Pattern",
                                    I18N.asParameterMap("total", totalString))));
                }
                else
                {
                    m_textView.setText(new StructuredText(I18N.translateWithParams(
                            "n4.ui.N4DiscountOutputField.SingleLine.Pattern",
                            I18N.asParameterMap("value", discountString, "total", totalString))));
                }

                // The provider receives the discount after null has been replaced by zero.
                if (api.statusLevelProvider != null)
                {
                    _setStateStatusLevel(api.statusLevelProvider.apply(discount));
                }
            }
            fillClearText(m_clearTextView);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    @Override
    public void onChanged(BindingChangeEvent<Money> event)
    {
        Money moneyValue = event.getValue();
        // The clear flag is updated first so the getters in setUpViews create the matching view.
        setValueStateClear(moneyValue == null);
        setUpViews(moneyValue);
    }

    @Override
    protected void onUpdateOutputFieldConfig(N4OutputFieldType fieldType)
    {
        N4DiscountOutputFieldType type = (N4DiscountOutputFieldType)fieldType;

        if (getValueStateClear())
        {
            getClearTextView().updateConfig(N4DiscountOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
        }
        else
        {
            if (m_doubleLineView != null)
            {
                m_doubleLineView.updateConfig(N4DiscountOutputFieldType.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig()));
            }
            else
            {
                getTextView().updateConfig(N4DiscountOutputFieldType.get_SingleLine(getCurrentFieldComponentConfig()));
            }
        }

        // Re-renders after every config update, clear or not; null is passed when no API is set.
        setUpViews(m_api != null ? _getAPI().discountedAmountBinding.getValue() : null);
        super.onUpdateOutputFieldConfig(type);
    }

    @Override
    protected int getOutputFieldConfigKey()
    {
        return 8;
    }
}
