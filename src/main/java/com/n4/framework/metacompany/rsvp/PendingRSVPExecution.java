/*
 * Holds the state of a pending RSVP execution: an entry id, the requesting contact, a result
 * reference, a unanimous flag, a list of additional participants, a set of approvals and a
 * deprecated activity snapshot. Instances come from the no-argument or entry-id constructors, from
 * the serialized-map constructor, or from the copy constructor that _createClone uses with a clone
 * mode. Scalar setters call checkImmutable first and then route the new value through
 * checkAndSetChangedValue. The two collections are final and are changed in place through their
 * getters. serializeToNFON writes the fields read back by the map constructor, and toNFON prefixes
 * the type tag.
 */
package com.n4.framework.metacompany.rsvp;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Struct that maintains information about a pending RSVP execution object.
 *
 */
public class PendingRSVPExecution extends IdentifiableDataObject implements SupportsNFON
{

    /**
     * These names are the keys the map constructor removes and serializeToNFON writes, and also
     * the names passed to checkProperty and checkAndSetChangedValue; renaming one means values
     * stored under the old key are no longer picked up.
     */
    protected final static String PROPERTY_ACTIVITY = "activity";

    protected final static String PROPERTY_ADDITIONALPARTICIPANTS = "additionalParticipants";

    protected final static String PROPERTY_APPROVALS = "approvals";

    protected final static String PROPERTY_ENTRYID = "entryID";

    protected final static String PROPERTY_REQUESTEDBY = "requestedBy";

    protected final static String PROPERTY_RESULTREF = "resultRef";

    protected final static String PROPERTY_UNANIMOUS = "unanimous";

    private static final long serialVersionUID = 202002061316255623L;

    @NFON_READ
    @Deprecated
    private ActivitySnapshot m_activity;

    /**
     * Final and created once per instance with this object passed to the constructor, so it is
     * never replaced and callers change its contents through getAdditionalParticipants.
     */
    @NFON_READ
    private final ContentDataList<Participant> m_additionalParticipants;

    @NFON_READ
    private final ContentDataSet<RSVPApproval> m_approvals;

    @NFON_READ
    private String m_entryID;

    @NFON_READ
    private ContactRef m_requestedBy;

    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_resultRef;

    /**
     * A Boolean rather than a boolean so that null means unset; a null value is skipped when
     * serializing and stays null when the key is absent.
     */
    @NFON_READ
    private Boolean m_unanimous;

    /**
     * Constructor
     */
    public PendingRSVPExecution()
    {
        _setupPropertyDefaults();
        // Both collections receive this instance as constructor argument, the same way the map
        // constructor builds them when their keys are missing.
        m_additionalParticipants = new ContentDataList<>(this);
        m_approvals = new ContentDataSet<>(this);
    }

    /**
     * Constructor that accepts a <code>String</code> as an argument.
     * 
     * @param entryID
     *            the entry id of a rsvp object
     */
    public PendingRSVPExecution(String entryID)
    {
        _setupPropertyDefaults();
        m_additionalParticipants = new ContentDataList<>(this);
        m_approvals = new ContentDataSet<>(this);
        // A null entry id leaves the field null without calling checkProperty.
        if (entryID != null)
        {
            m_entryID = checkProperty(PROPERTY_ENTRYID, m_entryID, entryID);
        }
    }

    /**
     * Protected copy constructor
     * 
     * @param original
     *            the object to copy for cloneing
     * @param mode
     *            {@link #newModifiableInstance()}, {@link #newUnmodifiableInstance()} or {@link #newDeepCopyInstance()}
     */
    protected PendingRSVPExecution(PendingRSVPExecution original, int mode)
    {
        // Nested objects (activity, participants, approvals, requester) are copied through
        // cloneCopy according to mode and registered via checkProperty, while entryID, resultRef
        // and unanimous are assigned by reference, so the copy shares the same PDORef instance as
        // the original.
        super(original, mode);
        m_activity = checkProperty(PROPERTY_ACTIVITY, null, cloneCopy(original.m_activity, mode));
        m_additionalParticipants = checkProperty(PROPERTY_ADDITIONALPARTICIPANTS, null,
                cloneCopy(original.m_additionalParticipants, mode));
        m_approvals = checkProperty(PROPERTY_APPROVALS, null, cloneCopy(original.m_approvals, mode));
        m_entryID = original.m_entryID;
        m_requestedBy = checkProperty(PROPERTY_REQUESTEDBY, null, cloneCopy(original.m_requestedBy, mode));
        m_resultRef = original.m_resultRef;
        m_unanimous = original.m_unanimous;
    }

    /**
     * @see N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        // Passes mode through unchanged, so the copy constructor decides how deep each nested
        // object is copied.
        return new PendingRSVPExecution(this, mode);
    }

    /**
     * Constructor
     * 
     * @param serializedMap
     *            serialized <code>Map</code> to instantiate a <code>PendingRSVPExecution</code> from
     */
    public PendingRSVPExecution(Map<String, Object> serializedMap)
    {
        // When the map is empty after super, the defaults of the no-argument constructor are
        // applied and the method returns early; the final collections must still be assigned on
        // that path.
        super(serializedMap);
        if (serializedMap.isEmpty())
        {
            _setupPropertyDefaults();
            m_additionalParticipants = new ContentDataList<>(this);
            m_approvals = new ContentDataSet<>(this);
            return;
        }
        // Each key is removed as it is read, so entries left in the map afterwards are ones this
        // constructor did not consume; a value of the wrong type fails the Class.cast with
        // ClassCastException.
        Object oactivity = serializedMap.remove(PROPERTY_ACTIVITY);
        if (oactivity != null)
        {
            m_activity = checkProperty(PROPERTY_ACTIVITY, null, ActivitySnapshot.class.cast(oactivity));
        }
        Object oadditionalParticipants = serializedMap.remove(PROPERTY_ADDITIONALPARTICIPANTS);
        // A missing key yields a new empty list owned by this instance, e.g. a map holding only
        // entryID still produces a usable, empty participant list.
        m_additionalParticipants = oadditionalParticipants != null ? (ContentDataList<Participant>)
                checkProperty(PROPERTY_ADDITIONALPARTICIPANTS, null,
                        DataList.class.cast(oadditionalParticipants)) : new ContentDataList<>(this);
        Object oapprovals = serializedMap.remove(PROPERTY_APPROVALS);
        m_approvals = oapprovals != null ? (ContentDataSet<RSVPApproval>) checkProperty(PROPERTY_APPROVALS, null,
                DataSet.class.cast(oapprovals)) : new ContentDataSet<>(this);
        Object oentryID = serializedMap.remove(PROPERTY_ENTRYID);
        if (oentryID != null)
        {
            m_entryID = checkProperty(PROPERTY_ENTRYID, null, String.class.cast(oentryID));
        }
        Object orequestedBy = serializedMap.remove(PROPERTY_REQUESTEDBY);
        if (orequestedBy != null)
        {
            m_requestedBy = checkProperty(PROPERTY_REQUESTEDBY, null, ContactRef.class.cast(orequestedBy));
        }
        Object oresultRef = serializedMap.remove(PROPERTY_RESULTREF);
        if (oresultRef != null)
        {
            m_resultRef = checkProperty(PROPERTY_RESULTREF, null, PDORef.class.cast(oresultRef));
        }
        Object ounanimous = serializedMap.remove(PROPERTY_UNANIMOUS);
        if (ounanimous != null)
        {
            m_unanimous = checkProperty(PROPERTY_UNANIMOUS, null, Boolean.class.cast(ounanimous));
        }
    }

    /**
     * @see N4Object#strictEquals(Object)
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        // Identity returns true at once; any object that is not a PendingRSVPExecution, including
        // null, is unequal.
        if (this == obj)
        {
            return true;
        }
        if (obj != null && obj instanceof PendingRSVPExecution)
        {
            return attributesEquals(PendingRSVPExecution.class.cast(obj), true);
        }
        return false;
    }

    /**
     * @see N4Object#attributesEquals(N4Object, boolean)
     */
    protected boolean attributesEquals(PendingRSVPExecution object, boolean strict)
    {
        // Fields are compared in declaration order with the caller's strict flag, stopping at the
        // first mismatch, and inherited attributes are checked last via super.
        if (!CompareHelper.strictOrLooseEquals(m_activity, object.m_activity, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_additionalParticipants, object.m_additionalParticipants, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvals, object.m_approvals, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_entryID, object.m_entryID, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_requestedBy, object.m_requestedBy, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_resultRef, object.m_resultRef, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_unanimous, object.m_unanimous, strict))
        {
            return false;
        }
        return super.attributesEquals(object, strict);
    }

    /**
     * @param activity
     *            the m_activity to set
     */
    @Deprecated
    public void setActivity(ActivitySnapshot activity)
    {
        // checkImmutable runs before anything is assigned, so an unmodifiable instance rejects the
        // call with the field untouched; the lambda parameter shadows the field name, hence the
        // this qualifier.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTIVITY, m_activity, activity, m_activity -> {this.m_activity = m_activity;});
    }

    /**
     * @return the m_activity
     */
    @Deprecated
    public ActivitySnapshot getActivity()
    {
        return m_activity;
    }

    /**
     * @return the property value
     */
    public DataList<Participant> getAdditionalParticipants()
    {
        // Returns the field itself, so modifying the returned list modifies this object.
        return m_additionalParticipants;
    }

    /**
     * @return the property value
     */
    public DataSet<RSVPApproval> getApprovals()
    {
        return m_approvals;
    }

    /**
     * @param entryID
     *            the m_entryID to set
     */
    public void setEntryID(String entryID)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ENTRYID, m_entryID, entryID, m_entryID -> {this.m_entryID = m_entryID;});
    }

    /**
     * @return the m_entryID
     */
    public String getEntryID()
    {
        return m_entryID;
    }

    /**
     * @param requestedBy
     *            the m_requestedBy to set
     */
    public void setRequestedBy(ContactRef requestedBy)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REQUESTEDBY, m_requestedBy, requestedBy,
                m_requestedBy -> {this.m_requestedBy = m_requestedBy;});
    }

    /**
     * @return the m_requestedBy
     */
    public ContactRef getRequestedBy()
    {
        return m_requestedBy;
    }

    /**
     * @param resultRef
     *            the m_resultRef to set
     */
    public void setResultRef(PDORef<? extends PersistableDataObject> resultRef)
    {
        // The reference set here is shared, not cloned, by the copy constructor.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RESULTREF, m_resultRef, resultRef,
                m_resultRef -> {this.m_resultRef = m_resultRef;});
    }

    /**
     * @return the m_resultRef
     */
    public PDORef<? extends PersistableDataObject> getResultRef()
    {
        return m_resultRef;
    }

    /**
     * @param unanimous
     *            the m_unanimous to set
     */
    public void setUnanimous(Boolean unanimous)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_UNANIMOUS, m_unanimous, unanimous,
                m_unanimous -> {this.m_unanimous = m_unanimous;});
    }

    /**
     * @return the m_unanimous
     */
    public Boolean getUnanimous()
    {
        return m_unanimous;
    }

    /**
     * @see N4Object#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        // Only the four nested objects are passed to checkForObserving; entryID, resultRef and
        // unanimous are not.
        checkForObserving(observing, PROPERTY_ACTIVITY, m_activity);
        checkForObserving(observing, PROPERTY_ADDITIONALPARTICIPANTS, m_additionalParticipants);
        checkForObserving(observing, PROPERTY_APPROVALS, m_approvals);
        checkForObserving(observing, PROPERTY_REQUESTEDBY, m_requestedBy);
        super.observingChanged(observing);
    }

    /**
     * @see DataObject#getDOReference(boolean)
     */
    @Override
    public IDORef<? extends PersistableDataObject, PendingRSVPExecution> getDOReference(boolean reduced)
    {
        // Delegates to _getDOReference with PendingRSVPExecutionDORef as the reference class;
        // reduced is passed through unchanged.
        return _getDOReference(PendingRSVPExecutionDORef.class, reduced);
    }

    /**
     * @param reduced true to create the reference without display infos
     * @return a reference
     */
    public PendingRSVPExecutionDORef getPendingRSVPExecutionDOReference(boolean reduced)
    {
        // Same call as getDOReference, cast to the concrete reference type so callers need not
        // cast.
        return (PendingRSVPExecutionDORef) _getDOReference(PendingRSVPExecutionDORef.class, reduced);
    }

    /**
     * Do actual writing of attributes of this instance to the <code>NFONSerializerAPI</code>. Subclasses should invoke
     * this method and then write their specific attributes to the serializer.
     * 
     * @see N4Object#serializeToNFON(NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException
    {
        // Null scalars are omitted, whereas both collections are always written even when empty,
        // matching the map constructor's fallback to new empty collections.
        if (m_activity != null)
        {
            nfonSerializerAPI.serializeValue(PROPERTY_ACTIVITY, m_activity);
        }
        nfonSerializerAPI.serializeValue(PROPERTY_ADDITIONALPARTICIPANTS, m_additionalParticipants);
        nfonSerializerAPI.serializeValue(PROPERTY_APPROVALS, m_approvals);
        if (m_entryID != null)
        {
            nfonSerializerAPI.serializeValue(PROPERTY_ENTRYID, m_entryID);
        }
        if (m_requestedBy != null)
        {
            nfonSerializerAPI.serializeValue(PROPERTY_REQUESTEDBY, m_requestedBy);
        }
        if (m_resultRef != null)
        {
            nfonSerializerAPI.serializeValue(PROPERTY_RESULTREF, m_resultRef);
        }
        if (m_unanimous != null)
        {
            nfonSerializerAPI.serializeValue(PROPERTY_UNANIMOUS, m_unanimous);
        }
        // Inherited attributes are written after this class's own fields.
        super.serializeToNFON(nfonSerializerAPI);
    }

    /**
     * @see NFONSerializable#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException
    {
        // The type tag is written before any property so a reader can pick the class before
        // reading the remaining values.
        nfonSerializerAPI.serializeValue("@type", "n4.metacompany.rsvp.PendingRSVPExecution");
        serializeToNFON(nfonSerializerAPI);
    }

    /**
     * private method to setup property defaults
     */
    private final void _setupPropertyDefaults()
    {
    }

    /**
     * Returns a fixed short name for this type, distinct from the rsvp_approval name used for
     * approvals.
     */
    @Override
    protected String getTypeShortName()
    {
        return "rsvp_pending";
    }
}
