/*
 * Holds the display data for one option inside a sales search result and converts it to and from
 * NFON. The data is a reference to an identity image document plus multiplicity, name and price
 * texts. The image reference is set only through the map constructor or its setter, because the
 * argument constructor takes just the three strings. The map constructor reads the keys named by
 * the PROPERTY_ constants and serializeToNFON writes those same keys, so a constant's text is the
 * stored name on both paths; toNFON adds the type tag first.
 */
package com.n4.framework.ui.templates.search.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SearchResultOptionUsageTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20190117144734808L;

	protected final static String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
	protected final static String PROPERTY_MULTIPLICITYINFO = "multiplicityInfo";
	protected final static String PROPERTY_OPTIONNAME = "optionName";
	protected final static String PROPERTY_PRICEINFO = "priceInfo";

	/**
	 * A typed reference to a Document rather than an embedded document; it stays null until it is
	 * set through the map constructor or setIdentityImageReference.
	 */
	@NFON_READ private PDORef<Document> m_identityImageReference;
	@NFON_READ private String m_multiplicityInfo;
	@NFON_READ private String m_optionName;
	@NFON_READ private String m_priceInfo;


	public SearchResultOptionUsageTemplateValue()
	{
		super();
	}

	public SearchResultOptionUsageTemplateValue(final String multiplicityInfo, final String optionName, final String priceInfo)
	{
		super();
		// Null arguments are skipped, leaving the field null so that it is later omitted from NFON
		// output.
		if (multiplicityInfo != null)
		{
			m_multiplicityInfo = checkProperty(PROPERTY_MULTIPLICITYINFO, m_multiplicityInfo, multiplicityInfo);
		}
		if (optionName != null)
		{
			m_optionName = checkProperty(PROPERTY_OPTIONNAME, m_optionName, optionName);
		}
		if (priceInfo != null)
		{
			m_priceInfo = checkProperty(PROPERTY_PRICEINFO, m_priceInfo, priceInfo);
		}
	}

	protected SearchResultOptionUsageTemplateValue(final SearchResultOptionUsageTemplateValue src, final int cloneMode)
	{
		super(src, cloneMode);
		// The reference is shared with src rather than copied, so clone and source point at the
		// same PDORef object; in this constructor cloneMode is passed only to the superclass.
		m_identityImageReference = src.m_identityImageReference;
		m_multiplicityInfo = src.m_multiplicityInfo;
		m_optionName = src.m_optionName;
		m_priceInfo = src.m_priceInfo;
	}

	public SearchResultOptionUsageTemplateValue(final Map<String, Object> value)
	{
		super(value);
		// If the map is empty after super(value), every field keeps its null default.
		if (value.isEmpty()) {
			return;
		}

		// Each key is removed from the caller's map as it is read. The PDORef cast checks only the
		// raw type at runtime, so a wrongly parameterized reference is not caught here, while the
		// String casts below throw ClassCastException on other types.
		Object propValueIdentityImageReference = value.remove(PROPERTY_IDENTITYIMAGEREFERENCE);
		if (propValueIdentityImageReference != null)
		{
			m_identityImageReference = (PDORef<Document>) propValueIdentityImageReference;
		}
		Object propValueMultiplicityInfo = value.remove(PROPERTY_MULTIPLICITYINFO);
		if (propValueMultiplicityInfo != null)
		{
			m_multiplicityInfo = (String) propValueMultiplicityInfo;
		}
		Object propValueOptionName = value.remove(PROPERTY_OPTIONNAME);
		if (propValueOptionName != null)
		{
			m_optionName = (String) propValueOptionName;
		}
		Object propValuePriceInfo = value.remove(PROPERTY_PRICEINFO);
		if (propValuePriceInfo != null)
		{
			m_priceInfo = (String) propValuePriceInfo;
		}
	}

	public void setIdentityImageReference(final PDORef<Document> value)
	{
		// Assigned only when strictOrLooseEquals finds the stored and new references different.
		if (!CompareHelper.strictOrLooseEquals(m_identityImageReference, value, true))
		{
			m_identityImageReference = value;
		}
	}

	public PDORef<Document> getIdentityImageReference() {
		return m_identityImageReference;
	}

	public void setMultiplicityInfo(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_multiplicityInfo, value, true)) {
			m_multiplicityInfo = value;
		}
	}

	public String getMultiplicityInfo() {
		return m_multiplicityInfo;
	}

	public void setOptionName(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_optionName, value, true)) {
			m_optionName = value;
		}
	}

	public String getOptionName() {
		return m_optionName;
	}

	public void setPriceInfo(final String value) {
		if (!CompareHelper.strictOrLooseEquals(m_priceInfo, value, true)) {
			m_priceInfo = value;
		}
	}

	public String getPriceInfo() {
		return m_priceInfo;
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new SearchResultOptionUsageTemplateValue(this, cloneMode);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
	{
		// Only non-null fields are written, in declaration order, before the superclass
		// properties.
		PDORef<Document> propValueIdentityImageReference = m_identityImageReference;
		if (propValueIdentityImageReference != null)
		{
			api.serializeValue(PROPERTY_IDENTITYIMAGEREFERENCE, propValueIdentityImageReference);
		}
		String propValueMultiplicityInfo = m_multiplicityInfo;
		if (propValueMultiplicityInfo != null)
		{
			api.serializeValue(PROPERTY_MULTIPLICITYINFO, propValueMultiplicityInfo);
		}
		String propValueOptionName = m_optionName;
		if (propValueOptionName != null)
		{
			api.serializeValue(PROPERTY_OPTIONNAME, propValueOptionName);
		}
		String propValuePriceInfo = m_priceInfo;
		if (propValuePriceInfo != null)
		{
			api.serializeValue(PROPERTY_PRICEINFO, propValuePriceInfo);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException
	{
		// The type tag comes before every property emitted by serializeToNFON.
		api.serializeValue("@type", "n4.ui.templates.search.sales.SearchResultOptionUsageTemplateValue");
		serializeToNFON(api);
	}

}
