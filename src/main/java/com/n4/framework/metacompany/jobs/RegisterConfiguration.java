/*
 * Holds a register's dining and receipt options as five nullable properties, built empty, from an
 * attribute map, or as a clone of another instance. The attribute-map constructor consumes the
 * keys named by the PROPERTY_ constants, and serializeToNFON writes non-null fields under those
 * same names, so the constants tie reading and writing together. Setters go through checkImmutable
 * and then checkAndSetChangedValue. Equality compares each field here before deferring to the
 * superclass. toNFON writes an "@type" tag ahead of the property values.
 */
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
 * A Java-Beans bean class.
 */
public class RegisterConfiguration extends SimpleDataObject implements SupportsNFON
{
  /**
   * These names serve as keys read by the attribute constructor and as the names passed to
   * checkProperty, checkAndSetChangedValue and the serializer, so renaming one changes what is
   * both read and written.
   */
  protected static final String PROPERTY_ALLOWTAKEAWAY = "allowTakeAway";
  protected static final String PROPERTY_DININGOPTIONDEFAULT = "diningOptionDefault";
  protected static final String PROPERTY_HASINHOUSECONSUMPTION = "hasInhouseConsumption";
  protected static final String PROPERTY_RECEIPTISREQUIRED = "receiptIsRequired";
  protected static final String PROPERTY_TAKEAWAYISDEFAULT = "takeAwayIsDefault";

  private static final long serialVersionUID = 20200204144326968L;
  /**
   * Maps three of the five property names to Boolean.FALSE; diningOptionDefault and
   * receiptIsRequired have no entry.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  @NFON_READ
  private DiningOptionDefault m_diningOptionDefault;

  @NFON_READ
  private Boolean m_receiptIsRequired;

  @NFON_READ
  private Boolean m_hasInhouseConsumption;

  @NFON_READ
  private Boolean m_allowTakeAway;

  @NFON_READ
  @Deprecated
  private Boolean m_takeAwayIsDefault;

  static
  {
    s_platformDefaultValues.put(PROPERTY_ALLOWTAKEAWAY, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_HASINHOUSECONSUMPTION, Boolean.FALSE);
    s_platformDefaultValues.put(PROPERTY_TAKEAWAYISDEFAULT, Boolean.FALSE);
  }

  /**
   * Fills the same three Boolean properties listed in s_platformDefaultValues from
   * _getPlatformDefaultAndUpdateState, casting each result to Boolean; diningOptionDefault and
   * receiptIsRequired stay null.
   */
  private final void _setupPropertyDefaults()
  {
    m_allowTakeAway = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWTAKEAWAY);
    m_hasInhouseConsumption =
        (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASINHOUSECONSUMPTION);
    m_takeAwayIsDefault = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TAKEAWAYISDEFAULT);
  }

  /** Constructs a new instance of {@link RegisterConfiguration}. */
  public RegisterConfiguration()
  {
    super();
    // A new instance starts with the three Boolean defaults set and the other two properties null.
    _setupPropertyDefaults();
  }

  /**
   * Copies every field by reference from the prototype once super(prototype, cloneKind) returns,
   * so the copy shares the same DiningOptionDefault instance; cloneKind goes only to the
   * superclass.
   */
  protected RegisterConfiguration(RegisterConfiguration prototype, int cloneKind)
  {
    super(prototype, cloneKind);
    m_allowTakeAway = prototype.m_allowTakeAway;
    m_diningOptionDefault = prototype.m_diningOptionDefault;
    m_hasInhouseConsumption = prototype.m_hasInhouseConsumption;
    m_receiptIsRequired = prototype.m_receiptIsRequired;
    m_takeAwayIsDefault = prototype.m_takeAwayIsDefault;
  }

  @Override
  protected N4Object _createClone(int cloneKind)
  {
    // Returns a copy built by the prototype constructor, carrying all five fields and the given
    // cloneKind.
    return new RegisterConfiguration(this, cloneKind);
  }

  /**
   * Removes each key it handles, so the caller's map is changed and afterwards holds only keys
   * this class did not consume; super(attributes) sees the map before any removal.
   */
  public RegisterConfiguration(Map<String, Object> attributes)
  {
    super(attributes);
    // An empty map gives the same state as the no-argument constructor.
    if (attributes.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    // remove returns null both for a missing key and for a key mapped to null, so either case
    // falls back to the platform default; a value of another type fails the cast with
    // ClassCastException.
    Object o = attributes.remove(PROPERTY_ALLOWTAKEAWAY);
    if (o == null)
    {
      m_allowTakeAway = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWTAKEAWAY);
    } else
    {
      Boolean value = (Boolean) o;
      // The old value handed to checkProperty is null because nothing is set yet, and the field
      // takes whatever checkProperty returns.
      m_allowTakeAway = checkProperty(PROPERTY_ALLOWTAKEAWAY, null, value);
    }
    // Unlike the Boolean properties above, a missing diningOptionDefault gets no default and the
    // field stays null.
    o = attributes.remove(PROPERTY_DININGOPTIONDEFAULT);
    if (o != null)
    {
      DiningOptionDefault value = (DiningOptionDefault) o;
      m_diningOptionDefault = checkProperty(PROPERTY_DININGOPTIONDEFAULT, null, value);
    }
    o = attributes.remove(PROPERTY_HASINHOUSECONSUMPTION);
    if (o == null)
    {
      m_hasInhouseConsumption =
          (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASINHOUSECONSUMPTION);
    } else
    {
      Boolean value = (Boolean) o;
      m_hasInhouseConsumption = checkProperty(PROPERTY_HASINHOUSECONSUMPTION, null, value);
    }
    // Here too there is no default. For example, a map holding only allowTakeAway=true yields
    // allowTakeAway true, hasInhouseConsumption and takeAwayIsDefault from
    // _getPlatformDefaultAndUpdateState, and diningOptionDefault and receiptIsRequired null.
    o = attributes.remove(PROPERTY_RECEIPTISREQUIRED);
    if (o != null)
    {
      Boolean value = (Boolean) o;
      m_receiptIsRequired = checkProperty(PROPERTY_RECEIPTISREQUIRED, null, value);
    }
    o = attributes.remove(PROPERTY_TAKEAWAYISDEFAULT);
    if (o == null)
    {
      m_takeAwayIsDefault = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TAKEAWAYISDEFAULT);
    } else
    {
      Boolean value = (Boolean) o;
      m_takeAwayIsDefault = checkProperty(PROPERTY_TAKEAWAYISDEFAULT, null, value);
    }
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    // instanceof also admits subclasses. The field comparison runs with strict set to true;
    // looseEquals differs only by passing false.
    return (obj != null) && (obj instanceof RegisterConfiguration)
        && attributesEquals((RegisterConfiguration) obj, true);
  }

  @Override
  public boolean looseEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    return (obj != null) && (obj instanceof RegisterConfiguration)
        && attributesEquals((RegisterConfiguration) obj, false);
  }

  /**
   * Compares the five fields in a fixed order through CompareHelper in the given mode and returns
   * false at the first mismatch; only when all match are the superclass attributes checked.
   */
  protected boolean attributesEquals(RegisterConfiguration other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_allowTakeAway, other.m_allowTakeAway, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_diningOptionDefault, other.m_diningOptionDefault,
        strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_hasInhouseConsumption, other.m_hasInhouseConsumption,
        strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_receiptIsRequired, other.m_receiptIsRequired, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_takeAwayIsDefault, other.m_takeAwayIsDefault, strict))
      return false;
    return super.attributesEquals(other, strict);
  }

  /** Sets the value of property 'allowTakeAway'. */
  public void setAllowTakeAway(Boolean allowTakeAway)
  {
    // checkImmutable runs before anything changes, and the field is written only through the
    // lambda given to checkAndSetChangedValue along with the property name and current value.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ALLOWTAKEAWAY, m_allowTakeAway, allowTakeAway,
        backingField -> m_allowTakeAway = backingField);
  }

  /** Gets the value of property 'allowTakeAway'. */
  public Boolean getAllowTakeAway()
  {
    return m_allowTakeAway;
  }

  /** Sets the value of property 'diningOptionDefault'. */
  public void setDiningOptionDefault(DiningOptionDefault diningOptionDefault)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DININGOPTIONDEFAULT, m_diningOptionDefault,
        diningOptionDefault,
        backingField -> m_diningOptionDefault = backingField);
  }

  /** Gets the value of property 'diningOptionDefault'. */
  public DiningOptionDefault getDiningOptionDefault()
  {
    return m_diningOptionDefault;
  }

  /** Sets the value of property 'hasInhouseConsumption'. */
  public void setHasInhouseConsumption(Boolean hasInhouseConsumption)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HASINHOUSECONSUMPTION, m_hasInhouseConsumption,
        hasInhouseConsumption,
        backingField -> m_hasInhouseConsumption = backingField);
  }

  /** Gets the value of property 'hasInhouseConsumption'. */
  public Boolean getHasInhouseConsumption()
  {
    return m_hasInhouseConsumption;
  }

  /** Sets the value of property 'receiptIsRequired'. */
  public void setReceiptIsRequired(Boolean receiptIsRequired)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RECEIPTISREQUIRED, m_receiptIsRequired, receiptIsRequired,
        backingField -> m_receiptIsRequired = backingField);
  }

  /** Gets the value of property 'receiptIsRequired'. */
  public Boolean getReceiptIsRequired()
  {
    return m_receiptIsRequired;
  }

  /** Sets the value of property 'takeAwayIsDefault'. */
  @Deprecated
  public void setTakeAwayIsDefault(Boolean takeAwayIsDefault)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TAKEAWAYISDEFAULT, m_takeAwayIsDefault, takeAwayIsDefault,
        backingField -> m_takeAwayIsDefault = backingField);
  }

  /** Gets the value of property 'takeAwayIsDefault'. */
  @Deprecated
  public Boolean getTakeAwayIsDefault()
  {
    return m_takeAwayIsDefault;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
  {
    // Null fields are left out of the output, so an unset property is not written at all; this
    // class writes its properties before the superclass's.
    if (m_allowTakeAway != null)
    {
      nfonSerializer.serializeValue(PROPERTY_ALLOWTAKEAWAY, m_allowTakeAway);
    }
    if (m_diningOptionDefault != null)
    {
      nfonSerializer.serializeValue(PROPERTY_DININGOPTIONDEFAULT, m_diningOptionDefault);
    }
    if (m_hasInhouseConsumption != null)
    {
      nfonSerializer.serializeValue(PROPERTY_HASINHOUSECONSUMPTION, m_hasInhouseConsumption);
    }
    if (m_receiptIsRequired != null)
    {
      nfonSerializer.serializeValue(PROPERTY_RECEIPTISREQUIRED, m_receiptIsRequired);
    }
    if (m_takeAwayIsDefault != null)
    {
      nfonSerializer.serializeValue(PROPERTY_TAKEAWAYISDEFAULT, m_takeAwayIsDefault);
    }
    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
  {
    // The type tag is written before the property values from serializeToNFON.
    nfonSerializer.serializeValue("@type",
        "n4.metacompany.jobs.RegisterConfiguration");
    serializeToNFON(nfonSerializer);
  }

}
