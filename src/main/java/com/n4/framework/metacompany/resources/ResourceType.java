/*
 * Holds one resource type as a persistable record: name, description, identifier, kind, required
 * features, a data bag, identity images, a preview hint, objectOf links, references and tags. Each
 * constructor either fills defaults, copies another instance, or takes values out of a map, and
 * every collection field is created once and then changed in place. Scalar setters run through
 * checkImmutable and then checkAndSetChangedValue, and observingChanged hands each collection to
 * checkForObserving under its property name. Factory methods build queued commands that name
 * server-side command classes as strings, and getClassCommandMappings ties property changes to
 * such commands. toNFON writes a type tag and then the fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasObjectOf;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The interfaces are backed by the matching fields: getObjectOf, getData, getTags,
 * getIdentityImages and getReferences return the live collections kept here.
 */
public class ResourceType
  extends PersistableDataObject
  implements HasObjectOf, HasDataBag, HasTags, HasIdentityImages, HasReferences, HasMCLocations, SupportsNFON
{
  /**
   * These property names match the literal keys used by the map constructor, checkProperty calls,
   * setters, observingChanged and serializeToNFON, so a rename must change every one of those
   * places together.
   */
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_IDENTIFIER = "identifier";
  protected static final String PROPERTY_NAME = "name";
  protected static final String PROPERTY_REQUIREDFEATURES = "requiredFeatures";
  protected static final String PROPERTY_TYPE = "type";
  protected static final String PROPERTY_DATA = "data";
  protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
  protected static final String PROPERTY_PREVIEWHINT = "previewHint";
  protected static final String PROPERTY_OBJECTOF = "objectOf";
  protected static final String PROPERTY_REFERENCES = "references";
  protected static final String PROPERTY_TAGS = "tags";
  private static final long serialVersionUID = 201812041227126083L;
  /**
   * Each entry is a command class name and a method joined by '#'. getCreateResourceTypeCommand
   * passes this array to PrimarySecondaryQueueCommand as the set of secondary commands allowed
   * with a create.
   */
  protected static final String[] s_allowedSecondaryCommands_createResourceType =  new String[] {
    "n4.metacompany.resources.commands.CreateFeatureCommand#create", 
    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", 
    "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", 
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences", 
    "n4.metacompany.common.commands.AddTagsCommand#addTags"
  };

  /**
   * Passed to the PrimaryBatchQueueCommand built in getAddRequiredFeaturesCommand, so only feature
   * creation may ride along with adding required features.
   */
  protected static final String[] s_allowedSecondaryCommands_addRequiredFeatures =  new String[] {
    "n4.metacompany.resources.commands.CreateFeatureCommand#create"
  };
  /**
   * Fields marked NFON_READ are the ones read back from NFON; the matching write side is
   * serializeToNFON.
   */
  @NFON_READ
  private String m_name;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_identifier;
  /**
   * The collection fields are final, so each instance keeps the same collection objects for its
   * whole life and callers change them through the returned reference instead of replacing them.
   */
  @NFON_READ
  private final DataSet<PDORef<? extends AbstractFeature>> m_requiredFeatures;
  @NFON_READ
  private ResourceTypeType m_type;
  @NFON_READ
  private DataBag m_data;
  @NFON_READ
  private final DataList<PDORef<Document>> m_identityImages;
  /**
   * Boxed Long that starts at 0 from the defaults or from the map constructor when the key is
   * absent, so it is null only if a null is put in some other way.
   */
  @NFON_READ
  private Long m_previewHint;
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_objectOf;
  @NFON_READ
  private final ContentDataList<Reference> m_references;
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

  /**
   * Sets only the data bag and preview hint. Every constructor except the copy constructor and the
   * non-empty map path calls this first and then builds the final collections itself.
   */
  private final void _setupPropertyDefaults() { 
     m_data = new DataBag();
     m_previewHint = 0L;
  }

  
  /**
   * Leaves name, description, identifier and type null, with an empty data bag, preview hint 0 and
   * empty collections.
   */
  public ResourceType()
  {
    _setupPropertyDefaults();

    m_requiredFeatures = new DataSet<PDORef<? extends AbstractFeature>>();
    m_identityImages = new DataList<PDORef<Document>>();
    m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
    // The references list is built with this object as its constructor argument, unlike the other
    // collections.
    m_references = new ContentDataList<Reference>(this);
    m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
  }

  /**
   * A null name or type leaves that field null, because checkProperty only runs for non-null
   * values, with null as the current value at this point. The given features are added to a new
   * set rather than keeping the caller's set as the field.
   */
  public ResourceType(String name, DataSet<PDORef<? extends AbstractFeature>> requiredFeatures, ResourceTypeType type)
  {
    _setupPropertyDefaults();

    m_requiredFeatures = new DataSet<PDORef<? extends AbstractFeature>>();
    m_identityImages = new DataList<PDORef<Document>>();
    m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
    m_references = new ContentDataList<Reference>(this);
    m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
    if (name != null) {
      m_name = checkProperty("name", m_name, name);
    }
    if (requiredFeatures != null)
      m_requiredFeatures.addAll(requiredFeatures);
    if (type != null)
      m_type = checkProperty("type", m_type, type);
  }

  /**
   * Same as the constructor above without required features, so the required features set starts
   * empty.
   */
  public ResourceType(String name, ResourceTypeType type)
  {
    _setupPropertyDefaults();

    m_requiredFeatures = new DataSet<PDORef<? extends AbstractFeature>>();
    m_identityImages = new DataList<PDORef<Document>>();
    m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
    m_references = new ContentDataList<Reference>(this);
    m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
    if (name != null) {
      m_name = checkProperty("name", m_name, name);
    }
    if (type != null)
      m_type = checkProperty("type", m_type, type);
  }

  /**
   * Strings, the type and the preview hint are copied by reference, and each collection and the
   * data bag go through N4Object.cloneCopy with the same deepClone flag, then checkProperty with
   * null as the old value. The superclass copies inherited state first.
   */
  protected ResourceType(ResourceType sp, int deepClone)
  {
    super(sp, deepClone);

    m_description = sp.m_description;
    m_identifier = sp.m_identifier;
    m_name = sp.m_name;

    m_requiredFeatures = checkProperty("requiredFeatures", null, N4Object.cloneCopy(sp.m_requiredFeatures, deepClone));

    m_type = sp.m_type;

    m_data = checkProperty("data", null, N4Object.cloneCopy(sp.m_data, deepClone));

    m_identityImages = checkProperty("identityImages", null, N4Object.cloneCopy(sp.m_identityImages, deepClone));

    m_previewHint = sp.m_previewHint;

    m_objectOf = checkProperty("objectOf", null, N4Object.cloneCopy(sp.m_objectOf, deepClone));

    m_references = checkProperty("references", null, N4Object.cloneCopy(sp.m_references, deepClone));

    m_tags = checkProperty("tags", null, N4Object.cloneCopy(sp.m_tags, deepClone));
  }

  /**
   * Clone hook: it routes to the copy constructor so the collections are copied with the requested
   * depth.
   */
  protected N4Object _createClone(int deepClone) {
    return new ResourceType(this, deepClone);
  }

  /**
   * The superclass sees the full map first. After that, each known key is taken out with remove,
   * so the caller's map loses those entries and keeps only keys not handled here. A value of the
   * wrong runtime type fails the cast with ClassCastException.
   */
  public ResourceType(Map<String, Object> values)
  {
    super(values);

    // An empty map gives the same state as the no-argument constructor. The early return is needed
    // because the final fields must each be assigned exactly once.
    if (values.isEmpty()) {
      _setupPropertyDefaults();

      m_requiredFeatures = new DataSet<PDORef<? extends AbstractFeature>>();
      m_identityImages = new DataList<PDORef<Document>>();
      m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
      m_references = new ContentDataList<Reference>(this);
      m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
      return;
    }
    // Absent or null description, identifier, name and type stay null, with no default.
    Object description = values.remove("description");
    if (description != null) {
      m_description = checkProperty("description", null, (String)description);
    }

    Object identifier = values.remove("identifier");
    if (identifier != null) {
      m_identifier = checkProperty("identifier", null, (String)identifier);
    }

    Object name = values.remove("name");
    if (name != null) {
      m_name = checkProperty("name", null, (String)name);
    }

    Object requiredFeatures = values.remove("requiredFeatures");
    if (requiredFeatures != null) {
      // Unchecked cast: the element type of the incoming set is not checked here, only that it is
      // a DataSet.
      m_requiredFeatures = ((DataSet<PDORef<? extends AbstractFeature>>)checkProperty("requiredFeatures", null, (DataSet)requiredFeatures));
    }
    else m_requiredFeatures = new DataSet<PDORef<? extends AbstractFeature>>();

    Object type = values.remove("type");
    if (type != null) {
      m_type = checkProperty("type", null, (ResourceTypeType)type);
    }

    // Null or missing data becomes a new empty bag, so getData never returns null after this
    // constructor.
    Object data = values.remove("data");
    if (data != null) {
      m_data = checkProperty("data", null, (DataBag)data);
    } else {
      m_data = new DataBag();
    }

    Object identityImages = values.remove("identityImages");
    if (identityImages != null) {
      m_identityImages = ((DataList<PDORef<Document>>)checkProperty("identityImages", null, (DataList)identityImages));
    }
    else m_identityImages = new DataList<PDORef<Document>>();

    // The value must already be a Long: an Integer such as 5 fails the cast, while 5L is stored as
    // 5. A missing key gives 0.
    Object previewHint = values.remove("previewHint");
    if (previewHint != null) {
      m_previewHint = checkProperty("previewHint", null, (Long)previewHint);
    } else {
      m_previewHint = 0L;
    }

    Object objectOf = values.remove("objectOf");
    if (objectOf != null) {
      m_objectOf = ((DataList<PDORef<? extends PersistableDataObject>>)checkProperty("objectOf", null, (DataList)objectOf));
    }
    else m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();

    Object references = values.remove("references");
    if (references != null) {
      // The incoming list is cast to ContentDataList, so a plain DataList object under this key
      // throws ClassCastException here.
      m_references = ((ContentDataList<Reference>)checkProperty("references", null, (DataList)references));
    }
    else m_references = new ContentDataList<Reference>(this);

    Object tags = values.remove("tags");
    if (tags != null) {
      m_tags = ((DataList<PDORef<? extends PersistableDataObject>>)checkProperty("tags", null, (DataList)tags));
    }
    else m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
  }

  /**
   * Identity or a ResourceType of any subclass is enough to reach the field comparison. Null and
   * other types give false.
   */
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
      return true;
    if ((obj == null) || (!(obj instanceof ResourceType)))
      return false;
    return attributesEquals((ResourceType)obj, true);
  }

  /**
   * Fields are compared in declaration order and the first difference returns false at once. The
   * strict flag goes to every CompareHelper call, and inherited fields are compared last by the
   * superclass.
   */
  protected boolean attributesEquals(ResourceType sp, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_description, sp.m_description, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_identifier, sp.m_identifier, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_name, sp.m_name, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_requiredFeatures, sp.m_requiredFeatures, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_type, sp.m_type, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_data, sp.m_data, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_identityImages, sp.m_identityImages, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_previewHint, sp.m_previewHint, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_objectOf, sp.m_objectOf, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_references, sp.m_references, strict))
      return false;
    if (!CompareHelper.strictOrLooseEquals(m_tags, sp.m_tags, strict)) {
      return false;
    }
    return super.attributesEquals(sp, strict);
  }

  /**
   * checkImmutable runs before any change, so a frozen object rejects the call before the value is
   * touched. The lambda is how checkAndSetChangedValue writes the new value into the field.
   */
  public void setDescription(String description)
  {
    checkImmutable();

    checkAndSetChangedValue("description", m_description, description, value -> this.m_description = value);
  }

  public String getDescription()
  {
    return m_description;
  }

  /**
   * There is no setter for the identifier. It is set through the constructors or carried in
   * getUpdateResourceTypeIdentityCommand.
   */
  public String getIdentifier()
  {
    return m_identifier;
  }

  public void setName(String name)
  {
    checkImmutable();

    checkAndSetChangedValue("name", m_name, name, value -> this.m_name = value);
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the live set: adding to it changes this object directly, with no checkImmutable call.
   */
  public DataSet<PDORef<? extends AbstractFeature>> getRequiredFeatures()
  {
    return m_requiredFeatures;
  }

  public void setType(ResourceTypeType type)
  {
    checkImmutable();

    checkAndSetChangedValue("type", m_type, type, value -> this.m_type = value);
  }

  public ResourceTypeType getType()
  {
    return m_type;
  }

  public DataBag getData()
  {
    return m_data;
  }

  public DataList<PDORef<Document>> getIdentityImages()
  {
    return m_identityImages;
  }

  public Long getPreviewHint()
  {
    return m_previewHint;
  }

  public DataList<PDORef<? extends PersistableDataObject>> getObjectOf()
  {
    return m_objectOf;
  }

  /**
   * The field is a ContentDataList, but it is exposed only as a DataList.
   */
  public DataList<Reference> getReferences() {
    return m_references;
  }

  public DataList<PDORef<? extends PersistableDataObject>> getTags()
  {
    return m_tags;
  }

  /**
   * Only the collections and the data bag are passed on, since the string and enum fields have no
   * contents to watch. The superclass is told last.
   */
  protected void observingChanged(boolean isObserved) {
    checkForObserving(isObserved, "requiredFeatures", m_requiredFeatures);
    checkForObserving(isObserved, "data", m_data);
    checkForObserving(isObserved, "identityImages", m_identityImages);
    checkForObserving(isObserved, "objectOf", m_objectOf);
    checkForObserving(isObserved, "references", m_references);
    checkForObserving(isObserved, "tags", m_tags);
    super.observingChanged(isObserved);
  }

  /**
   * Both display forms come from a named JSONTransformator transform whose name is this class name
   * followed by a suffix.
   */
  protected DisplayInfo _createDisplayInfo() {
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceType##DisplayInfo", this, true, null);
  }

  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceType##DisplayObject", this, true, null);
  }

  /**
   * No parameters are sent, and the object itself is the subject of the create. Only the commands
   * in s_allowedSecondaryCommands_createResourceType may be queued as its secondaries.
   */
  public PrimarySecondaryQueueCommand<ResourceType, Void> getCreateResourceTypeCommand() {
    HashMap parameters = new HashMap();

    return new PrimarySecondaryQueueCommand(this, "n4.metacompany.resources.commands.CreateResourceTypeCommand", PersistenceOperation.CREATE, "createResourceType", false, parameters, s_allowedSecondaryCommands_createResourceType);
  }

  /**
   * All three values are put even when null, which HashMap allows, so the command gets an explicit
   * null for any value left out. The object's own fields are not changed here.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateResourceTypeIdentityCommand(String identifier, String name, String description)
  {
    Map parameters = new HashMap();
    parameters.put("identifier", identifier);
    parameters.put("name", name);
    parameters.put("description", description);

    return new BatchableQueueableCommand(this, "n4.metacompany.resources.commands.UpdateResourceTypeIdentityCommand", PersistenceOperation.OTHER, "updateResourceTypeIdentity", false, parameters);
  }

  /**
   * The list goes both into the command parameters and into one ApplyCommandParameter. Feature
   * creation may be queued as a secondary command.
   */
  public PrimaryBatchQueueCommand<Void, Void> getAddRequiredFeaturesCommand(DataList<PDORef<? extends AbstractFeature>> requiredFeatures) {
    Map parameters = new HashMap();
    parameters.put("requiredFeatures", requiredFeatures);
    PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand(this, "n4.metacompany.resources.commands.AddRequiredFeaturesCommand", PersistenceOperation.OTHER, "addRequiredFeatures", false, parameters, s_allowedSecondaryCommands_addRequiredFeatures);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, requiredFeatures) });

    return cmd;
  }

  /**
   * Built the same way as the add command, but as a plain batchable command with no list of
   * allowed secondary commands.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveRequiredFeaturesCommand(DataList<PDORef<? extends AbstractFeature>> requiredFeatures) {
    Map parameters = new HashMap();
    parameters.put("requiredFeatures", requiredFeatures);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.resources.commands.RemoveRequiredFeaturesCommand", PersistenceOperation.OTHER, "removeRequiredFeatures", false, parameters);

    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, requiredFeatures) });

    return cmd;
  }

  /**
   * Both reference getters build a ResourceTypeDORef. The second casts the result back for callers
   * that need the concrete type.
   */
  public PDORef<ResourceType> getDOReference(boolean copyDisplayInfo)
  {
    return _getDOReference(ResourceTypeDORef.class, copyDisplayInfo);
  }

  public ResourceTypeDORef getResourceTypeDOReference(boolean copyDisplayInfo)
  {
    return (ResourceTypeDORef)_getDOReference(ResourceTypeDORef.class, copyDisplayInfo);
  }

  /**
   * Built from this object's own space organization and ID, unlike getN4URI, which uses the
   * organization context current at call time.
   */
  public N4URI getTargetURI()
  {
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_resourcetype", getID());
  }

  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "resources_resourcetype";
  }

  /**
   * Resolves through getN4URI, so the current organization context must be the one the record
   * belongs to, or the lookup targets another organization.
   */
  public static Promise<ResourceType, ?> loadByID(String id)
  {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  /**
   * Null description, identifier, name, type and data are left out, while the five collections are
   * always written even when empty. Inherited fields come after this class's fields.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    if (m_description != null) {
      serializer.serializeValue("description", m_description);
    }
    if (m_identifier != null) {
      serializer.serializeValue("identifier", m_identifier);
    }
    if (m_name != null) {
      serializer.serializeValue("name", m_name);
    }
    serializer.serializeValue("requiredFeatures", m_requiredFeatures);
    if (m_type != null) {
      serializer.serializeValue("type", m_type);
    }
    if (m_data != null) {
      serializer.serializeValue("data", m_data);
    }
    serializer.serializeValue("identityImages", m_identityImages);
    serializer.serializeValue("objectOf", m_objectOf);
    serializer.serializeValue("references", m_references);
    serializer.serializeValue("tags", m_tags);

    super.serializeToNFON(serializer);
  }

  /**
   * The type tag is written before any field.
   */
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type", "n4.metacompany.resources.ResourceType");
    serializeToNFON(serializer);
  }

  /**
   * Four properties are mapped. A value change of data sends its changeset to
   * DataBagModificationCommand. identityImages and tags map to add and remove commands, and adding
   * identity images allows document creation and upload as secondary commands. references also has
   * an update command, and its remove command takes a REFPATH parameter instead of PATH.
   */
  private static Mapping getClassCommandMappings() {
    return new Mapping(new MappingEntry[] { new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.RESOURCETYPE_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, null, null) }), new MappingEntry("identityImages", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages") }, MappingCommandHint.RESOURCETYPE_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages") }, MappingCommandHint.RESOURCETYPE_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null) }) }), new MappingEntry("references", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") }, MappingCommandHint.RESOURCETYPE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") }, MappingCommandHint.RESOURCETYPE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") }, MappingCommandHint.RESOURCETYPE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }) }), new MappingEntry("tags", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.RESOURCETYPE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.RESOURCETYPE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null) }) }) });
  }

  /**
   * Must match the collection segment used in getN4URI and getTargetURI.
   */
  protected String getTypeShortName()
  {
    return "resources_resourcetype";
  }
}
