/*
 * Holds a job's time-sheet figures: two Effort values for budget and forecast, billed and unbilled
 * Money totals, unit totals as Double, and time-slip counts as Long. Objects are built in one of
 * three ways: the no-argument constructor, the clone constructor reached through _createClone, or
 * a property map keyed by the PROPERTY_ names. Each path gives the six Double and Long fields a
 * platform default when no value is supplied, while the two Effort and two Money fields stay null.
 * Setters go through checkImmutable and then checkAndSetChangedValue. Equality compares every
 * field before deferring to the superclass. NFON output writes a type tag and then each non-null
 * field.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimeSheetKPI
   extends
      SimpleDataObject
   implements
      SupportsNFON
{
   private static final long            serialVersionUID                    = 20170622175523459L;

   /**
    * These property names are shared by the map constructor, change tracking, observing and NFON
    * output. Renaming one changes both the key expected in incoming maps and the key written to
    * NFON.
    */
   protected static final String        PROPERTY_BUDGET                     = "budget";
   protected static final String        PROPERTY_FORECAST                   = "forecast";
   protected static final String        PROPERTY_TOTALBILLEDAMOUNT          = "totalBilledAmount";
   protected static final String        PROPERTY_TOTALBILLEDUNITS           = "totalBilledUnits";
   protected static final String        PROPERTY_TOTALNUMBERBILLEDTIMESLIPS = "totalNumberBilledTimeSlips";
   protected static final String        PROPERTY_TOTALNUMBERTIMESLIPS       = "totalNumberTimeSlips";
   protected static final String        PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS = "totalNumberUnbilledTimeSlips";
   protected static final String        PROPERTY_TOTALRECORDEDUNITS         = "totalRecordedUnits";
   protected static final String        PROPERTY_TOTALUNBILLEDAMOUNT        = "totalUnbilledAmount";
   protected static final String        PROPERTY_TOTALUNBILLEDUNITS         = "totalUnbilledUnits";

   /**
    * Holds zero values for the six Double and Long properties only, keyed by the same names passed
    * to _getPlatformDefaultAndUpdateState. Budget, forecast and both Money totals have no entry.
    */
   private static final Map<String,Object> s_platformDefaultValues;

   /**
    * Budget and forecast are the only fields passed through N4Object.cloneCopy when cloning and
    * the only ones registered in observingChanged.
    */
   private @NFON_READ Effort           m_budget;
   private @NFON_READ Effort           m_forecast;
   /**
    * The Money totals and the boxed numeric fields may be null. The clone constructor assigns them
    * directly, and serializeToNFON skips them when null.
    */
   private @NFON_READ Money            m_totalBilledAmount;
   private @NFON_READ Double           m_totalBilledUnits;
   private @NFON_READ Long             m_totalNumberBilledTimeSlips;
   private @NFON_READ Long             m_totalNumberTimeSlips;
   private @NFON_READ Long             m_totalNumberUnbilledTimeSlips;
   private @NFON_READ Double           m_totalRecordedUnits;
   private @NFON_READ Money            m_totalUnbilledAmount;
   private @NFON_READ Double           m_totalUnbilledUnits;
   

   static
   {
      Map<String,Object> localMap;
      localMap = new HashMap<>();
      // Units default to 0.0 as Double and slip counts to 0 as Long, matching the declared types
      // of the fields.
      localMap.put( PROPERTY_TOTALBILLEDUNITS, new Double( 0.0D ) );
      localMap.put( PROPERTY_TOTALNUMBERBILLEDTIMESLIPS, Long.valueOf( 0L ) );
      localMap.put( PROPERTY_TOTALNUMBERTIMESLIPS, Long.valueOf( 0L ) );
      localMap.put( PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS, Long.valueOf( 0L ) );
      localMap.put( PROPERTY_TOTALRECORDEDUNITS, new Double( 0.0D ) );
      localMap.put( PROPERTY_TOTALUNBILLEDUNITS, new Double( 0.0D ) );

      s_platformDefaultValues = localMap;
   }

   /**
    * Sets only the six numeric fields, each from _getPlatformDefaultAndUpdateState under its own
    * property name, and leaves the Effort and Money fields null. It is called by the no-argument
    * constructor and by the map constructor when the map is empty.
    */
   private final void _setupPropertyDefaults()
   {
      // Each cast must match the field's boxed type, Double for units and Long for slip counts, or
      // it throws ClassCastException.
      m_totalBilledUnits = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALBILLEDUNITS );
      m_totalNumberBilledTimeSlips = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALNUMBERBILLEDTIMESLIPS );
      m_totalNumberTimeSlips = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALNUMBERTIMESLIPS );
      m_totalNumberUnbilledTimeSlips = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS );
      m_totalRecordedUnits = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALRECORDEDUNITS );
      m_totalUnbilledUnits = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALUNBILLEDUNITS );
   }

   /**
    * Starts with the six numeric fields at their platform defaults and with budget, forecast and
    * both amounts null.
    */
   public TimeSheetKPI()
   {
      _setupPropertyDefaults();
   }

   // Clone constructor
   protected TimeSheetKPI( TimeSheetKPI instance,
                           int copyDepth )
   {
      // The superclass copies its own state first, receiving the same copyDepth.
      super( instance, copyDepth );

      // object types
      m_budget = checkProperty( PROPERTY_BUDGET, null, N4Object.cloneCopy( instance.m_budget, copyDepth ) );
      // Effort values go through N4Object.cloneCopy with copyDepth and then checkProperty. The
      // fields below are instead assigned directly and share the source's references.
      m_forecast = checkProperty( PROPERTY_FORECAST, null, N4Object.cloneCopy( instance.m_forecast, copyDepth ) );

      // enum and other types
      m_totalBilledAmount = instance.m_totalBilledAmount;
      // No default is applied on this path, so a null field in the source stays null in the clone.
      m_totalBilledUnits = instance.m_totalBilledUnits;
      m_totalNumberBilledTimeSlips = instance.m_totalNumberBilledTimeSlips;
      m_totalNumberTimeSlips = instance.m_totalNumberTimeSlips;
      m_totalNumberUnbilledTimeSlips = instance.m_totalNumberUnbilledTimeSlips;
      m_totalRecordedUnits = instance.m_totalRecordedUnits;
      m_totalUnbilledAmount = instance.m_totalUnbilledAmount;
      m_totalUnbilledUnits = instance.m_totalUnbilledUnits;
   }

   @Override
   protected N4Object _createClone( int copyDepth )
   {
      // Passes this object as the source to the clone constructor along with the requested
      // copyDepth.
      return new TimeSheetKPI( this, copyDepth );
   }

   /**
    * Reads each property out of instanceAsMap with Map.remove, so the caller's map is changed.
    * After this constructor returns, none of the ten PROPERTY_ keys remain in it.
    */
   public TimeSheetKPI( Map<String,Object> instanceAsMap )
   {
      super( instanceAsMap );

      // Tested after the superclass constructor has run. An empty map takes the same path as the
      // no-argument constructor and skips every per-key read below.
      if( instanceAsMap.isEmpty() )
      {
         _setupPropertyDefaults();
         return;
      }

      // m_budget
      Object value = instanceAsMap.remove( PROPERTY_BUDGET );
      // A missing or null value leaves budget null. A value of any type other than Effort throws
      // ClassCastException at the cast.
      if( value != null )
      {
         m_budget = checkProperty( PROPERTY_BUDGET, null, (Effort) value );
      }

      // m_forecast
      value = instanceAsMap.remove( PROPERTY_FORECAST );
      if( value != null )
      {
         m_forecast = checkProperty( PROPERTY_FORECAST, null, (Effort) value );
      }

      // m_totalBilledAmount
      value = instanceAsMap.remove( PROPERTY_TOTALBILLEDAMOUNT );
      if( value != null )
      {
         m_totalBilledAmount = checkProperty( PROPERTY_TOTALBILLEDAMOUNT, null, (Money) value );
      }

      // m_totalBilledUnits
      value = instanceAsMap.remove( PROPERTY_TOTALBILLEDUNITS );
      // Numeric fields fall back to their platform default when the key is absent or mapped to
      // null. For example, a map holding only totalBilledUnits = 2.5 yields 2.5 here, defaults for
      // the other five numeric fields, and null budget, forecast and both amounts.
      if( value != null )
      {
         m_totalBilledUnits = checkProperty( PROPERTY_TOTALBILLEDUNITS, null, (Double) value );
      }
      else
      {
         m_totalBilledUnits = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALBILLEDUNITS );
      }

      // m_totalNumberBilledTimeSlips
      value = instanceAsMap.remove( PROPERTY_TOTALNUMBERBILLEDTIMESLIPS );
      if( value != null )
      {
         // The map value must already be a Long; an Integer in the map fails this cast with
         // ClassCastException.
         m_totalNumberBilledTimeSlips = checkProperty( PROPERTY_TOTALNUMBERBILLEDTIMESLIPS, null, (Long) value );
      }
      else
      {
         m_totalNumberBilledTimeSlips = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALNUMBERBILLEDTIMESLIPS );
      }

      // m_totalNumberTimeSlips
      value = instanceAsMap.remove( PROPERTY_TOTALNUMBERTIMESLIPS );
      if( value != null )
      {
         m_totalNumberTimeSlips = checkProperty( PROPERTY_TOTALNUMBERTIMESLIPS, null, (Long) value );
      }
      else
      {
         m_totalNumberTimeSlips = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALNUMBERTIMESLIPS );
      }

      // m_totalNumberUnbilledTimeSlips
      value = instanceAsMap.remove( PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS );
      if( value != null )
      {
         m_totalNumberUnbilledTimeSlips = checkProperty( PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS, null, (Long) value );
      }
      else
      {
         m_totalNumberUnbilledTimeSlips = (Long) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS );
      }

      // m_totalRecordedUnits
      value = instanceAsMap.remove( PROPERTY_TOTALRECORDEDUNITS );
      if( value != null )
      {
         m_totalRecordedUnits = checkProperty( PROPERTY_TOTALRECORDEDUNITS, null, (Double) value );
      }
      else
      {
         m_totalRecordedUnits = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALRECORDEDUNITS );
      }

      // m_totalUnbilledAmount
      value = instanceAsMap.remove( PROPERTY_TOTALUNBILLEDAMOUNT );
      // Like totalBilledAmount, the unbilled amount has no default and stays null when its key is
      // absent.
      if( value != null )
      {
         m_totalUnbilledAmount = checkProperty( PROPERTY_TOTALUNBILLEDAMOUNT, null, (Money) value );
      }

      // m_totalUnbilledUnits
      value = instanceAsMap.remove( PROPERTY_TOTALUNBILLEDUNITS );
      if( value != null )
      {
         m_totalUnbilledUnits = checkProperty( PROPERTY_TOTALUNBILLEDUNITS, null, (Double) value );
      }
      else
      {
         m_totalUnbilledUnits = (Double) _getPlatformDefaultAndUpdateState( PROPERTY_TOTALUNBILLEDUNITS );
      }

   }

   /**
    * Identity returns true at once, and null or a non-TimeSheetKPI returns false. Otherwise all
    * fields are compared with isStrict set to true, where looseEquals passes false.
    */
   @Override
   public boolean strictEquals( Object object )
   {
      if( this == object )
         return true;

      if( object == null || !( object instanceof TimeSheetKPI ) )
         return false;

      return attributesEquals( (TimeSheetKPI) object, true );
   }

   @Override
   public boolean looseEquals( Object object )
   {
      if( this == object )
         return true;

      if( object == null || !( object instanceof TimeSheetKPI ) )
         return false;

      return attributesEquals( (TimeSheetKPI) object, false );
   }

   /**
    * Checks the ten fields in declaration order and returns false at the first mismatch. Only when
    * all ten match does the superclass compare its own attributes. isStrict is passed unchanged to
    * every CompareHelper.strictOrLooseEquals call and to super.
    */
   protected boolean attributesEquals( TimeSheetKPI object,
                                       boolean isStrict )
   {
      // object types
      if( !CompareHelper.strictOrLooseEquals( m_budget, object.m_budget, isStrict ) )
         return false;
      if( !CompareHelper.strictOrLooseEquals( m_forecast, object.m_forecast, isStrict ) )
         return false;

      // object types
      if( !CompareHelper.strictOrLooseEquals( m_totalBilledAmount, object.m_totalBilledAmount, isStrict ) )
         return false;

      // value types
      if( !CompareHelper.strictOrLooseEquals( m_totalBilledUnits, object.m_totalBilledUnits, isStrict ) )
         return false;
      if( !CompareHelper.strictOrLooseEquals( m_totalNumberBilledTimeSlips,
                                              object.m_totalNumberBilledTimeSlips,
                                              isStrict ) )
         return false;
      if( !CompareHelper.strictOrLooseEquals( m_totalNumberTimeSlips, object.m_totalNumberTimeSlips, isStrict ) )
         return false;
      if( !CompareHelper.strictOrLooseEquals( m_totalNumberUnbilledTimeSlips,
                                              object.m_totalNumberUnbilledTimeSlips,
                                              isStrict ) )
         return false;
      if( !CompareHelper.strictOrLooseEquals( m_totalRecordedUnits, object.m_totalRecordedUnits, isStrict ) )
         return false;

      // object types
      if( !CompareHelper.strictOrLooseEquals( m_totalUnbilledAmount, object.m_totalUnbilledAmount, isStrict ) )
         return false;

      // value types
      if( !CompareHelper.strictOrLooseEquals( m_totalUnbilledUnits, object.m_totalUnbilledUnits, isStrict ) )
         return false;

      // Reached only when all ten fields of this class match.
      return super.attributesEquals( object, isStrict );
   }

   /*
    * Getters and setters
    */

   public void setBudget( Effort value )
   {
      // Called first, so the immutability check runs before any comparison or write.
      checkImmutable();

      // checkAndSetChangedValue receives the property name, the old value, the new value and a
      // lambda. In this setter, that lambda is the only code that writes m_budget.
      checkAndSetChangedValue( PROPERTY_BUDGET, m_budget, value, newBudget -> m_budget = newBudget );
   }

   public Effort getBudget()
   {
      return m_budget;
   }

   public void setForecast( Effort value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_FORECAST, m_forecast, value, newForecast -> m_forecast = newForecast );
   }

   public Effort getForecast()
   {
      return m_forecast;
   }

   public void setTotalBilledAmount( Money value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALBILLEDAMOUNT,
                               m_totalBilledAmount,
                               value,
                               newTotalBilledAmount -> m_totalBilledAmount = newTotalBilledAmount );
   }

   public Money getTotalBilledAmount()
   {
      return m_totalBilledAmount;
   }

   public void setTotalBilledUnits( Double value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALBILLEDUNITS,
                               m_totalBilledUnits,
                               value,
                               newTotalBilledUnits -> m_totalBilledUnits = newTotalBilledUnits );
   }

   public Double getTotalBilledUnits()
   {
      return m_totalBilledUnits;
   }

   public void setTotalNumberBilledTimeSlips( Long value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALNUMBERBILLEDTIMESLIPS,
                               m_totalNumberBilledTimeSlips,
                               value,
                               newTotalNumberBilledTimeSlips -> m_totalNumberBilledTimeSlips =
                                                                                             newTotalNumberBilledTimeSlips );
   }

   public Long getTotalNumberBilledTimeSlips()
   {
      return m_totalNumberBilledTimeSlips;
   }

   public void setTotalNumberTimeSlips( Long value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALNUMBERTIMESLIPS,
                               m_totalNumberTimeSlips,
                               value,
                               newTotalNumberTimeSlips -> m_totalNumberTimeSlips = newTotalNumberTimeSlips );
   }

   public Long getTotalNumberTimeSlips()
   {
      return m_totalNumberTimeSlips;
   }

   public void setTotalNumberUnbilledTimeSlips( Long value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS,
                               m_totalNumberUnbilledTimeSlips,
                               value,
                               newTotalNumberUnbilledTimeSlips -> m_totalNumberUnbilledTimeSlips =
                                                                                                  newTotalNumberUnbilledTimeSlips );
   }

   public Long getTotalNumberUnbilledTimeSlips()
   {
      return m_totalNumberUnbilledTimeSlips;
   }

   public void setTotalRecordedUnits( Double value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALRECORDEDUNITS,
                               m_totalRecordedUnits,
                               value,
                               newTotalRecordedUnits -> m_totalRecordedUnits = newTotalRecordedUnits );
   }

   public Double getTotalRecordedUnits()
   {
      return m_totalRecordedUnits;
   }

   public void setTotalUnbilledAmount( Money value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALUNBILLEDAMOUNT,
                               m_totalUnbilledAmount,
                               value,
                               newTotalUnbilledAmount -> m_totalUnbilledAmount = newTotalUnbilledAmount );
   }

   public Money getTotalUnbilledAmount()
   {
      return m_totalUnbilledAmount;
   }

   /**
    * As in every setter here, a null value is passed on to checkAndSetChangedValue unchanged; no
    * numeric default is reapplied after construction.
    */
   public void setTotalUnbilledUnits( Double value )
   {
      checkImmutable();

      checkAndSetChangedValue( PROPERTY_TOTALUNBILLEDUNITS,
                               m_totalUnbilledUnits,
                               value,
                               newTotalUnbilledUnits -> m_totalUnbilledUnits = newTotalUnbilledUnits );
   }

   public Double getTotalUnbilledUnits()
   {
      return m_totalUnbilledUnits;
   }

   /**
    * Only budget and forecast are passed to checkForObserving; the Money and boxed numeric fields
    * are not. forceObserve is then forwarded unchanged to the superclass.
    */
   @Override
   protected void observingChanged( boolean forceObserve )
   {
      checkForObserving( forceObserve, PROPERTY_BUDGET, m_budget );
      checkForObserving( forceObserve, PROPERTY_FORECAST, m_forecast );
      // Continue into parent class
      super.observingChanged( forceObserve );
   }

   /*
    * NFON
    */

   @Override
   protected void serializeToNFON( NFONSerializerAPI serializerAPI )
      throws IOException
   {
      // Each field is written under its PROPERTY_ name only when non-null, so a null field
      // produces no entry. If that output is later read through the map constructor, an absent
      // numeric key comes back as its platform default rather than null.
      if( null != m_budget )
         serializerAPI.serializeValue( PROPERTY_BUDGET, m_budget );

      if( null != m_forecast )
         serializerAPI.serializeValue( PROPERTY_FORECAST, m_forecast );

      if( null != m_totalBilledAmount )
         serializerAPI.serializeValue( PROPERTY_TOTALBILLEDAMOUNT, m_totalBilledAmount );

      if( null != m_totalBilledUnits )
         serializerAPI.serializeValue( PROPERTY_TOTALBILLEDUNITS, m_totalBilledUnits );

      if( null != m_totalNumberBilledTimeSlips )
         serializerAPI.serializeValue( PROPERTY_TOTALNUMBERBILLEDTIMESLIPS, m_totalNumberBilledTimeSlips );

      if( null != m_totalNumberTimeSlips )
         serializerAPI.serializeValue( PROPERTY_TOTALNUMBERTIMESLIPS, m_totalNumberTimeSlips );

      if( null != m_totalNumberUnbilledTimeSlips )
         serializerAPI.serializeValue( PROPERTY_TOTALNUMBERUNBILLEDTIMESLIPS, m_totalNumberUnbilledTimeSlips );

      if( null != m_totalRecordedUnits )
         serializerAPI.serializeValue( PROPERTY_TOTALRECORDEDUNITS, m_totalRecordedUnits );

      if( null != m_totalUnbilledAmount )
         serializerAPI.serializeValue( PROPERTY_TOTALUNBILLEDAMOUNT, m_totalUnbilledAmount );

      if( null != m_totalUnbilledUnits )
         serializerAPI.serializeValue( PROPERTY_TOTALUNBILLEDUNITS, m_totalUnbilledUnits );

      // This class's fields are written before the superclass's own properties.
      super.serializeToNFON( serializerAPI );
   }

   @Override
   public void toNFON( NFONSerializerAPI serializerAPI )
      throws IOException
   {
      // Writes the fixed type tag ahead of every property, then delegates to serializeToNFON,
      // which ends with the superclass's properties.
      serializerAPI.serializeValue( "@type", "n4.metacompany.jobs.TimeSheetKPI" );

      serializeToNFON( serializerAPI );
   }

}
