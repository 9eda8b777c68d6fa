package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasIdentityImages {
    public DataList<PDORef<Document>> getIdentityImages();
    /**
     * Boxed Long: may be null, and unboxing null throws NullPointerException.
     */
    public Long getPreviewHint();

    // COMMANDS ////////////////////////////////////////////////////////////////

    /**
     * This command adds identity images to the object implementing {@link HasIdentityImages}.
     *
     * @param identityImages list of identity images
     * @return run AddIdentityImagesCommand on this to add identityImages to an object.
     */
    default PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("identityImages", identityImages);
        // Lists the same two document commands as HasAttachments, as class#method pairs.
        PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(
            (CommandReceiver) this,
            "n4.metacompany.common.commands.AddIdentityImagesCommand",
            PersistenceOperation.OTHER,
            "addIdentityImages",
            true,
            params,
            new String[]{
                "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
            }
        );
        // The image list is both the "identityImages" param and the apply parameter value.
        cmd.setApplyCommandParameters(
            new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, identityImages)
            }
        );
        return cmd;
    }

    /**
     * This command removes identityImages from the object implementing {@link HasIdentityImages}.
     *
     * @param identityImages list of identity images
     * @return run RemoveIdentityImagesCommand on this to remove identityImages from an object.
     */
    default BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("identityImages", identityImages);
        // Removal lists no further commands and builds a BatchableQueueableCommand.
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(
            (CommandReceiver) this,
            "n4.metacompany.common.commands.RemoveIdentityImagesCommand",
            PersistenceOperation.OTHER,
            "removeIdentityImages",
            true,
            params
        );
        cmd.setApplyCommandParameters(
            new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, identityImages)
            }
        );
        return cmd;
    }
}
