/*
 * Holds one cash ledger entry as a persistable data object with fifteen optional properties, each
 * stored in its own field and named by a matching PROPERTY_ constant. An entry is built empty,
 * from nine core arguments, from a property map, or as a clone; every path leaves unset properties
 * null. Setters call checkImmutable first and then hand the property name, old value, new value
 * and a field-writing lambda to checkAndSetChangedValue, so every change goes through the base
 * class. For output, toNFON writes a type tag, then the non-null fields, then the base class
 * fields. Equality compares the same fields one by one before deferring to the base class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class CashLedgerEntry extends PersistableDataObject implements SupportsNFON
{
   private static final long serialVersionUID = 20181025110849211L;
   /**
    * These names are the keys read by the map constructor, the names passed to checkProperty and
    * checkAndSetChangedValue, and the keys written by serializeToNFON, so renaming one changes all
    * three at once.
    */
   protected static final String PROPERTY_ACCOUNTASSIGNEENAME = "accountAssigneeName";
   protected static final String PROPERTY_ACCOUNTNAME = "accountName";
   protected static final String PROPERTY_ADDITIONALDESCRIPTION = "additionalDescription";
   protected static final String PROPERTY_AMOUNT = "amount";
   protected static final String PROPERTY_BOOKINGPERIODOFREGISTERDEVICE = "bookingPeriodOfRegisterDevice";
   protected static final String PROPERTY_DATE = "date";
   protected static final String PROPERTY_EXTERNALREFERENCE = "externalReference";
   protected static final String PROPERTY_NUMBER = "number";
   protected static final String PROPERTY_PERIOD = "period";
   protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
   protected static final String PROPERTY_SORTKEY = "sortKey";
   protected static final String PROPERTY_TAXRATE = "taxRate";
   protected static final String PROPERTY_TRANSACTIONDATE = "transactionDate";
   protected static final String PROPERTY_TRANSACTIONDESCRIPTION = "transactionDescription";
   protected static final String PROPERTY_TYPE = "type";

   @NFON_READ private String m_accountAssigneeName;
   @NFON_READ private String m_accountName;
   @NFON_READ private String m_additionalDescription;
   @NFON_READ private Money m_amount;
   /**
    * Holds a reference to the booking period, not the period object itself; the same holds for
    * m_period and m_serviceLocation.
    */
   @NFON_READ private PDORef<BookingPeriod> m_bookingPeriodOfRegisterDevice;
   @NFON_READ private Date m_date;
   @NFON_READ private String m_externalReference;
   @NFON_READ private Long m_number;
   @NFON_READ private PDORef<CashLedgerPeriod> m_period;
   @NFON_READ private PDORef<ServiceLocation> m_serviceLocation;
   @NFON_READ private String m_sortKey;
   @NFON_READ private FixedPoint6 m_taxRate;
   @NFON_READ private DateTime m_transactionDate;
   @NFON_READ private String m_transactionDescription;
   @NFON_READ private CashLedgerEntryType m_type;

   public CashLedgerEntry()
   {
   }

   public CashLedgerEntry(String accountName, Money amount, PDORef<BookingPeriod> bookingPeriodOfRegisterDevice, Date date, Long number, PDORef<CashLedgerPeriod> period, PDORef<ServiceLocation> serviceLocation, DateTime transactionDate, CashLedgerEntryType type)
   {
      // Each null argument is skipped and its field stays null; the six properties this
      // constructor does not take (assignee name, additional description, external reference, sort
      // key, tax rate, transaction description) also start null.
      super();
      // The current field value passed to checkProperty is always null here, because nothing has
      // been assigned yet.
      if (accountName != null)
         m_accountName = checkProperty(PROPERTY_ACCOUNTNAME, m_accountName, accountName);
      if (amount != null)
         m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
      if (bookingPeriodOfRegisterDevice != null)
         m_bookingPeriodOfRegisterDevice = checkProperty(PROPERTY_BOOKINGPERIODOFREGISTERDEVICE, m_bookingPeriodOfRegisterDevice, bookingPeriodOfRegisterDevice);
      if (date != null)
         m_date = checkProperty(PROPERTY_DATE, m_date, date);
      if (number != null)
         m_number = checkProperty(PROPERTY_NUMBER, m_number, number);
      if (period != null)
         m_period = checkProperty(PROPERTY_PERIOD, m_period, period);
      if (serviceLocation != null)
         m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation);
      if (transactionDate != null)
         m_transactionDate = checkProperty(PROPERTY_TRANSACTIONDATE, m_transactionDate, transactionDate);
      if (type != null)
         m_type = checkProperty(PROPERTY_TYPE, m_type, type);
   }

   /**
    * Only date and transactionDate are copied with cloneCopy at cloneMode. Every other field is
    * assigned by reference and shared with the source. A new field that needs its own copy must be
    * handled here and in observingChanged.
    */
   protected CashLedgerEntry(CashLedgerEntry source, int cloneMode)
   {
      // The base class is copied first, so base state is in place before this class's fields are
      // filled.
      super(source, cloneMode);
      m_accountAssigneeName = source.m_accountAssigneeName;
      m_accountName = source.m_accountName;
      m_additionalDescription = source.m_additionalDescription;
      m_amount = source.m_amount;
      m_bookingPeriodOfRegisterDevice = source.m_bookingPeriodOfRegisterDevice;
      // checkProperty gets null as the old value because this is the field's first assignment on
      // the new object.
      m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(source.m_date, cloneMode));
      m_externalReference = source.m_externalReference;
      m_number = source.m_number;
      m_period = source.m_period;
      m_serviceLocation = source.m_serviceLocation;
      m_sortKey = source.m_sortKey;
      m_taxRate = source.m_taxRate;
      m_transactionDate = checkProperty(PROPERTY_TRANSACTIONDATE, null, N4Object.cloneCopy(source.m_transactionDate, cloneMode));
      m_transactionDescription = source.m_transactionDescription;
      m_type = source.m_type;
   }

   @Override
   protected N4Object _createClone(int cloneMode)
   {
      // Builds the clone through the copy constructor, so the clone is a CashLedgerEntry and goes
      // through the same per-field copy rules.
      return new CashLedgerEntry(this, cloneMode);
   }

   public CashLedgerEntry(Map<String, Object> values)
   {
      super(values);
      // An empty map returns right after the base constructor and leaves every field null.
      if (values.isEmpty())
         return;

      // Each recognised key is removed from the caller's map, so the map passed in is changed by
      // this constructor; a key whose value is null counts as absent, and a value of the wrong
      // type throws ClassCastException at the cast.
      Object value = values.remove(PROPERTY_ACCOUNTASSIGNEENAME);
      if (value != null)
         m_accountAssigneeName = checkProperty(PROPERTY_ACCOUNTASSIGNEENAME, null, (String) value);
      value = values.remove(PROPERTY_ACCOUNTNAME);
      if (value != null)
         m_accountName = checkProperty(PROPERTY_ACCOUNTNAME, null, (String) value);
      value = values.remove(PROPERTY_ADDITIONALDESCRIPTION);
      if (value != null)
         m_additionalDescription = checkProperty(PROPERTY_ADDITIONALDESCRIPTION, null, (String) value);
      value = values.remove(PROPERTY_AMOUNT);
      if (value != null)
         m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money) value);
      value = values.remove(PROPERTY_BOOKINGPERIODOFREGISTERDEVICE);
      if (value != null)
         m_bookingPeriodOfRegisterDevice = checkProperty(PROPERTY_BOOKINGPERIODOFREGISTERDEVICE, null, (PDORef) value);
      value = values.remove(PROPERTY_DATE);
      if (value != null)
         m_date = checkProperty(PROPERTY_DATE, null, (Date) value);
      value = values.remove(PROPERTY_EXTERNALREFERENCE);
      if (value != null)
         m_externalReference = checkProperty(PROPERTY_EXTERNALREFERENCE, null, (String) value);
      value = values.remove(PROPERTY_NUMBER);
      if (value != null)
         m_number = checkProperty(PROPERTY_NUMBER, null, (Long) value);
      value = values.remove(PROPERTY_PERIOD);
      if (value != null)
         m_period = checkProperty(PROPERTY_PERIOD, null, (PDORef) value);
      value = values.remove(PROPERTY_SERVICELOCATION);
      if (value != null)
         m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef) value);
      value = values.remove(PROPERTY_SORTKEY);
      if (value != null)
         m_sortKey = checkProperty(PROPERTY_SORTKEY, null, (String) value);
      value = values.remove(PROPERTY_TAXRATE);
      if (value != null)
         m_taxRate = checkProperty(PROPERTY_TAXRATE, null, (FixedPoint6) value);
      value = values.remove(PROPERTY_TRANSACTIONDATE);
      if (value != null)
         m_transactionDate = checkProperty(PROPERTY_TRANSACTIONDATE, null, (DateTime) value);
      value = values.remove(PROPERTY_TRANSACTIONDESCRIPTION);
      if (value != null)
         m_transactionDescription = checkProperty(PROPERTY_TRANSACTIONDESCRIPTION, null, (String) value);
      value = values.remove(PROPERTY_TYPE);
      if (value != null)
         m_type = checkProperty(PROPERTY_TYPE, null, (CashLedgerEntryType) value);
   }

   @Override
   public boolean strictEquals(Object other)
   {
      // The same instance is equal without any field check; anything that is not a CashLedgerEntry
      // or a subclass of it is unequal.
      if (this == other)
         return true;
      if (other == null || (other instanceof CashLedgerEntry) == false)
         return false;
      // Strict mode is always used here; attributesEquals also takes a strict flag so that other
      // callers can ask for the looser comparison.
      return attributesEquals((CashLedgerEntry) other, true);
   }

   protected boolean attributesEquals(CashLedgerEntry other, boolean strict)
   {
      // Fields are compared in declaration order and the first mismatch returns false; the base
      // class fields are checked only once all fifteen of these match.
      if (CompareHelper.strictOrLooseEquals(m_accountAssigneeName, other.m_accountAssigneeName, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_accountName, other.m_accountName, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_additionalDescription, other.m_additionalDescription, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_bookingPeriodOfRegisterDevice, other.m_bookingPeriodOfRegisterDevice, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_date, other.m_date, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_externalReference, other.m_externalReference, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_number, other.m_number, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_period, other.m_period, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_sortKey, other.m_sortKey, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_taxRate, other.m_taxRate, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_transactionDate, other.m_transactionDate, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_transactionDescription, other.m_transactionDescription, strict) == false)
         return false;
      if (CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict) == false)
         return false;
      return super.attributesEquals(other, strict);
   }

   public void setAccountAssigneeName(String accountAssigneeName)
   {
      // checkImmutable runs before anything else so a frozen entry is refused before the value is
      // compared or written. The field is assigned only by the lambda, so checkAndSetChangedValue
      // controls whether the write happens. Every setter below follows this same two-step pattern.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ACCOUNTASSIGNEENAME, m_accountAssigneeName, accountAssigneeName, value -> m_accountAssigneeName = value);
   }

   public String getAccountAssigneeName()
   {
      // Returns the stored reference itself, as the other getters do.
      return m_accountAssigneeName;
   }

   public void setAccountName(String accountName)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ACCOUNTNAME, m_accountName, accountName, value -> m_accountName = value);
   }

   public String getAccountName()
   {
      return m_accountName;
   }

   public void setAdditionalDescription(String additionalDescription)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ADDITIONALDESCRIPTION, m_additionalDescription, additionalDescription, value -> m_additionalDescription = value);
   }

   public String getAdditionalDescription()
   {
      return m_additionalDescription;
   }

   public void setAmount(Money amount)
   {
      checkImmutable();
      // The amount is kept as a Money value, and setTaxRate below stores a FixedPoint6, so both
      // keep the types they are given.
      checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, amount, value -> m_amount = value);
   }

   public Money getAmount()
   {
      return m_amount;
   }

   public void setBookingPeriodOfRegisterDevice(PDORef<BookingPeriod> bookingPeriodOfRegisterDevice)
   {
      checkImmutable();
      // Stores a reference to the booking period rather than the period, like setPeriod and
      // setServiceLocation.
      checkAndSetChangedValue(PROPERTY_BOOKINGPERIODOFREGISTERDEVICE, m_bookingPeriodOfRegisterDevice, bookingPeriodOfRegisterDevice, value -> m_bookingPeriodOfRegisterDevice = value);
   }

   public PDORef<BookingPeriod> getBookingPeriodOfRegisterDevice()
   {
      return m_bookingPeriodOfRegisterDevice;
   }

   public void setDate(Date date)
   {
      checkImmutable();
      // m_date and m_transactionDate are the only two fields that observingChanged registers, so
      // their setters feed the observed state.
      checkAndSetChangedValue(PROPERTY_DATE, m_date, date, value -> m_date = value);
   }

   public Date getDate()
   {
      return m_date;
   }

   public void setExternalReference(String externalReference)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_EXTERNALREFERENCE, m_externalReference, externalReference, value -> m_externalReference = value);
   }

   public String getExternalReference()
   {
      return m_externalReference;
   }

   public void setNumber(Long number)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_NUMBER, m_number, number, value -> m_number = value);
   }

   public Long getNumber()
   {
      return m_number;
   }

   public void setPeriod(PDORef<CashLedgerPeriod> period)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_PERIOD, m_period, period, value -> m_period = value);
   }

   public PDORef<CashLedgerPeriod> getPeriod()
   {
      return m_period;
   }

   public void setServiceLocation(PDORef<ServiceLocation> serviceLocation)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation, value -> m_serviceLocation = value);
   }

   public PDORef<ServiceLocation> getServiceLocation()
   {
      return m_serviceLocation;
   }

   public void setSortKey(String sortKey)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_SORTKEY, m_sortKey, sortKey, value -> m_sortKey = value);
   }

   public String getSortKey()
   {
      return m_sortKey;
   }

   public void setTaxRate(FixedPoint6 taxRate)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TAXRATE, m_taxRate, taxRate, value -> m_taxRate = value);
   }

   public FixedPoint6 getTaxRate()
   {
      return m_taxRate;
   }

   public void setTransactionDate(DateTime transactionDate)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TRANSACTIONDATE, m_transactionDate, transactionDate, value -> m_transactionDate = value);
   }

   public DateTime getTransactionDate()
   {
      return m_transactionDate;
   }

   public void setTransactionDescription(String transactionDescription)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TRANSACTIONDESCRIPTION, m_transactionDescription, transactionDescription, value -> m_transactionDescription = value);
   }

   public String getTransactionDescription()
   {
      return m_transactionDescription;
   }

   public void setType(CashLedgerEntryType type)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, value -> m_type = value);
   }

   public CashLedgerEntryType getType()
   {
      return m_type;
   }

   @Override
   protected void observingChanged(boolean observing)
   {
      // Registers only the two date fields for observing before the base class handles its own; a
      // new field that needs observing must be added here.
      checkForObserving(observing, PROPERTY_DATE, m_date);
      checkForObserving(observing, PROPERTY_TRANSACTIONDATE, m_transactionDate);
      super.observingChanged(observing);
   }

   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // The display info is built by a named JSON transformation of this entry, and the result is
      // cast to DisplayInfo, so the cast fails if the transformation yields another type.
      return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.CashLedgerEntry##DisplayInfo", this, true, null);
   }

   @Override
   public PDORef<CashLedgerEntry> getDOReference(boolean copyDisplayInfo)
   {
      // Both reference getters ask for CashLedgerEntryDORef.class, so the generic result can
      // safely be cast to that class, which is what getCashLedgerEntryDOReference does.
      return _getDOReference(CashLedgerEntryDORef.class, copyDisplayInfo);
   }

   public CashLedgerEntryDORef getCashLedgerEntryDOReference(boolean copyDisplayInfo)
   {
      return (CashLedgerEntryDORef) _getDOReference(CashLedgerEntryDORef.class, copyDisplayInfo);
   }

   @Override
   public N4URI getTargetURI()
   {
      // Built from this entry's own organization space and ID. The type segment
      // "ledger_cashledgerentry" must match getN4URI and getTypeShortName.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_cashledgerentry", getID());
   }

   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_cashledgerentry";
   }

   public static Promise<CashLedgerEntry, ?> loadByID(String id)
   {
      // The lookup is scoped to the current organization context through getN4URI, and the result
      // arrives asynchronously through the Promise.
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException
   {
      // A null field is left out of the output entirely rather than written as a null value; the
      // fields of this class are written before those of the base class.
      if (m_accountAssigneeName != null)
         api.serializeValue(PROPERTY_ACCOUNTASSIGNEENAME, m_accountAssigneeName);
      if (m_accountName != null)
         api.serializeValue(PROPERTY_ACCOUNTNAME, m_accountName);
      if (m_additionalDescription != null)
         api.serializeValue(PROPERTY_ADDITIONALDESCRIPTION, m_additionalDescription);
      if (m_amount != null)
         api.serializeValue(PROPERTY_AMOUNT, m_amount);
      if (m_bookingPeriodOfRegisterDevice != null)
         api.serializeValue(PROPERTY_BOOKINGPERIODOFREGISTERDEVICE, m_bookingPeriodOfRegisterDevice);
      if (m_date != null)
         api.serializeValue(PROPERTY_DATE, m_date);
      if (m_externalReference != null)
         api.serializeValue(PROPERTY_EXTERNALREFERENCE, m_externalReference);
      if (m_number != null)
         api.serializeValue(PROPERTY_NUMBER, m_number);
      if (m_period != null)
         api.serializeValue(PROPERTY_PERIOD, m_period);
      if (m_serviceLocation != null)
         api.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);
      if (m_sortKey != null)
         api.serializeValue(PROPERTY_SORTKEY, m_sortKey);
      if (m_taxRate != null)
         api.serializeValue(PROPERTY_TAXRATE, m_taxRate);
      if (m_transactionDate != null)
         api.serializeValue(PROPERTY_TRANSACTIONDATE, m_transactionDate);
      if (m_transactionDescription != null)
         api.serializeValue(PROPERTY_TRANSACTIONDESCRIPTION, m_transactionDescription);
      if (m_type != null)
         api.serializeValue(PROPERTY_TYPE, m_type);
      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(NFONSerializerAPI api) throws IOException
   {
      // The "@type" tag is written before any field, and its name is not the Java class name, so
      // both must be kept in step with whatever reads this output.
      api.serializeValue("@type", "n4.metacompany.ledger.CashLedgerEntry");
      serializeToNFON(api);
   }

   @Override
   protected String getTypeShortName()
   {
      // Must match the path segment used in getTargetURI and getN4URI.
      return "ledger_cashledgerentry";
   }
}
