/*
 * Models one special-hours entry, made of a day, a name and a list of time strings, and converts
 * it to and from NFON. Every constructor except the copy constructor leaves times as a non-null
 * list, and the map constructor creates an empty one when the key is missing, while day and name
 * may stay null. The map constructor takes the day, name and times keys out of the caller's map
 * after the TemplateValue constructor has read it. serializeToNFON writes day, name and times in
 * that order, skipping nulls, then calls the base class, and toNFON puts the "@type" tag ahead of
 * them.
 */
package com.n4.framework.ui.templates.availabilityTimes;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Model class for typed template value references.
 */
public class AvailabilityTimesSpecialHoursTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  /** Property name strings */
  protected static final String PROPERTY_DAY = "day";
  protected static final String PROPERTY_NAME = "name";
  protected static final String PROPERTY_TIMES = "times";

  private static final long serialVersionUID = 20180627095526568L;

  /** Field for property 'day'. */
  @NFON_READ
  private String m_day;

  /** Field for property 'name'. */
  @NFON_READ
  private String m_name;

  /** Field for property 'times'. */
  @NFON_READ
  private DataList<String> m_times;

  /**
   * Needed because the list field has no initializer; without it, the all-arguments constructor's
   * pushAll would run on a null list.
   */
  private final void _setupPropertyDefaults() {
    m_times = new DataList<>();
  }

  /**
   * Default constructor.
   */
  public AvailabilityTimesSpecialHoursTemplateValue() {
    super();
    _setupPropertyDefaults();
  }

  /**
   * Constructor with all writable properties as arguments.
   * @param day
   * @param name
   * @param times
   */
  public AvailabilityTimesSpecialHoursTemplateValue(String day, String name, DataList<String> times) {
    super();
    _setupPropertyDefaults();
    // Each argument is optional; a null one is skipped, so day and name stay null and times keeps
    // the empty default list.
    if (day != null) {
      m_day = checkProperty(PROPERTY_DAY, m_day, day);
    }
    if (name != null) {
      m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }
    if (times != null) {
      m_times.pushAll(times);
    }
  }

  /**
   * Constructor with required writable properties as arguments.
   * @param day
   * @param name
   */
  public AvailabilityTimesSpecialHoursTemplateValue(String day, String name) {
    // Behaves like the three-argument form, with times left as the empty default list.
    super();
    _setupPropertyDefaults();
    if (day != null) {
      m_day = checkProperty(PROPERTY_DAY, m_day, day);
    }
    if (name != null) {
      m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }
  }

  /** Clone. */
  protected AvailabilityTimesSpecialHoursTemplateValue(AvailabilityTimesSpecialHoursTemplateValue _other, int _recursionDepth) {
    super(_other, _recursionDepth);

    m_day = _other.m_day;
    m_name = _other.m_name;
    // The strings are assigned directly because they are immutable; only the list goes through
    // cloneCopy with the given depth.
    m_times = N4Object.cloneCopy(_other.m_times, _recursionDepth);
  }

  /**
   * Constructor from NFON map.
   * @param _nfonData
   */
  public AvailabilityTimesSpecialHoursTemplateValue(Map<String, Object> _nfonData) {
    super(_nfonData);

    // The early return covers the empty map, where the remove calls below would find nothing; the
    // default list keeps times non-null.
    if (_nfonData.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

    // Each remove deletes the key from the caller's map; a value of the wrong type makes the
    // String cast throw ClassCastException.
    Object value = _nfonData.remove(PROPERTY_DAY);
    if (value != null) {
      m_day = (String) value;
    }

    value = _nfonData.remove(PROPERTY_NAME);
    if (value != null) {
      m_name = (String) value;
    }

    value = _nfonData.remove(PROPERTY_TIMES);
    if (value != null) {
      // null is passed as the previous value because no list was set up on this path.
      m_times = checkProperty(PROPERTY_TIMES, null, (DataList<String>) value);
    }
    else {
      m_times = new DataList<>();
    }
  }

  /**
   * @param day The new value
   */
  public void setDay(String day) {
    if (!CompareHelper.strictOrLooseEquals(m_day, day, true)) {
      m_day = day;
    }
  }

  /**
   * @return The current value
   */
  public String getDay() {
    return m_day;
  }

  /**
   * @param name The new value
   */
  public void setName(String name) {
    // As in setDay and setTimes, the field is replaced only when strictOrLooseEquals reports a
    // difference.
    if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
      m_name = name;
    }
  }

  /**
   * @return The current value
   */
  public String getName() {
    return m_name;
  }

  /**
   * @param times The new value
   */
  public void setTimes(DataList<String> times) {
    // The argument is stored by reference, unlike in the constructor, which appends the elements
    // into its own list.
    if (!CompareHelper.strictOrLooseEquals(m_times, times, true)) {
      m_times = times;
    }
  }

  /**
   * @return The current value
   */
  public DataList<String> getTimes() {
    return m_times;
  }

  @Override
  protected N4Object _createClone(int _recursionDepth) {
    return new AvailabilityTimesSpecialHoursTemplateValue(this, _recursionDepth);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI _s) throws IOException {
    // The output order is fixed as day, name, times, then the base properties.
    String s = m_day;
    if (s != null) {
      _s.serializeValue(PROPERTY_DAY, s);
    }
    s = m_name;
    if (s != null) {
      _s.serializeValue(PROPERTY_NAME, s);
    }
    DataList<String> dl = m_times;
    if (dl != null) {
      _s.serializeValue(PROPERTY_TIMES, dl);
    }

    super.serializeToNFON(_s);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
   */
  @Override
  public void toNFON(NFONSerializerAPI _s) throws IOException {
    // The fully qualified type name goes out before every property.
    _s.serializeValue("@type", "n4.ui.templates.availabilityTimes.AvailabilityTimesSpecialHoursTemplateValue"); // $NON-NLS-1$
    serializeToNFON(_s);
  }
}
