/*
 * Shows a compound price whose tax text comes from the API's tax binding, a map from tax
 * references to amounts. setAPI checks the API type and lets the price view attach it. It then
 * registers a listener that rebuilds the views whenever the tax map changes. getTaxText and
 * getTaxes read the current map on each call, so both cope with a missing API or a null binding
 * value.
 */
package com.n4.framework.view.fields.output;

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
import com.n4.framework.ui_api.ui.fields.output.CompoundPriceOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

public class N4CompoundPriceOutputFieldView extends N4PriceOutputFieldView {

   /**
    * Calls the inherited setUpViews so the displayed text follows each change of the tax map.
    */
   private BindingChangeListener<DataMap<PDORef<Tax>, Money>> m_taxListener = new BindingChangeListener<DataMap<PDORef<Tax>, Money>>() {

      @Override
      public void onChanged(BindingChangeEvent<DataMap<PDORef<Tax>, Money>> event) {

         setUpViews();
      }
   };

   public N4CompoundPriceOutputFieldView(Context a_context) {
      super(a_context);
   }

   @Override
   public void setAPI(OutputField a_api) {
      if (!(a_api instanceof CompoundPriceOutputField))
         throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "
               + a_api.getClass().getSimpleName());

      super.setAPI(a_api);
      // _getAPI reads m_api, so the listener is added only after super.setAPI.
      _getAPI().taxBinding.addListener(m_taxListener);

   }

   private CompoundPriceOutputField _getAPI() {
      return (CompoundPriceOutputField)m_api;
   }

   @Override
   protected String getTaxText(Money amount) {
      CompoundPriceOutputField api = _getAPI();
      // Net mode holds when the API amount is not gross; without an API both flags are false.
      final boolean isNettoVisible = api != null && !api.amountIsGross;
      final boolean isSingleLine = api != null && PriceDisplayMode.SINGLE_LINE == api.displayMode;

      DataMap<PDORef<Tax>, Money> taxes = api != null ? api.taxBinding.getValue() : null;
      // Only the tax keys feed the text; the mapped Money values are not read here.
      String taxValue = taxValueToString((taxes != null) ? taxes.keys() : null);

      Money taxAmount = null;

      if (isSingleLine) {

         BigDecimal taxRate = BigDecimal.ZERO;
         if (taxes != null) {
            for (final PDORef<Tax> tax : taxes.keys()) {
               // Each key must be a TaxDORef or the cast throws; taxes with a null or zero rate
               // are skipped, and the rest are summed after dividing by PERCENT_DIVISOR.
               final TaxDisplayInfo displayInfo = ((TaxDORef) tax).getDisplayInfo();
               if (displayInfo.getRate() != null && !displayInfo.getRate().isZero()) {
                  taxRate = taxRate.add(displayInfo.getRate().toBigDecimal().divide(PERCENT_DIVISOR));
               }
            }
         }

         // With a summed rate of 0.19 and an amount of 100, a net amount yields 119, the gross
         // total, and a gross amount yields 19, the tax part.
         taxAmount = isNettoVisible ? amount.multiply(BigDecimal.ONE.add(taxRate)) : amount
               .multiply(taxRate);
      }

      // The pattern key is chosen by net versus gross and by display mode; the amount parameter
      // stays empty unless in single-line mode, the only case where taxAmount is set.
      return I18N
            .translateWithParams(
                  isNettoVisible ? isSingleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Netto.Pattern"
                        : "n4.ui.N4PriceInputField.Tax.SingleLine.Netto.Pattern"
                        : isSingleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Brutto.Pattern"
                              : "n4.ui.N4PriceInputField.Tax.SingleLine.Brutto.Pattern",
                  I18N.asParameterMap("taxValue", taxValue, "amount", isSingleLine ? m_format
                        .format(taxAmount) : ""));
   }

   @Override
   protected Iterable<PDORef<Tax>> getTaxes() {
      CompoundPriceOutputField api = _getAPI();
      DataMap<PDORef<Tax>, Money> taxes = api != null ? api.taxBinding.getValue() : null;

      // Returns null rather than an empty list when there is no API or no tax map.
      if (null == taxes)
         return null;

      return taxes.keys();
   }
}
