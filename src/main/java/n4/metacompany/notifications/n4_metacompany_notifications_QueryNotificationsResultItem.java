/*
 * Holds one notification row from a query result: three strings, a sequence number, a DateTime
 * time stamp and an acknowledged flag. It is a plain mutable bean. The full constructor copies
 * each argument into its field, getters and setters read and write single fields, clear resets the
 * instance, and toString renders every field as text.
 */
package n4.metacompany.notifications;

import eu.quavaro.thrift.commands.DateTime;

import java.io.Serializable;

public class n4_metacompany_notifications_QueryNotificationsResultItem implements Serializable
{
   private String pdoID;
   private String identifier;
   private String payload;
   private long sequenceNumber;
   private DateTime timeStamp;
   private boolean acknowledged;

   public n4_metacompany_notifications_QueryNotificationsResultItem()
   {
   }

   /**
    * Calls the empty constructor first, which sets nothing, so every field ends up holding exactly
    * the value passed, including nulls.
    */
   public n4_metacompany_notifications_QueryNotificationsResultItem(String pdoID, String identifier, String payload, long sequenceNumber, DateTime timeStamp, boolean acknowledged)
   {
      this();
      this.pdoID = pdoID;
      this.identifier = identifier;
      this.payload = payload;
      this.sequenceNumber = sequenceNumber;
      this.timeStamp = timeStamp;
      this.acknowledged = acknowledged;
   }

   /**
    * Returns the instance to the state that a no-arg construction gives: null references, sequence
    * number 0 and acknowledged false.
    */
   public void clear()
   {
      this.pdoID = null;
      this.identifier = null;
      this.payload = null;
      this.sequenceNumber = (long)0;
      this.timeStamp = null;
      this.acknowledged = false;
   }

   public String getPdoID()
   {
      return this.pdoID;
   }

   public void setPdoID(String pdoID)
   {
      this.pdoID = pdoID;
   }

   public String getIdentifier()
   {
      return this.identifier;
   }

   public void setIdentifier(String identifier)
   {
      this.identifier = identifier;
   }

   public String getPayload()
   {
      return this.payload;
   }

   public void setPayload(String payload)
   {
      this.payload = payload;
   }

   public long getSequenceNumber()
   {
      return this.sequenceNumber;
   }

   public void setSequenceNumber(long sequenceNumber)
   {
      this.sequenceNumber = sequenceNumber;
   }

   public DateTime getTimeStamp()
   {
      return this.timeStamp;
   }

   public void setTimeStamp(DateTime timeStamp)
   {
      this.timeStamp = timeStamp;
   }

   public boolean isAcknowledged()
   {
      return this.acknowledged;
   }

   public void setAcknowledged(boolean acknowledged)
   {
      this.acknowledged = acknowledged;
   }

   /**
    * Writes the fields in declaration order as name:value pairs, prints each null reference as
    * null, and prints timeStamp through DateTime's own toString. A new or cleared item ends with
    * (pdoID:null, identifier:null, payload:null, sequenceNumber:0, timeStamp:null,
    * acknowledged:false).
    */
   public String toString()
   {
      StringBuilder sb = new StringBuilder("n4_metacompany_notifications_QueryNotificationsResultItem(");
      sb.append("pdoID:");
      if (this.pdoID == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.pdoID);
      }
      sb.append(", ");
      sb.append("identifier:");
      if (this.identifier == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.identifier);
      }
      sb.append(", ");
      sb.append("payload:");
      if (this.payload == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.payload);
      }
      sb.append(", ");
      sb.append("sequenceNumber:");
      sb.append(this.sequenceNumber);
      sb.append(", ");
      sb.append("timeStamp:");
      if (this.timeStamp == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.timeStamp);
      }
      sb.append(", ");
      sb.append("acknowledged:");
      sb.append(this.acknowledged);
      sb.append(")");
      return sb.toString();
   }
}
