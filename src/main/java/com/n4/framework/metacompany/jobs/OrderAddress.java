/*
 * Holds an order's contact details in two forms: references to an address, email and phone owned
 * by a contact, and separate snapshot values for those three. It also keeps a list of cc
 * references. Fields are set by the constructors or setters, compared field by field in strict or
 * loose mode, registered for change observation, and written to NFON after an @type tag. The cc
 * list is final, so it has no setter and is changed through the list that getCcList returns.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OrderAddress
  extends SimpleDataObject
  implements SupportsNFON
{
  protected static final String PROPERTY_ADDRESS = "address";
  protected static final String PROPERTY_CCLIST = "ccList";
  protected static final String PROPERTY_EMAIL = "email";
  protected static final String PROPERTY_EMAILSNAPSHOT = "emailSnapshot";
  protected static final String PROPERTY_PHONE = "phone";
  protected static final String PROPERTY_PHONESNAPSHOT = "phoneSnapshot";
  protected static final String PROPERTY_SNAPSHOT = "snapshot";
  private static final long serialVersionUID = 20190215184321268L;
  
  /**
   * _setupPropertyDefaults is empty, so the only setup here is a fresh empty cc list.
   */
  public OrderAddress()
  {
    _setupPropertyDefaults();
    m_ccList = new DataList<>();
  }
  
  /**
   * The address, email and phone references are shared as they are. The cc list and the three
   * snapshots go through N4Object.cloneCopy with the clone mode and then through checkProperty.
   */
  protected OrderAddress(OrderAddress p_source, int p_cloneMode)
  {
    super(p_source, p_cloneMode);
    
    m_address = p_source.m_address;
    m_ccList = checkProperty("ccList", null, N4Object.cloneCopy(p_source.m_ccList, p_cloneMode));
    
    m_email = p_source.m_email;
    m_emailSnapshot = checkProperty("emailSnapshot", null, N4Object.cloneCopy(p_source.m_emailSnapshot, p_cloneMode));
    
    m_phone = p_source.m_phone;
    m_phoneSnapshot = checkProperty("phoneSnapshot", null, N4Object.cloneCopy(p_source.m_phoneSnapshot, p_cloneMode));
    
    m_snapshot = checkProperty("snapshot", null, N4Object.cloneCopy(p_source.m_snapshot, p_cloneMode));
  }
  
  protected N4Object _createClone(int p_cloneMode)
  {
    return new OrderAddress(this, p_cloneMode);
  }
  
  /**
   * An empty map gets the same setup as the no-argument constructor. Otherwise each key is removed
   * from the map as it is read. A missing ccList gets a fresh empty list, while any other missing
   * key leaves its field null. A value of the wrong class fails at its cast.
   */
  public OrderAddress(Map<String, Object> p_createInfo)
  {
    super(p_createInfo);
    if (p_createInfo.isEmpty())
    {
      _setupPropertyDefaults();
      m_ccList = new DataList<>();
      
      return;
    }
    Object _tempValue = p_createInfo.remove("address");
    if (_tempValue != null) {
      m_address = checkProperty("address", null, (IDORef)_tempValue);
    }
    _tempValue = p_createInfo.remove("ccList");
    if (_tempValue != null) {
      m_ccList = checkProperty("ccList", null, (DataList)_tempValue);
    } else {
      m_ccList = new DataList<>();
    }
    _tempValue = p_createInfo.remove("email");
    if (_tempValue != null) {
      m_email = checkProperty("email", null, (IDORef)_tempValue);
    }
    _tempValue = p_createInfo.remove("emailSnapshot");
    if (_tempValue != null) {
      m_emailSnapshot = checkProperty("emailSnapshot", null, (Email)_tempValue);
    }
    _tempValue = p_createInfo.remove("phone");
    if (_tempValue != null) {
      m_phone = checkProperty("phone", null, (IDORef)_tempValue);
    }
    _tempValue = p_createInfo.remove("phoneSnapshot");
    if (_tempValue != null) {
      m_phoneSnapshot = checkProperty("phoneSnapshot", null, (Phone)_tempValue);
    }
    _tempValue = p_createInfo.remove("snapshot");
    if (_tempValue != null) {
      m_snapshot = checkProperty("snapshot", null, (Address)_tempValue);
    }
  }
  
  /**
   * Points at an address that a contact owns; m_snapshot holds a separate Address value.
   */
  @NFON_READ
  private IDORef<? extends ContactBase, Address> m_address;
  
  /**
   * Cc entries as persistable-object references; final, so the list itself is never replaced after
   * construction.
   */
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_ccList;
  
  @NFON_READ
  private IDORef<? extends ContactBase, Email> m_email;
  
  /**
   * Email value kept next to the email reference. Unlike the reference, it is cloned through
   * cloneCopy and registered in observingChanged.
   */
  @NFON_READ
  private Email m_emailSnapshot;
  
  @NFON_READ
  private IDORef<? extends ContactBase, Phone> m_phone;
  
  @NFON_READ
  private Phone m_phoneSnapshot;
  
  @NFON_READ
  private Address m_snapshot;
  
  /**
   * strictEquals and looseEquals differ only in the strictCompare flag they pass to
   * attributesEquals.
   */
  public boolean strictEquals(Object p_other)
  {
    if (this == p_other) {
      return true;
    }
    if ((p_other == null) || (!(p_other instanceof OrderAddress))) {
      return false;
    }
    return attributesEquals((OrderAddress)p_other, true);
  }
  
  public boolean looseEquals(Object p_other)
  {
    if (this == p_other) {
      return true;
    }
    if ((p_other == null) || (!(p_other instanceof OrderAddress))) {
      return false;
    }
    return attributesEquals((OrderAddress)p_other, false);
  }
  
  /**
   * Compares the seven fields in declaration order and returns false at the first mismatch. The
   * superclass comparison runs only if all seven match.
   */
  protected boolean attributesEquals(OrderAddress that, boolean strictCompare)
  {
    if (!CompareHelper.strictOrLooseEquals(m_address, that.m_address, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_ccList, that.m_ccList, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_email, that.m_email, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_emailSnapshot, that.m_emailSnapshot, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_phone, that.m_phone, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_phoneSnapshot, that.m_phoneSnapshot, strictCompare)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_snapshot, that.m_snapshot, strictCompare)) {
      return false;
    }
    return super.attributesEquals(that, strictCompare);
  }
  
  public void setAddress(IDORef<? extends ContactBase, Address> p_value)
  {
    checkImmutable();
    checkAndSetChangedValue("address", m_address, p_value, p_newValue -> m_address = p_newValue);
  }
  
  public IDORef<? extends ContactBase, Address> getAddress()
  {
    return m_address;
  }
  
  /**
   * Returns the field itself, so callers add or remove cc entries on the list that
   * observingChanged registers.
   */
  public DataList<PDORef<? extends PersistableDataObject>> getCcList()
  {
    return m_ccList;
  }
  
  public void setEmail(IDORef<? extends ContactBase, Email> p_value)
  {
    // Every setter calls checkImmutable before checkAndSetChangedValue, which is given the
    // property name, old value, new value and the write-back lambda.
    checkImmutable();
    checkAndSetChangedValue("email", m_email, p_value, p_newValue -> m_email = p_newValue);
  }
  
  public IDORef<? extends ContactBase, Email> getEmail()
  {
    return m_email;
  }
  
  public void setEmailSnapshot(Email p_value)
  {
    checkImmutable();
    checkAndSetChangedValue("emailSnapshot", m_emailSnapshot, p_value, p_newValue -> m_emailSnapshot = p_newValue);
  }
  
  public Email getEmailSnapshot()
  {
    return m_emailSnapshot;
  }
  
  public void setPhone(IDORef<? extends ContactBase, Phone> p_value)
  {
    checkImmutable();
    checkAndSetChangedValue("phone", m_phone, p_value, p_newValue -> m_phone = p_newValue);
  }
  
  public IDORef<? extends ContactBase, Phone> getPhone()
  {
    return m_phone;
  }
  
  public void setPhoneSnapshot(Phone p_value)
  {
    checkImmutable();
    checkAndSetChangedValue("phoneSnapshot", m_phoneSnapshot, p_value, p_newValue -> m_phoneSnapshot = p_newValue);
  }
  
  public Phone getPhoneSnapshot()
  {
    return m_phoneSnapshot;
  }
  
  public void setSnapshot(Address p_value)
  {
    checkImmutable();
    checkAndSetChangedValue("snapshot", m_snapshot, p_value, p_newValue -> m_snapshot = p_newValue);
  }
  
  public Address getSnapshot()
  {
    return m_snapshot;
  }
  
  /**
   * Registers the cc list and the three snapshot values only; the address, email and phone
   * references are not observed.
   */
  protected void observingChanged(boolean p_observing)
  {
    checkForObserving(p_observing, "ccList", m_ccList);
    checkForObserving(p_observing, "emailSnapshot", m_emailSnapshot);
    checkForObserving(p_observing, "phoneSnapshot", m_phoneSnapshot);
    checkForObserving(p_observing, "snapshot", m_snapshot);
    super.observingChanged(p_observing);
  }
  
  /**
   * ccList is written every time, even when empty. The other six fields are skipped when null, and
   * the superclass fields are written last.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_out)
    throws IOException
  {
    IDORef<? extends ContactBase, Address> _tempValue = m_address;
    if (_tempValue != null) {
      p_out.serializeValue("address", _tempValue);
    }
    DataList<PDORef<? extends PersistableDataObject>> _tempValue2 = m_ccList;
    p_out.serializeValue("ccList", _tempValue2);
    
    IDORef<? extends ContactBase, Email> _tempValue3 = m_email;
    if (_tempValue3 != null) {
      p_out.serializeValue("email", _tempValue3);
    }
    Email _tempValue4 = m_emailSnapshot;
    if (_tempValue4 != null) {
      p_out.serializeValue("emailSnapshot", _tempValue4);
    }
    IDORef<? extends ContactBase, Phone> _tempValue5 = m_phone;
    if (_tempValue5 != null) {
      p_out.serializeValue("phone", _tempValue5);
    }
    Phone _tempValue6 = m_phoneSnapshot;
    if (_tempValue6 != null) {
      p_out.serializeValue("phoneSnapshot", _tempValue6);
    }
    Address _tempValue7 = m_snapshot;
    if (_tempValue7 != null) {
      p_out.serializeValue("snapshot", _tempValue7);
    }
    super.serializeToNFON(p_out);
  }
  
  public void toNFON(SupportsNFON.NFONSerializerAPI p_out)
    throws IOException
  {
    // The @type tag goes out first, then every property through serializeToNFON.
    p_out.serializeValue("@type", "n4.metacompany.jobs.OrderAddress");
    
    serializeToNFON(p_out);
  }
  
  /**
   * Empty hook, called by the no-argument constructor and by the map constructor on an empty map.
   */
  private final void _setupPropertyDefaults() {}
}
