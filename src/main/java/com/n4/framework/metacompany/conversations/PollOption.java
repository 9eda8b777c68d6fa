/*
 * Represents one poll option as an identifiable data object with an optional reference to another
 * persistable object, an optional description and an owned map from VoteType to Long.
 * Construction, cloning, equality, observation and NFON serialization all use the three PROPERTY_
 * keys. Only the map is always present; it is created empty when not supplied. Display info and
 * display objects come from named JSONTransformator transforms, and references to an option are
 * built as PollOptionDORef through _getDOReference.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class PollOption extends IdentifiableDataObject implements SupportsNFON {

    private static final long serialVersionUID = 201706221755231113L;

    protected static final String PROPERTY_DATAOBJECTREF = "dataObjectRef";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_VOTE = "vote";

    /* Property defaults (none) */
    @SuppressWarnings({"unchecked","SameReturnValue"})
    private final void _setupPropertyDefaults() {
    }

    /* Property members */
    // CollectionRef types
    @NFON_READ
    private final DataMap<VoteType, Long> m_vote;
    /**
     * Has no platform default, so it stays null unless it is set or read from NFON, as does
     * m_description below.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_dataObjectRef;
    @NFON_READ
    private String m_description;

    /** Empty constructor. */
    public PollOption() {
        // default instance
        _setupPropertyDefaults();
        // Only the map needs creating; the reference and the description start null.
        m_vote = new DataMap<>();
    }


    /* Constructor with initial votes */
    public PollOption(final DataMap<VoteType, Long> vote) {
        // default instance
        _setupPropertyDefaults();

        // Entries are copied into a new map with setAll instead of keeping the argument map, and a
        // null argument leaves the map empty.
        m_vote = new DataMap<>();
        if (vote != null) {
            m_vote.setAll(vote);
        }
    }




    /*
      Clone constructor
    */
    protected PollOption(PollOption obj,
                       int copyMode) {
        super(obj, copyMode);
        // The reference is shared with obj rather than cloned, unlike the vote map, which goes
        // through cloneCopy with copyMode.
        m_dataObjectRef = (PDORef<? extends PersistableDataObject>)obj.m_dataObjectRef;
        m_description = obj.m_description;
        m_vote = checkProperty(PROPERTY_VOTE, null, N4Object.cloneCopy(obj.m_vote, copyMode));
    }

    /* Clone method */
    @Override
    protected N4Object _createClone(int copyMode) {
        return new PollOption(this, copyMode);
    }


    @SuppressWarnings("unchecked")
    public PollOption(Map<String, Object> nfon) {
        // As in Poll, keys are removed from nfon as they are read. An absent dataObjectRef or
        // description stays null because there are no defaults, while an absent vote map becomes a
        // new empty one.
        super(nfon);
        if (nfon.isEmpty()) {
            _setupPropertyDefaults();
            m_vote = new DataMap<>();
            // default instance
            return;
        }

        Object val = nfon.remove(PROPERTY_DATAOBJECTREF);
        if (val != null)
            m_dataObjectRef = checkProperty(PROPERTY_DATAOBJECTREF, null, (PDORef<? extends PersistableDataObject>)val);
        val = nfon.remove(PROPERTY_DESCRIPTION);
        if (val != null)
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)val);

        val = nfon.remove(PROPERTY_VOTE);
        m_vote = val != null ?
                checkProperty(PROPERTY_VOTE, null, (DataMap<VoteType, Long>)val) : new DataMap<>();

    }



    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof PollOption)) {
            return false;
        }
        return attributesEquals((PollOption) obj, true);
    }

    /**
     * Checks dataObjectRef, description and vote in that order and stops at the first mismatch
     * before comparing inherited attributes.
     */
    protected boolean attributesEquals(PollOption obj, boolean strict) {

        if (!CompareHelper.strictOrLooseEquals(m_dataObjectRef, obj.m_dataObjectRef, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description, obj.m_description, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_vote, obj.m_vote, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    
    public void setDataObjectRef(PDORef<? extends PersistableDataObject> data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATAOBJECTREF, m_dataObjectRef, data, v -> m_dataObjectRef = v);
    }

    
    public  PDORef<? extends PersistableDataObject> getDataObjectRef() {
        return m_dataObjectRef;
    }

    
    public void setDescription(String data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, data, v -> m_description = v);
    }

    
    public String getDescription() {
        return m_description;
    }

    /**
     * Live map with no setter, so votes are changed by mutating the returned map; it is also the
     * object passed to checkForObserving.
     */
    public DataMap<VoteType, Long> getVote() {
        return m_vote;
    }

    @Override
    protected void observingChanged(boolean start) {

        checkForObserving(start, PROPERTY_VOTE, m_vote);

        super.observingChanged(start);
    }


    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The transform is looked up by its full name string and applied to this option. The
        // result is cast, so the named transform must produce a DisplayInfo, and the
        // display-object variant below must produce a DisplayObject.
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.conversations.PollOption##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.conversations.PollOption##DisplayObject", this, true, null);
    }

    @Override
    public IDORef<? extends PersistableDataObject, PollOption> getDOReference(boolean reduced) {
        // Both reference getters call _getDOReference with PollOptionDORef.class and differ only
        // in their declared return type.
        return (IDORef<? extends PersistableDataObject, PollOption>)_getDOReference(PollOptionDORef.class, reduced);
    }

    public PollOptionDORef getPollOptionDOReference(boolean reduced) {
        return (PollOptionDORef)_getDOReference(PollOptionDORef.class, reduced);
    }


    @Override
    protected String getTypeShortName() {
        return "conversations_polloption";
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // null is not an allowed value, omit it!
        PDORef<? extends PersistableDataObject> dataObjectRef = m_dataObjectRef;
        if (dataObjectRef != null) {
            out.serializeValue(PROPERTY_DATAOBJECTREF,  dataObjectRef);
        }
        // null is not an allowed value, omit it!
        String description = m_description;
        if (description != null) {
            out.serializeValue(PROPERTY_DESCRIPTION,  description);
        }
        // The vote map is always written, while a null dataObjectRef or description is skipped.
        // The map constructor reads those absent keys back as null, so the round trip preserves
        // them.
        out.serializeValue(PROPERTY_VOTE,  m_vote);
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(NFONSerializerAPI out) throws IOException {
        out.serializeValue("@type", "n4.metacompany.conversations.PollOption");
        serializeToNFON(out);
    }
}
