/*
 * Builds the guided-flow step where the user picks the bank account for a cash transaction, and
 * writes the choice into the shared transaction CDO. The option list comes from an all-accounts
 * query limited to active bank accounts and is bound both ways to the CDO's bankAccount property.
 * A change made by the user, or a confirmation, moves the flow on, and isNextPossible allows Next
 * only once an account is set. Users can also create an account inline: the add action opens an
 * editor on a fresh account in the CDO's default currency, and the result is saved by running its
 * create command; removing options is always refused.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.ledger.query.AccountsScopeType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui.businessaccount.bankaccount.controller.N4BankAccountEditor;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4CashTransactionBankAccountSelectionStep extends N4CashTransactionGuidedFlowStepController
{
    private static final long serialVersionUID = 7336065639111443614L;

    public N4CashTransactionBankAccountSelectionStep(N4CashTransactionCDO cdo)
    {
        super(cdo);
    }
    
    @Override
    public boolean isNextPossible()
    {
        // Gates the Next action: a null account means nothing has been picked yet, so the flow
        // cannot advance past this step.
        return m_cdo.getBankAccount() != null;
    }
    
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        DetailContent result = new DetailContent();
        
        AccountAllAccountsScope bankAccountOptions = new AccountAllAccountsScope();
        // Only active accounts are offered; inactive ones never appear as options.
        bankAccountOptions.conditionsIsActive = true;
        // Restricts the query to BANK accounts, so other account types in the ledger are left out
        // of the list.
        bankAccountOptions.type = Arrays.asList(AccountsScopeType.BANK);
        
        SectionSingleSelection<BankAccount, BankAccount> bankAccountSelection = new SectionSingleSelection<>();
            
        bankAccountSelection.options = bankAccountOptions;
        
        SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
        // Shown in place of the list when the query yields no active bank accounts, for example
        // before any account has been created.
        displayMode.noOptionsText = I18N.translate("n4.applications.businessAccount.bankaccount.section.empty");
        bankAccountSelection.displayMode = displayMode;
        
        // The binding both shows the CDO's current account as selected and writes a new pick back;
        // the string key must match the CDO property name.
        bankAccountSelection.binding = Bindings.bidiBind(m_cdo, "bankAccount");
        bankAccountSelection.delegate = new SectionSelectionDelegate<BankAccount, BankAccount>() {

            @Override
            public Promise<BankAccount, ?> convertToValue(SectionSelection<BankAccount, BankAccount> section, BankAccount bankAccount)
            {
                // Option and value types are both BankAccount, so the picked account is handed
                // back unchanged as an already-resolved promise.
                return Promise.when(bankAccount);
            }
        };
        
        bankAccountSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<BankAccount, BankAccount>, BankAccount, UIEventCause>() {

            @Override
            public void onEvent(SectionSingleSelection<BankAccount, BankAccount> section, BankAccount cause, UIEventCause eventCause)
            {
                // Only user-made changes advance; a change with any other event cause leaves the
                // step in place, so setting the value without user interaction does not skip
                // ahead.
                if(eventCause == UIEventCause.USER_INTERACTION)
                {
                    GuidedFlowController controller = getGuidedFlowController();
                    // Actions are invalidated before moving on so that their availability,
                    // including the isNextPossible check, is recomputed from the new selection.
                    controller.invalidateActions();
                    controller.nextStep();
                }
            }
        });
        
        bankAccountSelection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<BankAccount, BankAccount>, BankAccount>() {

            @Override
            public void onEvent(SectionSingleSelection<BankAccount, BankAccount> t, BankAccount param)
            {
                // Confirming an option advances without the cause check used for selection
                // changes.
                getGuidedFlowController().nextStep();
            }
        });
        
        bankAccountSelection.optionSetModificationDelegate = new OptionSetModificationDelegate<SectionSelection<BankAccount, BankAccount>, BankAccount>() {
            
            @Override
            public AddItemAction getAddOptionAction(SectionSelection<BankAccount, BankAccount> section)
            {
                PlainAddItemAction addItem = new PlainAddItemAction();
                addItem.label = I18N.translate("n4.applications.businessAccount.bankaccount.add.action");
                addItem.type = AddItemActionType.CREATE;
                
                return addItem;
            }
            
            @Override
            public ValueEditor<?, BankAccount> getEditorForAddOption(SectionSelection<BankAccount, BankAccount> section, AddItemOption option)
            {
                // The new account starts with purpose BANK and the CDO's default currency; its
                // other constructor arguments are null.
                BankAccount bankAccount = new BankAccount(null, MoneyAccountPurpose.BANK, m_cdo.defaultCurrency, null, null);
                N4BankAccountEditor editor = new N4BankAccountEditor(bankAccount, false);
                return editor;
            }
            
            @Override
            public boolean canRemoveOption(SectionSelection<BankAccount, BankAccount> section, BankAccount option)
            {
                // Existing accounts can never be removed from this list, whatever the option.
                return false;
            }
            
            @Override
            public Promise<Void, ?> handleAddOption(SectionSelection<BankAccount, BankAccount> section, BankAccount createdReference)
            {
                // Persists the account built in the editor by running its create command; the
                // empty success and failure handlers reduce the command's result to a Promise of
                // Void.
                return CommandExecutor.executeCommand(createdReference.getCreateBankAccountCommand()).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            }
        };
        
        SelectionSection selectionSection = new SelectionSection();
        selectionSection.addSelection(bankAccountSelection);
        
        result.addSection(selectionSection);
        
        return result;
    }
}
