package com.n4.framework.cdo.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract base for a CDO that wraps a mutable PaymentTransaction. The mutable PDO and its
 * immutable counterpart are paired by a private edit set, and subclasses fill the CDO fields in
 * fromPDO.
 */
public abstract class PaymentTransactionCDO_gen extends CustomDataObject implements SupportsNFON {
  private static final long serialVersionUID = 20170622175522337L;

  //------------------------------------------------------------------------------------------
  // Constants for the property names
  //------------------------------------------------------------------------------------------

  /** property name for "additionalAmount" */
  protected static final String PROPERTY_ADDITIONALAMOUNT = "additionalAmount";

  /** property name for "moneyAccount" */
  protected static final String PROPERTY_MONEYACCOUNT = "moneyAccount";

  /** property name for "onAccountAmount" */
  protected static final String PROPERTY_ONACCOUNTAMOUNT = "onAccountAmount";

  /** property name for "pdo" */
  protected static final String PROPERTY_PDO = "pdo";

  /** property name for "totalAmount" */
  protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";

  /** property name for "unreconciledAmount" */
  protected static final String PROPERTY_UNRECONCILEDAMOUNT = "unreconciledAmount";

  //------------------------------------------------------------------------------------------
  // member fields
  //------------------------------------------------------------------------------------------

  /** Forwards change events to the edit set, except those coming from inside the PDO. */
  protected transient final ChangeListener m_pdoChangeFilter4EditSet = event -> {
    // Only events with a selector are forwarded. Nested PDO changes such as "pdo.totalAmount" are
    // dropped. A plain "pdo" event, as raised by setPdo, is forwarded, but a ChangeApplyToEvent
    // for "pdo" is not.
    if (event instanceof ChangeEvent) {
      ChangeEvent e = (ChangeEvent) event;
      if (e.selector != null && !e.selector.startsWith(PROPERTY_PDO + ".")
        && (!(event instanceof ChangeApplyToEvent) || !PaymentTransactionCDO.PROPERTY_PDO.equals(
        e.selector))) {
        this.m_editSet.onChanged(event);
      }
    }
  };

  /** Local edit set managing the mutable and the immutable PDO. */
  @IgnoreFor(1)
  protected transient PersistingEditSet m_editSet;

  /** Additional amount. */
  @NFON_READ
  private Money m_additionalAmount;

  /** money account */
  @NFON_READ
  private PDORef<? extends MoneyAccount> m_moneyAccount;

  /** On account amount */
  @NFON_READ
  private Money m_onAccountAmount;

  /** PDO */
  @NFON_READ
  private PaymentTransaction m_pdo;

  /** Total amount of this transaction. */
  @NFON_READ
  private Money m_totalAmount;

  /** Unreconciled amount. */
  @NFON_READ
  private Money m_unreconciledAmount;

  //------------------------------------------------------------------------------------------
  // Constructors
  //------------------------------------------------------------------------------------------

  /**
   * Creates a new "empty" CustomDataObject with a newly created PDO.
   */
  protected PaymentTransactionCDO_gen() {
    // Create edit set
    m_editSet = new PersistingEditSet();
    // Create mutable PDO
    PaymentTransaction mutablePdoClone = m_editSet.getMutableObject(
      new PaymentTransaction());
    // setPdo must run before fromPDO, because fromPDO reads the fields from getPdo(), which must
    // then return this mutable clone.
    mutablePdoClone.setDelegate(getDefaultDelegate());
    // Set it
    setPdo(mutablePdoClone);
    // Delegate to method in subclass
    fromPDO();
    // Register listeners
    observe(true);
    // Registered after observe(true), so events from the initial setPdo and fromPDO calls reach
    // neither the edit set nor this object's own listener.
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  /**
   * Creates a copy of the given CustomDataObject for the target runlevel.
   */
  protected PaymentTransactionCDO_gen(final PaymentTransactionCDO_gen copy,
    final int targetRunlevel) {
    // Only m_pdo is cloned for the target runlevel. The Money and PDORef fields are shared by
    // reference with the copied object.
    super(copy, targetRunlevel);

    // Copy all member fields:
    m_additionalAmount = copy.m_additionalAmount;
    m_moneyAccount = copy.m_moneyAccount;
    m_onAccountAmount = copy.m_onAccountAmount;
    m_pdo = N4Object.cloneCopy(copy.m_pdo, targetRunlevel);
    m_totalAmount = copy.m_totalAmount;
    m_unreconciledAmount = copy.m_unreconciledAmount;
  }

  /**
   * Creates a new CustomDataObject wrapping the given PDO.
   *
   * @param pdo The PDO to wrap. Will be destructively modified.
   */
  protected PaymentTransactionCDO_gen(final PaymentTransaction pdo) {
    // The edit set derives its own mutable clone from the given PDO, so a PDO that is already a
    // mutable clone is rejected.
    if (pdo.isMutableClonedObject()) {
      throw new IllegalArgumentException(
        "Not allowed to create CDO with cloned mutable object");
    }

    // Create edit set
    m_editSet = new PersistingEditSet();
    // Create mutable PDO
    PaymentTransaction mutablePdo = m_editSet.getMutableObject(pdo);
    // Both the original and its mutable clone get the default delegate. The original is then
    // linked to the clone so each side can be reached from the other.
    mutablePdo.setDelegate(getDefaultDelegate());
    pdo.setDelegate(getDefaultDelegate());
    pdo.setCDOMutablePdo(mutablePdo);
    // Set mutable PDO as pdo of CDO
    setPdo(mutablePdo);
    // Delegate copying values to method in subclass
    fromPDO();
    // Register listeners
    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  /**
   * Creates a new CustomDataObject after deserialization.
   *
   * @param changes Pending changes to restore after object was created.
   */
  public PaymentTransactionCDO_gen(final Map<String, Object> changes) {
    super(changes);

    // Restore changeable member fields
    if (!changes.isEmpty()) {
      // Restore change "additionalAmount"
      Object value = changes.remove(PROPERTY_ADDITIONALAMOUNT);
      // A missing or null entry leaves the field null, matching serializeToNFON, which omits null
      // fields. Each known key is removed from the map. A value of the wrong type fails the cast
      // with a ClassCastException.
      if (value != null) {
        m_additionalAmount = checkProperty(PROPERTY_ADDITIONALAMOUNT, null, (Money) value);
      }

      // Restore change "moneyAccount"
      value = changes.remove(PROPERTY_MONEYACCOUNT);
      if (value != null) {
        m_moneyAccount = checkProperty(PROPERTY_MONEYACCOUNT, null, (PDORef) value);
      }

      // Restore change "onAccountAmount"
      value = changes.remove(PROPERTY_ONACCOUNTAMOUNT);
      if (value != null) {
        m_onAccountAmount = checkProperty(PROPERTY_ONACCOUNTAMOUNT, null, (Money) value);
      }

      // Restore change "pdo"
      value = changes.remove(PROPERTY_PDO);
      if (value != null) {
        m_pdo = checkProperty(PROPERTY_PDO, null, (PaymentTransaction) value);
      }

      // Restore change "totalAmount"
      value = changes.remove(PROPERTY_TOTALAMOUNT);
      if (value != null) {
        m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, null, (Money) value);
      }

      // Restore change "unreconciledAmount"
      value = changes.remove(PROPERTY_UNRECONCILEDAMOUNT);
      if (value != null) {
        m_unreconciledAmount = checkProperty(PROPERTY_UNRECONCILEDAMOUNT, null,
          (Money) value);
      }
    }

    // Create edit set
    m_editSet = new PersistingEditSet();
    // Create mutable PDO
    PaymentTransaction pdo = getPdo() != null ? getPdo() : new PaymentTransaction();
    PaymentTransaction mutablePdo = m_editSet.getMutableObject(pdo);
    mutablePdo.setDelegate(getDefaultDelegate());
    // The original PDO is linked to its mutable clone, as in the PDO constructor, before the clone
    // replaces it as the CDO's pdo.
    pdo.setDelegate(getDefaultDelegate());
    pdo.setCDOMutablePdo(mutablePdo);
    // Set mutable PDO as pdo of CDO
    setPdo(mutablePdo);
    // Register listeners
    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  /**
   * After a transient mutable PDO has been persisted, the edit set pairs it with newPdo. newPdo is
   * then linked back and given the same delegate as the other constructors set.
   */
  protected void transientMutablePersisted(final PaymentTransaction mutablePdo,
    final PaymentTransaction newPdo) {
    // Update the edit set
    m_editSet.transientMutablePersisted(mutablePdo, newPdo);
    // Set the mutable PDO
    newPdo.setCDOMutablePdo(mutablePdo);
    newPdo.setDelegate(getDefaultDelegate());
  }

  //------------------------------------------------------------------------------------------
  // equals
  //------------------------------------------------------------------------------------------

  /**
   * Strict-equals. Calls attributesEquals with "strict=true"
   */
  @Override
  public boolean strictEquals(final Object o) {
    if (this == o) {
      return true;
    }

    // The test is against the concrete PaymentTransactionCDO, so any instance of this abstract
    // base that is not such a subclass never compares equal.
    if (o == null || !(o instanceof PaymentTransactionCDO)) {
      return false;
    }

    return attributesEquals((PaymentTransactionCDO) o, true);
  }

  /**
   * Loose-equals. Calls attributesEquals with "strict=false"
   */
  @Override
  public boolean looseEquals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || !(o instanceof PaymentTransactionCDO)) {
      return false;
    }

    return attributesEquals((PaymentTransactionCDO) o, false);
  }

  /**
   * Compares all attributes with null-safe equals.
   *
   * @param o The object to compare to
   * @param strict If <code>true</code>, attributes are compared strictly, otherwise loosely.
   * @return <code>true</code> if no attribute differs, otherwise <code>false</code>
   */
  protected boolean attributesEquals(final PaymentTransactionCDO_gen o, final boolean strict) {
    // Fields are compared in declaration order, and the first difference ends the comparison.
    // Super class attributes are compared last, only if all of these fields match.
    if (!CompareHelper.strictOrLooseEquals(m_additionalAmount, o.m_additionalAmount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_moneyAccount, o.m_moneyAccount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_onAccountAmount, o.m_onAccountAmount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_pdo, o.m_pdo, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_totalAmount, o.m_totalAmount, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_unreconciledAmount, o.m_unreconciledAmount,
      strict)) {
      return false;
    }

    // Compare attributes of the super class as well
    return super.attributesEquals(o, strict);
  }

  //------------------------------------------------------------------------------------------
  // Non-generated accessor methods
  //------------------------------------------------------------------------------------------

  public PaymentTransaction getImmutablePdo() {
    // The immutable counterpart is looked up in the edit set by the current mutable PDO. Replacing
    // the PDO through setPdo without the edit set knowing it breaks this lookup.
    return m_editSet.getImmutableObject(getPdo());
  }

  /**
   * Apply list of changes to the wrapped PDO and its immutable counterpart.
   * <p>
   * Will not trigger any change events.
   *
   * @param changes The list of changes
   * @param newRevision The new revision
   * @param newMinorRevision The new minor revision
   */
  public void applyNotificationChanges(final DataList<Change> changes, final long newRevision,
    final long newMinorRevision) {
    PaymentTransaction mutablePdo = getPdo();
    PaymentTransaction immutablePdo = m_editSet.getImmutableObject(mutablePdo);
    // Runs inside executeWithoutChanges so these updates are not recorded as edits. The changes
    // and both revision numbers are written to the immutable and the mutable PDO alike, which
    // keeps the pair at the same revision.
    m_editSet.executeWithoutChanges(unused -> {
      Change.applyToObjects(changes, immutablePdo, mutablePdo);
      // Update revision
      mutablePdo
        .setPropertyValueWithoutChangeEvent("revision", newRevision);
      mutablePdo
        .setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
      immutablePdo.setPropertyValueWithoutChangeEvent("revision", newRevision);
      immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision",
        newMinorRevision);
    });
  }

  //------------------------------------------------------------------------------------------
  // Generated accessor methods
  //------------------------------------------------------------------------------------------

  /**
   * Sets "additionalAmount".
   *
   * @param additionalAmount New value for "additionalAmount"
   */
  public void setAdditionalAmount(final Money additionalAmount) {
    // The base class receives the old value, the new value and a setter, so it decides whether and
    // when the field is assigned. Each setter follows this pattern.
    checkAndSetChangedValue(PROPERTY_ADDITIONALAMOUNT, m_additionalAmount, additionalAmount,
      newAdditionalAmount -> this.m_additionalAmount = newAdditionalAmount);
  }

  /**
   * Returns property "additionalAmount".
   *
   * @return Current value for "additionalAmount"
   */
  public Money getAdditionalAmount() {
    return m_additionalAmount;
  }

  /**
   * Sets "moneyAccount".
   *
   * @param moneyAccount New value for "moneyAccount"
   */
  public void setMoneyAccount(final PDORef<? extends MoneyAccount> moneyAccount) {
    checkAndSetChangedValue(PROPERTY_MONEYACCOUNT, m_moneyAccount, moneyAccount,
      newMoneyAccount -> this.m_moneyAccount = newMoneyAccount);
  }

  /**
   * Returns property "moneyAccount".
   *
   * @return Current value for "moneyAccount"
   */
  public PDORef<? extends MoneyAccount> getMoneyAccount() {
    return m_moneyAccount;
  }

  /**
   * Sets "onAccountAmount".
   *
   * @param onAccountAmount New value for "onAccountAmount"
   */
  public void setOnAccountAmount(final Money onAccountAmount) {
    checkAndSetChangedValue(PROPERTY_ONACCOUNTAMOUNT, m_onAccountAmount, onAccountAmount,
      newOnAccountAmount -> this.m_onAccountAmount = newOnAccountAmount);
  }

  /**
   * Returns property "onAccountAmount".
   *
   * @return Current value for "onAccountAmount"
   */
  public Money getOnAccountAmount() {
    return m_onAccountAmount;
  }

  /**
   * Sets "pdo".
   *
   * @param pdo New value for "pdo"
   */
  public void setPdo(final PaymentTransaction pdo) {
    // The resulting "pdo" change event passes the filter listener and reaches the edit set.
    checkAndSetChangedValue(PROPERTY_PDO, m_pdo, pdo, newPdo -> this.m_pdo = newPdo);
  }

  /**
   * Returns property "pdo".
   *
   * @return Current value for "pdo"
   */
  public PaymentTransaction getPdo() {
    return m_pdo;
  }

  /**
   * Sets "totalAmount".
   *
   * @param totalAmount New value for "totalAmount"
   */
  public void setTotalAmount(final Money totalAmount) {
    checkAndSetChangedValue(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount,
      newTotalAmount -> this.m_totalAmount = newTotalAmount);
  }

  /**
   * Returns property "totalAmount".
   *
   * @return Current value for "totalAmount"
   */
  public Money getTotalAmount() {
    return m_totalAmount;
  }

  /**
   * Sets "unreconciledAmount".
   *
   * @param unreconciledAmount New value for "unreconciledAmount"
   */
  public void setUnreconciledAmount(final Money unreconciledAmount) {
    checkAndSetChangedValue(PROPERTY_UNRECONCILEDAMOUNT, m_unreconciledAmount,
      unreconciledAmount,
      newUnreconciledAmount -> this.m_unreconciledAmount = newUnreconciledAmount);
  }

  /**
   * Returns property "unreconciledAmount".
   *
   * @return Current value for "unreconciledAmount"
   */
  public Money getUnreconciledAmount() {
    return m_unreconciledAmount;
  }

  /**
   * This method is called when the property "observing" of this object is changed to the new
   * value. Updates the observation of the "pdo" property before delegating to the super class.
   *
   * @param observing "true" if the object starts observing.
   */
  @Override
  protected void observingChanged(final boolean observing) {
    // The observation of the "pdo" property is switched before the super class changes the
    // observation of its own properties.
    checkForObserving(observing, PROPERTY_PDO, m_pdo);

    super.observingChanged(observing);
  }

  //------------------------------------------------------------------------------------------
  // Command methods
  //------------------------------------------------------------------------------------------

  /**
   * Persists the payment.
   *
   * @return Command object with information about the status of this operation.
   */
  protected Promise<PaymentTransactionCDO, CDOCommandError> cmdPersistImpl() {
    return Promise.failure(new CDOCommandError("not implemented yet"));
  }

  /**
   * Persists the payment and processes all.
   *
   * @return Command object with information about the status of this operation.
   */
  protected Promise<PaymentTransactionCDO, CDOCommandError> cmdPersistAndProcessAllImpl() {
    return Promise.failure(new CDOCommandError("not implemented yet"));
  }

  /**
   * Processes the payment with the given amounts.
   *
   * @param amounts List of amounts.
   * @param amount Amount.
   * @return Command object with information about the status of this operation.
   */
  protected Promise<PaymentTransactionCDO, CDOCommandError> cmdProcessImpl(
    final DataList<Money> amounts, final Money amount) {
    return Promise.failure(new CDOCommandError("not implemented yet"));
  }

  /**
   * Persists the payment.
   *
   * @return Command object with information about the status of this operation.
   */
  public Promise<PaymentTransactionCDO, CDOCommandError> cmdPersist() {
    // The public command only forwards to the Impl method, which subclasses override to supply the
    // behaviour.
    return cmdPersistImpl();
  }

  /**
   * Persists the payment and processes all.
   *
   * @return Command object with information about the status of this operation.
   */
  public Promise<PaymentTransactionCDO, CDOCommandError> cmdPersistAndProcessAll() {
    // Forwards to cmdPersistAndProcessAllImpl; the behaviour lives there.
    return cmdPersistAndProcessAllImpl();
  }

  /**
   * Processes the payment with the given amounts.
   *
   * @param amounts List of amounts.
   * @param amount Amount.
   * @return Command object with information about the status of this operation.
   */
  public Promise<PaymentTransactionCDO, CDOCommandError> cmdProcess(final DataList<Money> amounts,
    final Money amount) {
    // The arguments are passed through unchanged to cmdProcessImpl.
    return cmdProcessImpl(amounts, amount);
  }

  /**
   * Called while serializing this object to <code>NFON</code>-format.
   *
   * @param serializer The serializer to use.
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
    // Null fields are written not at all rather than as null. Each key is a PROPERTY_ constant
    // that the map constructor reads back.
    Money additionalAmount = this.m_additionalAmount;
    if (additionalAmount != null) {
      serializer.serializeValue(PROPERTY_ADDITIONALAMOUNT, additionalAmount);
    }
    PDORef<? extends MoneyAccount> moneyAccount = this.m_moneyAccount;
    if (moneyAccount != null) {
      serializer.serializeValue(PROPERTY_MONEYACCOUNT, moneyAccount);
    }
    Money onAccountAmount = this.m_onAccountAmount;
    if (onAccountAmount != null) {
      serializer.serializeValue(PROPERTY_ONACCOUNTAMOUNT, onAccountAmount);
    }
    PaymentTransaction pdo = this.m_pdo;
    if (pdo != null) {
      serializer.serializeValue(PROPERTY_PDO, pdo);
    }
    Money totalAmount = this.m_totalAmount;
    if (totalAmount != null) {
      serializer.serializeValue(PROPERTY_TOTALAMOUNT, totalAmount);
    }
    Money unreconciledAmount = this.m_unreconciledAmount;
    if (unreconciledAmount != null) {
      serializer.serializeValue(PROPERTY_UNRECONCILEDAMOUNT, unreconciledAmount);
    }

    // Super class properties are written after this class's own.
    super.serializeToNFON(serializer);
  }

  /**
   * Copy properties from {@link #getPdo()} to fields in the CDO.
   */
  protected abstract void fromPDO();
}
