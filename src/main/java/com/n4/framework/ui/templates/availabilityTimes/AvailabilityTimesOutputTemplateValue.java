/*
 * Carries the output of an availability-times template and converts it to and from NFON: two info
 * strings plus a list of LabeledListOfText rows for regular hours. _setupPropertyDefaults gives a
 * non-null, empty regularHours list after the default, argument and empty-map constructors, and
 * the map constructor creates an empty list when the key is absent. No constructor argument sets
 * blockOutTimesInfo; it arrives only through setBlockOutTimesInfo or the NFON map. serializeToNFON
 * writes the present properties in alphabetical key order and then the base part, and toNFON puts
 * the "@type" tag first.
 */
package com.n4.framework.ui.templates.availabilityTimes;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.LabeledListOfText;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Model class for typed template value references.
 */
public class AvailabilityTimesOutputTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  /** Property name strings */
  protected static final String PROPERTY_BLOCKOUTTIMESINFO = "blockOutTimesInfo";
  protected static final String PROPERTY_REGULARHOURS = "regularHours";
  protected static final String PROPERTY_SPECIALHOURSINFO = "specialHoursInfo";

  private static final long serialVersionUID = 20180627095526565L;

  /** Field for property 'specialHoursInfo'. */
  @NFON_READ
  private String m_specialHoursInfo;

  /** Field for property 'blockOutTimesInfo'. */
  @NFON_READ
  private String m_blockOutTimesInfo;

  /** Field for property 'regularHours'. */
  @NFON_READ
  private DataList<LabeledListOfText> m_regularHours;

  /**
   * Called from every constructor except the copy constructor, which takes its list from cloneCopy
   * instead; the map constructor calls it only on the empty-map path.
   */
  private final void _setupPropertyDefaults() {
    m_regularHours = new DataList<>();
  }

  /**
   * Default constructor.
   */
  public AvailabilityTimesOutputTemplateValue() {
    super();
    _setupPropertyDefaults();
  }

  /**
   * Constructor with all writable properties as arguments.
   * @param regularHours
   * @param specialHoursInfo
   */
  public AvailabilityTimesOutputTemplateValue(DataList<LabeledListOfText> regularHours, String specialHoursInfo) {
    super();
    _setupPropertyDefaults();
    // Elements are appended with pushAll to the new default list, so the caller's list object is
    // not stored, unlike setRegularHours, which keeps the reference it is given.
    if (regularHours != null) {
      m_regularHours.pushAll(regularHours);
    }
    if (specialHoursInfo != null) {
      m_specialHoursInfo = checkProperty(PROPERTY_SPECIALHOURSINFO, m_specialHoursInfo, specialHoursInfo);
    }
  }

  /**
   * Constructor with required writable properties as arguments.
   * @param specialHoursInfo
   */
  public AvailabilityTimesOutputTemplateValue(String specialHoursInfo) {
    super();
    _setupPropertyDefaults();
    if (specialHoursInfo != null) {
      m_specialHoursInfo = checkProperty(PROPERTY_SPECIALHOURSINFO, m_specialHoursInfo, specialHoursInfo);
    }
  }

  /** Clone. */
  protected AvailabilityTimesOutputTemplateValue(AvailabilityTimesOutputTemplateValue _other, int _recursionDepth) {
    super(_other, _recursionDepth);

    m_blockOutTimesInfo = _other.m_blockOutTimesInfo;
    // The list goes through cloneCopy with the same recursion depth, while the strings are shared
    // directly, which is harmless because Java strings are immutable.
    m_regularHours = N4Object.cloneCopy(_other.m_regularHours, _recursionDepth);
    m_specialHoursInfo = _other.m_specialHoursInfo;
  }

  /**
   * Constructor from NFON map.
   * @param _nfonData
   */
  public AvailabilityTimesOutputTemplateValue(Map<String, Object> _nfonData) {
    super(_nfonData);

    // Returning early after setting defaults means an empty map gives null info strings and an
    // empty regularHours list.
    if (_nfonData.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

    Object value = _nfonData.remove(PROPERTY_BLOCKOUTTIMESINFO);
    if (value != null) {
      m_blockOutTimesInfo = (String) value;
    }

    value = _nfonData.remove(PROPERTY_REGULARHOURS);
    if (value != null) {
      // The cast is unchecked for the element type, so only a value that is not a DataList fails
      // here; wrong elements would surface later, when they are used.
      m_regularHours = checkProperty(PROPERTY_REGULARHOURS, null, (DataList<LabeledListOfText>) value);
    }
    else {
      // A missing key still yields an empty list, which keeps regularHours non-null for callers of
      // getRegularHours.
      m_regularHours = new DataList<>();
    }

    value = _nfonData.remove(PROPERTY_SPECIALHOURSINFO);
    if (value != null) {
      m_specialHoursInfo = (String) value;
    }
  }

  /**
   * @param blockOutTimesInfo The new value
   */
  public void setBlockOutTimesInfo(String blockOutTimesInfo) {
    if (!CompareHelper.strictOrLooseEquals(m_blockOutTimesInfo, blockOutTimesInfo, true)) {
      m_blockOutTimesInfo = blockOutTimesInfo;
    }
  }

  /**
   * @return The current value
   */
  public String getBlockOutTimesInfo() {
    return m_blockOutTimesInfo;
  }

  /**
   * @param regularHours The new value
   */
  public void setRegularHours(DataList<LabeledListOfText> regularHours) {
    // When the comparison reports a difference, the given reference itself is stored, so later
    // changes to the caller's list show through getRegularHours.
    if (!CompareHelper.strictOrLooseEquals(m_regularHours, regularHours, true)) {
      m_regularHours = regularHours;
    }
  }

  /**
   * @return The current value
   */
  public DataList<LabeledListOfText> getRegularHours() {
    // Returns the stored list, not a copy, so changes made through it alter what serializeToNFON
    // writes.
    return m_regularHours;
  }

  /**
   * @param specialHoursInfo The new value
   */
  public void setSpecialHoursInfo(String specialHoursInfo) {
    if (!CompareHelper.strictOrLooseEquals(m_specialHoursInfo, specialHoursInfo, true)) {
      m_specialHoursInfo = specialHoursInfo;
    }
  }

  /**
   * @return The current value
   */
  public String getSpecialHoursInfo() {
    return m_specialHoursInfo;
  }

  @Override
  protected N4Object _createClone(int _recursionDepth) {
    return new AvailabilityTimesOutputTemplateValue(this, _recursionDepth);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI _s) throws IOException {
    String s = m_blockOutTimesInfo;
    if (s != null) {
      _s.serializeValue(PROPERTY_BLOCKOUTTIMESINFO, s);
    }
    DataList<LabeledListOfText> dl = m_regularHours;
    // A null list is skipped in the same way as a null string, but an empty list is still written.
    if (dl != null) {
      _s.serializeValue(PROPERTY_REGULARHOURS, dl);
    }
    s = m_specialHoursInfo;
    if (s != null) {
      _s.serializeValue(PROPERTY_SPECIALHOURSINFO, s);
    }

    super.serializeToNFON(_s);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
   */
  @Override
  public void toNFON(NFONSerializerAPI _s) throws IOException {
    // "@type" is written first, ahead of the properties that serializeToNFON adds.
    _s.serializeValue("@type", "n4.ui.templates.availabilityTimes.AvailabilityTimesOutputTemplateValue"); // $NON-NLS-1$
    serializeToNFON(_s);
  }
}
