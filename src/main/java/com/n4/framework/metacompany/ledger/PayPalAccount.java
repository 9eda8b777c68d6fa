/*
 * Models a PayPal money account: a MoneyAccount with one extra info field, platform defaults for
 * its type and purpose, and factory methods that package account and payment-transaction
 * operations as queueable command objects. The factories only build commands; each one fills a
 * parameter map, names a command class and an operation, attaches apply parameters and returns the
 * command without running it. Constructors, equality and NFON serialization each handle info first
 * and then delegate to MoneyAccount. Where the account is stored is given as an n4 URI under an
 * organization space with the segment ledger_paypalaccount, which getTargetURI, getN4URI, loadByID
 * and getTypeShortName all use.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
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
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.PayPalAccountInfo;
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
 * A PayPalAccount is a money account for payments via PayPal.
 */
public class PayPalAccount extends MoneyAccount implements SupportsNFON
{
   /**
    * Used as the map-constructor key, the parameter key in getSetInfoCommand, the property of the
    * info mapping entry and the NFON field name.
    */
   protected static final String PROPERTY_INFO = "info";

   private static final long serialVersionUID = 201812041227119903L;
   
   /**
    * Secondary-command lists passed to the PrimaryQueueCommand and PrimaryBatchQueueCommand
    * factories. The three payment-transaction lists hold the same single pay entry. The
    * BatchableQueueableCommand factories receive no such list.
    */
   protected final static String[] s_allowedSecondaryCommands_create = new String[]
   {
         "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag" //$NON-NLS-1$
   };

   protected final static String[] s_allowedSecondaryCommands_schedulePaymentTransaction = new String[]
   {
         "n4.metacompany.ledger.commands.PayCommand#pay" //$NON-NLS-1$
   };

   protected final static String[] s_allowedSecondaryCommands_issuePaymentTransaction = new String[]
   {
         "n4.metacompany.ledger.commands.PayCommand#pay" //$NON-NLS-1$
   };

   protected final static String[] s_allowedSecondaryCommands_authorizePaymentTransaction = new String[]
   {
         "n4.metacompany.ledger.commands.PayCommand#pay" //$NON-NLS-1$
   };
   
   /**
    * Shared by all instances and filled only in the static block below. _setupPropertyDefaults
    * reads just its "type" and "purpose" entries, through _getPlatformDefaultAndUpdateState.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
   
   static
   {
      s_platformDefaultValues.put("type", AccountType.ASSET); //$NON-NLS-1$
      s_platformDefaultValues.put("purpose", MoneyAccountPurpose.ONLINE); //$NON-NLS-1$
      s_platformDefaultValues.put("isActive", true); //$NON-NLS-1$
      s_platformDefaultValues.put("useBookingPeriods", false); //$NON-NLS-1$
   }

   /**
    * Writes the default type and purpose with setPropertyValueWithoutChangeEvent, so applying
    * defaults fires no change event. The no-argument constructor and the argument constructor call
    * it, and the map constructor calls it only for an empty map.
    */
   private final void _setupPropertyDefaults()
   {
      setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
      setPropertyValueWithoutChangeEvent("purpose", _getPlatformDefaultAndUpdateState("purpose"));
   }

   @NFON_READ
   private PayPalAccountInfo  m_info;

   public PayPalAccount()
   {
      _setupPropertyDefaults();
   }

   /**
    * super receives purpose and type, then _setupPropertyDefaults overwrites both with the
    * platform defaults, and only non-null arguments are written back. For example, passing null
    * for both purpose and type leaves the account with type ASSET and purpose ONLINE, while a
    * non-null purpose replaces ONLINE again after the default was set.
    */
   public PayPalAccount(PayPalAccountInfo info, MoneyAccountPurpose purpose, Currency currency, String name, AccountType type)
   {
      super(purpose, currency, name, type);
      _setupPropertyDefaults();
      if (purpose != null)
         setPropertyValueWithoutChangeEvent("purpose", purpose);
      if (type != null)
         setPropertyValueWithoutChangeEvent("type", type);
      if (info != null)
      {
         // m_info is still null here, so checkProperty sees no old value.
         this.m_info = checkProperty(PROPERTY_INFO, m_info, info);
      }
   }

   /**
    * Unlike the shallow copy in OrderBillingInfo, info is cloned here with the same cloneMode,
    * so the clone does not share the source's info object.
    */
   protected PayPalAccount(PayPalAccount src, int cloneMode)
   {
      super(src, cloneMode);
      this.m_info = checkProperty(PROPERTY_INFO, null, cloneCopy(src.m_info, cloneMode));
   }

   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new PayPalAccount(this, cloneMode);
   }

   public PayPalAccount(Map<String, Object> values)
   {
      super(values);

      // The emptiness test runs after super(values) has read the map. Only an empty map gets the
      // platform defaults; for a non-empty map, type and purpose are not defaulted here.
      if (values.isEmpty()) {
         _setupPropertyDefaults();
         return;
      }
      Object val;

      val = values.remove(PROPERTY_INFO);
      // Direct cast, so a non-PayPalAccountInfo value under "info" throws ClassCastException.
      if (val != null)
         this.m_info = checkProperty(PROPERTY_INFO, null, (PayPalAccountInfo) val);
   }

   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;
      // The instanceof test also accepts subclasses; comparison is strict throughout.
      if (obj == null || !(obj instanceof PayPalAccount))
         return false;
      return attributesEquals((PayPalAccount) obj, true);
   }

   /**
    * info is compared first, and MoneyAccount's attributes are checked only if it matches;
    * use_strict is passed to both.
    */
   protected boolean attributesEquals(PayPalAccount other, boolean use_strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_info, other.m_info, use_strict))
         return false;
      return super.attributesEquals(other, use_strict);
   }

   public void setInfo(PayPalAccountInfo info)
   {
      // checkImmutable comes before checkAndSetChangedValue, which writes m_info through the
      // lambda.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_INFO, this.m_info, info, (info0) -> this.m_info = info0);
   }

   public PayPalAccountInfo getInfo()
   {
      return this.m_info;
   }

   @Override
   protected void observingChanged(boolean newObservingFlag)
   {
      // Hands the new observing flag, together with the info property name and its current value,
      // to checkForObserving before the superclass handles its own properties.
      checkForObserving(newObservingFlag, PROPERTY_INFO, this.m_info);
      super.observingChanged(newObservingFlag);
   }

   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // Display info and display object come from JSONTransformator templates named by the class
      // name plus a ##DisplayInfo or ##DisplayObject suffix, each applied to this account.
      return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.PayPalAccount##DisplayInfo", this, true, null);
   }

   @Override
   public DisplayObject _createDisplayObject()
   {
      return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.PayPalAccount##DisplayObject", this, true, null);
   }

   /**
    * Returns the CreateCommand.
    *
    */
   public PrimaryQueueCommand<PayPalAccount, Void> getCreateCommand()
   {
      HashMap<String, Object> __param_values = new HashMap<>();

      // The create command has an empty parameter map, the CREATE operation and the create list.
      // It is the only factory here that passes false as its fifth argument and sets no apply
      // parameters.
      return new PrimaryQueueCommand<PayPalAccount, Void>(this, "n4.metacompany.ledger.commands.CreatePayPalAccountCommand", PersistenceOperation.CREATE, "create", false, __param_values, s_allowedSecondaryCommands_create);
   }

   /**
    * Returns the SetInfoCommand.
    *
    * @param info sets the property info
    */
   public BatchableQueueableCommand<Void, Void> getSetInfoCommand(PayPalAccountInfo info)
   {
      Map<String, Object> __param_values = new HashMap<>();
      // The key is PROPERTY_INFO, the same name the info mapping entry uses for its PATH
      // parameter.
      __param_values.put(PayPalAccount.PROPERTY_INFO, info);

      BatchableQueueableCommand<Void, Void> setInfoCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetPayPalAccountInfoCommand", PersistenceOperation.OTHER, "setInfo", true, __param_values);

      // The apply parameter carries the same info value as the parameter map. 128 is passed
      // unchanged, as in every apply parameter in this class.
      setInfoCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, info) });

      return setInfoCommand;
   }

   /**
    * Returns the SchedulePaymentTransactionCommand.
    *
    * @param transaction the payment transaction
    * @param date the date when the payment shall be processed
    */
   public PrimaryBatchQueueCommand<PaymentTransaction, Void> getSchedulePaymentTransactionCommand(PaymentTransaction transaction, DateTime date)
   {
      Map<String, Object> __param_values = new HashMap<>();
      __param_values.put("transaction", transaction);
      __param_values.put("date", date);

      PrimaryBatchQueueCommand<PaymentTransaction, Void> schedulePaymentTransactionCommand = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.ScheduleNewPayPalTransactionCommand", PersistenceOperation.OTHER, "schedulePaymentTransaction", true, __param_values, s_allowedSecondaryCommands_schedulePaymentTransaction);

      // Apply parameters follow the argument order: transaction, then date.
      schedulePaymentTransactionCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, transaction), new ApplyCommandParameter(128, null, date) });
      // Names the same "transaction" key that was put into the parameter map. Only the schedule,
      // issue and authorize factories, which take a PaymentTransaction object, make this call; the
      // factories that take a PDORef do not.
      schedulePaymentTransactionCommand.applyCreateParameterToPersistenceCoordinator("transaction");
      return schedulePaymentTransactionCommand;
   }

   /**
    * Returns the IssuePaymentTransactionCommand.
    *
    * @param transaction the payment transaction
    */
   public PrimaryBatchQueueCommand<PaymentTransaction, Void> getIssuePaymentTransactionCommand(PaymentTransaction transaction)
   {
      Map<String, Object> __param_values = new HashMap<>();
      __param_values.put("transaction", transaction);

      // Same pattern as scheduling but with no date, so there is one parameter and one apply
      // parameter.
      PrimaryBatchQueueCommand<PaymentTransaction, Void> issuePaymentTransactionCommand = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.IssuePayPalTransactionCommand", PersistenceOperation.OTHER, "issuePaymentTransaction", true, __param_values, s_allowedSecondaryCommands_issuePaymentTransaction);

      issuePaymentTransactionCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, transaction) });
      issuePaymentTransactionCommand.applyCreateParameterToPersistenceCoordinator("transaction");
      return issuePaymentTransactionCommand;
   }

   /**
    * Returns the IssuePlannedPaymentTransactionCommand.
    * Issues a scheduled transaction
    *
    * @param transactionRef reference to the transaction
    */
   public BatchableQueueableCommand<Void, Void> getIssuePlannedPaymentTransactionCommand(PDORef<PaymentTransaction> transactionRef)
   {
      Map<String, Object> __param_values = new HashMap<>();
      __param_values.put("transaction", transactionRef);

      // Works on an already scheduled transaction through a reference, so it is a batchable
      // command with no secondary-command list and no create-parameter call.
      BatchableQueueableCommand<Void, Void> issuePlannedPaymentTransactionCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.IssuePlannedPayPalTransactionCommand", PersistenceOperation.OTHER, "issuePlannedPaymentTransaction", true, __param_values);

      issuePlannedPaymentTransactionCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, transactionRef) });

      return issuePlannedPaymentTransactionCommand;
   }

   /**
    * Returns the AuthorizePaymentTransactionCommand.
    *
    * @param transaction the payment transaction
    */
   public PrimaryBatchQueueCommand<PaymentTransaction, Void> getAuthorizePaymentTransactionCommand(PaymentTransaction transaction)
   {
      Map<String, Object> __param_values = new HashMap<>();
      __param_values.put("transaction", transaction);

      // Built like the issue command apart from the command class, operation name and
      // secondary-command list.
      PrimaryBatchQueueCommand<PaymentTransaction, Void> authorizePaymentTransactionCommand = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.AuthorizePayPalTransactionCommand", PersistenceOperation.OTHER, "authorizePaymentTransaction", true, __param_values, s_allowedSecondaryCommands_authorizePaymentTransaction);

      authorizePaymentTransactionCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, transaction) });
      authorizePaymentTransactionCommand.applyCreateParameterToPersistenceCoordinator("transaction");
      return authorizePaymentTransactionCommand;
   }

   /**
    * Returns the CapturePaymentTransactionCommand.
    * Captures a previously authorized transaction
    *
    * @param transactionRef reference to the transaction
    */
   public BatchableQueueableCommand<Void, Void> getCapturePaymentTransactionCommand(PDORef<PaymentTransaction> transactionRef)
   {
      Map<String, Object> __param_values = new HashMap<>();
      __param_values.put("transaction", transactionRef);

      // Takes a reference to an existing transaction and is built like the planned-issue command,
      // with only the command class and operation name changed.
      BatchableQueueableCommand<Void, Void> capturePaymentTransactionCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.CapturePayPalTransactionCommand", PersistenceOperation.OTHER, "capturePaymentTransaction", true, __param_values);

      capturePaymentTransactionCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, transactionRef) });

      return capturePaymentTransactionCommand;
   }

   /**
    * Returns the CancelTransactionInProcessCommand.
    * Cancels the processing of the transaction
    *
    * @param transactionRef reference to the transaction
    */
   public BatchableQueueableCommand<Void, Void> getCancelTransactionInProcessCommand(PDORef<PaymentTransaction> transactionRef)
   {
      Map<String, Object> __param_values = new HashMap<>();
      __param_values.put("transaction", transactionRef);

      // Also reference-based. It puts the reference under the same "transaction" key as the other
      // transaction commands.
      BatchableQueueableCommand<Void, Void> cancelTransactionInProcessCommand = new BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.CancelPayPalTransactionCommand", PersistenceOperation.OTHER, "cancelTransactionInProcess", true, __param_values);

      cancelTransactionInProcessCommand.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, transactionRef) });

      return cancelTransactionInProcessCommand;
   }

   /**
    * Returns the DataObjectReference for this DataObject
    *
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    */
   @Override
   public PDORef<PayPalAccount> getDOReference(boolean copyDisplayInfo)
   {
      // Both reference getters make the same _getDOReference call with PayPalAccountDORef.class;
      // getPayPalAccountDOReference also casts the result to the concrete type.
      return _getDOReference(PayPalAccountDORef.class, copyDisplayInfo);
   }

   /**
    *  Returns the PayPalAccountDORef for this PayPalAccount.
    *
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    */
   public PayPalAccountDORef getPayPalAccountDOReference(boolean copyDisplayInfo)
   {
      return (PayPalAccountDORef)_getDOReference(PayPalAccountDORef.class, copyDisplayInfo);
   }

   /**
    * Returns the targetURI of this PayPalAccount which points to the storing space of the PayPalAccount.
    *
    * @return the targetURI
    *
    */
   @Override
   public N4URI getTargetURI()
   {
      // Built from this account's own space organization and ID, so it can differ from getN4URI,
      // which uses the organization of the current environment context.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_paypalaccount", getID());
   }

   /**
    * Get the N4 URI (n4://) for PayPalAccount objects of the current organization.
    *
    * @return N4 URI (n4://) for PayPalAccount objects.
    */
   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_paypalaccount";
   }

   /**
    * This method loads the PayPalAccount from the datastore which has
    * the id given by <code>id</code>.
    *
    * @param id the id of the PayPalAccount
    * @return the PayPalAccount instance of the PayPalAccount with the requested id
    */
   public static Promise<PayPalAccount, ?> loadByID(String id)
   {
      // The lookup URI depends on the organization context in effect when this is called, not on
      // any account instance. The result comes back as a Promise.
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
   {
      // Left out when null. Otherwise it is written before the MoneyAccount fields.
      if (m_info != null)
      {
         nfon.serializeValue(PROPERTY_INFO, m_info);
      }

      super.serializeToNFON(nfon);
   }

   @Override
   public void toNFON(NFONSerializerAPI nfon) throws IOException
   {
      // "@type" is written first so it leads the object's output; serializeToNFON alone writes no
      // type.
      nfon.serializeValue("@type", "n4.metacompany.ledger.PayPalAccount");
      serializeToNFON(nfon);
   }

   /**
    * This method returns the Mapping of this class's properties to the commands that modify them.
    *
    * @return the Mapping instance that provides mapping for this class
    */
   private static Mapping getClassCommandMappings()
   {
      // Six property entries: currency, data, description, info, managedBy and name. Each maps a
      // VALUE change to exactly one command definition. Every entry except data passes its
      // property as a PATH parameter; data passes a CHANGESET named "changes" to
      // DataBagModificationCommand. The info entry names the same SetPayPalAccountInfoCommand and
      // "setInfo" operation that getSetInfoCommand uses.
      return new Mapping(new MappingEntry[]{ 
         // Property mappings
         // ========================  'currency'  ========================
         new MappingEntry("currency", new MappingCommandEntry[]{ 
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[]{ 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", 
                     new MappingCommandParameterEntry[]{ 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency") }, MappingCommandHint.PAYPALACCOUNT_SETCURRENCY
                        , PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null)
               }, null, null
            )
         }),
         // ========================  'data'  ========================
         new MappingEntry("data", new MappingCommandEntry[]{ 
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[]{ 
                  new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", 
                     new MappingCommandParameterEntry[]{ 
                        new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.PAYPALACCOUNT_UPDATEDATABAG
                        , PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
               }, null, null
            )
         }),
         // ========================  'description'  ========================
         new MappingEntry("description", new MappingCommandEntry[]{ 
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[]{ 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", 
                     new MappingCommandParameterEntry[]{ 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") }, MappingCommandHint.PAYPALACCOUNT_SETDESCRIPTION
                        , PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)
               }, null, null
            )
         }),
         // ========================  'info'  ========================
         new MappingEntry(PROPERTY_INFO, new MappingCommandEntry[]{ 
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[]{ 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.SetPayPalAccountInfoCommand", 
                     new MappingCommandParameterEntry[]{ 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_INFO) }, MappingCommandHint.PAYPALACCOUNT_SETINFO
                        , PersistenceOperation.OTHER, true, false, "setInfo", false, null, null)
               }, null, null
            )
         }),
         // ========================  'managedBy'  ========================
         new MappingEntry("managedBy", new MappingCommandEntry[]{ 
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[]{ 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", 
                     new MappingCommandParameterEntry[]{ 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy") }, MappingCommandHint.PAYPALACCOUNT_SETMANAGEDBY
                        , PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null)
               }, null, null
            )
         }),
         // ========================  'name'  ========================
         new MappingEntry("name", new MappingCommandEntry[]{ 
            new MappingCommandEntry(MappingCommandType.VALUE, 
               new MappingCommandDefinition[]{ 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.SetNameCommand", 
                     new MappingCommandParameterEntry[]{ 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") }, MappingCommandHint.PAYPALACCOUNT_SETNAME
                        , PersistenceOperation.OTHER, true, false, "setName", false, null, null)
               }, null, null
            )
         })
      });
   }

   /**
    * Returns the serialized type name for this object.
    *
    * @return the type name
    */
   @Override
   protected String getTypeShortName()
   {
      // Matches the ledger_paypalaccount segment used in getTargetURI and getN4URI.
      return "ledger_paypalaccount";
   }
}
