package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract ledger item holding an amount, an including-tax flag, tax IDs and tax references.
 * m_taxes is final and assigned in every constructor; amount and taxIDs may stay null.
 */
public abstract class TransactionItem extends IdentifiableDataObject  implements SupportsNFON {
  private static final long serialVersionUID = 201706221755237373L;

  protected static final String PROPERTY_AMOUNT = "amount";

  protected static final String PROPERTY_INCLUDINGTAX = "includingTax";

  protected static final String PROPERTY_TAXES = "taxes";

  protected static final String PROPERTY_TAXIDS = "taxIDs";

  @NFON_READ
  private Money m_amount;

  @NFON_READ
  private Boolean m_includingTax;

  @NFON_READ
  private DataEnumSet<TaxID> m_taxIDs;

  @NFON_READ
  private final DataSet<PDORef<Tax>> m_taxes;

  /**
   * includingTax starts from the platform default rather than null.
   */
  private final void _setupPropertyDefaults() {
    m_includingTax = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INCLUDINGTAX);
  }

  /**
   * Default ctor. sets up defaults
   */
  public TransactionItem() {
    super();
    _setupPropertyDefaults();
    m_taxes = new DataSet<>();
  }

  public TransactionItem(final Money amount) {
    super();
    _setupPropertyDefaults();
    m_taxes = new DataSet<>();
    // A null amount is skipped, leaving the field null.
    if (amount != null)
      m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
  }

  /**
   * Clone copy ctor.
   *
   * @param object The object to copy from
   * @param cloneMode the clone mode
   */
  protected TransactionItem(TransactionItem object, int cloneMode) {
    super(object, cloneMode);
    // Amount and flag are copied by reference; the two collections are clone-copied for
    // cloneMode and passed through checkProperty.
    m_amount = object.m_amount;
    m_includingTax = object.m_includingTax;
    m_taxIDs = N4Object.cloneCopy(object.m_taxIDs, cloneMode);
    m_taxIDs = checkProperty(PROPERTY_TAXIDS, null, m_taxIDs);
    m_taxes = checkProperty(PROPERTY_TAXES, null, N4Object.cloneCopy(object.m_taxes, cloneMode));
  }

  /**
   * NFON ctor.
   * 
   * @param nfonTransport The data should not be null
   *
   */
  public TransactionItem(Map<String, Object> nfonTransport) {
    super(nfonTransport);
    // An empty map gives the same state as the default constructor.
    if (nfonTransport.isEmpty()) {
      _setupPropertyDefaults();
      m_taxes = new DataSet<>();
      return;
    }

    Object v1 = nfonTransport.remove(PROPERTY_AMOUNT);
    if (v1 != null) {
      m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money) v1);
    }
    Object v2 = nfonTransport.remove(PROPERTY_INCLUDINGTAX);
    if (v2 != null) {
      m_includingTax = checkProperty(PROPERTY_INCLUDINGTAX, null, (Boolean) v2);
    } else {
      m_includingTax = ((Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_INCLUDINGTAX));
    }
    Object v3 = nfonTransport.remove(PROPERTY_TAXIDS);
    if (v3 != null) {
      // Unchecked cast: the element types of the set are not verified here.
      m_taxIDs = checkProperty(PROPERTY_TAXIDS, null, (DataEnumSet<TaxID>) v3);
    }
    Object v4 = nfonTransport.remove(PROPERTY_TAXES);
    if (v4 != null) {
      m_taxes = checkProperty(PROPERTY_TAXES, null, (DataSet<PDORef<Tax>>) v4);
    } else {
      m_taxes = new DataSet<>();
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
    // Any TransactionItem passes this test, other subclasses included; the values then decide
    // through a strict attributesEquals.
    if (object == null || !(object instanceof TransactionItem)) {
      return false;
    }
    return attributesEquals((TransactionItem) object, true);
  }

  /**
   * Compares with an other object of a compatible type.
   *
   * @param object The object to compare with (must be compatible)
   * @return {@code true} if the type and the values are equal. Returns {@code false} otherwise.
   */
  protected boolean attributesEquals(TransactionItem object, boolean strictCompare) {
    // Fields are compared in declaration order and the first mismatch returns; superclass
    // attributes come last.
    if (!CompareHelper.strictOrLooseEquals(m_amount, object.m_amount, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_includingTax, object.m_includingTax, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_taxIDs, object.m_taxIDs, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_taxes, object.m_taxes, strictCompare)) {
      return false;
    }
    return super.attributesEquals(object, strictCompare);
  }

  /**
   * Sets the amount of this transaction item.
   *
   * @param value The value for the property 'amount'.
   */
  public void setAmount(Money value) {
    Money newValue = value;
    // Immutability is checked before any change; the field is assigned only through the callback
    // passed to checkAndSetChangedValue.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_AMOUNT, (m_amount), newValue, (newValue9) -> {
      this.m_amount = newValue9;
    });
  }

  /**
   * Get the value of the attribute 'amount'.
   *
   * @see #setAmount(Money)
   */
  public Money getAmount() {
    return m_amount;
  }

  /**
   * Sets whether the amount of this transaction item already contains any applicable tax amounts
   * (=including tax) or not (=excluding tax).
   *
   * @param value The value for the property 'includingTax'.
   */
  public void setIncludingTax(Boolean value) {
    Boolean newValue = value;
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_INCLUDINGTAX, (m_includingTax), newValue, (newValue11) -> {
      this.m_includingTax = newValue11;
    });
  }

  /**
   * Get the value of the attribute 'includingTax'.
   *
   * @see #setIncludingTax(java.lang.Boolean)
   */
  public Boolean getIncludingTax() {
    return m_includingTax;
  }

  /**
   * Sets the tax IDs applying to this transaction item.
   *
   * @param value The value for the property 'taxIDs'.
   */
  public void setTaxIDs(DataEnumSet<TaxID> value) {
    DataEnumSet<TaxID> newValue = value;
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TAXIDS, (m_taxIDs), newValue, (newValue13) -> {
      this.m_taxIDs = newValue13;
    });
  }

  /**
   * Get the value of the attribute 'taxIDs'.
   *
   * @see #setTaxIDs(com.n4.framework.lang.DataEnumSet)
   */
  public DataEnumSet<TaxID> getTaxIDs() {
    return m_taxIDs;
  }

  /**
   * Gets the taxes applying to this transaction item.
   *
   * @return The taxes property
   */
  public DataSet<PDORef<Tax>> getTaxes() {
    // There is no setter for taxes; callers change the returned set in place.
    return m_taxes;
  }

  /**
   * Propagates a change of the observing state to the observable properties.
   *
   * @param reallyObserved true or false
   */
  @Override
  protected void observingChanged(boolean reallyObserved) {
    // Only the two collection properties are passed on; amount and the flag are not observed here.
    checkForObserving(reallyObserved, PROPERTY_TAXIDS, m_taxIDs);
    checkForObserving(reallyObserved, PROPERTY_TAXES, m_taxes);
    super.observingChanged(reallyObserved);
  }

  /**
   * Gets the DORef to this TransactionItem.
   * 
   * @return The reference
   */
  @Override
  public IDORef<? extends PersistableDataObject, ? extends TransactionItem> getDOReference(boolean reduced) {
    return _getDOReference(TransactionItemDORef.class, reduced);
  }

  /**
   * Gets the DORef to this TransactionItem.
   * 
   * @return The reference
   */
  public TransactionItemDORef getTransactionItemDOReference(boolean reduced) {
    // Same lookup as getDOReference, cast to the concrete reference type.
    return (TransactionItemDORef) _getDOReference(TransactionItemDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    Money amount = m_amount;
    if (amount != null) {
      serializer.serializeValue(PROPERTY_AMOUNT, amount);
    }
    Boolean includingTax = m_includingTax;
    if (includingTax != null) {
      serializer.serializeValue(PROPERTY_INCLUDINGTAX, includingTax);
    }
    DataEnumSet<TaxID> taxIDs = m_taxIDs;
    if (taxIDs != null) {
      serializer.serializeValue(PROPERTY_TAXIDS, taxIDs);
    }
    // Taxes are always written, even when empty; the other three only when non-null.
    serializer.serializeValue(PROPERTY_TAXES, m_taxes);
    super.serializeToNFON(serializer);
  }

  @Override
  protected String getTypeShortName() {
    return "ledger_transactionitem";
  }
}
