/*
 * Models a bank account that works online as a persistable ledger object. It adds a credit flag
 * and bank credentials to the inherited bank account data, and it builds the queue commands that
 * change those values or run payment and money-transfer operations through the account. Every
 * constructor path seeds defaults from one static table. Setters check immutability first and then
 * report the change. Command builders pack their arguments into a parameter map, and some also
 * pack them into apply-command parameters. NFON output writes a type tag, then this class's
 * non-null fields, then the inherited ones.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.connector.bank.AbstractBankCredentials;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Equality, cloning, observation and serialization each handle the two fields of this class first
 * and then delegate to AbstractBankAccount. SupportsNFON is met through toNFON and serializeToNFON
 * below.
 */
public class OnlineBankAccount extends AbstractBankAccount implements SupportsNFON
{
    /**
     * These keys are used everywhere this class names its own fields: in the default table, the
     * map constructor, change handling, command parameter maps and NFON output. Changing one
     * changes the stored and serialized key.
     */
    protected static final String PROPERTY_CANISSUECREDIT = "canIssueCredit";
    protected static final String PROPERTY_CREDENTIALS = "credentials";

    /**
     * Fixed Java serialization id. Changing it makes instances serialized under the current value
     * unreadable.
     */
    private static final long serialVersionUID = 20181204122711980L;

    /**
     * Starts as the platform default FALSE after the default or info constructor. A null value is
     * left out of NFON output.
     */
    @NFON_READ private Boolean m_canIssueCredit;
    /**
     * No default is seeded, so this stays null until it is set through the map constructor, a
     * clone or setCredentials. It is the only field of this class passed to checkForObserving.
     */
    @NFON_READ private AbstractBankCredentials m_credentials;

    /**
     * Lists the secondary commands the create command accepts. The three payment arrays below each
     * allow the same PayCommand#pay. Only the PrimaryQueueCommand and PrimaryBatchQueueCommand
     * builders receive such a list; the batchable builders pass none.
     */
    protected static final String[] s_allowedSecondaryCommands_create = { "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag" };
    protected static final String[] s_allowedSecondaryCommands_issuePaymentTransaction = { "n4.metacompany.ledger.commands.PayCommand#pay" };
    protected static final String[] s_allowedSecondaryCommands_schedulePaymentTransaction = { "n4.metacompany.ledger.commands.PayCommand#pay" };
    protected static final String[] s_allowedSecondaryCommands_recordAuthorizedPaymentTransaction = { "n4.metacompany.ledger.commands.PayCommand#pay" };

    /**
     * Holds the hints of the two properties this class declares. The same two hints appear in the
     * canIssueCredit and credentials entries of getClassCommandMappings.
     */
    private static final MappingCommandHint[] classDirectPathForMappings = {
        MappingCommandHint.ONLINEBANKACCOUNT_SETCANISSUECREDIT,
        MappingCommandHint.ONLINEBANKACCOUNT_SETCREDENTIALS
    };

    /**
     * Defaults keyed by property name. The map is filled once when the class loads and shared by
     * all instances, and values are read through _getPlatformDefaultAndUpdateState.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static
    {
        // Five defaults are registered here. _setupPropertyDefaults reads three of them:
        // canIssueCredit, type and purpose.
        s_platformDefaultValues.put(PROPERTY_CANISSUECREDIT, Boolean.FALSE);
        s_platformDefaultValues.put("type", AccountType.ASSET);
        s_platformDefaultValues.put("purpose", MoneyAccountPurpose.ONLINE);
        s_platformDefaultValues.put("isActive", Boolean.TRUE);
        s_platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
    }

    /**
     * Seeds the credit flag and writes type and purpose without firing change events, so a newly
     * built account does not report these defaults as edits.
     */
    private final void _setupPropertyDefaults()
    {
        // The field is assigned directly rather than through setCanIssueCredit, which would run
        // the immutability check and the change handling.
        m_canIssueCredit = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANISSUECREDIT);

        setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
        setPropertyValueWithoutChangeEvent("purpose", _getPlatformDefaultAndUpdateState("purpose"));


    }

    /**
     * Yields canIssueCredit FALSE, type ASSET and purpose ONLINE, with credentials left null.
     */
    public OnlineBankAccount()
    {
        _setupPropertyDefaults();
    }

    public OnlineBankAccount(BankAccountInfo info, MoneyAccountPurpose purpose, Currency currency, String displayName,
            AccountType accountType)
    {
        // The superclass receives purpose and type first, but _setupPropertyDefaults then
        // overwrites both with the defaults. The non-null arguments are therefore written again
        // afterwards. Example: purpose null with a given accountType ends with purpose ONLINE and
        // the given type.
        super(info, purpose, currency, displayName, accountType);

        _setupPropertyDefaults();
        if (purpose != null)
            setPropertyValueWithoutChangeEvent("purpose", purpose);
        if (accountType != null)
            setPropertyValueWithoutChangeEvent("type", accountType);
    }

    /**
     * Clone constructor. The Boolean is shared, since it is immutable. The credentials are copied
     * with the same cloneMode and checked as a credentials property before assignment.
     */
    protected OnlineBankAccount(OnlineBankAccount template, int cloneMode)
    {
        // The superclass copies the inherited state first, using the same cloneMode.
        super(template, cloneMode);

        m_canIssueCredit = template.m_canIssueCredit;
        m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, N4Object.<AbstractBankCredentials>cloneCopy(template.m_credentials, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new OnlineBankAccount(this, cloneMode);
    }

    /**
     * Consumes entries from the caller's map. Each key this class recognizes is removed, so the
     * map is changed in place. A value of the wrong type fails with a ClassCastException at its
     * cast.
     */
    public OnlineBankAccount(Map<String, Object> properties)
    {
        super(properties);

        // This check runs after super(properties) returns. An empty map gets the full set of
        // defaults. A non-empty map falls back only for canIssueCredit, so type and purpose are
        // not reset here.
        if(properties.isEmpty())
        {
            _setupPropertyDefaults();
        }
        else
        {
            Object value;

            // remove both reads the value and drops the key. A key that is present with a null
            // value is treated like a missing key and gets the default.
            value = properties.remove(PROPERTY_CANISSUECREDIT);
            if(value != null)
            {
                m_canIssueCredit = checkProperty(PROPERTY_CANISSUECREDIT, null, (Boolean)value);
            }
            else
            {
                m_canIssueCredit = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANISSUECREDIT);
            }
            // Without a credentials entry the field stays null, because no default exists for it.
            value = properties.remove(PROPERTY_CREDENTIALS);
            if(value != null)
            {
                m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, (AbstractBankCredentials)value);
            }
        }
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        // Identity returns true at once. Any other OnlineBankAccount, including a subclass
        // instance, is compared attribute by attribute in strict mode, and anything else is
        // unequal.
        if (this==obj)
        {
            return true;
        }

        if (obj!=null && obj instanceof OnlineBankAccount)
        {
            return attributesEquals((OnlineBankAccount)obj, true);
        }

        return false;
    }

    /**
     * Compares this class's two fields first and returns false on the first mismatch, then defers
     * to the superclass for the inherited fields. isStrict is passed unchanged both to
     * CompareHelper.strictOrLooseEquals and to the superclass.
     */
    protected boolean attributesEquals(OnlineBankAccount obj, boolean isStrict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_canIssueCredit, obj.m_canIssueCredit, isStrict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_credentials, obj.m_credentials, isStrict))
        {
            return false;
        }

        return super.attributesEquals(obj, isStrict);
    }

    /**
     * checkImmutable runs before anything else, so an immutable instance is rejected before the
     * old value is read. The new value reaches the field only through the lambda handed to
     * checkAndSetChangedValue, together with the property key and the current value.
     */
    public void setCanIssueCredit(Boolean canIssueCredit)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CANISSUECREDIT, m_canIssueCredit, canIssueCredit, (Boolean _value) -> {
            m_canIssueCredit = _value;
        });
    }
    public Boolean getCanIssueCredit()
    {
        return m_canIssueCredit;
    }
    /**
     * Follows the same pattern as setCanIssueCredit, under the credentials key.
     */
    public void setCredentials(AbstractBankCredentials credentials)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CREDENTIALS, m_credentials, credentials, (AbstractBankCredentials _value) -> {
            m_credentials = _value;
        });
    }
    public AbstractBankCredentials getCredentials()
    {
        return m_credentials;
    }
    /**
     * Only credentials is passed to checkForObserving, along with the flag telling whether the
     * object was observed before; the Boolean flag is not passed. Inherited properties are handled
     * by the superclass call afterwards.
     */
    @Override
    protected void observingChanged(boolean wasObserved)
    {
        checkForObserving(wasObserved, PROPERTY_CREDENTIALS, m_credentials);

        super.observingChanged(wasObserved);
    }

    /**
     * Both display forms come from JSONTransformator templates named after this class with a
     * ##DisplayInfo or ##DisplayObject suffix, with this object as the source.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        return JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.OnlineBankAccount##DisplayInfo",
            this, true, null);
    }
    @Override
    public DisplayObject _createDisplayObject()
    {
        return JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.OnlineBankAccount##DisplayObject",
            this, true, null);
    }
    /**
     * Builds the create command with an empty parameter map and the CREATE operation. It passes
     * false where the other builders pass true, and it allows only the StoreDataBag secondary
     * command.
     */
    public PrimaryQueueCommand<OnlineBankAccount, Void> getCreateCommand()
    {
        Map<String, Object> parameters = new HashMap<>();

        return new PrimaryQueueCommand<>(this,
            "n4.metacompany.ledger.commands.CreateOnlineBankAccountCommand",
            PersistenceOperation.CREATE,
            "create",
            false, parameters, s_allowedSecondaryCommands_create);
    }
    /**
     * The flag goes into the parameter map under its property key and into one apply-command
     * parameter. This method does not assign m_canIssueCredit itself; it only packages the value.
     */
    public BatchableQueueableCommand<Void, Void> getSetCanIssueCreditCommand(Boolean canIssueCredit)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put(PROPERTY_CANISSUECREDIT, canIssueCredit);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.SetCanIssueCreditCommand",
            PersistenceOperation.OTHER,
            "setCanIssueCredit",
            true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, canIssueCredit)});


        return result;
    }
    /**
     * Unlike getSetCanIssueCreditCommand, no apply-command parameters are attached here, so the
     * credentials travel only in the parameter map.
     */
    public BatchableQueueableCommand<Void, Void> getSetCredentialsCommand(AbstractBankCredentials credentials)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put(PROPERTY_CREDENTIALS, credentials);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.SetBankCredentialsCommand",
            PersistenceOperation.OTHER,
            "setCredentials",
            true, parameters);



        return result;
    }
    /**
     * This overload also puts the credentials into the parameter map. The apply-command parameters
     * still hold only the transaction.
     */
    public PrimaryBatchQueueCommand<PaymentTransaction, Void> getIssuePaymentTransactionCommand(PaymentTransaction transaction, AbstractBankCredentials credentials)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);
        parameters.put(PROPERTY_CREDENTIALS, credentials);


        PrimaryBatchQueueCommand<PaymentTransaction, Void> result = new PrimaryBatchQueueCommand<PaymentTransaction, Void>(this,
            "n4.metacompany.ledger.commands.IssuePaymentTransactionCommand",
            PersistenceOperation.OTHER,
            "issuePaymentTransaction",
            true, parameters, s_allowedSecondaryCommands_issuePaymentTransaction);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});

        // Registers the transaction parameter with the persistence coordinator as a create
        // parameter. The overload without credentials does the same.
        result.applyCreateParameterToPersistenceCoordinator("transaction");


        return result;
    }
    /**
     * Builds the same command as the overload above, with no credentials entry in the map.
     */
    public PrimaryBatchQueueCommand<PaymentTransaction, Void> getIssuePaymentTransactionCommand(PaymentTransaction transaction)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);


        PrimaryBatchQueueCommand<PaymentTransaction, Void> result = new PrimaryBatchQueueCommand<PaymentTransaction, Void>(this,
            "n4.metacompany.ledger.commands.IssuePaymentTransactionCommand",
            PersistenceOperation.OTHER,
            "issuePaymentTransaction",
            true, parameters, s_allowedSecondaryCommands_issuePaymentTransaction);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});

        result.applyCreateParameterToPersistenceCoordinator("transaction");


        return result;
    }
    /**
     * Planned transactions are passed as a PDORef. Unlike the issue variants, they are not
     * registered through applyCreateParameterToPersistenceCoordinator, and this batchable command
     * allows no secondary commands.
     */
    public BatchableQueueableCommand<Void, Void> getIssuePlannedPaymentTransactionCommand(PDORef<PaymentTransaction> transaction, AbstractBankCredentials credentials)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);
        parameters.put(PROPERTY_CREDENTIALS, credentials);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.IssuePlannedPaymentTransactionCommand",
            PersistenceOperation.OTHER,
            "issuePlannedPaymentTransaction",
            true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});


        return result;
    }
    /**
     * Builds the same command as the overload above, with no credentials entry in the map.
     */
    public BatchableQueueableCommand<Void, Void> getIssuePlannedPaymentTransactionCommand(PDORef<PaymentTransaction> transaction)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.IssuePlannedPaymentTransactionCommand",
            PersistenceOperation.OTHER,
            "issuePlannedPaymentTransaction",
            true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});


        return result;
    }
    /**
     * Has the same shape as the planned-issue builder: a referenced transaction, one apply-command
     * parameter and no create registration.
     */
    public BatchableQueueableCommand<Void, Void> getFinalizeTransactionCommand(PDORef<PaymentTransaction> transaction)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.FinalizeTransactionCommand",
            PersistenceOperation.OTHER,
            "finalizeTransaction",
            true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});


        return result;
    }
    /**
     * The apply-command parameters are listed in order, transaction first and then date. The
     * command class is ScheduleNewPaymentTransactionCommand, while the command name is
     * schedulePaymentTransaction.
     */
    public PrimaryBatchQueueCommand<PaymentTransaction, Void> getSchedulePaymentTransactionCommand(PaymentTransaction transaction, DateTime date)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);
        parameters.put("date", date);


        PrimaryBatchQueueCommand<PaymentTransaction, Void> result = new PrimaryBatchQueueCommand<PaymentTransaction, Void>(this,
            "n4.metacompany.ledger.commands.ScheduleNewPaymentTransactionCommand",
            PersistenceOperation.OTHER,
            "schedulePaymentTransaction",
            true, parameters, s_allowedSecondaryCommands_schedulePaymentTransaction);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction),
            new ApplyCommandParameter(128,
                null, date)});

        result.applyCreateParameterToPersistenceCoordinator("transaction");


        return result;
    }
    /**
     * Like the issue builders, this registers the transaction as a create parameter and allows
     * PayCommand#pay as a secondary command.
     */
    public PrimaryBatchQueueCommand<PaymentTransaction, Void> getRecordAuthorizedPaymentTransactionCommand(PaymentTransaction transaction)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);


        PrimaryBatchQueueCommand<PaymentTransaction, Void> result = new PrimaryBatchQueueCommand<PaymentTransaction, Void>(this,
            "n4.metacompany.ledger.commands.RecordAuthorizedPaymentTransactionCommand",
            PersistenceOperation.OTHER,
            "recordAuthorizedPaymentTransaction",
            true, parameters, s_allowedSecondaryCommands_recordAuthorizedPaymentTransaction);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});

        result.applyCreateParameterToPersistenceCoordinator("transaction");


        return result;
    }
    /**
     * This is the only builder here typed with MoneyTransfer for both type arguments. The transfer
     * is registered as a create parameter.
     */
    public BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getIssueMoneyTransferCommand(MoneyTransfer transaction)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);


        BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> result = new BatchableQueueableCommand<MoneyTransfer, MoneyTransfer>(this,
            "n4.metacompany.ledger.commands.IssueMoneyTransferCommand",
            PersistenceOperation.OTHER,
            "issueMoneyTransfer",
            true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});

        result.applyCreateParameterToPersistenceCoordinator("transaction");


        return result;
    }
    /**
     * Cancels the transfer by reference, and the command class is CancelBankMoneyTransferCommand.
     * Nothing is registered as a create parameter.
     */
    public BatchableQueueableCommand<Void, Void> getCancelMoneyTransferCommand(PDORef<MoneyTransfer> transaction)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.CancelBankMoneyTransferCommand",
            PersistenceOperation.OTHER,
            "cancelMoneyTransfer",
            true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction)});


        return result;
    }
    /**
     * The map keys differ from the parameter names: status goes under paymentStatusType and date
     * under transactionDate. valueDate and date are sent only in the map, while the apply-command
     * parameters hold transaction and status, in that order.
     */
    public BatchableQueueableCommand<Void, Void> getFinalizeMoneyTransferCommand(PDORef<MoneyTransfer> transaction, PaymentStatusType status, Date valueDate, DateTime date)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);
        parameters.put("paymentStatusType", status);
        parameters.put("valueDate", valueDate);
        parameters.put("transactionDate", date);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.FinalizeMoneyTransferCommand",
            PersistenceOperation.OTHER,
            "finalizeMoneyTransfer",
            true, parameters);

        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction),
            new ApplyCommandParameter(128,
                null, status)});


        return result;
    }
    /**
     * Builds the same command without the two dates, so the map has only two entries.
     */
    public BatchableQueueableCommand<Void, Void> getFinalizeMoneyTransferCommand(PDORef<MoneyTransfer> transaction, PaymentStatusType status)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);
        parameters.put("paymentStatusType", status);


        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.ledger.commands.FinalizeMoneyTransferCommand",
            PersistenceOperation.OTHER,
            "finalizeMoneyTransfer",
            true, parameters);

        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction),
            new ApplyCommandParameter(128,
                null, status)});


        return result;
    }
    /**
     * Unlike getSchedulePaymentTransactionCommand, this returns a plain batchable command with no
     * allowed secondary commands. It still registers the transfer as a create parameter and
     * applies transaction and then date.
     */
    public BatchableQueueableCommand<MoneyTransfer, Void> getScheduleMoneyTransferCommand(MoneyTransfer transaction, DateTime date)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("transaction", transaction);
        parameters.put("date", date);


        BatchableQueueableCommand<MoneyTransfer, Void> result = new BatchableQueueableCommand<MoneyTransfer, Void>(this,
            "n4.metacompany.ledger.commands.ScheduleMoneyTransferCommand",
            PersistenceOperation.OTHER,
            "scheduleMoneyTransfer",
            true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128,
                null, transaction),
            new ApplyCommandParameter(128,
                null, date)});

        result.applyCreateParameterToPersistenceCoordinator("transaction");


        return result;
    }


    /**
     * Both reference getters build an OnlineBankAccountDORef. This override exposes it under the
     * generic PDORef type.
     */
    @Override
    public PDORef<OnlineBankAccount> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(OnlineBankAccountDORef.class, copyDisplayInfo);
    }

    /**
     * Returns the same kind of reference as getDOReference, cast to OnlineBankAccountDORef for
     * callers that need the concrete type.
     */
    public OnlineBankAccountDORef getOnlineBankAccountDOReference(boolean copyDisplayInfo)
    {
        return (OnlineBankAccountDORef)_getDOReference(OnlineBankAccountDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // Built from this object's own space organization and ID. getN4URI instead uses whatever
        // organization the environment context holds at call time.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_onlinebankaccount", getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_onlinebankaccount";
    }

    /**
     * Looks the ID up under getN4URI, so it searches the organization of the current context
     * rather than that of any particular account.
     */
    public static Promise<OnlineBankAccount, ?> loadByID(String id)
    {
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    /**
     * Null fields are omitted rather than written as null. This class's properties are written
     * before the inherited ones, which come from the superclass call at the end.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
    {
        Object value;

        // value serves only the null test; the field itself is what goes to serializeValue.
        value = m_canIssueCredit;
        if(value != null)
        {
            nfon.serializeValue(PROPERTY_CANISSUECREDIT, m_canIssueCredit);
        }
        value = m_credentials;
        if(value != null)
        {
            nfon.serializeValue(PROPERTY_CREDENTIALS, m_credentials);
        }

        super.serializeToNFON(nfon);
    }

    @Override
    public void toNFON(NFONSerializerAPI nfon) throws IOException
    {
        // The @type tag is written first so it comes before every property, and then
        // serializeToNFON writes the fields.
        nfon.serializeValue("@type", "n4.metacompany.ledger.OnlineBankAccount");
        serializeToNFON(nfon);
    }

    /**
     * Maps each editable property name to the command that changes it. There are nine entries,
     * each with one VALUE command definition. All except data pass the new value by PATH under the
     * property's own name, while data sends a CHANGESET named changes to
     * DataBagModificationCommand. The canIssueCredit and credentials hints are the two listed in
     * classDirectPathForMappings.
     */
    private static Mapping getClassCommandMappings()
    {
        return new Mapping(new MappingEntry[] {
            new MappingEntry("canIssueCredit",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetCanIssueCreditCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canIssueCredit")},
                                MappingCommandHint.ONLINEBANKACCOUNT_SETCANISSUECREDIT,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setCanIssueCredit", false, null, null),
                    }, null, null), }),
                new MappingEntry("credentials",
                    new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                            new MappingCommandDefinition(
                                "n4.metacompany.ledger.commands.SetBankCredentialsCommand",
                                new MappingCommandParameterEntry[] {
                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "credentials")},
                                    MappingCommandHint.ONLINEBANKACCOUNT_SETCREDENTIALS,
                                    PersistenceOperation.OTHER,
                                    true, false,
                                    "setCredentials", false, null, null),
                    }, null, null), }),
            new MappingEntry("currency",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetCurrencyCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency")},
                                MappingCommandHint.ONLINEBANKACCOUNT_SETCURRENCY,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setCurrency", false, null, null),
                    }, null, null), }),
            new MappingEntry("data",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.common.commands.DataBagModificationCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")},
                                MappingCommandHint.ONLINEBANKACCOUNT_UPDATEDATABAG,
                                PersistenceOperation.OTHER,
                                true, false,
                                "updateDataBag", false, null, null),
                    }, null, null), }),
            new MappingEntry("description",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetDescriptionCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")},
                                MappingCommandHint.ONLINEBANKACCOUNT_SETDESCRIPTION,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setDescription", false, null, null),
                    }, null, null), }),
            new MappingEntry("info",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetBankAccountInfoCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "info")},
                                MappingCommandHint.ONLINEBANKACCOUNT_SETINFO,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setInfo", false, null, null),
                    }, null, null), }),
            new MappingEntry("managedBy",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetManagedByCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")},
                                MappingCommandHint.ONLINEBANKACCOUNT_SETMANAGEDBY,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setManagedBy", false, null, null),
                    }, null, null), }),
            new MappingEntry("name",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetNameCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")},
                                MappingCommandHint.ONLINEBANKACCOUNT_SETNAME,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setName", false, null, null),
                    }, null, null), }),
            new MappingEntry("showOnInvoice",
                new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.VALUE,
                        new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetShowOnInvoiceCommand",
                            new MappingCommandParameterEntry[] {
                                    new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "showOnInvoice")},
                                MappingCommandHint.ONLINEBANKACCOUNT_SETSHOWONINVOICE,
                                PersistenceOperation.OTHER,
                                true, false,
                                "setShowOnInvoice", false, null, null),
                    }, null, null), }),
        });
    }

    @Override
    protected String getTypeShortName()
    {
        // This is the same short name used as the type segment in getTargetURI and getN4URI.
        return "ledger_onlinebankaccount";
    }
}
