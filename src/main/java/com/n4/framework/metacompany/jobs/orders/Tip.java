/*
 * Tip on an order, held as a Money amount and a FixedPoint6 percentage; either, both or neither
 * may be set. Unlike TaxApplication it has no platform defaults, so a new or empty-map instance
 * has both fields null. Values come in through the constructors or the two setters and are written
 * to NFON only when non-null. Strict and loose equality compare amount, then percentage, then the
 * inherited attributes.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Tip extends SimpleDataObject implements SupportsNFON{
   
   private static final long serialVersionUID = 20170622175523524L;
   
   protected static final String PROPERTY_AMOUNT = "amount";

   protected static final String PROPERTY_PERCENTAGE = "percentage";

   public Tip()
   {
      super();
   }
   
   /**
    * Only the amount can be given here; a null argument leaves it null, and percentage starts
    * null.
    */
   public Tip(Money amount)
   {
      super();
      if (amount != null) {
         m_amount = checkProperty(PROPERTY_AMOUNT,m_amount,amount);
      }
   }
   
   protected Tip(Tip clonee, int cloneOptions)
   {
      super(clonee,cloneOptions);
      // Both fields are copied by reference; cloneOptions reach only the superclass.
      m_amount = clonee.m_amount;
      m_percentage = clonee.m_percentage;
   }

   @Override
   protected N4Object _createClone(int cloneOptions) {
      return new Tip(this,cloneOptions);
   }
   
   public Tip(Map<String, Object> p_sourceMap)
   {
      super(p_sourceMap);
      
      // There is nothing to default, so an empty map returns at once with both fields null.
      if (p_sourceMap.isEmpty()) {
         return;
      }
   
      // Keys are removed from p_sourceMap as they are read. For {amount=m}, only m_amount is set
      // and percentage stays null.
      Object amount = p_sourceMap.remove(PROPERTY_AMOUNT);
      if (amount != null) {
         m_amount = checkProperty(PROPERTY_AMOUNT,null,(Money)amount);
      }
      Object percentage = p_sourceMap.remove(PROPERTY_PERCENTAGE);
      if (percentage != null) {
         m_percentage = checkProperty(PROPERTY_PERCENTAGE,null,(FixedPoint6)percentage);
      }
   }
   
   public boolean strictEquals(Object obj)
   {
      if( this == obj )
         return true;
      if( null == obj || false == ( obj instanceof Tip ) )
         return false;
      else 
         return attributesEquals((Tip) obj,true);
   }
   
   public boolean looseEquals(Object obj)
   {
      if( this == obj )
         return true;
      if( null == obj || false == ( obj instanceof Tip ) )
         return false;
      else 
         return attributesEquals((Tip) obj,false);
   }
   
   protected boolean attributesEquals(Tip obj, boolean strong)
   {
      if (!CompareHelper.strictOrLooseEquals(m_amount, obj.m_amount,strong))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_percentage, obj.m_percentage,strong))
         return false;
      return super.attributesEquals(obj,strong);
   }
  
   /**
    * checkImmutable runs before the change is applied. Amount and percentage are independent, so
    * setting one does not update the other.
    */
   public void setAmount(Money amount)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_AMOUNT,m_amount,amount,a -> m_amount = a);
   }

   public Money getAmount()
   {
      return m_amount;
   }

   @NFON_READ
   private Money m_amount;

   public void setPercentage(FixedPoint6 percentage)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_PERCENTAGE,m_percentage,percentage,a -> m_percentage = a);
   }

   public FixedPoint6 getPercentage()
   {
      return m_percentage;
   }

   @NFON_READ
   private FixedPoint6 m_percentage;

   

   /*
    * NFON_ENGINE_JAVA
    */
   protected void  serializeToNFON (NFONSerializerAPI api)throws IOException
   {
      // A null field is left out of the output, and the map constructor then leaves it null when
      // the data is read back.
      if (m_amount != null)
         api.serializeValue(PROPERTY_AMOUNT,m_amount);
      if (m_percentage != null)
         api.serializeValue(PROPERTY_PERCENTAGE,m_percentage);
      super.serializeToNFON(api);      
   }
   
   /*
    * NFON_ENGINE_JAVA
    */
   public void toNFON(NFONSerializerAPI api) throws IOException
   {
      api.serializeValue("@type", "n4.metacompany.jobs.orders.Tip");
      serializeToNFON(api);    
   }
}
