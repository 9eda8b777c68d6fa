/*
 * Holds the display data for one sales-item search result: a fallback icon identifier, an image
 * document reference, a list of options, price text, a category name and an item name. Instances
 * come from the convenience constructors, from the map constructor that consumes known keys, or
 * from cloning through _createClone and the copy constructor. The PROPERTY_ constants are the keys
 * for both map input and NFON output. toNFON writes a type tag and then calls serializeToNFON,
 * which writes each non-null field before the superclass data.
 */
package com.n4.framework.ui.templates.search.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SearchResultSalesItemOptionUsageTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * These keys are used both when reading a map and when writing NFON, so renaming one changes
	 * both formats at once.
	 */
	protected static final String PROPERTY_IDENTITYIMAGEFALLBACKICONIDENTIFIER = "identityImageFallbackIconIdentifier";
	protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
	protected static final String PROPERTY_OPTIONS = "options";
	protected static final String PROPERTY_PRICEINFO = "priceInfo";
	protected static final String PROPERTY_SALESCATEGORYNAME = "salesCategoryName";
	protected static final String PROPERTY_SALESITEMNAME = "salesItemName";

	/**
	 * Changing this value makes previously Java-serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 20190117144734813L;
	private @NFON_READ String m_identityImageFallbackIconIdentifier;
	private @NFON_READ PDORef<Document> m_identityImageReference;
	/**
	 * Starts as an empty list in most constructors, but setOptions accepts null, which
	 * serializeToNFON tolerates.
	 */
	private @NFON_READ DataList<TextPairWithImage> m_options;
	private @NFON_READ String m_priceInfo;
	private @NFON_READ String m_salesCategoryName;
	private @NFON_READ String m_salesItemName;

	/**
	 * Runs in both public convenience constructors and for an empty map; a non-empty map sets
	 * m_options itself and the copy constructor clones it.
	 */
	private final void _setupPropertyDefaults()
	{
		m_options = new DataList<TextPairWithImage>();
	}

	public SearchResultSalesItemOptionUsageTemplateValue()
	{
		_setupPropertyDefaults();
	}

	/**
	 * A null argument leaves its field at the default. Options are appended into the fresh list
	 * with pushAll, so the caller's list object is not stored. The image reference and category
	 * name cannot be set here.
	 */
	public SearchResultSalesItemOptionUsageTemplateValue(String identityImageFallbackIconIdentifier, DataList<TextPairWithImage> options, String priceInfo, String salesItemName)
	{
		_setupPropertyDefaults();

		if (identityImageFallbackIconIdentifier != null)
		{
			m_identityImageFallbackIconIdentifier = checkProperty(PROPERTY_IDENTITYIMAGEFALLBACKICONIDENTIFIER, m_identityImageFallbackIconIdentifier, identityImageFallbackIconIdentifier);
		}

		if (options != null)
		{
			m_options.pushAll(options);
		}

		if (priceInfo != null)
		{
			m_priceInfo = checkProperty(PROPERTY_PRICEINFO, m_priceInfo, priceInfo);
		}

		if (salesItemName != null)
		{
			m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, salesItemName);
		}
	}

	/**
	 * Same as the four-argument form, but options stay an empty list.
	 */
	public SearchResultSalesItemOptionUsageTemplateValue(String identityImageFallbackIconIdentifier, String priceInfo, String salesItemName)
	{
		_setupPropertyDefaults();

		if (identityImageFallbackIconIdentifier != null)
		{
			m_identityImageFallbackIconIdentifier = checkProperty(PROPERTY_IDENTITYIMAGEFALLBACKICONIDENTIFIER, m_identityImageFallbackIconIdentifier, identityImageFallbackIconIdentifier);
		}

		if (priceInfo != null)
		{
			m_priceInfo = checkProperty(PROPERTY_PRICEINFO, m_priceInfo, priceInfo);
		}

		if (salesItemName != null)
		{
			m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, salesItemName);
		}
	}

	/**
	 * Strings and the image reference are shared by reference. Only the options list goes through
	 * N4Object.cloneCopy with the same cloneMode.
	 */
	protected SearchResultSalesItemOptionUsageTemplateValue(SearchResultSalesItemOptionUsageTemplateValue value, int cloneMode)
	{
		super(value, cloneMode);
		m_identityImageFallbackIconIdentifier = value.m_identityImageFallbackIconIdentifier;
		m_identityImageReference = value.m_identityImageReference;
		m_options = N4Object.cloneCopy(value.m_options, cloneMode);
		m_priceInfo = value.m_priceInfo;
		m_salesCategoryName = value.m_salesCategoryName;
		m_salesItemName = value.m_salesItemName;
	}

	/**
	 * super(map) runs first and sees the full map, before this constructor removes its own keys.
	 */
	public SearchResultSalesItemOptionUsageTemplateValue(Map<String, Object> map)
	{
		super(map);

		// For an empty map only the defaults apply, so every field except options stays null.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// remove mutates the caller's map, consuming each recognised key. A value of the wrong
		// type makes the cast throw ClassCastException.
		Object identityImageFallbackIconIdentifier = map.remove(PROPERTY_IDENTITYIMAGEFALLBACKICONIDENTIFIER);

		if (identityImageFallbackIconIdentifier != null)
		{
			m_identityImageFallbackIconIdentifier = (String)identityImageFallbackIconIdentifier;
		}

		Object identityImageReference = map.remove(PROPERTY_IDENTITYIMAGEREFERENCE);

		if (identityImageReference != null)
		{
			m_identityImageReference = ((PDORef<Document>)identityImageReference);
		}

		Object options = map.remove(PROPERTY_OPTIONS);

		if (options != null)
		{
			// An absent options key yields an empty list, so m_options is non-null after this
			// constructor in every branch.
			m_options = checkProperty(PROPERTY_OPTIONS, null, (DataList<TextPairWithImage>)options);
		}
		else
		{
			m_options = new DataList<TextPairWithImage>();
		}

		Object priceInfo = map.remove(PROPERTY_PRICEINFO);

		if (priceInfo != null)
		{
			m_priceInfo = (String)priceInfo;
		}

		Object salesCategoryName = map.remove(PROPERTY_SALESCATEGORYNAME);

		if (salesCategoryName != null)
		{
			m_salesCategoryName = (String)salesCategoryName;
		}

		Object salesItemName = map.remove(PROPERTY_SALESITEMNAME);

		if (salesItemName != null)
		{
			m_salesItemName = (String)salesItemName;
		}
	}

	public void setIdentityImageFallbackIconIdentifier(String identityImageFallbackIconIdentifier)
	{
		// Assignment happens only when CompareHelper.strictOrLooseEquals reports the values as
		// different. An equal but distinct instance therefore does not replace the stored one. The
		// other setters follow the same pattern.
		if (!CompareHelper.strictOrLooseEquals(m_identityImageFallbackIconIdentifier, identityImageFallbackIconIdentifier, true))
		{
			m_identityImageFallbackIconIdentifier = identityImageFallbackIconIdentifier;
		}
	}

	public String getIdentityImageFallbackIconIdentifier()
	{
		return m_identityImageFallbackIconIdentifier;
	}

	public void setIdentityImageReference(PDORef<Document> identityImageReference)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identityImageReference, identityImageReference, true))
		{
			m_identityImageReference = identityImageReference;
		}
	}

	public PDORef<Document> getIdentityImageReference()
	{
		return m_identityImageReference;
	}

	public void setOptions(DataList<TextPairWithImage> options)
	{
		// Unlike the constructor's pushAll, this stores the caller's list itself, so later changes
		// to that list show through getOptions.
		if (!CompareHelper.strictOrLooseEquals(m_options, options, true))
		{
			m_options = options;
		}
	}

	public DataList<TextPairWithImage> getOptions()
	{
		// Returns the live list; changes made through it alter this object.
		return m_options;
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

	public void setSalesItemName(String salesItemName)
	{
		if (!CompareHelper.strictOrLooseEquals(m_salesItemName, salesItemName, true))
		{
			m_salesItemName = salesItemName;
		}
	}

	public String getSalesItemName()
	{
		return m_salesItemName;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		// Hands the requested cloneMode to the copy constructor, which decides how deeply options
		// are copied.
		return new SearchResultSalesItemOptionUsageTemplateValue(this, cloneMode);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Null fields are skipped entirely. Reading such output back through the map constructor
		// leaves them null, except options, which becomes an empty list.
		String identityImageFallbackIconIdentifier = m_identityImageFallbackIconIdentifier;

		if (identityImageFallbackIconIdentifier != null)
		{
			api.serializeValue(PROPERTY_IDENTITYIMAGEFALLBACKICONIDENTIFIER, identityImageFallbackIconIdentifier);
		}

		PDORef<Document> identityImageReference = m_identityImageReference;

		if (identityImageReference != null)
		{
			api.serializeValue(PROPERTY_IDENTITYIMAGEREFERENCE, identityImageReference);
		}

		DataList<TextPairWithImage> options = m_options;
		if (options != null)
		{
			api.serializeValue(PROPERTY_OPTIONS, options);
		}

		String priceInfo = m_priceInfo;
		if (priceInfo != null)
		{
			api.serializeValue(PROPERTY_PRICEINFO, priceInfo);
		}

		String salesCategoryName = m_salesCategoryName;
		if (salesCategoryName != null)
		{
			api.serializeValue(PROPERTY_SALESCATEGORYNAME, salesCategoryName);
		}

		String salesItemName = m_salesItemName;
		if (salesItemName != null)
		{
			api.serializeValue(PROPERTY_SALESITEMNAME, salesItemName);
		}
		// This class's properties are written before the superclass's, in a fixed order.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The type tag is emitted before any property, so it precedes all the fields
		// serializeToNFON writes.
		api.serializeValue("@type", "n4.ui.templates.search.sales.SearchResultSalesItemOptionUsageTemplateValue");
		serializeToNFON(api);
	}
}
