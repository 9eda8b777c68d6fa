/*
 * Represents a persistable shipping carrier that adds one optional tracking URL pattern to the
 * carrier properties it inherits. Instances are built empty, by ID, by cloning or from a property
 * map, and equality compares the pattern before the inherited attributes. Changes are made locally
 * through the setter or packaged as queued commands for creation and pattern updates. The object
 * is addressed under the organization-scoped type name shipping_managedcarrier, shared by
 * getTargetURI, getN4URI and getTypeShortName, and loadByID fetches by ID through getN4URI.
 * Display info and display objects come from named JSON transformations, and NFON output writes a
 * type tag, the pattern if set, then the base properties.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ManagedShippingCarrier extends AbstractShippingCarrier implements SupportsNFON
{
  /**
   * Null until set or read from a map; a null pattern is left out of NFON output.
   */
  @NFON_READ
  private String m_trackingURLPattern;


  protected static final String PROPERTY_TRACKINGURLPATTERN = "trackingURLPattern";

  private static final long serialVersionUID = 202007071640297733L;

  public ManagedShippingCarrier()
  {
  }


  public ManagedShippingCarrier(String objectID)
  {
    super(objectID);
  }


  protected ManagedShippingCarrier(ManagedShippingCarrier object, int cloneFlags)
  {
    super(object, cloneFlags);
    // Strings are immutable, so sharing the reference with the source is enough.
    m_trackingURLPattern = object.m_trackingURLPattern;
  }


  @Override
  protected N4Object _createClone(int cloneFlags)
  {
    return new ManagedShippingCarrier(this, cloneFlags);
  }


  public ManagedShippingCarrier(Map<String, Object> properties)
  {
    // The base class reads the map first and may consume its own keys.
    super(properties);

    // An empty map returns early and leaves the pattern null.
    if (properties.isEmpty())
    {
      return;
    }

    Object removed;

    // Removing the key leaves only unconsumed entries in the caller's map; a missing key keeps the
    // pattern null.
    removed = properties.remove(PROPERTY_TRACKINGURLPATTERN);
    if (removed != null) m_trackingURLPattern = checkProperty(PROPERTY_TRACKINGURLPATTERN, null, (String) removed);
  }


  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj) return true;
    // Only strict equality is overridden in this class; looseEquals is not.
    if ((obj == null) || !(obj instanceof ManagedShippingCarrier)) return false;
    return attributesEquals((ManagedShippingCarrier) obj, true);
  }


  protected boolean attributesEquals(ManagedShippingCarrier obj, boolean strict)
  {
    // The pattern is compared first; the base class attributes are checked only when it matches.
    if (!CompareHelper.strictOrLooseEquals(m_trackingURLPattern, obj.m_trackingURLPattern, strict)) return false;
    return super.attributesEquals(obj, strict);
  }


  public void setTrackingURLPattern(String trackingURLPattern)
  {
    // The immutability check runs before the field can change.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TRACKINGURLPATTERN, m_trackingURLPattern, trackingURLPattern, m_trackingURLPattern -> this.m_trackingURLPattern = m_trackingURLPattern);
  }


  public String getTrackingURLPattern()
  {
    return m_trackingURLPattern;
  }


  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // Looks up a transformation by a composed name of full class name, "##" and the simple type
    // name, here "com.n4.framework.metacompany.shipping.ManagedShippingCarrier##DisplayInfo", and
    // casts its result.
    return (DisplayInfo) JSONTransformator.transformWithName(ManagedShippingCarrier.class.getName() + "##" + DisplayInfo.class.getSimpleName(), this, true, null);
  }


  @Override
  public DisplayObject _createDisplayObject()
  {
    // Same lookup with the suffix "DisplayObject" instead of "DisplayInfo".
    return (DisplayObject) JSONTransformator.transformWithName(ManagedShippingCarrier.class.getName() + "##" + DisplayObject.class.getSimpleName(), this, true, null);
  }


  public SecondaryQueueCommand<ManagedShippingCarrier, Void> getCreateCommand()
  {
    // The create command carries no extra parameters.
    HashMap<String, Object> parameters = new HashMap<String, Object>();
    SecondaryQueueCommand<ManagedShippingCarrier, Void> command = new SecondaryQueueCommand<ManagedShippingCarrier, Void>(this, "n4.metacompany.shipping.commands.CreateManagedShippingCarrierCommand", PersistenceOperation.CREATE, "create", false, parameters);

    return command;
  }


  public BatchableQueueableCommand<Void, Void> getSetTrackingURLPatternCommand(String trackingURLPattern)
  {
    Map<String, Object> customParameters = new HashMap<String, Object>();
    // The new value is carried both as the named parameter "trackingURLPattern" and in the apply
    // parameter below; building the command does not change m_trackingURLPattern.
    customParameters.put("trackingURLPattern", trackingURLPattern);
    BatchableQueueableCommand<Void, Void> _command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetTrackingURLPatternCommand", PersistenceOperation.OTHER, "setTrackingURLPattern", false, customParameters);

    // The apply parameter holds the same value as the named parameter.
    _command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, trackingURLPattern) });
    return _command;
  }


  @Override
  public PDORef<ManagedShippingCarrier> getDOReference(boolean copyDisplayInfo)
  {
    // Both reference methods call _getDOReference with ManagedShippingCarrierDORef.class; this
    // override hands the result back as the general PDORef type.
    return _getDOReference(ManagedShippingCarrierDORef.class, copyDisplayInfo);
  }


  public ManagedShippingCarrierDORef getManagedShippingCarrierDOReference(boolean copyDisplayInfo)
  {
    // Same call, cast to the concrete reference class for callers that need its narrowed
    // getDisplayInfo.
    return (ManagedShippingCarrierDORef) _getDOReference(ManagedShippingCarrierDORef.class, copyDisplayInfo);
  }


  @Override
  public N4URI getTargetURI()
  {
    // Built from the organization space, this object's space organization and its ID, under the
    // same type name that getTypeShortName returns.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "shipping_managedcarrier", getID());
  }


  /**
   * Returns the N4 uri for the ManagedShippingCarrier using the current organization.
   * @return the N4 uri for the ManagedShippingCarrier using the current organization
   */
  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/shipping_managedcarrier";
  }


  /**
   * Loads instances with the given ID.
   * @param ID The ID
   * @return The instance
   */
  public static Promise<ManagedShippingCarrier, ?> loadByID(String ID)
  {
    // The promise yields the loaded instance for the current organization's URI.
    return PersistableDataObject._loadByID(getN4URI(), ID);
  }


  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    // Read once into a local so the null test and the write use the same value.
    String propertyTrackingURLPattern = m_trackingURLPattern;
    if (propertyTrackingURLPattern != null) API.serializeValue(PROPERTY_TRACKINGURLPATTERN, propertyTrackingURLPattern);

    super.serializeToNFON(API);
  }


  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    // The type tag is written before any property.
    API.serializeValue("@type", "n4.metacompany.shipping.ManagedShippingCarrier");
    serializeToNFON(API);
  }


  // Maps the properties name, organizationContact and trackingURLPattern to their setter commands
  private static Mapping getClassCommandMappings()
  {
    // Three entries, one per property; each holds one VALUE command definition whose single PATH
    // parameter is the property's own name and whose method name matches the setter name. name and
    // organizationContact are not fields of this class.
    Mapping mapping = new Mapping(new MappingEntry[] {
        new MappingEntry("name",
            new MappingCommandEntry[] { new MappingCommandEntry(
                MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition(
                    "n4.metacompany.shipping.commands.SetShippingCarrierNameCommand",
                    new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                        MappingCommandParameterType.PATH,
                        "name") },
                    MappingCommandHint.MANAGEDSHIPPINGCARRIER_SETNAME,
                    PersistenceOperation.OTHER,
                    false,
                    false,
                    "setName",
                    false,
                    null,
                    null) },
                null,
                null) }),
        new MappingEntry("organizationContact",
            new MappingCommandEntry[] { new MappingCommandEntry(
                MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition(
                    "n4.metacompany.shipping.commands.SetOrganizationContactCommand",
                    new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                        MappingCommandParameterType.PATH,
                        "organizationContact") },
                    MappingCommandHint.MANAGEDSHIPPINGCARRIER_SETORGANIZATIONCONTACT,
                    PersistenceOperation.OTHER,
                    false,
                    false,
                    "setOrganizationContact",
                    false,
                    null,
                    null) },
                null,
                null) }),
        new MappingEntry("trackingURLPattern",
            new MappingCommandEntry[] { new MappingCommandEntry(
                MappingCommandType.VALUE,
                new MappingCommandDefinition[] { new MappingCommandDefinition(
                    "n4.metacompany.shipping.commands.SetTrackingURLPatternCommand",
                    new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                        MappingCommandParameterType.PATH,
                        "trackingURLPattern") },
                    MappingCommandHint.MANAGEDSHIPPINGCARRIER_SETTRACKINGURLPATTERN,
                    PersistenceOperation.OTHER,
                    false,
                    false,
                    "setTrackingURLPattern",
                    false,
                    null,
                    null) },
                null,
                null) }) });

    return mapping;
  }


  @Override
  protected String getTypeShortName()
  {
    // Matches the type segment used in getTargetURI and getN4URI.
    return "shipping_managedcarrier";
  }

}
