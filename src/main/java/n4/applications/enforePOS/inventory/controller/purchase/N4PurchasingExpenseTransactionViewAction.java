/*
 * Opens the detail view of one expense transaction, given either the transaction itself or a
 * reference to it. Setup builds the controller from whichever was supplied and pushes it onto the
 * top navigation layer.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.ExpenseTransactionDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * <p>Expense Transaction View Action.</p>
 */
public class N4PurchasingExpenseTransactionViewAction extends N4EnforePOSAction
{

    // MARK:- Static Final Fields
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration( N4PurchasingExpenseTransactionViewAction.class.getName(), "expense", "n4.applications.enforePOS.actions.",
                                                                                            N4PurchasingExpenseTransactionViewAction.class, false );


    // MARK:- Public API

    // MARK:- Constructors

    /**
     * @param p_expense_transaction         Expense Transaction.
     * @param p_app_data                    N4ApplicationData instance.
     * @param p_register_data               N4RegisterData instance.
     *
     */
    public N4PurchasingExpenseTransactionViewAction( ExpenseTransaction  p_expense_transaction,
                                           N4ApplicationData p_app_data,
                                           N4RegisterData    p_register_data )
    {
        // Only this constructor supplies application and register data; the other two leave both
        // fields null, and the controller is then built with nulls.
        m_appData               = p_app_data;
        m_data                  = p_register_data;

        m_item                  = p_expense_transaction;
    }

    /**
     * @param p_expense_transaction         Expense Transaction.
     *
     */
    public N4PurchasingExpenseTransactionViewAction( ExpenseTransaction p_expense_transaction )
    {
        // m_itemRef stays null here, so createDefaultController uses the transaction directly.
        this.m_item  = p_expense_transaction;
    }

    /**
     * @param p_expense_transaction_ref     Object Reference for the transaction.
     */
    public N4PurchasingExpenseTransactionViewAction( ExpenseTransactionDORef p_expense_transaction_ref )
    {
        // With only a reference, m_item stays null and the controller has to fetch the transaction
        // in its own setup.
        this.m_itemRef  = p_expense_transaction_ref;
    }

    // MARK:- ActionBase overrides

    @Override
    public String getTitle()
    {
        // The title comes from the shared workflow declaration, not from the transaction.
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public String getOperationDescription()
    {
        return  null;
    }

    @Override
    public UIController createDefaultController()
    {
        UIController l_value = null;

        // A supplied transaction takes precedence; otherwise the controller is built from the
        // reference.
        if( m_item != null )
        {
            l_value  =  new N4PurchasingExpenseTransactionViewController( m_item, m_appData, m_data );
        }
        else
        {
            l_value  =  new N4PurchasingExpenseTransactionViewController( m_itemRef, m_appData, m_data );
        }

        return( l_value );
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // Push the controller to be displayed in top layer.
        super.getNavigation().getTopLayer().push( this.createDefaultController() );

        // Resolves with this action right after the push, without waiting for any transaction data
        // to load.
        return( Promise.when( this ) );
    }

    // MARK:- Private fields
    private ExpenseTransaction               m_item;
    private N4ApplicationData                   m_appData;
    private N4RegisterData               m_data;

    private ExpenseTransactionDORef          m_itemRef;
}
