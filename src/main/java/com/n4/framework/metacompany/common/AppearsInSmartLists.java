package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects that can be members of smart lists. The default commands cast this to CommandReceiver,
 * so an implementer that is not one gets a ClassCastException when a command is built.
 */
public interface AppearsInSmartLists {
    public DataList<IDORef<SmartList, SmartListElement>> getSmartListElements();

    // COMMANDS ////////////////////////////////////////////////////////////////

    /**
     * This command adds {@link AppearsInSmartLists} to a smart list.
     *
     * @param smList the smart list
     * @return run AddToSmartListCommand on this to add a {@link AppearsInSmartLists} to a smart list.
     */
    default BatchableQueueableCommand<Void, Void> getAddToSmartListCommand(PDORef<SmartList> smList) {
        // A fresh map is built per call, so two commands made from the same object never share
        // parameters.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("smartList", smList);
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.AddToSmartListCommand",
                PersistenceOperation.OTHER,
                "addToSmartList",
                false,
                params
        );
        // The smart list is passed a second time here, as the apply parameter value, and is the
        // same object as the "smartList" entry.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(
                        128,
                        null,
                        smList
                )
        });
        return cmd;
    }

    /**
     * This command removes {@link AppearsInSmartLists} from a smart list.
     *
     * @param smList the smart list
     * @return run RemoveFromSmartListCommand on this to remove a {@link AppearsInSmartLists} from a smart list.
     */
    default BatchableQueueableCommand<Void, Void> getRemoveFromSmartListCommand(PDORef<SmartList> smList) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("smartList", smList);
        // Same shape as the add command; only the command class and method name differ.
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(
                (CommandReceiver) this,
                "n4.metacompany.common.commands.RemoveFromSmartListCommand",
                PersistenceOperation.OTHER,
                "removeFromSmartList",
                false,
                params
        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(
                        128,
                        null,
                        smList
                )
        });
        return cmd;
    }
}
