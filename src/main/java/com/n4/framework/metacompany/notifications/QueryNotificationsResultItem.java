/*
 * Holds one row of a notification query result as a plain serializable value: acknowledgement
 * flag, identifier, payload as text, an object ID, sequence number and timestamp. Unlike
 * Notification it applies no defaults, immutability checks or change tracking, so each field stays
 * null until a constructor or setter fills it. All three public clone methods go through
 * _createClone with a different flag, and the flag only reaches cloneCopy for the timestamp.
 * toNFON writes a type tag and then each non-null field.
 */
package com.n4.framework.metacompany.notifications;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class QueryNotificationsResultItem implements N4Cloneable, SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20181025110849517L;

   protected static final String PROPERTY_ACKNOWLEDGED = "acknowledged";
   protected static final String PROPERTY_IDENTIFIER = "identifier";
   protected static final String PROPERTY_PAYLOAD = "payload";
   protected static final String PROPERTY_PDOID = "pdoID";
   protected static final String PROPERTY_SEQUENCENUMBER = "sequenceNumber";
   protected static final String PROPERTY_TIMESTAMP = "timeStamp";

   public QueryNotificationsResultItem()
   {
   }

   /**
    * A null argument leaves its field null, so passing null is the same as leaving the value
    * unset; no defaults are filled in.
    */
   public QueryNotificationsResultItem(Boolean acknowledged, String identifier, String payload, String pdoID, Long sequenceNumber, DateTime timeStamp)
   {
      if (acknowledged != null)
         m_acknowledged = acknowledged;

      if (identifier != null)
         m_identifier = identifier;

      if (payload != null)
         m_payload = payload;

      if (pdoID != null)
         m_pdoID = pdoID;

      if (sequenceNumber != null)
         m_sequenceNumber = sequenceNumber;

      if (timeStamp != null)
         m_timeStamp = timeStamp;
   }

   /**
    * The clone type affects only the timestamp. The other fields are immutable Boolean, Long or
    * String values, so sharing them by reference is enough.
    */
   protected QueryNotificationsResultItem(QueryNotificationsResultItem source, int cloneType)
   {
      m_acknowledged = source.m_acknowledged;
      m_identifier = source.m_identifier;
      m_payload = source.m_payload;
      m_pdoID = source.m_pdoID;
      m_sequenceNumber = source.m_sequenceNumber;
      m_timeStamp = N4Object.cloneCopy(source.m_timeStamp, cloneType);
   }

   protected Object _createClone(int cloneType)
   {
      return new QueryNotificationsResultItem(this, cloneType);
   }

   /**
    * Removes each known key from the caller's map as it reads it. Payload must be a String here,
    * so a map payload of another type throws ClassCastException, whereas Notification accepts any
    * Object.
    */
   public QueryNotificationsResultItem(final Map<String, Object> propertyMap)
   {
      // An empty map returns at once and leaves every field null.
      if (propertyMap.isEmpty())
      {
         return;
      }

      Object propertyValue;

      propertyValue = propertyMap.remove(PROPERTY_ACKNOWLEDGED);
      if (propertyValue != null)
      {
         m_acknowledged = (Boolean)propertyValue;
      }

      propertyValue = propertyMap.remove(PROPERTY_IDENTIFIER);
      if (propertyValue != null)
      {
         m_identifier = (String)propertyValue;
      }

      propertyValue = propertyMap.remove(PROPERTY_PAYLOAD);
      if (propertyValue != null)
      {
         m_payload = (String)propertyValue;
      }

      propertyValue = propertyMap.remove(PROPERTY_PDOID);
      if (propertyValue != null)
      {
         m_pdoID = (String)propertyValue;
      }

      propertyValue = propertyMap.remove(PROPERTY_SEQUENCENUMBER);
      if (propertyValue != null)
      {
         m_sequenceNumber = (Long)propertyValue;
      }

      propertyValue = propertyMap.remove(PROPERTY_TIMESTAMP);
      if (propertyValue != null)
      {
         m_timeStamp = (DateTime)propertyValue;
      }
   }

   @NFON_READ
   private Boolean m_acknowledged;

   public void setAcknowledged(Boolean acknowledged)
   {
      m_acknowledged = acknowledged;
   }

   public Boolean getAcknowledged()
   {
      return (m_acknowledged);
   }

   @NFON_READ
   private String m_identifier;

   public void setIdentifier(String identifier)
   {
      m_identifier = identifier;
   }

   public String getIdentifier()
   {
      return (m_identifier);
   }

   /**
    * Typed String here, while Notification keeps its payload as an arbitrary Object.
    */
   @NFON_READ
   private String m_payload;

   public void setPayload(String payload)
   {
      m_payload = payload;
   }

   public String getPayload()
   {
      return (m_payload);
   }

   @NFON_READ
   private String m_pdoID;

   public void setPdoID(String pdoID)
   {
      m_pdoID = pdoID;
   }

   public String getPdoID()
   {
      return (m_pdoID);
   }

   @NFON_READ
   private Long m_sequenceNumber;

   public void setSequenceNumber(Long sequenceNumber)
   {
      m_sequenceNumber = sequenceNumber;
   }

   public Long getSequenceNumber()
   {
      return (m_sequenceNumber);
   }

   @NFON_READ
   private DateTime m_timeStamp;

   public void setTimeStamp(DateTime timeStamp)
   {
      m_timeStamp = timeStamp;
   }

   public DateTime getTimeStamp()
   {
      return (m_timeStamp);
   }

   /**
    * Each of the three clone methods casts unchecked to the caller's expected type, so assigning
    * the result to an unrelated type fails with ClassCastException at the caller.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <CLONE_T> CLONE_T createMutableClone()
   {
      // 4: mutable clone
      return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
   }

   @Override
   @SuppressWarnings("unchecked")
   public <CLONE_T> CLONE_T copyObject()
   {
      // 2: copy
      return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
   }

   @Override
   @SuppressWarnings("unchecked")
   public <CLONE_T> CLONE_T cloneObject()
   {
      // 1: clone
      return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
   }

   /**
    * Writes fields in a fixed order and skips nulls. There is no superclass call because the class
    * extends Object directly.
    */
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
   {
      Boolean acknowledged = m_acknowledged;
      if (acknowledged != null)
         s.serializeValue(PROPERTY_ACKNOWLEDGED, acknowledged);

      String identifier = m_identifier;
      if (identifier != null)
         s.serializeValue(PROPERTY_IDENTIFIER, identifier);

      String payload = m_payload;
      if (payload != null)
         s.serializeValue(PROPERTY_PAYLOAD, payload);

      String pdoID = m_pdoID;
      if (pdoID != null)
         s.serializeValue(PROPERTY_PDOID, pdoID);

      Long sequenceNumber = m_sequenceNumber;
      if (sequenceNumber != null)
         s.serializeValue(PROPERTY_SEQUENCENUMBER, sequenceNumber);

      DateTime timeStamp = m_timeStamp;
      if (timeStamp != null)
         s.serializeValue(PROPERTY_TIMESTAMP, timeStamp);
   }

   @Override
   public void toNFON(NFONSerializerAPI s) throws IOException
   {
      // The type tag is written first so it leads the serialized fields.
      s.serializeValue("@type", "n4.metacompany.notifications.QueryNotificationsResultItem");
      serializeToNFON(s);
   }
}
