/*
 * Describes the "allTransactions" query over Transaction. It has a type list of
 * TransactionsScopeType values, six target lists for creditor, debtor, money, tracking and device
 * accounts and booking periods, and conditions on a transaction-date range, processing status and
 * reconciliation. The constructor passes sourceDocumentDate and transactionDate to the Scope base
 * class. Lazily built tables list the target and condition field names together with their flags.
 * _createClone copies the scope through the protected constructor, which gives the clone new
 * copies of the object-state list and both tables and shares every other field with the source.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.TransactionsScopeType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransactionAllTransactionsScope
        extends Scope<Transaction>
        implements Serializable {
    private static final long serialVersionUID = 20200409212225086L;
    public final Class<?> appliesTo = Transaction.class;
    /**
     * SUPPORTS_MULTIPLE_TYPES is set here and goes together with the public type list below.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags
            = new DataEnumSet<ScopeAndFilterFlags>(
            new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
    public final String _jtlModuleName
            = "com.n4.framework.metacompany.ledger.Transaction";

    public List<ObjectState> objectState; // object state condition

    public List<TransactionsScopeType> type;
    private Set<String> targetAttributes; // initialized lazy by _getTargetAttributes()

    /**
     * The four account targets accept any Account or MoneyAccount subtype through wildcards.
     * Device accounts and booking periods use exact PDORef types.
     */
    public List<PDORef<? extends Account>> targetsCreditorAccount;

    public List<PDORef<? extends Account>> targetsDebtorAccount;

    public List<PDORef<? extends MoneyAccount>> targetsMoneyAccount;

    public List<PDORef<? extends Account>> targetsTrackingAccount;

    public List<PDORef<DeviceAccount>> targetsDeviceAccount;

    public List<PDORef<BookingPeriod>> targetsBookingPeriod;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes; // initialized lazy by _getConditionAttributes()

    public ObjectScopeRange<DateTime> conditionsTransactionDate;
    public List<TransactionProcessingStatusType> conditionsProcessingStatus;
    public Boolean conditionsReconciled;

    public TransactionAllTransactionsScope() {
        super("allTransactions", "allTransactions", "n4.metacompany.ledger.query.TransactionAllTransactionsScope", new String[]{"sourceDocumentDate", "transactionDate"});
    }

    protected TransactionAllTransactionsScope(TransactionAllTransactionsScope src, int fFlags) {
        super(src, fFlags);

        // A new ArrayList with the same ObjectState elements, so changing the clone's list does
        // not touch the source. The type list assigned next is shared by reference.
        List<ObjectState> objectState = src.objectState; // object state condition
        if (objectState != null) {
            this.objectState = new ArrayList<ObjectState>(objectState);
        }
        this.type = src.type;

        Set<String> targetAttributes = src.targetAttributes; // target attribute condition
        if (targetAttributes != null) {
            this.targetAttributes = new HashSet<String>(targetAttributes);
        }
        // All six target lists are assigned, not copied. Changing a list's contents through either
        // scope shows in both.
        this.targetsCreditorAccount = src.targetsCreditorAccount;

        this.targetsDebtorAccount = src.targetsDebtorAccount;

        this.targetsMoneyAccount = src.targetsMoneyAccount;

        this.targetsTrackingAccount = src.targetsTrackingAccount;

        this.targetsDeviceAccount = src.targetsDeviceAccount;

        this.targetsBookingPeriod = src.targetsBookingPeriod;

        Map<String, DataEnumSet<ScopeAndFilterFlags>> smap = src.conditionAttributes;
        if (smap != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(smap);
        }

        // The date range, status list and Boolean are shared by reference, like the target lists.
        this.conditionsTransactionDate = src.conditionsTransactionDate;
        this.conditionsProcessingStatus = src.conditionsProcessingStatus;
        this.conditionsReconciled = src.conditionsReconciled;
    }

    @Override
    protected Scope<Transaction> _createClone(int flags) {
        return new TransactionAllTransactionsScope(this, flags);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Set<String> _getTargetAttributes() {
        // Lists exactly the six public target fields by their names. A new target field needs its
        // name added here, and a renamed one needs its string changed.
        if (this.targetAttributes == null) {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsCreditorAccount");
            targetAttributes.add("targetsDebtorAccount");
            targetAttributes.add("targetsMoneyAccount");
            targetAttributes.add("targetsTrackingAccount");
            targetAttributes.add("targetsDeviceAccount");
            targetAttributes.add("targetsBookingPeriod");
        }
        return this.targetAttributes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (this.conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // The date range is flagged for open ranges and zero conditions, the same pair as
            // conditionsUpdatedOn in the sales-voucher scope. The status list adds
            // SUPPORTS_MULTIPLE_CONDITIONS, and the single Boolean gets only
            // SUPPORTS_ZERO_CONDITIONS.
            conditionAttributes.put("conditionsTransactionDate",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
            conditionAttributes.put("conditionsProcessingStatus",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsReconciled",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
        }
        return this.conditionAttributes;
    }

}
