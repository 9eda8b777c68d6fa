/*
 * Describes the "allDeviceAccountTransactions" query over Transaction. It narrows results by
 * object state, by device-account and booking-period references, and by a list of report types.
 * The constructor passes sourceDocumentDate and transactionDate to the Scope base class. The class
 * overrides only the target and condition tables, not _getFilters, and has no filter setter
 * methods. Both tables are built on first call and name the public fields by their exact spelling.
 * _createClone copies the scope through the protected constructor.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionReportType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransactionAllDeviceAccountTransactionsScope
        extends Scope<Transaction>
        implements Serializable {
    private static final long serialVersionUID = 20180425131927743L;
    public final Class<?> appliesTo = Transaction.class;
    /**
     * Empty, so no scope-wide flag is set here, and the class declares no type list.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags
            = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName
            = "com.n4.framework.metacompany.ledger.Transaction";

    public List<ObjectState> objectState; // object state condition

    private Set<String> targetAttributes; // initialized lazy by _getTargetAttributes()

    /**
     * Both target lists use exact PDORef types, not the wildcard PDORef<? extends Account> used
     * for account targets in the other Transaction scope.
     */
    public List<PDORef<DeviceAccount>> targetsDeviceAccount;

    public List<PDORef<BookingPeriod>> targetsBookingPeriod;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes; // initialized lazy by _getConditionAttributes()

    public List<TransactionReportType> conditionsTransactionReportType;

    public TransactionAllDeviceAccountTransactionsScope() {
        super("allDeviceAccountTransactions", "allDeviceAccountTransactions", "n4.metacompany.ledger.query.TransactionAllDeviceAccountTransactionsScope", new String[]{"sourceDocumentDate", "transactionDate"});
    }

    /**
     * The clone gets a new objectState list and a new target-name set holding the same elements.
     * Both target lists and the report-type list are assigned by reference, so they are shared
     * with the source. A null source collection stays null, and the lazy getters later build the
     * tables they own.
     */
    protected TransactionAllDeviceAccountTransactionsScope(TransactionAllDeviceAccountTransactionsScope src, int fFlags) {
        super(src, fFlags);

        List<ObjectState> objectState = src.objectState; // object state condition
        if (objectState != null) {
            this.objectState = new ArrayList<ObjectState>(objectState);
        }

        Set<String> targetAttributes = src.targetAttributes; // target attribute condition
        if (targetAttributes != null) {
            this.targetAttributes = new HashSet<String>(targetAttributes);
        }
        this.targetsDeviceAccount = src.targetsDeviceAccount;

        this.targetsBookingPeriod = src.targetsBookingPeriod;

        Map<String, DataEnumSet<ScopeAndFilterFlags>> smap = src.conditionAttributes;
        if (smap != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(smap);
        }

        this.conditionsTransactionReportType = src.conditionsTransactionReportType;
    }

    @Override
    protected Scope<Transaction> _createClone(int flags) {
        return new TransactionAllDeviceAccountTransactionsScope(this, flags);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Set<String> _getTargetAttributes() {
        // Builds the set once, with exactly the two public target field names, and reuses it
        // afterwards.
        if (this.targetAttributes == null) {
            targetAttributes = new HashSet<String>();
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
            // This condition gets only SUPPORTS_MULTIPLE_CONDITIONS. Every condition in the other
            // scopes here also carries SUPPORTS_ZERO_CONDITIONS.
            conditionAttributes.put("conditionsTransactionReportType",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        return this.conditionAttributes;
    }

}
