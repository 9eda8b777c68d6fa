/*
 * Lets the user choose how much of one settlement line item to split off, showing the matching
 * share of its price and handing the chosen quantity to a confirm handler. The constructor
 * captures the item's remaining quantity and amount and presets the "quantity" property; setup
 * installs the item header and registers the controller as its own change listener. getContent
 * builds either a piece-count field or a unit-aware quantity field next to a read-only computed
 * price. Later "quantity" changes schedule a deferred re-check of the checkmark action, and
 * triggering that action closes the view and passes the quantity on.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterSplitLineItemController extends ContentViewController implements EventDelegateHandler<PlainPrimaryAction> {
  private static final long serialVersionUID = -3320158158039516564L;

  /**
   * Receives the chosen quantity only after the view has been popped; when it is null, confirming
   * just closes the view.
   */
  private Consumer<Quantity<UnitOfMeasure>> m_confirmHandler;
  private N4SettlementLineItemCDO m_lineItemCDO;
  private LineItem m_lineItem;
  /**
   * Remaining quantity and amount are captured once in the constructor and serve as the upper
   * bound for input and as the basis for the proportional price.
   */
  private Quantity<UnitOfMeasure> m_remainingQuantity;
  private Money m_remainingAmount;
  private N4RegisterData m_data;
  /**
   * Gate for deferred refreshes: it stays false until getContent has built the fields, is cleared
   * while a refresh is pending and is cleared again on dispose, so several quantity changes in a
   * row queue at most one refreshUI callback.
   */
  private boolean m_needUpdate;
  private PlainPrimaryAction m_confirmAction;
  
  
  public N4RegisterSplitLineItemController( N4RegisterData data, N4SettlementLineItemCDO cdo ) {
    super();
    m_data = data;
    m_lineItemCDO = cdo;
    m_lineItem = m_lineItemCDO.getLineItem();
    m_remainingAmount = m_lineItemCDO.calculateTotalAmount();
    m_remainingQuantity = (Quantity<UnitOfMeasure>)m_lineItemCDO.getQuantity();
    
    // Piece-counted items start at a split of one piece; any other unit starts at the whole
    // remaining quantity, which is also what a null remaining quantity ends up as.
    if( ( m_remainingQuantity != null ) && ( m_remainingQuantity.getUnit() == UnitOfQuantity.PIECES ) ) {
      setDefaultFor("quantity", new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1) ), false );
    } else {
      setDefaultFor("quantity", m_remainingQuantity, false );
    }
    
    
    setTitle( I18N.translate("n4.applications.enforePOS.register.settlement.split.lineItem.title") );
    
    PlainPrimaryAction primaryAction = new PlainPrimaryAction();
    primaryAction.icon = "checkmark2";   
    // The controller handles its own action through onEvent, so the enabled state set by
    // updateConfirmActionState is re-checked there before anything happens.
    primaryAction.onTriggered.add( this );
    
    m_confirmAction = primaryAction;
    
    ActionMenu actionMenu = new ActionMenu();
    actionMenu.primaryAction =  m_confirmAction;
    setActionMenu(actionMenu);
  }

  public void setQuantity( Quantity<?> quantity ) {
     checkImmutable();
     // Stores the value under the "quantity" key that setDefaultFor, both field bindings and
     // onChanged all use, so the selector names must stay in step.
     checkAndSetChangedValue( "quantity", m_quantity, quantity, (it) -> m_quantity = it );
  }
  
  public Quantity<?> getQuantity() {
    return m_quantity;
  }
  
  private Quantity<?> m_quantity;
  
  
  public void setConfirmHandler( Consumer<Quantity<UnitOfMeasure>> handler ) {
    m_confirmHandler = handler;
  }

  public Consumer<Quantity<UnitOfMeasure>> getConfirmHandler() {
    return m_confirmHandler;
  }
  
  @Override
  public Promise<Void, ?> setup() {
    Header<N4SettlementLineItemCDO> header = new Header<>();
    
    header.size = HeaderSize.FLEXIBLE;
    // The header shows the line item itself, rendered with the CDO's own template configuration.
    header.value = Bindings.bindConstant(m_lineItemCDO);
    header.delegate = new HeaderDelegate<Header<N4SettlementLineItemCDO>, N4SettlementLineItemCDO>() {
      @Override
      public TemplateConfig<N4SettlementLineItemCDO> getTemplateConfigForValue(
          Header<N4SettlementLineItemCDO> header, N4SettlementLineItemCDO value) {
        return value.getTemplateConfig(true,  false);
      }
    };
    
    HeaderArea headerArea = getHeaderArea();

    headerArea.setStyle(HeaderStyle.ACTIVE);
    headerArea.setHeader(header);
    
    addChangeListener(this);    
    return Promise.when( null );
  }
  
  @Override
  public Promise<Void, ?> dispose() {
    m_needUpdate = false;
    removeChangeListener( this );
    return super.dispose();
  }

  @Override
  public void onChanged( Event event ) {
    if( event instanceof ChangeEvent ) {
      final ChangeEvent changeEvent = (ChangeEvent)event;

      // Only quantity changes matter, and only while the gate is open; clearing it before posting
      // keeps a burst of changes to one queued refresh.
      if( ( changeEvent.selector != null ) && ( changeEvent.selector.equals("quantity") ) && m_needUpdate ) {
        m_needUpdate = false;
        
        impl_postCallback( () -> {
          refreshUI();
        });
      }
    }
    
    super.onChanged(event);
  }

  /**
   * Reopens the gate first, so the next quantity change can schedule another refresh, then
   * recomputes whether confirming is allowed.
   */
  private final void refreshUI() {
    m_needUpdate = true;
    updateConfirmActionState();
  }
  
  /**
   * Scales the remaining amount by the share of the remaining quantity, and returns null when
   * either quantity is missing, which leaves the price field empty.
   */
  private Money priceForQuantity( final Quantity<?> quantity ) {
    if( ( quantity == null ) || ( m_remainingQuantity == null ) ) {
      return null;
    }
    
    // A full split returns the stored amount unchanged rather than multiplying by a factor of one.
    if( quantity.equals( m_remainingQuantity ) ) {
      return m_remainingAmount;
    }
    
    // For example, with 4 pieces remaining for 20.00 and 1 piece entered, the factor is 0.25 and
    // the price is 5.00.
    final FixedPoint6 factor = quantity.getValue().divide( m_remainingQuantity.getValue() );
  
    return m_remainingAmount.multiply(factor.toBigDecimal());
  }
  
  @Override
  public ContentViewContent getContent( ContentUICapabilities capabilities, ContentSwitcherTab switcherTab ) {
    final DetailContent detailContent = new DetailContent();
    final InputSection inputSection = new InputSection();
    final CompoundInputFieldSet fieldSet = new CompoundInputFieldSet();
    
    fieldSet.numberOfColumns = 2;
    fieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.register.settlement.split.lineItem.section.title"));
    
    // The field type follows the line item's own unit and falls back to pieces when that item has
    // no quantity.
    final UnitOfMeasure unit = ( m_lineItem.getQuantity() != null ) ? m_lineItem.getQuantity().getUnit() : UnitOfQuantity.PIECES; 
    final boolean isPiece = unit == UnitOfQuantity.PIECES;
    
    final InputField primaryField;
    
    if( isPiece ) {
      final NumericInputField temp = new NumericInputField();
      
      temp.label = I18N.translate( "n4.applications.enforePOS.register.settlement.split.lineItem.quantity.label" ); 
      temp.prompt = I18N.translate( "n4.applications.enforePOS.register.settlement.split.lineItem.quantity.prompt" ); 
      
      // The piece field edits a plain number: reads unwrap the stored Quantity, writes wrap the
      // number as PIECES, and clearing the field stores null, which disables confirm.
      temp.binding = Bindings.bidiBindComputed( this, 
        (context) -> {
          final Quantity<?> quantity = (Quantity<?>)context.get("quantity");
          
          return ( quantity != null ) ? quantity.getValue().toBigDecimal() : null;
        }, 
        (context, value ) -> {
          if( value == null ) {
            context.set("quantity", null );
          } else {
            context.set("quantity", new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromBigDecimal(value) ) );
          }
          
          return true;
        }
      );
      
      temp.numericInputMode = NumericInputMode.FIXED;
      
      // The stepper's upper value is the remaining quantity, or null when that is unknown.
      temp.setStepperConfig( StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, getMaxValueForStepper() ) );
      temp.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
      
      primaryField = temp;
    } else {
      final QuantityInputField<UnitOfMeasure> temp = new QuantityInputField<>();
      
      temp.label = I18N.translate( "n4.applications.enforePOS.register.controller.lineitem.quantity.label" ); 
      temp.prompt = I18N.translate( "n4.applications.enforePOS.register.controller.lineitem.quantity.prompt" ); 
      temp.binding = Bindings.bidiBind(this, "quantity");
      temp.numericInputMode = NumericInputMode.FIXED;
      temp.defaultUnit = unit;

      temp.setStepperConfig( StepperConfig.createQuantityStepper( BigDecimal.ONE, BigDecimal.ZERO, getMaxValueForStepper() ) );
      
      primaryField = temp;
    }
    
    final MoneyInputField moneyField = new MoneyInputField();
    
    moneyField.label = I18N.translate( "n4.applications.enforePOS.register.settlement.split.price.label" ); 
    moneyField.defaultCurrency = m_data.defaultCurrency;
    moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
    moneyField.accessLimitation = AccessLimitation.READ_ONLY;
    moneyField.binding = Bindings.bidiBindComputed( this, 
          (context) -> {
            final Quantity<?> quantity = (Quantity<?>)context.get("quantity");
            
            return priceForQuantity(quantity);
          }, 
          (context, value ) -> {
            // Writes are refused because the price is always derived from the quantity.
            return false;
          }    
        );
  
    final CompoundInputField inputField = new CompoundInputField();
    
    inputField.fields = new InputField[] { primaryField, moneyField };
    
    fieldSet.addField( inputField );
    
    inputSection.addFieldSet(fieldSet);    
    
    detailContent.addSection(inputSection);
    
    // Sets the action's initial enabled state from the default quantity before any change events
    // arrive, then opens the refresh gate.
    updateConfirmActionState();
    
    m_needUpdate = true;
    
    return detailContent;
  }

  /**
   * Gives the stepper limit as a BigDecimal taken from the remaining quantity.
   */
  private BigDecimal getMaxValueForStepper() {
    if( m_remainingQuantity != null ) {
      return m_remainingQuantity.getValue().toBigDecimal();
    }
    
    return null;
  }
  
  public boolean isConfirmPossible() {
    final Quantity quantity = getQuantity();

    // Confirm needs a quantity above zero and no larger than what remains; for example, with 3 kg
    // remaining, 0 and 3.5 are rejected and 2 is accepted.
    return ( quantity != null   // null means invalid
             && m_remainingQuantity != null
             && quantity.getValue().greaterThan( FixedPoint6.fromInt(0) ) 
             && quantity.lessThanOrEqual( m_remainingQuantity ) );
  }
  
  private boolean updateConfirmActionState() {
    final boolean valid = isConfirmPossible();
    
    m_confirmAction.setEnabled( valid );
    
    return valid;
  }
  
  @Override
  public void onEvent(PlainPrimaryAction event) {
    // Validity is re-evaluated at trigger time rather than trusting the enabled flag from the last
    // refresh.
    if( ( event == m_confirmAction ) && updateConfirmActionState() ) {
      // The view is popped before the handler runs, so the handler works with the stack as it is
      // after this view has gone.
      getUIStack().pop();
      
      if( m_confirmHandler != null ) {
        final Quantity<?> quantity = getQuantity();
        
        m_confirmHandler.accept( (Quantity<UnitOfMeasure>)quantity ); 
      }
    }
  }
}
