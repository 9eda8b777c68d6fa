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

/**
 * Page data with optional featured product list, hero image and info text sections. Any section
 * left null is omitted from the NFON output.
 */
public class FeaturedProductsPageData extends PageData implements SupportsNFON
{
   /**
    * Fixed for Java serialization. A different value makes instances stored with this one fail to
    * deserialize.
    */
   private static final long serialVersionUID = 20200717112825282L;

   // Property names
   protected final static String PROPERTY_FEATUREDPRODUCTS = "featuredProducts";
   /**
    * These names serve as keys both when writing and in the map constructor. Renaming one here
    * changes what both sides expect.
    */
   protected final static String PROPERTY_HEROIMAGE        = "heroImage";
   protected final static String PROPERTY_INFOTEXT         = "infoText";

   @NFON_READ
   private ProductListSection    m_featuredProducts;
   @NFON_READ
   private HeroImageSection      m_heroImage;
   @NFON_READ
   private FormattedTextSection  m_infoText;

   /**
    * Standard Constructor.
    */
   public FeaturedProductsPageData()
   {
      super();
   }

   /**
    * Construct a default instance.
    *
    * @param featuredProducts The featured products section.
    * @param infoText The information text section.
    */
   public FeaturedProductsPageData(ProductListSection featuredProducts, FormattedTextSection infoText)
   {
      // No hero image is taken here. m_heroImage stays null until setHeroImage is called or the
      // map constructor reads it.
      if (featuredProducts != null)
      {
         // The field is still null, so checkProperty always gets null as the previous value. A
         // null argument leaves the section unset.
         m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, m_featuredProducts, featuredProducts);
      }

      if (infoText != null)
      {
         m_infoText = checkProperty(PROPERTY_INFOTEXT, m_infoText, infoText);
      }
   }

   /**
    * Creates a copy of the handed instance.
    *
    * @param other The other instance.
    * @param copyMode The mode of copy operation to be used.
    */
   protected FeaturedProductsPageData(FeaturedProductsPageData other, int copyMode)
   {
      super(other, copyMode);
      // All three sections are copied with the page's copyMode. null is passed as the previous
      // value because the new instance holds none yet.
      m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, null, N4Object.cloneCopy(other.m_featuredProducts, copyMode));
      m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, N4Object.cloneCopy(other.m_heroImage, copyMode));
      m_infoText = checkProperty(PROPERTY_INFOTEXT, null, N4Object.cloneCopy(other.m_infoText, copyMode));
   }

   /**
    * Creates a copy of this instance.
    *
    * @param copyMode The mode of copy operation to be used.
    * @return The created copy.
    */
   @Override
   protected N4Object _createClone(int copyMode)
   {
      // Delegating to the copy constructor keeps the clone's runtime type as this class.
      return new FeaturedProductsPageData(this, copyMode);
   }

   /**
    * Constructs an instance from parsed properties.
    *
    * @param properties The parsed properties as map {@code Property name} -> {@code Value}.
    * @see #serializeToNFON(NFONSerializerAPI)
    */
   public FeaturedProductsPageData(Map<String, Object> properties)
   {
      super(properties);

      // The check sees the map after the superclass has read it, not as the caller passed it.
      if (properties.isEmpty()) { return; }

      // Keys are removed as they are read, so the caller's map changes. Entries left over are ones
      // neither this class nor its superclasses took. A wrongly typed value throws
      // ClassCastException on the cast.
      Object value = properties.remove(PROPERTY_FEATUREDPRODUCTS);
      if (value != null)
      {
         m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, null, (ProductListSection) value);
      }
      value = properties.remove(PROPERTY_HEROIMAGE);
      if (value != null)
      {
         m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, (HeroImageSection) value);
      }
      value = properties.remove(PROPERTY_INFOTEXT);
      if (value != null)
      {
         m_infoText = checkProperty(PROPERTY_INFOTEXT, null, (FormattedTextSection) value);
      }
   }

   /**
    * Check for <b>strict</b> equals.
    *
    * @param other Other instance to check.
    * @return True, if other instance contains exactly same values else false.
    */
   @Override
   public boolean strictEquals(Object other)
   {
      if (this == other) { return true; }
      // instanceof lets a subclass instance through. It is then compared only on the fields known
      // at this level and above.
      if (other == null || !(other instanceof FeaturedProductsPageData)) { return false; }
      return attributesEquals((FeaturedProductsPageData) other, true);
   }

   /**
    * Check for <b>loose</b> equals.
    *
    * @param other Other instance to check.
    * @return True, if other instance contains "equivalent values" else false.
    */
   @Override
   public boolean looseEquals(Object other)
   {
      if (this == other) { return true; }
      if (other == null || !(other instanceof FeaturedProductsPageData)) { return false; }
      return attributesEquals((FeaturedProductsPageData) other, false);
   }

   /**
    * Check if all attributes are {@code strict/loose} equal.
    *
    * @param other The other instance.
    * @param compareStrict When true a strict compare is done else only a loose compare is made.
    * @return True, if both instances contains same values.
    */
   protected boolean attributesEquals(FeaturedProductsPageData other, boolean compareStrict)
   {
      // Short-circuits on the first unequal section. The superclass comparison runs only when all
      // three match.
      if (!CompareHelper.strictOrLooseEquals(m_featuredProducts, other.m_featuredProducts, compareStrict)) { return false; }
      if (!CompareHelper.strictOrLooseEquals(m_heroImage, other.m_heroImage, compareStrict)) { return false; }
      if (!CompareHelper.strictOrLooseEquals(m_infoText, other.m_infoText, compareStrict)) { return false; }
      return super.attributesEquals(other, compareStrict);
   }

   /**
    * Set the new featured products section.
    *
    * @param featuredProducts The new featured products section.
    */
   public void setFeaturedProducts(ProductListSection featuredProducts)
   {
      // Called first, so an immutable instance throws before the field or its old value is
      // touched.
      checkImmutable();
      // The field is written only through this lambda, which receives the new value together with
      // the property name and the old value.
      checkAndSetChangedValue(PROPERTY_FEATUREDPRODUCTS, m_featuredProducts, featuredProducts, (ProductListSection newValue) -> {
         m_featuredProducts = newValue;
      });
   }

   /**
    * @return The featured products section.
    */
   public ProductListSection getFeaturedProducts()
   {
      return m_featuredProducts;
   }

   /**
    * Set the new heroImage section.
    *
    * @param heroImage The new heroImage section.
    */
   public void setHeroImage(HeroImageSection heroImage)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_HEROIMAGE, m_heroImage, heroImage, (HeroImageSection newValue) -> {
         m_heroImage = newValue;
      });
   }

   /**
    * @return The heroImage section.
    */
   public HeroImageSection getHeroImage()
   {
      return m_heroImage;
   }

   /**
    * Set the new infoText section.
    *
    * @param infoText The new infoText section.
    */
   public void setInfoText(FormattedTextSection infoText)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_INFOTEXT, m_infoText, infoText, (FormattedTextSection newValue) -> {
         m_infoText = newValue;
      });
   }

   /**
    * @return The infoText section.
    */
   public FormattedTextSection getInfoText()
   {
      return m_infoText;
   }

   /**
    * Add or remove observing of the section properties.
    *
    * @param enable When true enable observing else disable.
    */
   @Override
   protected void observingChanged(boolean enable)
   {
      // Sections are handled in declaration order and before the superclass. A section added to
      // the class must also be added here.
      checkForObserving(enable, PROPERTY_FEATUREDPRODUCTS, m_featuredProducts);
      checkForObserving(enable, PROPERTY_HEROIMAGE, m_heroImage);
      checkForObserving(enable, PROPERTY_INFOTEXT, m_infoText);
      super.observingChanged(enable);
   }

   /**
    * Serialize the properties of this class to NFON.
    *
    * @param api The serializer API instance.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException
   {
      // A null section writes no key, and the map constructor then leaves that field null, so the
      // two stay consistent.
      if (m_featuredProducts != null)
      {
         api.serializeValue(PROPERTY_FEATUREDPRODUCTS, m_featuredProducts);
      }
      if (m_heroImage != null)
      {
         api.serializeValue(PROPERTY_HEROIMAGE, m_heroImage);
      }
      if (m_infoText != null)
      {
         api.serializeValue(PROPERTY_INFOTEXT, m_infoText);
      }
      // Properties of the superclass come last.
      super.serializeToNFON(api);
   }

   /**
    * Serialize me to NFON.
    *
    * @param api The serializer API.
    */
   @Override
   public void toNFON(NFONSerializerAPI api) throws IOException
   {
      // The type tag precedes all properties and does not follow the Java package name, so it
      // stays the same if the class moves.
      api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.FeaturedProductsPageData");
      serializeToNFON(api);
   }
}
