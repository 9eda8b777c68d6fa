/*
 * Guided-flow step for refunding by bank transfer, where the cashier picks the internal bank
 * account to pay from and the customer account to pay into. setup first runs the parent setup,
 * then fetches active bank-type ledger accounts into m_bankAccounts, so it must finish before
 * getContent if the selection is to have options. getContent builds a single selection of those
 * accounts bound to the flow data's bankAccount, and a section selection of the customer's bank
 * accounts bound to customerBankAccount. The customer section can create a new entry through an
 * editor prefilled with the entity's name, and the new entry is appended to the flow data's list
 * of available accounts.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.ledger.query.AccountsScopeType;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui.customerprofile.N4CustomerBankAccountEditor;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowRefundBankAccountStep
        extends N4RegisterOrderPaymentFlowStepController {

    private static final long serialVersionUID = 4148436008083998397L;

    /**
     * Filled only in setup and handed to the selection field as its option list; getContent also
     * reads its size and first element.
     */
    private DataList<BankAccount> m_bankAccounts;

    public N4RegisterOrderPaymentFlowRefundBankAccountStep(N4RegisterData data,
            N4RegisterPaymentFlowCDO flowCDO) {
        super(15, data, flowCDO);
        this.m_bankAccounts = new DataList<BankAccount>();
        this.info = new GuidedFlowStepInfo(I18N.translate(
                "n4.applications.enforePOS.register.payment.flow.step.bankTransferRefund.title"));
    }

    @Override
    public Promise<Void, ?> setup() {
        // The fetch only starts after the parent setup has resolved, and the returned promise
        // resolves only after the fetched accounts have been copied.
        return super.setup().then((v) -> {
            AccountAllAccountsScope scope = new AccountAllAccountsScope();
            scope.conditionsIsActive = true;
            scope.type = Arrays.asList(AccountsScopeType.BANK);
            return DataSourceHelper.fetchAll(scope).then(accounts -> {
                // Only accounts that are BankAccount instances are kept, even though the scope
                // already asks for active BANK-type accounts.
                for (Account account : accounts) {
                    if (account instanceof BankAccount) {
                        m_bankAccounts.push((BankAccount) account);
                    }
                }
                return null;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    @Override
    public GuidedFlowContent getContent(
            ContentUICapabilities capabilities) {
        DetailContent content = new DetailContent();
        InputSection section = new InputSection();
        // to configre the internal bank account to be refunded into
        InputFieldSet set = new InputFieldSet();
        SingleSelectionInputField<BankAccount, BankAccount> field = new SingleSelectionInputField<BankAccount, BankAccount>();
        field.options = m_bankAccounts;
        // Identity conversion: the selected option is stored unchanged as the bound value.
        field.delegate = new SelectionInputFieldDelegate<SelectionInputField<BankAccount, BankAccount>, BankAccount, BankAccount>() {

            @Override
            public Promise<BankAccount, ?> convertToValue(
                    SelectionInputField<BankAccount, BankAccount> field,
                    BankAccount option) {
                return Promise.when(option);
            }
        };
        field.binding = Bindings.bidiBind(m_flowCDO, "bankAccount");
        // With at least one account, the first one is written to the flow data each time content
        // is built; a single account is shown read-only, several stay selectable, and an empty
        // list leaves both the selection and the access setting untouched.
        if (m_bankAccounts.size() > 0) {
            m_flowCDO.setBankAccount(m_bankAccounts.get(0));
            if (m_bankAccounts.size() == 1) {
                field.setAccessLimitation(AccessLimitation.READ_ONLY);
            } else {
                field.setAccessLimitation(AccessLimitation.NO);
            }
        }
        set.addField(field);
        section.addFieldSet(set);
        content.addSection(section);

        // to configure the customer bankaccount to receive the transfer 

        SelectionDisplayModeList mode = new SelectionDisplayModeList();
        mode.noOptionsText = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.bankTransferRefund.customerBankAccount.empty"); //$NON-NLS-1$

        // add a dialog to add new bank account data
        SectionSingleSelection<BankAccountInfo, BankAccountInfo> customerAccountSelection = 
                new SectionSingleSelection<BankAccountInfo, BankAccountInfo>();
        customerAccountSelection.title = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.bankTransferRefund.customerBankAccount.sectionTitle");
        customerAccountSelection.displayMode = mode;
        // Options come from the flow data's own list, which handleAddOption appends to, so a newly
        // created account joins the selectable options.
        customerAccountSelection.options = m_flowCDO.getAvailableCustomerBankAccounts();
        customerAccountSelection.binding = Bindings.bidiBind(m_flowCDO, "customerBankAccount");
        customerAccountSelection.delegate = new SectionSelectionDelegate<BankAccountInfo, BankAccountInfo>(){

            @Override
            public Promise<BankAccountInfo, ?> convertToValue(
                    SectionSelection<BankAccountInfo, BankAccountInfo> selection,
                    BankAccountInfo info) {
                // The chosen customer account is bound as is, with no conversion.
                return Promise.when(info);
            }
        };

        // The delegate lets the cashier create customer accounts but never remove them.
        customerAccountSelection.optionSetModificationDelegate = new OptionSetModificationDelegate<SectionSelection<BankAccountInfo,BankAccountInfo>, BankAccountInfo>() {

            @Override
            public AddItemAction getAddOptionAction(
                    SectionSelection<BankAccountInfo, BankAccountInfo> selection) {
                PlainAddItemAction action = new PlainAddItemAction();
                action.label = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.bankTransferRefund.customerBankAccount.addAction");
                action.type = AddItemActionType.CREATE;
                return action;
            }

            @Override
            public ValueEditor<?, BankAccountInfo> getEditorForAddOption(
                    SectionSelection<BankAccountInfo, BankAccountInfo> selection,
                    AddItemOption option) {
                // The new account's owner name defaults to the display name of the flow's entity,
                // and the cashier edits it further in N4CustomerBankAccountEditor.
                BankAccountInfo info = new BankAccountInfo();
                info.setDefaultFor("ownerName", N4CoreHelper.nameFromDataObject(m_flowCDO.getEntity()));
                return new N4CustomerBankAccountEditor(info);
            }

            @Override
            public Promise<Void, ?> handleAddOption(
                    SectionSelection<BankAccountInfo, BankAccountInfo> selection,
                    BankAccountInfo info) {
                // The new entry is only appended to the list; this method does not select it, and
                // the returned promise resolves at once.
                m_flowCDO.getAvailableCustomerBankAccounts().push(info);
                return Promise.when(null);
            }

            @Override
            public boolean canRemoveOption(
                    SectionSelection<BankAccountInfo, BankAccountInfo> selection,
                    BankAccountInfo info) {
                // Removal is refused for every option, so existing customer accounts stay in the
                // list.
                return false;
            }        
        };
        content.addSection(customerAccountSelection);

        return content;
    }

}
