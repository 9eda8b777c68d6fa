/*
 * Defines a persistable storage location record holding assembly areas, KPI data, an organization
 * location reference, a place, a service location reference, identity images, a preview hint and a
 * responsible contact. Instances are built empty, from a place, by cloning, or from a property map
 * whose keys are removed as they are consumed. Plain references are changed through setters that
 * go through checkAndSetChangedValue, while collection and relation changes are expressed as
 * queueable commands that name a server-side command class and carry their arguments in a
 * parameter map. The same property key constants drive map construction, change checks,
 * observation, NFON serialization and the command mapping table.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasResponsibleContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class StorageLocation extends PersistableDataObject implements HasIdentityImages, HasResponsibleContact, SupportsNFON {

  private static final long serialVersionUID = 20190212183726554L;

  /**
   * Final and created in every constructor path, so it is never null; a ContentDataSet built with
   * this as its first argument.
   */
  @NFON_READ private final ContentDataSet<AssemblyArea> m_assemblyAreas;
  /**
   * Both KPI fields are read-only here: they are set only through construction or cloning and have
   * getters but no setters in this class.
   */
  @NFON_READ private StorageLocationKPI m_kpi;
  @NFON_READ private StorageLocationKPIs m_kpis;
  /**
   * Copied by reference when cloning, unlike place and contact, which pass through cloneCopy.
   */
  @NFON_READ private IDORef<OrganizationContact, OrganizationLocation> m_location;
  @NFON_READ private Place m_place;
  @NFON_READ private PDORef<ServiceLocation> m_serviceLocation;
  /**
   * Final like the assembly areas, and always initialised, with an empty list when no value is
   * supplied.
   */
  @NFON_READ private final DataList<PDORef<Document>> m_identityImages;
  /**
   * Defaults to 0 through _setupPropertyDefaults or the map constructor, so it is non-null unless
   * null is cloned from a source.
   */
  @NFON_READ private Long m_previewHint;
  @NFON_READ private ContactRef m_responsibleContact;

  /**
   * Called by the no-argument, place and empty-map constructors; the non-empty map path sets the
   * same 0 default inline instead.
   */
  private final void _setupPropertyDefaults() {
    this.m_previewHint = new Long(0);
  }

  /**
   * Produces an object with empty assembly areas and identity images, a preview hint of 0 and
   * every other field null.
   */
  public StorageLocation () {
    super();
    this._setupPropertyDefaults();
    m_assemblyAreas = new ContentDataSet<AssemblyArea>(this);
    m_identityImages = new DataList<PDORef<Document>>();
  }

  public StorageLocation (final Place place) {
    super();
    this._setupPropertyDefaults();
    m_assemblyAreas = new ContentDataSet<AssemblyArea>(this);
    m_identityImages = new DataList<PDORef<Document>>();
    // A null place leaves m_place null without calling checkProperty; the old value passed is
    // still null at this point.
    if (place != null) {
      m_place = checkProperty(PROPERTY_PLACE, m_place, place);
    }
  }

 /**
  * Copy constructor for clone
  */
  protected StorageLocation(com.n4.framework.metacompany.resources.StorageLocation source, int copyMode) {
    super(source, copyMode);
    // Cloned members go through checkProperty with a null old value, as for a fresh property
    // assignment.
    this.m_assemblyAreas = checkProperty(PROPERTY_ASSEMBLYAREAS, null, N4Object.cloneCopy(source.m_assemblyAreas, copyMode) );
    this.m_kpi = checkProperty(PROPERTY_KPI, null, N4Object.cloneCopy(source.m_kpi, copyMode) );
    this.m_kpis = checkProperty(PROPERTY_KPIS, null, N4Object.cloneCopy(source.m_kpis, copyMode) );
    // The location, service location and preview hint are shared with the source rather than
    // passed through cloneCopy.
    this.m_location = source.m_location;
    m_place = checkProperty(PROPERTY_PLACE, null, N4Object.cloneCopy(source.m_place, copyMode) );
    m_serviceLocation = source.m_serviceLocation;
    this.m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES, null, N4Object.cloneCopy(source.m_identityImages, copyMode) );
    this.m_previewHint = source.m_previewHint;
    this.m_responsibleContact = checkProperty(PROPERTY_RESPONSIBLECONTACT, null, N4Object.cloneCopy(source.m_responsibleContact, copyMode) );
  }

  /**
   * Returns the protected copy constructor's result, so the copy mode chosen by the caller reaches
   * every cloned field.
   */
  protected N4Object _createClone (int copyMode) {
    return new com.n4.framework.metacompany.resources.StorageLocation(this, copyMode);
  }

 /**
  * Copy constructor via Map
  */
  public StorageLocation(final Map<String, Object> source) {
    // The map goes to the superclass first; only the keys handled below are removed from it, so
    // the caller's map loses them.
    super(source);

    // An empty map yields the same state as the no-argument constructor.
    if (source.isEmpty()) {
      this._setupPropertyDefaults();
      m_assemblyAreas = new ContentDataSet<AssemblyArea>(this);
      m_identityImages = new DataList<PDORef<Document>>();
    } else {
      Object obj;
      obj = source.remove(PROPERTY_ASSEMBLYAREAS);
      // A supplied assembly area set is wrapped in a new ContentDataSet owned by this object
      // rather than used directly; a missing one becomes an empty set.
      m_assemblyAreas = obj != null ? checkProperty(PROPERTY_ASSEMBLYAREAS, null, new ContentDataSet<AssemblyArea>(this, (DataSet<AssemblyArea>) obj)) : new ContentDataSet<AssemblyArea>(this);
      obj = source.remove(PROPERTY_KPI);
      if (obj != null) {
        m_kpi = checkProperty(PROPERTY_KPI, null, (StorageLocationKPI) obj);
      }
      obj = source.remove(PROPERTY_KPIS);
      if (obj != null) {
        m_kpis = checkProperty(PROPERTY_KPIS, null, (StorageLocationKPIs) obj);
      }
      obj = source.remove(PROPERTY_LOCATION);
      if (obj != null) {
        // The unchecked cast means a value of the wrong type under this key fails with
        // ClassCastException, as for every key here.
        m_location = checkProperty(PROPERTY_LOCATION, null, (IDORef<OrganizationContact, OrganizationLocation>) obj);
      }
      obj = source.remove(PROPERTY_PLACE);
      if (obj != null) {
        m_place = checkProperty(PROPERTY_PLACE, null, (Place) obj);
      }
      obj = source.remove(PROPERTY_SERVICELOCATION);
      if (obj != null) {
        m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>) obj);
      }
      obj = source.remove(PROPERTY_IDENTITYIMAGES);
      // Unlike the assembly areas, a supplied identity image list is stored as given.
      m_identityImages = obj != null ? checkProperty(PROPERTY_IDENTITYIMAGES, null, (DataList<PDORef<Document>>) obj) : new DataList<PDORef<Document>>();
      obj = source.remove(PROPERTY_PREVIEWHINT);
      if (obj != null) {
        m_previewHint = checkProperty(PROPERTY_PREVIEWHINT, null, (Long) obj);
      } else {
        // A missing previewHint key gives 0, matching _setupPropertyDefaults.
        m_previewHint = new Long(0);
      }
      obj = source.remove(PROPERTY_RESPONSIBLECONTACT);
      if (obj != null) {
        m_responsibleContact = checkProperty(PROPERTY_RESPONSIBLECONTACT, null, (ContactRef) obj);
      }
    }
  }

  /**
   * Compares identity, then null, then type, and only then all attributes with strict comparison
   * enabled.
   */
  public boolean strictEquals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof StorageLocation)) {
      return false;
    }
    return attributesEquals((StorageLocation) o, true);
  }

  /**
   * Returns false at the first differing field, in declaration order, and consults the superclass
   * only when all nine fields match.
   */
  protected boolean attributesEquals(final StorageLocation o, final boolean strictEquals) {
    if (! CompareHelper.strictOrLooseEquals(m_assemblyAreas, o.m_assemblyAreas, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_kpi, o.m_kpi, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_kpis, o.m_kpis, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_location, o.m_location, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_place, o.m_place, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_serviceLocation, o.m_serviceLocation, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_identityImages, o.m_identityImages, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_previewHint, o.m_previewHint, strictEquals)) return false;
    if (! CompareHelper.strictOrLooseEquals(m_responsibleContact, o.m_responsibleContact, strictEquals)) return false;
    return super.attributesEquals(o, strictEquals);
  }

  /**
   * Returns the live set, not a copy, so callers see and can alter its contents.
   */
  public DataSet<AssemblyArea> getAssemblyAreas() {
    return m_assemblyAreas;
  }

  public StorageLocationKPI getKpi() {
    return m_kpi;
  }

  public StorageLocationKPIs getKpis() {
    return m_kpis;
  }

  public void setLocation(final IDORef<OrganizationContact, OrganizationLocation> location) {
    // checkImmutable runs before the old and new values are handed to checkAndSetChangedValue,
    // which writes the field through the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LOCATION, m_location, location, value -> m_location = value);
  }

  public IDORef<OrganizationContact, OrganizationLocation> getLocation() {
    return m_location;
  }

  public void setPlace(final Place place) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PLACE, m_place, place, value -> m_place = value);
  }

  public Place getPlace() {
    return m_place;
  }

  public void setServiceLocation(final PDORef<ServiceLocation> serviceLocation) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation, value -> m_serviceLocation = value);
  }

  public PDORef<ServiceLocation> getServiceLocation() {
    return m_serviceLocation;
  }

  /**
   * Returns the live list, not a copy.
   */
  public DataList<PDORef<Document>> getIdentityImages() {
    return m_identityImages;
  }

  public Long getPreviewHint() {
    return m_previewHint;
  }

  public void setResponsibleContact(final ContactRef responsibleContact) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RESPONSIBLECONTACT, m_responsibleContact, responsibleContact, value -> m_responsibleContact = value);
  }

  public ContactRef getResponsibleContact() {
    return m_responsibleContact;
  }

  /**
   * Forwards the observing flag for the assembly areas, both KPI fields, place, identity images
   * and responsible contact; location, service location and preview hint are not passed on.
   */
  protected void observingChanged(final boolean isObserving) {
    checkForObserving(isObserving, PROPERTY_ASSEMBLYAREAS, m_assemblyAreas);
    checkForObserving(isObserving, PROPERTY_KPI, m_kpi);
    checkForObserving(isObserving, PROPERTY_KPIS, m_kpis);
    checkForObserving(isObserving, PROPERTY_PLACE, m_place);
    checkForObserving(isObserving, PROPERTY_IDENTITYIMAGES, m_identityImages);
    checkForObserving(isObserving, PROPERTY_RESPONSIBLECONTACT, m_responsibleContact);
    super.observingChanged(isObserving);
  }

  /**
   * Both display forms come from named JSONTransformator transforms keyed by the class name plus a
   * suffix.
   */
  protected DisplayInfo _createDisplayInfo () {
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.StorageLocation##DisplayInfo", this, true, null);
  }
  public DisplayObject _createDisplayObject () {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.StorageLocation##DisplayObject", this, true, null);
  }

  /**
   * Creation takes no parameters and lists s_allowedSecondaryCommands_create, so an identity image
   * add may be attached to the create command.
   */
  public PrimaryQueueCommand<StorageLocation, Void> getCreateCommand() {
    final Map<String, Object> commandParams = new HashMap<String, Object>();

    return new PrimaryQueueCommand<StorageLocation, Void>(this, "n4.metacompany.resources.commands.CreateStorageLocationCommand", PersistenceOperation.CREATE, "create", false, commandParams, s_allowedSecondaryCommands_create);
  }

  /**
   * Sends a name and an address alongside the location, although this class holds neither a name
   * nor an address field; the boolean argument is false here, unlike the other update commands
   * except creation.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateStorageLocationCommand(final String name, final Address address, final IDORef<OrganizationContact, OrganizationLocation> location) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("name", name);
    commandParams.put("address", address);
    commandParams.put("location", location);

    return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateStorageLocationCommand", PersistenceOperation.OTHER, "updateStorageLocation", false, commandParams);
  }

  /**
   * Besides the parameter map, the new service location is attached as an apply parameter to the
   * command.
   */
  public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(final PDORef<ServiceLocation> serviceLocation) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("serviceLocation", serviceLocation);

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
      this
    , "n4.metacompany.resources.commands.SetStorageServiceLocationCommand"
    , PersistenceOperation.OTHER
    , "setServiceLocation"
    , true
    , commandParams
    );
    // The same value goes both into the parameter map and into the single apply parameter.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, serviceLocation) });
    return command;
  }

  /**
   * Each entry pairs assembly areas with positions; the list is attached both as the map parameter
   * and as the apply parameter.
   */
  public BatchableQueueableCommand<Void, Void> getAddAssemblyAreasCommand(final DataList<PositionedItems<AssemblyArea>> assemblyAreas) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("assemblyAreas", assemblyAreas);

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
      this
    , "n4.metacompany.resources.commands.AddAssemblyAreasCommand"
    , PersistenceOperation.OTHER
    , "addAssemblyAreas"
    , true
    , commandParams
    );
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assemblyAreas) });
    return command;
  }

  /**
   * Removal is by string ID, not by AssemblyArea object.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveAssemblyAreasCommand(final DataList<String> ids) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("ids", ids);

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
      this
    , "n4.metacompany.resources.commands.RemoveAssemblyAreasCommand"
    , PersistenceOperation.OTHER
    , "removeAssemblyAreas"
    , true
    , commandParams
    );
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, ids) });
    return command;
  }

  /**
   * Reordering also uses IDs, paired with positions.
   */
  public BatchableQueueableCommand<Void, Void> getMoveAssemblyAreasCommand(final DataList<PositionedItems<String>> positions) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("positions", positions);

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
      this
    , "n4.metacompany.resources.commands.MoveAssemblyAreasCommand"
    , PersistenceOperation.OTHER
    , "moveAssemblyAreas"
    , true
    , commandParams
    );
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, positions) });
    return command;
  }

  /**
   * Takes a list of set operations on assembly areas, carried the same way as the add, remove and
   * move commands.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateAssemblyAreaSetCommand(final DataList<SetOperation<AssemblyArea>> operations) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("operations", operations);

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
      this
    , "n4.metacompany.resources.commands.UpdateAssemblyAreaSetCommand"
    , PersistenceOperation.OTHER
    , "updateAssemblyAreaSet"
    , true
    , commandParams
    );
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, operations) });
    return command;
  }

  /**
   * Unlike the service location and assembly area commands, no apply parameters are attached.
   */
  public BatchableQueueableCommand<Void, Void> getSetResponsibleContactCommand(final ContactRef responsibleContact) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("responsibleContact", responsibleContact);

    return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.StorageLocationSetResponsibleCommand", PersistenceOperation.OTHER, "setResponsible", true, commandParams);
  }

  /**
   * Both reference methods build a StorageLocationDORef; this one returns it under the generic
   * PDORef type, the next casts it to the concrete class.
   */
  public PDORef<com.n4.framework.metacompany.resources.StorageLocation> getDOReference(final boolean copyDisplayInfo) {
    return _getDOReference(com.n4.framework.metacompany.resources.StorageLocationDORef.class, copyDisplayInfo);
  }

  public StorageLocationDORef getStorageLocationDOReference(final boolean copyDisplayInfo) {
    return (StorageLocationDORef) _getDOReference(StorageLocationDORef.class, copyDisplayInfo);
  }

  /**
   * The type segment is a literal equal to getTypeShortName, so the two must stay in step.
   */
  public N4URI getTargetURI() {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_storagelocation", getID());
  }

  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_storagelocation";
  }

  /**
   * Resolves the ID against the current organization's URI from getN4URI, so it depends on which
   * context is active when called.
   */
  public static Promise<com.n4.framework.metacompany.resources.StorageLocation, ?> loadByID(String id) {
    return _loadByID(getN4URI(), id);
  }

  /**
   * The assembly areas and identity images are always written because they are never null; the
   * other fields are written only when non-null, and the preview hint is not written here.
   */
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
    api.serializeValue(PROPERTY_ASSEMBLYAREAS, m_assemblyAreas);
    if (m_kpi != null) {api.serializeValue(PROPERTY_KPI, m_kpi);}
    if (m_kpis != null) {api.serializeValue(PROPERTY_KPIS, m_kpis);}
    if (m_location != null) {api.serializeValue(PROPERTY_LOCATION, m_location);}
    if (m_place != null) {api.serializeValue(PROPERTY_PLACE, m_place);}
    if (m_serviceLocation != null) {api.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);}
    api.serializeValue(PROPERTY_IDENTITYIMAGES, m_identityImages);
    if (m_responsibleContact != null) {api.serializeValue(PROPERTY_RESPONSIBLECONTACT, m_responsibleContact);}
    super.serializeToNFON(api);
  }

  public void toNFON(final NFONSerializerAPI api) throws IOException {
    api.serializeValue("@type", "n4.metacompany.resources.StorageLocation");
    serializeToNFON(api);
  }

  /**
   * These keys name the properties in the map constructor, change checks, observation,
   * serialization and the command mapping.
   */
  protected static final String PROPERTY_ASSEMBLYAREAS = "assemblyAreas";
  protected static final String PROPERTY_KPI = "kpi";
  protected static final String PROPERTY_KPIS = "kpis";
  protected static final String PROPERTY_LOCATION = "location";
  protected static final String PROPERTY_PLACE = "place";
  protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
  protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
  protected static final String PROPERTY_PREVIEWHINT = "previewHint";
  protected static final String PROPERTY_RESPONSIBLECONTACT = "responsibleContact";
  /**
   * Entries take the form command class, then "#", then command name.
   */
  protected static final String[] s_allowedSecondaryCommands_create = new String[] { "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages" };

  /**
   * Maps the identity images collection to separate add and remove commands, with the add allowing
   * document create and upload as secondaries, and maps the service location value to
   * SetStorageServiceLocationCommand.
   */
  private static Mapping getClassCommandMappings() {
    return new Mapping(
      new MappingEntry[] {
        new MappingEntry(PROPERTY_IDENTITYIMAGES
        , new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.AddIdentityImagesCommand"
              , new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                }
              , MappingCommandHint.STORAGELOCATION_ADDIDENTITYIMAGES
              , PersistenceOperation.OTHER
              , true
              , false
              , "addIdentityImages"
              , true
              , null
              , new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"}
              )
            }, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.common.commands.RemoveIdentityImagesCommand"
              , new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
                }
              , MappingCommandHint.STORAGELOCATION_REMOVEIDENTITYIMAGES
              , PersistenceOperation.OTHER
              , true
              , false
              , "removeIdentityImages"
              , true
              , null
              , null
              )
            }
          )
        })
      , new MappingEntry(PROPERTY_SERVICELOCATION
        , new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
              new MappingCommandDefinition(
                "n4.metacompany.resources.commands.SetStorageServiceLocationCommand"
              , new MappingCommandParameterEntry[] {
                  new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation")
                }
              , MappingCommandHint.STORAGELOCATION_SETSERVICELOCATION
              , PersistenceOperation.OTHER
              , true
              , false
              , "setServiceLocation"
              , false
              , null
              , null
              )
            }
            , null
            , null
            )

          }
        )

      }
    );
  }

  /**
   * Must equal the type segment used in getTargetURI and getN4URI.
   */
  protected String getTypeShortName() {
    return "resources_storagelocation";
  }

}
