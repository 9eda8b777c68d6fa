/*
 * Persistent reference to a stock taking that narrows its display info to StockTakingDisplayInfo
 * and builds assignment commands. Both command builders pass the same assignedTo parameter and
 * apply-command entry for the target contact. They differ in command class, command type and
 * operation name.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class StockTakingDORef extends PDORef<StockTaking>
{
    private static final long serialVersionUID = 20181204122712670L;

    public StockTakingDORef() { super(); }

    public StockTakingDORef(final StockTaking target, final DisplayInfo displayInfo, final N4URI location) { super(target, displayInfo, location); }

    @Override
    protected DORef<StockTaking> _createClone(final int depth)
    {
        return new StockTakingDORef(this, depth);
    }

    protected StockTakingDORef(final StockTakingDORef refCloneSource, final int depth)
    {
        super(refCloneSource, depth);
    }

    @Override
    public StockTakingDisplayInfo getDisplayInfo()
    {
        // A null passes the cast; any display info that is not a StockTakingDisplayInfo throws
        // ClassCastException.
        return (StockTakingDisplayInfo)super.getDisplayInfo();
    }

    public SecondaryBatchQueueCommand<Void,Void> getAssignCommand(final ContactRef target){
        // A fresh map is made on every call, keyed assignedTo, so commands built from one
        // reference do not share a parameter map.
        Map<String,Object> parameters = new HashMap<String,Object>();
        parameters.put("assignedTo", target);

        SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
                this,"n4.metacompany.resources.commands.AssignStockTakingCommand", PersistenceOperation.OTHER, "assignStockTaking", true, parameters);
        // The target is given twice: in the named parameter map and as the value of an
        // apply-command parameter.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, target)});
        return command;
    }

    public BatchableQueueableCommand<Void,Void> getReassignCommand(final ContactRef target) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("assignedTo", target);

        // Takes the same parameters as the assign command, but is built as a
        // BatchableQueueableCommand under the reassign command class and operation name.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this
                , "n4.metacompany.resources.commands.ReassignStockTakingCommand", PersistenceOperation.OTHER, "reassignStockTaking", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, target)});
        return command;
    }
}
