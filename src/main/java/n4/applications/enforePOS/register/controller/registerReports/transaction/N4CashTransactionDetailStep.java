/*
 * Builds the detail step of a cash transaction: amount, tax category, source document and
 * description, all bound to the shared CDO. setup must complete before getContent, because it
 * loads the organization country's tax categories, keeps only the standard, null and reduced ones,
 * and may preselect one for German organizations. getContent chooses between a counting editor and
 * a plain amount field depending on whether the register's cash account or the vault requires
 * counting in transactions; when counting is used, the counted protocol drives the amount.
 * Transactions of type OUT_EXPENSIVE also get tax, document reference and document date fields.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.CurrencySplitData;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4CashCountingController;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4CountingHelper;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionCDO.ExpenseType;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionCDO.TransactionType;

public class N4CashTransactionDetailStep extends N4CashTransactionGuidedFlowStepController
{
    private static final long serialVersionUID = -2734348579616811268L;
    
    /**
     * Tax categories kept by setup, used as the tax field's options; it stays null until the
     * promise returned by setup has run its success callback.
     */
    private List<GlobalCategory> m_categories;
    
    public N4CashTransactionDetailStep(N4CashTransactionCDO cdo)
    {
        super(cdo);
    }
    
    @Override
    public Promise<Void, ?> setup()
    {
        // -> caching default values for selection input fields
        N4ApplicationData data = N4ApplicationData.getInstance();
        Country organizationCountry = data.getOrganizationCountry();
        // Today's date is registered as the default for the source document date rather than set
        // as the value.
        m_cdo.setDefaultFor("sourceDocumentDate", new Date());
        
        // Platform category IDs for the standard, null and reduced tax rates of the organization's
        // country; the loop below compares each loaded category against them.
        String defaultTax = TaxHelper.getPlatformStandardTaxGlobalCategoryID(organizationCountry);
        String nullTax = TaxHelper.getPlatformNullTaxGlobalCategoryID(organizationCountry);
        String reducedTax = TaxHelper.getPlatformReducedTaxGlobalCategoryID(organizationCountry);

        // -> determine default selection if any
        final String preselectedTaxCategory = Country.DE == organizationCountry && m_cdo.getExpenseType() != null
                ? (ExpenseType.MAGAZINES_AND_BOOKS == m_cdo.getExpenseType() ? reducedTax : defaultTax)
                : null;
        
        // get tax categories and store them
        return N4ResourceUIHelper.getSortedGlobalTaxCategories(organizationCountry).then(globalCategories -> {
            // -> create down sized relevant tax categories
            m_categories = new ArrayList<>(3);
            // Keeps matching categories in the order returned by getSortedGlobalTaxCategories, so
            // that order carries into the tax field; a category whose ID matches none of the three
            // is dropped, and the else-if chain adds a category at most once even if two IDs are
            // equal.
            for (GlobalCategory globalCategory : globalCategories)
            {
                String id = globalCategory.getID();
                // Preselection applies only to German organizations with an expense type:
                // MAGAZINES_AND_BOOKS maps to the reduced rate, any other type to the standard
                // rate, and otherwise preselectedTaxCategory is null and nothing is selected.
                if(defaultTax.equals(id))
                    m_categories.add(globalCategory);
                else if(nullTax.equals(id))
                    m_categories.add(globalCategory);
                else if(reducedTax.equals(id))
                    m_categories.add(globalCategory);
                
                // -> select category (if any)
                if(preselectedTaxCategory != null && preselectedTaxCategory.equals(id))
                    m_cdo.setTaxCategory(globalCategory.getDOReference(false));
            }
            
            // The base setup runs only after the categories are stored, so the returned promise
            // resolves with m_categories ready for getContent.
            return super.setup();
        }, Promise.emptyFailureHandler());
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        PlainTextEditContent result = new PlainTextEditContent();
        
        InputSection main = new InputSection();
        
        InputFieldSet detailSet = new InputFieldSet();
        
        // The cast requires the flow controller to be an N4CashTransactionGuidedFlowController.
        CashAccount cashAccount = ((N4CashTransactionGuidedFlowController)getGuidedFlowController()).getCashAccount();
        CashAccount vault = m_cdo.getVaultAccount();
        
        // Counting is required if either account has the flag set to TRUE; a null flag counts as
        // not required. Example: with no register cash account and a vault flagged TRUE, the
        // counting editor is shown.
        boolean transactionCountingRequired = (cashAccount != null && Boolean.TRUE.equals(cashAccount.getRequiresCountInTransactions())) || (vault != null && Boolean.TRUE.equals(vault.getRequiresCountInTransactions()));
        if(transactionCountingRequired)
        {
            // Records in the CDO that the amount comes from a counting protocol rather than from
            // manual entry.
            m_cdo.setTransactionProtocolUsed(Boolean.TRUE);
            // -> transaction count is required - create counting editor
            AnchorFieldSet countingSet = new AnchorFieldSet();
            
            TemplateAnchorField countingField = new TemplateAnchorField<>();
            countingField.label = I18N.translate("n4.applications.enforePOS.cashTransaction.detail.counting.label");
            countingField.callToAction = I18N.translate("n4.applications.enforePOS.cashTransaction.detail.counting.cta");
            // Getter of the computed binding: it yields null while no amount is set or the
            // protocol is empty, and otherwise a new list holding the protocol entries, so the
            // field never receives the CDO's live list.
            countingField.binding = Bindings.bidiBindComputed(m_cdo, context -> {
                if(context.get("amount") == null)
                    return null;
                
                DataList<CountingProtocolEntry> transactionProtocol = (DataList<CountingProtocolEntry>) context.get("transactionProtocol");
                if(transactionProtocol.size() == 0)
                    return null;
                
                DataList<CountingProtocolEntry> protocolCopy = new DataList<>();
                protocolCopy.pushAll(transactionProtocol);
                
                return protocolCopy;
            }
            , (context, newList) -> {
                // Setter of the computed binding: the protocol is cleared and refilled in place,
                // never replaced, so other holders of the same list see the change.
                DataList<CountingProtocolEntry> transactionProtocol = (DataList<CountingProtocolEntry>) context.get("transactionProtocol");
                transactionProtocol.clear();

                if(newList != null)
                {
                    transactionProtocol.pushAll(newList);
                    // The amount is recomputed from the new entries with a null filter, the same
                    // call that yields the displayed sum; a null list clears the amount instead.
                    Money newAmount = N4CashTransactionCDO.calculateAmount(transactionProtocol, null);
                    context.set("amount", newAmount);
                }
                else
                {
                    context.set("amount", null);
                }
                
                return Boolean.TRUE;
            });
            
            countingField.actionType = AnchorFieldAction.START_TASK;
            // Opens the counting editor when the field's action is triggered; the handler's
            // parameter is not used.
            countingField.actionHandler = (AnchorField.N4ActionHandler<DataList<CountingProtocolEntry>>)colors -> {

                // The counting editor uses the currency of the register's cash account, or the
                // vault's when the register has no cash account.
                Currency currency = cashAccount != null ? cashAccount.getCurrency() : vault.getCurrency();
                
                // A null result means no counting layout exists for this currency, and the user
                // gets an alert instead of the editor.
                CurrencySplitData[] splitData = CurrencySplitData.getCurrencyData(currency);
                if(splitData != null)
                {
                    // The editor starts from the current protocol; its callback stores the counted
                    // total as the amount and replaces the protocol contents in place, then
                    // resolves TRUE.
                    N4CashCountingController controller = new N4CashCountingController(false, N4CountingHelper.CountMode.DRAWING, false, true, null, currency, splitData, m_cdo.getTransactionProtocol(), (newCount, unitCount, newProtocol) -> {
                        m_cdo.setAmount(newCount);
                        DataList<CountingProtocolEntry> transactionProtocol = m_cdo.getTransactionProtocol();
                        transactionProtocol.clear();
                        transactionProtocol.pushAll(newProtocol);
                        
                        return Promise.when(Boolean.TRUE);
                    });
                    
                    // The counting editor opens as an extra-large popup over this step.
                    getAction().getNavigation().presentAsPopup(controller, LayerSize.XL, false);
                }
                else
                {
                    PopupAlert alert = PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.cashTransaction.detail.counting.failure.noCountingEditorForCurrency"), PopupAlertActions.getActionsConfirm());
                    alert.present(getAction());
                }
            };
            
            // Builds the field's display from the CDO protocol rather than from the list it is
            // given: the primary line is the total, and the secondary line lists coins and bills
            // only when each is non-zero. Example: coins zero and bills non-zero gives a secondary
            // line with the bills text alone; both zero leaves it empty.
            countingField.templateConfigProvider = (Function<DataList<CountingProtocolEntry>, TemplateConfig>)(newList) -> {
                DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
                
                DataList<CountingProtocolEntry> transactionProtocol = m_cdo.getTransactionProtocol();
                Money sum = N4CashTransactionCDO.calculateAmount(transactionProtocol, null);
                Money coins = N4CashTransactionCDO.calculateAmount(transactionProtocol, Boolean.TRUE);
                Money bills = N4CashTransactionCDO.calculateAmount(transactionProtocol, Boolean.FALSE);
                
                templateValue.setPrimaryInfo(FormatHelper.formatMoney(sum));
                
                StringBuilder secondary = new StringBuilder();
                
                if(Money.isNotZero(coins))
                {
                    N4TemplateConversionHelper.appendWithSeparator(secondary, I18N.translateWithParams("n4.applications.enforePOS.cashTransaction.detail.counting.coins", I18N.asParameterMap("amount", FormatHelper.formatMoney(coins))));
                }
                if(Money.isNotZero(bills))
                {
                    N4TemplateConversionHelper.appendWithSeparator(secondary, I18N.translateWithParams("n4.applications.enforePOS.cashTransaction.detail.counting.bills", I18N.asParameterMap("amount", FormatHelper.formatMoney(bills))));
                }
                
                templateValue.setSecondaryInfo(secondary.toString());
                
                TemplateConfig templateConfig = new TemplateConfig();
                templateConfig.templateValue = templateValue;
                
                return templateConfig;
            };
            
            
            countingSet.addField(countingField);
            main.addFieldSet(countingSet);
        }
        else
        {
            // Without a counting requirement the amount is typed in directly, in accounting
            // numeric mode, with the CDO's default currency preset.
            MoneyInputField amountField = new MoneyInputField();
            amountField.label = I18N.translate("n4.applications.enforePOS.cashTransaction.detail.amount.label");
            amountField.binding = Bindings.bidiBind(m_cdo, "amount");
            amountField.numericInputMode = NumericInputMode.ACCOUNTING;
            amountField.defaultCurrency = m_cdo.defaultCurrency;
            
            detailSet.addField(amountField);
        }
        
        // Tax, document reference and document date are asked only for this transaction type;
        // every other type gets none of these fields.
        if(m_cdo.getTransactionType() == TransactionType.OUT_EXPENSIVE)
        {
            SingleSelectionInputField<PDORef<GlobalCategory>, GlobalCategory> taxLabelField = new SingleSelectionInputField<>();
            
            taxLabelField.label = I18N.translate("n4.applications.enforePOS.cashTransaction.detail.tax.label");
            // Uses the categories filtered in setup, so at most the standard, null and reduced
            // rates are offered.
            taxLabelField.options = m_categories;
            taxLabelField.binding = Bindings.bidiBind(m_cdo, "taxCategory");
            
            taxLabelField.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<GlobalCategory>, GlobalCategory>, PDORef<GlobalCategory>, GlobalCategory>() {

                @Override
                public Promise<PDORef<GlobalCategory>, ?> convertToValue(SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> field, GlobalCategory picked)
                {
                    // The picked category is stored as a reference, the same form setup uses when
                    // preselecting through setTaxCategory.
                    return Promise.success(picked.getDOReference(false));
                }
                
                @Override
                public TemplateConfig<GlobalCategory> getTemplateConfigForOption(SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> field, GlobalCategory option)
                {
                    // Each option is shown as a single line with the category object's name.
                    SingleLineTemplateValue value = new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(option));
                    return new TemplateConfig<GlobalCategory>(value);
                }
                
                @Override
                public String getOptionListLabel(SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> field)
                {
                    // The option list reuses the field's own label as its heading.
                    return field.label;
                }
            };
            
            detailSet.addField(taxLabelField);
            
            TextInputField documentField = new TextInputField();
            documentField.label = I18N.translate("n4.applications.enforePOS.cashTransaction.detail.document.label");
            documentField.binding = Bindings.bidiBind(m_cdo, "documentRef");
            
            detailSet.addField(documentField);
            
            DateInputField sourceDocumentDate = new DateInputField();
            sourceDocumentDate.label = I18N.translate("n4.applications.enforePOS.cashTransaction.detail.soureDocumentDate.label");
            sourceDocumentDate.binding = Bindings.bidiBind(m_cdo, "sourceDocumentDate");

            detailSet.addField(sourceDocumentDate);
        }
        
        // The set is empty when counting is used and the transaction is not of type OUT_EXPENSIVE,
        // and an empty set is not added to the section.
        if(detailSet.getFields().size() > 0 )
            main.addFieldSet(detailSet);
        
        result.setInputSection(main);
        
        // The description editor is added in every case; the prompt text is set for when no
        // description has been entered.
        PlainTextEditBlock textEdit = new PlainTextEditBlock();
        textEdit.binding = Bindings.bidiBind(m_cdo, "description");
        textEdit.prompt = I18N.translate("n4.applications.enforePOS.cashTransaction.detail.noDescription");
        result.textEditBlock = textEdit;
        
        return result;
    }
}
