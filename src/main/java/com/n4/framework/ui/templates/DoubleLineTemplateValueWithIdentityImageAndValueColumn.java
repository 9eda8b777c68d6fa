package com.n4.framework.ui.templates;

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

/**
 * Holds an identity image reference and two lines, each with an info text and a value column. Any
 * of these properties may be null.
 */
@Deprecated
public class DoubleLineTemplateValueWithIdentityImageAndValueColumn extends TemplateValue implements SupportsNFON, Serializable
{
	
	/**
	 * The map constructor reads these keys and serializeToNFON writes them. Renaming a key on only
	 * one side loses that property on a round trip.
	 */
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
	/**
	 * Changing this breaks Java deserialization of instances that were serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = 20190912141631644L;
	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private String m_primaryInfo;
	@NFON_READ
	private String m_primaryValue;
	@NFON_READ
	private String m_secondaryInfo;
	@NFON_READ
	private String m_secondaryValue;
	
	
	/**
	 * Instantiates a new double line template value with identity image.
	 */
	public DoubleLineTemplateValueWithIdentityImageAndValueColumn()
	{
		super();
	}

	
	/**
	 * Instantiates a new double line template value with identity image.
	 *
	 * @param identityImage the identity image
	 * @param primaryInfo the primary info
	 * @param primaryInfoValue the primary value
	 * @param secondaryInfo the secondary info
	 * @param secondaryInfoValue the secondary value
	 */
	public DoubleLineTemplateValueWithIdentityImageAndValueColumn(PDORef<Document> identityImage,
																  String primaryInfo, String primaryInfoValue,
																  String secondaryInfo, String secondaryInfoValue)
	{
		super();
		// A null argument skips checkProperty and leaves the field null. The current value passed
		// here is always null, because a new object's fields start unset.
		if (identityImage != null)
			m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
		if (primaryInfo != null)
			m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
		if (primaryInfoValue != null)
			m_primaryValue = checkProperty(PROPERTY_PRIMARYVALUE, m_primaryValue, primaryInfoValue);
		if (secondaryInfo != null)
			m_secondaryInfo = checkProperty(PROPERTY_SECONDARYINFO, m_secondaryInfo, secondaryInfo);
		if (secondaryInfoValue != null)
			m_secondaryValue = checkProperty(PROPERTY_SECONDARYVALUE, m_secondaryValue, secondaryInfoValue);
	}

	
	/**
	 * Cloning constructor
	 * @param pOther the other
	 * @param cloneId the clone id
	 */
	protected DoubleLineTemplateValueWithIdentityImageAndValueColumn(DoubleLineTemplateValueWithIdentityImageAndValueColumn pOther, int cloneId)
	{
		super(pOther, cloneId);
		// These are reference copies, so the clone and the original share the same PDORef
		// instance.
		this.m_identityImage = pOther.m_identityImage;
		this.m_primaryInfo = pOther.m_primaryInfo;
		this.m_primaryValue = pOther.m_primaryValue;
		this.m_secondaryInfo = pOther.m_secondaryInfo;
		this.m_secondaryValue = pOther.m_secondaryValue;
	}


	/**
	 * Instantiates a new double line template value with identity image from a property map.
	 *
	 * @param data the data
	 */
	public DoubleLineTemplateValueWithIdentityImageAndValueColumn(Map<String, Object> data)
	{
		super(data);
		// An empty map leaves every field of this class null.
		if (data.isEmpty()) return;
		
		// Each key is removed from the caller's map, so afterwards it holds only the entries this
		// class did not consume. A value of the wrong type throws ClassCastException.
		Object _son_identityImage = data.remove(PROPERTY_IDENTITYIMAGE);
		if (_son_identityImage != null)
			m_identityImage = (PDORef<Document>) _son_identityImage;

		Object _son_primaryInfo = data.remove(PROPERTY_PRIMARYINFO);
		if (_son_primaryInfo != null)
			m_primaryInfo = (String) _son_primaryInfo;
		
		Object _son_primaryValue = data.remove(PROPERTY_PRIMARYVALUE);
		if (_son_primaryValue != null)
			m_primaryValue = (String) _son_primaryValue;
		
		Object _son_secondaryInfo = data.remove(PROPERTY_SECONDARYINFO);
		if (_son_secondaryInfo != null)
			m_secondaryInfo = (String) _son_secondaryInfo;
		
		Object _son_secondaryValue = data.remove(PROPERTY_SECONDARYVALUE);
		if (_son_secondaryValue != null)
			m_secondaryValue = (String) _son_secondaryValue;
	}
	
	/**
	 * Sets the identity image.
	 *
	 * @param identityImage the new identity image
	 */
	public void setIdentityImage(PDORef<Document> identityImage)
	{
		// Assigns only when CompareHelper reports a difference. A value it counts as equal leaves
		// the stored one in place.
		if (!CompareHelper.strictOrLooseEquals(this.m_identityImage, identityImage, true))
			this.m_identityImage = identityImage;
	}
	

	/**
	 * Gets the identity image.
	 *
	 * @return the identity image
	 */
	public PDORef<Document> getIdentityImage()
	{
		return m_identityImage;
	}


	/**
	 * Sets the primary info.
	 *
	 * @param primaryInfo the new primary info
	 */
	public void setPrimaryInfo(String primaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, primaryInfo, true))
			this.m_primaryInfo = primaryInfo;
	}

	/**
	 * Gets the primary info.
	 *
	 * @return the primary info
	 */
	public String getPrimaryInfo()
	{
		return m_primaryInfo;
	}
	

	/**
	 * Sets the primary info value.
	 *
	 * @param primaryInfo the new primary info value
	 */
	public void setPrimaryValue(String primaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_primaryValue, primaryInfo, true))
			this.m_primaryValue = primaryInfo;
	}

	/**
	 * Gets the primary info value.
	 *
	 * @return the primary info value
	 */
	public String getPrimaryValue()
	{
		return m_primaryValue;
	}
	

	/**
	 * Sets the secondary info.
	 *
	 * @param secondaryInfo the new secondary info
	 */
	public void setSecondaryInfo(String secondaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, secondaryInfo, true))
			this.m_secondaryInfo = secondaryInfo;
	}


	/**
	 * Gets the secondary info.
	 *
	 * @return the secondary info
	 */
	public String getSecondaryInfo()
	{
		return m_secondaryInfo;
	}

	
	/**
	 * Sets the secondary info value.
	 *
	 * @param secondaryInfo the new secondary info value
	 */
	public void setSecondaryValue(String secondaryInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_secondaryValue, secondaryInfo, true))
			this.m_secondaryValue = secondaryInfo;
	}


	/**
	 * Gets the secondary info value.
	 *
	 * @return the secondary info value
	 */
	public String getSecondaryValue()
	{
		return m_secondaryValue;
	}


	@Override
	protected N4Object _createClone(int cloneId)
	{
		// Always creates this exact class, so a subclass needs its own override to clone as
		// itself.
		return new DoubleLineTemplateValueWithIdentityImageAndValueColumn(this, cloneId);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Null fields are omitted. The map constructor treats a missing key as null, so nulls
		// survive a round trip.
		PDORef<Document> identityImage = this.m_identityImage;
		if(identityImage != null) api.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
		
		String primaryInfo = this.m_primaryInfo;
		if(primaryInfo != null) api.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);

		String primaryValue = this.m_primaryValue;
		if(primaryValue != null) api.serializeValue(PROPERTY_PRIMARYVALUE, primaryValue);

		String secondaryInfo = this.m_secondaryInfo;
		if(secondaryInfo != null) api.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);

		String secondaryValue = this.m_secondaryValue;
		if(secondaryValue != null) api.serializeValue(PROPERTY_SECONDARYVALUE, secondaryValue);
		
		// This class's properties are written before the superclass's properties.
		super.serializeToNFON(api);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The @type entry is written ahead of every property.
		api.serializeValue("@type", "n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn");
		serializeToNFON(api);
	}
}
