/*
 * Holds the display fields of a sales item template value (names, price, option, channel and
 * variant data, and a reference to an image document) and moves them between three forms:
 * constructor arguments, a property map and an NFON serializer. The PROPERTY_ constants are the
 * shared keys, read by the map constructor and written by serializeToNFON, so each field is read
 * back under the same key it is written with. Fields stay null until set. Null fields are skipped
 * on output, and absent keys leave fields null on input.
 */
package com.n4.framework.ui.templates.sales.salesitem;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Abstract, so instances exist only as subclasses, which reach the protected copy constructor
 * through their own clone method.
 */
public abstract class SalesItemTemplateValueBase extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Java serialization compares this value on reading, so changing it makes earlier serialized
	 * instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 20190724141023498L;

	/**
	 * Each key is used both as a map key in the map constructor and as a property name in
	 * serializeToNFON, so renaming one changes the stored form in both places at once.
	 */
	protected static final String PROPERTY_ARTICLEID = "articleID";
	protected static final String PROPERTY_ASSEMBLYLOCATIONINFO = "assemblyLocationInfo";
	protected static final String PROPERTY_BRANDNAME = "brandName";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_ITEMNAME = "itemName";
	protected static final String PROPERTY_MANUFACTURERNAME = "manufacturerName";
	protected static final String PROPERTY_OPTIONINFO = "optionInfo";
	protected static final String PROPERTY_PRICEINFO = "priceInfo";
	protected static final String PROPERTY_SALESCATEGORYNAME = "salesCategoryName";
	protected static final String PROPERTY_SALESCHANNELINFO = "salesChannelInfo";
	protected static final String PROPERTY_SALESTYPEINFO = "salesTypeInfo";
	protected static final String PROPERTY_SERVICEPROVIDERINFO = "serviceProviderInfo";
	protected static final String PROPERTY_VARIANTCOUNT = "variantCount";
	protected static final String PROPERTY_VARIANTID = "variantID";

	@NFON_READ
	private String m_articleID;

	@NFON_READ
	private String m_assemblyLocationInfo;

	@NFON_READ
	private String m_brandName;

	@NFON_READ
	private PDORef<Document> m_identityImage;

	@NFON_READ
	private String m_itemName;

	@NFON_READ
	private String m_manufacturerName;

	@NFON_READ
	private String m_optionInfo;

	@NFON_READ
	private String m_priceInfo;

	@NFON_READ
	private String m_salesCategoryName;

	@NFON_READ
	private String m_salesChannelInfo;

	@NFON_READ
	private String m_salesTypeInfo;

	@NFON_READ
	private String m_serviceProviderInfo;

	/**
	 * A boxed Long, so null can mean unset and be left out of the output like the String fields.
	 */
	@NFON_READ
	private Long m_variantCount;

	@NFON_READ
	private String m_variantID;

	/**
	 * Leaves every field null.
	 */
	public SalesItemTemplateValueBase()
	{
	}

	/**
	 * Sets only these four fields, and a null argument leaves its field null. Each non-null value
	 * goes through checkProperty with its key and the current value, which is still null here, and
	 * the field takes whatever checkProperty returns.
	 */
	public SalesItemTemplateValueBase(PDORef<Document> identityImage, String itemName, String salesTypeInfo,
			String variantID)
	{
		if (identityImage != null)
		{
			m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
		}
		if (itemName != null)
		{
			m_itemName = checkProperty(PROPERTY_ITEMNAME, m_itemName, itemName);
		}
		if (salesTypeInfo != null)
		{
			m_salesTypeInfo = checkProperty(PROPERTY_SALESTYPEINFO, m_salesTypeInfo, salesTypeInfo);
		}
		if (variantID != null)
		{
			m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
		}
	}

	/**
	 * Copies every field by reference after the superclass copy, so source and copy share the same
	 * PDORef for the image. The level is used only by the superclass. A field added to this class
	 * must also be copied here, or clones will drop it.
	 */
	protected SalesItemTemplateValueBase(SalesItemTemplateValueBase source, int level)
	{
		super(source, level);
		m_articleID = source.m_articleID;
		m_assemblyLocationInfo = source.m_assemblyLocationInfo;
		m_brandName = source.m_brandName;
		m_identityImage = source.m_identityImage;
		m_itemName = source.m_itemName;
		m_manufacturerName = source.m_manufacturerName;
		m_optionInfo = source.m_optionInfo;
		m_priceInfo = source.m_priceInfo;
		m_salesCategoryName = source.m_salesCategoryName;
		m_salesChannelInfo = source.m_salesChannelInfo;
		m_salesTypeInfo = source.m_salesTypeInfo;
		m_serviceProviderInfo = source.m_serviceProviderInfo;
		m_variantCount = source.m_variantCount;
		m_variantID = source.m_variantID;
	}

	public SalesItemTemplateValueBase(Map<String, Object> map)
	{
		// The superclass constructor sees the map before any of this class's keys are removed from
		// it.
		super(map);
		// An empty map has nothing to read, so every field stays null.
		if (map.isEmpty())
		{
			return;
		}
		// remove rather than get: each key this constructor recognises is taken out of the
		// caller's map, and only entries it does not know are left. A missing key or a null value
		// leaves the field null, and a value of the wrong type throws ClassCastException at the
		// cast.
		Object articleID = map.remove(PROPERTY_ARTICLEID);
		if (articleID != null)
		{
			m_articleID = (String) articleID;
		}
		Object assemblyLocationInfo = map.remove(PROPERTY_ASSEMBLYLOCATIONINFO);
		if (assemblyLocationInfo != null)
		{
			m_assemblyLocationInfo = (String) assemblyLocationInfo;
		}
		Object brandName = map.remove(PROPERTY_BRANDNAME);
		if (brandName != null)
		{
			m_brandName = (String) brandName;
		}
		Object identityImage = map.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null)
		{
			// The cast checks only that the object is a PDORef at runtime. The Document type
			// argument is not checked.
			m_identityImage = (PDORef<Document>) identityImage;
		}
		Object itemName = map.remove(PROPERTY_ITEMNAME);
		if (itemName != null)
		{
			m_itemName = (String) itemName;
		}
		Object manufacturerName = map.remove(PROPERTY_MANUFACTURERNAME);
		if (manufacturerName != null)
		{
			m_manufacturerName = (String) manufacturerName;
		}
		Object optionInfo = map.remove(PROPERTY_OPTIONINFO);
		if (optionInfo != null)
		{
			m_optionInfo = (String) optionInfo;
		}
		Object priceInfo = map.remove(PROPERTY_PRICEINFO);
		if (priceInfo != null)
		{
			m_priceInfo = (String) priceInfo;
		}
		Object salesCategoryName = map.remove(PROPERTY_SALESCATEGORYNAME);
		if (salesCategoryName != null)
		{
			m_salesCategoryName = (String) salesCategoryName;
		}
		Object salesChannelInfo = map.remove(PROPERTY_SALESCHANNELINFO);
		if (salesChannelInfo != null)
		{
			m_salesChannelInfo = (String) salesChannelInfo;
		}
		Object salesTypeInfo = map.remove(PROPERTY_SALESTYPEINFO);
		if (salesTypeInfo != null)
		{
			m_salesTypeInfo = (String) salesTypeInfo;
		}
		Object serviceProviderInfo = map.remove(PROPERTY_SERVICEPROVIDERINFO);
		if (serviceProviderInfo != null)
		{
			m_serviceProviderInfo = (String) serviceProviderInfo;
		}
		Object variantCount = map.remove(PROPERTY_VARIANTCOUNT);
		if (variantCount != null)
		{
			// The value must already be a Long. For example, an Integer 3 put under variantCount
			// fails the cast with ClassCastException.
			m_variantCount = (Long) variantCount;
		}
		Object variantID = map.remove(PROPERTY_VARIANTID);
		if (variantID != null)
		{
			m_variantID = (String) variantID;
		}
	}

	/**
	 * Writes the field only when CompareHelper.strictOrLooseEquals(current, new, true) reports a
	 * difference, and otherwise keeps the current value. Every setter below follows the same
	 * pattern. None of them goes through checkProperty, unlike the four-argument constructor.
	 */
	public void setArticleID(String articleID)
	{
		if (!CompareHelper.strictOrLooseEquals(m_articleID, articleID, true))
		{
			m_articleID = articleID;
		}
	}

	public String getArticleID()
	{
		return m_articleID;
	}

	public void setAssemblyLocationInfo(String assemblyLocationInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_assemblyLocationInfo, assemblyLocationInfo, true))
		{
			m_assemblyLocationInfo = assemblyLocationInfo;
		}
	}

	public String getAssemblyLocationInfo()
	{
		return m_assemblyLocationInfo;
	}

	public void setBrandName(String brandName)
	{
		if (!CompareHelper.strictOrLooseEquals(m_brandName, brandName, true))
		{
			m_brandName = brandName;
		}
	}

	public String getBrandName()
	{
		return m_brandName;
	}

	/**
	 * The image reference is compared through the same CompareHelper call as the String fields.
	 */
	public void setIdentityImage(PDORef<Document> identityImage)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
		{
			m_identityImage = identityImage;
		}
	}

	public PDORef<Document> getIdentityImage()
	{
		return m_identityImage;
	}

	public void setItemName(String itemName)
	{
		if (!CompareHelper.strictOrLooseEquals(m_itemName, itemName, true))
		{
			m_itemName = itemName;
		}
	}

	public String getItemName()
	{
		return m_itemName;
	}

	public void setManufacturerName(String manufacturerName)
	{
		if (!CompareHelper.strictOrLooseEquals(m_manufacturerName, manufacturerName, true))
		{
			m_manufacturerName = manufacturerName;
		}
	}

	public String getManufacturerName()
	{
		return m_manufacturerName;
	}

	public void setOptionInfo(String optionInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_optionInfo, optionInfo, true))
		{
			m_optionInfo = optionInfo;
		}
	}

	public String getOptionInfo()
	{
		return m_optionInfo;
	}

	public void setPriceInfo(String priceInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_priceInfo, priceInfo, true))
		{
			m_priceInfo = priceInfo;
		}
	}

	public String getPriceInfo()
	{
		return m_priceInfo;
	}

	public void setSalesCategoryName(String salesCategoryName)
	{
		if (!CompareHelper.strictOrLooseEquals(m_salesCategoryName, salesCategoryName, true))
		{
			m_salesCategoryName = salesCategoryName;
		}
	}

	public String getSalesCategoryName()
	{
		return m_salesCategoryName;
	}

	public void setSalesChannelInfo(String salesChannelInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_salesChannelInfo, salesChannelInfo, true))
		{
			m_salesChannelInfo = salesChannelInfo;
		}
	}

	public String getSalesChannelInfo()
	{
		return m_salesChannelInfo;
	}

	public void setSalesTypeInfo(String salesTypeInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_salesTypeInfo, salesTypeInfo, true))
		{
			m_salesTypeInfo = salesTypeInfo;
		}
	}

	public String getSalesTypeInfo()
	{
		return m_salesTypeInfo;
	}

	public void setServiceProviderInfo(String serviceProviderInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_serviceProviderInfo, serviceProviderInfo, true))
		{
			m_serviceProviderInfo = serviceProviderInfo;
		}
	}

	public String getServiceProviderInfo()
	{
		return m_serviceProviderInfo;
	}

	/**
	 * The Long is compared through the same CompareHelper call as the String fields.
	 */
	public void setVariantCount(Long variantCount)
	{
		if (!CompareHelper.strictOrLooseEquals(m_variantCount, variantCount, true))
		{
			m_variantCount = variantCount;
		}
	}

	public Long getVariantCount()
	{
		return m_variantCount;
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

	/**
	 * Writes each non-null field under its PROPERTY_ key, in declaration order. A null field
	 * produces no entry, which matches the map constructor leaving a field null when its key is
	 * absent.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_articleID != null)
		{
			serializer.serializeValue(PROPERTY_ARTICLEID, m_articleID);
		}
		if (m_assemblyLocationInfo != null)
		{
			serializer.serializeValue(PROPERTY_ASSEMBLYLOCATIONINFO, m_assemblyLocationInfo);
		}
		if (m_brandName != null)
		{
			serializer.serializeValue(PROPERTY_BRANDNAME, m_brandName);
		}
		if (m_identityImage != null)
		{
			serializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
		}
		if (m_itemName != null)
		{
			serializer.serializeValue(PROPERTY_ITEMNAME, m_itemName);
		}
		if (m_manufacturerName != null)
		{
			serializer.serializeValue(PROPERTY_MANUFACTURERNAME, m_manufacturerName);
		}
		if (m_optionInfo != null)
		{
			serializer.serializeValue(PROPERTY_OPTIONINFO, m_optionInfo);
		}
		if (m_priceInfo != null)
		{
			serializer.serializeValue(PROPERTY_PRICEINFO, m_priceInfo);
		}
		if (m_salesCategoryName != null)
		{
			serializer.serializeValue(PROPERTY_SALESCATEGORYNAME, m_salesCategoryName);
		}
		if (m_salesChannelInfo != null)
		{
			serializer.serializeValue(PROPERTY_SALESCHANNELINFO, m_salesChannelInfo);
		}
		if (m_salesTypeInfo != null)
		{
			serializer.serializeValue(PROPERTY_SALESTYPEINFO, m_salesTypeInfo);
		}
		if (m_serviceProviderInfo != null)
		{
			serializer.serializeValue(PROPERTY_SERVICEPROVIDERINFO, m_serviceProviderInfo);
		}
		if (m_variantCount != null)
		{
			serializer.serializeValue(PROPERTY_VARIANTCOUNT, m_variantCount);
		}
		if (m_variantID != null)
		{
			serializer.serializeValue(PROPERTY_VARIANTID, m_variantID);
		}
		// The superclass properties are written last, after all of this class's keys.
		super.serializeToNFON(serializer);
	}
}
