/*
 * Describes a page built from three sections: a list of featured products, a hero image and a
 * formatted info text. All three are nested objects, so the clone constructor copies each through
 * N4Object.cloneCopy, and observingChanged forwards each before calling the superclass. Values
 * come in through the info-text constructor, the map constructor or the setters. Equality compares
 * the three sections and then the PageData fields, and toNFON writes the type tag followed by the
 * non-null sections.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.ProductListSection;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class FeaturedProductCategoryPageData extends PageData implements SupportsNFON {
   /**
    * Keys used for map construction, change notification and NFON output; the methods below use
    * matching string literals rather than these constants.
    */
   protected static final String PROPERTY_FEATUREDPRODUCTS = "featuredProducts";
   protected static final String PROPERTY_HEROIMAGE = "heroImage";
   protected static final String PROPERTY_INFOTEXT = "infoText";
   private static final long serialVersionUID = 20200717112825277L;
   @NFON_READ
   private ProductListSection m_featuredProducts;
   @NFON_READ
   private HeroImageSection m_heroImage;
   @NFON_READ
   private FormattedTextSection m_infoText;

   public FeaturedProductCategoryPageData() {
   }

   /**
    * Only the info text can be set here; the hero image and featured products start null and must
    * be supplied through the setters or the map constructor. A null argument leaves the info text
    * null as well.
    */
   public FeaturedProductCategoryPageData(FormattedTextSection infoText) {
      if (infoText != null) {
         this.m_infoText = this.checkProperty("infoText", this.m_infoText, infoText);
      }

   }

   /**
    * Each section is copied through cloneCopy at the requested clone level and stored via
    * checkProperty, with null as the old value because the new object holds nothing yet.
    */
   protected FeaturedProductCategoryPageData(FeaturedProductCategoryPageData fromInstance, int _cloneLevel) {
      super(fromInstance, _cloneLevel);
      this.m_featuredProducts = this.checkProperty("featuredProducts", null, N4Object.cloneCopy(fromInstance.m_featuredProducts, _cloneLevel));
      this.m_heroImage = this.checkProperty("heroImage", null, N4Object.cloneCopy(fromInstance.m_heroImage, _cloneLevel));
      this.m_infoText = this.checkProperty("infoText", null, N4Object.cloneCopy(fromInstance.m_infoText, _cloneLevel));
   }

   @Override
   protected N4Object _createClone(int _cloneLevel) {
      return new FeaturedProductCategoryPageData(this, _cloneLevel);
   }

   /**
    * After the superclass constructor has seen the map, the three section keys are removed from
    * it, and entries this constructor does not remove stay in the caller's map. A value of the
    * wrong section type throws ClassCastException at its cast, and a null entry leaves that
    * section null.
    */
   public FeaturedProductCategoryPageData(Map<String, Object> valueMap) {
      super(valueMap);
       if (!valueMap.isEmpty()) {
           Object _o = valueMap.remove("featuredProducts");
           if (_o != null) {
               this.m_featuredProducts = this.checkProperty("featuredProducts", null, (ProductListSection)_o);
           }

           _o = valueMap.remove("heroImage");
           if (_o != null) {
               this.m_heroImage = this.checkProperty("heroImage", null, (HeroImageSection)_o);
           }

           _o = valueMap.remove("infoText");
           if (_o != null) {
               this.m_infoText = this.checkProperty("infoText", null, (FormattedTextSection)_o);
           }

       }
   }

   public boolean strictEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof FeaturedProductCategoryPageData?this.attributesEquals((FeaturedProductCategoryPageData)obj, true):false;
      }
   }

   public boolean looseEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof FeaturedProductCategoryPageData?this.attributesEquals((FeaturedProductCategoryPageData)obj, false):false;
      }
   }

   /**
    * Sections are checked in the order featured products, hero image, info text, returning false
    * at the first mismatch; only when all three match is PageData's attributesEquals consulted.
    */
   protected boolean attributesEquals(FeaturedProductCategoryPageData other, boolean isStrict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_featuredProducts, other.m_featuredProducts, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_heroImage, other.m_heroImage, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_infoText, other.m_infoText, isStrict)) {
         return false;
      } else {
         return super.attributesEquals(other, isStrict);
      }
   }

   /**
    * The immutability check comes first, and the field is written only by the lambda handed to
    * checkAndSetChangedValue; the other two setters follow the same pattern.
    */
   public void setFeaturedProducts(ProductListSection _featuredProducts) {
      this.checkImmutable();
      this.checkAndSetChangedValue("featuredProducts", this.m_featuredProducts, _featuredProducts, (_value) -> {
         this.m_featuredProducts = _value;
      });
   }

   public ProductListSection getFeaturedProducts() {
      return this.m_featuredProducts;
   }

   public void setHeroImage(HeroImageSection _heroImage) {
      this.checkImmutable();
      this.checkAndSetChangedValue("heroImage", this.m_heroImage, _heroImage, (_value) -> {
         this.m_heroImage = _value;
      });
   }

   public HeroImageSection getHeroImage() {
      return this.m_heroImage;
   }

   public void setInfoText(FormattedTextSection _infoText) {
      this.checkImmutable();
      this.checkAndSetChangedValue("infoText", this.m_infoText, _infoText, (_value) -> {
         this.m_infoText = _value;
      });
   }

   public FormattedTextSection getInfoText() {
      return this.m_infoText;
   }

   /**
    * Each of the three sections is forwarded under its key before the superclass handles its own
    * fields.
    */
   protected void observingChanged(boolean isObserving) {
      this.checkForObserving(isObserving, "featuredProducts", this.m_featuredProducts);
      this.checkForObserving(isObserving, "heroImage", this.m_heroImage);
      this.checkForObserving(isObserving, "infoText", this.m_infoText);
      super.observingChanged(isObserving);
   }

   /**
    * Null sections are skipped, so a page with only info text writes just infoText, followed by
    * the PageData fields.
    */
   protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
      if (this.m_featuredProducts != null) {
         nfon.serializeValue("featuredProducts", this.m_featuredProducts);
      }

      if (this.m_heroImage != null) {
         nfon.serializeValue("heroImage", this.m_heroImage);
      }

      if (this.m_infoText != null) {
         nfon.serializeValue("infoText", this.m_infoText);
      }

      super.serializeToNFON(nfon);
   }

   /**
    * The type tag is written before the section fields.
    */
   public void toNFON(NFONSerializerAPI nfon) throws IOException {
      nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.FeaturedProductCategoryPageData");
      this.serializeToNFON(nfon);
   }
}
