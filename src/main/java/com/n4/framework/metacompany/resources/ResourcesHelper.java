/*
 * Static helpers for resources. They copy option and option-group templates, build variants of a
 * variant root from feature values, pick an existing variant that matches given values, build a
 * root from model information, look up model information through a cache, compare product
 * identifiers and check manufacturer IDs. Variant building goes from a public per-type method into
 * one shared generic builder; that builder validates its input, copies the root's defaults, adds
 * the variant-defining features and name, and registers the result. The only state shared between
 * calls is an LRU cache of model information kept in N4Environment's global data.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.CategoriesHelper;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.query.HumanResourceVariantsScope;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceVariantsScope;
import com.n4.framework.metacompany.resources.query.ServiceVariantsNewScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceVariantsScope;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4LRUCache;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Helper class for metacompany.resources package.
 */
public class ResourcesHelper
{
   /**
    * Key under which the model-information LRU cache is stored in N4Environment's global data, so
    * every call to getCachedModelInformation reuses one cache.
    */
   private static final String MODEL_TREE_UTILITY_CACHE_KEY = "ModelTreeUtility__7004274156244881308";

   /**
    * Sentinel stored in the cache when a lookup returned no model information; a later cache hit
    * on it resolves to null without repeating the lookup, which a plain null entry could not
    * signal because cache.get also returns null for a missing key.
    */
   private static final ModelInformation unknownModelInfo = new ModelInformation();

   /**
    * Generates a new {@link ResourceOption} instance with a reference to the provided {@link Resource} as the
    * {@link ResourceOption#getResource() resource} property.
    *
    * @param valueOfResource
    *           the resource used to generate the {@link ResourceOption}.
    */
   public static ResourceOption resourceOptionFromResource( Resource valueOfResource )
   {
      ResourceOption ro = new ResourceOption( valueOfResource.getDOReference( false ) );
      ro.setPricePerUnit( valueOfResource.getPricePerUnit() );
      ro.setPriceIsGross( valueOfResource.getPriceIsGross() );
      ro.setUnit( valueOfResource.getUnit() );
      return ro;
   }

   /**
    * Creates a new instance of {@link ResourceOption} that has the same {@link ResourceOption#getResource() resource} as the source
    * instance and has the following properties taken over from the source instance: {@link ResourceOption#getCanBeAddedMultipleTimes()
    * canBeAddedMultipleTimes}, {@link ResourceOption#getKeepPriceSeparate() keepPriceSeparate},
    * {@link ResourceOption#getPriceIsGross() priceIsGross}, {@link ResourceOption#getPricePerUnit() pricePerUnit} and
    * {@link ResourceOption#getUnit() unit}
    * 
    * @param source
    *          the source instance from which the properties are copied
    * @return returns a new instance of {@link ResourceOption}
    */
   public static ResourceOption createFromTemplate( ResourceOption source )
   {
      ResourceOption ro = new ResourceOption( source.getResource() );
      ro.setCanBeAddedMultipleTimes( source.getCanBeAddedMultipleTimes() );
      ro.setKeepPriceSeparate( source.getKeepPriceSeparate() );
      ro.setPriceIsGross( source.getPriceIsGross() );
      ro.setPricePerUnit( source.getPricePerUnit() );
      ro.setUnit( source.getUnit() );
      return ro;
   }

   /**
    * Creates a new instance of {@link ResourceOptionGroup} that has the same values copied from the corresponding properties of the
    * source instance. If the source instance's parent resource is not null and
    * {@link com.n4.framework.metacompany.resources.Resource#getClassType() is an option template}, the new instance's
    * {@link com.n4.framework.metacompany.resources.ResourceOptionGroup#getTemplate() template} property is set to a reference to the
    * source; otherwise, it's set to the source's template. All of the {@link ResourceOption}s of the source are copied to the new
    * instance via {@link #createFromTemplate(ResourceOption) createFromTemplate}.
    * 
    * @param source
    *          the source instance from which to copy values
    * @return a new instance of {@link ResourceOptionGroup}
    */
   public static ResourceOptionGroup createFromTemplate( ResourceOptionGroup source )
   {
      ResourceOptionGroup rog = new ResourceOptionGroup();
      rog.setMultiSelectionAllowed( source.getMultiSelectionAllowed() );
      rog.setName( source.getName() );
      rog.setSelectionRequired( source.getSelectionRequired() );
      Resource resource = (Resource) source.getParentPDO();
      if ( resource != null && ResourceClassType.OPTION_TEMPLATE == resource.getClassType() )
      {
         rog.setTemplate( (IDORef) source.getDOReference( false ) );
      }
      else
      {
         rog.setTemplate( source.getTemplate() );
      }
      // Each option goes through the ResourceOption overload, so the new group holds new option
      // instances rather than the source group's own.
      source.getOptions().forEach( option -> rog.getOptions().add( createFromTemplate( option ) ) );
      return rog;
   }

   /**
    * Returns the first candidate whose variant-defining feature values match featureValues, taken
    * position by position against root's variant-defining definitions; returns null if
    * featureValues is null, its size differs from the number of definitions, or no candidate
    * survives. Example: definitions Color, Size and values red, M, with candidates A(red,M),
    * B(red,L), C(blue,M); the Color pass removes C, the Size pass removes B, and A is returned.
    */
   public static Resource selectVariantFromCandidates( Resource root, DataList<? extends Resource> candidates, List<? extends AbstractFeatureValue> featureValues )
   {
      Resource result = null;
      if ( featureValues == null )
      {
         return result;
      }
      else if ( featureValues.size() != root.getVariantDefiningFeatureDefinitions().size() )
      {
         return result;
      }

      DataList<Resource> remainingCandidates;
      if ( candidates != null )
      {
         // Filtering works on a new list, so the caller's candidates list is not changed by the
         // deletions below.
         remainingCandidates = new DataList<Resource>( candidates );
      }
      else
      {
         remainingCandidates = new DataList<Resource>();
      }

      int i = 0;

      for ( VariantDefiningFeatureDefinition varDefFD : root.getVariantDefiningFeatureDefinitions() )
      {
         AbstractFeatureValue featureValue = featureValues.get( i++ );

         PDORef featureRef = varDefFD.getFeature();

         // The count is cached and lowered on each deletion, so the loop bound follows the
         // shrinking list.
         int remainingCandidateCount = remainingCandidates.size();

         for ( int j = 0; j < remainingCandidateCount; ++j )
         {
            Resource variant = remainingCandidates.get( j );

            for ( ResourceFeature feature : variant.getFeatures() )
            {
               // Only variant-defining features are compared. A candidate that has no feature for
               // this definition is never removed and may still be returned.
               if ( ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE == feature.getType() )
               {
                  if ( CompareHelper.looseEqualsDOOrRef( feature.getFeature(), featureRef ) )
                  {
                     if ( !featureValue.strictEquals( feature.getFeatureValue() ) )
                     {
                        // Deleting shifts the later candidates down one place, so j is stepped
                        // back to look at the element that moved into this slot.
                        remainingCandidates.delete( j );
                        --j;
                        --remainingCandidateCount;
                     }

                     // Stops at the first feature matching the definition, whether or not it was
                     // removed, because each definition is checked once per candidate.
                     break;
                  }
               }
            }
         }

         // Once no candidates remain, the later definitions cannot add any back, so the outer loop
         // ends early.
         if ( remainingCandidates.size() == 0 )
         {
            break;
         }
      }

      if ( remainingCandidates.size() != 0 )
      {
         result = remainingCandidates.get( 0 );
      }

      return result;
   }

   /**
    * Routes to the quantity-based or service variant builder by the root's runtime type; any other
    * resource type yields null rather than a variant.
    */
   public static Resource createVariantWithFeatureValues( Resource root, List<AbstractFeatureValue> featureValues, ProductInformation variantProduct )
   {
      if ( root instanceof QuantityBasedResource )
      {
         return createQBRVariantWithFeatureValues( (QuantityBasedResource) root, featureValues, variantProduct );
      }
      else if ( root instanceof Service )
      {
         return createServiceVariantWithFeatureValues( (Service) root, featureValues, variantProduct );
      }

      return null;
   }

   /**
    * Null values are skipped, so the child keeps whatever default it already has for that property
    * instead of having it overwritten with null.
    */
   private static void setDefaultFor( Resource child, String property, Object value )
   {
      if ( value != null )
      {
         child.setDefaultFor( property, value );
      }
   }

   /**
    * Shared variant builder. The creator supplies an empty instance of the concrete type, which is
    * filled from root and returned as a registered VARIANT. It throws IllegalArgumentException
    * unless root is a VARIANT_ROOT and featureValues has exactly one entry per variant-defining
    * definition, so the index-based loop below can never run past the list.
    */
   private static <T extends Resource> T createVariantWithFeatureValues( final Resource root, Supplier<T> creator, List<AbstractFeatureValue> featureValues, ProductInformation variantProduct )
   {
      if ( ResourceClassType.VARIANT_ROOT != root.getClassType() )
      {
         throw new IllegalArgumentException( "Root must be of classType " + ResourceClassType.VARIANT_ROOT );
      }

      if ( featureValues.size() != root.getVariantDefiningFeatureDefinitions().size() )
      {
         throw new IllegalArgumentException( "Missing variant defining resource features!" );
      }

      final T result = creator.get();

      // An empty root description is not copied as a default, so the child does not inherit an
      // empty string.
      if ( !StringHelper.isEmpty( root.getDescription() ) )
      {
         setDefaultFor( result, "description", root.getDescription() );
      }

      setDefaultFor( result, "canBeOrdered", root.getCanBeOrdered() );
      setDefaultFor( result, "category", root.getCategory() );
      setDefaultFor( result, "costPerUnit", root.getCostPerUnit() );
      setDefaultFor( result, "managedBy", root.getManagedBy() );
      setDefaultFor( result, "priceIsGross", root.getPriceIsGross() );
      setDefaultFor( result, "pricePerUnit", root.getPricePerUnit() );
      setDefaultFor( result, "taxCategory", root.getTaxCategory() );
      setDefaultFor( result, "unit", root.getUnit() );

      result.getIdentityImages().pushAll( root.getIdentityImages() );
      result.getSoldOn().addAll( root.getSoldOn() );
      result.getSoldOnSalesChannels().addAll( root.getSoldOnSalesChannels() );

      // A non-empty product description replaces the root description that was set as the default
      // just above.
      if ( variantProduct != null && !StringHelper.isEmpty( variantProduct.getDescription() ) )
      {
         result.setDescription( variantProduct.getDescription() );
      }

      // Builds the default name from the root name followed by a space and the name of each
      // feature value, in definition order; e.g. root "Shirt" with values named "red" and "M"
      // gives "Shirt red M".
      StringBuilder producedName = new StringBuilder( 80 );

      if ( root.getName() != null )
      {
         producedName.append( root.getName() );
      }

      int i = 0;

      for ( VariantDefiningFeatureDefinition vardefFeatureDef : root.getVariantDefiningFeatureDefinitions() )
      {
         AbstractFeatureValue value = featureValues.get( i++ );

         ResourceFeature resourceFeature = new ResourceFeature( vardefFeatureDef.getFeature() );
         // The value is copied so the variant's feature does not share its value object with the
         // caller's list.
         resourceFeature.setFeatureValue( (AbstractFeatureValue) value.copyObject() );
         resourceFeature.setType( ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE );
         result.getFeatures().add( resourceFeature );

         producedName.append( ' ' ).append( N4CoreHelper.nameFromDataObject( value ) );
      }

      result.setDefaultFor( "name", producedName.toString() );

      if ( root.getBrowseCategories().size() > 0 )
      {
         result.getBrowseCategories().pushAll( root.getBrowseCategories() );
      }

      // Option groups and options are copied per object, so later edits to a variant's options do
      // not reach the root or sibling variants.
      root.getAvailableOptionGroups().forEach( option -> result.getAvailableOptionGroups().add( (ResourceOptionGroup) option.copyObject() ) );
      root.getAvailableOptionalResources().forEach( option -> result.getAvailableOptionalResources().add( (ResourceOption) option.copyObject() ) );
      root.getAvailableOptions().forEach( option -> result.getAvailableOptions().add( (ResourceOption) option.copyObject() ) );

      // The class type is set only after all copying, and the result is then registered with the
      // persistence coordinator before it is returned.
      result.setClassType( ResourceClassType.VARIANT );
      PersistenceCoordinator.registerPDO( result );
      return result;
   }

   /**
    * Fetches all variants of a variant root, sorted by name, through the variants scope that
    * matches its concrete type. A root that is not a VARIANT_ROOT, or is still transient, resolves
    * with null, since there is nothing stored to query; an unsupported resource type gives a
    * failed promise.
    */
   public static Promise<DataSource<? extends Resource>, ?> fetchAllVariants( Resource resource )
   {
      if ( ResourceClassType.VARIANT_ROOT == resource.getClassType()
            && ObjectState.TRANSIENT != resource.getObjectState() )
      {
         Scope scope;
         if ( resource instanceof QuantityBasedResource )
         {
            scope = new QuantityBasedResourceVariantsScope();
            QuantityBasedResourceVariantsScope quantityBasedScope = (QuantityBasedResourceVariantsScope) scope;
            // The scope's condition is a reference to the root, with the condition switched on so
            // only variants belonging to this root are fetched.
            quantityBasedScope.conditions = ((QuantityBasedResource) resource).getDOReference( false );
            quantityBasedScope.conditionsIsDisabled = Boolean.FALSE;
         }
         else if ( resource instanceof TimeBasedResource )
         {
            scope = new TimeBasedResourceVariantsScope();
            TimeBasedResourceVariantsScope timeBasedScope = (TimeBasedResourceVariantsScope) scope;
            timeBasedScope.conditions = ((TimeBasedResource) resource).getDOReference( false );
            timeBasedScope.conditionsIsDisabled = Boolean.FALSE;
         }
         else if ( resource instanceof HumanResource )
         {
            scope = new HumanResourceVariantsScope();
            HumanResourceVariantsScope humanResourceScope = (HumanResourceVariantsScope) scope;
            humanResourceScope.conditions = ((HumanResource) resource).getDOReference( false );
            humanResourceScope.conditionsIsDisabled = Boolean.FALSE;
         }
         else if ( resource instanceof Service )
         {
            scope = new ServiceVariantsNewScope();
            ServiceVariantsNewScope serviceScope = (ServiceVariantsNewScope) scope;
            serviceScope.conditions = ((Service) resource).getDOReference( false );
            serviceScope.conditionsIsDisabled = Boolean.FALSE;
         }
         else
         {
            return Promise.failure( "invalid resource type" );
         }
         scope.addSort( "name" );
         return scope.createDataSource().fetchAll().then( Promise.emptySuccessHandler(), Promise.emptyFailureHandler() );
      }
      return Promise.when( null );
   }

   /**
    * Builds a quantity-based variant through the generic builder, then adds the properties only
    * quantity-based resources have. Type and intended use are set directly even when null; the
    * others go through setDefaultFor and are skipped when null.
    */
   public static QuantityBasedResource createQBRVariantWithFeatureValues( QuantityBasedResource root, List<AbstractFeatureValue> featureValues, ProductInformation variantProduct )
   {
      QuantityBasedResource result = createVariantWithFeatureValues( root, () -> new QuantityBasedResource(), featureValues, variantProduct );

      result.setType( root.getType() );
      result.setIntendedUse( root.getIntendedUse() );

      setDefaultFor( result, "brand", root.getBrand() );
      setDefaultFor( result, "canBePurchased", root.getCanBePurchased() );
      setDefaultFor( result, "displayUnit", root.getDisplayUnit() );
      setDefaultFor( result, "longDescription", root.getLongDescription() );
      setDefaultFor( result, "manufacturer", root.getManufacturer() );
      setDefaultFor( result, "purchasePrice", root.getPurchasePrice() );
      setDefaultFor( result, "purchaseUnit", root.getPurchaseUnit() );
      setDefaultFor( result, "recommendedRetailPriceIsGross", root.getRecommendedRetailPriceIsGross() );
      setDefaultFor( result, "recommendedRetailPricePerUnit", root.getRecommendedRetailPricePerUnit() );
      setDefaultFor( result, "referencePriceConversionUnit", root.getReferencePriceConversionUnit() );
      setDefaultFor( result, "referencePriceUnit", root.getReferencePriceUnit() );
      setDefaultFor( result, "restockingLimit", root.getRestockingLimit() );
      setDefaultFor( result, "restockingTime", root.getRestockingTime() );
      setDefaultFor( result, "salesTypes", root.getSalesTypes() );
      setDefaultFor( result, "shippingDimensions", root.getShippingDimensions() );
      setDefaultFor( result, "trackInventory", root.getTrackInventory() );
      setDefaultFor( result, "useLots", root.getUseLots() );
      setDefaultFor( result, "requireLotForSalesFulfillment", root.getRequireLotForSalesFulfillment() );
      setDefaultFor( result, "trackingUnit", root.getTrackingUnit() );

      // Product identifiers come from the variant product when one is given, and otherwise from
      // the root, never from both.
      if ( variantProduct != null )
      {
         result.getProductIdentifiers().pushAll( variantProduct.getProductIdentifiers() );
      }
      else
      {
         result.getProductIdentifiers().pushAll( root.getProductIdentifiers() );
      }

      // Only plain PRODUCT_FEATURE entries are copied here, because the generic builder already
      // added the variant-defining features with the variant's own values.
      root.getFeatures().forEach( feature -> {
         if ( ResourceFeatureType.PRODUCT_FEATURE == feature.getType() )
         {
            result.getFeatures().add( (ResourceFeature) feature.copyObject() );
         }
      } );

      root.getAssemblyAreas().forEach( assemblyArea -> result.getAssemblyAreas().add( (ResourceAssemblyArea) assemblyArea.copyObject() ) );
      root.getSuppliers().forEach( supp -> result.getSuppliers().add( (com.n4.framework.metacompany.resources.Supplier) supp.copyObject() ) );

      return result;
   }

   /**
    * Builds a new quantity-based resource from model information and resolves once the optional
    * brand category is available. The resource is a VARIANT_ROOT when the model has
    * variant-defining features and a plain RESOURCE otherwise. It defaults to a unit of one piece,
    * intended use SELL and over-the-counter sales.
    */
   public static Promise<QuantityBasedResource, ?> createRootFromModelInformation( ModelInformation mi )
   {
      QuantityBasedResource result = new QuantityBasedResource();
      result.setName( mi.getName() );
      result.setCategory( mi.getCategory() );
      if ( !StringHelper.isEmpty( mi.getDescription() ) )
      {
         result.setDescription( mi.getDescription() );
      }

      result.setClassType( mi.getVariantDefiningFeatures().size() > 0 ? ResourceClassType.VARIANT_ROOT : ResourceClassType.RESOURCE );

      result.setUnit( new Quantity<UnitOfQuantity>( UnitOfQuantity.PIECES, FixedPoint6.fromInt( 1 ) ) );
      result.setIntendedUse( IntendedUse.SELL );
      result.setSalesTypes( new DataEnumSet<SalesType>( SalesType.OTC ) );

      List<Promise<?, ?>> promises = new ArrayList<Promise<?, ?>>();

      if ( mi.getBrand() != null )
      {
         // The brand is looked up or created as a cached BRAND category; its promise is collected
         // so the result resolves only after the brand reference has been set.
         promises.add( CategoriesHelper.getOrCreateCachedCategory( mi.getBrand(), CategoryType.BRAND ).then(
               ( Category value ) -> {
                  result.setBrand( value.getDOReference( false ) );
                  return null;
               }
               , Promise.emptyFailureHandler() ) );
      }

      mi.getFeatures().forEach( feature -> {
         ResourceFeature resourceFeature = new ResourceFeature( feature.getFeature() );
         // Unlike variant creation, the feature value object is assigned as is, not copied.
         resourceFeature.setFeatureValue( feature.getFeatureValue() );
         resourceFeature.setRequiresValueAtInstantiation( feature.getRequiresValueAtInstantiation() );
         resourceFeature.setType( feature.getType() );
         result.getFeatures().add( resourceFeature );
      } );

      // Only the first product is used to fill in the description, image, identifiers and
      // definitions; any further products are ignored here.
      if ( mi.getProducts().size() > 0 )
      {
         ProductInformation pi = mi.getProducts().get( 0 );

         if ( StringHelper.isEmpty( result.getDescription() ) )
         {
            result.setDescription( pi.getDescription() );
         }

         // The main image URL wins; when it is empty, the first entry of the image URL list is
         // used, and with neither no image is added.
         if ( !StringHelper.isEmpty( pi.getMainImageURL() ) )
         {
            result.getIdentityImages().push( N4CoreHelper.toIdentityImageRefHACK( new N4IdentityImageDORef( pi.getMainImageURL() ) ) );
         }
         else if ( pi.getImageURLs().size() > 0 )
         {
            result.getIdentityImages().push( N4CoreHelper.toIdentityImageRefHACK( new N4IdentityImageDORef( pi.getImageURLs().get( 0 ) ) ) );
         }

         // Product identifiers go only onto a plain resource, because on a variant root they would
         // belong to one variant only.
         if ( ResourceClassType.RESOURCE == result.getClassType() )
         {
            result.getProductIdentifiers().pushAll( pi.getProductIdentifiers() );
         }
         else
         {
            // fill the resource root
            mi.getVariantDefiningFeatures().forEach( source -> {
               VariantDefiningFeatureDefinition vdfd = new VariantDefiningFeatureDefinition();
               vdfd.setFeature( source.getFeature() );
               DataList<AbstractFeatureValue> target = (DataList<AbstractFeatureValue>) vdfd.getFeatureValues();
               source.getFeatureValues().forEach( fv -> {
                  target.push( fv );
               } );
               result.getVariantDefiningFeatureDefinitions().add( vdfd );
            } );
         }

      }

      for ( VariantDefiningFeatureDefinition vdfdSource : mi.getVariantDefiningFeatures() )
      {
         VariantDefiningFeatureDefinition vdfdTarget = new VariantDefiningFeatureDefinition( vdfdSource.getFeature() );

         DataList<AbstractFeatureValue> dl = (DataList<AbstractFeatureValue>) vdfdSource.getFeatureValues().copyObject();
         ((DataList<AbstractFeatureValue>) vdfdTarget.getFeatureValues()).pushAll( dl );
      }

      // With no brand lookup pending, the resource is returned in an already-resolved promise.
      if ( promises.isEmpty() )
      {
         return Promise.when( result );
      }

      // Waits for every collected promise and then resolves with the resource itself, ignoring the
      // individual values.
      return Promise.all( promises ).then( ( List<Object> values ) -> result, Promise.<CommandError> emptyAllAnyFailureHandler() );
   }

   /**
    * Linear search of the resource's storage locations for the one whose location ID equals
    * storageLocationId. It returns null when none matches. storageLocationId must not be null,
    * because equals is called on it.
    */
   public static ResourceStorageLocation resourceStorageLocation( QuantityBasedResource resource, String storageLocationId )
   {
      for ( ResourceStorageLocation rsl : resource.getStorageLocations() )
      {
         if ( storageLocationId.equals( rsl.getLocation().getID() ) )
         {
            return rsl;
         }
      }
      return null;
   }

   /**
    * Special version of
    * {@link #createVariantWithFeatureValues( Resource, List, ProductInformation ) createVariantWithFeatureValues} to
    * accommodate properties specific to the {@link Service} class.
    * 
    * In addition to the variant properties copied from the source in the above method, this method additionally copies the
    * following properties from the root service instance to the new instance: {@link Service#getIsSalesItem() isSalesItem},
    * {@link Service#getRequiresReservation() requiresReservation}, {@link Service#getServiceDuration() serviceDuration},
    * {@link Service#getServiceLocations() serviceLocations}, {@link Service#getDependingFeatures() dependingFeatures}, and
    * {@link Service#getServiceProviderType() serviceProviderType}.
    * 
    * @param root
    *           the "root" service instance from which to copy values in order to generate the "variant" instance
    * @param featureValues
    *           the feature values to assign to the new instance
    * @param variantProduct
    *           information about the variant product to use to initialize certain values of the new instance. If the
    *           product information object passed in here is not null and contains a non-empty string in
    *           {@link ProductInformation#getDescription() description}, the new instance's description is
    *           set to that of the source product information.
    * @return the new instance of {@link Service} initialized as described above
    */
   public static Service createServiceVariantWithFeatureValues( final Service root, List<AbstractFeatureValue> featureValues, ProductInformation variantProduct )
   {
      Service result = createVariantWithFeatureValues( root, () -> new Service(), featureValues, variantProduct );

      // The service provider type is set directly, so a null on the root is carried over too; the
      // three properties below go through setDefaultFor, which skips nulls.
      result.setServiceProviderType( root.getServiceProviderType() );

      setDefaultFor( result, "isSalesItem", root.getIsSalesItem() );
      setDefaultFor( result, "requiresReservation", root.getRequiresReservation() );
      setDefaultFor( result, "serviceDuration", root.getServiceDuration() );

      // Service locations and depending features are copied per object, as with the option lists
      // in the generic builder.
      root.getServiceLocations().forEach( location -> result.getServiceLocations().add( (ServiceLocationAndArea) location.copyObject() ) );
      root.getDependingFeatures().forEach( dependentFeature -> result.getDependingFeatures().add( (FeatureRequiringValueWithConstraints) dependentFeature.copyObject() ) );

      return result;
   }

   /**
    * Synchronously returns a service settings object prefilled with a booking time schedule of 30 minutes.
    * 
    * @return a service settings object prefilled with a booking time schedule of 30 minutes.
    */
   public static Promise<ServiceSettings, ?> getServiceSettings()
   {
      // The settings are built locally with no lookup; the booking time schedule is 30 minutes,
      // stored as a Quantity in UnitOfTime.MINUTES.
      ServiceSettings ss = new ServiceSettings( new OrgObjectSettings(), null );
      ss.setBookingTimeSchedule( new Quantity<UnitOfTime>( UnitOfTime.MINUTES, FixedPoint6.fromInt( 30 ) ) );
      return Promise.when( ss );
   }

   /**
    * Returns the model information for the given product identifier. Results of the lookup via ModelTreeUtility are kept in an
    * N4LRUCache with capacity 20; a failed lookup resolves to null, and an invalid product identifier yields a failed promise.
    */
   public static Promise<ModelInformation, ?> getCachedModelInformation( ProductIdentifier productId, boolean noNetwork )
   {
      // Delegates with pushToFront set to true.
      return getCachedModelInformation( productId, noNetwork, true );
   }

   public static Promise<ModelInformation, ?> getCachedModelInformation( ProductIdentifier productId, boolean noNetwork, boolean pushToFront )
   {
      // A missing identifier, missing type or empty value ends the lookup at once, before the
      // cache is touched.
      if ( productId == null || productId.getType() == null || StringHelper.isEmpty( productId.getValue() ) )
      {
         return Promise.failure( null );
      }

      @SuppressWarnings("unchecked")
      N4LRUCache<ModelInformation> cache = (N4LRUCache<ModelInformation>) N4Environment.getCachedGlobalData( MODEL_TREE_UTILITY_CACHE_KEY );
      // The cache is created lazily with capacity 20 on first use and stored globally, so later
      // calls find the same instance.
      if ( cache == null )
      {
         cache = new N4LRUCache<ModelInformation>( 20 );
         N4Environment.setCachedGlobalData( MODEL_TREE_UTILITY_CACHE_KEY, cache );
      }
      final N4LRUCache<ModelInformation> cache1 = cache;
      // The key joins the identifier type's enum name and its value with no separator, e.g. type
      // EAN with value "4001" gives "EAN4001".
      final String cacheKey = productId.getType().name().concat( productId.getValue() );

      ModelInformation mi = cache.get( cacheKey );
      if ( mi != null )
      {
         return Promise.when( mi == unknownModelInfo ? null : mi );
      }

      return ModelTreeUtility.getProductInformation( productId ).then(
            ( CommandResult<ModelInformation, Void> result ) -> {
               // An empty primary result is cached as the sentinel, so repeat lookups for an
               // unknown product skip the network call.
               cache1.put( cacheKey, result.primaryResult != null ? result.primaryResult : unknownModelInfo );

               return result.primaryResult;
            }
            , ( CommandError ex ) -> {
               // A failed lookup caches nothing and resolves successfully with null, so a later
               // call for the same identifier tries again.
               return Promise.success( null );
            } );
   }

   /**
    * Returns the first product in mi whose features carry, for each variant-defining definition of
    * resource, the value at the same position in featureValues. It returns null when mi is null or
    * no product matches. featureValues needs at least as many entries as resource has definitions;
    * a resource with no definitions matches the first product.
    */
   public static ProductInformation getProductInformationForFeatureValues( ModelInformation mi, List<? extends AbstractFeatureValue> featureValues, Resource resource )
   {
      if ( mi != null )
      {
         for ( ProductInformation pi : mi.getProducts() )
         {
            boolean allFeatureValuesMatch = true;

            int i = 0;

            for ( VariantDefiningFeatureDefinition featureDef : resource.getVariantDefiningFeatureDefinitions() )
            {
               AbstractFeatureValue value = featureValues.get( i++ );

               PDORef featureRef = featureDef.getFeature();

               AbstractFeatureValue featureValue = null;

               for ( ResourceFeature resFeature : pi.getFeatures() )
               {
                  if ( CompareHelper.looseEqualsDOOrRef( resFeature.getFeature(), featureRef ) )
                  {
                     featureValue = resFeature.getFeatureValue();
                     break;
                  }
               }

               // A product that has no feature for a definition counts as a mismatch, just like a
               // different value.
               if ( featureValue == null || !value.strictEquals( featureValue ) )
               {
                  allFeatureValuesMatch = false;
                  break;
               }
            }

            if ( allFeatureValuesMatch )
            {
               return pi;
            }
         }
      }

      return null;
   }

   /**
    * Returns an EAN-type product identifier for the EAN family, UPC-E and ITF barcode types. Any
    * other type, or an empty barcode, yields null.
    */
   public static ProductIdentifier createWithBarCode( String barcode, BarcodeType barcodeType )
   {
      if ( StringHelper.isEmpty( barcode ) )
      {
         return null;
      }

      switch ( barcodeType )
      {
      case EAN2:
      case EAN5:
      case EAN8:
      case EAN13:
      case UPCE:
      case ITF:
         return new ProductIdentifier( ProductIdentifierType.EAN, barcode );
      default:
         // other barcode types get no product identifier
         return null;
      }
   }

   /**
    * Two identifiers are equal when their values are equal and their types are equal, or when one
    * is EAN and the other GTIN; e.g. EAN "4001" and GTIN "4001" are equal, while any other pair of
    * different types is not. Neither argument may be null.
    */
   public static boolean isEqual( ProductIdentifier pi1, ProductIdentifier pi2 )
   {
      if ( pi1.getType() != pi2.getType() )
      {
         // an EAN and a GTIN are compared by their values
         if ( ProductIdentifierType.EAN == pi1.getType() )
         {
            if ( ProductIdentifierType.GTIN != pi2.getType() )
            {
               return false;
            }
         }
         else if ( ProductIdentifierType.GTIN == pi1.getType() )
         {
            if ( ProductIdentifierType.EAN != pi2.getType() )
            {
               return false;
            }
         }
         else
         {
            return false;
         }
      }

      return StringHelper.equals( pi1.getValue(), pi2.getValue() );
   }

   /**
    * Looks for pi in the list using isEqual. If there is no direct match and pi is not a GTIN, a
    * second pass compares a GTIN built from pi's zero-padded value against every entry.
    */
   public static boolean isContainedInList( ProductIdentifier pi, DataList<ProductIdentifier> productIdentifiers )
   {
      for ( int i = 0, n = productIdentifiers.size(); i < n; ++i )
      {
         ProductIdentifier curpi = productIdentifiers.get( i );

         if ( isEqual( pi, curpi ) )
         {
            return true;
         }
      }

      if ( ProductIdentifierType.GTIN != pi.getType() )
      {
         // First get the value of the PI of the input parameter
         String s = pi.getValue();

         // If this is null, it is padded with 14 zeros
         if ( s == null )
         {
            s = StringHelper.padLeft( s, 14, '0' );
         }
         else if ( s.length() < 14 )
         {
            // GTINs are 14 characters long, so shorter values are padded with zeros up to 14 characters
            s = StringHelper.padLeft( s, 14 - s.length(), '0' );
         }

         // Now create tmporary GTIN to do a comparison
         ProductIdentifier tmpPI = new ProductIdentifier( ProductIdentifierType.GTIN, s );

         // Do comparison here
         for ( int i = 0, n = productIdentifiers.size(); i < n; ++i )
         {
            ProductIdentifier curpi = productIdentifiers.get( i );

            if ( isEqual( tmpPI, curpi ) )
            {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Orders resources by name with String.compareTo, which is case-sensitive and compares UTF-16
    * code units, so "Zebra" sorts before "apple".
    */
   public static int compareReesourceNames( Resource lhs, Resource rhs )
   {
      return StringHelper.ensureString( lhs.getName() ).compareTo( StringHelper.ensureString( rhs.getName() ) );
   }


   /**
    * Checks whether the given manufacturerId satisfies one of the unique items manufacturer ID constraints defined for the given
    * {@link QuantityBasedResource}. Returns true if the resource defines no such constraints.
    */
   public static boolean checkUniqueItemsManufacturerIDConstraints( QuantityBasedResource resource, String manufacturerId )
   {

      // An empty manufacturer ID never satisfies the constraints, even when the resource defines
      // none.
      if ( StringHelper.isEmpty( manufacturerId ) )
         return false;

      DataList<UniqueItemsManufacturerIDConstraints> uniqueItemsManufacturerIDConstraintsList = resource.getUniqueItemsManufacturerIDConstraintsList();
      if ( uniqueItemsManufacturerIDConstraintsList.size() == 0 )
         return true;

      for ( UniqueItemsManufacturerIDConstraints uniqueItemsManufacturerIDConstraints : uniqueItemsManufacturerIDConstraintsList )
      {

         // Each constraint is either a prefix rule, when a prefix is set, or a length-and-range
         // rule otherwise; the first constraint that matches returns true.
         String templatePrefix = uniqueItemsManufacturerIDConstraints.getPrefix();

         if ( templatePrefix != null ) // the custom prefix is set
         {
            // Here we will see if the incoming manufacturerId string starts with the 'templatePrefix' (case-insensitive)
            if ( templatePrefix.length() < manufacturerId.length() )
            {
               if ( StringHelper.isAlphaNumericAscii( manufacturerId )
                     && StringHelper.toLowerCaseAscii( manufacturerId ).startsWith( StringHelper.toLowerCaseAscii( templatePrefix ) ) )
                  return true;
            }

         }
         else
         {
            // check if the incoming string has the constraint's length and lies within the range lowestId to highestId (case-insensitive)
            if ( manufacturerId.length() == uniqueItemsManufacturerIDConstraints.getLength().intValue() )
            {
               if ( StringHelper.isAlphaNumericAscii( manufacturerId )
                     && (uniqueItemsManufacturerIDConstraints.getLowestId()).compareToIgnoreCase( manufacturerId ) <= 0
                     && uniqueItemsManufacturerIDConstraints.getHighestId().compareToIgnoreCase( manufacturerId ) >= 0 )
                  return true;
            }
         }

      }

      return false; // if its not found in the list  of uniqueItemsManufacturerIDConstraintsList

   }
}
