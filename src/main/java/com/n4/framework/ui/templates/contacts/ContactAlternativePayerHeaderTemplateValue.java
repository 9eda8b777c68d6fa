/*
 * Holds the display values for a contact header as eleven optional properties keyed by the
 * PROPERTY_ strings, and moves them between a key/value map, setters and NFON output. An instance
 * is built empty, from a variant ID, as a copy of another instance, or by taking its properties
 * out of a map; the last path hands the same map to the TemplateValue base first. The setters and
 * getters work directly on the private fields. toNFON writes a type tag and then calls
 * serializeToNFON, which emits each non-null property followed by whatever the base class writes.
 */
package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ContactAlternativePayerHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
   /**
    * These keys are used both when properties are taken from a map and when they are written to
    * NFON, so renaming one changes what is read and what is written at the same time.
    */
   protected static final String PROPERTY_ALTERNATIVEPAYERID = "alternativePayerID";
   protected static final String PROPERTY_ALTERNATIVEPAYERSINCEINFO = "alternativePayerSinceInfo";
   protected static final String PROPERTY_COMPANYNAME = "companyName";
   protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
   protected static final String PROPERTY_INDIVIDUALNAME = "individualName";
   protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
   protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
   protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";
   protected static final String PROPERTY_REPRESENTATIVECOUNT = "representativeCount";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
   protected static final String PROPERTY_VARIANTID = "variantID";
   private static final long serialVersionUID = 20200407140143661L;
   /**
    * Every property field is a reference or boxed type, so null means "not set": the map
    * constructor leaves it null when a key is absent, and serializeToNFON skips it.
    */
   @NFON_READ
   private String m_alternativePayerID;
   @NFON_READ
   private String m_alternativePayerSinceInfo;
   @NFON_READ
   private String m_companyName;
   @NFON_READ
   private PDORef<Document> m_identityImage;
   @NFON_READ
   private String m_individualName;
   @NFON_READ
   private String m_primaryValue;
   @NFON_READ
   private String m_primaryValueLabel;
   @NFON_READ
   private StatusLevel m_primaryValueStatusLevel;
   @NFON_READ
   private Long m_representativeCount;
   @NFON_READ
   private String m_secondaryInfo;
   @NFON_READ
   private String m_variantID;

   /**
    * Only the status level gets a default, NONE; every other property starts as null.
    */
   private final void _setupPropertyDefaults()
   {
      m_primaryValueStatusLevel = StatusLevel.NONE;
   }

   public ContactAlternativePayerHeaderTemplateValue()
   {
      this._setupPropertyDefaults();
   }

   /**
    * Applies the defaults first, so the status level is NONE even when a variant ID is given.
    */
   public ContactAlternativePayerHeaderTemplateValue(String variantID)
   {
      _setupPropertyDefaults();
      // A null variantID leaves the field null; otherwise the field takes whatever the inherited
      // checkProperty returns for this key, the current (null) value and the candidate.
      if (variantID != null)
	     m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
   }

   /**
    * Copies field by field, which copies references, so the copy shares the same PDORef instance
    * with the source; flags are only passed to the base constructor.
    */
   protected ContactAlternativePayerHeaderTemplateValue(ContactAlternativePayerHeaderTemplateValue value, int flags)
   {
      super(value, flags);
      m_alternativePayerID = value.m_alternativePayerID;
      m_alternativePayerSinceInfo = value.m_alternativePayerSinceInfo;
      m_companyName = value.m_companyName;
      m_identityImage = value.m_identityImage;
      m_individualName = value.m_individualName;
      m_primaryValue = value.m_primaryValue;
      m_primaryValueLabel = value.m_primaryValueLabel;
      m_primaryValueStatusLevel = value.m_primaryValueStatusLevel;
      m_representativeCount = value.m_representativeCount;
      m_secondaryInfo = value.m_secondaryInfo;
      m_variantID = value.m_variantID;
   }

   /**
    * The base constructor sees the whole map before this one removes the keys it owns, so the
    * caller's map is changed and keeps only keys not consumed here or by the base.
    */
   public ContactAlternativePayerHeaderTemplateValue(Map<String, Object> map)
   {
      super(map);
      // An empty map only applies the defaults, giving the same state as the no-argument
      // constructor.
      if (map.isEmpty())
         _setupPropertyDefaults();
      else
      {
         // remove both reads and consumes each key; an absent key or a null value leaves the field
         // null.
         Object alternativePayerIDValue = map.remove(PROPERTY_ALTERNATIVEPAYERID);
         if (alternativePayerIDValue != null)
            m_alternativePayerID = (String)alternativePayerIDValue;
         Object alternativePayerSinceInfoValue = map.remove(PROPERTY_ALTERNATIVEPAYERSINCEINFO);
         if (alternativePayerSinceInfoValue != null)
            m_alternativePayerSinceInfo = (String)alternativePayerSinceInfoValue;
         Object companyNameValue = map.remove(PROPERTY_COMPANYNAME);
         if (companyNameValue != null)
            m_companyName = (String)companyNameValue;
         Object identityImageValue = map.remove(PROPERTY_IDENTITYIMAGE);
         // The generic cast is unchecked, so only the PDORef type is checked here, not that it
         // refers to a Document.
         if (identityImageValue != null)
            m_identityImage = (PDORef<Document>)identityImageValue;
         Object individualNameValue = map.remove(PROPERTY_INDIVIDUALNAME);
         if (individualNameValue != null)
            m_individualName = (String)individualNameValue;
         Object primaryValueValue = map.remove(PROPERTY_PRIMARYVALUE);
         if (primaryValueValue != null)
            m_primaryValue = (String)primaryValueValue;
         Object primaryValueLabelValue = map.remove(PROPERTY_PRIMARYVALUELABEL);
         if (primaryValueLabelValue != null)
            m_primaryValueLabel = (String)primaryValueLabelValue;
         // A missing or null status level falls back to NONE, matching the default set by the
         // other constructors.
         Object primaryValueStatusLevelValue = map.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
         if (primaryValueStatusLevelValue != null)
            m_primaryValueStatusLevel = (StatusLevel)primaryValueStatusLevelValue;
         else
            m_primaryValueStatusLevel = StatusLevel.NONE;
         Object representativeCountValue = map.remove(PROPERTY_REPRESENTATIVECOUNT);
         // The cast requires a Long. An Integer 3 would throw ClassCastException, while a map
         // holding only representativeCount = 3L yields count 3, status NONE and every other
         // property null.
         if (representativeCountValue != null)
            m_representativeCount = (Long)representativeCountValue;
         Object secondaryInfoValue = map.remove(PROPERTY_SECONDARYINFO);
         if (secondaryInfoValue != null)
            m_secondaryInfo = (String)secondaryInfoValue;
         Object variantIDValue = map.remove(PROPERTY_VARIANTID);
         if (variantIDValue != null)
            m_variantID = (String)variantIDValue;
      }
   }

   /**
    * Each setter replaces the field only when CompareHelper.strictOrLooseEquals, called with true,
    * reports the old and new values as different; otherwise the existing reference is kept.
    */
   public void setAlternativePayerID(String alternativePayerID)
   {
      if (!CompareHelper.strictOrLooseEquals(m_alternativePayerID, alternativePayerID, true))
         m_alternativePayerID = alternativePayerID;
   }

   public String getAlternativePayerID()
   {
      return m_alternativePayerID;
   }    

   public void setAlternativePayerSinceInfo(String alternativePayerSinceInfo)
   {
      if (!CompareHelper.strictOrLooseEquals(m_alternativePayerSinceInfo, alternativePayerSinceInfo, true))
         m_alternativePayerSinceInfo = alternativePayerSinceInfo;
   }

   public String getAlternativePayerSinceInfo()
   {
      return m_alternativePayerSinceInfo;
   }    

   public void setCompanyName(String companyName)
   {
      if (!CompareHelper.strictOrLooseEquals(m_companyName, companyName, true))
         m_companyName = companyName;
   }

   public String getCompanyName()
   {
      return m_companyName;
   }    

   public void setIdentityImage(PDORef<Document> identityImage)
   {
      if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
         m_identityImage = identityImage;
   }

   public PDORef<Document> getIdentityImage()
   {
      return m_identityImage;
   }    

   public void setIndividualName(String individualName)
   {
      if (!CompareHelper.strictOrLooseEquals(m_individualName, individualName, true))
         m_individualName = individualName;
   }

   public String getIndividualName()
   {
      return m_individualName;
   }    

   public void setPrimaryValue(String primaryValue)
   {
      if (!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true))
         m_primaryValue = primaryValue;
   }

   public String getPrimaryValue()
   {
      return m_primaryValue;
   }    

   public void setPrimaryValueLabel(String primaryValueLabel)
   {
      if (!CompareHelper.strictOrLooseEquals(m_primaryValueLabel, primaryValueLabel, true))
         m_primaryValueLabel = primaryValueLabel;
   }

   public String getPrimaryValueLabel()
   {
      return m_primaryValueLabel;
   }    

   /**
    * Accepts null, which clears the NONE default, so the status level is then left out of the NFON
    * output.
    */
   public void setPrimaryValueStatusLevel(StatusLevel primaryValueStatusLevel)
   {
      if (!CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel, primaryValueStatusLevel, true))
         m_primaryValueStatusLevel = primaryValueStatusLevel;
   }

   public StatusLevel getPrimaryValueStatusLevel()
   {
      return m_primaryValueStatusLevel;
   }    

   public void setRepresentativeCount(Long representativeCount)
   {
      if (!CompareHelper.strictOrLooseEquals(m_representativeCount, representativeCount, true))
         m_representativeCount = representativeCount;
   }

   public Long getRepresentativeCount()
   {
      return m_representativeCount;
   }    

   public void setSecondaryInfo(String secondaryInfo)
   {
      if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
         m_secondaryInfo = secondaryInfo;
   }

   public String getSecondaryInfo()
   {
      return m_secondaryInfo;
   }    

   public void setVariantID(String variantID)
   {
      if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
         m_variantID = variantID;
   }

   public String getVariantID()
   {
      return m_variantID;
   }    

   /**
    * Cloning goes through the copy constructor, so a property added to this class must also be
    * copied there or clones will lose it.
    */
   protected N4Object _createClone(int cloneFlags)
   {
      return new ContactAlternativePayerHeaderTemplateValue(this, cloneFlags);
   }

   /**
    * Writes each property only when it is non-null, in a fixed order, and then lets the base class
    * append its own properties. With only the count set to 3, it writes representativeCount and
    * primaryValueStatusLevel (NONE), then the base output.
    */
   protected void serializeToNFON(NFONSerializerAPI nfonSerializeAPI)
      throws IOException
   {
      if (m_alternativePayerID != null)
         nfonSerializeAPI.serializeValue(PROPERTY_ALTERNATIVEPAYERID, m_alternativePayerID);
      if (m_alternativePayerSinceInfo != null)
         nfonSerializeAPI.serializeValue(PROPERTY_ALTERNATIVEPAYERSINCEINFO, m_alternativePayerSinceInfo);
      if (m_companyName != null)
         nfonSerializeAPI.serializeValue(PROPERTY_COMPANYNAME, m_companyName);
      if (m_identityImage != null)
         nfonSerializeAPI.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
      if (m_individualName != null)
         nfonSerializeAPI.serializeValue(PROPERTY_INDIVIDUALNAME, m_individualName);
      if (m_primaryValue != null)
         nfonSerializeAPI.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue);
      if (m_primaryValueLabel != null)
         nfonSerializeAPI.serializeValue(PROPERTY_PRIMARYVALUELABEL, m_primaryValueLabel);
      if (m_primaryValueStatusLevel != null)
         nfonSerializeAPI.serializeValue(PROPERTY_PRIMARYVALUESTATUSLEVEL, m_primaryValueStatusLevel);
      if (m_representativeCount != null)
         nfonSerializeAPI.serializeValue(PROPERTY_REPRESENTATIVECOUNT, m_representativeCount);
      if (m_secondaryInfo != null)
         nfonSerializeAPI.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
      if (m_variantID != null)
         nfonSerializeAPI.serializeValue(PROPERTY_VARIANTID, m_variantID);
      super.serializeToNFON(nfonSerializeAPI);
   }

   public void toNFON(NFONSerializerAPI nfonSerializeAPI) 
      throws IOException
   {
      nfonSerializeAPI.serializeValue("@type", "n4.ui.templates.contacts.ContactAlternativePayerHeaderTemplateValue");
      this.serializeToNFON(nfonSerializeAPI);
   }

}
