/*
 * Describes the "allPaymentTransactions" query over PaymentTransaction. Public fields hold the
 * caller's choices: object states, payee and money account references, and values for processing
 * status, payment status and reconciliation. Three lazily built tables tell the Scope base class
 * which names are filters, targets and conditions, and which flags each one carries. The setter
 * and clear methods look up the one sourceDocumentDate Filter in _getFilters and hand it to the
 * base class. Cloning runs _createClone, which calls the protected copy constructor.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentStatusType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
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

public class PaymentTransactionAllPaymentTransactionsScope
        extends Scope<PaymentTransaction>
        implements Serializable {
    private static final long serialVersionUID = 20170321201557581L;
    public final Class<?> appliesTo = PaymentTransaction.class;
    /**
     * Starts empty, so no scope-wide flag is set. The scopes that do set SUPPORTS_MULTIPLE_TYPES
     * also declare a type list, and this class has none.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags
            = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName
            = "com.n4.framework.metacompany.ledger.PaymentTransaction";

    private Map<String, Filter> _filters; // initialized lazy by _getFilters()

    public List<ObjectState> objectState; // object state condition

    private Set<String> targetAttributes; // initialized lazy by _getTargetAttributes()

    public List<PDORef<? extends Account>> targetsPayeeAccount;

    public List<PDORef<? extends MoneyAccount>> targetsMoneyAccount;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes; // initialized lazy by _getConditionAttributes()

    public List<TransactionProcessingStatusType> conditionsProcessingStatus;
    public List<PaymentStatusType> conditionsPaymentStatus;
    public Boolean conditionsReconciled;

    public PaymentTransactionAllPaymentTransactionsScope() {
        // The last argument lists the filter names. "sourceDocumentDate" must be spelled exactly
        // like the key stored by _getFilters, because every setter looks the Filter up by that
        // string and a different key would make get return null.
        super("allPaymentTransactions", "allPaymentTransactions", "n4.metacompany.ledger.query.PaymentTransactionAllPaymentTransactionsScope", new String[]{"sourceDocumentDate"});
    }

    protected PaymentTransactionAllPaymentTransactionsScope(PaymentTransactionAllPaymentTransactionsScope src, int fFlags) {
        super(src, fFlags);

        // The clone gets a new HashMap, so adding or removing entries on one scope leaves the
        // other unchanged. The Filter objects inside are the same instances in both. A null source
        // map stays null here and is built on the clone's first call to _getFilters.
        Map<String, Filter> smap = src._filters;
        if (smap != null) {
            _filters = new HashMap<String, Filter>(smap);
        }

        // Object states follow the same pattern: a new ArrayList that holds the same ObjectState
        // elements.
        List<ObjectState> objectState = src.objectState; // object state condition
        if (objectState != null) {
            this.objectState = new ArrayList<ObjectState>(objectState);
        }

        Set<String> targetAttributes = src.targetAttributes; // target attribute condition
        if (targetAttributes != null) {
            this.targetAttributes = new HashSet<String>(targetAttributes);
        }
        // Target and condition lists are assigned, not copied. Source and clone then refer to one
        // list, so changing its contents through either scope shows in both, while assigning a new
        // list to one field does not.
        this.targetsPayeeAccount = src.targetsPayeeAccount;

        this.targetsMoneyAccount = src.targetsMoneyAccount;

        Map<String, DataEnumSet<ScopeAndFilterFlags>> smap2 = src.conditionAttributes;
        if (smap2 != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(smap2);
        }

        this.conditionsProcessingStatus = src.conditionsProcessingStatus;
        this.conditionsPaymentStatus = src.conditionsPaymentStatus;
        this.conditionsReconciled = src.conditionsReconciled;
    }

    @Override
    protected Scope<PaymentTransaction> _createClone(int flags) {
        return new PaymentTransactionAllPaymentTransactionsScope(this, flags);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, Filter> _getFilters() {
        // The map is built once and then reused. Its single key matches the name given to the
        // constructor and the key used by all three filter methods below.
        if (this._filters == null) {
            _filters = new HashMap<String, Filter>();
            _filters.put("sourceDocumentDate", new Filter("sourceDocumentDate", ScopeAndFilterFlags.USES_CONDITION_TYPE,
                                                          ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return this._filters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Set<String> _getTargetAttributes() {
        // Each name is spelled exactly like a public List field of this class. Renaming
        // targetsPayeeAccount or targetsMoneyAccount without renaming its string here breaks that
        // pairing.
        if (this.targetAttributes == null) {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsPayeeAccount");
            targetAttributes.add("targetsMoneyAccount");
        }
        return this.targetAttributes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Keys match the public condition fields by name. The two List fields get
        // SUPPORTS_MULTIPLE_CONDITIONS, while the single Boolean conditionsReconciled gets only
        // SUPPORTS_ZERO_CONDITIONS.
        if (this.conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsProcessingStatus",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsPaymentStatus",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put("conditionsReconciled",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
        }
        return this.conditionAttributes;
    }

    /**
     * Sets this filter using the given range.
     *
     * @param background the range
     */
    public void setSourceDocumentDateFilter(ObjectScopeRange<DateTime> background) {
        // Hands the range, together with the Filter stored under "sourceDocumentDate", to the
        // two-argument _setFilter overload.
        _setFilter(_getFilters().get("sourceDocumentDate"), background);
    }

    /**
     * Sets this filter without conditions.
     */
    public void setSourceDocumentDateFilter(
    ) {
        // Uses the one-argument _setFilter overload, so the filter is set with no range at all.
        _setFilter(_getFilters().get("sourceDocumentDate"));
    }

    /**
     * Clears this filter.
     */
    public void clearSourceDocumentDateFilter() {
        // Passes the same Filter instance the setters use to _clearFilter.
        _clearFilter(_getFilters().get("sourceDocumentDate"));
    }

}
