package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds a set of reward applications and a points total; neither has a setter, so both are fixed
 * at construction apart from changes to the live set.
 */
public class LoyaltyRewards extends SimpleDataObject implements SupportsNFON
{

   protected static final String PROPERTY_APPLICATIONS = "applications";
   protected static final String PROPERTY_POINTSREWARDED = "pointsRewarded";
   /** 20170224222534100 is the serialVersionUID */
   private static final long serialVersionUID = 20170224222534100L;
   /**
    * Set default values of the properties
    */
   private final void _setupPropertyDefaults()
   {
      // pointsRewarded defaults to 0, not null.
      m_pointsRewarded = 0L;
   }

   /**
    * Default constructor
    */
   public LoyaltyRewards()
   {
      super();
      _setupPropertyDefaults();
      // m_applications is final, so every constructor path must assign it exactly once; the set is
      // created with this object passed in.
      m_applications = new ContentDataSet<LoyaltyRewardApplication>(this);
   }

   /**
    * applications: DataSet<LoyaltyRewardApplication> 
    * pointsRewarded: Long 
    */
   public LoyaltyRewards(DataSet<LoyaltyRewardApplication> applications, Long pointsRewarded)
   {
      super();
      _setupPropertyDefaults();
      m_applications = new ContentDataSet<LoyaltyRewardApplication>(this);
      // Elements are copied into the owned set; the passed DataSet instance itself is not kept.
      if (applications != null)
         m_applications.addAll(applications);
      if (pointsRewarded != null)
         m_pointsRewarded = checkProperty(PROPERTY_POINTSREWARDED, m_pointsRewarded, pointsRewarded);
   }

   /**
    * Clone constructor
    * 
    * @param source LoyaltyRewards
    * @param depth int
    */
   protected LoyaltyRewards(LoyaltyRewards source, int depth)
   {
      super(source, depth);
      // The cloned set is cast to ContentDataSet, so cloneCopy must return that class for this
      // field.
      m_applications = checkProperty(PROPERTY_APPLICATIONS, null, N4Object.cloneCopy(source.m_applications, depth));
      m_pointsRewarded = source.m_pointsRewarded;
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
      return new LoyaltyRewards(this, depth);
   }

   /**
    * Construct an instance of this class from the supplied map of values.
    * 
    * @param values Map
    */
   public LoyaltyRewards(Map<String, Object> values)
   {
      super(values);
      if (values.isEmpty())
      {
         _setupPropertyDefaults();
         m_applications = new ContentDataSet<LoyaltyRewardApplication>(this);
         return; // Nothing to do
      }

      Object val;
      // The key is removed from the caller's map.
      val = values.remove(PROPERTY_APPLICATIONS);
      if (val != null)
      {
         // The map's set is stored rather than copied, and the checkProperty result must be a
         // ContentDataSet or the cast throws.
         m_applications = (ContentDataSet<LoyaltyRewardApplication>) checkProperty(PROPERTY_APPLICATIONS, null, (DataSet<LoyaltyRewardApplication>) val);
      }
      else
      {
         m_applications = new ContentDataSet<LoyaltyRewardApplication>(this);
      }
      val = values.remove(PROPERTY_POINTSREWARDED);
      if (val != null)
      {
         m_pointsRewarded = checkProperty(PROPERTY_POINTSREWARDED, null, (Long) val);
      }
      else
      {
         // A missing total becomes 0, matching the other constructors.
         m_pointsRewarded = 0L;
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
      if (o == null || o instanceof LoyaltyRewards == false)
      {
         return false;
      }
      return attributesEquals((LoyaltyRewards) o, true);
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
      if (o == null || o instanceof LoyaltyRewards == false)
      {
         return false;
      }
      return attributesEquals((LoyaltyRewards) o, false);
   }

   /**
    * (utility method): compare the attributes of this object to the attributes of another and return true
    * if they equal, false if not.
    *
    * @param other LoyaltyRewards
    * @param strict boolean true for strict, false for loose comparison
    * @return boolean true if this LoyaltyRewards equals the other objects attributes.
    */

   protected boolean attributesEquals(LoyaltyRewards other, boolean strict)
   {
      if (CompareHelper.strictOrLooseEquals(m_applications, other.m_applications, strict) == false) return false;
      if (CompareHelper.strictOrLooseEquals(m_pointsRewarded, other.m_pointsRewarded, strict) == false) return false;
      return super.attributesEquals(other, strict);
   }

   @NFON_READ
   private final ContentDataSet<LoyaltyRewardApplication> m_applications;

   /**
    * getApplications:(scope = PUBLIC)
    *
    * @return DataSet<LoyaltyRewardApplication>
    */
   public DataSet<LoyaltyRewardApplication> getApplications()
   {
      // This returns the live set; changes made through it change this object.
      return m_applications;
   }

   @NFON_READ
   private Long m_pointsRewarded;

   /**
    * getPointsRewarded:(scope = PUBLIC)
    *
    * @return Long
    */
   public Long getPointsRewarded()
   {
      return m_pointsRewarded;
   }

   /**
    * (overridden): make observed or not observed
    * 
    * @param observing boolean
    */
   @Override
   protected void observingChanged(boolean observing)
   {
      // Only the applications set is registered for observing; the Long total is not.
      checkForObserving(observing, PROPERTY_APPLICATIONS, m_applications);
      super.observingChanged(observing);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
   {
      // Applications are written even when empty, because every constructor assigns a set.
      serializer.serializeValue(PROPERTY_APPLICATIONS, m_applications);
      if (m_pointsRewarded != null)
         serializer.serializeValue(PROPERTY_POINTSREWARDED, m_pointsRewarded);
      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException
   {
      serializer.serializeValue("@type", "n4.metacompany.jobs.orders.LoyaltyRewards");
      serializeToNFON(serializer);
   }
}
