/*
 * Models a persistable notification stored in an organization space and written out as NFON, with
 * acknowledgement, enqueue, expiry, identifier, payload, sequence-number, timestamp and TTL-index
 * properties. Each construction path fills acknowledged, sequence number and timestamp from a
 * shared defaults table, and sets enqueued to true directly. Setters call checkImmutable and then
 * checkAndSetChangedValue. Equality, observing and serialization each walk the fields in a fixed
 * order and then defer to the superclass.
 */
package com.n4.framework.metacompany.notifications;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Notification extends PersistableDataObject implements SupportsNFON
{
   private static final long serialVersionUID = 201810251108495143L;

   /**
    * Filled once in the static block and shared by all instances, keyed by property name;
    * constructors read it through _getPlatformDefaultAndUpdateState.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

   protected static final String PROPERTY_ACKNOWLEDGED = "acknowledged";
   protected static final String PROPERTY_ENQUEUED = "enqueued";
   protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
   protected static final String PROPERTY_IDENTIFIER = "identifier";
   protected static final String PROPERTY_PAYLOAD = "payload";
   protected static final String PROPERTY_SEQUENCENUMBER = "sequenceNumber";
   protected static final String PROPERTY_TIMESTAMP = "timeStamp";
   protected static final String PROPERTY_TTLINDEXVALUE = "ttlIndexValue";

   static
   {
      s_platformDefaultValues.put(PROPERTY_ACKNOWLEDGED, Boolean.FALSE);
      s_platformDefaultValues.put(PROPERTY_SEQUENCENUMBER, 0L);
      // The timestamp default is a Supplier rather than a DateTime, so the map never holds one
      // shared DateTime; each call to get builds a new one.
      s_platformDefaultValues.put(PROPERTY_TIMESTAMP, new Supplier<DateTime>()
      {
         public DateTime get()
         {
            return new DateTime();
         }
      });
   }

   /**
    * Only four properties get a value here; expiration date, identifier, payload and TTL index
    * stay null. Enqueued is set to true directly and has no entry in the defaults map.
    */
   private final void _setupPropertyDefaults()
   {
      m_acknowledged = _getPlatformDefaultAndUpdateState(PROPERTY_ACKNOWLEDGED);
      m_enqueued = Boolean.TRUE;
      m_sequenceNumber = _getPlatformDefaultAndUpdateState(PROPERTY_SEQUENCENUMBER);
      m_timeStamp = _getPlatformDefaultAndUpdateState(PROPERTY_TIMESTAMP);
   }

   public Notification()
   {
      _setupPropertyDefaults();
   }

   public Notification(String identifier, Object payload)
   {
      _setupPropertyDefaults();

      // A null argument skips checkProperty and leaves the field null, as the no-arg constructor
      // would.
      if (identifier != null)
      {
         m_identifier = checkProperty(PROPERTY_IDENTIFIER, m_identifier, identifier);
      }

      if (payload != null)
      {
         m_payload = checkProperty(PROPERTY_PAYLOAD, m_payload, payload);
      }
   }

   protected Notification(Notification source, int cloneType)
   {
      super(source, cloneType);

      m_acknowledged = source.m_acknowledged;
      m_enqueued = source.m_enqueued;
      // The expiration date, payload and timestamp are passed through cloneCopy with the clone
      // type and then checkProperty with a null old value. The Boolean, Long and String fields are
      // immutable values, so they are shared by reference.
      m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, null, N4Object.cloneCopy(source.m_expirationDate, cloneType));
      m_identifier = source.m_identifier;
      m_payload = checkProperty(PROPERTY_PAYLOAD, null, N4Object.cloneCopy(source.m_payload, cloneType));
      m_sequenceNumber = source.m_sequenceNumber;
      m_timeStamp = checkProperty(PROPERTY_TIMESTAMP, null, N4Object.cloneCopy(source.m_timeStamp, cloneType));
      m_ttlIndexValue = source.m_ttlIndexValue;
   }

   @Override
   protected N4Object _createClone(int cloneType)
   {
      return new Notification(this, cloneType);
   }

   /**
    * Each known key is removed from the caller's map as it is read, so after construction the map
    * holds none of these eight keys. An empty map takes the same default path as the no-arg
    * constructor.
    */
   public Notification(final Map<String, Object> propertyMap)
   {
      super(propertyMap);

      if (propertyMap.isEmpty())
      {
         _setupPropertyDefaults();
         return;
      }

      Object propertyValue;

      // A missing or null value falls back to the defaults table, the same as
      // _setupPropertyDefaults. A value of the wrong type fails the cast with ClassCastException;
      // for example, an Integer given for sequenceNumber fails the cast to Long.
      propertyValue = propertyMap.remove(PROPERTY_ACKNOWLEDGED);
      if (propertyValue != null)
      {
         m_acknowledged = checkProperty(PROPERTY_ACKNOWLEDGED, null, (Boolean)propertyValue);
      }
      else
      {
         m_acknowledged = _getPlatformDefaultAndUpdateState(PROPERTY_ACKNOWLEDGED);
      }

      propertyValue = propertyMap.remove(PROPERTY_ENQUEUED);
      if (propertyValue != null)
      {
         m_enqueued = checkProperty(PROPERTY_ENQUEUED, null, (Boolean)propertyValue);
      }
      else
      {
         m_enqueued = Boolean.TRUE;
      }

      // These four properties have no default, so a missing key leaves the expiration date,
      // identifier, payload or TTL index null.
      propertyValue = propertyMap.remove(PROPERTY_EXPIRATIONDATE);
      if (propertyValue != null)
      {
         m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, null, (DateTime)propertyValue);
      }

      propertyValue = propertyMap.remove(PROPERTY_IDENTIFIER);
      if (propertyValue != null)
      {
         m_identifier = checkProperty(PROPERTY_IDENTIFIER, null, (String)propertyValue);
      }

      propertyValue = propertyMap.remove(PROPERTY_PAYLOAD);
      if (propertyValue != null)
      {
         m_payload = checkProperty(PROPERTY_PAYLOAD, null, propertyValue);
      }

      propertyValue = propertyMap.remove(PROPERTY_SEQUENCENUMBER);
      if (propertyValue != null)
      {
         m_sequenceNumber = checkProperty(PROPERTY_SEQUENCENUMBER, null, (Long)propertyValue);
      }
      else
      {
         m_sequenceNumber = _getPlatformDefaultAndUpdateState(PROPERTY_SEQUENCENUMBER);
      }

      propertyValue = propertyMap.remove(PROPERTY_TIMESTAMP);
      if (propertyValue != null)
      {
         m_timeStamp = checkProperty(PROPERTY_TIMESTAMP, null, (DateTime)propertyValue);
      }
      else
      {
         m_timeStamp = _getPlatformDefaultAndUpdateState(PROPERTY_TIMESTAMP);
      }

      propertyValue = propertyMap.remove(PROPERTY_TTLINDEXVALUE);
      if (propertyValue != null)
      {
         m_ttlIndexValue = checkProperty(PROPERTY_TTLINDEXVALUE, null, (Long)propertyValue);
      }
   }

   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (!(obj instanceof Notification))
         return false;

      return attributesEquals((Notification)obj, true);
   }

   /**
    * Compares the eight fields in declaration order and returns false at the first mismatch. The
    * flag picks strict or loose comparison in CompareHelper, and the superclass then compares its
    * own attributes.
    */
   protected boolean attributesEquals(Notification other, boolean strictEquals)
   {
      if (!CompareHelper.strictOrLooseEquals(m_acknowledged, other.m_acknowledged, strictEquals))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_enqueued, other.m_enqueued, strictEquals))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_expirationDate, other.m_expirationDate, strictEquals))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_identifier, other.m_identifier, strictEquals))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_payload, other.m_payload, strictEquals))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_sequenceNumber, other.m_sequenceNumber, strictEquals))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_timeStamp, other.m_timeStamp, strictEquals))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_ttlIndexValue, other.m_ttlIndexValue, strictEquals))
         return false;

      return super.attributesEquals(other, strictEquals);
   }

   @NFON_READ
   private Boolean m_acknowledged;

   /**
    * checkImmutable runs before the old and new values are handed to checkAndSetChangedValue; the
    * field is written only when that call invokes the lambda.
    */
   public void setAcknowledged(Boolean acknowledged)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ACKNOWLEDGED, m_acknowledged, acknowledged, (value) ->
         m_acknowledged = value);
   }

   public Boolean getAcknowledged()
   {
      return (m_acknowledged);
   }

   /**
    * Enqueued has no setter. It is true unless a property map supplies another value, and a clone
    * copies it.
    */
   @NFON_READ
   private Boolean m_enqueued;

   public Boolean getEnqueued()
   {
      return (m_enqueued);
   }

   @NFON_READ
   private DateTime m_expirationDate;

   public void setExpirationDate(DateTime expirationDate)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_EXPIRATIONDATE, m_expirationDate, expirationDate, (value) ->
         m_expirationDate = value);
   }

   public DateTime getExpirationDate()
   {
      return (m_expirationDate);
   }

   @NFON_READ
   private String m_identifier;

   public void setIdentifier(String identifier)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_IDENTIFIER, m_identifier, identifier, (value) ->
         m_identifier = value);
   }

   public String getIdentifier()
   {
      return (m_identifier);
   }

   @NFON_READ
   private Object m_payload;

   public void setPayload(Object payload)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_PAYLOAD, m_payload, payload, (value) ->
         m_payload = value);
   }

   public Object getPayload()
   {
      return (m_payload);
   }

   @NFON_READ
   private Long m_sequenceNumber;

   public void setSequenceNumber(Long sequenceNumber)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_SEQUENCENUMBER, m_sequenceNumber, sequenceNumber, (value) ->
         m_sequenceNumber = value);
   }

   public Long getSequenceNumber()
   {
      return (m_sequenceNumber);
   }

   @NFON_READ
   private DateTime m_timeStamp;

   public void setTimeStamp(DateTime timeStamp)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_TIMESTAMP, m_timeStamp, timeStamp, (value) ->
         m_timeStamp = value);
   }

   public DateTime getTimeStamp()
   {
      return (m_timeStamp);
   }

   /**
    * TTL index value is read-only here: only the map constructor sets it, and a clone copies it.
    */
   @NFON_READ
   private Long m_ttlIndexValue;

   public Long getTtlIndexValue()
   {
      return (m_ttlIndexValue);
   }

   /**
    * Only the three object-valued fields that constructors pass through checkProperty are handed
    * to checkForObserving; the Boolean, Long and String fields are not.
    */
   @Override
   protected void observingChanged(boolean observing)
   {
      checkForObserving(observing, PROPERTY_EXPIRATIONDATE, m_expirationDate);
      checkForObserving(observing, PROPERTY_PAYLOAD, m_payload);
      checkForObserving(observing, PROPERTY_TIMESTAMP, m_timeStamp);

      super.observingChanged(observing);
   }

   @Override
   public PDORef<Notification> getDOReference(boolean copyDisplayInfo)
   {
      // Hands the base class the NotificationDORef class so the reference it creates is of that
      // type, which lets getNotificationDOReference downcast the same call.
      return _getDOReference(NotificationDORef.class, copyDisplayInfo);
   }

   public NotificationDORef getNotificationDOReference(boolean copyDisplayInfo)
   {
      return (NotificationDORef)_getDOReference(NotificationDORef.class, copyDisplayInfo);
   }

   @Override
   public N4URI getTargetURI()
   {
      // Uses this object's own organization and ID, with the same type short name that
      // getTypeShortName returns.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "notifications_orgnotification", getID());
   }

   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/notifications_orgnotification";
   }

   @SuppressWarnings("unused")
   public static Promise<Notification, ?> loadByID(String id)
   {
      return _loadByID(getN4URI(), id);
   }

   /**
    * Null fields are left out of the output. If that output is read back through the map
    * constructor, the missing keys take the defaults there, so a null acknowledged comes back
    * false.
    */
   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
   {
      Boolean acknowledged = m_acknowledged;
      if (acknowledged != null)
         s.serializeValue(PROPERTY_ACKNOWLEDGED, acknowledged);

      Boolean enqueued = m_enqueued;
      if (enqueued != null)
         s.serializeValue(PROPERTY_ENQUEUED, enqueued);

      DateTime expirationDate = m_expirationDate;
      if (expirationDate != null)
         s.serializeValue(PROPERTY_EXPIRATIONDATE, expirationDate);

      String identifier = m_identifier;
      if (identifier != null)
         s.serializeValue(PROPERTY_IDENTIFIER, identifier);

      Object payload = m_payload;
      if (payload != null)
         s.serializeValue(PROPERTY_PAYLOAD, payload);

      Long sequenceNumber = m_sequenceNumber;
      if (sequenceNumber != null)
         s.serializeValue(PROPERTY_SEQUENCENUMBER, sequenceNumber);

      DateTime timeStamp = m_timeStamp;
      if (timeStamp != null)
         s.serializeValue(PROPERTY_TIMESTAMP, timeStamp);

      Long ttlIndexValue = m_ttlIndexValue;
      if (ttlIndexValue != null)
         s.serializeValue(PROPERTY_TTLINDEXVALUE, ttlIndexValue);

      super.serializeToNFON(s);
   }

   @Override
   public void toNFON(NFONSerializerAPI s) throws IOException
   {
      // The type tag is written before any field, so it leads the serialized object.
      s.serializeValue("@type", "n4.metacompany.notifications.Notification");
      serializeToNFON(s);
   }

   @Override
   protected String getTypeShortName()
   {
      return "notifications_orgnotification";
   }
}
