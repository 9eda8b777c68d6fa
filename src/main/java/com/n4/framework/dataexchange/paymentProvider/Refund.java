package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.ledger.PaymentTransactionEntryEDIFormat;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Access to Refunds at a payment provider.
 * 
 */
public class Refund {
    /**
     * Returns a single Refund.
     * 
     * @param account
     *            the account identifier referring to a single connected account at a payment provider. For some payment providers this is optional and for some
     *            mandatory. It is up to the payment provider to achieve the best mapping to their implementation.
     * @param id
     *            the Refund id.
     * @return the findings of the Refund.
     */
    public static Promise<CommandResult<PaymentTransactionEntryEDIFormat, Void>, CommandError> getRefund(final String account, final String id) {

        // A Refund is looked up under the generic key "id". The URI ends in
        // "dataexchange_paymentprovider_refund", which is separate from the sale resource that
        // creates refunds.
        final Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("account", account);
        parameters.put("id", id);

        final Command command = new Command(new StaticCommandReceiver(), "n4.dataexchange.paymentProvider.commands.GetRefundCommand",
            PersistenceOperation.OTHER, "paymentProvider/getRefund", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                + "/dataexchange_paymentprovider_refund");
        return CommandExecutor.executeCommand(command);

    }

}
