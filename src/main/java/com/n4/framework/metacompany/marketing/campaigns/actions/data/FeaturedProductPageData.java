package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.TitleSection;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Page data holding optional hero image, info text and title sections. A section left null is
 * omitted from the NFON output.
 */
public class FeaturedProductPageData extends PageData implements SupportsNFON
{
   /**
    * Fixed for Java serialization. Changing it makes instances stored with the old value fail to
    * deserialize with InvalidClassException.
    */
   private static final long serialVersionUID = 20200717112825279L;

   // Property names
   protected final static String PROPERTY_HEROIMAGE = "heroImage";
   /**
    * Each name is both the key that serializeToNFON writes and the key that the map constructor
    * removes. Renaming one side means data written by the other is no longer read back.
    */
   protected final static String PROPERTY_INFOTEXT  = "infoText";
   protected final static String PROPERTY_TITLE     = "title";

   @NFON_READ
   private HeroImageSection      m_heroImage;
   @NFON_READ
   private FormattedTextSection  m_infoText;
   @NFON_READ
   private TitleSection          m_title;

   /**
    * Standard Constructor.
    */
   public FeaturedProductPageData()
   {
      super();
   }

   /**
    * Construct a default instance.
    *
    * @param heroImage A heroImage section.
    * @param infoText The information text section.
    * @param title The title section.
    */
   public FeaturedProductPageData(HeroImageSection heroImage, FormattedTextSection infoText, TitleSection title)
   {
      // The fields are still null here, so checkProperty always gets null as the previous value. A
      // null argument leaves that section unset.
      if (heroImage != null)
      {
         m_heroImage = checkProperty(PROPERTY_HEROIMAGE, m_heroImage, heroImage);
      }
      if (infoText != null)
      {
         m_infoText = checkProperty(PROPERTY_INFOTEXT, m_infoText, infoText);
      }
      if (title != null)
      {
         m_title = checkProperty(PROPERTY_TITLE, m_title, title);
      }
   }

   /**
    * Creates a copy of the handed instance.
    *
    * @param other The other instance.
    * @param copyMode The mode of copy operation to be used.
    */
   protected FeaturedProductPageData(FeaturedProductPageData other, int copyMode)
   {
      super(other, copyMode);
      // A fresh copy has no sections yet, so the previous value is null. Each section is copied
      // with the same copyMode as the page itself.
      m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, N4Object.cloneCopy(other.m_heroImage, copyMode));
      m_infoText = checkProperty(PROPERTY_INFOTEXT, null, N4Object.cloneCopy(other.m_infoText, copyMode));
      m_title = checkProperty(PROPERTY_TITLE, null, N4Object.cloneCopy(other.m_title, copyMode));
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
      // Returning the copy constructor's result keeps the runtime type of the clone as this class.
      return new FeaturedProductPageData(this, copyMode);
   }

   /**
    * Constructs an instance from parsed properties.
    *
    * @param properties The parsed properties as map {@code Property name} -> {@code Value}.
    * @see #serializeToNFON(NFONSerializerAPI)
    */
   public FeaturedProductPageData(Map<String, Object> properties)
   {
      super(properties);

      // This runs after the superclass has read the map, so it tests the map as the superclass
      // left it.
      if (properties.isEmpty()) { return; }

      // remove, not get: consumed keys leave the caller's map, so any entry still there afterwards
      // was not handled here. A value of another type fails the cast with ClassCastException.
      Object value = properties.remove(PROPERTY_HEROIMAGE);
      if (value != null)
      {
         m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, (HeroImageSection) value);
      }
      value = properties.remove(PROPERTY_INFOTEXT);
      if (value != null)
      {
         m_infoText = checkProperty(PROPERTY_INFOTEXT, null, (FormattedTextSection) value);
      }
      value = properties.remove(PROPERTY_TITLE);
      if (value != null)
      {
         m_title = checkProperty(PROPERTY_TITLE, null, (TitleSection) value);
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
      // instanceof also admits subclasses. Such an instance is then compared only on the fields
      // declared here and in the superclasses.
      if (other == null || !(other instanceof FeaturedProductPageData)) { return false; }
      return attributesEquals((FeaturedProductPageData) other, true);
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
      if (other == null || !(other instanceof FeaturedProductPageData)) { return false; }
      return attributesEquals((FeaturedProductPageData) other, false);
   }

   /**
    * Check if all attributes are {@code strict/loose} equal.
    *
    * @param other The other instance.
    * @param compareStrict When true a strict compare is done else only a loose compare is made.
    * @return True, if both instances contains same values.
    */
   protected boolean attributesEquals(FeaturedProductPageData other, boolean compareStrict)
   {
      // Own sections are compared first, and the first mismatch returns false before the
      // superclass fields are checked.
      if (!CompareHelper.strictOrLooseEquals(m_heroImage, other.m_heroImage, compareStrict)) { return false; }
      if (!CompareHelper.strictOrLooseEquals(m_infoText, other.m_infoText, compareStrict)) { return false; }
      if (!CompareHelper.strictOrLooseEquals(m_title, other.m_title, compareStrict)) { return false; }
      return super.attributesEquals(other, compareStrict);
   }

   /**
    * Set the new heroImage section.
    *
    * @param heroImage The new heroImage section.
    */
   public void setHeroImage(HeroImageSection heroImage)
   {
      // Rejects the change on an immutable instance before the old value is compared or the field
      // is written.
      checkImmutable();
      // The lambda is the only place the field changes after construction. The property name and
      // the old value are passed along with it.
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
    * Set the new title section.
    *
    * @param title The new title section.
    */
   public void setTitle(TitleSection title)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TITLE, m_title, title, (TitleSection newValue) -> {
         m_title = newValue;
      });
   }

   /**
    * @return The title section.
    */
   public TitleSection getTitle()
   {
      return m_title;
   }

   /**
    * Add or remove observing of the section properties.
    *
    * @param enable When true enable observing else disable.
    */
   @Override
   protected void observingChanged(boolean enable)
   {
      // Each section is registered or unregistered under its property name before the superclass
      // handles its own. Keep this list in step with the fields.
      checkForObserving(enable, PROPERTY_HEROIMAGE, m_heroImage);
      checkForObserving(enable, PROPERTY_INFOTEXT, m_infoText);
      checkForObserving(enable, PROPERTY_TITLE, m_title);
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
      // Null sections are skipped, so the map constructor finds no key and leaves the field null.
      // Null therefore survives a round trip.
      if (m_heroImage != null)
      {
         api.serializeValue(PROPERTY_HEROIMAGE, m_heroImage);
      }
      if (m_infoText != null)
      {
         api.serializeValue(PROPERTY_INFOTEXT, m_infoText);
      }
      if (m_title != null)
      {
         api.serializeValue(PROPERTY_TITLE, m_title);
      }
      // Superclass properties are written after the ones of this class.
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
      // The type tag is written before any property. It uses the n4. prefix rather than the Java
      // package, so moving the class leaves it unchanged.
      api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.FeaturedProductPageData");
      serializeToNFON(api);
   }
}
