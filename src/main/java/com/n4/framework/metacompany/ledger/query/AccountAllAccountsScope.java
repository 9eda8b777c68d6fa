/*
 * Describes the "allAccounts" query scope over Account objects. Its public fields hold a list of
 * AccountsScopeType values, a UsageCondition mode and three condition values. The inherited Scope
 * reaches the class through two hooks: _createClone returns a copy built by the protected cloning
 * constructor, and _getConditionAttributes builds and caches a map from each condition field's
 * name to the flags that field allows. The class-level _conditionFlags set carries
 * SUPPORTS_MULTIPLE_TYPES, which fits the list-typed type field.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.UsageCondition;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountAllAccountsScope extends Scope<Account> implements Serializable
{
    private static final long serialVersionUID = 20170321201556802L;
    public final Class<?> appliesTo = Account.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.Account";
    
    public List<AccountsScopeType> type;
    public UsageCondition mode;
    
    // Condition attributes
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public List<Long> conditionsAccountNumber;
    public Boolean conditionsIsActive;
    public List<PDORef<Device2>> conditionsRecordedAt;
    
    // Default constructor
    public AccountAllAccountsScope()
    {
        // Passes the scope name twice, the qualified scope id, and a one-element array that names
        // the name attribute.
        super("allAccounts", "allAccounts", "n4.metacompany.ledger.query.AccountAllAccountsScope", new String[] { "name" });
    }
    
    // Cloning constructor (for copies)
    protected AccountAllAccountsScope(AccountAllAccountsScope other, final int cloneMode)
    {
        super(other, cloneMode);
        // The type list, the mode and the three condition values are copied by reference, so the
        // clone and its source share the same lists. Only conditionAttributes gets a new HashMap,
        // and its DataEnumSet values are still shared.
        this.type = other.type;
        this.mode = other.mode;
        if (other.conditionAttributes != null) this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
        this.conditionsAccountNumber = other.conditionsAccountNumber;
        this.conditionsIsActive = other.conditionsIsActive;
        this.conditionsRecordedAt = other.conditionsRecordedAt;
    }
    
    // Creates a copy via the cloning constructor
    @Override
    protected Scope<Account> _createClone(final int cloneMode)
    {
        return new AccountAllAccountsScope(this, cloneMode);
    }
    
    // Attribute setup for conditions
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // The map is built on the first call and cached; a null field means it has not been built
        // yet. The two list conditions, account numbers and recorded-at devices, get both zero and
        // multiple conditions, while the single Boolean gets only zero conditions.
        if (conditionAttributes == null)
        {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            
            this.conditionAttributes.put("conditionsAccountNumber", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsIsActive", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsRecordedAt", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return conditionAttributes;
    }
}
