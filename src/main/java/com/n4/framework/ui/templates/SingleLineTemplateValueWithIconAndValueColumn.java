/*
 * Holds three strings for a one-line entry: an icon identifier, a primary-info text and a primary
 * value, and writes them in NFON form. The three-string, map or copy constructors or the setters
 * fill the fields, and each setter changes only its own field. _createClone goes through the copy
 * constructor. toNFON writes the @type marker, then serializeToNFON writes the non-null fields in
 * the order icon, info, value, before the TemplateValue fields.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * One-line entry with icon avatar on the left, primary information and primary value on the right
 */
public class SingleLineTemplateValueWithIconAndValueColumn extends TemplateValue implements SupportsNFON, Serializable
{
   /**
    * These keys name the fields in NFON output and must equal the literal keys the map constructor
    * removes.
    */
   protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
   protected static final String PROPERTY_PRIMARYINFO    = "primaryInfo";
   protected static final String PROPERTY_PRIMARYVALUE   = "primaryValue";

   private static final long serialVersionUID = 20170405132224754L;

   @NFON_READ
   private String   m_iconIdentifier;
   @NFON_READ
   private String   m_primaryInfo;
   @NFON_READ
   private String   m_primaryValue;

   public SingleLineTemplateValueWithIconAndValueColumn()
   {
   }

   /**
    * Each non-null argument goes through checkProperty together with the field's current value,
    * which is still null here. A null argument leaves its field null.
    */
   public SingleLineTemplateValueWithIconAndValueColumn(String iconIdentifier, String primaryInfo,
                                                        String primaryValue)
   {
      if (iconIdentifier != null)
         m_iconIdentifier = checkProperty(PROPERTY_ICONIDENTIFIER, m_iconIdentifier, iconIdentifier);
      if (primaryInfo != null)
         m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
      if (primaryValue != null)
         m_primaryValue = checkProperty(PROPERTY_PRIMARYVALUE, m_primaryValue, primaryValue);
   }

   protected SingleLineTemplateValueWithIconAndValueColumn(SingleLineTemplateValueWithIconAndValueColumn clone,
                                                           int recursionCount)
   {
      super(clone, recursionCount);

      // The references are copied after the TemplateValue copy constructor has run. The copy
      // shares the same String objects, which cannot be changed.
      m_iconIdentifier = clone.m_iconIdentifier;
      m_primaryInfo = clone.m_primaryInfo;
      m_primaryValue = clone.m_primaryValue;
   }

   public SingleLineTemplateValueWithIconAndValueColumn(Map<String, Object> properties)
   {
      super(properties);

      // An empty map returns early. Keys missing from a non-empty map also leave their fields
      // null. For example, {primaryValue="5"} sets only primaryValue.
      if (properties.isEmpty())
         return;

      // Each key is removed from the caller's map as it is read. A value that is not a String
      // fails its cast with ClassCastException.
      Object iconIdentifier = properties.remove("iconIdentifier");
      if (iconIdentifier != null)
         m_iconIdentifier = (String) iconIdentifier;

      Object primaryInfo = properties.remove("primaryInfo");
      if (primaryInfo != null)
         m_primaryInfo = (String) primaryInfo;

      Object primaryValue = properties.remove("primaryValue");
      if (primaryValue != null)
         m_primaryValue = (String) primaryValue;
   }

   public void setIconIdentifier(String value)
   {
      if (!CompareHelper.strictOrLooseEquals(m_iconIdentifier, value, true))
      {
         m_iconIdentifier = value;
      }
   }

   public String getIconIdentifier()
   {
      return m_iconIdentifier;
   }

   public void setPrimaryInfo(String value)
   {
      if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, value, true))
      {
         m_primaryInfo = value;
      }
   }

   public String getPrimaryInfo()
   {
      return m_primaryInfo;
   }


   /**
    * The field is assigned only when CompareHelper reports a difference. If null ends up stored,
    * serializeToNFON leaves primaryValue out of the output.
    */
   public void setPrimaryValue(String value)
   {
      if (!CompareHelper.strictOrLooseEquals(m_primaryValue, value, true))
      {
         m_primaryValue = value;
      }
   }

   public String getPrimaryValue()
   {
      return m_primaryValue;
   }

   protected N4Object _createClone(int recursionCount)
   {
      return new SingleLineTemplateValueWithIconAndValueColumn(this, recursionCount);
   }

   protected void serializeToNFON(NFONSerializerAPI aNsApi) throws IOException
   {
      if (m_iconIdentifier != null)
         aNsApi.serializeValue(PROPERTY_ICONIDENTIFIER, m_iconIdentifier);

      if (m_primaryInfo != null)
         aNsApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);

      if (m_primaryValue != null)
         aNsApi.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue);

      super.serializeToNFON(aNsApi);
   }

   public void toNFON(NFONSerializerAPI aNsApi) throws IOException
   {
      aNsApi.serializeValue("@type", "n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn");

      serializeToNFON(aNsApi);
   }
}
