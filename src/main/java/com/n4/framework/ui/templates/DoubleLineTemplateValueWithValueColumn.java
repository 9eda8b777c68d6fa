package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Holds two lines, each with an info text and a value column. There is no identity image, and any
 * property may be null.
 */
@Deprecated
public class DoubleLineTemplateValueWithValueColumn extends TemplateValue implements SupportsNFON, Serializable
{
	
	/**
	 * The same key strings serve both the map constructor and serializeToNFON, so the two must
	 * stay in step.
	 */
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";		
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
	/**
	 * Changing this breaks Java deserialization of instances that were serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = 20191014182224633L;

	@NFON_READ
	private String m_primaryInfo;
	@NFON_READ
	private String m_primaryValue;
	@NFON_READ
	private String m_secondaryInfo;
	@NFON_READ
	private String m_secondaryValue;
	
	
	/**
	 * Instantiates a new double line template value.
	 */
	public DoubleLineTemplateValueWithValueColumn()
	{
		super();
	}

	
	/**
	 * Instantiates a new double line template with value column.
	 *
	 * @param primaryInfo the primary info
	 * @param primaryInfoValue the primary value
	 * @param secondaryInfo the secondary info
	 * @param secondaryInfoValue the secondary value
	 */
	public DoubleLineTemplateValueWithValueColumn(String primaryInfo, String primaryInfoValue, 
												  String secondaryInfo, String secondaryInfoValue)
	{
		super();
		// A null argument bypasses checkProperty, so the field keeps its initial null.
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
	protected DoubleLineTemplateValueWithValueColumn(DoubleLineTemplateValueWithValueColumn pOther, int cloneId)
	{
		super(pOther, cloneId);
		// Strings are immutable, so sharing them with the source object is harmless.
		this.m_primaryInfo = pOther.m_primaryInfo;
		this.m_primaryValue = pOther.m_primaryValue;
		this.m_secondaryInfo = pOther.m_secondaryInfo;
		this.m_secondaryValue = pOther.m_secondaryValue;
	}


	/**
	 * Instantiates a new double line template with value column from a property map.
	 *
	 * @param data the data
	 */
	public DoubleLineTemplateValueWithValueColumn(Map<String, Object> data)
	{
		super(data);
		// With no entries, nothing is read and all four fields stay null.
		if (data.isEmpty()) return;

		// remove() consumes the key from the caller's map. A non-String value fails the cast with
		// ClassCastException.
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
	 * Sets the primary info.
	 *
	 * @param primaryInfo the new primary info
	 */
	public void setPrimaryInfo(String primaryInfo)
	{
		// The field changes only when CompareHelper sees the values as different.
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
		// A subclass that does not override this gets a clone of this class, not its own type.
		return new DoubleLineTemplateValueWithValueColumn(this, cloneId);
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{		
		// Reading each field once keeps the null check and the written value the same. Null
		// properties are skipped, and reading back a missing key yields null again.
		String primaryInfo = this.m_primaryInfo;
		if(primaryInfo != null) api.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);

		String primaryValue = this.m_primaryValue;
		if(primaryValue != null) api.serializeValue(PROPERTY_PRIMARYVALUE, primaryValue);

		String secondaryInfo = this.m_secondaryInfo;
		if(secondaryInfo != null) api.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);

		String secondaryValue = this.m_secondaryValue;
		if(secondaryValue != null) api.serializeValue(PROPERTY_SECONDARYVALUE, secondaryValue);

		// Subclass properties come first, then the superclass's own.
		super.serializeToNFON(api);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The type tag is emitted before serializeToNFON writes any property.
		api.serializeValue("@type", "n4.ui.templates.DoubleLineTemplateValueWithValueColumn");
		serializeToNFON(api);
	}
}
