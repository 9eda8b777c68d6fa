package com.n4.framework.metacompany.documents;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.devices.PrintJobStatus;
import com.n4.framework.devices.Printer;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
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
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DocumentLink extends DocumentLike implements SupportsNFON
{

  /**
   * Changing this value makes previously Java-serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 201812041227112973L;
  
  /**
   * These names serve as map keys, change-event names and NFON keys, so renaming one changes all
   * three.
   */
  protected static final String PROPERTY_BIZDOCUMENTTYPE = "bizDocumentType";// NO I18N
  
  protected static final String PROPERTY_DOCUMENTLINKTYPE = "documentLinkType";// NO I18N
  
  protected static final String PROPERTY_DOCUMENTTYPE = "documentType";// NO I18N
  
  protected static final String PROPERTY_LINKTARGET = "linkTarget";// NO I18N
  
  protected static final String PROPERTY_SIZE = "size";// NO I18N
  
  protected static final String[] s_allowedSecondaryCommands_create = new String[] 
  {
    "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",// NO I18N
    "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",// NO I18N
    "n4.coreservices.userenrichments.commands.LikeCommand#like",// NO I18N
    "n4.coreservices.userenrichments.commands.MuteCommand#mute",// NO I18N
    "n4.coreservices.userenrichments.commands.StarCommand#star",// NO I18N
    "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",// NO I18N
    "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",// NO I18N
    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",// NO I18N
    
    "n4.metacompany.common.commands.AddPollCommand#addPoll",// NO I18N
    "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",// NO I18N
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",// NO I18N
    "n4.metacompany.common.commands.AddTagsCommand#addTags",// NO I18N
    "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",// NO I18N
    
    "n4.metacompany.conversations.commands.AddCommentCommand#addComment",// NO I18N
    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo",// NO I18N
  };

  // NFON_READ properties
  @NFON_READ
  private N4BusinessDocumentClassType m_bizDocumentType;

  @NFON_READ
  private DocumentLinkType m_documentLinkType;

  @NFON_READ
  private DocumentContentType m_documentType;
  
  @NFON_READ
  private DORef<? extends ReferenceableDataObject> m_linkTarget;
  
  @NFON_READ
  private Long m_size;


  /**
   * Property default values set by the platform for empty property keys. <br>
   * Suppliers are used for stateful defaults that must not be shared between objects.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  /**
   * createdBy and lastModifiedBy are stored as Suppliers so that each object gets its own
   * DocumentAccessInfo. The other defaults are shared constant values.
   */
  static
  {
    // PROPERTY_DOCUMENTLINKTYPE
    s_platformDefaultValues.put(PROPERTY_DOCUMENTLINKTYPE, DocumentLinkType.LINKED_DOCUMENT);

    // PROPERTY_SORTKEY
    s_platformDefaultValues.put("sortKey", Long.valueOf(2L));

    // PROPERTY_CREATEDBY
    s_platformDefaultValues.put("createdBy", new Supplier<DocumentAccessInfo>() { @Override
      public DocumentAccessInfo get() { return new DocumentAccessInfo(); } });

    // PROPERTY_LASTMODIFIEDBY
    s_platformDefaultValues.put("lastModifiedBy", new Supplier<DocumentAccessInfo>() { @Override
      public DocumentAccessInfo get() { return new DocumentAccessInfo(); } });

    // PROPERTY_CUSTOMSTATUSLEVEL
    s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);

  }

  /**
   * Sets the platform default values of this object's properties.
   */
  private final void _setupPropertyDefaults()
  {
    // PROPERTY_DOCUMENTLINKTYPE
    m_documentLinkType = (DocumentLinkType) _getPlatformDefaultAndUpdateState(PROPERTY_DOCUMENTLINKTYPE);

    // PROPERTY_SORTKEY
    setPropertyValueWithoutChangeEvent("sortKey", _getPlatformDefaultAndUpdateState("sortKey"));

  }

  /**
   * Create a documentlink object with default settings.
   */
  public DocumentLink()
  {
    super();
    // Defaults are applied after the super constructor, so they are in place before any explicit
    // arguments below overwrite them.
    _setupPropertyDefaults();
  }

  /**
   * Create a documentlink object with default settings and the given values.
   * 
   * @param documentLinkType
   * @param linkTarget
   * @param createdBy
   * @param lastModifiedBy
   * @param customPath
   */
  public DocumentLink(DocumentLinkType documentLinkType, DORef<? extends ReferenceableDataObject> linkTarget,
      DocumentAccessInfo createdBy, DocumentAccessInfo lastModifiedBy, String customPath)
  {
    super(createdBy, lastModifiedBy, customPath);
    _setupPropertyDefaults();
    // A null argument keeps the LINKED_DOCUMENT default set just above. Only a non-null value
    // replaces it through checkProperty, which receives that default as the old value.
    if (documentLinkType != null) m_documentLinkType = checkProperty(PROPERTY_DOCUMENTLINKTYPE, m_documentLinkType,
        documentLinkType);
    if (linkTarget != null) m_linkTarget = checkProperty(PROPERTY_LINKTARGET, m_linkTarget,
        linkTarget);
  }

  /**
   * Create a documentlink object with default settings.
   *
   * @param linkTarget
   * @param customPath
   */
  public DocumentLink(DORef<? extends ReferenceableDataObject> linkTarget, String customPath)
  {
    super(customPath);
    _setupPropertyDefaults();
    if (linkTarget != null) m_linkTarget = checkProperty(PROPERTY_LINKTARGET, m_linkTarget,
        linkTarget);
  }
 
  /**
   * Clone internal constructor.
   */
  protected DocumentLink(DocumentLink from, int hints)
  {
    super(from, hints);

    // Only documentType goes through cloneCopy with the hints. The other fields are plain
    // reference assignments, so the clone shares those instances with the source.
    m_bizDocumentType = from.m_bizDocumentType;
    m_documentLinkType = from.m_documentLinkType;
    // The old value passed to checkProperty is null because this is a fresh object with nothing to
    // replace.
    m_documentType = checkProperty(PROPERTY_DOCUMENTTYPE, null, N4Object.cloneCopy(from.m_documentType, hints));
    m_linkTarget = from.m_linkTarget;
    m_size = from.m_size;

  }

  @Override
  protected N4Object _createClone(int hints)
  {
    // Cloning always goes through the protected copy constructor, which also copies the superclass
    // state with the same hints.
    return new DocumentLink(this, hints);
  }
  
  /**
   * (JSON) Map constructor.
   * @param fromMap
   */
  public DocumentLink(Map<String, Object> fromMap)
  {
    // The map is consumed: each property read below is removed from fromMap, so the caller's map
    // is modified. A non-empty map gets the default only for documentLinkType, not for sortKey.
    super(fromMap);

    // check for empty map to init default values
    if (fromMap.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }

    Object o;
    
    o = fromMap.remove(PROPERTY_BIZDOCUMENTTYPE);
    // Each cast throws ClassCastException if the map holds a value of another type under that key.
    if (o != null) m_bizDocumentType = checkProperty(PROPERTY_BIZDOCUMENTTYPE, null, (N4BusinessDocumentClassType) o);

    o = fromMap.remove(PROPERTY_DOCUMENTLINKTYPE);
    // A missing or null documentLinkType falls back to the platform default, LINKED_DOCUMENT. The
    // other properties stay null when absent.
    if (o != null)
      m_documentLinkType = checkProperty(PROPERTY_DOCUMENTLINKTYPE, null, (DocumentLinkType) o);
    else
      m_documentLinkType = (DocumentLinkType) _getPlatformDefaultAndUpdateState(PROPERTY_DOCUMENTLINKTYPE);

    o = fromMap.remove(PROPERTY_DOCUMENTTYPE);
    if (o != null) m_documentType = checkProperty(PROPERTY_DOCUMENTTYPE, null, (DocumentContentType) o);

    o = fromMap.remove(PROPERTY_LINKTARGET);
    if (o != null) m_linkTarget = checkProperty(PROPERTY_LINKTARGET, null, (DORef<? extends ReferenceableDataObject>) o);

    o = fromMap.remove(PROPERTY_SIZE);
    if (o != null) m_size = checkProperty(PROPERTY_SIZE, null, (Long) o);

  }

  /**
   * Compares two object for strict equality, when there are no differences in the properties of the documentLink,
   * these object are seen as strict equal.
   * 
   * @param obj
   * @return true if all properties amongst the defined one (those in the getter and setter) for an object are equal
   *         otherwise false
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj) return true;
    // instanceof already rejects null. Subclass instances pass this check and are compared only on
    // the attributes defined here and above.
    if (obj == null || !(obj instanceof DocumentLink)) return false;

    return attributesEquals((DocumentLink) obj, true);
  }

  /**
   * Function compares all the getter/setter attributes, including the inherited ones.
   * 
   * @param other
   * @param isStrict
   *          Generic interface for checks used by strict or loose equals methods.
   * @return true if all base properties for an object are equal, otherwise false
   */
  protected boolean attributesEquals(DocumentLink other, boolean isStrict)
  {
    // The comparison stops at the first differing property, and isStrict is passed through
    // unchanged to every property and to the superclass.
    if (!CompareHelper.strictOrLooseEquals(m_bizDocumentType, other.m_bizDocumentType, isStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_documentLinkType, other.m_documentLinkType, isStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_documentType, other.m_documentType, isStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_linkTarget, other.m_linkTarget, isStrict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_size, other.m_size, isStrict)) return false;

    return super.attributesEquals(other, isStrict);
  }

  // PROPERTY ACCESS METHODS

  /**
   * Class type of an underlying document.
   * @param bizDocumentType
   */
  public void setBizDocumentType(N4BusinessDocumentClassType bizDocumentType)
  {
    // checkImmutable runs before any change. checkAndSetChangedValue receives the old value and
    // writes the field through the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BIZDOCUMENTTYPE, this.m_bizDocumentType, bizDocumentType,
        (obj) -> this.m_bizDocumentType = obj);
  }

  /**
   * Class type of an underlying document.
   */
  public N4BusinessDocumentClassType getBizDocumentType()
  {
    return this.m_bizDocumentType;
  }

  /**
   * The document link type.
   * @param documentLinkType
   */
  public void setDocumentLinkType(DocumentLinkType documentLinkType)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DOCUMENTLINKTYPE, this.m_documentLinkType, documentLinkType,
        (obj) -> this.m_documentLinkType = obj);
  }

  /**
   * The document link type.
   */
  public DocumentLinkType getDocumentLinkType()
  {
    return this.m_documentLinkType;
  }

  /**
   * The document content type.
   * @param documenttype
   */
  public void setDocumentType(DocumentContentType documenttype)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DOCUMENTTYPE, this.m_documentType, documenttype,
      (obj) -> this.m_documentType = obj);
  }

  /**
   * The document content type.
   */
  public DocumentContentType getDocumentType()
  {
    return this.m_documentType;
  }

  /**
   * Reference to the linked object.
   * @param linkTarget
   */
  public void setLinkTarget(DORef<? extends ReferenceableDataObject> linkTarget)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LINKTARGET, this.m_linkTarget, linkTarget,
        (obj) -> this.m_linkTarget = obj);
  }

  /**
   * Reference to the linked object.
   */
  public DORef<? extends ReferenceableDataObject> getLinkTarget()
  {
    return this.m_linkTarget;
  }

  /**
   * File size.
   */
  public Long getSize()
  {
    // There is no setter for size. It is only filled by the map constructor or copied by the clone
    // constructor, and serializeToNFON leaves it out.
    return this.m_size;
  }

  /**
   * Passes the observing state on to {@link #m_documentType}.
   * @param strict
   */
  @Override
  protected void observingChanged(boolean strict)
  {
    // The observing state reaches documentType before the superclass handles its own properties.
    checkForObserving(strict, PROPERTY_DOCUMENTTYPE, this.m_documentType);
    super.observingChanged(strict);
  }

  /**
   * Creates the display info of this object.
   */
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.documents.DocumentLink##DisplayInfo", this, true, null); // NO I18N
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.documents.DocumentLink##DisplayObject", this, true, null); // NO I18N
  }

  // create commands
	public PrimaryQueueCommand<DocumentLink, Void> getCreateCommand()
	{
		Map<String, Object> data = new HashMap<String, Object>();    
		// The command ids in s_allowedSecondaryCommands_create are passed along with the create
		// command. The data map is empty because the object itself is the payload.
		return new PrimaryQueueCommand<>(this, "n4.metacompany.documents.commands.CreateDocumentLinkCommand", PersistenceOperation.CREATE,  "create", false,   data, s_allowedSecondaryCommands_create);
	}

	// non-secondary commands
	public BatchableQueueableCommand<PrintJobStatus, Void> getGetPrintJobStatusCommand(IDORef<OrganizationFile, Printer> printer)
	{
		Map<String, Object> data = new HashMap<String, Object>();    
		// The printer appears both in the command data and as an apply parameter.
		data.put("printer", printer);
		BatchableQueueableCommand<PrintJobStatus, Void> _cmd = new BatchableQueueableCommand<>(this,"n4.metacompany.documents.commands.GetPrintJobStatusCommand", PersistenceOperation.OTHER, "getPrintJobStatus", true,data);
    ApplyCommandParameter[] applyParams = { new ApplyCommandParameter(128, null, printer)};
		_cmd.setApplyCommandParameters(applyParams);
		return _cmd;          
	}

	// non-secondary commands
	public BatchableQueueableCommand<Void, Void> getCancelPrintJobCommand(IDORef<OrganizationFile, Printer> printer)
	{
		Map<String, Object> data = new HashMap<String, Object>();    
		data.put("printer", printer);
		BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<>(this,"n4.metacompany.documents.commands.CancelPrintJobCommand", PersistenceOperation.OTHER, "cancelPrintJob", true,data);
    ApplyCommandParameter[] applyParams = { new ApplyCommandParameter(128, null, printer)};
		_cmd.setApplyCommandParameters(applyParams);
		return _cmd;          
	}

  /**
   * Both reference getters request a DocumentLinkDORef. The typed variant only casts the same
   * result.
   */
  @Override
  public PDORef<DocumentLink> getDOReference(boolean copyDisplayInfo)
  {
    return _getDOReference(DocumentLinkDORef.class, copyDisplayInfo);
  }

  public DocumentLinkDORef getDocumentLinkDOReference(boolean copyDisplayInfo)
  {
    return (DocumentLinkDORef) _getDOReference(DocumentLinkDORef.class, copyDisplayInfo);
  }

  /**
   * Return the N4 Object URI for this model object
   * @return object uri
   */
  @Override
  public N4URI getTargetURI()
  {
    // This URI uses the object's own space organization. getN4URI below uses the current
    // organization context instead.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "documents_documentlink", getID()); // NO I18N
  }


  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/documents_documentlink"; // NO I18N
  }
    
  /**
   * Loads the DocumentLink object with the given id.
   * @param id
   */
  public static Promise<DocumentLink, ?> loadByID(String id)
  {
    // The lookup URI comes from the current organization context, so the id is resolved in that
    // organization only.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  
  /**
   * Serialize the properties of this class and of its super classes to nfon.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI w) throws IOException
  {
                   
    { 
      // Null properties are skipped, so absent values are left out of the output rather than
      // written as null.
      N4BusinessDocumentClassType _1 = m_bizDocumentType;
      if (_1 != null) { w.serializeValue(PROPERTY_BIZDOCUMENTTYPE, _1); }        
    }            
    { 
      DocumentLinkType _1 = m_documentLinkType;
      if (_1 != null) { w.serializeValue(PROPERTY_DOCUMENTLINKTYPE, _1); }        
    }            
    { 
      DocumentContentType _1 = m_documentType;
      if (_1 != null) { w.serializeValue(PROPERTY_DOCUMENTTYPE, _1); }        
    }            
    { 
      DORef<? extends ReferenceableDataObject> _1 = m_linkTarget;
      if (_1 != null) { w.serializeValue(PROPERTY_LINKTARGET, _1); }        
    }            
    // m_size is not serialized
    // serialize inherited properties    
    super.serializeToNFON(w);         
    
  }
  
  /**
   * Serializes the class related attributes to an NFON writer
   */
  @Override
  public void toNFON(NFONSerializerAPI w) throws IOException
  {
    // The @type entry is written before any property, ahead of everything serializeToNFON emits.
    w.serializeValue("@type", "n4.metacompany.documents.DocumentLink"); // NO I18N
    serializeToNFON(w);
  }
  

  
  /**
   * This maps property paths to the commands that persist their changes. data is a VALUE mapped to
   * one changeset command. folderLocations and tags pass null in the first slot where references
   * supplies UpdateReferenceCommand. RemoveReferencesCommand addresses entries by REFPATH, while
   * the others use PATH.
   */
  private static Mapping getClassCommandMappings()
  {
    return new Mapping(new MappingEntry[] {
      new MappingEntry("data", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, 
        new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")},MappingCommandHint.DOCUMENTLINK_UPDATEDATABAG,PersistenceOperation.OTHER,true,false, "updateDataBag", false, null, null) },
        null, null
      )}),// NO I18N
      new MappingEntry("folderLocations", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null,
        new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.documents.commands.AddFolderLocationsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "add")},MappingCommandHint.DOCUMENTLINK_ADDFOLDERLOCATIONS,PersistenceOperation.OTHER,true,false, "addFolderLocations", true, null, null) },
         new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.documents.commands.RemoveFolderLocationsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "remove")},MappingCommandHint.DOCUMENTLINK_REMOVEFOLDERLOCATIONS,PersistenceOperation.OTHER,true,false, "removeFolderLocations", true, null, null) }
      )}),// NO I18N
      new MappingEntry("references", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, 
         new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")},MappingCommandHint.DOCUMENTLINK_UPDATEREFERENCE,PersistenceOperation.OTHER,true,false, "updateReference", false, null, null) },
         new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")},MappingCommandHint.DOCUMENTLINK_ADDREFERENCES,PersistenceOperation.OTHER,true,false, "addReferences", true, null, null) },
         new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")},MappingCommandHint.DOCUMENTLINK_REMOVEREFERENCES,PersistenceOperation.OTHER,true,false, "removeReferences", true, null, null) }
      )}),// NO I18N
      new MappingEntry("tags", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null,
         new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},MappingCommandHint.DOCUMENTLINK_ADDTAGS,PersistenceOperation.OTHER,true,false, "addTags", true, null, null) },
         new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},MappingCommandHint.DOCUMENTLINK_REMOVETAGS,PersistenceOperation.OTHER,true,false, "removeTags", true, null, null) }
      )})});// NO I18N
  }
  
  @Override
  protected String getTypeShortName() 
  {
    // The short name must match the path segment used in getTargetURI and getN4URI.
    return "documents_documentlink";
  }    

}
