/*
 * Display object for an expense item, carrying an amount as Money and an account name and keyword
 * as strings. It is filled from a property map and written to NFON. Each of the three fields is
 * read from and written under its own key, and the type tag comes before the fields when output
 * goes through toNFON.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ExpenseItemDisplayObject
   extends com.n4.framework.model.DisplayObject
{
   private static final long serialVersionUID = 20170223154953633L;

   public ExpenseItemDisplayObject()
   {
   }

   public ExpenseItemDisplayObject(Map<String, Object> props)
   {
      super(props);
      // If the map is empty after the superclass constructor has run, all three fields stay null.
      if (props.isEmpty())
      {
         return;
      }
      // Each key is removed from the caller's map as it is read; the Money or String cast fails
      // with ClassCastException on a value of another type.
      Object value = props.remove("amount");
      if (null != value)
         m_amount = (com.n4.framework.model.common.Money) value;
      value = props.remove("accountName");
      if (null != value)
         m_accountName = (String) value;
      value = props.remove("keyword");
      if (null != value)
         m_keyword = (String) value;
   }

   public void setAmount(com.n4.framework.model.common.Money amount)
   {
      m_amount = amount;
   }

   public com.n4.framework.model.common.Money getAmount()
   {
      return m_amount;
   }

   public void setAccountName(String accountName)
   {
      m_accountName = accountName;
   }

   public String getAccountName()
   {
      return m_accountName;
   }

   public void setKeyword(String keyword)
   {
      m_keyword = keyword;
   }

   public String getKeyword()
   {
      return m_keyword;
   }

   @NFON_READ
   private com.n4.framework.model.common.Money m_amount;

   @NFON_READ
   private String m_accountName;

   @NFON_READ
   private String m_keyword;

   @Override
   protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
   {
      // Only non-null fields are written, in the order amount, account name, keyword, followed by
      // the superclass fields.
      if (null != m_amount)
      { serializer.serializeValue("amount", m_amount); }

      if (null != m_accountName)
      { serializer.serializeValue("accountName", m_accountName); }

      if (null != m_keyword)
      { serializer.serializeValue("keyword", m_keyword); }

      super.serializeToNFON(serializer);
   }
   @Override
   public void toNFON(final SupportsNFON.NFONSerializerAPI serializer)
      throws IOException
   {
      serializer.serializeValue("@type", "n4.metacompany.ledger.ExpenseItemDisplayObject");
      this.serializeToNFON(serializer);
   }
}
