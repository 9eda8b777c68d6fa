/*
 * Holds the display values for a contact conversation entry as nine optional properties keyed by
 * the PROPERTY_ strings. An instance is created empty, copied from another instance with clone
 * flags, or filled by removing its keys from a map that the TemplateValue base also receives. The
 * setters and getters work directly on the fields. toNFON writes a type tag and then every
 * non-null property, followed by the base class output.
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

public class ContactConversationTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
   /**
    * These keys both name the map entries the map constructor consumes and the NFON properties
    * that serializeToNFON writes.
    */
   protected static final String PROPERTY_ASSIGNEE = "assignee";
   protected static final String PROPERTY_DUE = "due";
   protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
   protected static final String PROPERTY_ISSTARRED = "isStarred";
   protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
   protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
   protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
   protected static final String PROPERTY_TOTALMESSAGES = "totalMessages";
   protected static final String PROPERTY_UNHANDLEDMESSAGES = "unhandledMessages";
   private static final long serialVersionUID = 20170405132224762L;
   /**
    * All fields are reference or boxed types, so null marks a property as unset; it is skipped on
    * output and left null when its map key is absent.
    */
   @NFON_READ
   private String m_assignee;
   @NFON_READ
   private String m_due;
   @NFON_READ
   private PDORef<Document> m_identityImage;
   @NFON_READ
   private Boolean m_isStarred;
   @NFON_READ
   private String m_primaryInfo;
   @NFON_READ
   private String m_secondaryInfo;
   @NFON_READ
   private StatusLevel m_statusLevel;
   @NFON_READ
   private String m_totalMessages;
   @NFON_READ
   private String m_unhandledMessages;

   /**
    * The status level defaults to NONE, and all other properties start as null.
    */
   private final void _setupPropertyDefaults()
   {
      m_statusLevel = StatusLevel.NONE;
   }

   public ContactConversationTemplateValue()
   {
      this._setupPropertyDefaults();
   }

   /**
    * The copy is field by field, so the PDORef and the Boolean are shared by reference with the
    * source, and the flags go only to the base constructor.
    */
   protected ContactConversationTemplateValue(ContactConversationTemplateValue value, int flags)
   {
      super(value, flags);
      m_assignee = value.m_assignee;
      m_due = value.m_due;
      m_identityImage = value.m_identityImage;
      m_isStarred = value.m_isStarred;
      m_primaryInfo = value.m_primaryInfo;
      m_secondaryInfo = value.m_secondaryInfo;
      m_statusLevel = value.m_statusLevel;
      m_totalMessages = value.m_totalMessages;
      m_unhandledMessages = value.m_unhandledMessages;
   }

   /**
    * The base constructor receives the full map first; this constructor then removes its own keys,
    * so the caller's map is changed.
    */
   public ContactConversationTemplateValue(Map<String, Object> map)
   {
      super(map);
      // With an empty map, only the defaults are applied, just as in the no-argument constructor.
      if (map.isEmpty())
         _setupPropertyDefaults();
      else
      {
         // A key that is missing or has a null value leaves its field null, and a value of the
         // wrong type throws ClassCastException at its cast.
         Object assigneeValue = map.remove(PROPERTY_ASSIGNEE);
         if (assigneeValue != null)
            m_assignee = (String)assigneeValue;
         Object dueValue = map.remove(PROPERTY_DUE);
         if (dueValue != null)
            m_due = (String)dueValue;
         Object identityImageValue = map.remove(PROPERTY_IDENTITYIMAGE);
         if (identityImageValue != null)
            m_identityImage = (PDORef<Document>)identityImageValue;
         Object isStarredValue = map.remove(PROPERTY_ISSTARRED);
         if (isStarredValue != null)
            m_isStarred = (Boolean)isStarredValue;
         Object primaryInfoValue = map.remove(PROPERTY_PRIMARYINFO);
         if (primaryInfoValue != null)
            m_primaryInfo = (String)primaryInfoValue;
         Object secondaryInfoValue = map.remove(PROPERTY_SECONDARYINFO);
         if (secondaryInfoValue != null)
            m_secondaryInfo = (String)secondaryInfoValue;
         // A missing or null status level becomes NONE, so a map-built instance matches the
         // default from the no-argument constructor.
         Object statusLevelValue = map.remove(PROPERTY_STATUSLEVEL);
         if (statusLevelValue != null)
            m_statusLevel = (StatusLevel)statusLevelValue;
         else
            m_statusLevel = StatusLevel.NONE;
         // Both message counts are held as Strings, so a numeric map value such as Long 5 fails
         // this cast instead of being converted.
         Object totalMessagesValue = map.remove(PROPERTY_TOTALMESSAGES);
         if (totalMessagesValue != null)
            m_totalMessages = (String)totalMessagesValue;
         Object unhandledMessagesValue = map.remove(PROPERTY_UNHANDLEDMESSAGES);
         if (unhandledMessagesValue != null)
            m_unhandledMessages = (String)unhandledMessagesValue;
      }
   }

   /**
    * Each setter assigns only when CompareHelper.strictOrLooseEquals, called with true, finds the
    * stored and new values different; otherwise the current reference is kept.
    */
   public void setAssignee(String assignee)
   {
      if (!CompareHelper.strictOrLooseEquals(m_assignee, assignee, true))
         m_assignee = assignee;
   }

   public String getAssignee()
   {
      return m_assignee;
   }    

   public void setDue(String due)
   {
      if (!CompareHelper.strictOrLooseEquals(m_due, due, true))
         m_due = due;
   }

   public String getDue()
   {
      return m_due;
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

   /**
    * Three states are possible: TRUE, FALSE, or null for unset, and only the first two are written
    * to NFON.
    */
   public void setIsStarred(Boolean isStarred)
   {
      if (!CompareHelper.strictOrLooseEquals(m_isStarred, isStarred, true))
         m_isStarred = isStarred;
   }

   public Boolean getIsStarred()
   {
      return m_isStarred;
   }    

   public void setPrimaryInfo(String primaryInfo)
   {
      if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true))
         m_primaryInfo = primaryInfo;
   }

   public String getPrimaryInfo()
   {
      return m_primaryInfo;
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

   public void setStatusLevel(StatusLevel statusLevel)
   {
      if (!CompareHelper.strictOrLooseEquals(m_statusLevel, statusLevel, true))
         m_statusLevel = statusLevel;
   }

   public StatusLevel getStatusLevel()
   {
      return m_statusLevel;
   }    

   public void setTotalMessages(String totalMessages)
   {
      if (!CompareHelper.strictOrLooseEquals(m_totalMessages, totalMessages, true))
         m_totalMessages = totalMessages;
   }

   public String getTotalMessages()
   {
      return m_totalMessages;
   }    

   public void setUnhandledMessages(String unhandledMessages)
   {
      if (!CompareHelper.strictOrLooseEquals(m_unhandledMessages, unhandledMessages, true))
         m_unhandledMessages = unhandledMessages;
   }

   public String getUnhandledMessages()
   {
      return m_unhandledMessages;
   }    

   /**
    * Cloning delegates to the copy constructor, so any new property must also be copied there.
    */
   protected N4Object _createClone(int cloneFlags)
   {
      return new ContactConversationTemplateValue(this, cloneFlags);
   }

   /**
    * Properties are written in a fixed order, only when non-null, and before the base class
    * output. A fresh instance with only primaryInfo set writes primaryInfo and statusLevel (NONE).
    */
   protected void serializeToNFON(NFONSerializerAPI nfonSerializeAPI)
      throws IOException
   {
      if (m_assignee != null)
         nfonSerializeAPI.serializeValue(PROPERTY_ASSIGNEE, m_assignee);
      if (m_due != null)
         nfonSerializeAPI.serializeValue(PROPERTY_DUE, m_due);
      if (m_identityImage != null)
         nfonSerializeAPI.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
      if (m_isStarred != null)
         nfonSerializeAPI.serializeValue(PROPERTY_ISSTARRED, m_isStarred);
      if (m_primaryInfo != null)
         nfonSerializeAPI.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
      if (m_secondaryInfo != null)
         nfonSerializeAPI.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
      if (m_statusLevel != null)
         nfonSerializeAPI.serializeValue(PROPERTY_STATUSLEVEL, m_statusLevel);
      if (m_totalMessages != null)
         nfonSerializeAPI.serializeValue(PROPERTY_TOTALMESSAGES, m_totalMessages);
      if (m_unhandledMessages != null)
         nfonSerializeAPI.serializeValue(PROPERTY_UNHANDLEDMESSAGES, m_unhandledMessages);
      super.serializeToNFON(nfonSerializeAPI);
   }

   public void toNFON(NFONSerializerAPI nfonSerializeAPI) 
      throws IOException
   {
      nfonSerializeAPI.serializeValue("@type", "n4.ui.templates.contacts.ContactConversationTemplateValue");
      this.serializeToNFON(nfonSerializeAPI);
   }

}
