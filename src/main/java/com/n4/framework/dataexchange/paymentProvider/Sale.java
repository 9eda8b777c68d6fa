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

/**
 * Access to Sales (aka charges) at a payment provider, including their refund.
 * 
 */
public class Sale {
    /**
     * Returns a single Sale.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param id
     *            the Sale id from the payment provider.
     * @return the findings of the Sale, i.e. the list of transaction entries.
     */
    public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> getSale(final String account, final String id) {

        // The Sale is looked up under the generic key "id". Both refundSale overloads reuse that
        // key for the same Sale id.
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("id", id);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetSaleCommand", PersistenceOperation.OTHER,
            "paymentProvider/getSale", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_sale");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Creates and returns a partial Refund of the Sale.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param id
     *            the Sale id from the payment provider.
     * @param amount
     *            the Refund amount.
     * @return a Refund, i.e. a transaction entry.
     */
    public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> refundSale(final String account, final String id,
        final Money amount) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("id", id);
        // A null amount is still stored under "amount". Such a request is therefore not the same
        // as the two-argument refundSale, which leaves the key out entirely.
        parameters.put("amount", amount);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.RefundSaleCommand",
            PersistenceOperation.OTHER, "paymentProvider/refundSale", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_sale");
        return CommandExecutor.executeCommand(command);

    }

    /**
     * Creates and returns a Refund for the entire amount of the Sale.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param id
     *            the Sale id from the payment provider.
     * @return a Refund, i.e. a transaction entry.
     */
    public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> refundSale(final String account, final String id) {

        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("id", id);

        // Uses the same command class and path as the partial refund. A full refund is signalled
        // only by the absence of an "amount" key.
        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.RefundSaleCommand",
            PersistenceOperation.OTHER, "paymentProvider/refundSale", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_sale");
        return CommandExecutor.executeCommand(command);

    }

}
