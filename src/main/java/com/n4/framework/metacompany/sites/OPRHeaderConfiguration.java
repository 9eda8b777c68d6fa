package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Header settings for a site page. There are no defaults: every field stays null until set, and
 * null fields are not serialized.
 */
public class OPRHeaderConfiguration extends SimpleDataObject implements SupportsNFON
{
	protected static final java.lang.String PROPERTY_BANNER = "banner";
	protected static final java.lang.String PROPERTY_BUSINESSNAME = "businessName";
	protected static final java.lang.String PROPERTY_LOGO = "logo";
	protected static final java.lang.String PROPERTY_LOGOBACKGROUNDCOLOR = "logoBackgroundColor";
	protected static final java.lang.String PROPERTY_LOGOHORIZONTALALIGNMENT = "logoHorizontalAlignment";
	protected static final java.lang.String PROPERTY_TAGLINE = "tagline";

	private static final long serialVersionUID = 20200617113424270L;

	/**
	 * Banner to be displayed at the top of the page
	 */
	@NFON_READ
	private PDORef<Document> m_banner;
	
	/**
	 * The business name for {@code this} site
	 */
	@NFON_READ
	private java.lang.String m_businessName;
	
	/**
	 * Logo to be displayed at the top of the page
	 */
	@NFON_READ
	private PDORef<Document> m_logo;
	
	/**
	 * The background color for the site's logo
	 */
	@NFON_READ
	private java.lang.String m_logoBackgroundColor;
	
	/**
	 * Determines how to align the logo within its container
	 */
	@NFON_READ
	private com.n4.framework.metacompany.sites.OPRImageHorizontalAlignment m_logoHorizontalAlignment;
	
	/**
	 * An optional subtitle for the page header
	 */
	@NFON_READ
	private java.lang.String m_tagline;
	
	/**
	 * Blank constructor
	 */
	public OPRHeaderConfiguration()
	{
	}
	
	/**
	 * Sets only the business name. A null name leaves it unset, and all other fields stay null.
	 */
	public OPRHeaderConfiguration(final String businessName)
	{
		if (businessName != null)
		{
			m_businessName = checkProperty(PROPERTY_BUSINESSNAME, m_businessName, businessName);
		}
	}
	
	/**
	 * Banner and logo are PDORef references and are copied by reference for every clone mode. They
	 * do not go through N4Object.cloneCopy the way the set in OPRCustomerContactRequirements does.
	 */
	protected OPRHeaderConfiguration(OPRHeaderConfiguration source, int cloneMode)
	{
		super(source, cloneMode);
		m_banner = source.m_banner;
		m_businessName = source.m_businessName;
		m_logo = source.m_logo;
		m_logoBackgroundColor = source.m_logoBackgroundColor;
		m_logoHorizontalAlignment = source.m_logoHorizontalAlignment;
		m_tagline = source.m_tagline;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new OPRHeaderConfiguration(this, cloneMode);
	}
	
	/**
	 * Map constructor; consumes the known properties from the given map
	 * 
	 * @param properties
	 */
	public OPRHeaderConfiguration(final Map<String, Object> properties)
	{
		// CHECKSTYLE.OFF: OperatorWrap
		super(properties);
		// CHECKSTYLE.ON: OperatorWrap
		if (properties.isEmpty())
		{
			// An empty map leaves all six fields null.
			return;
		}
		
		Object property;
		
		// Each known key is removed from the caller's map, and a null value counts as absent. The
		// PDORef<Document> cast is unchecked, so a PDORef of another type passes here, while a
		// value of another class throws ClassCastException.
		property = properties.remove(PROPERTY_BANNER);
		if (property != null)
		{
			m_banner = checkProperty(PROPERTY_BANNER, null, (PDORef<Document>)property);
		}
		
		property = properties.remove(PROPERTY_BUSINESSNAME);
		if (property != null)
		{
			m_businessName = checkProperty(PROPERTY_BUSINESSNAME, null, (java.lang.String)property);
		}
		
		property = properties.remove(PROPERTY_LOGO);
		if (property != null)
		{
			m_logo = checkProperty(PROPERTY_LOGO, null, (PDORef<Document>)property);
		}
		
		property = properties.remove(PROPERTY_LOGOBACKGROUNDCOLOR);
		if (property != null)
		{
			// The colour is kept as a plain String; its format is not checked here.
			m_logoBackgroundColor = checkProperty(PROPERTY_LOGOBACKGROUNDCOLOR, null, (java.lang.String)property);
		}
		
		property = properties.remove(PROPERTY_LOGOHORIZONTALALIGNMENT);
		if (property != null)
		{
			// The value must already be an OPRImageHorizontalAlignment; a constant's name given as
			// a String fails the cast.
			m_logoHorizontalAlignment = checkProperty(PROPERTY_LOGOHORIZONTALALIGNMENT, null, (com.n4.framework.metacompany.sites.OPRImageHorizontalAlignment)property);
		}
		
		property = properties.remove(PROPERTY_TAGLINE);
		if (property != null)
		{
			m_tagline = checkProperty(PROPERTY_TAGLINE, null, (java.lang.String)property);
		}
	}
	
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof OPRHeaderConfiguration))
		{
			return false;
		}
		return attributesEquals((OPRHeaderConfiguration)obj, true);
	}
	
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof OPRHeaderConfiguration))
		{
			return false;
		}
		return attributesEquals((OPRHeaderConfiguration)obj, false);
	}
	
	/**
	 * Fields are compared in declaration order, then the superclass. A new field needs a check
	 * here as well as in the clone constructor, the map constructor and serializeToNFON.
	 */
	protected boolean attributesEquals(OPRHeaderConfiguration other, boolean useStrictEquals)
	{
		if (!CompareHelper.strictOrLooseEquals(m_banner, other.m_banner, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_businessName, other.m_businessName, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_logo, other.m_logo, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_logoBackgroundColor, other.m_logoBackgroundColor, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_logoHorizontalAlignment, other.m_logoHorizontalAlignment, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_tagline, other.m_tagline, useStrictEquals))
		{
			return false;
		}
		
		return super.attributesEquals(other, useStrictEquals);
	}
	
	/**
	 * Sets banner to be displayed at the top of the page
	 * 
	 * @param banner
	 */
	public void setBanner(final PDORef<Document> banner)
	{
		// checkImmutable() runs before the change is passed on, and the field is written only
		// through the lambda.
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_BANNER, m_banner, banner, (newValue) -> this.m_banner = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets banner to be displayed at the top of the page
	 * 
	 * @return PDORef<Document>
	 */
	public PDORef<Document> getBanner()
	{
		return this.m_banner;
	}
	
	/**
	 * Sets the business name for {@code this} site
	 * 
	 * @param businessName
	 */
	public void setBusinessName(final java.lang.String businessName)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_BUSINESSNAME, m_businessName, businessName, (newValue) -> this.m_businessName = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets the business name for {@code this} site
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getBusinessName()
	{
		return this.m_businessName;
	}
	
	/**
	 * Sets logo to be displayed at the top of the page
	 * 
	 * @param logo
	 */
	public void setLogo(final PDORef<Document> logo)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_LOGO, m_logo, logo, (newValue) -> this.m_logo = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets logo to be displayed at the top of the page
	 * 
	 * @return PDORef<Document>
	 */
	public PDORef<Document> getLogo()
	{
		return this.m_logo;
	}
	
	/**
	 * Sets the background color for the site's logo
	 * 
	 * @param logoBackgroundColor
	 */
	public void setLogoBackgroundColor(final java.lang.String logoBackgroundColor)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_LOGOBACKGROUNDCOLOR, m_logoBackgroundColor, logoBackgroundColor, (newValue) -> this.m_logoBackgroundColor = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets the background color for the site's logo
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getLogoBackgroundColor()
	{
		return this.m_logoBackgroundColor;
	}
	
	/**
	 * Sets how to align the logo within its container
	 * 
	 * @param logoHorizontalAlignment
	 */
	public void setLogoHorizontalAlignment(final com.n4.framework.metacompany.sites.OPRImageHorizontalAlignment logoHorizontalAlignment)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_LOGOHORIZONTALALIGNMENT, m_logoHorizontalAlignment, logoHorizontalAlignment, (newValue) -> this.m_logoHorizontalAlignment = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets how to align the logo within its container
	 * 
	 * @return com.n4.framework.metacompany.sites.OPRImageHorizontalAlignment
	 */
	public com.n4.framework.metacompany.sites.OPRImageHorizontalAlignment getLogoHorizontalAlignment()
	{
		return this.m_logoHorizontalAlignment;
	}
	
	/**
	 * Sets an optional subtitle for the page header
	 * 
	 * @param tagline
	 */
	public void setTagline(final java.lang.String tagline)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_TAGLINE, m_tagline, tagline, (newValue) -> this.m_tagline = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets an optional subtitle for the page header
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getTagline()
	{
		return this.m_tagline;
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are skipped, so the output holds only the properties that were set.
		if (m_banner != null)
		{
			serializer.serializeValue(PROPERTY_BANNER, m_banner);
		}
		if (m_businessName != null)
		{
			serializer.serializeValue(PROPERTY_BUSINESSNAME, m_businessName);
		}
		if (m_logo != null)
		{
			serializer.serializeValue(PROPERTY_LOGO, m_logo);
		}
		if (m_logoBackgroundColor != null)
		{
			serializer.serializeValue(PROPERTY_LOGOBACKGROUNDCOLOR, m_logoBackgroundColor);
		}
		if (m_logoHorizontalAlignment != null)
		{
			serializer.serializeValue(PROPERTY_LOGOHORIZONTALALIGNMENT, m_logoHorizontalAlignment);
		}
		if (m_tagline != null)
		{
			serializer.serializeValue(PROPERTY_TAGLINE, m_tagline);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The @type entry comes first and uses the n4.metacompany name, not the Java package.
		serializer.serializeValue("@type", "n4.metacompany.sites.OPRHeaderConfiguration");
		serializeToNFON(serializer);
	}
}
