package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Ticket;
import com.n4.framework.metacompany.jobs.TicketWorkItem;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Support to allow the implementor to track tickets.
 */
public interface HasTickets
{

    /**
     * Counts of all tickets related to the entity.
     *
     * @return counts of tickets.
     */
    Long getTicketCount();

    /**
     * List of tickets related to the entity.
     *
     * @return A list of the the tickets related to the entity.
     */
    DataList<PDORef<Ticket>> getTickets();

    /**
     * Open tickets related to the entity.
     *
     * @return counts of open tickets related to the entity.
     */
    Long getOpenTicketsCount();

    /**
     * Returns a command which, when executed, adds a ticket to the entity with a list of ticketWorkItems.
     *
     * @param ticket            The ticket to add to the entity.
     * @param ticketWorkItems   The list of ticketWorkItems to associate to the ticket.
     */
    default SecondaryBatchQueueCommand<Void, Void> getAddTicketCommand(Ticket ticket, DataList<TicketWorkItem> ticketWorkItems)
    {
        // A null work item list becomes an empty list, so neither the map nor the apply parameters
        // ever hold null for ticketWorkItems.
        if (ticketWorkItems == null)
        {
            ticketWorkItems = new DataList<TicketWorkItem>();
        }

        Map<String, Object> createParameters = new HashMap<String, Object>();

        createParameters.put("ticket", ticket);
        createParameters.put("ticketWorkItems", ticketWorkItems);

        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this, "n4.metacompany.jobs.commands.AddTicketCommand", PersistenceOperation.OTHER, "addTicket",
                false, createParameters);

        // Besides the ticket and its work items, two entries target THIS.ticketCount and
        // THIS.openTicketsCount on this receiver, each with 1 and 1L.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ticket),
                                                                      new ApplyCommandParameter(128, null, ticketWorkItems),
                                                                      new ApplyCommandParameter(1024, "THIS.ticketCount", 1, 1L),
                                                                      new ApplyCommandParameter(1024, "THIS.openTicketsCount", 1, 1L)});

        // Both keys are registered here, while the one-argument overload registers only "ticket".
        command.applyCreateParameterToPersistenceCoordinator("ticket","ticketWorkItems");

        return command;
    }

    /**
     * Returns a command which, when executed, adds a ticket to the entity.
     *
     * @param ticket            The ticket to add to the entity.
     */
    default SecondaryBatchQueueCommand<Void, Void> getAddTicketCommand(Ticket ticket)
    {
        // This overload always stores an empty work item list but leaves the work items out of the
        // apply parameters and coordinator registration.
        Map<String, Object> createParameters = new HashMap<String, Object>();

        createParameters.put("ticket", ticket);
        createParameters.put("ticketWorkItems", new DataList<TicketWorkItem>());

        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
                (CommandReceiver) this, "n4.metacompany.jobs.commands.AddTicketCommand", PersistenceOperation.OTHER, "addTicket",
                false, createParameters);

        // Keep these counter entries identical to the ones in the two-argument form. Otherwise the
        // two counts would change differently depending on which overload a caller used.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ticket),
                                                                      new ApplyCommandParameter(1024, "THIS.ticketCount", 1, 1L),
                                                                      new ApplyCommandParameter(1024, "THIS.openTicketsCount", 1, 1L)});

        command.applyCreateParameterToPersistenceCoordinator("ticket");

        return command;
    }
}
