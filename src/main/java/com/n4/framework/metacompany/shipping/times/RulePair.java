package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A plain data object pairing an optional delivery slot rule with an optional pickup slot rule.
 */
public class RulePair extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20190129124625564L;

   /**
    * The default constructor
    */
   public RulePair()
   {
   }

   /**
    * A constructor that sets the properties to their given values; <b>null</b> values are skipped
    *
    * @param deliverySlot
    * @param pickupSlot
    */
   public RulePair( TimeConstraintsRule deliverySlot, TimeConstraintsRule pickupSlot )
   {
      // Either rule may be null, so the result can be an empty pair.
      if (deliverySlot != null) m_deliverySlot = checkProperty(PROPERTY_DELIVERYSLOT, m_deliverySlot, deliverySlot);
      if (pickupSlot != null) m_pickupSlot = checkProperty(PROPERTY_PICKUPSLOT, m_pickupSlot, pickupSlot);
   }

   /**
    * This clone constructor does a <em>deep copy</em> of those aggregated
    * properties that are instances of {@link N4Object}.
    *
    * @param dataObject is the object to be cloned
    * @param cloneMode an identifier to set the mode, that is used to handle
    *        references to other objects
    */
   protected RulePair( RulePair dataObject, int cloneMode )
   {
      super(dataObject, cloneMode);
      // Each rule is copied with the same cloneMode. The old value is null because the fields are
      // unset in a fresh clone.
      m_deliverySlot = checkProperty(PROPERTY_DELIVERYSLOT, null, N4Object.cloneCopy(dataObject.m_deliverySlot, cloneMode));
      m_pickupSlot = checkProperty(PROPERTY_PICKUPSLOT, null, N4Object.cloneCopy(dataObject.m_pickupSlot, cloneMode));
   }

   /**
    * This is used to instantiate a copy of the specific class as a clone
    *
    * @param cloneMode an identifier to set the mode, that is used to handle
    *        references to other objects
    * @return the clone of the specific class
    */
   @Override
   protected N4Object _createClone( int cloneMode )
   {
      return new RulePair(this, cloneMode);
   }

   /**
    * Constructor that builds the object instance from the given map. Note, the given map is used directly, but may not be changed afterwards
    * 
    * @param objectMap
    */
   public RulePair( Map<String, Object> objectMap )
   {
      super(objectMap);
      // An empty map means no properties are present, so the rest of the constructor is skipped.
      if (objectMap.isEmpty()) return;

      // set non optional properties
      // ...deliverySlot
      Object deliverySlotObj = objectMap.remove(PROPERTY_DELIVERYSLOT);
      if (deliverySlotObj != null)
      {
         m_deliverySlot = checkProperty(PROPERTY_DELIVERYSLOT, null, (TimeConstraintsRule) deliverySlotObj);
      }

      // ...pickupSlot
      Object pickupSlotObj = objectMap.remove(PROPERTY_PICKUPSLOT);
      if (pickupSlotObj != null)
      {
         m_pickupSlot = checkProperty(PROPERTY_PICKUPSLOT, null, (TimeConstraintsRule) pickupSlotObj);
      }
   }

   @Override
   public boolean strictEquals( Object obj )
   {
      if (this == obj)
         return true;

      if (obj == null || !(obj instanceof RulePair)) {
         return false;
      }

      // strictEquals and looseEquals differ only in the strict flag passed to attributesEquals.
      return attributesEquals((RulePair)obj, true);
   }

   @Override
   public boolean looseEquals( Object obj )
   {
      if (this == obj)
         return true;

      if (obj == null || !(obj instanceof RulePair)) {
         return false;
      }

      return attributesEquals((RulePair)obj, false);
   }

   /**
    * Compares properties only
    */
   protected boolean attributesEquals( RulePair obj, boolean strict )
   {
      // Delivery, then pickup, then superclass properties; the first mismatch returns false.
      if( !CompareHelper.strictOrLooseEquals(m_deliverySlot, obj.m_deliverySlot, strict) ) return false;
      if( !CompareHelper.strictOrLooseEquals(m_pickupSlot, obj.m_pickupSlot, strict) ) return false;

      return super.attributesEquals( obj, strict );
   }

   protected static final String PROPERTY_DELIVERYSLOT = "deliverySlot";

   /**
    * Sets a new value for the aggregated property DeliverySlot
    * 
    * @param value is the new value to be associated with this object
    */
   public void setDeliverySlot( TimeConstraintsRule value )
   {
      // Rejects changes on a frozen instance before the value is compared or stored.
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_DELIVERYSLOT, m_deliverySlot, value, newValue -> this.m_deliverySlot = newValue);
   }

   @NFON_READ
   private TimeConstraintsRule m_deliverySlot;

   /**
    * Gets the value of the aggregated property DeliverySlot
    * 
    * @return the associated value object for the property DeliverySlot
    */
   public TimeConstraintsRule getDeliverySlot( )
   {
      return m_deliverySlot;
   }

   protected static final String PROPERTY_PICKUPSLOT = "pickupSlot";

   /**
    * Sets a new value for the aggregated property PickupSlot
    * 
    * @param value is the new value to be associated with this object
    */
   public void setPickupSlot( TimeConstraintsRule value )
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_PICKUPSLOT, m_pickupSlot, value, newValue -> this.m_pickupSlot = newValue);
   }

   @NFON_READ
   private TimeConstraintsRule m_pickupSlot;

   /**
    * Gets the value of the aggregated property PickupSlot
    * 
    * @return the associated value object for the property PickupSlot
    */
   public TimeConstraintsRule getPickupSlot( )
   {
      return m_pickupSlot;
   }

   @Override
   protected void observingChanged( boolean isAdd )
   {
      // Both rules are registered or unregistered before the superclass handles its own
      // properties.
      checkForObserving(isAdd, PROPERTY_DELIVERYSLOT, m_deliverySlot);

      checkForObserving(isAdd, PROPERTY_PICKUPSLOT, m_pickupSlot);

      super.observingChanged( isAdd );
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI nfo) throws IOException {
      // Each field is read once into a local; null slots are omitted from the output.
      TimeConstraintsRule deliverySlot = m_deliverySlot;

      if (deliverySlot != null) {
         nfo.serializeValue(PROPERTY_DELIVERYSLOT, deliverySlot);
      }

      TimeConstraintsRule pickupSlot = m_pickupSlot;

      if (pickupSlot != null) {
         nfo.serializeValue(PROPERTY_PICKUPSLOT, pickupSlot);
      }
      super.serializeToNFON(nfo);
   }

   @Override
   public void toNFON(NFONSerializerAPI nfo) throws IOException {
      // "@type" is written before the slot properties.
      nfo.serializeValue("@type", "n4.metacompany.shipping.times.RulePair");
      serializeToNFON(nfo);
   }

}
