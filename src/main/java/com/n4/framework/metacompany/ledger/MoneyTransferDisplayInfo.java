/*
 * Adds a transfer description and a money-container ID to the base display info. Both are read
 * from a property map on construction and written as NFON fields only when set.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class MoneyTransferDisplayInfo extends DisplayInfo
{
   private static final long serialVersionUID = 20200409145252220L;
   @NFON_READ
   private String m_description;
   @NFON_READ
   private String m_moneyContainerID;
   
   public MoneyTransferDisplayInfo()
   {
   }

   @SuppressWarnings("unchecked")
   public MoneyTransferDisplayInfo(Map<String,Object> p_properties)
   {
      // The parent constructor sees the map first, and an empty map returns early with both fields
      // null.
      super(p_properties);
      if (p_properties.isEmpty())
      {
         return;
      }

      Object o;
      
      // remove() reads the entry and also takes it out of the caller's map. A value that is not a
      // String fails the cast with ClassCastException.
      o = p_properties.remove("description");
      if (o != null)
      {
         m_description = (String) o;;
      }

      o = p_properties.remove("moneyContainerID");
      if (o != null)
      {
         m_moneyContainerID = (String) o;;
      }

   }

   public void setDescription(String p_description)
   {
      m_description = p_description;
   }

   public String getDescription()
   {
      return m_description;
   }

   public void setMoneyContainerID(String p_moneyContainerID)
   {
      m_moneyContainerID = p_moneyContainerID;
   }

   public String getMoneyContainerID()
   {
      return m_moneyContainerID;
   }

   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
   {
      // Null fields are skipped rather than written, and the parent's fields are written after
      // this class's.
      if (m_description != null)
      {
         p_serializer.serializeValue("description",m_description);
      }
      if (m_moneyContainerID != null)
      {
         p_serializer.serializeValue("moneyContainerID",m_moneyContainerID);
      }
      super.serializeToNFON(p_serializer);
   }

   public void toNFON(SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
   {
      // The type tag is written before any field.
      p_serializer.serializeValue("@type","n4.metacompany.ledger.MoneyTransferDisplayInfo");
      serializeToNFON(p_serializer);
      
   }
}
