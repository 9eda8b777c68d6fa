/*
 * Defines the "allBalanceSheetTransactions" scope over BalanceSheetTransaction objects. Its one
 * selection field is targetsSalesVoucherPayment, a list of SalesVoucher references. It declares no
 * condition fields, and its _conditionFlags set is empty. Scope gets copies through _createClone
 * and the target field names through _getTargetAttributes, which fills its set on the first call
 * and caches it.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.BalanceSheetTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BalanceSheetTransactionAllBalanceSheetTransactionsScope extends Scope<BalanceSheetTransaction> implements Serializable
{
    private static final long serialVersionUID = 20190118112852872L;
    public final Class<?> appliesTo = BalanceSheetTransaction.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.BalanceSheetTransaction";
    private Set<String> targetAttributes;
    public List<PDORef<SalesVoucher>> targetsSalesVoucherPayment;
    
    // Default constructor
    public BalanceSheetTransactionAllBalanceSheetTransactionsScope()
    {
        super("allBalanceSheetTransactions", "allBalanceSheetTransactions", "n4.metacompany.ledger.query.BalanceSheetTransactionAllBalanceSheetTransactionsScope", new String[] { "sourceDocumentDate" });
    }
    
    // Cloning constructor (for copies)
    protected BalanceSheetTransactionAllBalanceSheetTransactionsScope(BalanceSheetTransactionAllBalanceSheetTransactionsScope other, final int cloneMode)
    {
        super(other, cloneMode);
        // The target-name set is copied into a new HashSet, but the SalesVoucher reference list is
        // shared with the source, so changing that list's contents affects both scopes.
        if (other.targetAttributes != null) this.targetAttributes = new HashSet<String>(other.targetAttributes);
        this.targetsSalesVoucherPayment = other.targetsSalesVoucherPayment;
    }
    
    // Creates a copy via the cloning constructor
    @Override
    protected Scope<BalanceSheetTransaction> _createClone(final int cloneMode)
    {
        return new BalanceSheetTransactionAllBalanceSheetTransactionsScope(this, cloneMode);
    }
    
    // Attribute setup for targets
    @Override
    protected Set<String> _getTargetAttributes()
    {
        // The set is built lazily and holds just one name, which must match the public target
        // field declared above.
        if (targetAttributes == null)
        {
            this.targetAttributes = new HashSet<String>();
            
            this.targetAttributes.add("targetsSalesVoucherPayment");
        }
        return targetAttributes;
    }
}
