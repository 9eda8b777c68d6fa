package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface HasAttachments {
    public DataList<Attachment> getAttachments();

    // COMMANDS ////////////////////////////////////////////////////////////////

    /**
     * This command attaches documents to the object implementing {@link HasAttachments}.
     *
     * @param attachments list of attachments
     * @return run AddAttachmentsCommand on this to add attachments to an object.
     */
    default PrimarySecondaryBatchQueueCommand<Void, Void> getAddAttachmentsCommand(DataList<Attachment> attachments) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("attachments", attachments);
        // The string array names further commands as class#method pairs. Each pairs a class name
        // and a method name, the same two values this constructor takes as its second and fourth
        // arguments.
        PrimarySecondaryBatchQueueCommand<Void, Void> cmd =  new PrimarySecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.AddAttachmentsCommand",
                PersistenceOperation.OTHER,
                "addAttachments",
                true,
                params,
                new String[]{
                        "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                        "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                }
        );
        // The attachment list is both the "attachments" param and the apply parameter value, so
        // both refer to the same list.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, attachments)
        });
        return cmd;
    }

    /**
     * This command removes attachments from the object implementing {@link HasAttachments}.
     *
     * @param attachments list of attachments
     * @return run RemoveAttachmentsCommand on this to remove attachments from an object.
     */
    default BatchableQueueableCommand<Void, Void> getRemoveAttachmentsCommand(DataList<Attachment> attachments) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("attachments", attachments);
        // Removal lists no further commands, unlike adding, and builds a
        // BatchableQueueableCommand.
        BatchableQueueableCommand<Void, Void> cmd =  new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.RemoveAttachmentsCommand",
                PersistenceOperation.OTHER,
                "removeAttachments",
                true,
                params
        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, attachments)
        });
        return cmd;
    }
}
