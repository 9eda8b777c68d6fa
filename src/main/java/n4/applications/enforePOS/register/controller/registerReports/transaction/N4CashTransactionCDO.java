/*
 * Holds the values entered for one cash register transaction and turns them into ledger postings.
 * Setters record each attribute through the inherited change helper, and the constructor adds a
 * constraint that requires a positive amount. persist validates first. For an expense it then
 * builds a posting against a numbered expense account. For the other types it records a money
 * transfer between the register's cash account and a bank, vault, private or transit account.
 * Expense and income postings come from chained promises that look up accounts, build the
 * transaction and a linked cash PaymentTransaction, and queue both as one primary command with
 * secondaries for CommandExecutor. Static helpers also record overhang and deficit, sum counting
 * entries, map types to translation keys and icons, and pick a VAT tax by integer rate.
 */
package n4.applications.enforePOS.register.controller.registerReports.transaction;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.ledger.LedgerAccountCache;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.graph.taxes.TaxValue;
import com.n4.framework.graph.taxes.TaxValueType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DebtorAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.ExpenseAccount;
import com.n4.framework.metacompany.ledger.ExpenseItem;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.ExpenseTransactionType;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.MoneyTransfer;
import com.n4.framework.metacompany.ledger.MoneyTransferDirection;
import com.n4.framework.metacompany.ledger.MoneyTransferType;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentItemType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Combines the data object behaviour of CustomDataObject with the template conversion interface,
 * so one class both stores the entered values and renders them as a list entry through
 * getTemplateValue.
 */
public class N4CashTransactionCDO extends CustomDataObject implements N4TemplateConvertAPIGetTemplateValue {
    private static final long serialVersionUID = 3224063301932879579L;

    /**
     * Decides how persist books the amount. OUT_EXPENSIVE creates an expense posting, while the
     * bank, private, staff and vault kinds create a money transfer in the direction their name
     * gives. getTemplateValue also uses this value to choose the icon and the secondary line.
     */
    public enum TransactionType {
        OUT_EXPENSIVE,
        OUT_TO_BANK_ACCOUNT,
        IN_FROM_BANK_ACCOUNT,
        OUT_PRIVATE,
        IN_PRIVATE,
        OUT_STAFF,
        IN_STAFF,
        OUT_TO_VAULT,
        IN_FROM_VAULT,
        TO_CASH_DRAWER,
        CASH_OVERHANG,
        CASH_DEFICIT,
    }

    /**
     * Picks the expense account number in persist, the translated item name in
     * getLabeForExpenseType and the icon name in getIconForExpenseType. It is only read when the
     * transaction type is OUT_EXPENSIVE.
     */
    public enum ExpenseType {
        GOODS_AND_MATERIAL,
        TRAVEL_COSTS,
        OFFICE_SUPPLIES,
        POSTAGE_AND_SHIPMENT,
        SALARY,
        ENTERTAINMENT,
        FIXED_ASSETS,
        EXTERNAL_SERVICES,
        MAGAZINES_AND_BOOKS,
        EDUCATION,
        PACKAGING_MATERIALS,
        MISCELLANEOUS,
    }

    public Currency defaultCurrency;

    /**
     * Denomination counts entered while counting the cash. The list is exposed only as the live
     * instance from getTransactionProtocol, so callers edit it in place. persist copies it into a
     * CountingProtocol when m_transactionProtocolUsed is TRUE.
     */
    private DataList<CountingProtocolEntry> m_transactionProtocol = new DataList<>();

    private TransactionType m_transactionType;

    private ExpenseType m_expenseType;

    /**
     * Person the cash goes to or comes from. For the staff types, persist takes the staff account
     * of this contact's staff role as the tracking account, and the template shows the contact's
     * full name.
     */
    private ContactRef m_userAccount;

    /**
     * Counterparty for OUT_TO_BANK_ACCOUNT and IN_FROM_BANK_ACCOUNT; persist uses its reference as
     * the money transfer target, so it must be set for those types.
     */
    private BankAccount m_bankAccount;

    /**
     * Counterparty for OUT_TO_VAULT and IN_FROM_VAULT, used by persist as the transfer target in
     * the same way as the bank account.
     */
    private CashAccount m_vaultAccount;

    /**
     * Must be greater than zero to pass the constraint added in the default constructor. In the
     * static posting builders the sign of the amount they receive chooses debit or credit.
     */
    private Money m_amount;

    /**
     * For expenses this becomes an INVOICE_IN reference and the external ID of the expense
     * transaction; the template appends it to the additional info line.
     */
    private String m_documentRef;

    private String m_description;

    /**
     * Boxed flag; persist attaches a counting protocol only when it equals Boolean.TRUE, so null
     * and false behave the same.
     */
    private Boolean m_transactionProtocolUsed;

    private String m_moneyContainerID;

    /**
     * Passed to the tax lookup for expenses and copied onto the expense or income posting as its
     * source document date.
     */
    private Date m_sourceDocumentDate;

    public ServiceLocation serviceLocation;

    /**
     * When this is non-null, persist records a late cash drawing with the info's protocols instead
     * of building a plain money transfer.
     */
    public N4CashTransactionGuidedFlowController.N4LateCashDrawingInfo lateCashDrawingInfo;

    /**
     * Required when the type is OUT_EXPENSIVE, or validate fails. persist converts it into a
     * concrete Tax through TaxHelper together with the source document date.
     */
    private PDORef<GlobalCategory> m_taxCategory;

    public boolean vault;

    /**
     * Registers the only custom constraint. Its attribute name "amount" matches the name setAmount
     * passes to the change helper. validate reaches this check through validateConstraints before
     * anything is persisted.
     */
    public N4CashTransactionCDO() {
        // validation
        this.addCustomConstraint(
                new CustomConstraint(
                        "n4.applications.enforePOS.cashTransaction.constraint.amountRequired",
                        "amount",
                        CustomConstraint::moneyGreaterThanZero));
    }

    /**
     * Copy constructor used by _createClone. Reference-typed attributes go through cloneCopy with
     * the same clone mode, while enums, the Money value and strings are assigned directly. Only
     * the m_ fields are copied, so serviceLocation, lateCashDrawingInfo, defaultCurrency and vault
     * keep their default values in the copy.
     */
    public N4CashTransactionCDO(N4CashTransactionCDO src, int cloneMode) {
        super(src, cloneMode);
        // constant attributes
        m_transactionType = src.m_transactionType;
        m_expenseType = src.m_expenseType;
        m_userAccount = cloneCopy(src.m_userAccount, cloneMode);
        m_bankAccount = cloneCopy(src.m_bankAccount, cloneMode);
        m_vaultAccount = cloneCopy(src.m_vaultAccount, cloneMode);
        m_amount = src.m_amount;
        m_documentRef = src.m_documentRef;
        m_description = src.m_description;
        m_moneyContainerID = src.m_moneyContainerID;
        m_transactionProtocolUsed = src.m_transactionProtocolUsed;
        m_transactionProtocol = cloneCopy(src.m_transactionProtocol, cloneMode);
        m_sourceDocumentDate = cloneCopy(src.m_sourceDocumentDate, cloneMode);
        m_taxCategory = cloneCopy(src.m_taxCategory, cloneMode);
    }

    /**
     * Plain store of the location, with no change tracking; it is not copied by the copy
     * constructor and not compared in attributesEquals.
     */
    public void initServiceLocation(ServiceLocation serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public ServiceLocation getServiceLocation() {
        return this.serviceLocation;
    }

    /**
     * Besides storing the info, prefills the amount from it and sets a translated late-drawing
     * description through the tracked setters. Passing null clears the info but keeps whatever
     * amount and description were set before.
     */
    public void initLateCashDrawingInfo(N4CashTransactionGuidedFlowController.N4LateCashDrawingInfo lateCashDrawingInfo) {
        this.lateCashDrawingInfo = lateCashDrawingInfo;
        if (lateCashDrawingInfo != null) {
            setAmount(lateCashDrawingInfo.amount);
            setDescription(I18N.translate("n4.applications.enforePOS.cashTransaction.description.lateDrawing"));
        }
    }

    /**
     * Every setter passes the attribute name, the old value and the new value to
     * checkAndSetChangedValue, and assigns the field only inside the lambda that helper calls.
     * Constraints refer to attributes by these names, as "amount" does, so renaming one means
     * renaming both.
     */
    public void setTransactionType(TransactionType transactionType) {
        checkAndSetChangedValue("transactionType", m_transactionType, transactionType, value -> {
            m_transactionType = value;
        });
    }

    public TransactionType getTransactionType() {
        return m_transactionType;
    }

    public void setExpenseType(ExpenseType expenseType) {
        checkAndSetChangedValue("expenseType", m_expenseType, expenseType, value -> {
            m_expenseType = value;
        });
    }

    public ExpenseType getExpenseType() {
        return m_expenseType;
    }

    public void setUserAccount(ContactRef userAccount) {
        checkAndSetChangedValue("userAccount", m_userAccount, userAccount, value -> {
            m_userAccount = value;
        });
    }

    public ContactRef getUserAccount() {
        return m_userAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        checkAndSetChangedValue("bankAccount", m_bankAccount, bankAccount, value -> {
            m_bankAccount = value;
        });
    }

    public BankAccount getBankAccount() {
        return m_bankAccount;
    }

    public void setVaultAccount(CashAccount vault) {
        checkAndSetChangedValue("vaultAccount", m_vaultAccount, vault, value -> {
            m_vaultAccount = value;
        });
    }

    public CashAccount getVaultAccount() {
        return m_vaultAccount;
    }

    public void setAmount(Money amount) {
        checkAndSetChangedValue("amount", m_amount, amount, value -> {
            m_amount = value;
        });
    }

    public Money getAmount() {
        return m_amount;
    }

    public void setDocumentRef(String documentRef) {
        checkAndSetChangedValue("documentRef", m_documentRef, documentRef, value -> {
            m_documentRef = value;
        });
    }

    public String getDocumentRef() {
        return m_documentRef;
    }

    public void setDescription(String description) {
        checkAndSetChangedValue("description", m_description, description, value -> {
            m_description = value;
        });
    }

    public String getDescription() {
        return m_description;
    }

    /**
     * There is no setter for this list. The instance is created with the object, or by cloneCopy
     * in the copy constructor, and callers change its entries in place.
     */
    public DataList<CountingProtocolEntry> getTransactionProtocol() {
        return m_transactionProtocol;
    }

    public void setTransactionProtocolUsed(Boolean transactionProtocolUsed) {
        checkAndSetChangedValue("transactionProtocolUsed", m_transactionProtocolUsed, transactionProtocolUsed, value -> {
            m_transactionProtocolUsed = value;
        });
    }

    public Boolean getTransactionProtocolUsed() {
        return m_transactionProtocolUsed;
    }

    public void setMoneyContainerID(String moneyContainerID) {
        checkAndSetChangedValue("moneyContainerID", m_moneyContainerID, moneyContainerID, value -> {
            m_moneyContainerID = value;
        });
    }

    public String getMoneyContainerID() {
        return m_moneyContainerID;
    }

    public void setSourceDocumentDate(Date sourceDocumentDate) {
        checkAndSetChangedValue("sourceDocumentDate", m_sourceDocumentDate, sourceDocumentDate, value -> {
            m_sourceDocumentDate = value;
        });
    }

    public Date getSourceDocumentDate() {
        return m_sourceDocumentDate;
    }

    public void setTaxCategory(PDORef<GlobalCategory> taxCategory) {
        checkAndSetChangedValue("taxCategory", m_taxCategory, taxCategory, value -> {
            m_taxCategory = value;
        });
    }

    public PDORef<GlobalCategory> getTaxCategory() {
        return m_taxCategory;
    }

    /**
     * Strict comparison of all stored attributes, delegating to attributesEquals with strict set.
     */
    @Override
    public boolean strictEquals(Object other) {
        return attributesEquals(other, true);
    }

    /**
     * Loose comparison, passing the non-strict mode down to CompareHelper for the nested values.
     */
    @Override
    public boolean looseEquals(Object other) {
        return attributesEquals(other, false);
    }

    /**
     * Compares each m_ field: enums by identity, strings with StringHelper, and the rest with
     * CompareHelper in the requested mode, then defers to the superclass. The public fields are
     * not part of this equality.
     */
    protected boolean attributesEquals(Object other, boolean strict) {
        if (this == other)
            return true;
        // The instanceof test already rejects null, so a null argument returns false here.
        if (other == null || !(other instanceof N4CashTransactionCDO))
            return false;
        N4CashTransactionCDO cmpObj = (N4CashTransactionCDO) other;
        // constant attributes
        if (m_transactionType != cmpObj.m_transactionType)
            return false;
        if (m_expenseType != cmpObj.m_expenseType)
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_userAccount, cmpObj.m_userAccount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_bankAccount, cmpObj.m_bankAccount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_vaultAccount, cmpObj.m_vaultAccount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_amount, cmpObj.m_amount, strict))
            return false;
        if (!StringHelper.equals(m_documentRef, cmpObj.m_documentRef))
            return false;
        if (!StringHelper.equals(m_description, cmpObj.m_description))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_transactionProtocol, cmpObj.m_transactionProtocol, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_transactionProtocolUsed, cmpObj.m_transactionProtocolUsed, strict))
            return false;
        if (!StringHelper.equals(m_moneyContainerID, cmpObj.m_moneyContainerID))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_sourceDocumentDate, cmpObj.m_sourceDocumentDate, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_taxCategory, cmpObj.m_taxCategory, strict))
            return false;
        return super.attributesEquals(cmpObj, strict);
    }

    /**
     * Ties the nested protocol list to this object's observing state, under the name
     * transactionProtocol, before the superclass handles its own attributes.
     */
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, "transactionProtocol", m_transactionProtocol);
        super.observingChanged(observing);
    }

    /**
     * Cloning goes through the copy constructor, so any new m_ field must be added there to
     * survive a clone.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new N4CashTransactionCDO(this, cloneMode);
    }

    /**
     * Sums denomination times count over the entries. When isCoin is null every entry is taken;
     * when it is TRUE or FALSE, only entries whose coin flag equals it. Example: 3 × 2.00 coins
     * and 1 × 10.00 note give 16.00 with null, 6.00 with TRUE and 10.00 with FALSE. The result
     * stays null when the list is empty or nothing matches.
     */
    public static final Money calculateAmount(DataList<CountingProtocolEntry> transactionProtocol, Boolean isCoin) {
        Money result = null;
        for (CountingProtocolEntry entry : transactionProtocol) {
            if (isCoin == null || isCoin.equals(entry.getIsCoin())) {
                Money amount = entry.getDenomination().multiply(entry.getCount());
                result = Money.addTo(amount, result);
            }
        }
        return result;
    }

    /**
     * Loads the ledger account cache before reading the account keyed "CASH_IN_TRANSIT", which
     * persist uses as the target for both staff types.
     */
    private static Promise<PDORef<? extends Account>, ?> getCashTransitAccount() {
        LedgerAccountCache cache = LedgerAccountCache.getInstance();
        return cache.loadAccounts().then(loaded -> {
            return cache.getAccount("CASH_IN_TRANSIT");
        }, Promise.emptyFailureHandler());
    }

    /**
     * Returns the staff account of the selected user's staff role. It returns null when no user is
     * set or the contact has no staff role. The casts assume the contact reference is an IDORef
     * whose base is an IndividualContact; any other kind raises a ClassCastException.
     */
    private final PDORef<? extends Account> getTrackingAccount() {
        PDORef<? extends Account> trackingAccount = null;
        ContactRef user = getUserAccount();
        if (user != null) {
            IndividualContact individual =
                (IndividualContact)((IDORef) user.getContactObjRef()).getBase();

            if (individual.getStaffRole() != null) {
                trackingAccount = individual.getStaffRole().getStaffAccount();
            }
        }
        return trackingAccount;
    }

    /**
     * Rejects an expense without a tax category with a translated failure. Every other case,
     * including an expense that has a category, goes to validateConstraints, so the amount check
     * applies to all transaction types.
     */
    private Promise<Void, ?> validate() {
        if (getTransactionType() == TransactionType.OUT_EXPENSIVE && getTaxCategory() == null) {
            return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.cashTransaction.constraint.taxRequired")));
        } else {
            return super.validateConstraints();
        }
    }

    /**
     * Fetches all accounts filtered to the one account number. It resolves to the reference of the
     * last item fetched, or to null when no account carries that number.
     */
    private static Promise<PDORef<? extends Account>, ?> getExpenseIncomeAccount(long accountNumber) {
        AccountAllAccountsScope scope = new AccountAllAccountsScope();
        scope.conditionsAccountNumber = Collections.singletonList(Long.valueOf(accountNumber));
        DataSource dataSource = scope.createDataSource();
        // The loop overwrites accountRef on each pass, so with several matches only the last one
        // is kept.
        return dataSource.fetchAll().then(fetched -> {
            PDORef<? extends Account> accountRef = null;
            for (long i = 0, n = dataSource.getNumberOfItems(); i < n; ++i) {
                Account account = (Account) dataSource.get(i);
                accountRef = account.getDOReference(false);
            }
            return accountRef;
        }, Promise.emptyFailureHandler());

    }

    /**
     * Same cache pattern as the transit lookup, reading the account keyed "UNSPECIFIED_CREDITOR",
     * which becomes the creditor of every expense built here.
     */
    private static Promise<PDORef<? extends Account>, ?> getCreditorAccount() {
        LedgerAccountCache cache = LedgerAccountCache.getInstance();
        return cache.loadAccounts().then(loaded -> {
            return cache.getAccount("UNSPECIFIED_CREDITOR");
        }, Promise.emptyFailureHandler());
    }

    /**
     * Reads the account keyed "UNSPECIFIED_DEBTOR" after loading the cache; createIncome sets it
     * as the debtor of the income posting.
     */
    private static Promise<PDORef<? extends Account>, ?> getDebtorAccount() {
        LedgerAccountCache cache = LedgerAccountCache.getInstance();
        return cache.loadAccounts().then(loaded -> {
            return cache.getAccount("UNSPECIFIED_DEBTOR");
        }, Promise.emptyFailureHandler());

    }

    /**
     * Resolves the expense account, then the creditor account, and builds an unsaved
     * ExpenseTransaction with one tax-inclusive item. A negative amount makes the type
     * EXPENSE_CREDIT and is negated, so item and total hold the magnitude. For example, -12.50
     * gives EXPENSE_CREDIT with 12.50, while 12.50 stays EXPENSE_DEBIT with 12.50.
     */
    private static Promise<? extends Transaction, ?> createExpense(long accountNumber,
                                                                CashAccount cashAccount,
                                                                PDORef<DeviceAccount> deviceAccount,
                                                                Money amount,
                                                                String name,
                                                                String description,
                                                                String documentRef,
                                                                PDORef<Tax> tax,
                                                                Date sourceDocumentDate) {

        return getExpenseIncomeAccount(accountNumber).then(accountRef -> {
        return getCreditorAccount().then(creditorAccountRef -> {
        Money a = amount;
        ExpenseTransaction transaction = new ExpenseTransaction();
        // set type
        if (a.isNegative()) {
            transaction.setType(ExpenseTransactionType.EXPENSE_CREDIT);
            a = a.negate();
        } else {
            transaction.setType(ExpenseTransactionType.EXPENSE_DEBIT);
        }

        // add item
        ExpenseItem item = new ExpenseItem();
        // The item amount is gross, so any attached tax is treated as contained in it rather than
        // added on top.
        item.setIncludingTax(true);
        item.setAmount(a);
        item.setName(name);
        // A null tax leaves the item without taxes; persist passes null when no tax category
        // resolved to a Tax.
        if (tax != null) {
            item.getTaxes().add(tax);
        }
        item.setAccount((PDORef<ExpenseAccount>) accountRef);
        transaction.getItems().push(item);

        // set total amount
        transaction.setAmount(a);

        // device account
        transaction.setDeviceAccount(deviceAccount);

        // incoming invoice number
        if (documentRef != null) {
            // A document reference is recorded twice: as an INVOICE_IN reference entry and as the
            // transaction's external ID.
            Reference r = new Reference();
            r.setKey(ReferenceKey.INVOICE_IN);
            r.setLabel(documentRef);
            transaction.getReferences().push(r);
            transaction.setExternalID(documentRef);
        }

        // set description
        if (description != null) {
            transaction.setDescription(description);
        } else {
            transaction.setDescription(item.getName());
        }
        if (sourceDocumentDate != null) {
            // Converts the date through Calendar into a DateTime, because the posting stores a
            // date-time rather than a plain date.
            transaction.setSourceDocumentDate(DateTime.fromCalendar(sourceDocumentDate.toCalendar()));
        }
        transaction.setCreditorAccount((PDORef<CreditorAccount>) creditorAccountRef);
        return transaction;
        }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());

    }

    /**
     * Income counterpart of createExpense, with the opposite type mapping: a negative amount gives
     * INCOME_DEBIT and is negated, a positive one gives INCOME_CREDIT. For example, -4.00 is
     * posted as INCOME_DEBIT of 4.00. The debtor account replaces the creditor, and the document
     * reference is not recorded.
     */
    private static Promise<? extends Transaction, ?> createIncome(long accountNumber,
                                                                   CashAccount cashAccount,
                                                                   PDORef<DeviceAccount> deviceAccount,
                                                                   Money amount,
                                                                   String name,
                                                                   String description,
                                                                   String documentRef,
                                                                   PDORef<Tax> tax,
                                                                   Date sourceDocumentDate) {

        return getExpenseIncomeAccount(accountNumber).then(accountRef -> {
        return getDebtorAccount().then(debtorAccountRef -> {
        Money a = amount;
        IncomeTransaction transaction = new IncomeTransaction();
        // set type
        if (a.isNegative()) {
            transaction.setType(IncomeTransactionType.INCOME_DEBIT);
            a = a.negate();
        } else {
            transaction.setType(IncomeTransactionType.INCOME_CREDIT);
        }

        // add item
        IncomeItem item = new IncomeItem();
        item.setIncludingTax(true);
        item.setAmount(a);
        item.setName(name);
        if (tax != null) {
            item.getTaxes().add(tax);
        }
        item.setAccount(accountRef);
        transaction.getItems().push(item);

        // set total amount
        transaction.setAmount(a);
        // device account
        transaction.setDeviceAccount(deviceAccount);

        // debtor account
        transaction.setDebtorAccount((PDORef<DebtorAccount>) debtorAccountRef);

        // set description
        transaction.setDescription(description);
        if (sourceDocumentDate != null) {
            transaction.setSourceDocumentDate(DateTime.fromCalendar(sourceDocumentDate.toCalendar()));
        }

        return transaction;
        }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());

    }

    /**
     * Builds, without executing, the command that saves a posting and its cash payment together.
     * Account number 1002709 alone selects the income path; any other number selects the expense
     * path. Once the transaction exists, a PaymentTransaction paying it in cash is built, and its
     * record command is queued as a secondary of the transaction's create command.
     */
    private static final Promise<PrimarySecondaryQueueCommand<? extends Transaction, Void>, ?> createTransactionCommand(long accountNumber,
                                                                                                       CashAccount cashAccount,
                                                                                                       PDORef<DeviceAccount> deviceAccount,
                                                                                                       Money amount,
                                                                                                       String name,
                                                                                                       String description,
                                                                                                       String documentRef,
                                                                                                       PDORef<Tax> tax,
                                                                                                       Date sourceDocumentDate) {
        // Only this number leads to createIncome. createRecordOverhangTransactionCommand passes
        // it, while persist and the deficit command pass expense account numbers.
        boolean isExpense=(accountNumber != 1002709L);
        Promise<? extends Transaction, ?> transaction = isExpense ? createExpense(accountNumber,
                                                                                  cashAccount,
                                                                                  deviceAccount,
                                                                                  amount,
                                                                                  name,
                                                                                  description,
                                                                                  documentRef,
                                                                                  tax,
                                                                                  sourceDocumentDate) :
                                                                      createIncome(accountNumber,
                                                                                    cashAccount,
                                                                                    deviceAccount,
                                                                                    amount,
                                                                                    name,
                                                                                    description,
                                                                                    documentRef,
                                                                                    tax,
                                                                                    sourceDocumentDate);

        return transaction.then((result) -> {
        // Exactly one of expense and income is non-null, matching isExpense, so the later branches
        // read the counterparty and description from the right object.
        ExpenseTransaction expense = isExpense ? (ExpenseTransaction)result : null;
        IncomeTransaction income = isExpense ? null : (IncomeTransaction)result;
        PDORef<? extends Transaction> rt = result.getDOReference(false);
        // create PaymentTransaction that links to the transaction
        PaymentItem reference = new PaymentItem();
        // The payment item carries the magnitude of the amount, matching the negated values on the
        // posting.
        reference.setAmount(amount.isNegative() ? amount.negate() : amount);
        reference.setPaidTransaction((PDORef<Transaction>) rt);
        reference.setPaymentItemType(isExpense ? PaymentItemType.EXPENSE : PaymentItemType.INCOME);

        PaymentTransaction pt = new PaymentTransaction();
        boolean isCredit = amount.isNegative();
        // check if invoice-credit was made or if negative debit was made
        pt.setType((isExpense ? !isCredit : isCredit) ? PaymentTransactionType.DEBIT : PaymentTransactionType.CREDIT);
        // The payee is the unspecified creditor or debtor account that the builder resolved and
        // set on the posting.
        pt.setPayee(isExpense ? expense.getCreditorAccount() : income.getDebtorAccount());
        // cash account as money account
        pt.setMoneyAccount(cashAccount.getDOReference(false));
        // device account
        pt.setDeviceAccount(deviceAccount);
        // Marks the payment method as CASH on a fresh PaymentInfo attached to the payment.
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setMethod(PaymentMethod.CASH);
        pt.setPaymentInfo(paymentInfo);

        pt.setAmount(amount.isNegative() ? amount.negate() : amount);
        pt.getReferencedTransactions().push(reference);
        pt.setDescription(isExpense ? expense.getDescription() : income.getDescription());

        // record the PaymentTransaction as secondary command of the transaction's create command

        PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> command =
            cashAccount.getRecordPaymentTransactionCommand(pt);
        // Secondaries are added in the order process command first, payment second. The primary
        // create command is returned unexecuted, so persistTransaction or another caller decides
        // when to run it.
        if (isExpense) {
            PrimarySecondaryQueueCommand<ExpenseTransaction, Void> queueCommand =
                expense.getCreateCommand();
            queueCommand.addSecondaryCommand(expense.getProcessExpenseTransactionCommand());
            queueCommand.addSecondaryCommand(command);
            return queueCommand;
        } else {
            PrimarySecondaryQueueCommand<IncomeTransaction, Void> queueCommand =
                income.getCreateCommand(null);
            queueCommand.addSecondaryCommand(income.getProcessIncomeTransactionCommand());
            queueCommand.addSecondaryCommand(command);
            return queueCommand;
        }
        }, Promise.emptyFailureHandler());
    }

    /**
     * Builds the command chain for the given posting and runs it through CommandExecutor. It
     * resolves to whatever executeCommand yields for that command.
     */
    private static final Promise<Object, ?> persistTransaction(long accountNumber,
                                                            CashAccount cashAccount,
                                                            PDORef<DeviceAccount> deviceAccount,
                                                            Money amount,
                                                            String name,
                                                            String description,
                                                            String documentRef,
                                                            PDORef<Tax> tax,
                                                            Date sourceDocumentDate) {
        return createTransactionCommand(accountNumber,
                                        cashAccount,
                                        deviceAccount,
                                        amount,
                                        name,
                                        description,
                                        documentRef,
                                        tax,
                                        sourceDocumentDate).then((command) -> {
            return CommandExecutor.executeCommand(command);
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Books a cash overhang through the income path, because 1002709 is the only number
     * createTransactionCommand treats as income. The item name is the translated overhang label.
     * The command is returned for the caller to execute.
     */
    public static final Promise<PrimarySecondaryQueueCommand<? extends Transaction, Void>, ?> createRecordOverhangTransactionCommand(CashAccount cashAccount,
                                                                                                                                        PDORef<DeviceAccount> deviceAccount,
                                                                                                                                        Money amount,
                                                                                                                                        String description,
                                                                                                                                        String documentRef,
                                                                                                                                        PDORef<Tax> tax,
                                                                                                                                        Date sourceDocumentDate) {
        return createTransactionCommand(1002709L,
                                        cashAccount,
                                        deviceAccount,
                                        amount,
                                        I18N.translate("n4.applications.enforePOS.cashTransaction.overhang"),
                                        description,
                                        documentRef,
                                        tax,
                                        sourceDocumentDate);
    }

    /**
     * Books a cash deficit through the expense path with account number 1002309 and the translated
     * deficit label as item name. It returns the unexecuted primary command like the overhang
     * variant.
     */
    public static final Promise<PrimarySecondaryQueueCommand<? extends Transaction, Void>, ?> createRecordDeficitTransactionCommand(CashAccount cashAccount,
                                                                                                                                                        PDORef<DeviceAccount> deviceAccount,
                                                                                                                                                        Money amount,
                                                                                                                                                        String description,
                                                                                                                                                        String documentRef,
                                                                                                                                                        PDORef<Tax> tax,
                                                                                                                                                        Date sourceDocumentDate) {
        return createTransactionCommand(1002309L,
                                        cashAccount,
                                        deviceAccount,
                                        amount,
                                        I18N.translate("n4.applications.enforePOS.cashTransaction.deficit"),
                                        description,
                                        documentRef,
                                        tax,
                                        sourceDocumentDate);
    }

    /**
     * Entry point once the entry is complete: validate first, then book. Expenses go through
     * persistTransaction. The transfer types build a money transfer between cashAccount and a
     * target account, or a late cash drawing when lateCashDrawingInfo is set. taxes is the pool
     * TaxHelper picks from for expenses.
     */
    public Promise<Object, ?> persist(CashAccount cashAccount, PDORef<DeviceAccount> deviceAccount, List<Tax> taxes) {
        return validate().then(validated -> {
            Money amount = getAmount();
            String documentRef = getDocumentRef();
            TransactionType transactionType = getTransactionType();
            String description = getDescription();

            if (transactionType == TransactionType.OUT_EXPENSIVE) {
                long expenseAccountNumber = 0L;
                ExpenseType expensiveType = getExpenseType();
                // Maps each of the twelve expense types to a fixed expense account number, which
                // persistTransaction then resolves into an account through the account query.
                switch (expensiveType) {
                    case GOODS_AND_MATERIAL:
                        expenseAccountNumber = 1003200L;
                        break;
                    case TRAVEL_COSTS:
                        expenseAccountNumber = 1004670L;
                        break;
                    case OFFICE_SUPPLIES:
                        expenseAccountNumber = 1004930L;
                        break;
                    case POSTAGE_AND_SHIPMENT:
                        expenseAccountNumber = 1004910L;
                        break;
                    case SALARY:
                        expenseAccountNumber = 1004100L;
                        break;
                    case ENTERTAINMENT:
                        expenseAccountNumber = 1004650L;
                        break;
                    case FIXED_ASSETS:
                        expenseAccountNumber = 1000485L;
                        break;
                    case EXTERNAL_SERVICES:
                        expenseAccountNumber = 1004909L;
                        break;
                    case MAGAZINES_AND_BOOKS:
                        expenseAccountNumber = 1004940L;
                        break;
                    case EDUCATION:
                        expenseAccountNumber = 1004945L;
                        break;
                    case PACKAGING_MATERIALS:
                        expenseAccountNumber = 1004710L;
                        break;
                    case MISCELLANEOUS:
                        expenseAccountNumber = 1004905L;
                        break;
                }
                PDORef<GlobalCategory> cat = getTaxCategory();
                Date sourceDocumentDate = getSourceDocumentDate();
                Tax tax = null;
                // validate guarantees a category for expenses. TaxHelper turns it into a Tax using
                // the source document date and the supplied taxes, and only the Tax reference, or
                // null, is handed on.
                if (cat != null) {
                    tax = TaxHelper.taxCategory2TaxPDOForDE(getTaxCategory(), getSourceDocumentDate(), taxes);
                }
                // The item name is the translated expense label, which also becomes the
                // description when the user entered none.
                return persistTransaction(expenseAccountNumber,
                                        cashAccount,
                                        deviceAccount,
                                        amount,
                                        getLabeForExpenseType(expensiveType),
                                        description,
                                        documentRef,
                                        tax != null ? tax.getDOReference(false) : null,
                                        sourceDocumentDate);
            }
            // Direction defaults to outgoing. Each case below sets the direction and the source of
            // the target reference: bank and vault references wrapped with Promise.when, number
            // lookups in the ledger cache for the private types, and the transit account for the
            // staff types.
            MoneyTransferDirection direction = MoneyTransferDirection.OUTGOING;
            Promise<PDORef<? extends Account>, ?> targetAccountPromise = null;
            // Only the staff types set a tracking account, taken from the user's staff role; it
            // stays null for all other transfers.
            PDORef<? extends Account> trackingAccount = null;
            switch (transactionType) {
                case OUT_TO_BANK_ACCOUNT:
                    direction = MoneyTransferDirection.OUTGOING;
                    targetAccountPromise = Promise.when(getBankAccount().getDOReference(false));
                    break;
                case IN_FROM_BANK_ACCOUNT:
                    direction = MoneyTransferDirection.INCOMING;
                    targetAccountPromise = Promise.when(getBankAccount().getDOReference(false));
                    break;
                case OUT_PRIVATE:
                    direction = MoneyTransferDirection.OUTGOING;
                    targetAccountPromise = LedgerAccountCache.getAccountByNumber(1001800L);
                    break;
                case IN_PRIVATE:
                    direction = MoneyTransferDirection.INCOMING;
                    targetAccountPromise = LedgerAccountCache.getAccountByNumber(1001890L);
                    break;
                case OUT_STAFF:
                    direction = MoneyTransferDirection.OUTGOING;
                    targetAccountPromise = getCashTransitAccount();
                    trackingAccount = getTrackingAccount();
                    break;
                case IN_STAFF:
                    direction = MoneyTransferDirection.INCOMING;
                    targetAccountPromise = getCashTransitAccount();
                    trackingAccount = getTrackingAccount();
                    break;
                case OUT_TO_VAULT:
                    direction = MoneyTransferDirection.OUTGOING;
                    targetAccountPromise = Promise.when(getVaultAccount().getDOReference(false));
                    break;
                case IN_FROM_VAULT:
                    direction = MoneyTransferDirection.INCOMING;
                    targetAccountPromise = Promise.when(getVaultAccount().getDOReference(false));
                    break;
                case TO_CASH_DRAWER:
                    break;
            }
            // Copies into effectively final locals, because direction and trackingAccount are
            // reassigned in the switch and Java lambdas cannot capture them directly.
            PDORef<? extends Account> ta = trackingAccount;
            MoneyTransferDirection md = direction;
            return targetAccountPromise.then((result) -> {
                // Late drawing: the cash account builds one command from amount, target, tracking
                // account, description and both protocols stored in the info. The primary result
                // of that executed command is returned.
                if (lateCashDrawingInfo != null) {
                    return CommandExecutor.executeCommand(
                        cashAccount.getRecordLateCashDrawingCommand(
                        amount,
                        result,
                        deviceAccount,
                        ta,
                        description,
                        lateCashDrawingInfo.countingProtocol,
                        lateCashDrawingInfo.transactionProtocol)).then(cic -> {
                    return cic.primaryResult;
                    }, Promise.emptyFailureHandler());
                } else {
                // The current user's individual contact is loaded first because it is needed as
                // the counter of the counting protocol.
                return N4Factory.getInstance().getUserConfig().getCurrentAccessInfoIndividualContact().then((individual) -> {
                MoneyTransfer moneyTransfer = new MoneyTransfer();
                moneyTransfer.setDeviceAccount(deviceAccount);
                // A SINGLE transfer with the register's cash account as the active side and the
                // resolved account as the target; direction and tracking account come from the
                // switch above.
                moneyTransfer.setType(MoneyTransferType.SINGLE);

                moneyTransfer.setDirection(md);
                moneyTransfer.setAmount(amount);
                moneyTransfer.setActiveAccount(cashAccount.getDOReference(false));
                moneyTransfer.setDescription(description);
                moneyTransfer.setTargetAccount(result);
                moneyTransfer.setTrackingAccount(ta);

                // The entries are copied into a fresh list so the CountingProtocol gets its own
                // list instead of the object's live one. The counted amount sums all entries,
                // because isCoin is null, and the protocol is stamped with a new DateTime.
                if (Boolean.TRUE.equals(getTransactionProtocolUsed())) {
                    DataList<CountingProtocolEntry> countingProtocolEntries = new DataList<>();
                    countingProtocolEntries.pushAll(getTransactionProtocol());
                    Money countingAmount = N4CashTransactionCDO.calculateAmount(countingProtocolEntries, null);
                    CountingProtocol  countingProtocol = new CountingProtocol(
                        individual.getDOReference(false), new DateTime(), countingProtocolEntries, countingAmount);
                    moneyTransfer.setCountingProtocol(countingProtocol);
                }
                // Records the transfer through the cash account's command and resolves to that
                // command's primary result.
                return CommandExecutor.executeCommand(cashAccount.getRecordMoneyTransferCommand(moneyTransfer)).then((moneyTransferResult) -> {
                    return moneyTransferResult.primaryResult;
                }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
                }
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    /**
     * Key fragment used to build translation keys. Types without a case, CASH_OVERHANG and
     * CASH_DEFICIT, fall through to null.
     */
    public static final String getTypeKeyNameForTransactionType(TransactionType transactionType) {
        switch (transactionType) {
            case OUT_EXPENSIVE:
                return "outExpense";
            case OUT_TO_BANK_ACCOUNT:
                return "outToBankAccount";
            case IN_FROM_BANK_ACCOUNT:
                return "inFromBankAccount";
            case OUT_PRIVATE:
                return "outPrivate";
            case IN_PRIVATE:
                return "inPrivate";
            case OUT_STAFF:
                return "outStaff";
            case IN_STAFF:
                return "inStaff";
            case OUT_TO_VAULT:
                return "outToVault";
            case IN_FROM_VAULT:
                return "inFromVault";
            case TO_CASH_DRAWER:
                return "toCashDrawer";
        }
        return null;
    }

    /**
     * Builds the key from the fragment; for example, OUT_STAFF becomes
     * "n4.applications.enforePOS.cashTransaction.type.outStaff.label".
     */
    public static final String getLabelForTransactionType(TransactionType transactionType) {
        return I18N.translate("n4.applications.enforePOS.cashTransaction.type." + getTypeKeyNameForTransactionType(transactionType) + ".label");
    }

    /**
     * Translates "n4.applications.enforePOS.cashTransaction.expense." plus a camel-case key; for
     * example, TRAVEL_COSTS uses "...expense.travelCosts". The result serves as the display label
     * and as the posted item name.
     */
    public static final String getLabeForExpenseType(ExpenseType expenseType) {
        String expenseTypeKey = null;
        switch (expenseType) {
            case GOODS_AND_MATERIAL:
                expenseTypeKey = "goodsAndMaterial";
                break;
            case TRAVEL_COSTS:
                expenseTypeKey = "travelCosts";
                break;
            case OFFICE_SUPPLIES:
                expenseTypeKey = "officeSupplies";
                break;
            case POSTAGE_AND_SHIPMENT:
                expenseTypeKey = "postageAndShipment";
                break;
            case SALARY:
                expenseTypeKey = "salary";
                break;
            case ENTERTAINMENT:
                expenseTypeKey = "entertainment";
                break;
            case FIXED_ASSETS:
                expenseTypeKey = "fixedAssets";
                break;
            case EXTERNAL_SERVICES:
                expenseTypeKey = "externalServices";
                break;
            case MAGAZINES_AND_BOOKS:
                expenseTypeKey = "magazinesAndBooks";
                break;
            case EDUCATION:
                expenseTypeKey = "education";
                break;
            case PACKAGING_MATERIALS:
                expenseTypeKey = "packagingMaterials";
                break;
            case MISCELLANEOUS:
                expenseTypeKey = "miscellaneous";
                break;
        }
        return I18N.translate("n4.applications.enforePOS.cashTransaction.expense." + expenseTypeKey);
    }

    /**
     * Returns the icon name for each expense type, built as "expense" followed by the lowercased
     * type words.
     */
    public static final String getIconForExpenseType(ExpenseType expenseType) {
        switch (expenseType) {
            case GOODS_AND_MATERIAL:
                return "expensegoodsandmaterial";
            case TRAVEL_COSTS:
                return "expensetravelcosts";
            case OFFICE_SUPPLIES:
                return "expenseofficesupplies";
            case POSTAGE_AND_SHIPMENT:
                return "expensepostageandshipment";
            case SALARY:
                return "expensesalary";
            case ENTERTAINMENT:
                return "expenseentertainment";
            case FIXED_ASSETS:
                return "expensefixedassets";
            case EXTERNAL_SERVICES:
                return "expenseexternalservices";
            case MAGAZINES_AND_BOOKS:
                return "expensemagazinesandbooks";
            case EDUCATION:
                return "expenseeducation";
            case PACKAGING_MATERIALS:
                return "expensepackagingmaterials";
            case MISCELLANEOUS:
                return "expensemiscellaneous";
        }
        return I18N.translate("n4.applications.enforePOS.cashTransaction.expense." + null);
    }

    /**
     * Returns the first VAT tax whose value is a rate equal to vat as a whole number. A rate of
     * 19.000000 matches vat 19. A rate of 7.5 makes intValueExact throw an ArithmeticException, so
     * that tax is skipped. The result is null when no tax matches.
     */
    public static final Tax getBestTaxValueForRate(int vat, List<Tax> taxes) {
        for (Tax t : taxes) {
            if (t.getType() == TaxType.VAT) {
                TaxValue tv = t.getValue();
                if (tv != null && tv.getType() == TaxValueType.RATE) {
                    FixedPoint6 vatRate = tv.getRate();
                    if (vatRate != null) {
                        try {
                            int vatRateValue = vatRate.toBigDecimal().intValueExact();
                            if (vatRateValue == vat) {
                                return t;
                            }
                        } catch (Exception e) {
                            // rate has a fractional part, not a match
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Renders the object passed in, not this instance. The description is the default additional
     * info, and the formatted amount is the primary value when an amount is set.
     */
    @Override
    public TemplateValue getTemplateValue(Object obj) {
        N4CashTransactionCDO cashTransaction = (N4CashTransactionCDO)obj;
        TripleLineWithIdentityImageTemplateValue tv = new TripleLineWithIdentityImageTemplateValue();
        tv.setAdditionalInfo(cashTransaction.getDescription());
        Money money = cashTransaction.getAmount();
        if (money != null) {
            tv.setPrimaryValue(FormatHelper.formatMoney(money));
        }
        TransactionType transactionType = cashTransaction.getTransactionType();
        // With no type chosen yet, shows the add icon and a not-set text instead of a type label.
        if (transactionType == null) {
            tv.setIdentityIcon("addcashtransaction");
            tv.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.cashTransaction.header.type.notSet"));
        } else {
            tv.setPrimaryInfo(getLabelForTransactionType(transactionType));
            switch (transactionType) {
                case OUT_EXPENSIVE:
                    tv.setIdentityIcon("cashledgercashtransaction");
                    ExpenseType expenseType = cashTransaction.getExpenseType();
                    if (expenseType == null) {
                        tv.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.cashTransaction.header.expense.notSet"));
                    } else {
                        tv.setSecondaryInfo(getLabeForExpenseType(expenseType));
                    }
                    PDORef<GlobalCategory> tc = cashTransaction.getTaxCategory();
                    if (tc != null) {
                        tv.setSecondaryValue(N4CoreHelper.nameFromDataObject(tc));
                    }
                    // For expenses, the additional info is replaced by description and document
                    // reference joined by the helper's separator, skipping whichever is missing.
                    StringBuilder b = new StringBuilder();
                    N4TemplateConversionHelper.appendWithSeparator(b, cashTransaction.getDescription());
                    N4TemplateConversionHelper.appendWithSeparator(b, cashTransaction.getDocumentRef());
                    tv.setAdditionalInfo(b.toString());
                    break;
                case OUT_TO_BANK_ACCOUNT:
                case IN_FROM_BANK_ACCOUNT:
                    if (transactionType == TransactionType.OUT_TO_BANK_ACCOUNT) {
                        tv.setIdentityIcon("cashledgercashouttobankaccount");
                    } else if (transactionType == TransactionType.IN_FROM_BANK_ACCOUNT) {
                        tv.setIdentityIcon("cashledgercashinfrombankaccount");
                    }
                    BankAccount bankAccount = cashTransaction.getBankAccount();
                    if (bankAccount == null) {
                        tv.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.cashTransaction.header.bankAccount.notSet"));
                    } else {
                        // Shows the bank account name, followed by its IBAN when the account
                        // carries bank info.
                        b = new StringBuilder();
                        N4TemplateConversionHelper.appendWithSeparator(b, bankAccount.getName());
                        BankAccountInfo info = bankAccount.getInfo();
                        if (info != null) {
                            N4TemplateConversionHelper.appendWithSeparator(b, info.getIban());
                        }
                        tv.setSecondaryInfo(b.toString());
                    }
                    break;
                case OUT_PRIVATE:
                case IN_PRIVATE:
                    if (transactionType == TransactionType.OUT_PRIVATE) {
                        tv.setIdentityIcon("cashledgercashoutprivate");
                    } else if (transactionType == TransactionType.IN_PRIVATE) {
                        tv.setIdentityIcon("cashledgercashinprivate");
                    }
                    // Private transfers show the chosen person's full name and leave the secondary
                    // line empty when nobody is selected.
                    ContactRef user = cashTransaction.getUserAccount();
                    if (user != null) {
                        tv.setSecondaryInfo(user.getName().getFullName());
                    }
                    break;
                case OUT_STAFF:
                case IN_STAFF:
                    if (transactionType == TransactionType.OUT_STAFF) {
                        tv.setIdentityIcon("cashledgercashoutstaff");
                    } else if (transactionType == TransactionType.IN_STAFF) {
                        tv.setIdentityIcon("cashledgercashinstaff");
                    }
                    // Staff transfers reuse the user variable declared in the private case and
                    // show the same full name.
                    user = cashTransaction.getUserAccount();
                    if (user != null) {
                        tv.setSecondaryInfo(user.getName().getFullName());
                    }
                    break;
                case OUT_TO_VAULT:
                case IN_FROM_VAULT:
                    if (transactionType == TransactionType.OUT_TO_VAULT) {
                        tv.setIdentityIcon("cashledgercashouttocashvault");
                    } else if (transactionType == TransactionType.IN_FROM_VAULT) {
                        tv.setIdentityIcon("cashledgercashinfromcashvault");
                    }
                    // Shows the vault name, or a translated not-set text when no vault was chosen.
                    CashAccount vault = cashTransaction.getVaultAccount();
                    if (vault == null) {
                        tv.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.cashTransaction.header.vaultAccount.notSet"));
                    } else {
                        tv.setSecondaryInfo(vault.getName());
                    }
                    break;
                case TO_CASH_DRAWER:
                    tv.setIdentityIcon("cashledgercashouttocashdrawer");
                    break;
                default:
                    break;
            }
        }
        return tv;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    }
}
