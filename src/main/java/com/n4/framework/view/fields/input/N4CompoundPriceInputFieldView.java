/*
 * Price input view that takes its tax list from a compound price API's tax binding and keeps the
 * tax text current. setAPI registers a listener on that binding that rebuilds the views on every
 * change, and detachFromAPI removes it again before the superclass detaches. getTaxText builds the
 * localized tax line. In single-line mode it also sums the tax rates and shows either the gross
 * amount worked out from a net value or the tax part of the value. getTaxes gives the base class
 * the tax keys from the same binding.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDORef;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.CompoundPriceInputField;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

/**
 * This view class is responsible for displaying a behavioural complex price input field
 * {@link CompoundPriceInputField}. It requires an instance of the CompoundPriceInputField API for
 * initialisation.
 *
 */
public class N4CompoundPriceInputFieldView extends N4PriceInputFieldView {
    /**
     * Kept in a field so the same instance that setAPI adds can later be removed in detachFromAPI;
     * every change to the tax map rebuilds the views so the tax text follows the binding.
     */
    private BindingChangeListener<DataMap<PDORef<Tax>, Money>> m_taxListener = new BindingChangeListener<DataMap<PDORef<Tax>, Money>>() {
        @Override
        public void onChanged(final BindingChangeEvent<DataMap<PDORef<Tax>, Money>> event) {
            setUpViews();
        }
    };

    public N4CompoundPriceInputFieldView(Context context) {
        super(context);
    }

    @Override
    public void setAPI(InputField api) {
        // Precondition: the API must be a CompoundPriceInputField, otherwise an
        // IllegalArgumentException is thrown before anything is attached.
        if (api instanceof CompoundPriceInputField) {
            super.setAPI(api);
        } else {
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }

        // Registered after super.setAPI so that m_api already holds the API that _getAPI casts.
        _getAPI().taxBinding.addListener(m_taxListener);
    }

    @Override
    protected void detachFromAPI() {
        // The guard lets detach run when no API is attached; the listener is removed before the
        // superclass detach so _getAPI still reaches the API it was added to.
        if (null != m_api) {
            _getAPI().taxBinding.removeListener(m_taxListener);
        }
        super.detachFromAPI();
    }

    private CompoundPriceInputField _getAPI() {
        return (CompoundPriceInputField) m_api;
    }

    @Override
    protected String getTaxText(final Money value) {
        // display gross or net? default: display the gross amount
        final CompoundPriceInputField api = _getAPI();
        // Net is chosen whenever an API exists and its gross flag is not exactly TRUE, so false
        // and null both mean net; with no API the gross pattern is used.
        final boolean displayNet = api != null && !Boolean.TRUE.equals(api.amountIsGrossBinding.getValue());
        // only the single line mode shows a calculated amount
        final boolean singleLine = api != null && PriceDisplayMode.SINGLE_LINE == api.displayMode;
        Money partialTaxValue = null;
        // get the taxes of the value
        final DataMap<PDORef<Tax>, Money> data = api != null ? api.taxBinding.getValue() : null;
        // The tax names come from the map keys; null is passed when there is no API or no tax
        // data.
        final String taxes = taxValueToString(data != null ? data.keys() : null);

        if (singleLine) {
            BigDecimal taxPerc = BigDecimal.ZERO;

            // Each non-zero rate is divided by PERCENT_DIVISOR and the results are summed into one
            // fraction; null and zero rates are skipped.
            if (data != null) {
                for (final PDORef<Tax> tax : data.keys()) {
                    // Every key is cast to TaxDORef, so a key of another PDORef type would throw
                    // ClassCastException.
                    final TaxDisplayInfo displayInfo = ((TaxDORef) tax).getDisplayInfo();
                    if (displayInfo.getRate() != null && !displayInfo.getRate().isZero()) {
                        taxPerc = taxPerc.add(displayInfo.getRate().toBigDecimal().divide(PERCENT_DIVISOR));
                    }
                }
            }

            // Example with a summed fraction of 0.26 and a value of 100: net mode shows 100 × 1.26
            // = 126, and gross mode shows 100 × 0.26 = 26.
            if (displayNet) {
                // add 100% of the payment to get the gross amount
                partialTaxValue = value.multiply(BigDecimal.ONE.add(taxPerc));
            } else {
                // get only the tax amount of the payment
                partialTaxValue = value.multiply(taxPerc);
            }
        }

        // Single-line mode picks the pattern keys whose names contain DoubleLine, and the other
        // mode picks those with SingleLine. The amount is formatted only in single-line mode, the
        // only case where partialTaxValue is set; otherwise it is an empty string.
        return I18N.translateWithParams(
                displayNet
                        ? singleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Netto.Pattern" : "n4.ui.N4PriceInputField.Tax.SingleLine.Netto.Pattern"
                        : singleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Brutto.Pattern" : "n4.ui.N4PriceInputField.Tax.SingleLine.Brutto.Pattern",
                I18N.asParameterMap(
                        "taxValue", taxes,
                        "amount", singleLine ? this.m_format.format(partialTaxValue) : ""
                        )
                );
    }

    @Override
    protected Iterable<PDORef<Tax>> getTaxes() {
        // Returns null rather than an empty iterable when there is no API or the binding holds no
        // map.
        final CompoundPriceInputField api = _getAPI();
        final DataMap<PDORef<Tax>, Money> taxes = api != null ? api.taxBinding.getValue() : null;
        return taxes != null ? taxes.keys() : null;
    }

}
