/*
 * Describes one day's regular hours, a day string plus a list of time strings, and reads and
 * writes them as NFON. Every constructor except the copy constructor leaves times as a list, which
 * stays empty when the map lacks its key, while day may remain null. The all-arguments constructor
 * appends the times into its own list with pushAll, whereas setTimes keeps the caller's list
 * object. serializeToNFON writes day and times when they are non-null and then the base class
 * part, and toNFON adds the "@type" tag in front.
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
public class AvailabilityTimesRegularHoursTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  /** Property name strings */
  protected static final String PROPERTY_DAY = "day";
  protected static final String PROPERTY_TIMES = "times";

  private static final long serialVersionUID = 20180627095526566L;

  /** Field for property 'day'. */
  @NFON_READ
  private String m_day;

  /** Field for property 'times'. */
  @NFON_READ
  private DataList<String> m_times;

  private final void _setupPropertyDefaults() {
    m_times = new DataList<>();
  }

  /**
   * Default constructor.
   */
  public AvailabilityTimesRegularHoursTemplateValue() {
    super();
    _setupPropertyDefaults();
  }

  /**
   * Constructor with all writable properties as arguments.
   * @param day
   * @param times
   */
  public AvailabilityTimesRegularHoursTemplateValue(String day, DataList<String> times) {
    super();
    _setupPropertyDefaults();
    // Only the day goes through checkProperty; the times skip it and are appended element by
    // element.
    if (day != null) {
      m_day = checkProperty(PROPERTY_DAY, m_day, day);
    }
    if (times != null) {
      m_times.pushAll(times);
    }
  }

  /**
   * Constructor with required writable properties as arguments.
   * @param day
   */
  public AvailabilityTimesRegularHoursTemplateValue(String day) {
    super();
    _setupPropertyDefaults();
    if (day != null) {
      m_day = checkProperty(PROPERTY_DAY, m_day, day);
    }
  }

  /** Clone. */
  protected AvailabilityTimesRegularHoursTemplateValue(AvailabilityTimesRegularHoursTemplateValue _other, int _recursionDepth) {
    super(_other, _recursionDepth);

    m_day = _other.m_day;
    // cloneCopy gets the same recursion depth that the base copy constructor received from
    // _createClone.
    m_times = N4Object.cloneCopy(_other.m_times, _recursionDepth);
  }

  /**
   * Constructor from NFON map.
   * @param _nfonData
   */
  public AvailabilityTimesRegularHoursTemplateValue(Map<String, Object> _nfonData) {
    super(_nfonData);

    // An empty map still needs the default list, because the reading code below, which would
    // otherwise create one, is skipped.
    if (_nfonData.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

    Object value = _nfonData.remove(PROPERTY_DAY);
    if (value != null) {
      m_day = (String) value;
    }

    value = _nfonData.remove(PROPERTY_TIMES);
    if (value != null) {
      // Only a value that is not a DataList fails this cast; the String element type is not
      // checked at runtime because of generic erasure.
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
   * @param times The new value
   */
  public void setTimes(DataList<String> times) {
    // When the comparison reports a difference, the caller's list itself is stored, so from then
    // on it is shared with whoever passed it in.
    if (!CompareHelper.strictOrLooseEquals(m_times, times, true)) {
      m_times = times;
    }
  }

  /**
   * @return The current value
   */
  public DataList<String> getTimes() {
    // The returned list is the stored instance, so edits made through it show up in later
    // serialization and clones.
    return m_times;
  }

  @Override
  protected N4Object _createClone(int _recursionDepth) {
    return new AvailabilityTimesRegularHoursTemplateValue(this, _recursionDepth);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI _s) throws IOException {
    // Day is written first, then times, each skipped when null; an empty times list is still
    // written.
    String s = m_day;
    if (s != null) {
      _s.serializeValue(PROPERTY_DAY, s);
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
    // The tag comes before all properties; serializeToNFON on its own writes none.
    _s.serializeValue("@type", "n4.ui.templates.availabilityTimes.AvailabilityTimesRegularHoursTemplateValue"); // $NON-NLS-1$
    serializeToNFON(_s);
  }
}
