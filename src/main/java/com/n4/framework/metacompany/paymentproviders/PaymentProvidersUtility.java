/*
 * Wraps two server-side payment provider operations as commands and returns the promise from
 * CommandExecutor for each. Both build a Command aimed at a StaticCommandReceiver with
 * PersistenceOperation.OTHER and an address derived from the organization context current at call
 * time. Only the command name, method name and parameter map differ.
 */
package com.n4.framework.metacompany.paymentproviders;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class PaymentProvidersUtility {

  public static Promise<CommandResult<DataList<ECommercePaymentProviderState>, Void>, CommandError> getStatusOfECommerceProviders() {
    // The status query carries no parameters. Its result type is a list of
    // ECommercePaymentProviderState.
    HashMap<String, Object> commandParameters = new HashMap<String, Object>();
    // The address is built on each call, so a change of organization context between calls targets
    // a different organization.
    Command command = new Command(
        new StaticCommandReceiver(),
        "n4.metacompany.paymentproviders.commands.GetStatusOfECommerceProvidersCommand",
        PersistenceOperation.OTHER,
        "getStatusOfECommerceProviders",
        false,
        commandParameters,
        "n4://organization:" + N4Environment.getCurrentOrganizationContext()  + "/paymentproviders_utility");
    Promise<CommandResult<DataList<ECommercePaymentProviderState>, Void>, CommandError> p = CommandExecutor.executeCommand(command);
    return p;
  }

  public static Promise<CommandResult<Void, Void>, CommandError> disconnectFromECommerceProvider(PaymentProvider paymentProvider) {
    Map<String, Object> commandParameters = new HashMap<String, Object>();
    // The entry is stored even when paymentProvider is null, since HashMap accepts null values.
    commandParameters.put("paymentProvider", paymentProvider);
    Command command = new Command(
        new StaticCommandReceiver(),
        "n4.metacompany.paymentproviders.commands.DisconnectFromECommerceProviderCommand",
        PersistenceOperation.OTHER,
        "disconnectFromECommerceProvider",
        false,
        commandParameters,
        "n4://organization:" + N4Environment.getCurrentOrganizationContext()  + "/paymentproviders_utility");
    Promise<CommandResult<Void, Void>, CommandError> p = CommandExecutor.executeCommand(command);
    return p;
  }
}
