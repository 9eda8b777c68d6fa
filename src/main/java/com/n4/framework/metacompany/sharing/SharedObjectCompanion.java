/*
 * Holds, for one persistable object (companionOf), the list of SharingInfo entries that describe
 * each share of it. Every constructor path gives the final m_sharedWith a non-null
 * ContentDataList, because serializeToNFON writes that list unconditionally and the getter hands
 * it out directly. companionOf is optional and can be set by constructor, property map or setter;
 * the setter goes through the immutability check and change recording. Observing mode is passed on
 * to the list so that edits to its entries can be followed. Equality and serialization handle the
 * companion's own fields before delegating to PersistableDataObject.
 */
package com.n4.framework.metacompany.sharing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SharedObjectCompanion extends PersistableDataObject implements SupportsNFON
{
  protected static final String PROPERTY_SHAREDWITH = "sharedWith";
  protected static final String PROPERTY_COMPANIONOF = "companionOf";

  /***************************** Constructors *****************************/

  public SharedObjectCompanion()
  {
    _setupPropertyDefaults();

    // The list is created with this object passed in, and it starts empty.
    m_sharedWith = new ContentDataList(this);
  }

  public SharedObjectCompanion(PDORef<? extends PersistableDataObject> companionOf)
  {
    _setupPropertyDefaults();

    m_sharedWith = new ContentDataList(this);
    if (companionOf != null)
    {
      // A null companionOf leaves the field unset.
      m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, companionOf);
    }
  }

  protected SharedObjectCompanion(SharedObjectCompanion original, int copyDepth)
  {
    super(original, copyDepth);
    // companionOf is shared with the original, while the sharedWith list is cloned with copyDepth
    // and then registered through checkProperty.
    m_companionOf = original.m_companionOf;
    m_sharedWith = checkProperty(PROPERTY_SHAREDWITH, null, cloneCopy(original.m_sharedWith, copyDepth));
  }

  /*
   * (non-Javadoc)
   * @see
   * com.n4.framework.model.PersistableDataObject#_createClone(int)
   */
  @Override
  protected N4Object _createClone(int copyDepth)
  {
    return new SharedObjectCompanion(this, copyDepth);
  }

  public SharedObjectCompanion(Map<String, Object> properties)
  {
    super(properties);
    // An empty map takes the same path as the no-argument constructor; the early return is needed
    // because the final list field must be assigned exactly once on each path.
    if (properties.isEmpty())
    {
      _setupPropertyDefaults();

      m_sharedWith = new ContentDataList(this);
      return;
    }

    final Object rawValueOfCompanionOf = properties.remove(PROPERTY_COMPANIONOF);
    if (rawValueOfCompanionOf != null)
    {
      // Unchecked cast: a value that is not a PDORef throws ClassCastException here.
      m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null, (PDORef<? extends PersistableDataObject>) rawValueOfCompanionOf);
    }

    final Object rawValueOfSharedWith = properties.remove(PROPERTY_SHAREDWITH);
    // A missing entry yields a fresh empty list, so the field is never null; a present value must
    // be a DataList and, after checkProperty, a ContentDataList, or the cast throws.
    m_sharedWith = rawValueOfSharedWith != null ? (ContentDataList) checkProperty(PROPERTY_SHAREDWITH, null, (DataList) rawValueOfSharedWith) : new ContentDataList(this);

  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o) return true;
    if (o == null || !(o instanceof SharedObjectCompanion)) return false;
    return attributesEquals((SharedObjectCompanion) o, true);
  }

  protected boolean attributesEquals(SharedObjectCompanion other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_companionOf, other.m_companionOf, strict)) return false;
    // Lists are compared only after companionOf matches, using the same strict or loose mode.
    if (!CompareHelper.strictOrLooseEquals(m_sharedWith, other.m_sharedWith, strict)) return false;
    return super.attributesEquals(other, strict);
  }

  /*************************** Member variables ***************************/

  private static final long serialVersionUID = 201706221755241783L;

  /**
   * A list of SharingInfo's that contains the information for the sharing with
   * all organizations.
   */
  @NFON_READ
  private final ContentDataList<SharingInfo> m_sharedWith;

  /**
   * A reference to the shared object
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_companionOf;

  /*************************** Getters and Setters ***************************/

  public void setCompanionOf(PDORef<? extends PersistableDataObject> companionOf)
  {
    // checkImmutable runs before anything changes; the lambda is how checkAndSetChangedValue
    // writes the accepted value into the field.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_COMPANIONOF, m_companionOf, companionOf, value -> m_companionOf = value);
  }

  public PDORef<? extends PersistableDataObject> getCompanionOf()
  {
    return m_companionOf;
  }

  /**
   * Returns the field itself, so callers edit this object's own list rather than a copy.
   */
  public DataList<SharingInfo> getSharedWith()
  {
    return m_sharedWith;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // Only the sharedWith list is passed to checkForObserving; companionOf is a reference and is
    // not passed.
    checkForObserving(observing, PROPERTY_SHAREDWITH, m_sharedWith);
    super.observingChanged(observing);
  }

  /*************************** Generated methods ***************************/

  // CHECKSTYLE:OFF
  
  @Override
  public PDORef<SharedObjectCompanion> getDOReference(boolean copyDisplayInfo)
  {
    return (PDORef) _getDOReference(SharedObjectCompanionDORef.class, copyDisplayInfo);
  }

  public SharedObjectCompanionDORef getSharedObjectCompanionDOReference(boolean copyDisplayInfo)
  {
    return (SharedObjectCompanionDORef) _getDOReference(SharedObjectCompanionDORef.class, copyDisplayInfo);
  }

  @Override
  protected String getTypeShortName()
  {
    return "sharing_sharedobjectcompanion";
  }

  @Override
  public N4URI getTargetURI()
  {
    // Built from this object's own space organization and ID, not from the organization currently
    // set in N4Environment.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "sharing_sharedobjectcompanion", getID());
  }

  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/sharing_sharedobjectcompanion";
  }

  public static Promise<SharedObjectCompanion, ?> loadByID(String id)
  {
    // The raw Promise is cast to the typed form, so its result is only checked when used.
    Promise result = PersistableDataObject._loadByID(getN4URI(), id);
    return (Promise<SharedObjectCompanion, ?>) result;
  }

  // CHECKSTYLE:ON
  /**
   * Serializes this {@link SharedObjectCompanion} to the given {@link NFONSerializerAPI}
   *
   * @param output
   * @throws IOException
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException
  {
    PDORef<? extends PersistableDataObject> companionOf = m_companionOf;
    if (companionOf != null)
    {
      output.serializeValue(PROPERTY_COMPANIONOF, companionOf);
    }
    // Unlike companionOf, the list is always written, including when it is empty.
    output.serializeValue(PROPERTY_SHAREDWITH, m_sharedWith);
    super.serializeToNFON(output);
  }

  /**
   * Serializes this {@link SharedObjectCompanion} to the given {@link NFONSerializerAPI}
   *
   * @param serializer
   * @throws IOException
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.sharing.SharedObjectCompanion");
    serializeToNFON(serializer);
  }

  /**
   * Called at the start of the no-argument, companionOf and empty-map constructors; the body is
   * empty, so no defaults are applied.
   */
  private final void _setupPropertyDefaults()
  {
  }

}
