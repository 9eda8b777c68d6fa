/*
 * Holds a named timespan as two optional strings for a template value and moves it to and from
 * NFON. Values come in through the constructors, the NFON map constructor or the setters.
 * serializeToNFON writes each non-null string under its property key and then the TemplateValue
 * part, and toNFON puts the "@type" tag in front of all of that. The copy constructor backs
 * _createClone, so cloning yields this exact subtype.
 */
package com.n4.framework.ui.templates.availabilityTimes;

import com.n4.framework.NFON_READ;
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
public class AvailabilityTimesBlockOutTimeTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  /** Property name strings */
  protected static final String PROPERTY_NAME = "name";
  /**
   * The same key strings are used for reading in the map constructor and for writing in
   * serializeToNFON, so renaming only one side would break a round trip.
   */
  protected static final String PROPERTY_TIMESPAN = "timespan";

  private static final long serialVersionUID = 20180627095526563L;

  /** Field for property 'name'. */
  @NFON_READ
  private String m_name;

  /** Field for property 'timespan'. */
  @NFON_READ
  private String m_timespan;

  /**
   * Default constructor.
   */
  public AvailabilityTimesBlockOutTimeTemplateValue() {
    super();
  }

  /**
   * Constructor with all writable properties as arguments.
   * @param name
   * @param timespan
   */
  public AvailabilityTimesBlockOutTimeTemplateValue(String name, String timespan) {
    super();
    // A null argument skips checkProperty and leaves the field null; otherwise the current, still
    // null, field is passed as the previous value.
    if (name != null) {
      m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }
    if (timespan != null) {
      m_timespan = checkProperty(PROPERTY_TIMESPAN, m_timespan, timespan);
    }
  }

  /** Clone. */
  protected AvailabilityTimesBlockOutTimeTemplateValue(AvailabilityTimesBlockOutTimeTemplateValue _other, int _recursionDepth) {
    super(_other, _recursionDepth);

    m_name = _other.m_name;
    m_timespan = _other.m_timespan;
  }

  /**
   * Constructor from NFON map.
   * @param _nfonData
   */
  public AvailabilityTimesBlockOutTimeTemplateValue(Map<String, Object> _nfonData) {
    super(_nfonData);

    // No list defaults exist here, so an empty map leaves both fields null once the base
    // constructor has read its share.
    if (_nfonData.isEmpty()) {
      return;
    }

    // remove, not get, takes each key out of the caller's map, so any keys this class does not
    // know are left behind; a non-String value makes the cast throw ClassCastException.
    Object value = _nfonData.remove(PROPERTY_NAME);
    if (value != null) {
      m_name = (String) value;
    }

    value = _nfonData.remove(PROPERTY_TIMESPAN);
    if (value != null) {
      m_timespan = (String) value;
    }
  }

  /**
   * @param name The new value
   */
  public void setName(String name) {
    // The field is replaced only when strictOrLooseEquals reports the two values as different, so
    // an equal value keeps the existing reference.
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
   * @param timespan The new value
   */
  public void setTimespan(String timespan) {
    if (!CompareHelper.strictOrLooseEquals(m_timespan, timespan, true)) {
      m_timespan = timespan;
    }
  }

  /**
   * @return The current value
   */
  public String getTimespan() {
    return m_timespan;
  }

  @Override
  protected N4Object _createClone(int _recursionDepth) {
    return new AvailabilityTimesBlockOutTimeTemplateValue(this, _recursionDepth);
  }

  /**
   * Own properties go first, name then timespan, with nulls left out, and the base class's
   * properties follow.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI _s) throws IOException {
    String value = m_name;
    if (value != null) {
      _s.serializeValue(PROPERTY_NAME, value);
    }
    value = m_timespan;
    if (value != null) {
      _s.serializeValue(PROPERTY_TIMESPAN, value);
    }

    super.serializeToNFON(_s);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
   */
  @Override
  public void toNFON(NFONSerializerAPI _s) throws IOException {
    // The type tag is written before any property; calling serializeToNFON directly writes the
    // properties without it.
    _s.serializeValue("@type", "n4.ui.templates.availabilityTimes.AvailabilityTimesBlockOutTimeTemplateValue"); // $NON-NLS-1$
    serializeToNFON(_s);
  }
}
