/*
 * Shows a bound money amount with a tax label in one of four interchangeable child views: a plain
 * single line, a single line with secondary info, a double line, or a text box for the clear state
 * when the amount is null. setAPI must run first: it checks the API type, subscribes to the amount
 * binding, adopts the API's number format and display mode, and records whether the value is
 * clear. Later changes arrive through onChanged, which updates the clear state and rebuilds the
 * text through setUpViews. Child views are created lazily by their getters, and activateView keeps
 * at most one of them referenced and installed in the value area. Subclasses supply the taxes and
 * the tax label.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDORef;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.PriceOutputField;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4PriceOutputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SingleLineWithSecondaryInfoView;

import java.math.BigDecimal;

public abstract class N4PriceOutputFieldView
    extends N4OutputFieldView
    implements BindingChangeListener<Money>
{
  public N4PriceOutputFieldView(final Context context)
  {
    super(context);
    // Both currency formats are built with null options; m_format is replaced in setAPI when the
    // API carries its own format.
    m_format = NumberFormat.getCurrencyFormat(null, null);
    m_taxAmountFormat = NumberFormat.getCurrencyFormat(null, null);
    // The tax-rate format uses the PERCENT_PATTERN entry of the I18N number options;
    // taxValueToString passes it the rate divided by PERCENT_DIVISOR.
    m_taxPercentFormat = NumberFormat.getNumberFormat(I18N.getNumberFormatOptions(null).get("PERCENT_PATTERN"), null);
  }

  @Override
  public void setAPI(final OutputField api)
  {
    // Rejects any API that is not a PriceOutputField before the superclass stores it, so the cast
    // in _getAPI stays valid; a null api fails here with a NullPointerException from getClass.
    if (!(api instanceof PriceOutputField))
    {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
    }
    super.setAPI(api);
    final PriceOutputField priceOutputApi = _getAPI();

    // Subscribing here routes every later binding change to onChanged.
    priceOutputApi.amountBinding.addListener(this);
    if (priceOutputApi.format != null)
    {
      m_format = (NumberFormat) priceOutputApi.format;
    }
    // Switching the display mode creates the matching child view unless the field is clear, and
    // sets the size state either way.
    setDisplayModeDoubleLine(PriceDisplayMode.DOUBLE_LINE == priceOutputApi.displayMode);

    final boolean nowClear = priceOutputApi.amountBinding.getValue() == null;
    // The clear state is only written when it differs from the current one; otherwise a
    // field-state update is requested directly.
    if (getValueStateClear() != nowClear)
    {
      setValueStateClear(nowClear);
    }
    else
    {
      requestUpdateFieldStates();
    }
  }

  private PriceOutputField _getAPI()
  {
    return (PriceOutputField) m_api;
  }

  public void setDisplayModeDoubleLine(final boolean enabled)
  {
    // Nothing happens when the mode already matches, so repeated calls do not recreate views. The
    // getter is called for its side effect: outside the clear state it creates and activates the
    // view, while in the clear state it creates nothing and only the size state changes.
    final boolean changedEnabledState = getDisplayModeDoubleLine() != enabled;
    if (changedEnabledState)
    {
      if (enabled)
      {
        getDoubleTextView();
      }
      else
      {
        getTextView();
      }
      setSizeState(enabled ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE);
    }
  }

  public boolean getDisplayModeDoubleLine()
  {
    return N4SizeState.DOUBLE_LINE == getSizeState();
  }

  private void activateView(final N4ViewHandler view)
  {
    N4ValueAreaView valueArea = getValueAreaView();
    
    // drop every other view so only the given one stays active
    if (m_textView != null && m_textView != view)
    {
      m_textView = null;
    }
    if (m_singleWithSecondaryInfoView != null && m_singleWithSecondaryInfoView != view)
    {
      m_singleWithSecondaryInfoView = null;
    }
    if (m_doubleTextView != null && m_doubleTextView != view)
    {
      m_doubleTextView = null;
    }
    if (m_clearTextView != null && m_clearTextView != view)
    {
      m_clearTextView = null;
    }
    // Each getter assigns its field before calling activateView, so this yields DOUBLE_LINE only
    // when the double-line view is the one being activated; every other view yields SINGLE_LINE.
    setSizeState( m_doubleTextView == view ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE);
    valueArea.setValueView(view);
  }
  
  public N4SingleLineValueView getTextView()
  {
    // Created only outside the clear state; in the clear state this returns the current reference,
    // which may be null. Creating it drops every other child view.
    if (m_textView == null && !getValueStateClear())
    {
      m_textView = new N4SingleLineValueView(getContext());
      activateView(m_textView);
    }
    return m_textView;
  }

  public N4SingleLineWithSecondaryInfoView getSingleLineWithSecondaryInfoView()
  {
    if (m_singleWithSecondaryInfoView == null && !getValueStateClear())
    {
      m_singleWithSecondaryInfoView = new N4SingleLineWithSecondaryInfoView(getContext());
      activateView(m_singleWithSecondaryInfoView);
    }
    return m_singleWithSecondaryInfoView;
  }

  public N4DoubleLineValueView getDoubleTextView()
  {
    if (m_doubleTextView == null && !getValueStateClear())
    {
      m_doubleTextView = new N4DoubleLineValueView(getContext());
      activateView(m_doubleTextView);
    }
    return m_doubleTextView;
  }

  public N4TextBoxView getClearTextView()
  {
    // The inverse of the value-view getters: the text box is only created while the value is
    // clear.
    if (m_clearTextView == null && getValueStateClear())
    {
      m_clearTextView = new N4TextBoxView(getContext());
      activateView(m_clearTextView);
    }
    return m_clearTextView;
  }

  protected void setUpViews()
  {
    // Without an API there is no binding to read, so nothing is shown.
    if (m_api == null)
    {
      return;
    }
    final PriceOutputField priceOutputApi = _getAPI();
    final Money fieldValue = priceOutputApi.amountBinding.getValue();
    setUpViews(fieldValue);
  }

  /**
   * An existing double-line view, or double-line mode outside the clear state, always wins.
   * Otherwise a non-empty label selects the
   * secondary-info view and an empty one the plain line. Creating a view through its getter
   * discards the others.
   */
  private void setUpViews(final Money fieldValue)
  {
    if (m_api == null)
    {
      return;
    }

    // A null amount leaves both the text and the label empty, which steers the choice below to the
    // plain line unless a secondary-info view already exists.
    String text = fieldValue == null ? "" : m_format.format(fieldValue);
    String label = "";
    if (fieldValue == null)
    {
      I18N.translate("n4.ui.generic.fields.basic.price.notax");
    }
    else
    {
      label = getTaxText(fieldValue);
      taxValueToString(getTaxes());
    }

    // Example: with displayMode DOUBLE_LINE and a non-null amount, the first line gets the
    // formatted amount and the second the tax label; once a double-line view exists it keeps being
    // used, even in the clear state.
    if (m_doubleTextView != null || (PriceDisplayMode.DOUBLE_LINE == _getAPI().displayMode && !getValueStateClear()))
    {
      getDoubleTextView().getFirstValueLine().setText(new StructuredText(text));
      getDoubleTextView().getSecondValueLine().setText(new StructuredText(label));
    }
    else
    {
      // A non-empty label from getTaxText selects the secondary-info view; an empty label outside
      // the clear state falls back to the plain single line.
      if (label.length() > 0 || (getValueStateClear() && m_singleWithSecondaryInfoView != null))
      {
        getSingleLineWithSecondaryInfoView().getValueView().setText(new StructuredText(text));
        getSingleLineWithSecondaryInfoView().getInfoView().setText(new StructuredText(label));
      }
      else
      {
        getTextView().setText(new StructuredText(text));
      }
    }
    fillClearText(m_clearTextView);
  }
  
  /**
   * taxValueToString expects every element of the returned iterable to be a TaxDORef.
   */
  protected abstract Iterable<PDORef<Tax>> getTaxes();

  /**
   * Produces the label shown beside or below the amount; it is only called with a non-null amount.
   */
  protected abstract String getTaxText(final Money fieldValue);

  /**
   *
   * @return A String containing the tax rate. If no taxes are set, or all
   * taxes have a rate of 0, the translated "notax" label is returned. If more
   * than one tax has a rate other than 0, the translated "multiple_taxes"
   * label is returned.
   */
  protected String taxValueToString(final Iterable<PDORef<Tax>> value)
  {
    String label = null;
    if (value != null)
    {
      // The double cast is unchecked, so any element that is not a TaxDORef throws
      // ClassCastException inside the loop.
      for (final TaxDORef taxRef : (Iterable<TaxDORef>) (Iterable<?>) value)
      {
        final TaxDisplayInfo dic = taxRef.getDisplayInfo();
        if (dic.getRate() != null && !dic.getRate().isZero())
        {
          if (label == null)
          {
            // Example: one tax with rate 19 gives 19 / 100 = 0.19 for the percent format, and a
            // second non-zero rate such as 7 then replaces the label with the multiple-taxes text.
            // Dividing by 100 always terminates, so BigDecimal.divide without a MathContext cannot
            // throw here.
            label = m_taxPercentFormat.format(dic.getRate().toBigDecimal().divide(PERCENT_DIVISOR));
          }
          else
          {
            label = I18N.translate("n4.ui.generic.fields.basic.price.multiple_taxes");
          }
        }
      }
    }
    if (label == null)
    {
      label = I18N.translate("n4.ui.generic.fields.basic.price.notax");
    }
    return label;
  }

  @Override
  public void onChanged(BindingChangeEvent<Money> event)
  {
    final Money fieldValue = event.getValue();
    // The clear state is set before rebuilding, so the getters in setUpViews see the new state and
    // only create value views for a non-null amount.
    setValueStateClear(fieldValue == null);
    setUpViews(fieldValue);
  }

  @Override
  protected void onUpdateOutputFieldConfig(final N4OutputFieldType config)
  {
    final N4PriceOutputFieldType priceConfig = (N4PriceOutputFieldType) config;
    if (getValueStateClear())
    {
      // In the clear state only the text box is configured; its getter creates it if needed.
      getClearTextView().updateConfig(N4PriceOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
    }
    else
    {
      if (m_api != null)
      {
        setUpViews(_getAPI().amountBinding.getValue()); // Ensure there is a current sizeState active before updateConfig is called.
      }
      // Config goes to whichever view setUpViews left active, checked in the order double line,
      // secondary info, then plain line; the final getter creates the plain line if none exists.
      if (m_doubleTextView != null)
      {
        getDoubleTextView().updateConfig(N4PriceOutputFieldType.get_DoubleLine(getCurrentFieldComponentConfig()));
      }
      else if (m_singleWithSecondaryInfoView != null)
      {
        getSingleLineWithSecondaryInfoView().updateConfig(N4PriceOutputFieldType.get_SingleLineWithSecondaryInfo(getCurrentFieldComponentConfig()));
      }
      else
      {
        getTextView().updateConfig(N4PriceOutputFieldType.get_SingleLine(getCurrentFieldComponentConfig()));
      }
    }
    super.onUpdateOutputFieldConfig(priceConfig);
  }

  @Override
  protected int getOutputFieldConfigKey()
  {
    return 15;
  }

  private N4SingleLineValueView m_textView;
  private N4SingleLineWithSecondaryInfoView m_singleWithSecondaryInfoView;
  private N4DoubleLineValueView m_doubleTextView;
  private N4TextBoxView m_clearTextView;
  /**
   * Formats the amount text and is protected, so subclasses can read or replace it.
   */
  protected NumberFormat m_format;
  private NumberFormat m_taxAmountFormat;
  private NumberFormat m_taxPercentFormat;

  /**
   * Turns a percentage rate into the fraction passed to m_taxPercentFormat.
   */
  protected final static BigDecimal PERCENT_DIVISOR = BigDecimal.valueOf(100L);
}
