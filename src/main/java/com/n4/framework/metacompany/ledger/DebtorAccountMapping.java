package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton persistable object holding debtor account numbers as a string-to-string map. Its
 * static commands always address the ledger_debtoraccountmapping collection of the current
 * organization context.
 */
public class DebtorAccountMapping extends PersistableDataObject implements Singleton, SupportsNFON
{
  // Constants for property names
  protected static final String PROPERTY_DEBTORACCOUNTNUMBERS = "debtorAccountNumbers";
  protected static final String PROPERTY_SINGLETONID = "singletonID";
  // Version UID for serialization
  private static final long serialVersionUID = 201912111228345573L;

  // Properties
  @NFON_READ
  private final DataMap<String,String> m_debtorAccountNumbers;
  @NFON_READ
  private SingletonID m_singletonID;

  public DebtorAccountMapping ()
  {
    // Setup property defaults
    _setupPropertyDefaults();
    // The map field is final, so every constructor assigns it exactly once and it is never null;
    // absent input yields an empty map.
    m_debtorAccountNumbers = new DataMap<>();

  }

  public DebtorAccountMapping (DataMap<String,String> p_debtorAccountNumbers, SingletonID p_singletonID)
  {
    // Setup property defaults
    _setupPropertyDefaults();
    m_debtorAccountNumbers = new DataMap<>();
    if(p_debtorAccountNumbers != null)
    {
      // Entries are copied into a fresh map, so the caller's map instance is not kept. A null
      // argument leaves the map empty.
      m_debtorAccountNumbers.setAll(p_debtorAccountNumbers);
    }

    if(p_singletonID != null)
    {
      // The singleton ID is still null here, so null is passed as the old value. A null argument
      // leaves the ID unset.
      m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID , p_singletonID);
    }
  }

  public DebtorAccountMapping (SingletonID p_singletonID)
  {
    // Setup property defaults
    _setupPropertyDefaults();
    m_debtorAccountNumbers = new DataMap<>();

    if(p_singletonID != null)
    {
      m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID , p_singletonID);
    }
  }

  protected DebtorAccountMapping (final DebtorAccountMapping p_source, final int p_cloneMode)
  {
    super(p_source, p_cloneMode);

    // The map is copied as the clone mode dictates, while the singleton ID on the next line is
    // shared by reference.
    m_debtorAccountNumbers = checkProperty(PROPERTY_DEBTORACCOUNTNUMBERS, null, (DataMap) N4Object.cloneCopy(p_source.m_debtorAccountNumbers, p_cloneMode));
    m_singletonID = p_source.m_singletonID;
  }

  @Override
  protected N4Object _createClone (final int p_cloneMode)
  {
    return new DebtorAccountMapping(this, p_cloneMode);
  }

  @SuppressWarnings("unchecked")
  public DebtorAccountMapping (final Map<String, Object> p_map)
  {
    // The superclass reads the map first. Only after that are this class's keys removed from it.
    super(p_map);

    // Are we being created with an empty map?
    if (p_map.isEmpty())
    {
      // Yes, so setup property defaults
      _setupPropertyDefaults();
      m_debtorAccountNumbers = new DataMap<>();
    }
    else
    {
      // remove() rather than get() consumes the key, so the caller's map is changed by this
      // constructor. A missing key gives an empty map, never null.
      Object tmpDebtorAccountNumbers_ = p_map.remove(PROPERTY_DEBTORACCOUNTNUMBERS);
      m_debtorAccountNumbers = (tmpDebtorAccountNumbers_ != null) ? (DataMap<String,String>) checkProperty(PROPERTY_DEBTORACCOUNTNUMBERS, null, (DataMap) tmpDebtorAccountNumbers_) : new DataMap<>();
      Object tmpSingletonID_ = p_map.remove(PROPERTY_SINGLETONID);

      if (tmpSingletonID_ != null)
      {
        // A missing singleton ID key leaves the field null, matching the null checks in the other
        // constructors and in serialization.
        m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) tmpSingletonID_);
      }
    }
  }

  /**
   * Any DebtorAccountMapping or subclass instance can be equal. Both own properties are compared
   * strictly before the superclass attributes.
   */
  @Override
  public boolean strictEquals (final Object p_other)
  {
    // Identical?
    if (this == p_other)
    {
      // Yes
      return true;
    }
    // Compare objects
    else if ((p_other != null) && (p_other instanceof DebtorAccountMapping))
    {
      return attributesEquals(((DebtorAccountMapping) p_other), true);
    }

    return false;
  }

  protected boolean attributesEquals (final DebtorAccountMapping p_other, final boolean p_strict)
  {
    // Properties are compared in declaration order and the first mismatch returns false without
    // reaching the superclass comparison.
    if (!CompareHelper.strictOrLooseEquals(m_debtorAccountNumbers, p_other.m_debtorAccountNumbers, p_strict))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_singletonID, p_other.m_singletonID, p_strict))
    {
      return false;
    }

    return super.attributesEquals(p_other, p_strict);
  }

  /**
   * Returns the field itself, not a copy, so changes made through it alter this object.
   */
  public DataMap<String,String> getDebtorAccountNumbers ()
  {
    return m_debtorAccountNumbers;
  }

  @Override
  public SingletonID getSingletonID ()
  {
    return m_singletonID;
  }

  @Override
  protected void observingChanged (final boolean p_observing)
  {
    // Only the map is passed on. The singleton ID is not included in observation.
    checkForObserving(p_observing, PROPERTY_DEBTORACCOUNTNUMBERS, m_debtorAccountNumbers);

    super.observingChanged(p_observing);
  }

  @Override
  protected DisplayInfo _createDisplayInfo ()
  {
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.DebtorAccountMapping##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject ()
  {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.DebtorAccountMapping##DisplayObject", this, true, null);
  }

  /**
   * Creates a {@link Command} that sets the debtor account number for the specified debtor account
   *
   * @param p_account Debtor account
   * @param p_number Debtor account number
   *
   * @return Command that sets the debtor account number
   */
  public static Command<Void,Void> getSetNumberForAccountCommand (final PDORef<DebtorAccount> p_account, final String p_number)
  {
    Map<String,Object> args_ = new HashMap<>();
    args_.put("account", p_account);
    args_.put("number", p_number);

    // The target URI is built from the organization context current at call time, not from any
    // instance.
    Command<Void,Void> retVal_ = new Command<>(new StaticCommandReceiver(), "n4.metacompany.ledger.commands.setNumberForAccountCommand", PersistenceOperation.OTHER, "setNumberForAccount", false, args_, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_debtoraccountmapping");
    retVal_.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_account) });

    return retVal_;
  }

  /**
   * Executes a {@link Command} that sets the debtor account number for the specified debtor account
   *
   * @param p_account Debtor account
   * @param p_number Debtor account number
   *
   * @return Returns a promise which resolves to nothing or an error
   */
  public static Promise<CommandResult<Void,Void>,CommandError> setNumberForAccount (final PDORef<DebtorAccount> p_account, final String p_number)
  {
    return CommandExecutor.executeCommand(getSetNumberForAccountCommand(p_account, p_number));
  }

  /**
   * Creates a {@link Command} that sets the debtor account number for the specified debtor account
   *
   * @param p_debtorAccount Debtor account to set the debtor account number for
   *
   * @return Command that sets the debtor account number for the specified debtor account
   */
  public static Command<Void,Void> getSetNumberForAccountCommand (final PDORef<DebtorAccount> p_debtorAccount)
  {
    // Unlike the two-argument overload, no "number" argument is put, yet the same command name and
    // method are used.
    Map<String,Object> args_ = new HashMap<>();
    args_.put("account", p_debtorAccount);

    Command<Void,Void> retVal_ = new Command<>(new StaticCommandReceiver(), "n4.metacompany.ledger.commands.setNumberForAccountCommand", PersistenceOperation.OTHER, "setNumberForAccount", false, args_, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_debtoraccountmapping");
    retVal_.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_debtorAccount) });

    return retVal_;
  }

  /**
   * Executes a {@link Command} that sets the debtor account number for the specified debtor account
   *
   * @param p_debtorAccount Debtor account to set the debtor account number for
   *
   * @return Returns a promise which resolves to nothing or an error
   */
  public static Promise<CommandResult<Void,Void>,CommandError> setNumberForAccount (final PDORef<DebtorAccount> p_debtorAccount)
  {
    return CommandExecutor.executeCommand(getSetNumberForAccountCommand(p_debtorAccount));
  }

  /**
   * Creates a {@link Command} that gets the debtor account number
   *
   * @param p_debtorAccount Debtor account to get the debtor number for
   *
   * @return Command that gets the debtor account number for the specified debtor account
   */
  public static Command<String,Void> getGetNumberForAccountCommand (final PDORef<DebtorAccount> p_debtorAccount)
  {
    Map<String,Object> args_ = new HashMap<>();
    args_.put("account", p_debtorAccount);

    // The command result type is String, the account number returned by the receiver.
    Command<String,Void> retVal_ = new Command<>(new StaticCommandReceiver(), "n4.metacompany.ledger.commands.getNumberForAccountCommand", PersistenceOperation.OTHER, "getNumberForAccount", false, args_, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_debtoraccountmapping");
    retVal_.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, p_debtorAccount) });

    return retVal_;
  }

  /**
   * Executes a command that retrieves a debtor account number for the specified debtor account.
   *
   * @param p_debtorAccount Debtor account to retrieve the debtor number for.
   *
   * @return Returns a promise that resolves to the retrieved debtor number.
   */
  public static Promise<CommandResult<String,Void>,CommandError> getNumberForAccount (final PDORef<DebtorAccount> p_debtorAccount)
  {
    return CommandExecutor.executeCommand(getGetNumberForAccountCommand(p_debtorAccount));
  }

  public static Command<Singleton,Void> getGetSingletonCommand ()
  {
    HashMap<String,Object> arguments_ = new HashMap<>();

    // No arguments are needed; the target collection alone identifies the singleton.
    return new Command<>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER, "getSingleton", false, arguments_, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_debtoraccountmapping");
  }

  public static Promise<CommandResult<Singleton,Void>,CommandError> getSingleton ()
  {
    return CommandExecutor.executeCommand(getGetSingletonCommand());
  }

  @Override
  public PDORef<DebtorAccountMapping> getDOReference (final boolean p_copyDisplayInfo)
  {
    return (PDORef<DebtorAccountMapping>) _getDOReference(com.n4.framework.metacompany.ledger.DebtorAccountMappingDORef.class, p_copyDisplayInfo);
  }

  public DebtorAccountMappingDORef getDebtorAccountMappingDOReference (final boolean p_copyDisplayInfo)
  {
    return (DebtorAccountMappingDORef) _getDOReference(com.n4.framework.metacompany.ledger.DebtorAccountMappingDORef.class, p_copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI ()
  {
    // Built from this object's own organization and ID, which can differ from the current context
    // used by the static commands.
    return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "ledger_debtoraccountmapping", this.getID());
  }

  public static String getN4URI ()
  {
    // Must stay in step with the URI strings in the command factories and with getTypeShortName.
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_debtoraccountmapping";
  }

  public static Promise<DebtorAccountMapping,?> loadByID (final String p_id)
  {
    return PersistableDataObject._loadByID(getN4URI(),p_id);
  }

  @Override
  protected void serializeToNFON (final NFONSerializerAPI p_serializer) throws IOException
  {
    // The map is always written because it is never null. The singleton ID is written only when
    // set, and superclass properties follow.
    p_serializer.serializeValue(PROPERTY_DEBTORACCOUNTNUMBERS, m_debtorAccountNumbers);
    
    if(m_singletonID != null)
    {
      p_serializer.serializeValue(PROPERTY_SINGLETONID, m_singletonID);
    }
    
    super.serializeToNFON(p_serializer);
  }

  @Override
  public void toNFON (final NFONSerializerAPI p_serializer) throws IOException
  {
    // The type tag is written before any property so the reader can pick the class first.
    p_serializer.serializeValue("@type", "n4.metacompany.ledger.DebtorAccountMapping");
    serializeToNFON(p_serializer);
  }

  /**
   * Empty, but every non-cloning constructor calls it before assigning fields.
   */
  private final void _setupPropertyDefaults ()
  {
  }

  @Override
  protected String getTypeShortName ()
  {
    return "ledger_debtoraccountmapping";
  }
}
