/*
 * Holds a display-side description of a feature value template: a scale name and type, a feature
 * reference and its name, and a list of values. The map constructor takes each known key out of a
 * parsed NFON map and casts it to the field's type. serializeToNFON writes the same keys back,
 * skipping nulls, before the superclass adds its own properties. toNFON puts a type tag in front.
 * The setters and getters store and return the references as given, with no change tracking or
 * mutability check.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class FeatureValueTemplateDisplayObject
    extends DisplayObject
{

    @NFON_READ
    private String m_scaleName;

    @NFON_READ
    private ScaleType m_scaleType;

    @NFON_READ
    private PDORef<? extends AbstractFeature> m_feature;

    @NFON_READ
    private String m_featureName;

    @NFON_READ
    private DataList<Object> m_values;

    public FeatureValueTemplateDisplayObject()
    {
        super();
        return;
    }

    /**
     * Builds the object from a parsed NFON map once the superclass constructor has run. Each key
     * read here is removed from the map. An absent or null entry leaves its field null. A value of
     * the wrong type fails with ClassCastException at its cast.
     */
    public FeatureValueTemplateDisplayObject(final Map<String, Object> nfonObject)
    {
        super(nfonObject);
        // If the map is empty once the superclass has run, all five fields stay null.
        if (nfonObject.isEmpty())
        {
            return;
        }

        Object value = nfonObject.remove("scaleName");
        if (value != null)
        {
            this.m_scaleName = (String) value;
        }
        value = nfonObject.remove("scaleType");
        if (value != null)
        {
            this.m_scaleType = (ScaleType) value;
        }
        value = nfonObject.remove("feature");
        if (value != null)
        {
            // This cast is unchecked: the wildcard type argument is not verified at runtime, so a
            // mismatched reference only fails where it is used.
            this.m_feature = (PDORef<? extends AbstractFeature>) value;
        }
        value = nfonObject.remove("featureName");
        if (value != null)
        {
            this.m_featureName = (String) value;
        }
        value = nfonObject.remove("values");
        if (value != null)
        {
            this.m_values = (DataList<Object>) value;
        }

        return;
    }

    public void setScaleName(final String a_scaleName)
    {
        m_scaleName = a_scaleName;
        return;
    }

    public String getScaleName()
    {
        return m_scaleName;
    }

    public void setScaleType(final ScaleType a_scaleType)
    {
        m_scaleType = a_scaleType;
        return;
    }

    public ScaleType getScaleType()
    {
        return m_scaleType;
    }

    public void setFeature(final PDORef<? extends AbstractFeature> a_feature)
    {
        m_feature = a_feature;
        return;
    }

    public PDORef<? extends AbstractFeature> getFeature()
    {
        return m_feature;
    }

    public void setFeatureName(final String a_featureName)
    {
        m_featureName = a_featureName;
        return;
    }

    public String getFeatureName()
    {
        return m_featureName;
    }

    public void setValues(final DataList<Object> a_values)
    {
        m_values = a_values;
        return;
    }

    public DataList<Object> getValues()
    {
        return m_values;
    }

    /**
     * Writes only the non-null fields, under the same key names the map constructor reads. The
     * superclass properties are written after these five.
     */
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        String value = m_scaleName;
        if (value != null)
        {
            serializer.serializeValue("scaleName", value);
        }
        ScaleType scaleType = m_scaleType;
        if (scaleType != null)
        {
            serializer.serializeValue("scaleType", scaleType);
        }
        PDORef<? extends AbstractFeature> feature = m_feature;
        if (feature != null)
        {
            serializer.serializeValue("feature", feature);
        }
        value = m_featureName;
        if (value != null)
        {
            serializer.serializeValue("featureName", value);
        }
        DataList values = m_values;
        if (values != null)
        {
            serializer.serializeValue("values", values);
        }
        super.serializeToNFON(serializer);
        return;
    }

    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.resources.features.FeatureValueTemplateDisplayObject");
        serializeToNFON(serializer);
        return;
    }

    private static final long serialVersionUID = 20190604181025246L;
}
