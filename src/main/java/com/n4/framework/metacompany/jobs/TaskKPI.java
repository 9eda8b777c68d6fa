package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Task figures held as a data object. Setters go through checkImmutable and
 * checkAndSetChangedValue, and clones are built with a depth. The three Effort values have no
 * default, while the two milestone counters do.
 */
public class TaskKPI extends SimpleDataObject implements SupportsNFON {

  private static final long serialVersionUID = 20170622175523419L;

  // ---------------------------------------------------------------------
  // Property names

  protected static final String PROPERTY_ACTUAL = "actual";
  protected static final String PROPERTY_BUDGET = "budget";
  protected static final String PROPERTY_FORECAST = "forecast";
  protected static final String PROPERTY_NUMBEROFOPENTASKSFORMILESTONE = "numberOfOpenTasksForMilestone";
  protected static final String PROPERTY_NUMBEROFTASKSFORMILESTONE = "numberOfTasksForMilestone";

  // ---------------------------------------------------------------------
  // Platform default values

  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static {
    // Only the two counters get platform defaults, both 0L, held in a static map that is filled
    // once when the class loads.
    final Long VALUE_NUMBEROFOPENTASKSFORMILESTONE = 0L;
    s_platformDefaultValues.put(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE, VALUE_NUMBEROFOPENTASKSFORMILESTONE);
    final Long VALUE_NUMBEROFTASKSFORMILESTONE = 0L;
    s_platformDefaultValues.put(PROPERTY_NUMBEROFTASKSFORMILESTONE, VALUE_NUMBEROFTASKSFORMILESTONE);
  }

  @NFON_READ
  private Effort m_actual;
  @NFON_READ
  private Effort m_budget;
  @NFON_READ
  private Effort m_forecast;
  @NFON_READ
  private Long m_numberOfOpenTasksForMilestone;
  @NFON_READ
  private Long m_numberOfTasksForMilestone;

  /**
   * Shared by the no-arg constructor and the empty-map constructor so both produce the same
   * starting state.
   */
  private final void _setupPropertyDefaults() {
    // Note we bypass checkProperty for default values!
    m_numberOfOpenTasksForMilestone = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE);
    m_numberOfTasksForMilestone = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFTASKSFORMILESTONE);
  }

  /**
   * Create with default values.
   */
  public TaskKPI() {
    super();
    _setupPropertyDefaults();
  }

  /**
   * Construct a copy-on-write clone of an existing object.
   *
   * @param taskkpi
   *          Object to clone.
   * @param depth
   *          Cloning depth.
   */
  protected TaskKPI(final TaskKPI taskkpi, final int depth) {
    super(taskkpi, depth);
    // Effort values are copied to the requested depth and still go through checkProperty, unlike
    // the counters below.
    m_actual = checkProperty(PROPERTY_ACTUAL, null, N4Object.cloneCopy(taskkpi.m_actual, depth));
    m_budget = checkProperty(PROPERTY_BUDGET, null, N4Object.cloneCopy(taskkpi.m_budget, depth));
    m_forecast = checkProperty(PROPERTY_FORECAST, null, N4Object.cloneCopy(taskkpi.m_forecast, depth));
    // Long is immutable, so sharing the reference gives the clone an independent value.
    m_numberOfOpenTasksForMilestone = taskkpi.m_numberOfOpenTasksForMilestone;
    m_numberOfTasksForMilestone = taskkpi.m_numberOfTasksForMilestone;
  }

  @Override
  protected N4Object _createClone(final int depth) {
    return new TaskKPI(this, depth);
  }

  /**
   * Construct from <em>NFON</em> data.
   *
   * @param mapNFON
   *          Base data.
   */
  @SuppressWarnings("hiding")
  public TaskKPI(final Map<String, Object> mapNFON) {
    super(mapNFON);

    // An empty map yields the same state as the no-arg constructor, with the counters set from
    // platform defaults and the Effort values null.
    if (mapNFON.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

    Object obj;
    // Each key is removed, so the caller's map keeps only keys this class does not handle. A value
    // of the wrong type throws ClassCastException.
    obj = mapNFON.remove(PROPERTY_ACTUAL);
    if (obj != null) {
      m_actual = checkProperty(PROPERTY_ACTUAL, null, (Effort) obj);
    }
    obj = mapNFON.remove(PROPERTY_BUDGET);
    if (obj != null) {
      m_budget = checkProperty(PROPERTY_BUDGET, null, (Effort) obj);
    }
    obj = mapNFON.remove(PROPERTY_FORECAST);
    if (obj != null) {
      m_forecast = checkProperty(PROPERTY_FORECAST, null, (Effort) obj);
    }
    obj = mapNFON.remove(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE);
    if (obj != null) {
          m_numberOfOpenTasksForMilestone = checkProperty(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE, null, (Long) obj);
    } else {
      // A missing counter takes the platform default instead of staying null, unlike a missing
      // Effort value.
      m_numberOfOpenTasksForMilestone = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE);
    }
    obj = mapNFON.remove(PROPERTY_NUMBEROFTASKSFORMILESTONE);
    if (obj != null) {
          m_numberOfTasksForMilestone = checkProperty(PROPERTY_NUMBEROFTASKSFORMILESTONE, null, (Long) obj);
    } else {
      m_numberOfTasksForMilestone = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFTASKSFORMILESTONE);
    }
  }

  /**
   * Return {@code true} if this object strictly-equals another.
   *
   * @param otherObject
   *          Other object.
   * @return {@code true} if {@code otherObject} strictly-equals this.
   */
  @Override
  public boolean strictEquals(final Object otherObject) {
    if (this == otherObject)
      return true;

    // Any subclass instance also passes this check, and the comparison is then by attributes
    // alone.
    if (otherObject == null || !(otherObject instanceof TaskKPI)) {
      return false;
    }

    return attributesEquals((TaskKPI) otherObject, true);
  }

  /**
   * Return {@code true} if this object loosely-equals another.
   *
   * @param otherObject
   *          Other object.
   * @return {@code true} if {@code otherObject} loosely-equals this.
   */
  @Override
  public boolean looseEquals(final Object otherObject) {
    if (this == otherObject)
      return true;

    if (otherObject == null || !(otherObject instanceof TaskKPI)) {
      return false;
    }

    return attributesEquals((TaskKPI) otherObject, false);
  }

  /**
   * Compare attributes for equality.
   *
   * @param otherSDO
   *          Other object.
   * @param strict
   *          Use strict or loose compares.
   * @return {@code true} if all attributes of this object are equal to all
   *         attributes of {@code otherSDO} based on {@code strict}.
   */
  protected boolean attributesEquals(final TaskKPI otherSDO, final boolean strict) {
    // Fields are compared in order and the first mismatch returns false; the superclass attributes
    // are compared only if all of these match.
    if (!CompareHelper.strictOrLooseEquals(m_actual, otherSDO.m_actual, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_budget, otherSDO.m_budget, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_forecast, otherSDO.m_forecast, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_numberOfOpenTasksForMilestone, otherSDO.m_numberOfOpenTasksForMilestone, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_numberOfTasksForMilestone, otherSDO.m_numberOfTasksForMilestone, strict))
      return false;
    return super.attributesEquals(otherSDO, strict);
  }

  /**
   * Set the actual Effort.
   *
   * @param actual Effort.
   */
  public void setActual(final Effort actual) {
    checkImmutable();

    // The field is written only through the lambda handed to checkAndSetChangedValue, together
    // with the old value and the new one.
    checkAndSetChangedValue(PROPERTY_ACTUAL, m_actual, actual, (v) -> m_actual = v);
  }

  /**
   * Return the actual.
   *
   * @return actual.
   */
  public Effort getActual() {
    return m_actual;
  }

  /**
   * Set the budget Effort.
   *
   * @param budget Effort.
   */
  public void setBudget(final Effort budget) {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_BUDGET, m_budget, budget, (v) -> m_budget = v);
  }

  /**
   * Return the budget.
   *
   * @return budget.
   */
  public Effort getBudget() {
    return m_budget;
  }

  /**
   * Set the forecast Effort.
   *
   * @param forecast Effort.
   */
  public void setForecast(final Effort forecast) {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_FORECAST, m_forecast, forecast, (v) -> m_forecast = v);
  }

  /**
   * Return the forecast.
   *
   * @return forecast.
   */
  public Effort getForecast() {
    return m_forecast;
  }

  /**
   * Set the numberOfOpenTasksForMilestone Long.
   *
   * @param numberOfOpenTasksForMilestone Long.
   */
  public void setNumberOfOpenTasksForMilestone(final Long numberOfOpenTasksForMilestone) {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE, m_numberOfOpenTasksForMilestone, numberOfOpenTasksForMilestone,
                (v) -> m_numberOfOpenTasksForMilestone = v);
  }

  /**
   * Return the numberOfOpenTasksForMilestone.
   *
   * @return numberOfOpenTasksForMilestone.
   */
  public Long getNumberOfOpenTasksForMilestone() {
    return m_numberOfOpenTasksForMilestone;
  }

  /**
   * Set the numberOfTasksForMilestone Long.
   *
   * @param numberOfTasksForMilestone Long.
   */
  public void setNumberOfTasksForMilestone(final Long numberOfTasksForMilestone) {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_NUMBEROFTASKSFORMILESTONE, m_numberOfTasksForMilestone, numberOfTasksForMilestone,
                (v) -> m_numberOfTasksForMilestone = v);
  }

  /**
   * Return the numberOfTasksForMilestone.
   *
   * @return numberOfTasksForMilestone.
   */
  public Long getNumberOfTasksForMilestone() {
    return m_numberOfTasksForMilestone;
  }

  /**
   * Propagate a change of the observing state to the object-valued properties.
   *
   * @param isBeingObserved
   *          Whether this object is now being observed.
   */
  @Override
  protected void observingChanged(final boolean isBeingObserved) {
    // Only the object-valued Effort properties are passed on; the Long counters are not tracked
    // here. The superclass is told last.
    checkForObserving(isBeingObserved, PROPERTY_ACTUAL, m_actual);
    checkForObserving(isBeingObserved, PROPERTY_BUDGET, m_budget);
    checkForObserving(isBeingObserved, PROPERTY_FORECAST, m_forecast);
    super.observingChanged(isBeingObserved);
  }

  /**
   * Serialize this object in {@code NFON}.
   *
   * @param NFONAPI {@code NFON} serialization helper.
   * @throws IOException if an I/O error occurs.
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI NFONAPI) throws IOException {
    if (m_actual != null) {
      NFONAPI.serializeValue(PROPERTY_ACTUAL, m_actual);
    }
    if (m_budget != null) {
      NFONAPI.serializeValue(PROPERTY_BUDGET, m_budget);
    }
    if (m_forecast != null) {
      NFONAPI.serializeValue(PROPERTY_FORECAST, m_forecast);
    }
    // Null counters are skipped, so they come back through the map constructor as the platform
    // default, not as null.
    if (m_numberOfOpenTasksForMilestone != null) {
      NFONAPI.serializeValue(PROPERTY_NUMBEROFOPENTASKSFORMILESTONE, m_numberOfOpenTasksForMilestone);
    }
    if (m_numberOfTasksForMilestone != null) {
      NFONAPI.serializeValue(PROPERTY_NUMBEROFTASKSFORMILESTONE, m_numberOfTasksForMilestone);
    }
    super.serializeToNFON(NFONAPI);
  }

  /**
   * Write this object in {@code NFON} format; calls {@link #serializeToNFON} to
   * output all {@code @NFON_READ} values, adding an {@code @type} member for this
   * class.
   *
   * @param NFONAPI {@code NFON} serialization helper.
   * @throws IOException if an I/O error occurs.
   */
  @Override
  public void toNFON(final NFONSerializerAPI NFONAPI) throws IOException {
    // The @type member is written before any property, and this string is what names the class in
    // the output.
    NFONAPI.serializeValue("@type", "n4.metacompany.jobs.TaskKPI");
    serializeToNFON(NFONAPI);
  }
}
