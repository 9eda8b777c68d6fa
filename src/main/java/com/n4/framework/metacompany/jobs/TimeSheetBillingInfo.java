/*
 * Holds billing figures for a time sheet: a billing status and counts of billed and unbilled time
 * slips. Unlike a read-only record it is mutable. Each setter first calls checkImmutable and then
 * hands the old value, the new value and a field-writing lambda to checkAndSetChangedValue. Fields
 * not supplied at construction are filled from _getPlatformDefaultAndUpdateState. Copying, strict
 * and loose equality, and NFON output of the non-null fields after a type tag follow the same
 * pattern as the other data object.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimeSheetBillingInfo extends SimpleDataObject implements SupportsNFON
{
   
   /**
    * Starts with all three fields set by _setupPropertyDefaults rather than left null.
    */
   public TimeSheetBillingInfo() 
   { 
      super(); 
      _setupPropertyDefaults();
   }
   
   /**
    * Copy constructor behind _createClone. All three values are assigned directly, without
    * cloneCopy or checkProperty, so the copy holds the same references.
    */
   protected TimeSheetBillingInfo(TimeSheetBillingInfo other, int copyHint) 
   { 
      super(other, copyHint);

      this.m_billingStatus = other.m_billingStatus;
      this.m_totalNumberBilledTimeSlips = other.m_totalNumberBilledTimeSlips;
      this.m_totalNumberUnbilledTimeSlips = other.m_totalNumberUnbilledTimeSlips;
   
   }
   
   @Override
   protected N4Object _createClone(int copyHint) 
   { 
      return new TimeSheetBillingInfo(this, copyHint); 
   }

   @Override
   public boolean strictEquals(Object otherObject) 
   { 
      if (this == otherObject) return true;
      if (otherObject == null || !(otherObject instanceof TimeSheetBillingInfo)) return false;
      return attributesEquals((TimeSheetBillingInfo)otherObject, true); 
   }

   @Override
   public boolean looseEquals(Object otherObject) 
   { 
      if (this == otherObject) return true;
      if (otherObject == null || !(otherObject instanceof TimeSheetBillingInfo)) return false;
      return attributesEquals((TimeSheetBillingInfo)otherObject, false); 
   }

   /**
    * Checks the status, then the billed count, then the unbilled count, stopping at the first
    * difference, and compares the superclass fields last. The strict flag goes straight to
    * CompareHelper.
    */
   protected boolean attributesEquals(TimeSheetBillingInfo other, boolean strict) 
   { 
      if (!CompareHelper.strictOrLooseEquals(this.m_billingStatus, other.m_billingStatus, strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(this.m_totalNumberBilledTimeSlips, other.m_totalNumberBilledTimeSlips, strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(this.m_totalNumberUnbilledTimeSlips, other.m_totalNumberUnbilledTimeSlips, strict)) return false;
      return super.attributesEquals(other, strict); 
   }

   /**
    * Builds the object from a property map, taking out each key it reads. Each field is handled on
    * its own. For example, a map holding only billingStatus sets that status and gives both counts
    * their defaults.
    */
   public TimeSheetBillingInfo(Map<String, Object> properties)
   { 
      super(properties); 

      // An empty map gives the same state as the no-argument constructor.
      if (properties.isEmpty())
      {
         _setupPropertyDefaults();
         return;
      }

      Object billingStatus = properties.remove(PROPERTY_BILLINGSTATUS);
      if (billingStatus != null)
      {
         this.m_billingStatus = checkProperty(PROPERTY_BILLINGSTATUS, null, (BillingStatus)billingStatus);
      }
      else
      {
         // A key that is absent or mapped to null falls back to the default instead of leaving the
         // field null.
         this.m_billingStatus = (BillingStatus)_getPlatformDefaultAndUpdateState(PROPERTY_BILLINGSTATUS);
      }
      Object totalNumberBilledTimeSlips = properties.remove(PROPERTY_TOTALNUMBERBILLEDTIMESLIPS);
      if (totalNumberBilledTimeSlips != null)
      {
         // The value must be a Long. An Integer such as 5 would make the cast throw
         // ClassCastException.
         this.m_totalNumberBilledTimeSlips = checkProperty(PROPERTY_TOTALNUMBERBILLEDTIMESLIPS, null, (Long)totalNumberBilledTimeSlips);
      }
      else
      {
         this.m_totalNumberBilledTimeSlips = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERBILLEDTIMESLIPS);
      }
      Object totalNumberUnbilledTimeSlips = properties.remove(PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS);
      if (totalNumberUnbilledTimeSlips != null)
      {
         this.m_totalNumberUnbilledTimeSlips = checkProperty(PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS, null, (Long)totalNumberUnbilledTimeSlips);
      }
      else
      {
         this.m_totalNumberUnbilledTimeSlips = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS);
      }

   }

   public void setBillingStatus(BillingStatus billingStatus)
   {
      // checkImmutable runs before anything is written. checkAndSetChangedValue then receives the
      // old and new values and a lambda that stores the new value in the field.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_BILLINGSTATUS, this.m_billingStatus, billingStatus,
         (value2) -> this.m_billingStatus = value2
      );
   }

   public BillingStatus getBillingStatus()
   {
      return this.m_billingStatus;
   }

   public void setTotalNumberBilledTimeSlips(Long totalNumberBilledTimeSlips)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TOTALNUMBERBILLEDTIMESLIPS, this.m_totalNumberBilledTimeSlips, totalNumberBilledTimeSlips,
         (value2) -> this.m_totalNumberBilledTimeSlips = value2
      );
   }

   public Long getTotalNumberBilledTimeSlips()
   {
      return this.m_totalNumberBilledTimeSlips;
   }

   public void setTotalNumberUnbilledTimeSlips(Long totalNumberUnbilledTimeSlips)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS, this.m_totalNumberUnbilledTimeSlips, totalNumberUnbilledTimeSlips,
         (value2) -> this.m_totalNumberUnbilledTimeSlips = value2
      );
   }

   public Long getTotalNumberUnbilledTimeSlips()
   {
      return this.m_totalNumberUnbilledTimeSlips;
   }

   /**
    * Shared by the no-argument constructor and the empty-map case. Being private, it cannot be
    * overridden, so no subclass code runs from these constructors through it.
    */
   private final void _setupPropertyDefaults()
   {
      this.m_billingStatus = (BillingStatus)_getPlatformDefaultAndUpdateState(PROPERTY_BILLINGSTATUS);
      this.m_totalNumberBilledTimeSlips = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERBILLEDTIMESLIPS);
      this.m_totalNumberUnbilledTimeSlips = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS);
   }

   @NFON_READ
   private BillingStatus     m_billingStatus;

   @NFON_READ
   private Long              m_totalNumberBilledTimeSlips;

   @NFON_READ
   private Long              m_totalNumberUnbilledTimeSlips;

   private static final long    serialVersionUID                             = 20190710144322633L;

   protected static final String PROPERTY_BILLINGSTATUS                      = "billingStatus";

   protected static final String PROPERTY_TOTALNUMBERBILLEDTIMESLIPS         = "totalNumberBilledTimeSlips";

   protected static final String PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS       = "totalNumberUnbilledTimeSlips";

   /**
    * Static defaults keyed by property name, filled once when the class loads: UNBILLED for the
    * status and 0 for both counts.
    */
   private final static Map<String,Object> /* Property Name -> Default Value */ s_platformDefaultValues = new HashMap<String,Object>();
   static
   {
      s_platformDefaultValues.put(PROPERTY_BILLINGSTATUS, BillingStatus.UNBILLED);
      s_platformDefaultValues.put(PROPERTY_TOTALNUMBERBILLEDTIMESLIPS, Long.valueOf(0));
      s_platformDefaultValues.put(PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS, Long.valueOf(0));
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
   {
      // Skips null fields and writes the superclass fields after these three.
      if (this.m_billingStatus != null)
      {
         serializer.serializeValue(PROPERTY_BILLINGSTATUS, this.m_billingStatus);
      }
      if (this.m_totalNumberBilledTimeSlips != null)
      {
         serializer.serializeValue(PROPERTY_TOTALNUMBERBILLEDTIMESLIPS, this.m_totalNumberBilledTimeSlips);
      }
      if (this.m_totalNumberUnbilledTimeSlips != null)
      {
         serializer.serializeValue(PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS, this.m_totalNumberUnbilledTimeSlips);
      }
      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException
   {
      // The type tag is written first, then the fields.
      serializer.serializeValue("@type", "n4.metacompany.jobs.TimeSheetBillingInfo");
      serializeToNFON(serializer);
   }
}
