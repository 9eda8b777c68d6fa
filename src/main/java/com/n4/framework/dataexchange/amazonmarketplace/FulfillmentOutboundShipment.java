package com.n4.framework.dataexchange.amazonmarketplace;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.dataexchange.GeneralVoidResponse;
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

public class FulfillmentOutboundShipment {

	public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> createFulfillmentOrder(PDORef<Document> order, String account) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("order", order);
		commandParams.put("account", account);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.CreateFulfillmentOrderCommand", PersistenceOperation.OTHER, "fulfillmentOutboundShipment/createFulfillmentOrder", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_fulfillmentoutboundshipment"));
	}
	/**
	 * The parameters are identical to createFulfillmentOrder, so only the command class string and
	 * path select cancellation; swapping them would run the other action.
	 */
	public static Promise<CommandResult<GeneralVoidResponse, Void>, CommandError> cancelFulfillmentOrder(PDORef<Document> order, String account) {
		Map<String, Object> commandParams = new HashMap<>();
		commandParams.put("order", order);
		commandParams.put("account", account);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.amazonmarketplace.commands.CancelFulfillmentOrderCommand", PersistenceOperation.OTHER, "fulfillmentOutboundShipment/cancelFulfillmentOrder", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/dataexchange_amazon_fulfillmentoutboundshipment"));
	}

}
