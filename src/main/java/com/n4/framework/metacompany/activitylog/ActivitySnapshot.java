package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Class wrapping the data of user- or system-initiated activities.
 */
public class ActivitySnapshot extends IdentifiableDataObject implements SupportsNFON {
    /**
     * Changing this value makes previously Java-serialized ActivitySnapshot streams unreadable.
     */
    private static final long serialVersionUID = 201810251108482603L;

    protected static final String PROPERTY_ACTIONTYPE = "actionType";
    protected static final String PROPERTY_ACTIVITYGROUP = "activityGroup";
    protected static final String PROPERTY_ACTORS = "actors";
    protected static final String PROPERTY_APPLICATION = "application";
    protected static final String PROPERTY_COMMAND = "command";
    protected static final String PROPERTY_CONTACT = "contact";
    protected static final String PROPERTY_IMPORTANCE = "importance";
    protected static final String PROPERTY_PRIORITY = "priority";
    protected static final String PROPERTY_REFERENCE = "reference";
    protected static final String PROPERTY_RELEVANCE = "relevance";
    protected static final String PROPERTY_USER = "user";
    protected static final String PROPERTY_VALUE = "value";
    protected static final String PROPERTY_WHEN = "when";
    
    /**
     * Per-property defaults applied by all constructors whenever a value is not supplied.
     */
    private static final Map<String, Object> s_platformDefaultValues;
    static {
        s_platformDefaultValues = new HashMap<String, Object>();
        s_platformDefaultValues.put(ActivitySnapshot.PROPERTY_ACTIONTYPE, ActionType.OTHER);
        s_platformDefaultValues.put(ActivitySnapshot.PROPERTY_IMPORTANCE, ActivityImportance.ADDITIONAL);
        s_platformDefaultValues.put(ActivitySnapshot.PROPERTY_PRIORITY, ActivityPriority.MEDIUM);
        // Relevance defaults to 0 rather than null, so a fresh snapshot always has a numeric
        // relevance.
        s_platformDefaultValues.put(ActivitySnapshot.PROPERTY_RELEVANCE, Long.valueOf(0));
        // Stored as a Supplier rather than a DateTime so each snapshot can get its own current
        // time; the DateTime cast when reading this default only holds if the Supplier is invoked
        // first.
        s_platformDefaultValues.put(ActivitySnapshot.PROPERTY_WHEN, new Supplier<DateTime>() { @Override public DateTime get() { return new DateTime(); } });
    }

    /**
     * Fills actionType, importance, priority, relevance and when from the platform defaults; all
     * other properties stay null.
     */
    private void _setupPropertyDefaults() {
        m_actionType = (ActionType) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_ACTIONTYPE);
        m_importance = (ActivityImportance) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_IMPORTANCE);
        m_priority = (ActivityPriority) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_PRIORITY);
        m_relevance = (Long) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_RELEVANCE);
        m_when = (DateTime) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_WHEN);
    }

    /**
     * Creates a new ActivitySnapshot.
     */
    public ActivitySnapshot() {
        super();
        _setupPropertyDefaults();
        // m_actors is final and has no setter, so every constructor must assign it exactly once;
        // this list is the only instance for the snapshot's lifetime.
        m_actors = new ContentDataList<Actor>(this);
    }

    /**
     * Creates a new ActivitySnapshot for the given activity.
     * 
     * @param reference the activity this ActivitySnapshot belongs to
     */
    public ActivitySnapshot(PDORef<Activity> reference) {
        super();
        _setupPropertyDefaults();
        m_actors = new ContentDataList<Actor>(this);
        // A null reference is ignored and the snapshot is left without a reference, unlike the
        // setter.
        if(reference != null) {
            m_reference = checkProperty(PROPERTY_REFERENCE, m_reference, reference);
        }
    }
    
    /**
     * Clone constructor of ActivitySnapshot.
     * <br>Used by {@link ActivitySnapshot#_createClone(int)}, do not invoke directly.
     */
    protected ActivitySnapshot(ActivitySnapshot original, int copyType) {
        // Object-valued fields that this snapshot observes (activityGroup, actors, command, when)
        // are clone-copied and registered with checkProperty. All other fields are assigned by
        // reference and shared with the original. A new owned object field must be added here, in
        // observingChanged and in serializeToNFON.
        super(original, copyType);
        m_actionType = original.m_actionType;
        m_activityGroup = checkProperty(PROPERTY_ACTIVITYGROUP, null, N4Object.<ActivityGroup>cloneCopy(original.m_activityGroup, copyType));
        m_actors = checkProperty(PROPERTY_ACTORS, null, N4Object.<ContentDataList<Actor>>cloneCopy(original.m_actors, copyType));
        m_application = original.m_application;
        m_command = checkProperty(PROPERTY_COMMAND, null, N4Object.<Object>cloneCopy(original.m_command, copyType));
        m_contact = original.m_contact;
        m_importance = original.m_importance;
        m_priority = original.m_priority;
        m_reference = original.m_reference;
        m_relevance = original.m_relevance;
        m_user = original.m_user;
        m_value = original.m_value;
        m_when = checkProperty(PROPERTY_WHEN, null, N4Object.<DateTime>cloneCopy(original.m_when, copyType));
    }

    /**
     * Creates a clone of this ActivitySnapshot.
     *
     * @param copyType the type of clone to create
     * @return the newly created clone
     */
    @Override
    protected N4Object _createClone(int copyType) {
        return new ActivitySnapshot(this, copyType);
    }

    /**
     * Creates a new ActivitySnapshot from the given map of key-value pairs.
     *
     * @param properties key-value pairs of properties and values to set in the new activity
     */
    public ActivitySnapshot(Map<String, Object> properties) {
        // The superclass sees the complete map before any keys are removed below. A null map is
        // not accepted: isEmpty would throw.
        super(properties);
        // An empty map gives the same state as the no-argument constructor.
        if(properties.isEmpty()){
            _setupPropertyDefaults();
            m_actors = new ContentDataList<Actor>(this);
            return;
        }

        // Keys are removed from the caller's map as they are consumed, so the caller's map is
        // modified. A key mapped to null is treated like a missing key. A value of the wrong type
        // throws ClassCastException at its cast.
        Object _actionType = properties.remove(PROPERTY_ACTIONTYPE);
        if(_actionType != null) {
            m_actionType = checkProperty(PROPERTY_ACTIONTYPE, null, (ActionType) _actionType);
        } else {
            // Only actionType, actors, importance, priority, relevance and when fall back to a
            // default. The other properties stay null when absent.
            m_actionType = (ActionType) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_ACTIONTYPE);
        }

        Object _activityGroup = properties.remove(PROPERTY_ACTIVITYGROUP);
        if(_activityGroup != null) {
            m_activityGroup = checkProperty(PROPERTY_ACTIVITYGROUP, null, (ActivityGroup) _activityGroup);
        }

        Object _actors = properties.remove(PROPERTY_ACTORS);
        if(_actors != null) {
            // The generic casts on ContentDataList and PDORef are unchecked: the element or target
            // type is not verified here.
            m_actors = checkProperty(PROPERTY_ACTORS, null, (ContentDataList<Actor>)_actors);
        } else {
            m_actors = new ContentDataList<Actor>(this);
        }

        Object _application = properties.remove(PROPERTY_APPLICATION);
        if(_application != null) {
            m_application = checkProperty(PROPERTY_APPLICATION, null, (PDORef<? extends PersistableDataObject>)_application);
        }

        Object _command = properties.remove(PROPERTY_COMMAND);
        if(_command != null) {
            m_command = checkProperty(PROPERTY_COMMAND, null, _command);
        }

        Object _contact = properties.remove(PROPERTY_CONTACT);
        if(_contact != null) {
            m_contact = checkProperty(PROPERTY_CONTACT, null, (PDORef<IndividualContact>) _contact);
        }

        Object _importance = properties.remove(PROPERTY_IMPORTANCE);
        if(_importance != null) {
            m_importance = checkProperty(PROPERTY_IMPORTANCE, null, (ActivityImportance) _importance);
        } else {
            m_importance = (ActivityImportance) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_IMPORTANCE);
        }

        Object _priority = properties.remove(PROPERTY_PRIORITY);
        if(_priority != null) {
            m_priority = checkProperty(PROPERTY_PRIORITY, null, (ActivityPriority) _priority);
        } else {
            m_priority = (ActivityPriority) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_PRIORITY);
        }

        Object _reference = properties.remove(PROPERTY_REFERENCE);
        if(_reference != null) {
            m_reference = checkProperty(PROPERTY_REFERENCE, null, (PDORef<Activity>) _reference);
        }

        Object _relevance = properties.remove(PROPERTY_RELEVANCE);
        if(_relevance != null) {
            m_relevance = checkProperty(PROPERTY_RELEVANCE, null, (Long)_relevance);
        } else {
            m_relevance = (Long) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_RELEVANCE);
        }

        Object _user = properties.remove(PROPERTY_USER);
        if(_user != null) {
            m_user = checkProperty(PROPERTY_USER, null, (PDORef<? extends Representation>) _user);
        }

        Object _value = properties.remove(PROPERTY_VALUE);
        if(_value != null) {
            m_value = checkProperty(PROPERTY_VALUE, null, (Money) _value);
        }

        Object _when = properties.remove(PROPERTY_WHEN);
        if(_when != null) {
            m_when = checkProperty(PROPERTY_WHEN, null, (DateTime) _when);
        } else {
            m_when = (DateTime) _getPlatformDefaultAndUpdateState(ActivitySnapshot.PROPERTY_WHEN);
        }
    }

    /**
     * Checks the object for strict equality: same class, same attributes, all contained references refer to the same persisted or newly created objects.
     *
     * @param obj object to check
     * @return true if the object matches all criteria, false otherwise
     */
    @Override
    public boolean strictEquals(Object obj) {
        // Any instance of ActivitySnapshot, including a subclass, passes the type test below.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ActivitySnapshot)) {
            return false;
        }
        return attributesEquals((ActivitySnapshot) obj, true);
    }

    /**
     * Internal function for centralized implementation of strict and loose equality.
     * <br>Used by {@link #strictEquals(Object)}.
     *
     * @param obj DataObject to check
     * @param strict type of equality
     * @return true if the object is equal according to the type of equality, false otherwise
     */
    protected boolean attributesEquals(ActivitySnapshot obj, boolean strict) {
        // Fields are compared in declaration order and the first mismatch returns false. The
        // superclass attributes are compared only after all of them match.
        if(!CompareHelper.strictOrLooseEquals(m_actionType, obj.m_actionType, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_activityGroup, obj.m_activityGroup, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_actors, obj.m_actors, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_application, obj.m_application, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_command, obj.m_command, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_contact, obj.m_contact, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_importance, obj.m_importance, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_priority, obj.m_priority , strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_reference, obj.m_reference, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_relevance, obj.m_relevance, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_user, obj.m_user, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_value, obj.m_value, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_when, obj.m_when, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    /**
     * Sets the ActionType performed by this ActivitySnapshot.
     *
     * @param actionType ActionType to set
     */
    public void setActionType(ActionType actionType) {
        // Every setter checks immutability before anything changes, then writes the field only
        // through the change-tracking callback.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTIONTYPE, m_actionType, actionType, (p) -> m_actionType = p);
    }

    /**
     * Retrieves the ActionType performed by this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public ActionType getActionType() {
        return m_actionType;
    }

    /**
     * Sets the ActivityGroup the referenced Activity of this ActivitySnapshot belongs to.
     *
     * @param activityGroup ActivityGroup to set
     */
    public void setActivityGroup(ActivityGroup activityGroup) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTIVITYGROUP, m_activityGroup, activityGroup, (p) -> m_activityGroup = p);
    }

    /**
     * Retrieves the ActivityGroup the referenced Activity of this ActivitySnapshot belongs to.
     *
     * @return the attribute value
     */
    public ActivityGroup getActivityGroup() {
        return m_activityGroup;
    }

    /**
     * Retrieves the sequence of Actors who performed the action in this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public DataList<Actor> getActors() {
        // Returns the live owned list, not a copy, so actors are changed through this list.
        return m_actors;
    }
    
    /**
     * Sets the application of the reference of this ActivitySnapshot.
     *
     * @param application (PDORef) to set
     */
    public void setApplication(PDORef<? extends PersistableDataObject> application) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_APPLICATION, m_application, application, (p) -> m_application = p);
    }

    /**
     * Retrieves the application of the reference of this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public PDORef<? extends PersistableDataObject> getApplication() {
        return m_application;
    }
    
    /**
     * Sets the command associated with the reference of this ActivitySnapshot.
     *
     * @param command (Object) to set
     */
    public void setCommand(Object command) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMMAND, m_command, command, (p) -> m_command = p);
    }

    /**
     * Retrieves the command associated with the reference of this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public Object getCommand() {
        return m_command;
    }

    /**
     * Set associated IndividualContact of the reference of this ActivitySnapshot.
     *
     * @param contact (IndividualContact) to set
     */
    public void setContact(PDORef<IndividualContact> contact) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CONTACT, m_contact, contact, (p) -> m_contact = p);
    }

    /**
     * Retrieves the associated IndividualContact of the reference of this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public PDORef<IndividualContact> getContact() {
        return m_contact;
    }
    
    /**
     * Sets the importance of the reference of this ActivitySnapshot.
     *
     * @param importance (ActivityImportance) to set
     */
    public void setImportance(ActivityImportance importance) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_IMPORTANCE, m_importance, importance, (p) -> m_importance = p);
    }

    /**
     * Retrieves the importance of the reference of this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public ActivityImportance getImportance() {
        return m_importance;
    }

    /**
     * Sets the priority of the reference of this ActivitySnapshot.
     *
     * @param priority (ActivityPriority) to set
     */
    public void setPriority(ActivityPriority priority) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRIORITY, m_priority, priority, (p) -> m_priority = p);
    }

    /**
     * Retrieves the priority of the reference of this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public ActivityPriority getPriority() {
        return m_priority;
    }

    /**
     * Sets the reference of this ActivitySnapshot.
     *
     * @param reference (PDORef) to set
     */
    public void setReference(PDORef<Activity> reference) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, reference, (p) -> m_reference = p);
    }

    /**
     * Retrieves the reference of this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public PDORef<Activity> getReference() {
        return m_reference;
    }

    /**
     * Sets the relevance of this ActivitySnapshot.
     *
     * @param relevance (Long) to set
     */
    public void setRelevance(Long relevance) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RELEVANCE, m_relevance, relevance, (p) -> m_relevance = p);
    }

    /**
     * Retrieves the relevance of this ActivitySnapshot.
     * 
     * @return the attribute value
     */
    public Long getRelevance() {
        return m_relevance;
    }
    
    /**
     * Sets the user of this ActivitySnapshot.
     *
     * @param user (PDORef (Representation)) to set
     */
    public void setUser(PDORef<? extends Representation> user) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_USER, m_user, user, (p) -> m_user = p);
    }

    /**
     * Retrieves the user of this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public PDORef<? extends Representation> getUser() {
        return m_user;
    }

    /**
     * Sets the value associated with this ActivitySnapshot.
     *
     * @param value (Money) to set
     */
    public void setValue(Money value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (p) -> m_value = p);
    }

    /**
     * Retrieves the value associated with this ActivitySnapshot.
     *
     * @return the attribute value
     */
    public Money getValue() {
        return m_value;
    }

    /**
     * Sets the time of when the action represented by this ActivitySnapshot took place.
     *
     * @param when (DateTime) to set
     */
    public void setWhen(DateTime when) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_WHEN, m_when, when, (p) -> m_when = p);
    }

    /**
     * Retrieves the time of when the action represented by this ActivitySnapshot took place.
     *
     * @return the attribute value
     */
    public DateTime getWhen() {
        return m_when;
    }

    /**
     * Notifies the object about the state of its observation.
     *
     * @param observing whether the object is currently being observed
     */
    @Override
    protected void observingChanged(boolean observing) {
        // Only the object-valued fields this snapshot owns are told about observation; enums,
        // references, Long and Money are not. This is the same set of fields that the clone
        // constructor copies.
        checkForObserving(observing, PROPERTY_ACTIVITYGROUP, m_activityGroup);
        checkForObserving(observing, PROPERTY_ACTORS, m_actors);
        checkForObserving(observing, PROPERTY_COMMAND, m_command);
        checkForObserving(observing, PROPERTY_WHEN, m_when);
        super.observingChanged(observing);
    }

    /**
     * Creates or retrieves a reference to the DataObject.
     *
     * @param reduced true to create the reference without display infos
     * @return the resulting reference
     */
    @Override
    public IDORef<? extends PersistableDataObject, ActivitySnapshot> getDOReference(boolean reduced) {
        // Both reference getters use the same helper and reference class; this one returns the
        // type required by the base class.
        return _getDOReference(ActivitySnapshotDORef.class, reduced);
    }

    /**
     * Creates or retrieves a ActivitySnapshotDOReference to the DataObject.
     *
     * @param reduced true to create the reference without display infos
     * @return the resulting reference
     */
    public ActivitySnapshotDORef getActivitySnapshotDOReference(boolean reduced) {
        return _getDOReference(ActivitySnapshotDORef.class, reduced);
    }

    
    /**
     * Protected method for serialization.
     *
     * @param gen
     *            the SerializerAPI used to serialize the data
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI gen) throws IOException {
        // Null properties are omitted from the output rather than written as null.
        if(m_actionType != null) {
            gen.serializeValue(PROPERTY_ACTIONTYPE, m_actionType);
        }
        if(m_activityGroup != null) {
	    // object
            gen.serializeValue(PROPERTY_ACTIVITYGROUP, m_activityGroup);
        }
    
        // list
        gen.serializeValue(PROPERTY_ACTORS, m_actors);
    
        if(m_application != null) {
    	// pdoref
            gen.serializeValue(PROPERTY_APPLICATION, m_application);
        }
        if(m_command != null) {
            gen.serializeValue(PROPERTY_COMMAND, m_command);
        }
        if(m_contact != null) {
    	// pdoref
            gen.serializeValue(PROPERTY_CONTACT, m_contact);
        }
        if(m_importance != null) {
            gen.serializeValue(PROPERTY_IMPORTANCE, m_importance);
        }
        if(m_priority != null) {
            gen.serializeValue(PROPERTY_PRIORITY, m_priority);
        }
        if(m_reference != null) {
    	// pdoref
            gen.serializeValue(PROPERTY_REFERENCE, m_reference);
        }
        if(m_relevance != null) {
	    // Long
            gen.serializeValue(PROPERTY_RELEVANCE, m_relevance);
        }
        if(m_user != null) {
    	// pdoref
            gen.serializeValue(PROPERTY_USER, m_user);
        }
        if(m_value != null) {
	    // object
            gen.serializeValue(PROPERTY_VALUE, m_value);
        }
        if(m_when != null) {
	    // object
            gen.serializeValue(PROPERTY_WHEN, m_when);
        }
        // Subclass properties are written before the superclass ones.
        super.serializeToNFON(gen);
    }

    /**
    * Protected method for serialization into NFON format.
    * <br>Used internally for NFON-serialization; do not call directly.
    */
    @Override
    public void toNFON(NFONSerializerAPI gen) throws IOException {
        // The type tag is written before any property so a reader can select the class first;
        // changing this string breaks reading of existing data.
        gen.serializeValue("@type", "n4.metacompany.activitylog.ActivitySnapshot");
        serializeToNFON(gen);
    }
    
    /**
     * Retrieves the type short name.
     */
    @Override
    protected String getTypeShortName(){
        // Fixed identifier for this type; renaming it changes every place that uses the short
        // name.
        return "activity_snapshot";
    }    

    /**
     * Each field marked this way is read back from NFON under its property name.
     */
    @NFON_READ
    private ActionType m_actionType;
    @NFON_READ
    private ActivityGroup m_activityGroup;
    @NFON_READ
    private final ContentDataList<Actor> m_actors;
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_application;
    @NFON_READ
    private Object m_command;
    @NFON_READ
    private PDORef<IndividualContact> m_contact;
    @NFON_READ
    private ActivityImportance m_importance;
    @NFON_READ
    private ActivityPriority m_priority;
    @NFON_READ
    private PDORef<Activity> m_reference;
    @NFON_READ
    private Long m_relevance;
    @NFON_READ
    private PDORef<? extends Representation> m_user;
    @NFON_READ
    private Money m_value;
    @NFON_READ
    private DateTime m_when;
}
