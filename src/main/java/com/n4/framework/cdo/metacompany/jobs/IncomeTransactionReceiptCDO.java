/*
 * Holds a receipt for an income transaction as a data object. It carries a name, an entity
 * reference, the transaction itself, several Money totals, a map of tax amounts keyed by string,
 * and a list of FulfillmentItemCDO unit items. Objects come from the empty constructor, from
 * cloning, or from a property map. Scalar values then change through setters, while the tax map
 * and item list, being final, are edited through the references the getters return. The
 * constructors, attributesEquals, observingChanged and serializeToNFON each list the same eight
 * properties, so they have to be kept in step.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class IncomeTransactionReceiptCDO extends CustomDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 20170622175522265L;

  /**
   * These are the map keys and property names for change and observation calls. serializeToNFON
   * repeats them as literal strings, so both places must match.
   */
  protected static final String PROPERTY_ENTITY = "entity";
  protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
  protected static final String PROPERTY_INCOMETRANSACTION = "incomeTransaction";
  protected static final String PROPERTY_NAME = "name";
  protected static final String PROPERTY_SAVINGS = "savings";
  protected static final String PROPERTY_TAXAMOUNTS = "taxAmounts";
  protected static final String PROPERTY_TOTALNETAMOUNT = "totalNetAmount";
  protected static final String PROPERTY_UNITITEMS = "unitItems";

  /**
   * The entity and incomeTransaction fields are passed through cloneCopy and observed. The Money
   * and String fields are shared by reference in clones and are not observed.
   */
  @NFON_READ
  private EntityRef m_entity;

  @NFON_READ
  private Money m_grossAmount;

  @NFON_READ
  private IncomeTransaction m_incomeTransaction;

  @NFON_READ
  private String m_name;

  @NFON_READ
  private Money m_savings;

  /**
   * Final with no setter, so tax entries are added or removed on the map returned by
   * getTaxAmounts.
   */
  @NFON_READ
  private final DataMap<String, Money> m_taxAmounts;

  @NFON_READ
  private Money m_totalNetAmount;

  /**
   * Each unit item is a FulfillmentItemCDO, so a receipt carries that full item structure,
   * including each item's own options list.
   */
  @NFON_READ
  private final DataList<FulfillmentItemCDO> m_unitItems;

  /**
   * Create a new empty object.
   */
  public IncomeTransactionReceiptCDO()
  {
    // Set defaults
    _setupPropertyDefaults();
    // The final collections must be created in every constructor; the map constructor does the
    // same when it receives an empty map.
    m_taxAmounts = new DataMap<>();
    m_unitItems = new DataList<>();
  }

  /**
   * Instantiate a clone of an existing object.
   */
  protected IncomeTransactionReceiptCDO(final IncomeTransactionReceiptCDO source, final int cloneType)
  {
    // After the superclass copy, the entity, transaction, tax map and unit items go through
    // cloneCopy with the given cloneType. The three Money values and the name are assigned as the
    // same references.
    super(source, cloneType);
    m_entity = N4Object.cloneCopy(source.m_entity, cloneType);
    m_grossAmount = source.m_grossAmount;
    m_incomeTransaction = N4Object.cloneCopy(source.m_incomeTransaction, cloneType);
    m_name = source.m_name;
    m_savings = source.m_savings;
    m_taxAmounts = N4Object.cloneCopy(source.m_taxAmounts, cloneType);
    m_totalNetAmount = source.m_totalNetAmount;
    m_unitItems = N4Object.cloneCopy(source.m_unitItems, cloneType);
  }

  @Override
  protected N4Object _createClone(int cloneType)
  {
    // Builds an IncomeTransactionReceiptCDO even when called on a subclass, so a subclass needs
    // its own override to clone to its own type.
    return new IncomeTransactionReceiptCDO(this, cloneType);
  }

  /**
   * Deserializing from a property map without type information, only.
   */
  public IncomeTransactionReceiptCDO(Map<String, Object> map)
  {
    // super is called with the complete map; the removals below run only afterwards.
    super(map);

    // An empty map takes the default path and yields the same state as the no-argument
    // constructor.
    if(map.isEmpty())
    {
      // Set defaults
      _setupPropertyDefaults();
      m_taxAmounts = new DataMap<>();
      m_unitItems = new DataList<>();
    }
    else
    {
      // Every key is removed from the caller's map as it is read, so all eight are gone when the
      // constructor returns. A null or absent value leaves the field null, and a value of another
      // type fails with ClassCastException at its cast.
      Object valueEntity = map.remove(PROPERTY_ENTITY);
      if (valueEntity != null)
      {
        m_entity = checkProperty(PROPERTY_ENTITY, null, (EntityRef)valueEntity);
      }

      Object valueGrossAmount = map.remove(PROPERTY_GROSSAMOUNT);
      if (valueGrossAmount != null)
      {
        m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money)valueGrossAmount);
      }

      Object valueIncomeTransaction = map.remove(PROPERTY_INCOMETRANSACTION);
      if (valueIncomeTransaction != null)
      {
        m_incomeTransaction = checkProperty(PROPERTY_INCOMETRANSACTION, null, (IncomeTransaction)valueIncomeTransaction);
      }

      Object valueName = map.remove(PROPERTY_NAME);
      if (valueName != null)
      {
        m_name = checkProperty(PROPERTY_NAME, null, (String)valueName);
      }

      Object valueSavings = map.remove(PROPERTY_SAVINGS);
      if (valueSavings != null)
      {
        m_savings = checkProperty(PROPERTY_SAVINGS, null, (Money)valueSavings);
      }

      Object valueTaxAmounts = map.remove(PROPERTY_TAXAMOUNTS);
      // An absent collection becomes a new empty one. The cast checks only the DataMap class, not
      // its String keys or Money values.
      m_taxAmounts = valueTaxAmounts != null ? checkProperty(PROPERTY_TAXAMOUNTS, null, (DataMap<String, Money>)valueTaxAmounts) : new DataMap<>();

      Object valueTotalNetAmount = map.remove(PROPERTY_TOTALNETAMOUNT);
      if (valueTotalNetAmount != null)
      {
        m_totalNetAmount = checkProperty(PROPERTY_TOTALNETAMOUNT, null, (Money)valueTotalNetAmount);
      }

      Object valueUnitItems = map.remove(PROPERTY_UNITITEMS);
      // As with taxAmounts, a missing list becomes empty, and the cast does not check element
      // types.
      m_unitItems = valueUnitItems != null ? checkProperty(PROPERTY_UNITITEMS, null, (DataList<FulfillmentItemCDO>)valueUnitItems) : new DataList<>();
    }
  }

  public EntityRef getEntity()
  {
    return m_entity;
  }

  public Money getGrossAmount()
  {
    return m_grossAmount;
  }

  public IncomeTransaction getIncomeTransaction()
  {
    return m_incomeTransaction;
  }

  public String getName()
  {
    return m_name;
  }

  public Money getSavings()
  {
    return m_savings;
  }

  public DataMap<String, Money> getTaxAmounts()
  {
    return m_taxAmounts;
  }

  public Money getTotalNetAmount()
  {
    return m_totalNetAmount;
  }

  public DataList<FulfillmentItemCDO> getUnitItems()
  {
    return m_unitItems;
  }

  /**
   * Only the entity, transaction, tax map and unit items are registered with checkForObserving,
   * after which the superclass handles its own properties. The Money and String fields are left
   * out.
   */
  @Override
  protected void observingChanged(final boolean activate)
  {
    checkForObserving(activate, PROPERTY_ENTITY, m_entity);
    checkForObserving(activate, PROPERTY_INCOMETRANSACTION, m_incomeTransaction);
    checkForObserving(activate, PROPERTY_TAXAMOUNTS, m_taxAmounts);
    checkForObserving(activate, PROPERTY_UNITITEMS, m_unitItems);
    super.observingChanged(activate);
  }

  /**
   * Each setter routes the old and new value through checkAndSetChangedValue under the property
   * name, and the lambda performs the actual field write. The two collections have no setter.
   */
  public void setEntity(final EntityRef value)
  {
    checkAndSetChangedValue(PROPERTY_ENTITY, m_entity, value, v-> m_entity = v);
  }

  public void setGrossAmount(final Money value)
  {
    checkAndSetChangedValue(PROPERTY_GROSSAMOUNT, m_grossAmount, value, v-> m_grossAmount = v);
  }

  public void setIncomeTransaction(final IncomeTransaction value)
  {
    checkAndSetChangedValue(PROPERTY_INCOMETRANSACTION, m_incomeTransaction, value, v-> m_incomeTransaction = v);
  }

  public void setName(final String value)
  {
    checkAndSetChangedValue(PROPERTY_NAME, m_name, value, v-> m_name = v);
  }

  public void setSavings(final Money value)
  {
    checkAndSetChangedValue(PROPERTY_SAVINGS, m_savings, value, v-> m_savings = v);
  }

  public void setTotalNetAmount(final Money value)
  {
    checkAndSetChangedValue(PROPERTY_TOTALNETAMOUNT, m_totalNetAmount, value, v-> m_totalNetAmount = v);
  }

  /**
   * Stops at the first pair CompareHelper finds unequal in the chosen mode. The superclass is
   * checked only after all eight fields match.
   */
  protected boolean attributesEquals(IncomeTransactionReceiptCDO other, boolean strict)
  {
    if(!CompareHelper.strictOrLooseEquals(m_entity, other.m_entity, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_grossAmount, other.m_grossAmount, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_incomeTransaction, other.m_incomeTransaction, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_savings, other.m_savings, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_taxAmounts, other.m_taxAmounts, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_totalNetAmount, other.m_totalNetAmount, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_unitItems, other.m_unitItems, strict)) return false;
    return super.attributesEquals(other, strict);
  }

  /**
   * The instanceof test lets subclass instances through as well, so they are compared on the
   * fields declared here and in the superclass.
   */
  @Override
  public boolean looseEquals(Object obj)
  {
    if(this == obj) return true;
    if(obj == null) return false;
    if(!(obj instanceof IncomeTransactionReceiptCDO)) return false;
    return attributesEquals((IncomeTransactionReceiptCDO)obj, false);
  }

  /**
   * Takes the same path as looseEquals, with strict set to true.
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    if(this == obj) return true;
    if(obj == null) return false;
    if(!(obj instanceof IncomeTransactionReceiptCDO)) return false;
    return attributesEquals((IncomeTransactionReceiptCDO)obj, true);
  }

  @Override
  public void toNFON(NFONSerializerAPI ser) throws IOException
  {
    // The class tag is written before any property.
    ser.serializeValue("@type", "n4.cdo.metacompany.jobs.IncomeTransactionReceiptCDO");
    serializeToNFON(ser);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI ser) throws IOException
  {
    // Only non-null scalars are written, so unset fields are missing from the output rather than
    // appearing as null. taxAmounts and unitItems are always written, empty or not.
    EntityRef entity = m_entity;
    if(entity != null)
    {
      ser.serializeValue("entity", entity);
    }
    Money grossAmount = m_grossAmount;
    if(grossAmount != null)
    {
      ser.serializeValue("grossAmount", grossAmount);
    }
    IncomeTransaction incomeTransaction = m_incomeTransaction;
    if(incomeTransaction != null)
    {
      ser.serializeValue("incomeTransaction", incomeTransaction);
    }
    String name = m_name;
    if(name != null)
    {
      ser.serializeValue("name", name);
    }
    Money savings = m_savings;
    if(savings != null)
    {
      ser.serializeValue("savings", savings);
    }
    ser.serializeValue("taxAmounts", m_taxAmounts);
    Money totalNetAmount = m_totalNetAmount;
    if(totalNetAmount != null)
    {
      ser.serializeValue("totalNetAmount", totalNetAmount);
    }
    ser.serializeValue("unitItems", m_unitItems);
    // Superclass properties are appended after this class's own.
    super.serializeToNFON(ser);
  }

  /**
   * Empty, so no property receives a default here.
   */
  private final void _setupPropertyDefaults()
  {
  }
}
