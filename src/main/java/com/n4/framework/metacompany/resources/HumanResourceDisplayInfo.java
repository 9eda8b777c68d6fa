/*
 * Extends DisplayInfo with a resource class type, two lists of feature display infos, a title and
 * a classification. The map constructor consumes five string keys. serializeToNFON writes the same
 * keys, each only when non-null, before the superclass fields, so a round trip restores every
 * field that was set. Setters assign directly, with no immutability check or change handling.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * As the name suggests the HumanResourceDisplayInfo is a special variant of DisplayInfo for
 * a human resource with special extension-fields to describe such a resource.
 */
public class HumanResourceDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 20200504190134214L;

    public HumanResourceDisplayInfo()
    {
        super();
    }

    public HumanResourceDisplayInfo(Map<String,Object> data)
    {
        // The superclass constructor receives the map before these five keys are removed.
        super(data);

        // Empty input leaves all five fields null; no defaults are applied.
        if (data.isEmpty())
        {
            return;
        }

        Object temp;

        // Each remove consumes the key from the caller's map. A value of another type throws
        // ClassCastException at the cast. For the two list casts, generic erasure means a wrong
        // element type only shows up when elements are read.
        temp = data.remove("classType");
        if (temp != null)
        {
            m_classType = (ResourceClassType)temp;
        }

        temp = data.remove("variantDefiningFeatures");
        if (temp != null)
        {
            m_variantDefiningFeatures = (DataList<ResourceFeatureDisplayInfo>)temp;
        }

        temp = data.remove("features");
        if (temp != null)
        {
            m_features = (DataList<ResourceFeatureDisplayInfo>)temp;
        }

        temp = data.remove("title");
        if (temp != null)
        {
            m_title = (String)temp;
        }

        temp = data.remove("classification");
        if (temp != null)
        {
            m_classification = (HumanResourceClassificationType)temp;
        }

    }

    /**
     * Plain assignment: null is accepted and later makes serializeToNFON omit the key.
     */
    public void setClassType(ResourceClassType classType)
    {
        m_classType = classType;
    }

    public ResourceClassType getClassType()
    {
        return m_classType;
    }


    /**
     * Stores the caller's list itself, so later changes to that list show through this object and
     * through serialization.
     */
    public void setVariantDefiningFeatures(DataList<ResourceFeatureDisplayInfo> variantDefiningFeatures)
    {
        m_variantDefiningFeatures = variantDefiningFeatures;
    }

    public DataList<ResourceFeatureDisplayInfo> getVariantDefiningFeatures()
    {
        return m_variantDefiningFeatures;
    }


    public void setFeatures(DataList<ResourceFeatureDisplayInfo> features)
    {
        m_features = features;
    }

    public DataList<ResourceFeatureDisplayInfo> getFeatures()
    {
        return m_features;
    }


    public void setTitle(String title)
    {
        m_title = title;
    }

    public String getTitle()
    {
        return m_title;
    }


    public void setClassification(HumanResourceClassificationType classification)
    {
        m_classification = classification;
    }

    public HumanResourceClassificationType getClassification()
    {
        return m_classification;
    }


    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
    {
        // Keys are written in the order the constructor reads them, and the superclass adds its
        // own fields afterwards.
        if (m_classType != null)
        {
            out.serializeValue("classType", m_classType);
        }

        if (m_variantDefiningFeatures != null)
        {
            out.serializeValue("variantDefiningFeatures", m_variantDefiningFeatures);
        }

        if (m_features != null)
        {
            out.serializeValue("features", m_features);
        }

        if (m_title != null)
        {
            out.serializeValue("title", m_title);
        }

        if (m_classification != null)
        {
            out.serializeValue("classification", m_classification);
        }

        super.serializeToNFON(out);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
    {
        // The type tag precedes the fields written by serializeToNFON.
        out.serializeValue("@type", "n4.metacompany.resources.HumanResourceDisplayInfo");
        serializeToNFON(out);
    }

    @NFON_READ private ResourceClassType m_classType;
    @NFON_READ private DataList<ResourceFeatureDisplayInfo> m_variantDefiningFeatures;
    @NFON_READ private DataList<ResourceFeatureDisplayInfo> m_features;
    @NFON_READ private String m_title;
    @NFON_READ private HumanResourceClassificationType m_classification;

}
