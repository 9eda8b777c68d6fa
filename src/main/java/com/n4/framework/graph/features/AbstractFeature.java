/*
 * Abstract base for persistable features with ten optional properties: group, name, scale
 * reference and scale type, subgroup reference, display configuration, value definition, two
 * Boolean flags and a total count. Objects are built empty, from a group and name, from a property
 * map, or as a clone, and the last three routes pass some or all values through checkProperty.
 * Setters call checkImmutable and then checkAndSetChangedValue with a lambda that writes the
 * field. attributesEquals compares all ten fields and then the superclass, serializeToNFON writes
 * the non-null ones under the PROPERTY_ keys, and observingChanged forwards the two nested
 * definition objects.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractFeature extends PersistableDataObject implements SupportsNFON
{

    private static final long serialVersionUID = 20200326072823485L;


    /**
     * Each key is used by the map constructor, the setters' change calls, checkProperty,
     * observingChanged and the NFON output alike, so one constant ties all of these to the same
     * property name.
     */
    protected static final String PROPERTY_ALLOWSMULTIPLEVALUES = "allowsMultipleValues";
    protected static final String PROPERTY_DISPLAYCONFIGURATION = "displayConfiguration";
    protected static final String PROPERTY_GROUP = "group";
    protected static final String PROPERTY_HASVALUE = "hasValue";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_SCALE = "scale";
    protected static final String PROPERTY_SCALETYPE = "scaleType";
    protected static final String PROPERTY_SUBGROUP = "subGroup";
    protected static final String PROPERTY_TOTALCOUNT = "totalCount";
    protected static final String PROPERTY_VALUEDEFINITION = "valueDefinition";


    @NFON_READ
    private Boolean m_allowsMultipleValues;

    @NFON_READ
    private FeatureDisplayConfiguration m_displayConfiguration;

    @NFON_READ
    private FeatureGroup m_group;

    @NFON_READ
    private Boolean m_hasValue;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private PDORef<? extends AbstractScale> m_scale;

    @NFON_READ
    private ScaleType m_scaleType;

    @NFON_READ
    private PDORef<? extends AbstractCategory> m_subGroup;

    @NFON_READ
    private Long m_totalCount;

    @NFON_READ
    private FeatureValueDefinition m_valueDefinition;


	/**
	 * Runs in the no-argument and group-and-name constructors, and in the map constructor only
	 * when the map is empty; a non-empty map without totalCount reaches the same 0L through that
	 * constructor's else branch.
	 */
	private final void _setupPropertyDefaults()
    {
        m_totalCount = 0L;
    }

    public AbstractFeature()
    {
        _setupPropertyDefaults();
    }

    public AbstractFeature(FeatureGroup group_, String name_)
    {
        _setupPropertyDefaults();
        // A null group or name is skipped and the field stays null; checkProperty receives the
        // current field, which is still null at this point.
        if (group_ != null)
        {
            m_group = checkProperty(PROPERTY_GROUP, m_group, group_);
        }
        if (name_ != null)
        {
            m_name = checkProperty(PROPERTY_NAME, m_name, name_);
        }
    }

    /**
     * displayConfiguration and valueDefinition are cloned with cloneMode. Every other field is
     * copied by reference.
     */
    protected AbstractFeature(AbstractFeature source, int cloneMode)
    {
        super(source, cloneMode);
        m_allowsMultipleValues = source.m_allowsMultipleValues;
        // null is passed as the old value because the field has not been set yet in the new
        // object.
        m_displayConfiguration = checkProperty(PROPERTY_DISPLAYCONFIGURATION,
            null,
            N4Object.cloneCopy(source.m_displayConfiguration, cloneMode));
        m_group = source.m_group;
        m_hasValue = source.m_hasValue;
        m_name = source.m_name;
        m_scale = source.m_scale;
        m_scaleType = source.m_scaleType;
        m_subGroup = source.m_subGroup;
        m_totalCount = source.m_totalCount;
        m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION,
            null,
            N4Object.cloneCopy(source.m_valueDefinition, cloneMode));
    }

    public AbstractFeature(Map<String, Object> props_)
    {
        super(props_);
        // super(props_) runs first, so the emptiness check sees the map after the superclass
        // constructor has used it.
        if (props_.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object tmp_;
        // Each key is removed from the caller's map as it is read, so after construction the map
        // no longer holds any of the ten keys handled here.
        tmp_ = props_.remove(PROPERTY_ALLOWSMULTIPLEVALUES);
        if (tmp_ != null)
        {
            m_allowsMultipleValues = checkProperty(PROPERTY_ALLOWSMULTIPLEVALUES, null, (Boolean)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_DISPLAYCONFIGURATION);
        if (tmp_ != null)
        {
            m_displayConfiguration = checkProperty(PROPERTY_DISPLAYCONFIGURATION, null, (FeatureDisplayConfiguration)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_GROUP);
        if (tmp_ != null)
        {
            m_group = checkProperty(PROPERTY_GROUP, null, (FeatureGroup)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_HASVALUE);
        if (tmp_ != null)
        {
            m_hasValue = checkProperty(PROPERTY_HASVALUE, null, (Boolean)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_NAME);
        if (tmp_ != null)
        {
            m_name = checkProperty(PROPERTY_NAME, null, (String)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_SCALE);
        if (tmp_ != null)
        {
            // Generic type arguments are erased, so at runtime this cast checks only that the
            // value is a PDORef.
            m_scale = checkProperty(PROPERTY_SCALE, null, (PDORef<AbstractScale>)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_SCALETYPE);
        if (tmp_ != null)
        {
            m_scaleType = checkProperty(PROPERTY_SCALETYPE, null, (ScaleType)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_SUBGROUP);
        if (tmp_ != null)
        {
            m_subGroup = checkProperty(PROPERTY_SUBGROUP, null, (PDORef<AbstractCategory>)tmp_);
        }
        tmp_ = props_.remove(PROPERTY_TOTALCOUNT);
        if (tmp_ != null)
        {
            m_totalCount = checkProperty(PROPERTY_TOTALCOUNT, null, (Long)tmp_);
        }
        else
        {
            // Unlike the other fields, a missing totalCount is set to 0L rather than left null,
            // matching _setupPropertyDefaults.
            m_totalCount = 0L;
        }
        tmp_ = props_.remove(PROPERTY_VALUEDEFINITION);
        if (tmp_ != null)
        {
            m_valueDefinition = checkProperty(PROPERTY_VALUEDEFINITION, null, (FeatureValueDefinition)tmp_);
        }
    }

    @Override
    public boolean strictEquals(Object obj_)
    {
        // Identity gives true and null gives false before any field is read; an object of any
        // other class gives false, and any AbstractFeature goes to attributesEquals in strict
        // mode.
        if (this == obj_)
        {
            return true;
        }
        if (obj_ == null)
        {
            return false;
        }
        if (obj_ instanceof AbstractFeature)
        {
            return attributesEquals((AbstractFeature)obj_, true);
        }
        return false;
    }

    /**
     * Compares fields in declaration order and returns false at the first pair that
     * CompareHelper.strictOrLooseEquals rejects; only when all ten match does the superclass
     * comparison run. strict_ is passed unchanged to every comparison, so one flag controls the
     * whole check.
     */
    protected boolean attributesEquals(AbstractFeature obj_, boolean strict_)
    {
        if (!(CompareHelper.strictOrLooseEquals(m_allowsMultipleValues, obj_.m_allowsMultipleValues, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_displayConfiguration, obj_.m_displayConfiguration, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_group, obj_.m_group, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_hasValue, obj_.m_hasValue, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_name, obj_.m_name, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_scale, obj_.m_scale, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_scaleType, obj_.m_scaleType, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_subGroup, obj_.m_subGroup, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_totalCount, obj_.m_totalCount, strict_)))
        {
            return false;
        }
        if (!(CompareHelper.strictOrLooseEquals(m_valueDefinition, obj_.m_valueDefinition, strict_)))
        {
            return false;
        }
        return super.attributesEquals(obj_, strict_);
    }

    public void setAllowsMultipleValues(Boolean val_)
    {
        // checkImmutable runs before the new value is considered, and the lambda is the only place
        // this setter writes the field, so whether it is written is left to
        // checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ALLOWSMULTIPLEVALUES, m_allowsMultipleValues, val_, v_ -> m_allowsMultipleValues = v_);
    }

    public Boolean getAllowsMultipleValues()
    {
        return m_allowsMultipleValues;
    }

    public void setDisplayConfiguration(FeatureDisplayConfiguration val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DISPLAYCONFIGURATION, m_displayConfiguration, val_, v_ -> m_displayConfiguration = v_);
    }

    public FeatureDisplayConfiguration getDisplayConfiguration()
    {
        return m_displayConfiguration;
    }

    public void setGroup(FeatureGroup val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GROUP, m_group, val_, v_ -> m_group = v_);
    }

    public FeatureGroup getGroup()
    {
        return m_group;
    }

    public void setHasValue(Boolean val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_HASVALUE, m_hasValue, val_, v_ -> m_hasValue = v_);
    }

    public Boolean getHasValue()
    {
        return m_hasValue;
    }

    public void setName(String val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, val_, v_ -> m_name = v_);
    }

    public String getName()
    {
        return m_name;
    }

    public void setScale(PDORef<? extends AbstractScale> val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SCALE, m_scale, val_, v_ -> m_scale = v_);
    }

    public PDORef<? extends AbstractScale> getScale()
    {
        return m_scale;
    }

    public void setScaleType(ScaleType val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SCALETYPE, m_scaleType, val_, v_ -> m_scaleType = v_);
    }

    public ScaleType getScaleType()
    {
        return m_scaleType;
    }

    public void setSubGroup(PDORef<? extends AbstractCategory> val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUBGROUP, m_subGroup, val_, v_ -> m_subGroup = v_);
    }

    public PDORef<? extends AbstractCategory> getSubGroup()
    {
        return m_subGroup;
    }

    /**
     * There is no setter for this value; it changes only through the map constructor or a clone,
     * and every constructor but the copy one sets 0L unless the map supplies a value.
     */
    public Long getTotalCount()
    {
        return m_totalCount;
    }

    public void setValueDefinition(FeatureValueDefinition val_)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUEDEFINITION, m_valueDefinition, val_, v_ -> m_valueDefinition = v_);
    }

    public FeatureValueDefinition getValueDefinition()
    {
        return m_valueDefinition;
    }

    @Override
    protected void observingChanged(boolean observing_)
    {
        // Only displayConfiguration and valueDefinition are forwarded, the same two fields the
        // copy constructor clones with cloneCopy; the other fields are plain values or references.
        checkForObserving(observing_, PROPERTY_DISPLAYCONFIGURATION, m_displayConfiguration);
        checkForObserving(observing_, PROPERTY_VALUEDEFINITION, m_valueDefinition);
        super.observingChanged(observing_);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api_) throws IOException
    {
        // Each null field is left out of the output, and this class's fields are all written
        // before super.serializeToNFON adds those of the superclass.
        if (m_allowsMultipleValues != null)
        {
            api_.serializeValue(PROPERTY_ALLOWSMULTIPLEVALUES, m_allowsMultipleValues);
        }
        if (m_displayConfiguration != null)
        {
            api_.serializeValue(PROPERTY_DISPLAYCONFIGURATION, m_displayConfiguration);
        }
        if (m_group != null)
        {
            api_.serializeValue(PROPERTY_GROUP, m_group);
        }
        if (m_hasValue != null)
        {
            api_.serializeValue(PROPERTY_HASVALUE, m_hasValue);
        }
        if (m_name != null)
        {
            api_.serializeValue(PROPERTY_NAME, m_name);
        }
        if (m_scale != null)
        {
            api_.serializeValue(PROPERTY_SCALE, m_scale);
        }
        if (m_scaleType != null)
        {
            api_.serializeValue(PROPERTY_SCALETYPE, m_scaleType);
        }
        if (m_subGroup != null)
        {
            api_.serializeValue(PROPERTY_SUBGROUP, m_subGroup);
        }
        if (m_totalCount != null)
        {
            api_.serializeValue(PROPERTY_TOTALCOUNT, m_totalCount);
        }
        if (m_valueDefinition != null)
        {
            api_.serializeValue(PROPERTY_VALUEDEFINITION, m_valueDefinition);
        }
        super.serializeToNFON(api_);
    }

    @Override
    protected String getTypeShortName()
    {
        // Returns null for every feature unless a subclass overrides it.
        return null;
    }
}
