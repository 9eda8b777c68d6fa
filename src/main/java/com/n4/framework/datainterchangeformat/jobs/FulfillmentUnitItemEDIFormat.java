/*
 * Holds one fulfilled line as a value object: external and internal identifiers, external and
 * internal line item IDs, and a fulfilled quantity. It is built empty, filled through setters, or
 * read from a property map, and is written out through an NFON serializer. toNFON writes a type
 * tag, then serializeToNFON emits each non-null field, then the superclass's properties.
 * strictEquals and looseEquals both route into attributesEquals and differ only in the flag passed
 * to CompareHelper.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class FulfillmentUnitItemEDIFormat
	extends ValueObject
	implements SupportsNFON
{
	/**
	 * These keys are shared by the map constructor and serializeToNFON, so a value written under a
	 * key is read back under the same key.
	 */
	protected static final String PROPERTY_EXTERNALIDENTIFIER = "externalIdentifier";
	
	protected static final String PROPERTY_EXTERNALLINEITEMID = "externalLineItemID";
	
	protected static final String PROPERTY_FULFILLEDQUANTITY = "fulfilledQuantity";
	
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	
	protected static final String PROPERTY_LINEITEMID = "lineItemID";
	
	private static final long serialVersionUID = 20200624100122967L;
	
	@NFON_READ
	private String m_externalIdentifier;
	
	@NFON_READ
	private String m_externalLineItemID;
	
	@NFON_READ
	private Quantity<?> m_fulfilledQuantity;
	
	@NFON_READ
	private String m_identifier;
	
	@NFON_READ
	private String m_lineItemID;
	 
	public FulfillmentUnitItemEDIFormat() {
		super();
	}
	
	/**
	 * Runs super(state) first, then removes each known key from the caller's map, so the map is
	 * changed in place. An empty map returns early and leaves every field null. A present value of
	 * the wrong type throws ClassCastException at its cast. Example: {identifier: "A1", extra: 5}
	 * sets m_identifier to "A1" and leaves extra in the map unless the superclass took it.
	 */
	public FulfillmentUnitItemEDIFormat(
		Map<String, Object> state)
	{
		super(state);
		if (state.isEmpty())
			return;
		 
		Object l_externalIdentifier = state.remove(PROPERTY_EXTERNALIDENTIFIER);
		
		if (
			l_externalIdentifier
			!= null)
		{
			m_externalIdentifier = (String) l_externalIdentifier;
		}
		 
		Object l_externalLineItemID = state.remove(PROPERTY_EXTERNALLINEITEMID);
		
		if (
			l_externalLineItemID
			!= null)
		{
			m_externalLineItemID = (String) l_externalLineItemID;
		}
		 
		Object l_fulfilledQuantity = state.remove(PROPERTY_FULFILLEDQUANTITY);
		
		if (
			l_fulfilledQuantity
			!= null)
		{
			m_fulfilledQuantity = (Quantity<?>) l_fulfilledQuantity;
		}
		 
		Object l_identifier = state.remove(PROPERTY_IDENTIFIER);
		
		if (
			l_identifier
			!= null)
		{
			m_identifier = (String) l_identifier;
		}
		 
		Object l_lineItemID = state.remove(PROPERTY_LINEITEMID);
		
		if (
			l_lineItemID
			!= null)
		{
			m_lineItemID = (String) l_lineItemID;
		}
	}
	
	/**
	 * The same instance short-circuits to true. Otherwise the other object must be this type,
	 * which instanceof also requires to be non-null, and must match with strict comparison.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true;
		
		return
			obj != null &&
				obj instanceof FulfillmentUnitItemEDIFormat &&
			attributesEquals((FulfillmentUnitItemEDIFormat) obj, true);
	}
	
	/**
	 * Same shape as strictEquals, but passes false so that CompareHelper compares every field
	 * loosely.
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
			return true;
		
		return
			obj != null &&
				obj instanceof FulfillmentUnitItemEDIFormat &&
			attributesEquals((FulfillmentUnitItemEDIFormat) obj, false);
	}
	
	/**
	 * Compares the five fields in alphabetical order and returns false at the first mismatch. It
	 * reaches the superclass comparison only when all five agree.
	 */
	protected boolean attributesEquals(FulfillmentUnitItemEDIFormat object, boolean strictCheck)
	{
		// check ExternalIdentifier.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_externalIdentifier,
				object.m_externalIdentifier,
				strictCheck))
		{
			return(
				false);
		}
		
		// check ExternalLineItemID.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_externalLineItemID,
				object.m_externalLineItemID,
				strictCheck))
		{
			return(
				false);
		}
		
		// check FulfilledQuantity.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_fulfilledQuantity,
				object.m_fulfilledQuantity,
				strictCheck))
		{
			return(
				false);
		}
		
		// check Identifier.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_identifier,
				object.m_identifier,
				strictCheck))
		{
			return(
				false);
		}
		
		// check LineItemID.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_lineItemID,
				object.m_lineItemID,
				strictCheck))
		{
			return(
				false);
		}
		
		return(
			super.attributesEquals(object, strictCheck));
	}
	
	public void setExternalIdentifier(String value)
	{
		m_externalIdentifier = value;
	}
	
	public String getExternalIdentifier()
	{
		return(
			m_externalIdentifier);
	}
	
	public void setExternalLineItemID(String value)
	{
		m_externalLineItemID = value;
	}
	
	public String getExternalLineItemID()
	{
		return(
			m_externalLineItemID);
	}
	
	public void setFulfilledQuantity(Quantity<?> value)
	{
		m_fulfilledQuantity = value;
	}
	
	public Quantity<?> getFulfilledQuantity()
	{
		return(
			m_fulfilledQuantity);
	}
	
	public void setIdentifier(String value)
	{
		m_identifier = value;
	}
	
	public String getIdentifier()
	{
		return(
			m_identifier);
	}
	
	public void setLineItemID(String value)
	{
		m_lineItemID = value;
	}
	
	public String getLineItemID()
	{
		return(
			m_lineItemID);
	}
	
	/**
	 * Each field is tested and written only when non-null, so an unset field produces no key at
	 * all rather than a null value. The superclass's properties follow these five keys.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
		throws IOException
	{
		String l_externalIdentifier = m_externalIdentifier;
		
		if (l_externalIdentifier != null)
		{
			serializer.serializeValue(
				PROPERTY_EXTERNALIDENTIFIER,
				l_externalIdentifier);
		}
		 
		String l_externalLineItemID = m_externalLineItemID;
		
		if (l_externalLineItemID != null)
		{
			serializer.serializeValue(
				PROPERTY_EXTERNALLINEITEMID,
				l_externalLineItemID);
		}
		 
		Quantity<?> l_fulfilledQuantity = m_fulfilledQuantity;
		
		if (l_fulfilledQuantity != null)
		{
			serializer.serializeValue(
				PROPERTY_FULFILLEDQUANTITY,
				l_fulfilledQuantity);
		}
		 
		String l_identifier = m_identifier;
		
		if (l_identifier != null)
		{
			serializer.serializeValue(
				PROPERTY_IDENTIFIER,
				l_identifier);
		}
		 
		String l_lineItemID = m_lineItemID;
		
		if (l_lineItemID != null)
		{
			serializer.serializeValue(
				PROPERTY_LINEITEMID,
				l_lineItemID);
		}
		
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer)
		throws IOException
	{
		// Serialize type.
		serializer.serializeValue(
			"@type",
			"n4.datainterchangeformat.jobs.FulfillmentUnitItemEDIFormat");
		
		serializeToNFON(
			serializer);
	}
}
