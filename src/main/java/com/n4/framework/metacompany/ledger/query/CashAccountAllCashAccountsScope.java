/*
 * Defines the "allCashAccounts" scope over CashAccount objects. Its type field is a list of
 * CashContainerType values, and it has four condition fields: recording devices, owning individual
 * contacts, service locations and an active flag. Like the account scope, it sets
 * SUPPORTS_MULTIPLE_TYPES in _conditionFlags and has no target fields. Scope gets copies through
 * _createClone and the condition names and flags through _getConditionAttributes, which builds its
 * map once and then returns the cached instance.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashAccountAllCashAccountsScope extends Scope<CashAccount> implements Serializable
{
    private static final long serialVersionUID = 20200409212224793L;
    public final Class<?> appliesTo = CashAccount.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.CashAccount";
    
    public List<CashContainerType> type;
    
    // Condition attributes
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public List<PDORef<Device2>> conditionsRecordedAt;
    public List<PDORef<IndividualContact>> conditionsOwnedBy;
    public List<PDORef<ServiceLocation>> conditionsServiceLocation;
    public Boolean conditionsIsActive;
    
    // Default constructor
    public CashAccountAllCashAccountsScope()
    {
        // Unlike the other scopes here, this calls the three-argument Scope constructor, with no
        // attribute-name array.
        super("allCashAccounts", "allCashAccounts", "n4.metacompany.ledger.query.CashAccountAllCashAccountsScope");
    }
    
    // Cloning constructor (for copies)
    protected CashAccountAllCashAccountsScope(CashAccountAllCashAccountsScope other, final int cloneMode)
    {
        super(other, cloneMode);
        // type and all four condition values are shared with the source by reference. Only the
        // conditionAttributes map is rebuilt as a new HashMap, and only when the source has
        // already built it.
        this.type = other.type;
        if (other.conditionAttributes != null) this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
        this.conditionsRecordedAt = other.conditionsRecordedAt;
        this.conditionsOwnedBy = other.conditionsOwnedBy;
        this.conditionsServiceLocation = other.conditionsServiceLocation;
        this.conditionsIsActive = other.conditionsIsActive;
    }
    
    // Creates a copy via the cloning constructor
    @Override
    protected Scope<CashAccount> _createClone(final int cloneMode)
    {
        return new CashAccountAllCashAccountsScope(this, cloneMode);
    }
    
    // Attribute setup for conditions
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // The three list conditions get zero and multiple conditions, while conditionsIsActive, a
        // single Boolean, gets only zero conditions. Each key spells the public field it
        // describes, so renaming a field means renaming its key too.
        if (conditionAttributes == null)
        {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            
            this.conditionAttributes.put("conditionsRecordedAt", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsOwnedBy", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsIsActive", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return conditionAttributes;
    }
}
