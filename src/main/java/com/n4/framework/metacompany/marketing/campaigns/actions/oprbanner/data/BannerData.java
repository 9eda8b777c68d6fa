/*
 * Holds the text fields, icon and image reference for a banner as a data object that can be
 * compared strictly or loosely, cloned and written out as NFON. Values come in through the
 * two-argument constructor, the map constructor or the setters, and each one passes through the
 * inherited checkProperty or checkAndSetChangedValue hooks rather than a plain field write.
 * Serialization writes the type tag first, then every non-null field, then whatever the superclass
 * adds. No platform default table is used, so every field starts as null unless a value is
 * supplied.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class BannerData extends SimpleDataObject implements SupportsNFON {
   private static final long serialVersionUID = 20200717112825364L;
   protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
   protected static final String PROPERTY_ICON = "icon";
   protected static final String PROPERTY_IMAGE = "image";
   protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
   @NFON_READ
   private String m_additionalInfo;
   @NFON_READ
   private String m_icon;
   @NFON_READ
   private PDORef<Document> m_image;
   @NFON_READ
   private String m_primaryInfo;
   @NFON_READ
   private String m_secondaryInfo;

   public BannerData() {
   }

   /**
    * Only primaryInfo and secondaryInfo can be set here, and the other three fields stay null. A
    * null argument is skipped, so that field keeps null without passing through checkProperty.
    */
   public BannerData(String primaryInfo, String secondaryInfo) {
      if (primaryInfo != null) {
         this.m_primaryInfo = this.checkProperty("primaryInfo", this.m_primaryInfo, primaryInfo);
      }

      if (secondaryInfo != null) {
         this.m_secondaryInfo = this.checkProperty("secondaryInfo", this.m_secondaryInfo, secondaryInfo);
      }

   }

   /**
    * Copies each field reference after the superclass copy. The PDORef in m_image is assigned
    * directly, not passed through cloneCopy, and depth reaches only the superclass.
    */
   protected BannerData(BannerData original, int depth) {
      super(original, depth);
      this.m_additionalInfo = original.m_additionalInfo;
      this.m_icon = original.m_icon;
      this.m_image = original.m_image;
      this.m_primaryInfo = original.m_primaryInfo;
      this.m_secondaryInfo = original.m_secondaryInfo;
   }

   protected N4Object _createClone(int depth) {
      return new BannerData(this, depth);
   }

   /**
    * super(map) runs before any key is removed. Each known key is then taken out with remove, so
    * after construction the caller's map no longer holds the entries this class consumed. A value
    * of the wrong type fails its cast with ClassCastException. An empty map skips every lookup and
    * leaves all five fields null.
    */
   public BannerData(Map<String, Object> map) {
      super(map);
      if (!map.isEmpty()) {
         Object o = map.remove("additionalInfo");
         if (o != null) {
            this.m_additionalInfo = this.checkProperty("additionalInfo", null, (String) o);
         }

         o = map.remove("icon");
         if (o != null) {
            this.m_icon = this.checkProperty("icon", null, (String)o);
         }

         o = map.remove("image");
         if (o != null) {
            // The raw PDORef cast drops the Document type argument, so the target type of the
            // reference is not checked at this point.
            this.m_image = this.checkProperty("image", null, (PDORef)o);
         }

         o = map.remove("primaryInfo");
         if (o != null) {
            this.m_primaryInfo = this.checkProperty("primaryInfo", null, (String)o);
         }

         o = map.remove("secondaryInfo");
         if (o != null) {
            this.m_secondaryInfo = this.checkProperty("secondaryInfo", null, (String)o);
         }
      }

   }

   /**
    * Returns true at once for the same instance. Otherwise any BannerData, subclass instances
    * included, is compared field by field with strict set to true.
    */
   public boolean strictEquals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other != null && other instanceof BannerData ? this.attributesEquals((BannerData)other, true) : false;
      }
   }

   public boolean looseEquals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other != null && other instanceof BannerData ? this.attributesEquals((BannerData)other, false) : false;
      }
   }

   /**
    * Fields are compared in declaration order, and the first mismatch returns false without
    * checking the rest. Only when all five match does the superclass compare its own attributes,
    * using the same strict flag.
    */
   protected boolean attributesEquals(BannerData other, boolean strict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_additionalInfo, other.m_additionalInfo, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_icon, other.m_icon, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_image, other.m_image, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, other.m_primaryInfo, strict)) {
         return false;
      } else {
         return !CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, other.m_secondaryInfo, strict) ? false : super.attributesEquals(other, strict);
      }
   }

   /**
    * checkImmutable runs first. After that the field is written only through the lambda, so
    * checkAndSetChangedValue decides whether the write happens; it also receives the property name
    * and the old value. The other four setters follow the same pattern.
    */
   public void setAdditionalInfo(String value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("additionalInfo", this.m_additionalInfo, value, (v) -> {
         this.m_additionalInfo = v;
      });
   }

   public String getAdditionalInfo() {
      return this.m_additionalInfo;
   }

   public void setIcon(String value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("icon", this.m_icon, value, (v) -> {
         this.m_icon = v;
      });
   }

   public String getIcon() {
      return this.m_icon;
   }

   public void setImage(PDORef<Document> value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("image", this.m_image, value, (v) -> {
         this.m_image = (PDORef)v;
      });
   }

   public PDORef<Document> getImage() {
      return this.m_image;
   }

   public void setPrimaryInfo(String value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("primaryInfo", this.m_primaryInfo, value, (v) -> {
         this.m_primaryInfo = v;
      });
   }

   public String getPrimaryInfo() {
      return this.m_primaryInfo;
   }

   public void setSecondaryInfo(String value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("secondaryInfo", this.m_secondaryInfo, value, (v) -> {
         this.m_secondaryInfo = v;
      });
   }

   public String getSecondaryInfo() {
      return this.m_secondaryInfo;
   }

   /**
    * A null field is left out of the output entirely rather than written as null. This class's
    * fields come before the superclass's.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      String additionalInfo = this.m_additionalInfo;
      if (additionalInfo != null) {
         api.serializeValue("additionalInfo", additionalInfo);
      }

      String icon = this.m_icon;
      if (icon != null) {
         api.serializeValue("icon", icon);
      }

      PDORef<Document> image = this.m_image;
      if (image != null) {
         api.serializeValue("image", image);
      }

      String primaryInfo = this.m_primaryInfo;
      if (primaryInfo != null) {
         api.serializeValue("primaryInfo", primaryInfo);
      }

      String secondaryInfo = this.m_secondaryInfo;
      if (secondaryInfo != null) {
         api.serializeValue("secondaryInfo", secondaryInfo);
      }

      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api) throws IOException {
      api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.oprbanner.data.BannerData");
      this.serializeToNFON(api);
   }
}
