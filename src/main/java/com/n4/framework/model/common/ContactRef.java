/*
 * Holds a contact reference's name, organization name, differently representing organization and a
 * reference to a Representation, on top of AbstractContactRef. An instance can be built empty,
 * from a representation and a referenced property, from an attribute map, or as a clone. The clone
 * deep-copies the three value properties through N4Object.cloneCopy but shares the representation
 * reference. Setters go through checkImmutable and checkAndSetChangedValue. Equality, observing
 * and NFON serialization handle these four properties before delegating to the superclass.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.Representation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ContactRef extends AbstractContactRef
    implements SupportsNFON
{
  private static final long serialVersionUID = 20170622175524250L;

  /**
   * Registers a default only for lastUpdated. It is stored as a Supplier, so each call of the
   * supplier yields a new DateTime rather than one shared instance.
   */
  private static final Map<String, Object> s_platformDefaultValues
      = new HashMap<String, Object>();

  @NFON_READ
  private DifferentRepresentingOrganization m_differentRepresentingOrganization;
  @NFON_READ
  private Name m_name;
  @NFON_READ
  private OrganizationName m_organizationName;
  @NFON_READ
  private PDORef<? extends Representation> m_representation;

  static
  {
    s_platformDefaultValues.put("lastUpdated", (Supplier<DateTime>) () -> new DateTime());
  }

  public ContactRef()
  {
  }

  /**
   * The referenced property goes to the superclass; a null representation is skipped and leaves
   * the field null.
   */
  public ContactRef(final PDORef<? extends Representation> representation, final DORef<? extends ReferenceableDataObject> referencedPropertyId)
  {
    super(referencedPropertyId);

    if (representation != null) {
      // m_representation is still null at this point, so checkProperty sees null as the previous
      // value.
      m_representation = checkProperty(PROPERTY_REPRESENTATION, m_representation, representation);
    }
  }

  /**
   * Constructor used by _createClone.
   *
   * @param other the instance to copy
   * @param cloneType the kind of clone to create
   */
  protected ContactRef(final ContactRef other, final int cloneType)
  {
    super(other, cloneType);
    // The three value objects are copied with the clone type, while the representation is assigned
    // directly, so the clone points to the same PDORef.
    m_differentRepresentingOrganization = checkProperty(PROPERTY_DIFFERENTREPRESENTINGORGANIZATION, null, N4Object.cloneCopy(other.m_differentRepresentingOrganization, cloneType));
    m_name = checkProperty(PROPERTY_NAME, null, N4Object.cloneCopy(other.m_name, cloneType));
    m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, N4Object.cloneCopy(other.m_organizationName, cloneType));
    m_representation = other.m_representation;
  }

  /**
   * Factory method to create a clone of this instance.
   */
  protected @Override N4Object _createClone(final int cloneType)
  {
    return new ContactRef(this, cloneType);
  }

  /**
   * Creates an instance from the given attributes.
   *
   * @param attributes the property values; consumed entries are removed
   */
  public ContactRef(final Map<String, Object> attributes)
  {
    super(attributes);

    // Unlike BankAccountInfo, an empty map applies no platform defaults here, and all four fields
    // stay null.
    if (attributes.isEmpty()) {
      return;
    }
    Object oValue;

    // Each entry is removed as it is read. When present, it is cast to the property's type and
    // passed to checkProperty with null as the previous value; an absent entry leaves the field
    // null.
    oValue = attributes.remove(PROPERTY_DIFFERENTREPRESENTINGORGANIZATION);
    if (oValue != null) {
      m_differentRepresentingOrganization = checkProperty(PROPERTY_DIFFERENTREPRESENTINGORGANIZATION, null, (DifferentRepresentingOrganization) oValue);
    }

    oValue = attributes.remove(PROPERTY_NAME);
    if (oValue != null) {
      m_name = checkProperty(PROPERTY_NAME, null, (Name) oValue);
    }

    oValue = attributes.remove(PROPERTY_ORGANIZATIONNAME);
    if (oValue != null) {
      m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, (OrganizationName) oValue);
    }

    oValue = attributes.remove(PROPERTY_REPRESENTATION);
    if (oValue != null) {
      m_representation = checkProperty(PROPERTY_REPRESENTATION, null, (PDORef<? extends Representation>) oValue);
    }
  }

  /**
   * Compares all attributes of the given object, returning true if
   * the attributes are "strictly equal" to those in this instance.
   *
   * @param other the object instance to compare attributes
   * @return true if attributes are equal, otherwise false
   */
  public @Override boolean strictEquals(final Object other)
  {
    // Identity returns true at once, and null or any object that is not a ContactRef returns false
    // before the cast.
    if (this == other) {
      return true;
    }

    if (other == null || !(other instanceof ContactRef)) {
      return false;
    }

    return attributesEquals((ContactRef) other, true);
  }

  /**
   * Compares all attributes of the given object, returning true if
   * the attributes are "loosely equal" to those in this instance.
   *
   * @param other the object instance to compare attributes
   * @return true if attributes are equal, otherwise false
   */
  public @Override boolean looseEquals(final Object other)
  {
    if (this == other) {
      return true;
    }

    if (other == null || !(other instanceof ContactRef)) {
      return false;
    }

    // Same checks as strictEquals, but passes false so that each field is compared loosely through
    // CompareHelper.
    return attributesEquals((ContactRef) other, false);
  }

  protected boolean attributesEquals(final ContactRef other, final boolean strict)
  {
    // Stops at the first field that differs, in declaration order, and compares inherited
    // attributes only after all four match.
    if (!CompareHelper.strictOrLooseEquals(m_differentRepresentingOrganization, other.m_differentRepresentingOrganization, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_organizationName, other.m_organizationName, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_representation, other.m_representation, strict)) {
      return false;
    }

    return                            super.attributesEquals(other, strict);
  }

  /**
   * Declared after their first use in the constructors, which Java allows for static constants.
   * They serve as map keys, as the names passed to checkProperty and checkAndSetChangedValue, and
   * as NFON field names.
   */
  protected static final String PROPERTY_DIFFERENTREPRESENTINGORGANIZATION = "differentRepresentingOrganization", PROPERTY_NAME = "name", PROPERTY_ORGANIZATIONNAME = "organizationName", PROPERTY_REPRESENTATION = "representation";

  public void setDifferentRepresentingOrganization(final DifferentRepresentingOrganization value)
  {
    // checkImmutable is called before checkAndSetChangedValue, which gets the current value, the
    // new value and a lambda whose parameter shadows the field and assigns it through this; the
    // other three setters do the same.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DIFFERENTREPRESENTINGORGANIZATION, m_differentRepresentingOrganization,
        value, m_differentRepresentingOrganization -> this.m_differentRepresentingOrganization = m_differentRepresentingOrganization);
  }
  
  public DifferentRepresentingOrganization getDifferentRepresentingOrganization()
  {
    return m_differentRepresentingOrganization;
  }

  public void setName(final Name value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name,
        value, m_name -> this.m_name = m_name);
  }

  public Name getName()
  {
    return m_name;
  }

  public void setOrganizationName(final OrganizationName value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ORGANIZATIONNAME, m_organizationName,
        value, m_organizationName -> this.m_organizationName = m_organizationName);
  }

  public OrganizationName getOrganizationName()
  {
    return m_organizationName;
  }

  public void setRepresentation(final PDORef<? extends Representation> value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REPRESENTATION, m_representation,
        value, m_representation -> this.m_representation = m_representation);
  }

  public PDORef<? extends Representation> getRepresentation()
  {
    return m_representation;
  }

  /**
   * Called whenever the observing changed state for this instance.
   *
   * @param observing
   *          true if the object is switching into observing mode, otherwise false.
   */
  protected @Override void observingChanged(final boolean observing)
  {
    // Only the three value-object properties go to checkForObserving; the representation reference
    // is not passed, and the superclass is notified last.
    checkForObserving(observing, PROPERTY_DIFFERENTREPRESENTINGORGANIZATION, m_differentRepresentingOrganization);
    checkForObserving(observing, PROPERTY_NAME, m_name);
    checkForObserving(observing, PROPERTY_ORGANIZATIONNAME, m_organizationName);

    super.observingChanged(observing);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    {
      // Properties are written in a fixed order and only when non-null, followed by the inherited
      // properties.
      DifferentRepresentingOrganization tmpValue = m_differentRepresentingOrganization;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_DIFFERENTREPRESENTINGORGANIZATION, tmpValue);
      }
    }
    {
      Name tmpValue = m_name;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_NAME, tmpValue);
      }
    }
    {
      OrganizationName tmpValue = m_organizationName;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, tmpValue);
      }
    }
    {
      PDORef<? extends Representation> tmpValue = m_representation;
      if (tmpValue != null) {
        serializer.serializeValue(PROPERTY_REPRESENTATION, tmpValue);
      }
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag comes first, then this class's properties and the superclass properties through
    // serializeToNFON.
    serializer.serializeValue("@type", "n4.model.common.ContactRef");
    serializeToNFON(serializer);
  }
}
