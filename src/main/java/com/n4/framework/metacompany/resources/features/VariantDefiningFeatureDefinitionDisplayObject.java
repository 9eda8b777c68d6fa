/*
 * Carries the display object form of a variant defining feature definition: a feature values list
 * and a scale type that setters store without any checks. A property map can fill both fields, and
 * each matching key is taken out of the map as it is read. Output as NFON starts with the type
 * tag, continues with whichever of the two fields are non-null, and ends with the superclass's
 * fields.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class VariantDefiningFeatureDefinitionDisplayObject extends DisplayObject
{

	private static final long serialVersionUID = 20190117141629451L;

	/**
	 * Mutable and possibly null; the setter and map constructor keep the given list itself, not a
	 * copy.
	 */
	@NFON_READ private DataList<? extends AbstractFeatureValue> m_featureValues;

	@NFON_READ private ScaleType m_scaleType;

	/**
	* default constructor
	*/
	public VariantDefiningFeatureDefinitionDisplayObject()
	{
		super();
	}

	/**
	* constructor for reading values from a Map
	* @param data Map containing property values to be initialized. If empty, no property is set.
	*/
	@SuppressWarnings("deprecation")
	public VariantDefiningFeatureDefinitionDisplayObject(Map<String,Object> data)
	{
		super(data);
		// Nothing is set for an empty map; otherwise non-null entries are cast and assigned as
		// they are removed, bypassing checkProperty.
		if (data.isEmpty())
			return;
		Object _featureValues = data.remove("featureValues");
		if (_featureValues != null)
			m_featureValues = (DataList<? extends AbstractFeatureValue>)_featureValues;
		Object _scaleType = data.remove("scaleType");
		if (_scaleType != null)
			m_scaleType = (ScaleType)_scaleType;
	}

	// Default value setters and getters

	public void setFeatureValues(DataList<? extends AbstractFeatureValue> featureValues)
	{
		m_featureValues = featureValues;
	}

	public DataList<? extends AbstractFeatureValue> getFeatureValues()
	{
		return m_featureValues;
	}

	public void setScaleType(ScaleType scaleType)
	{
		m_scaleType = scaleType;
	}

	public ScaleType getScaleType()
	{
		return m_scaleType;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		// A null field is omitted rather than written as null, and superclass fields follow these
		// two.
		if (m_featureValues != null)
			out.serializeValue("featureValues", m_featureValues);
		if (m_scaleType != null)
			out.serializeValue("scaleType", m_scaleType);
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		out.serializeValue("@type", "n4.metacompany.resources.features.VariantDefiningFeatureDefinitionDisplayObject");
		serializeToNFON(out);
	}

}
