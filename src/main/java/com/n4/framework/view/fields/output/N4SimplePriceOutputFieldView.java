/*
 * Shows a price together with a tax text built from the taxes of a SimplePriceOutputField. setAPI
 * accepts only that field type and registers a listener on its tax binding, so each tax change
 * reruns setUpViews. getTaxText sums the tax rates, derives a tax amount in one display mode, and
 * fills a translated pattern chosen by the gross flag and the display mode. getTaxes exposes the
 * same tax list.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDORef;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.SimplePriceOutputField;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

public class N4SimplePriceOutputFieldView extends N4PriceOutputFieldView
{
    /**
     * Rebuilds the views whenever the taxes change.
     */
    private BindingChangeListener<IDataCollection<PDORef<Tax>>> m_taxListener =
            new BindingChangeListener<IDataCollection<PDORef<Tax>>>()
    {
        // Every change type is handled alike, including removal, by rebuilding the views from the
        // binding's current value.
        @Override
        public void onChanged(
                BindingChangeEvent<IDataCollection<PDORef<Tax>>> event)
        {
            setUpViews();
        }
    };

    public N4SimplePriceOutputFieldView(Context context)
    {
        super(context);
    }

    @Override
    public void setAPI(OutputField apiPrototype)
    {
        // Any other field type is rejected before the base class stores it, so the unchecked cast
        // in _getAPI holds afterwards.
        if (!(apiPrototype instanceof SimplePriceOutputField))
        {
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: "
                            + apiPrototype.getClass().getSimpleName());
        }
        super.setAPI(apiPrototype);
        SimplePriceOutputField field = _getAPI();
        // The listener is added after super.setAPI, so m_api already refers to this field when the
        // first tax change arrives.
        field.taxBinding.addListener(m_taxListener);
    }

    /**
     * This private method returns the API object.
     *
     * @return The {@link SimplePriceOutputField}.
     */
    private SimplePriceOutputField _getAPI()
    {
        return (SimplePriceOutputField) m_api;
    }

    @Override
    protected String getTaxText(Money amount)
    {
        // Determine all relevant configuration values
        final SimplePriceOutputField field = _getAPI();
        // Without an API both flags are false, so the gross pattern is used with an empty amount.
        // doubleLine is true only when displayMode is SINGLE_LINE, and it also picks the
        // DoubleLine pattern keys below.
        final boolean netto = (field != null) && !field.amountIsGross;
        final boolean doubleLine = (field != null)
                && PriceDisplayMode.SINGLE_LINE == field.displayMode;
        final IDataCollection<PDORef<Tax>> taxes =
                (field != null) ? field.taxBinding.getValue() : null;
        final String taxValueText = taxValueToString(taxes);

        // Tax amount is only visible in single line mode
        Money taxAmount = null;
        if (doubleLine)
        {
            BigDecimal totalPercentage = BigDecimal.ZERO;
            if (taxes != null && taxes.size() > 0)
            {
                // The double cast through the raw collection type lets each element be read as a
                // TaxDORef, and an element of another class throws ClassCastException. Rates that
                // are null or zero are skipped.
                for (TaxDORef tax : (IDataCollection<TaxDORef>) (IDataCollection) taxes)
                {
                    TaxDisplayInfo displayInfo = tax.getDisplayInfo();
                    if (displayInfo.getRate() != null
                            && !displayInfo.getRate().isZero())
                    {
                        totalPercentage = totalPercentage.add(displayInfo
                                .getRate().toBigDecimal()
                                .divide(PERCENT_DIVISOR));
                    }
                }
            }
            // Net amounts give amount times one plus the summed fraction, and gross amounts give
            // amount times the fraction. For example, fractions summing to 0.26 on 100 give 126
            // when net and 26 when gross.
            taxAmount = netto ? amount
                    .multiply(BigDecimal.ONE.add(totalPercentage)) : amount
                    .multiply(totalPercentage);
        }

        // Format result according to mode
        final String taxTextKey =
                netto ? (doubleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Netto.Pattern"
                        : "n4.ui.N4PriceInputField.Tax.SingleLine.Netto.Pattern")
                        : (doubleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Brutto.Pattern"
                                : "n4.ui.N4PriceInputField.Tax.SingleLine.Brutto.Pattern");
        // taxAmount stays null unless the display mode is SINGLE_LINE, so the amount parameter is
        // then an empty string.
        return I18N
                .translateWithParams(
                        taxTextKey,
                        I18N.asParameterMap(
                                "taxValue",
                                taxValueText,
                                "amount",
                                ((taxAmount != null) ? m_format
                                        .format(taxAmount) : "")));
    }

    @Override
    protected Iterable<PDORef<Tax>> getTaxes()
    {
        // Returns null rather than an empty list when no API is set.
        return (m_api != null) ? _getAPI().taxBinding.getValue() : null;
    }
}
