package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.sharing.SharedObjectCompanion;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Allows an entity object to be shared and can also track and manage the share actions.
 */
public interface Shareable
{
    /**
     * The number shares of an entity. Could be used as a KPI for an entity.
     *
     * @return counts of shares.
     */
    Long getSharedCount();


    /**
     * Returns a command which, when executed, shares the entity with the given recipients.
     *
     * @param recipientContacts A DataList of contacts who are recipients of the share.
     * @param recipientEntities A DataList of entities which are recipients of the shareable object.
     */
    default SecondaryBatchQueueCommand<SharedObjectCompanion, Void> getAddShareCommand(DataList<ContactRef> recipientContacts, DataList<PDORef<? extends PersistableDataObject>> recipientEntities)
    {
        // Both recipient lists are stored even when null or empty, and nothing here requires at
        // least one recipient.
        Map<String, Object> createParameters = new HashMap<String, Object>();
        createParameters.put("recipientContacts", recipientContacts);
        createParameters.put("recipientEntities", recipientEntities);

        // The result type is SharedObjectCompanion, yet nothing is registered with the persistence
        // coordinator, unlike the status update, quote and topic chat commands.
        SecondaryBatchQueueCommand<SharedObjectCompanion, Void> command = new SecondaryBatchQueueCommand<SharedObjectCompanion, Void>(
                (CommandReceiver) this, "n4.metacompany.common.commands.AddShareCommand", PersistenceOperation.OTHER, "addShare",
                false, createParameters);

        // The apply parameters follow the map's order: contacts first, then entities.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, recipientContacts),
                                                                      new ApplyCommandParameter(128, null, recipientEntities)});
        return command;
    }
}
