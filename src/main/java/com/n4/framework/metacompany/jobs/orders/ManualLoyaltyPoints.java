package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * class
 * name: ManualLoyaltyPoints
 *
 * 
 */
public class ManualLoyaltyPoints extends SimpleDataObject implements SupportsNFON
{

   /**
    * These names are the map-constructor keys and the serialized property names; renaming one
    * changes both.
    */
   protected static final String PROPERTY_COMPOUNDABLE = "compoundable";
   protected static final String PROPERTY_PAYMENTTERMS = "paymentTerms";
   protected static final String PROPERTY_PERAMOUNT = "perAmount";
   protected static final String PROPERTY_PERAMOUNTINCLUDESTAX = "perAmountIncludesTax";
   protected static final String PROPERTY_POINTS = "points";
   protected static final String PROPERTY_TYPE = "type";
   /** 20170622175523500 is the serialVersionUID */
   private static final long serialVersionUID = 20170622175523500L;
   /**
    * Set default values of the properties
    */
   private final void _setupPropertyDefaults()
   {
   }

   /**
    * Default constructor
    */
   public ManualLoyaltyPoints()
   {
      super();
      // The defaults method sets nothing, so compoundable, perAmount, perAmountIncludesTax, points
      // and type all start null.
      _setupPropertyDefaults();
      // paymentTerms is final and never null; constructors that take no list still create an empty
      // one.
      m_paymentTerms = new DataList<PDORef<PaymentTerm>>();
   }

   /**
    * compoundable: Boolean 
    * paymentTerms: DataList<PDORef<PaymentTerm>> 
    * points: Long 
    * type: ManualLoyaltyPointsType 
    */
   public ManualLoyaltyPoints(Boolean compoundable, DataList<PDORef<PaymentTerm>> paymentTerms, Long points, ManualLoyaltyPointsType type)
   {
      // perAmount and perAmountIncludesTax are not parameters here; they can only be given through
      // setters or the map constructor.
      super();
      _setupPropertyDefaults();
      m_paymentTerms = new DataList<PDORef<PaymentTerm>>();
      if (compoundable != null)
         m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, m_compoundable, compoundable);
      if (paymentTerms != null)
         m_paymentTerms.pushAll(paymentTerms);
      if (points != null)
         m_points = checkProperty(PROPERTY_POINTS, m_points, points);
      if (type != null)
         m_type = checkProperty(PROPERTY_TYPE, m_type, type);
   }

   /**
    * compoundable: Boolean 
    * points: Long 
    * type: ManualLoyaltyPointsType 
    */
   public ManualLoyaltyPoints(Boolean compoundable, Long points, ManualLoyaltyPointsType type)
   {
      super();
      _setupPropertyDefaults();
      // This variant always starts with an empty paymentTerms list.
      m_paymentTerms = new DataList<PDORef<PaymentTerm>>();
      if (compoundable != null)
         m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, m_compoundable, compoundable);
      if (points != null)
         m_points = checkProperty(PROPERTY_POINTS, m_points, points);
      if (type != null)
         m_type = checkProperty(PROPERTY_TYPE, m_type, type);
   }

   /**
    * Clone constructor
    * 
    * @param source ManualLoyaltyPoints
    * @param depth int
    */
   protected ManualLoyaltyPoints(ManualLoyaltyPoints source, int depth)
   {
      // Only paymentTerms is copied through cloneCopy. perAmount is assigned directly, so the
      // clone and the source refer to the same Money instance.
      super(source, depth);
      m_compoundable = source.m_compoundable;
      m_paymentTerms = checkProperty(PROPERTY_PAYMENTTERMS, null, N4Object.cloneCopy(source.m_paymentTerms, depth));
      m_perAmount = source.m_perAmount;
      m_perAmountIncludesTax = source.m_perAmountIncludesTax;
      m_points = source.m_points;
      m_type = source.m_type;
   }

   /**
    * Clone this object to create a new instance.
    *
    * @param depth int
    * @return N4Object - a clone of the object. Verify the depth of the object graph returned.
    */
   @Override
   protected N4Object _createClone(int depth)
   {
      return new ManualLoyaltyPoints(this, depth);
   }

   /**
    * Construct an instance of this class from the supplied map of values.
    * 
    * @param values Map
    */
   public ManualLoyaltyPoints(Map<String, Object> values)
   {
      super(values);
      if (values.isEmpty())
      {
         // An empty map leaves every scalar property null and paymentTerms empty.
         _setupPropertyDefaults();
         m_paymentTerms = new DataList<PDORef<PaymentTerm>>();
         return; // Nothing to do
      }

      Object val;
      // Each key is removed from the caller's map. A value of the wrong type fails its cast with
      // ClassCastException.
      val = values.remove(PROPERTY_COMPOUNDABLE);
      if (val != null)
      {
         m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, null, (Boolean) val);
      }
      val = values.remove(PROPERTY_PAYMENTTERMS);
      if (val != null)
      {
         // The map's list is stored directly, so the caller's list becomes this object's list.
         m_paymentTerms = checkProperty(PROPERTY_PAYMENTTERMS, null, (DataList<PDORef<PaymentTerm>>) val);
      }
      else
      {
         m_paymentTerms = new DataList<PDORef<PaymentTerm>>();
      }
      // Absent scalar properties stay null here; this class has no platform defaults.
      val = values.remove(PROPERTY_PERAMOUNT);
      if (val != null)
      {
         m_perAmount = checkProperty(PROPERTY_PERAMOUNT, null, (Money) val);
      }
      val = values.remove(PROPERTY_PERAMOUNTINCLUDESTAX);
      if (val != null)
      {
         m_perAmountIncludesTax = checkProperty(PROPERTY_PERAMOUNTINCLUDESTAX, null, (Boolean) val);
      }
      val = values.remove(PROPERTY_POINTS);
      if (val != null)
      {
         m_points = checkProperty(PROPERTY_POINTS, null, (Long) val);
      }
      val = values.remove(PROPERTY_TYPE);
      if (val != null)
      {
         m_type = checkProperty(PROPERTY_TYPE, null, (ManualLoyaltyPointsType) val);
      }
   }

   /**
    * Test if equal (atribute by attribute) of a reference to an object of this type.
    *
    * @param o the reference object with which to compare.
    * @return true if this attributes of this object are equal to the attributes of the argument object;
    *         false otherwise. 
    */
   @Override
   public boolean strictEquals(Object o)
   {
      if (this == o) return true;
      if (o == null || o instanceof ManualLoyaltyPoints == false)
      {
         return false;
      }
      return attributesEquals((ManualLoyaltyPoints) o, true);
   }

   /**
    * Test if equal (by value) of a reference to an object of this type.
    *
    * @param o the reference object with which to compare.
    * @return true if this attributes of this object are equal to the attributes of the argument object;
    *         false otherwise.
    */
   @Override
   public boolean looseEquals(Object o)
   {
      if (this == o) return true;
      if (o == null || o instanceof ManualLoyaltyPoints == false)
      {
         return false;
      }
      return attributesEquals((ManualLoyaltyPoints) o, false);
   }

   /**
    * (utility method): compare the attributes of this object to the attributes of another and return true
    * if they equal, false if not.
    *
    * @param other ManualLoyaltyPoints
    * @param strict boolean true for strict, false for loose comparison
    * @return boolean true if this ManualLoyaltyPoints equals the other objects attributes. 
    */

   protected boolean attributesEquals(ManualLoyaltyPoints other, boolean strict)
   {
      // Comparison stops at the first unequal property; inherited attributes are checked last.
      if (CompareHelper.strictOrLooseEquals(m_compoundable, other.m_compoundable, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_paymentTerms, other.m_paymentTerms, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_perAmount, other.m_perAmount, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_perAmountIncludesTax, other.m_perAmountIncludesTax, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_points, other.m_points, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict) == false) return false;
      return super.attributesEquals(other, strict);
   }

   @NFON_READ
   private Boolean m_compoundable;

   /**
    * setCompoundable:(scope = PUBLIC)
    *
    * @param compoundable Boolean to set.
    */
   public void setCompoundable(Boolean compoundable)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_COMPOUNDABLE, m_compoundable, compoundable,
               m_compoundable -> this.m_compoundable = m_compoundable);
   }

   /**
    * getCompoundable:(scope = PUBLIC)
    *
    * @return Boolean
    */
   public Boolean getCompoundable()
   {
      return m_compoundable;
   }

   /**
    * The list is final; callers can change its contents through the getter but cannot replace it.
    */
   @NFON_READ
   private final DataList<PDORef<PaymentTerm>> m_paymentTerms;

   /**
    * getPaymentTerms:(scope = PUBLIC)
    *
    * @return DataList<PDORef<PaymentTerm>>
    */
   public DataList<PDORef<PaymentTerm>> getPaymentTerms()
   {
      // This returns the live list; edits made through it change this object.
      return m_paymentTerms;
   }

   @NFON_READ
   private Money m_perAmount;

   /**
    * setPerAmount:(scope = PUBLIC)
    *
    * @param money Money to set.
    */
   public void setPerAmount(Money money)
   {
      // The lambda parameter shadows the field, so the assignment targets this.m_perAmount.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_PERAMOUNT, m_perAmount, money,
               m_perAmount -> this.m_perAmount = m_perAmount);
   }

   /**
    * getPerAmount:(scope = PUBLIC)
    *
    * @return Money
    */
   public Money getPerAmount()
   {
      return m_perAmount;
   }

   @NFON_READ
   private Boolean m_perAmountIncludesTax;

   /**
    * setPerAmountIncludesTax:(scope = PUBLIC)
    *
    * @param perAmountIncludesTax Boolean to set.
    */
   public void setPerAmountIncludesTax(Boolean perAmountIncludesTax)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_PERAMOUNTINCLUDESTAX, m_perAmountIncludesTax, perAmountIncludesTax,
               m_perAmountIncludesTax -> this.m_perAmountIncludesTax = m_perAmountIncludesTax);
   }

   /**
    * getPerAmountIncludesTax:(scope = PUBLIC)
    *
    * @return Boolean
    */
   public Boolean getPerAmountIncludesTax()
   {
      return m_perAmountIncludesTax;
   }

   @NFON_READ
   private Long m_points;

   /**
    * setPoints:(scope = PUBLIC)
    *
    * @param points Long to set.
    */
   public void setPoints(Long points)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_POINTS, m_points, points,
               m_points -> this.m_points = m_points);
   }

   /**
    * getPoints:(scope = PUBLIC)
    *
    * @return Long
    */
   public Long getPoints()
   {
      return m_points;
   }

   @NFON_READ
   private ManualLoyaltyPointsType m_type;

   /**
    * setType:(scope = PUBLIC)
    *
    * @param type ManualLoyaltyPointsType to set.
    */
   public void setType(ManualLoyaltyPointsType type)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
               m_type -> this.m_type = m_type);
   }

   /**
    * getType:(scope = PUBLIC)
    *
    * @return ManualLoyaltyPointsType
    */
   public ManualLoyaltyPointsType getType()
   {
      return m_type;
   }

   /**
    * (overridden): make observed or not observed
    * 
    * @param observing boolean
    */
   @Override
   protected void observingChanged(boolean observing)
   {
      // Only paymentTerms is registered for observing; perAmount is not, although it is an object.
      checkForObserving(observing, PROPERTY_PAYMENTTERMS, m_paymentTerms);
      super.observingChanged(observing);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
   {
      if (m_compoundable != null)
         serializer.serializeValue(PROPERTY_COMPOUNDABLE, m_compoundable);
      // paymentTerms is written even when empty, because it is never null; null scalars are left
      // out.
      serializer.serializeValue(PROPERTY_PAYMENTTERMS, m_paymentTerms);
      if (m_perAmount != null)
         serializer.serializeValue(PROPERTY_PERAMOUNT, m_perAmount);
      if (m_perAmountIncludesTax != null)
         serializer.serializeValue(PROPERTY_PERAMOUNTINCLUDESTAX, m_perAmountIncludesTax);
      if (m_points != null)
         serializer.serializeValue(PROPERTY_POINTS, m_points);
      if (m_type != null)
         serializer.serializeValue(PROPERTY_TYPE, m_type);
      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException
   {
      // The type tag is written before any property.
      serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ManualLoyaltyPoints");
      serializeToNFON(serializer);
   }
}
