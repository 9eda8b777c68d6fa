/*
 * Holds eight nullable properties of an expenses template value: seven strings and a PDORef to a
 * Document. The map constructor reads them from an NFON map, and the setters assign only when the
 * new value differs under strict comparison. The copy constructor copies them field by field for
 * _createClone. serializeToNFON writes them back under the same keys, skipping nulls, and toNFON
 * puts an "@type" tag in front. TemplateValue takes part at each step: its constructor sees the
 * map first, and its fields are written after this class's.
 */
package com.n4.framework.ui.expenses;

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

public class ExpensesTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Each key is used both to read and to write its property. Renaming one leaves data saved
	 * under the old key unread, so that field stays null.
	 */
	protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
	protected static final String PROPERTY_CONTEXT = "context";
	protected static final String PROPERTY_DERIVEDVALUE = "derivedValue";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";

	// --------------------------------------------------------------------------------
	//
	// Constructor
	//
	// --------------------------------------------------------------------------------

	public ExpensesTemplateValue()
	{}

	// --------------------------------------------------------------------------------
	//
	// Cloning
	//
	// --------------------------------------------------------------------------------

	protected ExpensesTemplateValue(ExpensesTemplateValue source, int cloneMode)
	{
		// References are copied, so the clone and its source share the same PDORef instance for
		// the identity image.
		super(source, cloneMode);

		m_additionalInfo = source.m_additionalInfo;
		m_context = source.m_context;
		m_derivedValue = source.m_derivedValue;
		m_identityImage = source.m_identityImage;
		m_primaryInfo = source.m_primaryInfo;
		m_primaryValue = source.m_primaryValue;
		m_secondaryInfo = source.m_secondaryInfo;
		m_secondaryValue = source.m_secondaryValue;
	}

	// --------------------------------------------------------------------------------
	//
	// Loading from NFON
	//
	// --------------------------------------------------------------------------------

	public ExpensesTemplateValue(Map<String, Object> map)
	{
		super(map);

		// The check runs after super(map), so an empty map here means nothing remains for this
		// class to read.
		if(map.isEmpty())
			return;

		// internal map can be modified during loading
		Object additionalInfoValue = map.remove(PROPERTY_ADDITIONALINFO);
		// A non-String value throws ClassCastException at this cast. A missing or null entry
		// leaves the field null.
		if(additionalInfoValue != null)
			m_additionalInfo = (String)additionalInfoValue;

		Object contextValue = map.remove(PROPERTY_CONTEXT);
		if(contextValue != null)
			m_context = (String)contextValue;

		Object derivedValueValue = map.remove(PROPERTY_DERIVEDVALUE);
		if(derivedValueValue != null)
			m_derivedValue = (String)derivedValueValue;

		Object identityImageValue = map.remove(PROPERTY_IDENTITYIMAGE);
		// Because of generic erasure, this cast checks only that the value is a PDORef. The
		// Document type argument is not verified at runtime.
		if(identityImageValue != null)
			m_identityImage = (PDORef<Document>)identityImageValue;

		Object primaryInfoValue = map.remove(PROPERTY_PRIMARYINFO);
		if(primaryInfoValue != null)
			m_primaryInfo = (String)primaryInfoValue;

		Object primaryValueValue = map.remove(PROPERTY_PRIMARYVALUE);
		if(primaryValueValue != null)
			m_primaryValue = (String)primaryValueValue;

		Object secondaryInfoValue = map.remove(PROPERTY_SECONDARYINFO);
		if(secondaryInfoValue != null)
			m_secondaryInfo = (String)secondaryInfoValue;

		Object secondaryValueValue = map.remove(PROPERTY_SECONDARYVALUE);
		if(secondaryValueValue != null)
			m_secondaryValue = (String)secondaryValueValue;
	}

	// --------------------------------------------------------------------------------
	//
	// Properties
	//
	// --------------------------------------------------------------------------------

	public void setAdditionalInfo(String additionalinfo)
	{
		// The field is written only when the strict comparison finds the values different. These
		// setters call neither checkImmutable nor checkAndSetChangedValue, so they write the field
		// on any instance.
		if(!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalinfo, true))
			m_additionalInfo = additionalinfo;
	}

	public String getAdditionalInfo()
	{
		return m_additionalInfo;
	}

	/**
	 * Read from and saved to NFON under "additionalInfo". Null means unset, and the key is then
	 * left out when saving.
	 */
	@NFON_READ
	private String m_additionalInfo;

	public void setContext(String context)
	{
		if(!CompareHelper.strictOrLooseEquals(m_context, context, true))
			m_context = context;
	}

	public String getContext()
	{
		return m_context;
	}

	@NFON_READ
	private String m_context;

	public void setDerivedValue(String derivedvalue)
	{
		if(!CompareHelper.strictOrLooseEquals(m_derivedValue, derivedvalue, true))
			m_derivedValue = derivedvalue;
	}

	public String getDerivedValue()
	{
		return m_derivedValue;
	}

	@NFON_READ
	private String m_derivedValue;

	public void setIdentityImage(PDORef<Document> identityimage)
	{
		// When the strict comparison judges the new reference equal to the current one, the old
		// PDORef instance is kept and the argument is not stored.
		if(!CompareHelper.strictOrLooseEquals(m_identityImage, identityimage, true))
			m_identityImage = identityimage;
	}

	public PDORef<Document> getIdentityImage()
	{
		return m_identityImage;
	}

	/**
	 * Saved under "identityImage" as the PDORef itself. The loader casts it back from the map
	 * value.
	 */
	@NFON_READ
	private PDORef<Document> m_identityImage;

	public void setPrimaryInfo(String primaryinfo)
	{
		if(!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryinfo, true))
			m_primaryInfo = primaryinfo;
	}

	public String getPrimaryInfo()
	{
		return m_primaryInfo;
	}

	@NFON_READ
	private String m_primaryInfo;

	public void setPrimaryValue(String primaryvalue)
	{
		if(!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryvalue, true))
			m_primaryValue = primaryvalue;
	}

	public String getPrimaryValue()
	{
		return m_primaryValue;
	}

	@NFON_READ
	private String m_primaryValue;

	public void setSecondaryInfo(String secondaryinfo)
	{
		if(!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryinfo, true))
			m_secondaryInfo = secondaryinfo;
	}

	public String getSecondaryInfo()
	{
		return m_secondaryInfo;
	}

	@NFON_READ
	private String m_secondaryInfo;

	public void setSecondaryValue(String secondaryvalue)
	{
		if(!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryvalue, true))
			m_secondaryValue = secondaryvalue;
	}

	public String getSecondaryValue()
	{
		return m_secondaryValue;
	}

	@NFON_READ
	private String m_secondaryValue;

	// --------------------------------------------------------------------------------
	//
	// Cloning & Copy Constructor
	//
	// --------------------------------------------------------------------------------

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		// Routes cloning through the copy constructor so the copy keeps this concrete type and all
		// eight fields.
		return new ExpensesTemplateValue(this, cloneMode);
	}

	// --------------------------------------------------------------------------------
	//
	// Saving into NFON
	//
	// --------------------------------------------------------------------------------

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields produce no key, so reloading leaves them null. A template value with only a
		// context set writes just "context" before the superclass fields.
		if(m_additionalInfo != null)
			serializer.serializeValue(PROPERTY_ADDITIONALINFO, m_additionalInfo);

		if(m_context != null)
			serializer.serializeValue(PROPERTY_CONTEXT, m_context);

		if(m_derivedValue != null)
			serializer.serializeValue(PROPERTY_DERIVEDVALUE, m_derivedValue);

		if(m_identityImage != null)
			serializer.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);

		if(m_primaryInfo != null)
			serializer.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);

		if(m_primaryValue != null)
			serializer.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue);

		if(m_secondaryInfo != null)
			serializer.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);

		if(m_secondaryValue != null)
			serializer.serializeValue(PROPERTY_SECONDARYVALUE, m_secondaryValue);

		// Superclass fields follow this class's fields, the reverse of loading, where super(map)
		// reads first.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The tag is written before serializeToNFON, so it precedes every field, including those
		// written by TemplateValue.
		serializer.serializeValue("@type", "n4.ui.expenses.ExpensesTemplateValue");
		serializeToNFON(serializer);
	}

	// --------------------------------------------------------------------------------
	//
	// Serialization
	//
	// --------------------------------------------------------------------------------

	private static final long serialVersionUID = 20170405132224722L;
}
