/*
 * Records that one persistable object was shared with another persistable entity. It adds one
 * sharedWith reference to the shared object, sharer and timestamp that AbstractShareObject keeps.
 * Instances come from the positional constructor, from the property-map constructor used when
 * reading stored data, or from the copy constructor that _createClone calls. Equality and NFON
 * serialization handle sharedWith first and then delegate to the superclass, so this subclass's
 * state comes before the inherited attributes. The static getN4URI and loadByID resolve the type's
 * collection in whichever organization is current in N4Environment.
 */
package com.n4.framework.metacompany.sharing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.sharing.AbstractShareObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OrgShareObject extends AbstractShareObject implements Deletable, SupportsNFON
{
  /**
   * Key for sharedWith in the property map, in checkProperty calls and in NFON output, so reading
   * and writing use the same name.
   */
  protected static final String PROPERTY_SHAREDWITH = "sharedWith";

  /***************************** Constructors *****************************/

  public OrgShareObject()
  {
  }

  public OrgShareObject(PDORef<? extends PersistableDataObject> sharedWith, PDORef<? extends PersistableDataObject> sharedObject, ContactRef sharedBy, DateTime sharedOn)
  {
    super(sharedObject, sharedBy, sharedOn);
    // A null sharedWith leaves the field unset instead of passing null through checkProperty.
    if (sharedWith != null)
    {
      m_sharedWith = checkProperty(PROPERTY_SHAREDWITH, m_sharedWith, sharedWith);
    }
  }

  protected OrgShareObject(OrgShareObject original, int copyDepth)
  {
    super(original, copyDepth);
    // The sharedWith reference is assigned directly, so the clone and the original hold the same
    // PDORef instance whatever copyDepth is.
    m_sharedWith = original.m_sharedWith;
  }

  @Override
  protected N4Object _createClone(int copyDepth)
  {
    return new OrgShareObject(this, copyDepth);
  }

  public OrgShareObject(Map<String, Object> properties)
  {
    super(properties);
    // With an empty map there is nothing left to read, and sharedWith stays null.
    if (properties.isEmpty()) return;

    // The entry is removed rather than read, so this property is taken out of the caller's map
    // once it is consumed.
    final Object rawValueOfSharedWith = properties.remove(PROPERTY_SHAREDWITH);
    if (rawValueOfSharedWith != null)
    {
      // Unchecked cast: a non-PDORef value fails here with ClassCastException, and the generic
      // argument is not checked at runtime.
      m_sharedWith = checkProperty(PROPERTY_SHAREDWITH, null, (PDORef<? extends PersistableDataObject>) rawValueOfSharedWith);
    }

  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o) return true;
    // Any OrgShareObject, including a subclass instance, passes this test and is then compared
    // attribute by attribute in strict mode.
    if (o == null || !(o instanceof OrgShareObject)) return false;
    return attributesEquals((OrgShareObject) o, true);
  }

  protected boolean attributesEquals(OrgShareObject other, boolean strict)
  {
    // sharedWith is compared first, with the same strict or loose mode, and only a match goes on
    // to the superclass attributes.
    if (!CompareHelper.strictOrLooseEquals(m_sharedWith, other.m_sharedWith, strict)) return false;
    return super.attributesEquals(other, strict);
  }

  /*************************** Member variables ***************************/

  private static final long serialVersionUID = 201706131443267083L;

  /**
   * Reference to the entity the object was shared with.
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_sharedWith;

  /*************************** Getters and Setters ***************************/

  public PDORef<? extends PersistableDataObject> getSharedWith()
  {
    return m_sharedWith;
  }

  /*************************** Generated methods ***************************/

  // CHECKSTYLE:OFF
  
  @Override
  public PDORef<OrgShareObject> getDOReference(boolean copyDisplayInfo)
  {
    // The raw cast lets the OrgShareObjectDORef built by _getDOReference be returned under the
    // generic PDORef type.
    return (PDORef) _getDOReference(OrgShareObjectDORef.class, copyDisplayInfo);
  }

  public OrgShareObjectDORef getOrgShareObjectDOReference(boolean copyDisplayInfo)
  {
    return (OrgShareObjectDORef) _getDOReference(OrgShareObjectDORef.class, copyDisplayInfo);
  }

  @Override
  protected String getTypeShortName()
  {
    return "sharing_orgshareobject";
  }

  @Override
  public N4URI getTargetURI()
  {
    // Built from this object's own space organization and ID, whereas getN4URI uses the
    // organization currently set in N4Environment.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "sharing_orgshareobject", getID());
  }

  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/sharing_orgshareobject";
  }

  public static Promise<OrgShareObject, ?> loadByID(String id)
  {
    // The raw Promise from _loadByID is cast to the typed form, so its value is only checked when
    // the caller uses it.
    Promise result = PersistableDataObject._loadByID(getN4URI(), id);
    return (Promise<OrgShareObject, ?>) result;
  }

  // CHECKSTYLE:ON
  /**
   * Serializes this {@link OrgShareObject} to the given {@link NFONSerializerAPI}
   *
   * @param output
   * @throws IOException
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException
  {
    // The field is read once into a local, so the null check and the write use the same value; a
    // null sharedWith is omitted from the output.
    PDORef<? extends PersistableDataObject> sharedWith = m_sharedWith;
    if (sharedWith != null)
    {
      output.serializeValue(PROPERTY_SHAREDWITH, sharedWith);
    }
    super.serializeToNFON(output);
  }

  /**
   * Serializes this {@link OrgShareObject} to the given {@link NFONSerializerAPI}
   *
   * @param serializer
   * @throws IOException
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before any property, followed by this class's fields and then the
    // inherited ones.
    serializer.serializeValue("@type", "n4.metacompany.sharing.OrgShareObject");
    serializeToNFON(serializer);
  }
}
