/*
 * Describes one share to a single recipient: who shared it and when, the recipient as an entity
 * reference and/or a contact, and a participation status. It is an identifiable data object
 * referenced through SharingInfoDORef, and SharedObjectCompanion keeps entries of this type in its
 * sharedWith list. All five attributes are optional and may be null. The map constructor,
 * equality, NFON output and observing each walk the attributes in a fixed order before delegating
 * to the superclass. Each setter checks immutability before recording the change.
 */
package com.n4.framework.metacompany.sharing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SharingInfo extends IdentifiableDataObject implements SupportsNFON
{
  protected static final String PROPERTY_SHAREDBY = "sharedBy";
  protected static final String PROPERTY_SHAREDON = "sharedOn";
  protected static final String PROPERTY_STATUS = "status";
  protected static final String PROPERTY_RECIPIENTENTITY = "recipientEntity";
  protected static final String PROPERTY_RECIPIENTCONTACT = "recipientContact";

  /***************************** Constructors *****************************/

  public SharingInfo()
  {
  }

  public SharingInfo(ContactRef sharedBy, DateTime sharedOn)
  {
    // Null arguments leave the field unset; the recipient and status fields always start null on
    // this path.
    if (sharedBy != null)
    {
      m_sharedBy = checkProperty(PROPERTY_SHAREDBY, m_sharedBy, sharedBy);
    }
    if (sharedOn != null)
    {
      m_sharedOn = checkProperty(PROPERTY_SHAREDON, m_sharedOn, sharedOn);
    }
  }

  protected SharingInfo(SharingInfo original, int copyDepth)
  {
    super(original, copyDepth);
    // Every attribute except recipientEntity is cloned with copyDepth; recipientEntity is shared
    // with the original.
    m_recipientContact = checkProperty(PROPERTY_RECIPIENTCONTACT, null, cloneCopy(original.m_recipientContact, copyDepth));
    m_recipientEntity = original.m_recipientEntity;
    m_sharedBy = checkProperty(PROPERTY_SHAREDBY, null, cloneCopy(original.m_sharedBy, copyDepth));
    m_sharedOn = checkProperty(PROPERTY_SHAREDON, null, cloneCopy(original.m_sharedOn, copyDepth));
    m_status = checkProperty(PROPERTY_STATUS, null, cloneCopy(original.m_status, copyDepth));
  }

  /*
   * (non-Javadoc)
   * @see
   * com.n4.framework.model.IdentifiableDataObject#_createClone(int)
   */
  @Override
  protected N4Object _createClone(int copyDepth)
  {
    return new SharingInfo(this, copyDepth);
  }

  public SharingInfo(Map<String, Object> properties)
  {
    super(properties);
    // With an empty map no attribute is read, and all five stay null.
    if (properties.isEmpty()) return;

    // Each key is removed from the map and cast to its field type; a missing or null value leaves
    // the field null, and a value of the wrong class throws ClassCastException.
    final Object rawValueOfRecipientContact = properties.remove(PROPERTY_RECIPIENTCONTACT);
    if (rawValueOfRecipientContact != null)
    {
      m_recipientContact = checkProperty(PROPERTY_RECIPIENTCONTACT, null, (ContactRef) rawValueOfRecipientContact);
    }

    final Object rawValueOfRecipientEntity = properties.remove(PROPERTY_RECIPIENTENTITY);
    if (rawValueOfRecipientEntity != null)
    {
      m_recipientEntity = checkProperty(PROPERTY_RECIPIENTENTITY, null, (PDORef<? extends PersistableDataObject>) rawValueOfRecipientEntity);
    }

    final Object rawValueOfSharedBy = properties.remove(PROPERTY_SHAREDBY);
    if (rawValueOfSharedBy != null)
    {
      m_sharedBy = checkProperty(PROPERTY_SHAREDBY, null, (ContactRef) rawValueOfSharedBy);
    }

    final Object rawValueOfSharedOn = properties.remove(PROPERTY_SHAREDON);
    if (rawValueOfSharedOn != null)
    {
      m_sharedOn = checkProperty(PROPERTY_SHAREDON, null, (DateTime) rawValueOfSharedOn);
    }

    final Object rawValueOfStatus = properties.remove(PROPERTY_STATUS);
    if (rawValueOfStatus != null)
    {
      // The cast checks only for Status; its ParticipationStatusType argument is not verified at
      // runtime.
      m_status = checkProperty(PROPERTY_STATUS, null, (Status<ParticipationStatusType>) rawValueOfStatus);
    }

  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o) return true;
    // Subclass instances pass this test and are compared in strict mode.
    if (o == null || !(o instanceof SharingInfo)) return false;
    return attributesEquals((SharingInfo) o, true);
  }

  protected boolean attributesEquals(SharingInfo other, boolean strict)
  {
    // Attributes are compared in declaration order, and the first mismatch returns false before
    // the superclass is consulted.
    if (!CompareHelper.strictOrLooseEquals(m_recipientContact, other.m_recipientContact, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_recipientEntity, other.m_recipientEntity, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_sharedBy, other.m_sharedBy, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_sharedOn, other.m_sharedOn, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict)) return false;
    return super.attributesEquals(other, strict);
  }

  /*************************** Member variables ***************************/

  private static final long serialVersionUID = 20181025110850202L;

  @NFON_READ
  private ContactRef m_recipientContact;

  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_recipientEntity;

  /**
   * References to the contact who shared the object with of the recipient
   * organization
   */
  @NFON_READ
  private ContactRef m_sharedBy;

  @NFON_READ
  private DateTime m_sharedOn;

  @NFON_READ
  private Status<ParticipationStatusType> m_status;

  /*************************** Getters and Setters ***************************/

  public void setRecipientContact(ContactRef recipientContact)
  {
    checkImmutable();
    // checkImmutable runs first; the lambda is how the helper stores the accepted value.
    checkAndSetChangedValue(PROPERTY_RECIPIENTCONTACT, m_recipientContact, recipientContact, value -> m_recipientContact = value);
  }

  public ContactRef getRecipientContact()
  {
    return m_recipientContact;
  }

  public void setRecipientEntity(PDORef<? extends PersistableDataObject> recipientEntity)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RECIPIENTENTITY, m_recipientEntity, recipientEntity, value -> m_recipientEntity = value);
  }

  public PDORef<? extends PersistableDataObject> getRecipientEntity()
  {
    return m_recipientEntity;
  }

  /**
   * References to the contact who shared the object with of the recipient
   * organization
   */
  public void setSharedBy(ContactRef sharedBy)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHAREDBY, m_sharedBy, sharedBy, value -> m_sharedBy = value);
  }

  /**
   * References to the contact who shared the object with of the recipient
   * organization
   */
  public ContactRef getSharedBy()
  {
    return m_sharedBy;
  }

  public void setSharedOn(DateTime sharedOn)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHAREDON, m_sharedOn, sharedOn, value -> m_sharedOn = value);
  }

  public DateTime getSharedOn()
  {
    return m_sharedOn;
  }

  public void setStatus(Status<ParticipationStatusType> status)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_STATUS, m_status, status, value -> m_status = value);
  }

  public Status<ParticipationStatusType> getStatus()
  {
    return m_status;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // recipientEntity is not passed to checkForObserving, unlike the other four attributes.
    checkForObserving(observing, PROPERTY_RECIPIENTCONTACT, m_recipientContact);
    checkForObserving(observing, PROPERTY_SHAREDBY, m_sharedBy);
    checkForObserving(observing, PROPERTY_SHAREDON, m_sharedOn);
    checkForObserving(observing, PROPERTY_STATUS, m_status);
    super.observingChanged(observing);
  }

  /*************************** Generated methods ***************************/

  // CHECKSTYLE:OFF
  
  @Override
  public IDORef<? extends PersistableDataObject, SharingInfo> getDOReference(boolean reduced)
  {
    // The boolean is forwarded unchanged to _getDOReference; the raw cast returns the
    // SharingInfoDORef it builds under the generic IDORef type.
    return (IDORef) _getDOReference(SharingInfoDORef.class, reduced);
  }

  public SharingInfoDORef getSharingInfoDOReference(boolean reduced)
  {
    return (SharingInfoDORef) _getDOReference(SharingInfoDORef.class, reduced);
  }

  @Override
  protected String getTypeShortName()
  {
    return "sharinginfo";
  }

  // CHECKSTYLE:ON
  /**
   * Serializes this {@link SharingInfo} to the given {@link NFONSerializerAPI}
   *
   * @param output
   * @throws IOException
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException
  {
    // Each non-null attribute is written in the same order the map constructor reads them, and
    // null attributes are left out; the inherited properties follow.
    ContactRef recipientContact = m_recipientContact;
    if (recipientContact != null)
    {
      output.serializeValue(PROPERTY_RECIPIENTCONTACT, recipientContact);
    }
    PDORef<? extends PersistableDataObject> recipientEntity = m_recipientEntity;
    if (recipientEntity != null)
    {
      output.serializeValue(PROPERTY_RECIPIENTENTITY, recipientEntity);
    }
    ContactRef sharedBy = m_sharedBy;
    if (sharedBy != null)
    {
      output.serializeValue(PROPERTY_SHAREDBY, sharedBy);
    }
    DateTime sharedOn = m_sharedOn;
    if (sharedOn != null)
    {
      output.serializeValue(PROPERTY_SHAREDON, sharedOn);
    }
    Status<ParticipationStatusType> status = m_status;
    if (status != null)
    {
      output.serializeValue(PROPERTY_STATUS, status);
    }
    super.serializeToNFON(output);
  }

  /**
   * Serializes this {@link SharingInfo} to the given {@link NFONSerializerAPI}
   *
   * @param serializer
   * @throws IOException
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before any property.
    serializer.serializeValue("@type", "n4.metacompany.sharing.SharingInfo");
    serializeToNFON(serializer);
  }

}
