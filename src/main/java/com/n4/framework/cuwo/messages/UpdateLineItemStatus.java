/*
 * Describes a request to change a line item's status: its own id, the target lineItemID, an
 * optional requiresCustomRefundFlow flag and free-form external data. The same four fields pass
 * through the copy constructor used by clone, the map constructor used when reading NFON, and
 * serializeToNFON when writing, each keyed by one of the PROPERTY constants. toNFON puts the
 * "@type" tag ahead of them, and fields that are not set are left out of the output and come back
 * null.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.Serializable;

public class UpdateLineItemStatus
         extends AbstractMessage
         implements SupportsNFON, Serializable
{
   private static final long serialVersionUID = 20180918165553459L;
   protected static final String PROPERTY_EXTERNALDATA = "externalData";
   protected static final String PROPERTY_ID = "id";
   protected static final String PROPERTY_LINEITEMID = "lineItemID";
   protected static final String PROPERTY_REQUIRESCUSTOMREFUNDFLOW = "requiresCustomRefundFlow";


   /**
    * Default constructor
    */
   public UpdateLineItemStatus()
   {
      super();
   }

   /**
    * Constructor
    */
   public UpdateLineItemStatus(String id, String lineItemID)
   {
      // Only id and lineItemID can be set here; the flag and the external data start null and need
      // their setters.
      super();
      if (id != null)
         m_id = id;
      if (lineItemID != null)
         m_lineItemID = lineItemID;
   }

   /**
    * Constructor added to support clone().
    */
   protected UpdateLineItemStatus(UpdateLineItemStatus orig, int level)
   {
      super(orig, level);
      m_externalData = orig.m_externalData;
      m_id = orig.m_id;
      m_lineItemID = orig.m_lineItemID;
      // All four fields are copied by reference, so the clone and the original share the same
      // String and Boolean objects.
      m_requiresCustomRefundFlow = orig.m_requiresCustomRefundFlow;
   }

   /**
    * Constructor used to deserialize from NFON
    */
   public UpdateLineItemStatus(java.util.Map<String, Object> properties)
   {
      super(properties);
      if (properties.isEmpty())
         return;

      java.lang.Object externalData = properties.remove(PROPERTY_EXTERNALDATA);
      if (externalData != null)
         m_externalData = (java.lang.String)externalData;

      java.lang.Object id = properties.remove(PROPERTY_ID);
      if (id != null)
         m_id = (java.lang.String)id;

      java.lang.Object lineItemID = properties.remove(PROPERTY_LINEITEMID);
      if (lineItemID != null)
         m_lineItemID = (java.lang.String)lineItemID;

      // The flag must arrive as a Boolean; a string value such as "true" fails the cast with
      // ClassCastException.
      java.lang.Object requiresCustomRefundFlow = properties.remove(PROPERTY_REQUIRESCUSTOMREFUNDFLOW);
      if (requiresCustomRefundFlow != null)
         m_requiresCustomRefundFlow = (java.lang.Boolean)requiresCustomRefundFlow;
   }

   public void setExternalData(String externalData)
   {
      m_externalData = externalData;
   }

   public String getExternalData()
   {
      return m_externalData;
   }

   public void setId(String id)
   {
      m_id = id;
   }

   public String getId()
   {
      return m_id;
   }

   public void setLineItemID(String lineItemID)
   {
      m_lineItemID = lineItemID;
   }

   public String getLineItemID()
   {
      return m_lineItemID;
   }

   public void setRequiresCustomRefundFlow(Boolean value)
   {
      m_requiresCustomRefundFlow = value;
   }

   public Boolean getRequiresCustomRefundFlow()
   {
      return m_requiresCustomRefundFlow;
   }

   protected java.lang.Object _createClone(int level)
   {
      return new UpdateLineItemStatus(this, level);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI api)
         throws java.io.IOException
   {
      // Fields that are present always appear in the order externalData, id, lineItemID,
      // requiresCustomRefundFlow, followed by the superclass properties.
      if (m_externalData != null)
         api.serializeValue(PROPERTY_EXTERNALDATA, m_externalData);
      if (m_id != null)
         api.serializeValue(PROPERTY_ID, m_id);
      if (m_lineItemID != null)
         api.serializeValue(PROPERTY_LINEITEMID, m_lineItemID);
      if (m_requiresCustomRefundFlow != null)
         api.serializeValue(PROPERTY_REQUIRESCUSTOMREFUNDFLOW, m_requiresCustomRefundFlow);

      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api)
         throws java.io.IOException
   {
      api.serializeValue("@type", "n4.cuwo.messages.UpdateLineItemStatus");
      serializeToNFON(api);
   }


   @NFON_READ
   private String m_externalData;
   @NFON_READ
   private String m_id;
   @NFON_READ
   private String m_lineItemID;
   /**
    * The flag is a boxed Boolean, so it can be null, and in that case it is not serialized.
    */
   @NFON_READ
   private Boolean m_requiresCustomRefundFlow;

}
