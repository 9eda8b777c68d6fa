package com.n4.framework.cdo.metacompany.ledger;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.AccountMapping;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DebtorAccount;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;

import java.util.Collections;

/**
 * <p>
 * This cache is used to access and load lists of typical ledger accounts
 * </p>
 */
public class LedgerAccountCache
{
    /**
     * The instance is created eagerly when the class loads.
     */
    private static LedgerAccountCache s_instance = new LedgerAccountCache();
    private Promise<LedgerAccountCache, CommandError> m_currentRequest;
    private AccountMapping m_mapping;

    /**
     * <p>
     * Constructor for singleton pattern
     * </p>
     */
    private LedgerAccountCache()
    {
    }

    /**
     * <p>
     * Get singleton ledger account cache instance
     * </p>
     * 
     * @return singleton
     */
    public static LedgerAccountCache getInstance()
    {
        return s_instance;
    }

    /**
     * <p>
     * Load accounts
     * </p>
     * 
     * @return promise
     */
    public Promise<LedgerAccountCache, CommandError> loadAccounts()
    {
        // A loaded mapping resolves at once, and a load already in flight is shared. Otherwise a
        // new load starts.
        synchronized (this)
        {
            if (m_mapping != null)
            {
                return Promise.when(this);
            }

            if (m_currentRequest != null)
            {
                return m_currentRequest;
            }
        }

        return forcedLoadAccounts();
    }

    /**
     * <p>
     * Forced loading of accounts
     * </p>
     * 
     * @return promise
     */
    public Promise<LedgerAccountCache, CommandError> forcedLoadAccounts()
    {
        synchronized (this)
        {
            LedgerAccountCache self = this;
            m_currentRequest = AccountMapping.getSingleton().then(mroot ->
                {
                    synchronized (self)
                    {
                        // On success the mapping is stored and the request is cleared, so later
                        // loadAccounts() calls resolve from the cache.
                        m_mapping = (AccountMapping) mroot.primaryResult;
                        m_currentRequest = null;
                        return self;
                    }
                }, fail ->
                {
                    synchronized (self)
                    {
                        // A failure also clears the request and keeps any earlier mapping. With no
                        // mapping, the next loadAccounts() starts a new load.
                        m_currentRequest = null;
                        return fail;
                    }
                });
            return m_currentRequest;
        }
    }

    /**
     * <p>
     * Get account for given mapped name
     * </p>
     * 
     * @param tag
     *            tag
     * 
     * @return account
     */
    public PDORef<? extends Account> getAccount(String tag)
    {
        // The field is read once into a local, so a concurrent clear() cannot null it between the
        // check and the lookup. This returns null before loading or for an unknown tag.
        AccountMapping mapping = this.m_mapping;
        return mapping != null ? mapping.getAccounts().get(tag) : null;
    }

    /**
     * <p>
     * Get account for unspecified creditor
     * </p>
     * 
     * @return promise
     */
    public Promise<PDORef<? extends ContactBase>, ?> getCreditorAccountContact()
    {
        PDORef<? extends Account> account = getAccount("UNSPECIFIED_CREDITOR");
        if (account == null)
        {
            // An unmapped tag resolves to null rather than failing.
            return Promise.when(null);
        }

        // The mapped account must be a CreditorAccount, otherwise the cast throws inside the
        // callback.
        return account.getOrFetchObject().then(ignored -> ((CreditorAccount) account.getObject()).getCreditor(),
                Promise.emptyFailureHandler());
    }

    /**
     * <p>
     * Gets account for unspecified debtor
     * </p>
     * 
     * @return promise
     */
    public Promise<PDORef<? extends ContactBase>, ?> getDebtorAccountContact()
    {
        PDORef<? extends Account> account = getAccount("UNSPECIFIED_DEBTOR");
        if (account == null)
        {
            return Promise.when(null);
        }

        // The mapped account must be a DebtorAccount, otherwise the cast throws inside the
        // callback.
        return account.getOrFetchObject().then(ignored -> ((DebtorAccount) account.getObject()).getDebtor(),
                Promise.emptyFailureHandler());
    }

    /**
     * <p>
     * Load account by number
     * </p>
     * 
     * @param nbr
     *            account number
     * 
     * @return promise
     */
    @SuppressWarnings("unchecked")
    public static Promise<PDORef<? extends Account>, ?> getAccountByNumber(long nbr)
    {
        AccountAllAccountsScope scope = new AccountAllAccountsScope();
        scope.conditionsAccountNumber = Collections.singletonList(new Long(nbr));

        // Only the first match is fetched. No match fails with a null error.
        return scope.createDataSource().fetchRange(0L, 1L).then(itemsResult ->
            {
                if (0L < itemsResult.source.getNumberOfItems())
                {
                    return itemsResult.source.get(0L).<Account> getDOReference(false);
                }
                return Promise.failure(null);
            }, Promise.emptyFailureHandler());
    }

    /**
     * <p>
     * Gets the account from this cache with the name
     * </p>
     * <p>
     * If there is currently no ledger account cache then it will be loaded
     * </p>
     * 
     * @param name
     *            the name to search for
     * @return a promise which will be resolved to a detail Account PDORef
     */
    public static Promise<PDORef<? extends Account>, CommandError> getAccountByName(String name)
    {
        // This loads the mapping if needed; an unknown name resolves to null.
        return LedgerAccountCache.getInstance().loadAccounts().then(
            c -> c.getAccount(name),
            Promise.emptyFailureHandler());
    }

    /**
     * <p>
     * Clear the cached accounts
     * </p>
     */
    public void clear()
    {
        // A load still in flight is not cancelled and stores the mapping again when it completes.
        this.m_mapping = null;
    }
}
