/*
 * Holds per-user flags and annotations attached to another persistable object, which is referenced
 * through a companion ref and optionally described by a display object. Instances come from a
 * no-arg constructor, a companion-ref constructor, a copy constructor used by cloning, or an NFON
 * map; every path except the ref-less ones registers the companion with PersistenceCoordinator.
 * Reads go through getters, while only the two companion properties have setters, each guarded by
 * checkImmutable. Serialization writes each non-null property under its PROPERTY_ key, and the map
 * constructor reads those same keys back, restoring the same defaults for absent booleans and the
 * colour.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class UserEnrichments extends PersistableDataObject implements SupportsNFON
{

  /**
   * These strings are the NFON keys and the property names passed to checkProperty, change and
   * observing calls, so renaming one changes the stored format.
   */
  protected static final String PROPERTY_COMPANIONDO = "companionDO";
  protected static final String PROPERTY_COMPANIONREF = "companionRef";
  protected static final String PROPERTY_HASREMINDER = "hasReminder";

  protected static final String PROPERTY_HASTODO = "hasTodo";
  protected static final String PROPERTY_HIGHLIGHTCOLOR = "highlightColor";
  protected static final String PROPERTY_HOLDFILE = "holdFile";
  protected static final String PROPERTY_ISACTIVE = "isActive";
  protected static final String PROPERTY_ISARCHIVED = "isArchived";
  protected static final String PROPERTY_ISCOMMENTED = "isCommented";
  protected static final String PROPERTY_ISLIKED = "isLiked";
  protected static final String PROPERTY_ISMUTED = "isMuted";
  protected static final String PROPERTY_ISSTARRED = "isStarred";

  protected static final String PROPERTY_PLANNEDEXECUTIONDATE = "plannedExecutionDate";
  private static final long serialVersionUID = 201810251108478723L;
  @NFON_READ
  private DisplayObject m_companionDO;
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_companionRef;
  @NFON_READ
  private Boolean m_hasReminder;
  @NFON_READ
  private Boolean m_hasTodo;
  @NFON_READ
  private HighlightColor m_highlightColor;
  @NFON_READ
  private HoldFileInfo m_holdFile;
  @NFON_READ
  private Boolean m_isActive;
  @NFON_READ
  private Boolean m_isArchived;
  @NFON_READ
  private Boolean m_isCommented;
  @NFON_READ
  private Boolean m_isLiked;
  @NFON_READ
  private Boolean m_isMuted;
  @NFON_READ
  private Boolean m_isStarred;
  @NFON_READ
  private DateTime m_plannedExecutionDate;

  public UserEnrichments()
  {
    _setupPropertyDefaults();
  }

  /**
   * A null companionRef leaves the ref unset and skips companion registration, so the result is
   * equivalent to the no-arg constructor.
   */
  public UserEnrichments(PDORef<? extends PersistableDataObject> companionRef)
  {
    _setupPropertyDefaults();
    if (companionRef != null) {
      m_companionRef = checkProperty(PROPERTY_COMPANIONREF, m_companionRef, companionRef);
      PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
    }
  }

  /**
   * Only the three object-valued properties pass through cloneCopy with the clone mode; the
   * Boolean, colour and companion ref values are assigned from the source as they are.
   */
  protected UserEnrichments(UserEnrichments source, int cloneMode)
  {
    super(source, cloneMode);
    m_companionDO = checkProperty(PROPERTY_COMPANIONDO, null, cloneCopy(source.m_companionDO, cloneMode));
    m_companionRef = source.m_companionRef;
    m_hasReminder = source.m_hasReminder;
    m_hasTodo = source.m_hasTodo;
    m_highlightColor = source.m_highlightColor;
    m_holdFile = checkProperty(PROPERTY_HOLDFILE, null, cloneCopy(source.m_holdFile, cloneMode));
    m_isActive = source.m_isActive;
    m_isArchived = source.m_isArchived;
    m_isCommented = source.m_isCommented;
    m_isLiked = source.m_isLiked;
    m_isMuted = source.m_isMuted;
    m_isStarred = source.m_isStarred;
    m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null, cloneCopy(source.m_plannedExecutionDate, cloneMode));

    // Registration runs after all fields are copied, so the clone is fully populated when the
    // coordinator sees it.
    PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new UserEnrichments(this, cloneMode);
  }

  /**
   * super(nfon) sees the whole map before any keys are removed here; each property is then taken
   * out with remove, so the caller's map is left without these keys. A present value of the wrong
   * type fails at its cast with a ClassCastException.
   */
  public UserEnrichments(Map<String, Object> nfon)
  {
    super(nfon);
    // An empty map gets the same defaults as a newly constructed object and skips all lookups.
    if (nfon.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object o_companionDO = nfon.remove(PROPERTY_COMPANIONDO);
    if (o_companionDO != null) {
      m_companionDO = checkProperty(PROPERTY_COMPANIONDO, null, (DisplayObject) o_companionDO);
    }
    Object o_companionRef = nfon.remove(PROPERTY_COMPANIONREF);
    if (o_companionRef != null) {
      m_companionRef = checkProperty(PROPERTY_COMPANIONREF, null, (PDORef<? extends PersistableDataObject>) o_companionRef);
    }
    Object o_hasReminder = nfon.remove(PROPERTY_HASREMINDER);
    if (o_hasReminder != null) {
      m_hasReminder = checkProperty(PROPERTY_HASREMINDER, null, (Boolean) o_hasReminder);
    }
    else {
      // An absent key gives the same default as _setupPropertyDefaults, so a value omitted by
      // serializeToNFON comes back as that default; for example, a null m_isActive is not written
      // and reloads as TRUE.
      m_hasReminder = Boolean.FALSE;
    }
    Object o_hasTodo = nfon.remove(PROPERTY_HASTODO);
    if (o_hasTodo != null) {
      m_hasTodo = checkProperty(PROPERTY_HASTODO, null, (Boolean) o_hasTodo);
    }
    else {
      m_hasTodo = Boolean.FALSE;
    }
    Object o_highlightColor = nfon.remove(PROPERTY_HIGHLIGHTCOLOR);
    if (o_highlightColor != null) {
      m_highlightColor = checkProperty(PROPERTY_HIGHLIGHTCOLOR, null, (HighlightColor) o_highlightColor);
    }
    else {
      m_highlightColor = HighlightColor.NONE;
    }
    Object o_holdFile = nfon.remove(PROPERTY_HOLDFILE);
    if (o_holdFile != null) {
      m_holdFile = checkProperty(PROPERTY_HOLDFILE, null, (HoldFileInfo) o_holdFile);
    }
    Object o_isActive = nfon.remove(PROPERTY_ISACTIVE);
    if (o_isActive != null) {
      m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean) o_isActive);
    }
    else {
      m_isActive = Boolean.TRUE;
    }
    Object o_isArchived = nfon.remove(PROPERTY_ISARCHIVED);
    if (o_isArchived != null) {
      m_isArchived = checkProperty(PROPERTY_ISARCHIVED, null, (Boolean) o_isArchived);
    }
    else {
      m_isArchived = Boolean.FALSE;
    }
    Object o_isCommented = nfon.remove(PROPERTY_ISCOMMENTED);
    if (o_isCommented != null) {
      m_isCommented = checkProperty(PROPERTY_ISCOMMENTED, null, (Boolean) o_isCommented);
    }
    else {
      m_isCommented = Boolean.FALSE;
    }
    Object o_isLiked = nfon.remove(PROPERTY_ISLIKED);
    if (o_isLiked != null) {
      m_isLiked = checkProperty(PROPERTY_ISLIKED, null, (Boolean) o_isLiked);
    }
    else {
      m_isLiked = Boolean.FALSE;
    }
    Object o_isMuted = nfon.remove(PROPERTY_ISMUTED);
    if (o_isMuted != null) {
      m_isMuted = checkProperty(PROPERTY_ISMUTED, null, (Boolean) o_isMuted);
    }
    else {
      m_isMuted = Boolean.FALSE;
    }
    Object o_isStarred = nfon.remove(PROPERTY_ISSTARRED);
    if (o_isStarred != null) {
      m_isStarred = checkProperty(PROPERTY_ISSTARRED, null, (Boolean) o_isStarred);
    }
    else {
      m_isStarred = Boolean.FALSE;
    }
    Object o_plannedExecutionDate = nfon.remove(PROPERTY_PLANNEDEXECUTIONDATE);
    if (o_plannedExecutionDate != null) {
      m_plannedExecutionDate = checkProperty(PROPERTY_PLANNEDEXECUTIONDATE, null, (DateTime) o_plannedExecutionDate);
    }
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj) return true;
    if ((obj == null) || !(obj instanceof UserEnrichments)) return false;
    return attributesEquals((UserEnrichments) obj, true);
  }

  /**
   * Compares this class's properties in declaration order, stopping at the first mismatch, and
   * only then defers to the superclass comparison; strict chooses strict or loose comparison for
   * every property.
   */
  protected boolean attributesEquals(UserEnrichments source, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_companionDO, source.m_companionDO, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_companionRef, source.m_companionRef, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_hasReminder, source.m_hasReminder, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_hasTodo, source.m_hasTodo, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_highlightColor, source.m_highlightColor, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_holdFile, source.m_holdFile, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_isActive, source.m_isActive, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_isArchived, source.m_isArchived, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_isCommented, source.m_isCommented, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_isLiked, source.m_isLiked, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_isMuted, source.m_isMuted, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_isStarred, source.m_isStarred, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_plannedExecutionDate, source.m_plannedExecutionDate, strict)) return false;

    return super.attributesEquals(source, strict);
  }

  public void setCompanionDO(DisplayObject companionDO)
  {
    // Runs before the value is touched, so an immutable instance is rejected without any partial
    // change.
    checkImmutable();
    // The lambda is the only write path for the field, letting checkAndSetChangedValue decide
    // whether the new value differs and apply it.
    checkAndSetChangedValue(PROPERTY_COMPANIONDO, m_companionDO, companionDO, v -> m_companionDO = v);
  }

  public DisplayObject getCompanionDO()
  {
    return m_companionDO;
  }

  public void setCompanionRef(PDORef<? extends PersistableDataObject> companionRef)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COMPANIONREF, m_companionRef, companionRef, v -> m_companionRef = v);
  }

  public PDORef<? extends PersistableDataObject> getCompanionRef()
  {
    return m_companionRef;
  }

  public Boolean getHasReminder()
  {
    return m_hasReminder;
  }

  public Boolean getHasTodo()
  {
    return m_hasTodo;
  }

  public HighlightColor getHighlightColor()
  {
    return m_highlightColor;
  }

  public HoldFileInfo getHoldFile()
  {
    return m_holdFile;
  }

  public Boolean getIsActive()
  {
    return m_isActive;
  }

  public Boolean getIsArchived()
  {
    return m_isArchived;
  }

  public Boolean getIsCommented()
  {
    return m_isCommented;
  }

  public Boolean getIsLiked()
  {
    return m_isLiked;
  }

  public Boolean getIsMuted()
  {
    return m_isMuted;
  }

  public Boolean getIsStarred()
  {
    return m_isStarred;
  }

  public DateTime getPlannedExecutionDate()
  {
    return m_plannedExecutionDate;
  }

  @Override
  protected void observingChanged(boolean isObserving)
  {
    // Covers the same three object-valued properties that the copy constructor clones with
    // cloneCopy, and then lets the superclass handle its own.
    checkForObserving(isObserving, PROPERTY_COMPANIONDO, m_companionDO);
    checkForObserving(isObserving, PROPERTY_HOLDFILE, m_holdFile);
    checkForObserving(isObserving, PROPERTY_PLANNEDEXECUTIONDATE, m_plannedExecutionDate);
    super.observingChanged(isObserving);
  }

  @Override
  public PDORef<UserEnrichments> getDOReference(boolean copyDisplayInfo)
  {
    // Passing UserEnrichmentsDORef.class makes the reference use the typed subclass, which
    // getUserEnrichmentsDOReference relies on for its cast.
    return _getDOReference(UserEnrichmentsDORef.class, copyDisplayInfo);
  }

  public UserEnrichmentsDORef getUserEnrichmentsDOReference(boolean copyDisplayInfo)
  {
    return (UserEnrichmentsDORef) this._getDOReference(UserEnrichmentsDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI()
  {
    // Built from the instance's own space user and ID, so it points at this stored object whoever
    // the current user is.
    return new N4URI(SpaceType.USER, getSpaceUser(), "userenrichments", getID());
  }

  public static String getN4URI()
  {
    return "n4://user:" + N4Environment.getCurrentUserContext() + "/userenrichments";
  }

  public static Promise<UserEnrichments, ?> loadByID(String id)
  {
    // Looks the ID up in the current user's userenrichments space, as given by getN4URI, not in
    // the space of any existing instance.
    return _loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI out)
          throws IOException
  {
    // Each field is read into a local once and written only when non-null, so null properties are
    // left out of the output instead of being written as null.
    DisplayObject o_companionDO = m_companionDO;
    if (o_companionDO != null) out.serializeValue(PROPERTY_COMPANIONDO, o_companionDO);
    PDORef<? extends PersistableDataObject> o_companionRef = m_companionRef;
    if (o_companionRef != null) out.serializeValue(PROPERTY_COMPANIONREF, o_companionRef);
    Boolean o_hasReminder = m_hasReminder;
    if (o_hasReminder != null) out.serializeValue(PROPERTY_HASREMINDER, o_hasReminder);
    Boolean o_hasTodo = m_hasTodo;
    if (o_hasTodo != null) out.serializeValue(PROPERTY_HASTODO, o_hasTodo);
    HighlightColor o_highlightColor = m_highlightColor;
    if (o_highlightColor != null) out.serializeValue(PROPERTY_HIGHLIGHTCOLOR, o_highlightColor);
    HoldFileInfo o_holdFile = m_holdFile;
    if (o_holdFile != null) out.serializeValue(PROPERTY_HOLDFILE, o_holdFile);
    Boolean o_isActive = m_isActive;
    if (o_isActive != null) out.serializeValue(PROPERTY_ISACTIVE, o_isActive);
    Boolean o_isArchived = m_isArchived;
    if (o_isArchived != null) out.serializeValue(PROPERTY_ISARCHIVED, o_isArchived);
    Boolean o_isCommented = m_isCommented;
    if (o_isCommented != null) out.serializeValue(PROPERTY_ISCOMMENTED, o_isCommented);
    Boolean o_isLiked = m_isLiked;
    if (o_isLiked != null) out.serializeValue(PROPERTY_ISLIKED, o_isLiked);
    Boolean o_isMuted = m_isMuted;
    if (o_isMuted != null) out.serializeValue(PROPERTY_ISMUTED, o_isMuted);
    Boolean o_isStarred = m_isStarred;
    if (o_isStarred != null) out.serializeValue(PROPERTY_ISSTARRED, o_isStarred);
    DateTime o_plannedExecutionDate = m_plannedExecutionDate;
    if (o_plannedExecutionDate != null) out.serializeValue(PROPERTY_PLANNEDEXECUTIONDATE, o_plannedExecutionDate);
    // Subclass properties are written before the inherited ones.
    super.serializeToNFON(out);
  }

  @Override
  public void toNFON(NFONSerializerAPI out) throws IOException
  {
    // The type tag is written before any property.
    out.serializeValue("@type", "n4.coreservices.userenrichments.UserEnrichments");
    serializeToNFON(out);
  }


  @Override
  protected String getTypeShortName() {
    // Matches the path segment used in getTargetURI and getN4URI.
    return "userenrichments";
  }

  /**
   * The companion properties, hold file and planned execution date are left null; only the boolean
   * flags and the highlight colour get defaults, with isActive the only flag that starts TRUE.
   */
  private final void _setupPropertyDefaults() {
    m_hasReminder = Boolean.FALSE;
    m_hasTodo = Boolean.FALSE;
    m_highlightColor = HighlightColor.NONE;
    m_isActive = Boolean.TRUE;
    m_isArchived = Boolean.FALSE;
    m_isCommented = Boolean.FALSE;
    m_isLiked = Boolean.FALSE;
    m_isMuted = Boolean.FALSE;
    m_isStarred = Boolean.FALSE;
  }



}
