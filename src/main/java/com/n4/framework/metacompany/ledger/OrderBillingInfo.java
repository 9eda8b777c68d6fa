/*
 * Holds the billing figures for one order: an amount, a count of billed items and a reference to
 * the Order. It can be built from arguments, from a property map or by cloning, compared attribute
 * by attribute, and written out as NFON. Each of the three fields may stay null and is changed
 * only through a setter that calls checkImmutable and then checkAndSetChangedValue. Equality and
 * serialization handle this class's fields first and then call the superclass, so they cover the
 * whole object in one chain.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OrderBillingInfo extends IdentifiableDataObject implements SupportsNFON
{
   /**
    * These names are shared keys. The map constructor removes them from its input, checkProperty
    * and checkAndSetChangedValue receive them, and serializeToNFON writes them as field names, so
    * renaming one changes the serialized form.
    */
   protected static final String PROPERTY_AMOUNT            = "amount";
   protected static final String PROPERTY_NUMBEROFBILLEDITEMS = "numberOfBilledItems";
   protected static final String PROPERTY_ORDER             = "order";

   private static final long serialVersionUID = 201810111413247323L;
   
   
   @NFON_READ
   private Money m_amount;
   
   @NFON_READ
   private Long m_numberOfBilledItems; 
   
   @NFON_READ
   private PDORef<Order> m_order;
   

   public OrderBillingInfo()
   {
   }

   /**
    * Null arguments are skipped and leave that field null. Each non-null argument passes through
    * checkProperty with the field's current value as the old value, which is still null during
    * construction.
    */
   public OrderBillingInfo(Money amount, Long numberOfBilledItems, PDORef<Order> order)
   {
      if (amount != null) {
         this.m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
      }
      if (numberOfBilledItems != null) {
         this.m_numberOfBilledItems = checkProperty(PROPERTY_NUMBEROFBILLEDITEMS, m_numberOfBilledItems, numberOfBilledItems);
      }
      if (order != null) {
         this.m_order = checkProperty(PROPERTY_ORDER, m_order, order);
      }
   }
   
   /**
    * Copies the three field references as they are, so the source and the clone share the same
    * Money, Long and order reference objects.
    */
   protected OrderBillingInfo(OrderBillingInfo src, int cloneMode)
   {
      super(src, cloneMode);
      this.m_amount = src.m_amount;
      this.m_numberOfBilledItems = src.m_numberOfBilledItems;
      this.m_order = src.m_order;
   }

   /**
    * Consumes its input. super(values) runs first, then each of this class's keys is removed from
    * the map, so the caller's map ends up without them.
    */
   public OrderBillingInfo(Map<String, Object> values)
   {
      super(values);
      
      // If the map is empty after the superclass has read it, all three fields stay null.
      if (values.isEmpty()) {
         return;
      }
      Object val;
      
      val = values.remove(PROPERTY_AMOUNT);
      // Values are cast directly, so a value of the wrong type under a known key throws
      // ClassCastException. The PDORef<Order> cast is unchecked because of erasure.
      if (val != null) this.m_amount = checkProperty(PROPERTY_AMOUNT, null,  (Money)val);
      
      val = values.remove(PROPERTY_NUMBEROFBILLEDITEMS);
      if (val != null) this.m_numberOfBilledItems = checkProperty(PROPERTY_NUMBEROFBILLEDITEMS, null, (Long) val);
      
      val = values.remove(PROPERTY_ORDER);
      if (val != null) this.m_order = checkProperty(PROPERTY_ORDER, null, (PDORef<Order>) val);
      
   }
   
   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj) return true;
      // The instanceof test also accepts subclasses, and every attribute is compared strictly.
      if (obj == null || !(obj instanceof OrderBillingInfo)) return false;
      return attributesEquals((OrderBillingInfo) obj, true);
   }
   
   /**
    * Returns false at the first differing field, checked in the order amount, item count, order.
    * Only after that are the superclass attributes compared, with use_strict passed unchanged to
    * every comparison.
    */
   protected boolean attributesEquals(OrderBillingInfo other, boolean use_strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, use_strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(m_numberOfBilledItems, other.m_numberOfBilledItems, use_strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(m_order, other.m_order, use_strict)) return false;    
      return super.attributesEquals(other, use_strict);
   }
   
   @Override
   protected N4Object _createClone(int cloneMode)
   {
      return new OrderBillingInfo(this, cloneMode);
   }

   
   public void setAmount(Money amount)
   {
      // checkImmutable is called before checkAndSetChangedValue, which writes the field through
      // the lambda. The same order is used in all three setters.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_AMOUNT, this.m_amount, amount, (amount0) -> this.m_amount = amount0);
   }
   
   public Money getAmount()
   {
      return this.m_amount;
   }
   
   public void setNumberOfBilledItems(Long numberOfBilledItems)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_NUMBEROFBILLEDITEMS, this.m_numberOfBilledItems, numberOfBilledItems, (numberOfBilledItems0) -> this.m_numberOfBilledItems = numberOfBilledItems0);
   }
   
   public Long getNumberOfBilledItems()
   {
      return this.m_numberOfBilledItems;
   }
   
   
   public void setOrder(PDORef<Order> order)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ORDER, this.m_order, order, (order0) -> this.m_order = order0);
   }
   
   public PDORef<Order> getOrder()
   {
      return this.m_order;
   }

   
   @Override
   public IDORef<? extends PersistableDataObject, OrderBillingInfo> getDOReference(boolean reduced)
   {
      // Makes the same _getDOReference call as getOrderBillingInfoDOReference but returns the
      // result under the inherited generic type instead of casting it to OrderBillingInfoDORef.
      return _getDOReference(OrderBillingInfoDORef.class, reduced);
   }

   /**
    * Returns the OrderBillingInfoDORef for this OrderBillingInfo.
    * 
    * @param reduced true to create the reference without display infos
    * 
    * @return the OrderBillingInfoDORef
    */
   public OrderBillingInfoDORef getOrderBillingInfoDOReference(boolean reduced)
   {
      return (OrderBillingInfoDORef)_getDOReference(OrderBillingInfoDORef.class, reduced);
   }

   
   @Override
   protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
   {
      // Null fields are left out. The rest are written in the order amount, item count, order,
      // followed by the superclass's fields.
      if (m_amount != null) {
         nfon.serializeValue(PROPERTY_AMOUNT, m_amount);
      }
      if (m_numberOfBilledItems != null) {
         nfon.serializeValue(PROPERTY_NUMBEROFBILLEDITEMS, m_numberOfBilledItems);
      }
      if (m_order != null) {
         nfon.serializeValue(PROPERTY_ORDER, m_order);
      }
      
      super.serializeToNFON(nfon);
   }

   @Override
   public void toNFON(NFONSerializerAPI nfon) throws IOException
   {
      // The "@type" entry is written before any field, so it leads the output; serializeToNFON on
      // its own writes no type.
      nfon.serializeValue("@type", "n4.metacompany.ledger.OrderBillingInfo");
      serializeToNFON(nfon);
   }

   /**
    * Returns the serialized type name for this object.
    * 
    * @return the type name
    */
   @Override
   protected String getTypeShortName()
   {
      return "ledger_orderbillinginfo";
   }
}
