package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Display values for one sales line item: text fields, an optional image reference and a status
 * level. It reads from and writes to NFON maps, and every property except statusLevel may be null.
 */
public class LineItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	//--------------------------------------------------------------------------
	// properties
	//--------------------------------------------------------------------------
	/**
	 * The name of the additionalInfo property.
	 */
	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";

	/**
	 * The name of the additionalInfoIcon property.
	 */
	protected static final String PROPERTY_ADDITIONALINFOICON = "additionalInfoIcon";

	/**
	 * The name of the badge property.
	 */
	protected static final String PROPERTY_BADGE = "badge";

	/**
	 * The name of the context property.
	 */
	protected static final String PROPERTY_CONTEXT = "context";

	/**
	 * The name of the derivedValue property.
	 */
	protected static final String PROPERTY_DERIVEDVALUE = "derivedValue";

	/**
	 * The name of the identityImage property.
	 */
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

	/**
	 * The name of the pastPrimaryValue property.
	 */
	protected static final String PROPERTY_PASTPRIMARYVALUE = "pastPrimaryValue";

	/**
	 * The name of the primaryInfo property.
	 */
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

	/**
	 * The name of the primaryValue property.
	 */
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";

	/**
	 * The name of the secondaryInfo property.
	 */
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

	/**
	 * The name of the secondaryInfo2 property.
	 */
	protected static final String PROPERTY_SECONDARYINFO2 = "secondaryInfo2";

	/**
	 * The name of the secondaryInfo3 property.
	 */
	protected static final String PROPERTY_SECONDARYINFO3 = "secondaryInfo3";

	/**
	 * The name of the secondaryValue property.
	 */
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";

	/**
	 * The name of the secondaryValue2 property.
	 */
	protected static final String PROPERTY_SECONDARYVALUE2 = "secondaryValue2";

	/**
	 * The name of the secondaryValue3 property.
	 */
	protected static final String PROPERTY_SECONDARYVALUE3 = "secondaryValue3";

	/**
	 * The name of the statusLevel property.
	 */
	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";

	/**
	 * The name of the voidPrimaryValue property.
	 */
	protected static final String PROPERTY_VOIDPRIMARYVALUE = "voidPrimaryValue";


	//--------------------------------------------------------------------------
	// con-/destructors
	//--------------------------------------------------------------------------
	/**
	 * Initializes a new <code>LineItemTemplateValue</code> instance.
	 */
	public LineItemTemplateValue()
	{
		super();

		_setupPropertyDefaults();
	}

	/**
	 * Initializes a new <code>LineItemTemplateValue</code> instance based on data from an NFON Map.
	 * 
	 * @param data NFON Map-derived input data
	 */
	public LineItemTemplateValue(Map<String, Object> data)
	{
		// The superclass gets the map before any of this class's keys are removed from it. The map
		// must not be null, since isEmpty is called on it next.
		super(data);

		// An empty map yields the same state as the no-argument constructor: statusLevel NONE,
		// everything else null.
		if (data.isEmpty())
		{
			_setupPropertyDefaults();

			return;
		}

		// Each key read here is removed from the caller's map, whether or not its value is used. A
		// missing key or a null value leaves the field null. A value of another type throws
		// ClassCastException, so text values must arrive as String.
		Object additionalInfoObject = data.remove(PROPERTY_ADDITIONALINFO);
		if (additionalInfoObject != null) {m_additionalInfo = (String)additionalInfoObject;}
		Object additionalInfoIconObject = data.remove(PROPERTY_ADDITIONALINFOICON);
		if (additionalInfoIconObject != null) {m_additionalInfoIcon = (String)additionalInfoIconObject;}
		Object badgeObject = data.remove(PROPERTY_BADGE);
		if (badgeObject != null) {m_badge = (String)badgeObject;}
		Object contextObject = data.remove(PROPERTY_CONTEXT);
		if (contextObject != null) {m_context = (String)contextObject;}
		Object derivedValueObject = data.remove(PROPERTY_DERIVEDVALUE);
		if (derivedValueObject != null) {m_derivedValue = (String)derivedValueObject;}
		Object identityImageObject = data.remove(PROPERTY_IDENTITYIMAGE);
		// Unchecked cast: only PDORef itself is checked at runtime, so a reference to another type
		// of object is not caught here.
		if (identityImageObject != null) {m_identityImage = (PDORef<Document>)identityImageObject;}
		Object pastPrimaryValueObject = data.remove(PROPERTY_PASTPRIMARYVALUE);
		if (pastPrimaryValueObject != null) {m_pastPrimaryValue = (String)pastPrimaryValueObject;}
		Object primaryInfoObject = data.remove(PROPERTY_PRIMARYINFO);
		if (primaryInfoObject != null) {m_primaryInfo = (String)primaryInfoObject;}
		Object primaryValueObject = data.remove(PROPERTY_PRIMARYVALUE);
		if (primaryValueObject != null) {m_primaryValue = (String)primaryValueObject;}
		Object secondaryInfoObject = data.remove(PROPERTY_SECONDARYINFO);
		if (secondaryInfoObject != null) {m_secondaryInfo = (String)secondaryInfoObject;}
		Object secondaryInfo2Object = data.remove(PROPERTY_SECONDARYINFO2);
		if (secondaryInfo2Object != null) {m_secondaryInfo2 = (String)secondaryInfo2Object;}
		Object secondaryInfo3Object = data.remove(PROPERTY_SECONDARYINFO3);
		if (secondaryInfo3Object != null) {m_secondaryInfo3 = (String)secondaryInfo3Object;}
		Object secondaryValueObject = data.remove(PROPERTY_SECONDARYVALUE);
		if (secondaryValueObject != null) {m_secondaryValue = (String)secondaryValueObject;}
		Object secondaryValue2Object = data.remove(PROPERTY_SECONDARYVALUE2);
		if (secondaryValue2Object != null) {m_secondaryValue2 = (String)secondaryValue2Object;}
		Object secondaryValue3Object = data.remove(PROPERTY_SECONDARYVALUE3);
		if (secondaryValue3Object != null) {m_secondaryValue3 = (String)secondaryValue3Object;}
		// Unlike the other properties, a missing or null statusLevel falls back to NONE, so it is
		// never null after this constructor.
		Object statusLevelObject = data.remove(PROPERTY_STATUSLEVEL);
		if (statusLevelObject != null) {m_statusLevel = (StatusLevel)statusLevelObject;}
		else {m_statusLevel = StatusLevel.NONE;}
		Object voidPrimaryValueObject = data.remove(PROPERTY_VOIDPRIMARYVALUE);
		if (voidPrimaryValueObject != null) {m_voidPrimaryValue = (String)voidPrimaryValueObject;}
	}

	/**
	 * Initializes a new <code>LineItemTemplateValue</code> instance that is a clone of another instance.
	 * 
	 * @param other the other <code>LineItemTemplateValue</code> instance
	 * @param copyMode the copy mode
	 */
	protected LineItemTemplateValue(LineItemTemplateValue other, int copyMode)
	{
		// Every field is copied by reference whatever copyMode is. The strings are immutable, but
		// identityImage is the same PDORef object in both instances.
		super(other, copyMode);

		this.m_additionalInfo = other.m_additionalInfo;
		this.m_additionalInfoIcon = other.m_additionalInfoIcon;
		this.m_badge = other.m_badge;
		this.m_context = other.m_context;
		this.m_derivedValue = other.m_derivedValue;
		this.m_identityImage = other.m_identityImage;
		this.m_pastPrimaryValue = other.m_pastPrimaryValue;
		this.m_primaryInfo = other.m_primaryInfo;
		this.m_primaryValue = other.m_primaryValue;
		this.m_secondaryInfo = other.m_secondaryInfo;
		this.m_secondaryInfo2 = other.m_secondaryInfo2;
		this.m_secondaryInfo3 = other.m_secondaryInfo3;
		this.m_secondaryValue = other.m_secondaryValue;
		this.m_secondaryValue2 = other.m_secondaryValue2;
		this.m_secondaryValue3 = other.m_secondaryValue3;
		// Copied as-is, so a clone of an instance whose statusLevel was set to null keeps null
		// rather than NONE.
		this.m_statusLevel = other.m_statusLevel;
		this.m_voidPrimaryValue = other.m_voidPrimaryValue;
	}


	//--------------------------------------------------------------------------
	// initialization methods
	//--------------------------------------------------------------------------
	/**
	 * Sets up the defaults of the properties.
	 */
	private final void _setupPropertyDefaults()
	{
		// Only statusLevel has a default; every other property starts as null.
		m_statusLevel = StatusLevel.NONE;
	}


	//--------------------------------------------------------------------------
	// Serializable API
	//--------------------------------------------------------------------------
	private static final long serialVersionUID = 20180207162225820L;


	//--------------------------------------------------------------------------
	// getters / setters
	//--------------------------------------------------------------------------
	/**
	 * Sets the <code>additionalInfo</code> property.
	 * 
	 * @param additionalInfo
	 */
	public void setAdditionalInfo(String additionalInfo)
	{
		// The field is replaced only when the helper reports the values as different; otherwise
		// the current object is kept. Null is accepted and clears the property. The other setters
		// follow the same rule.
		if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true))
		{
			m_additionalInfo = additionalInfo;
		}
	}

	/**
	 * Returns the value of the <code>additionalInfo</code> property.
	 * 
	 * @return the additionalInfo
	 */
	public String getAdditionalInfo()
	{
		return m_additionalInfo;
	}

	/**
	 * Sets the <code>additionalInfoIcon</code> property.
	 * 
	 * @param additionalInfoIcon
	 */
	public void setAdditionalInfoIcon(String additionalInfoIcon)
	{
		if (!CompareHelper.strictOrLooseEquals(m_additionalInfoIcon, additionalInfoIcon, true))
		{
			m_additionalInfoIcon = additionalInfoIcon;
		}
	}

	/**
	 * Returns the value of the <code>additionalInfoIcon</code> property.
	 * 
	 * @return the additionalInfoIcon
	 */
	public String getAdditionalInfoIcon()
	{
		return m_additionalInfoIcon;
	}

	/**
	 * Sets the <code>badge</code> property.
	 * 
	 * @param badge
	 */
	public void setBadge(String badge)
	{
		if (!CompareHelper.strictOrLooseEquals(m_badge, badge, true))
		{
			m_badge = badge;
		}
	}

	/**
	 * Returns the value of the <code>badge</code> property.
	 * 
	 * @return the badge
	 */
	public String getBadge()
	{
		return m_badge;
	}

	/**
	 * Sets the <code>context</code> property.
	 * 
	 * @param context
	 */
	public void setContext(String context)
	{
		if (!CompareHelper.strictOrLooseEquals(m_context, context, true))
		{
			m_context = context;
		}
	}

	/**
	 * Returns the value of the <code>context</code> property.
	 * 
	 * @return the context
	 */
	public String getContext()
	{
		return m_context;
	}

	/**
	 * Sets the <code>derivedValue</code> property.
	 * 
	 * @param derivedValue
	 */
	public void setDerivedValue(String derivedValue)
	{
		if (!CompareHelper.strictOrLooseEquals(m_derivedValue, derivedValue, true))
		{
			m_derivedValue = derivedValue;
		}
	}

	/**
	 * Returns the value of the <code>derivedValue</code> property.
	 * 
	 * @return the derivedValue
	 */
	public String getDerivedValue()
	{
		return m_derivedValue;
	}

	/**
	 * Sets the <code>identityImage</code> property.
	 * 
	 * @param identityImage
	 */
	public void setIdentityImage(PDORef<Document> identityImage)
	{
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
		{
			m_identityImage = identityImage;
		}
	}

	/**
	 * Returns the value of the <code>identityImage</code> property.
	 * 
	 * @return the identityImage
	 */
	public PDORef<Document> getIdentityImage()
	{
		return m_identityImage;
	}

	/**
	 * Sets the <code>pastPrimaryValue</code> property.
	 * 
	 * @param pastPrimaryValue
	 */
	public void setPastPrimaryValue(String pastPrimaryValue)
	{
		if (!CompareHelper.strictOrLooseEquals(m_pastPrimaryValue, pastPrimaryValue, true))
		{
			m_pastPrimaryValue = pastPrimaryValue;
		}
	}

	/**
	 * Returns the value of the <code>pastPrimaryValue</code> property.
	 * 
	 * @return the pastPrimaryValue
	 */
	public String getPastPrimaryValue()
	{
		return m_pastPrimaryValue;
	}

	/**
	 * Sets the <code>primaryInfo</code> property.
	 * 
	 * @param primaryInfo
	 */
	public void setPrimaryInfo(String primaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true))
		{
			m_primaryInfo = primaryInfo;
		}
	}

	/**
	 * Returns the value of the <code>primaryInfo</code> property.
	 * 
	 * @return the primaryInfo
	 */
	public String getPrimaryInfo()
	{
		return m_primaryInfo;
	}

	/**
	 * Sets the <code>primaryValue</code> property.
	 * 
	 * @param primaryValue
	 */
	public void setPrimaryValue(String primaryValue)
	{
		if (!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true))
		{
			m_primaryValue = primaryValue;
		}
	}

	/**
	 * Returns the value of the <code>primaryValue</code> property.
	 * 
	 * @return the primaryValue
	 */
	public String getPrimaryValue()
	{
		return m_primaryValue;
	}

	/**
	 * Sets the <code>secondaryInfo</code> property.
	 * 
	 * @param secondaryInfo
	 */
	public void setSecondaryInfo(String secondaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
		{
			m_secondaryInfo = secondaryInfo;
		}
	}

	/**
	 * Returns the value of the <code>secondaryInfo</code> property.
	 * 
	 * @return the secondaryInfo
	 */
	public String getSecondaryInfo()
	{
		return m_secondaryInfo;
	}

	/**
	 * Sets the <code>secondaryInfo2</code> property.
	 * 
	 * @param secondaryInfo2
	 */
	public void setSecondaryInfo2(String secondaryInfo2)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo2, secondaryInfo2, true))
		{
			m_secondaryInfo2 = secondaryInfo2;
		}
	}

	/**
	 * Returns the value of the <code>secondaryInfo2</code> property.
	 * 
	 * @return the secondaryInfo2
	 */
	public String getSecondaryInfo2()
	{
		return m_secondaryInfo2;
	}

	/**
	 * Sets the <code>secondaryInfo3</code> property.
	 * 
	 * @param secondaryInfo3
	 */
	public void setSecondaryInfo3(String secondaryInfo3)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo3, secondaryInfo3, true))
		{
			m_secondaryInfo3 = secondaryInfo3;
		}
	}

	/**
	 * Returns the value of the <code>secondaryInfo3</code> property.
	 * 
	 * @return the secondaryInfo3
	 */
	public String getSecondaryInfo3()
	{
		return m_secondaryInfo3;
	}

	/**
	 * Sets the <code>secondaryValue</code> property.
	 * 
	 * @param secondaryValue
	 */
	public void setSecondaryValue(String secondaryValue)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true))
		{
			m_secondaryValue = secondaryValue;
		}
	}

	/**
	 * Returns the value of the <code>secondaryValue</code> property.
	 * 
	 * @return the secondaryValue
	 */
	public String getSecondaryValue()
	{
		return m_secondaryValue;
	}

	/**
	 * Sets the <code>secondaryValue2</code> property.
	 * 
	 * @param secondaryValue2
	 */
	public void setSecondaryValue2(String secondaryValue2)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValue2, secondaryValue2, true))
		{
			m_secondaryValue2 = secondaryValue2;
		}
	}

	/**
	 * Returns the value of the <code>secondaryValue2</code> property.
	 * 
	 * @return the secondaryValue2
	 */
	public String getSecondaryValue2()
	{
		return m_secondaryValue2;
	}

	/**
	 * Sets the <code>secondaryValue3</code> property.
	 * 
	 * @param secondaryValue3
	 */
	public void setSecondaryValue3(String secondaryValue3)
	{
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValue3, secondaryValue3, true))
		{
			m_secondaryValue3 = secondaryValue3;
		}
	}

	/**
	 * Returns the value of the <code>secondaryValue3</code> property.
	 * 
	 * @return the secondaryValue3
	 */
	public String getSecondaryValue3()
	{
		return m_secondaryValue3;
	}

	/**
	 * Sets the <code>statusLevel</code> property.
	 * 
	 * @param statusLevel
	 */
	public void setStatusLevel(StatusLevel statusLevel)
	{
		// Null is not rejected, so statusLevel can be cleared despite its NONE default. It is then
		// left out when serialized and comes back as NONE when read from a map again.
		if (!CompareHelper.strictOrLooseEquals(m_statusLevel, statusLevel, true))
		{
			m_statusLevel = statusLevel;
		}
	}

	/**
	 * Returns the value of the <code>statusLevel</code> property.
	 * 
	 * @return the statusLevel
	 */
	public StatusLevel getStatusLevel()
	{
		return m_statusLevel;
	}

	/**
	 * Sets the <code>voidPrimaryValue</code> property.
	 * 
	 * @param voidPrimaryValue
	 */
	public void setVoidPrimaryValue(String voidPrimaryValue)
	{
		if (!CompareHelper.strictOrLooseEquals(m_voidPrimaryValue, voidPrimaryValue, true))
		{
			m_voidPrimaryValue = voidPrimaryValue;
		}
	}

	/**
	 * Returns the value of the <code>voidPrimaryValue</code> property.
	 * 
	 * @return the voidPrimaryValue
	 */
	public String getVoidPrimaryValue()
	{
		return m_voidPrimaryValue;
	}


	//--------------------------------------------------------------------------
	// N4Object
	//--------------------------------------------------------------------------
	/**
	 * {@inheritDoc} 
	 */
	@Override
	protected N4Object _createClone(int mode)
	{
		// The copy mode is passed through unchanged; it has no effect on this class's own fields.
		return new LineItemTemplateValue(this, mode);
	}


	//--------------------------------------------------------------------------
	// SupportsNFON
	//--------------------------------------------------------------------------
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		{
			// Each property is written only when it is non-null. Reading treats a missing key as
			// null, so null values survive a round trip, except statusLevel, which comes back as
			// NONE.
			String additionalInfo = m_additionalInfo;

			if (additionalInfo != null)
			{
				serializer.serializeValue(PROPERTY_ADDITIONALINFO, additionalInfo);
			}
		}

		{
			String additionalInfoIcon = m_additionalInfoIcon;

			if (additionalInfoIcon != null)
			{
				serializer.serializeValue(PROPERTY_ADDITIONALINFOICON, additionalInfoIcon);
			}
		}

		{
			String badge = m_badge;

			if (badge != null)
			{
				serializer.serializeValue(PROPERTY_BADGE, badge);
			}
		}

		{
			String context = m_context;

			if (context != null)
			{
				serializer.serializeValue(PROPERTY_CONTEXT, context);
			}
		}

		{
			String derivedValue = m_derivedValue;

			if (derivedValue != null)
			{
				serializer.serializeValue(PROPERTY_DERIVEDVALUE, derivedValue);
			}
		}

		{
			PDORef<Document> identityImage = m_identityImage;

			if (identityImage != null)
			{
				serializer.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
			}
		}

		{
			String pastPrimaryValue = m_pastPrimaryValue;

			if (pastPrimaryValue != null)
			{
				serializer.serializeValue(PROPERTY_PASTPRIMARYVALUE, pastPrimaryValue);
			}
		}

		{
			String primaryInfo = m_primaryInfo;

			if (primaryInfo != null)
			{
				serializer.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);
			}
		}

		{
			String primaryValue = m_primaryValue;

			if (primaryValue != null)
			{
				serializer.serializeValue(PROPERTY_PRIMARYVALUE, primaryValue);
			}
		}

		{
			String secondaryInfo = m_secondaryInfo;

			if (secondaryInfo != null)
			{
				serializer.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);
			}
		}

		{
			String secondaryInfo2 = m_secondaryInfo2;

			if (secondaryInfo2 != null)
			{
				serializer.serializeValue(PROPERTY_SECONDARYINFO2, secondaryInfo2);
			}
		}

		{
			String secondaryInfo3 = m_secondaryInfo3;

			if (secondaryInfo3 != null)
			{
				serializer.serializeValue(PROPERTY_SECONDARYINFO3, secondaryInfo3);
			}
		}

		{
			String secondaryValue = m_secondaryValue;

			if (secondaryValue != null)
			{
				serializer.serializeValue(PROPERTY_SECONDARYVALUE, secondaryValue);
			}
		}

		{
			String secondaryValue2 = m_secondaryValue2;

			if (secondaryValue2 != null)
			{
				serializer.serializeValue(PROPERTY_SECONDARYVALUE2, secondaryValue2);
			}
		}

		{
			String secondaryValue3 = m_secondaryValue3;

			if (secondaryValue3 != null)
			{
				serializer.serializeValue(PROPERTY_SECONDARYVALUE3, secondaryValue3);
			}
		}

		{
			StatusLevel statusLevel = m_statusLevel;

			if (statusLevel != null)
			{
				// NONE is non-null, so the default is written out explicitly rather than omitted.
				serializer.serializeValue(PROPERTY_STATUSLEVEL, statusLevel);
			}
		}

		{
			String voidPrimaryValue = m_voidPrimaryValue;

			if (voidPrimaryValue != null)
			{
				serializer.serializeValue(PROPERTY_VOIDPRIMARYVALUE, voidPrimaryValue);
			}
		}

		// This class's properties are written before the superclass's, so they come first in the
		// output.
		super.serializeToNFON(serializer);
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written ahead of every property. Changing this string changes the type
		// name stored in all serialized line items.
		serializer.serializeValue("@type", "n4.ui.templates.sales.LineItemTemplateValue");

		serializeToNFON(serializer);
	}


	//--------------------------------------------------------------------------
	// property data
	//--------------------------------------------------------------------------
	/**
	 * The <code>additionalInfo</code> property.
	 */
	@NFON_READ
	private String m_additionalInfo;

	/**
	 * The <code>additionalInfoIcon</code> property.
	 */
	@NFON_READ
	private String m_additionalInfoIcon;

	/**
	 * The <code>badge</code> property.
	 */
	@NFON_READ
	private String m_badge;

	/**
	 * The <code>context</code> property.
	 */
	@NFON_READ
	private String m_context;

	/**
	 * The <code>derivedValue</code> property.
	 */
	@NFON_READ
	private String m_derivedValue;

	/**
	 * The <code>identityImage</code> property.
	 */
	@NFON_READ
	private PDORef<Document> m_identityImage;

	/**
	 * The <code>pastPrimaryValue</code> property.
	 */
	@NFON_READ
	private String m_pastPrimaryValue;

	/**
	 * The <code>primaryInfo</code> property.
	 */
	@NFON_READ
	private String m_primaryInfo;

	/**
	 * The <code>primaryValue</code> property.
	 */
	@NFON_READ
	private String m_primaryValue;

	/**
	 * The <code>secondaryInfo</code> property.
	 */
	@NFON_READ
	private String m_secondaryInfo;

	/**
	 * The <code>secondaryInfo2</code> property.
	 */
	@NFON_READ
	private String m_secondaryInfo2;

	/**
	 * The <code>secondaryInfo3</code> property.
	 */
	@NFON_READ
	private String m_secondaryInfo3;

	/**
	 * The <code>secondaryValue</code> property.
	 */
	@NFON_READ
	private String m_secondaryValue;

	/**
	 * The <code>secondaryValue2</code> property.
	 */
	@NFON_READ
	private String m_secondaryValue2;

	/**
	 * The <code>secondaryValue3</code> property.
	 */
	@NFON_READ
	private String m_secondaryValue3;

	/**
	 * The <code>statusLevel</code> property.
	 */
	@NFON_READ
	private StatusLevel m_statusLevel;

	/**
	 * The <code>voidPrimaryValue</code> property.
	 */
	@NFON_READ
	private String m_voidPrimaryValue;

}
