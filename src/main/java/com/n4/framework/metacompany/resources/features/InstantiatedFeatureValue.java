/*
 * Pairs a feature reference with a feature value, plus an optional scale reference, scale type and
 * value definition. It is a data object with change tracking, observation, cloning and NFON
 * support. Only feature and featureValue can be set after construction, through setters that call
 * checkImmutable first. scale, scaleType and valueDefinition are filled only from an NFON map or a
 * copy. Cloning shares the feature and scale references and the scale type, but copies
 * featureValue and valueDefinition under the copy mode; those two are also the fields that
 * observingChanged watches. Equality and serialization visit all five fields in the same order,
 * then defer to the superclass.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class InstantiatedFeatureValue
    extends SimpleDataObject
    implements SupportsNFON
{

    /**
     * Reference to the feature. The copy constructor shares it rather than cloning it.
     */
    @NFON_READ
    private PDORef<? extends AbstractFeature> m_feature;

    /**
     * Object value that is cloned under the copy mode and passed to checkForObserving.
     */
    @NFON_READ
    private AbstractFeatureValue m_featureValue;

    @NFON_READ
    private PDORef<? extends AbstractScale> m_scale;

    @NFON_READ
    private ScaleType m_scaleType;

    /**
     * Like featureValue, it is cloned on copy and observed; it has a getter but no setter.
     */
    @NFON_READ
    private FeatureValueDefinition m_valueDefinition;

    public InstantiatedFeatureValue()
    {
        super();
        return;
    }

    /**
     * Each non-null argument goes through checkProperty, with the field's current value, still
     * null here, as the old value. A null argument skips the check and leaves its field null.
     */
    public InstantiatedFeatureValue(
        final PDORef<? extends AbstractFeature> a_feature,
        final AbstractFeatureValue a_featureValue)
    {
        super();
        if (a_feature != null)
        {
            m_feature = checkProperty("feature", m_feature, a_feature);
        }
        if (a_featureValue != null)
        {
            m_featureValue = checkProperty(
                "featureValue",
                m_featureValue,
                a_featureValue);
        }
        return;
    }

    /**
     * The PDORef and ScaleType fields are assigned directly and shared with a_that. The two object
     * fields go through cloneCopy, so their copies follow a_copyMode.
     */
    protected InstantiatedFeatureValue(final InstantiatedFeatureValue a_that, final int a_copyMode)
    {
        super(a_that, a_copyMode);
        m_feature = a_that.m_feature;
        m_featureValue = checkProperty(
            "featureValue",
            null,
            N4Object.cloneCopy(a_that.m_featureValue, a_copyMode));
        m_scale = a_that.m_scale;
        m_scaleType = a_that.m_scaleType;
        m_valueDefinition = checkProperty(
            "valueDefinition",
            null,
            N4Object.cloneCopy(a_that.m_valueDefinition, a_copyMode));
        return;
    }

    protected N4Object _createClone(final int a_copyMode)
    {
        return new InstantiatedFeatureValue(this, a_copyMode);
    }

    /**
     * Each key is removed from the map as it is read and passed through checkProperty with a null
     * old value. An empty map or an absent key leaves that field null.
     */
    public InstantiatedFeatureValue(final Map<String, Object> nfonObject)
    {
        super(nfonObject);
        if (nfonObject.isEmpty())
        {
            return;
        }
        Object value = nfonObject.remove("feature");
        if (value != null)
        {
            m_feature = checkProperty(
                "feature",
                null,
                (PDORef<? extends AbstractFeature>) value);
        }
        value = nfonObject.remove("featureValue");
        if (value != null)
        {
            m_featureValue = checkProperty(
                "featureValue",
                null,
                (AbstractFeatureValue) value);
        }
        value = nfonObject.remove("scale");
        if (value != null)
        {
            m_scale = checkProperty("scale", null, (PDORef<? extends AbstractScale>) value);
        }
        value = nfonObject.remove("scaleType");
        if (value != null)
        {
            m_scaleType = checkProperty("scaleType", null, (ScaleType) value);
        }
        value = nfonObject.remove("valueDefinition");
        if (value != null)
        {
            m_valueDefinition = checkProperty(
                "valueDefinition",
                null,
                (FeatureValueDefinition) value);
        }
        return;
    }

    protected static final String PROPERTY_FEATURE = "feature";

    protected static final String PROPERTY_FEATUREVALUE = "featureValue";

    protected static final String PROPERTY_SCALE = "scale";

    protected static final String PROPERTY_SCALETYPE = "scaleType";

    protected static final String PROPERTY_VALUEDEFINITION = "valueDefinition";

    public boolean strictEquals(final Object a_that)
    {
        if (this == a_that)
        {
            return true;
        }
        if ((a_that == null) || !(a_that instanceof InstantiatedFeatureValue))
        {
            return false;
        }
        return attributesEquals((InstantiatedFeatureValue) a_that, true);
    }

    public boolean looseEquals(final Object a_that)
    {
        if (this == a_that)
        {
            return true;
        }
        if ((a_that == null) || !(a_that instanceof InstantiatedFeatureValue))
        {
            return false;
        }
        return attributesEquals((InstantiatedFeatureValue) a_that, false);
    }

    /**
     * Checks the fields in declaration order and stops at the first difference, so the superclass
     * comparison runs only when all five match. For example, two values with the same feature,
     * featureValue and scale but different scaleType return false without comparing
     * valueDefinition.
     */
    protected boolean attributesEquals(final InstantiatedFeatureValue a_that, final boolean a_strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_feature, a_that.m_feature, a_strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_featureValue, a_that.m_featureValue, a_strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_scale, a_that.m_scale, a_strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_scaleType, a_that.m_scaleType, a_strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_valueDefinition, a_that.m_valueDefinition, a_strict))
        {
            return false;
        }
        return super.attributesEquals(a_that, a_strict);
    }

    /**
     * checkImmutable is called before any change is attempted. The field is written through the
     * lambda handed to checkAndSetChangedValue, not directly, so the assignment happens inside
     * that call.
     */
    public void setFeature(final PDORef<? extends AbstractFeature> a_feature)
    {
        checkImmutable();
        checkAndSetChangedValue(
            "feature",
            m_feature,
            a_feature,
            a_newRef -> m_feature = a_newRef);
        return;
    }

    public PDORef<? extends AbstractFeature> getFeature()
    {
        return m_feature;
    }

    /**
     * Follows the same pattern as setFeature: checkImmutable first, then the lambda assigns
     * featureValue inside checkAndSetChangedValue.
     */
    public void setFeatureValue(final AbstractFeatureValue a_featureValue)
    {
        checkImmutable();
        checkAndSetChangedValue(
            "featureValue",
            m_featureValue,
            a_featureValue,
            a_newObject -> m_featureValue = a_newObject);
        return;
    }

    public AbstractFeatureValue getFeatureValue()
    {
        return m_featureValue;
    }

    public PDORef<? extends AbstractScale> getScale()
    {
        return m_scale;
    }

    public ScaleType getScaleType()
    {
        return m_scaleType;
    }

    public FeatureValueDefinition getValueDefinition()
    {
        return m_valueDefinition;
    }

    /**
     * Only the two object fields are passed to checkForObserving, not the references or the scale
     * type; the superclass handles its own fields afterwards.
     */
    protected void observingChanged(final boolean a_observing)
    {
        checkForObserving(a_observing, "featureValue", m_featureValue);
        checkForObserving(a_observing, "valueDefinition", m_valueDefinition);
        super.observingChanged(a_observing);
        return;
    }

    /**
     * Writes each non-null field in declaration order, under the key the map constructor reads,
     * then the inherited properties.
     */
    protected void serializeToNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        PDORef feature = m_feature;
        if (feature != null)
        {
            serializer.serializeValue("feature", feature);
        }
        AbstractFeatureValue featureValue = m_featureValue;
        if (featureValue != null)
        {
            serializer.serializeValue("featureValue", featureValue);
        }
        PDORef scale = m_scale;
        if (scale != null)
        {
            serializer.serializeValue("scale", scale);
        }
        ScaleType scaleType = m_scaleType;
        if (scaleType != null)
        {
            serializer.serializeValue("scaleType", scaleType);
        }
        FeatureValueDefinition valueDefinition = m_valueDefinition;
        if (valueDefinition != null)
        {
            serializer.serializeValue("valueDefinition", valueDefinition);
        }
        super.serializeToNFON(serializer);
        return;
    }

    public void toNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.resources.features.InstantiatedFeatureValue");
        serializeToNFON(serializer);
        return;
    }

    private static final long serialVersionUID = 20170622175524090L;
}
