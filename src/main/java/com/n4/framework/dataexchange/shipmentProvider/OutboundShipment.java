/*
 * Provides three static calls, each of which packs its arguments into a map and submits a named
 * command through CommandExecutor. Each returns that Promise of a CommandResult or CommandError.
 * Create and cancel take an account ID and a list of document references and resolve to a
 * GeneralVoidResponse. The trace lookup takes an account ID and a tracking number and resolves to
 * a TrackAndTraceAlert. Every call builds its target URI from the organization context that is
 * current when it runs, so the same call made under another organization goes to a different
 * target.
 */
package com.n4.framework.dataexchange.shipmentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.GeneralVoidResponse;
import com.n4.framework.datainterchangeformat.jobs.TrackAndTraceAlert;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class OutboundShipment {
    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> createShipments(String accountID, DataList<PDORef<Document>> shipments) {
        // The keys are the argument names the command receives. The map is raw, so values of any
        // type are accepted without a compile-time check.
        Map args = new HashMap<String, Object>();
        args.put("accountID", accountID);
        args.put("shipments", shipments);
        // The command is named by its class name string and a route, marked
        // PersistenceOperation.OTHER, and sent to a URI made of the current organization context
        // plus this class's fixed path.
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.shipmentProvider.commands.CreateOrderCommand", PersistenceOperation.OTHER, "shippingProvider/createShipments", false , args, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_shipmentprovider_outboundshipment"));
    }

    public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> cancelShipments(String accountID, DataList<PDORef<Document>> shipments) {
        Map args = new HashMap<String, Object>();
        args.put("accountID", accountID);
        args.put("shipments", shipments);
        // This differs from createShipments only in the command class name and the route.
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.shipmentProvider.commands.CancelOrderCommand", PersistenceOperation.OTHER, "shippingProvider/cancelShipments", false , args, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_shipmentprovider_outboundshipment"));
    }

    public static Promise<CommandResult<TrackAndTraceAlert, Void>, CommandError> getTraceInformation(String accountID, String trackingNumber) {
        Map args = new HashMap<String, Object>();
        args.put("accountID", accountID);
        args.put("trackingNumber", trackingNumber);
        // Same shape again, with a tracking number instead of the shipment list and
        // TrackAndTraceAlert as the result type.
        return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.shipmentProvider.commands.GetTraceInformationCommand", PersistenceOperation.OTHER, "shippingProvider/getTraceInformation", false , args, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_shipmentprovider_outboundshipment"));
    }

}
