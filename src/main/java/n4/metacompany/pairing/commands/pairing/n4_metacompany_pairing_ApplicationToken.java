/*
 * Holds one application token record for pairing: four strings and an exclusivePairing flag. It is
 * a mutable bean that the add and remove pairing clients take as p3, that the get-pairings
 * client's callback receives in a list, and that ApplicationPairing collects. The full constructor
 * assigns each argument as given, clear resets the record, and toString prints all five fields.
 */
package n4.metacompany.pairing.commands.pairing;

import java.io.Serializable;

public class n4_metacompany_pairing_ApplicationToken implements Serializable
{
   private String appID;
   private String hostIdentifier;
   private String serviceName;
   private boolean exclusivePairing;
   private String token;

   public n4_metacompany_pairing_ApplicationToken()
   {
   }

   /**
    * The argument order matches the field order; mixing up the four string arguments compiles
    * without error.
    */
   public n4_metacompany_pairing_ApplicationToken(String appID, String hostIdentifier, String serviceName, boolean exclusivePairing, String token)
   {
      this();
      this.appID = appID;
      this.hostIdentifier = hostIdentifier;
      this.serviceName = serviceName;
      this.exclusivePairing = exclusivePairing;
      this.token = token;
   }

   /**
    * Sets the same values as the no-arg constructor leaves: all strings null and exclusivePairing
    * false.
    */
   public void clear()
   {
      this.appID = null;
      this.hostIdentifier = null;
      this.serviceName = null;
      this.exclusivePairing = false;
      this.token = null;
   }

   public String getAppID()
   {
      return this.appID;
   }

   public void setAppID(String appID)
   {
      this.appID = appID;
   }

   public String getHostIdentifier()
   {
      return this.hostIdentifier;
   }

   public void setHostIdentifier(String hostIdentifier)
   {
      this.hostIdentifier = hostIdentifier;
   }

   public String getServiceName()
   {
      return this.serviceName;
   }

   public void setServiceName(String serviceName)
   {
      this.serviceName = serviceName;
   }

   public boolean isExclusivePairing()
   {
      return this.exclusivePairing;
   }

   public void setExclusivePairing(boolean exclusivePairing)
   {
      this.exclusivePairing = exclusivePairing;
   }

   public String getToken()
   {
      return this.token;
   }

   public void setToken(String token)
   {
      this.token = token;
   }

   /**
    * Prints appID, hostIdentifier, serviceName, exclusivePairing and token in that order, with
    * each null string shown as null. For example, arguments "a", "h", "s", true, "t" give
    * (appID:a, hostIdentifier:h, serviceName:s, exclusivePairing:true, token:t) after the
    * class-name prefix.
    */
   public String toString()
   {
      StringBuilder sb = new StringBuilder("n4_metacompany_pairing_ApplicationToken(");
      sb.append("appID:");
      if (this.appID == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.appID);
      }
      sb.append(", ");
      sb.append("hostIdentifier:");
      if (this.hostIdentifier == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.hostIdentifier);
      }
      sb.append(", ");
      sb.append("serviceName:");
      if (this.serviceName == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.serviceName);
      }
      sb.append(", ");
      sb.append("exclusivePairing:");
      sb.append(this.exclusivePairing);
      sb.append(", ");
      sb.append("token:");
      if (this.token == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.token);
      }
      sb.append(")");
      return sb.toString();
   }
}
