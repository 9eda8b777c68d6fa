/*
 * The display-object counterpart of ExpenseKeyword. It declares no fields, and its only addition
 * is its own NFON type tag.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ExpenseKeywordDisplayObject extends DisplayObject
{
   private static final long serialVersionUID = 20170223154953635L;
   
   public ExpenseKeywordDisplayObject()
   {
      super();
   }

   public ExpenseKeywordDisplayObject(Map<String, Object> src)
   {
      super(src);
   }

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
      // There are no fields of its own, so all serialized content comes from the superclass.
      super.serializeToNFON(api);
   }
   
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The type tag is written first, then the inherited fields.
		api.serializeValue("@type","n4.metacompany.ledger.ExpenseKeywordDisplayObject");
		serializeToNFON(api);
	}
}
