/*
 * Defines a ledger account whose type defaults to revenue, along with the persistence, reference,
 * display and NFON hooks the framework calls on it. The default and typed constructors run
 * _setupPropertyDefaults, which writes the platform default type without a change event. The typed
 * constructor then overwrites that default with any non-null caller type. The map constructor
 * applies the default only when the loaded data left the type null. Display info and display
 * objects come from named JSONTransformator transformations, and references are built through
 * _getDOReference with IncomeAccountDORef.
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

@SuppressWarnings("nls")
public class IncomeAccount extends Account implements SupportsNFON
{

    private static final long                     serialVersionUID       = 20170830193831114L;

    /**
     * Static table of default property values keyed by property name, filled once by the static
     * block below and shared by all instances; _setupPropertyDefaults reads its "type" entry
     * through _getPlatformDefaultAndUpdateState.
     */
    private static final Map<String, Object>      s_platformDefaultValues = new HashMap<String, Object>();

    static
    {
        s_platformDefaultValues.put("type", AccountType.REVENUE);
        s_platformDefaultValues.put("isActive", Boolean.TRUE);
        s_platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
    }

    /**
     * Only the type property gets a default here, and it is written without a change event, so
     * setting the default does not look like an edit to observers.
     */
    private final void _setupPropertyDefaults()
    {
        setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
    }

    public IncomeAccount()
    {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Defaults run before the override, so a null p_type leaves the platform default in place. For
     * example, new IncomeAccount(currency, "Sales", null) ends with the "type" default from the
     * table, which is REVENUE.
     */
    public IncomeAccount(final Currency p_currency, final String p_name, final AccountType p_type)
    {
        super(p_currency, p_name, p_type);
        _setupPropertyDefaults();
        if (p_type != null)
        {
            setPropertyValueWithoutChangeEvent("type", p_type);
        }
    }

    /**
     * Clone constructor. It does not call _setupPropertyDefaults, so the clone keeps the original's
     * values as copied by Account.
     */
    protected IncomeAccount(final IncomeAccount p_original, final int p_cloneMode)
    {
        super(p_original, p_cloneMode);
    }

    /**
     * Called by the framework's cloning. It goes through the clone constructor, so the clone mode
     * reaches Account and the defaults are not reapplied.
     */
    @Override
    protected N4Object _createClone(final int p_cloneMode)
    {
        return new IncomeAccount(this, p_cloneMode);
    }

    /**
     * Account consumes the map first. The default is applied only if no type came from the data,
     * so a stored type is never overwritten.
     */
    public IncomeAccount(final Map<String, Object> p_data)
    {
        super(p_data);
        if (getType() == null)
        {
            _setupPropertyDefaults();
        }
    }

    /**
     * Identity short-circuits to true. The instanceof check also rejects null, and it lets
     * subclass instances through to the attribute comparison with strict mode on.
     */
    @Override
    public boolean strictEquals(final Object p_obj)
    {
        if (this == p_obj)
        {
            return true;
        }
        if ((p_obj == null) || !(p_obj instanceof IncomeAccount))
        {
            return false;
        }
        return attributesEquals((IncomeAccount) p_obj, true);
    }

    /**
     * The strict flag is passed through unchanged, so strict and loose comparison follow Account's
     * rules alone.
     */
    protected boolean attributesEquals(final IncomeAccount p_other, final boolean p_strictComparison)
    {
        // explicitly no own attributes to compare for IncomeAccount
        return super.attributesEquals(p_other, p_strictComparison);
    }

    /**
     * The transformation name is the fully qualified class name plus "##DisplayInfo", and the
     * result is cast, so the registered transformation must produce a DisplayInfo.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.IncomeAccount##DisplayInfo", this, true, null);
    }

    /**
     * Same naming scheme as _createDisplayInfo, using the "##DisplayObject" suffix.
     */
    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.IncomeAccount##DisplayObject", this, true, null);
    }

    /**
     * Both reference getters build an IncomeAccountDORef. This one returns it under the generic
     * PDORef type required by the override.
     */
    @Override
    public PDORef<IncomeAccount> getDOReference(final boolean p_copyDisplayInfo)
    {
        return _getDOReference(IncomeAccountDORef.class, p_copyDisplayInfo);
    }

    /**
     * Returns the concrete reference type, so callers can reach IncomeAccountDORef-only methods
     * such as getCloseBookingPeriodCommand without casting.
     */
    public IncomeAccountDORef getIncomeAccountDOReference(final boolean p_copyDisplayInfo)
    {
        return (IncomeAccountDORef) _getDOReference(IncomeAccountDORef.class, p_copyDisplayInfo);
    }

    /**
     * The instance URI is built from the account's own space organization and ID, while getN4URI
     * uses the environment's current organization. The two agree only when the current context is
     * the account's organization.
     */
    @Override
    public N4URI getTargetURI()
    {
        return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "ledger_incomeaccount", this.getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_incomeaccount";
    }

    /**
     * The lookup resolves against the collection URI of the current organization context and
     * completes asynchronously through the returned Promise.
     */
    public static Promise<IncomeAccount, ?> loadByID(final String p_id)
    {
        return PersistableDataObject._loadByID(getN4URI(), p_id);
    }

    /**
     * This short name must match the path segment used in getTargetURI and getN4URI.
     */
    @Override
    protected String getTypeShortName()
    {
        return "ledger_incomeaccount";
    }

    /**
     * IncomeAccount has no fields of its own to write, so all fields come from Account.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException
    {
        super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeAccount");
        this.serializeToNFON(p_serializer);
    }

    /**
     * Maps four properties to one VALUE command each. Currency, description and managedBy pass the
     * changed property path as the parameter. The data bag instead passes its change set under the
     * name "changes" to DataBagModificationCommand.
     */
    private static Mapping getClassCommandMappings()
    {
        final Mapping returnMapping = new Mapping(new MappingEntry[] {
                new MappingEntry("currency", new MappingCommandEntry[] { new MappingCommandEntry(
                        MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition(
                                "n4.metacompany.ledger.commands.SetCurrencyCommand",
                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                        MappingCommandParameterType.PATH, "currency") },
                                MappingCommandHint.INCOMEACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false, "setCurrency",
                                false, null, null) }, null, null) }),
                new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] { new MappingCommandDefinition(
                                "n4.metacompany.common.commands.DataBagModificationCommand",
                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                        MappingCommandParameterType.CHANGESET, "changes") },
                                MappingCommandHint.INCOMEACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false,
                                "updateDataBag", false, null, null) }, null, null) }),
                new MappingEntry("description", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] { new MappingCommandDefinition(
                                "n4.metacompany.ledger.commands.SetDescriptionCommand",
                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                        MappingCommandParameterType.PATH, "description") },
                                MappingCommandHint.INCOMEACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false,
                                "setDescription", false, null, null) }, null, null) }),
                new MappingEntry("managedBy", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] { new MappingCommandDefinition(
                                "n4.metacompany.ledger.commands.SetManagedByCommand",
                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                        MappingCommandParameterType.PATH, "managedBy") },
                                MappingCommandHint.INCOMEACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false,
                                "setManagedBy", false, null, null) }, null, null) }) });

        return returnMapping;
    }
}
