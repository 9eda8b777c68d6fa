/*
 * Submits inbound shipment operations as commands. Each method copies its arguments into a fresh
 * parameter map under fixed keys and passes a Command to CommandExecutor, returning the Promise it
 * yields. All three methods share StaticCommandReceiver, PersistenceOperation.OTHER, a false flag
 * and one resource URI built from the organization context read at call time. Only the command
 * class, path and keys differ, so renaming a key must be matched by whatever reads it on the
 * command side.
 */
package com.n4.framework.dataexchange.amazonmarketplace;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.GeneralVoidResponse;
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

public class FulfillmentInboundShipment {

	/**
	 * The result type is a DataList of document references, whereas updateInventoryShipment yields
	 * a single reference; the plan reference goes in under "plan".
	 */
	public static Promise<CommandResult<DataList<PDORef<Document>>, Void>, CommandError> sendInventoryShipmentRequest(PDORef<Document> plan, String account) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("plan", plan);
		commandParams.put("account", account);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.SendInventoryShipmentRequestCommand", PersistenceOperation.OTHER, "fulfillmentInboundShipment/sendInventoryShipmentRequest", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_fulfillmentinboundshipment"));
	}
	/**
	 * shipped is a boxed Boolean, so a null is stored as a null value under "shipped" rather than
	 * omitted.
	 */
	public static Promise<CommandResult<PDORef<Document>, Void>, CommandError> updateInventoryShipment(PDORef<Document> shipment, Boolean shipped, String account) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("shipment", shipment);
		commandParams.put("shipped", shipped);
		commandParams.put("account", account);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.UpdateInventoryShipmentCommand", PersistenceOperation.OTHER, "fulfillmentInboundShipment/updateInventoryShipment", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_fulfillmentinboundshipment"));
	}
	/**
	 * Uses the same parameter keys as updateInventoryShipment minus "shipped", but a different
	 * command class and a GeneralVoidResponse result.
	 */
	public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> cancelInventoryShipment(PDORef<Document> shipment, String account) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("shipment", shipment);
		commandParams.put("account", account);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.CancelInventoryShipmentCommand", PersistenceOperation.OTHER, "fulfillmentInboundShipment/cancelInventoryShipment", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_fulfillmentinboundshipment"));
	}

}
