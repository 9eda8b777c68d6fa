package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.log.LogEntry;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

/**
 * Companion data object for counting the stock of a resource at a storage location within a stock taking.
 */
public class StockCountingCompanion extends com.n4.framework.model.PersistableDataObject implements com.n4.framework.model.SupportsNFON
{

   /**
    * Constants used as keys for the internal properties data map
    */
    protected static final String PROPERTY_COUNTEDBY = "countedBy";
    /**
     * These strings are the keys read back by the map constructor and the names written by
     * serializeToNFON. Renaming one stops existing serialized data from being read into that
     * property.
     */
    protected static final String PROPERTY_COUNTEDSTOCK = "countedStock";
    protected static final String PROPERTY_COUNTSTATUS = "countStatus";
    protected static final String PROPERTY_CURRENTSTOCK = "currentStock";
    protected static final String PROPERTY_DISPLAYUNIT = "displayUnit";
    protected static final String PROPERTY_ENDTIMECOUNT = "endTimeCount";
    protected static final String PROPERTY_ENDTIMERECONCILIATION = "endTimeReconciliation";
    protected static final String PROPERTY_LOCATION = "location";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PARTIALCOUNTS = "partialCounts";
    protected static final String PROPERTY_PERIOD = "period";
    protected static final String PROPERTY_RECONCILEDBY = "reconciledBy";
    protected static final String PROPERTY_RECONCILIATIONENTRIES = "reconciliationEntries";
    protected static final String PROPERTY_RESOURCE = "resource";
    protected static final String PROPERTY_STARTTIMECOUNT = "startTimeCount";
    protected static final String PROPERTY_TRACKINGUNIT = "trackingUnit";
    protected static final String PROPERTY_UNRECONCILEDITEMS = "unreconciledItems";

   /**
    * Version ID for Serializable.
    */
   private static final long serialVersionUID = 201905081122237903L;
   
   /*** instance variables ***/
   @com.n4.framework.NFON_READ
   private StockTakingCountStatus m_countStatus;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.PDORef<IndividualContact> m_countedBy;
   @com.n4.framework.NFON_READ
   private final com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long> m_countedStock;
   @com.n4.framework.NFON_READ
   private final com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long> m_currentStock;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.common.UnitOfMeasure m_displayUnit;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.common.DateTime m_endTimeCount;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.common.DateTime m_endTimeReconciliation;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.PDORef<StorageLocation> m_location;
   @com.n4.framework.NFON_READ
   private java.lang.String m_name;
   @com.n4.framework.NFON_READ
   private final com.n4.framework.model.content.ContentDataList<PartialCount> m_partialCounts;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.PDORef<StockTaking> m_period;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.PDORef<IndividualContact> m_reconciledBy;
   @com.n4.framework.NFON_READ
   private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends LogEntry>> m_reconciliationEntries;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.PDORef<QuantityBasedResource> m_resource;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.common.DateTime m_startTimeCount;
   @com.n4.framework.NFON_READ
   private com.n4.framework.model.common.Quantity<?> m_trackingUnit;
   @com.n4.framework.NFON_READ
   private java.lang.Long m_unreconciledItems;
    

   /**
    * Sets default values for all internal PropertyDefaults.
    */
   private final void _setupPropertyDefaults()
   {
      // unreconciledItems is the only property with a default. The map constructor repeats this 0L
      // when the key is absent, so the two must stay in step.
      this.m_unreconciledItems = 0L;
   }

   /**
    * Creates a "default" new instance of the StockCountingCompanion
    */
     public StockCountingCompanion()
     {
       // All four constructors must assign the four final collection fields on every path, or the
       // class will not compile.
       super();
       _setupPropertyDefaults();
       this.m_countedStock = new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
       this.m_currentStock = new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
       // The partial count list is created with this object passed in. Every path that builds a
       // fresh list does the same, including the empty fallbacks in the map constructor.
       this.m_partialCounts = new com.n4.framework.model.content.ContentDataList<PartialCount>(this);
       this.m_reconciliationEntries = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends LogEntry>>();
     }
     

   /**
    * Creates a new instance of the StockCountingCompanion with the specified mandatory properties.
    */
     public StockCountingCompanion(final StockTakingCountStatus countStatus, final com.n4.framework.model.PDORef<StorageLocation> location, final com.n4.framework.model.PDORef<StockTaking> period, final com.n4.framework.model.PDORef<QuantityBasedResource> resource)
     {
      super();
       _setupPropertyDefaults();
       this.m_countedStock = new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
       this.m_currentStock = new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
       this.m_partialCounts = new com.n4.framework.model.content.ContentDataList<PartialCount>(this);
       this.m_reconciliationEntries = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends LogEntry>>();
       // A null argument leaves that property unset instead of being rejected, so these
       // "mandatory" properties can still be null after construction.
       if (countStatus != null)
       {
         // The old value passed to checkProperty is always null here, because nothing has assigned
         // these fields yet.
         this.m_countStatus = checkProperty(PROPERTY_COUNTSTATUS, this.m_countStatus, countStatus);
       }
       if (location != null)
       {
         this.m_location = checkProperty(PROPERTY_LOCATION, this.m_location, location);
       }
       if (period != null)
       {
         this.m_period = checkProperty(PROPERTY_PERIOD, this.m_period, period);
       }
       if (resource != null)
       {
         this.m_resource = checkProperty(PROPERTY_RESOURCE, this.m_resource, resource);
       }
     }
     

   /**
    * Constructor for cloning
    * 
    * @param source business object to be cloned...
    * @param cloneCount current cloning counter, to keep track of the cloning depth
    */
   protected StockCountingCompanion(final StockCountingCompanion source, final int cloneCount)
   {
      // References, the status, the name, trackingUnit and unreconciledItems are assigned
      // directly, so clone and source share those instances. Collections, dates and the display
      // unit go through N4Object.cloneCopy with the depth counter.
      super(source, cloneCount);
      this.m_countStatus = source.m_countStatus;
      this.m_countedBy = source.m_countedBy;
      this.m_countedStock = checkProperty(PROPERTY_COUNTEDSTOCK, null, N4Object.cloneCopy(source.m_countedStock, cloneCount));
      this.m_currentStock = checkProperty(PROPERTY_CURRENTSTOCK, null, N4Object.cloneCopy(source.m_currentStock, cloneCount));
      this.m_displayUnit = checkProperty(PROPERTY_DISPLAYUNIT, null, N4Object.cloneCopy(source.m_displayUnit, cloneCount));
      this.m_endTimeCount = checkProperty(PROPERTY_ENDTIMECOUNT, null, N4Object.cloneCopy(source.m_endTimeCount, cloneCount));
      this.m_endTimeReconciliation = checkProperty(PROPERTY_ENDTIMERECONCILIATION, null, N4Object.cloneCopy(source.m_endTimeReconciliation, cloneCount));
      this.m_location = source.m_location;
      this.m_name = source.m_name;
      this.m_partialCounts = checkProperty(PROPERTY_PARTIALCOUNTS, null, N4Object.cloneCopy(source.m_partialCounts, cloneCount));
      this.m_period = source.m_period;
      this.m_reconciledBy = source.m_reconciledBy;
      this.m_reconciliationEntries = checkProperty(PROPERTY_RECONCILIATIONENTRIES, null, N4Object.cloneCopy(source.m_reconciliationEntries, cloneCount));
      this.m_resource = source.m_resource;
      this.m_startTimeCount = checkProperty(PROPERTY_STARTTIMECOUNT, null, N4Object.cloneCopy(source.m_startTimeCount, cloneCount));
      // trackingUnit is assigned directly, so the clone holds the same Quantity instance as the
      // source.
      this.m_trackingUnit = source.m_trackingUnit;
      this.m_unreconciledItems = source.m_unreconciledItems;
   }

   @Override
   protected N4Object _createClone(final int cloneCount)
   {
      return new StockCountingCompanion(this, cloneCount);
   }

   /**
    * Constructor for NFON deserialization.
    * @param map map of properties
    */
   public StockCountingCompanion(final java.util.Map<java.lang.String, java.lang.Object> map)
   {
      // Each key is taken out with Map.remove, so the caller's map loses these entries as they are
      // read.
      super(map);
      // nothing to read from an empty map, so only the defaults are set up
      if (map.isEmpty())
      {
         // This branch assigns the final collections itself before returning early, because the
         // code below that assigns them is skipped.
         _setupPropertyDefaults();
         this.m_countedStock = new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
         this.m_currentStock = new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
         this.m_partialCounts = new com.n4.framework.model.content.ContentDataList<PartialCount>(this);
         this.m_reconciliationEntries = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends LogEntry>>();
         return;
      }
      // Values are cast without a type check. A value of the wrong class throws ClassCastException
      // for non-generic targets. For PDORef and collection targets only the raw type is checked at
      // this point.
      Object value;
      value = map.remove(PROPERTY_COUNTSTATUS);
      if (value != null)
      {
         this.m_countStatus = checkProperty(PROPERTY_COUNTSTATUS, null, (StockTakingCountStatus) value);
      }
      value = map.remove(PROPERTY_COUNTEDBY);
      if (value != null)
      {
         this.m_countedBy = checkProperty(PROPERTY_COUNTEDBY, null, (com.n4.framework.model.PDORef<IndividualContact>) value);
      }
      value = map.remove(PROPERTY_COUNTEDSTOCK);
      // A missing key yields a new empty map, not null, so getCountedStock and getCurrentStock
      // have a map after this constructor.
      this.m_countedStock = (value != null) ? checkProperty(PROPERTY_COUNTEDSTOCK, null, (com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>) value) : new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
      value = map.remove(PROPERTY_CURRENTSTOCK);
      this.m_currentStock = (value != null) ? checkProperty(PROPERTY_CURRENTSTOCK, null, (com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>) value) : new com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long>();
      value = map.remove(PROPERTY_DISPLAYUNIT);
      if (value != null)
      {
         this.m_displayUnit = checkProperty(PROPERTY_DISPLAYUNIT, null, (com.n4.framework.model.common.UnitOfMeasure) value);
      }
      value = map.remove(PROPERTY_ENDTIMECOUNT);
      if (value != null)
      {
         this.m_endTimeCount = checkProperty(PROPERTY_ENDTIMECOUNT, null, (com.n4.framework.model.common.DateTime) value);
      }
      value = map.remove(PROPERTY_ENDTIMERECONCILIATION);
      if (value != null)
      {
         this.m_endTimeReconciliation = checkProperty(PROPERTY_ENDTIMERECONCILIATION, null, (com.n4.framework.model.common.DateTime) value);
      }
      value = map.remove(PROPERTY_LOCATION);
      if (value != null)
      {
         this.m_location = checkProperty(PROPERTY_LOCATION, null, (com.n4.framework.model.PDORef<StorageLocation>) value);
      }
      value = map.remove(PROPERTY_NAME);
      if (value != null)
      {
         this.m_name = checkProperty(PROPERTY_NAME, null, (java.lang.String) value);
      }
      value = map.remove(PROPERTY_PARTIALCOUNTS);
      // The read list is checked as a DataList but stored as a ContentDataList, so the value
      // returned by checkProperty must be a ContentDataList or the cast throws ClassCastException.
      this.m_partialCounts = (value != null) ? (com.n4.framework.model.content.ContentDataList<PartialCount>) checkProperty(PROPERTY_PARTIALCOUNTS, null, (com.n4.framework.lang.DataList<PartialCount>) value) : new com.n4.framework.model.content.ContentDataList<PartialCount>(this);
      value = map.remove(PROPERTY_PERIOD);
      if (value != null)
      {
         this.m_period = checkProperty(PROPERTY_PERIOD, null, (com.n4.framework.model.PDORef<StockTaking>) value);
      }
      value = map.remove(PROPERTY_RECONCILEDBY);
      if (value != null)
      {
         this.m_reconciledBy = checkProperty(PROPERTY_RECONCILEDBY, null, (com.n4.framework.model.PDORef<IndividualContact>) value);
      }
      value = map.remove(PROPERTY_RECONCILIATIONENTRIES);
      this.m_reconciliationEntries = (value != null) ? checkProperty(PROPERTY_RECONCILIATIONENTRIES, null, (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends LogEntry>>) value) : new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends LogEntry>>();
      value = map.remove(PROPERTY_RESOURCE);
      if (value != null)
      {
         this.m_resource = checkProperty(PROPERTY_RESOURCE, null, (com.n4.framework.model.PDORef<QuantityBasedResource>) value);
      }
      value = map.remove(PROPERTY_STARTTIMECOUNT);
      if (value != null)
      {
         this.m_startTimeCount = checkProperty(PROPERTY_STARTTIMECOUNT, null, (com.n4.framework.model.common.DateTime) value);
      }
      value = map.remove(PROPERTY_TRACKINGUNIT);
      if (value != null)
      {
         this.m_trackingUnit = checkProperty(PROPERTY_TRACKINGUNIT, null, (com.n4.framework.model.common.Quantity<?>) value);
      }
      value = map.remove(PROPERTY_UNRECONCILEDITEMS);
      if (value != null)
      {
         this.m_unreconciledItems = checkProperty(PROPERTY_UNRECONCILEDITEMS, null, (java.lang.Long) value);
      }
      else
      {
         // set default, since map would have set null
         this.m_unreconciledItems = 0L;
      }
   }
   
   /**
    * This method is invoked to check whether this object strictly equals the passed object.
    * @param obj - object to check against - MUST BE STRICT EQUAL TO THIS OBJECT TO WIN
    * @return <code>true</code> if both objects are strictly equal.
    */
   @Override
   public boolean strictEquals(final java.lang.Object obj)
   {
      // Strict equality requires the same class family and then compares every property with the
      // strict flag set.
      if (this == obj)
      {
         return true;
      }
      else if ((obj == null) || !(obj instanceof StockCountingCompanion))
      {
         return false;
      }
      else
      {
         return attributesEquals((StockCountingCompanion) obj, true);
      }
   }

   /**
    * Template method to check whether the attributes are equal with another object
    * @param otherBO - the other object to check against
    * @param strictEquals - flag to indicate whether strict equal was called or not
    * @return <code>true</code> if both objects are equal.
    */
   protected boolean attributesEquals(final StockCountingCompanion otherBO, final boolean strictEquals)
   {
      // Every own property must be compared here. A new field left out of this chain lets objects
      // that differ only in that field compare equal.
      if (!CompareHelper.strictOrLooseEquals(this.m_countStatus, otherBO.m_countStatus, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_countedBy, otherBO.m_countedBy, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_countedStock, otherBO.m_countedStock, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_currentStock, otherBO.m_currentStock, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_displayUnit, otherBO.m_displayUnit, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_endTimeCount, otherBO.m_endTimeCount, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_endTimeReconciliation, otherBO.m_endTimeReconciliation, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_location, otherBO.m_location, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_name, otherBO.m_name, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_partialCounts, otherBO.m_partialCounts, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_period, otherBO.m_period, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_reconciledBy, otherBO.m_reconciledBy, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_reconciliationEntries, otherBO.m_reconciliationEntries, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_resource, otherBO.m_resource, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_startTimeCount, otherBO.m_startTimeCount, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_trackingUnit, otherBO.m_trackingUnit, strictEquals))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(this.m_unreconciledItems, otherBO.m_unreconciledItems, strictEquals))
      {
         return false;
      }
      
      // own attributes are equal, let the superclass compare its attributes
      return super.attributesEquals(otherBO, strictEquals);
   }
    

   /**
    * Returns the value for the property countStatus.
    * @return Returns the countStatus.
    */
   public StockTakingCountStatus getCountStatus()
   {
      return this.m_countStatus;
   }
   


   /**
    * Sets the passed value for the property countedBy.
    * @param value The countedBy to set.
    */
   public void setCountedBy(final com.n4.framework.model.PDORef<IndividualContact> value)
   {
      // Only countedBy, location, period, reconciledBy and resource have setters in this class.
      // Each checks immutability before handing the old value and an assigning lambda to
      // checkAndSetChangedValue.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_COUNTEDBY, this.m_countedBy, value, 
         ( newValue ) -> { this.m_countedBy = newValue; });
   }
   
   /**
    * Returns the value for the property countedBy.
    * @return Returns the countedBy.
    */
   public com.n4.framework.model.PDORef<IndividualContact> getCountedBy()
   {
      return this.m_countedBy;
   }
   
   /**
    * Returns the value for the property countedStock.
    * @return Returns the countedStock.
    */
   public com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long> getCountedStock()
   {
      // This returns the held map itself, not a copy, so changes made by the caller act directly
      // on this object's counted stock.
      return this.m_countedStock;
   }
   
   /**
    * Returns the value for the property currentStock.
    * @return Returns the currentStock.
    */
   public com.n4.framework.lang.DataMap<java.lang.String,java.lang.Long> getCurrentStock()
   {
      // This is the live map, as with getCountedStock.
      return this.m_currentStock;
   }
   
   /**
    * Returns the value for the property displayUnit.
    * @return Returns the displayUnit.
    */
   public com.n4.framework.model.common.UnitOfMeasure getDisplayUnit()
   {
      return this.m_displayUnit;
   }
   
   /**
    * Returns the value for the property endTimeCount.
    * @return Returns the endTimeCount.
    */
   public com.n4.framework.model.common.DateTime getEndTimeCount()
   {
      return this.m_endTimeCount;
   }
   
   /**
    * Returns the value for the property endTimeReconciliation.
    * @return Returns the endTimeReconciliation.
    */
   public com.n4.framework.model.common.DateTime getEndTimeReconciliation()
   {
      return this.m_endTimeReconciliation;
   }

   /**
    * Sets the passed value for the property location.
    * @param value The location to set.
    */
   public void setLocation(final com.n4.framework.model.PDORef<StorageLocation> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LOCATION, this.m_location, value, 
         ( newValue ) -> { this.m_location = newValue; });
   }

   /**
    * Returns the value for the property location.
    * @return Returns the location.
    */
   public com.n4.framework.model.PDORef<StorageLocation> getLocation()
   {
      return this.m_location;
   }
   
   /**
    * Returns the value for the property name.
    * @return Returns the name.
    */
   public java.lang.String getName()
   {
      return this.m_name;
   }
   
   /**
    * Returns the value for the property partialCounts.
    * @return Returns the partialCounts.
    */
   public com.n4.framework.lang.DataList<PartialCount> getPartialCounts()
   {
      // This returns the held list typed as a plain DataList. Callers see the same instance that
      // serializeToNFON writes.
      return this.m_partialCounts;
   }

   /**
    * Sets the passed value for the property period.
    * @param value The period to set.
    */
   public void setPeriod(final com.n4.framework.model.PDORef<StockTaking> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_PERIOD, this.m_period, value, 
         ( newValue ) -> { this.m_period = newValue; });
   }
   
   /**
    * Returns the value for the property period.
    * @return Returns the period.
    */
   public com.n4.framework.model.PDORef<StockTaking> getPeriod()
   {
      return this.m_period;
   }
   
   /**
    * Sets the passed value for the property reconciledBy.
    * @param value The reconciledBy to set.
    */
   public void setReconciledBy(final com.n4.framework.model.PDORef<IndividualContact> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_RECONCILEDBY, this.m_reconciledBy, value, 
         ( newValue ) -> { this.m_reconciledBy = newValue; });
   }
   
   /**
    * Returns the value for the property reconciledBy.
    * @return Returns the reconciledBy.
    */
   public com.n4.framework.model.PDORef<IndividualContact> getReconciledBy()
   {
      return this.m_reconciledBy;
   }
   
   /**
    * Returns the value for the property reconciliationEntries.
    * @return Returns the reconciliationEntries.
    */
   public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends LogEntry>> getReconciliationEntries()
   {
      // This is the live list of log entry references, not a copy.
      return this.m_reconciliationEntries;
   }
   
   /**
    * Sets the passed value for the property resource.
    * @param value The resource to set.
    */
   public void setResource(final com.n4.framework.model.PDORef<QuantityBasedResource> value)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_RESOURCE, this.m_resource, value, 
         ( newValue ) -> { this.m_resource = newValue; });
   }

   /**
    * Returns the value for the property resource.
    * @return Returns the resource.
    */
   public com.n4.framework.model.PDORef<QuantityBasedResource> getResource()
   {
      return this.m_resource;
   }
   
   /**
    * Returns the value for the property startTimeCount.
    * @return Returns the startTimeCount.
    */
   public com.n4.framework.model.common.DateTime getStartTimeCount()
   {
      return this.m_startTimeCount;
   }
   
   /**
    * Returns the value for the property trackingUnit.
    * @return Returns the trackingUnit.
    */
   public com.n4.framework.model.common.Quantity<?> getTrackingUnit()
   {
      return this.m_trackingUnit;
   }

   /**
    * Returns the value for the property unreconciledItems.
    * @return Returns the unreconciledItems.
    */
   public java.lang.Long getUnreconciledItems()
   {
      return this.m_unreconciledItems;
   }

   /**
    * Only the collections, dates and display unit are registered, which is the same set that the
    * clone constructor copies with cloneCopy. References, the status, the name, trackingUnit and
    * unreconciledItems are not observed.
    */
   @Override
   protected void observingChanged(final boolean checkFirst)
   {
      checkForObserving(checkFirst, PROPERTY_COUNTEDSTOCK, m_countedStock);
      checkForObserving(checkFirst, PROPERTY_CURRENTSTOCK, m_currentStock);
      checkForObserving(checkFirst, PROPERTY_DISPLAYUNIT, m_displayUnit);
      checkForObserving(checkFirst, PROPERTY_ENDTIMECOUNT, m_endTimeCount);
      checkForObserving(checkFirst, PROPERTY_ENDTIMERECONCILIATION, m_endTimeReconciliation);
      checkForObserving(checkFirst, PROPERTY_PARTIALCOUNTS, m_partialCounts);
      checkForObserving(checkFirst, PROPERTY_RECONCILIATIONENTRIES, m_reconciliationEntries);
      checkForObserving(checkFirst, PROPERTY_STARTTIMECOUNT, m_startTimeCount);
      
      // Own properties are registered before the superclass handles its own.
      super.observingChanged(checkFirst);
   }
   
   /**
    * Create a new instance of this business object's DisplayInfo.
    * @return the new display info instance
    */
   @Override
   protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
   {
      // The "##DisplayInfo" suffix selects which transform is used. If the transform returns
      // anything other than a DisplayInfo, the cast throws ClassCastException.
      return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.StockCountingCompanion##DisplayInfo", this, true, null);
   }
   
   /**
    * Create a new instance of this business object's DisplayObject.
    * @return the new display object instance
    */
   @Override
   public DisplayObject _createDisplayObject()
   {
      // The "##DisplayObject" suffix selects the transform. The result must be a DisplayObject.
      return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.StockCountingCompanion##DisplayObject", this, true, null);
   }
   
   /**
    * Gives a special reference to the stockCountingCompanion.
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    * @return stockCountingCompanion reference to the object
    */
   @Override
   public PDORef<StockCountingCompanion> getDOReference(final boolean copyDisplayInfo)
   {
      // Both reference getters pass StockCountingCompanionDORef.class. The cast in
      // getStockCountingCompanionDOReference relies on _getDOReference returning that type.
      return _getDOReference(StockCountingCompanionDORef.class, copyDisplayInfo);
   }
   
   /**
    * Gives a special StockCountingCompanionDORef reference to this StockCountingCompanion.
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    * @return PDORef reference to the object
    */
   public StockCountingCompanionDORef getStockCountingCompanionDOReference(final boolean copyDisplayInfo)
   {
      return (StockCountingCompanionDORef) _getDOReference(StockCountingCompanionDORef.class, copyDisplayInfo);
   }
   
   @Override
   public N4URI getTargetURI()
   {
      // The path segment must match getTypeShortName and getN4URI. Unlike getN4URI, this uses the
      // object's own space organization.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_stockcountcompanion", getID());
   }

   /**
    * Returns the n4uri for this DO type.
    * 
    * @return String n4uri
    */
   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_stockcountcompanion";
   }
   
   /**
    * Request to load StockCountingCompanion by id.
    * @param id id of stockCountingCompanion to load
    * @return load request promise
    */
   public static Promise<StockCountingCompanion, ?> loadByID(final String id)
   {
      // The load resolves against the current organization context through getN4URI, so the same
      // id can address different objects under different contexts.
      return _loadByID(getN4URI(), id);
   }

   /**
    * Internal method to serialize the data content of this Java Object with the given NFON Serializer
    * @param out API of NFON Serializer
    * @throws java.io.IOException problem performing underlying I/O 
    */
   @Override
   protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI out) throws java.io.IOException
   {
      // Null single-value properties are left out of the output, and the map constructor then
      // leaves them null. The four collections are always written.
      if (this.m_countStatus != null)
      {
         out.serializeValue(PROPERTY_COUNTSTATUS, this.m_countStatus);
      }
      if (this.m_countedBy != null)
      {
         out.serializeValue(PROPERTY_COUNTEDBY, this.m_countedBy);
      }
      out.serializeValue(PROPERTY_COUNTEDSTOCK, this.m_countedStock);
      out.serializeValue(PROPERTY_CURRENTSTOCK, this.m_currentStock);
      if (this.m_displayUnit != null)
      {
         out.serializeValue(PROPERTY_DISPLAYUNIT, this.m_displayUnit);
      }
      if (this.m_endTimeCount != null)
      {
         out.serializeValue(PROPERTY_ENDTIMECOUNT, this.m_endTimeCount);
      }
      if (this.m_endTimeReconciliation != null)
      {
         out.serializeValue(PROPERTY_ENDTIMERECONCILIATION, this.m_endTimeReconciliation);
      }
      if (this.m_location != null)
      {
         out.serializeValue(PROPERTY_LOCATION, this.m_location);
      }
      if (this.m_name != null)
      {
         out.serializeValue(PROPERTY_NAME, this.m_name);
      }
      out.serializeValue(PROPERTY_PARTIALCOUNTS, this.m_partialCounts);
      if (this.m_period != null)
      {
         out.serializeValue(PROPERTY_PERIOD, this.m_period);
      }
      if (this.m_reconciledBy != null)
      {
         out.serializeValue(PROPERTY_RECONCILEDBY, this.m_reconciledBy);
      }
      out.serializeValue(PROPERTY_RECONCILIATIONENTRIES, this.m_reconciliationEntries);
      if (this.m_resource != null)
      {
         out.serializeValue(PROPERTY_RESOURCE, this.m_resource);
      }
      if (this.m_startTimeCount != null)
      {
         out.serializeValue(PROPERTY_STARTTIMECOUNT, this.m_startTimeCount);
      }
      if (this.m_trackingUnit != null)
      {
         out.serializeValue(PROPERTY_TRACKINGUNIT, this.m_trackingUnit);
      }
      // unreconciledItems is skipped when null. Reading such output back yields 0L, not null.
      if (this.m_unreconciledItems != null)
      {
         out.serializeValue(PROPERTY_UNRECONCILEDITEMS, this.m_unreconciledItems);
      }
      // Superclass content is written after all own properties.
      super.serializeToNFON(out);
   }

   /**
    * This method is invoked at the serialization of this Java Object instance.
    * It acts as a literal factory method for Java Objects and their NFON equivalent.
    * @param out API of NFON Serializer
    * @throws java.io.IOException problem handling I/O operation
    */
   @Override
   public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI out) throws java.io.IOException
   {
      // The "@type" entry is written before any property. This name, not the Java class name,
      // labels the object in NFON output.
      out.serializeValue("@type", "n4.metacompany.resources.StockCountingCompanion");
      serializeToNFON(out);
   }
   
   /**
    * Returns the static short name associated with business objects of this class.
    * Here it returns the short name of the type which is uses as path element within URIs.
    * @return associated static short name
    */
   @Override
   protected java.lang.String getTypeShortName()
   {
      // This value must equal the path segment used in getTargetURI and getN4URI.
      return "resources_stockcountcompanion";
   }

}
