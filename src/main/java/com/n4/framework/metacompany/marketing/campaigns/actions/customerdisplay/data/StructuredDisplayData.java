/*
 * Holds the structured content of a customer display: a background, an image reference with its
 * decoration, and primary, secondary and additional text, each a TextWithColor. Values come in
 * through the convenience constructor, the map constructor, the clone constructor or the setters,
 * and every one of these except the clone's image copy passes the value through checkProperty or
 * checkAndSetChangedValue before storing it. The two equality methods share attributesEquals and
 * differ only in the strictness flag. toNFON writes a type tag, then serializeToNFON emits the
 * non-null fields before handing on to DisplayData.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StructuredDisplayData extends DisplayData implements SupportsNFON {
   /**
    * Keys used for map construction, change notification and NFON output; the methods below spell
    * the same keys out as string literals, so renaming a key means changing both places.
    */
   protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
   protected static final String PROPERTY_BACKGROUND = "background";
   protected static final String PROPERTY_IMAGE = "image";
   protected static final String PROPERTY_IMAGEDECORATION = "imageDecoration";
   protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
   private static final long serialVersionUID = 20200717112825269L;
   @NFON_READ
   private Background m_background;
   @NFON_READ
   private PDORef<Document> m_image;
   @NFON_READ
   private TextWithColor m_primaryInfo;
   @NFON_READ
   private TextWithColor m_additionalInfo;
   @NFON_READ
   private ImageDecoration m_imageDecoration;
   @NFON_READ
   private TextWithColor m_secondaryInfo;

   public StructuredDisplayData() {
   }

   /**
    * Only non-null arguments are stored, so a null argument leaves its field null; the current
    * field, still null here, is passed as the old value.
    */
   public StructuredDisplayData(Background background, PDORef<Document> image, TextWithColor primaryInfo) {
      if (background != null) {
         this.m_background = this.checkProperty("background", this.m_background, background);
      }

      if (image != null) {
         this.m_image = this.checkProperty("image", this.m_image, image);
      }

      if (primaryInfo != null) {
         this.m_primaryInfo = this.checkProperty("primaryInfo", this.m_primaryInfo, primaryInfo);
      }

   }

   /**
    * Every nested value except the image goes through N4Object.cloneCopy at the given clone level
    * and then checkProperty with null as the old value; the image PDORef is assigned directly, so
    * source and clone hold the same reference.
    */
   protected StructuredDisplayData(StructuredDisplayData fromInstance, int _cloneLevel) {
      super(fromInstance, _cloneLevel);
      this.m_additionalInfo = this.checkProperty("additionalInfo", null, N4Object.cloneCopy(fromInstance.m_additionalInfo, _cloneLevel));
      this.m_background = this.checkProperty("background", null, N4Object.cloneCopy(fromInstance.m_background, _cloneLevel));
      this.m_image = fromInstance.m_image;
      this.m_imageDecoration = this.checkProperty("imageDecoration", null, N4Object.cloneCopy(fromInstance.m_imageDecoration, _cloneLevel));
      this.m_primaryInfo = this.checkProperty("primaryInfo", null, N4Object.cloneCopy(fromInstance.m_primaryInfo, _cloneLevel));
      this.m_secondaryInfo = this.checkProperty("secondaryInfo", null, N4Object.cloneCopy(fromInstance.m_secondaryInfo, _cloneLevel));
   }

   @Override
   protected N4Object _createClone(int _cloneLevel) {
      return new StructuredDisplayData(this, _cloneLevel);
   }

   /**
    * The superclass constructor runs first with the same map, then this constructor removes each
    * of its six keys from the caller's map. A missing or null entry leaves that field null, and a
    * value of the wrong type throws ClassCastException at the cast. For example, with a map
    * holding background and an unrelated key foo, m_background is set, background is removed, and
    * foo stays in the map.
    */
   public StructuredDisplayData(Map<String, Object> valueMap) {
      super(valueMap);
       if (!valueMap.isEmpty()) {
           Object _o = valueMap.remove("additionalInfo");
           if (_o != null) {
               this.m_additionalInfo = this.checkProperty("additionalInfo", null, (TextWithColor)_o);
           }

           _o = valueMap.remove("background");
           if (_o != null) {
               this.m_background = this.checkProperty("background", null, (Background)_o);
           }

           _o = valueMap.remove("image");
           if (_o != null) {
               this.m_image = this.checkProperty("image", null, (PDORef)_o);
           }

           _o = valueMap.remove("imageDecoration");
           if (_o != null) {
               this.m_imageDecoration = this.checkProperty("imageDecoration", null, (ImageDecoration)_o);
           }

           _o = valueMap.remove("primaryInfo");
           if (_o != null) {
               this.m_primaryInfo = this.checkProperty("primaryInfo", null, (TextWithColor)_o);
           }

           _o = valueMap.remove("secondaryInfo");
           if (_o != null) {
               this.m_secondaryInfo = this.checkProperty("secondaryInfo", null, (TextWithColor)_o);
           }

       }
   }

   /**
    * Identical references match at once; otherwise obj must be a StructuredDisplayData, and a
    * subclass also qualifies, before the fields are compared in strict mode.
    */
   public boolean strictEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof StructuredDisplayData?this.attributesEquals((StructuredDisplayData)obj, true):false;
      }
   }

   /**
    * Takes the same path as strictEquals but passes isStrict false, so CompareHelper applies its
    * loose comparison to each field.
    */
   public boolean looseEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof StructuredDisplayData?this.attributesEquals((StructuredDisplayData)obj, false):false;
      }
   }

   /**
    * Checks the six fields in a fixed order and returns false at the first mismatch, so the
    * superclass fields are compared only when all six agree.
    */
   protected boolean attributesEquals(StructuredDisplayData other, boolean isStrict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_additionalInfo, other.m_additionalInfo, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_background, other.m_background, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_image, other.m_image, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_imageDecoration, other.m_imageDecoration, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, other.m_primaryInfo, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, other.m_secondaryInfo, isStrict)) {
         return false;
      } else {
         return super.attributesEquals(other, isStrict);
      }
   }

   /**
    * checkImmutable runs before checkAndSetChangedValue, so the check happens before any old and
    * new values are compared; the field is written only by the lambda passed in, and the other
    * setters follow the same pattern.
    */
   public void setAdditionalInfo(TextWithColor _additionalInfo) {
      this.checkImmutable();
      this.checkAndSetChangedValue("additionalInfo", this.m_additionalInfo, _additionalInfo, (_value) -> {
         this.m_additionalInfo = _value;
      });
   }

   public TextWithColor getAdditionalInfo() {
      return this.m_additionalInfo;
   }

   public void setBackground(Background _background) {
      this.checkImmutable();
      this.checkAndSetChangedValue("background", this.m_background, _background, (_value) -> {
         this.m_background = _value;
      });
   }

   public Background getBackground() {
      return this.m_background;
   }

   public void setImage(PDORef<Document> _image) {
      this.checkImmutable();
      this.checkAndSetChangedValue("image", this.m_image, _image, (_value) -> {
         this.m_image = _value;
      });
   }

   public PDORef<Document> getImage() {
      return this.m_image;
   }

   public void setImageDecoration(ImageDecoration _imageDecoration) {
      this.checkImmutable();
      this.checkAndSetChangedValue("imageDecoration", this.m_imageDecoration, _imageDecoration, (_value) -> {
         this.m_imageDecoration = _value;
      });
   }

   public ImageDecoration getImageDecoration() {
      return this.m_imageDecoration;
   }

   public void setPrimaryInfo(TextWithColor _primaryInfo) {
      this.checkImmutable();
      this.checkAndSetChangedValue("primaryInfo", this.m_primaryInfo, _primaryInfo, (_value) -> {
         this.m_primaryInfo = _value;
      });
   }

   public TextWithColor getPrimaryInfo() {
      return this.m_primaryInfo;
   }

   public void setSecondaryInfo(TextWithColor _secondaryInfo) {
      this.checkImmutable();
      this.checkAndSetChangedValue("secondaryInfo", this.m_secondaryInfo, _secondaryInfo, (_value) -> {
         this.m_secondaryInfo = _value;
      });
   }

   public TextWithColor getSecondaryInfo() {
      return this.m_secondaryInfo;
   }

   /**
    * Forwards the observing state for each nested value object under its key and then to the
    * superclass; the image reference is not among the values passed.
    */
   protected void observingChanged(boolean isObserving) {
      this.checkForObserving(isObserving, "additionalInfo", this.m_additionalInfo);
      this.checkForObserving(isObserving, "background", this.m_background);
      this.checkForObserving(isObserving, "imageDecoration", this.m_imageDecoration);
      this.checkForObserving(isObserving, "primaryInfo", this.m_primaryInfo);
      this.checkForObserving(isObserving, "secondaryInfo", this.m_secondaryInfo);
      super.observingChanged(isObserving);
   }

   /**
    * Writes the fields in alphabetical key order, then the superclass fields; a null field
    * produces no key at all, not an explicit null.
    */
   protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
      if (this.m_additionalInfo != null) {
         nfon.serializeValue("additionalInfo", this.m_additionalInfo);
      }

      if (this.m_background != null) {
         nfon.serializeValue("background", this.m_background);
      }

      if (this.m_image != null) {
         nfon.serializeValue("image", this.m_image);
      }

      if (this.m_imageDecoration != null) {
         nfon.serializeValue("imageDecoration", this.m_imageDecoration);
      }

      if (this.m_primaryInfo != null) {
         nfon.serializeValue("primaryInfo", this.m_primaryInfo);
      }

      if (this.m_secondaryInfo != null) {
         nfon.serializeValue("secondaryInfo", this.m_secondaryInfo);
      }

      super.serializeToNFON(nfon);
   }

   public void toNFON(NFONSerializerAPI nfon) throws IOException {
      nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.data.StructuredDisplayData");
      this.serializeToNFON(nfon);
   }
}
