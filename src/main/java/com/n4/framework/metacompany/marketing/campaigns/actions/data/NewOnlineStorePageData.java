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
 * Page data with optional featured product list, hero image and info text sections. Sections left
 * null are omitted from the NFON output.
 */
public class NewOnlineStorePageData extends PageData implements SupportsNFON
{
   /**
    * Fixed for Java serialization. A different value makes instances stored with this one fail to
    * deserialize.
    */
   private static final long serialVersionUID = 20200717112825286L;

   // Property names
   protected final static String PROPERTY_FEATUREDPRODUCTS = "featuredProducts";
   /**
    * The names act as keys both when writing and in the map constructor, so each must stay the
    * same on both sides.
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
   public NewOnlineStorePageData()
   {
      super();
   }

   /**
    * Construct a default instance.
    *
    * @param infoText The information text section.
    */
   public NewOnlineStorePageData(FormattedTextSection infoText)
   {
      // Only the info text is accepted here. Featured products and hero image stay null until set
      // through their setters or read from a map.
      if (infoText != null)
      {
         // The field is still null, so checkProperty gets null as the previous value. A null
         // argument leaves the section unset.
         m_infoText = checkProperty(PROPERTY_INFOTEXT, m_infoText, infoText);
      }
   }

   /**
    * Creates a copy of the handed instance.
    *
    * @param other The other instance.
    * @param copyMode The mode of copy operation to be used.
    */
   protected NewOnlineStorePageData(NewOnlineStorePageData other, int copyMode)
   {
      super(other, copyMode);
      // Every section is copied with the page's copyMode, with null passed as the previous value
      // of the fresh instance.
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
      return new NewOnlineStorePageData(this, copyMode);
   }

   /**
    * Constructs an instance from parsed properties.
    *
    * @param properties The parsed properties as map {@code Property name} -> {@code Value}.
    * @see #serializeToNFON(NFONSerializerAPI)
    */
   public NewOnlineStorePageData(Map<String, Object> properties)
   {
      super(properties);

      // Checked only after the superclass has read from the map.
      if (properties.isEmpty()) { return; }

      // Each key is removed from the caller's map as it is read, so leftover entries were handled
      // by no class in the hierarchy. A value of the wrong type throws ClassCastException.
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
      // instanceof accepts subclasses as well. Those are then compared only on the fields declared
      // at this level and above.
      if (other == null || !(other instanceof NewOnlineStorePageData)) { return false; }
      return attributesEquals((NewOnlineStorePageData) other, true);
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
      if (other == null || !(other instanceof NewOnlineStorePageData)) { return false; }
      return attributesEquals((NewOnlineStorePageData) other, false);
   }

   /**
    * Check if all attributes are {@code strict/loose} equal.
    *
    * @param other The other instance.
    * @param compareStrict When true a strict compare is done else only a loose compare is made.
    * @return True, if both instances contains same values.
    */
   protected boolean attributesEquals(NewOnlineStorePageData other, boolean compareStrict)
   {
      // The first unequal section returns false, and the superclass fields are compared only after
      // all three match.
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
      // Runs before checkAndSetChangedValue, so an immutable instance fails without the field
      // being changed.
      checkImmutable();
      // The lambda is the only writer of the field after construction. It receives the new value
      // along with the property name and the old value.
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
      // Sections are handled before the superclass and in declaration order. A new section field
      // must be added here too.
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
      // Null sections produce no key, and the map constructor then keeps the field null, so null
      // survives a round trip.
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
      // The superclass writes its properties after these.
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
      // The type tag comes before every property and uses the n4. prefix instead of the Java
      // package.
      api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.NewOnlineStorePageData");
      serializeToNFON(api);
   }
}
