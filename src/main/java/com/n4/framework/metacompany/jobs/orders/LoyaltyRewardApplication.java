package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * class
 * name: LoyaltyRewardApplication
 * 
 * 
 */
public class LoyaltyRewardApplication extends IdentifiableDataObject implements SupportsNFON
{

   /**
    * These names are the keys read by the map constructor, passed to checkProperty and written by
    * serializeToNFON, so renaming one changes both the accepted input and the written output.
    */
   protected static final String PROPERTY_APPLIED = "applied";
   protected static final String PROPERTY_APPLIEDDATE = "appliedDate";
   protected static final String PROPERTY_REWARD = "reward";
   protected static final String PROPERTY_SELECTED = "selected";
   /** 20181025110849083 is the serialVersionUID */
   private static final long serialVersionUID = 20181025110849083L;
   /**
    * Map holds the default values of the properties
    */
   private static final Map<String, Object> s_platformDefaultValues;
   /**
    * Only applied and selected get defaults, both FALSE; appliedDate and reward have none and
    * start null.
    */
   static
   {
      s_platformDefaultValues = new HashMap<String, Object>();
      s_platformDefaultValues.put(PROPERTY_APPLIED, Boolean.FALSE);
      s_platformDefaultValues.put(PROPERTY_SELECTED, Boolean.FALSE);
   }

   /**
    * Set default values of the properties
    */
   private final void _setupPropertyDefaults()
   {
      // The casts to Boolean hold only while the static map stores Boolean values for these keys.
      m_applied = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_APPLIED);
      m_selected = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SELECTED);
   }

   /**
    * Default constructor
    */
   public LoyaltyRewardApplication()
   {
      super();
      _setupPropertyDefaults();
   }

   /**
    * applied: Boolean 
    * reward: LoyaltyReward 
    * selected: Boolean 
    */
   public LoyaltyRewardApplication(Boolean applied, LoyaltyReward reward, Boolean selected)
   {
      super();
      _setupPropertyDefaults();
      // A null argument keeps the default instead of overwriting it, so passing null for applied
      // still leaves FALSE.
      if (applied != null)
         m_applied = checkProperty(PROPERTY_APPLIED, m_applied, applied);
      if (reward != null)
         m_reward = checkProperty(PROPERTY_REWARD, m_reward, reward);
      if (selected != null)
         m_selected = checkProperty(PROPERTY_SELECTED, m_selected, selected);
   }

   /**
    * reward: LoyaltyReward 
    */
   public LoyaltyRewardApplication(LoyaltyReward reward)
   {
      super();
      _setupPropertyDefaults();
      if (reward != null)
         m_reward = checkProperty(PROPERTY_REWARD, m_reward, reward);
   }

   /**
    * Clone constructor
    * 
    * @param source LoyaltyRewardApplication
    * @param depth int
    */
   protected LoyaltyRewardApplication(LoyaltyRewardApplication source, int depth)
   {
      // The Boolean flags are shared directly because Boolean is immutable; appliedDate and reward
      // are copied through cloneCopy at the requested depth. The previous value given to
      // checkProperty is null because the clone starts empty.
      super(source, depth);
      m_applied = source.m_applied;
      m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, N4Object.cloneCopy(source.m_appliedDate, depth));
      m_reward = checkProperty(PROPERTY_REWARD, null, N4Object.cloneCopy(source.m_reward, depth));
      m_selected = source.m_selected;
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
      return new LoyaltyRewardApplication(this, depth);
   }

   /**
    * Construct an instance of this class from the supplied map of values.
    * 
    * @param values Map
    */
   public LoyaltyRewardApplication(Map<String, Object> values)
   {
      super(values);
      // An empty map gets the same defaults as the default constructor. In the non-empty path
      // below, each property falls back on its own.
      if (values.isEmpty())
      {
         _setupPropertyDefaults();
         return; // Nothing to do
      }

      Object val;
      // Each key is removed from the caller's map, so the map is changed by this constructor. A
      // value of the wrong type fails the cast with ClassCastException.
      val = values.remove(PROPERTY_APPLIED);
      if (val != null)
      {
         m_applied = checkProperty(PROPERTY_APPLIED, null, (Boolean) val);
      }
      else
      {
         // A missing or null applied becomes FALSE, while a missing appliedDate or reward stays
         // null.
         m_applied = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_APPLIED);
      }
      val = values.remove(PROPERTY_APPLIEDDATE);
      if (val != null)
      {
         m_appliedDate = checkProperty(PROPERTY_APPLIEDDATE, null, (DateTime) val);
      }
      val = values.remove(PROPERTY_REWARD);
      if (val != null)
      {
         m_reward = checkProperty(PROPERTY_REWARD, null, (LoyaltyReward) val);
      }
      val = values.remove(PROPERTY_SELECTED);
      if (val != null)
      {
         m_selected = checkProperty(PROPERTY_SELECTED, null, (Boolean) val);
      }
      else
      {
         m_selected = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SELECTED);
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
      // Subclass instances pass this test; only the fields declared here and those checked by the
      // superclass are compared.
      if (o == null || o instanceof LoyaltyRewardApplication == false)
      {
         return false;
      }
      return attributesEquals((LoyaltyRewardApplication) o, true);
   }

   /**
    * (utility method): compare the attributes of this object to the attributes of another and return
    * true if they equal, false if not.
    *
    * @param other LoyaltyRewardApplication
    * @param strict boolean true for strict, false for loose comparison
    * @return boolean true if this LoyaltyRewardApplication equals the other objects attributes. 
    */
   protected boolean attributesEquals(LoyaltyRewardApplication other, boolean strict)
   {
      // Comparison stops at the first unequal property; inherited attributes are checked last.
      if (CompareHelper.strictOrLooseEquals(m_applied, other.m_applied, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_appliedDate, other.m_appliedDate, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_reward, other.m_reward, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_selected, other.m_selected, strict) == false) return false;
      return super.attributesEquals(other, strict);
   }

   @NFON_READ
   private Boolean m_applied;

   /**
    * setApplied:(scope = PUBLIC)
    *
    * @param applied Boolean to set.
    */
   public void setApplied(Boolean applied)
   {
      // checkImmutable runs before any change. The lambda writes the field only if
      // checkAndSetChangedValue decides to apply the new value; its parameter shadows the field
      // name.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_APPLIED, m_applied, applied,
               m_applied -> this.m_applied = m_applied);
   }

   /**
    * getApplied:(scope = PUBLIC)
    *
    * @return Boolean
    */
   public Boolean getApplied()
   {
      return m_applied;
   }

   /**
    * This class has no setter for appliedDate; it is set only by the map and clone constructors.
    */
   @NFON_READ
   private DateTime m_appliedDate;

   /**
    * getAppliedDate:(scope = PUBLIC)
    *
    * @return DateTime
    */
   public DateTime getAppliedDate()
   {
      return m_appliedDate;
   }

   /**
    * reward has no setter here; only the constructors assign it.
    */
   @NFON_READ
   private LoyaltyReward m_reward;

   /**
    * getReward:(scope = PUBLIC)
    *
    * @return LoyaltyReward
    */
   public LoyaltyReward getReward()
   {
      return m_reward;
   }

   @NFON_READ
   private Boolean m_selected;

   /**
    * setSelected:(scope = PUBLIC)
    *
    * @param selected Boolean to set.
    */
   public void setSelected(Boolean selected)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_SELECTED, m_selected, selected,
               m_selected -> this.m_selected = m_selected);
   }

   /**
    * getSelected:(scope = PUBLIC)
    *
    * @return Boolean
    */
   public Boolean getSelected()
   {
      return m_selected;
   }

   /**
    * (overridden): make observed or not observed
    * 
    * @param observing boolean
    */
   @Override
   protected void observingChanged(boolean observing)
   {
      // Only the object-valued properties are registered for observing; the Boolean flags are not.
      checkForObserving(observing, PROPERTY_APPLIEDDATE, m_appliedDate);
      checkForObserving(observing, PROPERTY_REWARD, m_reward);
      super.observingChanged(observing);
   }

   /**
    * (override): create reference to this
    *
    * @param reduced true to create the reference without display infos
    * @return DORef
    */
   @Override
   public IDORef<? extends PersistableDataObject, LoyaltyRewardApplication> getDOReference(boolean reduced)
   {
      return _getDOReference(LoyaltyRewardApplicationDORef.class, reduced);
   }

   /**
    * getLoyaltyRewardApplicationDOReference:(scope=PUBLIC)
    * 
    * @param reduced true to create the reference without display infos
    * @return LoyaltyRewardApplicationDORef
    */
   public LoyaltyRewardApplicationDORef getLoyaltyRewardApplicationDOReference(boolean reduced)
   {
      // This returns the same reference as getDOReference, cast to its concrete type.
      return (LoyaltyRewardApplicationDORef) _getDOReference(LoyaltyRewardApplicationDORef.class, reduced);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
   {
      // Null properties are left out of the output. If applied was set to null, its key is absent,
      // and the map constructor turns an absent applied into FALSE.
      if (m_applied != null)
         serializer.serializeValue(PROPERTY_APPLIED, m_applied);
      if (m_appliedDate != null)
         serializer.serializeValue(PROPERTY_APPLIEDDATE, m_appliedDate);
      if (m_reward != null)
         serializer.serializeValue(PROPERTY_REWARD, m_reward);
      if (m_selected != null)
         serializer.serializeValue(PROPERTY_SELECTED, m_selected);
      // Own properties are written before inherited ones.
      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException
   {
      // The type tag is written before any property and must stay in step with the class name it
      // identifies.
      serializer.serializeValue("@type", "n4.metacompany.jobs.orders.LoyaltyRewardApplication");
      serializeToNFON(serializer);
   }
   
   @Override
   protected String getTypeShortName()
   {
      return "loyaltyreward_application";
   }
}
