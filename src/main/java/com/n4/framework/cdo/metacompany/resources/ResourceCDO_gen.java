/*
 * Base customer-data object for resources, holding a feature set, four transient lists and a
 * PersistingEditSet that receives selected change events. The five collection fields are final, so
 * none of them is replaced after construction. The non-clone constructors create or read the
 * collections, create the edit set, switch observation on and register m_pdoChangeFilter4EditSet
 * and the object itself as change listeners. The filter forwards events to the edit set unless
 * they come from inside the pdo property or are apply-to events on the pdo itself. Equality,
 * observation and NFON serialization handle the five collections in fixed order before deferring
 * to CustomDataObject, and persisting goes through cmdPersist into the overridable cmdPersistImpl.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
abstract public class ResourceCDO_gen
      extends CustomDataObject
      implements SupportsNFON
   {
      private static final long serialVersionUID = 20181017154020741L;
      
      /**
        * generated
        */
      protected ResourceCDO_gen()
         {
            super();
            
            _setupPropertyDefaults();
            
            m_features = new DataSet<ResourceFeature>();
            m_transientFeatureValueTemplates = new DataList<FeatureValueTemplate>();
            m_transientFeatures = new DataList<>();
            m_transientOptionGroups = new DataList<ResourceOptionGroup>();
            m_transientOptions = new DataList<>();
            
            // The edit set is created before the listeners are added, because the filter calls
            // m_editSet.onChanged as soon as it forwards an event.
            m_editSet = new PersistingEditSet();
            
            // m_pdoChangeFilter4EditSet is already set at this point, since instance field
            // initializers run right after super() returns and before the rest of this body.
            this.observe(true);
            this.addChangeListener(m_pdoChangeFilter4EditSet);
            // The object also registers itself as a listener of its own change events.
            this.addChangeListener(this);
         }
      
      protected ResourceCDO_gen(ResourceCDO_gen source, int cloneMode)
         {
            // Clone constructor: the five collections are copied through N4Object.cloneCopy with
            // the same cloneMode, and this path adds no change listeners.
            super(source,cloneMode);
            
            m_features = N4Object.cloneCopy(source.m_features, cloneMode);
            
            m_transientFeatureValueTemplates = N4Object.cloneCopy(source.m_transientFeatureValueTemplates, cloneMode);
            m_transientFeatures = N4Object.cloneCopy(source.m_transientFeatures, cloneMode);
            m_transientOptionGroups = N4Object.cloneCopy(source.m_transientOptionGroups, cloneMode);
            m_transientOptions = N4Object.cloneCopy(source.m_transientOptions, cloneMode);
         }
      
      /**
       * Property names passed to checkForObserving and used as NFON keys; the deserializer removes
       * exactly these keys from its map.
       */
      protected static final String PROPERTY_FEATURES = "features";
      protected static final String PROPERTY_TRANSIENTFEATUREVALUETEMPLATES = "transientFeatureValueTemplates";
      protected static final String PROPERTY_TRANSIENTFEATURES = "transientFeatures";
      protected static final String PROPERTY_TRANSIENTOPTIONGROUPS = "transientOptionGroups";
      protected static final String PROPERTY_TRANSIENTOPTIONS = "transientOptions";
      
      @Override
      public boolean strictEquals(Object n4_other)
         {
            if (this == n4_other) return true;
            
            if(n4_other == null) return false;
            
            // Only ResourceCDO instances pass before the cast; strict and loose equality differ
            // only in the flag handed to attributesEquals.
            if(n4_other instanceof ResourceCDO == false) return false;
            
            return attributesEquals((ResourceCDO) n4_other, true);
         }
      
      @Override
      public boolean looseEquals(Object n4_other)
         {
            if (this == n4_other) return true;
            
            if(n4_other == null) return false;
            
            if(n4_other instanceof ResourceCDO == false) return false;
            
            return attributesEquals((ResourceCDO) n4_other, false);
         }
      
      /**
       * Compares m_features first, then the four transient lists in declaration order, and returns
       * false at the first mismatch before reaching CustomDataObject's attributes.
       */
      protected boolean attributesEquals(ResourceCDO_gen n4_other, boolean strict)
         {
            if (CompareHelper.strictOrLooseEquals(m_features, n4_other.m_features, strict) == false) return false;
            
            if (CompareHelper.strictOrLooseEquals(m_transientFeatureValueTemplates, n4_other.m_transientFeatureValueTemplates, strict) == false) return false;
            if (CompareHelper.strictOrLooseEquals(m_transientFeatures, n4_other.m_transientFeatures, strict) == false) return false;
            if (CompareHelper.strictOrLooseEquals(m_transientOptionGroups, n4_other.m_transientOptionGroups, strict) == false) return false;
            if (CompareHelper.strictOrLooseEquals(m_transientOptions, n4_other.m_transientOptions, strict) == false) return false;
            
            return super.attributesEquals(n4_other, strict);
         }
      
      /**
       * Returns the live set; the field is final, so callers change its contents rather than
       * replace it, and the four transient getters below work the same way.
       */
      public DataSet<ResourceFeature> getFeatures()
         {
            return this.m_features;
         }
      
      @NFON_READ
      private final DataSet<ResourceFeature> m_features;
      public DataList<FeatureValueTemplate> getTransientFeatureValueTemplates()
         {
            return this.m_transientFeatureValueTemplates;
         }
      
      @NFON_READ
      private final DataList<FeatureValueTemplate> m_transientFeatureValueTemplates;
      public DataList<Feature> getTransientFeatures()
         {
            return this.m_transientFeatures;
         }
      
      @NFON_READ
      private final DataList<Feature> m_transientFeatures;
      public DataList<ResourceOptionGroup> getTransientOptionGroups()
         {
            return this.m_transientOptionGroups;
         }
      
      @NFON_READ
      private final DataList<ResourceOptionGroup> m_transientOptionGroups;
      /**
       * Because of the wildcard type, nothing but null can be added through this reference, while
       * its elements can be read as Resource values.
       */
      public DataList<? extends Resource> getTransientOptions()
         {
            return this.m_transientOptions;
         }
      
      @NFON_READ
      private final DataList<? extends Resource> m_transientOptions;
      
      @Override
      protected void observingChanged(boolean n4_observing)
         {
            // Each collection is checked with its property name before the superclass handles its
            // own.
            checkForObserving(n4_observing, PROPERTY_FEATURES, m_features);
            checkForObserving(n4_observing, PROPERTY_TRANSIENTFEATUREVALUETEMPLATES, m_transientFeatureValueTemplates);
            checkForObserving(n4_observing, PROPERTY_TRANSIENTFEATURES, m_transientFeatures);
            checkForObserving(n4_observing, PROPERTY_TRANSIENTOPTIONGROUPS, m_transientOptionGroups);
            checkForObserving(n4_observing, PROPERTY_TRANSIENTOPTIONS, m_transientOptions);
            
            super.observingChanged(n4_observing);
         }
      
      protected Promise<ResourceCDO, CDOCommandError> cmdPersistImpl()
         {
            // Default behaviour returns an already failed Promise carrying a CDOCommandError;
            // being protected, a subclass can override it to persist.
            return Promise.failure(new CDOCommandError("not implemented yet"));
         }
      
      public Promise<ResourceCDO, CDOCommandError> cmdPersist()
         {
            // Public entry point whose whole behaviour comes from cmdPersistImpl.
            return cmdPersistImpl();
         }
      
      @Override
      protected void serializeToNFON(NFONSerializerAPI n4_serializerApi)
      throws IOException
         {
            // All five collections are written without a null check, under the same keys the
            // deserializer reads.
            n4_serializerApi.serializeValue(PROPERTY_FEATURES, m_features);
            
            n4_serializerApi.serializeValue(PROPERTY_TRANSIENTFEATUREVALUETEMPLATES, m_transientFeatureValueTemplates);
            n4_serializerApi.serializeValue(PROPERTY_TRANSIENTFEATURES, m_transientFeatures);
            n4_serializerApi.serializeValue(PROPERTY_TRANSIENTOPTIONGROUPS, m_transientOptionGroups);
            n4_serializerApi.serializeValue(PROPERTY_TRANSIENTOPTIONS, m_transientOptions);
            
            super.serializeToNFON(n4_serializerApi);
         }
      
      /**
        * Deserializer Constructor
        */
      public ResourceCDO_gen(Map<String, Object> n4_properties)
         {
            // CustomDataObject reads from the same map first; each key handled here is then taken
            // out with Map.remove, so the map must be mutable.
            super(n4_properties);
            
            // An empty map gets the same five empty collections as the no-argument constructor.
            if (n4_properties.isEmpty())
               {
                  _setupPropertyDefaults();
                  
                  m_features = new DataSet<ResourceFeature>();
                  m_transientFeatureValueTemplates = new DataList<FeatureValueTemplate>();
                  m_transientFeatures = new DataList<>();
                  m_transientOptionGroups = new DataList<ResourceOptionGroup>();
                  m_transientOptions = new DataList<>();
               }
            else
               {
                  Object n4_property_features = n4_properties.remove(PROPERTY_FEATURES);
                  // Each absent or null key yields a new empty collection, so the final fields are
                  // assigned on every path; a map holding only features, for example, leaves all
                  // four transient lists empty.
                  m_features = (n4_property_features != null) ? checkProperty(PROPERTY_FEATURES, null, (DataSet<ResourceFeature>) n4_property_features) : new DataSet<ResourceFeature>();
                  
                  Object n4_property_transientFeatureValueTemplates = n4_properties.remove(PROPERTY_TRANSIENTFEATUREVALUETEMPLATES);
                  m_transientFeatureValueTemplates = (n4_property_transientFeatureValueTemplates != null) ? checkProperty(PROPERTY_TRANSIENTFEATUREVALUETEMPLATES, null, (DataList<FeatureValueTemplate>) n4_property_transientFeatureValueTemplates) : new DataList<FeatureValueTemplate>();
                  Object n4_property_transientFeatures = n4_properties.remove(PROPERTY_TRANSIENTFEATURES);
                  m_transientFeatures = (n4_property_transientFeatures != null) ? checkProperty(PROPERTY_TRANSIENTFEATURES, null, (DataList<Feature>) n4_property_transientFeatures) : new DataList<>();
                  Object n4_property_transientOptionGroups = n4_properties.remove(PROPERTY_TRANSIENTOPTIONGROUPS);
                  m_transientOptionGroups = (n4_property_transientOptionGroups != null) ? checkProperty(PROPERTY_TRANSIENTOPTIONGROUPS, null, (DataList<ResourceOptionGroup>) n4_property_transientOptionGroups) : new DataList<ResourceOptionGroup>();
                  Object n4_property_transientOptions = n4_properties.remove(PROPERTY_TRANSIENTOPTIONS);
                  m_transientOptions = (n4_property_transientOptions != null) ? checkProperty(PROPERTY_TRANSIENTOPTIONS, null, (DataList<? extends Resource>) n4_property_transientOptions) : new DataList<>();
               }
            
            // The transient edit set is not read from the map and is created anew, after which
            // observation and both listeners are set up as in the no-argument constructor.
            m_editSet = new PersistingEditSet();
            
            this.observe(true);
            this.addChangeListener(m_pdoChangeFilter4EditSet);
            this.addChangeListener(this);
         }
      
      /**
       * Empty; both non-clone constructors call it before creating their collections.
       */
      private final void _setupPropertyDefaults()
         {
         }
      
      
      
      // forwards change events to the edit set, except those that come from inside the pdo
      protected final transient ChangeListener m_pdoChangeFilter4EditSet = n4_event -> {
         // Events that are not ChangeEvents are dropped.
         if (n4_event instanceof ChangeEvent)
         {
            final ChangeEvent n4_changeEvent = (ChangeEvent) n4_event;
            // A null selector, or one starting with "pdo." such as "pdo.revision", is dropped,
            // while a selector like "features" goes on to the next check.
            if((n4_changeEvent.selector != null) && (n4_changeEvent.selector.startsWith("pdo.") == false))
            {
               // The selector "pdo" itself is forwarded only for a plain ChangeEvent, and a
               // ChangeApplyToEvent on "pdo" is dropped; any other top-level selector is forwarded
               // whatever the event type.
               if((n4_changeEvent instanceof ChangeApplyToEvent == false) || ("pdo".equals(n4_changeEvent.selector) == false))
               {
                  this.m_editSet.onChanged(n4_event);
               }
            }
         }
      };
      
      /**
       * Transient, so Java serialization skips it; the no-argument and deserializer constructors
       * each create a new PersistingEditSet.
       */
      @IgnoreFor(1)
      protected transient PersistingEditSet m_editSet;
      
   }
