/*
 * Extends ProfitType with three optional references, to a contact, a department and a human
 * resource, and ties the object to the ledger_profit_center location in an organization space. It
 * builds that location per instance from its own org and ID, or statically from the current
 * organization context, which loadByID uses to fetch by ID. References to a profit center are
 * created as ProfitCenterDORef through _getDOReference. The three properties stay null until set,
 * and both the map constructor and serializeToNFON skip absent ones.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ProfitCenter extends ProfitType
  implements SupportsNFON
{
  protected static final String PROPERTY_CONTACT = "contact";
  protected static final String PROPERTY_DEPARTMENT = "department";
  protected static final String PROPERTY_HUMANRESOURCE = "humanResource";
  private static final long serialVersionUID = 201706221755237173L;

  @NFON_READ
  private PDORef<? extends ContactBase> m_contact;

  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_department;

  @NFON_READ
  private PDORef<HumanResource> m_humanResource;

  public ProfitCenter()
  {
  }

  public ProfitCenter(String id)
  {
    super(id);
  }

  /**
   * Copies the three references directly rather than through cloneCopy, so the clone and the
   * original share the same reference objects.
   */
  protected ProfitCenter(ProfitCenter original, int cloneMode)
  {
    super(original, cloneMode);

    m_contact = original.m_contact;

    m_department = original.m_department;

    m_humanResource = original.m_humanResource;
  }

  protected N4Object _createClone(int cloneMode)
  {
    return new ProfitCenter(this, cloneMode);
  }

  /**
   * An empty map returns early with all three properties null; otherwise each known key is removed
   * from the caller's map and, when present, cast to PDORef and stored.
   */
  public ProfitCenter(Map<String, Object> m)
  {
    super(m);
    if (m.isEmpty()) {
      return;
    }
    Object value = m.remove("contact");
    if (value != null) m_contact = checkProperty("contact", null, (PDORef)value);

    value = m.remove("department");
    if (value != null) m_department = checkProperty("department", null, (PDORef)value);

    value = m.remove("humanResource");
    if (value != null) m_humanResource = checkProperty("humanResource", null, (PDORef)value);
  }

  /**
   * Only the strict variant is overridden in this class; it compares the three references and then
   * the superclass attributes.
   */
  public boolean strictEquals(Object object)
  {
    if (this == object) return true;
    if ((object == null) || (!(object instanceof ProfitCenter))) return false;
    return attributesEquals((ProfitCenter)object, true);
  }

  protected boolean attributesEquals(ProfitCenter other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_contact, other.m_contact, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_department, other.m_department, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_humanResource, other.m_humanResource, strict))
      return false;
    return super.attributesEquals(other, strict);
  }

  public void setContact(PDORef<? extends ContactBase> contact)
  {
    checkImmutable();
    checkAndSetChangedValue("contact", m_contact, contact, v -> m_contact = v); 
  }

  public PDORef<? extends ContactBase> getContact()
  {
    return m_contact;
  }

  public void setDepartment(PDORef<? extends PersistableDataObject> department)
  {
    checkImmutable();
    checkAndSetChangedValue("department", m_department, department, v -> m_department = v); 
  }

  public PDORef<? extends PersistableDataObject> getDepartment()
  {
    return m_department;
  }

  public void setHumanResource(PDORef<HumanResource> humanResource)
  {
    checkImmutable();
    checkAndSetChangedValue("humanResource", m_humanResource, humanResource, v -> m_humanResource = v); 
  }

  public PDORef<HumanResource> getHumanResource()
  {
    return m_humanResource;
  }

  /**
   * Asks _getDOReference for a ProfitCenterDORef and casts it through the raw PDORef type to the
   * generic return type; getProfitCenterDOReference below makes the same call but keeps the
   * subclass type.
   */
  public PDORef<ProfitCenter> getDOReference(boolean copyDisplayInfo)
  {
    return (PDORef)_getDOReference(ProfitCenterDORef.class, copyDisplayInfo);
  }

  public ProfitCenterDORef getProfitCenterDOReference(boolean copyDisplayInfo)
  {
    return (ProfitCenterDORef)_getDOReference(ProfitCenterDORef.class, copyDisplayInfo);
  }

  /**
   * Built from this object's space org and ID, whereas getN4URI below uses the current
   * organization context instead of any instance.
   */
  public N4URI getTargetURI()
  {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_profit_center", getID());
  }

  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_profit_center";
  }

  /**
   * Resolves the ID against the ledger_profit_center URI of the current organization context, not
   * against any existing instance.
   */
  public static Promise<ProfitCenter, ?> loadByID(String id)
  {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  /**
   * Null references are left out, then the superclass writes its own properties.
   */
  protected void serializeToNFON(NFONSerializerAPI out)
    throws IOException
  {
    if (m_contact != null) {
      out.serializeValue("contact", m_contact);
    }
    if (m_department != null) {
      out.serializeValue("department", m_department);
    }
    if (m_humanResource != null) {
      out.serializeValue("humanResource", m_humanResource);
    }
    super.serializeToNFON(out);
  }

  public void toNFON(NFONSerializerAPI out)
    throws IOException
  {
    out.serializeValue("@type", "n4.metacompany.ledger.ProfitCenter");
    serializeToNFON(out);
  }

  /**
   * Must stay equal to the path segment used in getTargetURI and getN4URI.
   */
  protected String getTypeShortName()
  {
    return "ledger_profit_center";
  }
}
