package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Only strictEquals is overridden; loose comparison uses the inherited looseEquals.
 */
public class PagerMessage extends IdentifiableDataObject implements SupportsNFON
{
	@NFON_READ
	private DateTime m_creationTime;

	@NFON_READ
	private PagerMessageErrorCode m_errorCode;

	@NFON_READ
	private String m_pagerID;

	@NFON_READ
	private String m_text;

	/**
	 * Default constructor. Sets all attributes to null.
	 */
	public PagerMessage()
	{
		super();
	}

	/**
	 * Constructor for setting mandatory attributes.
	 * 
	 * @param creationTime
	 * @param pagerID
	 */
	public PagerMessage(final DateTime creationTime, final String pagerID)
	{
		super();

		// checkProperty receives the current field value, which is still null during construction.
		if (creationTime != null)
			m_creationTime = checkProperty(PROPERTY_CREATIONTIME, m_creationTime, creationTime);
		if (pagerID != null)
			m_pagerID = checkProperty(PROPERTY_PAGERID, m_pagerID, pagerID);
	}

	/**
	 * Constructs a PagerMessage, cloning the properties from the given original instance.
	 * 
	 * @param original
	 *            the original instance to clone from
	 * @param numberOfCopies
	 *            the copy level passed on to the cloned properties
	 */
	protected PagerMessage(PagerMessage original, final int numberOfCopies)
	{
		super(original, numberOfCopies);
		// creationTime is cloned at the requested copy level. The enum constant and the Strings
		// are immutable and are shared as-is.
		m_creationTime = checkProperty(PROPERTY_CREATIONTIME, null, N4Object.cloneCopy(original.m_creationTime, numberOfCopies));
		m_errorCode = original.m_errorCode;
		m_pagerID = original.m_pagerID;
		m_text = original.m_text;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected N4Object _createClone(final int numberOfCopies)
	{
		return new PagerMessage(this, numberOfCopies);
	}

	/**
	 * Constructs a new <code>PagerMessage</code> with attrbutte values given via <code>Map</code>, using each Map entrys key for the attributes name and the value for the attributes value.
	 * 
	 * @param attributeValues
	 *            a map of attributes
	 */
	public PagerMessage(Map<String, Object> attributeValues)
	{
		super(attributeValues);

		// If no attribute value is given, simply return with default values set.
		if (attributeValues.isEmpty())
		{
			return;
		}

		Object value;
		// Each recognised key is removed from the caller's map. A value of the wrong type throws
		// ClassCastException, and a missing or null value leaves the attribute null.
		value = attributeValues.remove(PROPERTY_CREATIONTIME);
		if (value != null)
			m_creationTime = checkProperty(PROPERTY_CREATIONTIME, null, (DateTime) value);
		value = attributeValues.remove(PROPERTY_ERRORCODE);
		if (value != null)
			m_errorCode = checkProperty(PROPERTY_ERRORCODE, null, (PagerMessageErrorCode) value);
		value = attributeValues.remove(PROPERTY_PAGERID);
		if (value != null)
			m_pagerID = checkProperty(PROPERTY_PAGERID, null, (String) value);
		value = attributeValues.remove(PROPERTY_TEXT);
		if (value != null)
			m_text = checkProperty(PROPERTY_TEXT, null, (String) value);

	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof PagerMessage))
			return false;
		return attributesEquals((PagerMessage) obj, true);
	}

	/**
	 * Helper method for checking attributes consistency.
	 * 
	 * @param obj
	 *            object of this class to compare with
	 * @param strict
	 *            <code>true</code> if strict comparison is requested
	 * @return <code>true</code> if attributes are consistent
	 */
	protected boolean attributesEquals(final PagerMessage obj, final boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_creationTime, obj.m_creationTime, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_errorCode, obj.m_errorCode, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_pagerID, obj.m_pagerID, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_text, obj.m_text, strict))
			return false;
		return super.attributesEquals(obj, strict);
	}

	/**
	 * Sets the attribute <code>creationTime</code> to <code>value</code>. Creation time of this pager message.
	 * 
	 * @param value
	 */
	public void setCreationTime(final DateTime value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREATIONTIME, this.m_creationTime, value, d -> m_creationTime = d);
	}

	/**
	 * Returns the attribute <code>creationTime</code> of this object.
	 * 
	 * @return creationTime.
	 */
	public DateTime getCreationTime()
	{
		return (m_creationTime);
	}

	/**
	 * Sets the attribute <code>errorCode</code> to <code>value</code>. Error code of the pager message
	 * 
	 * @param value
	 */
	public void setErrorCode(final PagerMessageErrorCode value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ERRORCODE, this.m_errorCode, value, p -> m_errorCode = p);
	}

	/**
	 * Returns the attribute <code>errorCode</code> of this object.
	 * 
	 * @return errorCode.
	 */
	public PagerMessageErrorCode getErrorCode()
	{
		return (m_errorCode);
	}

	/**
	 * Sets the attribute <code>pagerID</code> to <code>value</code>. ID of the pager.
	 * 
	 * @param value
	 */
	public void setPagerID(final String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PAGERID, this.m_pagerID, value, s -> m_pagerID = s);
	}

	/**
	 * Returns the attribute <code>pagerID</code> of this object.
	 * 
	 * @return pagerID.
	 */
	public String getPagerID()
	{
		return (m_pagerID);
	}

	/**
	 * Sets the attribute <code>text</code> to <code>value</code>. Text of the pager message.
	 * 
	 * @param value
	 */
	public void setText(final String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TEXT, this.m_text, value, s -> m_text = s);
	}

	/**
	 * Returns the attribute <code>text</code> of this object.
	 * 
	 * @return text.
	 */
	public String getText()
	{
		return (m_text);
	}

	@Override
	protected void observingChanged(final boolean observe)
	{
		// creationTime is the only property registered for observation; the error code is an enum
		// constant and the other two are immutable Strings.
		checkForObserving(observe, PROPERTY_CREATIONTIME, m_creationTime);
		super.observingChanged(observe);
	}

	@Override
	public IDORef<? extends PersistableDataObject, PagerMessage> getDOReference(boolean reduced)
	{
		// Both methods make the same call; the second returns the result typed as
		// PagerMessageDORef.
		return _getDOReference(PagerMessageDORef.class, reduced);
	}

	public PagerMessageDORef getPagerMessageDOReference(boolean reduced)
	{
		return (PagerMessageDORef) _getDOReference(PagerMessageDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{

		if (m_creationTime != null)
			serializer.serializeValue(PROPERTY_CREATIONTIME, m_creationTime);
		if (m_errorCode != null)
			serializer.serializeValue(PROPERTY_ERRORCODE, m_errorCode);
		if (m_pagerID != null)
			serializer.serializeValue(PROPERTY_PAGERID, m_pagerID);
		if (m_text != null)
			serializer.serializeValue(PROPERTY_TEXT, m_text);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.devices.PagerMessage");
		this.serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName()
	{
		// A fixed short identifier, separate from the fully qualified @type string written in
		// toNFON.
		return "devices_pagermessage";
	}

	protected static final String PROPERTY_CREATIONTIME = "creationTime";

	protected static final String PROPERTY_ERRORCODE = "errorCode";

	protected static final String PROPERTY_PAGERID = "pagerID";

	protected static final String PROPERTY_TEXT = "text";

	private static final long serialVersionUID = 20190306190423415L;

}
