package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The actor(s) an activity refers to.
 */
public class Actor extends SimpleDataObject implements SupportsNFON
{
    /**
     * Changing this value makes previously Java-serialized Actor instances unreadable, so keep it
     * unless the serialized form is meant to break.
     */
    private static final long serialVersionUID = 20170622175522872L;

    /*
     * This section declares the names of all existing properties. It should be updated whenever a new property is added
     * or removed.
     */
    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_ACTIVITYIMPORTANCE = "activityImportance";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_ADDITIONALSECONDARYACTORCOUNT = "additionalSecondaryActorCount";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_AUGMENTATIONDATASNAPSHOT = "augmentationDataSnapshot";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_CHANGEVISUALIZATIONINFO = "changeVisualizationInfo";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_CONTENTPREVIEW = "contentPreview";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_DISPLAYOBJECT = "displayObject";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_GROUPINGTYPE = "groupingType";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_REFERENCE = "reference";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_RELATEDOBJECTS = "relatedObjects";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_SECONDARYACTORSTORYIDS = "secondaryActorStoryIDs";

    /**
     * The NFON name of the property: {@value}
     */
    protected static final String PROPERTY_STORYID = "storyID";

    /**
     * Holds all property default values. Values in this map must be created during static initialisation.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    // Now initialize the platform default values, if any:
    static
    {
        // Only these three properties have platform defaults; all others start as null. Each
        // value's runtime type must match the casts in _setupPropertyDefaults and the map
        // constructor.
        s_platformDefaultValues.put(PROPERTY_ACTIVITYIMPORTANCE, ActivityImportance.ADDITIONAL);
        // The L suffix matters: a plain 0 would box to Integer, and the (Long) casts that read
        // this default would throw ClassCastException.
        s_platformDefaultValues.put(PROPERTY_ADDITIONALSECONDARYACTORCOUNT, 0L);
        s_platformDefaultValues.put(PROPERTY_GROUPINGTYPE, ActorGroupingType.NONE);
    }

    /**
     * This is used only by constructors that build an actor from nothing. The clone and map
     * constructors assign these three fields themselves.
     */
    private void _setupPropertyDefaults()
    {
        m_activityImportance = (ActivityImportance)_getPlatformDefaultAndUpdateState(PROPERTY_ACTIVITYIMPORTANCE);
        m_additionalSecondaryActorCount = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_ADDITIONALSECONDARYACTORCOUNT);
        m_groupingType = (ActorGroupingType)_getPlatformDefaultAndUpdateState(PROPERTY_GROUPINGTYPE);
    }

    /*
     * This section declares members to store all existing properties.
     */

    /**
     * The importance for this story. <br>
     */
    @NFON_READ
    private ActivityImportance m_activityImportance;

    /**
     * The number of secondary actors besides the secondary actor collection.
     */
    @NFON_READ
    private Long m_additionalSecondaryActorCount;

    /**
     * Contains relationship links to collaboration services, e.g. database nodes or platform graph nodes. <br>
     */
    @NFON_READ
    private AugmentationDataSnapshot m_augmentationDataSnapshot;

    /**
     * Information on how the change is visualized. <br>
     */
    @NFON_READ
    private ChangeVisualization m_changeVisualizationInfo;

    /**
     * A preview for additional information related to the activity. <br>
     */
    @NFON_READ
    private ContentPreview m_contentPreview;

    /**
     * Reference to the subject an activity belongs to. <br>
     */
    @NFON_READ
    private DisplayObject m_displayObject;

    /**
     * Describes the relation of actors when grouping by actor. <br>
     */
    @NFON_READ
    private ActorGroupingType m_groupingType;

    /**
     * Points to the activities data object. <br>
     */
    @NFON_READ
    private ActivityRef m_reference;

    /**
     * The related objects of the actor. <br>
     */
    @NFON_READ
    private final ContentDataList<RelatedObject> m_relatedObjects;

    /**
     * Collection of secondary actor story ids. <br>
     */
    @NFON_READ
    private final DataList<String> m_secondaryActorStoryIDs;

    /**
     * The identifier for a group of activities that are grouped by actor. <br>
     */
    @NFON_READ
    private String m_storyID;

    /*
     * This section declares the default constructor and the normal constructor of this class, which should contain all
     * attributes without default values.
     */

    /**
     * Default constructor for creating a new <code>Actor</code> object. Will use the platform default values for all
     * properties with platform defaults.
     */
    public Actor()
    {
        super();
        _setupPropertyDefaults();
        // The two list fields are final, so every constructor path must assign each of them
        // exactly once. Only the related-objects list is constructed with this actor.
        m_relatedObjects = new ContentDataList<RelatedObject>(this);
        m_secondaryActorStoryIDs = new DataList<String>();
    }

    /**
     * Creates an instance with all required fields.
     * 
     * @param reference
     *            the identification of the activity data this object describes
     */
    public Actor(ActivityRef reference)
    {
        super();
        _setupPropertyDefaults();
        m_relatedObjects = new ContentDataList<RelatedObject>(this);
        m_secondaryActorStoryIDs = new DataList<String>();
        // A null reference leaves m_reference null, which gives the same state as the default
        // constructor.
        if(reference != null)
        {
            // m_reference is still null at this point, so the old value given to checkProperty is
            // always null.
            this.m_reference = checkProperty(PROPERTY_REFERENCE, m_reference, reference);
        }
    }

    /**
     * Clone constructor for internal use only.
     * 
     * @param other
     *            the other object to clone
     * @param context
     *            the cloning context
     */
    protected Actor(Actor other, int context)
    {
        // Defaults are not applied here. A null field in the source stays null in the clone
        // instead of being replaced by its platform default.
        super(other, context);
        // Enums, Long and String are immutable in Java, so sharing them with the source is enough.
        m_activityImportance = other.m_activityImportance;
        m_additionalSecondaryActorCount = other.m_additionalSecondaryActorCount;
        // Object-valued properties go through cloneCopy with the same context. The old value is
        // null because nothing is assigned yet.
        m_augmentationDataSnapshot = checkProperty(PROPERTY_AUGMENTATIONDATASNAPSHOT,
                null, cloneCopy(other.m_augmentationDataSnapshot, context));
        m_changeVisualizationInfo = checkProperty(PROPERTY_CHANGEVISUALIZATIONINFO,
                null, cloneCopy(other.m_changeVisualizationInfo, context));
        m_contentPreview = checkProperty(PROPERTY_CONTENTPREVIEW, null,
                cloneCopy(other.m_contentPreview, context));
        m_displayObject = checkProperty(PROPERTY_DISPLAYOBJECT, null,
                cloneCopy(other.m_displayObject, context));
        m_groupingType = other.m_groupingType;
        m_reference = checkProperty(PROPERTY_REFERENCE, null, cloneCopy(other.m_reference, context));
        m_relatedObjects = checkProperty(PROPERTY_RELATEDOBJECTS, null,
                cloneCopy(other.m_relatedObjects, context));
        m_secondaryActorStoryIDs = checkProperty(PROPERTY_SECONDARYACTORSTORYIDS, null,
                cloneCopy(other.m_secondaryActorStoryIDs, context));
        m_storyID = other.m_storyID;
    }

    /**
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int context)
    {
        return new Actor(this, context);
    }

    /**
     * This constructor is necessary when loading a persistent N4Object. Every known property is removed from the map
     * and read; missing properties with platform defaults get their default value.
     * 
     * @param map
     *            the source map containing the serialized properties
     */
    public Actor(Map<String, Object> map)
    {
        super(map);

        // An empty map gives the same state as the default constructor. Both final lists must be
        // assigned before the early return.
        if(map.isEmpty())
        {
            _setupPropertyDefaults();
            m_relatedObjects = new ContentDataList<RelatedObject>(this);
            m_secondaryActorStoryIDs = new DataList<String>();
            return;
        }

        Object value;
        // For importance, count and grouping, an absent key and an explicit null value both fall
        // back to the platform default. Other scalar properties just stay null.
        value = map.remove(PROPERTY_ACTIVITYIMPORTANCE);
        if(value != null)
        {
            m_activityImportance = checkProperty(PROPERTY_ACTIVITYIMPORTANCE, null,
                    (ActivityImportance)value);
        }
        else
        {
            m_activityImportance = (ActivityImportance)_getPlatformDefaultAndUpdateState(PROPERTY_ACTIVITYIMPORTANCE);
        }
        value = map.remove(PROPERTY_ADDITIONALSECONDARYACTORCOUNT);
        if(value != null)
        {
            // A value of the wrong boxed type throws ClassCastException here. For example, Integer
            // 3 fails where Long 3L succeeds.
            m_additionalSecondaryActorCount = checkProperty(PROPERTY_ADDITIONALSECONDARYACTORCOUNT,
                    null, (Long)value);
        }
        else
        {
            m_additionalSecondaryActorCount = (Long)_getPlatformDefaultAndUpdateState(
                    PROPERTY_ADDITIONALSECONDARYACTORCOUNT);
        }
        // This property has no platform default, so a missing entry leaves the field null.
        value = map.remove(PROPERTY_AUGMENTATIONDATASNAPSHOT);
        if(value != null)
        {
            m_augmentationDataSnapshot = checkProperty(PROPERTY_AUGMENTATIONDATASNAPSHOT, null,
                    (AugmentationDataSnapshot)value);
        }
        value = map.remove(PROPERTY_CHANGEVISUALIZATIONINFO);
        if(value != null)
        {
            m_changeVisualizationInfo = checkProperty(PROPERTY_CHANGEVISUALIZATIONINFO, null,
                    (ChangeVisualization)value);
        }
        value = map.remove(PROPERTY_CONTENTPREVIEW);
        if(value != null)
        {
            m_contentPreview = checkProperty(PROPERTY_CONTENTPREVIEW, null, (ContentPreview)value);
        }
        value = map.remove(PROPERTY_DISPLAYOBJECT);
        if(value != null)
        {
            m_displayObject = checkProperty(PROPERTY_DISPLAYOBJECT, null, (DisplayObject)value);
        }
        value = map.remove(PROPERTY_GROUPINGTYPE);
        if(value != null)
        {
            m_groupingType = checkProperty(PROPERTY_GROUPINGTYPE, null, (ActorGroupingType)value);
        }
        else
        {
            m_groupingType = (ActorGroupingType)_getPlatformDefaultAndUpdateState(PROPERTY_GROUPINGTYPE);
        }
        value = map.remove(PROPERTY_REFERENCE);
        if(value != null)
        {
            m_reference = checkProperty(PROPERTY_REFERENCE, null, (ActivityRef)value);
        }
        value = map.remove(PROPERTY_RELATEDOBJECTS);
        if(value != null)
        {
            // The outer cast requires the stored value to be a ContentDataList at runtime. A plain
            // DataList passes the inner cast and then throws ClassCastException here.
            m_relatedObjects = (ContentDataList<RelatedObject>)checkProperty(PROPERTY_RELATEDOBJECTS, null,
                    (DataList<RelatedObject>)value);
        }
        else
        {
            // A missing list becomes a fresh empty list, the same as in the default constructor.
            m_relatedObjects = new ContentDataList<RelatedObject>(this);
        }
        value = map.remove(PROPERTY_SECONDARYACTORSTORYIDS);
        if(value != null)
        {
            m_secondaryActorStoryIDs = checkProperty(PROPERTY_SECONDARYACTORSTORYIDS, null,
                    (DataList<String>)value);
        }
        else
        {
            // This matches the empty list created by the other constructors.
            m_secondaryActorStoryIDs = new DataList<String>();
        }
        value = map.remove(PROPERTY_STORYID);
        if(value != null)
        {
            m_storyID = checkProperty(PROPERTY_STORYID, null, (String)value);
        }
    }

    /*
     * This section contains implementations of methods derived from the superclasses.
     */

    /**
     * {@inheritDoc}
     * 
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object object)
    {
        // Both strictEquals and looseEquals share the same checks and differ only in the flag they
        // pass to attributesEquals.
        if(this == object)
        {
            return true;
        }
        // instanceof also accepts subclasses of Actor, but only the fields declared here and in
        // the superclass are compared.
        if(object == null || !(object instanceof Actor))
        {
            return false;
        }
        Actor other = (Actor)object;
        // true selects exact comparison for every attribute.
        return attributesEquals(other, true);
    }

    /**
     * @return true when the given N4Object is equal to this object in looseEquals semantic.
     * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
     */
    @Override
    public boolean looseEquals(Object object)
    {
        if(this == object)
        {
            return true;
        }
        if(object == null || !(object instanceof Actor))
        {
            return false;
        }
        Actor other = (Actor)object;
        // false selects the loose comparison mode of CompareHelper.
        return attributesEquals(other, false);
    }

    /**
     * Implementation for the strictEquals and looseEquals methods. Iterates over the attributes of this instance and
     * checks the corresponding attributes of the other instance for equality.
     * 
     * @param other
     *            the other instance of this class
     * @param exactDoubleCompare
     *            true for a strict comparison, false for a loose one
     * @return true if all attributes are equal
     */
    protected boolean attributesEquals(Actor other, boolean exactDoubleCompare)
    {
        // The method returns false on the first mismatching attribute. Inherited attributes are
        // compared last, at the super call. A new property needs its own check here.
        if(!CompareHelper.strictOrLooseEquals(m_activityImportance, other.m_activityImportance, exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_additionalSecondaryActorCount, other.m_additionalSecondaryActorCount,
                exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_augmentationDataSnapshot, other.m_augmentationDataSnapshot,
                exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_changeVisualizationInfo, other.m_changeVisualizationInfo,
                exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_contentPreview, other.m_contentPreview, exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_displayObject, other.m_displayObject, exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_groupingType, other.m_groupingType, exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_reference, other.m_reference, exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_relatedObjects, other.m_relatedObjects, exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_secondaryActorStoryIDs, other.m_secondaryActorStoryIDs,
                exactDoubleCompare))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_storyID, other.m_storyID, exactDoubleCompare))
        {
            return false;
        }
        // This runs only if all of Actor's own attributes matched.
        return super.attributesEquals(other, exactDoubleCompare);
    }

    /*
     * This section contains getters and setters for all properties of this class.
     */

    /**
     * Setter for property "activityImportance".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_ACTIVITYIMPORTANCE}.
     * <p>
     *
     * @param activityImportance
     *            the importance for this story.
     */
    public void setActivityImportance(ActivityImportance activityImportance)
    {
        // Immutability is checked before any change is attempted, so a rejected call leaves the
        // field untouched.
        checkImmutable();
        // The current value is passed so that checkAndSetChangedValue can compare old and new. The
        // lambda is the only place that writes the field.
        checkAndSetChangedValue(PROPERTY_ACTIVITYIMPORTANCE, m_activityImportance, activityImportance, value -> {
            m_activityImportance = value;
        });
    }

    /**
     * Getter for property "activityImportance".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_ACTIVITYIMPORTANCE}.
     * <p>
     *
     * @return the importance for this story.
     */
    public ActivityImportance getActivityImportance()
    {
        return m_activityImportance;
    }

    /**
     * Setter for property "additionalSecondaryActorCount".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_ADDITIONALSECONDARYACTORCOUNT}.
     * <p>
     *
     * @param additionalSecondaryActorCount
     *            the number of secondary actors besides the secondary actor collection.
     */
    public void setAdditionalSecondaryActorCount(Long additionalSecondaryActorCount)
    {
        // null is accepted here. serializeToNFON then omits the key, and reading the result back
        // yields the default 0L rather than null.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ADDITIONALSECONDARYACTORCOUNT, m_additionalSecondaryActorCount,
                additionalSecondaryActorCount, value -> {
                    m_additionalSecondaryActorCount = value;
                });
    }

    /**
     * Getter for property "additionalSecondaryActorCount".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_ADDITIONALSECONDARYACTORCOUNT}.
     * <p>
     *
     * @return the number of secondary actors besides the secondary actor collection.
     */
    public Long getAdditionalSecondaryActorCount()
    {
        return m_additionalSecondaryActorCount;
    }

    /**
     * Setter for property "augmentationDataSnapshot".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_AUGMENTATIONDATASNAPSHOT}.
     * <p>
     *
     * @param augmentationDataSnapshot
     *            contains relationship links to collaboration services, e.g. database nodes or platform graph nodes.
     */
    public void setAugmentationDataSnapshot(AugmentationDataSnapshot augmentationDataSnapshot)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AUGMENTATIONDATASNAPSHOT, m_augmentationDataSnapshot, augmentationDataSnapshot,
                value -> {
                    m_augmentationDataSnapshot = value;
                });
    }

    /**
     * Getter for property "augmentationDataSnapshot".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_AUGMENTATIONDATASNAPSHOT}.
     * <p>
     *
     * @return contains relationship links to collaboration services, e.g. database nodes or platform graph nodes.
     */
    public AugmentationDataSnapshot getAugmentationDataSnapshot()
    {
        return m_augmentationDataSnapshot;
    }

    /**
     * Setter for property "changeVisualizationInfo".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_CHANGEVISUALIZATIONINFO}.
     * <p>
     *
     * @param changeVisualizationInfo
     *            information on how the change is visualized.
     */
    public void setChangeVisualizationInfo(ChangeVisualization changeVisualizationInfo)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CHANGEVISUALIZATIONINFO, m_changeVisualizationInfo, changeVisualizationInfo,
                value -> {
                    m_changeVisualizationInfo = value;
                });
    }

    /**
     * Getter for property "changeVisualizationInfo".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_CHANGEVISUALIZATIONINFO}.
     * <p>
     *
     * @return information on how the change is visualized.
     */
    public ChangeVisualization getChangeVisualizationInfo()
    {
        return m_changeVisualizationInfo;
    }

    /**
     * Setter for property "contentPreview".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_CONTENTPREVIEW}.
     * <p>
     *
     * @param contentPreview
     *            a preview for additional information related to the activity.
     */
    public void setContentPreview(ContentPreview contentPreview)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CONTENTPREVIEW, m_contentPreview, contentPreview, value -> {
            m_contentPreview = value;
        });
    }

    /**
     * Getter for property "contentPreview".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_CONTENTPREVIEW}.
     * <p>
     *
     * @return a preview for additional information related to the activity.
     */
    public ContentPreview getContentPreview()
    {
        return m_contentPreview;
    }

    /**
     * Setter for property "displayObject".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_DISPLAYOBJECT}.
     * <p>
     *
     * @param displayObject
     *            reference to the subject an activity belongs to.
     */
    public void setDisplayObject(DisplayObject displayObject)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DISPLAYOBJECT, m_displayObject, displayObject, value -> {
            m_displayObject = value;
        });
    }

    /**
     * Getter for property "displayObject".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_DISPLAYOBJECT}.
     * <p>
     *
     * @return reference to the subject an activity belongs to.
     */
    public DisplayObject getDisplayObject()
    {
        return m_displayObject;
    }

    /**
     * Setter for property "groupingType".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_GROUPINGTYPE}.
     * <p>
     *
     * @param groupingType
     *            describes the relation of actors when grouping by actor.
     */
    public void setGroupingType(ActorGroupingType groupingType)
    {
        // Setting null is accepted, but a serialized null grouping type reads back as NONE.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GROUPINGTYPE, m_groupingType, groupingType, value -> {
            m_groupingType = value;
        });
    }

    /**
     * Getter for property "groupingType".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_GROUPINGTYPE}.
     * <p>
     *
     * @return describes the relation of actors when grouping by actor.
     */
    public ActorGroupingType getGroupingType()
    {
        return m_groupingType;
    }

    /**
     * Setter for property "reference".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_REFERENCE}.
     * <p>
     *
     * @param reference
     *            points to the activities data object.
     */
    public void setReference(ActivityRef reference)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, reference, value -> {
            m_reference = value;
        });
    }

    /**
     * Getter for property "reference".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_REFERENCE}.
     * <p>
     *
     * @return points to the activities data object.
     */
    public ActivityRef getReference()
    {
        return m_reference;
    }

    /**
     * Getter for property "relatedObjects".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_RELATEDOBJECTS}.
     * <p>
     *
     * @return The related objects of the actor.
     */
    public DataList<RelatedObject> getRelatedObjects()
    {
        // This returns the field itself, not a copy. There is no setter because the field is
        // final, so callers change the related objects through this list.
        return m_relatedObjects;
    }

    /**
     * Getter for property "secondaryActorStoryIDs".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_SECONDARYACTORSTORYIDS}.
     * <p>
     *
     * @return Collection of secondary actor story ids.
     */
    public DataList<String> getSecondaryActorStoryIDs()
    {
        // This is the live list; edits through it change this actor directly.
        return m_secondaryActorStoryIDs;
    }

    /**
     * Setter for property "storyID".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_STORYID}.
     * <p>
     *
     * @param storyID
     *            the identifier for a group of activities that are grouped by actor.
     */
    public void setStoryID(String storyID)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STORYID, m_storyID, storyID, value -> {
            m_storyID = value;
        });
    }

    /**
     * Getter for property "storyID".
     * <p>
     *
     * Property name is: {@value com.n4.framework.metacompany.activitylog.Actor#PROPERTY_STORYID}.
     * <p>
     *
     * @return the identifier for a group of activities that are grouped by actor.
     */
    public String getStoryID()
    {
        return m_storyID;
    }

    /**
     * Overridden to apply observers.
     * 
     * @see com.n4.framework.model.N4Object#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean isObserving)
    {
        // Only object-valued properties are registered for observing. The enums, Long and String
        // fields are left out. A new object-valued property must be added here.
        checkForObserving(isObserving, PROPERTY_AUGMENTATIONDATASNAPSHOT, m_augmentationDataSnapshot);
        checkForObserving(isObserving, PROPERTY_CHANGEVISUALIZATIONINFO, m_changeVisualizationInfo);
        checkForObserving(isObserving, PROPERTY_CONTENTPREVIEW, m_contentPreview);
        checkForObserving(isObserving, PROPERTY_DISPLAYOBJECT, m_displayObject);
        checkForObserving(isObserving, PROPERTY_REFERENCE, m_reference);
        checkForObserving(isObserving, PROPERTY_RELATEDOBJECTS, m_relatedObjects);
        checkForObserving(isObserving, PROPERTY_SECONDARYACTORSTORYIDS, m_secondaryActorStoryIDs);
        // The superclass handles its own properties after Actor's.
        super.observingChanged(isObserving);
    }

    /**
     * Internal serialization of all set properties.
     * 
     * @param api
     *            the serialization api
     * @throws IOException
     *             will be thrown by the underlying serialization api
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Null properties are skipped. On reload, the three defaulted properties come back as
        // their defaults instead of null. For example, a null importance reads back as ADDITIONAL.
        if(m_activityImportance != null)
        {
            api.serializeValue(PROPERTY_ACTIVITYIMPORTANCE, m_activityImportance);
        }
        if(m_additionalSecondaryActorCount != null)
        {
            api.serializeValue(PROPERTY_ADDITIONALSECONDARYACTORCOUNT, m_additionalSecondaryActorCount);
        }
        if(m_augmentationDataSnapshot != null)
        {
            api.serializeValue(PROPERTY_AUGMENTATIONDATASNAPSHOT, m_augmentationDataSnapshot);
        }
        if(m_changeVisualizationInfo != null)
        {
            api.serializeValue(PROPERTY_CHANGEVISUALIZATIONINFO, m_changeVisualizationInfo);
        }
        if(m_contentPreview != null)
        {
            api.serializeValue(PROPERTY_CONTENTPREVIEW, m_contentPreview);
        }
        if(m_displayObject != null)
        {
            api.serializeValue(PROPERTY_DISPLAYOBJECT, m_displayObject);
        }
        if(m_groupingType != null)
        {
            api.serializeValue(PROPERTY_GROUPINGTYPE, m_groupingType);
        }
        if(m_reference != null)
        {
            api.serializeValue(PROPERTY_REFERENCE, m_reference);
        }
        // Both lists are written unconditionally, even when empty, because every constructor
        // assigns them.
        api.serializeValue(PROPERTY_RELATEDOBJECTS, m_relatedObjects);
        api.serializeValue(PROPERTY_SECONDARYACTORSTORYIDS, m_secondaryActorStoryIDs);
        if(m_storyID != null)
        {
            api.serializeValue(PROPERTY_STORYID, m_storyID);
        }
        // Inherited properties are written after Actor's own.
        super.serializeToNFON(api);
    }

    /**
     * NFON serialization that writes the type marker of <code>Actor</code> followed by all its properties.
     * 
     * @param api
     *            The serialisation API.
     * @throws IOException
     *             will be thrown, if the values cannot be written.
     * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type marker is written before any property. The type string is a serialized
        // identifier, so renaming it changes the output format.
        api.serializeValue("@type", "n4.metacompany.activitylog.Actor");
        serializeToNFON(api);
    }

}
