/*
 * Holds the display data of a complex sales order line item as a template value that can be built
 * three ways, copied, and written to NFON. The no-argument and four-string constructors start from
 * _setupPropertyDefaults, which gives the four DataList fields empty lists and the takeaway flag
 * FALSE; the four-string constructor then passes each non-null argument through checkProperty. The
 * map constructor reads each field by removing its key from the NFON collection, and
 * serializeToNFON writes every non-null field under those same key constants before handing over
 * to the superclass. Setters assign only when CompareHelper.strictOrLooseEquals reports a
 * difference.
 */
package com.n4.framework.ui.templates.sales.lineitems;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.ui.templates.util.TextWithIconOrLabel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated; whichever of the constructors below a subclass
 * chains to decides whether the list fields and the takeaway flag start with defaults.
 */
public abstract class ComplexSalesOrderLineItemTemplateValueBase extends TemplateValue
      implements SupportsNFON, Serializable {
 
   // Serialization
   private static final long serialVersionUID = 20200331183253821L;

   // Properties
   protected static final String PROPERTY_ASSEMBLYLOCATION = "assemblyLocation";
   /**
    * These keys, with the assembly location key above, are shared by the map constructor and
    * serializeToNFON; changing one changes both the key written and the key read, so data stored
    * under the old key would no longer reach its field.
    */
   protected static final String PROPERTY_BASEAMOUNT = "baseAmount";
   protected static final String PROPERTY_BASEAMOUNTINCLUDINGOPTIONS = "baseAmountIncludingOptions";
   protected static final String PROPERTY_DISCOUNTINFOS = "discountInfos";
   protected static final String PROPERTY_FALLBACKICON = "fallbackIcon";
   protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
   protected static final String PROPERTY_ISTAKEAWAY = "isTakeAway";
   protected static final String PROPERTY_LOTNUMBER = "lotNumber";
   protected static final String PROPERTY_MANDATORYRELATEDPRODUCTINFOS = "mandatoryRelatedProductInfos";
   protected static final String PROPERTY_OPTIONINFOS = "optionInfos";
   protected static final String PROPERTY_PRODUCTFEATURES = "productFeatures";
   protected static final String PROPERTY_QUANTITYANDPRICEPERUNIT = "quantityAndPricePerUnit";
   protected static final String PROPERTY_SALESITEMNAME = "salesItemName";
   protected static final String PROPERTY_SERVICEPROVIDER = "serviceProvider";
   protected static final String PROPERTY_SHORTOPTIONINFO = "shortOptionInfo";
   protected static final String PROPERTY_VARIANTID = "variantID";

   // Fields
   @NFON_READ
   private String m_assemblyLocation;
   /**
    * After the no-argument or four-string constructor, every field except the four DataLists and
    * m_isTakeAway starts null, and serializeToNFON leaves null fields out entirely.
    */
   @NFON_READ
   private Money m_baseAmount;
   @NFON_READ
   private Money m_baseAmountIncludingOptions;
   /**
    * The four DataList fields are the only ones the clone constructor copies through
    * N4Object.cloneCopy; every other field is shared with the source object.
    */
   @NFON_READ
   private DataList<TextPairWithIcon> m_discountInfos;
   @NFON_READ
   private String m_fallbackIcon;
   /**
    * Copied by reference in the clone constructor, so a clone and its source hold the same PDORef
    * instance.
    */
   @NFON_READ
   private PDORef<Document> m_identityImage;
   /**
    * Boxed Boolean that defaults to FALSE in the first two constructors and when a non-empty
    * collection lacks the key, but setIsTakeAway(null) can still store null, which serializeToNFON
    * then skips.
    */
   @NFON_READ
   private Boolean m_isTakeAway;
   @NFON_READ
   private String m_lotNumber;
   @NFON_READ
   private DataList<TextPair> m_mandatoryRelatedProductInfos;
   @NFON_READ
   private DataList<TextPair> m_optionInfos;
   @NFON_READ
   private DataList<TextWithIconOrLabel> m_productFeatures;
   @NFON_READ
   private String m_quantityAndPricePerUnit;
   @NFON_READ
   private String m_salesItemName;
   @NFON_READ
   private String m_serviceProvider;
   @NFON_READ
   private String m_shortOptionInfo;
   @NFON_READ
   private String m_variantID;
   
   /**
    * Gives the four lists fresh empty DataLists and the takeaway flag FALSE, so those getters
    * return non-null values right after construction; no other field is touched.
    */
   private final void _setupPropertyDefaults() {
      //noinspection UnstableApiUsage
      m_discountInfos = new DataList<>();
      m_isTakeAway = Boolean.FALSE;
      //noinspection UnstableApiUsage
      m_mandatoryRelatedProductInfos = new DataList<>();
      //noinspection UnstableApiUsage
      m_optionInfos = new DataList<>();
      //noinspection UnstableApiUsage
      m_productFeatures = new DataList<>();
   }

   @SuppressWarnings({"UnstableApiUsage", "UnusedReturnValue"})
   public ComplexSalesOrderLineItemTemplateValueBase() {
      _setupPropertyDefaults();
   }

   public ComplexSalesOrderLineItemTemplateValueBase(
         String fallbackIcon,
         String quantityAndPricePerUnit,
         String salesItemName,
         String variantID) {
      // Defaults run first so the list fields exist; checkProperty then gets the key, the field's
      // current value (still null for all four of these fields) and the new value, and its result
      // is what is stored.
      _setupPropertyDefaults();
      // A null argument skips checkProperty and leaves the field null, so passing null here is the
      // same as not passing that value at all.
      if (fallbackIcon != null) {
         //noinspection UnstableApiUsage
         m_fallbackIcon = this.checkProperty(
               PROPERTY_FALLBACKICON,
               m_fallbackIcon,
               fallbackIcon);
      }
      if (quantityAndPricePerUnit != null) {
         //noinspection UnstableApiUsage
         m_quantityAndPricePerUnit = this.checkProperty(
               PROPERTY_QUANTITYANDPRICEPERUNIT,
               m_quantityAndPricePerUnit,
               quantityAndPricePerUnit);
      }
      if (salesItemName != null) {
         //noinspection UnstableApiUsage
         m_salesItemName = this.checkProperty(
               PROPERTY_SALESITEMNAME,
               m_salesItemName,
               salesItemName);
      }
      if (variantID != null) {
         //noinspection UnstableApiUsage
         m_variantID = this.checkProperty(
               PROPERTY_VARIANTID,
               m_variantID,
               variantID);
      }
   }

   //region Clone
   protected ComplexSalesOrderLineItemTemplateValueBase(
         ComplexSalesOrderLineItemTemplateValueBase clone,
         int mode) {
      // The superclass copies its own state first; this constructor does not call
      // _setupPropertyDefaults, so every field takes exactly the source's value or its cloneCopy.
      super(clone, mode);
      m_assemblyLocation = clone.m_assemblyLocation;
      m_baseAmount = clone.m_baseAmount;
      m_baseAmountIncludingOptions = clone.m_baseAmountIncludingOptions;
      //noinspection UnstableApiUsage
      m_discountInfos = N4Object.cloneCopy(clone.m_discountInfos, mode);
      m_fallbackIcon = clone.m_fallbackIcon;
      m_identityImage = clone.m_identityImage;
      m_isTakeAway = clone.m_isTakeAway;
      m_lotNumber = clone.m_lotNumber;
      //noinspection UnstableApiUsage
      m_mandatoryRelatedProductInfos = N4Object.cloneCopy(clone.m_mandatoryRelatedProductInfos, mode);
      //noinspection UnstableApiUsage
      m_optionInfos = N4Object.cloneCopy(clone.m_optionInfos, mode);
      //noinspection UnstableApiUsage
      m_productFeatures = N4Object.cloneCopy(clone.m_productFeatures, mode);
      m_quantityAndPricePerUnit = clone.m_quantityAndPricePerUnit;
      m_salesItemName = clone.m_salesItemName;
      m_serviceProvider = clone.m_serviceProvider;
      m_shortOptionInfo = clone.m_shortOptionInfo;
      m_variantID = clone.m_variantID;
   }
   //endregion Clone
   
   //region NFON Support

   /**
    * Create from a NFON collection.
    *
    * @param collection NFON collection.  Should not be {@code null}.
    */
   @SuppressWarnings("UnstableApiUsage")
   public ComplexSalesOrderLineItemTemplateValueBase(
         Map<String, Object> collection) {
      // The superclass constructor runs on the collection before any of this class's keys are
      // removed from it.
      super(collection);
      // An empty collection counts as no data: the fields get the same defaults as the no-argument
      // constructor and nothing else is read.
      if (collection.isEmpty()) {
         _setupPropertyDefaults();
      } else {
         // Each key is removed from the caller's map as it is read, so those entries are gone from
         // the map afterwards; for the plain fields an absent key or a null value leaves the field
         // null.
         Object value;
         value = collection.remove(PROPERTY_ASSEMBLYLOCATION);
         if (value != null) {
            // The cast does not depend on the key, so a value of another type under this key
            // throws ClassCastException and construction fails.
            m_assemblyLocation = (String) value;
         }
         value = collection.remove(PROPERTY_BASEAMOUNT);
         if (value != null) {
            m_baseAmount = (Money) value;
         }
         value = collection.remove(PROPERTY_BASEAMOUNTINCLUDINGOPTIONS);
         if (value != null) {
            m_baseAmountIncludingOptions = (Money) value;
         }
         // A list found in the map goes through checkProperty with a null old value; an absent
         // list gets a new empty DataList, matching the defaults of the other constructors.
         value = collection.remove(PROPERTY_DISCOUNTINFOS);
         //noinspection UnstableApiUsage
         m_discountInfos = value != null
               ? this.checkProperty(
               PROPERTY_DISCOUNTINFOS,
               null,
               (DataList<TextPairWithIcon>) value)
               : new DataList();
         value = collection.remove(PROPERTY_FALLBACKICON);
         if (value != null) {
            m_fallbackIcon = (String) value;
         }
         value = collection.remove(PROPERTY_IDENTITYIMAGE);
         if (value != null) {
            m_identityImage = (PDORef<Document>) value;
         }
         // An absent takeaway flag falls back to FALSE, the same default _setupPropertyDefaults
         // gives, so a non-empty collection without it still yields a non-null flag.
         value = collection.remove(PROPERTY_ISTAKEAWAY);
         if (value != null) {
            m_isTakeAway = (Boolean) value;
         } else {
            m_isTakeAway = Boolean.FALSE;
         }
         value = collection.remove(PROPERTY_LOTNUMBER);
         if (value != null) {
            m_lotNumber = (String) value;
         }
         // Same pattern as the discount list: checkProperty on a present value, an empty DataList
         // when the key is missing.
         value = collection.remove(PROPERTY_MANDATORYRELATEDPRODUCTINFOS);
         //noinspection UnstableApiUsage
         m_mandatoryRelatedProductInfos = value != null
               ? this.checkProperty(
               PROPERTY_MANDATORYRELATEDPRODUCTINFOS,
               null,
               (DataList<TextPair>) value)
               : new DataList();
         value = collection.remove(PROPERTY_OPTIONINFOS);
         //noinspection UnstableApiUsage
         m_optionInfos = value != null
               ? this.checkProperty(
               PROPERTY_OPTIONINFOS,
               null,
               (DataList<TextPair>) value)
               : new DataList();
         // Features list read the same way, so after this constructor all four list fields are
         // non-null.
         value = collection.remove(PROPERTY_PRODUCTFEATURES);
         //noinspection UnstableApiUsage
         m_productFeatures = value != null
               ? this.checkProperty(
               PROPERTY_PRODUCTFEATURES,
               null,
               (DataList<TextWithIconOrLabel>) value)
               : new DataList();
         value = collection.remove(PROPERTY_QUANTITYANDPRICEPERUNIT);
         if (value != null) {
            m_quantityAndPricePerUnit = (String) value;
         }
         // Example: a collection holding only salesItemName "Tea" and isTakeAway true yields
         // salesItemName "Tea", isTakeAway TRUE, four empty lists and null for every other field,
         // and both keys are removed from the map.
         value = collection.remove(PROPERTY_SALESITEMNAME);
         if (value != null) {
            m_salesItemName = (String) value;
         }
         value = collection.remove(PROPERTY_SERVICEPROVIDER);
         if (value != null) {
            m_serviceProvider = (String) value;
         }
         value = collection.remove(PROPERTY_SHORTOPTIONINFO);
         if (value != null) {
            m_shortOptionInfo = (String) value;
         }
         value = collection.remove(PROPERTY_VARIANTID);
         if (value != null) {
            m_variantID = (String) value;
         }
      }
   }
   //endregion NFON Support

   //region Properties

   //region AssemblyLocation
   @SuppressWarnings("UnstableApiUsage")
   public void setAssemblyLocation(String value) {
      // The assignment is skipped only when strictOrLooseEquals says the old and new values match;
      // in both cases nothing else happens, unlike the constructors, which pass values through
      // checkProperty.
      if (!CompareHelper.strictOrLooseEquals(m_assemblyLocation, value, true)) {
         m_assemblyLocation = value;
      }
   }

   /**
    * Returns the stored reference itself.
    */
   public String getAssemblyLocation() {
      return m_assemblyLocation;
   }
   //endregion AssemblyLocation

   //region BaseAmount
   @SuppressWarnings("UnstableApiUsage")
   public void setBaseAmount(Money value) {
      // Money values are stored by reference, so a caller that keeps the Money it passed in shares
      // that instance with this object.
      if (!CompareHelper.strictOrLooseEquals(m_baseAmount, value, true)) {
         m_baseAmount = value;
      }
   }

   public Money getBaseAmount() {
      return m_baseAmount;
   }
   //endregion BaseAmount

   //region BaseAmountIncludingOptions
   @SuppressWarnings("UnstableApiUsage")
   public void setBaseAmountIncludingOptions(Money value) {
      // Same equality-guarded assignment as the base amount; the two amounts are stored
      // independently and nothing here keeps them consistent with each other or with the option
      // lists.
      if (!CompareHelper.strictOrLooseEquals(m_baseAmountIncludingOptions, value, true)) {
         m_baseAmountIncludingOptions = value;
      }
   }

   public Money getBaseAmountIncludingOptions() {
      return m_baseAmountIncludingOptions;
   }
   //endregion BaseAmountIncludingOptions

   //region DiscountInfos
   @SuppressWarnings("UnstableApiUsage")
   public void setDiscountInfos(DataList<TextPairWithIcon> value) {
      // The list is stored by reference, so the caller and this object share it afterwards; a null
      // list is accepted and is then left out of NFON output.
      if (!CompareHelper.strictOrLooseEquals(m_discountInfos, value, true)) {
         m_discountInfos = value;
      }
   }

   /**
    * Returns the live list, so adding to it changes this object's data without going through the
    * setter.
    */
   public DataList<TextPairWithIcon> getDiscountInfos() {
      return m_discountInfos;
   }
   //endregion DiscountInfos

   //region FallbackIcon
   @SuppressWarnings("UnstableApiUsage")
   public void setFallbackIcon(String value) {
      if (!CompareHelper.strictOrLooseEquals(m_fallbackIcon, value, true)) {
         m_fallbackIcon = value;
      }
   }

   public String getFallbackIcon() {
      return m_fallbackIcon;
   }
   //endregion FallbackIcon

   //region IdentityImage
   @SuppressWarnings("UnstableApiUsage")
   public void setIdentityImage(PDORef<Document> value) {
      // The reference itself is stored; a null value clears the image and removes its key from
      // NFON output.
      if (!CompareHelper.strictOrLooseEquals(m_identityImage, value, true)) {
         m_identityImage = value;
      }
   }

   public PDORef<Document> getIdentityImage() {
      return m_identityImage;
   }
   //endregion

   //region IsTakeAway
   @SuppressWarnings("UnstableApiUsage")
   public void setIsTakeAway(Boolean value) {
      // Null is accepted here even though every constructor path except cloning from a null-flag
      // source otherwise ends with TRUE or FALSE.
      if (!CompareHelper.strictOrLooseEquals(m_isTakeAway, value, true)) {
         m_isTakeAway = value;
      }
   }

   public Boolean getIsTakeAway() {
      return m_isTakeAway;
   }
   //endregion

   //region LotNumber
   @SuppressWarnings("UnstableApiUsage")
   public void setLotNumber(String value) {
      // Plain equality-guarded assignment; null clears the lot number and drops its key from
      // serialized output.
      if (!CompareHelper.strictOrLooseEquals(m_lotNumber, value, true)) {
         m_lotNumber = value;
      }
   }

   public String getLotNumber() {
      return m_lotNumber;
   }
   //endregion

   //region MandatoryRelatedProductInfos
   @SuppressWarnings("UnstableApiUsage")
   public void setMandatoryRelatedProductInfos(DataList<TextPair> value) {
      // Stored by reference like the other lists; replacing it with null makes a later
      // map-constructor round trip come back with an empty list instead.
      if (!CompareHelper.strictOrLooseEquals(m_mandatoryRelatedProductInfos, value, true)) {
         m_mandatoryRelatedProductInfos = value;
      }
   }

   public DataList<TextPair> getMandatoryRelatedProductInfos() {
      return m_mandatoryRelatedProductInfos;
   }
   //endregion

   //region OptionInfos
   @SuppressWarnings("UnstableApiUsage")
   public void setOptionInfos(DataList<TextPair> value) {
      // Same sharing rule as the other list setters: later edits to the passed list show up in
      // this object.
      if (!CompareHelper.strictOrLooseEquals(m_optionInfos, value, true)) {
         m_optionInfos = value;
      }
   }

   public DataList<TextPair> getOptionInfos() {
      return m_optionInfos;
   }
   //endregion

   //region ProductFeatures
   @SuppressWarnings("UnstableApiUsage")
   public void setProductFeatures(DataList<TextWithIconOrLabel> value) {
      if (!CompareHelper.strictOrLooseEquals(m_productFeatures, value, true)) {
         m_productFeatures = value;
      }
   }

   public DataList<TextWithIconOrLabel> getProductFeatures() {
      return m_productFeatures;
   }
   //endregion

   //region QuantityAndPricePerUnit
   @SuppressWarnings("UnstableApiUsage")
   public void setQuantityAndPricePerUnit(String value) {
      // The text is kept exactly as given; this class does not derive it from the base amounts or
      // any other field.
      if (!CompareHelper.strictOrLooseEquals(m_quantityAndPricePerUnit, value, true)) {
         m_quantityAndPricePerUnit = value;
      }
   }

   public String getQuantityAndPricePerUnit() {
      return m_quantityAndPricePerUnit;
   }
   //endregion

   //region SalesItemName
   @SuppressWarnings("UnstableApiUsage")
   public void setSalesItemName(String value) {
      // One of the four values the public four-string constructor can set; here it is assigned
      // directly, without checkProperty.
      if (!CompareHelper.strictOrLooseEquals(m_salesItemName, value, true)) {
         m_salesItemName = value;
      }
   }

   public String getSalesItemName() {
      return m_salesItemName;
   }
   //endregion

   //region ServiceProvider
   @SuppressWarnings("UnstableApiUsage")
   public void setServiceProvider(String value) {
      // Plain equality-guarded assignment with no other effect.
      if (!CompareHelper.strictOrLooseEquals(m_serviceProvider, value, true)) {
         m_serviceProvider = value;
      }
   }

   public String getServiceProvider() {
      return m_serviceProvider;
   }
   //endregion ServiceProvider

   //region ShortOptionInfo
   @SuppressWarnings("UnstableApiUsage")
   public void setShortOptionInfo(String value) {
      // Kept separate from the option list; setting one does not update the other.
      if (!CompareHelper.strictOrLooseEquals(m_shortOptionInfo, value, true)) {
         m_shortOptionInfo = value;
      }
   }

   public String getShortOptionInfo() {
      return m_shortOptionInfo;
   }
   //endregion ShortOptionInfo

   //region VariantID
   @SuppressWarnings("UnstableApiUsage")
   public void setVariantID(String value) {
      // Also settable through the four-string constructor, where it passes through checkProperty
      // instead.
      if (!CompareHelper.strictOrLooseEquals(m_variantID, value, true)) {
         m_variantID = value;
      }
   }

   public String getVariantID() {
      return m_variantID;
   }
   //endregion VariantID

   //endregion Properties

   //region NFON

   /**
    * @see TemplateValue#serializeToNFON(NFONSerializerAPI)
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI nfonAPI) throws IOException {
      // One local per value kind, so each serializeValue call gets a String, Money, PDORef,
      // DataList or Boolean.
      String value;
      Money valueMoney;
      PDORef<Document> valueRef;
      DataList valueList;
      // Null fields are skipped, so reading this output back through the map constructor finds no
      // key and keeps that field's default: null, or an empty list or FALSE.
      value = m_assemblyLocation;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_ASSEMBLYLOCATION, value);
      }
      valueMoney = m_baseAmount;
      if (valueMoney != null) {
         nfonAPI.serializeValue(PROPERTY_BASEAMOUNT, valueMoney);
      }
      valueMoney = m_baseAmountIncludingOptions;
      if (valueMoney != null) {
         nfonAPI.serializeValue(PROPERTY_BASEAMOUNTINCLUDINGOPTIONS, valueMoney);
      }
      // Lists are written even when empty; only a null list is left out, which reads back as an
      // empty list.
      valueList = m_discountInfos;
      if (valueList != null) {
         nfonAPI.serializeValue(PROPERTY_DISCOUNTINFOS, valueList);
      }
      value = m_fallbackIcon;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_FALLBACKICON, value);
      }
      valueRef = m_identityImage;
      if (valueRef != null) {
         nfonAPI.serializeValue(PROPERTY_IDENTITYIMAGE, valueRef);
      }
      // A null takeaway flag is not written, so it reads back as FALSE.
      Boolean valueBoolean;
      valueBoolean = m_isTakeAway;
      if (valueBoolean != null) {
         nfonAPI.serializeValue(PROPERTY_ISTAKEAWAY, valueBoolean);
      }
      value = m_lotNumber;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_LOTNUMBER, value);
      }
      valueList = m_mandatoryRelatedProductInfos;
      if (valueList != null) {
         nfonAPI.serializeValue(PROPERTY_MANDATORYRELATEDPRODUCTINFOS, valueList);
      }
      valueList = m_optionInfos;
      if (valueList != null) {
         nfonAPI.serializeValue(PROPERTY_OPTIONINFOS, valueList);
      }
      valueList = m_productFeatures;
      if (valueList != null) {
         nfonAPI.serializeValue(PROPERTY_PRODUCTFEATURES, valueList);
      }
      value = m_quantityAndPricePerUnit;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_QUANTITYANDPRICEPERUNIT, value);
      }
      value = m_salesItemName;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_SALESITEMNAME, value);
      }
      value = m_serviceProvider;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_SERVICEPROVIDER, value);
      }
      value = m_shortOptionInfo;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_SHORTOPTIONINFO, value);
      }
      value = m_variantID;
      if (value != null) {
         nfonAPI.serializeValue(PROPERTY_VARIANTID, value);
      }
      // The superclass writes its own properties after this class's fields.
      super.serializeToNFON(nfonAPI);
   }

   //endregion NFON

}
