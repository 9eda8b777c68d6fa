package com.n4.framework.marketplace.catalog.internal.inventory;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * CatalogProducts - imports a Catalog Product as a Resource
 *
 */

public class CatalogProducts {

	/**
	 * Imports a Catalog Product as a Resource.
	 *
	 * @param productId
	 *            the supplier's product id of the Product
	 * @param supplierRef
	 *            the PDORef of the Supplier Contact
	 * @return a promise of the command result holding the reference to the
	 *         imported resource
	 */
	public static Promise<CommandResult<PDORef<QuantityBasedResource>, Void>, CommandError> importProductAsResource(
			String productId, PDORef<? extends ContactBase> supplierRef) {
		// These keys go to the command unchanged. Note the capital "ID" in "supplierProductID",
		// unlike the "Id" in the scope's targetsSupplierProductId.
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("supplierProductID", productId);
		arguments.put("n4SupplierContactRef", supplierRef);
		Map<String, Object> commandArguments = arguments;
		// Command creation
		Command command = new Command(new StaticCommandReceiver(),
				"n4.marketplace.catalog.internal.inventory.commands.ImportProductAsResourceCommand",
				PersistenceOperation.OTHER,
				"importProductAsResource", // command name
				false, commandArguments,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "catalog_products");
		// The promise is returned without waiting. Failures arrive as a CommandError on the
		// promise, not as an exception from this method.
		Promise<CommandResult<PDORef<QuantityBasedResource>, Void>, CommandError> result = CommandExecutor
				.executeCommand(command);
		return result;
	}

}
