/*
 * Fetches or refunds a capture through the payment provider by sending account, id and, for a
 * refund, an amount as a Command to CommandExecutor. Both calls target the
 * dataexchange_paymentprovider_capture resource under the current organization context. Each
 * returns a Promise of a CommandResult carrying a PaymentTransactionEntryEDIFormat.
 */
package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.ledger.PaymentTransactionEntryEDIFormat;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class Capture
{
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> getCapture(String p_account, String p_id)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetCaptureCommand", PersistenceOperation.OTHER, "paymentProvider/getCapture", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_capture"));
	}
	
	/**
	 * p_amount goes into the map as given, and because HashMap allows null values, a null amount
	 * is still sent under the amount key.
	 */
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> refundCapture(String p_account, String p_id, Money p_amount)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		data.put("amount", p_amount);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.RefundCaptureCommand", PersistenceOperation.OTHER, "paymentProvider/refundCapture", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_capture"));
	}
	
}
