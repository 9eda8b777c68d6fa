/*
 * Carries an id and a text message as a cloneable message that is written to and read from NFON.
 * The map constructor removes the "id" and "message" entries it recognises. serializeToNFON writes
 * each non-null field under the same keys and then lets the superclass add its own, and toNFON
 * puts the "@type" tag naming this class in front of that. Fields left null are omitted on write
 * and therefore come back null on read.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.Serializable;

public class TerminationConfirmationMessage
         extends AbstractMessage
         implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20180905144626586L;
   protected static final String PROPERTY_ID = "id";
   protected static final String PROPERTY_MESSAGE = "message";


   /**
    * Default constructor
    */
   public TerminationConfirmationMessage()
   {
      super();
   }

   /**
    * Constructor
    */
   public TerminationConfirmationMessage(String id, String message)
   {
      super();
      if (id != null)
         m_id = id;
      if (message != null)
         m_message = message;
   }

   /**
    * Constructor added to support clone().
    */
   protected TerminationConfirmationMessage(TerminationConfirmationMessage orig, int level)
   {
      // Field values are copied by reference; the level argument goes only to the superclass
      // constructor.
      super(orig, level);
      m_id = orig.m_id;
      m_message = orig.m_message;
   }

   /**
    * Constructor used to deserialize from NFON
    */
   public TerminationConfirmationMessage(java.util.Map<String, Object> properties)
   {
      super(properties);
      // An empty map has nothing to read, so both fields stay null.
      if (properties.isEmpty())
         return;

      java.lang.Object id = properties.remove(PROPERTY_ID);
      if (id != null)
         m_id = (java.lang.String)id;

      java.lang.Object message = properties.remove(PROPERTY_MESSAGE);
      if (message != null)
         m_message = (java.lang.String)message;
   }

   public void setId(String id)
   {
      m_id = id;
   }

   public String getId()
   {
      return m_id;
   }

   public void setMessage(String message)
   {
      m_message = message;
   }

   public String getMessage()
   {
      return m_message;
   }

   protected java.lang.Object _createClone(int level)
   {
      return new TerminationConfirmationMessage(this, level);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI api)
         throws java.io.IOException
   {
      if (m_id != null)
         api.serializeValue(PROPERTY_ID, m_id);
      // Each field is checked separately, so a message with only one of the two set writes just
      // that key.
      if (m_message != null)
         api.serializeValue(PROPERTY_MESSAGE, m_message);

      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api)
         throws java.io.IOException
   {
      api.serializeValue("@type",
                         "n4.cuwo.messages.TerminationConfirmationMessage");
      serializeToNFON(api);
   }


   @NFON_READ
   private String m_id;
   @NFON_READ
   private String m_message;

}
