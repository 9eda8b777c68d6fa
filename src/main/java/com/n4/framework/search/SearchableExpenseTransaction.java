package com.n4.framework.search;

import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.metacompany.ledger.ExpenseTransactionType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.search.SearchableObject;

/**
 * Search criteria set for expense transactions. It inherits the match methods of
 * SearchableTransaction and adds the expense members below. Each call pushes one more condition
 * and replaces none.
 */
public class SearchableExpenseTransaction extends SearchableTransaction {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 20190417181024325L;

    /**
     * Constructs a new searchable expense transaction search criteria set.
     */
    public SearchableExpenseTransaction() {
       // This string is what getType() reports and what the autocomplete target is created with.
       super( "n4.search.SearchableExpenseTransaction");
    }

    /**
     * Lets a subclass pass its own type string through to SearchableTransaction.
     */
    protected SearchableExpenseTransaction(String type) {
       super( type);
    }

    protected SearchableExpenseTransaction( SearchableExpenseTransaction src, int copyIdx) {
       super( src, copyIdx);
    }

    /**
     * The override keeps a clone as this class, so the expense match methods stay available on it.
     */
    @Override
    protected SearchableObject _createClone( int copyIdx) {
       return new SearchableExpenseTransaction( this, copyIdx);
    }

    /**
     * Specifies the {@link ExpenseTransaction#creditorAccount} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableExpenseTransaction matchCreditorAccount( PDORef<CreditorAccount> searchRef) {
       // The PDORef is typed to CreditorAccount, so only creditor account references compile here,
       // unlike the wildcard references used in other criteria sets.
       m_conditions.push( new ValueCondition( "creditorAccount", searchRef));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#creditorName} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchCreditorName( String searchValue) {
       m_conditions.push( new ValueCondition( "creditorName", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#dueAmount} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchDueAmount( Money searchValue) {
       m_conditions.push( new ValueCondition( "dueAmount", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#dueReflectedAmount} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchDueReflectedAmount( Money searchValue) {
       m_conditions.push( new ValueCondition( "dueReflectedAmount", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#dueReflectedStatus} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchDueReflectedStatus( Status<DueStatusType> searchValue) {
       // dueReflectedStatus and dueStatus are separate members. Matching one places no condition
       // on the other, and the same holds for their amounts and dates.
       m_conditions.push( new ValueCondition( "dueReflectedStatus", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#dueReflectedStatusDate} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchDueReflectedStatusDate( DateTime searchValue) {
       // This class adds only an exact-value condition for this DateTime member, with no range
       // variant.
       m_conditions.push( new ValueCondition( "dueReflectedStatusDate", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#dueStatus} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchDueStatus( Status<DueStatusType> searchValue) {
       m_conditions.push( new ValueCondition( "dueStatus", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#dueStatusDate} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchDueStatusDate( DateTime searchValue) {
       m_conditions.push( new ValueCondition( "dueStatusDate", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#dunningLevel} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchDunningLevel( DunningLevel searchValue) {
       m_conditions.push( new ValueCondition( "dunningLevel", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#paymentTransactions} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableExpenseTransaction matchPaymentTransactions( PDORef<Transaction> searchRef) {
       // Only references typed to Transaction are accepted.
       m_conditions.push( new ValueCondition( "paymentTransactions", searchRef));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#totalGrossAmount} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchTotalGrossAmount( Money searchValue) {
       m_conditions.push( new ValueCondition( "totalGrossAmount", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#totalNetAmount} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchTotalNetAmount( Money searchValue) {
       m_conditions.push( new ValueCondition( "totalNetAmount", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseTransaction#type} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseTransaction matchType( ExpenseTransactionType searchValue) {
       // The member literal "type" is the same string SearchableGroup uses; the two are separated
       // only by the search type each object carries.
       m_conditions.push( new ValueCondition( "type", searchValue));
       return this;
    }

    /**
     * Autocomplete here is scoped to creditorName and carries every condition pushed so far. Later
     * pushes do not reach the returned target.
     */
    public SearchTarget createAutocompleteScopeTargetForCreditorName() {
        SearchTarget sb = new SearchTarget( getType());
        sb.setMember( "creditorName");
        sb.getConditions().pushAll( m_conditions);
        return sb;
    }
}
