/*
 * Models a ledger account of expense type that lives in an organization space under the URI
 * segment "ledger_expenseaccount". Constructors fill the "type" property from the static platform
 * defaults unless a type is supplied, and clones go through the protected copy constructor.
 * Equality, NFON output and display objects build on the Account parent. References come from
 * _getDOReference with ExpenseAccountDORef. loadByID resolves an ID against the collection URI of
 * the current environment's organization context, so that context must be set before loading.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ExpenseAccount extends Account implements SupportsNFON
{
    private static final long serialVersionUID = 20170830193831001L;

    /**
     * Static defaults shared by every instance and filled once by the static block;
     * _setupPropertyDefaults asks only for the "type" key, which holds AccountType.EXPENSE here.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static {
        s_platformDefaultValues.put("type", AccountType.EXPENSE);
        s_platformDefaultValues.put("isActive", Boolean.TRUE);
        s_platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
    }

    /**
     * Stores the value _getPlatformDefaultAndUpdateState returns for "type" through
     * setPropertyValueWithoutChangeEvent; the copy constructor never calls this, and the map
     * constructor calls it only when no type was read.
     */
    private final void _setupPropertyDefaults() {
        setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
    }
    public ExpenseAccount() {
        _setupPropertyDefaults();
        }
    
    /**
     * The value from _getPlatformDefaultAndUpdateState("type") applies only when no type is
     * passed here.
     */
    public ExpenseAccount(Currency currency, String name, AccountType type) {
        super(currency, name, type);
        _setupPropertyDefaults();
        // The override must come after _setupPropertyDefaults; in the other order the platform
        // default would replace the caller's type.
        if (type != null)
            setPropertyValueWithoutChangeEvent("type", type);
    }
    
    /**
     * Runs no defaults: all state comes from orig through super(orig, flags), and _createClone
     * uses it to build copies.
     */
    protected ExpenseAccount(final ExpenseAccount orig, final int flags) {
        super(orig, flags);
    }
    
    @Override
    protected N4Object _createClone(int flags) {
        return new ExpenseAccount(this, flags);
    }
    
    /**
     * Defaults run after super(_m), and only when the map gave no "type".
     */
    public ExpenseAccount(Map<String, Object> _m) {
        super(_m);
        if (getType() == null)
            _setupPropertyDefaults();
    }
    
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) return true;
        // Any ExpenseAccount, subclasses included, goes on to the strict attribute check; every
        // other type is unequal.
        if (o == null || !(o instanceof ExpenseAccount)) return false;
        return attributesEquals((ExpenseAccount)o, true);
    }
    
    /**
     * Compares no fields of its own and passes isStrict through to Account; strictEquals always
     * calls it with true.
     */
    protected boolean attributesEquals(ExpenseAccount o, boolean isStrict) {
        return super.attributesEquals(o, isStrict);
    }
    
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The transform name joins the full class name and the target's simple name with "##",
        // here "com.n4.framework.metacompany.ledger.ExpenseAccount##DisplayInfo", and the result
        // is cast to DisplayInfo.
        return (DisplayInfo)JSONTransformator.transformWithName(ExpenseAccount.class.getName() + "##" + DisplayInfo.class.getSimpleName(), this, true, null);
    }
    
    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject)JSONTransformator.transformWithName(ExpenseAccount.class.getName() + "##" + DisplayObject.class.getSimpleName(), this, true, null);
    }
    
    
    @Override
    public PDORef<ExpenseAccount> getDOReference(boolean copyDisplayInfo) {
            // Both reference getters pass ExpenseAccountDORef.class to _getDOReference; this one
            // returns the PDORef type the parent declares, while getExpenseAccountDOReference
            // casts to the concrete class.
            return _getDOReference(ExpenseAccountDORef.class, copyDisplayInfo);
    }
    
    public ExpenseAccountDORef getExpenseAccountDOReference(boolean copyDisplayInfo) {
            return (ExpenseAccountDORef)_getDOReference(ExpenseAccountDORef.class, copyDisplayInfo);
    }
    
    
    @Override
    public N4URI getTargetURI() {
        // Uses this object's own organization from getSpaceOrg, not the current context that
        // getN4URI reads; the segment must match getTypeShortName.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_expenseaccount", getID());
    }
    
    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_expenseaccount";
    }
    
    @SuppressWarnings("unchecked")
    public static Promise<ExpenseAccount, ?> loadByID(String id) {
        // The collection URI depends on the organization context at the time of the call, so
        // loading under a different context targets that organization's collection.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        super.serializeToNFON(api);
    }
    
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The "@type" tag is written before any property, and it uses the n4.metacompany name
        // rather than the Java package name.
        api.serializeValue("@type", "n4.metacompany.ledger.ExpenseAccount");
        this.serializeToNFON(api);
    }
    

            
    /**
     * Maps four properties to command classes. currency, description and managedBy each pass a
     * PATH parameter named after the property, while data passes a CHANGESET parameter named
     * "changes" to DataBagModificationCommand. Each definition carries a method name and a hint
     * constant for expense accounts, so a new editable property needs its own entry here.
     */
    private static Mapping getClassCommandMappings()
    {
        return new Mapping
        (
            new MappingEntry[]
            {
            new MappingEntry(
                "currency",
                new MappingCommandEntry[]
                {
                    new MappingCommandEntry(
MappingCommandType.VALUE, new MappingCommandDefinition[]
                    {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", 
                    new MappingCommandParameterEntry[]
                    {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency")
                    }, 
                MappingCommandHint.EXPENSEACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null)
                    }, null, null),
                }),
            new MappingEntry(
                "data",
                new MappingCommandEntry[]
                {
                    new MappingCommandEntry(
MappingCommandType.VALUE, new MappingCommandDefinition[]
                    {
                        new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", 
                    new MappingCommandParameterEntry[]
                    {
                        new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
                    }, 
                MappingCommandHint.EXPENSEACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
                    }, null, null),
                }),
            new MappingEntry(
                "description",
                new MappingCommandEntry[]
                {
                    new MappingCommandEntry(
MappingCommandType.VALUE, new MappingCommandDefinition[]
                    {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", 
                    new MappingCommandParameterEntry[]
                    {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
                    }, 
                MappingCommandHint.EXPENSEACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)
                    }, null, null),
                }),
            new MappingEntry(
                "managedBy",
                new MappingCommandEntry[]
                {
                    new MappingCommandEntry(
MappingCommandType.VALUE, new MappingCommandDefinition[]
                    {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", 
                    new MappingCommandParameterEntry[]
                    {
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")
                    }, 
                MappingCommandHint.EXPENSEACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null)
                    }, null, null),
                }),
            });
    }
    /**
     * Same string as the URI segment in getTargetURI and getN4URI; all three must agree.
     */
    protected String getTypeShortName() {
        return "ledger_expenseaccount";
    }
};
