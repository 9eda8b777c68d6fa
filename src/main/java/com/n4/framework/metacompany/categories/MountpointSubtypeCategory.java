package com.n4.framework.metacompany.categories;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is implementing the mount point extension.
 */
public class MountpointSubtypeCategory
    extends AbstractCategory
    implements Tagger, HasMCLocations, SupportsNFON
{
    /** Serial Version UID. */
    private static final long serialVersionUID = 201708301938270323L;

    /** All (parent-)categories (if subtype exist). */
    protected static final String PROPERTY_PARENTS = "parents";

    /**
     * Number of occurrences where the subtype is used as change type or document type.
     */
    protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

    /**
     * Defaults for "type", "isActive" and "readOnly", filled once in the static block below. Only
     * "type" is read in this class.
     */
    private static final Map<String, Object> s_platformDefaultValues;

    /**
     * Sets the usage count to 0 and sets "type" from the platform defaults without firing a change
     * event. The clone constructor does not call it, and the map constructor calls it only for an
     * empty map.
     */
    private final void _setupPropertyDefaults()
    {
        // m_parents is final and is assigned separately in each constructor, so this method must
        // not read it; it is still null when this runs.
        m_usedAsTagCount = Long.valueOf(0);

        setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
    }

    /**
     * Every key here must match a property name passed to _getPlatformDefaultAndUpdateState.
     */
    static
    {
        s_platformDefaultValues = new HashMap<>();

        s_platformDefaultValues.put("type", CategoryType.MOUNTPOINT_SUBTYPE);
        s_platformDefaultValues.put("isActive", Boolean.TRUE);
        s_platformDefaultValues.put("readOnly", Boolean.FALSE);
    }

    /** All categories (if subtype exist). */
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_parents;

    /**
     * Number of occurrences where the subtype is used as change type or document type.
     */
    @NFON_READ
    private Long m_usedAsTagCount;

    /**
     * The constructor.
     */
    public MountpointSubtypeCategory()
    {
        super();
        _setupPropertyDefaults();

        m_parents = new DataList<>();
    }

    /**
     * The constructor.
     *
     * @param a_isActive {@inheritDoc}
     * @param a_name {@inheritDoc}
     * @param a_readOnly {@inheritDoc}
     * @param a_type {@inheritDoc}
     */
    public MountpointSubtypeCategory(Boolean a_isActive, String a_name, Boolean a_readOnly, CategoryType a_type)
    {
        super(a_isActive, a_name, a_readOnly, a_type);
        _setupPropertyDefaults();

        m_parents = new DataList<>();
    }

    /**
     * The constructor.
     *
     * @param a_name {@inheritDoc}
     * @param a_type {@inheritDoc}
     */
    public MountpointSubtypeCategory(String a_name, CategoryType a_type)
    {
        super(a_name, a_type);
        _setupPropertyDefaults();

        m_parents = new DataList<>();
    }

    /**
     * Clone constructor.
     *
     * @param a_category source
     * @param a_cloneMode clone mode.
     */
    protected MountpointSubtypeCategory(MountpointSubtypeCategory a_category, int a_cloneMode)
    {
        super(a_category, a_cloneMode);

        // Parents are copied through cloneCopy with the caller's mode. Long is immutable, so
        // sharing the count with the source is harmless.
        m_parents = checkProperty(PROPERTY_PARENTS, null, N4Object.cloneCopy(
                a_category.m_parents, a_cloneMode));
        m_usedAsTagCount = a_category.m_usedAsTagCount;
    }

    /**
     * Clone-Method.
     *
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int a_cloneMode)
    {
        return new MountpointSubtypeCategory(this, a_cloneMode);
    }

    /**
     * This method is called by the transformator.
     *
     * {@inheritDoc}
     *
     * @param a_serializedValues the values to init this object with.
     */
    public MountpointSubtypeCategory(Map<String, Object> a_serializedValues)
    {
        super(a_serializedValues);

        // An empty map gives the same state as the no-argument constructor.
        if(a_serializedValues.isEmpty())
        {
            _setupPropertyDefaults();
            m_parents = new DataList<>();
            return;
        }

        // Keys are removed from the map as they are consumed, so the caller's map must be mutable.
        Object serializedValue = a_serializedValues.remove(PROPERTY_PARENTS);
        if(serializedValue != null)
        {
            m_parents = checkProperty(PROPERTY_PARENTS, null, (DataList<DORef<? extends ReferenceableDataObject>>)serializedValue);
        }
        else
        {
            // An absent key gives an empty list rather than null.
            m_parents = new DataList<>();
        }

        serializedValue = a_serializedValues.remove(PROPERTY_USEDASTAGCOUNT);
        if(serializedValue != null)
        {
            m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)serializedValue);
        }
        else
        {
            // An absent count falls back to 0, the same default as _setupPropertyDefaults.
            m_usedAsTagCount = Long.valueOf(0);
        }
    }

    @Override
    public boolean strictEquals(Object a_other)
    {
        if(this == a_other)
        {
            return true;
        }
        // Subclass instances also pass this check, and are then compared with this class's fields
        // plus the parent's.
        if(a_other == null || !(a_other instanceof MountpointSubtypeCategory))
        {
            return false;
        }
        return attributesEquals((MountpointSubtypeCategory) a_other, true);
    }

    protected boolean attributesEquals(MountpointSubtypeCategory a_other, boolean a_useStrictEquals)
    {
        // This class's fields are compared first, then the parent's. The flag chooses strict or
        // loose comparison for every field.
        if (!CompareHelper.strictOrLooseEquals(m_parents, a_other.m_parents, a_useStrictEquals)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, a_other.m_usedAsTagCount, a_useStrictEquals)) return false;

        return super.attributesEquals(a_other, a_useStrictEquals);
    }

    /**
     * Retrieves {@link #m_parents}.
     *
     * @return the Value
     */
    public DataList<DORef<? extends ReferenceableDataObject>> getParents()
    {
        return m_parents;
    }

    /**
     * Retrieves {@link #m_usedAsTagCount}
     *
     * {@inheritDoc}
     */
    @Override
    public Long getUsedAsTagCount()
    {
        return m_usedAsTagCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void observingChanged(boolean a_observe)
    {
        // The parents list is the only property of this class passed to checkForObserving. Any new
        // list-valued property would need the same call.
        checkForObserving(a_observe, PROPERTY_PARENTS, m_parents);

        super.observingChanged(a_observe);
    }

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The transform name picks the DisplayInfo mapping for this class. The result is cast, so
        // it must be a DisplayInfo.
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.categories.MountpointSubtypeCategory##DisplayInfo",
                this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.categories.MountpointSubtypeCategory##DisplayObject",
                this, true, null);
    }

    @Override
    public PDORef<MountpointSubtypeCategory> getDOReference(boolean a_copyDisplayInfo)
    {
        // Both reference getters create MountpointSubtypeCategoryDORef, so the cast in the typed
        // variant below holds.
        return _getDOReference(MountpointSubtypeCategoryDORef.class, a_copyDisplayInfo);
    }

    /**
     * @param a_copyDisplayInfo true to pass the current display info as is, false to create a new one
     * @return MountpointSubtypeCategoryDORef.
     */
    public MountpointSubtypeCategoryDORef getMountpointSubtypeCategoryDOReference(boolean a_copyDisplayInfo)
    {
        return (MountpointSubtypeCategoryDORef)_getDOReference(MountpointSubtypeCategoryDORef.class, a_copyDisplayInfo);
    }

    /**
     * Retrieves target URI of mount point subtype.
     *
     * @return A target URI.
     * @see com.n4.framework.model.DataObject#getTargetURI()
     */
    @Override
    public N4URI getTargetURI()
    {
        // Uses this object's organization and ID. The type segment must match getTypeShortName and
        // getN4URI.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "categories_mountpointsubtypecategory", getID());
    }

    /**
     * Gets the URI to Category type in current Org space.
     * <p>
     * template: n4://organization:$ORG$/$TYPE$
     *
     * @return the URI
     */
    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/categories_mountpointsubtypecategory";
    }

    /**
     * Loads a Category object by ID in native asynchronous way.
     *
     * @param a_id entity ID
     * @return a promise for the instance
     */
    public static Promise<MountpointSubtypeCategory, ?> loadByID(String a_id)
    {
        // Loads only from the current organization context, as built by getN4URI.
        return PersistableDataObject._loadByID(getN4URI(), a_id);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
    {
        // Parents are written always, even when the list is empty, then the parent's properties
        // follow.
        a_serializer.serializeValue(PROPERTY_PARENTS, m_parents);
        super.serializeToNFON(a_serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
    {
        a_serializer.serializeValue("@type", "n4.metacompany.categories.MountpointSubtypeCategory");
        serializeToNFON(a_serializer);
    }

    /**
     * Returns the type short name for this DataObject.
     *
     * @return The type short name.
     */
    @Override
    protected String getTypeShortName()
    {
        // Must match the type segment used in getTargetURI and getN4URI.
        return  "categories_mountpointsubtypecategory";
    }
}
