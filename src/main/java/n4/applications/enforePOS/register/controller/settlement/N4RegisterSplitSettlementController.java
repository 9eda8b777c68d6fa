/*
 * Hosts a split of a settlement as a two-slot frameset, with the remaining items in the left slot
 * and the new invoice in the right. In the normal mode setup registers the controller with the
 * builder CDO and delegates to its split setup. When splitting out of a collective invoice, setup
 * instead snapshots the current invoice's unit items, and dispose puts them back and rebuilds that
 * invoice unless markAsConfirmed has discarded the snapshot first. In that mode dispose also
 * clears the builder's remaining invoice.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterSplitSettlementController extends N4RegisterBaseSettlementController {
  private static final long serialVersionUID = -7402527984723632683L;
  
  private N4RegisterSplitSettlementRemainingController m_remainingController;
  private N4RegisterSplitSettlementInvoiceController m_invoiceController;
  private boolean m_splitFromCollective;
  /**
   * Non-null only between setup in collective mode and either confirmation or dispose, and it is
   * what tells dispose to restore the invoice.
   */
  private DataList<N4SettlementLineItemCDO> m_savedLineItemsForSplitFromCollective;
  
  public N4RegisterSplitSettlementController( N4SettlementBuilderCDO data, N4RegisterData registerData, boolean createStandardController, Consumer<Boolean> closeHandler ) {
    this( data, registerData, createStandardController, closeHandler, false );
  }
  
  public N4RegisterSplitSettlementController( N4SettlementBuilderCDO data, N4RegisterData registerData, boolean createStandardController, Consumer<Boolean> closeHandler, boolean splitFromCollective) {
    super( data, registerData, createStandardController, closeHandler, !splitFromCollective );
    
    m_remainingController = new N4RegisterSplitSettlementRemainingController( this, data, registerData, createStandardController, splitFromCollective );
    m_invoiceController = new N4RegisterSplitSettlementInvoiceController( this, data, registerData, createStandardController, splitFromCollective );
    
    m_splitFromCollective = splitFromCollective;
    
    setTitle( I18N.translate( splitFromCollective ? 
            "n4.applications.enforePOS.register.settlement.splitFromMerge.title" : 
            "n4.applications.enforePOS.register.settlement.split.title") );
  }
  
  
  public N4RegisterSplitSettlementRemainingController getRemainingController() {
    return m_remainingController;
  }
  
  public N4RegisterSplitSettlementInvoiceController getInvoiceController() {
    return m_invoiceController;
  }

  @Override
  protected void markAsConfirmed() {
    // Dropping the snapshot before confirming means a later dispose keeps the split result instead
    // of rolling it back.
    m_savedLineItemsForSplitFromCollective = null;
    super.markAsConfirmed();
  }
  
  @Override
  public Promise<Void, ?> setup() {
    if( m_splitFromCollective ) {
      // save line item list so we can restore it when closing the controller
      m_savedLineItemsForSplitFromCollective = (DataList)m_cdo.getCurrentInvoice().getUnitItems().cloneObject();

      return Promise.when(null);
    } else {
      // The CDO has to know its controller before setupSplit runs, and the promise it returns
      // becomes the result of setup.
      m_cdo.assignController(this);
    
      return m_cdo.setupSplit();
    }
  }
  
  @Override
  public Promise<Void, ?> dispose() {
    if( m_savedLineItemsForSplitFromCollective != null ) {
      // we need to restore the original invoice
      N4SettlementCDO invoiceCDO = m_cdo.getCurrentInvoice();
      DataList<N4SettlementLineItemCDO> lineItems = invoiceCDO.getUnitItems();

      // The list is refilled in place, so holders of the same DataList see the restored items.
      lineItems.clear();
      lineItems.pushAll(m_savedLineItemsForSplitFromCollective);
      
      IncomeTransaction transaction = invoiceCDO.getIncomeTransaction();
      
      // Totals are recomputed from the income transaction when one exists and otherwise from an
      // empty evaluation result, and only then is the invoice refreshed against the builder.
      if( transaction != null ) {
        invoiceCDO.updateFromIncomeTransaction( transaction );
      } else {
        invoiceCDO.updateFromEvaluationResult(null);
      }
      
      invoiceCDO.refreshInvoice(m_cdo);
    }
    
    if( m_splitFromCollective ) {
      m_cdo.setRemainingInvoice(null);
    }
    
    return super.dispose();
  }
  
  @Override
  public FramesetSlotController getControllerForSlot(String slotIdentifier) {
    // Any slot name other than "left" or "right" gets no controller.
    if( StringHelper.equals(slotIdentifier, "left" ) ) {
      return m_remainingController;
    } else if( StringHelper.equals(slotIdentifier, "right" ) ) {
      return m_invoiceController;
    }
    
    return null;
  }
}
