/*
 * Wraps a single id as a cloneable message for NFON transport. The reading constructor takes the
 * "id" entry out of the given map, and the writers emit "@type", then "id" when it is non-null,
 * then whatever the superclass serializes.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.Serializable;

public class TerminationNotification
         extends AbstractMessage
         implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20180905144626588L;
   protected static final String PROPERTY_ID = "id";

   /**
    * Default constructor
    */
   public TerminationNotification()
   {
      super();
   }

   /**
    * Constructor
    */
   public TerminationNotification(String id)
   {
      super();
      // A null argument leaves the id unset, just as the default constructor does.
      if (id != null)
         m_id = id;
   }

   /**
    * Constructor added to support clone().
    */
   protected TerminationNotification(TerminationNotification orig, int level)
   {
      super(orig, level);
      m_id = orig.m_id;
   }

   /**
    * Constructor used to deserialize from NFON
    */
   public TerminationNotification(java.util.Map<String, Object> properties)
   {
      super(properties);
      if (properties.isEmpty())
         return;

      java.lang.Object id = properties.remove(PROPERTY_ID);
      // An absent or null entry leaves the id null; any other type fails the String cast.
      if (id != null)
         m_id = (java.lang.String)id;
   }

   public void setId(String id)
   {
      m_id = id;
   }

   public String getId()
   {
      return m_id;
   }

   protected java.lang.Object _createClone(int level)
   {
      return new TerminationNotification(this, level);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI api)
         throws java.io.IOException
   {
      if (m_id != null)
         api.serializeValue(PROPERTY_ID, m_id);

      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api)
         throws java.io.IOException
   {
      // The type tag is written ahead of every property that serializeToNFON emits.
      api.serializeValue("@type", "n4.cuwo.messages.TerminationNotification");
      serializeToNFON(api);
   }


   @NFON_READ
   private String m_id;

}
