/*
 * Keeps a customer-data object for a quantity-based resource in step with a QuantityBasedResource
 * pdo held in an edit set, which supplies a mutable copy and its immutable counterpart. Each
 * creating constructor gets the mutable copy from m_editSet and gives it the default delegate. It
 * then stores that copy through setPdo with observation switched off, and switches observation
 * back on afterwards. The no-argument and pdo-taking constructors also call fromPDO so a subclass
 * can fill its fields from the pdo. applyNotificationChanges pushes incoming changes and revision
 * numbers into both copies without raising change events. Equality, observation and NFON
 * serialization each handle the four own properties, then defer to the superclass.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
abstract public class QuantityBasedResourceCDO_gen
      extends ResourceCDO
      implements SupportsNFON
   {
      private static final long serialVersionUID = 20170622175522340L;
      
      /**
        * generated
        */
      protected QuantityBasedResourceCDO_gen()
         {
            // m_editSet is not declared in this class, so it must already exist after super()
            // returns for the block below to use it.
            super();
            
            _setupPropertyDefaults();
            
            m_transientStockChanges = new DataList<StockChange>();
           { QuantityBasedResource n4_pdoOut = m_editSet.getMutableObject(new QuantityBasedResource());
            // n4_pdoOut is the mutable object the edit set returns for a fresh
            // QuantityBasedResource, and it, not the new instance itself, becomes m_pdo.
            n4_pdoOut.setDelegate(this.getDefaultDelegate());
            // Observation stays off while setPdo stores the copy and fromPDO reads from it, and is
            // switched on again only after both steps.
            observe(false);
            this.setPdo(n4_pdoOut);
            fromPDO();
            observe(true); }   
         }
      
      /**
        * generated
        */
      protected QuantityBasedResourceCDO_gen(QuantityBasedResource n4_parameter)
         {
            super();
            
            // A pdo that is already a mutable clone is rejected, because the edit set must derive
            // the mutable copy from the original and the original is linked to that copy below.
            if (n4_parameter.isMutableClonedObject()) throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
            
            _setupPropertyDefaults();
            
            m_transientStockChanges = new DataList<StockChange>();
           { QuantityBasedResource n4_pdoOut = m_editSet.getMutableObject(n4_parameter);
            n4_pdoOut.setDelegate(this.getDefaultDelegate());
            // Both the passed original and its mutable copy get the default delegate, and
            // setCDOMutablePdo records on the original which mutable copy this object works on.
            n4_parameter.setDelegate(this.getDefaultDelegate());
            n4_parameter.setCDOMutablePdo(n4_pdoOut);
            observe(false);
            this.setPdo(n4_pdoOut);
            fromPDO();
            observe(true); }
         }
      
      protected QuantityBasedResourceCDO_gen(QuantityBasedResourceCDO_gen source, int cloneMode)
         {
            // Clone constructor: each own property, the pdo and root included, is copied through
            // N4Object.cloneCopy with the same cloneMode; no edit-set lookup, delegate setup or
            // fromPDO call happens on this path.
            super(source,cloneMode);
            
            m_modelInformation = N4Object.cloneCopy(source.m_modelInformation, cloneMode);
            m_pdo = N4Object.cloneCopy(source.m_pdo, cloneMode);
            m_root = N4Object.cloneCopy(source.m_root, cloneMode);
            
            m_transientStockChanges = N4Object.cloneCopy(source.m_transientStockChanges, cloneMode);
         }
      
      /**
       * Property names passed to checkAndSetChangedValue and checkForObserving and used as NFON
       * keys; the deserializer looks up exactly these strings, so renaming one stops data written
       * under the old name from being read.
       */
      protected static final String PROPERTY_MODELINFORMATION = "modelInformation";
      protected static final String PROPERTY_PDO = "pdo";
      protected static final String PROPERTY_ROOT = "root";
      protected static final String PROPERTY_TRANSIENTSTOCKCHANGES = "transientStockChanges";
      
      @Override
      public boolean strictEquals(Object n4_other)
         {
            if (this == n4_other) return true;
            
            if(n4_other == null) return false;
            
            // Only QuantityBasedResourceCDO instances pass before the cast; strictEquals and
            // looseEquals differ only in the strict flag handed on.
            if(n4_other instanceof QuantityBasedResourceCDO == false) return false;
            
            return attributesEquals((QuantityBasedResourceCDO) n4_other, true);
         }
      
      @Override
      public boolean looseEquals(Object n4_other)
         {
            if (this == n4_other) return true;
            
            if(n4_other == null) return false;
            
            if(n4_other instanceof QuantityBasedResourceCDO == false) return false;
            
            return attributesEquals((QuantityBasedResourceCDO) n4_other, false);
         }
      
      /**
       * Compares the four own properties in declaration order and returns false at the first
       * mismatch, then compares the superclass attributes; strict selects CompareHelper's strict
       * or loose comparison for every field.
       */
      protected boolean attributesEquals(QuantityBasedResourceCDO_gen n4_other, boolean strict)
         {
            if (CompareHelper.strictOrLooseEquals(m_modelInformation, n4_other.m_modelInformation, strict) == false) return false;
            
            if (CompareHelper.strictOrLooseEquals(m_pdo, n4_other.m_pdo, strict) == false) return false;
            
            if (CompareHelper.strictOrLooseEquals(m_root, n4_other.m_root, strict) == false) return false;
            
            if (CompareHelper.strictOrLooseEquals(m_transientStockChanges, n4_other.m_transientStockChanges, strict) == false) return false;
            
            return super.attributesEquals(n4_other, strict);
         }
      
      public QuantityBasedResource getImmutablePdo()
         {
            // getPdo returns the mutable copy, and the edit set maps it back to the immutable
            // object it was derived from.
            QuantityBasedResource n4_pdoOut = getPdo();
            QuantityBasedResource n4_pdoImmutable = m_editSet.getImmutableObject(n4_pdoOut);
            return n4_pdoImmutable;
         }
      
      public void applyNotificationChanges(DataList<Change> changes, long newRevision, long newMinorRevision)
         {
            // n4_pdoOut is the mutable pdo and n4_pdoIn its immutable counterpart; both receive
            // the same changes so neither lags behind the other.
            QuantityBasedResource n4_pdoOut = getPdo();
            QuantityBasedResource n4_pdoIn = m_editSet.getImmutableObject(n4_pdoOut);
            
            // apply the changes to the immutable and the mutable pdo without raising change events
            m_editSet.executeWithoutChanges(n4_ignored -> {
               Change.applyToObjects(changes, n4_pdoIn, n4_pdoOut);

               // The revision numbers go onto both copies as well, so newRevision 7 and
               // newMinorRevision 2 end up on the mutable and the immutable pdo alike.
               n4_pdoOut.setPropertyValueWithoutChangeEvent("revision", newRevision);
               n4_pdoOut.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);

               n4_pdoIn.setPropertyValueWithoutChangeEvent("revision", newRevision);
               n4_pdoIn.setPropertyValueWithoutChangeEvent("minorRevision", newMinorRevision);
            });
         }
      
      public void setModelInformation(final ModelInformation n4_value)
         {
            // The field is assigned only through the lambda handed to checkAndSetChangedValue,
            // together with the property name and the old and new values; setPdo and setRoot
            // follow the same pattern.
            checkAndSetChangedValue(
                  PROPERTY_MODELINFORMATION,
                  this.m_modelInformation, n4_value,
               n4_fieldSetter ->
                  {
                     this.m_modelInformation = n4_fieldSetter;
                  });
         }
      
      public ModelInformation getModelInformation()
         {
            return this.m_modelInformation;
         }
      @NFON_READ
      private ModelInformation m_modelInformation;
      
      public void setPdo(final QuantityBasedResource n4_value)
         {
            // The constructors call this with observation off; a later call replaces the mutable
            // pdo that getImmutablePdo and applyNotificationChanges look up in the edit set.
            checkAndSetChangedValue(
                  PROPERTY_PDO,
                  this.m_pdo, n4_value,
               n4_fieldSetter ->
                  {
                     this.m_pdo = n4_fieldSetter;
                  });
         }
      
      public QuantityBasedResource getPdo()
         {
            return this.m_pdo;
         }
      @NFON_READ
      private QuantityBasedResource m_pdo;
      
      public void setRoot(final QuantityBasedResource n4_value)
         {
            checkAndSetChangedValue(
                  PROPERTY_ROOT,
                  this.m_root, n4_value,
               n4_fieldSetter ->
                  {
                     this.m_root = n4_fieldSetter;
                  });
         }
      
      public QuantityBasedResource getRoot()
         {
            return this.m_root;
         }
      @NFON_READ
      private QuantityBasedResource m_root;
      /**
       * Returns the live list, not a copy; the field is final, so callers change its contents
       * rather than replace it.
       */
      public DataList<StockChange> getTransientStockChanges()
         {
            return this.m_transientStockChanges;
         }
      
      @NFON_READ
      private final DataList<StockChange> m_transientStockChanges;
      
      @Override
      protected void observingChanged(boolean n4_observing)
         {
            // Each property is checked with its name and current value before the superclass
            // handles its own.
            checkForObserving(n4_observing, PROPERTY_MODELINFORMATION, m_modelInformation);
            checkForObserving(n4_observing, PROPERTY_PDO, m_pdo);
            checkForObserving(n4_observing, PROPERTY_ROOT, m_root);
            checkForObserving(n4_observing, PROPERTY_TRANSIENTSTOCKCHANGES, m_transientStockChanges);
            
            super.observingChanged(n4_observing);
         }
      
      @Override
      protected void serializeToNFON(NFONSerializerAPI n4_serializerApi)
      throws IOException
         {
            // Null references are left out of the output; on reading, those fields then stay
            // unset, except that a missing pdo is replaced by a new QuantityBasedResource.
            if (m_modelInformation != null) n4_serializerApi.serializeValue(PROPERTY_MODELINFORMATION, m_modelInformation);
            
            if (m_pdo != null) n4_serializerApi.serializeValue(PROPERTY_PDO, m_pdo);
            
            if (m_root != null) n4_serializerApi.serializeValue(PROPERTY_ROOT, m_root);
            
            // Written without a null check, unlike the three references above.
            n4_serializerApi.serializeValue(PROPERTY_TRANSIENTSTOCKCHANGES, m_transientStockChanges);
            
            super.serializeToNFON(n4_serializerApi);
         }
      
      /**
        * Deserializer Constructor
        */
      public QuantityBasedResourceCDO_gen(Map<String, Object> n4_properties)
         {
            // super(n4_properties) reads the same map first; each property handled here is then
            // taken out with Map.remove, so the map must be mutable.
            super(n4_properties);
            
            // An empty map takes the same default path as the no-argument constructor for this
            // class's fields.
            if (n4_properties.isEmpty())
               {
                  _setupPropertyDefaults();
                  
                  m_transientStockChanges = new DataList<StockChange>();
               }
            else
               {
                  Object n4_property_modelInformation = n4_properties.remove(PROPERTY_MODELINFORMATION);
                  if (n4_property_modelInformation != null)
                     {
                        m_modelInformation = checkProperty(PROPERTY_MODELINFORMATION, null, (ModelInformation) n4_property_modelInformation);
                     }
                  
                  Object n4_property_pdo = n4_properties.remove(PROPERTY_PDO);
                  if (n4_property_pdo != null)
                     {
                        m_pdo = checkProperty(PROPERTY_PDO, null, (QuantityBasedResource) n4_property_pdo);
                     }
                  
                  Object n4_property_root = n4_properties.remove(PROPERTY_ROOT);
                  if (n4_property_root != null)
                     {
                        m_root = checkProperty(PROPERTY_ROOT, null, (QuantityBasedResource) n4_property_root);
                     }
                  
                  Object n4_property_transientStockChanges = n4_properties.remove(PROPERTY_TRANSIENTSTOCKCHANGES);
                  // The final list is assigned on both branches: the stored list if the key is
                  // present, otherwise a new empty one.
                  m_transientStockChanges = (n4_property_transientStockChanges != null) ? checkProperty(PROPERTY_TRANSIENTSTOCKCHANGES, null, (DataList<StockChange>) n4_property_transientStockChanges) : new DataList<StockChange>();
               }
            
           { QuantityBasedResource n4_pdoOut = (getPdo() != null) ? getPdo() : new QuantityBasedResource();
            // Here n4_pdoOut is the deserialized object, or a new one if none was given, not a mutable copy. The edit set derives the
            // mutable copy, which then replaces m_pdo. fromPDO() is not called because the fields
            // already came from the map.
            QuantityBasedResource n4_pdoMutable = m_editSet.getMutableObject(n4_pdoOut);
            // As in the pdo-taking constructor, both objects get the default delegate and the
            // source pdo is linked to its mutable copy.
            n4_pdoMutable.setDelegate(this.getDefaultDelegate());
            n4_pdoOut.setDelegate(this.getDefaultDelegate());
            n4_pdoOut.setCDOMutablePdo(n4_pdoMutable);
            // setPdo runs while observation is off, and observation is switched on again right
            // after.
            observe(false);
            this.setPdo(n4_pdoMutable);
            observe(true); }
         }
      
      /**
       * Empty; the no-argument, pdo-taking and empty-map paths call it before their list is
       * created, so a default added here would apply on each of them.
       */
      private final void _setupPropertyDefaults()
         {
         }
      
      /**
       * Subclasses copy pdo values into their own fields; it is called only after setPdo has
       * stored the mutable copy, and only by the no-argument and pdo-taking constructors.
       */
      protected abstract void fromPDO();
   }
