package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Page data with an optional hero image and an optional info text section. Sections left null are
 * not written to NFON.
 */
public class GenericPageData extends PageData implements SupportsNFON
{
   /**
    * Fixed for Java serialization. Changing it breaks reading instances stored with the current
    * value.
    */
   private static final long serialVersionUID = 20200717112825284L;

   // Property names
   protected final static String PROPERTY_HEROIMAGE = "heroImage";
   /**
    * Used as the key on both the write and read sides, so both change together if renamed.
    */
   protected final static String PROPERTY_INFOTEXT  = "infoText";

   @NFON_READ
   private HeroImageSection      m_heroImage;
   @NFON_READ
   private FormattedTextSection  m_infoText;

   /**
    * Standard Constructor.
    */
   public GenericPageData()
   {
      super();
   }

   /**
    * Construct a default instance.
    *
    * @param infoText The information text section.
    */
   public GenericPageData(FormattedTextSection infoText)
   {
      // Only the info text can be set here. The hero image stays null until setHeroImage or the
      // map constructor assigns it. A null argument leaves the info text unset too.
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
   protected GenericPageData(GenericPageData other, int copyMode)
   {
      super(other, copyMode);
      // Both sections are copied with the page's copyMode, and null is passed as the previous
      // value of the new instance.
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
      // Uses the copy constructor so the clone has this class as its runtime type.
      return new GenericPageData(this, copyMode);
   }

   /**
    * Constructs an instance from parsed properties.
    *
    * @param properties The parsed properties as map {@code Property name} -> {@code Value}.
    * @see #serializeToNFON(NFONSerializerAPI)
    */
   public GenericPageData(Map<String, Object> properties)
   {
      super(properties);

      // Evaluated after super(properties) has read the map.
      if (properties.isEmpty()) { return; }

      // remove consumes the key from the caller's map. A value that is not a HeroImageSection
      // makes the cast throw ClassCastException.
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
      // Subclass instances pass instanceof and are compared only on the fields declared here and
      // above.
      if (other == null || !(other instanceof GenericPageData)) { return false; }
      return attributesEquals((GenericPageData) other, true);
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
      if (other == null || !(other instanceof GenericPageData)) { return false; }
      return attributesEquals((GenericPageData) other, false);
   }

   /**
    * Check if all attributes are {@code strict/loose} equal.
    *
    * @param other The other instance.
    * @param compareStrict When true a strict compare is done else only a loose compare is made.
    * @return True, if both instances contains same values.
    */
   protected boolean attributesEquals(GenericPageData other, boolean compareStrict)
   {
      // The superclass fields are compared only if both sections here are equal.
      if (!CompareHelper.strictOrLooseEquals(m_heroImage, other.m_heroImage, compareStrict)) { return false; }
      if (!CompareHelper.strictOrLooseEquals(m_infoText, other.m_infoText, compareStrict)) { return false; }
      return super.attributesEquals(other, compareStrict);
   }

   /**
    * Set the new heroImage section.
    *
    * @param heroImage The new heroImage section.
    */
   public void setHeroImage(HeroImageSection heroImage)
   {
      // Rejects the change on an immutable instance before anything is compared or written.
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
      // Both sections are handled before the superclass. Any new section field needs a line here
      // as well.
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
      // Skipping null sections means the map constructor sees no key and keeps the field null.
      if (m_heroImage != null)
      {
         api.serializeValue(PROPERTY_HEROIMAGE, m_heroImage);
      }
      if (m_infoText != null)
      {
         api.serializeValue(PROPERTY_INFOTEXT, m_infoText);
      }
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
      // Written ahead of the properties. The tag is independent of the Java package name.
      api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.GenericPageData");
      serializeToNFON(api);
   }
}
