/*
 * Defines a typed reference to a storage location that can issue commands against the referenced
 * object without loading it. Its getter narrows the superclass display info to
 * StorageLocationDisplayInfo. Update and identity image commands are built like those on
 * StorageLocation, but with this reference as their target. The identity image add is a primary
 * command that may carry document create and upload commands as secondaries, while the remove is a
 * plain batchable command.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class StorageLocationDORef extends PDORef<StorageLocation>{

  private static final long serialVersionUID = 20181204122712677L;

  public StorageLocationDORef () {
    super();
  }

  public StorageLocationDORef (final StorageLocation dataObject, final DisplayInfo displayInfo, final N4URI displayInfoTargetUri) {
    super(dataObject, displayInfo, displayInfoTargetUri);
  }

 /**
  * Copy constructor for clone
  */
  protected StorageLocationDORef (final StorageLocationDORef source, int copyMode) {
    super(source, copyMode);
  }

  public StorageLocationDisplayInfo getDisplayInfo() {
    // The cast fails with ClassCastException if the stored display info is of another type.
    return (StorageLocationDisplayInfo) super.getDisplayInfo();
  }

  /**
   * Same name and parameters as the StorageLocation version, but the command targets the
   * reference.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateStorageLocationCommand(final String name, final Address address, final IDORef<OrganizationContact, OrganizationLocation> location) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("name", name);
    commandParams.put("address", address);
    commandParams.put("location", location);

    return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateStorageLocationCommand", PersistenceOperation.OTHER, "updateStorageLocation", false, commandParams);
  }

  /**
   * The list goes both into the parameter map and into the apply parameter, and
   * s_allowedSecondaryCommands_addIdentityImages is passed in so document creation or upload can
   * accompany the add.
   */
  public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("identityImages", identityImages);

    final PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(
      this
    , "n4.metacompany.common.commands.AddIdentityImagesCommand"
    , PersistenceOperation.OTHER
    , "addIdentityImages"
    , true
    , commandParams
    , s_allowedSecondaryCommands_addIdentityImages
    );
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });
    return command;
  }

  /**
   * Built like the add, but as a plain batchable command that lists no secondary commands.
   */
  public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
    final Map<String, Object> commandParams = new HashMap<String, Object>();
    commandParams.put("identityImages", identityImages);

    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
      this
    , "n4.metacompany.common.commands.RemoveIdentityImagesCommand"
    , PersistenceOperation.OTHER
    , "removeIdentityImages"
    , true
    , commandParams
    );
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });
    return command;
  }

  protected DORef<StorageLocation> _createClone(int copyMode) {
    return new StorageLocationDORef(this, copyMode);
  }

  /**
   * Holds the same two entries as the add identity images secondary list in the StorageLocation
   * command mapping.
   */
  protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" };

}
