/*
 * Display object form of a resource feature, adding a feature value and a scale type to the
 * DisplayObject base. It mirrors ResourceFeatureDisplayInfo field for field, but writes its own
 * "@type" tag and serialVersionUID.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class ResourceFeatureDisplayObject extends DisplayObject
{
	/**
	 * hasFeatureValue<AbstractFeatureValue><br>
	 **/
	protected static final String PROPERTY_FEATUREVALUE = "featureValue";
	/**
	 * Optional
	 * _hasScaleType<ScaleType><br>
	 **/
	protected static final String PROPERTY_SCALETYPE = "scaleType";

	private static final long serialVersionUID = 20190117141629269L;

	@NFON_READ
	private AbstractFeatureValue m_featureValue;
	@NFON_READ
	private ScaleType m_scaleType;
	

	public ResourceFeatureDisplayObject()
	{
		super();
	}

	
	/**
	 * The emptiness check runs after the superclass constructor has used the map. Each key is
	 * removed before its field is assigned by a plain cast, so a wrong type throws
	 * ClassCastException and a missing key leaves the field null.
	 */
	public ResourceFeatureDisplayObject(Map<String, Object> aMap)
	{
		super(aMap);
		if (aMap.isEmpty())
			return;
		
		Object anObject = aMap.remove(PROPERTY_FEATUREVALUE);

		if (anObject != null)
		{
			m_featureValue = (AbstractFeatureValue)anObject;
		}

		anObject = aMap.remove(PROPERTY_SCALETYPE);

		if (anObject != null)
		{
			m_scaleType = (ScaleType)anObject;
		}
	}


	
	/**
	 * Setters write the field directly, with no immutability check or change tracking, unlike
	 * ResourceFeature.
	 */
	public void setFeatureValue(AbstractFeatureValue aFeatureValue)
	{
		m_featureValue = aFeatureValue;
	}
	
	public AbstractFeatureValue getFeatureValue()
	{
		return m_featureValue;
	}
	
	public void setScaleType(ScaleType aScaleType)
	{
		m_scaleType = aScaleType;
	}
	
	public ScaleType getScaleType()
	{
		return m_scaleType;
	}
	

	/**
	 * Only non-null fields are written, before the base class fields.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI aSerializerAPI)
			throws IOException
	{
		if (null != m_featureValue)
			aSerializerAPI.serializeValue(PROPERTY_FEATUREVALUE, m_featureValue);
		if (null != m_scaleType)
			aSerializerAPI.serializeValue(PROPERTY_SCALETYPE, m_scaleType);
		super.serializeToNFON(aSerializerAPI);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI aSerializerAPI)
			throws IOException
	{
		aSerializerAPI.serializeValue("@type", "n4.metacompany.resources.ResourceFeatureDisplayObject");
		serializeToNFON(aSerializerAPI);
	}
	


}
