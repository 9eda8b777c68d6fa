/*
 * Defines the "allQuantityBasedResources" query scope over QuantityBasedResource objects. Public
 * conditions fields hold condition values. Three lazily built maps declare which named filters,
 * condition attributes and group-by options the scope offers, each tagged with
 * ScopeAndFilterFlags. The Scope superclass reaches this class through the protected _get hooks
 * and _createClone. Each public setter looks up a Filter by key in _getFilters() and hands it to
 * _setFilter or _clearFilter. The maps are built on first use and cached in fields, and the copy
 * constructor carries any already-built map into the clone, so both scopes hold the same Filter
 * instances.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuantityBasedResourceAllQuantityBasedResourcesScope extends Scope<QuantityBasedResource> implements Serializable {
   /**
    * Fixed serialization id; changing it makes previously serialized instances of this class fail
    * to deserialize.
    */
   private static final long   serialVersionUID              = 20190611181021810L;

   public final Class<?> appliesTo = QuantityBasedResource.class;
   /**
    * Sets SUPPORTS_MULTIPLE_TYPES for this scope; the article ID scope in this package leaves its
    * flag set empty.
    */
   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(
         ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
   public final String _jtlModuleName = "com.n4.framework.metacompany.resources.QuantityBasedResource";


   /**
    * Cache filled by _getFilters on its first call; it stays null until then and is copied into a
    * clone only if it was already built.
    */
   private Map<String, Filter> _filters;
   /**
    * Copied into a new list when cloned, so adding or removing states on a clone leaves the
    * source's list unchanged.
    */
   public List<ObjectState> objectState;
   public List<QuantityBasedResourceType> type;
   /**
    * Cache filled by _getConditionAttributes; its keys spell the conditions field names declared
    * below exactly.
    */
   private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
   public Boolean conditionsCanBeOrdered;
   /**
    * The copy constructor assigns these list fields by reference, so after cloning both scopes
    * hold the same list objects and an in-place edit shows in both, while replacing a field's list
    * on one scope leaves the other untouched.
    */
   public List<PDORef<SalesChannel>> conditionsSalesChannel;
   public List<AvailabilityStatusType> conditionsAvailabilityStatus;
   public List<PDORef<? extends AbstractFeature>> conditionsFeature;
   public String conditionsName;
   public List<IntendedUse> conditionsIntendedUse;
   public List<PDORef<? extends AbstractCategory>> conditionsCategory;
   public List<PDORef<? extends AbstractCategory>> conditionsBrowseCategory;
   public Boolean conditionsHasBrowseCategories;
   public List<PDORef<? extends AbstractCategory>> conditionsBrand;
   public List<PDORef<? extends PersistableDataObject>> conditionsTag;
   public List<PDORef<StorageLocation>> conditionsStorageLocation;
   public List<PDORef<AssemblyLocation>> conditionsAssemblyLocation;
   public List<ResourceClassType> conditionsClassType;
   public List<StatusLevel> conditionsCustomStatusLevel;
   public Boolean conditionsHasAnyOptions;
   public Boolean conditionsHasOptions;
   public Boolean conditionsHasOptionGroups;
   public SalesType conditionsSalesType;
   public Boolean conditionsIsDisabled;
   public Boolean conditionsIsInternal;
   public Boolean conditionsTrackInventory;
   public Quantity<?> conditionsTrackingUnit;
   public List<PDORef<?>> conditionsSupplier;
   public GroupByConfiguration groupBy;
   public int itemLimitPerGroup;
   public Object groupValue;
   /**
    * Cache filled by _getGroupByOptions; like the other two maps it stays null until first use.
    */
   private Map<String, GroupByOption<?> > groupByOptions;

   /**
    * Hands Scope the scope name twice, the dotted scope identifier and an array of four field
    * names: name, pricePerUnit, identifier and manufacturer. All three caches start null.
    */
   public QuantityBasedResourceAllQuantityBasedResourcesScope() {
      super( "allQuantityBasedResources", "allQuantityBasedResources", "n4.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope", 
         new String[]{"name", "pricePerUnit", "identifier", "manufacturer" });
   }

   /**
    * Copy constructor behind _createClone. The maps and the objectState list get new containers
    * holding the same entries. The type field and all conditions values are assigned by reference.
    * groupBy and groupValue go through N4Object.cloneCopy with the given depth.
    */
   protected QuantityBasedResourceAllQuantityBasedResourcesScope( QuantityBasedResourceAllQuantityBasedResourcesScope srcScope, int cloneDepth ) {
      super( srcScope, cloneDepth );
      // The null check keeps a never-built cache null in the clone, so the clone builds its own
      // map when first asked.
      if ( srcScope._filters != null ) {
         this._filters = new HashMap<String, Filter>( srcScope._filters );
      }
      if ( srcScope.objectState != null ) {
         this.objectState = new ArrayList<ObjectState>( srcScope.objectState );
      }
      this.type = srcScope.type;
      if ( srcScope.conditionAttributes != null ) {
         this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>( srcScope.conditionAttributes );
      }
      this.conditionsCanBeOrdered = srcScope.conditionsCanBeOrdered;
      this.conditionsSalesChannel = srcScope.conditionsSalesChannel;
      this.conditionsAvailabilityStatus = srcScope.conditionsAvailabilityStatus;
      this.conditionsFeature = srcScope.conditionsFeature;
      this.conditionsName = srcScope.conditionsName;
      this.conditionsIntendedUse = srcScope.conditionsIntendedUse;
      this.conditionsCategory = srcScope.conditionsCategory;
      this.conditionsBrowseCategory = srcScope.conditionsBrowseCategory;
      this.conditionsHasBrowseCategories = srcScope.conditionsHasBrowseCategories;
      this.conditionsBrand = srcScope.conditionsBrand;
      this.conditionsTag = srcScope.conditionsTag;
      this.conditionsStorageLocation = srcScope.conditionsStorageLocation;
      this.conditionsAssemblyLocation = srcScope.conditionsAssemblyLocation;
      this.conditionsClassType = srcScope.conditionsClassType;
      this.conditionsCustomStatusLevel = srcScope.conditionsCustomStatusLevel;
      this.conditionsHasAnyOptions = srcScope.conditionsHasAnyOptions;
      this.conditionsHasOptions = srcScope.conditionsHasOptions;
      this.conditionsHasOptionGroups = srcScope.conditionsHasOptionGroups;
      this.conditionsSalesType = srcScope.conditionsSalesType;
      this.conditionsIsDisabled = srcScope.conditionsIsDisabled;
      this.conditionsIsInternal = srcScope.conditionsIsInternal;
      this.conditionsTrackInventory = srcScope.conditionsTrackInventory;
      this.conditionsTrackingUnit = srcScope.conditionsTrackingUnit;
      this.conditionsSupplier = srcScope.conditionsSupplier;
      // groupBy and groupValue are the only members here passed through cloneCopy, so cloneDepth
      // affects them and not the condition lists.
      this.groupBy = N4Object.cloneCopy( srcScope.groupBy, cloneDepth );
      this.itemLimitPerGroup = srcScope.itemLimitPerGroup;
      this.groupValue = N4Object.cloneCopy( srcScope.groupValue, cloneDepth );
      if ( srcScope.groupByOptions != null ) {
         this.groupByOptions = new HashMap<String, GroupByOption<?> >( srcScope.groupByOptions );
      }
   }

   /**
    * Returns this subclass through the copy constructor, so the clone keeps the private caches and
    * conditions fields, which Scope itself cannot reach.
    */
   @Override
   protected Scope<QuantityBasedResource> _createClone( int cloneDepth ) {
      return new QuantityBasedResourceAllQuantityBasedResourcesScope( this, cloneDepth );
   }

   @Override
   protected Map<String, Filter> _getFilters() {
      // The map is built once and then returned as is, so every setter call works on the same
      // Filter objects.
      if ( _filters == null ) {
         _filters = new HashMap<String, Filter>();
         // Every filter carries USES_CONDITION_TYPE and SUPPORTS_ZERO_CONDITIONS. The four
         // single-valued ones (two Boolean, two String, judging by their setters) carry nothing
         // more.
         _filters.put( "excludeVariants", new Filter( "excludeVariants", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         _filters.put( "hasHighlightColor", new Filter( "hasHighlightColor", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         _filters.put( "name", new Filter( "name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         _filters.put( "generalLookup", new Filter( "generalLookup", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         // The four filters whose setters take a List add SUPPORTS_MULTIPLE_CONDITIONS.
         _filters.put( "salesCategory", new Filter( "salesCategory", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         _filters.put( "storageLocation", new Filter( "storageLocation", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         _filters.put( "actualUse", new Filter( "actualUse", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         _filters.put( "availableStock", new Filter( "availableStock", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         _filters.put( "tag", new Filter( "tag", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         // The two range filters add SUPPORTS_OPEN_RANGES instead. Their setters take an
         // ObjectScopeRange of a time quantity or of Money.
         _filters.put( "restockingTime", new Filter( "restockingTime", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES ) );
         _filters.put( "pricePerUnit", new Filter( "pricePerUnit", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES ) );
      }
      return _filters;
   }

   @Override
   protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
      // Built on first call and cached, the same pattern as _getFilters.
      if (conditionAttributes == null) {
         conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
         // Each single-valued field (Boolean, String, SalesType or Quantity) gets only
         // SUPPORTS_ZERO_CONDITIONS, and each List field also gets SUPPORTS_MULTIPLE_CONDITIONS.
         // Keys match the field names character for character, so renaming a field means renaming
         // its key here too.
         conditionAttributes.put( "conditionsCanBeOrdered", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsSalesChannel", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsAvailabilityStatus", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsFeature", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsName", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsIntendedUse", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsCategory", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsBrowseCategory", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsHasBrowseCategories", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsBrand", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsTag", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsStorageLocation", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsAssemblyLocation", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsClassType", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsCustomStatusLevel", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
         conditionAttributes.put( "conditionsHasAnyOptions", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsHasOptions", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsHasOptionGroups", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsSalesType", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsIsDisabled", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsIsInternal", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsTrackInventory", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         conditionAttributes.put( "conditionsTrackingUnit", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS ) );
         // conditionsSupplier is a list of untyped PDORef values, and like the other list fields
         // it is flagged for multiple conditions.
         conditionAttributes.put( "conditionsSupplier", new DataEnumSet<ScopeAndFilterFlags>( ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS ) );
      }
      return conditionAttributes;
   }

   @Override
   protected Map<String, GroupByOption<?> > _getGroupByOptions() {
      // Built once per instance; a clone receives a copy of the map if it was already built.
      if (groupByOptions == null) {
         groupByOptions = new HashMap<String, GroupByOption<?> >();
         // Offers a single grouping, by the type field, with its two allowed values given as
         // strings; the remaining constructor arguments are passed as null.
         groupByOptions.put( "type", new GroupByOption<QuantityBasedResourceType>( "type", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "type", null, null ) );
      }
      return groupByOptions;
   }

   /**
    * Each filter has three public methods: a value setter, a no-argument setter that passes
    * _setFilter only the Filter, and a clear. All three look the Filter up by the same key used in
    * _getFilters, which builds the map on the first call.
    */
   public void setExcludeVariantsFilter( Boolean excludeVariants ) {
      _setFilter( _getFilters().get( "excludeVariants" ), excludeVariants );
   }
   public void setExcludeVariantsFilter() {
      _setFilter( _getFilters().get( "excludeVariants" ) );
   }
   public void clearExcludeVariantsFilter() {
      _clearFilter( _getFilters().get( "excludeVariants" ) );
   }
   /**
    * Same three-method pattern, with a Boolean value like excludeVariants.
    */
   public void setHasHighlightColorFilter( Boolean hasHighlightColor ) {
      _setFilter( _getFilters().get( "hasHighlightColor" ), hasHighlightColor );
   }
   public void setHasHighlightColorFilter() {
      _setFilter( _getFilters().get( "hasHighlightColor" ) );
   }
   public void clearHasHighlightColorFilter() {
      _clearFilter( _getFilters().get( "hasHighlightColor" ) );
   }
   /**
    * Name and general lookup take one String, matching their filters, which lack
    * SUPPORTS_MULTIPLE_CONDITIONS.
    */
   public void setNameFilter( String name ) {
      _setFilter( _getFilters().get( "name" ), name );
   }
   public void setNameFilter() {
      _setFilter( _getFilters().get( "name" ) );
   }
   public void clearNameFilter() {
      _clearFilter( _getFilters().get( "name" ) );
   }
   public void setGeneralLookupFilter( String generalLookup ) {
      _setFilter( _getFilters().get( "generalLookup" ), generalLookup );
   }
   public void setGeneralLookupFilter() {
      _setFilter( _getFilters().get( "generalLookup" ) );
   }
   public void clearGeneralLookupFilter() {
      _clearFilter( _getFilters().get( "generalLookup" ) );
   }
   /**
    * Takes a list of category references, matching the SUPPORTS_MULTIPLE_CONDITIONS flag on
    * salesCategory.
    */
   public void setSalesCategoryFilter( List<PDORef<? extends AbstractCategory>> salesCategory ) {
      _setFilter( _getFilters().get( "salesCategory" ), salesCategory );
   }
   public void setSalesCategoryFilter() {
      _setFilter( _getFilters().get( "salesCategory" ) );
   }
   public void clearSalesCategoryFilter() {
      _clearFilter( _getFilters().get( "salesCategory" ) );
   }
   /**
    * Uses the same element type, PDORef of StorageLocation, as the conditionsStorageLocation
    * field, but sets it as a filter rather than a condition field.
    */
   public void setStorageLocationFilter( List<PDORef<StorageLocation>> storageLocation ) {
      _setFilter( _getFilters().get( "storageLocation" ), storageLocation );
   }
   public void setStorageLocationFilter() {
      _setFilter( _getFilters().get( "storageLocation" ) );
   }
   public void clearStorageLocationFilter() {
      _clearFilter( _getFilters().get( "storageLocation" ) );
   }
   /**
    * The values are IntendedUse, the same element type as the conditionsIntendedUse field.
    */
   public void setActualUseFilter( List<IntendedUse> actualUse ) {
      _setFilter( _getFilters().get( "actualUse" ), actualUse );
   }
   public void setActualUseFilter() {
      _setFilter( _getFilters().get( "actualUse" ) );
   }
   public void clearActualUseFilter() {
      _clearFilter( _getFilters().get( "actualUse" ) );
   }
   /**
    * One of the four list-valued filters, flagged for multiple conditions.
    */
   public void setAvailableStockFilter( List<AvailableStockCondition> availableStock ) {
      _setFilter( _getFilters().get( "availableStock" ), availableStock );
   }
   public void setAvailableStockFilter() {
      _setFilter( _getFilters().get( "availableStock" ) );
   }
   public void clearAvailableStockFilter() {
      _clearFilter( _getFilters().get( "availableStock" ) );
   }
   /**
    * The element type matches the conditionsTag field, a list of references to any
    * PersistableDataObject.
    */
   public void setTagFilter( List<PDORef<? extends PersistableDataObject>> tag ) {
      _setFilter( _getFilters().get( "tag" ), tag );
   }
   public void setTagFilter() {
      _setFilter( _getFilters().get( "tag" ) );
   }
   public void clearTagFilter() {
      _clearFilter( _getFilters().get( "tag" ) );
   }
   /**
    * Takes a range of time quantities, matching the SUPPORTS_OPEN_RANGES flag on restockingTime.
    */
   public void setRestockingTimeFilter( ObjectScopeRange<Quantity<UnitOfTime>> restockingTime ) {
      _setFilter( _getFilters().get( "restockingTime" ), restockingTime );
   }
   public void setRestockingTimeFilter() {
      _setFilter( _getFilters().get( "restockingTime" ) );
   }
   public void clearRestockingTimeFilter() {
      _clearFilter( _getFilters().get( "restockingTime" ) );
   }
   /**
    * pricePerUnit is both a range filter and one of the four field names passed to Scope by the
    * public constructor.
    */
   public void setPricePerUnitFilter( ObjectScopeRange<Money> pricePerUnit ) {
      _setFilter( _getFilters().get( "pricePerUnit" ), pricePerUnit );
   }
   public void setPricePerUnitFilter() {
      _setFilter( _getFilters().get( "pricePerUnit" ) );
   }
   /**
    * Clears through the same lookup, so the key here must match the one registered in _getFilters.
    */
   public void clearPricePerUnitFilter() {
      _clearFilter( _getFilters().get( "pricePerUnit" ) );
   }
}
