/*
 * Defines a query scope over Transaction objects, registered under the name "datevTransactions"
 * with "transactionDate" as its one attribute. It holds an optional list of object states, a date
 * range on the transaction date, and a map from condition names to flag sets that is built on
 * first request. Clones go through _createClone into the copy constructor, which gives each copy
 * its own list and map.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * {@link Scope} selecting the datev transactions by transaction date.
 * </p>
 */
public class TransactionDatevTransactionsScope extends Scope<Transaction>
        implements Serializable {
    
    private static final long serialVersionUID = 202003161501222613L;
    
    public final Class<?> appliesTo = Transaction.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
    
    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.Transaction";
    
    /**
     * The list of <code>objectState</code> conditions.
     */
    public List<ObjectState> objectState;
    
    /**
     * Starts null and is filled by _getConditionAttributes; the copy constructor copies it only
     * when it has already been built.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    
    /**
     * The range conditions for the attribute
     * <code>conditionsTransactionDate</code>.
     */
    public ObjectScopeRange<DateTime> conditionsTransactionDate;
    
    public TransactionDatevTransactionsScope() {
        super("datevTransactions",
              "datevTransactions",
              "n4.metacompany.ledger.query.TransactionDatevTransactionsScope",
              new String[] { "transactionDate" });
    }
    
    protected TransactionDatevTransactionsScope(TransactionDatevTransactionsScope other,
                                                int cloneMode) {
        super(other,
              cloneMode);
        
        // New ArrayList and HashMap instances let the clone add or remove entries without changing
        // the source scope; the elements themselves are still shared.
        final List<ObjectState> otherObjectState = other.objectState;
        if (otherObjectState != null) {
            this.objectState = new ArrayList<>(otherObjectState);
        }
        final Map<String, DataEnumSet<ScopeAndFilterFlags>> otherConditionAttributes = other.conditionAttributes;
        if (otherConditionAttributes != null) {
            this.conditionAttributes = new HashMap<>(otherConditionAttributes);
        }
        
        // Assigned, not copied, so the original and the clone point to the same range object.
        this.conditionsTransactionDate = other.conditionsTransactionDate;
        
    }
    
    @Override
    protected Scope<Transaction> _createClone(int cloneMode) {
        return new TransactionDatevTransactionsScope(this,
                                                     cloneMode);
    }
    
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Built on the first call and then reused. It holds a single entry,
        // "conditionsTransactionDate", whose flag set is created from an empty array, so that
        // condition carries no flags.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<>();
            conditionAttributes.put("conditionsTransactionDate",
                                    new DataEnumSet<>(new ScopeAndFilterFlags[] {
                                            
                                    }));
            
        }
        return conditionAttributes;
    }
    
}
