/*
 * Groups the application tokens paired with one hardwareID. The token list may be null. The size
 * and iterator accessors handle that case, and addToTokens creates an ArrayList on first use, so
 * callers can fill an empty instance one token at a time.
 */
package n4.metacompany.pairing.commands.pairing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class n4_metacompany_pairing_commands_ApplicationPairing implements Serializable
{
   private String hardwareID;
   private List<n4_metacompany_pairing_ApplicationToken> tokens;

   public n4_metacompany_pairing_commands_ApplicationPairing()
   {
   }

   /**
    * Keeps the given list itself, not a copy, so later changes through either reference show in
    * both.
    */
   public n4_metacompany_pairing_commands_ApplicationPairing(String hardwareID, List<n4_metacompany_pairing_ApplicationToken> tokens)
   {
      this();
      this.hardwareID = hardwareID;
      this.tokens = tokens;
   }

   public void clear()
   {
      this.hardwareID = null;
      this.tokens = null;
   }

   public String getHardwareID()
   {
      return this.hardwareID;
   }

   public void setHardwareID(String hardwareID)
   {
      this.hardwareID = hardwareID;
   }

   public int getTokensSize()
   {
      return (this.tokens == null) ? 0 : this.tokens.size();
   }

   /**
    * Returns null, not an empty iterator, when no list is set, so callers must check before
    * looping.
    */
   public Iterator<n4_metacompany_pairing_ApplicationToken> getTokensIterator()
   {
      return (this.tokens == null) ? null : this.tokens.iterator();
   }

   public void addToTokens(n4_metacompany_pairing_ApplicationToken elt)
   {
      if (this.tokens == null)
      {
         this.tokens = new ArrayList<n4_metacompany_pairing_ApplicationToken>();
      }
      this.tokens.add(elt);
   }

   public List<n4_metacompany_pairing_ApplicationToken> getTokens()
   {
      return this.tokens;
   }

   public void setTokens(List<n4_metacompany_pairing_ApplicationToken> tokens)
   {
      this.tokens = tokens;
   }

   /**
    * The token list prints through its own toString; with an ArrayList of one token this reads
    * tokens:[ followed by that token's text and ].
    */
   public String toString()
   {
      StringBuilder sb = new StringBuilder("n4_metacompany_pairing_commands_ApplicationPairing(");
      sb.append("hardwareID:");
      if (this.hardwareID == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.hardwareID);
      }
      sb.append(", ");
      sb.append("tokens:");
      if (this.tokens == null)
      {
         sb.append("null");
      }
      else
      {
         sb.append(this.tokens);
      }
      sb.append(")");
      return sb.toString();
   }
}
