/*
 * Builds commands that act on the referenced ResourceType. Each getter puts its arguments into a
 * fresh HashMap under fixed keys. It then wraps the map in a command together with this reference,
 * a command name and a method name, and returns the command without running it. The command
 * classes differ: the add-required-features and add-identity-images commands also take a static
 * list of allowed "command#method" secondaries, while tags and references use secondary commands.
 * Display info is read back as ResourceTypeDisplayInfo, and cloning goes through the protected
 * copy constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class ResourceTypeDORef extends PDORef<ResourceType>
{
  private static final long serialVersionUID = 20181204122712607L;

  public ResourceTypeDORef()
  {
    super();
  }

  public ResourceTypeDORef(ResourceType referencedObject,
                   DisplayInfo displayInfo,
                   N4URI uri)
  {
    super(referencedObject, displayInfo, uri);
  }

  protected ResourceTypeDORef(ResourceTypeDORef other, int mode)
  {
    super(other, mode);
  }

  /**
   * The cast throws ClassCastException if this reference was built with display info of another
   * DisplayInfo subclass; a null display info comes back as null.
   */
  public ResourceTypeDisplayInfo getDisplayInfo()
  {
    return (ResourceTypeDisplayInfo)super.getDisplayInfo();
  }

  public BatchableQueueableCommand<Void,Void> getUpdateResourceTypeIdentityCommand(String identifier,
                                                                                   String name,
                                                                                   String description)
  {
    // Every call builds a new map, so commands returned by separate calls never share a parameter
    // map.
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    // HashMap accepts null values, so a null identifier, name or description is stored as a null
    // entry rather than rejected here.
    commandParameters.put("identifier", identifier);
    commandParameters.put("name", name);
    commandParameters.put("description", description);
    // This is the only command here that gets no setApplyCommandParameters call. The fifth
    // argument is false, as for the other resource-specific commands; the commands from the common
    // package pass true.
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.UpdateResourceTypeIdentityCommand", PersistenceOperation.OTHER, "updateResourceTypeIdentity", false, commandParameters);

    return command;
  }

  /**
   * Entries use the same "command#method" form as the command and method names passed to the
   * constructors. The one array is held by the class and passed to every add-required-features
   * command.
   */
  protected static final String[] s_allowedSecondaryCommands_addRequiredFeatures =
    new String[]
  {
  "n4.metacompany.resources.commands.CreateFeatureCommand#create",
};

  public PrimaryBatchQueueCommand<Void,Void> getAddRequiredFeaturesCommand(DataList<PDORef<? extends AbstractFeature>> requiredFeatures)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("requiredFeatures", requiredFeatures);
    // A primary command, so unlike the remove variant it also receives the allowed-secondaries
    // array.
    PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.resources.commands.AddRequiredFeaturesCommand", PersistenceOperation.OTHER, "addRequiredFeatures", false, commandParameters, s_allowedSecondaryCommands_addRequiredFeatures);
    // The apply parameter gets the same list object that was put into the map under
    // "requiredFeatures". Every apply parameter in this class uses 128 and a null second argument.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, requiredFeatures) });

    return command;
  }

  /**
   * A plain batchable command with no allowed-secondaries list, unlike its add counterpart.
   */
  public BatchableQueueableCommand<Void,Void> getRemoveRequiredFeaturesCommand(DataList<PDORef<? extends AbstractFeature>> requiredFeatures)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("requiredFeatures", requiredFeatures);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.RemoveRequiredFeaturesCommand", PersistenceOperation.OTHER, "removeRequiredFeatures", false, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, requiredFeatures) });

    return command;
  }

  /**
   * A secondary command built from the common-package AddTagsCommand, with true as the fifth
   * argument.
   */
  public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("tags", tags);
    SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });

    return command;
  }

  /**
   * Takes the same kind of tag list as getAddTagsCommand, but returns a plain batchable command.
   */
  public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("tags", tags);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });

    return command;
  }

  /**
   * Two secondaries are allowed here, a document create and a document upload, so the images can
   * be created or uploaded in the same batch.
   */
  protected static final String[] s_allowedSecondaryCommands_addIdentityImages =
    new String[]
  {
  "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
  "n4.metacompany.documents.commands.UploadDocumentCommand#upload",
};

  /**
   * The only PrimarySecondary command here. Like the primary required-features command, it also
   * takes an allowed-secondaries array.
   */
  public PrimarySecondaryBatchQueueCommand<Void,Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("identityImages", identityImages);
    PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, commandParameters, s_allowedSecondaryCommands_addIdentityImages);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });

    return command;
  }

  /**
   * Takes the same Document reference list as the add variant, but builds a plain batchable
   * command without allowed secondaries.
   */
  public BatchableQueueableCommand<Void,Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("identityImages", identityImages);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });

    return command;
  }

  /**
   * Takes full Reference objects and returns a secondary command, like getAddTagsCommand.
   */
  public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> references)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("references", references);
    SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });

    return command;
  }

  /**
   * Updates one Reference rather than a list, so the map key is singular and the apply parameter
   * wraps that single object.
   */
  public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("reference", reference);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });

    return command;
  }

  /**
   * Removal takes IDORefs pointing at Reference objects rather than the Reference objects that the
   * add and update commands take.
   */
  public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject,Reference>> references)
  {
    Map<String,Object> commandParameters = new HashMap<String, Object>();

    commandParameters.put("references", references);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandParameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });

    return command;
  }

  /**
   * Returns a new ResourceTypeDORef through the protected copy constructor, passing mode on
   * unchanged for the superclass to apply.
   */
  @Override
  protected DORef<ResourceType> _createClone(int mode)
  {
    return new ResourceTypeDORef(this, mode);
  }
}
