/*
 * Adds an optional variant ID to the stock-taking item template base. It is built the same ways as
 * its sibling item classes, from nothing, from a variant ID with stock-taking and item IDs, from a
 * property map or by cloning, and differs from them only in its @type tag and serialVersionUID.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CompletedStockTakingItemTemplateValue extends StockTakingItemTemplateValueBase implements SupportsNFON, Serializable
{
	@NFON_READ
	private String m_variantID;
	protected static final String PROPERTY_VARIANTID = "variantID";
	private static final long serialVersionUID = 20190904171328047L;

	public CompletedStockTakingItemTemplateValue()
	{
	}

	/**
	 * Both IDs go to the base; a null variantID leaves the field null without calling
	 * checkProperty.
	 */
	public CompletedStockTakingItemTemplateValue(String variantID, String stockTakingId, String itemId)
	{
		super(stockTakingId, itemId);

		if (variantID != null)
		{
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
		}
	}

	protected CompletedStockTakingItemTemplateValue(CompletedStockTakingItemTemplateValue source, int cloneDepth)
	{
		super(source, cloneDepth);
		m_variantID = source.m_variantID;
	}

	/**
	 * Keys the base does not consume remain in the map; variantID is removed and read only if
	 * something is left, and a null or absent value keeps the field null.
	 */
	public CompletedStockTakingItemTemplateValue(Map<String, Object> customAllocator)
	{
		super(customAllocator);
		if (customAllocator.isEmpty())
			return;

		Object valueO;
		valueO = customAllocator.remove(PROPERTY_VARIANTID);
		if (valueO != null)
		{
			m_variantID = (String) valueO;
		}
	}

	public void setVariantID(String variantID)
	{
		if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
		{
			m_variantID = variantID;
		}
	}

	public String getVariantID()
	{
		return m_variantID;
	}

	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new CompletedStockTakingItemTemplateValue(this, cloneDepth);
	}

	/**
	 * Writes variantID only when it is non-null, then appends the base class properties.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI stream) throws IOException
	{
		if (m_variantID != null)
		{
			stream.serializeValue(PROPERTY_VARIANTID, m_variantID);
		}

		super.serializeToNFON(stream);
	}

	@Override
	public void toNFON(NFONSerializerAPI stream) throws IOException
	{
		stream.serializeValue("@type", "n4.ui.templates.stocktaking.CompletedStockTakingItemTemplateValue");

		serializeToNFON(stream);

	}
}
