/*
 * Holds the shared state of a feature value template: a reference to a feature, a content list of
 * feature values, a name, resource category references, a reference to a scale, a scale type and a
 * value definition. Instances are built by the no-arg or name constructors, by the clone
 * constructor with a clone kind, or from a property map whose known keys are removed as they are
 * read. Scalar properties change only through setters that call checkImmutable and then
 * checkAndSetChangedValue with a field-writing lambda. Equality, observing and NFON serialization
 * each walk these properties and then defer to PersistableDataObject.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractFeatureValueTemplate extends PersistableDataObject implements SupportsNFON
{

    private static final long serialVersionUID = 20170712125820764L;

    protected static final String PROPERTY_FEATURE = "feature";

    protected static final String PROPERTY_FEATUREVALUES = "featureValues";

    protected static final String PROPERTY_NAME = "name";

    protected static final String PROPERTY_RESOURCECATEGORIES = "resourceCategories";

    protected static final String PROPERTY_SCALE = "scale";

    protected static final String PROPERTY_SCALETYPE = "scaleType";

    protected static final String PROPERTY_VALUEDEFINITION = "valueDefinition";

    /**
     * Holds a reference, not the feature object; the clone constructor assigns the same reference
     * object to the copy.
     */
    @NFON_READ
    private PDORef<? extends AbstractFeature> m_feature;

    /**
     * Built with this object passed to the ContentDataList constructor, unlike the category list,
     * which is a plain DataList.
     */
    @NFON_READ
    private final ContentDataList<? extends AbstractFeatureValue> m_featureValues;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_resourceCategories;

    @NFON_READ
    private PDORef<? extends AbstractScale> m_scale;

    @NFON_READ
    private ScaleType m_scaleType;

    /**
     * Unlike the feature and scale references, the value definition is copied with cloneCopy when
     * cloning and is registered for observing.
     */
    @NFON_READ
    private FeatureValueDefinition m_valueDefinition;


    public AbstractFeatureValueTemplate()
    {
        _setupPropertyDefaults();
        // Both lists are created here, so neither is null after this constructor; the getters hand
        // them out directly.
        m_featureValues = new ContentDataList<>(this);
        m_resourceCategories = new DataList<>();
    }


    public AbstractFeatureValueTemplate(String name)
    {
        _setupPropertyDefaults();
        m_featureValues = new ContentDataList<>(this);
        m_resourceCategories = new DataList<>();
        // A null name is skipped and leaves the field null.
        if (name != null)
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }


    @SuppressWarnings("unchecked")
    protected AbstractFeatureValueTemplate(AbstractFeatureValueTemplate other, int cloneKind)
    {
        super(other, cloneKind);
        // The references, name and scale type are copied by assignment, so the clone and the
        // source hold the same objects; the value list, category list and value definition go
        // through cloneCopy with the given clone kind.
        m_feature = other.m_feature;
        m_featureValues = checkProperty(PROPERTY_FEATUREVALUES, null, N4Object.cloneCopy(other.m_featureValues, cloneKind));
        m_name = other.m_name;
        m_resourceCategories = checkProperty(PROPERTY_RESOURCECATEGORIES, null, N4Object.cloneCopy(other.m_resourceCategories, cloneKind));
        m_scale = other.m_scale;
        m_scaleType = other.m_scaleType;
        m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION, null, N4Object.cloneCopy(other.m_valueDefinition, cloneKind));
    }


    @SuppressWarnings("unchecked")
    public AbstractFeatureValueTemplate(Map<String, Object> map)
    {
        // The superclass reads the map before the keys below are removed, and keys not handled
        // here stay in the caller's map afterwards.
        super(map);
        if (map.isEmpty())
        {
            _setupPropertyDefaults();
            m_featureValues = new ContentDataList<>(this);
            m_resourceCategories = new DataList<>();
        }
        else
        {
            {
                Object v = map.remove(PROPERTY_FEATURE);
                if (v != null)
                    m_feature = checkProperty(PROPERTY_FEATURE, null, (PDORef<? extends AbstractFeature>) v);
            }
            {
                Object v = map.remove(PROPERTY_FEATUREVALUES);
                // A supplied value is passed to checkProperty typed as DataList and the result is
                // cast to ContentDataList, so a plain DataList in the map throws
                // ClassCastException; a missing key gives a new ContentDataList built with this.
                m_featureValues = (v != null) ? (ContentDataList<? extends AbstractFeatureValue>) checkProperty(PROPERTY_FEATUREVALUES, null, (DataList<? extends AbstractFeatureValue>) v) : new ContentDataList<>(this);
            }
            {
                Object v = map.remove(PROPERTY_NAME);
                if (v != null)
                    m_name = checkProperty(PROPERTY_NAME, null, (String) v);
            }
            {
                Object v = map.remove(PROPERTY_RESOURCECATEGORIES);
                // A missing key gives an empty list, so a map without list entries still yields
                // non-null list fields.
                m_resourceCategories = (v != null) ? checkProperty(PROPERTY_RESOURCECATEGORIES, null, (DataList<PDORef<? extends AbstractCategory>>) v) : new DataList<>();
            }
            {
                Object v = map.remove(PROPERTY_SCALE);
                if (v != null)
                    m_scale = checkProperty(PROPERTY_SCALE, null, (PDORef<? extends AbstractScale>) v);
            }
            {
                Object v = map.remove(PROPERTY_SCALETYPE);
                if (v != null)
                    m_scaleType = checkProperty(PROPERTY_SCALETYPE, null, (ScaleType) v);
            }
            {
                Object v = map.remove(PROPERTY_VALUEDEFINITION);
                // Each scalar block leaves its field null when the key is absent or mapped to
                // null.
                if (v != null)
                    m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION, null, (FeatureValueDefinition) v);
            }
        }
    }


    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof AbstractFeatureValueTemplate))
        {
            return false;
        }

        AbstractFeatureValueTemplate afvt = (AbstractFeatureValueTemplate) other;
        return attributesEquals(afvt, true);
    }


    /**
     * Checks feature, values, name, categories, scale, scale type and value definition in that
     * order and returns false at the first mismatch. For example, two templates that differ only
     * in scale type pass five checks and fail at the sixth, and the superclass is never asked.
     */
    protected boolean attributesEquals(AbstractFeatureValueTemplate other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_feature, other.m_feature, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_featureValues, other.m_featureValues, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_resourceCategories, other.m_resourceCategories, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_scale, other.m_scale, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_scaleType, other.m_scaleType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_valueDefinition, other.m_valueDefinition, strict))
            return false;
        return super.attributesEquals(other, strict);
    }


    public void setFeature(PDORef<? extends AbstractFeature> feature)
    {
        checkImmutable();
        // checkImmutable runs before anything else, and the field changes only if
        // checkAndSetChangedValue calls the lambda with the new value.
        checkAndSetChangedValue(PROPERTY_FEATURE, m_feature, feature, (feature2) -> this.m_feature = feature2);
    }


    public PDORef<? extends AbstractFeature> getFeature()
    {
        return m_feature;
    }


    /**
     * The wildcard element type lets callers read elements as AbstractFeatureValue but prevents
     * adding through this type without a cast.
     */
    public DataList<? extends AbstractFeatureValue> getFeatureValues()
    {
        return m_featureValues;
    }


    public void setName(String name)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (name2) -> this.m_name = name2);
    }


    public String getName()
    {
        return m_name;
    }


    public DataList<PDORef<? extends AbstractCategory>> getResourceCategories()
    {
        // Returns the field itself; there is no setter, so categories are edited in place.
        return m_resourceCategories;
    }


    public void setScale(PDORef<? extends AbstractScale> scale)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SCALE, m_scale, scale, (scale2) -> this.m_scale = scale2);
    }


    public PDORef<? extends AbstractScale> getScale()
    {
        return m_scale;
    }


    public void setScaleType(ScaleType scaleType)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SCALETYPE, m_scaleType, scaleType, (scaleType2) -> this.m_scaleType = scaleType2);
    }


    public ScaleType getScaleType()
    {
        return m_scaleType;
    }


    public void setValueDefinition(FeatureValueDefinition valueDefinition)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUEDEFINITION, m_valueDefinition, valueDefinition, (valueDefinition2) -> this.m_valueDefinition = valueDefinition2);
    }


    public FeatureValueDefinition getValueDefinition()
    {
        return m_valueDefinition;
    }


    @Override
    protected void observingChanged(boolean checking)
    {
        // The two lists and the value definition are registered for observing; the feature and
        // scale references, the name and the scale type are not.
        checkForObserving(checking, PROPERTY_FEATUREVALUES, m_featureValues);
        checkForObserving(checking, PROPERTY_RESOURCECATEGORIES, m_resourceCategories);
        checkForObserving(checking, PROPERTY_VALUEDEFINITION, m_valueDefinition);
        super.observingChanged(checking);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        {
            PDORef<? extends AbstractFeature> value = m_feature;
            // Null scalars are skipped, while both lists are written every time, even when empty.
            if (value != null)
                serializer.serializeValue(PROPERTY_FEATURE, value);
        }
        serializer.serializeValue(PROPERTY_FEATUREVALUES, m_featureValues);
        {
            String value = m_name;
            if (value != null)
                serializer.serializeValue(PROPERTY_NAME, value);
        }
        serializer.serializeValue(PROPERTY_RESOURCECATEGORIES, m_resourceCategories);
        {
            PDORef<? extends AbstractScale> value = m_scale;
            if (value != null)
                serializer.serializeValue(PROPERTY_SCALE, value);
        }
        {
            ScaleType value = m_scaleType;
            if (value != null)
                serializer.serializeValue(PROPERTY_SCALETYPE, value);
        }
        {
            FeatureValueDefinition value = m_valueDefinition;
            if (value != null)
                serializer.serializeValue(PROPERTY_VALUEDEFINITION, value);
        }

        // Superclass properties are written after this class's own.
        super.serializeToNFON(serializer);
    }


    @Override
    protected String getTypeShortName()
    {
        // No short type name is given at this level; AbstractScale, by contrast, returns one.
        return null;
    }

    private final void _setupPropertyDefaults()
    {
    }

}
