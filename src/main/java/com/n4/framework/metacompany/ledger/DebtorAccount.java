/*
 * Models a ledger account kept for a debtor contact. On top of the inherited account state it
 * holds a reference to that contact, a KPI object, a purpose and a total debit amount. Instances
 * come from a no-argument constructor, a typed constructor, a NFON-map constructor and a copy
 * constructor used by cloning; the first two apply the property defaults. Setters check
 * immutability and then hand the change to checkAndSetChangedValue. serializeToNFON writes the own
 * properties before delegating to the superclass. URIs, loading and the create command all address
 * the type as "ledger_debtoraccount".
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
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
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class DebtorAccount extends Account implements SupportsNFON {
  /**
   * Property keys shared by checkProperty, change tracking, the NFON map constructor and
   * serializeToNFON; the display classes reuse PROPERTY_DEBTOR as their own "debtor" key.
   */
  protected static final String PROPERTY_DEBTOR = "debtor";
  
  protected static final String PROPERTY_KPI = "kpi";
  
  protected static final String PROPERTY_PURPOSE = "purpose";
  
  protected static final String PROPERTY_TOTALDEBITAMOUNT = "totalDebitAmount";
  
  private static final long serialVersionUID = 20181204122711871L;
  
  /**
   * May stay null; serializeToNFON then omits the "debtor" key.
   */
  @NFON_READ
  private PDORef<? extends ContactBase> m_debtor;
  
  /**
   * Non-null after the public constructors, which create an empty KPI when none is given; it is
   * the only field the copy constructor copies rather than shares, and the only one registered for
   * observation.
   */
  @NFON_READ
  private ContactAccountKPI m_kpi;
  
  @NFON_READ
  private AccountPurpose m_purpose;
  
  /**
   * Has no setter in this class, so it is filled only from a NFON map or by cloning.
   */
  @NFON_READ
  private Money m_totalDebitAmount;
  
  /**
   * Runs before any caller-supplied values, so later assignments override it; "type" is set
   * without a change event, so loading defaults does not count as a modification.
   */
  private final void _setupPropertyDefaults() {
    this.m_kpi = new ContactAccountKPI();
    // The value comes from _getPlatformDefaultAndUpdateState, and the static block lists
    // AccountType.ASSET as the platform default for "type".
    this.setPropertyValueWithoutChangeEvent("type", this._getPlatformDefaultAndUpdateState("type"));
  }
  
  public DebtorAccount() {
    this._setupPropertyDefaults();
  }
  
  public DebtorAccount(final PDORef<? extends ContactBase> debtor, final Currency currency, final String defaultDisplayName, final AccountType accountType) {
    super(currency, defaultDisplayName, accountType);
    this._setupPropertyDefaults();
    // Defaults ran first, so a null accountType leaves the platform default in place, while a
    // non-null one replaces it.
    if (accountType != null) {
      this.setPropertyValueWithoutChangeEvent("type", accountType);
    }
    final PDORef<? extends ContactBase> newDebtor = debtor;
    if ((newDebtor != null)) {
      // The old value passed here is still null, because no earlier step sets m_debtor.
      this.m_debtor = this.checkProperty(DebtorAccount.PROPERTY_DEBTOR, this.m_debtor, newDebtor);
    }
  }
  
  /**
   * Debtor, purpose and total debit amount are shared by reference with the source, while the KPI
   * is copied according to cloneMode and registered through checkProperty with no previous value.
   */
  protected DebtorAccount(final DebtorAccount other, final int cloneMode) {
    super(other, cloneMode);
    this.m_debtor = other.m_debtor;
    this.m_kpi = this.checkProperty(DebtorAccount.PROPERTY_KPI, null, N4Object.cloneCopy(other.m_kpi, cloneMode));
    this.m_purpose = other.m_purpose;
    this.m_totalDebitAmount = other.m_totalDebitAmount;
  }
  
  protected N4Object _createClone(final int cloneMode) {
    return new DebtorAccount(this, cloneMode);
  }
  
  /**
   * Consumes the caller's map: each own key is removed as it is read. A non-empty map skips
   * _setupPropertyDefaults, so neither the default "type" nor the empty KPI is applied there,
   * except that a KPI is still created when the "kpi" key is missing. A value of the wrong type
   * fails its cast with a ClassCastException.
   */
  public DebtorAccount(final Map<String, Object> nfonMap) {
    super(nfonMap);
    // An empty map takes the same path as the no-argument constructor: defaults only, nothing else
    // read.
    if (nfonMap.isEmpty()) {
      this._setupPropertyDefaults();
      return;
    }
    Object debtor = nfonMap.remove(DebtorAccount.PROPERTY_DEBTOR);
    if (debtor != null) {
      this.m_debtor = checkProperty(DebtorAccount.PROPERTY_DEBTOR, null, (PDORef<? extends ContactBase>)debtor);
    }
    Object kpi = nfonMap.remove(DebtorAccount.PROPERTY_KPI);
    if (kpi != null) {
      this.m_kpi = checkProperty(DebtorAccount.PROPERTY_KPI, null, (ContactAccountKPI)kpi);
    } else {
      this.m_kpi = new ContactAccountKPI();
    }
    Object purpose = nfonMap.remove(DebtorAccount.PROPERTY_PURPOSE);
    if (purpose != null) {
      this.m_purpose = checkProperty(DebtorAccount.PROPERTY_PURPOSE, null, (AccountPurpose)purpose);
    }
    Object totalDebitAmount = nfonMap.remove(DebtorAccount.PROPERTY_TOTALDEBITAMOUNT);
    if (totalDebitAmount != null) {
      this.m_totalDebitAmount = checkProperty(DebtorAccount.PROPERTY_TOTALDEBITAMOUNT, null, (Money)totalDebitAmount);
    }
  }
  
  /**
   * Any object that is not a DebtorAccount, including null, gives false; otherwise all attributes
   * are compared in strict mode.
   */
  public boolean strictEquals(final Object obj) {
    if ((this == obj)) {
      return true;
    }
    if (obj instanceof DebtorAccount) {
      final DebtorAccount other = (DebtorAccount) obj;
      return this.attributesEquals(other, true);
    } else {
      return false;
    }
  }
  
  /**
   * Compares debtor, KPI, purpose and total debit amount in that order and returns false at the
   * first mismatch; the inherited attributes are checked only when all four match.
   */
  protected boolean attributesEquals(final DebtorAccount other, final boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(this.m_debtor, other.m_debtor, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi, other.m_kpi, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_purpose, other.m_purpose, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_totalDebitAmount, other.m_totalDebitAmount, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }
  
  public void setDebtor(final PDORef<? extends ContactBase> debtor) {
    // Runs before the change is applied, so an immutable instance never reaches the assignment in
    // the lambda.
    this.checkImmutable();
    // checkAndSetChangedValue gets the old and new value and calls the lambda to write the field.
    this.checkAndSetChangedValue(DebtorAccount.PROPERTY_DEBTOR, this.m_debtor, debtor, newDebtor -> this.m_debtor = newDebtor);
  }
  
  public PDORef<? extends ContactBase> getDebtor() {
    return this.m_debtor;
  }
  
  public ContactAccountKPI getKpi() {
    // Returns the live KPI field, so changes to the returned object act on this account's KPI.
    return this.m_kpi;
  }
  
  public void setPurpose(final AccountPurpose purpose) {
    this.checkImmutable();
    this.checkAndSetChangedValue(DebtorAccount.PROPERTY_PURPOSE, this.m_purpose, purpose, newPurpose -> this.m_purpose = newPurpose);
  }
  
  public AccountPurpose getPurpose() {
    return this.m_purpose;
  }
  
  public Money getTotalDebitAmount() {
    return this.m_totalDebitAmount;
  }
  
  protected void observingChanged(final boolean observingRequested) {
    // The KPI is attached or detached first, then the superclass handles its own observed
    // properties.
    this.checkForObserving(observingRequested, DebtorAccount.PROPERTY_KPI, this.m_kpi);
    super.observingChanged(observingRequested);
  }
  
  protected DisplayInfo _createDisplayInfo() {
    // The named transformation must yield a DisplayInfo, or the cast throws a ClassCastException.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.DebtorAccount##DisplayInfo", this, true, null);
  }
  
  public DisplayObject _createDisplayObject() {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.DebtorAccount##DisplayObject", this, true, null);
  }
  
  /**
   * Lists the only secondary command passed with the create command built below.
   */
  protected static final String[] s_allowedSecondaryCommands_createDebtorAccount = {
  	"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag"
  };
  
  private static final Map<String, Object> s_platformDefaultValues;
  
  /**
   * The command carries an empty parameter map and uses the CREATE persistence operation.
   */
  public PrimaryQueueCommand<DebtorAccount, Void> getCreateDebtorAccountCommand() {
    Map<String, Object> parameters = new HashMap<String, Object>();
    return new PrimaryQueueCommand<DebtorAccount, Void>(this, "n4.metacompany.ledger.commands.CreateNewDebtorAccountCommand", PersistenceOperation.CREATE, "createDebtorAccount", false, parameters, DebtorAccount.s_allowedSecondaryCommands_createDebtorAccount);
  }
  
  /**
   * Both reference factories build a DebtorAccountDORef; this one returns it under the generic
   * PDORef type.
   */
  public PDORef<DebtorAccount> getDOReference(final boolean copyDisplayInfo) {
    return this._getDOReference(DebtorAccountDORef.class, copyDisplayInfo);
  }
  
  public DebtorAccountDORef getDebtorAccountDOReference(final boolean copyDisplayInfo) {
    return (DebtorAccountDORef) this._getDOReference(DebtorAccountDORef.class, copyDisplayInfo);
  }
  
  /**
   * Combines the organization space, this object's space org, the type name and its persistent ID.
   */
  public N4URI getTargetURI() {
    String typeName = "ledger_debtoraccount";
    String persistentID = this.getID();
    SpaceType spaceType = SpaceType.ORGANIZATION;
    String spaceOrg = this.getSpaceOrg();
    return new N4URI(spaceType, spaceOrg, typeName, persistentID);
  }
  
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_debtoraccount";
  }
  
  public static Promise<DebtorAccount, ?> loadByID(final String id) {
    String n4uri = DebtorAccount.getN4URI();
    // Resolves the type URI from the current organization context at call time.
    return PersistableDataObject._loadByID(n4uri, id);
  }
  
  static {
    // Defaults by property name: "type" is AccountType.ASSET, "isActive" is true and
    // "useBookingPeriods" is false.
    Map<String, Object> platformDefaultValues = new HashMap<String, Object>();
    platformDefaultValues.put("type", AccountType.ASSET);
    platformDefaultValues.put("isActive", Boolean.TRUE);
    platformDefaultValues.put("useBookingPeriods", Boolean.FALSE);
    s_platformDefaultValues = platformDefaultValues;
  }
  
  /**
   * Null fields are left out, so a reader sees a missing key rather than a null; own properties
   * come before the inherited ones.
   */
  protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
    PDORef<? extends ContactBase> debtor = this.m_debtor;
    if (debtor != null) {
      serializer.serializeValue(DebtorAccount.PROPERTY_DEBTOR, debtor);
    }
    ContactAccountKPI kpi = this.m_kpi;
    if (kpi != null) {
      serializer.serializeValue(DebtorAccount.PROPERTY_KPI, kpi);
    }
    AccountPurpose purpose = this.m_purpose;
    if (purpose != null) {
      serializer.serializeValue(DebtorAccount.PROPERTY_PURPOSE, purpose);
    }
    Money totalDebitAmount = this.m_totalDebitAmount;
    if (totalDebitAmount != null) {
      serializer.serializeValue(DebtorAccount.PROPERTY_TOTALDEBITAMOUNT, totalDebitAmount);
    }
    super.serializeToNFON(serializer);
  }
  
  public void toNFON(final NFONSerializerAPI serializer) throws IOException {
    // The "@type" tag is written before every property.
    serializer.serializeValue("@type", "n4.metacompany.ledger.DebtorAccount");
    this.serializeToNFON(serializer);
  }
  
  private static Mapping getClassCommandMappings() {
    // Binds four property paths to commands: "currency", "description" and "managedBy" each pass
    // the value at the same path, while "data" passes a change set under "changes".
    MappingEntry[] bindings = { 
      new MappingEntry("currency", new MappingCommandEntry[] { 
        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
          new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand", new MappingCommandParameterEntry[] { 
            new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency") }, MappingCommandHint.DEBTORACCOUNT_SETCURRENCY, PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null) 
          }, null, null) 
      }), 
      new MappingEntry("data", new MappingCommandEntry[] { 
        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
          new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] { 
            new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.DEBTORACCOUNT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) 
          }, null, null) 
      }), 
      new MappingEntry("description", new MappingCommandEntry[] { 
        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
          new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand", new MappingCommandParameterEntry[] { 
            new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") }, MappingCommandHint.DEBTORACCOUNT_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null) 
          }, null, null) 
      }), 
      new MappingEntry("managedBy", new MappingCommandEntry[] { 
        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
          new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand", new MappingCommandParameterEntry[] { 
            new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy") }, MappingCommandHint.DEBTORACCOUNT_SETMANAGEDBY, PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null) 
          }, null, null) 
      }) };
    return new Mapping(bindings);
  }
  
  protected String getTypeShortName() {
    // Matches the type name used in getTargetURI and getN4URI.
    return "ledger_debtoraccount";
  }
}
