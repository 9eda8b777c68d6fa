/*
 * Holds a named set of rule pairs and an optional time span as an identifiable data object. It can
 * be built empty, cloned to a given depth, or rebuilt from a parsed NFON map, and it is written
 * back out through toNFON. Setters go through checkImmutable and checkAndSetChangedValue, while
 * getRules hands out the live rule list. Equality, observation and serialization each handle name,
 * rules and timespan, then pass on to the superclass.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CorrespondingTimeConstraints extends IdentifiableDataObject implements SupportsNFON {

  private static final long serialVersionUID = 201901291246255543L;

  @NFON_READ
  private String m_name;

  @NFON_READ
  private final ContentDataList<RulePair> m_rules;

  @NFON_READ
  private TimeSpan m_timespan;

  public CorrespondingTimeConstraints() {
    _setupPropertyDefaults();
    // m_rules is final, so every constructor must assign it exactly once.
    m_rules = new ContentDataList<RulePair>(this);
  }

  protected CorrespondingTimeConstraints(
    CorrespondingTimeConstraints other,
    int depth
  ) {
    super(other, depth);

    m_name = other.m_name;
    // Rules and timespan are copied with N4Object.cloneCopy to the same depth and pass through
    // checkProperty with a null old value. m_name is a String and is copied by reference.
    m_rules =
      checkProperty(
        PROPERTY_RULES,
        null,
        N4Object.cloneCopy(other.m_rules, depth)
      );
    m_timespan =
      checkProperty(
        PROPERTY_TIMESPAN,
        null,
        N4Object.cloneCopy(other.m_timespan, depth)
      );
  }

  @Override
  protected N4Object _createClone(int depth) {
    return new CorrespondingTimeConstraints(this, depth);
  }

  /**
   * The superclass constructor reads the same map first, and this constructor then removes each of
   * its own keys as it reads them. An empty map gives the same state as the no-argument
   * constructor.
   */
  public CorrespondingTimeConstraints(Map<String, Object> parsedNFON) {
    super(parsedNFON);

    if (parsedNFON.isEmpty()) {
      _setupPropertyDefaults();
      m_rules = new ContentDataList<RulePair>(this);
      return;
    }

    Object nfon;

    nfon = parsedNFON.remove(PROPERTY_NAME);
    if (nfon != null) {
      m_name = checkProperty(PROPERTY_NAME, null, (java.lang.String) nfon);
    }
    nfon = parsedNFON.remove(PROPERTY_RULES);
    if (nfon != null) {
      // The value checkProperty returns must be a ContentDataList, or this cast throws
      // ClassCastException. A missing "rules" key gets a new empty list instead, so m_rules is
      // assigned on every path.
      m_rules =
        (ContentDataList<RulePair>) checkProperty(
          PROPERTY_RULES,
          null,
          (DataList<RulePair>) nfon
        );
    } else {
      m_rules = new ContentDataList<RulePair>(this);
    }
    nfon = parsedNFON.remove(PROPERTY_TIMESPAN);
    if (nfon != null) {
      m_timespan =
        checkProperty(
          PROPERTY_TIMESPAN,
          null,
          (TimeSpan) nfon
        );
    }
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof CorrespondingTimeConstraints)) {
      return false;
    }
    return attributesEquals((CorrespondingTimeConstraints) other, true);
  }

  protected boolean attributesEquals(
    CorrespondingTimeConstraints other,
    boolean strict
  ) {
    // Fields are compared in the order name, rules, timespan. The first mismatch returns false
    // before any superclass field is checked.
    if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_rules, other.m_rules, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_timespan, other.m_timespan, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }

  protected final static String PROPERTY_NAME = "name";
  public void setName(String newValue) {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_NAME, m_name, newValue, value -> {
      m_name = value;
    });
  }

  public String getName() {
    return m_name;
  }

  protected final static String PROPERTY_RULES = "rules";
  public DataList<RulePair> getRules() {
    return m_rules;
  }

  protected final static String PROPERTY_TIMESPAN = "timespan";
  public void setTimespan(TimeSpan newValue) {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TIMESPAN, m_timespan, newValue, value -> {
      m_timespan = value;
    });
  }

  public TimeSpan getTimespan() {
    return m_timespan;
  }

  @Override
  protected void observingChanged(boolean changed) {
    // Only the two object-valued properties are passed on; the String name is not.
    checkForObserving(changed, PROPERTY_RULES, m_rules);
    checkForObserving(changed, PROPERTY_TIMESPAN, m_timespan);
    super.observingChanged(changed);
  }

  @Override
  public IDORef<? extends PersistableDataObject, CorrespondingTimeConstraints> getDOReference(
    boolean reduced
  ){
    return _getDOReference(CorrespondingTimeConstraintsDORef.class, reduced);
  }

  public CorrespondingTimeConstraintsDORef getCorrespondingTimeConstraintsDOReference(
    boolean reduced
  ){
    // Does the same lookup as getDOReference, cast to the concrete reference class.
    return (CorrespondingTimeConstraintsDORef) _getDOReference(CorrespondingTimeConstraintsDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI builder) throws IOException {
    if (m_name != null) {
      builder.serializeValue(PROPERTY_NAME, m_name);
    }
    // Name and timespan are written only when non-null, but rules is written unconditionally.
    // Superclass fields come last.
    builder.serializeValue(PROPERTY_RULES, m_rules);
    if (m_timespan != null) {
      builder.serializeValue(PROPERTY_TIMESPAN, m_timespan);
    }

    super.serializeToNFON(builder);
  }

  @Override
  public void toNFON(NFONSerializerAPI builder) throws IOException {
    // The "@type" entry is written before any property.
    builder.serializeValue("@type", "n4.metacompany.shipping.times.CorrespondingTimeConstraints");
    serializeToNFON(builder);
  }

  private final void _setupPropertyDefaults(){

  }

  /**
   * @return SHORT NAME FOR THIS TYPE USED IN VARIOUS REF CLASSES
   */
  @Override
  protected String getTypeShortName() {
    return "shipping_correspondingtimeconstraints";
  }
}
