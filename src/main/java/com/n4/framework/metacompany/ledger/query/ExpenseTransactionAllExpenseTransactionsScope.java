/*
 * Describes a query scope over ExpenseTransaction records, named allExpenseTransactions, whose
 * public fields hold the chosen targets, conditions and grouping settings. Three lookup tables
 * tell the Scope base class which fields are targets, which fields are conditions and with what
 * flags, and which grouping option exists. Each table is built on first request and cached in its
 * field, so later calls return the same instance. Cloning goes through _createClone, which calls
 * the copy constructor with the clone mode as the depth.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpenseTransactionAllExpenseTransactionsScope extends com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.ExpenseTransaction> implements java.io.Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized instances of this class fail
     * to deserialize.
     */
    private static final long serialVersionUID = 20180105113422523L;


    public final Class<?> appliesTo = com.n4.framework.metacompany.ledger.ExpenseTransaction.class;

    /**
     * Left empty here; the keyword scope in this document puts SUPPORTS_MULTIPLE_TYPES in the same
     * field.
     */
    public final com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags = new com.n4.framework.lang.DataEnumSet<>();

    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.ExpenseTransaction";

    public List<ObjectState> objectState;

    /**
     * Cache for _getTargetAttributes; it stays null until that getter runs or a copy brings over a
     * built set.
     */
    private Set<String> targetAttributes;

    public List<PDORef<com.n4.framework.metacompany.ledger.CreditorAccount>> targetsCreditorAccount;

    /**
     * Cache for _getConditionAttributes, keyed by the name of a conditions field of this class.
     */
    private Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;

    public List<com.n4.framework.metacompany.ledger.ExpenseTransactionType> conditionsType;

    public List<com.n4.framework.metacompany.ledger.TransactionProcessingStatusType> conditionsProcessingStatus;

    public java.lang.Boolean conditionsReconciled;

    public com.n4.framework.model.query.ObjectScopeRange<com.n4.framework.model.common.Date> conditionsDueDate;

    public java.lang.Boolean conditionsHasDueDate;

    public List<com.n4.framework.metacompany.ledger.DueStatusType> conditionsDueStatus;

    public List<com.n4.framework.metacompany.ledger.DueStatusType> conditionsReflectedDueStatus;

    public List<String> conditionsNumber;

    public com.n4.framework.model.query.GroupByConfiguration groupBy;

    /**
     * Zero is the default, and the copy constructor treats it as unset.
     */
    public int itemLimitPerGroup;

    public Object groupValue;

    /**
     * Cache for _getGroupByOptions.
     */
    private Map<String, GroupByOption<?>> groupByOptions;


    public ExpenseTransactionAllExpenseTransactionsScope() {
        // Passes the scope name twice, a qualified scope identifier and three attribute paths to
        // the Scope constructor. One of the paths, "due.date", is nested.
        super("allExpenseTransactions", "allExpenseTransactions", "n4.metacompany.ledger.query.ExpenseTransactionAllExpenseTransactionsScope", new String[]{"sourceDocumentDate", "due.date", "transactionDate"});

    }


    /**
     * Copies a source scope at the given depth. The cached tables and objectState get new
     * containers that hold the same elements. The target and condition lists and the due-date
     * range are assigned by reference, so in-place changes to them show in both scopes. Null
     * fields stay null and are rebuilt later by the lazy getters.
     */
    protected ExpenseTransactionAllExpenseTransactionsScope(com.n4.framework.metacompany.ledger.query.ExpenseTransactionAllExpenseTransactionsScope source, int depth) {
        super(source, depth);
        if (source.objectState != null) {
            this.objectState = new ArrayList<>(source.objectState);
        }
        if (source.targetAttributes != null) {
            this.targetAttributes = new HashSet<>(source.targetAttributes);
        }
        if (source.targetsCreditorAccount != null) {
            this.targetsCreditorAccount = source.targetsCreditorAccount;
        }
        if (source.conditionAttributes != null) {
            this.conditionAttributes = new HashMap<>(source.conditionAttributes);
        }
        if (source.conditionsType != null) {
            this.conditionsType = source.conditionsType;
        }
        if (source.conditionsProcessingStatus != null) {
            this.conditionsProcessingStatus = source.conditionsProcessingStatus;
        }
        if (source.conditionsReconciled != null) {
            this.conditionsReconciled = source.conditionsReconciled;
        }
        if (source.conditionsDueDate != null) {
            this.conditionsDueDate = source.conditionsDueDate;
        }
        if (source.conditionsHasDueDate != null) {
            this.conditionsHasDueDate = source.conditionsHasDueDate;
        }
        if (source.conditionsDueStatus != null) {
            this.conditionsDueStatus = source.conditionsDueStatus;
        }
        if (source.conditionsReflectedDueStatus != null) {
            this.conditionsReflectedDueStatus = source.conditionsReflectedDueStatus;
        }
        if (source.conditionsNumber != null) {
            this.conditionsNumber = source.conditionsNumber;
        }
        // Unlike the null-checked assignments above, these two fields are handed to
        // N4Object.cloneCopy with the same depth.
        this.groupBy = N4Object.cloneCopy(source.groupBy, depth);
        // Skipping zero gives the same result as copying it, because a new instance already has
        // itemLimitPerGroup set to 0.
        if (source.itemLimitPerGroup != 0) {
            this.itemLimitPerGroup = source.itemLimitPerGroup;
        }
        this.groupValue = N4Object.cloneCopy(source.groupValue, depth);
        if (source.groupByOptions != null) {
            this.groupByOptions = new HashMap<>(source.groupByOptions);
        }
    }


    @Override
    protected com.n4.framework.model.query.Scope<com.n4.framework.metacompany.ledger.ExpenseTransaction> _createClone(int cloneMode) {
        // The int clone mode goes straight through as the copy constructor's depth argument.
        return new com.n4.framework.metacompany.ledger.query.ExpenseTransactionAllExpenseTransactionsScope(this, cloneMode);
    }

    @Override
    protected Set<String> _getTargetAttributes() {
        // Built on the first call with one entry, the name of the targetsCreditorAccount field,
        // which makes that list the scope's only target.
        if (this.targetAttributes == null) {
            this.targetAttributes = new HashSet<>();
            this.targetAttributes.add("targetsCreditorAccount");
        }
        return this.targetAttributes;
    }

    @Override
    protected Map<String, com.n4.framework.lang.DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes() {
        if (this.conditionAttributes == null) {
            // Each of the eight entries allows zero conditions. The five list fields also allow
            // multiple conditions, and the due-date range allows open ranges. The two Boolean
            // fields carry no other flag.
            this.conditionAttributes = new HashMap<>();
            this.conditionAttributes.put("conditionsType", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            this.conditionAttributes.put("conditionsProcessingStatus", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            this.conditionAttributes.put("conditionsReconciled", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            this.conditionAttributes.put("conditionsDueDate", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
            this.conditionAttributes.put("conditionsHasDueDate", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
            this.conditionAttributes.put("conditionsDueStatus", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            this.conditionAttributes.put("conditionsReflectedDueStatus", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            this.conditionAttributes.put("conditionsNumber", new com.n4.framework.lang.DataEnumSet<>(new com.n4.framework.model.query.ScopeAndFilterFlags[]{com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        return this.conditionAttributes;
    }


    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions() {
        if (this.groupByOptions == null) {
            // The only grouping option is keyed "type" and lists the two strings DISCRETE_AUTO and
            // DISCRETE_EXPLICIT. Its remaining arguments are left null.
            this.groupByOptions = new HashMap<>();

            this.groupByOptions.put("type", new GroupByOption<>("type", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "type", null, null));
        }
        return this.groupByOptions;
    }

}
