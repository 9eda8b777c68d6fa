/*
 * Models a cash account as a persistable object that extends MoneyAccount with five properties of
 * its own: container type, owner, two count-requirement flags and service location. There are four
 * ways to construct it. The no-argument and typed constructors fill defaults from a static table,
 * the attribute-map constructor consumes known keys, and the clone constructor copies fields.
 * Setters check immutability and then route every write through checkAndSetChangedValue. The
 * get…Command methods package their arguments into a name-keyed map with the server command's
 * class and operation names, and the serializers write non-null own fields before delegating to
 * the superclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents an accounting cash account, which holds cash in the form of
 * physical currency. A cash account keeps track of the cash container type
 * and its owner.
 * 
 */
public class CashAccount extends MoneyAccount implements SupportsNFON
{
    /**
     * Java serialization compares this value when reading a stream, so changing it makes
     * previously serialized CashAccount instances fail to deserialize.
     */
    private static final long serialVersionUID = 20200326152824879L;

    /**
     * Groups the mapping hints of the two count-requirement flags; the same two hints appear in
     * those properties' entries in getClassCommandMappings.
     */
    private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {
            MappingCommandHint.CASHACCOUNT_SETREQUIRESCOUNTINTRANSACTIONS,
            MappingCommandHint.CASHACCOUNT_SETREQUIRESCOUNTINCLOSINGPERIOD };

    /**
     * Static defaults keyed by property name, filled once at class load and shared by every
     * instance; keys must equal the PROPERTY_ constant strings, because
     * _getPlatformDefaultAndUpdateState is called with those constants.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
    static
    {
        s_platformDefaultValues.put("requiresCountInClosingPeriod", false);
        s_platformDefaultValues.put("requiresCountInTransactions", false);
        s_platformDefaultValues.put("type", AccountType.ASSET);
        s_platformDefaultValues.put("purpose", MoneyAccountPurpose.CASH);

        // inherited property defaults
        s_platformDefaultValues.put("isActive", true);
        // _setupPropertyDefaults in this class never reads isActive or useBookingPeriods; they sit
        // in the same table as the defaults for inherited properties.
        s_platformDefaultValues.put("useBookingPeriods", false);
    }

    /**
     * Sets the two flags by direct field assignment and sets type and purpose through
     * setPropertyValueWithoutChangeEvent, so a fresh object raises no change events. After it
     * runs, requiresCountInTransactions and requiresCountInClosingPeriod are false, type is ASSET
     * and purpose is CASH. Container type, owner and service location stay null. The Boolean casts
     * throw ClassCastException if the table ever holds a non-Boolean under those keys.
     */
    private final void _setupPropertyDefaults()
    {
        m_requiresCountInClosingPeriod = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESCOUNTINCLOSINGPERIOD);
        m_requiresCountInTransactions = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESCOUNTINTRANSACTIONS);
        setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
        setPropertyValueWithoutChangeEvent("purpose", _getPlatformDefaultAndUpdateState("purpose"));
    }

    public CashAccount()
    {
        super();

        // Runs after super() so these defaults replace whatever the superclass constructor left
        // for type and purpose.
        _setupPropertyDefaults();
    }

    /**
     * Defaults are applied first and the arguments then override them; a null argument is skipped
     * rather than stored.
     */
    public CashAccount(MoneyAccountPurpose purpose, Currency currency, String name, AccountType accountType)
    {
        super(purpose, currency, name, accountType);

        _setupPropertyDefaults();
        // Example: new CashAccount(null, c, "Till", null) ends with purpose CASH and type ASSET
        // from the defaults, while a non-null purpose or accountType replaces the default here
        // without a change event.
        if (purpose != null)
            setPropertyValueWithoutChangeEvent("purpose", purpose);
        if (accountType != null)
            setPropertyValueWithoutChangeEvent("type", accountType);
    }

    /**
     * Copies field references directly, with no defaults and no change events, so the clone shares
     * the same PDORef objects as the source. A new field must be added here as well as in
     * attributesEquals, serializeToNFON and the map constructor, or clones and equality will
     * silently ignore it.
     */
    protected CashAccount(CashAccount objectToClone, int cloneMode)
    {
        super(objectToClone, cloneMode);

        m_containerType = objectToClone.m_containerType;
        m_ownedBy = objectToClone.m_ownedBy;
        m_requiresCountInClosingPeriod = objectToClone.m_requiresCountInClosingPeriod;
        m_requiresCountInTransactions = objectToClone.m_requiresCountInTransactions;
        m_serviceLocation = objectToClone.m_serviceLocation;
    }

    /**
     * Hook used by the base cloning logic so that a clone of a CashAccount is again a CashAccount,
     * built through the copy constructor above.
     */
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new CashAccount(this, cloneMode);
    }

    /**
     * Consumes its own keys with remove, so the caller's map is mutated and the leftover entries
     * are what no constructor claimed. An absent or null containerType, ownedBy or serviceLocation
     * leaves that field null. The two flags instead fall back to the platform default of false.
     */
    public CashAccount(Map<String, Object> attributes)
    {
        super(attributes);

        // Checked after the superclass constructor has seen the map; an empty map behaves like the
        // no-argument constructor, including the type and purpose defaults, which the non-empty
        // path does not set here.
        if (attributes.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        // containerType -> optional property
        Object val = attributes.remove(PROPERTY_CONTAINERTYPE);
        if (val != null)
        {
            // The cast throws ClassCastException if the map holds a value of another type;
            // checkProperty is given null as the previous value because the field has not been set
            // yet.
            m_containerType = checkProperty(PROPERTY_CONTAINERTYPE, null, (CashContainerType)val);
        }

        // ownedBy -> optional property
        val = attributes.remove(PROPERTY_OWNEDBY);
        if (val != null)
        {
            // Unchecked generic cast: only the outer PDORef type is verified at runtime, not the
            // referenced IndividualContact type.
            m_ownedBy = checkProperty(PROPERTY_OWNEDBY, null, (PDORef<IndividualContact>)val);
        }

        // requiresCountInClosingPeriod -> optional property
        val = attributes.remove(PROPERTY_REQUIRESCOUNTINCLOSINGPERIOD);
        if (val != null)
        {
            m_requiresCountInClosingPeriod = checkProperty(PROPERTY_REQUIRESCOUNTINCLOSINGPERIOD, null, (Boolean)val);
        }
        else
        {
            // Reached when the key is missing or mapped to null, so a persisted object without
            // this flag loads as false rather than null.
            m_requiresCountInClosingPeriod = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESCOUNTINCLOSINGPERIOD);
        }

        // requiresCountInTransactions -> optional property
        val = attributes.remove(PROPERTY_REQUIRESCOUNTINTRANSACTIONS);
        if (val != null)
        {
            m_requiresCountInTransactions = checkProperty(PROPERTY_REQUIRESCOUNTINTRANSACTIONS, null, (Boolean)val);
        }
        else
        {
            m_requiresCountInTransactions = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESCOUNTINTRANSACTIONS);
        }

        // serviceLocation -> optional property
        val = attributes.remove(PROPERTY_SERVICELOCATION);
        if (val != null)
        {
            m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>)val);
        }
    }

    /**
     * Returns true for the same instance and false for a non-CashAccount. Otherwise it compares
     * attributes in strict mode. A subclass instance passes the instanceof test and is compared on
     * the CashAccount fields plus the inherited ones.
     */
    @Override
    public boolean strictEquals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || !(o instanceof CashAccount))
        {
            return false;
        }

        return attributesEquals((CashAccount)o, true);
    }

    /**
     * Compares the five own fields in a fixed order and returns false at the first mismatch. Only
     * when all match does it delegate to MoneyAccount with the same strict flag, so inherited
     * fields are checked last.
     */
    protected boolean attributesEquals(CashAccount other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_containerType, other.m_containerType, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_ownedBy, other.m_ownedBy, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_requiresCountInClosingPeriod, other.m_requiresCountInClosingPeriod,
                strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_requiresCountInTransactions, other.m_requiresCountInTransactions,
                strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, strict))
        {
            return false;
        }

        return super.attributesEquals(other, strict);
    }

    /**
     * Property-name constants serve as attribute-map keys, change-event names in the setters,
     * defaults-table keys and serialization keys, so renaming one changes all four uses at once.
     */
    protected static final String PROPERTY_CONTAINERTYPE = "containerType";
    /**
     * Holds the kind of container in which the cash is held.
     */
    @NFON_READ
    private CashContainerType m_containerType;

    /**
     * checkImmutable runs first so a frozen object rejects the call before anything changes. The
     * field is then written only through the lambda handed to checkAndSetChangedValue, along with
     * the old and new values.
     */
    public void setContainerType(CashContainerType val)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CONTAINERTYPE, m_containerType, val, (final CashContainerType nv) -> m_containerType = nv);
    }

    public CashContainerType getContainerType()
    {
        return m_containerType;
    }

    /**
     * Reference to the contact which owns the cash.
     */
    protected static final String PROPERTY_OWNEDBY = "ownedBy";
    @NFON_READ
    private PDORef<IndividualContact> m_ownedBy;

    public void setOwnedBy(PDORef<IndividualContact> val)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_OWNEDBY, m_ownedBy, val, (final PDORef<IndividualContact> nv) -> m_ownedBy = nv);
    }

    public PDORef<IndividualContact> getOwnedBy()
    {
        return m_ownedBy;
    }

    /**
     * If true, it is obligatory to perform a physical count of the cash balance
     * at the end of the booking period.
     */
    protected static final String PROPERTY_REQUIRESCOUNTINCLOSINGPERIOD = "requiresCountInClosingPeriod";
    /**
     * Boxed Boolean rather than boolean, so the flag can be null after
     * setRequiresCountInClosingPeriod(null); serializeToNFON then omits it, and the map
     * constructor reads the omission back as false.
     */
    @NFON_READ
    private Boolean m_requiresCountInClosingPeriod;
    public void setRequiresCountInClosingPeriod(Boolean val)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_REQUIRESCOUNTINCLOSINGPERIOD, m_requiresCountInClosingPeriod, val, (final Boolean nv) -> m_requiresCountInClosingPeriod = nv);
    }

    public Boolean getRequiresCountInClosingPeriod()
    {
        return m_requiresCountInClosingPeriod;
    }

    /**
     * If true, it is obligatory to perform a physical count of the cash in
     * transactions.
     */
    protected static final String PROPERTY_REQUIRESCOUNTINTRANSACTIONS = "requiresCountInTransactions";
    /**
     * Same nullability rule as the closing-period flag: null is possible only after the setter,
     * and a null value is dropped from serialized output.
     */
    @NFON_READ
    private Boolean m_requiresCountInTransactions;
    public void setRequiresCountInTransactions(Boolean val)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_REQUIRESCOUNTINTRANSACTIONS, m_requiresCountInTransactions, val, (final Boolean nv) -> m_requiresCountInTransactions = nv);
    }

    public Boolean getRequiresCountInTransactions()
    {
        return m_requiresCountInTransactions;
    }

    /**
     * This property refers to the service location an account belongs to.
     */
    protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
    /**
     * Reference to the service location rather than the object itself; the map constructor and
     * clone keep it null when not supplied.
     */
    @NFON_READ
    private PDORef<ServiceLocation> m_serviceLocation;

    public void setServiceLocation(PDORef<ServiceLocation> val)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, val, (final PDORef<ServiceLocation> nv) -> m_serviceLocation = nv);
    }

    public PDORef<ServiceLocation> getServiceLocation()
    {
        return m_serviceLocation;
    }

    /**
     * Entries have the form "commandClass#operation" and list the only secondary commands allowed
     * alongside createCashAccount.
     */
    protected static final String[] s_allowedSecondaryCommands_createCashAccount = new String[] { "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag" };

    /**
     * The parameter map stays empty because the account object itself is the command's subject.
     * This is the only factory here that uses PersistenceOperation.CREATE; the others use OTHER.
     */
    public PrimarySecondaryQueueCommand<CashAccount, Void> getCreateCashAccountCommand()
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        return new PrimarySecondaryQueueCommand<CashAccount, Void>(this,
                "n4.metacompany.ledger.commands.CreateNewCashAccountCommand", PersistenceOperation.CREATE,
                "createCashAccount", false, aps, s_allowedSecondaryCommands_createCashAccount);
    }

    /**
     * The three arguments are stored under the names the server command reads; unlike most
     * factories below, no apply parameters are registered.
     */
    public BatchableQueueableCommand<Void, Void> getStartBookingPeriodCommand(Money startBalance, String description,
            ContactRef assignee)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("startBalance", startBalance);
        aps.put("description", description);
        aps.put("assignee", assignee);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.StartBookingPeriodCommand", PersistenceOperation.OTHER,
                "startBookingPeriod", true, aps);
    }

    /**
     * Takes only the starting balance, stored under the same "startBalance" key used by
     * getStartBookingPeriodCommand.
     */
    public BatchableQueueableCommand<Void, Void> getStartFirstBookingPeriodCommand(Money startBalance)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("startBalance", startBalance);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.StartFirstBookingPeriodCommand", PersistenceOperation.OTHER,
                "startFirstBookingPeriod", true, aps);
    }

    /**
     * Secondary commands allowed with openCurrentBookingPeriod: income and expense transaction
     * creation plus the booking-period open operation.
     */
    protected static final String[] s_allowedSecondaryCommands_openCurrentBookingPeriod = new String[] {
            "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand#create",
            "n4.metacompany.ledger.commands.CreateExpenseTransactionCommand#create",
            "n4.metacompany.ledger.commands.OpenBookingPeriodCommand#openBookingPeriod" };

    /**
     * The map carries manualBalance, countingProtocol and parentPeriod, but only manualBalance is
     * registered as an apply parameter.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getOpenCurrentBookingPeriodCommand(Money manualBalance,
            DataList<CountingProtocolEntry> countingProtocol, PDORef<BookingPeriod> parentPeriod)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("manualBalance", manualBalance);
        aps.put("countingProtocol", countingProtocol);
        aps.put("parentPeriod", parentPeriod);
        PrimarySecondaryBatchQueueCommand<Void, Void> tx = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.OpenCurrentBookingPeriodCommand", PersistenceOperation.OTHER,
                "openCurrentBookingPeriod", true, aps, s_allowedSecondaryCommands_openCurrentBookingPeriod);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
        
        return tx;
    }

    /**
     * Shorter overload: the countingProtocol and parentPeriod keys are left out of the map
     * entirely rather than stored as null.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getOpenCurrentBookingPeriodCommand(Money manualBalance)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("manualBalance", manualBalance);
        PrimarySecondaryBatchQueueCommand<Void, Void> tx = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.OpenCurrentBookingPeriodCommand", PersistenceOperation.OTHER,
                "openCurrentBookingPeriod", true, aps, s_allowedSecondaryCommands_openCurrentBookingPeriod);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
        
        return tx;
    }

    /**
     * Same three entries as the close list further down, but kept as a separate array so the stop
     * and close commands can diverge independently.
     */
    protected static final String[] s_allowedSecondaryCommands_stopCurrentBookingPeriod = new String[] {
            "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand#create",
            "n4.metacompany.ledger.commands.CreateExpenseTransactionCommand#create",
            "n4.metacompany.ledger.commands.CloseBookingPeriodCommand#closeBookingPeriod" };

    /**
     * Returns a PrimaryBatchQueueCommand, not the PrimarySecondary variant used for open and
     * close, yet still passes an allowed-secondary list to its constructor.
     */
    public PrimaryBatchQueueCommand<Void, Void> getStopCurrentBookingPeriodCommand(Money manualBalance,
            DataList<CountingProtocolEntry> countingProtocol)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("manualBalance", manualBalance);
        aps.put("countingProtocol", countingProtocol);
        PrimaryBatchQueueCommand<Void, Void> tx = new PrimaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.StopCurrentBookingPeriodCommand",
                PersistenceOperation.OTHER, "stopCurrentBookingPeriod", true, aps,
                s_allowedSecondaryCommands_stopCurrentBookingPeriod);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
        
        return tx;
    }

    /**
     * Overload without a counting protocol; the map holds only manualBalance, which is also the
     * single apply parameter.
     */
    public PrimaryBatchQueueCommand<Void, Void> getStopCurrentBookingPeriodCommand(Money manualBalance)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("manualBalance", manualBalance);
        PrimaryBatchQueueCommand<Void, Void> tx = new PrimaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.StopCurrentBookingPeriodCommand",
                PersistenceOperation.OTHER, "stopCurrentBookingPeriod", true, aps,
                s_allowedSecondaryCommands_stopCurrentBookingPeriod);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
        
        return tx;
    }

    /**
     * Secondary commands allowed with closeCurrentBookingPeriod: income and expense transaction
     * creation plus the booking-period close operation.
     */
    protected static final String[] s_allowedSecondaryCommands_closeCurrentBookingPeriod = new String[] {
            "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand#create",
            "n4.metacompany.ledger.commands.CreateExpenseTransactionCommand#create",
            "n4.metacompany.ledger.commands.CloseBookingPeriodCommand#closeBookingPeriod" };

    /**
     * Targets CloseCurrentBookingPeriodCommand with the same parameter names as the stop factory,
     * and registers manualBalance as the only apply parameter.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getCloseCurrentBookingPeriodCommand(Money manualBalance,
            DataList<CountingProtocolEntry> countingProtocol)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("manualBalance", manualBalance);
        aps.put("countingProtocol", countingProtocol);
        PrimarySecondaryBatchQueueCommand<Void, Void> tx = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.CloseCurrentBookingPeriodCommand", PersistenceOperation.OTHER,
                "closeCurrentBookingPeriod", true, aps, s_allowedSecondaryCommands_closeCurrentBookingPeriod);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
        
        return tx;
    }

    /**
     * Overload without a counting protocol, so the "countingProtocol" key is absent from the map.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getCloseCurrentBookingPeriodCommand(Money manualBalance)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("manualBalance", manualBalance);
        PrimarySecondaryBatchQueueCommand<Void, Void> tx = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.CloseCurrentBookingPeriodCommand", PersistenceOperation.OTHER,
                "closeCurrentBookingPeriod", true, aps, s_allowedSecondaryCommands_closeCurrentBookingPeriod);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, manualBalance)});
        
        return tx;
    }

    /**
     * Only income and expense transaction creation may accompany recordMoneyCounting; there is no
     * booking-period operation in this list.
     */
    protected static final String[] s_allowedSecondaryCommands_recordMoneyCounting = new String[] {
            "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand#create",
            "n4.metacompany.ledger.commands.CreateExpenseTransactionCommand#create" };

    /**
     * Here the counting protocol itself, rather than a balance, is the single apply parameter.
     */
    public PrimaryBatchQueueCommand<Void, Void> getRecordMoneyCountingCommand(DataList<CountingProtocolEntry> countingProtocol)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("countingProtocol", countingProtocol);
        PrimaryBatchQueueCommand<Void, Void> tx = new PrimaryBatchQueueCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.RecordMoneyCountingCommand", PersistenceOperation.OTHER,
                "recordMoneyCounting", true, aps, s_allowedSecondaryCommands_recordMoneyCounting);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, countingProtocol)});
        
        return tx;
    }

    /**
     * All seven arguments go into the map, but only amount and targetAccount are registered as
     * apply parameters. The wildcard PDORef types accept references to any Account subtype for the
     * target and tracking accounts.
     */
    public BatchableQueueableCommand<Void, Void> getRecordLateCashDrawingCommand(Money amount,
            PDORef<? extends Account> targetAccount, PDORef<DeviceAccount> deviceAccount,
            PDORef<? extends Account> trackingAccount, String description,
            DataList<CountingProtocolEntry> countingProtocol, DataList<CountingProtocolEntry> transactionCountingProtocol)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("amount", amount);
        aps.put("targetAccount", targetAccount);
        aps.put("deviceAccount", deviceAccount);
        aps.put("trackingAccount", trackingAccount);
        aps.put("description", description);
        aps.put("countingProtocol", countingProtocol);
        aps.put("transactionCountingProtocol", transactionCountingProtocol);
        BatchableQueueableCommand<Void, Void> tx = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.RecordLateCashDrawingCommand", PersistenceOperation.OTHER,
                "recordLateCashDrawing", true, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, amount), new ApplyCommandParameter(128, null, targetAccount)});
        
        return tx;
    }

    /**
     * Short overload: deviceAccount, trackingAccount, description and both counting protocols are
     * left out of the map, and the apply parameters match the long form.
     */
    public BatchableQueueableCommand<Void, Void> getRecordLateCashDrawingCommand(Money amount,
            PDORef<? extends Account> targetAccount)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("amount", amount);
        aps.put("targetAccount", targetAccount);
        BatchableQueueableCommand<Void, Void> tx = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.RecordLateCashDrawingCommand", PersistenceOperation.OTHER,
                "recordLateCashDrawing", true, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, amount), new ApplyCommandParameter(128, null, targetAccount)});
        
        return tx;
    }

    /**
     * Registers the apply parameter through ApplyCommandParameter.withDynamicValue with the path
     * "THIS.serviceLocation" and the name "serviceLocation". The other factories instead pass a
     * fixed value with the constructor.
     */
    public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(PDORef<ServiceLocation> serviceLocation)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("serviceLocation", serviceLocation);
        BatchableQueueableCommand<Void, Void> tx = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.SetServiceLocationCommand", PersistenceOperation.OTHER,
                "setServiceLocation", true, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{ApplyCommandParameter.withDynamicValue(256, "THIS.serviceLocation", "serviceLocation")});
        
        return tx;
    }

    /**
     * The command carries the new flag value both in the map and as its only apply parameter; the
     * field itself is not changed here.
     */
    public BatchableQueueableCommand<Void, Void> getSetRequiresCountInTransactionsCommand(
            Boolean requiresCountInTransactions)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("requiresCountInTransactions", requiresCountInTransactions);
        BatchableQueueableCommand<Void, Void> tx = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.SetRequiresCountInTransactionsCommand", PersistenceOperation.OTHER,
                "setRequiresCountInTransactions", true, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, requiresCountInTransactions)});
        
        return tx;
    }

    /**
     * Same pattern as getSetRequiresCountInTransactionsCommand, with the closing-period flag under
     * its own map key.
     */
    public BatchableQueueableCommand<Void, Void> getSetRequiresCountInClosingPeriodCommand(
            Boolean requiresCountInClosingPeriod)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("requiresCountInClosingPeriod", requiresCountInClosingPeriod);
        BatchableQueueableCommand<Void, Void> tx = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.commands.SetRequiresCountInClosingPeriodCommand", PersistenceOperation.OTHER,
                "setRequiresCountInClosingPeriod", true, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, requiresCountInClosingPeriod)});
        
        return tx;
    }

    /**
     * A null reportOptions is replaced by a new CashDrawerReportOptions, so the map never holds
     * null for it. Result types are String, and all three inputs are registered as apply
     * parameters. The periods list goes in under the key "bookingPeriods".
     */
    public BatchableQueueableCommand<String, String> getCreatePDFForCashDrawerReportsCommand(
            DataList<PDORef<BookingPeriod>> periods, String locale, CashDrawerReportOptions reportOptions)
    {
        if (reportOptions == null)
        {
            reportOptions = new CashDrawerReportOptions();
        }
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("bookingPeriods", periods);
        aps.put("locale", locale);
        aps.put("reportOptions", reportOptions);
        BatchableQueueableCommand<String, String> tx = new BatchableQueueableCommand<String, String>(this,
                "n4.metacompany.ledger.CashAccountCreatePDFForCashDrawerReportsCommand", PersistenceOperation.OTHER,
                "createPDFForCashDrawerReports", false, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, periods), new ApplyCommandParameter(128, null, locale), new ApplyCommandParameter(128, null, reportOptions)});
        
        return tx;
    }

    /**
     * Puts fresh default options into the map, but registers only periods and locale as apply
     * parameters, unlike the four-argument overload, which also registers reportOptions.
     */
    public BatchableQueueableCommand<String, String> getCreatePDFForCashDrawerReportsCommand(
            DataList<PDORef<BookingPeriod>> periods, String locale)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("bookingPeriods", periods);
        aps.put("locale", locale);
        aps.put("reportOptions", new CashDrawerReportOptions());
        BatchableQueueableCommand<String, String> tx = new BatchableQueueableCommand<String, String>(this,
                "n4.metacompany.ledger.CashAccountCreatePDFForCashDrawerReportsCommand", PersistenceOperation.OTHER,
                "createPDFForCashDrawerReports", false, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, periods), new ApplyCommandParameter(128, null, locale)});
        
        return tx;
    }

    /**
     * Defaults null reportOptions the same way as the PDF factory. All four inputs are registered
     * as apply parameters, and the command returns Void.
     */
    public BatchableQueueableCommand<Void, Void> getSendCashDrawerReportsCommand(
            DataList<PDORef<BookingPeriod>> periods, String locale, DataList<ContactRef> recipients,
            CashDrawerReportOptions reportOptions)
    {
        if (reportOptions == null)
        {
            reportOptions = new CashDrawerReportOptions();
        }
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("bookingPeriods", periods);
        aps.put("locale", locale);
        aps.put("recipients", recipients);
        aps.put("reportOptions", reportOptions);
        BatchableQueueableCommand<Void, Void> tx = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.CashAccountSendCashDrawerReportsCommand", PersistenceOperation.OTHER,
                "sendCashDrawerReports", false, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, periods), new ApplyCommandParameter(128, null, locale), new ApplyCommandParameter(128, null, recipients), new ApplyCommandParameter(128, null, reportOptions)});
        
        return tx;
    }

    /**
     * Overload that stores fresh default options in the map but registers only periods, locale and
     * recipients as apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getSendCashDrawerReportsCommand(
            DataList<PDORef<BookingPeriod>> periods, String locale, DataList<ContactRef> recipients)
    {
        Map<String, Object> aps = new HashMap<String, Object>();
        aps.put("bookingPeriods", periods);
        aps.put("locale", locale);
        aps.put("recipients", recipients);
        aps.put("reportOptions", new CashDrawerReportOptions());
        BatchableQueueableCommand<Void, Void> tx = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.ledger.CashAccountSendCashDrawerReportsCommand", PersistenceOperation.OTHER,
                "sendCashDrawerReports", false, aps);
        tx.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, periods), new ApplyCommandParameter(128, null, locale), new ApplyCommandParameter(128, null, recipients)});
        
        return tx;
    }

    /**
     * The same "ledger_cashaccount" string is hard-coded in getTargetURI and getN4URI, so all
     * three must change together.
     */
    @Override
    protected String getTypeShortName()
    {
        return "ledger_cashaccount";
    }

    /**
     * Builds the reference through CashAccountDORef, so the returned PDORef is typed to
     * CashAccount.
     */
    @Override
    public PDORef<CashAccount> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(CashAccountDORef.class, copyDisplayInfo);
    }

    /**
     * The cast succeeds because _getDOReference is given CashAccountDORef.class as the type to
     * produce.
     */
    public CashAccountDORef getCashAccountDOReference(boolean copyDisplayInfo)
    {
        return (CashAccountDORef)_getDOReference(CashAccountDORef.class, copyDisplayInfo);
    }

    /**
     * Combines the organization space, this object's space organization, the type name and its ID
     * into the object's own address.
     */
    @Override
    public N4URI getTargetURI()
    {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_cashaccount", getID());
    }

    /**
     * Builds the collection address from whatever organization context is current at call time,
     * not from any particular account.
     */
    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_cashaccount"; //$NON-NLS-1$
    }

    /**
     * Loads asynchronously: the promise resolves with the account found under the collection URI
     * for the current organization and the given id.
     */
    public static Promise<CashAccount, ?> loadByID(String id)
    {
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    /**
     * Writes only non-null own fields, then the superclass fields; a missing key on read therefore
     * means null, except for the two flags, which the map constructor restores as false.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException
    {
        if (m_containerType != null)
        {
            ser.serializeValue(PROPERTY_CONTAINERTYPE, m_containerType);
        }
        if (m_ownedBy != null)
        {
            ser.serializeValue(PROPERTY_OWNEDBY, m_ownedBy);
        }
        if (m_requiresCountInClosingPeriod != null)
        {
            ser.serializeValue(PROPERTY_REQUIRESCOUNTINCLOSINGPERIOD, m_requiresCountInClosingPeriod);
        }
        if (m_requiresCountInTransactions != null)
        {
            ser.serializeValue(PROPERTY_REQUIRESCOUNTINTRANSACTIONS, m_requiresCountInTransactions);
        }
        if (m_serviceLocation != null)
        {
            ser.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);
        }
        super.serializeToNFON(ser);
    }

    @Override
    public void toNFON(NFONSerializerAPI ser) throws IOException
    {
        // The type tag is written before any field so the reader can select the class before
        // reading properties.
        ser.serializeValue("@type", "n4.metacompany.ledger.CashAccount");
        this.serializeToNFON(ser);
    }

    /**
     * Maps editable property names to the command that changes each one: a command class, how the
     * parameter is taken (PATH naming the property, CHANGESET for "data"), a hint and an operation
     * name. There are eight entries; containerType and ownedBy have none. A new Mapping is built
     * on every call.
     */
    private static Mapping getClassCommandMappings()
    {
        return new Mapping(new MappingEntry[] {
                new MappingEntry("currency", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency") }, MappingCommandHint.CASHACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false,
                                "setCurrency", false, null, null) }, null, null) }),
                new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.CASHACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false,
                                "updateDataBag", false, null, null) }, null, null) }),
                new MappingEntry("description", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") }, MappingCommandHint.CASHACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false,
                                "setDescription", false, null, null) }, null, null) }),
                new MappingEntry("managedBy", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy") }, MappingCommandHint.CASHACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false,
                                "setManagedBy", false, null, null) }, null, null) }),
                new MappingEntry("name", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetNameCommand", new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") }, MappingCommandHint.CASHACCOUNT_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false,
                                null, null) }, null, null) }),
                new MappingEntry("requiresCountInClosingPeriod", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] { new MappingCommandDefinition(
                                "n4.metacompany.ledger.commands.SetRequiresCountInClosingPeriodCommand", new MappingCommandParameterEntry[] {
                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requiresCountInClosingPeriod") },
                                MappingCommandHint.CASHACCOUNT_SETREQUIRESCOUNTINCLOSINGPERIOD, PersistenceOperation.OTHER, true, false, "setRequiresCountInClosingPeriod", false, null, null) },
                        null, null) }),
                new MappingEntry("requiresCountInTransactions", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] { new MappingCommandDefinition(
                                "n4.metacompany.ledger.commands.SetRequiresCountInTransactionsCommand", new MappingCommandParameterEntry[] {
                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requiresCountInTransactions") },
                                MappingCommandHint.CASHACCOUNT_SETREQUIRESCOUNTINTRANSACTIONS, PersistenceOperation.OTHER, true, false, "setRequiresCountInTransactions", false, null, null) }, null,
                        null) }),
                new MappingEntry("serviceLocation", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.ledger.commands.SetServiceLocationCommand", new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation") }, MappingCommandHint.CASHACCOUNT_SETSERVICELOCATION, PersistenceOperation.OTHER, true, false,
                                "setServiceLocation", false, null, null) }, null, null) }) });
    }
}
