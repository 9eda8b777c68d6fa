package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataMap;
import com.n4.framework.model.CustomDataBag;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes the object's data bag and the commands that load, store, delete and update it.
 */
public interface HasDataBag {
    public DataBag getData();

    // COMMANDS ////////////////////////////////////////////////////////////////

    /**
     * This method creates a command which loads the contents of this data bag.
     */
    default BatchableQueueableCommand<DataMap<String, ? extends CustomDataBag>, Void> getLoadDataBagCommand() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The result type maps string keys to custom data bags. No params are sent, only the
        // receiver.
        BatchableQueueableCommand<DataMap<String, ? extends CustomDataBag>, Void> cmd = new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.LoadDataBagCommand",
                PersistenceOperation.OTHER,
                "loadDataBag",
                false,
                params
        );
        return cmd;
    }

    /**
     * This method creates a command which stores the given data bag in the given sandbox.
     *
     * @param bag The data bag the user wants to save
     * @param aliasConstant The sandbox ID the data bag is stored in.
     */
    default SecondaryBatchQueueCommand<Void, Void> getStoreDataBag2Command(CustomDataBag bag, String aliasConstant) {
        // With this overload the sandbox ID travels only in params under "sandboxID"; the apply
        // parameter carries just the bag.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("databag", bag);
        params.put("sandboxID", aliasConstant);
        SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.StoreDataBagCommand",
                PersistenceOperation.OTHER,
                "storeDataBag",
                false,
                params
        );
        cmd.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, bag)
                }
        );
        return cmd;
    }

    /**
     * This method creates a command which stores the given data bag without a sandbox ID.
     *
     * @param bag The data bag the user wants to save
     */
    default SecondaryBatchQueueCommand<Void, Void> getStoreDataBag2Command(CustomDataBag bag) {
        // Omits the "sandboxID" key altogether rather than putting null, so params holds no
        // sandbox entry at all.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("databag", bag);
        SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.StoreDataBagCommand",
                PersistenceOperation.OTHER,
                "storeDataBag",
                false,
                params
        );
        cmd.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                        new ApplyCommandParameter(128, null, bag)
                }
        );
        return cmd;
    }

    /**
     * This method creates a command to delete the data bag.
     *
     * @param aliasConstant The sandbox ID of the data bag.
     */
    default BatchableQueueableCommand<Void, Void> getDeleteDataBagCommand(String aliasConstant) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sandboxID", aliasConstant);
        // Deletion carries only the sandbox ID and sets no apply parameters.
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.DeleteDataBagCommand",
                PersistenceOperation.OTHER,
                "deleteDataBag",
                false,
                params
        );
        return cmd;
    }

    /**
     * This method creates a command which applies the changes collected on this object's data
     * ("THIS.data"), sent as the "changes" payload.
     */
    default SecondaryBatchQueueCommand<Void, Void> getStoreDataBagCommand() {
        // Unlike getStoreDataBag2Command, this sends DataBagModificationCommand with no params.
        // The data comes from the "THIS.data" path instead of a passed value.
        Map<String, Object> params = new HashMap<String, Object>();
        SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.DataBagModificationCommand",
                PersistenceOperation.OTHER,
                "updateDataBag",
                true,
                params
        );
        // The value argument is null because the path names the data; setPayloadProperyName sends
        // it as the "changes" payload.
        cmd.setApplyCommandParameters(
                new ApplyCommandParameter[] {
                    new ApplyCommandParameter(4, "THIS.data", null)
                            .setPayloadProperyName("changes")
                }
        );
        return cmd;
    }
}
