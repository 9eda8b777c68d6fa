/*
 * Represents a request carrying one id that can be built directly, cloned through the copy
 * constructor with a level, or rebuilt from an NFON property map. Writing goes through toNFON,
 * which adds the "@type" tag and then calls serializeToNFON to emit the id and the superclass
 * properties in that order.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.Serializable;

public class TerminationRequested
         extends AbstractMessage
         implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20180905144626589L;
   protected static final String PROPERTY_ID = "id";


   /**
    * Default constructor
    */
   public TerminationRequested()
   {
      super();
   }

   /**
    * Constructor
    */
   public TerminationRequested(String id)
   {
      super();
      if (id != null)
         m_id = id;
   }

   /**
    * Constructor added to support clone().
    */
   protected TerminationRequested(TerminationRequested orig, int level)
   {
      super(orig, level);
      // Only the id reference is copied here; any use of level is left to the superclass
      // constructor.
      m_id = orig.m_id;
   }

   /**
    * Constructor used to deserialize from NFON
    */
   public TerminationRequested(java.util.Map<String, Object> properties)
   {
      super(properties);
      if (properties.isEmpty())
         return;

      // Because the key is removed rather than read, the map no longer holds "id" once this
      // constructor returns.
      java.lang.Object id = properties.remove(PROPERTY_ID);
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
      return new TerminationRequested(this, level);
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
      api.serializeValue("@type",
                         "n4.cuwo.messages.TerminationRequested");
      serializeToNFON(api);
   }


   @NFON_READ
   private String m_id;

}
