/*
 * Holds the keyword and cost-types strings of a display object, fills them from a property map,
 * and writes them to NFON output. The map constructor reads both keys, and serialization writes
 * them ahead of the superclass fields, behind a type tag when entered through toNFON.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ExpenseEntryDisplayObject
   extends com.n4.framework.model.DisplayObject
{
   private static final long serialVersionUID = 201702231549536303L;

   public ExpenseEntryDisplayObject()
   {
   }

   public ExpenseEntryDisplayObject(Map<String, Object> props)
   {
      super(props);
      // The emptiness check runs after the superclass constructor has used the map; if nothing is
      // left, both fields stay null.
      if (props.isEmpty())
      {
         return;
      }
      // remove takes each key out of the caller's map as it is read; a value that is not a String
      // throws ClassCastException at the cast.
      Object value = props.remove("keyword");
      if (null != value)
         m_keyword = (String) value;
      value = props.remove("costTypes");
      if (null != value)
         m_costTypes = (String) value;
   }

   public void setKeyword(String keyword)
   {
      m_keyword = keyword;
   }

   public String getKeyword()
   {
      return m_keyword;
   }

   public void setCostTypes(String costTypes)
   {
      m_costTypes = costTypes;
   }

   public String getCostTypes()
   {
      return m_costTypes;
   }

   @NFON_READ
   private String m_keyword;

   @NFON_READ
   private String m_costTypes;

   @Override
   protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
   {
      // A null field is left out of the output rather than written as null, and the superclass
      // fields follow these keys.
      if (null != m_keyword)
      { serializer.serializeValue("keyword", m_keyword); }

      if (null != m_costTypes)
      { serializer.serializeValue("costTypes", m_costTypes); }

      super.serializeToNFON(serializer);
   }
   @Override
   public void toNFON(final SupportsNFON.NFONSerializerAPI serializer)
      throws IOException
   {
      serializer.serializeValue("@type", "n4.metacompany.ledger.ExpenseEntryDisplayObject");
      this.serializeToNFON(serializer);
   }
}
