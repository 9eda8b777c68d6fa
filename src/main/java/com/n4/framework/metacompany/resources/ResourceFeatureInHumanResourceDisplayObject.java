/*
 * Holds the resource and feature fields shown for a feature of a human resource, and moves them to
 * and from NFON. The map constructor pulls each field out of a key-value map by name.
 * serializeToNFON writes each non-null field back under the same name, so the keys written match
 * the keys read. toNFON is the entry point for writing: it sends the @type tag first, then this
 * class's fields, then hands the serializer to DisplayObject. A null field is not written, and an
 * absent key on reading leaves the field null.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * A plain holder with no checks between fields, so any mix of null and non-null values is allowed.
 */
public class ResourceFeatureInHumanResourceDisplayObject extends DisplayObject
{
	private static final long	serialVersionUID	= 20190123111146759L;

	/**
	 * Read from and written under the key resourceName. That string appears in both the
	 * constructor and serializeToNFON, so changing one without the other breaks the round trip.
	 */
	@NFON_READ
	private String					m_resourceName;

	@NFON_READ
	private PDORef<Document>	m_resourceIdentityImage;

	@NFON_READ
	private ResourceClassType	m_resourceClassType;

	@NFON_READ
	private String						m_resourceCategoryName;

	@NFON_READ
	private Quantity<?>				m_resourceQuantityUnit;

	@NFON_READ
	private Money							m_resourcePricePerUnit;

	/**
	 * The wildcard accepts a ref to any AbstractFeature subtype. Generic casts are erased, so the
	 * constructor's cast checks only that the value is a PDORef, not its type argument.
	 */
	@NFON_READ
	private PDORef<? extends AbstractFeature>
																m_feature;

	@NFON_READ
	private AbstractFeatureValue
																m_featureValue;

	@NFON_READ
	private ScaleType					m_scaleType;


	public ResourceFeatureInHumanResourceDisplayObject() {}

	// takes the known keys out of the map, leaving any others in it
	public ResourceFeatureInHumanResourceDisplayObject(Map<String, Object> nfonMap)
	{
		// DisplayObject gets the map first, so the empty check below sees the map as the parent
		// left it.
		super(nfonMap);
		// An empty map cannot match any key, so the lookups are skipped and every field stays
		// null.
		if (nfonMap.isEmpty())
			return;

		// remove both reads and consumes the key, and a missing key or a null value leaves the
		// field null. For example, a map of resourceName to "Oak" and extra to 1 ends with
		// m_resourceName set to "Oak" and resourceName gone from the map, while this constructor
		// never touches extra.
		Object pcTmprc0 = nfonMap.remove("resourceName");
		if (pcTmprc0 != null)
		{
			// A value of the wrong runtime type throws ClassCastException here or at any later
			// cast, and any keys removed before that point are already gone from the map.
			m_resourceName = (String) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("resourceIdentityImage");
		if (pcTmprc0 != null)
		{
			m_resourceIdentityImage = (PDORef<Document>) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("resourceClassType");
		if (pcTmprc0 != null)
		{
			m_resourceClassType = (ResourceClassType) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("resourceCategoryName");
		if (pcTmprc0 != null)
		{
			m_resourceCategoryName = (String) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("resourceQuantityUnit");
		if (pcTmprc0 != null)
		{
			m_resourceQuantityUnit = (Quantity<?>) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("resourcePricePerUnit");
		if (pcTmprc0 != null)
		{
			m_resourcePricePerUnit = (Money) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("feature");
		if (pcTmprc0 != null)
		{
			m_feature = (PDORef<? extends AbstractFeature>) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("featureValue");
		if (pcTmprc0 != null)
		{
			m_featureValue = (AbstractFeatureValue) pcTmprc0;
		}
		pcTmprc0 = nfonMap.remove("scaleType");
		if (pcTmprc0 != null)
		{
			m_scaleType = (ScaleType) pcTmprc0;
		}
	}

	/**
	 * Setters store the given reference with no check or copy, and passing null drops that key
	 * from the next serialization.
	 */
	public void setResourceName(String resourceName)
	{
		m_resourceName = resourceName;
	}

	/**
	 * Getters return the stored reference itself, not a copy.
	 */
	public String getResourceName()
	{
		return m_resourceName;
	}
	public void setResourceIdentityImage(PDORef<Document> resourceIdentityImage)
	{
		m_resourceIdentityImage = resourceIdentityImage;
	}

	public PDORef<Document> getResourceIdentityImage()
	{
		return m_resourceIdentityImage;
	}
	public void setResourceClassType(ResourceClassType resourceClassType)
	{
		m_resourceClassType = resourceClassType;
	}

	public ResourceClassType getResourceClassType()
	{
		return m_resourceClassType;
	}
	public void setResourceCategoryName(String resourceCategoryName)
	{
		m_resourceCategoryName = resourceCategoryName;
	}

	public String getResourceCategoryName()
	{
		return m_resourceCategoryName;
	}
	public void setResourceQuantityUnit(Quantity<?> resourceQuantityUnit)
	{
		m_resourceQuantityUnit = resourceQuantityUnit;
	}

	public Quantity<?> getResourceQuantityUnit()
	{
		return m_resourceQuantityUnit;
	}
	public void setResourcePricePerUnit(Money resourcePricePerUnit)
	{
		m_resourcePricePerUnit = resourcePricePerUnit;
	}

	public Money getResourcePricePerUnit()
	{
		return m_resourcePricePerUnit;
	}
	public void setFeature(PDORef<? extends AbstractFeature> feature)
	{
		m_feature = feature;
	}

	public PDORef<? extends AbstractFeature> getFeature()
	{
		return m_feature;
	}
	public void setFeatureValue(AbstractFeatureValue featureValue)
	{
		m_featureValue = featureValue;
	}

	public AbstractFeatureValue getFeatureValue()
	{
		return m_featureValue;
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
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// Each field is read once into a local and written only when non-null, so a null field
		// produces no key at all.
		String resourceName = m_resourceName;
		if (resourceName != null)
		{
			serializer.serializeValue("resourceName", resourceName);
		}
		PDORef<Document> resourceIdentityImage = m_resourceIdentityImage;
		if (resourceIdentityImage != null)
		{
			serializer.serializeValue("resourceIdentityImage",
					resourceIdentityImage);
		}
		ResourceClassType resourceClassType = m_resourceClassType;
		if (resourceClassType != null)
		{
			serializer.serializeValue("resourceClassType", resourceClassType);
		}
		String resourceCategoryName = m_resourceCategoryName;
		if (resourceCategoryName != null)
		{
			serializer.serializeValue("resourceCategoryName",
					resourceCategoryName);
		}
		Quantity<?> resourceQuantityUnit = m_resourceQuantityUnit;
		if (resourceQuantityUnit != null)
		{
			serializer.serializeValue("resourceQuantityUnit",
					resourceQuantityUnit);
		}
		Money resourcePricePerUnit = m_resourcePricePerUnit;
		if (resourcePricePerUnit != null)
		{
			serializer.serializeValue("resourcePricePerUnit",
					resourcePricePerUnit);
		}
		PDORef<? extends AbstractFeature> feature = m_feature;
		if (feature != null)
		{
			serializer.serializeValue("feature", feature);
		}
		AbstractFeatureValue featureValue = m_featureValue;
		if (featureValue != null)
		{
			serializer.serializeValue("featureValue", featureValue);
		}
		ScaleType scaleType = m_scaleType;
		if (scaleType != null)
		{
			serializer.serializeValue("scaleType", scaleType);
		}

		// The parent's fields are handed to the serializer after this class's own.
		super.serializeToNFON(serializer);
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// The @type value is a fixed literal, so renaming or moving the class leaves it unchanged.
		serializer.serializeValue("@type",
				"n4.metacompany.resources.ResourceFeatureInHumanResourceDisplayObject");
		// The type tag is sent before any field, and serializeToNFON on its own writes no type
		// tag.
		serializeToNFON(serializer);
	}

}// class end
