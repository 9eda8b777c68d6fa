package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Report of a balance as of a balance date, with booked and pending entries and optional extra
 * data. The two entry lists are final and assigned in every constructor; the other fields may be
 * null.
 */
public class TransactionReport extends SimpleDataObject  implements SupportsNFON {
  private static final long serialVersionUID = 20181025110849457L;

  protected static final String PROPERTY_BALANCE = "balance";

  protected static final String PROPERTY_BALANCEDATE = "balanceDate";

  protected static final String PROPERTY_ENTRIES = "entries";

  protected static final String PROPERTY_EXTRA = "extra";

  protected static final String PROPERTY_PENDINGENTRIES = "pendingEntries";

  @NFON_READ
  private Money m_balance;

  @NFON_READ
  private Date m_balanceDate;

  @NFON_READ
  private final ContentDataList<TransactionReportEntry> m_entries;

  @NFON_READ
  private SimpleDataObject m_extra;

  @NFON_READ
  private final ContentDataList<TransactionReportEntry> m_pendingEntries;

  /**
   * No property here has a platform default, so this is empty; the constructors still call it.
   */
  private final void _setupPropertyDefaults() {
  }

  /**
   * Default ctor. sets up defaults
   */
  public TransactionReport() {
    super();
    _setupPropertyDefaults();
    // Both lists are created with this report as their owner.
    m_entries = new ContentDataList<>(this);
    m_pendingEntries = new ContentDataList<>(this);
  }

  public TransactionReport(final Money balance, final Date balanceDate,
      final DataList<TransactionReportEntry> entries) {
    super();
    _setupPropertyDefaults();
    m_entries = new ContentDataList<>(this);
    m_pendingEntries = new ContentDataList<>(this);
    // Null arguments are skipped and leave the field null; the old value passed to checkProperty
    // is always null at this point.
    if (balance != null)
      m_balance = checkProperty(PROPERTY_BALANCE, m_balance, balance);
    if (balanceDate != null)
      m_balanceDate = checkProperty(PROPERTY_BALANCEDATE, m_balanceDate, balanceDate);
    // Elements are pushed into the report's own list; the caller's list object is not kept, and a
    // null list leaves entries empty.
    if (entries != null)
      m_entries.pushAll(entries);
  }

  public TransactionReport(final Money balance, final Date balanceDate) {
    super();
    _setupPropertyDefaults();
    m_entries = new ContentDataList<>(this);
    m_pendingEntries = new ContentDataList<>(this);
    if (balance != null)
      m_balance = checkProperty(PROPERTY_BALANCE, m_balance, balance);
    if (balanceDate != null)
      m_balanceDate = checkProperty(PROPERTY_BALANCEDATE, m_balanceDate, balanceDate);
  }

  /**
   * <p>
   * Clone copy ctor.
   * </p>
   *
   * @param object The object to copy from
   * @param cloneMode the clone mode
   */
  protected TransactionReport(TransactionReport object, int cloneMode) {
    super(object, cloneMode);
    // Balance is copied by reference; the date, both lists and extra are clone-copied for
    // cloneMode and passed through checkProperty.
    m_balance = object.m_balance;
    m_balanceDate = N4Object.cloneCopy(object.m_balanceDate, cloneMode);
    m_balanceDate = checkProperty(PROPERTY_BALANCEDATE, null, m_balanceDate);
    m_entries = checkProperty(PROPERTY_ENTRIES, null, N4Object.cloneCopy(object.m_entries, cloneMode));
    m_extra = N4Object.cloneCopy(object.m_extra, cloneMode);
    m_extra = checkProperty(PROPERTY_EXTRA, null, m_extra);
    m_pendingEntries = checkProperty(PROPERTY_PENDINGENTRIES, null,
        N4Object.cloneCopy(object.m_pendingEntries, cloneMode));
  }

  /**
   * Creates a clone copy of this object with a new cloneMode.
   * 
   * @return The new instance with the given cloneMode.
   */
  @Override
  protected N4Object _createClone(int cloneMode) {
    return new TransactionReport(this, cloneMode);
  }

  /**
   * NFON ctor.
   * 
   * @param nfonTransport The data should not be null
   *
   */
  public TransactionReport(Map<String, Object> nfonTransport) {
    super(nfonTransport);
    // An empty map gives the same state as the default constructor.
    if (nfonTransport.isEmpty()) {
      _setupPropertyDefaults();
      m_entries = new ContentDataList<>(this);
      m_pendingEntries = new ContentDataList<>(this);
      return;
    }

    Object v1 = nfonTransport.remove(PROPERTY_BALANCE);
    if (v1 != null) {
      m_balance = checkProperty(PROPERTY_BALANCE, null, (Money) v1);
    }
    Object v2 = nfonTransport.remove(PROPERTY_BALANCEDATE);
    if (v2 != null) {
      m_balanceDate = checkProperty(PROPERTY_BALANCEDATE, null, (Date) v2);
    }
    Object v3 = nfonTransport.remove(PROPERTY_ENTRIES);
    if (v3 != null) {
      // The transported list must be a ContentDataList; any other DataList makes this cast throw
      // ClassCastException. Unlike the missing-key path, this list is not built here with this
      // report as owner.
      m_entries = (ContentDataList<TransactionReportEntry>) checkProperty(PROPERTY_ENTRIES, null,
          (DataList<TransactionReportEntry>) v3);
    } else {
      // A missing key yields an empty list owned by this report.
      m_entries = new ContentDataList<>(this);
    }
    Object v4 = nfonTransport.remove(PROPERTY_EXTRA);
    if (v4 != null) {
      m_extra = checkProperty(PROPERTY_EXTRA, null, (SimpleDataObject) v4);
    }
    Object v5 = nfonTransport.remove(PROPERTY_PENDINGENTRIES);
    if (v5 != null) {
      m_pendingEntries = (ContentDataList<TransactionReportEntry>) checkProperty(PROPERTY_PENDINGENTRIES, null,
          (DataList<TransactionReportEntry>) v5);
    } else {
      m_pendingEntries = new ContentDataList<>(this);
    }
  }

  /**
   * Compares with a {@code object} and thereby checks the used runtime types to be equal too.
   *
   * @param object The object to compare with (may be null)
   * @return {@code true} if {@code object} is not {@code null}, the types are equal and the
   * attributes are equal. Returns {@code false} otherwise.
   */
  @Override
  public boolean strictEquals(Object object) {
    if (this == object) {
      return true;
    }
    // Only an object of the same runtime type passes; the values decide through a strict
    // comparison.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return attributesEquals((TransactionReport) object, true);
  }

  /**
   * Compares with a {@code object} using loose comparison of the attributes.
   *
   * @param object The object to compare with (may be null)
   * @return {@code true} if {@code object} is not {@code null}, the types are compatible and the
   * attributes are loosely equal. Returns {@code false} otherwise.
   */
  @Override
  public boolean looseEquals(Object object) {
    if (this == object) {
      return true;
    }
    // Any TransactionReport passes, subclasses included, and the attributes are compared loosely.
    if (object == null || !(object instanceof TransactionReport)) {
      return false;
    }
    return attributesEquals((TransactionReport) object, false);
  }

  /**
   * Compares with an other object of a compatible type.
   *
   * @param object The object to compare with (must be compatible)
   * @return {@code true} if the type and the values are equal. Returns {@code false} otherwise.
   */
  protected boolean attributesEquals(TransactionReport object, boolean strictCompare) {
    // Fields are compared in declaration order, the first mismatch returns, and superclass
    // attributes come last.
    if (!CompareHelper.strictOrLooseEquals(m_balance, object.m_balance, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_balanceDate, object.m_balanceDate, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_entries, object.m_entries, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_extra, object.m_extra, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pendingEntries, object.m_pendingEntries, strictCompare)) {
      return false;
    }
    return super.attributesEquals(object, strictCompare);
  }

  /**
   * Sets the balance for the given {@code balanceDate}.
   *
   * @param value The value for the property 'balance'.
   */
  public void setBalance(Money value) {
    Money newValue = value;
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BALANCE, (m_balance), newValue, (newValue3) -> {
      this.m_balance = newValue3;
    });
  }

  /**
   * Get the value of the attribute 'balance'.
   *
   * @see #setBalance(com.n4.framework.model.common.Money)
   */
  public Money getBalance() {
    return m_balance;
  }

  /**
   * Sets the {@code balanceDate} the {@code balance} refers to.
   *
   * @param value The value for the property 'balanceDate'.
   */
  public void setBalanceDate(Date value) {
    Date newValue = value;
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BALANCEDATE, (m_balanceDate), newValue, (newValue5) -> {
      this.m_balanceDate = newValue5;
    });
  }

  /**
   * Get the value of the attribute 'balanceDate'.
   *
   * @see #setBalanceDate(com.n4.framework.model.common.Date)
   */
  public Date getBalanceDate() {
    return m_balanceDate;
  }

  /**
   * Gets the entries of the report.
   *
   * @return The entries property
   */
  public DataList<TransactionReportEntry> getEntries() {
    // The live list is returned; there is no setter, so entries are changed in place. The same
    // holds for pendingEntries.
    return m_entries;
  }

  /**
   * Sets additional data of the report. Optional, may be null.
   *
   * @param value The value for the property 'extra'.
   */
  public void setExtra(SimpleDataObject value) {
    SimpleDataObject newValue = value;
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EXTRA, (m_extra), newValue, (newValue7) -> {
      this.m_extra = newValue7;
    });
  }

  /**
   * Get the value of the attribute 'extra'.
   *
   * @see #setExtra(com.n4.framework.model.SimpleDataObject)
   */
  public SimpleDataObject getExtra() {
    return m_extra;
  }

  /**
   * Gets the pending entries of the report.
   *
   * @return The pendingEntries property
   */
  public DataList<TransactionReportEntry> getPendingEntries() {
    return m_pendingEntries;
  }

  /**
   * Propagates a change of the observing state to the observable properties.
   *
   * @param reallyObserved true or false
   */
  @Override
  protected void observingChanged(boolean reallyObserved) {
    // Balance is not passed on; the date, both lists and extra are.
    checkForObserving(reallyObserved, PROPERTY_BALANCEDATE, m_balanceDate);
    checkForObserving(reallyObserved, PROPERTY_ENTRIES, m_entries);
    checkForObserving(reallyObserved, PROPERTY_EXTRA, m_extra);
    checkForObserving(reallyObserved, PROPERTY_PENDINGENTRIES, m_pendingEntries);
    super.observingChanged(reallyObserved);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    Money balance = m_balance;
    if (balance != null) {
      serializer.serializeValue(PROPERTY_BALANCE, balance);
    }
    Date balanceDate = m_balanceDate;
    if (balanceDate != null) {
      serializer.serializeValue(PROPERTY_BALANCEDATE, balanceDate);
    }
    // Both entry lists are always written, even when empty; balance, date and extra only when
    // non-null.
    serializer.serializeValue(PROPERTY_ENTRIES, m_entries);
    SimpleDataObject extra = m_extra;
    if (extra != null) {
      serializer.serializeValue(PROPERTY_EXTRA, extra);
    }
    serializer.serializeValue(PROPERTY_PENDINGENTRIES, m_pendingEntries);
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The type tag goes out before any property.
    serializer.serializeValue("@type", "n4.metacompany.ledger.TransactionReport");
    serializeToNFON(serializer);
  }

}
