/*
 * Creates, authorizes and refunds charges through the payment provider. Each method puts its
 * arguments in a HashMap, wraps it in a Command naming a command class and path, and passes it to
 * CommandExecutor, which returns a Promise of a CommandResult typed with PaymentEDIFormat. Every
 * call, createAuthorization included, targets the dataexchange_paymentprovider_charge resource
 * built from the current organization context.
 */
package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.ledger.PaymentEDIFormat;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Charge
{
	/**
	 * Of the methods here, only this one sends tabId. A null p_useRegistry or p_tabId is still put
	 * into the map as a null-valued key, unlike the two-argument overload, which sends neither
	 * key.
	 */
	public static Promise<CommandResult<PaymentEDIFormat, Void>, CommandError> create(String p_account, PaymentEDIFormat p_payment, Boolean p_useRegistry, String p_tabId)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("payment", p_payment);
		data.put("useRegistry", p_useRegistry);
		data.put("tabId", p_tabId);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CreateChargeCommand", PersistenceOperation.OTHER, "paymentProvider/createCharge", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_charge"));
	}
	
	public static Promise<CommandResult<PaymentEDIFormat, Void>, CommandError> create(String p_account, PaymentEDIFormat p_payment)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("payment", p_payment);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CreateChargeCommand", PersistenceOperation.OTHER, "paymentProvider/createCharge", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_charge"));
	}
	
	/**
	 * Sends the same keys as the two-argument create but runs CreateAuthorizationCommand under the
	 * createAuthorization path.
	 */
	public static Promise<CommandResult<PaymentEDIFormat, Void>, CommandError> createAuthorization(String p_account, PaymentEDIFormat p_payment)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("payment", p_payment);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CreateAuthorizationCommand", PersistenceOperation.OTHER, "paymentProvider/createAuthorization", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_charge"));
	}
	
	/**
	 * Passes useRegistry like create but has no tabId. The two-argument refund below leaves
	 * useRegistry out of the map altogether.
	 */
	public static Promise<CommandResult<PaymentEDIFormat, Void>, CommandError> refund(String p_account, PaymentEDIFormat p_payment, Boolean p_useRegistry)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("payment", p_payment);
		data.put("useRegistry", p_useRegistry);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.RefundChargeCommand", PersistenceOperation.OTHER, "paymentProvider/refundCharge", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_charge"));
	}
	
	public static Promise<CommandResult<PaymentEDIFormat, Void>, CommandError> refund(String p_account, PaymentEDIFormat p_payment)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("payment", p_payment);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.RefundChargeCommand", PersistenceOperation.OTHER, "paymentProvider/refundCharge", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_charge"));
	}
	
}
