/*
 * Identifiable data object that ties an individual contact to a personal representation with a
 * relationship type, and supports NFON output, cloning and strict comparison. Instances come from
 * the contact/type constructor, from a property map, or as clones through _createClone and the
 * protected copy constructor. Contact and type setters check immutability and then record the
 * change through checkAndSetChangedValue. Representation has no setter, so only the map
 * constructor or a copy sets it. Equality checks the three fields in turn and then defers to the
 * superclass.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.PersonalRepresentation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PersonalRelationship
  extends IdentifiableDataObject
  implements SupportsNFON
{
  private static final long serialVersionUID = 201706221755230313L;
  /**
   * The constructors, setters and serializer repeat these names as literals rather than using the
   * constants, so a rename must change both.
   */
  protected static final String PROPERTY_CONTACT = "contact";
  protected static final String PROPERTY_REPRESENTATION = "representation";
  protected static final String PROPERTY_TYPE = "type";

  @NFON_READ
  private PDORef<IndividualContact> m_contact;

  @NFON_READ
  private PDORef<PersonalRepresentation> m_representation;

  @NFON_READ
  private PersonalRelationshipType m_type;

  public PersonalRelationship()
  {
  }

  public PersonalRelationship(PDORef<IndividualContact> contact, PersonalRelationshipType type)
  {
    // Null arguments are skipped and leave the field null; checkProperty is given the current
    // value, which is still null here.
    if (contact != null) {
      m_contact = checkProperty("contact", m_contact, contact);
    }
    if (type != null)
      m_type = checkProperty("type", m_type, type);
  }

  protected PersonalRelationship(PersonalRelationship sourceO, int copyFlags)
  {
    super(sourceO, copyFlags);
    // Fields are copied by reference for every copy flag, so the clone shares the source's PDORef
    // and type instances.
    m_contact = sourceO.m_contact;
    m_representation = sourceO.m_representation;
    m_type = sourceO.m_type;
  }

  protected N4Object _createClone(int cloneFlags)
  {
    return new PersonalRelationship(this, cloneFlags);
  }

  public PersonalRelationship(Map<String, Object> map)
  {
    super(map);
    // Each present key is removed from the map, cast and passed through checkProperty with no
    // previous value; a value of the wrong type throws ClassCastException.
    if (map.isEmpty())
      return;
    Object value = map.remove("contact");
    if (value != null) {
      m_contact = checkProperty("contact", null, (PDORef)value);
    }
    value = map.remove("representation");
    if (value != null) {
      m_representation = checkProperty("representation", null, (PDORef)value);
    }
    value = map.remove("type");
    if (value != null)
      m_type = checkProperty("type", null, (PersonalRelationshipType)value);
  }

  public boolean strictEquals(Object other)
  {
    if (this == other) {
      return true;
    }

    // Other must be a PersonalRelationship or a subclass; null or any other type gives false.
    return (other != null) && ((other instanceof PersonalRelationship)) ? attributesEquals((PersonalRelationship)other, true) : false;
  }

  protected boolean attributesEquals(PersonalRelationship dO, boolean useStrictCompare)
  {
    // Comparison stops at the first mismatch: contact, then representation, then type, then the
    // inherited attributes.
    if (!CompareHelper.strictOrLooseEquals(m_contact, dO.m_contact, useStrictCompare)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_representation, dO.m_representation, useStrictCompare)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_type, dO.m_type, useStrictCompare)) {
      return false;
    }

    return super.attributesEquals(dO, useStrictCompare);
  }

  public void setContact(PDORef<IndividualContact> value)
  {
    // The immutability check comes before the change is recorded under the property name.
    checkImmutable();
    checkAndSetChangedValue("contact", m_contact, value, v -> m_contact = v);
  }

  public PDORef<IndividualContact> getContact()
  {
    return m_contact;
  }

  public PDORef<PersonalRepresentation> getRepresentation()
  {
    return m_representation;
  }

  public void setType(PersonalRelationshipType value)
  {
    checkImmutable();
    checkAndSetChangedValue("type", m_type, value, v -> m_type = v);
  }

  public PersonalRelationshipType getType()
  {
    return m_type;
  }

  public IDORef<? extends PersistableDataObject, PersonalRelationship> getDOReference(boolean reduced)
  {
    // The reduced flag goes straight to _getDOReference together with the reference class to
    // build.
    return _getDOReference(PersonalRelationshipDORef.class, reduced);
  }

  public PersonalRelationshipDORef getPersonalRelationshipDOReference(boolean reduced)
  {
    // Same lookup as getDOReference, cast to the concrete reference type for callers that need it.
    return (PersonalRelationshipDORef)_getDOReference(PersonalRelationshipDORef.class, reduced);
  }

  protected void serializeToNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    // Null fields are omitted from the output; the inherited fields are written after these three.
    if (m_contact != null)
      serializer.serializeValue("contact", m_contact);
    if (m_representation != null)
      serializer.serializeValue("representation", m_representation);
    if (m_type != null)
      serializer.serializeValue("type", m_type);
    super.serializeToNFON(serializer);
  }

  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.contacts.PersonalRelationship");
    serializeToNFON(serializer);
  }

  protected String getTypeShortName()
  {
    // Short type name, distinct from the full @type tag that toNFON writes.
    return "contacts_personalrelationship";
  }
}
