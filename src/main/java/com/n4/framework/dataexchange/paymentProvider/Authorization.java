/*
 * Starts payment-provider operations on authorizations (fetching, capturing, voiding and
 * reauthorizing). Each method packs its arguments into a map and hands a Command to
 * CommandExecutor, which returns a Promise that settles with a CommandResult or a CommandError. No
 * state is kept between calls. Each method names its own command class and path, and every one
 * uses StaticCommandReceiver, PersistenceOperation.OTHER and false. The resource URI is built from
 * the organization context current at the time of the call.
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

public class Authorization
{
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> getAuthorization(String p_account, String p_id)
	{
		// A HashMap keeps null values, so a null account or id is still sent under its key.
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetAuthorizationCommand", PersistenceOperation.OTHER, "paymentProvider/getAuthorization", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
	/**
	 * A null p_isFinalCapture still puts the isFinalCapture key with a null value, while the
	 * three-argument overload leaves the key out. A receiver that tests for the key's presence
	 * therefore sees the two calls differently.
	 */
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> captureAuthorization(String p_account, String p_id, Money p_amount, Boolean p_isFinalCapture)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		data.put("amount", p_amount);
		data.put("isFinalCapture", p_isFinalCapture);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CaptureAuthorizationCommand", PersistenceOperation.OTHER, "paymentProvider/captureAuthorization", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
	/**
	 * Same command and path as the four-argument overload, but the map holds only account, id and
	 * amount.
	 */
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> captureAuthorization(String p_account, String p_id, Money p_amount)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		data.put("amount", p_amount);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CaptureAuthorizationCommand", PersistenceOperation.OTHER, "paymentProvider/captureAuthorization", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
	/**
	 * Runs CapturePaymentCommand, a separate command from captureAuthorization, yet sends the same
	 * keys and targets the authorization resource URI.
	 */
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> capturePayment(String p_account, String p_id, Money p_amount, Boolean p_isFinalCapture)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		data.put("amount", p_amount);
		data.put("isFinalCapture", p_isFinalCapture);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CapturePaymentCommand", PersistenceOperation.OTHER, "paymentProvider/capturePayment", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> capturePayment(String p_account, String p_id, Money p_amount)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		data.put("amount", p_amount);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.CapturePaymentCommand", PersistenceOperation.OTHER, "paymentProvider/capturePayment", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
	/**
	 * voidPayment and voidAuthorization send identical data, account and id, and differ only in
	 * command class and path.
	 */
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> voidPayment(String p_account, String p_id)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.VoidPaymentCommand", PersistenceOperation.OTHER, "paymentProvider/voidPayment", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
	/**
	 * Sends an amount like the capture methods but has no isFinalCapture variant.
	 */
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> reauthorizeCapture(String p_account, String p_id, Money p_amount)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		data.put("amount", p_amount);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.ReauthorizeCaptureCommand", PersistenceOperation.OTHER, "paymentProvider/reauthorizeCapture", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
	public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> voidAuthorization(String p_account, String p_id)
	{
		Map<String, Object> data = new HashMap<>();
		data.put("account", p_account);
		data.put("id", p_id);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.VoidAuthorizationCommand", PersistenceOperation.OTHER, "paymentProvider/voidAuthorization", false, data,
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/dataexchange_paymentprovider_authorization"));
	}
	
}
