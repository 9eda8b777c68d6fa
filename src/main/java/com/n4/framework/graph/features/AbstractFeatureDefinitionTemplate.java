/*
 * Holds the shared state of a feature definition template: a variant-defining feature definition,
 * its value type, a name and a list of references to product categories. Instances are built by
 * the no-arg or (definition, name) constructors, by the clone constructor with a clone kind, or
 * from a property map whose known keys are removed as they are read. The no-arg, two-argument and
 * map constructors create an empty category list whenever none is supplied. Scalar properties
 * change only through setters that call checkImmutable and then pass the old value, the new value
 * and a field-writing lambda to checkAndSetChangedValue. Equality, observing and NFON
 * serialization each handle the four properties here and then defer to the superclass.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.features.FeatureValueType;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractFeatureDefinitionTemplate extends PersistableDataObject implements SupportsNFON
{

    private static final long serialVersionUID = 20170622175522799L;

    /**
     * These keys are used both to read the map constructor's input and to write NFON output, so
     * renaming one changes the serialized name and stops maps that use the old key from being
     * read.
     */
    protected static final String PROPERTY_FEATUREDEFINITION = "featureDefinition";

    protected static final String PROPERTY_FEATUREVALUETYPE = "featureValueType";

    protected static final String PROPERTY_NAME = "name";

    protected static final String PROPERTY_PRODUCTCATEGORIES = "productCategories";

    @NFON_READ
    private VariantDefiningFeatureDefinition m_featureDefinition;

    @NFON_READ
    private FeatureValueType m_featureValueType;

    @NFON_READ
    private String m_name;

    /**
     * Final and with no setter, so categories can only be edited in place through
     * getProductCategories.
     */
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_productCategories;


    public AbstractFeatureDefinitionTemplate()
    {
        // Runs before any field is assigned; its body is empty, so the only default is the empty
        // list created next.
        _setupPropertyDefaults();
        m_productCategories = new DataList<>();
    }


    public AbstractFeatureDefinitionTemplate(VariantDefiningFeatureDefinition featureDefinition, String name)
    {
        _setupPropertyDefaults();
        m_productCategories = new DataList<PDORef<? extends AbstractCategory>>();
        // Null arguments are skipped and leave the field null; a non-null value goes through
        // checkProperty with the still-null field as the old value.
        if (featureDefinition != null) m_featureDefinition = checkProperty(PROPERTY_FEATUREDEFINITION, m_featureDefinition, featureDefinition);
        if (name != null) m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }


    @SuppressWarnings("unchecked")
    protected AbstractFeatureDefinitionTemplate(AbstractFeatureDefinitionTemplate other, int cloneKind)
    {
        // The superclass copies its own state first; the definition and category list then go
        // through N4Object.cloneCopy with the same clone kind, while the enum and string are
        // shared as they are.
        super(other, cloneKind);
        m_featureDefinition = checkProperty(PROPERTY_FEATUREDEFINITION, null, N4Object.cloneCopy(other.m_featureDefinition, cloneKind));
        m_featureValueType = other.m_featureValueType;
        m_name = other.m_name;
        m_productCategories = checkProperty(PROPERTY_PRODUCTCATEGORIES, null, N4Object.cloneCopy(other.m_productCategories, cloneKind));
    }


    @SuppressWarnings("unchecked")
    public AbstractFeatureDefinitionTemplate(Map<String, Object> map)
    {
        // The superclass receives the map before the keys below are removed; each block removes
        // only its own key, so entries this class does not know stay in the caller's map.
        super(map);
        if (map.isEmpty())
        {
            _setupPropertyDefaults();
            m_productCategories = new DataList<>();
        }
        else
        {
            {
                Object v = map.remove(PROPERTY_FEATUREDEFINITION);
                // A missing or null value leaves the field null; a value of the wrong type makes
                // the unchecked cast throw ClassCastException.
                if (v != null) m_featureDefinition = checkProperty(PROPERTY_FEATUREDEFINITION, null, (VariantDefiningFeatureDefinition) v);
            }
            {
                Object v = map.remove(PROPERTY_FEATUREVALUETYPE);
                if (v != null) m_featureValueType = checkProperty(PROPERTY_FEATUREVALUETYPE, null, (FeatureValueType) v);
            }
            {
                Object v = map.remove(PROPERTY_NAME);
                if (v != null) m_name = checkProperty(PROPERTY_NAME, null, (String) v);
            }
            {
                Object v = map.remove(PROPERTY_PRODUCTCATEGORIES);
                // Unlike the scalar properties, the category list is not left null when its key is
                // missing: a new empty list is created.
                m_productCategories = (v != null) ? checkProperty(PROPERTY_PRODUCTCATEGORIES, null, (DataList<PDORef<? extends AbstractCategory>>) v) : new DataList<>();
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
        // Any subclass instance passes this test, so the result depends only on the attributes
        // compared below and in the superclass.
        if ((other == null) || !(other instanceof AbstractFeatureDefinitionTemplate))
        {
            return false;
        }

        AbstractFeatureDefinitionTemplate afdt = (AbstractFeatureDefinitionTemplate) other;
        return attributesEquals(afdt, true);
    }


    /**
     * Compares the four properties in declaration order and returns false at the first mismatch;
     * only if all match does the superclass comparison decide, with strict passed through to every
     * check.
     */
    protected boolean attributesEquals(AbstractFeatureDefinitionTemplate other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_featureDefinition, other.m_featureDefinition, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_featureValueType, other.m_featureValueType, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_productCategories, other.m_productCategories, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }


    public void setFeatureDefinition(VariantDefiningFeatureDefinition featureDefinition)
    {
        checkImmutable();
        // The field is written only inside the lambda, so the new value is stored only when
        // checkAndSetChangedValue calls it.
        checkAndSetChangedValue(PROPERTY_FEATUREDEFINITION, m_featureDefinition, featureDefinition, (featureDefinition2) -> this.m_featureDefinition = featureDefinition2);
    }


    public VariantDefiningFeatureDefinition getFeatureDefinition()
    {
        return m_featureDefinition;
    }


    public void setFeatureValueType(FeatureValueType featureValueType)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FEATUREVALUETYPE, m_featureValueType, featureValueType, (featureValueType2) -> this.m_featureValueType = featureValueType2);
    }


    public FeatureValueType getFeatureValueType()
    {
        return m_featureValueType;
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


    /**
     * Returns the field itself, so changes made through the result change this object directly.
     */
    public DataList<PDORef<? extends AbstractCategory>> getProductCategories()
    {
        return m_productCategories;
    }


    @Override
    protected void observingChanged(boolean checking)
    {
        // Only the definition and the category list are registered for observing; the value type
        // and name are a plain enum and string.
        checkForObserving(checking, PROPERTY_FEATUREDEFINITION, m_featureDefinition);
        checkForObserving(checking, PROPERTY_PRODUCTCATEGORIES, m_productCategories);
        super.observingChanged(checking);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        {
            VariantDefiningFeatureDefinition value = m_featureDefinition;
            // A null scalar is left out of the output, and the map constructor reads that missing
            // key back as null.
            if (value != null)
            {
                serializer.serializeValue(PROPERTY_FEATUREDEFINITION, value);
            }
        }
        {
            FeatureValueType value = m_featureValueType;
            if (value != null)
            {
                serializer.serializeValue(PROPERTY_FEATUREVALUETYPE, value);
            }
        }
        {
            String value = m_name;
            if (value != null)
            {
                serializer.serializeValue(PROPERTY_NAME, value);
            }
        }
        // The category list is written every time, including when it is empty.
        serializer.serializeValue(PROPERTY_PRODUCTCATEGORIES, m_productCategories);

        super.serializeToNFON(serializer);
    }


    @Override
    protected String getTypeShortName()
    {
        // Returns null, so this abstract type gives no short type name of its own.
        return null;
    }



    private final void _setupPropertyDefaults()
    {
    }
}
