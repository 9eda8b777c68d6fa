/*
 * A persistable user event that holds a companion display object, a reference to a companion
 * Event, a duration, participation info and a show-me-as transparency value. It can be built
 * empty, from explicit values, as a clone or from a JSON property map, and most supplied values
 * are stored through checkProperty. The value constructor and the clone constructor register the
 * companion reference with PersistenceCoordinator; the map constructor and setCompanionRef do not.
 * Setters share one pattern, and serializeToNFON writes each non-null field under the same key the
 * map constructor reads.
 */
package com.n4.framework.coreservices.events;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.events.Event;
import com.n4.framework.metacompany.events.EventDisplayObject;
import com.n4.framework.metacompany.events.EventTransparencyType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration", "StringBufferReplaceableByString"})
public class UserEvent
  extends PersistableDataObject
  implements Deletable, SupportsNFON
{
  // These keys are used by the map constructor, by checkProperty and checkAndSetChangedValue, by
  // observingChanged and by serializeToNFON, so one constant decides the JSON input key and the
  // NFON output key for its field.
  protected static final String PROPERTY_COMPANIONDO  = "companionDO";
  protected static final String PROPERTY_COMPANIONREF = "companionRef";
  protected static final String PROPERTY_DURATION     = "duration";
  protected static final String PROPERTY_PARTICIPATIONINFO = "participationInfo";
  protected static final String PROPERTY_SHOWMEAS     = "showMeAs";

  // Java serialization checks this value, so changing it stops instances written earlier from
  // deserializing.
  private static final long serialVersionUID = 20170622175522442L;


  // Only showMeAs has a platform default here. It is read through
  // _getPlatformDefaultAndUpdateState whenever no explicit value is supplied.
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
  static
  {
    s_platformDefaultValues.put(PROPERTY_SHOWMEAS, EventTransparencyType.BUSY);
  } /* end of static constructor */

  // Copied with cloneCopy on clone and passed to checkForObserving, unlike the companion
  // reference.
  @NFON_READ
  private EventDisplayObject m_companionDO;

  /**
   *  Reference to the companion Event; registered with the PersistenceCoordinator.
   */
  @NFON_READ
  private PDORef<Event> m_companionRef;

  // Copied with cloneCopy on clone and observed in observingChanged.
  @NFON_READ
  private TimeSpan      m_duration;

  @NFON_READ
  private Participant   m_participationInfo;

  /**
   *  Property 'showMeAs'. If not set, it defaults to BUSY
   */
  @NFON_READ
  private EventTransparencyType m_showMeAs;


  // Only showMeAs gets a value; every other field stays null. The value constructor calls this
  // first, before any explicit value is applied. The map constructor calls it only for an empty
  // map.
  private final void _setupPropertyDefaults()
  {
    m_showMeAs = (EventTransparencyType)_getPlatformDefaultAndUpdateState(PROPERTY_SHOWMEAS);
  } /* end of _setupPropertyDefaults() */

  // Every field is null except showMeAs, which holds the platform default.
  public UserEvent()
  {
    _setupPropertyDefaults();
  } /* end of default constructor */

  // A null argument is skipped and leaves its field null. showMeAs is not a parameter, so it
  // always keeps the platform default here.
  public UserEvent(EventDisplayObject companionDO, PDORef<Event> companionRef,
                   TimeSpan duration, Participant participationInfo)
  {
    _setupPropertyDefaults();

    if (companionDO != null)
      m_companionDO = checkProperty(PROPERTY_COMPANIONDO, m_companionDO, companionDO);

    if (companionRef != null)
    {
      m_companionRef = checkProperty(PROPERTY_COMPANIONREF, m_companionRef, companionRef);
      // A reference is registered only when one is supplied.
      PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
    } /* end if */

    if (duration != null)
      m_duration = checkProperty(PROPERTY_DURATION, m_duration, duration);

    if (participationInfo != null)
      m_participationInfo = checkProperty(PROPERTY_PARTICIPATIONINFO, m_participationInfo, participationInfo);
  } /* end of constructor */

  // mode goes to the superclass and to each cloneCopy call, so it decides how the display object,
  // duration and participation info are copied. checkProperty gets null as the old value because
  // the new instance holds nothing yet.
  protected UserEvent(UserEvent ev, int mode)
  {
    super(ev, mode);

    m_companionDO = checkProperty(PROPERTY_COMPANIONDO, null,
                                  N4Object.cloneCopy(ev.m_companionDO, mode));

    m_companionRef = ev.m_companionRef; /* reference is shared, not copied */

    m_duration = checkProperty(PROPERTY_DURATION, null, N4Object.cloneCopy(ev.m_duration, mode));

    m_participationInfo = checkProperty(PROPERTY_PARTICIPATIONINFO, null, N4Object.cloneCopy(ev.m_participationInfo, mode));

    m_showMeAs = ev.m_showMeAs;

    // Unlike the value constructor, this call runs even when m_companionRef is null.
    PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
  } /* end of copy constructor */

  // The superclass cloning uses this hook, so a subclass that does not override it gets a plain
  // UserEvent back as its clone.
  @Override
  protected N4Object _createClone(int mode)
  {
    return new UserEvent(this, mode);
  } /* end of _createClone() */

  // Each known key is taken out with remove, so the caller's map is changed and afterwards holds
  // only the keys this class did not claim. A value of the wrong type under a known key throws
  // ClassCastException at its cast.
  public UserEvent(Map<String, Object> props)
  {
    super(props);

    // An empty map sets only the showMeAs default and skips every key lookup below.
    if (props.isEmpty()) {
      _setupPropertyDefaults();
      return;
    } /* end if */
    
    Object companionDO = props.remove(PROPERTY_COMPANIONDO);

    if (companionDO != null)
      m_companionDO = checkProperty(PROPERTY_COMPANIONDO, null, ((EventDisplayObject)companionDO));

    Object companionRef = props.remove(PROPERTY_COMPANIONREF);

    if (companionRef != null)
      m_companionRef = checkProperty(PROPERTY_COMPANIONREF, null, ((PDORef<Event>)companionRef));

    Object duration = props.remove(PROPERTY_DURATION);

    if (duration != null)
      m_duration = checkProperty(PROPERTY_DURATION, null, ((TimeSpan)duration));

    Object participationInfo = props.remove(PROPERTY_PARTICIPATIONINFO);

    if (participationInfo != null)
      m_participationInfo = checkProperty(PROPERTY_PARTICIPATIONINFO, null, ((Participant)participationInfo));

    // showMeAs is the only field with a fallback. For example, a map holding just "duration" gives
    // m_duration that TimeSpan, leaves the three other fields null and sets m_showMeAs from the
    // platform default.
    Object showMeAs = props.remove(PROPERTY_SHOWMEAS);

    if (showMeAs != null)
      m_showMeAs = checkProperty(PROPERTY_SHOWMEAS, null, ((EventTransparencyType)showMeAs));
    else
      m_showMeAs = (EventTransparencyType)_getPlatformDefaultAndUpdateState(PROPERTY_SHOWMEAS);
  } /* end of JSON constructor */

  // A subclass instance passes the instanceof test, so the comparison is made only on the
  // attributes UserEvent knows.
  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
      return true;

    if (o == null || !(o instanceof UserEvent))
      return false;

    return attributesEquals((UserEvent)o, true);
  } /* end of strictEquals() */

  // The five own fields are compared in declaration order, returning false at the first mismatch,
  // and then the superclass compares the inherited attributes. useStrictEquality makes
  // CompareHelper use strict or loose comparison for each field.
  protected boolean attributesEquals(UserEvent that, boolean useStrictEquality)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_companionDO, that.m_companionDO, useStrictEquality))
      return false;

    if (!CompareHelper.strictOrLooseEquals(this.m_companionRef, that.m_companionRef, useStrictEquality))
      return false;

    if (!CompareHelper.strictOrLooseEquals(this.m_duration, that.m_duration, useStrictEquality))
      return false;

    if (!CompareHelper.strictOrLooseEquals(this.m_participationInfo, that.m_participationInfo, useStrictEquality))
      return false;

    if (!CompareHelper.strictOrLooseEquals(this.m_showMeAs, that.m_showMeAs, useStrictEquality))
      return false;

    return super.attributesEquals(that, useStrictEquality);
  } /* end of attributesEquals(UserEvent, boolean) */


  // Every setter follows this pattern: checkImmutable first, then checkAndSetChangedValue with the
  // property key, the current value, the new value and a lambda, which is the only place the field
  // is written.
  public void setCompanionDO(EventDisplayObject companionDO)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COMPANIONDO, m_companionDO, companionDO, (value) -> this.m_companionDO = value);
  } /* end of setCompanionDO() */

  public EventDisplayObject getCompanionDO()
  {
    return m_companionDO;
  } /* end of getCompanionDO() */

  // Unlike the constructors, this does not register the new reference with PersistenceCoordinator.
  public void setCompanionRef(PDORef<Event> companionRef)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COMPANIONREF, m_companionRef, companionRef, (value) -> this.m_companionRef = value);
  } /* end of setCompanionRef() */

  public PDORef<Event> getCompanionRef()
  {
    return m_companionRef;
  } /* end of getCompanionRef() */

  public void setDuration(TimeSpan duration)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DURATION, m_duration, duration, (value) -> this.m_duration = value);
  } /* end of setDuration() */

  public TimeSpan getDuration()
  {
    return m_duration;
  } /* end of getDuration() */

  public void setParticipationInfo(Participant participationInfo)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PARTICIPATIONINFO, m_participationInfo, participationInfo,
                            (value) -> this.m_participationInfo = value);
  } /* end of setParticipationInfo() */

  public Participant getParticipationInfo()
  {
    return m_participationInfo;
  } /* end of getParticipationInfo() */

  public void setShowMeAs(EventTransparencyType showMeAs)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHOWMEAS, m_showMeAs, showMeAs, (value) -> this.m_showMeAs = value);
  } /* end of setShowMeAs() */

  public EventTransparencyType getShowMeAs()
  {
    return m_showMeAs;
  } /* end of getShowMeAs() */

  // Only companionDO, duration and participationInfo go to checkForObserving; companionRef and
  // showMeAs do not. The superclass is called last.
  @Override
  protected void observingChanged(boolean enable)
  {
    checkForObserving(enable, PROPERTY_COMPANIONDO, m_companionDO);
    checkForObserving(enable, PROPERTY_DURATION, m_duration);
    checkForObserving(enable, PROPERTY_PARTICIPATIONINFO, m_participationInfo);
    super.observingChanged(enable);
  } /* end of observingChanged() */

  // Built by a JSONTransformator transform looked up by its literal name and applied to this
  // object. The result is cast to DisplayInfo.
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    DisplayInfo ci =
      (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.coreservices.events.UserEvent##DisplayInfo",
                                                       this, true, null);
    return ci;
  } /* end of _createDisplayInfo() */

  @Override
  public DisplayObject _createDisplayObject()
  {
    DisplayObject dob =
      (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.coreservices.events.UserEvent##DisplayObject", this, true, null);
    return dob;
  } /* end of _createDisplayObject() */

  // Both reference getters build a UserEventDORef through _getDOReference. This one keeps the
  // inherited signature, and getUserEventDOReference casts to the concrete type.
  @Override
  public PDORef<UserEvent> getDOReference(/* in */ boolean copyDisplayInfo)
  {
    return _getDOReference(UserEventDORef.class, copyDisplayInfo);
  } /* end of getDOReference() */

  public UserEventDORef getUserEventDOReference(/* in */ boolean copyDisplayInfo)
  {
    return (UserEventDORef)_getDOReference(UserEventDORef.class, copyDisplayInfo);
  } /* end of getUserEventDOReference() */

  // Addresses this instance by the space user, the collection "events_userevent" and its ID.
  // getN4URI and getTypeShortName use the same collection name.
  @Override
  public N4URI getTargetURI()
  {
    return new N4URI(SpaceType.USER, getSpaceUser(),
                     "events_userevent", getID());
  } /* end of getTargetURI() */

  public static String getN4URI()
  {
    return ("n4://user:" + N4Environment.getCurrentUserContext() +
            "/events_userevent");
  } /* end of getN4URI() */

  // The lookup runs against the caller's current user context through getN4URI and returns a
  // Promise instead of a loaded object.
  public static Promise<UserEvent, ?> loadByID(String objectID)
  {
    return PersistableDataObject._loadByID(getN4URI(), objectID);
  } /* end of loadByID() */

  // Only non-null fields are written, each under the key the map constructor reads back, and the
  // superclass attributes follow. Each field is read into a local once before its null check.
  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException {

    EventDisplayObject companionDO = m_companionDO;

    if (companionDO != null)
      s.serializeValue(PROPERTY_COMPANIONDO, companionDO);

    PDORef<Event> companionRef = m_companionRef;

    if (companionRef != null)
      s.serializeValue(PROPERTY_COMPANIONREF, companionRef);

    TimeSpan duration = m_duration;

    if (duration != null)
      s.serializeValue(PROPERTY_DURATION, duration);

    Participant participationInfo = m_participationInfo;

    if (participationInfo != null)
      s.serializeValue(PROPERTY_PARTICIPATIONINFO, participationInfo);

    EventTransparencyType showMeAs = m_showMeAs;

    if (showMeAs != null)
      s.serializeValue(PROPERTY_SHOWMEAS, showMeAs);

    super.serializeToNFON(s);
  }

  /**
   * Serializes the object to NFON, preceded by its type tag.
   */
  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException {
    // A subclass that does not override toNFON is tagged as UserEvent here.
    s.serializeValue("@type","n4.coreservices.events.UserEvent");
    serializeToNFON(s);
  }

  // This matches the collection name in getTargetURI and getN4URI, so change all three together.
  @Override
  protected String getTypeShortName() {
    return "events_userevent";
  }
}
