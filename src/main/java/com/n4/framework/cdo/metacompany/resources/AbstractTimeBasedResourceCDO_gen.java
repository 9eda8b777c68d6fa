/*
 * Holds the time-based scheduling state of a resource: reservation times, slots, service time,
 * shift, number and two flags. It exposes each through a getter and a change-checked setter, and
 * adds that state to the parent class's equality, observation and NFON paths. Clones, NFON maps
 * and constructor arguments all feed the same ten fields. NFON output leaves out null fields, and
 * reading a map back fills absent flags from platform defaults. Each equality, observation and
 * serialization step handles these fields first and then calls the parent.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.ShiftInstance;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractTimeBasedResourceCDO_gen extends ResourceCDO implements SupportsNFON {
  /**
   * Property keys used in the NFON map, in change checks and in observation; renaming one changes
   * the serialized key.
   */
  protected static final String PROPERTY_ASSIGNEDRESERVATIONTIME = "assignedReservationTime";
  protected static final String PROPERTY_CURRENTRESERVATION = "currentReservation";
  protected static final String PROPERTY_FIRSTSLOT = "firstSlot";
  protected static final String PROPERTY_HASCONFLICTS = "hasConflicts";
  protected static final String PROPERTY_NEXTRESERVATION = "nextReservation";
  protected static final String PROPERTY_NUMBER = "number";
  protected static final String PROPERTY_OUTOFSERVICE = "outOfService";
  protected static final String PROPERTY_SECONDSLOT = "secondSlot";
  protected static final String PROPERTY_SERVICETIME = "serviceTime";
  protected static final String PROPERTY_SHIFT = "shift";

  private static final long serialVersionUID = 20181025110847566L;

  /**
   * Every field starts null apart from the two flags, which get platform defaults whenever a
   * constructor runs the defaults step or finds them absent from an NFON map.
   */
  @NFON_READ private DateTime m_assignedReservationTime;
  @NFON_READ private LineItem m_currentReservation;
  @NFON_READ private TimeSpan m_firstSlot;
  @NFON_READ private Boolean m_hasConflicts;
  @NFON_READ private LineItem m_nextReservation;
  @NFON_READ private Long m_number;
  @NFON_READ private Boolean m_outOfService;
  @NFON_READ private TimeSpan m_secondSlot;
  @NFON_READ private TimeSpan m_serviceTime;
  @NFON_READ private ShiftInstance m_shift;

  /**
   * Only the two Boolean flags have platform defaults; the other eight fields stay null until set.
   */
  @SuppressWarnings("unchecked")
  private final void _setupPropertyDefaults() {
     m_hasConflicts = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASCONFLICTS);
     m_outOfService = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_OUTOFSERVICE);
  }

  @SuppressWarnings("unchecked")
  protected AbstractTimeBasedResourceCDO_gen() {
    super();
    _setupPropertyDefaults();
  }

  /**
   * A null argument keeps the platform default, so new X(null, true) keeps the default for
   * hasConflicts and routes true through checkProperty for outOfService.
   */
  public AbstractTimeBasedResourceCDO_gen(Boolean hasConflicts, Boolean outOfService) {
    super();
    _setupPropertyDefaults();
    // The current default goes to checkProperty as the old value, so the check sees a change from
    // default to argument.
    if (hasConflicts != null) {
      m_hasConflicts = checkProperty(PROPERTY_HASCONFLICTS, m_hasConflicts, hasConflicts);
    }
    if (outOfService != null) {
      m_outOfService = checkProperty(PROPERTY_OUTOFSERVICE, m_outOfService, outOfService);
    }
  }

  /**
   * Copy constructor used for cloning.
   */
  protected AbstractTimeBasedResourceCDO_gen(AbstractTimeBasedResourceCDO_gen source, int cloneMode) {
    // Boolean and Long values are immutable, so the same references are shared; the object-valued
    // fields go through cloneCopy with the caller's cloneMode.
    super(source, cloneMode);
    m_assignedReservationTime = N4Object.cloneCopy(source.m_assignedReservationTime, cloneMode);
    m_currentReservation = N4Object.cloneCopy(source.m_currentReservation, cloneMode);
    m_firstSlot = N4Object.cloneCopy(source.m_firstSlot, cloneMode);
    m_hasConflicts = source.m_hasConflicts;
    m_nextReservation = N4Object.cloneCopy(source.m_nextReservation, cloneMode);
    m_number = source.m_number;
    m_outOfService = source.m_outOfService;
    m_secondSlot = N4Object.cloneCopy(source.m_secondSlot, cloneMode);
    m_serviceTime = N4Object.cloneCopy(source.m_serviceTime, cloneMode);
    m_shift = N4Object.cloneCopy(source.m_shift, cloneMode);
  }

  /**
   * Constructor used when deserializing from NFON; consumes the known properties from the map.
   */
  @SuppressWarnings("unchecked")
  public AbstractTimeBasedResourceCDO_gen(Map<String, Object> nfonObject) {
    // The parent constructor runs first and takes its own keys, so an empty map here means nothing
    // remains for this class and only the defaults are applied.
    super(nfonObject);
    if (nfonObject.isEmpty()) {
      _setupPropertyDefaults();
    }
    else {
      // Each known key is removed as it is read, leaving in the map only keys that no class in the
      // chain has consumed.
      Object _assignedReservationTime = nfonObject.remove(PROPERTY_ASSIGNEDRESERVATIONTIME);
      if(_assignedReservationTime != null) {
        // The old value passed is null because the object is being built; a value of the wrong
        // type fails at the cast with ClassCastException.
        m_assignedReservationTime = checkProperty(PROPERTY_ASSIGNEDRESERVATIONTIME, null, (DateTime) _assignedReservationTime);
      }
      Object _currentReservation = nfonObject.remove(PROPERTY_CURRENTRESERVATION);
      if(_currentReservation != null) {
        m_currentReservation = checkProperty(PROPERTY_CURRENTRESERVATION, null, (LineItem) _currentReservation);
      }
      Object _firstSlot = nfonObject.remove(PROPERTY_FIRSTSLOT);
      if(_firstSlot != null) {
        m_firstSlot = checkProperty(PROPERTY_FIRSTSLOT, null, (TimeSpan) _firstSlot);
      }
      Object _hasConflicts = nfonObject.remove(PROPERTY_HASCONFLICTS);
      if(_hasConflicts != null) {
        m_hasConflicts = checkProperty(PROPERTY_HASCONFLICTS, null, (Boolean) _hasConflicts);
      } else {
        // A missing or null hasConflicts falls back to the platform default, unlike the non-flag
        // fields, which stay null when absent.
        m_hasConflicts = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASCONFLICTS);
      }
      Object _nextReservation = nfonObject.remove(PROPERTY_NEXTRESERVATION);
      if(_nextReservation != null) {
        m_nextReservation = checkProperty(PROPERTY_NEXTRESERVATION, null, (LineItem) _nextReservation);
      }
      Object _number = nfonObject.remove(PROPERTY_NUMBER);
      if(_number != null) {
        m_number = checkProperty(PROPERTY_NUMBER, null, (Long) _number);
      }
      Object _outOfService = nfonObject.remove(PROPERTY_OUTOFSERVICE);
      if(_outOfService != null) {
        m_outOfService = checkProperty(PROPERTY_OUTOFSERVICE, null, (Boolean) _outOfService);
      } else {
        // Same fallback as hasConflicts: a missing outOfService becomes the platform default, not
        // null.
        m_outOfService = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_OUTOFSERVICE);
      }
      Object _secondSlot = nfonObject.remove(PROPERTY_SECONDSLOT);
      if(_secondSlot != null) {
        m_secondSlot = checkProperty(PROPERTY_SECONDSLOT, null, (TimeSpan) _secondSlot);
      }
      Object _serviceTime = nfonObject.remove(PROPERTY_SERVICETIME);
      if(_serviceTime != null) {
        m_serviceTime = checkProperty(PROPERTY_SERVICETIME, null, (TimeSpan) _serviceTime);
      }
      Object _shift = nfonObject.remove(PROPERTY_SHIFT);
      if(_shift != null) {
        m_shift = checkProperty(PROPERTY_SHIFT, null, (ShiftInstance) _shift);
      }
    }
  }

  /**
   * Compares this class's ten fields in declaration order and returns false at the first mismatch.
   * The parent's fields are checked only if all ten match. strictEquals picks exact or loose
   * comparison for each field.
   */
  protected boolean attributesEquals(AbstractTimeBasedResourceCDO_gen other, boolean strictEquals) {
    if (!CompareHelper.strictOrLooseEquals(m_assignedReservationTime, other.m_assignedReservationTime, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_currentReservation, other.m_currentReservation, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_firstSlot, other.m_firstSlot, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasConflicts, other.m_hasConflicts, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_nextReservation, other.m_nextReservation, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_number, other.m_number, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_outOfService, other.m_outOfService, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_secondSlot, other.m_secondSlot, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_serviceTime, other.m_serviceTime, strictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_shift, other.m_shift, strictEquals)) {
      return false;
    }
    // The parent check runs last, so a difference in this class's fields is caught without
    // comparing the parent's attributes.
    if (!super.attributesEquals(other, strictEquals))
      return false;
    return true;
  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Only AbstractTimeBasedResourceCDO instances can match; any other type, null included,
    // returns false before the cast.
    if (obj == null || !(obj instanceof AbstractTimeBasedResourceCDO)) {
      return false;
    }
    AbstractTimeBasedResourceCDO other = (AbstractTimeBasedResourceCDO) obj;
    return attributesEquals(other, true);
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Same type filter as strictEquals; the only difference is the loose per-field comparison
    // passed below.
    if (obj == null || !(obj instanceof AbstractTimeBasedResourceCDO)) {
      return false;
    }
    AbstractTimeBasedResourceCDO other = (AbstractTimeBasedResourceCDO) obj;
    return attributesEquals(other, false);
  }

  /**
   * The field is assigned only inside the callback given to checkAndSetChangedValue, with the
   * value that call passes back, never directly in the setter.
   */
  public void setAssignedReservationTime(DateTime assignedReservationTime) {
    checkAndSetChangedValue(PROPERTY_ASSIGNEDRESERVATIONTIME, m_assignedReservationTime, assignedReservationTime, (checkedValue) -> m_assignedReservationTime = checkedValue);
  }

  public DateTime getAssignedReservationTime() {
    return m_assignedReservationTime;
  }

  public void setCurrentReservation(LineItem currentReservation) {
    checkAndSetChangedValue(PROPERTY_CURRENTRESERVATION, m_currentReservation, currentReservation, (checkedValue) -> m_currentReservation = checkedValue);
  }

  public LineItem getCurrentReservation() {
    return m_currentReservation;
  }

  public void setFirstSlot(TimeSpan firstSlot) {
    checkAndSetChangedValue(PROPERTY_FIRSTSLOT, m_firstSlot, firstSlot, (checkedValue) -> m_firstSlot = checkedValue);
  }

  public TimeSpan getFirstSlot() {
    return m_firstSlot;
  }

  /**
   * Passing null is forwarded unchanged; the platform default is not restored here, unlike in the
   * constructors.
   */
  public void setHasConflicts(Boolean hasConflicts) {
    checkAndSetChangedValue(PROPERTY_HASCONFLICTS, m_hasConflicts, hasConflicts, (checkedValue) -> m_hasConflicts = checkedValue);
  }

  public Boolean getHasConflicts() {
    return m_hasConflicts;
  }

  public void setNextReservation(LineItem nextReservation) {
    checkAndSetChangedValue(PROPERTY_NEXTRESERVATION, m_nextReservation, nextReservation, (checkedValue) -> m_nextReservation = checkedValue);
  }

  public LineItem getNextReservation() {
    return m_nextReservation;
  }

  public void setNumber(Long number) {
    checkAndSetChangedValue(PROPERTY_NUMBER, m_number, number, (checkedValue) -> m_number = checkedValue);
  }

  public Long getNumber() {
    return m_number;
  }

  public void setOutOfService(Boolean outOfService) {
    checkAndSetChangedValue(PROPERTY_OUTOFSERVICE, m_outOfService, outOfService, (checkedValue) -> m_outOfService = checkedValue);
  }

  public Boolean getOutOfService() {
    return m_outOfService;
  }

  public void setSecondSlot(TimeSpan secondSlot) {
    checkAndSetChangedValue(PROPERTY_SECONDSLOT, m_secondSlot, secondSlot, (checkedValue) -> m_secondSlot = checkedValue);
  }

  public TimeSpan getSecondSlot() {
    return m_secondSlot;
  }

  public void setServiceTime(TimeSpan serviceTime) {
    checkAndSetChangedValue(PROPERTY_SERVICETIME, m_serviceTime, serviceTime, (checkedValue) -> m_serviceTime = checkedValue);
  }

  public TimeSpan getServiceTime() {
    return m_serviceTime;
  }

  public void setShift(ShiftInstance shift) {
    checkAndSetChangedValue(PROPERTY_SHIFT, m_shift, shift, (checkedValue) -> m_shift = checkedValue);
  }

  public ShiftInstance getShift() {
    return m_shift;
  }

  /**
   * Only the object-valued properties are passed on; the Boolean and Long fields (hasConflicts,
   * number, outOfService) are left out. The parent then handles its own properties.
   */
  @Override
  protected void observingChanged(boolean observing) {
    checkForObserving(observing, PROPERTY_ASSIGNEDRESERVATIONTIME, m_assignedReservationTime);
    checkForObserving(observing, PROPERTY_CURRENTRESERVATION, m_currentReservation);
    checkForObserving(observing, PROPERTY_FIRSTSLOT, m_firstSlot);
    checkForObserving(observing, PROPERTY_NEXTRESERVATION, m_nextReservation);
    checkForObserving(observing, PROPERTY_SECONDSLOT, m_secondSlot);
    checkForObserving(observing, PROPERTY_SERVICETIME, m_serviceTime);
    checkForObserving(observing, PROPERTY_SHIFT, m_shift);
    super.observingChanged(observing);
  }

  /**
   * Writes only non-null fields, then the parent's properties. A null hasConflicts is therefore
   * omitted, and reading it back through the map constructor gives the platform default rather
   * than null.
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
    {
      // Each block copies the field into a local before the null check and write, with the scope
      // keeping each v separate.
      DateTime v = m_assignedReservationTime;
      if (v != null) {
        nfon.serializeValue(PROPERTY_ASSIGNEDRESERVATIONTIME, v);
      }
    }
    {
      LineItem v = m_currentReservation;
      if (v != null) {
        nfon.serializeValue(PROPERTY_CURRENTRESERVATION, v);
      }
    }
    {
      TimeSpan v = m_firstSlot;
      if (v != null) {
        nfon.serializeValue(PROPERTY_FIRSTSLOT, v);
      }
    }
    {
      Boolean v = m_hasConflicts;
      if (v != null) {
        nfon.serializeValue(PROPERTY_HASCONFLICTS, v);
      }
    }
    {
      LineItem v = m_nextReservation;
      if (v != null) {
        nfon.serializeValue(PROPERTY_NEXTRESERVATION, v);
      }
    }
    {
      Long v = m_number;
      if (v != null) {
        nfon.serializeValue(PROPERTY_NUMBER, v);
      }
    }
    {
      Boolean v = m_outOfService;
      if (v != null) {
        nfon.serializeValue(PROPERTY_OUTOFSERVICE, v);
      }
    }
    {
      TimeSpan v = m_secondSlot;
      if (v != null) {
        nfon.serializeValue(PROPERTY_SECONDSLOT, v);
      }
    }
    {
      TimeSpan v = m_serviceTime;
      if (v != null) {
        nfon.serializeValue(PROPERTY_SERVICETIME, v);
      }
    }
    {
      ShiftInstance v = m_shift;
      if (v != null) {
        nfon.serializeValue(PROPERTY_SHIFT, v);
      }
    }
    // The parent's properties follow this class's, matching the call order used in equality and
    // observation.
    super.serializeToNFON(nfon);
  }

}
