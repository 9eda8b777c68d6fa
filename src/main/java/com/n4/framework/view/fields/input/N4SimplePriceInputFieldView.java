/*
 * Adds a tax binding to a price input field and builds its tax caption. setAPI requires a
 * SimplePriceInputField and registers a listener that calls setUpViews whenever the bound taxes
 * change. detachFromAPI removes that listener before the superclass detaches. getTaxText combines
 * the gross or net flag, the display mode and the bound taxes into a translated caption, and
 * getTaxes exposes the bound taxes.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDORef;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SimplePriceInputField;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

public class N4SimplePriceInputFieldView extends N4PriceInputFieldView {
  /**
   * Held in a field so the same instance can be removed again in detachFromAPI.
   */
  private BindingChangeListener<DataSet<PDORef<Tax>>> m_taxListener = new BindingChangeListener<DataSet<PDORef<Tax>>>() {
    @Override
    public void onChanged(BindingChangeEvent<DataSet<PDORef<Tax>>> e) {
      setUpViews();
    }
  };
  
  public N4SimplePriceInputFieldView(Context context) {
    super(context);
  }
  
  @Override
  public void setAPI(InputField p_api) {
    if(!(p_api instanceof SimplePriceInputField)) {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + p_api.getClass().getSimpleName());
    }
    super.setAPI(p_api);
    // Registered after super.setAPI, so m_api already refers to the new API.
    _getAPI().taxBinding.addListener(m_taxListener);
  }
  
  @Override
  protected void detachFromAPI() {
    if(m_api != null) {
      ((SimplePriceInputField)m_api).taxBinding.removeListener(m_taxListener);
    }
    super.detachFromAPI();
  }
  
  private SimplePriceInputField _getAPI() {
    return (SimplePriceInputField)m_api;
  }
  
  @Override
  protected String getTaxText(final Money value) {
    final SimplePriceInputField priceInputField = _getAPI();
    // The amount counts as net unless the gross binding holds TRUE, so a null value also means
    // net.
    final boolean isNetAmount = priceInputField != null && !Boolean.TRUE.equals(priceInputField.amountIsGrossBinding.getValue());
    final boolean singleLine = priceInputField != null && PriceDisplayMode.SINGLE_LINE == priceInputField.displayMode;
    final DataSet<PDORef<Tax>> taxes = priceInputField != null ? priceInputField.taxBinding.getValue() : null;
    final String taxValueString = taxValueToString(taxes);
    
    Money taxValue = null;
    if (singleLine) {
      // Sums the non-null, non-zero rates, each divided by PERCENT_DIVISOR. For example, parts of
      // 0.19 and 0.07 sum to 0.26, so a net value of 100 gives 126 and a gross value of 100 gives
      // 26. The divide call has no rounding context and throws an ArithmeticException when a
      // quotient does not terminate.
      BigDecimal taxSum = BigDecimal.ZERO;
      if (taxes != null && taxes.size() > 0) {
        for (final PDORef<Tax> tax : taxes) {
          // Each tax must be a TaxDORef, or this cast throws a ClassCastException.
          final TaxDisplayInfo displayInfo = ((TaxDORef) tax).getDisplayInfo();
          if (displayInfo.getRate() != null) {
            if (!displayInfo.getRate().isZero()) {
              taxSum = taxSum.add(displayInfo.getRate().toBigDecimal().divide(PERCENT_DIVISOR));
            }
          }
        }
      }
      
      if (isNetAmount) {
        taxValue = value.multiply(BigDecimal.ONE.add(taxSum));
      }
      else {
        taxValue = value.multiply(taxSum);
      }
    }
    
    // Stays empty when taxValueToString returns null.
    String taxText = "";
    if (taxValueString != null) {
      final String pattern;
      if (isNetAmount) {
        // The key depends on both net versus gross and the display mode. The amount parameter is
        // filled only in single-line mode, because taxValue is computed only there and is null
        // otherwise.
        pattern = singleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Netto.Pattern" : "n4.ui.N4PriceInputField.Tax.SingleLine.Netto.Pattern";
      }
      else {
        pattern = singleLine ? "n4.ui.N4PriceInputField.Tax.DoubleLine.Brutto.Pattern" : "n4.ui.N4PriceInputField.Tax.SingleLine.Brutto.Pattern";
      }
      taxText = I18N.translateWithParams(pattern, I18N.asParameterMap("taxValue", taxValueString, "amount", singleLine ? m_format.format(taxValue) : ""));
    }
    return taxText;
  }

  @Override
  protected Iterable<PDORef<Tax>> getTaxes() {
    // Returns null while no API is attached.
    return m_api != null ? _getAPI().taxBinding.getValue() : null;
  }

}
