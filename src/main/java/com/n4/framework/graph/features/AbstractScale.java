/*
 * Holds the shared state of a scale, namely a name, a set of related scale types, references to
 * resource categories and the scale's own type, and supplies the identity used to address a scale.
 * getTargetURI builds a graph-space N4URI from the type segment and the object ID, and
 * getDOReference wraps this object in an AbstractScaleDORef. Construction, cloning, map reading,
 * equality, observing and NFON serialization follow the same property-by-property pattern as the
 * templates, each ending with a call to PersistableDataObject.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractScale extends PersistableDataObject implements SupportsNFON
{

    private static final long serialVersionUID = 201706221755228033L;

    protected static final String PROPERTY_NAME = "name";

    protected static final String PROPERTY_RELATEDSCALETYPES = "relatedScaleTypes";

    protected static final String PROPERTY_RESOURCECATEGORIES = "resourceCategories";

    protected static final String PROPERTY_SCALETYPE = "scaleType";

    @NFON_READ
    private String m_name;

    /**
     * Not final and created by no constructor, so it stays null until a setter call or a map entry
     * supplies it.
     */
    @NFON_READ
    private DataEnumSet<ScaleType> m_relatedScaleTypes;

    /**
     * Final with no setter; the no-arg, two-argument and map constructors each create an empty
     * list when none is supplied.
     */
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_resourceCategories;

    @NFON_READ
    private ScaleType m_scaleType;


    public AbstractScale()
    {
        _setupPropertyDefaults();
        m_resourceCategories = new DataList<>();
    }


    public AbstractScale(String name, ScaleType scaleType)
    {
        _setupPropertyDefaults();
        m_resourceCategories = new DataList<>();
        // Each null argument is skipped and leaves its field null.
        if (name != null)
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        if (scaleType != null)
            m_scaleType = checkProperty(PROPERTY_SCALETYPE, m_scaleType, scaleType);
    }


    @SuppressWarnings("unchecked")
    protected AbstractScale(AbstractScale other, int cloneKind)
    {
        super(other, cloneKind);
        m_name = other.m_name;
        // The related set and category list are copied with cloneCopy and the given clone kind,
        // while the name string and scale type enum are shared.
        m_relatedScaleTypes = checkProperty(PROPERTY_RELATEDSCALETYPES, null, N4Object.cloneCopy(other.m_relatedScaleTypes, cloneKind));
        m_resourceCategories = checkProperty(PROPERTY_RESOURCECATEGORIES, null, N4Object.cloneCopy(other.m_resourceCategories, cloneKind));
        m_scaleType = other.m_scaleType;
    }


    @SuppressWarnings("unchecked")
    public AbstractScale(Map<String, Object> map)
    {
        // The superclass reads the map first; each block removes its own key, so unknown entries
        // stay for the caller.
        super(map);
        if (map.isEmpty())
        {
            _setupPropertyDefaults();
            m_resourceCategories = new DataList<>();
        }
        else
        {
            {
                Object v = map.remove(PROPERTY_NAME);
                if (v != null)
                    m_name = checkProperty(PROPERTY_NAME, null, (String) v);
            }
            {
                Object v = map.remove(PROPERTY_RELATEDSCALETYPES);
                // An absent or null value leaves the set null, unlike a missing category list,
                // which becomes an empty list; a value of the wrong type throws ClassCastException
                // at the cast.
                if (v != null)
                    m_relatedScaleTypes = checkProperty(PROPERTY_RELATEDSCALETYPES, null, (DataEnumSet<ScaleType>) v);
            }
            {
                Object v = map.remove(PROPERTY_RESOURCECATEGORIES);
                m_resourceCategories = (v != null) ? checkProperty(PROPERTY_RESOURCECATEGORIES, null, (DataList<PDORef<? extends AbstractCategory>>) v) : new DataList<>();
            }
            {
                Object v = map.remove(PROPERTY_SCALETYPE);
                if (v != null)
                    m_scaleType = checkProperty(PROPERTY_SCALETYPE, null, (ScaleType) v);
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
        if ((other == null) || !(other instanceof AbstractScale))
        {
            return false;
        }

        AbstractScale as = (AbstractScale) other;
        return attributesEquals(as, true);
    }


    /**
     * Compares name, related types, categories and scale type in that order and stops at the first
     * difference; only when all four match does the superclass comparison decide.
     */
    protected boolean attributesEquals(AbstractScale other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_relatedScaleTypes, other.m_relatedScaleTypes, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_resourceCategories, other.m_resourceCategories, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_scaleType, other.m_scaleType, strict))
            return false;
        return super.attributesEquals(other, strict);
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


    public void setRelatedScaleTypes(DataEnumSet<ScaleType> relatedScaleTypes)
    {
        checkImmutable();
        // No null check happens in this method; if null ends up stored, serializeToNFON omits the
        // key.
        checkAndSetChangedValue(PROPERTY_RELATEDSCALETYPES, m_relatedScaleTypes, relatedScaleTypes, (relatedScaleTypes2) -> this.m_relatedScaleTypes = relatedScaleTypes2);
    }


    public DataEnumSet<ScaleType> getRelatedScaleTypes()
    {
        return m_relatedScaleTypes;
    }


    public DataList<PDORef<? extends AbstractCategory>> getResourceCategories()
    {
        return m_resourceCategories;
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


    @Override
    protected void observingChanged(boolean checking)
    {
        // The related set and category list are the two properties registered for observing; the
        // name and scale type are plain values.
        checkForObserving(checking, PROPERTY_RELATEDSCALETYPES, m_relatedScaleTypes);
        checkForObserving(checking, PROPERTY_RESOURCECATEGORIES, m_resourceCategories);
        super.observingChanged(checking);
    }


    @Override
    public PDORef<? extends AbstractScale> getDOReference(boolean copyDisplayInfo)
    {
        // Builds the reference through _getDOReference with AbstractScaleDORef as the class and
        // passes copyDisplayInfo on unchanged.
        return _getDOReference(AbstractScaleDORef.class, copyDisplayInfo);
    }


    public AbstractScaleDORef getAbstractScaleDOReference(boolean copyDisplayInfo)
    {
        // Same call as getDOReference, cast so callers get the concrete AbstractScaleDORef type.
        return (AbstractScaleDORef) _getDOReference(AbstractScaleDORef.class, copyDisplayInfo);
    }


    public static String getN4URI()
    {
        // Uses the same segment that getTypeShortName returns and getTargetURI builds with, so
        // changing it in only one place makes them disagree.
        return "n4://graph/features_abstractscale";
    }


    @Override
    public N4URI getTargetURI()
    {
        // Combines the graph space, a null second argument, the type segment and this object's ID,
        // so the target URIs of two scales differ only by ID.
        return new N4URI(SpaceType.GRAPH, null, "features_abstractscale", getID());
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        {
            String value = m_name;
            if (value != null)
                serializer.serializeValue(PROPERTY_NAME, value);
        }
        {
            DataEnumSet<ScaleType> value = m_relatedScaleTypes;
            if (value != null)
                serializer.serializeValue(PROPERTY_RELATEDSCALETYPES, value);
        }
        // The category list is written every time, even when empty, while the related types are
        // written only when the set is non-null.
        serializer.serializeValue(PROPERTY_RESOURCECATEGORIES, m_resourceCategories);
        {
            ScaleType value = m_scaleType;
            if (value != null)
                serializer.serializeValue(PROPERTY_SCALETYPE, value);
        }

        super.serializeToNFON(serializer);
    }


    @Override
    protected String getTypeShortName()
    {
        return "features_abstractscale";
    }


    private final void _setupPropertyDefaults()
    {
    }

}
