/*
 * A concrete header form of the sales item template value that adds no fields and reuses every
 * base constructor. It supplies a clone built through the copy constructor and NFON output that
 * begins with its type tag.
 */
package com.n4.framework.ui.templates.sales.salesitem;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SelfServiceSalesItemHeaderTemplateValue extends SalesItemTemplateValueBase implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20200416164514132L;

	public SelfServiceSalesItemHeaderTemplateValue()
	{
	}

	public SelfServiceSalesItemHeaderTemplateValue(PDORef<Document> identityImage, String itemName, String salesTypeInfo,
			String variantID)
	{
		super(identityImage, itemName, salesTypeInfo, variantID);
	}

	protected SelfServiceSalesItemHeaderTemplateValue(SelfServiceSalesItemHeaderTemplateValue source, int level)
	{
		super(source, level);
	}

	public SelfServiceSalesItemHeaderTemplateValue(Map<String, Object> map)
	{
		super(map);
	}

	/**
	 * The clone copies every base field by reference through the copy constructor and passes the
	 * level on unchanged.
	 */
	@Override
	protected N4Object _createClone(int level)
	{
		return new SelfServiceSalesItemHeaderTemplateValue(this, level);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any property, so it comes first in the output.
		serializer.serializeValue("@type", "n4.ui.templates.sales.salesitem.SelfServiceSalesItemHeaderTemplateValue");
		serializeToNFON(serializer);
	}
}
