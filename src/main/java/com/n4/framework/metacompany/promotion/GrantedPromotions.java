/*
 * Keeps eight ContentDataList fields: coupons that were issued, redeemed or expired; rewards that
 * were invited, issued, redeemed or expired; and used offers. Every list is final and has a getter
 * but no setter, so state changes by editing the lists in place. The default, copy and
 * property-map constructors each assign all eight lists. Equality, observing and NFON
 * serialization then visit the same eight in one fixed order before handing on to the superclass.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class GrantedPromotions extends SimpleDataObject implements SupportsNFON
{
   /**
    * Keys for observing and NFON output. The copy and map constructors spell the same names as
    * literals, so a rename must change both places.
    */
   protected static final String PROPERTY_EXPIREDCOUPONS = "expiredCoupons";
   protected static final String PROPERTY_EXPIREDREWARDS = "expiredRewards";
   protected static final String PROPERTY_INVITEDREWARDS = "invitedRewards";
   protected static final String PROPERTY_ISSUEDCOUPONS = "issuedCoupons";
   protected static final String PROPERTY_ISSUEDREWARDS = "issuedRewards";
   protected static final String PROPERTY_REDEEMEDCOUPONS = "redeemedCoupons";
   protected static final String PROPERTY_REDEEMEDREWARDS = "redeemedRewards";
   protected static final String PROPERTY_USEDOFFERS = "usedOffers";

   private static final long serialVersionUID = 20170929172820708L;

   /**
    * This list and the seven below are held as ContentDataList, but their getters return them
    * typed as DataList.
    */
   @NFON_READ
   private final ContentDataList<Coupon> m_expiredCoupons;

   @NFON_READ
   private final ContentDataList<PromotionReward> m_expiredRewards;

   @NFON_READ
   private final ContentDataList<PromotionReward> m_invitedRewards;

   @NFON_READ
   private final ContentDataList<Coupon> m_issuedCoupons;

   @NFON_READ
   private final ContentDataList<PromotionReward> m_issuedRewards;

   @NFON_READ
   private final ContentDataList<Coupon> m_redeemedCoupons;

   @NFON_READ
   private final ContentDataList<PromotionReward> m_redeemedRewards;

   @NFON_READ
   private final ContentDataList<UsedOffer> m_usedOffers;

   /**
    * Each list is constructed with this instance as its argument.
    */
   public GrantedPromotions()
   {
      _setupPropertyDefaults();

      m_expiredCoupons = new ContentDataList<>(this);
      m_expiredRewards = new ContentDataList<>(this);
      m_invitedRewards = new ContentDataList<>(this);
      m_issuedCoupons = new ContentDataList<>(this);
      m_issuedRewards = new ContentDataList<>(this);
      m_redeemedCoupons = new ContentDataList<>(this);
      m_redeemedRewards = new ContentDataList<>(this);
      m_usedOffers = new ContentDataList<>(this);
   }


   /**
    * Copy used by _createClone. Each of the eight lists passes through N4Object.cloneCopy with the
    * given depth, then through checkProperty with a null old value.
    */
   protected GrantedPromotions(final GrantedPromotions that, final int depth)
   {
      super(that, depth);

      m_expiredCoupons = checkProperty("expiredCoupons", null, N4Object.cloneCopy(that.m_expiredCoupons, depth));
      m_expiredRewards = checkProperty("expiredRewards", null, N4Object.cloneCopy(that.m_expiredRewards, depth));
      m_invitedRewards = checkProperty("invitedRewards", null, N4Object.cloneCopy(that.m_invitedRewards, depth));
      m_issuedCoupons = checkProperty("issuedCoupons", null, N4Object.cloneCopy(that.m_issuedCoupons, depth));
      m_issuedRewards = checkProperty("issuedRewards", null, N4Object.cloneCopy(that.m_issuedRewards, depth));
      m_redeemedCoupons = checkProperty("redeemedCoupons", null, N4Object.cloneCopy(that.m_redeemedCoupons, depth));
      m_redeemedRewards = checkProperty("redeemedRewards", null, N4Object.cloneCopy(that.m_redeemedRewards, depth));
      m_usedOffers = checkProperty("usedOffers", null, N4Object.cloneCopy(that.m_usedOffers, depth));
   }

   @Override
   protected N4Object _createClone(final int depth)
   {
      return new GrantedPromotions(this, depth);
   }

   /**
    * Rebuilds from a property map that super(map) has already received. Each key is removed as it
    * is read, so the map must be mutable and ends without these eight keys. An empty map yields
    * eight new lists, exactly as in the no-argument constructor.
    */
   public GrantedPromotions(final Map<String, Object> map)
   {
      super(map);

      if (map.isEmpty())
      {
         _setupPropertyDefaults();

         m_expiredCoupons = new ContentDataList<>(this);
         m_expiredRewards = new ContentDataList<>(this);
         m_invitedRewards = new ContentDataList<>(this);
         m_issuedCoupons = new ContentDataList<>(this);
         m_issuedRewards = new ContentDataList<>(this);
         m_redeemedCoupons = new ContentDataList<>(this);
         m_redeemedRewards = new ContentDataList<>(this);
         m_usedOffers = new ContentDataList<>(this);

         return;
      }

      Object o = map.remove("expiredCoupons");
      // A present value is cast to DataList, passed to checkProperty, and then cast to
      // ContentDataList, so the outer cast throws ClassCastException unless checkProperty returns
      // a ContentDataList. A missing or null value gives a new list built with this instance,
      // whereas a list from the map keeps whatever it was constructed with.
      m_expiredCoupons = (o != null) ? (ContentDataList<Coupon>) checkProperty("expiredCoupons", null, (DataList<Coupon>) o) : new ContentDataList<Coupon>(this);

      // The remaining keys repeat the same remove, cast and default steps. Because generic casts
      // are erased, a list holding the wrong element type is not detected at this point.
      o = map.remove("expiredRewards");
      m_expiredRewards = (o != null) ? (ContentDataList<PromotionReward>) checkProperty("expiredRewards", null, (DataList<PromotionReward>) o) : new ContentDataList<PromotionReward>(this);

      o = map.remove("invitedRewards");
      m_invitedRewards = (o != null) ? (ContentDataList<PromotionReward>) checkProperty("invitedRewards", null, (DataList<PromotionReward>) o) : new ContentDataList<PromotionReward>(this);

      o = map.remove("issuedCoupons");
      m_issuedCoupons = (o != null) ? (ContentDataList<Coupon>) checkProperty("issuedCoupons", null, (DataList<Coupon>) o) : new ContentDataList<Coupon>(this);

      o = map.remove("issuedRewards");
      m_issuedRewards = (o != null) ? (ContentDataList<PromotionReward>) checkProperty("issuedRewards", null, (DataList<PromotionReward>) o) : new ContentDataList<PromotionReward>(this);

      o = map.remove("redeemedCoupons");
      m_redeemedCoupons = (o != null) ? (ContentDataList<Coupon>) checkProperty("redeemedCoupons", null, (DataList<Coupon>) o) : new ContentDataList<Coupon>(this);

      o = map.remove("redeemedRewards");
      m_redeemedRewards = (o != null) ? (ContentDataList<PromotionReward>) checkProperty("redeemedRewards", null, (DataList<PromotionReward>) o) : new ContentDataList<PromotionReward>(this);

      o = map.remove("usedOffers");
      m_usedOffers = (o != null) ? (ContentDataList<UsedOffer>) checkProperty("usedOffers", null, (DataList<UsedOffer>) o) : new ContentDataList<UsedOffer>(this);
   }

   @Override
   public boolean strictEquals(final Object that)
   {
      if (this == that)
      {
         return true;
      }
      else if ((that == null) || !(that instanceof GrantedPromotions))
      {
         return false;
      }

      return attributesEquals((GrantedPromotions) that, true);
   }

   @Override
   public boolean looseEquals(final Object that)
   {
      if (this == that)
      {
         return true;
      }
      else if ((that == null) || !(that instanceof GrantedPromotions))
      {
         return false;
      }

      return attributesEquals((GrantedPromotions) that, false);
   }

   /**
    * Compares the eight lists in declaration order and stops at the first that differs. For
    * example, when issuedCoupons differ it returns false before the redeemed lists, used offers or
    * the superclass are examined.
    */
   protected boolean attributesEquals(final GrantedPromotions that, final boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_expiredCoupons, that.m_expiredCoupons, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_expiredRewards, that.m_expiredRewards, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_invitedRewards, that.m_invitedRewards, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_issuedCoupons, that.m_issuedCoupons, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_issuedRewards, that.m_issuedRewards, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_redeemedCoupons, that.m_redeemedCoupons, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_redeemedRewards, that.m_redeemedRewards, strict))
      {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_usedOffers, that.m_usedOffers, strict))
      {
         return false;
      }

      return super.attributesEquals(that, strict);
   }

   /**
    * Returns the field itself, not a copy, so adding or removing coupons through it changes this
    * object. The same holds for every getter below.
    */
   public DataList<Coupon> getExpiredCoupons()
   {
      return m_expiredCoupons;
   }

   public DataList<PromotionReward> getExpiredRewards()
   {
      return m_expiredRewards;
   }

   public DataList<PromotionReward> getInvitedRewards()
   {
      return m_invitedRewards;
   }

   public DataList<Coupon> getIssuedCoupons()
   {
      return m_issuedCoupons;
   }

   public DataList<PromotionReward> getIssuedRewards()
   {
      return m_issuedRewards;
   }

   public DataList<Coupon> getRedeemedCoupons()
   {
      return m_redeemedCoupons;
   }

   public DataList<PromotionReward> getRedeemedRewards()
   {
      return m_redeemedRewards;
   }

   public DataList<UsedOffer> getUsedOffers()
   {
      return m_usedOffers;
   }

   /**
    * Passes each list with its property key and the new flag to checkForObserving, in the same
    * order as equality, then lets the superclass react.
    */
   @Override
   protected void observingChanged(final boolean isObserving)
   {
      checkForObserving(isObserving, PROPERTY_EXPIREDCOUPONS, m_expiredCoupons);
      checkForObserving(isObserving, PROPERTY_EXPIREDREWARDS, m_expiredRewards);
      checkForObserving(isObserving, PROPERTY_INVITEDREWARDS, m_invitedRewards);
      checkForObserving(isObserving, PROPERTY_ISSUEDCOUPONS, m_issuedCoupons);
      checkForObserving(isObserving, PROPERTY_ISSUEDREWARDS, m_issuedRewards);
      checkForObserving(isObserving, PROPERTY_REDEEMEDCOUPONS, m_redeemedCoupons);
      checkForObserving(isObserving, PROPERTY_REDEEMEDREWARDS, m_redeemedRewards);
      checkForObserving(isObserving, PROPERTY_USEDOFFERS, m_usedOffers);
      super.observingChanged(isObserving);
   }

   /**
    * All eight lists are written unconditionally, so empty lists still appear in the output.
    * Superclass properties come after them.
    */
   @Override
   protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
   {
      api.serializeValue(PROPERTY_EXPIREDCOUPONS, m_expiredCoupons);
      api.serializeValue(PROPERTY_EXPIREDREWARDS, m_expiredRewards);
      api.serializeValue(PROPERTY_INVITEDREWARDS, m_invitedRewards);
      api.serializeValue(PROPERTY_ISSUEDCOUPONS, m_issuedCoupons);
      api.serializeValue(PROPERTY_ISSUEDREWARDS, m_issuedRewards);
      api.serializeValue(PROPERTY_REDEEMEDCOUPONS, m_redeemedCoupons);
      api.serializeValue(PROPERTY_REDEEMEDREWARDS, m_redeemedRewards);
      api.serializeValue(PROPERTY_USEDOFFERS, m_usedOffers);
      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(final NFONSerializerAPI api) throws IOException
   {
      api.serializeValue("@type", "n4.metacompany.promotion.GrantedPromotions");
      serializeToNFON(api);
   }

   /**
    * Sets no defaults. The constructors call it before creating their lists.
    */
   private final void _setupPropertyDefaults()
   {
   }
}
