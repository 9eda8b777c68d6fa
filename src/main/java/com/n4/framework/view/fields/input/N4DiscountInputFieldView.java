/*
 * Edits a money amount against a base amount taken from a second binding, and shows the amount
 * also as a fraction of that base. setAPI checks the API, reads both bindings and registers
 * listeners on them. Editor, stepper and binding changes all land in the pending m_editValue,
 * which setUpViews renders into the text views, the editor, the contextual prompt and the
 * related-value slot. The pending value reaches the discounted binding through
 * applyEditValueToBinding or when focus returns to NOT_ACTIVE. The modifier options switch the
 * editor between amount and percent entry, and percent entry applies only while the field is in
 * ACTIVE_EDITING.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.generated.N4DiscountInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.editors.N4MaskedTextEditorView;
import com.n4.framework.view.fields.input.editors.N4NumericEditorView;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.text.edit.N4NumericEditView;
import com.n4.framework.view.text.edit.N4TextEditView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;

import java.math.BigDecimal;

public class N4DiscountInputFieldView extends N4BaseNumericInputFieldView<Money> implements BindingChangeListener<Money> {

  /**
   * Identity markers for the two modifier options; they are compared with == in
   * getModifierIconForModifierOptions and setModifierOptionIndex, so only these exact objects
   * select a mode.
   */
  static private Object s_amountModifierOption = new Object();
  static private Object s_percentModifierOption = new Object ();
  /**
   * Order fixes the indices the base class sees: index 0 is amount entry, index 1 is percent
   * entry.
   */
  static private Object[] s_modifierOptions = new Object[]{ s_amountModifierOption, s_percentModifierOption };
  /**
   * Used to round the percentage to two decimals: 15 of 200 gives 1500 / 200 = 7.50, then / 100 =
   * 0.0750, a fraction that the percent format displays.
   */
  static private BigDecimal m_100 = new BigDecimal ( 100 );

  private String m_amountIMIcon;
  private String m_percentIMIcon;
  private String m_priceEngineIMIcon;

  /**
   * Pending value, kept apart from the discounted binding until it is applied; null means the
   * field is clear.
   */
  private Money m_editValue;

  private N4DoubleLineWithAdditionalInfoView m_doubleTextView;

  private NumberFormat m_discountAmountTypeFormat;
  private NumberFormat m_discountPercentTypeFormat;

  /**
   * Set only from the VALUE view's modifier option; it has effect only while focus is
   * ACTIVE_EDITING.
   */
  private boolean m_percentInput = false;

  public N4DiscountInputFieldView ( Context context )
  {
    super ( context );

    m_format = NumberFormat.getCurrencyFormat ( null, null );

    m_discountAmountTypeFormat = NumberFormat.getCurrencyFormat ( null, null );

    m_discountPercentTypeFormat = NumberFormat.getNumberFormat (
      I18N.getNumberFormatOptions ( null ).get ( "PERCENT_PATTERN" ),
      null
    );
    // Keeps the related-value slot (the amount as percent or percent as amount) from being limited
    // to active editing.
    getValueAreaView ().setShowDerivedValuesOnlyInActiveEditing ( false );
  }

  @Override
  public void setAPI(InputField api)
  {
    // Rejects any API that is not a DiscountInputField, since every later access casts m_api to
    // that type.
    if (api instanceof DiscountInputField == false)
    {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
    }
    super.setAPI(api);

    // _getAPI casts m_api, so this relies on super.setAPI having stored the api first.
    DiscountInputField ns=_getAPI();
    if (ns.baseAmountBinding==null)
    {
      throw new IllegalArgumentException("setAPI called with null as based money value");
    }

    setStepperConfig(ns.getStepperConfig());

    ns.baseAmountBinding.addListener(m_baseAmountListener);
    // A missing base amount marks the field invalid before any view is built.
    setStateInvalid(ns.baseAmountBinding.getValue()==null);

    m_editValue = ns.discountedAmountBinding.getValue();

    if ( ns.format instanceof NumberFormat ) {
      m_format = ( NumberFormat ) ns.format;
    }

    // The currency for both money formats comes from the current discounted value, or from the
    // base amount when there is none yet.
    Money fmtM = m_editValue;

    if ( fmtM == null )
      fmtM = ns.baseAmountBinding.getValue ();

    if ( fmtM != null ) {
      m_format.setDefaultCurrency ( ( Currency ) fmtM.getUnit () );
      m_discountAmountTypeFormat.setDefaultCurrency ( ( Currency ) fmtM.getUnit () );
    }
    m_inputMode = (( DiscountInputField ) m_api ).numericInputMode;

    // The double-line layout is used only when the base is present and the display mode asks for
    // it; every other case falls back to a single line.
    if ( getStateInvalid () || DiscountDisplayMode.DOUBLE_LINE_WITH_BASE_AMOUNT != ns.displayMode ) {
      showSingleLineValueView ();
    } else {
      showDoubleLineValueView ();
    }

    // The listener is registered only after formats, currency and views are ready, so a binding
    // event can render straight away.
    ns.discountedAmountBinding.addListener ( this );

    boolean isClear = m_editValue == null;
    // A differing clear state goes through setStateClear (which also sets up the views). When the
    // state already matches, the config update is requested and the views are set up here, but
    // only once a box config exists.
    if ( getStateClear () != isClear ) {
      setStateClear ( isClear, null );
    } else {
      requestUpdateConfig ();
      if ( getBoxConfig () != null )
        setUpViews ( m_editValue );
    }
  }

  @Override
  protected void detachFromAPI ()
  {
    if (m_api!=null)
    {
      // Removes exactly the two listeners that setAPI registered.
      _getAPI().baseAmountBinding.removeListener(m_baseAmountListener);
      _getAPI().discountedAmountBinding.removeListener ( this );
    }
  }

  private BindingChangeListener<Money> m_baseAmountListener = new BindingChangeListener<Money>()
  {
    @Override
    public void onChanged(BindingChangeEvent<Money> value)
    {
      Money baseValue = value.getValue();
      setStateInvalid(baseValue == null);

      if (baseValue == null)
      {
        // With no base, no percent or total can be computed, so the single-line view shows only
        // the invalid text.
        showSingleLineValueView().setText(new StructuredText(I18N.translate("n4.ui.N4DiscountOutputField.Invalid")));
      }
      else
      {
        // Re-renders from the binding's current value rather than from m_editValue, so a pending
        // unapplied edit is not shown after a base change.
        setUpViews(_getAPI().discountedAmountBinding.getValue());
      }
    }
  };
  /**
   * Returns null when no API is attached, because a cast of null yields null.
   */
  private DiscountInputField _getAPI(){ return (DiscountInputField)m_api; }

  public N4NumericEditorView showNumericEditorView(){
    // Every editor is shown at single-line size, whatever layout was used for display.
    setSizeState( N4SizeState.SINGLE_LINE);
    return super.showNumericEditorView();
  }


  public N4TextEditorView showTextEditorView(){
    setSizeState( N4SizeState.SINGLE_LINE);
    return super.showTextEditorView();
  }


  public N4MaskedTextEditorView showMaskedTextEditorView(){
    setSizeState( N4SizeState.SINGLE_LINE);
    return super.showMaskedTextEditorView();
  }

  @Override
  public Object getCurrentValue(){
    // Reports the pending edit, not the binding value.
    return m_editValue;
  }

  @Override
  protected Object getNumberFormatValue(){
    return m_editValue;
  }

  private void setEditValue(Money value) {
    // Order matters: views are redrawn before the clear state and stepper actions react to the new
    // value.
    m_editValue = value;
    setUpViews ( m_editValue );
    setStateClear ( m_editValue == null, null );
    updateStepperActions ();
  }

  private void setUpViews () {
    setUpViews ( m_editValue );
  }

  /**
   * Works out the display text, the related value and the prompt for value, then pushes them to
   * the editor, the prompt, the invalid state and the value views.
   */
  private void setUpViews ( Money value ) {
    DiscountInputField ns = _getAPI ();

    Money bmoney = null;
    if ( ns != null )
      bmoney = ns.baseAmountBinding.getValue ();

    // Without a base, a zero amount in the format's currency (or the locale currency) stands in.
    // Every percent then becomes zero, because a zero base skips the division.
    if ( bmoney == null )
      bmoney = new Money ( FixedPoint6.fromInt ( 0 ), ( m_format.getDefaultCurrency () != null ? m_format.getDefaultCurrency () : Currency.getInstance ( I18N.getCurrentCurrencyCode ( null ) ) ) );

    AccountingUnit au = bmoney != null ? bmoney.getUnit () : null;
    // Percent interpretation needs both the percent modifier and active editing; outside editing
    // the field always shows amounts.
    boolean isPercentInputMode = m_percentInput && N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == getStateFocusActionable ();
    boolean showErrorV = false;
    BigDecimal percentVal;
    String disVal, contextPrompt, relatedVal;

    if ( au != null ) {
      m_format.setDefaultCurrency ( ( Currency ) au );
      m_discountAmountTypeFormat.setDefaultCurrency ( ( Currency ) au );
    } else
      au = m_format.getDefaultCurrency ();

    // Invalid with no API: zero value, invalid prompt and forced error.
    if ( ns == null && getStateInvalid () ) {
      percentVal = BigDecimal.ZERO;
      value = new Money ( FixedPoint6.fromInt ( 0 ), au );
      disVal = m_discountAmountTypeFormat.format ( value );
      relatedVal = isPercentInputMode ? disVal :
        m_discountPercentTypeFormat.format ( percentVal );
      contextPrompt = I18N.translate ( "n4.ui.N4DiscountInputField.Invalid" );
      showErrorV = true;
    } else if ( value == null ) {
      percentVal = BigDecimal.ZERO;
      value = new Money ( FixedPoint6.fromInt ( 0 ), au );
      disVal = m_discountAmountTypeFormat.format ( value );
      relatedVal = isPercentInputMode ? disVal :
        m_discountPercentTypeFormat.format ( percentVal );
      contextPrompt = I18N.translateWithParams ( "n4.ui.N4DiscountInputField.ContextPrompt.Empty.Pattern",
        I18N.asParameterMap ( "total", m_format.format ( bmoney ) ) );
    } else {
      FixedPoint6 valueFP6 = value.getAmount ();
      FixedPoint6 bFP6 = bmoney.getAmount ();

      // Skips the division on a zero base (it would throw) and on a zero value (the result would
      // be zero anyway).
      if ( !valueFP6.isZero () && !bFP6.isZero () ) {
        percentVal = valueFP6.toBigDecimal ()
          .multiply ( m_100 )
          .divide ( bFP6.toBigDecimal (), 2, BigDecimal.ROUND_HALF_UP )
          .divide ( m_100 );
      } else
        percentVal = BigDecimal.ZERO;

      disVal = m_discountAmountTypeFormat.format ( value );

      // The related slot shows the other form: the amount while typing percent, the percent while
      // typing an amount.
      relatedVal = isPercentInputMode ? m_format.format ( value ) : m_discountPercentTypeFormat.format ( percentVal );
      contextPrompt = I18N.translateWithParams ( "n4.ui.N4DiscountInputField.ContextPrompt.Value.Pattern",
        I18N.asParameterMap ( "percent", m_discountPercentTypeFormat.format ( percentVal ), "total", m_format.format ( bmoney ),
          "amount", m_format.format ( bmoney.subtract ( value ) ) ) );
      // A percentage above 1 means the value exceeds the base, for example 250 of 200 gives 1.25,
      // and this marks the field invalid.
      if ( 1 == percentVal.compareTo ( BigDecimal.ONE ) )
        showErrorV = true;
    }
    // Skipped while the editor's own change is being handled, so its text is not overwritten as
    // the user types.
    if ( m_numericEditView != null && !m_inEditorChangeHandler ) {
      // In percent mode the editor holds the fraction (0.075), not 7.5.
      m_numericEditView.setValue ( isPercentInputMode ? percentVal : value.getAmount ().toBigDecimal () );
    }

    // The computed prompt with percent, total and remainder appears only during active editing;
    // otherwise the API's own prompt is restored.
    if ( N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == getStateFocusActionable () ) {
      setContextualPrompt ( new StructuredText ( contextPrompt ) );
      setStateInvalid ( showErrorV );
    } else {
      if ( m_api != null )
        setContextualPrompt ( m_api.contextualPrompt );

      setStateInvalid ( showErrorV );
    }

    // The double-line view takes precedence over the single-line view whenever it exists.
    if ( m_doubleTextView != null ) {
      m_doubleTextView.getFirstValueLine ().setText ( new StructuredText ( disVal ) );
      m_doubleTextView.getSecondValueLine ().setText ( new StructuredText ( I18N.translateWithParams ( "n4.ui.N4DiscountInputField.DoubleLine.SecondLine.Pattern",
        I18N.asParameterMap ( "total", m_format.format ( bmoney ) ) ) ) );
    } else if ( getStateInvalid () || getAccessLimitation () != AccessLimitation.NO ||
      ( m_api != null && DiscountDisplayMode.SINGLE_LINE_WITH_BASE_AMOUNT == (( DiscountInputField ) m_api ).displayMode ) ) {
      m_textView.setText ( new StructuredText ( I18N.translateWithParams ( "n4.ui.N4DiscountInputField.SingleLine.Pattern",
        I18N.asParameterMap ( "value", disVal, "total", m_format.format ( bmoney ) ) ) ) );
    } else if ( m_textView != null )
      m_textView.setText ( new StructuredText ( disVal ) );

    // The slot may be absent, for example after onStateClearChanged removes it.
    N4ViewHandler v = getValueAreaView ().getSlotView ( N4ValueAreaSlotType.RELATED_VALUE );
    if ( v != null ) {
      (( N4TextDerivedValueView ) v ).setText ( relatedVal );
    }
  }



  @Override
  public void onChanged(BindingChangeEvent<Money> event)
  {
    // handle explicit changes of the binding
    setEditValue(event.getValue());
  }

  @Override
  protected void onEmbeddedContextChanged ( N4InputFieldView.EmbeddingContext oldEmbeddingContext, N4InputFieldView.EmbeddingContext m_embeddingContext ) {
    // In these compact embedding contexts a single-line text view is created if none exists yet,
    // before the base class handles the change.
    if ( ( N4InputFieldView.EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == m_embeddingContext ||
      N4InputFieldView.EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == m_embeddingContext ||
      N4InputFieldView.EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == m_embeddingContext ) &&
      m_textView == null ) {
      showSingleLineValueView ();
    }
    super.onEmbeddedContextChanged(oldEmbeddingContext, m_embeddingContext);
  }

  @Override
  public void applyEditValueToBinding() {
    if ( m_api != null ) {
      DiscountInputField api = _getAPI ();
      // If the binding rejects the value, the pending edit is reset to what the binding holds, so
      // the view does not keep showing a value that was refused.
      if ( !api.discountedAmountBinding.setValue ( m_editValue ) )
        setEditValue ( api.discountedAmountBinding.getValue () );
    }
    // The change is reported even when no API is attached.
    notifyChange ( N4OnInputFieldChangedListener.FieldChangeType.Value );
  }

  @Override
  public void onStateFocusActionableChanged ( N4FocusActionableTraitAPI.FocusActionable oldValue, N4FocusActionableTraitAPI.FocusActionable newValue ) {
    // When focus first leaves NOT_ACTIVE, the edit restarts from the binding value and the
    // related-value slot is added.
    if ( N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == oldValue ) {
      setEditValue ( m_api != null ? (( DiscountInputField ) m_api ).discountedAmountBinding.getValue () : null );
      getValueAreaView ().setSlotView ( N4ValueAreaSlotType.RELATED_VALUE, N4ValueAreaView.SubOrDerivedValueType.TEXT );
    } else if ( N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == newValue && m_api != null && !m_dontUpdateValueFromFocusChange ) {
      (( DiscountInputField ) m_api ).discountedAmountBinding.setValue ( m_editValue );
    }
  }

  /**
   * Re-entrancy guard: setUpViews checks it so it does not write back into the editor that raised
   * the change.
   */
  private boolean m_inEditorChangeHandler;

  @Override
  public void onEditorChangeListener(View view, boolean clear) {
    boolean isPercentInputMode = m_percentInput && N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == getStateFocusActionable ();
    boolean updateView = false;
    if ( clear ) {
      m_editValue = null;
      updateView = true;
    } else if ( view instanceof N4TextEditView ) {

      String text = (( N4TextEditView ) view ).getText ();
      // Without an API or base amount, a zero amount in the current locale currency stands in for the base.
      Money bvm = m_api == null ? new Money ( FixedPoint6.fromInt ( 0 ), Currency.getInstance ( I18N.getCurrentCurrencyCode ( null ) ) ) :
        (( DiscountInputField ) m_api ).baseAmountBinding.getValue ();
      if ( bvm == null )
        bvm = new Money ( FixedPoint6.fromInt ( 0 ), Currency.getInstance ( I18N.getCurrentCurrencyCode ( null ) ) );
      if ( isPercentInputMode ) {
        // The percent format yields a fraction that is multiplied by the base. Any other parse
        // result leaves m_editValue unchanged, yet the view is still refreshed.
        Object oval = m_discountPercentTypeFormat.parse ( text );
        if ( oval instanceof BigDecimal ) {
          m_editValue = bvm.multiply ( ( BigDecimal ) oval );
        }
      } else {
        Object oval = m_discountAmountTypeFormat.parse ( text );
        if ( oval instanceof Money ) {
          m_editValue = ( Money ) oval;
        }
      }

      updateView = true;
    } else if ( view instanceof N4NumericEditView ) {
      // A null numeric value clears the pending edit; a non-null one is always read in the base
      // amount's unit.
      BigDecimal value = (( N4NumericEditView ) view ).getValue ();
      if ( value == null ) {
        m_editValue = null;
      } else {
        Money bvm = m_api != null ? (( DiscountInputField ) m_api ).baseAmountBinding.getValue () : null;
        if ( bvm == null )
          bvm = new Money ( FixedPoint6.fromInt ( 0 ), Currency.getInstance ( I18N.getCurrentCurrencyCode ( null ) ) );

        if ( isPercentInputMode ) {
          // Percent entry gives base times fraction, rounded half-up to the currency's fraction
          // digits: 200.00 × 0.075 = 15.000, which becomes 15.00.
          BigDecimal vd = bvm.getAmount ().toBigDecimal ().multiply ( value );
          if ( bvm.getUnit () instanceof Currency )
            vd = vd.setScale ( ( ( Currency ) bvm.getUnit () ).getFractionDigits ().intValue (), BigDecimal.ROUND_HALF_UP );
          m_editValue = new Money ( FixedPoint6.fromBigDecimal ( vd ), bvm.getUnit () );
        } else {
          m_editValue = new Money ( FixedPoint6.fromBigDecimal ( value ), bvm.getUnit () );
        }
      }
      updateView = true;
    }
    // The guard covers both the base-class handling and the redraw, and is reset afterwards so
    // later redraws update the editor again.
    m_inEditorChangeHandler = true;
    updateStepperActions ();
    super.onEditorChangeListener ( view, clear );
    if ( updateView )
      setUpViews ();
    m_inEditorChangeHandler = false;
  }

  @Override
  protected PropertyDefaultState getDefaultValueState ()
  {
    // The default state follows the discounted binding whenever an API is attached.
    if ( m_api != null )
      return (( DiscountInputField ) m_api ).discountedAmountBinding.getDefaultState ();

    return super.getDefaultValueState ();
  }

  @Override
  public void onStateClearChanged ( boolean oldValue ) {
    // A true oldValue, with the field not focused, also nulls the binding; the related slot is
    // then removed and the views and stepper are refreshed.
    if ( oldValue ) {
      if ( N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == getStateFocusActionable () && m_api != null )
        (( DiscountInputField ) m_api ).discountedAmountBinding.setValue ( null );
      getValueAreaView ().removeSlotView ( N4ValueAreaSlotType.RELATED_VALUE );
      setUpViews ( m_editValue );
      updateStepperActions ();
    } else
      getValueAreaView ().setSlotView ( N4ValueAreaSlotType.RELATED_VALUE, N4ValueAreaView.SubOrDerivedValueType.TEXT );

    super.onStateClearChanged ( oldValue );
  }

  @Override
  protected Object[] getModifierOptions ( N4FocusedValueView m_focusedValueView ) {
    // The same shared options are returned for every focused view.
    return s_modifierOptions;
  }

  @Override
  protected String getModifierIconForModifierOptions ( N4FocusedValueView view, Object tag, int index ) {
    // Tags other than the two markers get no icon.
    if ( tag == s_amountModifierOption )
      return m_amountIMIcon;
    if ( tag == s_percentModifierOption )
      return m_percentIMIcon;
    else
      return null;
  }

  @Override
  protected void setModifierOptionIndex ( N4FocusedValueView view, int modifierIndex ) {
    super.setModifierOptionIndex ( view, modifierIndex );

    // Only the VALUE view switches modes, and the views are redrawn only when the mode actually
    // changes.
    if ( N4FocusedValueView.VALUE == view ) {
      boolean isPercentInputMode = getCurrentModifierOption ( view ) == s_percentModifierOption;
      if ( m_percentInput != isPercentInputMode ) {
        m_percentInput = isPercentInputMode;
        setUpViews ();
      }
    }
  }

  @Override
  protected void updateOnClearState ( N4FocusActionableTraitAPI.FocusActionable focusActionable ) {
    N4ViewHandler v = getValueAreaView ().getSlotView ( N4ValueAreaSlotType.RELATED_VALUE );
    if ( m_api != null && v != null ) {
      String v2d;
      // In the clear state the related slot shows the other form's starting point: the base amount
      // while typing percent, and 0 percent while typing an amount.
      if ( m_percentInput ) {
        DiscountInputField ns = _getAPI ();
        v2d = m_discountAmountTypeFormat.format ( ns.baseAmountBinding.getValue () );
      } else {
        v2d = m_discountPercentTypeFormat.format ( BigDecimal.ZERO );
      }
      (( N4TextDerivedValueView ) v ).setText ( v2d );
    }
    super.updateOnClearState ( focusActionable );
  }

  @Override
  protected void updateValueAndActionArea ( N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState defaultState, N4ValueAreaView valueAreaView, N4GridLayout actionsHandler ) {
    // A developer-suggested default replaces the editor with the confirmation view, which is
    // active whenever the field is focused in any way.
    if ( PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState ) {
      hideEditorView ();
      getDefaultConfirmationView ().setStateActive ( N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusActionable );
      valueAreaView.setValueView ( m_defaultConfirmationView, null );
    } else if ( focusActionable == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING ) {
      showNumericEditorView ();
      if ( m_api != null ) {
        // Formats and bounds are set before setUpViews, so the editor value is written under the
        // current mode.
        m_numericEditView.setNumberFormat ( m_percentInput ? m_discountPercentTypeFormat.createSystemNumberFormat ( null ) : m_format.createSystemNumberFormat ( getNumberFormatValue () ) );
        m_numericEditView.setMinValue ( BigDecimal.ZERO );
        if ( m_percentInput ) {
          // Percent entry is capped at 1, the whole base, because the editor holds a fraction.
          m_numericEditView.setMaxValue ( BigDecimal.ONE );
        } else {
          DiscountInputField ns = _getAPI ();
          Money m = ns != null ? ns.baseAmountBinding.getValue () : null;
          // Amount entry is capped at the base amount, or at zero when no base exists.
          if ( m != null )
            m_numericEditView.setMaxValue ( m.getAmount ().toBigDecimal () );
          else
            m_numericEditView.setMaxValue ( BigDecimal.ZERO );
        }
        setUpViews ();
      }
      valueAreaView.setValueView ( m_numericEditorView, m_numericEditView );
    } else {
      hideEditorView ();
      if ( m_api != null )
        setUpViews ();
      // When not editing, the double-line view is used if it was created, and the single-line view
      // otherwise.
      valueAreaView.setValueView ( m_doubleTextView == null ? m_textView : m_doubleTextView, null );
    }
  }

  @Override
  protected void onUpdateInputFieldConfig ( N4InputFieldType iftype ) {
    // The config must be the discount field type; the cast fails for any other type.
    N4DiscountInputFieldType dt = ( N4DiscountInputFieldType ) iftype;
    m_amountIMIcon = dt.get_amountIcon ();
    m_percentIMIcon = dt.get_percentageIcon ();
    m_priceEngineIMIcon = dt.get_pricingEngineIcon ();

    if ( m_textView != null )
      m_textView.updateConfig ( N4DiscountInputFieldType.get_SingleLine (  getCurrentFieldComponentConfig ( m_textView ) ) );

    if ( m_doubleTextView != null )
      m_doubleTextView.updateConfig ( N4DiscountInputFieldType.get_DoubleLineWithAdditionalInfo ( getCurrentFieldComponentConfig ( m_doubleTextView ) ) );

    if ( m_numericEditorView != null )
      m_numericEditorView.updateConfig ( N4DiscountInputFieldType.get_Text (  getCurrentFieldComponentConfig ( m_numericEditorView ) ) );

    if(m_defaultConfirmationView != null)
      m_defaultConfirmationView.updateInputConfig(N4DiscountInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);

    // Both stepper icons are updated under this single check.
    if (m_plusActionView!=null)
    {
      m_minusActionView.getIconView().setIconIdentifier(dt.get_decrementIcon());
      m_plusActionView.getIconView().setIconIdentifier(dt.get_incrementIcon());
    }

    // The subclass components are configured before the base class applies the shared config.
    super.onUpdateInputFieldConfig ( dt );
  }


  @Override
  Money getValueForStepper() {
    // The stepper works on the pending edit, so its steps add to any unapplied input.
    return m_editValue;
  }

  @Override
  void setValueFromStepper( Money valueFromStepper ) {
    setEditValue(valueFromStepper);
    // Without an editor view there is no later commit point, so the stepped value goes to the
    // binding at once.
    if (m_numericEditorView==null)
    {
      applyEditValueToBinding();
    }
  }

  @Override
  protected int getInputFieldConfigKey() {
    return 7;
  }
}
