/*
 * A reference to a BookingPeriod that builds commands against it and returns its display info as a
 * BookingPeriodDisplayInfo. The three command methods share one pattern. Each puts its single
 * argument into a named parameter map and creates a BatchableQueueableCommand that targets this
 * reference, with a command type name, PersistenceOperation.OTHER and a method name. It then
 * attaches the same value as one ApplyCommandParameter. The commands are only built and returned
 * here and are never executed by this class.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class BookingPeriodDORef extends PDORef<BookingPeriod>
{
    //
    // constructors
    //

    private static final long serialVersionUID = 20181204122711799L;

    public BookingPeriodDORef()
    {
        super();
    }

    public BookingPeriodDORef(BookingPeriod parent, DisplayInfo displayInfo, N4URI uri)
    {
        super(parent, displayInfo, uri);
    }

    protected BookingPeriodDORef(BookingPeriodDORef toClone, int copyMode)
    {
        super(toClone, copyMode);
    }

    //
    // accessors
    //

    @Override
    public BookingPeriodDisplayInfo getDisplayInfo()
    {
        // The cast assumes the reference was built with a BookingPeriodDisplayInfo. Any other
        // DisplayInfo type makes this call throw ClassCastException.
        return (BookingPeriodDisplayInfo)super.getDisplayInfo();
    }

    //
    // actions
    //

    public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String newDescription)
    {
        // HashMap accepts null values, so a null description is passed on unchanged.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("description", newDescription);
        BatchableQueueableCommand<Void, Void> rs = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.ledger.commands.SetBookingPeriodDescriptionCommand",
                PersistenceOperation.OTHER,
                "setDescription", true, parameters);
        // The new description is supplied twice: once in the parameter map under "description" and
        // once as this single apply parameter.
        rs.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, newDescription)
        });
        return rs;
    }

    public BatchableQueueableCommand<Void, Void> getAssignCommand(ContactRef assignedTo)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("assignedTo", assignedTo);
        // Differs from getReassignCommand only in the command type name and the method name. The
        // parameter map and the apply parameter are built the same way.
        BatchableQueueableCommand<Void, Void> rs = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.ledger.commands.AssignBookingPeriodCommand",
                PersistenceOperation.OTHER,
                "assignBookingPeriod", true, parameters);
        rs.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, assignedTo)
        });
        return rs;
    }

    public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("assignedTo", assignedTo);
        BatchableQueueableCommand<Void, Void> rs = new BatchableQueueableCommand<Void, Void>(
                this,
                "n4.metacompany.ledger.commands.ReassignBookingPeriodCommand",
                PersistenceOperation.OTHER,
                "reassignBookingPeriod", true, parameters);
        rs.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, assignedTo)
        });
        return rs;
    }

    //
    // clone interface
    //

    @Override
    protected DORef<BookingPeriod> _createClone(int copyMode)
    {
        // Keeps the concrete reference type when cloning.
        return new BookingPeriodDORef(this, copyMode);
    }

}//class
