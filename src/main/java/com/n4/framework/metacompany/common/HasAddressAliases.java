package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Aliases are plain strings; the AddressAliasesType of an alias is not part of this interface.
 */
public interface HasAddressAliases {
    public DataList<String> getAddressAliases();

    // COMMANDS ////////////////////////////////////////////////////////////////

    /**
     * This command adds address aliases, e.g. email, phone numbers, and similar, to an object.
     *
     * @param addressAliases data list of address aliases
     * @return run AddAddressAliasesCommand on this to add aliases to an object.
     */
    default SecondaryBatchQueueCommand<Void, Void> getAddAddressAliasesCommand(DataList<String> addressAliases) {
        // The same list goes into params under "aliases" and into the apply parameter. A null list
        // is stored as is, since HashMap accepts null values.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aliases", addressAliases);
        SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.AddAddressAliasesCommand",
                PersistenceOperation.OTHER,
                "addAddressAliases",
                true,
                params
        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addressAliases)
        });
        return cmd;
    }

    /**
     * This removes address aliases, e.g. email, phone numbers, and similar, from an object.
     *
     * @param addressAliases data list of address aliases
     * @return run RemoveAddressAliasesCommand on this to remove aliases from an object.
     */
    default BatchableQueueableCommand<Void, Void> getRemoveAddressAliasesCommand(DataList<String> addressAliases) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aliases", addressAliases);
        // Removal builds a BatchableQueueableCommand, not the SecondaryBatchQueueCommand used for
        // adding; the parameters are otherwise the same.
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.RemoveAddressAliasesCommand",
                PersistenceOperation.OTHER,
                "removeAddressAliases",
                true,
                params
        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addressAliases)
        });
        return cmd;
    }
}
