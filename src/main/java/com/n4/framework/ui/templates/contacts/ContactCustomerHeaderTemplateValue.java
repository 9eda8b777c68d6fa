/*
 * Holds 23 optional display values (names, numbers, labels, status levels, flags, a count, an
 * image reference and a variant id) as one template value that can be built, copied, read, changed
 * and written out. Values enter in three ways: from a property map keyed by the PROPERTY_
 * constants, from the four-argument constructor, or through the setters. The copy constructor and
 * _createClone produce a duplicate for the superclass's cloning path. toNFON writes a type tag and
 * then every non-null property under the same keys the map constructor reads, followed by whatever
 * the superclass writes. The three status levels are the only properties that start non-null; all
 * other fields start null.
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

/**
 * Keeps each property in its own private field and passes shared state (the map, the clone mode
 * and the serializer) on to TemplateValue. Each added property therefore needs edits in five
 * places to keep reading and writing symmetric: the map constructor, the copy constructor, a
 * getter/setter pair with its key constant, and serializeToNFON.
 */
public class ContactCustomerHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
   /**
    * Builds an instance from a property map, with the superclass seeing the full map before any
    * key is taken out here. Each known key is removed as it is read, so when this constructor
    * returns, the caller's map holds only the entries this class did not claim. A value of the
    * wrong runtime type makes its cast throw ClassCastException.
    */
   public ContactCustomerHeaderTemplateValue(Map<String, Object > _mProperties)
   {
      super(_mProperties);
      // An empty map has nothing to claim, so the instance gets the same state as the no-argument
      // constructor: three status levels at NONE and everything else null.
      if (_mProperties.isEmpty())
      {
         _setupPropertyDefaults();
         return;
      }
      // Reused for every key, and overwritten by each remove call before it is read.
      Object     _aObject;

      // A missing key and a key mapped to null both leave the field at null.
      _aObject = _mProperties.remove(PROPERTY_COMPANYNAME);
      if (_aObject != null)
      {
         m_companyName = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_CUSTOMERNUMBER);
      if (_aObject != null)
      {
         m_customerNumber = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_CUSTOMERSINCEINFO);
      if (_aObject != null)
      {
         m_customerSinceInfo = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_DERIVEDVALUE);
      if (_aObject != null)
      {
         m_derivedValue = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_DERIVEDVALUELABEL);
      if (_aObject != null)
      {
         m_derivedValueLabel = (String) _aObject;
      }

      // Unlike the other fields, a missing status level falls back to NONE instead of staying
      // null. A map holding only companyName therefore still ends with all three status levels at
      // NONE.
      _aObject = _mProperties.remove(PROPERTY_DERIVEDVALUESTATUSLEVEL);
      if (_aObject != null)
      {
         m_derivedValueStatusLevel = (StatusLevel) _aObject;
      }
      else
      {
         m_derivedValueStatusLevel = StatusLevel.NONE;
      }

      _aObject = _mProperties.remove(PROPERTY_HASCUSTOMERCARD);
      if (_aObject != null)
      {
         // The value must already be a Boolean object; a string such as "true" fails the cast
         // rather than being parsed.
         m_hasCustomerCard = (Boolean) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_IDENTITYIMAGE);
      if (_aObject != null)
      {
         // Generics are erased at runtime, so this cast checks only that the value is a PDORef. A
         // PDORef whose target is not a Document passes here and fails only later, where an
         // element is used as a Document.
         m_identityImage = (PDORef<Document>) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_INDIVIDUALNAME);
      if (_aObject != null)
      {
         m_individualName = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_ISACTIVE);
      if (_aObject != null)
      {
         m_isActive = (Boolean) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_ISRETURNING);
      if (_aObject != null)
      {
         m_isReturning = (Boolean) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_LASTVISITINFO);
      if (_aObject != null)
      {
         m_lastVisitInfo = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_PRIMARYINLINEBADGEINFO);
      if (_aObject != null)
      {
         m_primaryInlineBadgeInfo = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_PRIMARYVALUE);
      if (_aObject != null)
      {
         m_primaryValue = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_PRIMARYVALUELABEL);
      if (_aObject != null)
      {
         m_primaryValueLabel = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
      if (_aObject != null)
      {
         m_primaryValueStatusLevel = (StatusLevel) _aObject;
      }
      else
      {
         m_primaryValueStatusLevel = StatusLevel.NONE;
      }

      _aObject = _mProperties.remove(PROPERTY_REPRESENTATIVECOUNT);
      if (_aObject != null)
      {
         // Must be a Long object. A map that stores the count as an Integer, e.g. Integer 5,
         // throws ClassCastException here because unboxing casts do not widen.
         m_representativeCount = (Long) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_SECONDARYINFO);
      if (_aObject != null)
      {
         m_secondaryInfo = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_SECONDARYINLINEBADGEINFO);
      if (_aObject != null)
      {
         m_secondaryInlineBadgeInfo = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_SECONDARYVALUE);
      if (_aObject != null)
      {
         m_secondaryValue = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_SECONDARYVALUELABEL);
      if (_aObject != null)
      {
         m_secondaryValueLabel = (String) _aObject;
      }

      _aObject = _mProperties.remove(PROPERTY_SECONDARYVALUESTATUSLEVEL);
      if (_aObject != null)
      {
         m_secondaryValueStatusLevel = (StatusLevel) _aObject;
      }
      else
      {
         m_secondaryValueStatusLevel = StatusLevel.NONE;
      }

      _aObject = _mProperties.remove(PROPERTY_VARIANTID);
      if (_aObject != null)
      {
         m_variantID = (String) _aObject;
      }

   }

   /**
    * Copies every field of _aOld whatever _iCloneMode is; the mode only reaches the superclass
    * constructor. Assignments are reference copies, so the new object shares the same String,
    * Boolean, Long, StatusLevel and PDORef instances as _aOld.
    */
   protected ContactCustomerHeaderTemplateValue(ContactCustomerHeaderTemplateValue _aOld, int _iCloneMode)
   {
      super(_aOld, _iCloneMode);

         m_companyName = _aOld.m_companyName;

         m_customerNumber = _aOld.m_customerNumber;

         m_customerSinceInfo = _aOld.m_customerSinceInfo;

         m_derivedValue = _aOld.m_derivedValue;

         m_derivedValueLabel = _aOld.m_derivedValueLabel;

         m_derivedValueStatusLevel = _aOld.m_derivedValueStatusLevel;

         m_hasCustomerCard = _aOld.m_hasCustomerCard;

         // The PDORef instance itself is shared with _aOld, not duplicated, so any change made
         // through that reference is seen by both objects.
         m_identityImage = _aOld.m_identityImage;

         m_individualName = _aOld.m_individualName;

         m_isActive = _aOld.m_isActive;

         m_isReturning = _aOld.m_isReturning;

         m_lastVisitInfo = _aOld.m_lastVisitInfo;

         m_primaryInlineBadgeInfo = _aOld.m_primaryInlineBadgeInfo;

         m_primaryValue = _aOld.m_primaryValue;

         m_primaryValueLabel = _aOld.m_primaryValueLabel;

         m_primaryValueStatusLevel = _aOld.m_primaryValueStatusLevel;

         m_representativeCount = _aOld.m_representativeCount;

         m_secondaryInfo = _aOld.m_secondaryInfo;

         m_secondaryInlineBadgeInfo = _aOld.m_secondaryInlineBadgeInfo;

         m_secondaryValue = _aOld.m_secondaryValue;

         m_secondaryValueLabel = _aOld.m_secondaryValueLabel;

         m_secondaryValueStatusLevel = _aOld.m_secondaryValueStatusLevel;

         m_variantID = _aOld.m_variantID;

   }

   /**
    * Hook through which the superclass's cloning obtains a copy of the concrete type; without it a
    * clone would lose this class's fields.
    */
   protected N4Object _createClone(int _iCloneMode)
   {
      return new ContactCustomerHeaderTemplateValue(this, _iCloneMode);
   }

   /**
    * Sets the three status levels to NONE so that they, unlike the other properties, are never
    * null right after construction. The empty-map branch, the four-argument constructor and the
    * no-argument constructor all call it.
    */
   private final void _setupPropertyDefaults()
   {
      m_derivedValueStatusLevel = StatusLevel.NONE;
      m_primaryValueStatusLevel = StatusLevel.NONE;
      m_secondaryValueStatusLevel = StatusLevel.NONE;
   }


   /**
    * Sets the three flags and the variant id only for arguments that are not null; a null argument
    * leaves that field null. No superclass constructor is named, so TemplateValue's no-argument
    * constructor runs first.
    */
   public ContactCustomerHeaderTemplateValue(
      Boolean        _bHasCustomerCard,
      Boolean        _bIsActive,
      Boolean        _bIsReturning,
      String         _sVariantID
      )
   {
      // Runs before the checks, so the status levels are NONE even when all four arguments are
      // null.
      _setupPropertyDefaults();
      if (_bHasCustomerCard != null)
      {
         // The field is still null at this point, so checkProperty receives null as the current
         // value, and its return value, not the raw argument, is what gets stored.
         m_hasCustomerCard = checkProperty(PROPERTY_HASCUSTOMERCARD, m_hasCustomerCard, _bHasCustomerCard);
      }
      if (_bIsActive != null)
      {
         m_isActive = checkProperty(PROPERTY_ISACTIVE, m_isActive, _bIsActive);
      }
      if (_bIsReturning != null)
      {
         m_isReturning = checkProperty(PROPERTY_ISRETURNING, m_isReturning, _bIsReturning);
      }
      if (_sVariantID != null)
      {
         m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, _sVariantID);
      }
   }


   /**
    * Gives the same state as an empty property map: status levels at NONE and every other property
    * null.
    */
   public ContactCustomerHeaderTemplateValue()
   {
      _setupPropertyDefaults();
   }

   @NFON_READ
   private String         m_companyName;

   @NFON_READ
   private String         m_customerNumber;

   @NFON_READ
   private String         m_customerSinceInfo;

   @NFON_READ
   private String         m_derivedValue;

   @NFON_READ
   private String         m_derivedValueLabel;

   /**
    * One of three StatusLevel fields. They start at NONE, but a setter can still set them to null,
    * and serializeToNFON then leaves them out.
    */
   @NFON_READ
   private StatusLevel    m_derivedValueStatusLevel;

   @NFON_READ
   private Boolean        m_hasCustomerCard;

   @NFON_READ
   private PDORef<Document> m_identityImage;

   @NFON_READ
   private String         m_individualName;

   @NFON_READ
   private Boolean        m_isActive;

   @NFON_READ
   private Boolean        m_isReturning;

   @NFON_READ
   private String         m_lastVisitInfo;

   @NFON_READ
   private String         m_primaryInlineBadgeInfo;

   @NFON_READ
   private String         m_primaryValue;

   @NFON_READ
   private String         m_primaryValueLabel;

   @NFON_READ
   private StatusLevel    m_primaryValueStatusLevel;

   @NFON_READ
   private Long           m_representativeCount;

   @NFON_READ
   private String         m_secondaryInfo;

   @NFON_READ
   private String         m_secondaryInlineBadgeInfo;

   @NFON_READ
   private String         m_secondaryValue;

   @NFON_READ
   private String         m_secondaryValueLabel;

   @NFON_READ
   private StatusLevel    m_secondaryValueStatusLevel;

   @NFON_READ
   private String         m_variantID;

   /**
    * Each key is used both by the map constructor to read a property and by serializeToNFON to
    * write it. Renaming one therefore changes the name on both sides, and data written under the
    * old name is no longer picked up.
    */
   protected static final String PROPERTY_COMPANYNAME = "companyName";
   /**
    * All setters follow this pattern: the field is reassigned only when
    * CompareHelper.strictOrLooseEquals, called with true as its third argument, reports the stored
    * and new values as not equal. Null is accepted and is compared the same way as any other
    * value.
    */
   public void setCompanyName(String _sCompanyName)
   {
      if (CompareHelper.strictOrLooseEquals(m_companyName, _sCompanyName, true) == false)
      {
         m_companyName = _sCompanyName;
      }
   }

   public String getCompanyName()
   {
      return (m_companyName);
   }


   protected static final String PROPERTY_CUSTOMERNUMBER = "customerNumber";
   public void setCustomerNumber(String _sCustomerNumber)
   {
      if (CompareHelper.strictOrLooseEquals(m_customerNumber, _sCustomerNumber, true) == false)
      {
         m_customerNumber = _sCustomerNumber;
      }
   }

   public String getCustomerNumber()
   {
      return (m_customerNumber);
   }


   protected static final String PROPERTY_CUSTOMERSINCEINFO = "customerSinceInfo";
   public void setCustomerSinceInfo(String _sCustomerSinceInfo)
   {
      if (CompareHelper.strictOrLooseEquals(m_customerSinceInfo, _sCustomerSinceInfo, true) == false)
      {
         m_customerSinceInfo = _sCustomerSinceInfo;
      }
   }

   public String getCustomerSinceInfo()
   {
      return (m_customerSinceInfo);
   }


   protected static final String PROPERTY_DERIVEDVALUE = "derivedValue";
   public void setDerivedValue(String _sDerivedValue)
   {
      if (CompareHelper.strictOrLooseEquals(m_derivedValue, _sDerivedValue, true) == false)
      {
         m_derivedValue = _sDerivedValue;
      }
   }

   public String getDerivedValue()
   {
      return (m_derivedValue);
   }


   protected static final String PROPERTY_DERIVEDVALUELABEL = "derivedValueLabel";
   public void setDerivedValueLabel(String _sDerivedValueLabel)
   {
      if (CompareHelper.strictOrLooseEquals(m_derivedValueLabel, _sDerivedValueLabel, true) == false)
      {
         m_derivedValueLabel = _sDerivedValueLabel;
      }
   }

   public String getDerivedValueLabel()
   {
      return (m_derivedValueLabel);
   }


   protected static final String PROPERTY_DERIVEDVALUESTATUSLEVEL = "derivedValueStatusLevel";
   public void setDerivedValueStatusLevel(StatusLevel _xDerivedValueStatusLevel)
   {
      if (CompareHelper.strictOrLooseEquals(m_derivedValueStatusLevel, _xDerivedValueStatusLevel, true) == false)
      {
         m_derivedValueStatusLevel = _xDerivedValueStatusLevel;
      }
   }

   public StatusLevel getDerivedValueStatusLevel()
   {
      return (m_derivedValueStatusLevel);
   }


   protected static final String PROPERTY_HASCUSTOMERCARD = "hasCustomerCard";
   public void setHasCustomerCard(Boolean _bHasCustomerCard)
   {
      if (CompareHelper.strictOrLooseEquals(m_hasCustomerCard, _bHasCustomerCard, true) == false)
      {
         m_hasCustomerCard = _bHasCustomerCard;
      }
   }

   public Boolean getHasCustomerCard()
   {
      return (m_hasCustomerCard);
   }


   protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
   /**
    * The comparison is made on the PDORef objects themselves, and the stored reference is the
    * caller's instance, so it stays shared with the caller.
    */
   public void setIdentityImage(PDORef<Document> _xIdentityImage)
   {
      if (CompareHelper.strictOrLooseEquals(m_identityImage, _xIdentityImage, true) == false)
      {
         m_identityImage = _xIdentityImage;
      }
   }

   public PDORef<Document> getIdentityImage()
   {
      return (m_identityImage);
   }


   protected static final String PROPERTY_INDIVIDUALNAME = "individualName";
   public void setIndividualName(String _sIndividualName)
   {
      if (CompareHelper.strictOrLooseEquals(m_individualName, _sIndividualName, true) == false)
      {
         m_individualName = _sIndividualName;
      }
   }

   public String getIndividualName()
   {
      return (m_individualName);
   }


   protected static final String PROPERTY_ISACTIVE = "isActive";
   public void setIsActive(Boolean _bIsActive)
   {
      if (CompareHelper.strictOrLooseEquals(m_isActive, _bIsActive, true) == false)
      {
         m_isActive = _bIsActive;
      }
   }

   public Boolean getIsActive()
   {
      return (m_isActive);
   }


   protected static final String PROPERTY_ISRETURNING = "isReturning";
   public void setIsReturning(Boolean _bIsReturning)
   {
      if (CompareHelper.strictOrLooseEquals(m_isReturning, _bIsReturning, true) == false)
      {
         m_isReturning = _bIsReturning;
      }
   }

   public Boolean getIsReturning()
   {
      return (m_isReturning);
   }


   protected static final String PROPERTY_LASTVISITINFO = "lastVisitInfo";
   public void setLastVisitInfo(String _sLastVisitInfo)
   {
      if (CompareHelper.strictOrLooseEquals(m_lastVisitInfo, _sLastVisitInfo, true) == false)
      {
         m_lastVisitInfo = _sLastVisitInfo;
      }
   }

   public String getLastVisitInfo()
   {
      return (m_lastVisitInfo);
   }


   protected static final String PROPERTY_PRIMARYINLINEBADGEINFO = "primaryInlineBadgeInfo";
   public void setPrimaryInlineBadgeInfo(String _sPrimaryInlineBadgeInfo)
   {
      if (CompareHelper.strictOrLooseEquals(m_primaryInlineBadgeInfo, _sPrimaryInlineBadgeInfo, true) == false)
      {
         m_primaryInlineBadgeInfo = _sPrimaryInlineBadgeInfo;
      }
   }

   public String getPrimaryInlineBadgeInfo()
   {
      return (m_primaryInlineBadgeInfo);
   }


   protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
   public void setPrimaryValue(String _sPrimaryValue)
   {
      if (CompareHelper.strictOrLooseEquals(m_primaryValue, _sPrimaryValue, true) == false)
      {
         m_primaryValue = _sPrimaryValue;
      }
   }

   public String getPrimaryValue()
   {
      return (m_primaryValue);
   }


   protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
   public void setPrimaryValueLabel(String _sPrimaryValueLabel)
   {
      if (CompareHelper.strictOrLooseEquals(m_primaryValueLabel, _sPrimaryValueLabel, true) == false)
      {
         m_primaryValueLabel = _sPrimaryValueLabel;
      }
   }

   public String getPrimaryValueLabel()
   {
      return (m_primaryValueLabel);
   }


   protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";
   public void setPrimaryValueStatusLevel(StatusLevel _xPrimaryValueStatusLevel)
   {
      if (CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel, _xPrimaryValueStatusLevel, true) == false)
      {
         m_primaryValueStatusLevel = _xPrimaryValueStatusLevel;
      }
   }

   public StatusLevel getPrimaryValueStatusLevel()
   {
      return (m_primaryValueStatusLevel);
   }


   protected static final String PROPERTY_REPRESENTATIVECOUNT = "representativeCount";
   /**
    * Takes a boxed Long, so null is a valid value meaning no count; serializeToNFON then leaves
    * the property out.
    */
   public void setRepresentativeCount(Long _iRepresentativeCount)
   {
      if (CompareHelper.strictOrLooseEquals(m_representativeCount, _iRepresentativeCount, true) == false)
      {
         m_representativeCount = _iRepresentativeCount;
      }
   }

   public Long getRepresentativeCount()
   {
      return (m_representativeCount);
   }


   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
   public void setSecondaryInfo(String _sSecondaryInfo)
   {
      if (CompareHelper.strictOrLooseEquals(m_secondaryInfo, _sSecondaryInfo, true) == false)
      {
         m_secondaryInfo = _sSecondaryInfo;
      }
   }

   public String getSecondaryInfo()
   {
      return (m_secondaryInfo);
   }


   protected static final String PROPERTY_SECONDARYINLINEBADGEINFO = "secondaryInlineBadgeInfo";
   public void setSecondaryInlineBadgeInfo(String _sSecondaryInlineBadgeInfo)
   {
      if (CompareHelper.strictOrLooseEquals(m_secondaryInlineBadgeInfo, _sSecondaryInlineBadgeInfo, true) == false)
      {
         m_secondaryInlineBadgeInfo = _sSecondaryInlineBadgeInfo;
      }
   }

   public String getSecondaryInlineBadgeInfo()
   {
      return (m_secondaryInlineBadgeInfo);
   }


   protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
   public void setSecondaryValue(String _sSecondaryValue)
   {
      if (CompareHelper.strictOrLooseEquals(m_secondaryValue, _sSecondaryValue, true) == false)
      {
         m_secondaryValue = _sSecondaryValue;
      }
   }

   public String getSecondaryValue()
   {
      return (m_secondaryValue);
   }


   protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";
   public void setSecondaryValueLabel(String _sSecondaryValueLabel)
   {
      if (CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, _sSecondaryValueLabel, true) == false)
      {
         m_secondaryValueLabel = _sSecondaryValueLabel;
      }
   }

   public String getSecondaryValueLabel()
   {
      return (m_secondaryValueLabel);
   }


   protected static final String PROPERTY_SECONDARYVALUESTATUSLEVEL = "secondaryValueStatusLevel";
   public void setSecondaryValueStatusLevel(StatusLevel _xSecondaryValueStatusLevel)
   {
      if (CompareHelper.strictOrLooseEquals(m_secondaryValueStatusLevel, _xSecondaryValueStatusLevel, true) == false)
      {
         m_secondaryValueStatusLevel = _xSecondaryValueStatusLevel;
      }
   }

   public StatusLevel getSecondaryValueStatusLevel()
   {
      return (m_secondaryValueStatusLevel);
   }


   protected static final String PROPERTY_VARIANTID = "variantID";
   public void setVariantID(String _sVariantID)
   {
      if (CompareHelper.strictOrLooseEquals(m_variantID, _sVariantID, true) == false)
      {
         m_variantID = _sVariantID;
      }
   }

   public String getVariantID()
   {
      return (m_variantID);
   }


   /**
    * Fixed version number for Java serialization. Changing it makes previously serialized
    * instances fail to deserialize with an InvalidClassException.
    */
   private static final long serialVersionUID = 20190305111935262L;

   /**
    * Writes the complete representation: first the type tag, then the properties through
    * serializeToNFON. Subclasses that override serializeToNFON still get the tag written by this
    * method.
    */
   public void toNFON( NFONSerializerAPI _aNFONSerializer ) throws IOException
   {
      // The tag is written before any property, so it comes first in the output no matter which
      // properties are set.
      _aNFONSerializer.serializeValue("@type", "n4.ui.templates.contacts.ContactCustomerHeaderTemplateValue");
      serializeToNFON( _aNFONSerializer );
   }

   /**
    * Writes this class's properties in a fixed order that is alphabetical by key, and then hands
    * over to the superclass. For an instance made by the no-argument constructor after
    * setCompanyName("X"), the output after the tag is companyName, derivedValueStatusLevel,
    * primaryValueStatusLevel and secondaryValueStatusLevel, followed by the superclass's entries.
    */
   protected void serializeToNFON( NFONSerializerAPI _aNFONSerializer  ) throws IOException
   {

      // Null properties are left out entirely rather than written as null, so a reader that gets
      // no companyName key sees the same null this object held.
      if (m_companyName != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_COMPANYNAME, m_companyName );
      }


      if (m_customerNumber != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_CUSTOMERNUMBER, m_customerNumber );
      }


      if (m_customerSinceInfo != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_CUSTOMERSINCEINFO, m_customerSinceInfo );
      }


      if (m_derivedValue != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_DERIVEDVALUE, m_derivedValue );
      }


      if (m_derivedValueLabel != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_DERIVEDVALUELABEL, m_derivedValueLabel );
      }


      // After construction the status levels hold NONE rather than null, so they are written even
      // when nothing else has been set. They are left out only when a setter has set them to null.
      if (m_derivedValueStatusLevel != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_DERIVEDVALUESTATUSLEVEL, m_derivedValueStatusLevel );
      }


      if (m_hasCustomerCard != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_HASCUSTOMERCARD, m_hasCustomerCard );
      }


      if (m_identityImage != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage );
      }


      if (m_individualName != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_INDIVIDUALNAME, m_individualName );
      }


      if (m_isActive != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_ISACTIVE, m_isActive );
      }


      if (m_isReturning != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_ISRETURNING, m_isReturning );
      }


      if (m_lastVisitInfo != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_LASTVISITINFO, m_lastVisitInfo );
      }


      if (m_primaryInlineBadgeInfo != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_PRIMARYINLINEBADGEINFO, m_primaryInlineBadgeInfo );
      }


      if (m_primaryValue != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue );
      }


      if (m_primaryValueLabel != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_PRIMARYVALUELABEL, m_primaryValueLabel );
      }


      if (m_primaryValueStatusLevel != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_PRIMARYVALUESTATUSLEVEL, m_primaryValueStatusLevel );
      }


      if (m_representativeCount != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_REPRESENTATIVECOUNT, m_representativeCount );
      }


      if (m_secondaryInfo != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo );
      }


      if (m_secondaryInlineBadgeInfo != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_SECONDARYINLINEBADGEINFO, m_secondaryInlineBadgeInfo );
      }


      if (m_secondaryValue != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_SECONDARYVALUE, m_secondaryValue );
      }


      if (m_secondaryValueLabel != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_SECONDARYVALUELABEL, m_secondaryValueLabel );
      }


      if (m_secondaryValueStatusLevel != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_SECONDARYVALUESTATUSLEVEL, m_secondaryValueStatusLevel );
      }


      if (m_variantID != null)
      {
         _aNFONSerializer.serializeValue(PROPERTY_VARIANTID, m_variantID );
      }

      // Called last, so the superclass's entries follow this class's properties. Removing this
      // call would drop the superclass state from the output.
      super.serializeToNFON( _aNFONSerializer );
   }
}
