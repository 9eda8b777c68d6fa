/*
 * Holds one user's per-entry enrichment data: ten DateTime slots, a highlight color, hold-file
 * info, a companion reference and a user reference, each null when unset. Objects arrive through
 * the default constructor, the reference constructor, a copy constructor reached via _createClone,
 * or a key/value map read back from NFON. They leave again through serializeToNFON, which writes
 * the same keys that the map constructor reads. Setters run checkImmutable and then hand the old
 * and new values to checkAndSetChangedValue. observingChanged passes ten of the properties on to
 * checkForObserving.
 */
package com.n4.framework.metacompany.enrichments;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.HoldFileInfo;
import com.n4.framework.coreservices.userenrichments.UserEnrichments;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class UserEnrichmentsOfEntry
    extends IdentifiableDataObject
    implements SupportsNFON
{

    
    /**
     * Each PROPERTY_ constant is the single key for its field, used alike by the map constructor,
     * serializeToNFON, attributesEquals' counterpart setters and observingChanged, so renaming one
     * changes the stored key in every path at once.
     */
    protected static final String PROPERTY_ARCHIVED = "archived";
    
    protected static final String PROPERTY_COMMENTED = "commented";
    
    protected static final String PROPERTY_COMPANIONOF = "companionOf";
    
    protected static final String PROPERTY_HIGHLIGHTCOLOR = "highlightColor";
    
    protected static final String PROPERTY_HOLDFILE = "holdFile";
    
    protected static final String PROPERTY_LIKED = "liked";
    
    protected static final String PROPERTY_MUTED = "muted";
    
    protected static final String PROPERTY_PLANNEDEXECUTIONDATE = "plannedExecutionDate";
    
    protected static final String PROPERTY_REMINDERSET = "reminderSet";
    
    protected static final String PROPERTY_STARRED = "starred";
    
    protected static final String PROPERTY_TODOSET = "todoSet";
    
    protected static final String PROPERTY_USER = "user";

    
    private static final long serialVersionUID = 201810251108487223L;
    
    @NFON_READ
    private DateTime m_archived;
    
    @NFON_READ
    private DateTime m_commented;
    
    @NFON_READ
    private PDORef<UserEnrichments> m_companionOf;
    
    @NFON_READ
    private HighlightColor m_highlightColor;
    
    @NFON_READ
    private HoldFileInfo m_holdFile;
    
    @NFON_READ
    private DateTime m_liked;
    
    @NFON_READ
    private DateTime m_muted;
    
    @NFON_READ
    private DateTime m_plannedExecutionDate;
    
    @NFON_READ
    private DateTime m_reminderSet;
    
    @NFON_READ
    private DateTime m_starred;
    
    @NFON_READ
    private DateTime m_todoSet;
    
    @NFON_READ
    private ContactRef m_user;
    

    public UserEnrichmentsOfEntry()
    {
    }

    /**
     * Either argument may be null; a null argument leaves its field unset rather than storing null
     * through checkProperty.
     */
    public UserEnrichmentsOfEntry(PDORef<UserEnrichments> persistableDataObjectRef, ContactRef user)
    {
        if (persistableDataObjectRef!= null) {
            // The current field value (still null here) is passed as the old value to
            // checkProperty.
            m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, persistableDataObjectRef);
        }
        if (user != null) {
            m_user = checkProperty(PROPERTY_USER, m_user, user);
        }
    }

    /**
     * Ten fields go through N4Object.cloneCopy with the given copyMode and then checkProperty with
     * a null old value, while m_companionOf and m_highlightColor are assigned directly, so the
     * copy shares those two objects with the source.
     */
    protected UserEnrichmentsOfEntry(UserEnrichmentsOfEntry source, int copyMode) {
        super(source, copyMode);
        m_archived = checkProperty(PROPERTY_ARCHIVED, null, N4Object.cloneCopy(source.m_archived, copyMode));
        m_commented = checkProperty(PROPERTY_COMMENTED, null, N4Object.cloneCopy(source.m_commented, copyMode));
        m_companionOf = source.m_companionOf;
        m_highlightColor = source.m_highlightColor;
        m_holdFile = checkProperty(PROPERTY_HOLDFILE, null, N4Object.cloneCopy(source.m_holdFile, copyMode));
        m_liked = checkProperty(PROPERTY_LIKED, null, N4Object.cloneCopy(source.m_liked, copyMode));
        m_muted = checkProperty(PROPERTY_MUTED, null, N4Object.cloneCopy(source.m_muted, copyMode));
        m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null, N4Object.cloneCopy(source.m_plannedExecutionDate, copyMode));
        m_reminderSet = checkProperty(PROPERTY_REMINDERSET, null, N4Object.cloneCopy(source.m_reminderSet, copyMode));
        m_starred = checkProperty(PROPERTY_STARRED, null, N4Object.cloneCopy(source.m_starred, copyMode));
        m_todoSet = checkProperty(PROPERTY_TODOSET, null, N4Object.cloneCopy(source.m_todoSet, copyMode));
        m_user = checkProperty(PROPERTY_USER, null, N4Object.cloneCopy(source.m_user, copyMode));
    }

    /**
     * Routes the framework's cloning through the protected copy constructor, passing copyMode
     * unchanged.
     */
    protected N4Object _createClone(int copyMode) {
        return new UserEnrichmentsOfEntry(this, copyMode);
    }

    /**
     * The map passed in is changed: each of the twelve keys read here is removed, so afterwards it
     * holds only keys that neither this constructor nor, possibly, the superclass consumed.
     */
    public UserEnrichmentsOfEntry(Map<String, Object> nfon) {
        super(nfon);
        // An empty map returns early, leaving every field null.
        if (nfon.isEmpty()) {
            return;
        }
        // Values are cast without a type check, so a key holding the wrong type throws
        // ClassCastException; a missing key or null value leaves the field null.
        Object value = nfon.remove(PROPERTY_ARCHIVED);
        if (value!= null) {
            m_archived = checkProperty(PROPERTY_ARCHIVED, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_COMMENTED);
        if (value!= null) {
            m_commented = checkProperty(PROPERTY_COMMENTED, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_COMPANIONOF);
        if (value!= null) {
            m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null, ((PDORef<UserEnrichments> ) value));
        }
        value = nfon.remove(PROPERTY_HIGHLIGHTCOLOR);
        if (value!= null) {
            m_highlightColor = checkProperty(PROPERTY_HIGHLIGHTCOLOR, null, ((HighlightColor) value));
        }
        value = nfon.remove(PROPERTY_HOLDFILE);
        if (value!= null) {
            m_holdFile = checkProperty(PROPERTY_HOLDFILE, null, ((HoldFileInfo) value));
        }
        value = nfon.remove(PROPERTY_LIKED);
        if (value!= null) {
            m_liked = checkProperty(PROPERTY_LIKED, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_MUTED);
        if (value!= null) {
            m_muted = checkProperty(PROPERTY_MUTED, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_PLANNEDEXECUTIONDATE);
        if (value!= null) {
            m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_REMINDERSET);
        if (value!= null) {
            m_reminderSet = checkProperty(PROPERTY_REMINDERSET, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_STARRED);
        if (value!= null) {
            m_starred = checkProperty(PROPERTY_STARRED, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_TODOSET);
        if (value!= null) {
            m_todoSet = checkProperty(PROPERTY_TODOSET, null, ((DateTime) value));
        }
        value = nfon.remove(PROPERTY_USER);
        if (value!= null) {
            m_user = checkProperty(PROPERTY_USER, null, ((ContactRef) value));
        }
    }

    /**
     * Identity short-circuits to true; for another UserEnrichmentsOfEntry, including a subclass
     * instance, the result comes from attributesEquals in strict mode.
     */
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other!= null)&&(other instanceof UserEnrichmentsOfEntry)) {
            return attributesEquals(((UserEnrichmentsOfEntry) other), true);
        }
        return false;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false, so the
     * superclass attributes are compared only when all twelve fields here match; the strict flag
     * is handed unchanged to every comparison.
     */
    protected boolean attributesEquals(UserEnrichmentsOfEntry other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_archived, other.m_archived, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_commented, other.m_commented, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_companionOf, other.m_companionOf, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_highlightColor, other.m_highlightColor, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_holdFile, other.m_holdFile, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_liked, other.m_liked, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_muted, other.m_muted, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_plannedExecutionDate, other.m_plannedExecutionDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_reminderSet, other.m_reminderSet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_starred, other.m_starred, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_todoSet, other.m_todoSet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_user, other.m_user, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    
    public void setArchived(DateTime archived) {
        // checkImmutable runs before anything else in every setter here, so no field is written or
        // change reported on an object that fails that check.
        checkImmutable();
        // The lambda is the only write to the field; checkAndSetChangedValue receives the old and
        // the new value plus this writer.
        checkAndSetChangedValue(PROPERTY_ARCHIVED, m_archived, archived, value -> m_archived = value);
    }

    public DateTime getArchived() {
        return m_archived;
    }

    
    public void setCommented(DateTime commented) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMMENTED, m_commented, commented, value -> m_commented = value);
    }

    public DateTime getCommented() {
        return m_commented;
    }

    
    public void setCompanionOf(PDORef<UserEnrichments> companionOf) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMPANIONOF, m_companionOf, companionOf, value -> m_companionOf = value);
    }

    public PDORef<UserEnrichments> getCompanionOf() {
        return m_companionOf;
    }

    
    public void setHighlightColor(HighlightColor highlightColor) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_HIGHLIGHTCOLOR, m_highlightColor, highlightColor,
                value -> m_highlightColor = value);
    }

    /**
     * The highlight color; null if no color is set.
     * 
     */
    public HighlightColor getHighlightColor() {
        return m_highlightColor;
    }

    
    public void setHoldFile(HoldFileInfo holdFile) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_HOLDFILE, m_holdFile, holdFile, value -> m_holdFile = value);
    }

    public HoldFileInfo getHoldFile() {
        return m_holdFile;
    }

    
    public void setLiked(DateTime liked) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LIKED, m_liked, liked, value -> m_liked = value);
    }

    public DateTime getLiked() {
        return m_liked;
    }

    
    public void setMuted(DateTime muted) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MUTED, m_muted, muted, value -> m_muted = value);
    }

    public DateTime getMuted() {
        return m_muted;
    }

    
    public void setPlannedExecutionDate(DateTime plannedExecutionDate) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PLANNEDEXECUTIONDATE, m_plannedExecutionDate, plannedExecutionDate,
                value -> m_plannedExecutionDate = value);
    }

    public DateTime getPlannedExecutionDate() {
        return m_plannedExecutionDate;
    }

    
    public void setReminderSet(DateTime reminderSet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REMINDERSET, m_reminderSet, reminderSet, value -> m_reminderSet = value);
    }

    public DateTime getReminderSet() {
        return m_reminderSet;
    }

    
    public void setStarred(DateTime starred) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STARRED, m_starred, starred, value -> m_starred = value);
    }

    public DateTime getStarred() {
        return m_starred;
    }

    
    public void setTodoSet(DateTime todoSet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TODOSET, m_todoSet, todoSet, value -> m_todoSet = value);
    }

    public DateTime getTodoSet() {
        return m_todoSet;
    }

    
    public void setUser(ContactRef user) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_USER, m_user, user, value -> m_user = value);
    }

    public ContactRef getUser() {
        return m_user;
    }

    
    /**
     * m_companionOf and m_highlightColor are not passed to checkForObserving, the same two fields
     * the copy constructor shares instead of cloning; the superclass is told last, after all ten
     * fields here.
     */
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_ARCHIVED, m_archived);
        checkForObserving(observing, PROPERTY_COMMENTED, m_commented);
        checkForObserving(observing, PROPERTY_HOLDFILE, m_holdFile);
        checkForObserving(observing, PROPERTY_LIKED, m_liked);
        checkForObserving(observing, PROPERTY_MUTED, m_muted);
        checkForObserving(observing, PROPERTY_PLANNEDEXECUTIONDATE, m_plannedExecutionDate);
        checkForObserving(observing, PROPERTY_REMINDERSET, m_reminderSet);
        checkForObserving(observing, PROPERTY_STARRED, m_starred);
        checkForObserving(observing, PROPERTY_TODOSET, m_todoSet);
        checkForObserving(observing, PROPERTY_USER, m_user);
        super.observingChanged(observing);
    }

    /**
     * Returns the reference typed by the framework interface; getUserEnrichmentsOfEntryDOReference
     * makes the same call and casts to the concrete reference class.
     */
    public IDORef<? extends PersistableDataObject, UserEnrichmentsOfEntry> getDOReference(boolean reduced) {
        return _getDOReference(UserEnrichmentsOfEntryDORef.class, reduced);
    }

    public UserEnrichmentsOfEntryDORef getUserEnrichmentsOfEntryDOReference(boolean reduced) {
        return ((UserEnrichmentsOfEntryDORef) _getDOReference(UserEnrichmentsOfEntryDORef.class, reduced));
    }

    /**
     * Null fields are skipped, so an unset field writes no key and reads back as null through the
     * map constructor; fields of this class are written before those of the superclass.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
        throws IOException
    {
        if (m_archived!= null) {
            serializer.serializeValue(PROPERTY_ARCHIVED, m_archived);
        }
        if (m_commented!= null) {
            serializer.serializeValue(PROPERTY_COMMENTED, m_commented);
        }
        if (m_companionOf!= null) {
            serializer.serializeValue(PROPERTY_COMPANIONOF, m_companionOf);
        }
        if (m_highlightColor!= null) {
            serializer.serializeValue(PROPERTY_HIGHLIGHTCOLOR, m_highlightColor);
        }
        if (m_holdFile!= null) {
            serializer.serializeValue(PROPERTY_HOLDFILE, m_holdFile);
        }
        if (m_liked!= null) {
            serializer.serializeValue(PROPERTY_LIKED, m_liked);
        }
        if (m_muted!= null) {
            serializer.serializeValue(PROPERTY_MUTED, m_muted);
        }
        if (m_plannedExecutionDate!= null) {
            serializer.serializeValue(PROPERTY_PLANNEDEXECUTIONDATE, m_plannedExecutionDate);
        }
        if (m_reminderSet!= null) {
            serializer.serializeValue(PROPERTY_REMINDERSET, m_reminderSet);
        }
        if (m_starred!= null) {
            serializer.serializeValue(PROPERTY_STARRED, m_starred);
        }
        if (m_todoSet!= null) {
            serializer.serializeValue(PROPERTY_TODOSET, m_todoSet);
        }
        if (m_user!= null) {
            serializer.serializeValue(PROPERTY_USER, m_user);
        }
        super.serializeToNFON(serializer);
    }

    protected String getTypeShortName() {
        return "enrichmentsofentry";
    }

    public void toNFON(NFONSerializerAPI serializer)
        throws IOException
    {
        // The type tag is written before any property, followed by this class's properties and
        // then the superclass's.
        serializer.serializeValue("@type", "n4.metacompany.enrichments.UserEnrichmentsOfEntry");
        serializeToNFON(serializer);
    }

}
