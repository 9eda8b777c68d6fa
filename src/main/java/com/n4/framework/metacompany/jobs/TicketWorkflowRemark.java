/*
 * Holds one remark recorded in a ticket workflow: a description, when and by whom it was recorded,
 * and the job status and processing-result status it targets. Values enter only through the
 * constructors, since every field has a getter but no setter. Copies are made by _createClone
 * through the copy constructor, maps are consumed by the map constructor, and toNFON writes a type
 * tag, then the non-null fields, then the superclass fields. Equality comes in a strict and a
 * loose form that share one field-by-field comparison.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TicketWorkflowRemark extends SimpleDataObject implements SupportsNFON
{
   
   public TicketWorkflowRemark() 
   { 
      super(); 
   }
   
   /**
    * Sets only the three given values, each through checkProperty. A null argument leaves its
    * field null, and description and the processing-result status are always null after this
    * constructor.
    */
   public TicketWorkflowRemark(DateTime recordedAt, ContactRef recordedBy, Status<JobStatusType> targetStatus) 
   { 
      super();

      if (recordedAt != null)
      {
         this.m_recordedAt = checkProperty(
            PROPERTY_RECORDEDAT, this.m_recordedAt, recordedAt);
      }

      if (recordedBy != null)
      {
         this.m_recordedBy = checkProperty(
            PROPERTY_RECORDEDBY, this.m_recordedBy, recordedBy);
      }

      if (targetStatus != null)
      {
         this.m_targetStatus = checkProperty(
            PROPERTY_TARGETSTATUS, this.m_targetStatus, targetStatus);
      }

   }
   
   /**
    * Copy constructor behind _createClone. The description string is assigned directly, while the
    * other four fields are copied with cloneCopy using the same copyHint. They are then stored
    * through checkProperty with a null old value, because the new object has no prior value.
    */
   protected TicketWorkflowRemark(TicketWorkflowRemark other, int copyHint) 
   { 
      super(other, copyHint);

      this.m_description = other.m_description;
      this.m_recordedAt = checkProperty(
         PROPERTY_RECORDEDAT, null, cloneCopy(other.m_recordedAt, copyHint));
      this.m_recordedBy = checkProperty(
         PROPERTY_RECORDEDBY, null, cloneCopy(other.m_recordedBy, copyHint));
      this.m_targetProcessingResultStatus = checkProperty(
         PROPERTY_TARGETPROCESSINGRESULTSTATUS, null, cloneCopy(other.m_targetProcessingResultStatus, copyHint));
      this.m_targetStatus = checkProperty(
         PROPERTY_TARGETSTATUS, null, cloneCopy(other.m_targetStatus, copyHint));
   
   }
   
   @Override
   protected N4Object _createClone(int copyHint) 
   { 
      return new TicketWorkflowRemark(this, copyHint); 
   }

   @Override
   public boolean strictEquals(Object otherObject) 
   { 
      if (this == otherObject) return true;
      if (otherObject == null || !(otherObject instanceof TicketWorkflowRemark)) return false;
      return attributesEquals((TicketWorkflowRemark)otherObject, true); 
   }

   @Override
   public boolean looseEquals(Object otherObject) 
   { 
      if (this == otherObject) return true;
      if (otherObject == null || !(otherObject instanceof TicketWorkflowRemark)) return false;
      return attributesEquals((TicketWorkflowRemark)otherObject, false); 
   }

   /**
    * Compares the five fields in declaration order with the strict flag passed through, returning
    * false at the first mismatch, and only then defers to the superclass fields; strictEquals
    * passes true and looseEquals false.
    */
   protected boolean attributesEquals(TicketWorkflowRemark other, boolean strict) 
   { 
      if (!CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(this.m_recordedAt, other.m_recordedAt, strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(this.m_recordedBy, other.m_recordedBy, strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(this.m_targetProcessingResultStatus, other.m_targetProcessingResultStatus, strict)) return false;
      if (!CompareHelper.strictOrLooseEquals(this.m_targetStatus, other.m_targetStatus, strict)) return false;
      return super.attributesEquals(other, strict); 
   }

   /**
    * Builds the object from a property map keyed by the PROPERTY_ names. The superclass
    * constructor sees the map first, and an absent or null entry leaves its field null.
    */
   public TicketWorkflowRemark(Map<String, Object> properties)
   { 
      super(properties); 

      // With an empty map there is nothing to read, so all five fields stay null.
      if (properties.isEmpty())
      {
         return;
      }

      // The key is taken with remove rather than get, so every key read here leaves the caller's
      // map. A value of the wrong type makes the cast throw ClassCastException.
      Object description = properties.remove(PROPERTY_DESCRIPTION);
      if (description != null)
      {
         this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)description);
      }

      Object recordedAt = properties.remove(PROPERTY_RECORDEDAT);
      if (recordedAt != null)
      {
         this.m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null, (DateTime)recordedAt);
      }

      Object recordedBy = properties.remove(PROPERTY_RECORDEDBY);
      if (recordedBy != null)
      {
         this.m_recordedBy = checkProperty(PROPERTY_RECORDEDBY, null, (ContactRef)recordedBy);
      }

      Object targetProcessingResultStatus = properties.remove(PROPERTY_TARGETPROCESSINGRESULTSTATUS);
      if (targetProcessingResultStatus != null)
      {
         // The cast to the generic Status type is unchecked: only the raw Status class is verified
         // at runtime.
         this.m_targetProcessingResultStatus = checkProperty(PROPERTY_TARGETPROCESSINGRESULTSTATUS, null, (Status<ProcessingResultStatusType>)targetProcessingResultStatus);
      }

      Object targetStatus = properties.remove(PROPERTY_TARGETSTATUS);
      if (targetStatus != null)
      {
         this.m_targetStatus = checkProperty(PROPERTY_TARGETSTATUS, null, (Status<JobStatusType>)targetStatus);
      }

   }

   public String getDescription()
   {
      return this.m_description;
   }

   public DateTime getRecordedAt()
   {
      return this.m_recordedAt;
   }

   public ContactRef getRecordedBy()
   {
      return this.m_recordedBy;
   }

   public Status<ProcessingResultStatusType> getTargetProcessingResultStatus()
   {
      return this.m_targetProcessingResultStatus;
   }

   public Status<JobStatusType> getTargetStatus()
   {
      return this.m_targetStatus;
   }

   @Override
   protected void observingChanged(boolean isObserved) 
   { 
      // Passes the new observation state on to the four object-valued fields; the String
      // description is not included. The superclass is told last.
      checkForObserving(isObserved, PROPERTY_RECORDEDAT, this.m_recordedAt);
      checkForObserving(isObserved, PROPERTY_RECORDEDBY, this.m_recordedBy);
      checkForObserving(isObserved, PROPERTY_TARGETPROCESSINGRESULTSTATUS, this.m_targetProcessingResultStatus);
      checkForObserving(isObserved, PROPERTY_TARGETSTATUS, this.m_targetStatus);
      super.observingChanged(isObserved);
   }

   @NFON_READ
   private String                            m_description;

   @NFON_READ
   private DateTime                          m_recordedAt;

   @NFON_READ
   private ContactRef                        m_recordedBy;

   @NFON_READ
   private Status<ProcessingResultStatusType> m_targetProcessingResultStatus;

   @NFON_READ
   private Status<JobStatusType>             m_targetStatus;

   private static final long   serialVersionUID                        = 20181025110849015L;

   /**
    * These names serve as keys in the map constructor, as the property names given to
    * checkProperty and checkForObserving, and as the keys written by serializeToNFON.
    */
   protected static final String PROPERTY_DESCRIPTION                  = "description";

   protected static final String PROPERTY_RECORDEDAT                   = "recordedAt";

   protected static final String PROPERTY_RECORDEDBY                   = "recordedBy";

   protected static final String PROPERTY_TARGETPROCESSINGRESULTSTATUS = "targetProcessingResultStatus";

   protected static final String PROPERTY_TARGETSTATUS                 = "targetStatus";

   /**
    * Writes each field only when it is non-null, in declaration order, and then lets the
    * superclass write its own fields after them.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
   {
      if (this.m_description != null)
      {
         serializer.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
      }
      if (this.m_recordedAt != null)
      {
         serializer.serializeValue(PROPERTY_RECORDEDAT, this.m_recordedAt);
      }
      if (this.m_recordedBy != null)
      {
         serializer.serializeValue(PROPERTY_RECORDEDBY, this.m_recordedBy);
      }
      if (this.m_targetProcessingResultStatus != null)
      {
         serializer.serializeValue(PROPERTY_TARGETPROCESSINGRESULTSTATUS, this.m_targetProcessingResultStatus);
      }
      if (this.m_targetStatus != null)
      {
         serializer.serializeValue(PROPERTY_TARGETSTATUS, this.m_targetStatus);
      }
      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException
   {
      // The type tag is written before any field, so it comes first in the output.
      serializer.serializeValue("@type", "n4.metacompany.jobs.TicketWorkflowRemark");
      serializeToNFON(serializer);
   }
}
