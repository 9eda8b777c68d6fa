/*
 * Holds the editable identity fields of a customer and records whether any of them was changed.
 * Each setter goes through checkAndSetChangedValue with a property name. Once the object is
 * observed, it listens to its own change events and sets a sticky flag on the first property or
 * collection change that carries a selector. The copy constructor backs _createClone, and strict
 * and loose equality compare all fields before deferring to the base class. The address is the
 * only nested object: it is cloned with the given reference mode, and its observation follows this
 * object's.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Date;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

/**
 * CDO representation of the customer details.
 *
 */
public class N4CustomerEditCustomerIdentityEditorCDO extends CustomDataObject
{
   private static final long serialVersionUID = -7940224209848938031L;

   public N4CustomerEditCustomerIdentityEditorCDO()
   {
   }

   /**
    * Copy constructor.
    */
   protected N4CustomerEditCustomerIdentityEditorCDO(N4CustomerEditCustomerIdentityEditorCDO other, int refMode)
   {
      // Only the address is cloned with refMode; the other values are assigned directly.
      // m_hasChanges and m_listenerAdded are not copied, so a clone starts as unchanged and
      // registers its own listener when it is first observed.
      super(other, refMode);

      m_name = other.m_name;
      m_address = N4Object.cloneCopy(other.m_address, refMode);
      m_birthday = other.m_birthday;
      m_customerID = other.m_customerID;
      m_gln = other.m_gln;
      m_debtorAccountID = other.m_debtorAccountID;
      m_customerSince = other.m_customerSince;
      m_vip = other.m_vip;
      m_advertisementOptIn = other.m_advertisementOptIn;
      m_isDeliveryStopped = other.m_isDeliveryStopped;
      m_requiresFormalInvoice = other.m_requiresFormalInvoice;
   }

   public void setName(String name)
   {
      checkAndSetChangedValue("name", m_name, name, (value) -> m_name = value);
   }

   public String getName()
   {
      return m_name;
   }

   public void setAddress(Address address)
   {
      // Tracked under the name "address", the same name observingChanged passes to
      // checkForObserving for the nested object.
      checkAndSetChangedValue("address", m_address, address, (value) -> m_address = value);
   }

   public Address getAddress()
   {
      return m_address;
   }

   public void setVip(Boolean vip)
   {
      checkAndSetChangedValue("vip", m_vip, vip, (value) -> m_vip = value);
   }

   public Boolean getVip()
   {
      return m_vip;
   }

   public void setAdvertisementOptIn(Boolean advertisementOptIn)
   {
      checkAndSetChangedValue("advertisementOptIn", m_advertisementOptIn, advertisementOptIn, (value) -> m_advertisementOptIn = value);
   }

   public Boolean getAdvertisementOptIn()
   {
      return m_advertisementOptIn;
   }

   public void setIsDeliveryStopped(Boolean isDeliveryStopped)
   {
      checkAndSetChangedValue("isDeliveryStopped", m_isDeliveryStopped, isDeliveryStopped, (value) -> m_isDeliveryStopped = value);
   }

   public Boolean getIsDeliveryStopped()
   {
      return m_isDeliveryStopped;
   }

   public void setRequiresFormalInvoice(Boolean requiresFormalInvoice)
   {
      checkAndSetChangedValue("requiresFormalInvoice", m_requiresFormalInvoice, requiresFormalInvoice, (value) -> m_requiresFormalInvoice = value);
   }

   public Boolean getRequiresFormalInvoice()
   {
      return m_requiresFormalInvoice;
   }

   public void setBirthday(Date birthday)
   {
      checkAndSetChangedValue("birthday", m_birthday, birthday, (value) -> m_birthday = value);
   }

   public Date getBirthday()
   {
      return m_birthday;
   }

   public void setGln(String gln)
   {
      checkAndSetChangedValue("gln", m_gln, gln, (value) -> m_gln = value);
   }

   public String getGln()
   {
      return m_gln;
   }

   public void setCustomerID(String customerID)
   {
      checkAndSetChangedValue("customerID", m_customerID, customerID, (value) -> m_customerID = value);
   }

   public String getCustomerID()
   {
      return m_customerID;
   }

   public void setCustomerSince(Date customerSince)
   {
      checkAndSetChangedValue("customerSince", m_customerSince, customerSince, (value) -> m_customerSince = value);
   }

   public Date getCustomerSince()
   {
      return m_customerSince;
   }

   public void setDebtorAccountID(String debtorAccountID)
   {
      checkAndSetChangedValue("debtorAccountID", m_debtorAccountID, debtorAccountID, (value) -> m_debtorAccountID = value);
   }

   public String getDebtorAccountID()
   {
      return m_debtorAccountID;
   }

   /**
    * Becomes true on the first qualifying change event after observing was switched on, and
    * nothing in this class resets it; values set before observing starts do not count.
    */
   public boolean hasChanges()
   {
      return m_hasChanges;
   }

   @Override
   public boolean strictEquals(Object other)
   {
      if (this == other)
         return true;

      if (!(other instanceof N4CustomerEditCustomerIdentityEditorCDO))
         return false;

      return attributesEquals((N4CustomerEditCustomerIdentityEditorCDO)other, true);
   }

   @Override
   public boolean looseEquals(Object other)
   {
      if (this == other)
         return true;

      if (!(other instanceof N4CustomerEditCustomerIdentityEditorCDO))
         return false;

      return attributesEquals((N4CustomerEditCustomerIdentityEditorCDO)other, false);
   }

   /**
    * Name and customer ID are always compared exactly with StringHelper.equals, whatever strict
    * is, while every other field uses strictOrLooseEquals. The first mismatch returns false, and
    * only when all fields match does the base-class comparison decide.
    */
   protected boolean attributesEquals(N4CustomerEditCustomerIdentityEditorCDO other, boolean strict)
   {
      if (!StringHelper.equals(m_name, other.m_name))
         return false;

      if (!StringHelper.equals(m_customerID, other.m_customerID))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_vip, other.m_vip, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_advertisementOptIn, other.m_advertisementOptIn, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_isDeliveryStopped, other.m_isDeliveryStopped, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_requiresFormalInvoice, other.m_requiresFormalInvoice, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_birthday, other.m_birthday, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_customerSince, other.m_customerSince, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_address, other.m_address, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_gln, other.m_gln, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_debtorAccountID, other.m_debtorAccountID, strict))
         return false;

      return super.attributesEquals(other, strict);
   }

   @Override
   protected N4Object _createClone(int refMode)
   {
      return new N4CustomerEditCustomerIdentityEditorCDO(this, refMode);
   }

   /**
    * The self-listener is added only on the first switch to observing and stays registered when
    * observing turns off. Observation of the nested address is switched along with this object's
    * on every call.
    */
   @Override
   protected void observingChanged(boolean observing)
   {
      if (!m_listenerAdded && observing)
      {
         m_listenerAdded = true;
         addChangeListener(this);
      }

      checkForObserving(observing, "address", m_address);

      super.observingChanged(observing);
   }

   /**
    * Sets the flag only for property or collection changes whose selector is non-null; once the
    * flag is set, later events are skipped by the first check.
    */
   @Override
   public void onChanged(Event event)
   {
      if (!m_hasChanges && (event instanceof PropertyChangeEvent || event instanceof CollectionChangeEvent))
      {
         if (((ChangeEvent)event).selector != null)
            m_hasChanges = true;
      }
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
   {
   }

   private boolean m_hasChanges;
   /**
    * Guards against registering this object as its own listener more than once.
    */
   private boolean m_listenerAdded;
   private String m_name;
   private Address m_address;
   private Date m_birthday;
   private String m_customerID;
   private String m_gln;
   private String m_debtorAccountID;
   private Date m_customerSince;
   private Boolean m_vip;
   private Boolean m_advertisementOptIn;
   private Boolean m_isDeliveryStopped;
   private Boolean m_requiresFormalInvoice;
}
