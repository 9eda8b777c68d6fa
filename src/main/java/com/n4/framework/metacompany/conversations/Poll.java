/*
 * Models a poll as a data object with two owned collections (allowed vote types and poll options)
 * and seven scalar settings. Each setting is keyed by a PROPERTY_ name that the constructors,
 * setters, equality and NFON serialization all share. Every construction path fills all nine
 * fields: the empty and direct constructors start from platform defaults, the clone constructor
 * copies another instance, and the map constructor consumes NFON keys and falls back to defaults
 * for absent ones. Scalar setters call checkImmutable and then checkAndSetChangedValue, while the
 * two final collections are changed in place through their getters. serializeToNFON writes the
 * same keys the map constructor reads.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Poll extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175523108L;

    /**
     * Default value per scalar property name, filled once by the static block below. The two
     * collection properties have no entry because every constructor builds or copies those lists
     * itself.
     */
    private static final Map<String, Object> s_platformDefaultValues;

    protected static final String PROPERTY_ALLOWEDVOTETYPES = "allowedVoteTypes";
    protected static final String PROPERTY_CANADDOPTIONS = "canAddOptions";
    protected static final String PROPERTY_CHANGEVOTE = "changeVote";
    protected static final String PROPERTY_COMMENTSALLOWED = "commentsAllowed";
    protected static final String PROPERTY_MULTIPLECHOICE = "multipleChoice";
    protected static final String PROPERTY_POLLOPTIONS = "pollOptions";
    protected static final String PROPERTY_PRIVACY = "privacy";
    protected static final String PROPERTY_RESULTPRIVACY = "resultPrivacy";
    protected static final String PROPERTY_VOTINGPOLICY = "votingPolicy";

    static {
        // Seven keys are stored, matching the seven lookups in _setupPropertyDefaults and the
        // seven fallback branches of the map constructor. Keep these keys in step with those
        // lookups, and each value's type in step with the cast applied there.
        s_platformDefaultValues = new HashMap<>();
        s_platformDefaultValues.put(PROPERTY_CANADDOPTIONS, CanAddOptionsType.NONE);
        s_platformDefaultValues.put(PROPERTY_CHANGEVOTE, false);
        s_platformDefaultValues.put(PROPERTY_COMMENTSALLOWED, true);
        s_platformDefaultValues.put(PROPERTY_MULTIPLECHOICE, false);
        s_platformDefaultValues.put(PROPERTY_PRIVACY, VotePrivacyType.ALL_PUBLIC);
        s_platformDefaultValues.put(PROPERTY_RESULTPRIVACY, ResultPrivacyType.PUBLIC_AFTER_VOTE);
        s_platformDefaultValues.put(PROPERTY_VOTINGPOLICY, VotingPolicy.PUBLIC);
    }

    /* Property defaults */
    @SuppressWarnings("unchecked")
    private final void _setupPropertyDefaults() {
        // Called first by the empty and direct constructors, and by the map constructor when it
        // receives an empty map. It sets only the seven scalar fields, so each caller must still
        // create the two final collections afterwards.
        m_canAddOptions = (CanAddOptionsType)_getPlatformDefaultAndUpdateState(PROPERTY_CANADDOPTIONS);
        m_changeVote = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CHANGEVOTE);
        m_commentsAllowed = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_COMMENTSALLOWED);
        m_multipleChoice = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_MULTIPLECHOICE);
        m_privacy = (VotePrivacyType)_getPlatformDefaultAndUpdateState(PROPERTY_PRIVACY);
        m_resultPrivacy = (ResultPrivacyType)_getPlatformDefaultAndUpdateState(PROPERTY_RESULTPRIVACY);
        m_votingPolicy = (VotingPolicy)_getPlatformDefaultAndUpdateState(PROPERTY_VOTINGPOLICY);
    }

    /* Property members */
    // CollectionRef types
    @NFON_READ
    private final DataList<VoteType> m_allowedVoteTypes;
    /**
     * Final like m_allowedVoteTypes, with no setter: options are added or removed through the list
     * returned by getPollOptions. Newly created lists get this poll passed to the ContentDataList
     * constructor.
     */
    @NFON_READ
    private final ContentDataList<PollOption> m_pollOptions;

    @NFON_READ
    private VotePrivacyType m_privacy;

    @NFON_READ
    private CanAddOptionsType m_canAddOptions;
    /**
     * Boolean rather than boolean, so null can be held. A null is left out of serialized output,
     * and the map constructor then reads the missing key back as the platform default; for
     * example, setChangeVote(null) round-trips to false.
     */
    @NFON_READ
    private Boolean m_changeVote;
    @NFON_READ
    private Boolean m_commentsAllowed;
    @NFON_READ
    private Boolean m_multipleChoice;
    @NFON_READ
    private ResultPrivacyType m_resultPrivacy;
    @NFON_READ
    private VotingPolicy m_votingPolicy;

    /** Empty constructor. */
    public Poll() {
        // default instance
        _setupPropertyDefaults();
        m_allowedVoteTypes = new DataList<>();
        m_pollOptions = new ContentDataList<>(this);
    }


    /* Direct constructor */
    public Poll(final DataList<VoteType> allowedVoteTypes,
                              final DataList<PollOption> pollOptions,
                              final VotePrivacyType privacy) {
        // default instance
        _setupPropertyDefaults();

        // The argument list objects are not kept; their elements are pushed into lists owned by
        // this poll, and a null argument leaves the matching list empty.
        m_allowedVoteTypes = new DataList<>();
        m_pollOptions = new ContentDataList<>(this);

        if (allowedVoteTypes != null) {
            m_allowedVoteTypes.pushAll(allowedVoteTypes);
        }

        if (pollOptions != null) {
            m_pollOptions.pushAll(pollOptions);
        }

        // A null privacy keeps the value assigned by _setupPropertyDefaults. Here the current
        // default is passed as the old value to checkProperty, whereas the map constructor passes
        // null.
        if (privacy != null) {
            m_privacy = checkProperty(PROPERTY_PRIVACY, m_privacy, privacy);
        }
    }




    /*
      Clone constructor
    */
    protected Poll(Poll obj,
                       int copyMode) {
        // The superclass copies its inherited state first. The two collections are then copied
        // through N4Object.cloneCopy with the same copyMode, while the seven scalar fields are
        // assigned by reference from obj.
        super(obj, copyMode);

        m_allowedVoteTypes = checkProperty(PROPERTY_ALLOWEDVOTETYPES, null, N4Object.cloneCopy(obj.m_allowedVoteTypes, copyMode));
        m_canAddOptions = obj.m_canAddOptions;
        m_changeVote = obj.m_changeVote;
        m_commentsAllowed = obj.m_commentsAllowed;
        m_multipleChoice = obj.m_multipleChoice;
        m_pollOptions = checkProperty(PROPERTY_POLLOPTIONS, null, N4Object.cloneCopy(obj.m_pollOptions, copyMode));
        m_privacy = obj.m_privacy;
        m_resultPrivacy = obj.m_resultPrivacy;
        m_votingPolicy = obj.m_votingPolicy;
    }

    /* Clone method */
    @Override
    protected N4Object _createClone(int copyMode) {
        // Because this constructs a plain Poll, a subclass has to override this method as well or
        // its clones lose the subclass type.
        return new Poll(this, copyMode);
    }


    @SuppressWarnings("unchecked")
    public Poll(Map<String, Object> nfon) {
        // Keys are removed from nfon as they are read, so the caller's map is changed. The
        // emptiness test runs after super(nfon), and an empty map yields the same state as the
        // empty constructor.
        super(nfon); 
        if (nfon.isEmpty()) {
            _setupPropertyDefaults();
            m_allowedVoteTypes = new DataList<>();
            m_pollOptions = new ContentDataList<>(this);
            // default instance
            return;
        }

        // Absent or null values fall back: collections become new empty lists and scalars take
        // their platform default. For example, a map holding only changeVote=true yields
        // changeVote true, empty lists, and every other scalar at its default.
        Object val = nfon.remove(PROPERTY_ALLOWEDVOTETYPES);
        m_allowedVoteTypes = val != null ?
                checkProperty(PROPERTY_ALLOWEDVOTETYPES, null, (DataList<VoteType>)val) : new DataList<>();

        val = nfon.remove(PROPERTY_CANADDOPTIONS);
        if (val != null)
            m_canAddOptions = checkProperty(PROPERTY_CANADDOPTIONS, null, (CanAddOptionsType)val);
        else
            m_canAddOptions = (CanAddOptionsType) _getPlatformDefaultAndUpdateState(PROPERTY_CANADDOPTIONS);
        val = nfon.remove(PROPERTY_CHANGEVOTE);
        if (val != null)
            m_changeVote = checkProperty(PROPERTY_CHANGEVOTE, null, (Boolean)val);
        else
            m_changeVote = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CHANGEVOTE);
        val = nfon.remove(PROPERTY_COMMENTSALLOWED);
        if (val != null)
            m_commentsAllowed = checkProperty(PROPERTY_COMMENTSALLOWED, null, (Boolean)val);
        else
            m_commentsAllowed = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_COMMENTSALLOWED);
        val = nfon.remove(PROPERTY_MULTIPLECHOICE);
        if (val != null)
            m_multipleChoice = checkProperty(PROPERTY_MULTIPLECHOICE, null, (Boolean)val);
        else
            m_multipleChoice = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_MULTIPLECHOICE);

        // The checked value is cast to ContentDataList, so the map must hold a ContentDataList
        // under this key, not merely a DataList, or the cast throws ClassCastException.
        val = nfon.remove(PROPERTY_POLLOPTIONS);
        m_pollOptions = val != null ?
                (ContentDataList<PollOption>)checkProperty(PROPERTY_POLLOPTIONS, null, (DataList<PollOption>)val) : new ContentDataList<>(this);

        val = nfon.remove(PROPERTY_PRIVACY);
        if (val != null)
            m_privacy = checkProperty(PROPERTY_PRIVACY, null, (VotePrivacyType)val);
        else
            m_privacy = (VotePrivacyType) _getPlatformDefaultAndUpdateState(PROPERTY_PRIVACY);
        val = nfon.remove(PROPERTY_RESULTPRIVACY);
        if (val != null)
            m_resultPrivacy = checkProperty(PROPERTY_RESULTPRIVACY, null, (ResultPrivacyType)val);
        else
            m_resultPrivacy = (ResultPrivacyType) _getPlatformDefaultAndUpdateState(PROPERTY_RESULTPRIVACY);
        val = nfon.remove(PROPERTY_VOTINGPOLICY);
        if (val != null)
            m_votingPolicy = checkProperty(PROPERTY_VOTINGPOLICY, null, (VotingPolicy)val);
        else
            m_votingPolicy = (VotingPolicy) _getPlatformDefaultAndUpdateState(PROPERTY_VOTINGPOLICY);

    }



    /**
     * Identity returns true at once, while null and non-Poll objects are unequal. Instances of
     * Poll subclasses pass the instanceof test. looseEquals follows the same path with strict set
     * to false.
     */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Poll)) {
            return false;
        }
        return attributesEquals((Poll) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Poll)) {
            return false;
        }
        return attributesEquals((Poll) obj, false);
    }

    /**
     * Compares the nine fields in a fixed order and returns false at the first mismatch, passing
     * strict through to CompareHelper for each field. Only when all nine match does it defer to
     * the superclass comparison.
     */
    protected boolean attributesEquals(Poll obj, boolean strict) {

        if (!CompareHelper.strictOrLooseEquals(m_allowedVoteTypes, obj.m_allowedVoteTypes, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_canAddOptions, obj.m_canAddOptions, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_changeVote, obj.m_changeVote, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_commentsAllowed, obj.m_commentsAllowed, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_multipleChoice, obj.m_multipleChoice, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_pollOptions, obj.m_pollOptions, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_privacy, obj.m_privacy, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_resultPrivacy, obj.m_resultPrivacy, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_votingPolicy, obj.m_votingPolicy, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }



    /**
     * Returns the live list, not a copy; it is the same object handed to checkForObserving in
     * observingChanged.
     */
    public DataList<VoteType> getAllowedVoteTypes() {
        return m_allowedVoteTypes;
    }

    
    /**
     * checkImmutable runs before anything is touched. checkAndSetChangedValue then receives the
     * property name, the old value, the new value and a lambda that writes the field. The other
     * scalar setters follow the same pattern.
     */
    public void setCanAddOptions(CanAddOptionsType data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CANADDOPTIONS, m_canAddOptions, data, v -> m_canAddOptions = v);
    }

    
    public CanAddOptionsType getCanAddOptions() {
        return m_canAddOptions;
    }

    
    public void setChangeVote(Boolean data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CHANGEVOTE, m_changeVote, data, v -> m_changeVote = v);
    }

    
    public Boolean getChangeVote() {
        return m_changeVote;
    }

    
    public void setCommentsAllowed(Boolean data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMMENTSALLOWED, m_commentsAllowed, data, v -> m_commentsAllowed = v);
    }

    
    public Boolean getCommentsAllowed() {
        return m_commentsAllowed;
    }

    
    public void setMultipleChoice(Boolean data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MULTIPLECHOICE, m_multipleChoice, data, v -> m_multipleChoice = v);
    }

    
    public Boolean getMultipleChoice() {
        return m_multipleChoice;
    }

    /**
     * Declared as DataList but returns the ContentDataList field itself, so changes made through
     * it affect this poll.
     */
    public DataList<PollOption> getPollOptions() {
        return m_pollOptions;
    }

    
    public void setPrivacy(VotePrivacyType data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRIVACY, m_privacy, data, v -> m_privacy = v);
    }

    
    public VotePrivacyType getPrivacy() {
        return m_privacy;
    }

    
    public void setResultPrivacy(ResultPrivacyType data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RESULTPRIVACY, m_resultPrivacy, data, v -> m_resultPrivacy = v);
    }

    
    public ResultPrivacyType getResultPrivacy() {
        return m_resultPrivacy;
    }

    
    public void setVotingPolicy(VotingPolicy data) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VOTINGPOLICY, m_votingPolicy, data, v -> m_votingPolicy = v);
    }

    
    public VotingPolicy getVotingPolicy() {
        return m_votingPolicy;
    }

    /**
     * Only the two collection fields go to checkForObserving, each with the same start flag. The
     * superclass handling runs last.
     */
    @Override
    protected void observingChanged(boolean start) {

        checkForObserving(start, PROPERTY_ALLOWEDVOTETYPES, m_allowedVoteTypes);
        checkForObserving(start, PROPERTY_POLLOPTIONS, m_pollOptions);

        super.observingChanged(start);
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // Both collections are always written, even when empty. Each scalar is first read into a
        // local and written only if it is non-null, and the superclass fields follow this class's
        // keys.
        out.serializeValue(PROPERTY_ALLOWEDVOTETYPES,  m_allowedVoteTypes);
        // null is not an allowed value, omit it!
        CanAddOptionsType canAddOptions = m_canAddOptions;
        if (canAddOptions != null) {
            out.serializeValue(PROPERTY_CANADDOPTIONS,  canAddOptions);
        }
        // null is not an allowed value, omit it!
        Boolean changeVote = m_changeVote;
        if (changeVote != null) {
            out.serializeValue(PROPERTY_CHANGEVOTE,  changeVote);
        }
        // null is not an allowed value, omit it!
        Boolean commentsAllowed = m_commentsAllowed;
        if (commentsAllowed != null) {
            out.serializeValue(PROPERTY_COMMENTSALLOWED,  commentsAllowed);
        }
        // null is not an allowed value, omit it!
        Boolean multipleChoice = m_multipleChoice;
        if (multipleChoice != null) {
            out.serializeValue(PROPERTY_MULTIPLECHOICE,  multipleChoice);
        }
        out.serializeValue(PROPERTY_POLLOPTIONS,  m_pollOptions);
        // null is not an allowed value, omit it!
        VotePrivacyType privacy = m_privacy;
        if (privacy != null) {
            out.serializeValue(PROPERTY_PRIVACY,  privacy);
        }
        // null is not an allowed value, omit it!
        ResultPrivacyType resultPrivacy = m_resultPrivacy;
        if (resultPrivacy != null) {
            out.serializeValue(PROPERTY_RESULTPRIVACY,  resultPrivacy);
        }
        // null is not an allowed value, omit it!
        VotingPolicy votingPolicy = m_votingPolicy;
        if (votingPolicy != null) {
            out.serializeValue(PROPERTY_VOTINGPOLICY,  votingPolicy);
        }
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(NFONSerializerAPI out) throws IOException {
        // The @type marker is written before any property, and serializeToNFON then adds the
        // fields.
        out.serializeValue("@type", "n4.metacompany.conversations.Poll");
        serializeToNFON(out);
    }
}
